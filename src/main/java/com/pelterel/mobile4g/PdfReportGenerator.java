package com.pelterel.mobile4g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import b.c.b.e;
import b.c.b.h;
import b.c.b.k;
import b.c.b.l;
import b.c.b.m;
import b.c.b.n0;
import b.c.b.o0;
import b.c.b.p0;
import b.c.b.s;
import b.c.b.w;
import b.c.b.i1.h4;
import b.c.b.i1.n4;
import b.c.b.i1.w5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Static builders only; the same TTF asset is loaded at four sizes when the class initialises, so
 * a missing asset fails the first use of this class, not a single report.
 */
final class PdfReportGenerator {
    /**
     * Column count for the orders table. It must match the seven widths, the seven headers and the
     * seven cells written per row in buildOrdersTable.
     */
    private static int amountTotal = 7;
    private static b.c.b.r cellFont = s.a("assets/arial.ttf", "Identity-H", 12.0f);
    private static b.c.b.r detailFont = s.a("assets/arial.ttf", "Identity-H", 10.0f);
    private static final String logTag = "c8";
    static b.c.b.r titleFont = s.a("assets/arial.ttf", "Identity-H", 16.0f);
    private static b.c.b.r labelFont = s.a("assets/arial.ttf", "Identity-H", 14.0f);


    /**
     * Two-column inner table nested in a one-column outer table. The first row is two 60-point
     * spacers that leave room above the signature and printed-by lines.
     */
    private static n4 buildSignatureSection() throws l {
        n4 outerTable = new n4(1);
        outerTable.d(100.0f);
        outerTable.q().b(0);

        n4 innerTable = new n4(2);
        innerTable.d(100.0f);
        innerTable.a(new float[]{1.0f, 1.0f});
        innerTable.q().b(0);

        h4 spacerCell1 = new h4();
        spacerCell1.b(0);
        spacerCell1.k(60.0f);
        innerTable.a(spacerCell1);

        h4 spacerCell2 = new h4();
        spacerCell2.b(0);
        spacerCell2.k(60.0f);
        innerTable.a(spacerCell2);

        h4 signatureCell = new h4();
        o0 signatureLabel = new o0(new p0(new h(" \u0627\u0644\u062a\u0648\u0642\u064a\u0639 /  ", detailFont)));
        signatureLabel.a(1);
        signatureCell.a((m) signatureLabel);
        o0 signatureLine = new o0(new p0("-----------------------", detailFont));
        signatureLine.e(4.0f);
        signatureLine.a(1);
        signatureCell.a((m) signatureLine);
        signatureCell.e(2);
        signatureCell.b(0);
        signatureCell.m(4.0f);
        signatureCell.g(3);
        innerTable.a(signatureCell);

        // AppState.sessionId is appended as is; a null value prints as the text "null".
        h4 userCell = new h4(new p0(new h(" \u0637\u0628\u0639 \u0628\u0648\u0627\u0633\u0637\u0629 /  " + AppState.sessionId, detailFont)));
        userCell.e(0);
        userCell.b(0);
        userCell.m(4.0f);
        userCell.g(3);
        innerTable.a(userCell);

        h4 innerCell = new h4(innerTable);
        innerCell.e(0);
        innerCell.b(0);
        innerCell.m(4.0f);
        outerTable.a(innerCell);

        return outerTable;
    }

    /**
     * Each entry of list must have at least seven strings, or the row loop throws
     * ArrayIndexOutOfBoundsException. Index 3 must parse as a float, because it is summed into the
     * footer total.
     */
    private static n4 buildOrdersTable(List<String[]> list) throws l {
        n4 table = new n4(amountTotal);
        table.d(100.0f);
        // Seven equal widths, one per column; the array length must equal amountTotal.
        table.a(new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f});
        table.e(1);
        table.q().h(1);
        table.q().e(1);

        h4 header1 = new h4(new p0(new h("\u0627\u0644\u0633\u0628\u0628", labelFont)));
        header1.e(1);
        header1.h(5);
        header1.m(4.0f);
        header1.g(3);
        table.a(header1);

        h4 header2 = new h4(new p0(new h("\u062D\u0627\u0644\u0629 \u0627\u0644\u0637\u0644\u0628", labelFont)));
        header2.e(1);
        header2.h(5);
        header2.m(4.0f);
        header2.g(3);
        table.a(header2);

        h4 header3 = new h4(new p0(new h("\u0631\u0642\u0645 \u0627\u0644\u0645\u0634\u062A\u0631\u0643", labelFont)));
        header3.e(1);
        header3.h(5);
        header3.m(4.0f);
        header3.g(3);
        table.a(header3);

        h4 header4 = new h4(new p0(new h("\u0625\u062C\u0645\u0627\u0644\u064A \u0627\u0644\u0633\u0639\u0631", labelFont)));
        header4.e(1);
        header4.h(5);
        header4.m(4.0f);
        header4.g(3);
        table.a(header4);

        h4 header5 = new h4(new p0(new h("\u0627\u0633\u0645 \u0627\u0644\u0635\u0646\u0641", labelFont)));
        header5.e(1);
        header5.h(5);
        header5.m(4.0f);
        header5.g(3);
        table.a(header5);

        h4 header6 = new h4(new p0(new h("\u062A\u0627\u0631\u064A\u062E \u0627\u0644\u0637\u0644\u0628", labelFont)));
        header6.e(1);
        header6.h(5);
        header6.m(4.0f);
        header6.g(3);
        table.a(header6);

        h4 header7 = new h4(new p0(new h("\u0631\u0642\u0645 \u0627\u0644\u0637\u0644\u0628", labelFont)));
        header7.e(1);
        header7.h(5);
        header7.m(4.0f);
        header7.g(3);
        table.a(header7);

        e rowColor = new e(221, 221, 221);
        e stripeColor = e.b;
        boolean useStripe = false;
        int rowCount = list.size();
        float totalPrice = 0.0f;

        // Rows alternate background, starting with e.b on row 0 and rowColor on row 1. Rows come
        // from list in its given order, with no sorting.
        for (int row = 0; row < rowCount; row++) {
            if (useStripe) {
                stripeColor = rowColor;
            } else {
                stripeColor = e.b;
            }

            String[] rowData = list.get(row);

            // Columns are written in reverse order for the right-to-left layout
            h4 cell6 = new h4(new p0(new h(rowData[6], cellFont)));
            cell6.e(1);
            cell6.h(5);
            cell6.o(4.0f);
            cell6.p(4.0f);
            cell6.q(8.0f);
            cell6.n(8.0f);
            cell6.a(stripeColor);
            cell6.g(3);
            table.a(cell6);

            h4 cell5 = new h4(new p0(new h(rowData[5], cellFont)));
            cell5.e(1);
            cell5.h(5);
            cell5.o(4.0f);
            cell5.p(4.0f);
            cell5.q(8.0f);
            cell5.n(8.0f);
            cell5.a(stripeColor);
            cell5.g(3);
            table.a(cell5);

            h4 cell4 = new h4(new p0(new h(rowData[4], cellFont)));
            cell4.e(1);
            cell4.h(5);
            cell4.o(4.0f);
            cell4.p(4.0f);
            cell4.q(8.0f);
            cell4.n(8.0f);
            cell4.a(stripeColor);
            cell4.g(3);
            table.a(cell4);

            h4 cell3 = new h4(new p0(new h(rowData[3], cellFont)));
            cell3.e(1);
            cell3.h(5);
            cell3.o(4.0f);
            cell3.p(4.0f);
            cell3.q(8.0f);
            cell3.n(8.0f);
            cell3.a(stripeColor);
            cell3.g(3);
            table.a(cell3);

            h4 cell2 = new h4(new p0(new h(rowData[2], cellFont)));
            cell2.e(1);
            cell2.h(5);
            cell2.o(4.0f);
            cell2.p(4.0f);
            cell2.q(8.0f);
            cell2.n(8.0f);
            cell2.a(stripeColor);
            cell2.g(3);
            table.a(cell2);

            h4 cell1 = new h4(new p0(new h(rowData[1], cellFont)));
            cell1.e(1);
            cell1.h(5);
            cell1.o(4.0f);
            cell1.p(4.0f);
            cell1.q(8.0f);
            cell1.n(8.0f);
            cell1.a(stripeColor);
            cell1.g(3);
            table.a(cell1);

            h4 cell0 = new h4(new p0(new h(rowData[0], cellFont)));
            // Only the last column's cell gets 0 here, where every other cell gets 1.
            cell0.e(0);
            cell0.h(5);
            cell0.o(4.0f);
            cell0.p(4.0f);
            cell0.q(8.0f);
            cell0.n(8.0f);
            cell0.a(stripeColor);
            cell0.g(3);
            table.a(cell0);

            // A non-numeric rowData[3] throws NumberFormatException and aborts the whole PDF. The
            // sum is a float, so large or many fractional prices can lose precision.
            totalPrice += Float.parseFloat(rowData[3]);
            useStripe = !useStripe;
        }

        // The footer row continues the stripe pattern. With 2 rows it gets e.b; with 3 rows it
        // gets rowColor. With an empty list the table has only headers and a footer reading "0.0".
        if (useStripe) {
            stripeColor = rowColor;
        } else {
            stripeColor = e.b;
        }

        h4 footer0 = new h4(new p0(new h(" ", cellFont)));
        footer0.e(1);
        footer0.h(5);
        footer0.o(4.0f);
        footer0.p(4.0f);
        footer0.q(8.0f);
        footer0.n(8.0f);
        footer0.a(stripeColor);
        footer0.g(3);
        table.a(footer0);

        h4 footer1 = new h4(new p0(new h(" ", cellFont)));
        footer1.e(1);
        footer1.h(5);
        footer1.o(4.0f);
        footer1.p(4.0f);
        footer1.q(8.0f);
        footer1.n(8.0f);
        footer1.a(stripeColor);
        footer1.g(3);
        table.a(footer1);

        h4 footer2 = new h4(new p0(new h(" ", cellFont)));
        footer2.e(1);
        footer2.h(5);
        footer2.o(4.0f);
        footer2.p(4.0f);
        footer2.q(8.0f);
        footer2.n(8.0f);
        footer2.a(stripeColor);
        footer2.g(3);
        table.a(footer2);

        // The total sits in the fourth column, under rowData[3]. String.valueOf prints floats with
        // a decimal point, so 1500 shows as "1500.0".
        h4 footer3 = new h4(new p0(new h(String.valueOf(totalPrice), cellFont)));
        footer3.e(1);
        footer3.h(5);
        footer3.o(4.0f);
        footer3.p(4.0f);
        footer3.q(8.0f);
        footer3.n(8.0f);
        footer3.a(stripeColor);
        footer3.g(3);
        table.a(footer3);

        h4 footer4 = new h4(new p0(new h(" ", cellFont)));
        footer4.e(1);
        footer4.h(5);
        footer4.o(4.0f);
        footer4.p(4.0f);
        footer4.q(8.0f);
        footer4.n(8.0f);
        footer4.a(stripeColor);
        footer4.g(3);
        table.a(footer4);

        h4 footer5 = new h4(new p0(new h(" ", cellFont)));
        footer5.e(1);
        footer5.h(5);
        footer5.o(4.0f);
        footer5.p(4.0f);
        footer5.q(8.0f);
        footer5.n(8.0f);
        footer5.a(stripeColor);
        footer5.g(3);
        table.a(footer5);

        h4 footerLabel = new h4(new p0(new h("\u0627\u0644\u0625\u062C\u0645\u0627\u0644\u064A", cellFont)));
        footerLabel.e(0);
        footerLabel.h(5);
        footerLabel.o(4.0f);
        footerLabel.p(4.0f);
        footerLabel.q(8.0f);
        footerLabel.n(8.0f);
        footerLabel.a(stripeColor);
        footerLabel.g(3);
        table.a(footerLabel);

        return table;
    }

    /**
     * Three columns at widths 2:7:2, so the middle title column takes 7/11 of the page width.
     */
    private static void addLogoHeader(Context context, k document) throws l, IOException {
        n4 logoTable1 = new n4(3);
        logoTable1.d(100.0f);
        logoTable1.a(new float[]{2.0f, 7.0f, 2.0f});
        logoTable1.q().b(0);
        logoTable1.q().h(1);
        logoTable1.q().e(1);

        // Throws ClassCastException if the applogo resource is not a BitmapDrawable. The PNG is
        // encoded at quality 100, which PNG ignores because it is lossless.
        Bitmap logoBitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.applogo)).getBitmap();
        ByteArrayOutputStream logoStream = new ByteArrayOutputStream();
        logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, logoStream);

        w logoImage = w.b(logoStream.toByteArray());
        logoImage.n(80.0f);
        logoImage.c(1.0f, 1.0f);

        h4 logoImageCell = new h4(logoImage);
        logoImageCell.e(1);
        logoImageCell.h(5);
        logoImageCell.a(true);
        logoImageCell.b(0);
        logoImageCell.m(2.0f);
        logoImageCell.g(3);
        logoTable1.a(logoImageCell);

        h4 titleCell = new h4();
        titleCell.e(1);
        titleCell.b(0);
        titleCell.m(8.0f);
        titleCell.a(true);
        o0 titleParagraph = new o0(new h("\u062A\u0642\u0631\u064A\u0631 \u0627\u0644\u0637\u0644\u0628\u0627\u062A", titleFont));
        titleParagraph.a(1);
        titleCell.a((m) titleParagraph);
        o0 subtitleParagraph = new o0(new h("\u062A\u0641\u0635\u064A\u0644\u064A", detailFont));
        subtitleParagraph.a(1);
        titleCell.a((m) subtitleParagraph);
        titleCell.g(3);
        logoTable1.a(titleCell);

        n4 logoTable2 = new n4(1);
        logoTable2.d(100.0f);
        logoTable2.q().b(0);
        logoTable2.f(1);
        logoTable2.q().h(1);

        // The same logo is decoded and encoded again for the nested right-hand table.
        Bitmap logoBitmap2 = ((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.applogo)).getBitmap();
        ByteArrayOutputStream logoStream2 = new ByteArrayOutputStream();
        logoBitmap2.compress(Bitmap.CompressFormat.PNG, 100, logoStream2);

        w logoImage2 = w.b(logoStream2.toByteArray());
        logoImage2.n(80.0f);
        logoImage2.c(38.0f, 38.0f);

        h4 logoImageCell2 = new h4(logoImage2);
        logoImageCell2.e(1);
        logoImageCell2.h(5);
        logoImageCell2.b(0);
        logoTable2.a(logoImageCell2);

        // A null appName prints as the text "null".
        h4 infoCell1 = new h4(new p0(new h(AppContext.appName, cellFont)));
        infoCell1.e(1);
        infoCell1.h(5);
        infoCell1.b(0);
        infoCell1.m(4.0f);
        infoCell1.g(3);
        logoTable2.a(infoCell1);

        h4 logoTableCell2 = new h4(logoTable2);
        logoTableCell2.e(1);
        logoTableCell2.h(5);
        logoTableCell2.a(true);
        logoTableCell2.b(0);
        logoTableCell2.m(2.0f);
        logoTableCell2.g(3);
        logoTable1.a(logoTableCell2);

        logoTable1.g(3);
        document.a(logoTable1);
    }

    /**
     * Writes the report to filePath and hands the file to callback, which may be null. A null
     * filePath throws NullPointerException from equals; an empty one throws it explicitly.
     */
    static void createPdf(Context context, FileCallback callback, List<String[]> list, String filePath, boolean isPortrait) throws l, IOException, InterruptedException {
        if (filePath.equals("")) {
            throw new NullPointerException("PDF File Name can't be null or blank. PDF File can't be created");
        }
        File pdfFile = new File(filePath);
        // An existing file is replaced. The delete result is not checked, and the short sleep
        // comes before the file is reopened for writing.
        if (pdfFile.exists()) {
            pdfFile.delete();
           Thread.sleep(50L);
        }

        k document = new k();
        document.a(24.0f, 24.0f, 32.0f, 32.0f);
        document.a(isPortrait ? n0.a : n0.a.H());

        // The writer and page-footer handler are attached before document.d(), so they are in
        // place for the first page.
        w5 writer = w5.a(document, new FileOutputStream(filePath));
        writer.O();
        writer.a(new PdfPageFooterWriter());

        document.d();
        // Order sets the page layout top to bottom: logo header, three blank lines, orders table,
        // two blank lines, then the signature section.
        addDeveloperFooter(document);
        addLogoHeader(context, document);
        addBlankLines(document, 3);
        document.a(buildOrdersTable(list));
        addBlankLines(document, 2);
        document.a(buildSignatureSection());
        // The document is closed before the writer. Errors while closing the writer are only
        // logged, so the callback still receives the file.
        document.close();

        try {
            writer.b(3);
            writer.close();
        } catch (Exception ex) {
            Log.e(logTag, "Error While Closing pdfWriter : " + ex.toString());
        }

        if (callback != null) {
            callback.onFileSelected(pdfFile);
        }
    }

    private static void addDeveloperFooter(k document) {
        document.g();
        document.a("JANE ROE");
        document.b("JANE ROE");
        document.a("DEVELOPER", "JANE ROE");
    }

    /**
     * Each blank line is a paragraph holding one space; count 0 adds nothing.
     */
    private static void addBlankLines(k document, int count) throws l {
        for (int i = 0; i < count; i++) {
            document.a(new o0(" "));
        }
    }

}

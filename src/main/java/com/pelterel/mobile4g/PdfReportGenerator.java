/*
 * Builds an A4 orders report PDF with the com.lowagie PDF classes. createPdf is the entry point:
 * it removes any old file and opens a Document with a writer and a page-footer event. It then adds
 * metadata, a three-column logo and title header, blank lines, the seven-column orders table with
 * a total row, more blank lines and a signature block, then closes and hands the File to the
 * callback. The static fonts are shared by every builder. Each row array must hold at least seven
 * strings, with a parseable number at index 3.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Static builders only; the same TTF asset is loaded at four sizes when the class initialises;
 * a missing asset falls back silently to a font without Arabic glyphs.
 */
final class PdfReportGenerator {
    /**
     * Used as the orders table's column count; the header loop, the seven cells written per row
     * and the width array all have to match it, since setWidths rejects an array of a different
     * length.
     */
    private static int columnCount = 7;
    /**
     * Font for data cells, footer cells and the app name; the Identity-H encoding embeds the TTF
     * glyphs, which Arabic text needs.
     */
    private static Font cellFont = FontFactory.getFont("assets/arial.ttf", "Identity-H", 12.0f);
    /**
     * Smaller font for the header subtitle and both signature-block cells.
     */
    private static Font detailFont = FontFactory.getFont("assets/arial.ttf", "Identity-H", 10.0f);
    /**
     * Log tag used when closing the writer fails.
     */
    private static final String logTag = "c8";
    /**
     * The only font that is not private; inside this class it sets the report title.
     */
    static Font titleFont = FontFactory.getFont("assets/arial.ttf", "Identity-H", 16.0f);
    /**
     * Font for the seven header cells of the orders table.
     */
    private static Font labelFont = FontFactory.getFont("assets/arial.ttf", "Identity-H", 14.0f);


    /**
     * Returns a borderless, full-width, one-column table that wraps a two-column inner table. The
     * inner table's first row is two empty 60-point spacer cells. Its second row holds a
     * right-aligned signature label with a dashed line below it, and a left-aligned printed-by
     * label followed by AppState.customerName. Cells fill the inner table two per row in the order
     * they are added.
     */
    private static PdfPTable buildSignatureSection() throws DocumentException {
        PdfPTable outerTable = new PdfPTable(1);
        outerTable.setWidthPercentage(100.0f);
        // The default-cell border only affects cells the table builds from phrases or tables; each
        // explicit PdfPCell below sets NO_BORDER itself.
        outerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        PdfPTable innerTable = new PdfPTable(2);
        innerTable.setWidthPercentage(100.0f);
        innerTable.setWidths(new float[]{1.0f, 1.0f});
        innerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        // Together the two spacer cells make up the first row, which leaves 60 points of empty
        // space above the signature row.
        PdfPCell spacerCell1 = new PdfPCell();
        spacerCell1.setBorder(Rectangle.NO_BORDER);
        spacerCell1.setFixedHeight(60.0f);
        innerTable.addCell(spacerCell1);

        PdfPCell spacerCell2 = new PdfPCell();
        spacerCell2.setBorder(Rectangle.NO_BORDER);
        spacerCell2.setFixedHeight(60.0f);
        innerTable.addCell(spacerCell2);

        PdfPCell signatureCell = new PdfPCell();
        Paragraph signatureLabel = new Paragraph(new Phrase(new Chunk(" \u0627\u0644\u062a\u0648\u0642\u064a\u0639 /  ", detailFont)));
        signatureLabel.setAlignment(Element.ALIGN_CENTER);
        signatureCell.addElement(signatureLabel);
        // The dashed text line sits 4 points below the label and is centred like it.
        Paragraph signatureLine = new Paragraph(new Phrase("-----------------------", detailFont));
        signatureLine.setSpacingBefore(4.0f);
        signatureLine.setAlignment(Element.ALIGN_CENTER);
        signatureCell.addElement(signatureLine);
        signatureCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        signatureCell.setBorder(Rectangle.NO_BORDER);
        signatureCell.setPadding(4.0f);
        // RTL run direction is what makes the library shape Arabic text and order it right to left
        // inside the cell.
        signatureCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        innerTable.addCell(signatureCell);

        // AppState.customerName is appended as is; a null value prints as the text "null".
        PdfPCell userCell = new PdfPCell(new Phrase(new Chunk(" \u0637\u0628\u0639 \u0628\u0648\u0627\u0633\u0637\u0629 /  " + AppState.customerName, detailFont)));
        userCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        userCell.setBorder(Rectangle.NO_BORDER);
        userCell.setPadding(4.0f);
        userCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        innerTable.addCell(userCell);

        // Wrapping the inner table in one cell lets the outer table put 4 points of padding around
        // the whole block.
        PdfPCell innerCell = new PdfPCell(innerTable);
        innerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        innerCell.setBorder(Rectangle.NO_BORDER);
        innerCell.setPadding(4.0f);
        outerTable.addCell(innerCell);

        return outerTable;
    }

    /**
     * Builds the seven-column orders table: one repeating header row, one row for each list entry,
     * and a footer row whose fourth column holds the sum of rowData[3]. Each array needs at least
     * seven entries, because index 6 is read first; a shorter array throws
     * ArrayIndexOutOfBoundsException. An empty list produces the headers and a footer with a total
     * of 0.0.
     */
    private static PdfPTable buildOrdersTable(List<String[]> list) throws DocumentException {
        PdfPTable table = new PdfPTable(columnCount);
        table.setWidthPercentage(100.0f);
        // Seven equal widths, one per column; the array length must equal columnCount.
        table.setWidths(new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f});
        // Marking the first row as a header makes it repeat at the top of each page when the table
        // runs past one page.
        table.setHeaderRows(1);
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        // Headers are added in reverse of the row-data index order: this first header sits over
        // the column that holds rowData[6], and the seventh header sits over rowData[0].
        PdfPCell header1 = new PdfPCell(new Phrase(new Chunk("\u0627\u0644\u0633\u0628\u0628", labelFont)));
        header1.setHorizontalAlignment(Element.ALIGN_CENTER);
        header1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header1.setPadding(4.0f);
        header1.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(header1);

        PdfPCell header2 = new PdfPCell(new Phrase(new Chunk("\u062D\u0627\u0644\u0629 \u0627\u0644\u0637\u0644\u0628", labelFont)));
        header2.setHorizontalAlignment(Element.ALIGN_CENTER);
        header2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header2.setPadding(4.0f);
        header2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(header2);

        PdfPCell header3 = new PdfPCell(new Phrase(new Chunk("\u0631\u0642\u0645 \u0627\u0644\u0645\u0634\u062A\u0631\u0643", labelFont)));
        header3.setHorizontalAlignment(Element.ALIGN_CENTER);
        header3.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header3.setPadding(4.0f);
        header3.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(header3);

        PdfPCell header4 = new PdfPCell(new Phrase(new Chunk("\u0625\u062C\u0645\u0627\u0644\u064A \u0627\u0644\u0633\u0639\u0631", labelFont)));
        header4.setHorizontalAlignment(Element.ALIGN_CENTER);
        header4.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header4.setPadding(4.0f);
        header4.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(header4);

        PdfPCell header5 = new PdfPCell(new Phrase(new Chunk("\u0627\u0633\u0645 \u0627\u0644\u0635\u0646\u0641", labelFont)));
        header5.setHorizontalAlignment(Element.ALIGN_CENTER);
        header5.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header5.setPadding(4.0f);
        header5.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(header5);

        PdfPCell header6 = new PdfPCell(new Phrase(new Chunk("\u062A\u0627\u0631\u064A\u062E \u0627\u0644\u0637\u0644\u0628", labelFont)));
        header6.setHorizontalAlignment(Element.ALIGN_CENTER);
        header6.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header6.setPadding(4.0f);
        header6.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(header6);

        PdfPCell header7 = new PdfPCell(new Phrase(new Chunk("\u0631\u0642\u0645 \u0627\u0644\u0637\u0644\u0628", labelFont)));
        header7.setHorizontalAlignment(Element.ALIGN_CENTER);
        header7.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header7.setPadding(4.0f);
        header7.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(header7);

        Color rowColor = new Color(221, 221, 221);
        Color stripeColor = Color.WHITE;
        boolean useStripe = false;
        int rowCount = list.size();
        // The total is summed as a float and printed with String.valueOf, so prices "12" and "8.5"
        // give "20.5", and whole totals keep a ".0", for example "20.0".
        float totalPrice = 0.0f;

        // Rows alternate background, starting with white on row 0 and rowColor on row 1. Rows come
        // from list in its given order, with no sorting.
        for (int row = 0; row < rowCount; row++) {
            if (useStripe) {
                stripeColor = rowColor;
            } else {
                stripeColor = Color.WHITE;
            }

            // Only indices 0 to 6 are read, so any extra entries in the array are ignored.
            String[] rowData = list.get(row);

            // Columns are written in reverse order for the right-to-left layout
            PdfPCell cell6 = new PdfPCell(new Phrase(new Chunk(rowData[6], cellFont)));
            cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell6.setPaddingLeft(4.0f);
            cell6.setPaddingRight(4.0f);
            cell6.setPaddingTop(8.0f);
            cell6.setPaddingBottom(8.0f);
            cell6.setBackgroundColor(stripeColor);
            cell6.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(cell6);

            PdfPCell cell5 = new PdfPCell(new Phrase(new Chunk(rowData[5], cellFont)));
            cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell5.setPaddingLeft(4.0f);
            cell5.setPaddingRight(4.0f);
            cell5.setPaddingTop(8.0f);
            cell5.setPaddingBottom(8.0f);
            cell5.setBackgroundColor(stripeColor);
            cell5.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(cell5);

            PdfPCell cell4 = new PdfPCell(new Phrase(new Chunk(rowData[4], cellFont)));
            cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell4.setPaddingLeft(4.0f);
            cell4.setPaddingRight(4.0f);
            cell4.setPaddingTop(8.0f);
            cell4.setPaddingBottom(8.0f);
            cell4.setBackgroundColor(stripeColor);
            cell4.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(cell4);

            PdfPCell cell3 = new PdfPCell(new Phrase(new Chunk(rowData[3], cellFont)));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell3.setPaddingLeft(4.0f);
            cell3.setPaddingRight(4.0f);
            cell3.setPaddingTop(8.0f);
            cell3.setPaddingBottom(8.0f);
            cell3.setBackgroundColor(stripeColor);
            cell3.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(cell3);

            PdfPCell cell2 = new PdfPCell(new Phrase(new Chunk(rowData[2], cellFont)));
            cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell2.setPaddingLeft(4.0f);
            cell2.setPaddingRight(4.0f);
            cell2.setPaddingTop(8.0f);
            cell2.setPaddingBottom(8.0f);
            cell2.setBackgroundColor(stripeColor);
            cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(cell2);

            PdfPCell cell1 = new PdfPCell(new Phrase(new Chunk(rowData[1], cellFont)));
            cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell1.setPaddingLeft(4.0f);
            cell1.setPaddingRight(4.0f);
            cell1.setPaddingTop(8.0f);
            cell1.setPaddingBottom(8.0f);
            cell1.setBackgroundColor(stripeColor);
            cell1.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(cell1);

            // Of the row's cells, only the last column, which holds rowData[0], is left-aligned;
            // all the others are centred.
            PdfPCell cell0 = new PdfPCell(new Phrase(new Chunk(rowData[0], cellFont)));
            cell0.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell0.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell0.setPaddingLeft(4.0f);
            cell0.setPaddingRight(4.0f);
            cell0.setPaddingTop(8.0f);
            cell0.setPaddingBottom(8.0f);
            cell0.setBackgroundColor(stripeColor);
            cell0.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(cell0);

            // rowData[3] is parsed only after the row's cells have been added. A value
            // Float.parseFloat rejects, such as "12,5" or "", throws NumberFormatException and the
            // table is never returned.
            totalPrice += Float.parseFloat(rowData[3]);
            // Flipping after each row makes the colour follow index parity: even rows are white
            // and odd rows are grey.
            useStripe = !useStripe;
        }

        // The footer row continues the stripe pattern. With 2 rows it gets white; with 3 rows it
        // gets rowColor. With an empty list the table has only headers and a footer reading "0.0".
        if (useStripe) {
            stripeColor = rowColor;
        } else {
            stripeColor = Color.WHITE;
        }

        // Footer cells use the same reversed order: the total lands in the fourth column, under
        // the rowData[3] header, and the label lands in the last column, under the rowData[0]
        // header.
        PdfPCell footer0 = new PdfPCell(new Phrase(new Chunk(" ", cellFont)));
        footer0.setHorizontalAlignment(Element.ALIGN_CENTER);
        footer0.setVerticalAlignment(Element.ALIGN_MIDDLE);
        footer0.setPaddingLeft(4.0f);
        footer0.setPaddingRight(4.0f);
        footer0.setPaddingTop(8.0f);
        footer0.setPaddingBottom(8.0f);
        footer0.setBackgroundColor(stripeColor);
        footer0.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(footer0);

        PdfPCell footer1 = new PdfPCell(new Phrase(new Chunk(" ", cellFont)));
        footer1.setHorizontalAlignment(Element.ALIGN_CENTER);
        footer1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        footer1.setPaddingLeft(4.0f);
        footer1.setPaddingRight(4.0f);
        footer1.setPaddingTop(8.0f);
        footer1.setPaddingBottom(8.0f);
        footer1.setBackgroundColor(stripeColor);
        footer1.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(footer1);

        PdfPCell footer2 = new PdfPCell(new Phrase(new Chunk(" ", cellFont)));
        footer2.setHorizontalAlignment(Element.ALIGN_CENTER);
        footer2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        footer2.setPaddingLeft(4.0f);
        footer2.setPaddingRight(4.0f);
        footer2.setPaddingTop(8.0f);
        footer2.setPaddingBottom(8.0f);
        footer2.setBackgroundColor(stripeColor);
        footer2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(footer2);

        // String.valueOf(float) switches to scientific notation from ten million upwards, so a
        // total of 10000000 prints as "1.0E7".
        PdfPCell footer3 = new PdfPCell(new Phrase(new Chunk(String.valueOf(totalPrice), cellFont)));
        footer3.setHorizontalAlignment(Element.ALIGN_CENTER);
        footer3.setVerticalAlignment(Element.ALIGN_MIDDLE);
        footer3.setPaddingLeft(4.0f);
        footer3.setPaddingRight(4.0f);
        footer3.setPaddingTop(8.0f);
        footer3.setPaddingBottom(8.0f);
        footer3.setBackgroundColor(stripeColor);
        footer3.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(footer3);

        PdfPCell footer4 = new PdfPCell(new Phrase(new Chunk(" ", cellFont)));
        footer4.setHorizontalAlignment(Element.ALIGN_CENTER);
        footer4.setVerticalAlignment(Element.ALIGN_MIDDLE);
        footer4.setPaddingLeft(4.0f);
        footer4.setPaddingRight(4.0f);
        footer4.setPaddingTop(8.0f);
        footer4.setPaddingBottom(8.0f);
        footer4.setBackgroundColor(stripeColor);
        footer4.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(footer4);

        PdfPCell footer5 = new PdfPCell(new Phrase(new Chunk(" ", cellFont)));
        footer5.setHorizontalAlignment(Element.ALIGN_CENTER);
        footer5.setVerticalAlignment(Element.ALIGN_MIDDLE);
        footer5.setPaddingLeft(4.0f);
        footer5.setPaddingRight(4.0f);
        footer5.setPaddingTop(8.0f);
        footer5.setPaddingBottom(8.0f);
        footer5.setBackgroundColor(stripeColor);
        footer5.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(footer5);

        PdfPCell footerLabel = new PdfPCell(new Phrase(new Chunk("\u0627\u0644\u0625\u062C\u0645\u0627\u0644\u064A", cellFont)));
        footerLabel.setHorizontalAlignment(Element.ALIGN_LEFT);
        footerLabel.setVerticalAlignment(Element.ALIGN_MIDDLE);
        footerLabel.setPaddingLeft(4.0f);
        footerLabel.setPaddingRight(4.0f);
        footerLabel.setPaddingTop(8.0f);
        footerLabel.setPaddingBottom(8.0f);
        footerLabel.setBackgroundColor(stripeColor);
        footerLabel.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.addCell(footerLabel);

        return table;
    }

    /**
     * Adds a borderless three-column header table with widths in the ratio 2:7:2, which gives the
     * middle title column 7/11 of the width, about 64%. The first cell is the logo, the second
     * holds the title and subtitle paragraphs, and the third holds a nested table with a smaller
     * logo above AppContext.appName.
     */
    private static void addLogoHeader(Context context, Document document) throws DocumentException, IOException {
        PdfPTable headerTable = new PdfPTable(3);
        headerTable.setWidthPercentage(100.0f);
        headerTable.setWidths(new float[]{2.0f, 7.0f, 2.0f});
        headerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        headerTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);
        headerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        // The cast requires the mipmap to resolve to a BitmapDrawable; any other drawable type,
        // such as an adaptive icon, throws ClassCastException here.
        Bitmap logoBitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.applogo)).getBitmap();
        ByteArrayOutputStream logoStream = new ByteArrayOutputStream();
        // Re-encoding the bitmap as PNG gives Image.getInstance bytes it can decode; for PNG,
        // Android ignores the quality argument.
        logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, logoStream);

        Image logoImage = Image.getInstance(logoStream.toByteArray());
        logoImage.setWidthPercentage(80.0f);
        logoImage.scaleToFit(1.0f, 1.0f);

        PdfPCell logoImageCell = new PdfPCell(logoImage);
        logoImageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        logoImageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        logoImageCell.setUseAscender(true);
        logoImageCell.setBorder(Rectangle.NO_BORDER);
        logoImageCell.setPadding(2.0f);
        logoImageCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        headerTable.addCell(logoImageCell);

        PdfPCell titleCell = new PdfPCell();
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setBorder(Rectangle.NO_BORDER);
        titleCell.setPadding(8.0f);
        titleCell.setUseAscender(true);
        Paragraph titleParagraph = new Paragraph(new Chunk("\u062A\u0642\u0631\u064A\u0631 \u0627\u0644\u0637\u0644\u0628\u0627\u062A", titleFont));
        titleParagraph.setAlignment(Element.ALIGN_CENTER);
        titleCell.addElement(titleParagraph);
        Paragraph subtitleParagraph = new Paragraph(new Chunk("\u062A\u0641\u0635\u064A\u0644\u064A", detailFont));
        subtitleParagraph.setAlignment(Element.ALIGN_CENTER);
        titleCell.addElement(subtitleParagraph);
        titleCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        headerTable.addCell(titleCell);

        PdfPTable appLogoTable = new PdfPTable(1);
        appLogoTable.setWidthPercentage(100.0f);
        appLogoTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        appLogoTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        appLogoTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);

        // The same logo is decoded and encoded a second time for the smaller copy; scaleToFit
        // keeps the aspect ratio, so the copy fits inside a 38-point square.
        Bitmap logoBitmap2 = ((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.applogo)).getBitmap();
        ByteArrayOutputStream logoStream2 = new ByteArrayOutputStream();
        logoBitmap2.compress(Bitmap.CompressFormat.PNG, 100, logoStream2);

        Image logoImage2 = Image.getInstance(logoStream2.toByteArray());
        logoImage2.setWidthPercentage(80.0f);
        logoImage2.scaleToFit(38.0f, 38.0f);

        PdfPCell logoImageCell2 = new PdfPCell(logoImage2);
        logoImageCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        logoImageCell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        logoImageCell2.setBorder(Rectangle.NO_BORDER);
        appLogoTable.addCell(logoImageCell2);

        PdfPCell appNameCell = new PdfPCell(new Phrase(new Chunk(AppContext.appName, cellFont)));
        appNameCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        appNameCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        appNameCell.setBorder(Rectangle.NO_BORDER);
        appNameCell.setPadding(4.0f);
        appNameCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        appLogoTable.addCell(appNameCell);

        PdfPCell appLogoCell = new PdfPCell(appLogoTable);
        appLogoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        appLogoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        appLogoCell.setUseAscender(true);
        appLogoCell.setBorder(Rectangle.NO_BORDER);
        appLogoCell.setPadding(2.0f);
        appLogoCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        headerTable.addCell(appLogoCell);

        // When RTL is set on the table itself, the columns are laid out right to left, so the
        // first cell added appears at the right edge of the page.
        headerTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        document.add(headerTable);
    }

    /**
     * Writes the whole report to filePath synchronously on the calling thread, then passes the
     * File to callback if the callback is not null. A null filePath throws NullPointerException
     * from equals, and an empty one throws a NullPointerException explicitly. Exceptions thrown
     * while building propagate, so the callback is reached only after the document has closed.
     */
    static void createPdf(Context context, FileCallback callback, List<String[]> list, String filePath, boolean isPortrait) throws DocumentException, IOException, InterruptedException {
        if (filePath.equals("")) {
            throw new NullPointerException("PDF File Name can't be null or blank. PDF File can't be created");
        }
        File pdfFile = new File(filePath);
        // The result of delete is ignored, and the 50 ms pause happens only when a file already
        // existed; if the file survives, the FileOutputStream below overwrites it anyway.
        if (pdfFile.exists()) {
            pdfFile.delete();
           Thread.sleep(50L);
        }

        Document document = new Document();
        // Margins are given as left, right, top and bottom in points: 24 on each side and 32 at
        // the top and bottom.
        document.setMargins(24.0f, 24.0f, 32.0f, 32.0f);
        // Landscape uses A4 rotated, which swaps its width and height.
        document.setPageSize(isPortrait ? PageSize.A4 : PageSize.A4.rotate());

        // The writer and page-footer handler are attached before document.open(), so they are in
        // place for the first page.
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
        // Full compression writes object and cross-reference streams, which makes the file
        // smaller.
        writer.setFullCompression();
        writer.setPageEvent(new PdfPageFooterWriter());

        document.open();
        addDocumentInfo(document);
        addLogoHeader(context, document);
        addBlankLines(document, 3);
        // Because the header row repeats, a list longer than one page continues on the following
        // pages under the same column titles.
        document.add(buildOrdersTable(list));
        addBlankLines(document, 2);
        document.add(buildSignatureSection());
        document.close();

        // Any failure here is only logged under logTag, and the callback still runs afterwards.
        try {
            writer.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            writer.close();
        } catch (Exception ex) {
            Log.e(logTag, "Error While Closing pdfWriter : " + ex.toString());
        }

        if (callback != null) {
            callback.onFileSelected(pdfFile);
        }
    }

    /**
     * Sets the creation date, author, creator and a custom header key in the document metadata,
     * all from fixed strings.
     */
    private static void addDocumentInfo(Document document) {
        document.addCreationDate();
        document.addAuthor("JANE ROE");
        document.addCreator("JANE ROE");
        document.addHeader("DEVELOPER", "JANE ROE");
    }

    /**
     * Adds count paragraphs that each hold a single space and act as vertical gaps; a count of
     * zero or less adds nothing.
     */
    private static void addBlankLines(Document document, int count) throws DocumentException {
        for (int i = 0; i < count; i++) {
            document.add(new Paragraph(" "));
        }
    }

}

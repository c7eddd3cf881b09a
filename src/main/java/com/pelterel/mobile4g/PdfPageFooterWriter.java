/*
 * Draws a footer on each PDF page as iText finishes it: a borderless two-column table holding the
 * current time, linked to a fixed address, and the page number, placed just below the bottom
 * margin. onEndPage builds a fresh table for every page and draws it straight onto the writer's
 * direct content, so it does not flow with the page body. Errors are printed and logged under tag
 * "d8" and do not stop the document.
 */
package com.pelterel.mobile4g;

import android.util.Log;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.lowagie.text.Anchor;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

final class PdfPageFooterWriter extends PdfPageEventHelper {

    private static String TAG = "d8";

    private static Font pageFont;

    static {
        // One shared font for every footer: 8-point Times Roman, plain style 0, dark gray.
        pageFont = new Font(Font.TIMES_ROMAN, 8.0F,
                0, Color.DARK_GRAY);
    }

    //Get current timestamp
    private String currentTimestamp() {
        // Formats the time as year/month/day and 24-hour hours:minutes:seconds, in the default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date());
    }

    //Override this method - from parent
    @Override
     public void onEndPage(PdfWriter writer, Document document) {

        try {
            //Create PdfPTable object
            PdfPTable table = new PdfPTable(2);
            table.setWidthPercentage(100.0F);
            // The first column gets three quarters of the row and the second one quarter, e.g. 300
            // and 100 points of a 400-point row.
            table.setWidths(new float[]{3.0F, 1.0F});

            //Add time
            Anchor anchorTarget = new Anchor(new Phrase(currentTimestamp(), pageFont));
            anchorTarget.setReference("http://mywebsite.com/");
            PdfPCell timeCell = new PdfPCell(anchorTarget);
            timeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            timeCell.setBorder(Rectangle.NO_BORDER);
            timeCell.setPadding(2.0F);
            table.addCell(timeCell);

            //Set width and draw
            table.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
            // Rows 0 to -1 mean all rows; the table's top edge sits 5 points below the bottom
            // margin, measured up from the page bottom.
            table.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin() - 5.0F, writer.getDirectContent());

            //Add page number
            PdfPCell pageNumberCell = new PdfPCell(new Phrase("Page - " + writer.getPageNumber(), pageFont));
            pageNumberCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pageNumberCell.setBorder(Rectangle.NO_BORDER);
            pageNumberCell.setPadding(2.0F);
            table.addCell(pageNumberCell);

            //Set width and draw
            table.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
            // With both cells added the row is complete, and this call draws the time and the page
            // number side by side at the same position.
            table.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin() - 5.0F, writer.getDirectContent());

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, ex.toString());
        }
    }
}

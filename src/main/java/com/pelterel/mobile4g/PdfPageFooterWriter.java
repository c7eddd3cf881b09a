package com.pelterel.mobile4g;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import b.c.b.b_2;
import b.c.b.e;
import b.c.b.k;
import b.c.b.p0;
import b.c.b.q;
import b.c.b.r;
import b.c.b.i1.h4;
import b.c.b.i1.n4;
import b.c.b.i1.w4;
import b.c.b.i1.w5;

/**
 * Page event hook that draws a two-column footer with a timestamp and page number on each page.
 */
final class PdfPageFooterWriter extends w4 {

    private static String TAG = "d8";

    private static r pageFont;

    static {
        // Shared by every footer cell, built once per class load.
        pageFont = new r(q.TIMES_ROMAN, 8.0F,
                0, e.c);
    }

    //Get current timestamp
    private String currentTimestamp() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; uses the device
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date());
    }

    //Override this method - from parent
    @Override
     public void d(w5 writer, k document) {

        // Any failure is logged and swallowed, so a footer error never aborts the page being
        // written.
        try {
            //Create PdfPTable object
            n4 table = new n4(2);
            table.d(100.0F);
            // Relative column widths 3:1, so the left cell gets three quarters of the row.
            table.a(new float[]{3.0F, 1.0F});

            //Add time
            b_2 anchorTarget = new b_2(new p0(currentTimestamp(), pageFont));
            anchorTarget.b("http://mywebsite.com/");
            h4 cell1 = new h4(anchorTarget);
            cell1.e(0);
            cell1.b(0);
            cell1.m(2.0F);
            table.a(cell1);

            //Set width and draw
            table.c(document.k().E() - document.m() - document.n());
            // The table is drawn after the first cell, with only the timestamp row present.
            table.a(0, -1, document.m(), document.i() - 5.0F, writer.n());

            //Add page number
            h4 cell2 = new h4(new p0("Page - " + writer.x(), pageFont));
            cell2.e(2);
            cell2.b(0);
            cell2.m(2.0F);
            table.a(cell2);

            //Set width and draw
            table.c(document.k().E() - document.m() - document.n());
            // Drawn again at the same position after the second cell is added.
            table.a(0, -1, document.m(), document.i() - 5.0F, writer.n());

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, ex.toString());
        }
    }
}

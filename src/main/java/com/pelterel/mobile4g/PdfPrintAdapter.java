/*
 * Lets Android's print framework print an existing file from filePath. onLayout reports a document
 * with an unknown page count, and onWrite copies the file's bytes unchanged into the destination
 * the framework supplies. The framework calls onLayout before onWrite. The file must already be in
 * a printable format, since nothing here converts it. Cancellation is checked before layout and
 * between copied chunks.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfPrintAdapter extends PrintDocumentAdapter {
    String filePath;

    /**
     * The context argument is not kept.
     */
    public PdfPrintAdapter(Context ctx, String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The framework is given the literal "File Name" as the document name.
        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("File Name")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // Layout is reported as changed whenever the new attributes differ from the old ones, e.g.
        // after a paper size switch, so the framework asks for a fresh write.
        callback.onLayoutFinished(pdi, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;

        try {

            input = new FileInputStream(new File(filePath));
            output = new FileOutputStream(destination.getFileDescriptor());

            // Copies in 16 KB chunks; a read of -1 at end of file stops the loop, and so does a
            // cancellation between chunks.
            byte[] buf = new byte[16384];
            int bytesRead;

            while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                output.write(buf, 0, bytesRead);
            }

            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // The whole file is reported as written, whatever page ranges were requested.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            //Catch exception
            callback.onWriteFailed(e.getMessage());
            Log.e("yah", e.getMessage());
            e.printStackTrace();
        } finally {
            // Both streams are closed on the finished, cancelled and failed paths; a close failure
            // is only logged.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Log.e("yah", e.getMessage());
            }
        }
    }
}

/*
 * Single-method callback that receives a File.
 */
package com.pelterel.mobile4g;

import java.io.File;

public interface FileCallback {
    public void onFileSelected(File file);
}

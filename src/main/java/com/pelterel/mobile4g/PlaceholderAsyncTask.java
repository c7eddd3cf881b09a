/*
 * Any run of this task's background step throws AbstractMethodError.
 */
package com.pelterel.mobile4g;

import android.os.AsyncTask;

public class PlaceholderAsyncTask extends AsyncTask {

	@Override
    protected Object doInBackground(Object... params) {
		throw new AbstractMethodError();
    }
}

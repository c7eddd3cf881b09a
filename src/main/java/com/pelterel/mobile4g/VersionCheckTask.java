/*
 * Fetches the latest app version from a SOAP service in the background and, if it is newer than
 * AppState.appVersion, opens ShowNotificationActivity offering the update. onPreExecute shows a
 * progress dialog that cannot be cancelled. doInBackground reads the service action, method,
 * namespace and URL through AppContext.serviceSetting with a key from decryptWithPackageName, then
 * calls the method with no arguments. onPostExecute and onCancelled both dismiss the dialog and
 * clear owner.versionTask, which lets VersionChecker start another check.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.widget.Toast;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VersionCheckTask extends AsyncTask<String, String, String> {
    Activity activity;
    private ProgressDialog progressDialog;
    final VersionChecker owner;

    public VersionCheckTask(VersionChecker checker, Activity activityArg) {
        this.owner = checker;
        this.progressDialog = new ProgressDialog(activityArg);
        this.activity = activityArg;
    }

    protected void onPreExecute() {
        this.progressDialog.setMessage("جاري المعالجة");
        this.progressDialog.setTitle("يرجى الانتظار");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    protected String doInBackground(String... params) {
        // Sentinel result: any exception below (settings, network, timeout, parsing) leaves
        // "ERROR", and a server reply equal to "ERROR" is handled the same way.
        String version = "ERROR";
        try {
            String myKey = AppContext.decryptWithPackageName(this.activity);
            AesCipher cipher = new AesCipher();
            String soapAction = AppContext.serviceSetting(this.activity, R.string.vVersionAction, AppContext.encryptedTextSecondary, myKey);
            String methodName = AppContext.serviceSetting(this.activity, R.string.vVersionMethod, AppContext.encryptedShortTextSecondary, myKey);
            String namespace = AppContext.serviceSetting(this.activity, R.string.vVersionNamespace, AppContext.encryptedMediumTextSecondary, myKey);
            String serviceUrl = AppContext.serviceSetting(this.activity, R.string.vVersionUrl, AppContext.encryptedLongTextSecondary, myKey);
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            SoapObject request = new SoapObject(namespace, methodName);
            // The second argument is the timeout in milliseconds, here 20 seconds.
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl, 20000);
            // 110 is ksoap2's SoapEnvelope.VER11 value (SOAP 1.1); dotNet makes ksoap2 shape the
            // request for a .NET-style service.
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(request);
            httpTransport.call(soapAction, soapEnvelope);
            version = soapEnvelope.getResponse().toString();
        } catch (Exception e) {
        }
        return version;
    }

    protected void onPostExecute(String result) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.owner.versionTask = null;
        // The toast uses the static LoginActivity.instance, not this.activity, so that static must
        // be set.
        if (result.equals("ERROR")) {
            Toast.makeText(LoginActivity.instance, "لا يمكن الاتصال بالمزود", Toast.LENGTH_LONG).show();
            return;
        }
        // Versions are compared as decimal floats, and a non-numeric reply throws here on the UI
        // thread. Example: "2.5" against "2.4" offers an update, but "2.10" parses as 2.1, which
        // is lower than "2.9".
        float latestVersion = Float.parseFloat(result);
        if (latestVersion > Float.parseFloat(AppState.appVersion)) {
            // Started from MainActivity.instance, not this.activity; V_UPDATE "YES" is passed to
            // the notification screen along with the title and details.
            Intent yesNo = new Intent(MainActivity.instance, ShowNotificationActivity.class);
            yesNo.putExtra("V_TITLE", "تحديث جديد");
            yesNo.putExtra("V_DETAILS", "هناك تحديث جديد للتطبيق  , هل تريد تثبيت التحديث الجديد؟ ");
            yesNo.putExtra("V_DATE", "");
            yesNo.putExtra("V_UPDATE", "YES");
            MainActivity.instance.startActivity(yesNo);
        }
    }

    /**
     * Same cleanup as onPostExecute, so a cancelled check does not leave versionTask set and block
     * later checks.
     */
    protected void onCancelled() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.owner.versionTask = null;
    }
}

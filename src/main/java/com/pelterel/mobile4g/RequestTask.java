/*
 * Runs one encrypted SOAP call in the background behind a non-cancelable progress dialog and hands
 * the decrypted reply to ServerResponseHandler. doInBackground encrypts the serialized
 * ServerRequest with a key derived from the activity and resolves the endpoint settings with that
 * same key. Any failure along the way becomes the string ERROR. On the UI thread, onResult closes
 * the dialog, clears the owner's pendingTask, and then either shows a connection-error toast or
 * parses and dispatches the reply.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.widget.Toast;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RequestTask extends AsyncTask {
    Activity activity;
    ServerRequest serverRequest;
    /**
     * The handler whose pendingTask field this task sets to null once it finishes or is cancelled.
     */
    final ServerResponseHandler owner;
    private ProgressDialog progressDialog;

    public RequestTask(ServerResponseHandler listener, ServerRequest parameters, Activity activityReference) {
        super();
        this.owner = listener;
        this.serverRequest = parameters;
        this.progressDialog = new ProgressDialog(activityReference);
        this.activity = activityReference;
    }

    protected String sendSoapRequest(String... params) {
        String result = "ERROR";
        try {
            // Replaces the running thread's StrictMode policy with one that permits everything,
            // before any network work starts.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Key for decrypting the service settings
            String packageKey = AppContext.decryptWithPackageName(activity);

            AesCipher cipher = new AesCipher();
            // Each of the four settings is resolved from a string resource, an encrypted
            // AppContext constant and the package key. Namespace and method name form the SOAP
            // body, while action and URL are used for the call itself.
            String soapAction = AppContext.serviceSetting(activity, R.string.vServiceAction, AppContext.encryptedTextPrimary, packageKey);
            String methodName = AppContext.serviceSetting(activity, R.string.vServiceMethod, AppContext.encryptedShortTextPrimary, packageKey);
            String namespace = AppContext.serviceSetting(activity, R.string.vServiceNamespace, AppContext.encryptedMediumTextPrimary, packageKey);
            String serviceUrl = AppContext.serviceSetting(activity, R.string.vServiceUrl, AppContext.encryptedLongTextPrimary, packageKey);

            SoapObject request = new SoapObject(namespace, methodName);

            // The whole request is serialized and encrypted into the single value property.
            String encryptedData = cipher.encrypt(serverRequest.serialize(), packageKey);
            request.addProperty("value", encryptedData);

            // The timeout is 600000 ms, which is ten minutes.
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl, 600000);
            // In ksoap2, 110 selects SOAP 1.1, and dotNet switches on its .NET compatibility mode
            // for the body.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            httpTransport.call(soapAction, envelope);
            String encryptedResponse = envelope.getResponse().toString();
            // The reply is decrypted with the same key; an exception during decryption also ends
            // as ERROR.
            return cipher.decrypt(encryptedResponse, packageKey);

        } catch (Exception e) {
            // Every exception, whether from the settings, the network or the cipher, is reduced to
            // ERROR, the value onResult checks for.
            result = "ERROR";
        }
        return result;
    }

    protected void onPreExecute() {
        this.progressDialog.setMessage("جاري المعالجة");
        this.progressDialog.setTitle("يرجى الانتظار");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /**
     * Runs on the UI thread through onPostExecute.
     */
    protected void onResult(String response) {
        if(this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        owner.pendingTask = null;
        // A decrypted reply exactly equal to ERROR also takes this branch.
        if(response.equals("ERROR")) {
            Toast.makeText(activity, "لا يمكن الاتصال بالمزود", Toast.LENGTH_LONG).show();
        } else {
            ServerResponse responseParser = new ServerResponse();
            responseParser.parse(response);
            ServerResponseHandler.handleResponse(responseParser);
        }
    }

    protected void onCancelled() {
        if(this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        owner.pendingTask = null;
    }

    protected Object doInBackground(Object[] params) {
        return this.sendSoapRequest((String[])params);
    }

    protected void onPostExecute(Object result) {
        this.onResult(((String)result));
    }
}

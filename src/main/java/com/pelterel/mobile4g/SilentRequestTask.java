/*
 * Sends the same encrypted SOAP request as RequestTask, but without a progress dialog or any error
 * message. A successful reply is parsed and dispatched to ServerResponseHandler, while an ERROR
 * result is dropped without notice. Settings are read inline where each is used, the transport
 * timeout is 20000 ms, and the owner's pendingSilentTask is cleared on finish or cancel.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.StrictMode;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SilentRequestTask extends AsyncTask {
    Activity activity;
    ServerRequest serverRequest;
    /**
     * The handler whose pendingSilentTask field is set to null when this task completes or is
     * cancelled.
     */
    final ServerResponseHandler owner;

    public SilentRequestTask(ServerResponseHandler instance, ServerRequest parameters, Activity act) {
        this.owner = instance;
        this.serverRequest = parameters;
        this.activity = act;
    }

    protected String sendSoapRequest(String... params) {
        String result;
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String packageKey = AppContext.decryptWithPackageName(activity);
            AesCipher cipher = new AesCipher();
            SoapObject request = new SoapObject(AppContext.serviceSetting(activity, R.string.vServiceNamespace, AppContext.encryptedMediumTextPrimary, packageKey), AppContext.serviceSetting(activity, R.string.vServiceMethod, AppContext.encryptedShortTextPrimary, packageKey));
            request.addProperty("value", cipher.encrypt(this.serverRequest.serialize(), packageKey));
            // The timeout is 20000 ms, twenty seconds, the shortest of the three request tasks.
            HttpTransportSE httpTransport = new HttpTransportSE(AppContext.serviceSetting(activity, R.string.vServiceUrl, AppContext.encryptedLongTextPrimary, packageKey), 20000);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            httpTransport.call(AppContext.serviceSetting(activity, R.string.vServiceAction, AppContext.encryptedTextPrimary, packageKey), envelope);
            // The reply is decrypted with the same package key; a failure here also lands in the
            // catch and gives ERROR.
            result = cipher.decrypt(envelope.getResponse().toString(), packageKey);
        } catch (Exception ex) {
            result = "ERROR";
        }

        return result;
    }

    protected void onResult(String response) {
        owner.pendingSilentTask = null;
        // On ERROR nothing happens beyond clearing the slot above, and the user sees no toast.
        if (!response.equals("ERROR")) {
            ServerResponse responseParser = new ServerResponse();
            responseParser.parse(response);
            ServerResponseHandler.handleResponse(responseParser);
        }
    }

    protected void onCancelled() {
        owner.pendingSilentTask = null;
    }

    protected Object doInBackground(Object[] params) {
        return this.sendSoapRequest((String[])params);
    }

    /**
     * No dialog is used, so there is nothing to prepare before the background call.
     */
    protected void onPreExecute() {
    }

    protected void onPostExecute(Object result) {
        this.onResult(((String)result));
    }
}

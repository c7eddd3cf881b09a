/*
 * Follows the same flow as RequestTask, but the SOAP body also carries three picture strings
 * beside the encrypted request, and the transport timeout is 180000 ms. The pictures are added as
 * given, outside the encryption applied to value. Completion or cancellation clears the owner's
 * pendingTaskWithParams instead of pendingTask. The connection-error toast is shown through
 * LoginActivity.instance rather than through the task's own activity.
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

public class RequestWithParamsTask extends AsyncTask {
    ServerRequest serverRequest;
    final ServerResponseHandler owner;
    /**
     * Added as pic1 to pic3 in the SOAP body exactly as the caller supplied them.
     */
    String picture1;
    String picture2;
    String picture3;
    private ProgressDialog progressDialog;
    Activity activity;

    public RequestWithParamsTask(ServerResponseHandler listener, ServerRequest parameters, String pic1, String pic2, String pic3, Activity activityReference) {
        super();
        this.owner = listener;
        this.serverRequest = parameters;
        this.picture1 = pic1;
        this.picture2 = pic2;
        this.picture3 = pic3;
        this.progressDialog = new ProgressDialog(activityReference);
        this.activity = activityReference;
    }

    protected String sendSoapRequest(String... params) {
        String result = "ERROR";
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // The package key serves both to resolve the service settings and to encrypt and
            // decrypt the payload.
            String packageKey = AppContext.decryptWithPackageName(activity);
            AesCipher cipher = new AesCipher();
            String soapAction = AppContext.serviceSetting(activity, R.string.vServiceAction, AppContext.encryptedTextPrimary, packageKey);
            String methodName = AppContext.serviceSetting(activity, R.string.vServiceMethod, AppContext.encryptedShortTextPrimary, packageKey);
            String namespace = AppContext.serviceSetting(activity, R.string.vServiceNamespace, AppContext.encryptedMediumTextPrimary, packageKey);
            String serviceUrl = AppContext.serviceSetting(activity, R.string.vServiceUrl, AppContext.encryptedLongTextPrimary, packageKey);
            SoapObject request = new SoapObject(namespace, methodName);

            // Only the serialized request is encrypted; the picture properties that follow are
            // sent as given.
            String encryptedData = cipher.encrypt(serverRequest.serialize(), packageKey);
            request.addProperty("value", encryptedData);
            request.addProperty("pic1", picture1);
            request.addProperty("pic2", picture2);
            request.addProperty("pic3", picture3);

            // The timeout is 180000 ms, which is three minutes.
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl, 180000);
            // 110 selects SOAP 1.1 in ksoap2, and dotNet turns on its .NET compatibility mode.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            httpTransport.call(soapAction, envelope);
            String encryptedResponse = envelope.getResponse().toString();
            return cipher.decrypt(encryptedResponse, packageKey);
        } catch (Exception e) {
            // Any exception from settings, transport or cipher becomes ERROR for onResult to
            // detect.
            result = "ERROR";
        }
        return result;
    }

    /**
     * The dialog cannot be cancelled by the user; it stays up until onResult or onCancelled
     * dismisses it.
     */
    protected void onPreExecute() {
        this.progressDialog.setMessage("جاري المعالجة");
        this.progressDialog.setTitle("يرجى الانتظار");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    protected void onResult(String response) {
        if(this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // This clears pendingTaskWithParams, the slot owned by this task type, and leaves the
        // other pending slots alone.
        owner.pendingTaskWithParams = null;
        if(response.equals("ERROR")) {
            // The toast uses LoginActivity.instance as its context, not the activity passed to the
            // constructor.
            Toast.makeText(LoginActivity.instance, "لا يمكن الاتصال بالمزود", Toast.LENGTH_LONG).show();
        } else {
            ServerResponse responseParser = new ServerResponse();
            responseParser.parse(response);
            ServerResponseHandler.handleResponse(responseParser);
        }
    }

    /**
     * Runs in place of onResult when the task is cancelled, so the dialog is closed and the slot
     * cleared without any parsing.
     */
    protected void onCancelled() {
        if(this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        owner.pendingTaskWithParams = null;
    }

    protected Object doInBackground(Object[] params) {
        return this.sendSoapRequest((String[])params);
    }

    protected void onPostExecute(Object result) {
        this.onResult(((String)result));
    }
}

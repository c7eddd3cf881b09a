package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The login screen. It creates the command client and the request store, loads the headlines,
 * and logs in with the typed user id and password or with the remembered fingerprint login.
 * Replies reach it through the static members.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * These static references let listeners and reply handling reach this screen. They are
     * replaced on each onCreate.
     */
    public static Activity instance;
    public static Button loginButton;
    private static TextView messageView;
    private static TextView adsView;
    // Branches from the CMD0000000043 reply as "id: name", for SignUpActivity's spinner.
    static List<String> branches = new ArrayList<String>();

    /**
     * Request code matched in onActivityResult to pick out the fingerprint result.
     */
    static final int FINGERPRINT_REQUEST = 1;

    private EditText userIdField;
    private EditText passwordField;

    public static void showMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Each item is one headline, shown one per line.
     */
    public static void loadAds(String[] items) {
        // An empty array clears the text.
        adsView.setText(TextUtils.join("\n", items));
    }

    /**
     * Each item is "id,name".
     */
    public static void loadBranches(String[] items) {
        // Cleared first so a repeated reply replaces the list instead of appending to it.
        branches.clear();
        for (String item : items) {
            // Only the first two fields are used, and an item without a comma throws
            // ArrayIndexOutOfBoundsException. For example, "3,Main" becomes "3: Main".
            String[] fields = item.split("\\,");
            branches.add(fields[0] + ": " + fields[1]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        // A new client and handler are made on every onCreate, replacing any earlier ones. They
        // must exist before the send below.
        AppContext.commandClient = new AppState(this);
        AppContext.responseHandler = new ServerResponseHandler();

        // deviceId is the id the server authorises; appVersion is the installed version.
        AppState.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // If the package info lookup fails, the version falls back to "1.0".
        try {
            AppState.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ex) {
            AppState.appVersion = "1.0";
        }

        messageView = (TextView) findViewById(R.id.textViewMessage);
        adsView = (TextView) findViewById(R.id.textViewAds);
        userIdField = (EditText) findViewById(R.id.editTextUserId);
        passwordField = (EditText) findViewById(R.id.editTextPassword);
        passwordField.setImeActionLabel("دخول", R.id.login);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        loginButton = (Button) findViewById(R.id.buttonLogin);
        loginButton.setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.buttonFingerprint).setOnClickListener(new FingerprintLoginClickListener(this));
        findViewById(R.id.buttonSignUp).setOnClickListener(new LoginSignUpClickListener(this));
        findViewById(R.id.buttonExit).setOnClickListener(new ExitLoginClickListener(this));

        // The headlines come back silently and are shown by loadAds.
        AppContext.commandClient.command = "CMD0000000065";
        AppContext.commandClient.commandValue = "get ads";
        AppContext.commandClient.sendCommandPublic(loginButton, AppContext.commandClient.command, AppContext.commandClient.commandValue);
    }

    public void attemptLogin(View view) {
        userIdField.setError(null);
        passwordField.setError(null);
        String userId = userIdField.getText().toString();
        String password = passwordField.getText().toString();
        boolean cancel = false;
        View focusView = null;

        // Password is checked first and user id second, so when both are empty the focus goes to
        // the user id field.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        }
        if (TextUtils.isEmpty(userId)) {
            userIdField.setError(getString(R.string.error_field_required));
            focusView = userIdField;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The credentials go into the static AppState fields before sending. The command value
            // itself is fixed text.
            AppState.userId = userId;
            AppState.userPassword = password;
            showMessage("");
            AppContext.commandClient.command = "CMD0000000000";
            AppContext.commandClient.commandValue = "Check DeviceID and UserId and Password ";
            AppContext.commandClient.sendCommandPublic(view, AppContext.commandClient.command, AppContext.commandClient.commandValue);
        }
    }

    /**
     * Fingerprint login: opens FingerprintActivity when the fingerprint setting is on.
     */
    public void loginWithFingerprint(View view) {
        SharedPreferences remember = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The setting counts as on only when stored as the string "1". A missing value reads as
        // "0".
        if (remember.getString(getString(R.string.vremember00), "0").equals("1")) {
            startActivityForResult(new Intent(this, FingerprintActivity.class), FINGERPRINT_REQUEST);
        } else {
            showMessage("الدخول بالبصمة غير مفعل , يمكن تفعيله من الإعدادات بعد الدخول");
        }
    }

    /**
     * After a confirmed fingerprint, logs in with the remembered user id and token.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed fingerprint screen does nothing here and leaves the login screen
        // as it is.
        if (requestCode == FINGERPRINT_REQUEST && resultCode == RESULT_OK) {
            // Any failure in reading or decrypting the stored token lands in the catch and shows
            // the password-login message.
            try {
                SharedPreferences remember = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String pkgPass = AppContext.decryptWithPackageName(LoginActivity.instance);
                AesCipher c = new AesCipher();
                // A missing user id or token defaults to empty text.
                AppState.userId = remember.getString(getString(R.string.vrememberuserid11), "");
                AppState.userPassword = c.decrypt(remember.getString(getString(R.string.vrememberusertoken11), ""), pkgPass);
                showMessage("");
                // Uses CMD0000000052, not the password login's CMD0000000000, with the same fixed
                // value.
                AppContext.commandClient.command = "CMD0000000052";
                AppContext.commandClient.commandValue = "Check DeviceID and UserId and Password ";
                AppContext.commandClient.sendCommandPublic(loginButton, AppContext.commandClient.command, AppContext.commandClient.commandValue);
            } catch (Exception ex) {
                showMessage("لا يمكن الدخول بالبصمة , يرجى الدخول بكلمة المرور");
            }
        }
    }

    /**
     * Sign-up: asks for the branches; the reply opens SignUpActivity.
     */
    public void attemptSignUp(View view) {
        showMessage("");
        AppContext.commandClient.command = "CMD0000000043";
        AppContext.commandClient.commandValue = "get branches";
        AppContext.commandClient.sendCommandPublic(view, AppContext.commandClient.command, AppContext.commandClient.commandValue);
    }

    void exitLogin(View view) {
        finish();
    }
}

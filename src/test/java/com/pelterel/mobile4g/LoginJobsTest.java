package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelterel.mobile4g.backend.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowFingerprintManager;

public class LoginJobsTest extends AppTest {

    private static String message(LoginActivity login) {
        return ((TextView) login.findViewById(R.id.textViewMessage)).getText().toString();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void answerDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    /**
     * Preferences are keyed by the text of the string resource, not by its id. A missing entry
     * reads as "".
     */
    private static String remembered(int key) {
        Context app = RuntimeEnvironment.getApplication();
        return PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(key), "");
    }

    @Test
    public void aLoginIsRememberedAndTheNextStartSkipsTheSplashDelay() throws Exception {
        assertTrue(home() instanceof MainActivity);
        // The remembered value is colon-separated and starts with the login result and the account
        // name.
        assertTrue(remembered(R.string.vrememberData1Value).startsWith("CORRECT_USER:محل النور للاتصالات:"));
        // With that value stored, the splash hands over to login at once, without any time being
        // passed.
        Host.launch(SplashActivity.class);
        assertTrue(Host.follow() instanceof LoginActivity);
    }

    @Test
    public void theLoginScreenShowsTheHeadlines() throws Exception {
        String ads = ((TextView) start().findViewById(R.id.textViewAds)).getText().toString();
        // The headline and the customer-service line are joined with a newline.
        assertEquals("عروض جديدة على باقات فورجي\nخدمة العملاء 777000000", ads);
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreenWithTheirReason() throws Exception {
        LoginActivity login = start();
        // A blank field fails before any request is sent, so no screen opens and the message line
        // stays empty.
        assertNull(logIn(login, "", "1234"));
        assertEquals(login.getString(R.string.error_field_required), ((EditText) login.findViewById(R.id.editTextUserId)).getError());
        assertNull(logIn(login, "dealer1", ""));
        assertEquals(login.getString(R.string.error_field_required), ((EditText) login.findViewById(R.id.editTextPassword)).getError());
        assertEquals("", message(login));

        // the keyboard's action logs in too
        type(login, R.id.editTextUserId, "locked3");
        type(login, R.id.editTextPassword, "1234");
        ((EditText) login.findViewById(R.id.editTextPassword)).onEditorAction(R.id.login);
        Host.settle();
        assertEquals("هذا المستخدم مقفل", message(login));
        // With this device's entry set to true, the service refuses the device even for a valid
        // user.
        backend.data.devices.put(Host.DEVICE, true);
        assertNull(logIn(login, "dealer1", "1234"));
        assertEquals("هذا الجهاز غير مصرح", message(login));
    }

    @Test
    public void anUnknownDeviceAsksTheAdministrationForAuthorisation() throws Exception {
        // With no entry at all, the refusal also opens a dialog asking for a device name to send.
        backend.data.devices.remove(Host.DEVICE);
        LoginActivity login = start();
        assertNull(logIn(login, "dealer1", "1234"));
        assertEquals("هذا الجهاز غير مصرح", message(login));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("جهاز المحل الجديد");
        answerDialog();
        assertEquals("جهاز المحل الجديد", backend.logins.deviceRequests.get(Host.DEVICE));
        assertTrue(dialogMessage().startsWith("لقد تم ارسل طلب تصريح الجهاز بنجاح"));
    }

    @Test
    public void theVersionServiceOffersANewerVersionOnly() throws Exception {
        home();
        // With the backend's default version no notice opens. Only a newer one, 1.1, opens it.
        assertNull(Host.follow());
        backend.version = "1.1";
        home();
        Activity notice = Host.follow();
        assertTrue(notice instanceof ShowNotificationActivity);
        assertTrue(Host.describe(notice).contains("تحديث جديد"));
    }

    @Test
    public void theServiceRefusesAnOldVersionAndSaysWhenItIsClosed() throws Exception {
        LoginActivity login = start();
        // A minimum above the app's version refuses the login, opens the notice and leaves the
        // reason on the login screen.
        backend.logins.minimumVersion = "1.1";
        Activity notice = logIn(login, "dealer1", "1234");
        assertTrue(notice instanceof ShowNotificationActivity);
        assertTrue(Host.describe(notice).contains("نسخة قديمة"));
        assertEquals("هذه النسخة قديمة , يرجى التحديث", message(login));

        // The minimum is restored so that the next refusal comes only from the closed service.
        backend.logins.minimumVersion = "1.0";
        backend.logins.serviceOpen = false;
        assertNull(logIn(login, "dealer1", "1234"));
        assertEquals("لا يوجد اتصال , يرجى المحاولة مرة اخرى", message(login));
    }

    /**
     * Fills every sign-up field, using fixed values for name, trade name and phone, then submits.
     * Returns the screen opened, if any.
     */
    private static Activity signUp(Activity form, String user, String password, String confirm) throws Exception {
        type(form, R.id.editTextCustomerName, "أحمد علي");
        type(form, R.id.editTextCutomerTrandName, "بقالة الأمل");
        type(form, R.id.editTextPhoneNumber, "777123456");
        type(form, R.id.editTextUserId, user);
        type(form, R.id.editTextPassword, password);
        type(form, R.id.editTextConfirmPassword, confirm);
        return click(form, R.id.buttonSubmitSignUp);
    }

    @Test
    public void aSignUpWaitsForTheAdministrationsApproval() throws Exception {
        LoginActivity login = start();
        Activity form = click(login, R.id.buttonSignUp);
        assertTrue(form instanceof SignUpActivity);
        signUp(form, "ahmed5", "55555", "55555");
        assertTrue(dialogMessage().startsWith("لقد تم التسجيل بنجاح"));
        answerDialog();
        assertTrue(form.isFinishing());

        // A new account cannot log in until it is approved.
        assertNull(logIn(login, "ahmed5", "55555"));
        assertEquals("يرجى التواصل مع الإدارة للموافقة على الحساب", message(login));
    }

    @Test
    public void aSignUpIsRefusedOnTheFormByTheServiceOrWhenNoBranchIsOpen() throws Exception {
        LoginActivity login = start();
        Activity form = click(login, R.id.buttonSignUp);
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        // A four-digit password is refused on the form itself.
        signUp(form, "ahmed5", "5555", "5555");
        assertEquals(form.getString(R.string.error_invalid_password), ((EditText) form.findViewById(R.id.editTextPassword)).getError());
        // The latest dialog is still the one present before submitting, so no request was sent.
        assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
        signUp(form, "ahmed5", "55555", "55556");
        assertEquals(form.getString(R.string.error_passwordswrong), ((EditText) form.findViewById(R.id.editTextConfirmPassword)).getError());
        // agent2 is an existing user, so the service refuses the name.
        signUp(form, "agent2", "55555", "55555");
        assertTrue(dialogMessage().startsWith("اسم المستخدم الذي ادخلته موجود بالفعل"));

        // With no branch, the sign-up button opens no form and the reason shows on the login
        // screen.
        backend.logins.branches.clear();
        assertNull(click(login, R.id.buttonSignUp));
        assertEquals("لا يمكن التسجيل الان حاول لاحقاً", message(login));
    }

    /**
     * Opens the reset screen from the menu and types the same new password twice. Returns the form
     * so the caller can check whether it closed.
     */
    private static Activity resetPassword(MainActivity main, String old, String password) throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_reset_password);
        Activity form = Host.follow();
        type(form, R.id.editTextOldPassword, old);
        type(form, R.id.editTextNewPassword, password);
        type(form, R.id.editTextConfirmPassword, password);
        click(form, R.id.buttonResetPassword);
        return form;
    }

    @Test
    public void aChangedPasswordReplacesTheOldOne() throws Exception {
        MainActivity main = home();
        // A wrong old password leaves the form open and shows a failure toast.
        resetPassword(main, "4321", "98765");
        assertEquals("لم يتم إعادة تعيين كلمة المرور , يرجى المحاولة مرة أخرى", toast());
        assertTrue(resetPassword(main, "1234", "98765").isFinishing());
        assertEquals("تمت إعادة تعيين كلمة المرور بنجاح", toast());

        // The old password must now fail and the new one succeed.
        LoginActivity login = start();
        assertNull(logIn(login, "dealer1", "1234"));
        assertTrue(logIn(login, "dealer1", "98765") instanceof MainActivity);
    }

    private static ShadowFingerprintManager fingerprints() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /**
     * Sets the four conditions the fingerprint settings check. The permission is granted or denied
     * on the application.
     */
    private static void fingerprintDevice(boolean hardware, boolean permission, boolean enrolled, boolean secure) {
        Context app = RuntimeEnvironment.getApplication();
        fingerprints().setIsHardwareDetected(hardware);
        fingerprints().setHasEnrolledFingerprints(enrolled);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(secure);
        if (permission) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.USE_FINGERPRINT);
        }
    }

    private static Activity fingerSettings(MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_finger);
        return Host.follow();
    }

    @Test
    public void aFingerprintLogsInWithTheRememberedUser() throws Exception {
        fingerprintDevice(true, true, true, true);
        Activity settings = fingerSettings(home());
        // Turning the switch on stores "1" and the user id in the preferences.
        settings.findViewById(R.id.switchfin).performClick();
        assertEquals("1", remembered(R.string.vremember00));
        assertEquals("dealer1", remembered(R.string.vrememberuserid11));
        // Clearing the in-memory credentials makes the fingerprint login depend on what was
        // remembered.
        AppState.userId = AppState.userPassword = "";

        LoginActivity login = start();
        Activity prompt = click(login, R.id.buttonFingerprint);
        assertTrue(prompt instanceof FingerprintActivity);
        // A failed match keeps the prompt open with an error, so the user can try again.
        fingerprints().authenticationFails();
        assertEquals("البصمة غير صحيحة!!! يرجى المحاولة مرة أخرى", ((TextView) prompt.findViewById(R.id.errorText)).getText().toString());
        assertFalse(prompt.isFinishing());
        fingerprints().authenticationSucceeds();
        assertTrue(prompt.isFinishing());
        // The prompt's result is not delivered back on its own here, so it is handed to the login
        // screen by hand.
        shadowOf(login).receiveResult(prompt.getIntent(), shadowOf(prompt).getResultCode(), shadowOf(prompt).getResultIntent());
        Host.settle();
        assertTrue(Host.follow() instanceof MainActivity);
    }

    @Test
    public void fingerprintLoginNeedsHardwarePermissionAFingerAndASecureLock() throws Exception {
        MainActivity main = home();
        // Each row switches off one condition, in the order hardware, permission, enrolled finger,
        // secure lock. The rows line up with reasons.
        boolean[][] devices = {{false, true, true, true}, {true, false, true, true}, {true, true, false, true}, {true, true, true, false}};
        String[] reasons = {"هذا الجهاز لا يدعم تأكيد الدخول بالبصمة", "يجب منح التطبيق صلاحية الوصول للبصمة",
                "يجب وضع بصمة واحدة على الاقل في إعدادات الهاتف", "يجب وضع قفل لشاشة الهاتف عبر البصمة اولاً"};
        for (int i = 0; i < devices.length; i++) {
            fingerprintDevice(devices[i][0], devices[i][1], devices[i][2], devices[i][3]);
            Activity settings = fingerSettings(main);
            assertEquals(reasons[i], ((TextView) settings.findViewById(R.id.TextViewActiveNot)).getText().toString());
            assertEquals(View.GONE, settings.findViewById(R.id.switchfin).getVisibility());
        }
        // The switch was never shown, so fingerprint login stays off.
        assertEquals("0", remembered(R.string.vremember00));

        fingerprintDevice(true, true, true, true);
        Activity settings = fingerSettings(main);
        // Switching on and then off must clear the remembered token.
        settings.findViewById(R.id.switchfin).performClick();
        settings.findViewById(R.id.switchfin).performClick();
        assertEquals("", remembered(R.string.vrememberusertoken11));
        LoginActivity login = start();
        assertNull(click(login, R.id.buttonFingerprint));
        assertEquals("الدخول بالبصمة غير مفعل , يمكن تفعيله من الإعدادات بعد الدخول", message(login));
    }

    @Test
    public void aDeviceWithoutAFingerprintServiceIsToldItCannotUseIt() throws Exception {
        MainActivity main = home();
        ((ShadowContextImpl) Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext())).removeSystemService(Context.FINGERPRINT_SERVICE);
        Activity settings = fingerSettings(main);
        assertEquals("هذا الجهاز لا يدعم تأكيد الدخول بالبصمة", ((TextView) settings.findViewById(R.id.TextViewActiveNot)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.switchfin).getVisibility());
    }
}

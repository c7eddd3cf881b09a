/*
 * Takes each reply from the server and updates the screen that sent the command, and starts the
 * background tasks that send requests. handleResponse turns response.code into a CommandType and
 * switches on it. Each case splits response.message on fixed delimiters: '|' between sections, ':'
 * between fields, '@' between records and '#' for package data. It then caches some raw replies in
 * the default SharedPreferences, fills AppState after a login, and calls static methods on
 * activities through their static instance fields. dispatchRequest and dispatchRequestWithParams
 * choose the Activity from the command string and start a task only when the matching pending
 * field is null.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Request sending is per instance, because the three task slots are instance fields. Reply
 * handling is static and reads only static state on AppState, AppContext and the activity classes.
 */
public class ServerResponseHandler {
    /**
     * The slot for ordinary requests sent through dispatchRequest. A RequestTask is created only
     * while this is null, and nothing in this class sets it back to null. While it holds a task,
     * further non-silent dispatchRequest calls start nothing and still return TRUE.
     */
    RequestTask pendingTask = null;
    /**
     * The slot used by dispatchRequestWithParams. It is separate from the other two, so a request
     * with pictures can start while an ordinary or silent task is pending. A second request with
     * pictures cannot start while one is pending.
     */
    RequestWithParamsTask pendingTaskWithParams = null;
    /**
     * The slot for the three silent commands (CMD0000000022, CMD0000000017 and CMD0000000065).
     * Because it is separate from pendingTask, a silent refresh does not block ordinary commands
     * and is not blocked by them.
     */
    SilentRequestTask pendingSilentTask = null;

    // Updates the screen that sent the command according to the server's reply
    static void handleResponse(ServerResponse response){
        // One local Toast reference reused by every case. Each branch assigns it before calling
        // show, so no case reads a Toast left over from another branch.
        Toast cToast;

        // Enum valueOf throws IllegalArgumentException for a code with no CommandType constant,
        // and nothing here catches it. A recognised constant with no case falls to default and
        // does nothing.
        switch (CommandType.valueOf(response.code)) {
        // Login reply. Five exact status words, compared case-insensitively, each produce a
        // message on the login screen. Anything else is treated as a colon-separated success
        // record, and that record is acted on only when its first field is CORRECT_USER.
        case CMD0000000000:

            // response.message is dereferenced here and in almost every case below with no null
            // check. A null message makes handleResponse throw NullPointerException before any
            // screen is touched.
            if( response.message.equalsIgnoreCase("DEVICE_LOCKED")){
                // Every login status both shows a Toast on LoginActivity.instance and writes the
                // same text with LoginActivity.showMessage. The Toast disappears, but the inline
                // message stays until the next showMessage call replaces it.
                cToast = Toast.makeText(LoginActivity.instance, "هذا الجهاز غير مصرح", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("هذا الجهاز غير مصرح");
            }
            else if( response.message.equalsIgnoreCase("USER_LOCKED")){
                cToast = Toast.makeText(LoginActivity.instance, "هذا المستخدم مقفل", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("هذا المستخدم مقفل");
            }
            else if( response.message.equalsIgnoreCase("PENDING_CUSTOMERS")){
                cToast = Toast.makeText(LoginActivity.instance, "يرجى التواصل مع الإدارة للموافقة على الحساب", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("يرجى التواصل مع الإدارة للموافقة على الحساب");
            }
            else if( response.message.equalsIgnoreCase("DEVICE_NOT_FOUND")){
                // DEVICE_NOT_FOUND shows the same text as DEVICE_LOCKED. It is the only login
                // status that also opens a dialog, which lets the user send a device authorisation
                // request.
                cToast = Toast.makeText(LoginActivity.instance, "هذا الجهاز غير مصرح", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("هذا الجهاز غير مصرح");
                // The EditText is created in code and placed in the dialog with setView. The same
                // instance is handed to DeviceAuthRequestListener, so the listener can read
                // whatever note the user typed before pressing the positive button.
                final EditText editText = new EditText(LoginActivity.instance);

                // The builder only collects settings, and nothing appears until dialog.show().
                // Pressing the negative button goes to LoginDeviceRequestCloseListener. Pressing
                // the positive button goes to DeviceAuthRequestListener.
                AlertDialog.Builder dialog = new AlertDialog.Builder(LoginActivity.instance)
                        .setTitle("هذا الجهاز غير مصرح")
                        .setMessage("هل تريد ارسل طلب تصريح هذا الجهاز الى الادارة - اكتب ملاحظتك و اضغط على زر موافق ")
                        .setPositiveButton(android.R.string.yes, new DeviceAuthRequestListener(editText)  )
                        .setNegativeButton(android.R.string.no, new LoginDeviceRequestCloseListener())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setView(editText);
                // show() returns at once without waiting for a button press, so handleResponse
                // finishes and reaches break while the dialog is still open.
                dialog.show();
            }
            else if( response.message.equalsIgnoreCase("USER_NOT_FOUND")){
                cToast = Toast.makeText(LoginActivity.instance, "اسم المستخدم او كلمة المرور غير صحيحة", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("اسم المستخدم او كلمة المرور غير صحيحة");
            } else {
                // A successful login reply is colon-separated, with at least 11 fields. The fields
                // are: 0 CORRECT_USER, 1 customerName, 2 branchCustomerId, 3 customerCode, 6
                // branchEmpId, 7 customerMobile, 8 branchAccountId, 9 lastDealerId and 10
                // userLevel. Fields 4 and 5 are not read.
                String users[] = response.message.split("\\:");

                // users[0] always exists, because split returns at least one element even for an
                // empty message. A message that is not one of the five status words and does not
                // start with CORRECT_USER, for example "UNKNOWN", falls through and changes
                // nothing on screen. Split also drops trailing empty strings. A reply ending in
                // "::", which means the last fields are empty, therefore has fewer elements, and
                // reading users[10] throws.
                if( users[0].toString().equalsIgnoreCase("CORRECT_USER"))
                {
                    // The inline login message is cleared before any field is read. A reply that
                    // later fails inside the try still leaves the message blank, and the user gets
                    // no error text.
                    LoginActivity.showMessage("");
                    // A reply with too few fields throws inside this try. Fields assigned before
                    // the missing index stay set on AppState, and no navigation happens. For
                    // example, a 9-field reply sets customerName through branchAccountId but never
                    // lastDealerId.
                    try {
                        AppState.customerName = users[1].toString();
                        AppState.customerCode = users[3].toString();
                        AppState.customerMobile = users[7].toString();
                        AppState.branchEmpId = users[6].toString();
                        AppState.branchCustomerId = users[2].toString();
                        AppState.branchAccountId = users[8].toString();
                        AppState.lastDealerId =users[9].toString();
                        AppState.userLevel = users[10].toString();
                        // The welcome Toast adds customerName to a fixed greeting. It is shown
                        // only after all eight AppState fields were assigned, so a short reply
                        // never shows it.
                        cToast = Toast.makeText(LoginActivity.instance, "أهلابك : " + AppState.customerName, Toast.LENGTH_LONG);
                        cToast.show();
                        // Both writes go to the default SharedPreferences of the application
                        // context. commit writes synchronously and returns before the next put.
                        // The same editor is reused for the second key after the first commit.
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(LoginActivity.instance.getApplicationContext());
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString(LoginActivity.instance.getString(R.string.vrememberData1), "1");
                        editor.commit();
                        // The whole raw reply is stored, not the parsed fields, so any later
                        // reader of this key gets the same colon-separated format that was parsed
                        // above. The flag under vrememberData1 is written first, with its own
                        // commit.
                        editor.putString(LoginActivity.instance.getString(R.string.vrememberData1Value), response.message);
                        editor.commit();
                        // MainActivity is opened only after AppState is filled. Screens opened
                        // from it can rely on the session fields being set.
                        Intent intent = new Intent(LoginActivity.instance, MainActivity.class);
                        LoginActivity.instance.startActivity(intent);
                    } catch (Exception ex) {
                        String ll = ex.getMessage();
                        System.out.println(ll);
                    }

                }
            }
                break;
        // Second login variant. Its status handling matches CMD0000000000 except that
        // DEVICE_NOT_FOUND shows only a Toast and a message here, with no authorisation dialog.
        case CMD0000000052:

            if( response.message.equalsIgnoreCase("DEVICE_LOCKED")){
                cToast = Toast.makeText(LoginActivity.instance, "هذا الجهاز غير مصرح", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("هذا الجهاز غير مصرح");
            }
            else if( response.message.equalsIgnoreCase("USER_LOCKED")){
                cToast = Toast.makeText(LoginActivity.instance, "هذا المستخدم مقفل", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("هذا المستخدم مقفل");
            }
            else if( response.message.equalsIgnoreCase("PENDING_CUSTOMERS")){
                cToast = Toast.makeText(LoginActivity.instance, "يرجى التواصل مع الإدارة للموافقة على الحساب", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("يرجى التواصل مع الإدارة للموافقة على الحساب");
            }
            else if( response.message.equalsIgnoreCase("DEVICE_NOT_FOUND")){
                // Unlike the same branch under CMD0000000000, this status does not open the
                // authorisation request dialog.
                cToast = Toast.makeText(LoginActivity.instance, "هذا الجهاز غير مصرح", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("هذا الجهاز غير مصرح");
            }
            else if( response.message.equalsIgnoreCase("USER_NOT_FOUND")){
                cToast = Toast.makeText(LoginActivity.instance, "اسم المستخدم او كلمة المرور غير صحيحة", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("اسم المستخدم او كلمة المرور غير صحيحة");
            } else {
                // This login variant reads only indices 0 to 8, so 9 fields are enough. Unlike
                // CMD0000000000, it leaves lastDealerId and userLevel unchanged and stores
                // nothing in preferences.
                String users[] = response.message.split("\\:");

                if( users[0].toString().equalsIgnoreCase("CORRECT_USER"))
                {
                    LoginActivity.showMessage("");
                    try {
                        AppState.customerName = users[1].toString();
                        AppState.customerCode = users[3].toString();
                        AppState.customerMobile = users[7].toString();
                        AppState.branchEmpId = users[6].toString();
                        AppState.branchCustomerId = users[2].toString();
                        AppState.branchAccountId = users[8].toString();
                        cToast = Toast.makeText(LoginActivity.instance, "أهلابك : " + AppState.customerName, Toast.LENGTH_LONG);
                        cToast.show();
                        // Navigation again comes last, after the six AppState fields were set from
                        // the same field indices that CMD0000000000 uses.
                        Intent intent = new Intent(LoginActivity.instance, MainActivity.class);
                        LoginActivity.instance.startActivity(intent);
                    } catch (Exception ex) {
                        String ll = ex.getMessage();
                        System.out.println(ll);
                    }

                }
            }
                break;
        // Login-type statuses handled on the main screen. Only MainActivity.showMessage is used,
        // with no Toast. Every unrecognised reply, including an empty one, gets the same text that
        // CMD0000000009 shows for NO_CONNECTION.
        case CMD0000000005:
            if (response.message.equalsIgnoreCase("DEVICE_LOCKED"))
                MainActivity.showMessage("هذا الجهاز غير مصرح");
            else if (response.message.equalsIgnoreCase("USER_LOCKED"))
                MainActivity.showMessage("هذا المستخدم مقفل");
            else if (response.message.equalsIgnoreCase("PENDING_CUSTOMERS"))
                MainActivity.showMessage("يرجى التواصل مع الإدارة للموافقة على الحساب");
            else if (response.message.equalsIgnoreCase("DEVICE_NOT_FOUND"))
                MainActivity.showMessage("هذا الجهاز غير مصرح");
            else if (response.message.equalsIgnoreCase("USER_NOT_FOUND"))
                MainActivity.showMessage("اسم المستخدم او كلمة المرور غير صحيحة");
            else
                MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
            break;
        // Only the exact word NO_CONNECTION (ignoring case) produces a reaction, on the login
        // screen. Every other reply to this command is ignored.
        case CMD0000000009:
            if( response.message.equalsIgnoreCase("NO_CONNECTION")){
                cToast = Toast.makeText(LoginActivity.instance, "لا يوجد اتصال , يرجى المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
            }
            break;
        // Same check as CMD0000000009, but the message goes to MainActivity with no Toast. Any
        // other reply is ignored.
        case CMD0000000010:
            if( response.message.equalsIgnoreCase("NO_CONNECTION")){
                MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
            }
            break;
        // A reply of ERROR shows a failure Toast on MainActivity. Any other reply is parsed as
        // three comma-separated key:value pairs with no try around it. A reply with fewer than
        // three pairs, or a pair without a colon, throws ArrayIndexOutOfBoundsException out of
        // handleResponse.
        case CMD0000000006:
            if( response.message.equalsIgnoreCase("ERROR")){
                cToast = Toast.makeText(MainActivity.instance, "لم يتم إعادة تعيين كلمة المرور , يرجى المحاولة مرة أخرى", Toast.LENGTH_LONG);
                cToast.show();
            } else {
                // Worked example: "a:1,b:2,c:3" gives mSplitts = ["a:1","b:2","c:3"]. Splitting
                // each on ':' gives mUser = "1", mSim = "2" and mChannel = "3". A pair containing
                // a second colon keeps only the text between the first and second colon.
                String[] mSplitts = response.message.split("\\,");
                String[] mSplitts0 = mSplitts[0].split("\\:");
                String[] mSplitts1 = mSplitts[1].split("\\:");
                String[] mSplitts2 = mSplitts[2].split("\\:");
                String mUser = mSplitts0[1];
                String mSim = mSplitts1[1];
                String mChannel = mSplitts2[1];

                // Only the value from the second pair is written. It overwrites userPassword on
                // the shared AppContext.commandClient, and the success Toast follows.
                AppContext.commandClient.userPassword = mSim;
                cToast = Toast.makeText(MainActivity.instance, "تمت إعادة تعيين كلمة المرور بنجاح", Toast.LENGTH_LONG);
                cToast.show();
            }
            break;
        // Company-info reply. The raw message is cached under vrememberData2Value4 before anything
        // else. That slot therefore always holds the latest reply, including a not-found reply,
        // and it is the same key CMD0000000035 fills from its fourth section.
        case CMD0000000032:
            SharedPreferences settings32 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor32 = settings32.edit();
            editor32.putString(MainActivity.instance.getString(R.string.vrememberData2Value4), response.message.toString());
            editor32.commit();
            // return leaves handleResponse at once. Since nothing follows the switch, this has the
            // same effect as break, and MainActivity.loadCompanyInfo is simply not called.
            if( response.message.equalsIgnoreCase("PRODUCTS_NOT_FOUND") )
            {
                return;
            }
            try {
                // Expected form is "DONE:rec@rec@...". For "DONE:a@b", allValues is ["a","b"].
                // Only the text between the first and second colon is used, so "DONE:a@b:c" passes
                // ["a","b"] and drops "c". A first field other than DONE is silently ignored.
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE"))
                {
                    String[] allValues = users[1].toString().split("\\@");
                    MainActivity.loadCompanyInfo(allValues);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Account-summary reply for YourAccountActivity, cached raw under vrememberData2Value2. A
        // DONE record must have nine colon fields, because indices 1 to 8 are passed in order as
        // the eight arguments of showAccountDetails.
        case CMD0000000031:
            SharedPreferences settings31 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor31 = settings31.edit();
            editor31.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), response.message.toString());
            editor31.commit();

            // This split sits outside any try. It cannot fail, because mSplits31[0] always exists.
            // Only the index reads inside the DONE branch can run past the end, and they are
            // inside a try.
            String[] mSplits31 = response.message.split("\\:");

            if( mSplits31[0].toString().equalsIgnoreCase("DONE") ) {
                try {
                    // With fewer than nine fields, for example "DONE:x:y", reading mSplits31[3]
                    // throws inside this try. Nothing is shown and the account screen keeps its
                    // old values.
                    YourAccountActivity.showAccountDetails(mSplits31[1].toString(), mSplits31[2].toString(),
                            mSplits31[3].toString(), mSplits31[4].toString(), mSplits31[5].toString(),
                            mSplits31[6].toString(), mSplits31[7].toString(), mSplits31[8].toString());
                } catch (Exception p_ex) {
                    String ll = p_ex.getMessage();
                    System.out.println(ll);
                }
            } else if( mSplits31[0].toString().equalsIgnoreCase("ERROR") ) {
                String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                // ERROR fills the account view with a fixed error text in the first slot and "0"
                // in the seven others, so the screen shows no stale figures. It then shows the
                // same text as a Toast on YourAccountActivity.activeInstance.
                YourAccountActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                cToast = Toast.makeText(YourAccountActivity.activeInstance, errMsg1 , Toast.LENGTH_LONG);
                cToast.show();
            } else {
                // Any first field other than DONE or ERROR shows only a Toast, and the displayed
                // account values are left unchanged.
                cToast = Toast.makeText(YourAccountActivity.activeInstance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            }
            break;
        // Product list, cached raw under vrememberData2Value3, which is the key CMD0000000035
        // fills from its third section. The not-found check, the DONE check and the '@' record
        // split follow the same pattern as CMD0000000032, but the records go to
        // MainActivity.loadProducts.
        case CMD0000000013:
            SharedPreferences settings13 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor13 = settings13.edit();
            editor13.putString(MainActivity.instance.getString(R.string.vrememberData2Value3), response.message.toString());
            editor13.commit();
            if( response.message.equalsIgnoreCase("PRODUCTS_NOT_FOUND") )
            {
                return;
            }
            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE"))
                {
                    String[] allValues = users[1].toString().split("\\@");
                    MainActivity.loadProducts(allValues);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Company list, cached raw under vrememberData2Value5, which is the key CMD0000000035
        // fills from its fifth section. Parsing follows CMD0000000032, but the not-found word
        // checked is COMPANY_NOT_FOUND and the records go to MainActivity.loadCompanies.
        case CMD0000000014:
            SharedPreferences settings14 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor14 = settings14.edit();
            editor14.putString(MainActivity.instance.getString(R.string.vrememberData2Value5), response.message.toString());
            editor14.commit();
            // The cache write above has already happened, so a COMPANY_NOT_FOUND reply replaces
            // any earlier cached company list before this return.
            if( response.message.equalsIgnoreCase("COMPANY_NOT_FOUND") )
            {
                return;
            }
            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE"))
                {
                    String[] allValues = users[1].toString().split("\\@");
                    MainActivity.loadCompanies(allValues);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Account-detail records for AccountDetailsActivity. Unlike the cached replies above,
        // nothing is written to SharedPreferences. CMD0000000023 and CMD0000000012 are handled the
        // same way.
        case CMD0000000024:

            if( response.message.equalsIgnoreCase("ACCOUNT_DETAILS_NOT_FOUND") )
            {
                // The list is cleared before the message is shown, so the screen does not keep
                // rows from an earlier query under the empty-result text.
                AccountDetailsActivity.clearList();
                AccountDetailsActivity.showMessage("لا يوجد بيانات ");
                return;
            }

            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE") )
                {
                    String[] allValues = users[1].toString().split("\\@");
                    AccountDetailsActivity.loadDetails(allValues);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Old-orders query answered to OldOrdersParametersActivity. In both the not-found and the
        // DONE path, OrdersReportActivity is started with startActivityForResult and request code
        // 0 from OldOrdersParametersActivity.instance.
        case CMD0000000025:

            if( response.message.equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                // parseOrders is not called on this path, so OrdersReportActivity is opened
                // without any new records being passed to it. The parameters screen's own list is
                // cleared and shows an empty-result message.
                OldOrdersParametersActivity.clearList();
                OldOrdersParametersActivity.showMessage("لا يوجد طلبات ");
                Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportActivity.class);
                OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);
                return;
            }

            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE")) {
                    String[] allValues = users[1].toString().split("\\@");
                    OldOrdersParametersActivity.loadOrders(allValues);
                    OldOrdersParametersActivity.refreshList();
                    // The records are handed to OrdersReportActivity through its static
                    // parseOrders before the Intent is started, so they are already in place when
                    // that activity is created. The same allValues array also feeds the parameters
                    // screen's list just above.
                    OrdersReportActivity.parseOrders(allValues);
                    Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportActivity.class);
                    OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // SIM-orders report. Unlike CMD0000000025, the not-found path passes an empty array to
        // parseSimOrders, so OrdersReportSimsActivity opens with an explicitly empty data set.
        case CMD0000000058:

            if( response.message.equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                // new String[0] gives a zero-length record array rather than null, so
                // parseSimOrders receives a valid array with no records to show.
                OrdersReportSimsActivity.parseSimOrders(new String[0]);
                Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportSimsActivity.class);
                OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);

                return;
            }

            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE")) {
                    String[] allValues = users[1].toString().split("\\@");
                    OrdersReportSimsActivity.parseSimOrders(allValues);
                    Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportSimsActivity.class);
                    OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);

                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
                // This case also reports a failure on screen. The exception's own message is shown
                // as a Toast on OldOrdersParametersActivity.instance, in addition to being
                // printed.
                cToast = Toast.makeText(OldOrdersParametersActivity.instance, p_ex.getMessage(), Toast.LENGTH_LONG);
                cToast.show();
            }
            break;
            // Handled the same way as CMD0000000058: an empty or parsed record array goes to
            // OrdersReportSimsActivity, which is then opened from OldOrdersParametersActivity.
            case CMD0000000059:

                if( response.message.equalsIgnoreCase("ORDERS_NOT_FOUND") )
                {
                    OrdersReportSimsActivity.parseSimOrders(new String[0]);
                    Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportSimsActivity.class);
                    OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);

                    return;
                }

                try {
                    String[] users = response.message.split("\\:");
                    if( users[0].toString().equalsIgnoreCase("DONE")) {
                        String[] allValues = users[1].toString().split("\\@");
                        OrdersReportSimsActivity.parseSimOrders(allValues);
                        Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportSimsActivity.class);
                        OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);

                    }
                } catch (Exception p_ex) {
                    String ll = p_ex.getMessage();
                    System.out.println(ll);
                    cToast = Toast.makeText(OldOrdersParametersActivity.instance, p_ex.getMessage(), Toast.LENGTH_LONG);
                    cToast.show();
                }
                break;
        // Order-list reply after an order action, cached raw under vrememberData2Value1, the same
        // key as the orders section of CMD0000000035. The first colon field picks the outcome.
        // DONE loads and refreshes orders. ORDERS_NOT_FOUND clears them. The two refusal words
        // still carry an updated order list in field 1.
        case CMD0000000027:
            SharedPreferences settings27 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor27 = settings27.edit();
            editor27.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), response.message.toString());
            editor27.commit();

            String[] mSplitts27 = response.message.split("\\:");

            if( mSplitts27[0].toString().equalsIgnoreCase("DONE"))
            {
                try {
                    String[] allValues = mSplitts27[1].toString().split("\\@");
                    MainActivity.loadOrders(allValues);
                    MainActivity.refreshOrders();
                    cToast = Toast.makeText(MainActivity.instance, "تم تحديث الطلبات", Toast.LENGTH_LONG);
                    cToast.show();
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else if( mSplitts27[0].toString().equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                MainActivity.clearOrders();
                MainActivity.showMessage("لا يوجد طلبات ");
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لايوجد طلبات", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts27[0].toString().equalsIgnoreCase("ORDER_NOT_FOUND") )
            {
                // The ORDER_NOT_FOUND and CANNOT_RERUN_ORDER branches read mSplitts27[1] with no
                // try. If such a reply arrives without a second field,
                // ArrayIndexOutOfBoundsException leaves handleResponse before the Toast.
                String[] allValues = mSplitts27[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لم يتم ايجاد الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if (mSplitts27[0].toString().equalsIgnoreCase("CANNOT_RERUN_ORDER") )
            {
                String[] allValues = mSplitts27[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن اعادة الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                // Every first field not matched above lands here and gets a fixed Toast. The order
                // list is neither reloaded nor cleared.
                cToast = Toast.makeText(MainActivity.instance, "الطلب مكرر", Toast.LENGTH_LONG);
                cToast.show();
            }

            break;
        // Same handling as CMD0000000024: the not-found word clears AccountDetailsActivity and
        // shows a message, and DONE records go to loadDetails.
        case CMD0000000023:
            if( response.message.equalsIgnoreCase("ACCOUNT_DETAILS_NOT_FOUND") )
            {
                AccountDetailsActivity.clearList();
                AccountDetailsActivity.showMessage("لا يوجد بيانات ");
                return;
            }

            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE")) {
                    String[] allValues = users[1].toString().split("\\@");
                    AccountDetailsActivity.loadDetails(allValues);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Third command with handling identical to CMD0000000024, loading AccountDetailsActivity
        // from the '@' records of a DONE reply.
        case CMD0000000012:

            if( response.message.equalsIgnoreCase("ACCOUNT_DETAILS_NOT_FOUND") )
            {
                AccountDetailsActivity.clearList();
                AccountDetailsActivity.showMessage("لا يوجد بيانات ");
                return;
            }

            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE")) {
                    String[] allValues = users[1].toString().split("\\@");
                    AccountDetailsActivity.loadDetails(allValues);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Handled exactly as CMD0000000025: the parameters screen list is refreshed, and
        // OrdersReportActivity is opened for request code 0.
        case CMD0000000011:

            if( response.message.equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                OldOrdersParametersActivity.clearList();
                OldOrdersParametersActivity.showMessage("لا يوجد طلبات ");
                Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportActivity.class);
                OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);
                return;
            }

            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE")) {
                    String[] allValues = users[1].toString().split("\\@");
                    OldOrdersParametersActivity.loadOrders(allValues);
                    OldOrdersParametersActivity.refreshList();
                    OrdersReportActivity.parseOrders(allValues);
                    Intent intent = new Intent(OldOrdersParametersActivity.instance, OrdersReportActivity.class);
                    OldOrdersParametersActivity.instance.startActivityForResult(intent, 0);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // The outer try turns any uncaught failure in the startup reply into a Toast that shows
        // the exception message. The inner tries around each section's parsing catch their own
        // failures, so a bad order record does not stop the account, products, company or
        // companies sections.
        case CMD0000000035:

            try {
                // The combined startup reply is five pipe-separated sections, in order: orders,
                // account, products, company details and companies. Each section is cached under
                // its own key before any is parsed, so a reply with fewer than five sections
                // throws at the first missing index and stops caching there.
                String[] mSplitts = response.message.split("\\|");
                // Worked example: a reply with three sections "A|B|C" writes the flag and Value1
                // to Value3. It then throws when reading mSplitts[3], jumps to the outer catch and
                // shows the exception message. No section is parsed, because all parsing comes
                // after the caching.
                SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
                SharedPreferences.Editor editor1 = settings1.edit();
                editor1.putString(MainActivity.instance.getString(R.string.vrememberData2),"1");
                editor1.commit();
                editor1.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), mSplitts[0].toString());
                editor1.commit();
                editor1.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), mSplitts[1].toString());
                editor1.commit();
                editor1.putString(MainActivity.instance.getString(R.string.vrememberData2Value3), mSplitts[2].toString());
                editor1.commit();
                editor1.putString(MainActivity.instance.getString(R.string.vrememberData2Value4), mSplitts[3].toString());
                editor1.commit();
                editor1.putString(MainActivity.instance.getString(R.string.vrememberData2Value5), mSplitts[4].toString());
                editor1.commit();

                // The orders section is compared whole against ORDERS_NOT_FOUND. Otherwise it must
                // begin with DONE to be loaded. Any other first field leaves the order list
                // unchanged, with no message.
                if( mSplitts[0].toString().equalsIgnoreCase("ORDERS_NOT_FOUND") )
                {
                    MainActivity.clearOrders();
                    MainActivity.showMessage("لا يوجد طلبات ");
                    MainActivity.refreshOrders();
                }
                else {
                    String[] mSplitts0 = mSplitts[0].toString().split("\\:");
                    if( mSplitts0[0].toString().equalsIgnoreCase("DONE")) {
                        // The inner try means a missing record field fails only the orders
                        // section. Its exception is printed, and the account section below still
                        // runs.
                        try {
                            String[] allValues = mSplitts0[1].toString().split("\\@");
                            MainActivity.loadOrders(allValues);
                            MainActivity.refreshOrders();
                        } catch (Exception ex) {
                            String ll = ex.getMessage();
                            System.out.println(ll);
                        }
                    }

                }

                // The account section uses the same nine-field layout as CMD0000000031, but the
                // values go to MainActivity.showAccountDetails. The split and the ERROR branch are
                // outside the inner try.
                String[] mSplitts1 = mSplitts[1].toString().split("\\:");
                if( mSplitts1[0].toString().equalsIgnoreCase("DONE"))
                {
                    try {
                        MainActivity.showAccountDetails(mSplitts1[1].toString(), mSplitts1[2].toString(), mSplitts1[3].toString(), mSplitts1[4].toString(), mSplitts1[5].toString(), mSplitts1[6].toString(), mSplitts1[7].toString(), mSplitts1[8].toString());
                    } catch (Exception ex) {
                        String ll = ex.getMessage();
                        System.out.println(ll);
                    }
                }
                else {
                    // An ERROR account section fills the main screen's account view with a fixed
                    // error text and zeros, and repeats the text as a Toast on MainActivity.
                    if( mSplitts1[0].toString().equalsIgnoreCase("ERROR") ) {
                        String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                        MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                        cToast = Toast.makeText(MainActivity.instance, errMsg1, Toast.LENGTH_LONG);
                        cToast.show();
                    } else {
                        cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                        cToast.show();
                    }
                }

                // The products section is skipped when it equals PRODUCTS_NOT_FOUND. It is loaded
                // only when its first field is DONE, taking the '@' records between the first and
                // second colon.
                if (!mSplitts[2].toString().equalsIgnoreCase("PRODUCTS_NOT_FOUND")) {
                    String[] mSplitts2 = mSplitts[2].toString().split("\\:");
                    if( mSplitts2[0].toString().equalsIgnoreCase("DONE")) {
                        try {
                            String[] allValues = mSplitts2[1].toString().split("\\@");
                            MainActivity.loadProducts(allValues);
                        } catch (Exception ex) {
                            String ll = ex.getMessage();
                            System.out.println(ll);
                        }
                    }
                }

                // The company-info section is also skipped on the word PRODUCTS_NOT_FOUND. Any
                // other value that does not start with DONE is ignored without a message.
                if (!mSplitts[3].toString().equalsIgnoreCase("PRODUCTS_NOT_FOUND")) {
                    String[] mSplitts3 = mSplitts[3].toString().split("\\:");
                    if( mSplitts3[0].toString().equalsIgnoreCase("DONE")) {
                        try {
                            String[] allValues = mSplitts3[1].toString().split("\\@");
                            MainActivity.loadCompanyInfo(allValues);
                        } catch (Exception ex) {
                            String ll = ex.getMessage();
                            System.out.println(ll);
                        }
                    }
                }

                // The companies section is skipped on COMPANY_NOT_FOUND and otherwise loaded
                // through loadCompanies when it starts with DONE.
                if (!mSplitts[4].toString().equalsIgnoreCase("COMPANY_NOT_FOUND")) {
                    String[] mSplitts4 = mSplitts[4].toString().split("\\:");
                    if( mSplitts4[0].toString().equalsIgnoreCase("DONE")) {
                        try {
                            String[] allValues = mSplitts4[1].toString().split("\\@");
                            MainActivity.loadCompanies(allValues);
                        } catch (Exception ex) {
                            String ll = ex.getMessage();
                            System.out.println(ll);
                        }
                    }
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                cToast = Toast.makeText(MainActivity.instance, ll, Toast.LENGTH_LONG);
                cToast.show();
                System.out.println(ll);
            }
            break;
        // Single-section order reply, cached raw under vrememberData2Value1. The split happens
        // before the cache write and cannot fail. A first field that matches none of the four
        // words produces no feedback at all.
        case CMD0000000015:
            String[] users15 = response.message.split("\\:");
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), response.message);
            editor.commit();

            if( users15[0].toString().equalsIgnoreCase("DONE"))
            {
                try {
                    String[] allValues = users15[1].toString().split("\\@");
                    MainActivity.loadOrders(allValues);
                    MainActivity.refreshOrders();
                    cToast = Toast.makeText(MainActivity.instance, "تم تحديث الطلبات", Toast.LENGTH_LONG);
                    cToast.show();
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else if( users15[0].toString().equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                // In this case the ORDERS_NOT_FOUND branch shows its Toast before refreshOrders.
                // CMD0000000027 calls refreshOrders first. The screen ends up the same either way.
                MainActivity.clearOrders();
                MainActivity.showMessage("لا يوجد طلبات ");
                cToast = Toast.makeText(MainActivity.instance, "لايوجد طلبات", Toast.LENGTH_LONG);
                cToast.show();
                MainActivity.refreshOrders();
            }
            else if( users15[0].toString().equalsIgnoreCase("ORDER_NOT_FOUND") )
            {
                // Like the refusal branches of CMD0000000027, these read field 1 with no try. A
                // refusal word sent without an order list throws out of handleResponse.
                String[] allValues = users15[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لم يتم ايجاد الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( users15[0].toString().equalsIgnoreCase("CANNOT_HIDE_ORDER") )
            {
                String[] allValues = users15[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن اخفاء الطلب ", Toast.LENGTH_LONG);
                cToast.show();
            }
            break;
        // Silent refresh of the main screen. Section 0 is the account record and section 1 is the
        // order list. Section 1 is cached under vrememberData2Value1 and section 0 under
        // vrememberData2Value2, the same keys CMD0000000035 uses for orders and account.
        case CMD0000000017:
            String[] mSplitts17 = response.message.split("\\|");
            SharedPreferences settings17 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor17 = settings17.edit();
            // mSplitts17[1] is read before anything is cached or shown. A reply without a '|'
            // therefore throws here, and neither the account nor the orders are updated.
            editor17.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), mSplitts17[1].toString());
            editor17.commit();
            editor17.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), mSplitts17[0].toString());
            editor17.commit();

            // The account section is parsed exactly as in CMD0000000035: DONE with nine fields,
            // ERROR with placeholders, and anything else gives a Toast.
            String[] mSplitts17a = mSplitts17[0].toString().split("\\:");

            if( mSplitts17a[0].toString().equalsIgnoreCase("DONE")) {
                try {
                    MainActivity.showAccountDetails(mSplitts17a[1].toString(), mSplitts17a[2].toString(), mSplitts17a[3].toString(), mSplitts17a[4].toString(), mSplitts17a[5].toString(), mSplitts17a[6].toString(), mSplitts17a[7].toString(), mSplitts17a[8].toString());
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else {
                if( mSplitts17a[0].toString().equalsIgnoreCase("ERROR")) {
                    String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                    MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                    cToast = Toast.makeText(MainActivity.instance, errMsg1, Toast.LENGTH_LONG);
                    cToast.show();
                } else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }

            // The orders section is compared whole with equalsIgnoreCase. Unlike the other order
            // cases, it shows no Toast on success, which suits a silent refresh.
            if( mSplitts17[1].equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                MainActivity.clearOrders();
                MainActivity.showMessage("لا يوجد طلبات ");
                MainActivity.refreshOrders();
            }
            else {
                String[] mSplitts17b = mSplitts17[1].split("\\:");
                if( mSplitts17b[0].toString().equalsIgnoreCase("DONE")) {
                    try {
                        String[] allValues = mSplitts17b[1].toString().split("\\@");
                        MainActivity.loadOrders(allValues);
                        MainActivity.refreshOrders();
                    } catch (Exception ex) {
                        String ll = ex.getMessage();
                        System.out.println(ll);
                    }
                }
            }
            // It is the last step of the case, so the pull-to-refresh indicator stops only when
            // nothing above threw out of handleResponse.
            MainActivity.swipeRefresh.setRefreshing(false);

            break;
        // Notification list for NotificationsActivity. Not-found and non-DONE replies leave the
        // list as it is, and nothing is cached.
        case CMD0000000019:

            if( response.message.equalsIgnoreCase("NOTIFICATIONS_DETAILS_NOT_FOUND") )
            {
                return;
            }

            try {
                String[] users = response.message.split("\\:");
                if( users[0].toString().equalsIgnoreCase("DONE")) {
                    String[] allValues = users[1].toString().split("\\@");
                    NotificationsActivity.loadNotifications(allValues);
                }
            } catch (Exception p_ex) {
                String ll = p_ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Version check answered on the login screen. Only OLD_VERSION (ignoring case) reacts. It
        // shows a Toast, writes an inline message and opens ShowNotificationActivity. Every other
        // reply is ignored.
        case CMD0000000020:
            if( response.message.equalsIgnoreCase("OLD_VERSION"))
            {
                cToast = Toast.makeText(LoginActivity.instance, "هذه النسخة قديمة , يرجى التحديث", Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("هذه النسخة قديمة , يرجى التحديث");

                // The four extras are read by ShowNotificationActivity under these exact keys.
                // V_DATE is sent empty and V_UPDATE is set to "YES" for this message.
                Intent intent = new Intent(LoginActivity.instance, ShowNotificationActivity.class);
                intent.putExtra("V_TITLE", "نسخة قديمة");
                intent.putExtra("V_DETAILS", "المعذرة هذه النسخة قديمة , يجب تثبيت التحديث الجديد  ");
                intent.putExtra("V_DATE", "");
                intent.putExtra("V_UPDATE", "YES");
                LoginActivity.instance.startActivity(intent);

            }
            break;
        // The reply has three possible forms. CANNOT gives a Toast. Text containing a colon is a
        // list of offers, or NO_OFFERS. Text without a colon is shown as a balance in a dialog.
        case CMD0000000021:
            if (response.message.equalsIgnoreCase("CANNOT")) {
                cToast = Toast.makeText(AddOrderByCateActivity.currentActivity, "لا يمكن الاستعلام يرجى التأكد من الرقم و المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            } else if (response.message.contains(":")) {
                String[] valuesArray = response.message.split("\\:");
                if (valuesArray[0].toString().equalsIgnoreCase("NO_OFFERS") ){
                    new AlertDialog.Builder(AddOrderByCateActivity.currentActivity)
                            .setTitle("الباقات")
                            .setMessage(" لا يوجد باقات   ")
                            .setPositiveButton(android.R.string.yes, new OrderFormNoOffersCloseListener())
                            .show();

                } else {
                    // Worked example: the reply "A:B:C" gives msg = "A\nB\nC\n", one offer per
                    // line. String concatenation in a loop is fine at these sizes.
                    String msg = "";
                    for (int i = 0; i < valuesArray.length; i++) {
                        msg = msg + valuesArray[i].toString() + "\n";
                    }

                    new AlertDialog.Builder(AddOrderByCateActivity.currentActivity)
                            .setTitle("الباقات")
                            .setMessage("الباقات الموجودة هي :    \n" + msg)
                            .setPositiveButton(android.R.string.yes, new OrderFormOffersCloseListener())
                            .show();
                }
            } else {

                // The whole reply text is shown in parentheses as the current balance. No number
                // is parsed, so any text the server sends appears as it is.
                new AlertDialog.Builder(AddOrderByCateActivity.currentActivity)
                        .setTitle("الرصيد")
                        .setMessage("الرصيد الحالي هو :    (" + response.message + ")")
                        .setPositiveButton(android.R.string.yes, new OrderFormBalanceCloseListener())
                        .show();
            }
            break;
            // Silent combined refresh. Section 0 is the account record and section 1 is
            // notifications. Only section 0 is cached, under vrememberData2Value2. The account
            // part follows CMD0000000031, but it goes to MainActivity.
            case CMD0000000022:
                String[] nSplits22 = response.message.split("\\|");
                SharedPreferences settings22 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
                SharedPreferences.Editor editor22 = settings22.edit();
                editor22.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), nSplits22[0].toString());
                editor22.commit();

                String[] mSplits22 = nSplits22[0].toString().split("\\:");

                if( mSplits22[0].toString().equalsIgnoreCase("DONE") ) {
                    try {
                        MainActivity.showAccountDetails(mSplits22[1].toString(), mSplits22[2].toString(), mSplits22[3].toString(), mSplits22[4].toString(), mSplits22[5].toString(), mSplits22[6].toString(), mSplits22[7].toString(), mSplits22[8].toString());
                    } catch (Exception p_ex) {
                        String ll = p_ex.getMessage();
                        System.out.println(ll);
                    }
                } else if( mSplits22[0].toString().equalsIgnoreCase("ERROR") ) {
                    String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                    MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                    cToast = Toast.makeText(MainActivity.instance, errMsg1 , Toast.LENGTH_LONG);
                    cToast.show();
                } else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى" , Toast.LENGTH_LONG);
                    cToast.show();
                }

                // nSplits22[1] is read with no try. A reply without a second section throws here
                // after the account view has already been updated.
                if (!nSplits22[1].equalsIgnoreCase("NOTIFICATIONS_DETAILS_NOT_FOUND")) {
                    String[] mSplitts22 = nSplits22[1].split("\\:");

                    if( mSplitts22[0].toString().equalsIgnoreCase("DONE") ) {
                        try {
                            MainActivity.loadNotifications(mSplitts22[1].toString().split("\\@"));
                        } catch (Exception p_ex) {
                            String ll = p_ex.getMessage();
                            System.out.println(ll);
                        }
                    }
                }
            break;
        // Package balance for BaqatActivity. A reply other than CANNOT_QUERY_BALANCE is split on
        // '#' into balance, package type and expiry, in that order. showBalance is passed the
        // array with the flag 1, and the same three parts fill the dialog.
        case CMD0000000060:
            if( response.message.equalsIgnoreCase("CANNOT_QUERY_BALANCE")){
                cToast = Toast.makeText(BaqatActivity.instance, "لا يمكن الاستعلام يرجى التأكد من الرقم و المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                // Worked example: "10#X#Y" gives blnSplits = ["10","X","Y"]. A reply with fewer
                // than three '#' parts throws when the dialog message reads blnSplits[2], which is
                // after showBalance has already run.
                String[] blnSplits = response.message.toString().split("\\#");
                BaqatActivity.showBalance(blnSplits, 1);
                new AlertDialog.Builder(BaqatActivity.instance)
                        .setTitle("الرصيد")
                        .setMessage("الرصيد الحالي " + blnSplits[0] + "\n" + "نوع الباقة " + blnSplits[1] + "\n" + "تاريخ الانتهاء " + blnSplits[2])
                        .setPositiveButton(android.R.string.yes, new BaqatBalanceCloseListener())
                        .show();
            }
            break;
        // Package query. The '#' parts are passed to BaqatActivity.updatePackageInfo with the flag
        // "1". This is the only one of these three commands that shows no Toast on success.
        case CMD0000000054:
            if( response.message.equalsIgnoreCase("CANNOT_QUERY_BALANCE")){
                cToast = Toast.makeText(BaqatActivity.instance, "لا يمكن الاستعلام يرجى التأكد من الرقم و المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                BaqatActivity.updatePackageInfo(response.message.toString().split("\\#"), "1");
            }
            break;
        // Package cancel. CANNOT and CANNOT_QUERY_BALANCE each give their own Toast. Any other
        // reply counts as success, and its '#' parts go to updatePackageInfo.
        case CMD0000000055:
            if( response.message.equalsIgnoreCase("CANNOT")){
                cToast = Toast.makeText(BaqatActivity.instance, "لا يمكن  الغاء هذا الاشتراك", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( response.message.equalsIgnoreCase("CANNOT_QUERY_BALANCE")){
                cToast = Toast.makeText(BaqatActivity.instance, "لا يمكن الاستعلام يرجى التأكد من الرقم و المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                cToast = Toast.makeText(BaqatActivity.instance, "تم الغاء الاشتراك بنجاح", Toast.LENGTH_LONG);
                cToast.show();
                // The success Toast is shown before updatePackageInfo, so it appears even if that
                // call throws on malformed data.
                BaqatActivity.updatePackageInfo(response.message.toString().split("\\#"), "0");
            }
            break;
        // Package renewal. The branch layout matches CMD0000000055, only with a different refusal
        // and success text, and updatePackageInfo again gets the flag "0".
        case CMD0000000056:
            if( response.message.equalsIgnoreCase("CANNOT")){
                cToast = Toast.makeText(BaqatActivity.instance, "لا يمكن  تجديد هذا الاشتراك", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( response.message.equalsIgnoreCase("CANNOT_QUERY_BALANCE")){
                cToast = Toast.makeText(BaqatActivity.instance, "لا يمكن الاستعلام يرجى التأكد من الرقم و المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                cToast = Toast.makeText(BaqatActivity.instance, "تم تجديد الاشتراك بنجاح", Toast.LENGTH_LONG);
                cToast.show();
                BaqatActivity.updatePackageInfo(response.message.toString().split("\\#"), "0");
            }
            break;
        // Order creation. Section 0 is the orders outcome and section 1 is the account record, and
        // both are cached, under Value1 and Value2. Both sections are read before anything else,
        // so a reply without '|' throws and nothing is cached. The account section is handled
        // after the orders section whatever the outcome.
        case CMD0000000036:
            String[] mSplitts36 = response.message.split("\\|");
            SharedPreferences settings36 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor36 = settings36.edit();
            editor36.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), mSplitts36[0].toString());
            editor36.commit();
            editor36.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), mSplitts36[1].toString());
            editor36.commit();

            // An outcome word that matches none of the branches below updates nothing for orders
            // and shows no message. Processing then continues with the account section.
            String[] mSplitts36a = mSplitts36[0].split("\\:");

            if( mSplitts36a[0].toString().equalsIgnoreCase("DONE"))
            {
                try {
                    String[] allValues = mSplitts36a[1].toString().split("\\@");
                    MainActivity.loadOrders(allValues);
                    MainActivity.refreshOrders();
                    cToast = Toast.makeText(MainActivity.instance, "تم انشاء الطلب بنجاح", Toast.LENGTH_LONG);
                    cToast.show();
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else if( mSplitts36a[0].toString().equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                MainActivity.clearOrders();
                MainActivity.showMessage("لا يوجد طلبات ");
                cToast = Toast.makeText(MainActivity.instance, "لايوجد طلبات", Toast.LENGTH_LONG);
                cToast.show();
                MainActivity.refreshOrders();
            }
            else if( mSplitts36a[0].toString().equalsIgnoreCase("ORDER_NOT_FOUND") ) {
                String[] allValues = mSplitts36a[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لم يتم ايجاد الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts36a[0].toString().equalsIgnoreCase("CANNOT_CREATE_ORDER_PHONE_WRONG") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , رقم الموبايل غير صحيح");
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن انشاء الطلب , رقم الموبايل غير صحيح", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts36a[0].toString().equalsIgnoreCase("CANNOT_CREATE_ORDER") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , يرجى المحاولة مرة اخرى");
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن انشاء الطلب , يرجى المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts36a[0].toString().equalsIgnoreCase("LAST_AMOUNT_NOT_ENOUGH") ) {
                // The refusals for low balance and for an existing advance use a modal dialog
                // instead of a Toast. Each also writes the same text to the inline message.
                MainActivity.showMessage("لا يمكن انشاء الطلب , الرصيد لا يسمح بذلك");
                new AlertDialog.Builder(MainActivity.instance)
                        .setTitle("المعذرة")
                        .setMessage("لا يمكن انشاء الطلب , الرصيد لا يسمح بذلك")
                        .setPositiveButton(android.R.string.yes, new ResentOrderLowBalanceCloseListener())
                        .show();
            }
            else if( mSplitts36a[0].toString().equalsIgnoreCase("YES_SOLFAH") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , هناك سلفة على المشترك");
                new AlertDialog.Builder(MainActivity.instance)
                        .setTitle("وجود سلفة")
                        .setMessage("لا يمكن انشاء الطلب , هناك سلفة على المشترك")
                        .setPositiveButton(android.R.string.yes, new ResentOrderAdvanceCloseListener())
                        .show();
            }
            else if( mSplitts36a[0].toString().equalsIgnoreCase("CANNOT_QUERY_SOLFAH") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , لا يمكن الاستعلام عن السلفة");
                cToast = Toast.makeText(MainActivity.instance, "ا يمكن انشاء الطلب ,  لا يمكن الاستعلام عن السلفة", Toast.LENGTH_LONG);
                cToast.show();
            }

            // The account section is processed for every outcome, including refusals, so the
            // displayed balance reflects the server's state after the attempt.
            String[] mSplitts36b = mSplitts36[1].toString().split("\\:");
            if( mSplitts36b[0].toString().equalsIgnoreCase("DONE")) {
                try {
                    MainActivity.showAccountDetails(mSplitts36b[1].toString(), mSplitts36b[2].toString(), mSplitts36b[3].toString(), mSplitts36b[4].toString(), mSplitts36b[5].toString(), mSplitts36b[6].toString(), mSplitts36b[7].toString(), mSplitts36b[8].toString());
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else {
                if( mSplitts36b[0].toString().equalsIgnoreCase("ERROR") ) {
                    String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                    MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                    cToast = Toast.makeText(MainActivity.instance, errMsg1, Toast.LENGTH_LONG);
                    cToast.show();
                } else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }
            break;
        // Package order creation. The outcomes are the same as CMD0000000036, but a DONE record
        // carries three colon fields: the order list in field 1 and the order details in field 2.
        // The refusal dialogs use their own listener classes.
        case CMD0000000057:
            String[] mSplitts57 = response.message.split("\\|");
            SharedPreferences settings57 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor57 = settings57.edit();
            editor57.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), mSplitts57[0].toString());
            editor57.commit();
            editor57.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), mSplitts57[1].toString());
            editor57.commit();

            String[] mSplitts57a = mSplitts57[0].split("\\:");

            if( mSplitts57a[0].toString().equalsIgnoreCase("DONE"))
            {
                try {
                    // Worked example: "DONE:o1@o2:d1" loads orders ["o1","o2"], refreshes, then
                    // loads details ["d1"]. Without field 2, loadOrderDetails throws after the
                    // order list was already refreshed, and the catch shows the exception message
                    // as a Toast.
                    MainActivity.loadOrders(mSplitts57a[1].toString().split("\\@"));
                    MainActivity.refreshOrders();
                    MainActivity.loadOrderDetails(mSplitts57a[2].toString().split("\\@"));
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                    cToast = Toast.makeText(MainActivity.instance, ex.getMessage(), Toast.LENGTH_LONG);
                    cToast.show();
                }
            }
            else if( mSplitts57a[0].toString().equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                MainActivity.clearOrders();
                MainActivity.showMessage("لا يوجد طلبات ");
                cToast = Toast.makeText(MainActivity.instance, "لايوجد طلبات", Toast.LENGTH_LONG);
                cToast.show();
                MainActivity.refreshOrders();
            }
            else if( mSplitts57a[0].toString().equalsIgnoreCase("ORDER_NOT_FOUND") ) {
                String[] allValues = mSplitts57a[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لم يتم ايجاد الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts57a[0].toString().equalsIgnoreCase("CANNOT_CREATE_ORDER_PHONE_WRONG") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , رقم الموبايل غير صحيح");
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن انشاء الطلب , رقم الموبايل غير صحيح", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts57a[0].toString().equalsIgnoreCase("CANNOT_CREATE_ORDER") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , يرجى المحاولة مرة اخرى");
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن انشاء الطلب , يرجى المحاولة مرة اخرى", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts57a[0].toString().equalsIgnoreCase("LAST_AMOUNT_NOT_ENOUGH") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , الرصيد لا يسمح بذلك");
                new AlertDialog.Builder(MainActivity.instance)
                        .setTitle("المعذرة")
                        .setMessage("لا يمكن انشاء الطلب , الرصيد لا يسمح بذلك")
                        .setPositiveButton(android.R.string.yes, new BaqahOrderLowBalanceCloseListener())
                        .show();
            }
            else if( mSplitts57a[0].toString().equalsIgnoreCase("YES_SOLFAH") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , هناك سلفة على المشترك");
                new AlertDialog.Builder(MainActivity.instance)
                        .setTitle("وجود سلفة")
                        .setMessage("لا يمكن انشاء الطلب , هناك سلفة على المشترك")
                        .setPositiveButton(android.R.string.yes, new BaqahOrderAdvanceCloseListener())
                        .show();
            }
            else if( mSplitts57a[0].toString().equalsIgnoreCase("CANNOT_QUERY_SOLFAH") ) {
                MainActivity.showMessage("لا يمكن انشاء الطلب , لا يمكن الاستعلام عن السلفة");
                cToast = Toast.makeText(MainActivity.instance, "ا يمكن انشاء الطلب ,  لا يمكن الاستعلام عن السلفة", Toast.LENGTH_LONG);
                cToast.show();
            }

            String[] mSplitts57b = mSplitts57[1].toString().split("\\:");
            if( mSplitts57b[0].toString().equalsIgnoreCase("DONE")) {
                try {
                    MainActivity.showAccountDetails(mSplitts57b[1].toString(), mSplitts57b[2].toString(), mSplitts57b[3].toString(), mSplitts57b[4].toString(), mSplitts57b[5].toString(), mSplitts57b[6].toString(), mSplitts57b[7].toString(), mSplitts57b[8].toString());
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else {
                if( mSplitts57b[0].toString().equalsIgnoreCase("ERROR") ) {
                    String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                    MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                    cToast = Toast.makeText(MainActivity.instance, errMsg1, Toast.LENGTH_LONG);
                    cToast.show();
                } else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }
            break;
        // Order deletion. Both sections are cached as in CMD0000000036. CANNOT_DELETE_ORDER still
        // carries the refreshed order list in field 1, which is reloaded before the refusal Toast.
        case CMD0000000037:
            String[] mSplitts37 = response.message.split("\\|");
            SharedPreferences settings37 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor37 = settings37.edit();
            editor37.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), mSplitts37[0].toString());
            editor37.commit();
            editor37.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), mSplitts37[1].toString());
            editor37.commit();

            String[] mSplitts37a = mSplitts37[0].split("\\:");
            if( mSplitts37a[0].toString().equalsIgnoreCase("DONE") )
            {
                try {
                    String[] allValues = mSplitts37a[1].toString().split("\\@");
                    MainActivity.loadOrders(allValues);
                    MainActivity.refreshOrders();
                    cToast = Toast.makeText(MainActivity.instance, "تم تحديث الطلبات", Toast.LENGTH_LONG);
                    cToast.show();
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else if( mSplitts37a[0].toString().equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                MainActivity.clearOrders();
                MainActivity.showMessage("لا يوجد طلبات ");
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لايوجد طلبات", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts37a[0].toString().equalsIgnoreCase("ORDER_NOT_FOUND")) {
                String[] allValues = mSplitts37a[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لم يتم ايجاد الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts37a[0].toString().equalsIgnoreCase("CANNOT_DELETE_ORDER")) {
                // As in the other refusal branches, field 1 is read outside a try, so a refusal
                // without an order list throws out of handleResponse before the Toast.
                String[] allValues = mSplitts37a[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن حذف الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }

            String[] mSplitts37b = mSplitts37[1].toString().split("\\:");
            if( mSplitts37b[0].toString().equalsIgnoreCase("DONE")) {
                try {
                    MainActivity.showAccountDetails(mSplitts37b[1].toString(), mSplitts37b[2].toString(), mSplitts37b[3].toString(), mSplitts37b[4].toString(), mSplitts37b[5].toString(), mSplitts37b[6].toString(), mSplitts37b[7].toString(), mSplitts37b[8].toString());
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else {
                if( mSplitts37b[0].toString().equalsIgnoreCase("ERROR") ) {
                    String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                    MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                    cToast = Toast.makeText(MainActivity.instance, errMsg1, Toast.LENGTH_LONG);
                    cToast.show();
                } else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }
            break;
        // Order hiding, handled the same way as CMD0000000015. The raw reply is cached under
        // Value1, and the four outcome words reload, clear or refuse.
        case CMD0000000007:
            String[] mSplitts7 = response.message.split("\\:");

            SharedPreferences settings7 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor7 = settings7.edit();
            editor7.putString(MainActivity.instance.getString(R.string.vrememberData2Value1), response.message);
            editor7.commit();

            if( mSplitts7[0].toString().equalsIgnoreCase("DONE"))
            {
                try {
                    String[] allValues = mSplitts7[1].toString().split("\\@");
                    MainActivity.loadOrders(allValues);
                    MainActivity.refreshOrders();
                    cToast = Toast.makeText(MainActivity.instance, "تم تحديث الطلبات", Toast.LENGTH_LONG);
                    cToast.show();
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else if( mSplitts7[0].toString().equalsIgnoreCase("ORDERS_NOT_FOUND") )
            {
                MainActivity.clearOrders();
                MainActivity.showMessage("لا يوجد طلبات ");
                cToast = Toast.makeText(MainActivity.instance, "لايوجد طلبات", Toast.LENGTH_LONG);
                cToast.show();
                MainActivity.refreshOrders();
            }
            else if( mSplitts7[0].toString().equalsIgnoreCase("ORDER_NOT_FOUND") )
            {
                String[] allValues = mSplitts7[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لم يتم ايجاد الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            else if( mSplitts7[0].toString().equalsIgnoreCase("CANNOT_HIDE_ORDER") )
            {
                String[] allValues = mSplitts7[1].toString().split("\\@");
                MainActivity.loadOrders(allValues);
                MainActivity.refreshOrders();
                cToast = Toast.makeText(MainActivity.instance, "لا يمكن اخفاء الطلب المحدد", Toast.LENGTH_LONG);
                cToast.show();
            }
            break;
        // The whole reply is split on '@' rather than ':'. Only a first part equal to DUPLICATE
        // (ignoring case) opens the confirmation. Any other reply to this command is ignored.
        case CMD0000000038:
            String[] mSplitts38 = response.message.split("\\@");

            if( mSplitts38[0].toString().equalsIgnoreCase("DUPLICATE") )
            {
                // The full split array, including the DUPLICATE marker at index 0, goes to
                // ResendDuplicateOrderConfirmListener, so the remaining parts reach it unchanged.
                // The negative button is handled by FetchOrdersDialogListener.
                new AlertDialog.Builder(MainActivity.instance)
                        .setTitle("طلب مكرر")
                        .setMessage("هذا الطلب مكرر  هل انت متأكد انك تريد ارساله ؟")
                        .setPositiveButton(android.R.string.yes, new ResendDuplicateOrderConfirmListener(mSplitts38))
                        .setNegativeButton(android.R.string.no, new FetchOrdersDialogListener())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
            break;
        // Advance ("solfah") check on the order form. This case uses case-sensitive equals, so a
        // reply such as "no_solfah" falls to the final generic dialog.
        case CMD0000000042:

            // The dialogs are built on AddOrderByCateActivity.currentActivity, the same activity
            // dispatchRequest passes for this command.
            if( response.message.equals("LAST_AMOUNT_NOT_ENOUGH") ) {
                Activity currentActivity = AddOrderByCateActivity.currentActivity;
                new AlertDialog.Builder(currentActivity)
                        .setTitle("السلفة")
                        .setMessage(" لا يمكن الاستعلام عن السلفة, الرصيد لا يسمح بذلك   ")
                        .setPositiveButton(android.R.string.yes, new OrderFormAdvanceLowBalanceCloseListener())
                        .show();
            }
            else if( response.message.equals("CANNOT_QUERY_SOLFAH") ) {
                Activity currentActivity = AddOrderByCateActivity.currentActivity;
                new AlertDialog.Builder(currentActivity)
                        .setTitle("السلفة")
                        .setMessage(" لا يمكن الاستعلام عن السلفة ")
                        .setPositiveButton(android.R.string.yes, new OrderFormAdvanceQueryFailedCloseListener())
                        .show();

            } else if( response.message.equals("NO_SOLFAH") ) {
                Activity currentActivity = AddOrderByCateActivity.currentActivity;
                new AlertDialog.Builder(currentActivity)
                        .setTitle("السلفة")
                        .setMessage(" المشترك ليس لديه سلفة  ")
                        .setPositiveButton(android.R.string.yes, new OrderFormNoAdvanceCloseListener())
                        .show();
                // The spinner selection is set right after show(), which does not block. NO_SOLFAH
                // selects index 0 and YES_SOLFAH selects index 1, while the dialog is still open.
                AddOrderByCateActivity.giveMeSpinner.setSelection(0);

            } else if( response.message.equals("YES_SOLFAH") ) {
                Activity currentActivity = AddOrderByCateActivity.currentActivity;
                new AlertDialog.Builder(currentActivity)
                        .setTitle("السلفة")
                        .setMessage(" المشترك لديه سلفة  ")
                        .setPositiveButton(android.R.string.yes, new OrderFormHasAdvanceCloseListener())
                        .show();
                AddOrderByCateActivity.giveMeSpinner.setSelection(1);

            } else {
                Activity currentActivity = AddOrderByCateActivity.currentActivity;
                new AlertDialog.Builder(currentActivity)
                        .setTitle("السلفة")
                        .setMessage(" لا يمكن الاستعلام عن السلفة ")
                        .setPositiveButton(android.R.string.yes, new OrderFormAdvanceOtherReplyCloseListener())
                        .show();

            }

            break;
        // Payment or transfer reply with two sections. Section 0 is the account record, cached
        // under Value2 and shown as in CMD0000000031. Section 1 is the operation status, and it
        // must exist, because it is read without a try.
        case CMD0000000051:
            String[] mSplitts51 = response.message.split("\\|");
            String[] mSplitts51a = mSplitts51[0].toString().split("\\:");

            SharedPreferences settings51 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor51 = settings51.edit();
            editor51.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), mSplitts51[0].toString());
            editor51.commit();

            if( mSplitts51a[0].toString().equalsIgnoreCase("DONE")) {
                try {
                    MainActivity.showAccountDetails(mSplitts51a[1].toString(), mSplitts51a[2].toString(), mSplitts51a[3].toString(), mSplitts51a[4].toString(), mSplitts51a[5].toString(), mSplitts51a[6].toString(), mSplitts51a[7].toString(), mSplitts51a[8].toString());
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else {
                if( mSplitts51a[0].toString().equalsIgnoreCase("ERROR") ) {
                    String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                    MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                    cToast = Toast.makeText(MainActivity.instance, errMsg1, Toast.LENGTH_LONG);
                    cToast.show();
                } else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }

            // The nested checks mean only DONE in section 1 produces a success Toast.
            // LAST_AMOUNT_NOT_ENOUGH and every other value show nothing here.
            if( !mSplitts51[1].equalsIgnoreCase("LAST_AMOUNT_NOT_ENOUGH")) {
                if (mSplitts51[1].equalsIgnoreCase("DONE")) {
                    cToast = Toast.makeText(MainActivity.instance, "تمت العملية بنجاح", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }
            break;
        // Customer lookup for TransferAmountActivity. Only section 0 is read. A DONE record needs
        // at least three colon fields, because fields 1 and 2 go to showCustomerResult with no
        // try.
        case CMD0000000050:

            String[] mSplitts50 = response.message.split("\\|");
            if( mSplitts50[0].equalsIgnoreCase("CUSTOMERS_NOT_FOUND")) {
                cToast = Toast.makeText(TransferAmountActivity.activeInstance, "لم يتم العثور على العميل الطلوب", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                String[] mSplitts50c = mSplitts50[0].split("\\:");
                if( mSplitts50c[0].toString().equalsIgnoreCase("DONE")) {
                    // Worked example: "DONE:1:N|..." calls showCustomerResult("1","N"). A first
                    // field other than DONE shows nothing.
                    TransferAmountActivity.showCustomerResult(mSplitts50c[1].toString(), mSplitts50c[2].toString());
                }
            }
            break;
        // Silent ads request answered to LoginActivity. Only section 0 is used. ADS_NOT_FOUND and
        // non-DONE values are ignored, and records between the first and second colon go to
        // loadAds.
        case CMD0000000065:
            String[] mSplitts65 = response.message.split("\\|");

            if( !mSplitts65[0].equalsIgnoreCase("ADS_NOT_FOUND")){
                String[] mSplitts65c = mSplitts65[0].split("\\:");

                if (mSplitts65c[0].toString().equalsIgnoreCase("DONE"))
                    LoginActivity.loadAds(mSplitts65c[1].split("\\@"));
            }
            break;
        // Cash document creation, matched case-sensitively. On DONE a success Toast is shown on
        // MainActivity, AddCashDocActivity is closed with RESULT_OK, and a follow-up command is
        // sent.
        case CMD0000000080:
            if( response.message.equals("DONE")) {
                Toast.makeText(MainActivity.instance, "تم انشاء السند بنجاح", Toast.LENGTH_LONG).show();
                // setResult must come before finish for the result to reach the activity that
                // started AddCashDocActivity. Both calls use its static activeInstance.
                AddCashDocActivity.activeInstance.setResult(Activity.RESULT_OK, new Intent());
                AddCashDocActivity.activeInstance.finish();
                try {
                    // The follow-up is sent by writing command and commandValue on the shared
                    // commandClient and passing the same values to sendCommandPublic with
                    // MainActivity.actionButton. A reply to CMD0000000081 is handled by that case
                    // below and loads MyCustomersActivity. Failures are printed to standard error.
                    AppContext.commandClient.command = "CMD0000000081";
                    AppContext.commandClient.commandValue = "get Orders ";
                    AppContext.commandClient.sendCommandPublic(MainActivity.actionButton, AppContext.commandClient.command, AppContext.commandClient.commandValue);
                } catch (Exception e) {
                    System.err.println(e);
                }
            }
            else if( response.message.equals("LAST_AMOUNT_NOT_ENOUGH")) {
                cToast = Toast.makeText(MainActivity.instance, "لم يتم انشاء السند , رصيدك غير كافي ", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                cToast = Toast.makeText(MainActivity.instance, "لم يتم انشاء السند  ", Toast.LENGTH_LONG);
                cToast.show();
            }
            break;
        // Reply to adding a new customer, shown as dialogs on
        // SignUpNewCustomerActivity.activeInstance. DONE and four refusal words are matched
        // case-sensitively. Each outcome has its own listener class, and any other reply gets the
        // generic failure dialog.
        case CMD0000000082:

            if( response.message.equals("DONE")) {
                new AlertDialog.Builder(SignUpNewCustomerActivity.activeInstance)
                        .setTitle("تم بنجاح")
                        .setMessage("لقد تم تسجيل العميل الجديد بنجاح ")
                        .setPositiveButton(android.R.string.yes, new FinishSignUpClickListener())
                        .show();

            }
            else {
                if( response.message.equals("CANNOT_SAME_MOBILE")) {
                    new AlertDialog.Builder(SignUpNewCustomerActivity.activeInstance)
                            .setTitle("المعذرة")
                            .setMessage("رقم الموبايل او اسم العميل الذي ادخلته موجود بالفعل يرجى التأكد ")
                            .setPositiveButton(android.R.string.yes, new NewCustomerSameMobileCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_DEVICE")) {
                    new AlertDialog.Builder(SignUpNewCustomerActivity.activeInstance)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل لأكثر من عميل بنفس جهاز الموبايل")
                            .setPositiveButton(android.R.string.yes, new NewCustomerSameDeviceCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_TYPE_CUSTOMER")) {
                    new AlertDialog.Builder(SignUpNewCustomerActivity.activeInstance)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن تسجيل عميل من هذا النوع")
                            .setPositiveButton(android.R.string.yes, new NewCustomerTypeRefusedCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_USER")) {
                    new AlertDialog.Builder(SignUpNewCustomerActivity.activeInstance)
                            .setTitle("المعذرة")
                            .setMessage("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر")
                            .setPositiveButton(android.R.string.yes, new NewCustomerSameUserCloseListener())
                            .show();
                }
                else {
                    new AlertDialog.Builder(SignUpNewCustomerActivity.activeInstance)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل يرجى اعادة المحاولة او التواصل مع الادارة")
                            .setPositiveButton(android.R.string.yes, new NewCustomerFailedCloseListener())
                            .show();
                }
            }
            break;
        // Branch list needed before self sign-up. BRANCHES_NOT_FOUND in section 0 shows a Toast
        // and an inline message on the login screen. A first field other than DONE shows nothing.
        case CMD0000000043:
            String[] mSplitts43 = response.message.split("\\|");

            if( mSplitts43[0].equalsIgnoreCase("BRANCHES_NOT_FOUND")){
                cToast = Toast.makeText(LoginActivity.instance, "لا يمكن التسجيل الان حاول لاحقاً" , Toast.LENGTH_LONG);
                cToast.show();
                LoginActivity.showMessage("لا يمكن التسجيل الان حاول لاحقاً");
            }
            else {
                String[] mSplitts43c = mSplitts43[0].split("\\:");

                if (mSplitts43c[0].toString().equalsIgnoreCase("DONE")) {
                    LoginActivity.showMessage("");
                    // The branches are loaded into LoginActivity before SignUpActivity is started,
                    // so they are already in place when the sign-up screen is created. The start
                    // is wrapped in its own try, and a failure is only printed.
                    LoginActivity.loadBranches(mSplitts43c[1].split("\\@"));

                    try {
                        Intent intent = new Intent(LoginActivity.instance, SignUpActivity.class);
                        LoginActivity.instance.startActivity(intent);
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
            break;

        // Self sign-up reply, shown as dialogs on SignUpActivity.instance. It has the same
        // structure as CMD0000000082, minus the CANNOT_TYPE_CUSTOMER branch, which here falls to
        // the generic failure dialog.
        case CMD0000000044:

            if( response.message.equals("DONE")) {
                new AlertDialog.Builder(SignUpActivity.instance)
                        .setTitle("تم بنجاح")
                        .setMessage("لقد تم التسجيل بنجاح يرجى التواصل مع الادارة لاكمال اجراءات الدخول")
                        .setPositiveButton(android.R.string.yes, new FinishSelfSignUpClickListener())
                        .show();

            }
            else {
                if( response.message.equals("CANNOT_SAME_MOBILE")) {
                    new AlertDialog.Builder(SignUpActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("رقم الموبايل الذي ادخلته موجود بالفعل يرجى ادخال رقم آخر")
                            .setPositiveButton(android.R.string.yes, new SelfSignUpSameMobileCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_DEVICE")) {
                    new AlertDialog.Builder(SignUpActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل لأكثر من عميل بنفس جهاز الموبايل")
                            .setPositiveButton(android.R.string.yes, new SelfSignUpSameDeviceCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_USER")) {
                    new AlertDialog.Builder(SignUpActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر")
                            .setPositiveButton(android.R.string.yes, new SelfSignUpSameUserCloseListener())
                            .show();
                }
                else {
                    new AlertDialog.Builder(SignUpActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل يرجى اعادة المحاولة او التواصل مع الادارة")
                            .setPositiveButton(android.R.string.yes, new SelfSignUpFailedCloseListener())
                            .show();
                }
            }

            break;
        // Advance check on the package screen, matched case-sensitively. Only NO_SOLFAH and
        // YES_SOLFAH also hide loadingView and show contentView. The refusal and unknown replies
        // show only a dialog, and the loading view stays visible.
        case CMD0000000053:

            if( response.message.equals("LAST_AMOUNT_NOT_ENOUGH") ) {
                new AlertDialog.Builder(BaqatActivity.instance)
                        .setTitle("السلفة")
                        .setMessage(" لا يمكن الاستعلام عن السلفة, الرصيد لا يسمح بذلك   ")
                        .setPositiveButton(android.R.string.yes, new BaqatAdvanceLowBalanceCloseListener())
                        .show();
            }
            else if( response.message.equals("CANNOT_QUERY_SOLFAH") ) {
                new AlertDialog.Builder(BaqatActivity.instance)
                        .setTitle("السلفة")
                        .setMessage(" لا يمكن الاستعلام عن السلفة ")
                        .setPositiveButton(android.R.string.yes, new BaqatAdvanceQueryFailedCloseListener())
                        .show();
            } else if( response.message.equals("NO_SOLFAH") ) {
                new AlertDialog.Builder(BaqatActivity.instance)
                        .setTitle("السلفة")
                        .setMessage(" المشترك غير متسلف  ")
                        .setPositiveButton(android.R.string.yes, new BaqatNoAdvanceCloseListener())
                        .show();
                // NO_SOLFAH selects spinner index 2 here, while CMD0000000042 uses index 0 for the
                // same word. The index used depends on the spinner this case sets.
                BaqatActivity.advanceSpinner.setSelection(2);
                BaqatActivity.loadingView.setVisibility(View.GONE);
                BaqatActivity.contentView.setVisibility(View.VISIBLE);

            } else if( response.message.equals("YES_SOLFAH") ) {
                new AlertDialog.Builder(BaqatActivity.instance)
                        .setTitle("السلفة")
                        .setMessage(" هذا المشترك عليه سلفة  ")
                        .setPositiveButton(android.R.string.yes, new BaqatHasAdvanceCloseListener())
                        .show();
                BaqatActivity.advanceSpinner.setSelection(1);
                BaqatActivity.loadingView.setVisibility(View.GONE);
                BaqatActivity.contentView.setVisibility(View.VISIBLE);

            } else {
                // Every reply not matched above, including a different letter case of a known
                // word, ends here.
                new AlertDialog.Builder(BaqatActivity.instance)
                        .setTitle("السلفة")
                        .setMessage(" لا يمكن الاستعلام عن السلفة ")
                        .setPositiveButton(android.R.string.yes, new BaqatAdvanceOtherReplyCloseListener())
                        .show();

            }
            break;
        // Dealer lookup for TransferAmountDealerActivity. The parsing matches CMD0000000050, and
        // fields 1 and 2 of a DONE record go to showDealerResult.
        case CMD0000000075:
            String[] mSplitts75 = response.message.split("\\|");
            if( mSplitts75[0].equalsIgnoreCase("CUSTOMERS_NOT_FOUND")) {
                cToast = Toast.makeText(TransferAmountDealerActivity.activeInstance, "لم يتم العثور على التاجر الطلوب", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                String[] mSplitts75c = mSplitts75[0].split("\\:");
                if( mSplitts75c[0].toString().equalsIgnoreCase("DONE")) {
                    TransferAmountDealerActivity.showDealerResult(mSplitts75c[1].toString(), mSplitts75c[2].toString());
                }
            }
            break;
        // Dealer payment reply. Section 0 is the account record, cached under Value2 and shown on
        // MainActivity. Section 1 is the payment status and must exist, because it is read without
        // a try.
        case CMD0000000076:
            String[] mSplitts76 = response.message.split("\\|");
            String[] mSplitts76a = mSplitts76[0].toString().split("\\:");

            SharedPreferences settings76 = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance.getApplicationContext());
            SharedPreferences.Editor editor76 = settings76.edit();
            editor76.putString(MainActivity.instance.getString(R.string.vrememberData2Value2), mSplitts76[0].toString());
            editor76.commit();

            if( mSplitts76a[0].toString().equalsIgnoreCase("DONE")) {
                try {
                    MainActivity.showAccountDetails(mSplitts76a[1].toString(), mSplitts76a[2].toString(), mSplitts76a[3].toString(), mSplitts76a[4].toString(), mSplitts76a[5].toString(), mSplitts76a[6].toString(), mSplitts76a[7].toString(), mSplitts76a[8].toString());
                } catch (Exception ex) {
                    String ll = ex.getMessage();
                    System.out.println(ll);
                }
            }
            else {
                if( mSplitts76a[0].toString().equalsIgnoreCase("ERROR") ) {
                    String errMsg1 = "يبدوا انه لا يوجد حساب لهذا المستخدم";
                    MainActivity.showAccountDetails(errMsg1, "0", "0", "0", "0", "0", "0", "0");
                    cToast = Toast.makeText(MainActivity.instance, errMsg1, Toast.LENGTH_LONG);
                    cToast.show();
                } else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تحدبث الرصيد الحالي , حاول مرة اخرى", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }
            // In the second section, LAST_AMOUNT_NOT_ENOUGH, DONE and anything else each get their
            // own Toast.
            if( mSplitts76[1].equalsIgnoreCase("LAST_AMOUNT_NOT_ENOUGH")) {
                cToast = Toast.makeText(MainActivity.instance, "المعذرة رصيدك غير كافي", Toast.LENGTH_LONG);
                cToast.show();
            }
            else {
                if (mSplitts76[1].equalsIgnoreCase("DONE")) {
                    cToast = Toast.makeText(MainActivity.instance, "تمت العملية بنجاح", Toast.LENGTH_LONG);
                    cToast.show();
                }
                else {
                    cToast = Toast.makeText(MainActivity.instance, "لا يمكن تسديد هذا التاجر", Toast.LENGTH_LONG);
                    cToast.show();
                }
            }
            break;
        // My-customers list. This reply has no DONE prefix, and the whole message is split on '@'.
        // For example, "a@b" gives two records, which are loaded and then refreshed on
        // MyCustomersActivity.activity.
        case CMD0000000081:

            if( response.message.equalsIgnoreCase("CUSTOMERS_NOT_FOUND") ) {
                cToast = Toast.makeText(MyCustomersActivity.activity, "لايوجد نتائج", Toast.LENGTH_LONG);
                cToast.show();
                return;
            }

            try {
                // Because there is no colon parsing, a record may contain ':' freely. Only
                // CUSTOMERS_NOT_FOUND (ignoring case) is treated as empty, and it returns before
                // this point.
                String[] allValues = response.message.toString().split("\\@");
                MyCustomersActivity.loadCustomers(allValues);
                MyCustomersActivity.refreshList();
            } catch (Exception ex) {
                String ll = ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Reply to editing a customer, shown as dialogs on
        // MyCustomerDetailsActivity.currentActivity. DONE uses FinishActivityDialogListener, each
        // of the four refusals has its own listener, and any other reply gets the generic failure
        // dialog.
        case CMD0000000083:

            if( response.message.equals("DONE")) {
                new AlertDialog.Builder(MyCustomerDetailsActivity.currentActivity)
                        .setTitle("تم بنجاح")
                        .setMessage("لقد تم تعديل بيانات العميل بنجاح ")
                        .setPositiveButton(android.R.string.yes, new FinishActivityDialogListener())
                        .show();

            }
            else {
                if( response.message.equals("CANNOT_SAME_MOBILE")) {
                    new AlertDialog.Builder(MyCustomerDetailsActivity.currentActivity)
                            .setTitle("المعذرة")
                            .setMessage("رقم الموبايل او اسم العميل الذي ادخلته موجود بالفعل يرجى التأكد ")
                            .setPositiveButton(android.R.string.yes, new CustomerEditSameMobileCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_DEVICE")) {
                    new AlertDialog.Builder(MyCustomerDetailsActivity.currentActivity)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل لأكثر من عميل بنفس جهاز الموبايل")
                            .setPositiveButton(android.R.string.yes, new CustomerEditSameDeviceCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_TYPE_CUSTOMER")) {
                    new AlertDialog.Builder(MyCustomerDetailsActivity.currentActivity)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن تسجيل عميل من هذا النوع")
                            .setPositiveButton(android.R.string.yes, new CustomerEditTypeRefusedCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_USER")) {
                    new AlertDialog.Builder(MyCustomerDetailsActivity.currentActivity)
                            .setTitle("المعذرة")
                            .setMessage("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر")
                            .setPositiveButton(android.R.string.yes, new CustomerEditSameUserCloseListener())
                            .show();
                }
                else {
                    new AlertDialog.Builder(MyCustomerDetailsActivity.currentActivity)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل يرجى اعادة المحاولة او التواصل مع الادارة")
                            .setPositiveButton(android.R.string.yes, new CustomerEditFailedCloseListener())
                            .show();
                }
            }
            break;
        // Customer login records. CUSTOMERS_NOT_FOUND shows a Toast and stops. Otherwise the whole
        // message is split on '@' with no prefix, as in CMD0000000081.
        case CMD0000000084:

            if( response.message.equalsIgnoreCase("CUSTOMERS_NOT_FOUND") ) {
                cToast = Toast.makeText(MyCustomersActivity.activity, "لايوجد بيانات", Toast.LENGTH_LONG);
                cToast.show();
                return;
            }

            try {
                String[] allValues = response.message.toString().split("\\@");
                // The records are given to CustomerLoginActivity through its static parseRecords
                // before the Intent starts, so they are already in place when the activity is
                // created. It is started for result with request code 0 from
                // MyCustomersActivity.activity.
                CustomerLoginActivity.parseRecords(allValues);
                Intent intent = new Intent(MyCustomersActivity.activity, CustomerLoginActivity.class);
                MyCustomersActivity.activity.startActivityForResult(intent, 0);
            } catch (Exception ex) {
                String ll = ex.getMessage();
                System.out.println(ll);
            }
            break;
        // Reply to a customer-login action on CustomerLoginActivity.activityRef. CMD0000000085,
        // CMD0000000086 and CMD0000000087 all use the same DONE dialog and listener. They differ
        // only in the listener classes chosen for their refusal dialogs.
        case CMD0000000085:

            if( response.message.equals("DONE")) {
                new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                        .setTitle("تم بنجاح")
                        .setMessage("لقد تم تعديل بيانات العميل بنجاح ")
                        .setPositiveButton(android.R.string.yes, new CustomerLoginFinishListener())
                        .show();

            }
            else {
                if( response.message.equals("CANNOT_SAME_MOBILE")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("رقم الموبايل او اسم العميل الذي ادخلته موجود بالفعل يرجى التأكد ")
                            .setPositiveButton(android.R.string.yes, new CustomerLoginFinishClickListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_DEVICE")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل لأكثر من عميل بنفس جهاز الموبايل")
                            .setPositiveButton(android.R.string.yes, new ActivateUserSameDeviceCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_TYPE_CUSTOMER")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن تسجيل عميل من هذا النوع")
                            .setPositiveButton(android.R.string.yes, new CustomerLoginDismissListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_USER")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر")
                            .setPositiveButton(android.R.string.yes, new ActivateUserSameUserCloseListener())
                            .show();
                }
                else {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل يرجى اعادة المحاولة او التواصل مع الادارة")
                            .setPositiveButton(android.R.string.yes, new ActivateUserFailedCloseListener())
                            .show();
                }
            }
            break;
        // Second customer-login action. The outcome words are matched case-sensitively, as in
        // CMD0000000085, and any unlisted reply gets the generic failure dialog.
        case CMD0000000086:

            if( response.message.equals("DONE")) {
                new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                        .setTitle("تم بنجاح")
                        .setMessage("لقد تم تعديل بيانات العميل بنجاح ")
                        .setPositiveButton(android.R.string.yes, new CustomerLoginFinishListener())
                        .show();

            }
            else {
                if( response.message.equals("CANNOT_SAME_MOBILE")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("رقم الموبايل او اسم العميل الذي ادخلته موجود بالفعل يرجى التأكد ")
                            .setPositiveButton(android.R.string.yes, new CustomerLoginFinishListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_DEVICE")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل لأكثر من عميل بنفس جهاز الموبايل")
                            .setPositiveButton(android.R.string.yes, new SuspendUserSameDeviceCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_TYPE_CUSTOMER")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن تسجيل عميل من هذا النوع")
                            .setPositiveButton(android.R.string.yes, new SuspendUserTypeRefusedCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_USER")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر")
                            .setPositiveButton(android.R.string.yes, new SuspendUserSameUserCloseListener())
                            .show();
                }
                else {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل يرجى اعادة المحاولة او التواصل مع الادارة")
                            .setPositiveButton(android.R.string.yes, new SuspendUserFailedCloseListener())
                            .show();
                }
            }
            break;
        // Third customer-login action. The structure is the same as CMD0000000085, with a separate
        // set of refusal listener classes.
        case CMD0000000087:

            if( response.message.equals("DONE")) {
                new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                        .setTitle("تم بنجاح")
                        .setMessage("لقد تم تعديل بيانات العميل بنجاح ")
                        .setPositiveButton(android.R.string.yes, new CustomerLoginFinishListener())
                        .show();

            }
            else {
                if( response.message.equals("CANNOT_SAME_MOBILE")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("رقم الموبايل او اسم العميل الذي ادخلته موجود بالفعل يرجى التأكد ")
                            .setPositiveButton(android.R.string.yes, new ResetUserPasswordSameMobileCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_DEVICE")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل لأكثر من عميل بنفس جهاز الموبايل")
                            .setPositiveButton(android.R.string.yes, new ResetUserPasswordSameDeviceCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_TYPE_CUSTOMER")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن تسجيل عميل من هذا النوع")
                            .setPositiveButton(android.R.string.yes, new ResetUserPasswordTypeRefusedCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_USER")) {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر")
                            .setPositiveButton(android.R.string.yes, new ResetUserPasswordSameUserCloseListener())
                            .show();
                }
                else {
                    new AlertDialog.Builder(CustomerLoginActivity.activityRef)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل يرجى اعادة المحاولة او التواصل مع الادارة")
                            .setPositiveButton(android.R.string.yes, new ResetUserPasswordFailedCloseListener())
                            .show();
                }
            }
            break;
        // Reply to the device authorisation request, which both dispatch methods route to
        // LoginActivity.instance. DONE confirms that the request was sent, three refusal words
        // have their own dialogs, and everything else gets the generic failure dialog.
        case CMD0000000090:
            if( response.message.equals("DONE")) {
                new AlertDialog.Builder(LoginActivity.instance)
                        .setTitle("تم بنجاح")
                        .setMessage("لقد تم ارسل طلب تصريح الجهاز بنجاح يرجى التواصل مع الادارة لاكمال التصريح")
                        .setPositiveButton(android.R.string.yes, new DeviceRequestSentCloseListener())
                        .show();
            }
            else {
                if( response.message.equals("CANNOT_SAME_MOBILE")) {
                    new AlertDialog.Builder(LoginActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("رقم الموبايل الذي ادخلته موجود بالفعل يرجى ادخال رقم آخر")
                            .setPositiveButton(android.R.string.yes, new DeviceRequestSameMobileCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_DEVICE")) {
                    new AlertDialog.Builder(LoginActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل لأكثر من عميل بنفس جهاز الموبايل")
                            .setPositiveButton(android.R.string.yes, new DeviceRequestSameDeviceCloseListener())
                            .show();
                }
                else if( response.message.equals("CANNOT_SAME_USER")) {
                    new AlertDialog.Builder(LoginActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر")
                            .setPositiveButton(android.R.string.yes, new DeviceRequestSameUserCloseListener())
                            .show();
                }
                else {
                    new AlertDialog.Builder(LoginActivity.instance)
                            .setTitle("المعذرة")
                            .setMessage("لا يمكن التسجيل يرجى اعادة المحاولة او التواصل مع الادارة")
                            .setPositiveButton(android.R.string.yes, new DeviceRequestFailedCloseListener())
                            .show();
                }
            }
            break;
        // Recognised CommandType constants with no case here get no reaction. Codes that are not
        // constants at all never get this far, because valueOf throws first.
        default:
            break;
        }
    }

    /**
     * Chooses the Activity a request belongs to, then starts the matching task in its slot. The
     * result is always TRUE, even when the request is dropped because its slot is busy, so callers
     * cannot tell whether anything was sent.
     */
    public Boolean dispatchRequest(ServerRequest request) {
        Boolean result = Boolean.TRUE;
        Activity activity;
        // The branches are tested in order, and the first match decides. Every command listed here
        // appears in only one branch, so the order does not change the result.
        if( request.command.equals("CMD0000000090")
           || request.command.equals("CMD0000000000")
            || request.command.equals("CMD0000000052")
            || request.command.equals("CMD0000000043")
                ){
            activity = LoginActivity.instance;
        }
        else if( request.command.equals("CMD0000000021") || request.command.equals("CMD0000000042")
                ){
            activity = AddOrderByCateActivity.currentActivity;
        }
        else if( request.command.equals("CMD0000000044") ){
            activity = SignUpActivity.instance;
        }
        else if( request.command.equals("CMD0000000050") ){
            activity = TransferAmountActivity.activeInstance;
        }
        else if( request.command.equals("CMD0000000075") ){
            activity = TransferAmountDealerActivity.activeInstance;
        }
        else if( request.command.equals("CMD0000000053") || request.command.equals("CMD0000000054")
                || request.command.equals("CMD0000000060") || request.command.equals("CMD0000000055")
                || request.command.equals("CMD0000000056")
                ){
            activity = BaqatActivity.instance;
        }
        else if( request.command.equals("CMD0000000065") ){
            activity = LoginActivity.instance;
        }
        else if( request.command.equals("CMD0000000082") ){
            activity = SignUpNewCustomerActivity.activeInstance;
        }
        else if( request.command.equals("CMD0000000081") ) {
            activity = MyCustomersActivity.activity;
        }
        else if( request.command.equals("CMD0000000083") ) {
            activity = MyCustomerDetailsActivity.currentActivity;
        }
        else if( request.command.equals("CMD0000000084") ) {
            activity = MyCustomersActivity.activity;
        }
        else if( request.command.equals("CMD0000000085") || request.command.equals("CMD0000000086")
                ||request.command.equals("CMD0000000087")) {
            activity = CustomerLoginActivity.activityRef;
        }
        else {
            // Every command not listed above uses MainActivity.instance, for example CMD0000000036
            // or CMD0000000017.
            activity = MainActivity.instance;
        }
        // Worked example: CMD0000000065 is not in the login group, reaches its own branch and gets
        // LoginActivity.instance. Here it is one of the three silent commands, so it goes to
        // pendingSilentTask rather than pendingTask.
        if( request.command.equals("CMD0000000022")
                || request.command.equals("CMD0000000017")
                || request.command.equals("CMD0000000065")
                ){
            // A silent request is dropped when a silent task is already pending. It is not queued,
            // and no callback reports the drop.
            if( pendingSilentTask == null) {
                pendingSilentTask = new SilentRequestTask(this, request, activity);
                pendingSilentTask.execute(new String[0]);
            }
        }
        else {
            // For all other commands the pendingTask slot decides. While a task occupies it, this
            // call creates nothing and falls straight through to return TRUE.
            if( pendingTask == null) {
                pendingTask = new RequestTask(this, request, activity);
                pendingTask.execute(new String[0]);
            }
        }
        // result is never changed after being set to TRUE above.
        return result;
    }

    /**
     * Like dispatchRequest, this returns TRUE. It has its own single slot: a second call while
     * pendingTaskWithParams is non-null is dropped.
     */
    public Boolean dispatchRequestWithParams(ServerRequest request, String picture1, String picture2, String picture3) {
        // Activity choice differs from dispatchRequest in one case. No branch here names
        // CMD0000000050, so it gets MainActivity.instance instead of
        // TransferAmountActivity.activeInstance. CMD0000000075 is checked later here, but it still
        // maps to TransferAmountDealerActivity.
        Boolean result = Boolean.TRUE;
        Activity activity;
        if( request.command.equals("CMD0000000090")
                || request.command.equals("CMD0000000000")
                || request.command.equals("CMD0000000052")
                || request.command.equals("CMD0000000043")
                ){
            activity = LoginActivity.instance;
        }
        else if( request.command.equals("CMD0000000021") || request.command.equals("CMD0000000042")
                ){
            activity = AddOrderByCateActivity.currentActivity;
        }
        else if( request.command.equals("CMD0000000044") ){
            activity = SignUpActivity.instance;
        }
        else if( request.command.equals("CMD0000000053") || request.command.equals("CMD0000000054")
                || request.command.equals("CMD0000000060") || request.command.equals("CMD0000000055")
                || request.command.equals("CMD0000000056")
                ){
            activity = BaqatActivity.instance;
        }
        else if( request.command.equals("CMD0000000065") ){
            activity = LoginActivity.instance;
        }
        else if( request.command.equals("CMD0000000082") ){
            activity = SignUpNewCustomerActivity.activeInstance;
        }
        else if( request.command.equals("CMD0000000081") ) {
            activity = MyCustomersActivity.activity;
        }
        else if( request.command.equals("CMD0000000083") ) {
            activity = MyCustomerDetailsActivity.currentActivity;
        }
        else if( request.command.equals("CMD0000000084") ) {
            activity = MyCustomersActivity.activity;
        }
        else if( request.command.equals("CMD0000000085") || request.command.equals("CMD0000000086")
                ||request.command.equals("CMD0000000087")) {
            activity = CustomerLoginActivity.activityRef;
        }
        else if( request.command.equals("CMD0000000075") ) {
            // This branch is reached only after all the earlier tests fail. Since no earlier
            // branch names CMD0000000075, it resolves the same way as in dispatchRequest.
            activity = TransferAmountDealerActivity.activeInstance;
        }
        else {
            // Any command not listed, including the silent ones and CMD0000000050, uses
            // MainActivity.instance here.
            activity = MainActivity.instance;
        }
        // The three pictures are passed through untouched. Their meaning depends on the command
        // being sent.
        if( pendingTaskWithParams == null) {
            // Every command uses RequestWithParamsTask here, including the three sent silently by
            // dispatchRequest. The three picture strings go to the task constructor in the order
            // given, together with the chosen activity.
            pendingTaskWithParams = new RequestWithParamsTask(this, request, picture1, picture2, picture3, activity);
            pendingTaskWithParams.execute(new String[0]);
        }
        // As in dispatchRequest, TRUE comes back whether the task was started or the request was
        // dropped.
        return result;
    }
}

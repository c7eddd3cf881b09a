/*
 * Holds process-wide static state shared by the app's screens: the command client and response
 * handler, response tables stored as String arrays with separate row counts, numeric codes for
 * mobile types and report tabs, and encoded constants. The lookup methods scan productRows for a
 * product id and take price data from the matching row, either from a column or from a field of
 * the dash-separated column 2. Each row count must stay no larger than its array's length, because
 * the loops run to the count and not to the array length.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.preference.PreferenceManager;

public class AppContext {

    public static AppState commandClient;

    public static ServerResponseHandler responseHandler;
    public static VersionChecker versionChecker;

    public static int retryCount = 0;
    public static int timeoutSeconds;
    public static int versionCode = 0;

    /**
     * Starts with zero rows; productRowCount has to be updated along with it, since lookups loop
     * to the count and read columns 0, 2 and 4.
     */
    public static String[][] productRows = new String[0][29];
    public static int productRowCount = 0;
    public static String[][] companyRows = new String[0][1];
    public static int companyRowCount = 0;
    public static String[][] ordersReportRows = new String[0][4];
    public static int ordersReportRowCount = 0;
    public static String[][] simReportRows = new String[0][6];

    public static String[][] notificationRows = new String[0][5];
    public static int notificationRowCount = 0;

    public static String[][] companyInfoRows = new String[0][12];
    public static String appTitle = "4G Mobile";
    public static String appName = "4G Mobile";

    public static String[][] searchRows = new String[0][6];
    public static String[][] paymentRows = new String[0][8];

    public static String[][] bankRows = new String[0][8];

    // Mobile types, numbered as in BaqatActivity; statusWait and statusCancelled are unused

    public static int statusWait = 1;
    /**
     * Mobile type codes 2, 3, 4 and 6 are kept as ints, while the current selections below are
     * held as strings.
     */
    public static int mobileTypeMtn = 2;
    public static int mobileTypeSabafon = 3;
    public static int mobileTypeY = 4;
    public static int statusCancelled = 5;
    public static int mobileTypeLandline = 6;

    /**
     * Report tab indices run from 0 to 7, one per tab.
     */
    public static int tabAll = 0;
    public static int tabPending = 1;
    public static int tabActive = 2;
    public static int tabDone = 3;
    public static int tabRefused = 4;
    public static int tabCancelled = 5;
    public static int tabOther = 6;
    public static int tabUnknown = 7;

    /**
     * The current selections are held as strings and start at "0".
     */
    public static String currentMobileType = "0";
    public static String currentSimType = "0";
    public static String currentNetwork = "0";

    public static int simReportRowCount = 0;

    /**
     * Kept only in encoded form; a value is read by decrypting it with AesCipher and a key, as
     * serviceSetting and decryptWithPackageName do.
     */
    public static String encryptedTextPrimary = "SoqxVEnkzKVXph4UV/VeeEIpnZukKxlcjPuc6dOipQQWu6ZpoTuTrh+2FnRbzspn";
    public static String encryptedShortTextPrimary = "MMDkROhQua9oeJVeN4tgeA==";
    public static String encryptedMediumTextPrimary = "SoqxVEnkzKVXph4UV/VeeOevPEQvPRnbZFdqWQDTXyw=";
    public static String encryptedLongTextPrimary = "9C7BN4E6EgAekKVzNXAItgogbBaxG3ehexUN/McJc7l4LTDWnCy/XnnXxOxiTyIYI85hEeo3yScO90e6umApHM7CP9Q/2ygEm9ODrPFoprs=";
    public static String encryptedTextSecondary = "SoqxVEnkzKVXph4UV/VeeEIpnZukKxlcjPuc6dOipQTVoeGYBvyDb2f6Ptq1PoB/";
    public static String encryptedShortTextSecondary = "vJ3Slu4h48FnWt1ztagtTA==";
    public static String encryptedMediumTextSecondary = "SoqxVEnkzKVXph4UV/VeeOevPEQvPRnbZFdqWQDTXyw=";
    public static String encryptedLongTextSecondary = "9C7BN4E6EgAekKVzNXAItgogbBaxG3ehexUN/McJc7l4LTDWnCy/XnnXxOxiTyIYI85hEeo3yScO90e6umApHM7CP9Q/2ygEm9ODrPFoprs=";


    /**
     * decryptWithPackageName uses this package name as the decryption key.
     */
    public static String getPackageNameOf(Activity activity) {
        return activity.getPackageName();
    }

    /**
     * Returns field 10 of the dash-separated column 2 from the last row whose column 0 matches
     * productId ignoring case, e.g. "a-b-c-d-e-f-g-h-i-j-k" gives "k", or "0" when no row matches;
     * fewer than eleven fields throws ArrayIndexOutOfBoundsException.
     */
    public static String lookupPriceType(String productId) {
        String priceType = "0";
        for (int br = 0; br < AppContext.productRowCount; br++) {
            if (productId.equalsIgnoreCase(AppContext.productRows[br][0])) {
                String curr = AppContext.productRows[br][2].toString();
                String[] sArray = curr.split("\\-");
                curr = sArray[10].toString();
                priceType = curr;
            }
        }
        return priceType;
    }

    /**
     * Returns "1" when no row matches; for category "3" takes dash field 9, otherwise column 4.
     */
    public static String lookupPrice(String productId, String priceCategory) {
        String price = "1";
        // The loop has no break, so when ids are duplicated the last matching row wins; field 9
        // needs at least ten dash-separated parts.
        for (int br = 0; br < AppContext.productRowCount; br++) {
            if (productId.equalsIgnoreCase(AppContext.productRows[br][0])) {
                if (priceCategory.equals("3")) {
                    String curr = AppContext.productRows[br][2].toString();
                    String[] sArray = curr.split("\\-");
                    curr = sArray[9].toString();
                    price = curr;
                } else {
                    price = AppContext.productRows[br][4];
                }
            }
        }
        return price;
    }

    /**
     * The service's address or SOAP name: the setting under key when it is set, else the encoded
     * constant decrypted with the package key.
     */
    public static String serviceSetting(Activity activity, int key, String encoded, String packageKey) throws Exception {
        String value = PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(key), "");
        // An unset preference reads as "" and falls through to decryption; decryption exceptions
        // reach the caller.
        return value.length() > 0 ? value : new AesCipher().decrypt(encoded, packageKey);
    }

    // Falls back to the encoded constant when decryption fails
    public static String decryptWithPackageName(Activity activity) {
        String result = "ZfDYKTz+twc1rzGZQqQSUN6QZ8H+DBSudE0TF5jPCPs=";
        try {
            AesCipher aesCipher = new AesCipher();
            // Decryption errors are swallowed, so the caller cannot tell a decrypted value from
            // the fallback.
            String encryptedId = aesCipher.decrypt(result, AppContext.getPackageNameOf(activity));
            result = encryptedId;
        } catch (Exception ex) {
        }
        return (result);
    }

}

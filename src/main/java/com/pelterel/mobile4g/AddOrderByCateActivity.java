/*
 * Drives an order form in which a category is chosen, then a product, and that product's row in
 * AppContext.productRows decides which inputs appear and which are required. loadProductsForCate
 * fills the product spinner for one category. showProductDetails copies one row's columns into
 * flag strings, which are reset on each category or product change and later read by saveOrder,
 * confirmSolfahQuery and sendQuery. Images from the camera or gallery come back through
 * onActivityResult and are kept as Base64 text in three attachment slots, each matched to its slot
 * by request code. Submitting re-reads the inputs, checks them against the flags, flattens them
 * into comma-separated KEY:value pairs and passes them with the attachments to
 * AppContext.commandClient. onCreate has to bind every view and run loadProductsForCate("0")
 * before any of these methods can work, since they all touch the widgets and the flags.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddOrderByCateActivity extends AppCompatActivity {

    /**
     * saveFab is static and public, so it can be reached without an instance; onCreate points it
     * at the floating send button of the form created most recently, replacing any earlier
     * reference.
     */
    public static FloatingActionButton saveFab;
    /**
     * Static like saveFab and bound in onCreate. Each item's text starts with a value followed by
     * a colon, and saveOrder and confirmSolfahQuery keep only the part before the first colon.
     */
    public static Spinner giveMeSpinner;
    /**
     * Set to this in onCreate, so it names the most recently created form.
     */
    public static Activity currentActivity;
    Spinner productCateSpinner;
    Spinner productSpinner;
    /**
     * Zero means no product is chosen. saveOrder and confirmSolfahQuery do nothing unless it is
     * above zero, and showProductDetails assigns the real id only as its last step, so a row that
     * fails to parse leaves it at zero.
     */
    private int productId;
    /**
     * phoneRequired, progNoRequired and tellRequired hold "1" when that input is needed. The
     * constructor gives them no default, so they are null until loadProductsForCate or
     * showProductDetails assigns them; onCreate calls loadProductsForCate("0") so that they read
     * "0" before any button can be pressed.
     */
    private String phoneRequired;
    private String progNoRequired;
    private String tellRequired;
    /**
     * attRequired, att1Required and att2Required gate the three attachment slots and are also sent
     * verbatim as HAVE_ATT, HAVE_ATT1 and HAVE_ATT2 in every command built here.
     */
    private String attRequired;
    private String att1Required;
    private String att2Required;
    /**
     * A value of "1" shows the quantity field and makes the submit checks compare it with
     * minQuantity; any other value sends a quantity of "1".
     */
    String quantityRequired;
    String giveMeEnabled;
    /**
     * Compared as an integer with the typed quantity, so it must hold digits whenever
     * quantityRequired is "1"; it comes from column 15 of the product row.
     */
    private String minQuantity;
    String quantityDefault;
    /**
     * From column 16; "1" shows queryButton and any other value hides it.
     */
    private String queryEnabled;
    /**
     * giveMeFlag and giveMeValue are rebuilt from giveMeSpinner at each submit. Between
     * showProductDetails and the first submit, giveMeValue holds column 10 of the row, which
     * loadGiveMeOptions uses to label the second spinner item.
     */
    private String giveMeFlag;
    private String giveMeValue;
    /**
     * Float price from column 4. A negative value blocks saveOrder and confirmSolfahQuery with the
     * no_price_data error. It is concatenated into PRODUCT_PRICE the way Java prints floats, so
     * 250 becomes "250.0".
     */
    float unitPrice;
    /**
     * toNumber, progNo, tellNo, quantity and notes are snapshots of the form taken at submit time.
     * They are then rewritten to "---", or to "1" for quantity, when the product does not need
     * them, and sendQuery reuses whatever the last snapshot left.
     */
    private String toNumber;
    private String progNo;
    private String tellNo;
    private String quantity;
    private String notes;
    private AutoCompleteTextView toPhoneField;
    private AutoCompleteTextView toTellField;
    LinearLayout productsLayout;
    LinearLayout mobileNoLayout;
    LinearLayout tellNoLayout;
    LinearLayout attLayout;
    LinearLayout att1Layout;
    LinearLayout att2Layout;
    private Button saveButton;
    private Button queryButton;
    private Button cancelButton;
    private Button searchPhoneButton;
    private Button searchTellButton;
    private TextView phoneNoLabel;
    private TextView progNoLabel;
    private TextView tellNoLabel;
    private EditText progNoField;
    private TextView quantityLabel;
    EditText quantityField;
    private TextView totalPriceLabel;
    EditText totalPriceField;
    private TextView giveMeLabel;
    private TextView notesLabel;
    private EditText notesField;
    private Button capture0Button;
    private Button capture1Button;
    private Button capture2Button;
    private Button barScanButton1;
    private Button barScanButton2;
    private Button checkSolfahButton;
    private Button gulary0Button;
    private Button gulary1Button;
    private Button gulary2Button;
    private TextView attLabel;
    private EditText attachment0Field;
    private TextView att1Label;
    private EditText attachment1Field;
    private TextView att2Label;
    private EditText attachment2Field;
    private EditText grantAutoBonusField;
    private EditText autoBonusValueField;
    private EditText manualBonusValueField;
    private TextView grantAutoBonusLabel;
    private TextView autoBonusValueLabel;
    private TextView manualBonusValueLabel;
    private String grantAutoBonusValue;
    private String autoBonusAmount;
    private String manualBonusAmount;
    /**
     * activeSimTypeId comes from column 20 and is sent as ACTIVE_SIM_TYPE_ID with new orders only.
     * The "Enabled" strings that follow mark which of the nine SIM inputs saveOrder checks.
     */
    private String activeSimTypeId;
    private String simIdEnabled;
    private String fullNameEnabled;
    private String bornDateEnabled;
    private String bornCityEnabled;
    private String bornAddressEnabled;
    private String identifiedEnabled;
    private String issueDateEnabled;
    private String issueCityEnabled;
    private TextView simIdLabel;
    private EditText simIdField;
    private TextView fullNameLabel;
    private EditText fullNameField;
    private TextView bornDateLabel;
    private LinearLayout bornDateLayout;
    EditText bornDateField;
    private TextView bornCityLabel;
    private EditText bornCityField;
    private TextView bornAddressLabel;
    private EditText bornAddressField;
    private TextView identifiedIdLabel;
    private EditText identifiedIdField;
    private TextView issueDateLabel;
    private LinearLayout issueDateLayout;
    EditText issueDateField;
    private TextView issueCityLabel;
    private EditText issueCityField;
    private String simId;
    private String fullName;
    private String bornDate;
    private String bornCity;
    private String bornAddress;
    /**
     * Set to "1" by the constructor and not changed anywhere in this class, so IDENTIFIED_TYPE is
     * sent as "1".
     */
    private String identifiedType;
    private String identifiedIdValue;
    private String issueDateValue;
    private String issueCityValue;
    String firstCateSelection = "YES";
    private DatePickerDialog bornDatePicker;
    private DatePickerDialog issueDatePicker;
    /**
     * Pattern dd-MM-yyyy with Locale.US, created in onCreate and used to write the current date
     * into the two date fields.
     */
    SimpleDateFormat dateFormat;
    private Button bornDateButton;
    private Button issueDateButton;
    /**
     * Each attachment slot holds "0" until an image arrives, then that image's Base64 JPEG text; a
     * cancelled pick or photo puts "0" back. Submitting rejects anything shorter than 10
     * characters when the slot is required, and overwrites the value with "---" when it is not.
     */
    private String attachment0Data;
    private String attachment1Data;
    private String attachment2Data;
    /**
     * These listeners receive this during field initialisation, before any view exists; onCreate
     * attaches them to the buttons once the views are bound.
     */
    private View.OnClickListener bornDateClickListener = new BornDateClickListener(this);
    private View.OnClickListener issueDateClickListener = new IssueDateClickListener(this);
    View.OnClickListener saveClickListener = new OrderByCateSaveClickListener(this);
    private View.OnClickListener cancelClickListener= new OrderByCateCancelClickListener(this);
    private View.OnClickListener queryClickListener=new OrderByCateQueryClickListener(this);
    private View.OnClickListener searchPhoneClickListener= new AddOrderByCatePhoneContactClickListener(this);
    private View.OnClickListener searchTellClickListener =new AddOrderByCateTellContactClickListener(this);
    /**
     * Filled by captureImage0, captureImage1 and captureImage2 with the path handed to the camera,
     * and read back in onActivityResult to decode the photo written there.
     */
    private String photoPath0 = "";
    private String photoPath1 = "";
    private String photoPath2 = "";
    private View.OnClickListener capture0ClickListener=new AddOrderByCateCapture0ClickListener(this);
    private View.OnClickListener gulary0ClickListener=new AddOrderByCateGallery0ClickListener(this);
    private View.OnClickListener capture1ClickListener= new AddOrderByCateCapture1ClickListener(this);
    private View.OnClickListener gulary1ClickListener=new AddOrderByCateGallery1ClickListener(this);
    private View.OnClickListener capture2ClickListener = new AddOrderByCateCapture2ClickListener(this);
    private View.OnClickListener gulary2ClickListener= new AddOrderByCateGallery2ClickListener(this);
    private View.OnClickListener checkSolfahClickListener= new AddOrderByCateCheckSolfahClickListener(this);

    /**
     * Gives the SIM flags, bonus values, attachment slots, quantityRequired and giveMeEnabled a
     * "0" default so they compare as off before any product is read; phoneRequired and the other
     * product flags are left null here.
     */
    public AddOrderByCateActivity() {
        identifiedType = "1";
        activeSimTypeId = "0";
        simIdEnabled = "0";
        fullNameEnabled = "0";
        bornDateEnabled = "0";
        bornCityEnabled = "0";
        bornAddressEnabled = "0";
        identifiedEnabled = "0";
        issueDateEnabled = "0";
        issueCityEnabled = "0";
        unitPrice = Float.parseFloat("0");
        attachment0Data = "0";
        attachment1Data = "0";
        attachment2Data = "0";
        quantityRequired = "0";
        giveMeEnabled = "0";
        grantAutoBonusValue = "0";
        autoBonusAmount = "0";
        manualBonusAmount = "0";
    }

    /**
     * Shows a yes/no dialog and returns it. The positive button is handled by OpenScannerStoreListener
     * and the negative one does nothing.
     */
    private static AlertDialog showConfirmDialog(Activity context, CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText) {
        // Used by ScanBar1 and ScanBar2 when no app answers the scan intent. It builds with
        // android.app.AlertDialog.Builder, and builder.show() both creates and displays the
        // dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, new OpenScannerStoreListener(context));
        builder.setNegativeButton(cancelText, new ScannerInstallCloseListener());
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * Renders one line of text into a bitmap just large enough to hold it; onCreate uses the
     * result as the send button's image, drawn at size 40 in white.
     */
    public static Bitmap createTextBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // ascent() is negative, so its negation is the distance from the top edge to the baseline.
        // With an ascent of -30 and a descent of 8, the bitmap is 38 pixels high and the text is
        // drawn at y = 30, so no glyph is clipped.
        float baseline = -paint.ascent();
        float width = paint.measureText(text);
        // Width and height are truncated to int. An empty string measures 0 wide, and
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width.
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) (baseline + paint.descent()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, 0.0f, baseline, paint);
        return bitmap;
    }

    // Validates the order fields and asks for confirmation before querying the solfah.
    private void confirmSolfahQuery(View view) {
        // Runs the same field checks as saveOrder, leaving out the SIM section, and opens a
        // confirmation dialog instead of sending. Any exception, such as one from a non-numeric
        // quantity, is printed and the form stays as it is.
        try {
            // With no product selected the method returns without marking any field or showing any
            // message.
            if (productId > 0) {
                toNumber = toPhoneField.getText().toString();
                // The program number and the notes are sent inside the "KEY:value" pairs, so their
                // separators are replaced with spaces as saveOrder does for the SIM fields.
                progNo = progNoField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                tellNo = toTellField.getText().toString();
                quantity = quantityField.getText().toString();
                // Only products with giveMeEnabled "1" read the spinner. An item built as "500:
                // ..." by loadGiveMeOptions splits to "500", giving giveMeFlag "1" and giveMeValue
                // "500"; the "0: ..." item gives "0" for both.
                if (giveMeEnabled.equalsIgnoreCase("1")) {
                    String strSelection = giveMeSpinner.getSelectedItem().toString();
                    String arrStr[] = strSelection.split("\\:");
                    strSelection = arrStr[0].toString();
                    if (!strSelection.equalsIgnoreCase("0")) {
                        giveMeFlag = "1";
                        giveMeValue = strSelection;
                    } else {
                        giveMeFlag = "0";
                        giveMeValue = "0";
                    }
                } else {
                    giveMeFlag = "0";
                    giveMeValue = "0";
                }
                notes = notesField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                // Every failing check sets its own error and overwrites focusView, so all failures
                // are marked but focus lands on the last one in check order.
                boolean cancel = false;
                View focusView = null;
                if (productId > 0) {
                    // A negative price stops the checks here, and none of the other fields are
                    // examined.
                    if (unitPrice < 0.0f) {
                        toPhoneField.setError(getString(R.string.no_price_data));
                        focusView = toPhoneField;
                        cancel = true;
                    } else {
                        // A required mobile number must be exactly nine characters starting with
                        // 7: "712345678" passes, "71234567" fails on length and "812345678" fails
                        // on the prefix. A number the product does not need is sent as "---".
                        if (phoneRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(toNumber)) {
                                toPhoneField.setError(getString(R.string.error_field_required));
                                focusView = toPhoneField;
                                cancel = true;
                            } else if (toNumber.length() != 9) {
                                toPhoneField.setError(getString(R.string.MobileNumberHent));
                                focusView = toPhoneField;
                                cancel = true;
                            } else if (!toNumber.startsWith("7")) {
                                toPhoneField.setError(getString(R.string.error_invalid_data));
                                focusView = toPhoneField;
                                cancel = true;
                            }
                        } else {
                            toNumber = "---";
                        }
                        // Separators were already turned into spaces above, so an entry made only
                        // of separators, such as ",;", becomes blank and counts as empty.
                        if (progNoRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(progNo.replace(" ", ""))) {
                                progNoField.setError(getString(R.string.error_field_required));
                                focusView = progNoField;
                                cancel = true;
                            }
                        } else {
                            progNo = "---";
                        }
                        // A required tell number must be eight characters starting with 0, for
                        // example "01234567"; spaces count toward the length.
                        if (tellRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(tellNo.replace(" ", ""))) {
                                toTellField.setError(getString(R.string.error_field_required));
                                focusView = toTellField;
                                cancel = true;
                            } else if (tellNo.length() != 8) {
                                toTellField.setError(getString(R.string.TellNumberHent));
                                focusView = toTellField;
                                cancel = true;
                            } else if (!tellNo.startsWith("0")) {
                                toTellField.setError(getString(R.string.error_invalid_data));
                                focusView = toTellField;
                                cancel = true;
                            }
                        } else {
                            tellNo = "---";
                        }
                        // The initial "0" is one character long and fails the ten-character test
                        // just as an empty value does, so a required slot passes only after
                        // onActivityResult has stored encoded image text. The same toast text is
                        // shown for each missing slot.
                        if (attRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(attachment0Data.replace(" ", ""))) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment0Field;
                                cancel = true;
                            } else if (attachment0Data.length() < 10) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment0Field;
                                cancel = true;
                            }
                        } else {
                            // Once a product without this slot is submitted, the encoded image is
                            // replaced by "---". A later product that needs the slot then fails
                            // the length check, since "---" is 3 characters, until a new image is
                            // chosen.
                            attachment0Data = "---";
                        }
                        if (att1Required.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(attachment1Data.replace(" ", ""))) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment1Field;
                                cancel = true;
                            } else if (attachment1Data.length() < 10) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment1Field;
                                cancel = true;
                            }
                        } else {
                            attachment1Data = "---";
                        }
                        if (att2Required.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(attachment2Data.replace(" ", ""))) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment2Field;
                                cancel = true;
                            } else if (attachment2Data.length() < 10) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment2Field;
                                cancel = true;
                            }
                        } else {
                            attachment2Data = "---";
                        }
                        // Both values go through Integer.parseInt. With minQuantity "5", a
                        // quantity of "3" is rejected and "5" is accepted, while text such as
                        // "2.5" throws NumberFormatException, which the outer catch prints. When
                        // quantity is not required, "1" is sent.
                        if (quantityRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(quantity.replace(" ", ""))) {
                                quantityField.setError(getString(R.string.error_field_required));
                                focusView = quantityField;
                                cancel = true;
                            } else if (Integer.parseInt(quantity) < Integer.parseInt(minQuantity)) {
                                quantityField.setError(getString(R.string.error_invalid_data));
                                focusView = quantityField;
                                cancel = true;
                            }
                        } else {
                            quantity = "1";
                        }
                    }
                } else {
                    toPhoneField.setError(getString(R.string.error_field_required));
                    focusView = toPhoneField;
                    cancel = true;
                }
                // Every branch that sets cancel also sets focusView, so there is always a view to
                // focus here.
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // Notes were already cleaned of separators; an empty note becomes "---" so the
                    // NOTES pair never carries a blank value.
                    if (TextUtils.isEmpty(notes))
                        notes = "---";
                    // Sending happens only from the dialog's positive button, through
                    // OrderFormAdvanceQueryConfirmListener.
                    new AlertDialog.Builder(this)
                            .setTitle("\u062a\u0623\u0643\u064a\u062f \u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0627\u0644\u0633\u0644\u0641\u0629")
                            .setMessage("\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u0644\u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0639\u0646 \u0627\u0644\u0633\u0644\u0641\u0629")
                            .setPositiveButton(android.R.string.yes, new OrderFormAdvanceQueryConfirmListener(this, view))
                            .setNegativeButton(android.R.string.no, new CancelAddOrderListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                }
            }
        } catch (Exception e) {
            // Errors are only printed to standard error; the user gets no message.
            System.err.println(e);
        }
    }

    // Entry points used by the listener classes.
    static void showBornDatePicker(AddOrderByCateActivity activity, View view) {
        activity.showBornDatePicker(view);
    }

    /**
     * Sends the values that confirmSolfahQuery left in the fields, under command CMD0000000042.
     * Unlike sendNewOrder, it does not call MainActivity.prepareRequest first, and it keeps the
     * form open whether or not the send succeeds.
     */
    private void sendSolfahQuery(View view) {
        try {
            AppContext.commandClient.command = "CMD0000000042";
            // Pairs are joined by commas and each key is followed by a colon, which is why user
            // text is first stripped of those characters. ATT_VALUE, ATT_VALUE1 and ATT_VALUE2
            // stay empty in the text, because the three attachment strings travel as separate
            // arguments. With number 712345678, product 12 and price 100, the value starts
            // "TO_NUMBER:712345678,PRODUCT_ID:12,PRODUCT_PRICE:100.0,".
            AppContext.commandClient.commandValue = "TO_NUMBER:" + toNumber + ",PRODUCT_ID:" + productId + ",PRODUCT_PRICE:" + unitPrice + ",PRODUCT_PROG_NO:" + progNo + ",PRODUCT_TELL_NO:" + tellNo + ",PRODUCT_QUANTITY:" + quantity + ",PRODUCT_GIVE_ME:" + giveMeFlag + ",PRODUCT_GIVE_ME_VALUE:" + giveMeValue + ",NOTES:" + notes + ",HAVE_ATT:" + attRequired + ",ATT_VALUE:,HAVE_ATT1:" + att1Required + ",ATT_VALUE1:,HAVE_ATT2:" + att2Required + ",ATT_VALUE2:";
            // A failed send gives the same message as a failed order.
            if (!AppContext.commandClient.sendCommandWithArgs(view, AppContext.commandClient.command, AppContext.commandClient.commandValue, attachment0Data, attachment1Data, attachment2Data).booleanValue())
                MainActivity.showMessage("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 , \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649");
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Called only from saveOrder once its checks pass. MainActivity.prepareRequest runs before the
     * command fields are set, and the command and value are stored on the shared
     * AppContext.commandClient before being passed back into its own sendCommandWithArgs.
     */
    private void sendNewOrder(View view) {
        try {
            MainActivity.prepareRequest();
            // Command code for a new order; the solfah query uses CMD0000000042 and sendQuery uses
            // CMD0000000021.
            AppContext.commandClient.command = "CMD0000000038";
            // Same pairs as the solfah query, plus the SIM section. Disabled SIM fields have
            // already been set to "---" by saveOrder.
            AppContext.commandClient.commandValue = "TO_NUMBER:" + toNumber + ",PRODUCT_ID:" + productId + ",PRODUCT_PRICE:" + unitPrice + ",PRODUCT_PROG_NO:" + progNo + ",PRODUCT_TELL_NO:" + tellNo + ",PRODUCT_QUANTITY:" + quantity + ",PRODUCT_GIVE_ME:" + giveMeFlag + ",PRODUCT_GIVE_ME_VALUE:" + giveMeValue + ",NOTES:" + notes + ",HAVE_ATT:" + attRequired + ",ATT_VALUE:,HAVE_ATT1:" + att1Required + ",ATT_VALUE1:,HAVE_ATT2:" + att2Required + ",ATT_VALUE2:,ACTIVE_SIM_TYPE_ID:" + activeSimTypeId + ",SIM_ID:" + simId + ",FULL_NAME:" + fullName + ",BORN_DATE:" + bornDate + ",BORN_CITY:" + bornCity + ",BORN_ADDRESS:" + bornAddress + ",IDENTIFIED_TYPE:" + identifiedType + ",IDENTIFIED_ID:" + identifiedIdValue + ",ISSUE_DATE:" + issueDateValue + ",ISSUE_CITY:" + issueCityValue;
            // A failed send shows a message and keeps the form open with the order on it.
            if (!AppContext.commandClient.sendCommandWithArgs(view, AppContext.commandClient.command, AppContext.commandClient.commandValue, attachment0Data, attachment1Data, attachment2Data).booleanValue()) {
                MainActivity.showMessage("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 , \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649");
                return;
            }
            // The caller sees success once the order has been handed to the client.
            setResult(Activity.RESULT_OK, new Intent());
            // finish closes the form, and the RESULT_OK set just before is delivered to the
            // activity that started it for a result.
            finish();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * The dialog is built once in onCreate, and its BornDateSetListener receives the chosen date.
     */
    private void showBornDatePicker(View view) {
        try {
            bornDatePicker.show();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Reports RESULT_CANCELED with an empty intent and closes the form; nothing is sent and no
     * field is checked.
     */
    final void cancelOrder(View view) {
        try {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * takePhoto0, takePhoto1 and takePhoto2 wrap the matching captureImage method. An exception
     * while launching the camera, such as ActivityNotFoundException when no camera app answers, is
     * printed instead of leaving the click handler.
     */
    final void takePhoto0(View view) {
        try {
            captureImage0();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    final void takePhoto1(View view) {
        try {
            captureImage1();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    final void takePhoto2(View view) {
        try {
            captureImage2();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Opens the image gallery with request code 2, which onActivityResult maps to attachment slot
     * 0. When no app can handle the intent, nothing happens.
     */
    final void pickImage0(View view) {
        try {
            Intent pickPhotoIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // resolveActivity returns null when no installed activity matches, so the launch is
            // skipped instead of throwing ActivityNotFoundException.
            if (pickPhotoIntent.resolveActivity(getPackageManager()) != null)
                startActivityForResult(pickPhotoIntent, 2);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Request code 3 routes the chosen image to attachment slot 1.
     */
    final void pickImage1(View view) {
        try {
            Intent pickPhotoIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (pickPhotoIntent.resolveActivity(getPackageManager()) != null)
                startActivityForResult(pickPhotoIntent, 3);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Request code 4 routes the chosen image to attachment slot 2.
     */
    final void pickImage2(View view) {
        try {
            Intent pickPhotoIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (pickPhotoIntent.resolveActivity(getPackageManager()) != null)
                startActivityForResult(pickPhotoIntent, 4);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Shows the dialog built in onCreate; its IssueDateSetListener receives the chosen date.
     */
    final void showIssueDatePicker(View view) {
        try {
            issueDatePicker.show();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Re-reads and checks only the mobile and tell numbers, then sends command CMD0000000021. The
     * other pairs carry whatever progNo, quantity, giveMeFlag, giveMeValue, notes and the
     * attachment strings hold from the last saveOrder or confirmSolfahQuery run.
     */
    final void sendQuery(View view) {
        try {
            toNumber = toPhoneField.getText().toString();
            tellNo = toTellField.getText().toString();
            boolean cancel = false;
            View focusView = null;
            // Same mobile-number rule as the submit checks: nine characters starting with 7, or
            // "---" when the product does not need it.
            if (phoneRequired.equalsIgnoreCase("1")) {
                if (TextUtils.isEmpty(toNumber)) {
                    toPhoneField.setError(getString(R.string.error_field_required));
                    focusView = toPhoneField;
                    cancel = true;
                } else if (toNumber.length() != 9) {
                    toPhoneField.setError(getString(R.string.MobileNumberHent));
                    focusView = toPhoneField;
                    cancel = true;
                } else if (!toNumber.startsWith("7")) {
                    toPhoneField.setError(getString(R.string.error_invalid_data));
                    focusView = toPhoneField;
                    cancel = true;
                }
            } else {
                toNumber = "---";
            }

            // Same tell-number rule as the submit checks: eight characters starting with 0, or
            // "---" when not needed.
            if (tellRequired.equalsIgnoreCase("1")) {
                if (TextUtils.isEmpty(tellNo.replace(" ", ""))) {
                    toTellField.setError(getString(R.string.error_field_required));
                    focusView = toTellField;
                    cancel = true;
                } else if (tellNo.length() != 8) {
                    toTellField.setError(getString(R.string.TellNumberHent));
                    focusView = toTellField;
                    cancel = true;
                } else if (!tellNo.startsWith("0")) {
                    toTellField.setError(getString(R.string.error_invalid_data));
                    focusView = toTellField;
                    cancel = true;
                }
            } else {
                tellNo = "---";
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                AppContext.commandClient.command = "CMD0000000021";
                AppContext.commandClient.commandValue = "TO_NUMBER:" + toNumber + ",PRODUCT_ID:" + productId + ",PRODUCT_PRICE:" + unitPrice + ",PRODUCT_PROG_NO:" + progNo + ",PRODUCT_TELL_NO:" + tellNo + ",PRODUCT_QUANTITY:" + quantity + ",PRODUCT_GIVE_ME:" + giveMeFlag + ",PRODUCT_GIVE_ME_VALUE:" + giveMeValue + ",NOTES:" + notes + ",HAVE_ATT:" + attRequired + ",ATT_VALUE:,HAVE_ATT1:" + att1Required + ",ATT_VALUE1:,HAVE_ATT2:" + att2Required + ",ATT_VALUE2:";
                // The returned Boolean is unboxed and dropped, so the form stays open and shows
                // nothing whether or not the send worked.
                AppContext.commandClient.sendCommandWithArgs(view, AppContext.commandClient.command, AppContext.commandClient.commandValue, attachment0Data, attachment1Data, attachment2Data).booleanValue();
            }
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Chooses a file in the public Pictures directory, named from the current time with the
     * pattern yyyyMMdd_HHmmss plus ".jpg". The path is kept in photoPath0, and the camera app is
     * asked to write there under request code 5. Captures for different slots within the same
     * second get the same file name.
     */
    private void captureImage0() {
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        photoPath0 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageFileName;
        Uri photoURI = Uri.fromFile(new File(photoPath0));
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // "output" is the key of MediaStore.EXTRA_OUTPUT, so the camera writes the full image to
        // that file instead of returning a thumbnail in the result.
        cameraIntent.putExtra("output", photoURI);
        startActivityForResult(cameraIntent, 5);
    }

    /**
     * Reads every input, removes separators from the free-text ones and checks them against the
     * current product's flags. sendNewOrder is called only when no check fails. The checks up to
     * quantity match confirmSolfahQuery, and the SIM section is added here. Exceptions are printed
     * to both standard streams and the form stays open.
     */
    final void saveOrder(View view) {
        try {
            if (productId > 0) {
                toNumber = toPhoneField.getText().toString();
                progNo = progNoField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                tellNo = toTellField.getText().toString();
                quantity = quantityField.getText().toString();
                // Each of , ; : @ # | becomes a space, so "A,B:C" is sent as "A B C" and cannot
                // add or split a KEY:value pair. Dates in dd-MM-yyyy form contain none of these
                // characters and pass unchanged.
                simId = simIdField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                fullName = fullNameField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                bornDate = bornDateField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                bornCity = bornCityField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                bornAddress = bornAddressField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                identifiedIdValue = identifiedIdField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                issueDateValue = issueDateField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                issueCityValue = issueCityField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                // Same spinner parsing as in confirmSolfahQuery: a "0: ..." item sends flag and
                // value "0", and any other prefix sends flag "1" with that prefix.
                if (giveMeEnabled.equalsIgnoreCase("1")) {
                    String strSelection = giveMeSpinner.getSelectedItem().toString();
                    String arrStr[] = strSelection.split("\\:");
                    strSelection = arrStr[0].toString();
                    if (!strSelection.equalsIgnoreCase("0")) {
                        giveMeFlag = "1";
                        giveMeValue = strSelection;
                    } else {
                        giveMeFlag = "0";
                        giveMeValue = "0";
                    }
                } else {
                    giveMeFlag = "0";
                    giveMeValue = "0";
                }
                notes = notesField.getText().toString().replace(',', ' ').replace(';', ' ').replace(':', ' ').replace('@', ' ').replace('#', ' ').replace('|', ' ');
                boolean cancel = false;
                View focusView = null;
                if (productId > 0) {
                    if (unitPrice < 0.0f) {
                        toPhoneField.setError(getString(R.string.no_price_data));
                        focusView = toPhoneField;
                        cancel = true;
                    } else {
                        if (phoneRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(toNumber)) {
                                toPhoneField.setError(getString(R.string.error_field_required));
                                focusView = toPhoneField;
                                cancel = true;
                            } else if (toNumber.length() != 9) {
                                toPhoneField.setError(getString(R.string.MobileNumberHent));
                                focusView = toPhoneField;
                                cancel = true;
                            } else if (!toNumber.startsWith("7")) {
                                toPhoneField.setError(getString(R.string.error_invalid_data));
                                focusView = toPhoneField;
                                cancel = true;
                            }
                        } else {
                            toNumber = "---";
                        }
                        if (progNoRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(progNo.replace(" ", ""))) {
                                progNoField.setError(getString(R.string.error_field_required));
                                focusView = progNoField;
                                cancel = true;
                            }
                        } else {
                            progNo = "---";
                        }
                        if (tellRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(tellNo.replace(" ", ""))) {
                                toTellField.setError(getString(R.string.error_field_required));
                                focusView = toTellField;
                                cancel = true;
                            } else if (tellNo.length() != 8) {
                                toTellField.setError(getString(R.string.TellNumberHent));
                                focusView = toTellField;
                                cancel = true;
                            } else if (!tellNo.startsWith("0")) {
                                toTellField.setError(getString(R.string.error_invalid_data));
                                focusView = toTellField;
                                cancel = true;
                            }
                        } else {
                            tellNo = "---";
                        }
                        if (attRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(attachment0Data.replace(" ", ""))) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment0Field;
                                cancel = true;
                            } else if (attachment0Data.length() < 10) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment0Field;
                                cancel = true;
                            }
                        } else {
                            attachment0Data = "---";
                        }
                        if (att1Required.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(attachment1Data.replace(" ", ""))) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment1Field;
                                cancel = true;
                            } else if (attachment1Data.length() < 10) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment1Field;
                                cancel = true;
                            }
                        } else {
                            attachment1Data = "---";
                        }
                        if (att2Required.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(attachment2Data.replace(" ", ""))) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment2Field;
                                cancel = true;
                            } else if (attachment2Data.length() < 10) {
                                Toast toast = Toast.makeText(getApplicationContext(), "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0631\u0641\u0642 \u0627\u0648\u0644\u0627\u064b", Toast.LENGTH_LONG);
                                toast.show();
                                focusView = attachment2Field;
                                cancel = true;
                            }
                        } else {
                            attachment2Data = "---";
                        }
                        // Quantity parsing is the same as in confirmSolfahQuery; a non-numeric
                        // entry ends in the catch below without anything being sent.
                        if (quantityRequired.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(quantity.replace(" ", ""))) {
                                quantityField.setError(getString(R.string.error_field_required));
                                focusView = quantityField;
                                cancel = true;
                            } else if (Integer.parseInt(quantity) < Integer.parseInt(minQuantity)) {
                                quantityField.setError(getString(R.string.error_invalid_data));
                                focusView = quantityField;
                                cancel = true;
                            }
                        } else {
                            quantity = "1";
                        }
                        // The nine SIM inputs are checked only when their flag is exactly "1", and
                        // only for emptiness, so unlike progNo a value of spaces passes. Any other
                        // flag sends "---" instead of the text. simId may come from ScanBar1,
                        // whose result onActivityResult writes under request code 10.
                        if (simIdEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(simId)) {
                                simIdField.setError(getString(R.string.error_field_required));
                                focusView = simIdField;
                                cancel = true;
                            }
                        } else {
                            simId = "---";
                        }
                        if (fullNameEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(fullName)) {
                                fullNameField.setError(getString(R.string.error_field_required));
                                focusView = fullNameField;
                                cancel = true;
                            }
                        } else {
                            fullName = "---";
                        }
                        // setSectionVisible("0") empties the date fields on every category or
                        // product change, so an enabled birth or issue date must be filled again
                        // after the last such change.
                        if (bornDateEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(bornDate)) {
                                bornDateField.setError(getString(R.string.error_field_required));
                                focusView = bornDateField;
                                cancel = true;
                            }
                        } else {
                            bornDate = "---";
                        }
                        if (bornCityEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(bornCity)) {
                                bornCityField.setError(getString(R.string.error_field_required));
                                focusView = bornCityField;
                                cancel = true;
                            }
                        } else {
                            bornCity = "---";
                        }
                        if (bornAddressEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(bornAddress)) {
                                bornAddressField.setError(getString(R.string.error_field_required));
                                focusView = bornAddressField;
                                cancel = true;
                            }
                        } else {
                            bornAddress = "---";
                        }
                        // The identity number may come from ScanBar2, whose scan result
                        // onActivityResult writes into identifiedIdField under request code 20.
                        if (identifiedEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(identifiedIdValue)) {
                                identifiedIdField.setError(getString(R.string.error_field_required));
                                focusView = identifiedIdField;
                                cancel = true;
                            }
                        } else {
                            identifiedIdValue = "---";
                        }
                        if (issueDateEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(issueDateValue)) {
                                issueDateField.setError(getString(R.string.error_field_required));
                                focusView = issueDateField;
                                cancel = true;
                            }
                        } else {
                            issueDateValue = "---";
                        }
                        if (issueCityEnabled.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(issueCityValue)) {
                                issueCityField.setError(getString(R.string.error_field_required));
                                focusView = issueCityField;
                                cancel = true;
                            }
                        } else {
                            issueCityValue = "---";
                        }
                    }
                } else {
                    toPhoneField.setError(getString(R.string.error_field_required));
                    focusView = toPhoneField;
                    cancel = true;
                }
                // As in confirmSolfahQuery, focus lands on the last failing field, but a passing
                // form goes straight to sendNewOrder without a confirmation dialog.
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    if (TextUtils.isEmpty(notes))
                        notes = "---";
                    sendNewOrder(view);
                }
            }
        } catch (Exception e) {
            // The exception is printed to standard error and its message to standard output; the
            // user sees nothing.
            System.err.println(e);
            System.out.println(e.getMessage());
        }
    }

    static void confirmSolfahQuery(AddOrderByCateActivity activity, View view) {
        activity.confirmSolfahQuery(view);
    }

    /**
     * Same as captureImage0, for slot 1: the path is kept in photoPath1 and request code 6 is
     * used.
     */
    private void captureImage1() {
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        photoPath1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageFileName;
        Uri photoURI = Uri.fromFile(new File(photoPath1));
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra("output", photoURI);
        startActivityForResult(cameraIntent, 6);
    }

    /**
     * Opens SearchContactActivity with request code 1; onActivityResult puts the returned
     * SelectedPhoneNumber into the mobile field with "+967" removed.
     */
    final void openPhoneContactPicker(View view) {
        try {
            Intent intentPic = new Intent(this, SearchContactActivity.class);
            startActivityForResult(intentPic, 1);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    static void sendSolfahQuery(AddOrderByCateActivity activity, View view) {
        activity.sendSolfahQuery(view);
    }

    /**
     * Same as captureImage0, for slot 2: the path is kept in photoPath2 and request code 7 is
     * used.
     */
    private void captureImage2() {
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        photoPath2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageFileName;
        Uri photoURI = Uri.fromFile(new File(photoPath2));
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra("output", photoURI);
        startActivityForResult(cameraIntent, 7);
    }

    /**
     * Same contact screen as openPhoneContactPicker, but request code 8 sends its
     * SelectedPhoneNumber into the tell field unchanged.
     */
    final void openTellContactPicker(View view) {
        try {
            Intent intentPic = new Intent(this, SearchContactActivity.class);
            startActivityForResult(intentPic, 8);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Asks a barcode app for a CODE_128 scan through the com.google.zxing.client.android.SCAN
     * action; request code 10 makes onActivityResult write SCAN_RESULT into simIdField. When no
     * app handles that action, startActivityForResult throws ActivityNotFoundException and the
     * confirmation dialog is shown instead.
     */
    public void ScanBar1(View view) {
        try {
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
            intent.putExtra("SCAN_FORMATS", "CODE_128");
            startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException anfe) {
            showConfirmDialog(AddOrderByCateActivity.this, AppContext.appName, "\u064a\u062a\u0637\u0644\u0628 \u0639\u0644\u064a\u0643 \u062a\u062b\u0628\u064a\u062a \u0628\u0631\u0646\u0627\u0645\u062c \u0627\u0644\u0645\u0627\u0633\u062d \u0627\u0644\u0636\u0648\u0626\u064a", "\u0646\u0639\u0645", "\u0644\u0627");
        }
    }

    /**
     * Same scan as ScanBar1, but with request code 20, so the result goes into identifiedIdField.
     */
    public void ScanBar2(View view) {
        try {
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
            intent.putExtra("SCAN_FORMATS", "CODE_128");
            startActivityForResult(intent, 20);
        } catch (ActivityNotFoundException anfe) {
            showConfirmDialog(AddOrderByCateActivity.this, AppContext.appName, "\u064a\u062a\u0637\u0644\u0628 \u0639\u0644\u064a\u0643 \u062a\u062b\u0628\u064a\u062a \u0628\u0631\u0646\u0627\u0645\u062c \u0627\u0644\u0645\u0627\u0633\u062d \u0627\u0644\u0636\u0648\u0626\u064a", "\u0646\u0639\u0645", "\u0644\u0627");
        }
    }

    /**
     * Decodes a gallery pick from the file path its media row gives, or from its content URI when
     * the row gives no readable path.
     */
    private Bitmap decodePickedImage(Uri uri, String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        // A null result means the path was missing or could not be decoded, so the content
        // resolver stream is tried next and closed by try-with-resources. If both fail, the method
        // returns null.
        if (bitmap == null) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                System.err.println(e);
            }
        }
        return bitmap;
    }

    /**
     * Compresses to JPEG at quality 10 out of 100, which keeps the Base64 text short at the cost
     * of image detail; this text is what the attachment slots hold and what sendCommandWithArgs
     * receives. A null bitmap, such as from a photo file that cannot be decoded, throws
     * NullPointerException at compress.
     */
    public String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
        byte byteArray[];
        byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT output contains line breaks every 76 characters.
        String imgString = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return imgString;
    }

    /**
     * "0" hides the nine SIM inputs with their labels, date layouts and both scan buttons, and
     * empties every input. Any other value shows them again but empties only the two date fields,
     * keeping typed text in the rest. This class calls it only with "0"; showProductDetails then
     * re-shows single inputs according to their own flags.
     */
    public void setSectionVisible(String visibleFlag) {
        if (visibleFlag.equals("0")) {
            simIdLabel.setVisibility(View.GONE);
            simIdField.setVisibility(View.GONE);
            simIdField.setText("");
            barScanButton1.setVisibility(View.GONE);
            fullNameLabel.setVisibility(View.GONE);
            fullNameField.setVisibility(View.GONE);
            fullNameField.setText("");
            bornDateLayout.setVisibility(View.GONE);
            bornDateLabel.setVisibility(View.GONE);
            bornDateField.setVisibility(View.GONE);
            bornDateField.setText("");
            bornCityLabel.setVisibility(View.GONE);
            bornCityField.setVisibility(View.GONE);
            bornCityField.setText("");
            bornAddressLabel.setVisibility(View.GONE);
            bornAddressField.setVisibility(View.GONE);
            bornAddressField.setText("");
            identifiedIdLabel.setVisibility(View.GONE);
            identifiedIdField.setVisibility(View.GONE);
            identifiedIdField.setText("");
            barScanButton2.setVisibility(View.GONE);
            issueDateLayout.setVisibility(View.GONE);
            issueDateLabel.setVisibility(View.GONE);
            issueDateField.setVisibility(View.GONE);
            issueDateField.setText("");
            issueCityLabel.setVisibility(View.GONE);
            issueCityField.setVisibility(View.GONE);
            issueCityField.setText("");
        } else {
            simIdLabel.setVisibility(View.VISIBLE);
            simIdField.setVisibility(View.VISIBLE);
            barScanButton1.setVisibility(View.VISIBLE);
            fullNameLabel.setVisibility(View.VISIBLE);
            fullNameField.setVisibility(View.VISIBLE);
            bornDateLayout.setVisibility(View.VISIBLE);
            bornDateLabel.setVisibility(View.VISIBLE);
            bornDateField.setVisibility(View.VISIBLE);
            bornDateField.setText("");
            bornCityLabel.setVisibility(View.VISIBLE);
            bornCityField.setVisibility(View.VISIBLE);
            bornAddressLabel.setVisibility(View.VISIBLE);
            bornAddressField.setVisibility(View.VISIBLE);
            identifiedIdLabel.setVisibility(View.VISIBLE);
            identifiedIdField.setVisibility(View.VISIBLE);
            barScanButton2.setVisibility(View.VISIBLE);
            issueDateLayout.setVisibility(View.VISIBLE);
            issueDateLabel.setVisibility(View.VISIBLE);
            issueDateField.setVisibility(View.VISIBLE);
            issueDateField.setText("");
            issueCityLabel.setVisibility(View.VISIBLE);
            issueCityField.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the form to "no product" and, for a real category, fills productSpinner. Both
     * branches set every product flag to "0", productId and the price to 0, clear the progNo,
     * quantity, total and notes text, and hide every product-dependent widget. giveMeEnabled and
     * the attachment strings are not reset here. Any exception is shown as a toast with its
     * message.
     */
    public void loadProductsForCate(String cateId) {
        try {

            // The "0" branch also hides productsLayout and leaves productSpinner with whatever
            // adapter it had before.
            if (cateId.equals("0")) {
                productsLayout.setVisibility(View.GONE);
                productId = Integer.parseInt("0");
                unitPrice = Float.parseFloat("0");
                phoneRequired = "0";
                progNoRequired = "0";
                tellRequired = "0";
                attRequired = "0";
                att1Required = "0";
                att2Required = "0";
                quantityRequired = "0";
                minQuantity = "0";
                progNoField.setText("");
                quantityDefault = "0";
                grantAutoBonusValue = "0";
                autoBonusAmount = "0";
                activeSimTypeId = "0";
                simIdEnabled = "0";
                fullNameEnabled = "0";
                bornDateEnabled = "0";
                bornCityEnabled = "0";
                bornAddressEnabled = "0";
                identifiedEnabled = "0";
                issueDateEnabled = "0";
                issueCityEnabled = "0";
                manualBonusAmount = "0";
                attachment0Field.setVisibility(View.GONE);
                attachment1Field.setVisibility(View.GONE);
                attachment2Field.setVisibility(View.GONE);
                quantityField.setText("");
                totalPriceField.setText("");
                notesField.setText("");
                queryEnabled = "0";
                phoneNoLabel.setVisibility(View.GONE);
                searchPhoneButton.setVisibility(View.GONE);
                toPhoneField.setVisibility(View.GONE);
                mobileNoLayout.setVisibility(View.GONE);
                progNoLabel.setVisibility(View.GONE);
                progNoField.setVisibility(View.GONE);
                tellNoLabel.setVisibility(View.GONE);
                searchTellButton.setVisibility(View.GONE);
                toTellField.setVisibility(View.GONE);
                tellNoLayout.setVisibility(View.GONE);
                attLabel.setVisibility(View.GONE);
                attachment0Field.setVisibility(View.GONE);
                capture0Button.setVisibility(View.GONE);
                gulary0Button.setVisibility(View.GONE);
                attLayout.setVisibility(View.GONE);
                att1Label.setVisibility(View.GONE);
                attachment1Field.setVisibility(View.GONE);
                capture1Button.setVisibility(View.GONE);
                gulary1Button.setVisibility(View.GONE);
                att1Layout.setVisibility(View.GONE);
                att2Label.setVisibility(View.GONE);
                attachment2Field.setVisibility(View.GONE);
                capture2Button.setVisibility(View.GONE);
                gulary2Button.setVisibility(View.GONE);
                att2Layout.setVisibility(View.GONE);
                quantityLabel.setVisibility(View.GONE);
                quantityField.setVisibility(View.GONE);
                totalPriceLabel.setVisibility(View.GONE);
                totalPriceField.setVisibility(View.GONE);
                grantAutoBonusLabel.setVisibility(View.GONE);
                grantAutoBonusField.setVisibility(View.GONE);
                autoBonusValueLabel.setVisibility(View.GONE);
                autoBonusValueField.setVisibility(View.GONE);
                manualBonusValueLabel.setVisibility(View.GONE);
                manualBonusValueField.setVisibility(View.GONE);
                giveMeLabel.setVisibility(View.GONE);
                giveMeSpinner.setVisibility(View.GONE);
                checkSolfahButton.setVisibility(View.GONE);
                notesLabel.setVisibility(View.GONE);
                notesField.setVisibility(View.GONE);
                queryButton.setVisibility(View.GONE);
                setSectionVisible("0");
            } else {
                // A real category keeps productsLayout visible so that productSpinner can be used.
                productsLayout.setVisibility(View.VISIBLE);
                productId = Integer.parseInt("0");
                unitPrice = Float.parseFloat("0");
                phoneRequired = "0";
                progNoRequired = "0";
                tellRequired = "0";
                attRequired = "0";
                att1Required = "0";
                att2Required = "0";
                quantityRequired = "0";
                minQuantity = "0";
                progNoField.setText("");
                quantityDefault = "0";
                grantAutoBonusValue = "0";
                autoBonusAmount = "0";
                activeSimTypeId = "0";
                simIdEnabled = "0";
                fullNameEnabled = "0";
                bornDateEnabled = "0";
                bornCityEnabled = "0";
                bornAddressEnabled = "0";
                identifiedEnabled = "0";
                issueDateEnabled = "0";
                issueCityEnabled = "0";
                manualBonusAmount = "0";
                attachment0Field.setVisibility(View.GONE);
                attachment1Field.setVisibility(View.GONE);
                attachment2Field.setVisibility(View.GONE);
                quantityField.setText("");
                totalPriceField.setText("");
                notesField.setText("");
                queryEnabled = "0";
                phoneNoLabel.setVisibility(View.GONE);
                searchPhoneButton.setVisibility(View.GONE);
                toPhoneField.setVisibility(View.GONE);
                mobileNoLayout.setVisibility(View.GONE);
                progNoLabel.setVisibility(View.GONE);
                progNoField.setVisibility(View.GONE);
                tellNoLabel.setVisibility(View.GONE);
                searchTellButton.setVisibility(View.GONE);
                toTellField.setVisibility(View.GONE);
                tellNoLayout.setVisibility(View.GONE);
                attLabel.setVisibility(View.GONE);
                attachment0Field.setVisibility(View.GONE);
                capture0Button.setVisibility(View.GONE);
                gulary0Button.setVisibility(View.GONE);
                attLayout.setVisibility(View.GONE);
                att1Label.setVisibility(View.GONE);
                attachment1Field.setVisibility(View.GONE);
                capture1Button.setVisibility(View.GONE);
                gulary1Button.setVisibility(View.GONE);
                att1Layout.setVisibility(View.GONE);
                att2Label.setVisibility(View.GONE);
                attachment2Field.setVisibility(View.GONE);
                capture2Button.setVisibility(View.GONE);
                gulary2Button.setVisibility(View.GONE);
                att2Layout.setVisibility(View.GONE);
                quantityLabel.setVisibility(View.GONE);
                quantityField.setVisibility(View.GONE);
                totalPriceLabel.setVisibility(View.GONE);
                totalPriceField.setVisibility(View.GONE);
                grantAutoBonusLabel.setVisibility(View.GONE);
                grantAutoBonusField.setVisibility(View.GONE);
                autoBonusValueLabel.setVisibility(View.GONE);
                autoBonusValueField.setVisibility(View.GONE);
                manualBonusValueLabel.setVisibility(View.GONE);
                manualBonusValueField.setVisibility(View.GONE);
                giveMeLabel.setVisibility(View.GONE);
                giveMeSpinner.setVisibility(View.GONE);
                checkSolfahButton.setVisibility(View.GONE);
                notesLabel.setVisibility(View.GONE);
                notesField.setVisibility(View.GONE);
                queryButton.setVisibility(View.GONE);
                setSectionVisible("0");
                // Collects rows whose column 7 equals cateId, ignoring case, each written as
                // column 0, a colon and column 1; a row {"12", X, ..., "3"} under category "3"
                // becomes "12:X". No match gives an empty spinner. If productRowCount exceeds the
                // rows in productRows, the index error lands in the catch and is toasted.
                ArrayList<String> listItems = new ArrayList<String>();
                for (int i = 0; i < AppContext.productRowCount; i++) {
                    if (cateId.equalsIgnoreCase(AppContext.productRows[i][7])) {
                        listItems.add((new StringBuilder()).append(AppContext.productRows[i][0]).append(":").append(AppContext.productRows[i][1]).toString());
                    }
                }
                // Uses the app's listview_layout for the closed spinner and the platform dropdown
                // layout for the open list.
                ArrayAdapter productAdapter = new ArrayAdapter(this, R.layout.listview_layout, listItems);
                productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                productSpinner.setAdapter(productAdapter);
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Applies one product row. Both branches first clear the same state as loadProductsForCate.
     * For an id other than "0", the rows are scanned for a column 0 match and each match is
     * applied in full, so with duplicate ids the last matching row wins. With no match, everything
     * stays cleared and productId stays 0.
     */
    public void showProductDetails(String selectedProductId) {
        if (selectedProductId.equals("0")) {
            this.productId = Integer.parseInt("0");
            unitPrice = Float.parseFloat("0");
            phoneRequired = "0";
            progNoRequired = "0";
            tellRequired = "0";
            attRequired = "0";
            att1Required = "0";
            att2Required = "0";
            quantityRequired = "0";
            minQuantity = "0";
            progNoField.setText("");
            quantityDefault = "0";
            grantAutoBonusValue = "0";
            autoBonusAmount = "0";
            activeSimTypeId = "0";
            simIdEnabled = "0";
            fullNameEnabled = "0";
            bornDateEnabled = "0";
            bornCityEnabled = "0";
            bornAddressEnabled = "0";
            identifiedEnabled = "0";
            issueDateEnabled = "0";
            issueCityEnabled = "0";
            manualBonusAmount = "0";
            attachment0Field.setVisibility(View.GONE);
            attachment1Field.setVisibility(View.GONE);
            attachment2Field.setVisibility(View.GONE);
            quantityField.setText("");
            totalPriceField.setText("");
            notesField.setText("");
            queryEnabled = "0";
            phoneNoLabel.setVisibility(View.GONE);
            searchPhoneButton.setVisibility(View.GONE);
            toPhoneField.setVisibility(View.GONE);
            mobileNoLayout.setVisibility(View.GONE);
            progNoLabel.setVisibility(View.GONE);
            progNoField.setVisibility(View.GONE);
            tellNoLabel.setVisibility(View.GONE);
            searchTellButton.setVisibility(View.GONE);
            toTellField.setVisibility(View.GONE);
            tellNoLayout.setVisibility(View.GONE);
            attLabel.setVisibility(View.GONE);
            attachment0Field.setVisibility(View.GONE);
            capture0Button.setVisibility(View.GONE);
            gulary0Button.setVisibility(View.GONE);
            attLayout.setVisibility(View.GONE);
            att1Label.setVisibility(View.GONE);
            attachment1Field.setVisibility(View.GONE);
            capture1Button.setVisibility(View.GONE);
            gulary1Button.setVisibility(View.GONE);
            att1Layout.setVisibility(View.GONE);
            att2Label.setVisibility(View.GONE);
            attachment2Field.setVisibility(View.GONE);
            capture2Button.setVisibility(View.GONE);
            gulary2Button.setVisibility(View.GONE);
            att2Layout.setVisibility(View.GONE);
            quantityLabel.setVisibility(View.GONE);
            quantityField.setVisibility(View.GONE);
            totalPriceLabel.setVisibility(View.GONE);
            totalPriceField.setVisibility(View.GONE);
            grantAutoBonusLabel.setVisibility(View.GONE);
            grantAutoBonusField.setVisibility(View.GONE);
            autoBonusValueLabel.setVisibility(View.GONE);
            autoBonusValueField.setVisibility(View.GONE);
            manualBonusValueLabel.setVisibility(View.GONE);
            manualBonusValueField.setVisibility(View.GONE);
            giveMeLabel.setVisibility(View.GONE);
            giveMeSpinner.setVisibility(View.GONE);
            checkSolfahButton.setVisibility(View.GONE);
            notesLabel.setVisibility(View.GONE);
            notesField.setVisibility(View.GONE);
            queryButton.setVisibility(View.GONE);
            setSectionVisible("0");
        } else {
            // Clearing before the scan means nothing from the previous product survives when the
            // new id has no row.
            this.productId = Integer.parseInt("0");
            unitPrice = Float.parseFloat("0");
            phoneRequired = "0";
            progNoRequired = "0";
            tellRequired = "0";
            attRequired = "0";
            att1Required = "0";
            att2Required = "0";
            quantityRequired = "0";
            minQuantity = "0";
            quantityDefault = "0";
            grantAutoBonusValue = "0";
            autoBonusAmount = "0";
            manualBonusAmount = "0";
            progNoField.setText("");
            activeSimTypeId = "0";
            simIdEnabled = "0";
            fullNameEnabled = "0";
            bornDateEnabled = "0";
            bornCityEnabled = "0";
            bornAddressEnabled = "0";
            identifiedEnabled = "0";
            issueDateEnabled = "0";
            issueCityEnabled = "0";
            attachment0Field.setVisibility(View.GONE);
            attachment1Field.setVisibility(View.GONE);
            attachment2Field.setVisibility(View.GONE);
            quantityField.setText("");
            totalPriceField.setText("");
            notesField.setText("");
            queryEnabled = "0";
            phoneNoLabel.setVisibility(View.GONE);
            searchPhoneButton.setVisibility(View.GONE);
            toPhoneField.setVisibility(View.GONE);
            mobileNoLayout.setVisibility(View.GONE);
            progNoLabel.setVisibility(View.GONE);
            progNoField.setVisibility(View.GONE);
            tellNoLabel.setVisibility(View.GONE);
            searchTellButton.setVisibility(View.GONE);
            toTellField.setVisibility(View.GONE);
            tellNoLayout.setVisibility(View.GONE);
            attLabel.setVisibility(View.GONE);
            attachment0Field.setVisibility(View.GONE);
            capture0Button.setVisibility(View.GONE);
            gulary0Button.setVisibility(View.GONE);
            attLayout.setVisibility(View.GONE);
            att1Label.setVisibility(View.GONE);
            attachment1Field.setVisibility(View.GONE);
            capture1Button.setVisibility(View.GONE);
            gulary1Button.setVisibility(View.GONE);
            att1Layout.setVisibility(View.GONE);
            att2Label.setVisibility(View.GONE);
            attachment2Field.setVisibility(View.GONE);
            capture2Button.setVisibility(View.GONE);
            gulary2Button.setVisibility(View.GONE);
            att2Layout.setVisibility(View.GONE);
            quantityLabel.setVisibility(View.GONE);
            quantityField.setVisibility(View.GONE);
            totalPriceLabel.setVisibility(View.GONE);
            totalPriceField.setVisibility(View.GONE);
            grantAutoBonusLabel.setVisibility(View.GONE);
            grantAutoBonusField.setVisibility(View.GONE);
            autoBonusValueLabel.setVisibility(View.GONE);
            autoBonusValueField.setVisibility(View.GONE);
            manualBonusValueLabel.setVisibility(View.GONE);
            manualBonusValueField.setVisibility(View.GONE);
            giveMeLabel.setVisibility(View.GONE);
            giveMeSpinner.setVisibility(View.GONE);
            checkSolfahButton.setVisibility(View.GONE);
            notesLabel.setVisibility(View.GONE);
            notesField.setVisibility(View.GONE);
            queryButton.setVisibility(View.GONE);
            setSectionVisible("0");
            // Matching is case-insensitive string equality, so "12" matches only a row id of
            // exactly "12", while ids containing letters match regardless of case.
            for (int k = 0; k < AppContext.productRowCount; k++) {
                if (selectedProductId.equalsIgnoreCase(AppContext.productRows[k][0])) {
                    // A short row, or a non-numeric price or id, throws inside this try; the catch
                    // below hides the form again and sets the flags back to "0", so a bad row
                    // looks the same as no product.
                    try {
                        // Row columns read here: 0 id, 3 default quantity, 4 price, 5
                        // program-number flag, 6 phone flag, 8 quantity flag, 9 give-me flag, 10
                        // give-me value, 11 tell flag, 12-14 attachment flags, 15 minimum
                        // quantity, 16 query flag, 17-19 bonus values, 20 SIM type, 21-29 SIM
                        // section flags. Column 7, the category id, is used by
                        // loadProductsForCate.
                        unitPrice = Float.parseFloat(AppContext.productRows[k][4]);
                        phoneRequired = AppContext.productRows[k][6];
                        progNoRequired = AppContext.productRows[k][5];
                        tellRequired = AppContext.productRows[k][11];
                        quantityRequired = AppContext.productRows[k][8];
                        minQuantity = AppContext.productRows[k][15];
                        giveMeEnabled = AppContext.productRows[k][9];
                        attRequired = AppContext.productRows[k][12];
                        att1Required = AppContext.productRows[k][13];
                        att2Required = AppContext.productRows[k][14];
                        giveMeValue = AppContext.productRows[k][10];
                        queryEnabled = AppContext.productRows[k][16];
                        grantAutoBonusValue = AppContext.productRows[k][17];
                        autoBonusAmount = AppContext.productRows[k][18];
                        manualBonusAmount = AppContext.productRows[k][19];
                        activeSimTypeId = AppContext.productRows[k][20];
                        simIdEnabled = AppContext.productRows[k][21];
                        fullNameEnabled = AppContext.productRows[k][22];
                        bornDateEnabled = AppContext.productRows[k][23];
                        bornCityEnabled = AppContext.productRows[k][24];
                        bornAddressEnabled = AppContext.productRows[k][25];
                        String identifiedLabel = AppContext.productRows[k][26];
                        identifiedEnabled = AppContext.productRows[k][27];
                        issueDateEnabled = AppContext.productRows[k][28];
                        issueCityEnabled = AppContext.productRows[k][29];
                        quantityDefault = AppContext.productRows[k][3];
                        System.out.println("vNeedQuantity:");
                        System.out.println(quantityRequired);
                        // Notes are shown for any row that is applied, whatever its flags.
                        notesLabel.setVisibility(View.VISIBLE);
                        notesField.setVisibility(View.VISIBLE);
                        if (queryEnabled.equalsIgnoreCase("1"))
                            queryButton.setVisibility(View.VISIBLE);
                        else
                            queryButton.setVisibility(View.GONE);
                        // Each block below shows its widgets when the flag is "1" and hides them
                        // otherwise, matching the "1" tests used by the submit checks.
                        if (phoneRequired.equalsIgnoreCase("1")) {
                            phoneNoLabel.setVisibility(View.VISIBLE);
                            searchPhoneButton.setVisibility(View.VISIBLE);
                            toPhoneField.setVisibility(View.VISIBLE);
                            mobileNoLayout.setVisibility(View.VISIBLE);
                        } else {
                            phoneNoLabel.setVisibility(View.GONE);
                            searchPhoneButton.setVisibility(View.GONE);
                            toPhoneField.setVisibility(View.GONE);
                            mobileNoLayout.setVisibility(View.GONE);
                        }
                        if (progNoRequired.equalsIgnoreCase("1")) {
                            progNoLabel.setVisibility(View.VISIBLE);
                            progNoField.setVisibility(View.VISIBLE);
                        } else {
                            progNoLabel.setVisibility(View.GONE);
                            progNoField.setVisibility(View.GONE);
                        }
                        if (tellRequired.equalsIgnoreCase("1")) {
                            tellNoLabel.setVisibility(View.VISIBLE);
                            searchTellButton.setVisibility(View.VISIBLE);
                            toTellField.setVisibility(View.VISIBLE);
                            tellNoLayout.setVisibility(View.VISIBLE);
                        } else {
                            tellNoLabel.setVisibility(View.GONE);
                            searchTellButton.setVisibility(View.GONE);
                            toTellField.setVisibility(View.GONE);
                            tellNoLayout.setVisibility(View.GONE);
                        }
                        if (attRequired.equalsIgnoreCase("1")) {
                            attLabel.setVisibility(View.VISIBLE);
                            capture0Button.setVisibility(View.VISIBLE);
                            gulary0Button.setVisibility(View.VISIBLE);
                            attachment0Field.setVisibility(View.VISIBLE);
                            attLayout.setVisibility(View.VISIBLE);
                        } else {
                            attLabel.setVisibility(View.GONE);
                            capture0Button.setVisibility(View.GONE);
                            gulary0Button.setVisibility(View.GONE);
                            attachment0Field.setVisibility(View.GONE);
                            attLayout.setVisibility(View.GONE);
                        }
                        if (att1Required.equalsIgnoreCase("1")) {
                            att1Label.setVisibility(View.VISIBLE);
                            capture1Button.setVisibility(View.VISIBLE);
                            gulary1Button.setVisibility(View.VISIBLE);
                            attachment1Field.setVisibility(View.VISIBLE);
                            att1Layout.setVisibility(View.VISIBLE);
                        } else {
                            att1Label.setVisibility(View.GONE);
                            capture1Button.setVisibility(View.GONE);
                            gulary1Button.setVisibility(View.GONE);
                            attachment1Field.setVisibility(View.GONE);
                            att1Layout.setVisibility(View.GONE);
                        }
                        if (att2Required.equalsIgnoreCase("1")) {
                            att2Label.setVisibility(View.VISIBLE);
                            capture2Button.setVisibility(View.VISIBLE);
                            gulary2Button.setVisibility(View.VISIBLE);
                            attachment2Field.setVisibility(View.VISIBLE);
                            att2Layout.setVisibility(View.VISIBLE);
                        } else {
                            att2Label.setVisibility(View.GONE);
                            capture2Button.setVisibility(View.GONE);
                            gulary2Button.setVisibility(View.GONE);
                            attachment2Field.setVisibility(View.GONE);
                            att2Layout.setVisibility(View.GONE);
                        }
                        // With a quantity, the total starts at "0.0"; without one, the field shows
                        // the unit price as String.valueOf writes it, so 250 shows as "250.0".
                        // Both branches make the total visible.
                        if (quantityRequired.equalsIgnoreCase("1")) {
                            quantityLabel.setVisibility(View.VISIBLE);
                            quantityField.setVisibility(View.VISIBLE);
                            float tempTotalPrice = Float.parseFloat("0");
                            totalPriceLabel.setVisibility(View.VISIBLE);
                            totalPriceField.setVisibility(View.VISIBLE);
                            totalPriceField.setText(String.valueOf(tempTotalPrice));
                        } else {
                            quantityLabel.setVisibility(View.GONE);
                            quantityField.setVisibility(View.GONE);
                            totalPriceLabel.setVisibility(View.VISIBLE);
                            totalPriceField.setVisibility(View.VISIBLE);
                            totalPriceField.setText(String.valueOf(unitPrice));
                        }
                        // loadGiveMeOptions reads giveMeValue, so it must run after column 10 has
                        // been copied in above; the solfah button appears together with the
                        // spinner.
                        if (giveMeEnabled.equalsIgnoreCase("1")) {
                            loadGiveMeOptions();
                            giveMeLabel.setVisibility(View.VISIBLE);
                            giveMeSpinner.setVisibility(View.VISIBLE);
                            checkSolfahButton.setVisibility(View.VISIBLE);
                        } else {
                            giveMeLabel.setVisibility(View.GONE);
                            giveMeSpinner.setVisibility(View.GONE);
                            checkSolfahButton.setVisibility(View.GONE);
                        }
                        // Each bonus value is shown, as its own text, only when it is not "0";
                        // none of the three is included in any command built here.
                        if (grantAutoBonusValue.equalsIgnoreCase("0")) {
                            grantAutoBonusLabel.setVisibility(View.GONE);
                            grantAutoBonusField.setVisibility(View.GONE);
                        } else {
                            grantAutoBonusLabel.setVisibility(View.VISIBLE);
                            grantAutoBonusField.setVisibility(View.VISIBLE);
                            grantAutoBonusField.setText(grantAutoBonusValue);
                        }
                        if (autoBonusAmount.equalsIgnoreCase("0")) {
                            autoBonusValueLabel.setVisibility(View.GONE);
                            autoBonusValueField.setVisibility(View.GONE);
                        } else {
                            autoBonusValueLabel.setVisibility(View.VISIBLE);
                            autoBonusValueField.setVisibility(View.VISIBLE);
                            autoBonusValueField.setText(autoBonusAmount);
                        }
                        if (manualBonusAmount.equalsIgnoreCase("0")) {
                            manualBonusValueLabel.setVisibility(View.GONE);
                            manualBonusValueField.setVisibility(View.GONE);
                        } else {
                            manualBonusValueLabel.setVisibility(View.VISIBLE);
                            manualBonusValueField.setVisibility(View.VISIBLE);
                            manualBonusValueField.setText(manualBonusAmount);
                        }
                        // These tests hide on "0" and show on anything else, while saveOrder
                        // checks and sends an input only when its flag is "1"; a flag of "2" shows
                        // the input but sends "---".
                        if (simIdEnabled.equalsIgnoreCase("0")) {
                            simIdLabel.setVisibility(View.GONE);
                            simIdField.setVisibility(View.GONE);
                            barScanButton1.setVisibility(View.GONE);
                        } else {
                            simIdLabel.setVisibility(View.VISIBLE);
                            simIdField.setVisibility(View.VISIBLE);
                            barScanButton1.setVisibility(View.VISIBLE);
                        }
                        if (fullNameEnabled.equalsIgnoreCase("0")) {
                            fullNameLabel.setVisibility(View.GONE);
                            fullNameField.setVisibility(View.GONE);
                        } else {
                            fullNameLabel.setVisibility(View.VISIBLE);
                            fullNameField.setVisibility(View.VISIBLE);
                        }
                        if (bornDateEnabled.equalsIgnoreCase("0")) {
                            bornDateLabel.setVisibility(View.GONE);
                            bornDateLayout.setVisibility(View.GONE);
                            bornDateField.setVisibility(View.GONE);
                        } else {
                            bornDateLabel.setVisibility(View.VISIBLE);
                            bornDateLayout.setVisibility(View.VISIBLE);
                            bornDateField.setVisibility(View.VISIBLE);
                        }
                        if (bornCityEnabled.equalsIgnoreCase("0")) {
                            bornCityLabel.setVisibility(View.GONE);
                            bornCityField.setVisibility(View.GONE);
                        } else {
                            bornCityLabel.setVisibility(View.VISIBLE);
                            bornCityField.setVisibility(View.VISIBLE);
                        }
                        if (bornAddressEnabled.equalsIgnoreCase("0")) {
                            bornAddressLabel.setVisibility(View.GONE);
                            bornAddressField.setVisibility(View.GONE);
                        } else {
                            bornAddressLabel.setVisibility(View.VISIBLE);
                            bornAddressField.setVisibility(View.VISIBLE);
                        }
                        if (identifiedEnabled.equalsIgnoreCase("0")) {
                            identifiedIdLabel.setVisibility(View.GONE);
                            identifiedIdField.setVisibility(View.GONE);
                            barScanButton2.setVisibility(View.GONE);
                        } else {
                            identifiedIdLabel.setVisibility(View.VISIBLE);
                            identifiedIdField.setVisibility(View.VISIBLE);
                            barScanButton2.setVisibility(View.VISIBLE);
                        }
                        if (issueDateEnabled.equalsIgnoreCase("0")) {
                            issueDateLabel.setVisibility(View.GONE);
                            issueDateLayout.setVisibility(View.GONE);
                            issueDateField.setVisibility(View.GONE);
                        } else {
                            issueDateLabel.setVisibility(View.VISIBLE);
                            issueDateLayout.setVisibility(View.VISIBLE);
                            issueDateField.setVisibility(View.VISIBLE);
                        }
                        if (issueCityEnabled.equalsIgnoreCase("0")) {
                            issueCityLabel.setVisibility(View.GONE);
                            issueCityField.setVisibility(View.GONE);
                        } else {
                            issueCityLabel.setVisibility(View.VISIBLE);
                            issueCityField.setVisibility(View.VISIBLE);
                        }
                        // Prefills the quantity only when column 3 is not "0"; setText notifies
                        // the AmountTextWatcher added in onCreate just as typing does.
                        if (!quantityDefault.equalsIgnoreCase("0")) {
                            quantityField.setText(quantityDefault);
                        }
                        // Overrides both earlier quantity branches: the total is shown unless
                        // giveMeEnabled and quantityRequired are both "1", in which case it is
                        // hidden.
                        totalPriceField.setVisibility(View.VISIBLE);
                        totalPriceLabel.setVisibility(View.VISIBLE);
                        if (giveMeEnabled.equalsIgnoreCase("1") && quantityRequired.equalsIgnoreCase("1")) {
                            totalPriceField.setVisibility(View.GONE);
                            totalPriceLabel.setVisibility(View.GONE);
                        }
                        // Set last, after every widget is configured, so a productId above zero
                        // means the whole row was applied; if this parse throws, the catch undoes
                        // everything already shown.
                        this.productId = Integer.parseInt(AppContext.productRows[k][0]);
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                        this.productId = Integer.parseInt("0");
                        unitPrice = Float.parseFloat("0");
                        phoneRequired = "0";
                        progNoRequired = "0";
                        quantityRequired = "0";
                        minQuantity = "0";
                        progNoField.setText("");
                        quantityField.setText("");
                        totalPriceField.setText("");
                        notesField.setText("");
                        tellRequired = "0";
                        attRequired = "0";
                        att1Required = "0";
                        att2Required = "0";
                        quantityDefault = "0";
                        queryEnabled = "0";
                        grantAutoBonusValue = "0";
                        autoBonusAmount = "0";
                        manualBonusAmount = "0";
                        activeSimTypeId = "0";
                        simIdEnabled = "0";
                        fullNameEnabled = "0";
                        bornDateEnabled = "0";
                        bornCityEnabled = "0";
                        bornAddressEnabled = "0";
                        identifiedEnabled = "0";
                        issueDateEnabled = "0";
                        issueCityEnabled = "0";
                        attachment0Field.setVisibility(View.GONE);
                        attachment1Field.setVisibility(View.GONE);
                        attachment2Field.setVisibility(View.GONE);
                        phoneNoLabel.setVisibility(View.GONE);
                        searchPhoneButton.setVisibility(View.GONE);
                        toPhoneField.setVisibility(View.GONE);
                        mobileNoLayout.setVisibility(View.GONE);
                        progNoLabel.setVisibility(View.GONE);
                        progNoField.setVisibility(View.GONE);
                        tellNoLabel.setVisibility(View.GONE);
                        searchTellButton.setVisibility(View.GONE);
                        toTellField.setVisibility(View.GONE);
                        tellNoLayout.setVisibility(View.GONE);
                        attLabel.setVisibility(View.GONE);
                        attachment0Field.setVisibility(View.GONE);
                        capture0Button.setVisibility(View.GONE);
                        gulary0Button.setVisibility(View.GONE);
                        attLayout.setVisibility(View.GONE);
                        att1Label.setVisibility(View.GONE);
                        attachment1Field.setVisibility(View.GONE);
                        capture1Button.setVisibility(View.GONE);
                        gulary1Button.setVisibility(View.GONE);
                        att1Layout.setVisibility(View.GONE);
                        att2Label.setVisibility(View.GONE);
                        attachment2Field.setVisibility(View.GONE);
                        capture2Button.setVisibility(View.GONE);
                        gulary2Button.setVisibility(View.GONE);
                        att2Layout.setVisibility(View.GONE);
                        quantityLabel.setVisibility(View.GONE);
                        quantityField.setVisibility(View.GONE);
                        totalPriceLabel.setVisibility(View.GONE);
                        totalPriceField.setVisibility(View.GONE);
                        grantAutoBonusLabel.setVisibility(View.GONE);
                        grantAutoBonusField.setVisibility(View.GONE);
                        autoBonusValueLabel.setVisibility(View.GONE);
                        autoBonusValueField.setVisibility(View.GONE);
                        manualBonusValueLabel.setVisibility(View.GONE);
                        manualBonusValueField.setVisibility(View.GONE);
                        giveMeLabel.setVisibility(View.GONE);
                        giveMeSpinner.setVisibility(View.GONE);
                        checkSolfahButton.setVisibility(View.GONE);
                        notesLabel.setVisibility(View.GONE);
                        notesField.setVisibility(View.GONE);
                        queryButton.setVisibility(View.GONE);
                        setSectionVisible("0");
                    }
                }
            }
        }
    }

    /**
     * Fills giveMeSpinner with two items. The first is "0: " plus fixed text and submits flag and
     * value "0"; the second is giveMeValue, ": " and fixed text. With giveMeValue "500", the
     * second item is "500: ..." and submits flag "1" with value "500"; if giveMeValue is "0", both
     * items submit "0".
     */
    public void loadGiveMeOptions() {
        ArrayList<String> listItems = new ArrayList<String>();
        listItems.add("0: \u0644\u0627");
        listItems.add((new StringBuilder()).append(giveMeValue).append(": \u0646\u0639\u0645").toString());

        ArrayAdapter giveMeAdapter = new ArrayAdapter(this, R.layout.listview_layout, listItems);
        giveMeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        giveMeSpinner.setAdapter(giveMeAdapter);
    }

    /**
     * Puts a fixed "0:" placeholder at position 0, then companyRows[i] at position i + 1, written
     * as column 0, a colon and column 1. onCreate selects by this index, so companyRows[2] is
     * reached with a SelectedCateIndexId of "3". The placeholder's "0" is the id that
     * loadProductsForCate treats as no category.
     */
    public void loadCateOptions() {
        ArrayList<String> listItems = new ArrayList<String>();
        listItems.add("0: \u0627\u062e\u062a\u0627\u0631 \u0627\u0644\u0641\u0626\u0629");
        for (int i = 0; i < AppContext.companyRowCount; i++)
            listItems.add((new StringBuilder()).append(AppContext.companyRows[i][0]).append(":").append(AppContext.companyRows[i][1]).toString());

        ArrayAdapter cateAdapter = new ArrayAdapter(this, R.layout.listview_layout, listItems);
        cateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productCateSpinner.setAdapter(cateAdapter);
    }

    /**
     * Routes each returning activity by request code: 1 and 8 for contact numbers, 2 to 4 for
     * gallery images, 5 to 7 for camera photos, and 10 and 20 for barcode scans. The codes must
     * stay in step with the methods that launch them. Only the image codes react to a result other
     * than RESULT_OK, by putting "0" back into their slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String contents = data.getStringExtra("SCAN_RESULT");
            data.getStringExtra("SCAN_RESULT_FORMAT");
            simIdField.setText(contents);
        }
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            String contents = data.getStringExtra("SCAN_RESULT");
            data.getStringExtra("SCAN_RESULT_FORMAT");
            identifiedIdField.setText(contents);
        }
        // "+967712345678" becomes "712345678", which passes the nine-character check that starts
        // with 7; String.replace removes every occurrence, not only a leading one.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            toPhoneField.setText(data.getStringExtra("SelectedPhoneNumber").toString().replace("+967", ""));
        // Gallery result for slot 0: the image is encoded into attachment0Data and its path is
        // shown in attachment0Field. A result other than RESULT_OK resets the data to "0" but
        // leaves the shown path, so the field can show a file while the slot fails the required
        // check.
        if (requestCode == 2)
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                String filePathColumn[] = {
                        "_data"
                };
                // The "_data" column of the media store row holds the image's file path, which is
                // then decoded from disk, or from the URI when the row gives no readable path.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // moveToFirst positions the cursor on the row for the picked URI, and the cursor
                // is closed before decoding starts.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                attachment0Data = encodeBitmapBase64(decodePickedImage(selectedImage, picturePath));
                attachment0Field.setText(picturePath);
            } else {
                attachment0Data = "0";
            }
        // Same handling as request code 2, for slot 1.
        if (requestCode == 3)
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                String filePathColumn[] = {
                        "_data"
                };
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                attachment1Data = encodeBitmapBase64(decodePickedImage(selectedImage, picturePath));
                attachment1Field.setText(picturePath);
            } else {
                attachment1Data = "0";
            }
        // Same handling as request code 2, for slot 2.
        if (requestCode == 4)
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                String filePathColumn[] = {
                        "_data"
                };
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                attachment2Data = encodeBitmapBase64(decodePickedImage(selectedImage, picturePath));
                attachment2Field.setText(picturePath);
            } else {
                attachment2Data = "0";
            }
        // Camera result for slot 0 reads the file whose path captureImage0 stored. When that file
        // does not exist nothing changes, so attachment0Data keeps any earlier image or "0".
        if (requestCode == 5)
            if (resultCode == Activity.RESULT_OK) {
                File imgFile = new File(photoPath0);
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    attachment0Data = encodeBitmapBase64(myBitmap);
                    attachment0Field.setText(photoPath0);
                }
            } else {
                attachment0Data = "0";
            }
        // Same handling as request code 5, for slot 1 and photoPath1.
        if (requestCode == 6)
            if (resultCode == Activity.RESULT_OK) {
                File imgFile = new File(photoPath1);
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    attachment1Data = encodeBitmapBase64(myBitmap);
                    attachment1Field.setText(photoPath1);
                }
            } else {
                attachment1Data = "0";
            }
        // Same handling as request code 5, for slot 2 and photoPath2.
        if (requestCode == 7)
            if (resultCode == Activity.RESULT_OK) {
                File imgFile = new File(photoPath2);
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    attachment2Data = encodeBitmapBase64(myBitmap);
                    attachment2Field.setText(photoPath2);
                }
            } else {
                attachment2Data = "0";
            }
        // The tell number is taken as returned, with no prefix removal, unlike request code 1.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK)
            toTellField.setText(data.getStringExtra("SelectedPhoneNumber"));
    }

    /**
     * Order matters here. Views are bound first because the reset methods and listeners use them,
     * then every product widget is hidden, the two date pickers are built and the listeners
     * attached. Next the category list is filled and loadProductsForCate("0") gives every flag a
     * "0" value. Only then is the category passed in the intent selected and its products loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_by_cate);
        // Locale.US keeps the formatted dates in ASCII digits.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final Calendar c = Calendar.getInstance();
        // MONTH is zero-based, which is the form DatePickerDialog expects.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Both extras are strings. SelectedCateIndexId is parsed with Integer.parseInt, which
        // throws NumberFormatException when the extra is missing or not a number, and it has to be
        // a valid position in the list loadCateOptions builds.
        String selectedCateId = getIntent().getStringExtra("SelectedCateId");
        String selectedCateIndexId = getIntent().getStringExtra("SelectedCateIndexId");
        currentActivity = this;
        productCateSpinner = (Spinner) findViewById(R.id.spinnerProductCate);
        productSpinner = (Spinner) findViewById(R.id.spinnerProduct);
        productsLayout = (LinearLayout) findViewById(R.id.ProductsLayout);
        saveButton = (Button) findViewById(R.id.SaveButtonBC);
        // MULTIPLY tints the button's existing background with #e6dbce; the same tint is applied
        // to each button set up below.
        saveButton.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        saveButton.setOnClickListener(saveClickListener);
        saveFab = (FloatingActionButton) findViewById(R.id.floatingActionButtonSaveNewOrder);
        // The floating button goes through ConfirmOrderSnackbarListener, while saveButton uses
        // saveClickListener directly.
        saveFab.setOnClickListener(new ConfirmOrderSnackbarListener(this));
        String actionBtnText = "\u0627\u0631\u0633\u0627\u0644";
        // The floating button shows text drawn by createTextBitmap at size 40 in white instead of
        // an icon.
        saveFab.setImageBitmap(createTextBitmap(actionBtnText, 40f, Color.WHITE));
        cancelButton = (Button) findViewById(R.id.CancelButtonBC);
        cancelButton.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        cancelButton.setOnClickListener(cancelClickListener);
        queryButton = (Button) findViewById(R.id.buttonQB);
        queryButton.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        queryButton.setOnClickListener(queryClickListener);
        mobileNoLayout = (LinearLayout) findViewById(R.id.MobileNoLayout);
        tellNoLayout = (LinearLayout) findViewById(R.id.TellNoLayout);
        attLayout = (LinearLayout) findViewById(R.id.AttLayout);
        att1Layout = (LinearLayout) findViewById(R.id.Att1Layout);
        att2Layout = (LinearLayout) findViewById(R.id.Att2Layout);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.SaveLayout);
        searchPhoneButton = (Button) findViewById(R.id.buttonSearchContactBtnBC);
        searchPhoneButton.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        searchPhoneButton.setOnClickListener(searchPhoneClickListener);
        searchTellButton = (Button) findViewById(R.id.buttonSearchTellContactBtnBC);
        searchTellButton.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        searchTellButton.setOnClickListener(searchTellClickListener);
        simIdLabel = (TextView) findViewById(R.id.TextViewSIM_ID);
        simIdField = (EditText) findViewById(R.id.editTextSIM_ID);
        fullNameLabel = (TextView) findViewById(R.id.TextViewFULL_NAME);
        fullNameField = (EditText) findViewById(R.id.editTextFULL_NAME);
        bornDateLayout = (LinearLayout) findViewById(R.id.LinearLayoutBORN_DATE);
        bornDateLabel = (TextView) findViewById(R.id.textViewBORN_DATE);
        bornDateField = (EditText) findViewById(R.id.editTextBORN_DATE);
        bornCityLabel = (TextView) findViewById(R.id.TextViewBORN_CITY);
        bornCityField = (EditText) findViewById(R.id.editTextBORN_CITY);
        bornAddressLabel = (TextView) findViewById(R.id.TextViewBORN_ADDRESS);
        bornAddressField = (EditText) findViewById(R.id.editTextBORN_ADDRESS);
        identifiedIdLabel = (TextView) findViewById(R.id.TextViewIDENTIFIED_ID);
        identifiedIdField = (EditText) findViewById(R.id.editTextIDENTIFIED_ID);
        issueDateLayout = (LinearLayout) findViewById(R.id.LinearLayoutISSUE_DATE);
        issueDateLabel = (TextView) findViewById(R.id.textViewISSUE_DATE);
        issueDateField = (EditText) findViewById(R.id.editTextISSUE_DATE);
        issueCityLabel = (TextView) findViewById(R.id.TextViewISSUE_CITY);
        issueCityField = (EditText) findViewById(R.id.editTextISSUE_CITY);
        progNoField = (EditText) findViewById(R.id.editTextProgNoBC);
        quantityField = (EditText) findViewById(R.id.editTextQuantityBC);
        totalPriceField = (EditText) findViewById(R.id.editTextTotalPriceBC);
        notesField = (EditText) findViewById(R.id.editTextNotesBC);
        attachment0Field = (EditText) findViewById(R.id.editTextUriAtt0BC);
        attachment1Field = (EditText) findViewById(R.id.editTextUriAtt1BC);
        attachment2Field = (EditText) findViewById(R.id.editTextUriAtt2BC);
        giveMeSpinner = (Spinner) findViewById(R.id.spinnerGiveMeBC);
        grantAutoBonusField = (EditText) findViewById(R.id.editTextGRANT_AUTO_BONUS);
        autoBonusValueField = (EditText) findViewById(R.id.editTextAUTO_BONUS_VALUE);
        manualBonusValueField = (EditText) findViewById(R.id.editTextMANAUL_BONUS_VALUE);
        phoneNoLabel = (TextView) findViewById(R.id.TextViewPhoneNoBC);
        progNoLabel = (TextView) findViewById(R.id.TextViewProgNoBC);
        tellNoLabel = (TextView) findViewById(R.id.TextViewTellNoBC);
        quantityLabel = (TextView) findViewById(R.id.TextViewQuantityBC);
        totalPriceLabel = (TextView) findViewById(R.id.textViewTotalPriceBC);
        giveMeLabel = (TextView) findViewById(R.id.textViewGiveMeBC);
        notesLabel = (TextView) findViewById(R.id.TextViewNotesBC);
        grantAutoBonusLabel = (TextView) findViewById(R.id.textViewGRANT_AUTO_BONUS);
        autoBonusValueLabel = (TextView) findViewById(R.id.textViewAUTO_BONUS_VALUE);
        manualBonusValueLabel = (TextView) findViewById(R.id.textViewMANAUL_BONUS_VALUE);
        attLabel = (TextView) findViewById(R.id.TextViewAttBC);
        att1Label = (TextView) findViewById(R.id.TextViewAtt1BC);
        att2Label = (TextView) findViewById(R.id.TextViewAtt2BC);
        capture0Button = (Button) findViewById(R.id.buttonCaptureBC);
        capture0Button.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        capture0Button.setOnClickListener(capture0ClickListener);
        capture1Button = (Button) findViewById(R.id.buttonCapture1BC);
        capture1Button.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        capture1Button.setOnClickListener(capture1ClickListener);
        capture2Button = (Button) findViewById(R.id.buttonCapture2BC);
        capture2Button.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        capture2Button.setOnClickListener(capture2ClickListener);
        barScanButton1 = (Button) findViewById(R.id.buttonBar1);
        barScanButton1.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        barScanButton2 = (Button) findViewById(R.id.buttonBar2);
        barScanButton2.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        checkSolfahButton = (Button) findViewById(R.id.buttonCheckSolfah);
        checkSolfahButton.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        checkSolfahButton.setOnClickListener(checkSolfahClickListener);
        gulary0Button = (Button) findViewById(R.id.buttonGularyBC);
        gulary0Button.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        gulary0Button.setOnClickListener(gulary0ClickListener);
        gulary1Button = (Button) findViewById(R.id.buttonGulary1BC);
        gulary1Button.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        gulary1Button.setOnClickListener(gulary1ClickListener);
        gulary2Button = (Button) findViewById(R.id.buttonGulary2BC);
        gulary2Button.getBackground().setColorFilter(Color.parseColor("#e6dbce"), PorterDuff.Mode.MULTIPLY);
        gulary2Button.setOnClickListener(gulary2ClickListener);
        toPhoneField = (AutoCompleteTextView) findViewById(R.id.actvToPhoneNumberBC);
        toTellField = (AutoCompleteTextView) findViewById(R.id.actvToTellNumberBC);
        // Hides every product-dependent widget until a product row says otherwise;
        // loadProductsForCate and showProductDetails repeat this same list.
        phoneNoLabel.setVisibility(View.GONE);
        searchPhoneButton.setVisibility(View.GONE);
        toPhoneField.setVisibility(View.GONE);
        mobileNoLayout.setVisibility(View.GONE);
        progNoLabel.setVisibility(View.GONE);
        progNoField.setVisibility(View.GONE);
        tellNoLabel.setVisibility(View.GONE);
        searchTellButton.setVisibility(View.GONE);
        toTellField.setVisibility(View.GONE);
        tellNoLayout.setVisibility(View.GONE);
        attLabel.setVisibility(View.GONE);
        attachment0Field.setVisibility(View.GONE);
        capture0Button.setVisibility(View.GONE);
        gulary0Button.setVisibility(View.GONE);
        attLayout.setVisibility(View.GONE);
        att1Label.setVisibility(View.GONE);
        attachment1Field.setVisibility(View.GONE);
        capture1Button.setVisibility(View.GONE);
        gulary1Button.setVisibility(View.GONE);
        att1Layout.setVisibility(View.GONE);
        att2Label.setVisibility(View.GONE);
        attachment2Field.setVisibility(View.GONE);
        capture2Button.setVisibility(View.GONE);
        gulary2Button.setVisibility(View.GONE);
        att2Layout.setVisibility(View.GONE);
        quantityLabel.setVisibility(View.GONE);
        quantityField.setVisibility(View.GONE);
        totalPriceLabel.setVisibility(View.GONE);
        totalPriceField.setVisibility(View.GONE);
        grantAutoBonusLabel.setVisibility(View.GONE);
        grantAutoBonusField.setVisibility(View.GONE);
        autoBonusValueLabel.setVisibility(View.GONE);
        autoBonusValueField.setVisibility(View.GONE);
        manualBonusValueLabel.setVisibility(View.GONE);
        manualBonusValueField.setVisibility(View.GONE);
        giveMeLabel.setVisibility(View.GONE);
        giveMeSpinner.setVisibility(View.GONE);
        checkSolfahButton.setVisibility(View.GONE);
        notesLabel.setVisibility(View.GONE);
        notesField.setVisibility(View.GONE);
        queryButton.setVisibility(View.GONE);
        setSectionVisible("0");
        bornDateButton = (Button) findViewById(R.id.buttonBORN_DATE);
        // This listener opens the birth-date picker through showBornDatePicker.
        bornDateButton.setOnClickListener(bornDateClickListener);
        // Each picker is created once here, opening on the current date, and is reused by
        // showBornDatePicker or showIssueDatePicker each time its button is pressed.
        bornDatePicker = new DatePickerDialog(AddOrderByCateActivity.this, new BornDateSetListener(AddOrderByCateActivity.this), year, month, day);
        Calendar bornCal = Calendar.getInstance();
        bornCal.set(year, month, day);
        // Fills the field with the current date in dd-MM-yyyy form.
        bornDateField.setText(dateFormat.format(bornCal.getTime()));
        issueDateButton = (Button) findViewById(R.id.buttonISSUE_DATE);
        issueDateButton.setOnClickListener(issueDateClickListener);
        issueDatePicker = new DatePickerDialog(AddOrderByCateActivity.this, new IssueDateSetListener(AddOrderByCateActivity.this), year, month, day);
        Calendar issueCal = Calendar.getInstance();
        issueCal.set(year, month, day);
        issueDateField.setText(dateFormat.format(issueCal.getTime()));
        productCateSpinner.setOnItemSelectedListener(new AddOrderCategorySpinnerListener(this));
        productSpinner.setOnItemSelectedListener(new AddOrderProductSpinnerListener(this));
        giveMeSpinner.setOnItemSelectedListener(new AddOrderGiveMeSpinnerListener(this));
        // Fills the category spinner before its selection is set at the end of this method.
        loadCateOptions();
        // Sets every product flag string to "0", replacing the nulls the constructor left, and
        // hides productsLayout until a category is chosen.
        loadProductsForCate("0");
        // Added after the first reset, so only later changes to the quantity text reach it,
        // including the setText calls made by loadProductsForCate and showProductDetails.
        quantityField.addTextChangedListener(new AmountTextWatcher(this));

        // The index counts the placeholder at position 0, so the first entry of companyRows is
        // index 1.
        productCateSpinner.setSelection(Integer.parseInt(selectedCateIndexId));
        // Loads products from the id extra rather than from the item the spinner now shows.
        loadProductsForCate(selectedCateId);
    }

}

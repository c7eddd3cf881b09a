package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Packages screen: the subscriber number decides the operator, whose packages come from the
 * product table AppContext.productRows. The number can be queried for its balance (CMD60), its
 * subscriptions (CMD54) and, for Yemen Mobile, its advance (CMD53). Views are static so the
 * command replies in ServerResponseHandler can update them.
 */
public class BaqatActivity extends AppCompatActivity {

    /**
     * Static reply handlers reach resultText and existingList through this reference. Each
     * onCreate replaces it, so replies update only the latest screen.
     */
    public static BaqatActivity instance;
    public static EditText phoneNumberField;
    /**
     * The number whose packages are shown, so re-entering it does not reload them.
     */
    public static String lastNumber = "";
    public static LinearLayout rootLayout;
    /**
     * The subscriber's balance from the last CMD60 reply; starts as "0" because the adapters parse
     * it as a float.
     */
    public static TextView balanceText;
    /**
     * Advance state: 0 not queried, 1 the subscriber has an advance, 2 no advance.
     */
    public static Spinner advanceSpinner;
    public static View loadingView;
    public static View contentView;

    View inputActionView;
    TextView resultText;
    RadioGroup mobileTypeGroup;
    RadioGroup simTypeGroup;
    RadioGroup networkGroup;
    RadioGroup listGroup;
    RecyclerView availableList;
    RecyclerView existingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baqat);
        instance = this;

        rootLayout = (LinearLayout) findViewById(R.id.baqatRootLayout);
        phoneNumberField = (EditText) findViewById(R.id.editTextBaqatNumber);
        resultText = (TextView) findViewById(R.id.textViewBaqatResult);
        inputActionView = findViewById(R.id.layoutBaqatActions);
        Button balanceButton = (Button) findViewById(R.id.buttonBaqatBalance);
        Button subscriptionsButton = (Button) findViewById(R.id.buttonBaqatSubscriptions);
        mobileTypeGroup = (RadioGroup) findViewById(R.id.radioGroupBaqatMobileType);
        simTypeGroup = (RadioGroup) findViewById(R.id.radioGroupBaqatSimType);
        networkGroup = (RadioGroup) findViewById(R.id.radioGroupBaqatNetwork);
        listGroup = (RadioGroup) findViewById(R.id.radioGroupBaqatLists);
        balanceText = (TextView) findViewById(R.id.textViewBaqatBalance);
        loadingView = findViewById(R.id.progressBarBaqatSolfah);
        contentView = findViewById(R.id.layoutBaqatSolfah);
        advanceSpinner = (Spinner) findViewById(R.id.spinnerBaqatSolfah);
        availableList = (RecyclerView) findViewById(R.id.recyclerViewBaqatAvailable);
        existingList = (RecyclerView) findViewById(R.id.recyclerViewBaqatExisting);

        // Positions 0, 1 and 2 are the advance states, so queryAdvance and onNumberCleared select
        // 0 to mean not queried. Keep this order.
        ArrayAdapter<String> advanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[]{"لم يتم الاستعلام", "عليه سلفة", "غير متسلف"});
        advanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        advanceSpinner.setAdapter(advanceAdapter);

        availableList.setLayoutManager(new LinearLayoutManager(this));
        existingList.setLayoutManager(new LinearLayoutManager(this));
        // Empty adapters give each list one before any number is entered or any reply comes back.
        availableList.setAdapter(new BaqatAdapter(this, new ArrayList()));
        existingList.setAdapter(new HeldBaqatAdapter(this, new ArrayList()));

        // These fields are static and outlive an earlier screen, so the last number and balance
        // are reset here.
        lastNumber = "";
        balanceText.setText("0");
        // No listener is attached yet, so this check does not update AppContext. The explicit
        // onSelectionChanged call does, giving mobile type "0", SIM "1" and network "0".
        simTypeGroup.check(R.id.radioBaqatPrepaid);
        onSelectionChanged();

        // Listeners are attached only after the initial state is set, so that setup does not
        // trigger them.
        balanceButton.setOnClickListener(new BaqatBalanceClickListener(this));
        subscriptionsButton.setOnClickListener(new BaqatSubscriptionsClickListener(this));
        mobileTypeGroup.setOnCheckedChangeListener(new BaqatMobileTypeListener(this));
        simTypeGroup.setOnCheckedChangeListener(new BaqatSimTypeListener(this));
        networkGroup.setOnCheckedChangeListener(new BaqatNetworkListener(this));
        listGroup.setOnCheckedChangeListener(new BaqatListChoiceListener(this));
        phoneNumberField.addTextChangedListener(new BaqatNumberTextWatcher(this));
    }

    /**
     * "YES" for a mobile number (9 digits starting with 7) or a landline (8 digits starting with
     * 0); ERROR1 empty, ERROR2 wrong length, ERROR3 wrong first digit, ERROR4 not only digits.
     */
    public static String validatePhoneNumber(String number) {
        // The checks run in order, so the first failing rule decides. "771234567" and "01234567"
        // pass, "12345678" gives ERROR3, and "7123a5678" passes length and prefix but gives
        // ERROR4.
        if (TextUtils.isEmpty(number)) {
            return "ERROR1";
        }
        if (number.length() != 9 && number.length() != 8) {
            return "ERROR2";
        }
        if ((number.length() == 9 && !number.startsWith("7")) || (number.length() == 8 && !number.startsWith("0"))) {
            return "ERROR3";
        }
        if (!TextUtils.isDigitsOnly(number)) {
            return "ERROR4";
        }
        return "YES";
    }

    /**
     * Marks the number field the same way the adapters do when the number is not valid.
     */
    boolean checkNumber(String number) {
        String check = validatePhoneNumber(number);
        if (check.equals("YES")) {
            return true;
        }
        if (check.equals("ERROR1")) {
            phoneNumberField.setError(getString(R.string.error_field_required));
        } else if (check.equals("ERROR2")) {
            phoneNumberField.setError(getString(R.string.MobileNumberHent));
        } else {
            // ERROR3 and ERROR4 share the invalid-data message.
            phoneNumberField.setError(getString(R.string.error_invalid_data));
        }
        // Focus moves to the field so its error shows without another tap.
        phoneNumberField.requestFocus();
        return false;
    }

    /**
     * Balance button: asks before querying the subscriber's balance.
     */
    public void submitAction(View v) {
        // The dialog shows the number read here; onConfirm reads the field again when yes is
        // pressed.
        String number = phoneNumberField.getText().toString();
        if (checkNumber(number)) {
            new AlertDialog.Builder(this)
                    .setTitle("استعلام الرصيد")
                    .setMessage("هل تريد الاستعلام عن رصيد الرقم \n" + number)
                    .setPositiveButton(android.R.string.yes, new BaqatBalanceConfirmListener(this, v))
                    .setNegativeButton(android.R.string.no, new BaqatBalanceConfirmCloseListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Sends the balance query; the reply "balance#type#expiry" comes back through showBalance.
     */
    public void onConfirm(View v) {
        AppState.command = "CMD0000000060";
        // The number is not validated again here; submitAction opens the confirmation only for a
        // valid number.
        AppState.commandValue = "TO_NUMBER:" + phoneNumberField.getText().toString();
        AppState.sendCommandPublic(v, AppState.command, AppState.commandValue);
    }

    /**
     * Subscriptions button: queries the packages the number holds; the reply comes back through
     * updatePackageInfo.
     */
    void queryPackages(View v) {
        String number = phoneNumberField.getText().toString();
        if (checkNumber(number)) {
            AppState.command = "CMD0000000054";
            AppState.commandValue = "TO_NUMBER:" + number;
            AppState.sendCommandPublic(v, AppState.command, AppState.commandValue);
        }
    }

    /**
     * Queries whether the subscriber has an advance; the loader shows until the CMD53 reply
     * sets advanceSpinner.
     */
    public void queryAdvance() {
        // The spinner goes back to "not queried" first, so an earlier answer is not shown while
        // the CMD53 reply is pending. The number is sent without a validity check.
        advanceSpinner.setSelection(0);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        AppState.command = "CMD0000000053";
        AppState.commandValue = "TO_NUMBER:" + phoneNumberField.getText().toString();
        // rootLayout is used as the view because no clicked view is passed in.
        AppState.sendCommandPublic(rootLayout, AppState.command, AppState.commandValue);
    }

    /**
     * The number field was emptied: hides the actions and forgets everything about the last
     * number.
     */
    public void onNumberCleared() {
        inputActionView.setVisibility(View.GONE);
        // Emptied so that typing the same number again counts as a new number and reloads.
        lastNumber = "";
        resultText.setText("");
        balanceText.setText("0");
        advanceSpinner.setSelection(0);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        // clearCheck fires BaqatMobileTypeListener, so AppContext.currentMobileType goes back to
        // "0".
        mobileTypeGroup.clearCheck();
        // Unlike selectOperator, this also empties the offered packages list.
        availableList.setAdapter(new BaqatAdapter(this, new ArrayList()));
        existingList.setAdapter(new HeldBaqatAdapter(this, new ArrayList()));
    }

    public void selectPrefix77() {
        selectOperator(R.id.radioBaqatYemenMobile);
    }

    public void selectPrefix73() {
        selectOperator(R.id.radioBaqatMtn);
    }

    public void selectPrefix71() {
        selectOperator(R.id.radioBaqatSabafon);
    }

    public void selectPrefix70() {
        selectOperator(R.id.radioBaqatY);
    }

    public void selectLandline() {
        selectOperator(R.id.radioBaqatLandline);
    }

    /**
     * A new number: remembers it, checks its operator and clears what was shown for the previous
     * one.
     */
    void selectOperator(int radioId) {
        lastNumber = phoneNumberField.getText().toString();
        // check fires BaqatMobileTypeListener, which updates AppContext.currentMobileType.
        mobileTypeGroup.check(radioId);
        resultText.setText("");
        balanceText.setText("0");
        advanceSpinner.setSelection(0);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        // Only held subscriptions are cleared; the offered list stays until a load call replaces
        // it.
        existingList.setAdapter(new HeldBaqatAdapter(this, new ArrayList()));
    }

    /**
     * Yemen Mobile packages, activated through ConfirmActivity (BaqatAdapter). listMode 1 shows
     * the list of packages on offer; categoryFilter 0 (AppContext.tabAll) takes every category of
     * the operator, any other value only that category id.
     */
    public void loadPackages(int listMode, int categoryFilter) {
        // Always mobile type 1. With categoryFilter equal to AppContext.tabAll, that means
        // categories 2, 3 and 4.
        availableList.setAdapter(new BaqatAdapter(this, buildPackageList(1, categoryFilter)));
        // Checking the list radio fires onRadioChanged, which sets both lists' visibility.
        // Checking the radio that is already checked fires nothing, but the visibility already
        // matches then.
        showList(listMode == 1);
    }

    /**
     * Packages of another operator, activated straight from their dialog (BaqahAdapter). Mobile
     * types: 2 MTN, 3 SabaFon, 4 Y, 6 landline.
     */
    public void loadPackagesByType(int listMode, int mobileType, int categoryFilter) {
        availableList.setAdapter(new BaqahAdapter(this, buildPackageList(mobileType, categoryFilter)));
        showList(listMode == 1);
    }

    /**
     * Product category ids of each mobile type (the ids OperatorLogoAdapter shows as logos).
     */
    static List<String> operatorCategories(int mobileType) {
        // Type 5 and unknown types get an empty list, so with tabAll they show no packages.
        switch (mobileType) {
            case 1:
                return Arrays.asList("2", "3", "4");
            case 2:
                return Arrays.asList("6", "7", "8");
            case 3:
                return Arrays.asList("9", "15");
            case 4:
                return Arrays.asList("10");
            case 6:
                return Arrays.asList("11");
            default:
                return new ArrayList<String>();
        }
    }

    /**
     * Product rows (0 id, 1 name, 2 dash list whose part 0 is the pay mode, 3 default quantity, 4
     * price, 7 category id, 8 quantity flag, 9 solfah flag, 10 solfah value, 15 minimum quantity)
     * of the operator's categories.
     */
    static List<BaqatItem> buildPackageList(int mobileType, int categoryFilter) {
        List<BaqatItem> packages = new ArrayList<BaqatItem>();
        List<String> categories = operatorCategories(mobileType);
        // Only the first productRowCount rows are read. Every row read needs at least 16 columns,
        // because column 15 is taken.
        for (int row = 0; row < AppContext.productRowCount; row++) {
            String[] product = AppContext.productRows[row];
            // A specific categoryFilter ignores mobileType: filter 7 returns category "7" rows
            // even for mobile type 1.
            boolean wanted = categoryFilter == AppContext.tabAll ? categories.contains(product[7])
                    : product[7].equals(String.valueOf(categoryFilter));
            if (wanted) {
                // A column 2 value of "1-5" gives "1"; without a dash the whole value is kept.
                packages.add(new BaqatItem(product[0], product[1], product[3], product[4], product[8],
                        product[15], product[9], product[10], product[2].split("\\-")[0]));
            }
        }
        return packages;
    }

    void showList(boolean available) {
        listGroup.check(available ? R.id.radioBaqatAvailable : R.id.radioBaqatExisting);
    }

    /**
     * Operator, SIM type and network radios: kept in AppContext and sent with an activation as
     * vCurrentMobileType, vCurrentSimType and vCurrentBaqat ("0" when nothing is checked).
     */
    public void onSelectionChanged() {
        // Codes 1, 2, 3, 4 and 6 match the cases of operatorCategories; 5 is never produced.
        int mobileType = mobileTypeGroup.getCheckedRadioButtonId();
        if (mobileType == R.id.radioBaqatYemenMobile) {
            AppContext.currentMobileType = "1";
        } else if (mobileType == R.id.radioBaqatMtn) {
            AppContext.currentMobileType = "2";
        } else if (mobileType == R.id.radioBaqatSabafon) {
            AppContext.currentMobileType = "3";
        } else if (mobileType == R.id.radioBaqatY) {
            AppContext.currentMobileType = "4";
        } else if (mobileType == R.id.radioBaqatLandline) {
            AppContext.currentMobileType = "6";
        } else {
            AppContext.currentMobileType = "0";
        }
        int simType = simTypeGroup.getCheckedRadioButtonId();
        if (simType == R.id.radioBaqatPrepaid) {
            AppContext.currentSimType = "1";
        } else if (simType == R.id.radioBaqatPostpaid) {
            AppContext.currentSimType = "2";
        } else {
            AppContext.currentSimType = "0";
        }
        int network = networkGroup.getCheckedRadioButtonId();
        if (network == R.id.radioBaqat3g) {
            AppContext.currentNetwork = "1";
        } else if (network == R.id.radioBaqat4g) {
            AppContext.currentNetwork = "2";
        } else {
            AppContext.currentNetwork = "0";
        }
    }

    /**
     * Switches between the packages on offer and the subscriptions held.
     */
    public void onRadioChanged() {
        // With no list radio checked, the held subscriptions list is shown.
        boolean available = listGroup.getCheckedRadioButtonId() == R.id.radioBaqatAvailable;
        availableList.setVisibility(available ? View.VISIBLE : View.GONE);
        existingList.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    /**
     * CMD60 reply split on '#': 0 balance, 1 package type, 2 expiry. With showResult 1 the type and
     * expiry are also written under the number.
     */
    public static void showBalance(String[] balanceParts, int showResult) {
        // Only part 0 is read unless showResult is 1, which needs parts 1 and 2 as well.
        balanceText.setText(balanceParts[0]);
        if (showResult == 1) {
            instance.resultText.setText("نوع الباقة : " + balanceParts[1] + "\n" + "تاريخ الانتهاء : " + balanceParts[2]);
        }
    }

    /**
     * CMD54/55/56 reply split on '#': each part one subscription held, 7 comma-separated fields (0
     * code, 1 name, 2 start date, 3 end date, 4 renewal cost, 5 renew flag, 6 delete flag); parts
     * with fewer fields are skipped. queried "1" (CMD54) also shows the subscriptions list.
     */
    public static void updatePackageInfo(String[] parts, String queried) {
        List<BaqahItem> subscriptions = new ArrayList<BaqahItem>();
        for (String part : parts) {
            // String.split drops trailing empty strings, so "A,B,C,D,E,1," has 6 fields and is
            // skipped. Fields past the seventh are ignored.
            String[] fields = part.split("\\,");
            if (fields.length >= 7) {
                subscriptions.add(new BaqahItem(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6]));
            }
        }
        // The list is replaced on every reply, even when queried is not "1" and the view does not
        // switch to it.
        instance.existingList.setAdapter(new HeldBaqatAdapter(instance, subscriptions));
        if (queried.equals("1")) {
            instance.showList(false);
            if (subscriptions.isEmpty()) {
                Toast.makeText(instance, "لا يوجد اشتراكات لهذا الرقم", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * ConfirmActivity returns the package order (request 1 with the advance, 2 pay and activate, 3
     * activate only); it is sent as CMD0000000057 and the screen closes with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results send nothing and keep the screen open.
        if ((requestCode == 1 || requestCode == 2 || requestCode == 3) && resultCode == RESULT_OK) {
            AppState.command = "CMD0000000057";
            // A missing extra is written as the text "null".
            AppState.commandValue = "TO_NUMBER:" + data.getStringExtra("vTempPhoneNumber") + ",PRODUCT_ID:" + data.getStringExtra("vBaqahId") + ",PRODUCT_PRICE:" + data.getStringExtra("vBaqahUnitPrice") + ",PRODUCT_PROG_NO:---,PRODUCT_TELL_NO:" + data.getStringExtra("vTempTellNumber") + ",PRODUCT_QUANTITY:" + data.getStringExtra("vBaqahDefalutQuantity") + ",PRODUCT_GIVE_ME:" + data.getStringExtra("vBaqahNeedSolfah") + ",PRODUCT_GIVE_ME_VALUE:" + data.getStringExtra("vBaqahSolfahValue") + ",NOTES:---,HAVE_ATT:0,ATT_VALUE:,HAVE_ATT1:0,ATT_VALUE1:,HAVE_ATT2:0,ATT_VALUE2:,ACTIVE_SIM_TYPE_ID:0,SIM_ID:---,FULL_NAME:---,BORN_DATE:---,BORN_CITY:---,BORN_ADDRESS:---,IDENTIFIED_TYPE:1,IDENTIFIED_ID:---,ISSUE_DATE:---,ISSUE_CITY:---,vCurrentMobileType:" + data.getStringExtra("vCurrentMobileType") + ",vCurrentSimType:" + data.getStringExtra("vCurrentSimType") + ",vCurrentBaqat:" + data.getStringExtra("vCurrentBaqat");
            AppState.sendCommandWithArgs(rootLayout, AppState.command, AppState.commandValue, "---", "---", "---");
            // The command is sent before the screen finishes. The returned Intent carries no
            // extras.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}

package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelterel.mobile4g.backend.BackendData;
import com.pelterel.mobile4g.backend.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Native graphics, so the bitmap written as the camera's photo below is encoded into real JPEG
 * bytes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewOrderTest extends AppTest {
    /**
     * The product's name as the backend stores it; the product spinner lists it as "12:" followed
     * by the name.
     */
    private static final String SIM_ORDER = "تفعيل شريحة يمن موبايل";

    @Test
    public void theCardsOpenTheOrderFormForSimsAndThePackagesForTheOthers() throws Exception {
        // Card "14" is the SIMs card and opens the order form. Every other card, such as "2",
        // starts the packages screen.
        Activity cards = click(home(), R.id.floatingActionButtonNewOrder);
        View sims = card(cards, "14");
        assertEquals("الشرائح", ((TextView) sims.findViewById(R.id.textview1)).getText().toString());
        assertEquals(R.mipmap.sims, shadowOf(((ImageView) sims.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        sims.performClick();
        // follow() returns the activity the last click started, so the form must be the next
        // screen started after the card's click.
        Activity form = Host.follow();
        assertTrue(form instanceof AddOrderByCateActivity);
        assertEquals("12:" + SIM_ORDER, selected(form, R.id.spinnerProduct));

        card(cards, "2").performClick();
        // This card's screen is only checked by class name in the started intent and is never
        // created.
        assertEquals(BaqatActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSimOrderWithPhotosScansAndDatesIsPlacedAndShowsOnTheHomeScreen() throws Exception {
        Activity form = simForm(home());
        // The count before saving is the index the new order gets, and orders placed earlier stay
        // before it.
        int placed = backend.data.orders.size();
        type(form, R.id.actvToPhoneNumberBC, "775551234");
        fillSimHolder(form);
        press(form, R.id.buttonCaptureBC);
        // The camera is the next started activity. Its EXTRA_OUTPUT is the file the app expects
        // the photo in, so the test writes that file itself.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output directory may not exist yet, and FileOutputStream fails without it.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4x4 JPEG at quality 90 is enough for a picture the order can carry.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera answers with an empty intent because the photo travels only through the
        // output file.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The media row gives the photo's path, which the form shows in the attachment field.
        galleryHas(photo, photo.getPath());
        press(form, R.id.buttonGulary1BC);
        answer(form, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(photo.getPath(), text(form, R.id.editTextUriAtt1BC));
        // A media row with no file path: the picture is read through its URI.
        galleryHas(photo, null);
        press(form, R.id.buttonGulary1BC);
        answer(form, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        type(form, R.id.editTextNotesBC, "الطابق 2, شقة 5");

        // Saving only shows a snackbar, and nothing is sent until its action is clicked.
        press(form, R.id.floatingActionButtonSaveNewOrder);
        assertEquals(placed, backend.data.orders.size());
        click(form, R.id.snackbar_action);
        assertEquals("تم انشاء الطلب بنجاح", toast());
        // The form's result goes back to the parent screen, which then finishes too.
        back(AddOrderByCardView.parentActivity, form);
        assertTrue(AddOrderByCardView.parentActivity.isFinishing());
        BackendData.Order order = backend.data.orders.get(placed);
        assertEquals(SIM_ORDER + " 775551234", order.product + " " + order.phone);
        // Each field in the request is KEY:value, and fields are separated by commas. The typed
        // comma in "علي, صالح" becomes a space, which leaves two spaces. Dates come out dd-MM-yyyy
        // from the picker's zero-based months: 0 gives 01 and 5 gives 06.
        assertTrue(order.request, order.request.endsWith("SIM_ID:8996701234567,FULL_NAME:علي  صالح,BORN_DATE:15-01-1990,"
                + "BORN_CITY:صنعاء,BORN_ADDRESS:حدة,IDENTIFIED_TYPE:1,IDENTIFIED_ID:01010101,ISSUE_DATE:01-06-2015,ISSUE_CITY:صنعاء"));
        // The camera photo and the gallery picture become encoded attachments. The third slot,
        // left empty, holds "---".
        assertTrue(order.pictures[0].length() > 10 && order.pictures[1].length() > 10);
        assertEquals("---", order.pictures[2]);
        // As in the name, the comma typed in the notes is stored as a space.
        assertEquals("الطابق 2  شقة 5", order.details);
        // The new order is the last row the home screen lists.
        String[] shown = MainActivity.orderRows[MainActivity.orderRows.length - 1];
        assertEquals(order.code + " " + SIM_ORDER, shown[0] + " " + shown[4]);
    }

    @Test
    public void aContactPickedAfterThePermissionIsGrantedFillsTheNumber() throws Exception {
        Activity form = simForm(home());
        // The same Device provider answers the contacts queries, returning two fixed rows.
        Robolectric.setupContentProvider(Device.class, ContactsContract.AUTHORITY);
        SearchContactActivity contacts = (SearchContactActivity) click(form, R.id.buttonSearchContactBtnBC);
        // Opening the search first asks for the contacts permission.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(contacts).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The test grants the permission and delivers the result to the screen by hand.
        contacts.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        type(contacts, R.id.editTextSearchContact, "SALEH");
        press(contacts, R.id.buttonSearchContact);
        ListView list = contacts.findViewById(R.id.listViewContacts);
        assertEquals(1, list.getAdapter().getCount());
        // "SALEH" matches only "Saleh Mohammed". Its number "+967 772 345 678" is filled as
        // 772345678, without the country code and the spaces.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The picked contact's result goes back to the form that opened the search.
        shadowOf(form).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("772345678", text(form, R.id.actvToPhoneNumberBC));
    }

    @Test
    public void theNumbersBalanceAndAdvanceAreQueriedAndTheAdvanceSetsTheGiveMeChoice() throws Exception {
        Activity form = simForm(home());
        select(form, R.id.spinnerProductCate, "2:");
        type(form, R.id.actvToPhoneNumberBC, "772345678");
        click(form, R.id.buttonQB);
        // The balance query shows the backend's balance for the number in a dialog.
        assertEquals("الرصيد الحالي هو :    (80.0)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Before the advance check, the give-me choice stays at 0.
        assertEquals("0: لا", selected(form, R.id.spinnerGiveMeBC));
        press(form, R.id.buttonCheckSolfah);
        // The check asks for confirmation first. Its answer is the second dialog, and a number
        // with an advance sets the choice to 500.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(" المشترك لديه سلفة  ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("500: نعم", selected(form, R.id.spinnerGiveMeBC));

        // A number the backend does not know gets a toast, not a dialog.
        type(form, R.id.actvToPhoneNumberBC, "779999999");
        click(form, R.id.buttonQB);
        assertEquals("لا يمكن الاستعلام يرجى التأكد من الرقم و المحاولة مرة اخرى", toast());
    }

    @Test
    public void aDuplicateOfAWaitingOrderIsSentOnlyWhenConfirmed() throws Exception {
        MainActivity main = home();
        int placed = backend.data.orders.size();
        // The same order is entered twice while the first copy is still waiting. Cancelling the
        // duplicate warning sends nothing, and confirming it sends exactly one order.
        for (int send = 0; send < 2; send++) {
            Activity form = simForm(main);
            select(form, R.id.spinnerProductCate, "3:");
            type(form, R.id.actvToPhoneNumberBC, "771234567");
            click(form, R.id.SaveButtonBC);
            AlertDialog duplicate = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("طلب مكرر", shadowOf(duplicate).getTitle().toString());
            duplicate.getButton(send == 0 ? Dialog.BUTTON_NEGATIVE : Dialog.BUTTON_POSITIVE).performClick();
            Host.settle();
            assertEquals(placed + send, backend.data.orders.size());
        }
        assertEquals("تم انشاء الطلب بنجاح", toast());
        // The one order placed is the last row on the home screen.
        assertEquals(backend.data.orders.get(placed).code, MainActivity.orderRows[MainActivity.orderRows.length - 1][0]);
    }

    @Test
    public void theProductsFlagsDecideTheFields() throws Exception {
        Activity form = simForm(home());
        assertShown(form, true, R.id.actvToPhoneNumberBC, R.id.editTextUriAtt0BC, R.id.buttonGulary1BC, R.id.editTextSIM_ID, R.id.buttonBar2, R.id.editTextISSUE_CITY);
        assertShown(form, false, R.id.actvToTellNumberBC, R.id.editTextQuantityBC, R.id.editTextUriAtt2BC, R.id.spinnerGiveMeBC, R.id.buttonQB);
        // Each category's flags swap the fields. Category 11 asks for a landline and a quantity,
        // and category 2 asks for a mobile number with the advance and balance controls.
        select(form, R.id.spinnerProductCate, "11:");
        assertShown(form, true, R.id.actvToTellNumberBC, R.id.editTextQuantityBC);
        assertShown(form, false, R.id.actvToPhoneNumberBC, R.id.editTextUriAtt0BC, R.id.editTextSIM_ID, R.id.spinnerGiveMeBC);
        select(form, R.id.spinnerProductCate, "2:");
        assertShown(form, true, R.id.actvToPhoneNumberBC, R.id.editTextQuantityBC, R.id.spinnerGiveMeBC, R.id.buttonCheckSolfah, R.id.buttonQB);
        assertShown(form, false, R.id.actvToTellNumberBC, R.id.editTextSIM_ID, R.id.editTextUriAtt0BC);
    }

    @Test
    public void theFormRefusesMissingOrWrongFieldsAndSendsNothing() throws Exception {
        Activity form = simForm(home());
        int placed = backend.data.orders.size();
        // Phone checks run in order: required, then 9 digits, then a leading 7.
        assertEquals("هذا الحقل مطلوب", save(form, R.id.actvToPhoneNumberBC));
        type(form, R.id.actvToPhoneNumberBC, "77555123");
        assertEquals("رقم الجوال 9 أرقام ويبدأ بالرقم 7", save(form, R.id.actvToPhoneNumberBC));
        type(form, R.id.actvToPhoneNumberBC, "875551234");
        // Nine digits that do not start with 7 get the general wrong-data error, not the length
        // message.
        assertEquals("البيانات المدخلة غير صحيحة", save(form, R.id.actvToPhoneNumberBC));
        type(form, R.id.actvToPhoneNumberBC, "775551234");
        // With the phone valid, the SIM holder's fields are checked next. Missing attachments are
        // also reported in a toast.
        assertEquals("هذا الحقل مطلوب", save(form, R.id.editTextFULL_NAME));
        assertEquals("يجب عليك تحميل المرفق اولاً", toast());
        select(form, R.id.spinnerProductCate, "11:");
        // A lone "." as the quantity gives a total of 0.0.
        type(form, R.id.editTextQuantityBC, ".");
        assertEquals("0.0", text(form, R.id.editTextTotalPriceBC));
        type(form, R.id.editTextQuantityBC, "50");
        // A 7-digit landline fails. It must be 8 digits starting with 0.
        type(form, R.id.actvToTellNumberBC, "1234567");
        assertEquals("البيانات المدخلة غير صحيحة", save(form, R.id.editTextQuantityBC));
        assertEquals("رقم الهاتف الثابت 8 أرقام ويبدأ بالرقم 0", error(form, R.id.actvToTellNumberBC));
        // Every refused save keeps the form open and sends no order.
        assertFalse(form.isFinishing());
        assertEquals(placed, backend.data.orders.size());
    }

    @Test
    public void withoutAScannerTheFormOffersToInstallOne() throws Exception {
        Activity form = simForm(home());
        // With activity checks on, starting an intent that nothing handles fails, so the scanner
        // counts as not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(form, R.id.buttonBar1);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("يتطلب عليك تثبيت برنامج الماسح الضوئي", shadowOf(prompt).getMessage().toString());
        // Checks go off again so the store intent is recorded instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("market://search?q=pname:com.google.zxing.client.android",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void anOrderByProductCodeIsPickedThroughTheCategoriesAndSubmittedAfterItsDialog() throws Exception {
        MainActivity main = home();
        int placed = backend.data.orders.size();
        shadowOf(main).clickMenuItem(R.id.action_new_order_by_code);
        NewOrderActivity form = (NewOrderActivity) Host.follow();
        Activity categories = click(form, R.id.buttonNewOrderSelect);
        ListView list = categories.findViewById(R.id.listViewProductCategories);
        // The category is clicked with no row view, and the category is matched by its "11:"
        // prefix.
        list.performItemClick(null, position(list, "11:"), 0);
        Host.settle();
        Activity products = Host.follow();
        assertTrue(Host.describe(products).contains("سداد الهاتف الثابت"));
        // Product rows use their row index as the view id. Only the row whose id is "9" is
        // clicked.
        for (int row = 0; row < AppContext.productRowCount; row++) {
            if (AppContext.productRows[row][0].equals("9")) {
                products.findViewById(row).performClick();
            }
        }
        // Each finished screen hands its result back up the chain: products to categories, then
        // categories to the form.
        back(categories, products);
        back(form, categories);
        type(form, R.id.editTextNewOrderTell, "01234567");
        type(form, R.id.editTextNewOrderQuantity, "2000");
        click(form, R.id.buttonNewOrderSubmit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("تم انشاء الطلب بنجاح", toast());
        BackendData.Order order = backend.data.orders.get(placed);
        // The quantity becomes the order's price, so 2000 is stored as 2000.0.
        assertEquals("سداد الهاتف الثابت 01234567 2000.0", order.product + " " + order.phone + " " + order.price);
    }

    /**
     * Click, then let the posted work run. A screen started by the click is not followed.
     */
    private static void press(Activity screen, int view) {
        screen.findViewById(view).performClick();
        Host.settle();
    }

    /** Opens the order form through the new-order button and the SIMs card. */
    private static Activity simForm(MainActivity main) throws Exception {
        card(click(main, R.id.floatingActionButtonNewOrder), "14").performClick();
        Host.settle();
        return Host.follow();
    }

    /**
     * Only cards laid out as children of the grid are searched. Null means no visible card has
     * that id.
     */
    private static View card(Activity cards, String id) {
        RecyclerView grid = cards.findViewById(R.id.recycler_viewProductCates);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((BaqatCardViewHolder) grid.getChildViewHolder(grid.getChildAt(i))).cateId.equals(id)) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static void fillSimHolder(Activity form) throws Exception {
        press(form, R.id.buttonBar1);
        // The scanner's answer carries the code in SCAN_RESULT.
        answer(form, new Intent().putExtra("SCAN_RESULT", "8996701234567"));
        press(form, R.id.buttonBar2);
        answer(form, new Intent().putExtra("SCAN_RESULT", "01010101"));
        type(form, R.id.editTextFULL_NAME, "علي, صالح");
        type(form, R.id.editTextBORN_CITY, "صنعاء");
        type(form, R.id.editTextBORN_ADDRESS, "حدة");
        type(form, R.id.editTextISSUE_CITY, "صنعاء");
        // Picker months are zero-based, so 0 is January and the field shows 15-01-1990.
        pickDate(form, R.id.buttonBORN_DATE, 1990, 0, 15);
        pickDate(form, R.id.buttonISSUE_DATE, 2015, 5, 1);
        assertEquals("15-01-1990", text(form, R.id.editTextBORN_DATE));
    }

    private static void pickDate(Activity form, int button, int year, int month, int day) {
        press(form, button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    /** The device's app that the screen started (scanner, gallery) answers it. */
    private static void answer(Activity screen, Intent result) {
        // Each call consumes the next started activity. Calls must follow the order in which the
        // screen started them.
        shadowOf(screen).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /** A finished screen's result goes back to the screen that started it. */
    private static void back(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        // The screen must already be finishing, or it has set no result to pass back.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Host.settle();
    }

    /** The gallery's picture, its media row giving the path (or none). */
    private static void galleryHas(File picture, String path) {
        // These are static because Robolectric creates the provider instance, and each query and
        // openFile reads them.
        Device.picture = picture;
        Device.path = path;
        // Registering again replaces the provider for this authority, so each call sets the row
        // the next pick reads.
        Robolectric.setupContentProvider(Device.class, MediaStore.AUTHORITY);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "Gallery";
        // The gallery must resolve the pick intent, or the app finds no app to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
    }

    private static void select(Activity form, int spinner, String prefix) {
        Spinner choices = form.findViewById(spinner);
        choices.setSelection(position(choices, prefix));
        Host.settle();
    }

    private static int position(AdapterView<?> list, String prefix) {
        int i = 0;
        // The prefix must match some item, because the loop has no end check.
        while (!list.getItemAtPosition(i).toString().startsWith(prefix)) {
            i++;
        }
        return i;
    }

    /** Saves and returns the error the field then shows. */
    private static String save(Activity form, int field) throws Exception {
        // A refused save starts no screen, so click returns null.
        assertNull(click(form, R.id.SaveButtonBC));
        return error(form, field);
    }

    private static String error(Activity form, int field) {
        // A field with no error gives "null".
        return String.valueOf(((TextView) form.findViewById(field)).getError());
    }

    private static String selected(Activity form, int spinner) {
        return ((Spinner) form.findViewById(spinner)).getSelectedItem().toString();
    }

    private static String text(Activity form, int field) {
        return ((TextView) form.findViewById(field)).getText().toString();
    }

    private static void assertShown(Activity form, boolean shown, int... views) {
        for (int view : views) {
            // The view's resource name labels the failure.
            assertEquals(form.getResources().getResourceEntryName(view), shown, form.findViewById(view).getVisibility() == View.VISIBLE);
        }
    }

    @Before
    public void devicesSpinners() {
        // As on a device, a spinner tells its listener of a selection once laid out, with the row's view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void robolectricsSpinners() {
        // The property is cleared so tests outside this class keep Robolectric's default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The device's providers: its contacts, and the gallery's picture. */
    public static class Device extends ContentProvider {
        static File picture;
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows follow the caller's projection. Contacts rows hold a name and a number, and
            // media rows hold only the path.
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.getAuthority().equals(ContactsContract.AUTHORITY)) {
                rows.addRow(new Object[]{"Ahmed Ali", "+967 733-000-111"});
                rows.addRow(new Object[]{"Saleh Mohammed", "+967 772 345 678"});
            } else {
                // A null path makes the app read the picture through openFile.
                rows.addRow(new Object[]{path});
            }
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same picture, read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

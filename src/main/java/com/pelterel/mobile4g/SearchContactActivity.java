package com.pelterel.mobile4g;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Phone-contact picker. Tapping a contact returns its number in the "SelectedPhoneNumber" extra
 * with RESULT_OK (see SearchContactItemClickListener). The search button keeps the contacts whose
 * name or number contains the typed text.
 */
public class SearchContactActivity extends AppCompatActivity {
    /** The numbers of the rows now shown, indexed by list position. */
    String[] phoneNumbers = new String[0];
    private ArrayList<String> contactNames = new ArrayList<String>();
    private ArrayList<String> contactNumbers = new ArrayList<String>();
    private EditText searchField;
    private ListView contactsList;

    /**
     * Both lists are cleared first, so calling this again replaces the contacts instead of
     * appending to them.
     */
    private void loadContacts() {
        contactNames.clear();
        contactNumbers.clear();
        // Rows come sorted by display name, ascending; a contact with several numbers gives one
        // row per number.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor leaves both lists empty, and an empty list is still shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                // A row without a number is skipped entirely, so the name and number lists stay
                // the same length and aligned by index.
                if (number == null)
                    continue;
                // A missing name becomes the text "null", so the search's toLowerCase never meets
                // a null.
                contactNames.add(String.valueOf(cursor.getString(0)));
                // Spaces and dashes are dropped so the caller gets the bare digits.
                contactNumbers.add(number.replace(" ", "").replace("-", ""));
            }
            cursor.close();
        }
        showContacts(contactNames, contactNumbers);
    }

    private void showContacts(ArrayList<String> names, ArrayList<String> numbers) {
        // phoneNumbers is replaced together with the adapter, so list position i always maps to
        // phoneNumbers[i].
        phoneNumbers = numbers.toArray(new String[0]);
        contactsList.setAdapter(new ContactsAdapter(names, numbers, this, "SearchContactActivity"));
    }

    final void onSearchClick(View view) {
        try {
            // The search text is trimmed and lowercased, e.g. "  Ali " becomes "ali". An empty
            // search matches every contact.
            String pattern = searchField.getText().toString().trim().toLowerCase();
            ArrayList<String> names = new ArrayList<String>();
            ArrayList<String> numbers = new ArrayList<String>();
            for (int i = 0; i < contactNumbers.size(); i++) {
                // Names are compared without regard to case; numbers are compared as typed,
                // against the stripped digits.
                if (contactNames.get(i).toLowerCase().contains(pattern) || contactNumbers.get(i).contains(pattern)) {
                    names.add(contactNames.get(i));
                    numbers.add(contactNumbers.get(i));
                }
            }
            showContacts(names, numbers);
            // Installs the filtered-list click handler after a search; the two handlers behave the
            // same.
            contactsList.setOnItemClickListener(new SearchContactFilteredItemClickListener(this));
        } catch (Exception e) {
            // On any error the list keeps what it showed before the search.
            System.err.println(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked. An empty result,
        // as when the request is cancelled, counts as a denial and the list stays empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            loadContacts();
        else
            Toast.makeText(getApplicationContext(), "\u0644\u0627 \u064a\u0648\u062c\u062f \u0625\u0630\u0646 \u0644\u0642\u0631\u0627\u0621\u0629 \u062c\u0647\u0627\u062a \u0627\u0644\u0627\u062a\u0635\u0627\u0644", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact);
        searchField = (EditText) findViewById(R.id.editTextSearchContact);
        Button searchButton = (Button) findViewById(R.id.buttonSearchContact);
        searchButton.setOnClickListener(new SearchContactClickListener(this));
        // contactsList must be assigned before loadContacts runs, because showContacts sets its
        // adapter.
        contactsList = (ListView) findViewById(R.id.listViewContacts);
        contactsList.setOnItemClickListener(new SearchContactItemClickListener(this));
        // READ_CONTACTS is a runtime permission from Android 6; the list loads once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            loadContacts();
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
    }
}

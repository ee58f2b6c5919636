/*
 * Lets the user choose a date range and prints one vehicle profile's service-cost entries in that
 * range as a text report. onCreate loads the profile, its entry count and the earliest stored
 * entry date, then fills the two date fields, or restores them after recreation. The date fields
 * open a picker through onClick, which keeps the from date no later than the to date. The export
 * button checks purchase or coins and the entry count, then calls printfilenew, which reads the
 * entries in the range, builds one header line plus one line per entry, and sends the HTML form of
 * that text to the print helper.
 */
package com.talvitor.carlogbook.servicecosts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.databinding.ActivityPrintServicecostsBinding;
import com.talvitor.carlogbook.db.DatabaseHelper;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.helpers.ResourcesHelper;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.models.ServiceModel;
import com.talvitor.carlogbook.rewardedads.CoinsTools;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.talvitor.carlogbook.utilskotlin.PrintTools;
import com.talvitor.carlogbook.utilskotlin.Spanny;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Acts as its own click listener for the two date fields; the export button has a separate
 * anonymous listener set up in onCreate.
 */
public class PrintServiceCostsActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "ExportActivity";
    Uri writeExcelfile;
    Uri writeCsvfile;
    Uri createdDocument;
    /**
     * A local of the same name in printfilenew hides this field, so the report never reads it.
     */
    List<ServiceModel> profile;
    ProfileModel model ;
    /**
     * Read from the "profileid" intent extra; it stays 0 when the extra is absent.
     */
    private int profileid;
    private CoinsTools coinsTools;
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";
    private static final int CSV_WRITE_REQUEST_CODE = 9504;
    private static final int EXCEL_WRITE_REQUEST_CODE = 9520;
    private static final String KEY_FROM_DATE_SERIALIZABLE = "FROM DATE";
    private static final String KEY_TO_DATE_SERIALIZABLE = "TO DATE";
    private static final String KEY_SELECTED_FORMAT_INT = "FORMAT";
    private static final int REQUEST_EXTERNAL_STORAGE = 30;
    private Boolean xlsattach = false;
    private int selectedspinnerevent;
    private String[] lables;
    /**
     * Number of service entries for the profile, read once in onCreate and used to decide whether
     * export may run; it is not refreshed when the date range changes.
     */
    int count;
    public interface OnFragmentInteractionListener {
        void onExported(Uri uri, LocalDate from, LocalDate to);
        void onShared(Uri uri, LocalDate from, LocalDate to);
    }

    protected OnFragmentInteractionListener mListener;
    /**
     * Range bounds used by printfilenew, kept ordered by onClick so the from date is never after
     * the to date.
     */
    protected LocalDate mFromDate;
    protected LocalDate mToDate;
    protected DatabaseHelper mDatabaseHelper;
    private ActivityPrintServicecostsBinding binding;
    private Context mContext;
    private Prefs prefs;
    public PrintServiceCostsActivity() {}



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before the views under contentprintservicecosts are used
        // below.
        binding = ActivityPrintServicecostsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        coinsTools = new CoinsTools(this,this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just set, so the up arrow shows there and is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = new Prefs(this);
        if(getIntent().hasExtra("profileid")){
            profileid = getIntent().getExtras().getInt("profileid");
        }
        model = EventHelper.getProfilebyUserID(this,profileid);
        count = EventHelper.getServiceEntriesCount(this, profileid );
        lables = getResources().getStringArray(R.array.periods);
        // The helper must exist before getFirstDate runs on the first start, because that method
        // opens the database through it.
        mDatabaseHelper = new DatabaseHelper(this);

        // After recreation the saved range is restored, so a range the user picked survives
        // rotation instead of being reset to first entry date through today.
        if (savedInstanceState != null) {
            mFromDate = (LocalDate) savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE);
            mToDate = (LocalDate) savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE);


        } else {
            // Defaults the range to the earliest entry date of the loaded profile through today;
            // getFirstDate returns today when the profile has no entries.
            mFromDate = getFirstDate(model.getId());
            mToDate = LocalDate.now();

        }

        ResourcesHelper.setLeftCompoundDrawable(binding.contentprintservicecosts.gridviev, R.id.tvFrom,
                R.drawable.calendar_today);
        ResourcesHelper.setLeftCompoundDrawable(binding.contentprintservicecosts.gridviev, R.id.tvTo,
                R.drawable.calendar);

        //set on click listeners
        binding.contentprintservicecosts.tvFromDatePicker.setOnClickListener(this);
        binding.contentprintservicecosts.tvToDatePicker.setOnClickListener(this);

        binding.contentprintservicecosts.tvFromDatePicker
                .setText(DateTimeHelper.convertLocalDateToString(mFromDate));
        binding.contentprintservicecosts.tvToDatePicker
                .setText(DateTimeHelper.convertLocalDateToString(mToDate));


        binding.contentprintservicecosts.exportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export needs either a purchase or at least one reward coin; otherwise the
                // premium or coins dialog is shown.
                if (prefs.isPurchased() || prefs.getRewardCoins() > 0) {
                    if(count > 0) {
                        Log.e("Carlogbook"," enventscount is " + count);
                    // API 21 is Android 5.0, which is why the toast below names that version.
                    if (Build.VERSION.SDK_INT >= 21) {
                        printfilenew();
                        }
                    else
                        Toasty.info(mContext, " Minimum Android 5 !!!", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        try
                        {
                            Toasty.info(mContext,getResources().getString(R.string.no_data_found), Toasty.LENGTH_SHORT).show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                    coinsTools.shownoCoinsDialogGetPremium();
            }
        });



    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores both range dates as Serializable values under the keys that onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate);
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_export_fragment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Close the activity on 'back home' click.
                finish();
                return true;
            default:
                // Any other item, such as those from menu_export_fragment, goes to the default
                // handling.
                return super.onOptionsItemSelected(menuItem);
        }
    }


    /**
     * Handles clicks on either the "from" or "to" date fields. Specifically, it shows a date
     * picker.
     *
     * @see DatePickerDialog
     */
    @Override
    public void onClick(final View view) {
        LocalDate date;
        // Only the two date fields are handled; clicks on any other view return without opening a
        // picker.
        if (view.getId() == R.id.tvFromDatePicker) {
            date = mFromDate;
        } else if (view.getId() == R.id.tvToDatePicker) {
            date = mToDate;
        } else {

            return;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based and Joda months are one-based, so
                        // picking March gives monthOfYear 2, which becomes month 3 here.
                        LocalDate date1 = new LocalDate(year, monthOfYear + 1, dayOfMonth);
                        Log.d(TAG, MessageFormat.format("date selected {0}", date1));

                        if (view.getId() == R.id.tvFromDatePicker) {
                            mFromDate = date1;
                            binding.contentprintservicecosts.tvFromDatePicker
                                    .setText(DateTimeHelper.convertLocalDateToString(date1));
                            // Keeps the range valid: choosing a from date later than the current
                            // to date moves the to date up to match it, and both fields then show
                            // the same day.
                            if (mFromDate.isAfter(mToDate)) {
                                mToDate = mFromDate;
                                binding.contentprintservicecosts.tvToDatePicker
                                        .setText(DateTimeHelper.convertLocalDateToString(date1));
                            }
                        } else {
                            mToDate = date1;
                            binding.contentprintservicecosts.tvToDatePicker
                                    .setText(DateTimeHelper.convertLocalDateToString(date1));
                            // Mirror rule for the to field: a to date before the from date pulls
                            // the from date back to it.
                            if (mToDate.isBefore(mFromDate)) {
                                mFromDate = mToDate;
                                binding.contentprintservicecosts.tvFromDatePicker
                                        .setText(DateTimeHelper.convertLocalDateToString(date1));
                            }
                        }
                    }


                }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        // DatePickerDialog is itself the button listener, so OK delivers the date to onDateSet and
        // Cancel closes without a callback.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(android.R.string.ok),
                datePickerDialog);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                datePickerDialog);
        datePickerDialog.show();
        // Buttons exist only once the dialog has been shown, so the colours are applied after
        // show().
        Button nbutton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.buttondaynight));
        Button pbutton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.buttondaynight));
    }

    /**
     * Get the earliest date for which data is available.
     *
     * @return LocalDate
     */
    private LocalDate getFirstDate(int currentProfile) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = mDatabaseHelper.getReadableDatabase();
            // Reads the Date column for this profile, ordered by the stored Date text and limited
            // to one row, which gives the first row in that order.
            cursor = db.query("servicecosts", new String[]{
                            "[Date]"},
                    "userid == ?",
                    new String[]{Long.toString(currentProfile)},
                    null, null,
                    "[Date]", "1");

            // No rows means the profile has no service entries, so the method falls through to
            // return today.
            if (cursor.moveToFirst()) {
                Log.e("Carlogbook" , " the first date id is " + LocalDate.parse(cursor
                                .getString(0),
                        DatabaseHelper.DB_DATE_FORMATTER)
                        );
                return LocalDate.parse(cursor.getString(0),
                        DatabaseHelper.DB_DATE_FORMATTER);
            }
            else
                Log.e("Carlogbook" , " cursor is null " );

        } catch (SQLiteException ex) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", ex);
        } catch (Exception e) {
            Log.e(TAG, "Content cannot be prepared.", e);
        } finally {
            // Cursor and database are closed even when the method returns early from the try
            // block.
            if (cursor != null) {
                cursor.close();
            }

            if ((db != null) && (db.isOpen())) {
                db.close();
            }
        }

        // Reached when there is no row or the query throws; using today gives an initial range of
        // one day.
        return LocalDate.now();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        // The granted case does nothing here; any other request code, or a denied first result,
        // shows the no-permission toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {
            Toast.makeText(this, R.string.export_no_permission,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

    }



    /**
     * Convert a String to UTF8.
     */
    @Nullable
    public static String convertStringToUTF8(String s) {
        String out = null;
        try {
            // Encodes the text to UTF-8 bytes and reads each byte back as one ISO-8859-1
            // character, so "é" (bytes C3 A9) becomes the two-character string "Ã©"; returns null
            // if either charset is unsupported.
            out = new String(s.getBytes("UTF-8"), "ISO-8859-1");
        } catch (java.io.UnsupportedEncodingException e) {

            return null;
        }
        return out;
    }

    /**
     * Revert a string from UTF8.
     */
    @Nullable
    public static String convertUTF8ToString(String s) {
        String out = null;
        try {
            // Inverse of convertStringToUTF8: each character is turned back into its single byte
            // and the bytes are decoded as UTF-8, so "Ã©" becomes "é" again.
            out = new String(s.getBytes("ISO-8859-1"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {

            return null;
        }
        return out;
    }
    

    public void printfilenew() {
        // Loads the entries of the current profile between mFromDate and mToDate; a null result
        // shows the no-entries toast instead of printing.
        List<ServiceModel> profile =  EventHelper.getServiceEntriesByDateRange(this,mFromDate,mToDate,profileid);
        if (profile != null) {
            String displayFormat;
                // Checking Report Formatting For kilometer or miles
                String kmength;
                String moneyname = prefs.getCurrencySign(); //Currency Sign

                // The distance column header follows the miles preference, but the kilometer
                // values below are printed as stored, without conversion.
                if (prefs.getShowMiles()) {
                    kmength = getResources().getString(R.string.service_miles);
                } else {
                    kmength = getResources().getString(R.string.service_kilometer);
                }
                String kunit = kmength  ;



                String label_weekday = getResources().getString(R.string.csv_weekday) + " -- ";
                String label_date = getResources().getString(R.string.csv_date) + " -- ";
                String label_time = getResources().getString(R.string.csv_time) + " -- ";
                String label_title = getResources().getString(R.string.service_title) + " -- ";
                String label_price = getResources().getString(R.string.service_price) + " " + moneyname + " -- ";
                String label_kunit = kunit + " -- ";
                String label_desc = getResources().getString(R.string.service_description) + "\n\n";
                // Header line built from the labels, each followed by " -- ", with the description
                // label ending in a blank line; every entry line below uses the same order of
                // fields.
                String writer1 = label_weekday + label_date + label_time + label_title + label_price + label_kunit + label_desc;

                try {
                    Date date1;

                    for (ServiceModel cn : profile) {
                        String title = cn.getTitle();
                        String desc = cn.getDesc();
                        // Two decimals in the device locale, so 12.5 prints as "12.50" in English
                        // and "12,50" in German.
                        String price = String.format(Locale.getDefault(), "%.2f", cn.getPrice());
                        LocalDate dateformat = cn.getDate();
                        LocalTime time = cn.getTime();
                        int kilometer = cn.getKilometer();
                        date1 = new Date();
                        // Date Format
                        String formattedDate = "";

                        try {
                            displayFormat = null;
                            // Only the two listed patterns are recognised. The formatted date is
                            // parsed back into a Date so that SimpleDateFormat("EEEE") can name
                            // the weekday. For any other pattern displayFormat stays null and the
                            // parse throws; the catch then leaves formattedDate empty and date1 at
                            // the current time.
                            if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                                formattedDate = dateformat.toString("dd.MM.yyyy");
                                displayFormat = "dd.MM.yyyy";
                            } else if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                                formattedDate = dateformat.toString("MM.dd.yyyy");
                                displayFormat = "MM.dd.yyyy";
                            }
                            date1 = new SimpleDateFormat(displayFormat).parse(formattedDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An entry with title "Oil", price 40.00 and 12000 km gives a line like
                        // "Monday -- 03.06.2024 -- 10:30 -- Oil -- 40.00 -- 12000 -- desc".
                        String recordstring = new SimpleDateFormat("EEEE").format(date1) + " -- " + formattedDate + " -- "
                                + DateTimeHelper.convertLocalTimeToString(this ,time) + " -- " + title + " -- "
                                + price + " -- " + String.valueOf(kilometer) + " -- " + desc + "\n";
                        writer1 = writer1 + recordstring;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            Spanny spny = new Spanny();
            // The whole report gets one absolute text size of 45 pixels before it is turned into
            // HTML for the WebView print helper.
            spny.append(writer1, new AbsoluteSizeSpan(45));
            String og = Html.toHtml(spny);
            PrintTools.INSTANCE.doWebViewPrint(og, mContext);

        } else
            Toasty.info(this, getString(R.string.no_entries_found), Toasty.LENGTH_SHORT).show();

    }


    @Override
    protected void onPause() {
        // Only passes the call to the superclass; the date range is saved in onSaveInstanceState
        // instead.
        super.onPause();
    }

    @Override
    protected void onPostResume() {

        super.onPostResume();
    }


}

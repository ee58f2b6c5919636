/*
 * Lets the user pick a date range and print one profile's general-cost entries from it. onCreate
 * reads the profile id from the intent, loads the profile and a cached entry count, and starts the
 * range at the earliest stored cost date, or at the saved state, ending today. The two date
 * pickers keep the start no later than the end by moving the other bound when needed. The export
 * button checks purchase or reward coins and the cached count, then printfilenew builds a " -- "
 * separated text table, turns it into HTML and hands it to PrintTools for printing.
 */
package com.talvitor.carlogbook.generalcosts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.databinding.ActivityPrintGeneralcostsBinding;
import com.talvitor.carlogbook.db.DatabaseHelper;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.helpers.ResourcesHelper;
import com.talvitor.carlogbook.models.GeneralModel;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.rewardedads.CoinsTools;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.talvitor.carlogbook.utilskotlin.PrintTools;
import com.talvitor.carlogbook.utilskotlin.Spanny;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class PrintGeneralCostsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Callbacks that carry a file Uri together with the date range that bounded its contents.
     */
    public interface OnFragmentInteractionListener {
        void onExported(Uri uri, LocalDate fromDate, LocalDate toDate);

        void onShared(Uri uri, LocalDate fromDate, LocalDate toDate);

    }

    private static final int EXCEL_WRITE_REQUEST_CODE = 9520;
    private static final int CSV_WRITE_REQUEST_CODE = 9504;
    private static final int REQUEST_EXTERNAL_STORAGE = 30;

    /**
     * Bundle keys under which the chosen range survives activity recreation; see
     * onSaveInstanceState and onCreate.
     */
    private static final String KEY_FROM_DATE_SERIALIZABLE = "FROM DATE";

    private static final String KEY_TO_DATE_SERIALIZABLE = "TO DATE";

    private static final String KEY_SELECTED_FORMAT_INT = "FORMAT";

    public static final String TAG = "ExportActivity";

    protected OnFragmentInteractionListener mListener;
    protected DatabaseHelper mDatabaseHelper;

    private Context mContext;

    protected LocalDate mFromDate;

    protected LocalDate mToDate;
    private Boolean xlsattach = false;
    private int profileid;
    private CoinsTools coinsTools;

    private ActivityPrintGeneralcostsBinding binding;
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";
    Uri createdDocument;
    ProfileModel model;
    List<GeneralModel> profile;
    int count;
    private Prefs prefs;

    private String[] lables;
    Uri writeExcelfile;

    Uri writeCsvfile;

    private int selectedspinnerevent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintGeneralcostsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        coinsTools = new CoinsTools(this, this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new Prefs(this);


        // Without this extra, profileid keeps the int field default of 0, and every lookup below
        // runs for id 0.
        if (getIntent().hasExtra("profileid")) {
            Bundle extras = getIntent().getExtras();
            profileid = extras.getInt("profileid");

        }


        model = EventHelper.getProfilebyUserID(this, profileid);
        // Counted once here for the whole profile, not for the chosen range, so the export
        // button's empty check ignores the dates picked later.
        count = EventHelper.getGeneralEntriesCount(this, profileid);

        lables = getResources().getStringArray(R.array.periods);


        mDatabaseHelper = new DatabaseHelper(PrintGeneralCostsActivity.this);


        // Restored dates take precedence so a rotation keeps the user's choice; only a fresh start
        // recomputes the range.
        if (savedInstanceState != null) {
            mFromDate = (LocalDate) savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE);
            mToDate = (LocalDate) savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE);
        } else {
            // getFirstDate falls back to today when the profile has no rows or the query fails,
            // giving a one-day range of today to today.
            mFromDate = getFirstDate(model.getId());
            mToDate = LocalDate.now();
        }


        ResourcesHelper.setLeftCompoundDrawable(binding.contentprintgeneralcosts.gridviev, R.id.tvFrom, R.drawable.calendar_today);
        ResourcesHelper.setLeftCompoundDrawable(binding.contentprintgeneralcosts.gridviev, R.id.tvTo, R.drawable.calendar);


        // Both pickers share this activity's onClick, which tells them apart by view id.
        binding.contentprintgeneralcosts.tvFromDatePicker.setOnClickListener(this);
        binding.contentprintgeneralcosts.tvToDatePicker.setOnClickListener(this);

        binding.contentprintgeneralcosts.tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(mFromDate));
        binding.contentprintgeneralcosts.tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(mToDate));


        binding.contentprintgeneralcosts.exportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Purchasers skip the coin check; everyone else needs a positive reward-coin
                // balance, and zero or below opens the premium dialog and stops.
                if (!prefs.isPurchased()) {
                    if (prefs.getRewardCoins() <= 0) {
                        coinsTools.shownoCoinsDialogGetPremium();
                        return;
                    }
                }

                if (count <= 0) {
                    // Showing the toast is wrapped so a failure there is only logged and the
                    // handler still returns without printing.
                    try {
                        Toasty.info(mContext, mContext.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                Log.e("Carlogbook", " enventscount is " + count);

                // Below API 21 the user gets a message instead of a print.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Toasty.info(mContext, " Minimum Android 5 !!!", Toast.LENGTH_LONG).show();


                } else {

                    printfilenew();

                }

            }
        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate);
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_export_fragment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses which bound to edit from the clicked view's id and opens the picker at that bound's
     * current date; any other view is ignored.
     */
    public void onClick(final View v) {
        LocalDate dateToSet;

        if (v.getId() == R.id.tvFromDatePicker) {
            dateToSet = mFromDate;
        } else if (v.getId() == R.id.tvToDatePicker) {
            dateToSet = mToDate;
        } else {
            return;
        }

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // DatePicker months run 0 to 11 and Joda months 1 to 12, so a picked month of 0
                // becomes January (1); the opening values below subtract 1 for the same reason.
                LocalDate date = new LocalDate(year, monthOfYear + 1, dayOfMonth);

                Log.d(TAG, MessageFormat.format("date selected {0}", date));


                if (v.getId() == R.id.tvFromDatePicker) {
                    mFromDate = date;
                    binding.contentprintgeneralcosts.tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));

                    // Keeps from no later than to: picking 10 March as start while the end is 5
                    // March moves the end to 10 March as well.
                    if (mFromDate.isAfter(mToDate)) {
                        mToDate = mFromDate;
                        binding.contentprintgeneralcosts.tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));
                    }
                } else {
                    mToDate = date;
                    binding.contentprintgeneralcosts.tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));

                    // Mirror of the rule above: an end earlier than the start pulls the start back
                    // onto the same date.
                    if (mToDate.isBefore(mFromDate)) {
                        mFromDate = mToDate;
                        binding.contentprintgeneralcosts.tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));
                    }
                }
            }
        }, dateToSet.getYear(),
                dateToSet.getMonthOfYear() - 1,
                dateToSet.getDayOfMonth());

        // DatePickerDialog is its own click listener, so its own OK handling still reports the
        // chosen date through onDateSet.
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE,
                getString(android.R.string.ok), dialog);
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,
                getString(android.R.string.cancel), dialog);

        dialog.show();

        // The dialog's buttons exist only after show(), so recolouring them must come after it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.buttondaynight));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.buttondaynight));

    }


    /**
     * Returns the earliest cost date for the given user id: the query sorts that user's rows by
     * [Date] and keeps one row, which is parsed with the database date formatter. Any exception is
     * logged, and the finally block closes both cursor and database before today's date is
     * returned as fallback.
     */
    private LocalDate getFirstDate(int id) {

        Cursor cursor = null;
        SQLiteDatabase database = null;

        try {
            database = mDatabaseHelper.getReadableDatabase();
            cursor = database.query("generalcosts",

                    new String[]{
                            "[Date]"},
                    "userid == ?", new String[]{Long.toString(id)},
                    null,
                    null,
                    "[Date]",
                    "1");


            // moveToFirst is false when the user has no rows, which leads to the today fallback.
            if (cursor.moveToFirst()) {
                LocalDate date;
                Log.e("Carlogbook", " the first date id is " + LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER));
                date = LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER);


                return date;
            } else
                Log.e("Carlogbook", " cursor is null ");

        } catch (SQLiteException e) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e);
        } catch (Exception e) {
            Log.e(TAG, "Content cannot be prepared.", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if ((database != null) && database.isOpen()) {
                database.close();
            }
        }
        return LocalDate.now();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Only the first grant result is checked; a grant for this request returns silently, while
        // a denial or any other request code shows the no-permission toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Toast.makeText(this, R.string.export_no_permission, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

    }


    /**
     * Encodes to UTF-8 bytes and reads those bytes back as ISO-8859-1, one char per byte, so "é"
     * (bytes C3 A9) becomes two chars; returns null if an encoding is unsupported.
     */
    public static String convertStringToUTF8(String s) {
        String out = null;
        try {
            out = new String(s.getBytes("UTF-8"), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        return out;
    }

    /**
     * Inverse of convertStringToUTF8: takes each char back as one Latin-1 byte and decodes the
     * bytes as UTF-8, so the two-char form of "é" returns to "é".
     */
    public static String convertUTF8ToString(String s) {
        String out = null;
        try {
            out = new String(s.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        return out;
    }

    /**
     * Fetches the entries dated within mFromDate to mToDate, builds a header plus one line per
     * entry, and prints the result; a null list stops with a toast, while an empty list still
     * prints the header alone.
     */
    public void printfilenew() {

        String text = "";
        final List<GeneralModel> profileprint = EventHelper.getGeneralEntriesByDateRange(mContext, mFromDate, mToDate, profileid);

        if (profileprint == null) {
            Toasty.info(mContext, getString(R.string.no_entries_found), Toast.LENGTH_SHORT).show();
            return;
        }


        // Only the column label follows the miles preference; the kilometer value is printed as
        // stored, without conversion.
        String distance = prefs.getShowMiles()
                ? getResources().getString(R.string.service_miles)
                : getResources().getString(R.string.service_kilometer);

        // Header cells use the same " -- " separator as the body, and the currency sign is
        // appended to the price title.
        String headerdata =
                getResources().getString(R.string.csv_weekday) + " -- "
                        + getResources().getString(R.string.csv_date) + " -- "
                        + getResources().getString(R.string.csv_time) + " -- "
                        + getResources().getString(R.string.service_title) + " -- "
                        + getResources().getString(R.string.service_price) + " " + prefs.getCurrencySign() + " -- "
                        + distance + " -- "
                        + getResources().getString(R.string.service_description)
                        + "\n\n";
        text += headerdata;

        try {

            // Lines are appended in the order the helper returned the entries.
            for (int i = 0; i < profileprint.size(); i++) {
                GeneralModel profile = profileprint.get(i);

                LocalDate mjodadate = profile.getDate();
                Date datum = new Date();
                String dateFormatString = "";

                // The Joda date is formatted in the preferred pattern and parsed back into a
                // java.util.Date only to derive the weekday name; a preference other than these
                // two patterns leaves the date text empty and datum at the current time.
                try {
                    if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                        dateFormatString = mjodadate.toString("dd.MM.yyyy");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                        datum = dateFormat.parse(dateFormatString);

                    } else if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                        dateFormatString = mjodadate.toString("MM.dd.yyyy");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd.yyyy");
                        datum = dateFormat.parse(dateFormatString);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // "EEEE" yields the full weekday name in the default locale, such as "Monday".
                String dayOfWeek = new SimpleDateFormat("EEEE").format(datum); // the day of the week

                String body =
                        dayOfWeek + " -- "
                                + dateFormatString + " -- "
                                + DateTimeHelper.convertLocalTimeToString(this, profile.getTime()) + " -- "
                                + profile.getTitle() + " -- "
                                + String.format(Locale.getDefault(), "%.2f", profile.getPrice()) + " -- "
                                + String.valueOf(profile.getKilometer()) + " -- "
                                + profile.getDesc() + "\n";
                text += body;
            }

            // The whole table is set at one absolute size of 45 and converted by Html.toHtml,
            // which gives the HTML that the print helper expects.
            Spanny mainspan = new Spanny();
            mainspan.append(text, new AbsoluteSizeSpan(45));

            String main = Html.toHtml(mainspan);
            PrintTools.INSTANCE.doWebViewPrint(main, mContext);
        } catch (Exception e)

        {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

}

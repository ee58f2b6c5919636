/*
 * Lets the user pick a date range and prints one car profile's gas entries from that range as a
 * plain text table. onCreate reads the profile id from the intent, loads the profile and its entry
 * count, and sets the default range from the profile's earliest gas entry up to today, or restores
 * a saved range. The two date fields open pickers that keep the from date on or before the to
 * date. The export button checks the paid or coin status and the entry count before calling
 * printfilenew, which builds one " -- " separated line per entry and hands the result to
 * PrintTools as HTML.
 */
package com.talvitor.carlogbook.gascosts;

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
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.databinding.ActivityPrintGasBinding;
import com.talvitor.carlogbook.db.DatabaseHelper;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.helpers.ResourcesHelper;
import com.talvitor.carlogbook.models.GasModel;
import com.talvitor.carlogbook.models.ProfileModel;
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

/**
 * Implements View.OnClickListener so that both date fields can share the single onClick handler,
 * which tells them apart by view id.
 */
public class PrintGasCostsActivity extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Log tag used by the date selection and database error log lines.
     */
    public static final String TAG = "ExportActivity";

    /**
     * Bundle keys under which onSaveInstanceState stores the range and from which onCreate reads
     * it back.
     */
    private static final String KEY_FROM_DATE_SERIALIZABLE = "FROM DATE";
    private static final String KEY_TO_DATE_SERIALIZABLE = "TO DATE";
    private static final String KEY_SELECTED_FORMAT_INT = "FORMAT";


    protected OnFragmentInteractionListener mListener;
    protected DatabaseHelper mDatabaseHelper;
    /**
     * Inclusive print range; the pickers keep mFromDate on or before mToDate, and printfilenew
     * passes both to the entry query.
     */
    protected LocalDate mFromDate;
    protected LocalDate mToDate;
    List<GasModel> profile;
    ProfileModel model;
    private ActivityPrintGasBinding binding;
    private Context mContext;

    private CoinsTools coinsTools;
    private Prefs prefs;
    private Boolean xlsattach = false;
    /**
     * Stays 0 when the intent carries no "profileid" extra, and is then used as is for every
     * lookup.
     */
    private int profileid;
    /**
     * Gas entry count, read once in onCreate and checked by the export button.
     */
    int count;
    private String[] lables;
    private int selectedspinnerevent;
    Uri createdDocument;

    private static final int REQUEST_EXTERNAL_STORAGE = 30;
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";
    private static final int CSV_WRITE_REQUEST_CODE = 0x2520;
    private static final int EXCEL_WRITE_REQUEST_CODE = 0x2530;
    Uri writeExcelfile;
    Uri writeCsvfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintGasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        coinsTools = new CoinsTools(mContext, this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = new Prefs(this);


        // Reads the profile id before the queries below, since each of them is keyed by it.
        if (getIntent().hasExtra("profileid")) {
            Bundle bd = getIntent().getExtras();
            profileid = bd.getInt("profileid");
        }
        model = EventHelper.getProfilebyUserID(this, profileid);
        count = EventHelper.getGasEntriesCount(this, profileid);
        lables = getResources().getStringArray(R.array.periods);
        // Must be created before getFirstDate runs in the else branch below, because that method
        // opens its database through this helper.
        mDatabaseHelper = new DatabaseHelper(this);


        // After recreation the saved range wins over the default, so a range the user picked
        // survives a rotation.
        if (savedInstanceState != null)
        {

            mFromDate = (LocalDate) savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE);
            mToDate = (LocalDate) savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE);
        }
        else
        {

            // Defaults to the date of the profile's earliest gas entry; getFirstDate falls back to
            // today when there is none.
            mFromDate = getFirstDate((int) model.getId());
            mToDate = new LocalDate();
        }
        // Setup all buttons and action listeners
        ResourcesHelper.setLeftCompoundDrawable(binding.contentprint.gridviev, R.id.tvFrom, R.drawable.calendar_today);
        ResourcesHelper.setLeftCompoundDrawable(binding.contentprint.gridviev, R.id.tvTo, R.drawable.calendar);

        binding.contentprint.tvFromDatePicker.setOnClickListener(this);
        binding.contentprint.tvToDatePicker.setOnClickListener(this);

        binding.contentprint.tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(mFromDate));
        binding.contentprint.tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(mToDate));


        // Gate before printing: it needs a purchase or at least one reward coin, at least one
        // entry, and API level 21 or higher.
        binding.contentprint.exportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.isPurchased() || prefs.getRewardCoins() > 0) {

                    // The count comes from onCreate, so entries added after the screen opened are
                    // not counted here.
                    if (count <= 0) {
                        try {
                            Toasty.info(mContext, mContext.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else {
                        Log.e("Carlogbook", " enventscount is " + count);
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Toasty.info(mContext, " Minimum Android 5 !!!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                    printfilenew();
                          }

                }
                else{
                    // Without a purchase and with no coins, the dialog is shown instead of
                    // printing.
                    coinsTools.shownoCoinsDialogGetPremium();
                }

            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // LocalDate is Serializable, which lets onCreate cast the restored values straight back.
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate);
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_export_fragment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow, enabled in onCreate, closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // ================================================================================================================================================================
    // ONCLICK
    // ================================================================================================================================================================


    @Override
    public void onClick(final View v) {
        LocalDate currentDate = null;

        // currentDate seeds the picker with the field's current value; any other view returns
        // early, before the dialog is built.
        if (v.getId() == R.id.tvFromDatePicker) {
            currentDate = mFromDate;

        } else if (v.getId() == R.id.tvToDatePicker) {
            currentDate = mToDate;

        } else {
            return;
        }

        DatePickerDialog dpFrom = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // DatePicker months are zero-based while LocalDate months are one-based,
                        // so a picked month 2 becomes month 3 (March); the constructor below
                        // subtracts 1 for the same reason.
                        LocalDate date = new LocalDate(year, month + 1, dayOfMonth);

                        Log.d(TAG, MessageFormat.format("date selected {0}", date));

                        if (v.getId() == R.id.tvFromDatePicker) {
                            mFromDate = date;
                            binding.contentprint.tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));

                            // Moving the from date past the to date pulls the to date along with
                            // it, so the range never turns inverted.
                            if (mFromDate.isAfter(mToDate)) {
                                mToDate = mFromDate;
                                binding.contentprint.tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));

                            }
                        } else {
                            mToDate = date;
                            binding.contentprint.tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));

                            // The mirror rule: a to date earlier than the from date drags the from
                            // date back to it.
                            if (mToDate.isBefore(mFromDate)) {
                                mFromDate = mToDate;
                                binding.contentprint.tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(date));

                            }
                        }
                    }
                },
                currentDate.getYear(),
                currentDate.getMonthOfYear() - 1,
                currentDate.getDayOfMonth()
        );

        // The dialog itself is given as the listener, so its own handling runs for OK and Cancel,
        // and OK delivers onDateSet.
        dpFrom.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(android.R.string.ok), dpFrom);
        dpFrom.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), dpFrom);
        dpFrom.show();
        // getButton only returns the buttons once show() has built the dialog, which is why the
        // colors are set after it.
        dpFrom.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.buttondaynight));
        dpFrom.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.buttondaynight));

    }

    /**
     * Returns the earliest date of the given profile's gas entries; the query sorts on [Date] with
     * a limit of 1, so the first row holds the minimum. It returns today when there are no rows or
     * the query fails.
     */
    private LocalDate getFirstDate(int userID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = mDatabaseHelper.getReadableDatabase();

            db = mDatabaseHelper.getReadableDatabase();
            // Earliest gas entry of the profile
            cursor = db.query(
                    "gasrecipes",
                    new String[]{"[Date]"},
                    "userid == ?",
                    new String[]{Long.toString(userID)},
                    null,
                    null,
                    "[Date]",
                    "1");

            // Read data from database
            if (cursor.moveToFirst()) {
                // The stored text is parsed with the same formatter the database helper uses, so
                // both sides must agree on the format.
                Log.e("Carlogbook", " the first date id is " + LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER));
                return LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER);
            } else {
                Log.e("Carlogbook", " cursor is null ");
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e);
        } catch (Exception e) {
            Log.e(TAG, "Content cannot be prepared.", e);
        } finally {
            // Close cursor and DB connection
            if (cursor != null) {
                cursor.close();
            }
            // The finally block always releases the cursor and the connection, including on the
            // early return inside the try.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        // Reached when there are no rows or an exception was caught.
        return new LocalDate();
    }


    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] res) {
        // Only reports a denial: a different request code, an empty result or a refused grant. A
        // granted permission triggers nothing here.
        if (code != REQUEST_EXTERNAL_STORAGE || res.length == 0 || res[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.export_no_permission, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    // ================================================================================================================================================================
    // PUBLIC
    // ================================================================================================================================================================

    // Re-decodes the UTF-8 bytes of the string as ISO-8859-1
    public static String convertStringToUTF8(String s) {
        String out = null;
        try {
            // For example "é" becomes the two bytes C3 A9 in UTF-8, which read as ISO-8859-1 give
            // "Ã©". The null return is only reached if a charset is unsupported, and Java requires
            // both of these.
            out = new String(s.getBytes("UTF-8"), "ISO-8859-1");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
        return out;
    }

    // Re-decodes the ISO-8859-1 bytes of the string as UTF-8
    public static String convertUTF8ToString(String s) {
        String out = null;
        try {
            // Undoes convertStringToUTF8, so "Ã©" turns back into "é".
            out = new String(s.getBytes("ISO-8859-1"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
        return out;
    }


    /**
     * Loads the entries within the chosen range, builds a header plus one line per entry, and
     * passes the text as HTML to PrintTools. An empty list still prints the header alone.
     */
    public void printfilenew() {
        List<GasModel> gasentries = EventHelper.getGasEntriesByDateRange(this,mFromDate, mToDate,profileid);
        if (gasentries == null)
        {
            Toasty.info(this, getString(R.string.no_entries_found), Toast.LENGTH_SHORT).show();
            return;
        }



        String ONE_LINE = "";
        boolean metrisch = true;

        // The distance column heading follows the miles preference; the entry values are printed
        // as stored.
        if (prefs.getShowMiles()) {
            metrisch = false;
        }

        String kilometer = null;
        if (metrisch) {
             kilometer = getResources().getString(R.string.service_kilometer);
        } else {
             kilometer = getResources().getString(R.string.service_miles);
        }


        // Header row in the same column order as the entry lines below, with the currency sign
        // added to the price heading.
        String excelcsstring = "" + getResources().getString(R.string.csv_weekday) + " -- "
                + getResources().getString(R.string.csv_date) + " -- "
                + getResources().getString(R.string.csv_time) + " -- "
                + getResources().getString(R.string.gas_title) + " -- "
        + getResources().getString(R.string.gas_liter) + " -- "
                + getResources().getString(R.string.gas_price) + " " + prefs.getCurrencySign() + " -- "
                + kilometer + " -- "
                + getResources().getString(R.string.gas_description) + "\n\n";

        ONE_LINE = ONE_LINE + excelcsstring;

        // Any failure while building the lines cancels printing
        try {

        // An exception that escapes this loop is caught by the outer catch, and then nothing is
        // printed at all.
        for (GasModel gas : gasentries) {

        LocalDate mDate = gas.getDate();
        String FORMATTED_DATE = "";
        Date mdate = new Date();
        Date mdate2 = new Date();

            SimpleDateFormat sdf = null;

            try {

                // The date text follows the date format preference. For any other value sdf stays
                // null, the call below throws, the inner catch takes it, and mdate keeps its
                // initial value.
                if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                    FORMATTED_DATE = mDate.toString("dd.MM.yyyy");
                    sdf = new SimpleDateFormat("dd.MM.yyyy");
                }
                if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                    FORMATTED_DATE = mDate.toString("MM.dd.yyyy");
                    sdf = new SimpleDateFormat("MM.dd.yyyy");
                }

                // Parsing the formatted text back gives a java.util.Date, which the weekday
                // formatter below needs.
                mdate = sdf.parse(FORMATTED_DATE);
                mdate2 = sdf.parse("");

            } catch (Exception e) {
                e.printStackTrace();
            }

            SimpleDateFormat dateFormat2;

               // "EEEE" yields the full weekday name in the default locale, for example "Monday".
               dateFormat2 = new SimpleDateFormat("EEEE");


            String formattedDate2 = dateFormat2.format(mdate);
            String formattedTime = dateFormat2.format(mdate2);

                // %.2f with the default locale rounds the price to two decimals, so 12.5 becomes
                // "12.50", or "12,50" in a locale with decimal commas.
                excelcsstring =
                           formattedDate2 + " -- "
                        + FORMATTED_DATE + " -- "
                        + DateTimeHelper.convertLocalTimeToString(this,gas.getTime()) + " -- "
                        + gas.getTitle() + " -- "
                        + gas.getLiter() + " -- "
                        + String.format(Locale.getDefault(),"%.2f", gas.getPrice()) + " -- "
                        + gas.getKilometer() + " -- "
                        + gas.getDesc() + "\n";
                ONE_LINE = ONE_LINE + excelcsstring;

            }


        // The whole text is set at absolute size 45 before Html.toHtml turns the span into markup
        // for printing.
        Spanny spanny = new Spanny();
        spanny.append(ONE_LINE, new AbsoluteSizeSpan(45));

        String html = android.text.Html.toHtml(spanny);

        // Printing uses mContext, which onCreate set to this activity.
        PrintTools.INSTANCE.doWebViewPrint(html, mContext);

        } catch (Exception ex) {
            ex.printStackTrace();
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

    /**
     * Callbacks for an exported or shared file, each with its URI and the date range; the
     * mListener field holds this type.
     */
    public interface OnFragmentInteractionListener {
        void onExported(Uri filepathUri, LocalDate fromDate, LocalDate toDate);

        void onShared(Uri filepathUri, LocalDate fromDate, LocalDate toDate);
    }
}

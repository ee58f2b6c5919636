/*
 * Shows a line chart of the driven distance of the current profile's most recent trips and lets
 * the user print it. onCreate reads two intent extras: "entries", how many trips to plot, and
 * "selectedspinner", an index into R.array.periods. It loads the profile's events from
 * periodStart(index) up to today, keeps the last "entries" of them and adds the chart to the
 * linear layout. The print menu item renders that layout to a bitmap and passes it to PrintHelper.
 * Going back advances a four-step counter in SharedPreferences before the activity closes.
 */
package com.talvitor.carlogbook.graphik;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.admobstuff.InterstitAdvertising;
import com.talvitor.carlogbook.constants.Constants;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.talvitor.carlogbook.models.Event;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.LineGraphView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class Graph extends AppCompatActivity {

    final String LOG_TAG = "myLogs";

    private Prefs prefs;


    private InterstitAdvertising mInterstitial;

    private String[] spinneritems;

    private TextView infotext;
    RelativeLayout relview;
    private LinearLayout linear;
    LinearLayout insulinstatslayout;

    Resources res;

    /**
     * When true, onKeyDown swallows the back key.
     */
    boolean rotation;

    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graphnew);

        prefs = new Prefs(this);

        spinneritems = getResources().getStringArray(R.array.periods);

        infotext = findViewById(R.id.infotext);

        linear = findViewById(R.id.linear);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        relview = findViewById(R.id.relview);

        res = this.getResources();

        insulinstatslayout = findViewById(R.id.insulinstats);

        // The explanatory text depends on the getShowMiles preference: one string when it is off,
        // another when it is on.
        if(!prefs.getShowMiles()) {
            infotext.setText(getResources().getString(R.string.info_text_mgdl));

        } else {
            infotext.setText(getResources().getString(R.string.info_text_mmol));

        }

        int entries_count = EventHelper.getEventCount(this);

        Log.e("Insulindiary", "entry count is " + entries_count );



        // With no "entries" extra, counter stays 0 and the subList below is empty, so the graph
        // gets a series with no points.
        int counter = 0;

        Intent mintent = getIntent();
        if (mintent.hasExtra("entries")){
            counter = mintent.getIntExtra("entries", 0);
        }

        // Index into spinneritems (R.array.periods). Any positive value must be below that array's
        // length, because the title uses it directly.
        int selectedspinneritem = 0;

        if (mintent.hasExtra("selectedspinner")){
            selectedspinneritem = mintent.getIntExtra("selectedspinner", 0);
            Log.e("Insulindiary", " selected spinner item is  " + selectedspinneritem);
        }

        LineGraphView graphView;
        // Index 0 leaves the period out of the title; any other index appends its name from
        // R.array.periods.
        if (selectedspinneritem > 0) {
            graphView = new LineGraphView(
                    this
                    , res.getString(R.string.title_blood_sugar) + " " + spinneritems[selectedspinneritem]
            );

        } else {
            graphView = new LineGraphView(
                    this
                    , res.getString(R.string.title_blood_sugar)
            );

        }

        // The driven distance of the profile's last `counter` trips in the chosen period.
        List<Event> trips = EventHelper.getEventByDateRange(this, periodStart(selectedspinneritem), LocalDate.now(), prefs.getUserIdValue());
        // A null list adds no series, so the graph is shown empty.
        if (trips != null) {
            // Keeps the tail of the list. For example, 10 trips with counter 3 gives subList(7,
            // 10). If counter is larger than the list, Math.max clamps the start to 0 and every
            // trip is kept.
            List<Event> last = trips.subList(Math.max(0, trips.size() - counter), trips.size());
            // The x values are 1..n in the order the query returned the trips, and y is each
            // trip's driven distance.
            GraphView.GraphViewData[] data = new GraphView.GraphViewData[last.size()];
            for (int i = 0; i < last.size(); i++) {
                data[i] = new GraphView.GraphViewData(i + 1, last.get(i).getDrivenkilometer());
            }
            graphView.addSeries(new GraphViewSeries(data));
        }
        // The height is 300 dp converted to pixels. At a density of 2.0 the graph is 600 px tall.
        linear.addView(graphView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (300 * res.getDisplayMetrics().density)));
    }

    /** First day of the period chosen in R.array.periods: all time, week, month, quarter, year. */
    private LocalDate periodStart(int period) {
        // Returns the first day of the chosen period, computed from today's date.
        LocalDate today = LocalDate.now();
        switch (period) {
            // Joda-Time weeks run Monday to Sunday, so this gives the Monday of the current week.
            case 1: return today.withDayOfWeek(DateTimeConstants.MONDAY);
            case 2: return today.withDayOfMonth(1);
            // Maps the month to the first month of its quarter. August (8) gives (8-1)/3*3+1 = 7,
            // so the result is 1 July. The day is set to 1 first, so changing the month cannot
            // land on an invalid day.
            case 3: return today.withDayOfMonth(1).withMonthOfYear((today.getMonthOfYear() - 1) / 3 * 3 + 1);
            case 4: return today.withDayOfYear(1);
            // Index 0, and any index not listed above, uses a far-past start date, so every trip
            // up to today is included.
            default: return new LocalDate(1900, 1, 1);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (rotation && (keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders relview to a bitmap and saves it as a quality-100 JPEG named IMG_yyyyMMdd_HHmmss.jpg
     * in the app's external diary directory. It returns that directory's path, not the file's.
     * Errors while writing are only printed, and the path is returned anyway.
     */
    String getSaveImageFilePath() {

        String _fileName;

        String currentdate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        _fileName = "IMG_"+ currentdate +".jpg";

        File mbitmapFile = new File(this.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), _fileName);

        relview.setDrawingCacheEnabled(true);

        //this is the import code :)
        //without it the view will have a dimension of 0,0 and the bitmap will
        //be null

        relview.buildDrawingCache();

        // buildDrawingCache must run before this call. Otherwise the cache has no size and there
        // is nothing to copy.
        Bitmap bmp = Bitmap.createBitmap(relview.getDrawingCache());

        // scale so that the longer side is 1080 px, keeping the aspect ratio
        if (bmp.getWidth() > bmp.getHeight()) { //new landscape format
            // The longer side is scaled to 1080 px. For a 1440×2560 portrait capture, the width
            // becomes (1440/2560)×1080 = 607.5, truncated to 607, and the height is 1080.
            bmp = Bitmap.createScaledBitmap(bmp, 1080, (int) Math.abs ( ( (float) bmp.getHeight() / (float) bmp.getWidth()) * 1080), true);
        } else { // new portrait format
            bmp = Bitmap.createScaledBitmap(bmp, (int) Math.abs(((float) bmp.getWidth() / (float) bmp.getHeight()) * 1080), 1080, true);
        }

        // The cache is released only after the scaled bitmap exists, so the scaled copy is not
        // affected.
        relview.setDrawingCacheEnabled(false);
        relview.destroyDrawingCache();

        try {
            File mfile = new File(this.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), _fileName);
            OutputStream mFileOutStream = new FileOutputStream(mfile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutStream);

            mFileOutStream.flush();
            mFileOutStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()).getPath();

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_graph, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the print item is handled here. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_print:
                printfilenew();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Captures the whole window's root view as a JPEG in the diary directory, then opens it with
     * openScreenshot. Catching Throwable also covers OutOfMemoryError from the full-screen bitmap.
     */
    private void takeScreenshot() {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            String currentdate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String _fileName = "IMG_"+ currentdate +".jpg";

            // create bitmap screen capture

            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(this.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), _fileName);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            openScreenshot(imageFile);
        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        }
    }

    /**
     * Prints only the linear layout that holds the graph. SCALE_MODE_FIT keeps the whole bitmap on
     * the page. The job name is a fixed string.
     */
    void printfilenew() {

        PrintHelper photoPrinter = new PrintHelper(this);
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);

        try {
            String currentdate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String _fileName = "IMG_"+ currentdate +".jpg";

            // create bitmap screen capure

            linear.setDrawingCacheEnabled(true);
            // The bitmap must be copied before the cache is disabled, because disabling it
            // discards the cached drawing.
            linear.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(linear.getDrawingCache());
            linear.setDrawingCacheEnabled(false);

            photoPrinter.printBitmap("droids.jpg - test print", bitmap);
        } catch (Throwable e) {
            // Several error may come out with bitmap handling or OOM
            e.printStackTrace();
        }

    }


    /**
     * FileProvider.getUriForFile needs this to match a provider authority registered for the app.
     * Otherwise it throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";
    public static final String PRINT_ACTION = "org.androidprinting.intent.action.PRINT";


    private void openScreenshot(File imageFile) {


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri apkURI = FileProvider.getUriForFile(

                    this,
                    AUTHORITY,
                    imageFile);

            intent.putExtra(Intent.EXTRA_STREAM, apkURI);
            intent.setType("image/*");

        } else {
            Uri uri = Uri.fromFile(imageFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");


        }
        // Lets the app that receives the view intent read and write the shared URI.
        int mEraseFlag = intent.FLAG_GRANT_WRITE_URI_PERMISSION | intent.FLAG_GRANT_READ_URI_PERMISSION;
        intent.addFlags(mEraseFlag);


        intent.putExtra("scaleFitToPage", true);
        startActivity(intent);

    }



    @Override
    public void onBackPressed() {

        // The stored counter runs 1→2→3→4 and then returns to 1. The default is 1 when the key is
        // missing.
        SharedPreferences cntrFahrt = getSharedPreferences("Interstitad", 0);
        int countershowad = cntrFahrt.getInt("countereditnoteshowgraph", 1);

        if (countershowad == 4) {
            cntrFahrt.edit().putInt("countereditnoteshowgraph", 1).apply();
        } else {
            cntrFahrt.edit().putInt("countereditnoteshowgraph", ++countershowad).apply();
        }

        // finish() marks the activity to close; super.onBackPressed() still runs afterwards.
        finish();

        super.onBackPressed();

    }

    /**
     * Builds the interstitial helper and stores it in mInterstitial.
     */
    public void prepareinterstitial() {
        mInterstitial = new InterstitAdvertising(this);

    }


}

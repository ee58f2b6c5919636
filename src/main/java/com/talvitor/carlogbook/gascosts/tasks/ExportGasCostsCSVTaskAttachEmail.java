/*
 * Writes the gas entries of one profile within a date range to a UTF-8 CSV file, then sends it as
 * a CSV attachment or passes it to CSVToExcelConverterAttachEmailGasCosts for conversion. The
 * constructor loads the preferences and the profile, onPreExecute shows a progress dialog,
 * doInBackground writes a header row, one row per entry and a profile footer, and onPostExecute
 * dismisses the dialog, decrements reward coins for non-purchasers and dispatches on the
 * attachment type. Fields are separated by ';' without quoting, which is the layout the Excel
 * converter splits on.
 */
package com.talvitor.carlogbook.gascosts.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.GasModel;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class ExportGasCostsCSVTaskAttachEmail extends AsyncTask<String, Void, Boolean> {

    private Context mContext;
    private LocalDate mFromDate;
    private LocalDate mToDate;
    /**
     * Selects both the entries to export and the profile whose name and licence plate end the
     * file.
     */
    private int profileid;
    private int selectedspinnerevent;
    ProgressDialog mProgressDialog;

    /**
     * "csv" sends the CSV file directly; any other value starts the Excel conversion.
     */
    private String attachtype;
    List<ProfileModel> profile;
    ProfileModel model;


    String[] insulinitems;
    String[] diversitems;
    String[] drinkitems;
    String[] fooditems;


   private Prefs prefs;

    private Uri createuri;


    public ExportGasCostsCSVTaskAttachEmail(Context context, LocalDate fromDate, LocalDate toDate, String attachType, int profileid) {
        this.mContext = context;
        this.prefs = new Prefs(mContext);
        this.mProgressDialog = new ProgressDialog(mContext);
        this.mFromDate = fromDate;
        this.mToDate = toDate;


        insulinitems = mContext.getResources().getStringArray(R.array.periods);


        this.attachtype = attachType;
        this.profileid = profileid;
        // The profile list must contain at least one entry for this id, otherwise get(0) throws
        // IndexOutOfBoundsException while the task is being constructed.
        profile = EventHelper.getProfilebyID(mContext, profileid);

        model = profile.get(0);

    }


    @Override
    protected void onPreExecute() {
        mProgressDialog.setMessage("Exporting to Excel Attachment");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        File folder = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());


       //delete old csv file - if exists
       File oldfile = new File(folder, mContext.getResources().getString(R.string.export_csv_filename));
       if(oldfile.exists()) {
              oldfile.delete();
            }
       

        File csvfile = new File(folder, mContext.getResources().getString(R.string.export_csv_filename));


        try {

            final FileOutputStream fileOutputStream = new FileOutputStream(csvfile);


            //Add UTF8 BOM manually.
            fileOutputStream.write(0xef);
            fileOutputStream.write(0xbb);
            fileOutputStream.write(0xbf);

            // Fields are written bare with ';' between them and "\n" after each record; since
            // nothing is quoted, a ';' inside a field would split it, which is why title and
            // description replace ';' with '-'.
            CSVWriter csvWrite = new CSVWriter(
                    new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8),
                    ';', CSVWriter.NO_QUOTE_CHARACTER, '"', "\n");


            String distanceunit = "";
            // The preference picks the distance column label: miles or kilometres.
            if (prefs.getShowMiles()){
                distanceunit = mContext.getResources().getString(R.string.service_miles);
            }else{
                distanceunit = mContext.getResources().getString(R.string.service_kilometer);
            }

            //set headlines
            String[] arrHeadLine = {
                    mContext.getResources().getString(R.string.csv_weekday).replace(",",""),
                    mContext.getResources().getString(R.string.csv_date).replace(",",""),
                    mContext.getResources().getString(R.string.csv_time).replace(",",""),
                    mContext.getResources().getString(R.string.gas_title).replace(",",""),
                    mContext.getResources().getString(R.string.gas_liter).replace(",",""),
                    mContext.getResources().getString(R.string.gas_price) + " " + prefs.getCurrencySign().replace(",",""),
                    distanceunit.replace(",",""),
                    mContext.getResources().getString(R.string.gas_description).replace(",","")
            };

            // Header columns follow the order of each data row: weekday, date, time, title,
            // liters, price, distance, description.
            csvWrite.writeNext(arrHeadLine);


            List<GasModel> gasEntries = EventHelper.getGasEntriesByDateRange(mContext, mFromDate, mToDate, profileid);
            // An empty range gives null: export the header and the profile footer only.
            if (gasEntries == null) gasEntries = new ArrayList<>();


            for (GasModel gasEntry : gasEntries) {


                LocalDate localDate = gasEntry.getDate();
                Date csvdate = new Date();


                String formattedDate="";
                SimpleDateFormat inputFormat = null;

                // The LocalDate is rendered in the preferred pattern and parsed back into a
                // java.util.Date so that SimpleDateFormat can derive the weekday name; if the
                // stored pattern is neither of the two, inputFormat stays null, the parse throws
                // and is printed, the date field stays empty and csvdate keeps the current time.
                try {

                    if (prefs.getFormattedDate().equals("dd.MM.yyyy")){
                        formattedDate = localDate.toString("dd.MM.yyyy");
                       inputFormat = new SimpleDateFormat("dd.MM.yyyy");
                     }
                    if (prefs.getFormattedDate().equals("MM.dd.yyyy")){
                        formattedDate = localDate.toString("MM.dd.yyyy");
                        inputFormat = new SimpleDateFormat("MM.dd.yyyy");
                    }

                    csvdate = inputFormat.parse(formattedDate);
                }catch (Exception e){
                    e.printStackTrace();
                }

                //get the weekday
                SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                // "EEEE" gives the full weekday name in the default locale.
                String weekday = dayFormat.format(csvdate);

                //get formatted time
                String formattedTime = DateTimeHelper.convertLocalTimeToString(mContext, gasEntry.getTime());

                Log.e("Carlogbook", "Desc is " + gasEntry.getDesc());

                // round(3.14159, 2) gives 3.14; the value is then formatted with two decimals in
                // the default locale, so the decimal separator may be a comma, which does not
                // clash with the ';' separator.
                double liter = round(gasEntry.getLiter(), 2);

                double price = round(gasEntry.getPrice(), 2);

                String[] row = {
                        weekday.replace(",",""),
                        formattedDate,
                        formattedTime,
                        String.valueOf(gasEntry.getTitle()).replace(';','-'),
                        String.format(Locale.getDefault(), "%.2f", liter),
                        String.format(Locale.getDefault(), "%.2f", price),
                        String.valueOf(gasEntry.getKilometer()),
                        String.valueOf(gasEntry.getDesc()).replace(';','-'),
                };


                csvWrite.writeNext(row);

            }


            //write profile info at the end

            String[] profileinfo = {
                    mContext.getResources().getString(R.string.profile_profile_name) + " " +  model.getName() + "\n"
                            + mContext.getResources().getString(R.string.profile_license_plate) + " " +  model.getLicenseplate()+ "\n\n",

            };

            // The footer is a single field containing newlines, so it spans several lines and the
            // converter turns the name and the licence plate into separate rows.
            csvWrite.writeNext(profileinfo);


            // Closing the writer flushes the buffered text through to the file stream before the
            // file is read for sending.
            csvWrite.close();

            //clear arraylist
            gasEntries.clear();


            return true;
        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage(), e);
            return false;
        }

    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // On failure the dialog is dismissed and nothing else happens.
        if(success) {

            //reduce reward coins for users without a purchase
            if (!prefs.isPurchased()) {
                // Coins are reduced by one per successful export and never go below zero.
                if (prefs.getRewardCoins() > 0) {
                    prefs.setRewardCoins(prefs.getRewardCoins() - 1);
                } else {
                    prefs.setRewardCoins(0);
                }
            }


            // The comparison is exact and case-sensitive.
            if(attachtype.equals("csv")) {

                SendCsvOrExcelGasCosts.sendCsvAttachment(mContext);

            }else{
                //convert csv to excel and add as attachment
                new CSVToExcelConverterAttachEmailGasCosts(mContext).execute();

            }
        }


    }


    /**
     * Scales by 10^precision, rounds to the nearest long and scales back: for value 3.14159 and
     * precision 2, the factor is 100, 314.159 rounds to 314 and the result is 3.14; a negative
     * precision throws IllegalArgumentException.
     */
    public static double round(double value, int precision) {
        if (precision < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, precision);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

}

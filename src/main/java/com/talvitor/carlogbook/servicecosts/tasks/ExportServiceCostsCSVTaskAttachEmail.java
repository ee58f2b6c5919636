package com.talvitor.carlogbook.servicecosts.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.models.ServiceModel;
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
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class ExportServiceCostsCSVTaskAttachEmail extends AsyncTask<String, Void, Boolean> {

    private LocalDate mFromDate; // when given by usr
    private LocalDate mToDate;   // when given by usr
    private Prefs prefs;
    private Uri createuri;
    private Context mContext;
    private String attachtype;
    List<ProfileModel> profile;
    ProfileModel model;
    private int profileid;
    ProgressDialog mProgressDialog;
    String[] insulinitems;
    String[] diversitems;
    String[] drinkitems;
    String[] fooditems;
    private int selectedspinnerevent;


    public ExportServiceCostsCSVTaskAttachEmail(Context context, LocalDate fromDateTime, LocalDate toDateTime, String attachType, int profileidparam) {
        super();

        mContext = context;
        prefs = new Prefs(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        mFromDate = fromDateTime;
        mToDate = toDateTime;
        insulinitems = mContext.getResources().getStringArray(R.array.periods);
        attachtype = attachType;

        profileid = profileidparam;
        profile = EventHelper.getProfilebyID(context, profileid);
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
    protected Boolean doInBackground(String... params) {
        File dir = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());

        File filedelete = new File(dir, mContext.getResources().getString(R.string.export_csv_filename));


        if (filedelete.exists()) {
            filedelete.delete();
        }
        File file = new File(dir, mContext.getResources().getString(R.string.export_csv_filename));


        CSVWriter writer = null;
        try {
            final FileOutputStream f = new FileOutputStream(file);
            // UTF-8 byte order mark
            f.write(0xef);
            f.write(0xbb);
            f.write(0xbf);
            writer = new CSVWriter(new OutputStreamWriter(f, StandardCharsets.UTF_8), ';', '\u0000','"', "\n");


            String dist;

            if (prefs.getShowMiles()) {
                dist = mContext.getResources().getString(R.string.service_miles);
            } else {
                dist = mContext.getResources().getString(R.string.service_kilometer);
            }


            String[] header = {
                    mContext.getResources().getString(R.string.csv_weekday).replace(",", ""),
                    mContext.getResources().getString(R.string.csv_date).replace(",", ""),
                    mContext.getResources().getString(R.string.csv_time).replace(",", ""),
                    mContext.getResources().getString(R.string.service_title).replace(",", ""),
                    mContext.getResources().getString(R.string.service_price) + " " + prefs.getCurrencySign().replace(",", ""),
                    dist.replace(",", ""),
                    mContext.getResources().getString(R.string.service_description).replace(",", ""),
            };

            writer.writeNext(header);


// now write the lines of data values (body)
            List<ServiceModel> triplist;

            triplist = EventHelper.getServiceEntriesByDateRange(mContext, mFromDate, mToDate, profileid);
            // An empty range gives null: export the header and the profile footer only.
            if (triplist == null) triplist = new ArrayList<>();


            for (ServiceModel finallist : triplist) {

                String dateStringSQL = "";


                LocalDate dateSQL = finallist.getDate();

                Date date2_Date = new Date();

                try {


                    if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                        dateStringSQL = dateSQL.toString("dd.MM.yyyy");

                        SimpleDateFormat dateFormat2_SQL = new SimpleDateFormat("dd.MM.yyyy");
                        date2_Date = dateFormat2_SQL.parse(dateStringSQL);
                    }

                    if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                        dateStringSQL = dateSQL.toString("MM.dd.yyyy");

                        SimpleDateFormat dateFormat2_SQL = new SimpleDateFormat("MM.dd.yyyy");
                        date2_Date = dateFormat2_SQL.parse(dateStringSQL);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                String day = "EEEE"; // Sunday, Monday...
                SimpleDateFormat sdf = new SimpleDateFormat(day);
                String inDays = sdf.format(date2_Date);

                String timeStringSQL = DateTimeHelper.convertLocalTimeToString(mContext, finallist.getTime());


                String[] csvdetails = {
                        inDays.replace(",", ""),
                        dateStringSQL,
                        timeStringSQL,
                        String.valueOf(finallist.getTitle()).replace(';', '-'),  // semicolons are the column separator
                        String.format(Locale.getDefault(), "%.2f", round(finallist.getPrice(), 2)),
                        String.valueOf(finallist.getKilometer()),
                        String.valueOf(finallist.getDesc()).replace(';', '-')                     // semicolons are the column separator
                };


                Log.e("Carlogbook", "Desc is " + finallist.getDesc());
                writer.writeNext(csvdetails); // write one line per service entry
            }



            String[] profiledata = {
                    (mContext.getResources().getString(R.string.profile_profile_name)) + " " + model.getName() + "\n" + (mContext.getResources().getString(R.string.profile_license_plate)) + " " + model.getLicenseplate() + "\n\n"


            };
            writer.writeNext(profiledata);


            writer.close();

            triplist.clear();


        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage(), e);
            return false;
        }

        return true;
    }


    @Override
    protected void onPostExecute(Boolean success) {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        if (success) {

            if (!prefs.isPurchased()) {
                // decrease Rewardcoins => each export costs one coin
                if (prefs.getRewardCoins() > 0) {
                    int a = prefs.getRewardCoins();
                    a = a - 1;
                    prefs.setRewardCoins(a);
                } else {
                    prefs.setRewardCoins(0);
                }
            }

            if (attachtype.equals("csv")) {
                SendCsvOrExcelServiceCosts.sendCsvAttachment(mContext);
            } else {
                new CSVToExcelConverterAttachEmailServiceCosts(mContext).execute();
            }
        }
    }

    public static double round(double value, int places) {

        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);

        value = value * factor;

        long tmp = Math.round(value);

        return (double) tmp / factor;
    }
}

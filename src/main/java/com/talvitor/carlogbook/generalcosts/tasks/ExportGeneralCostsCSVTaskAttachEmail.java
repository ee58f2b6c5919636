package com.talvitor.carlogbook.generalcosts.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.GeneralModel;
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
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class ExportGeneralCostsCSVTaskAttachEmail extends AsyncTask<String, Void, Boolean> {

    String[] insulinitems, fooditems, drinkitems, diversitems;
    ProgressDialog mProgressDialog;
    List<ProfileModel> profile;
    ProfileModel model;
    private LocalDate mFromDate;
    private LocalDate mToDate;
    private Context mContext;
    private Uri createuri;
    private Prefs prefs;
    private String attachtype;
    private int selectedspinnerevent;
    private int profileid;

    public ExportGeneralCostsCSVTaskAttachEmail(final Context context, final LocalDate fromDate, final LocalDate toDate, String attachtype, int profileid) {
        this.mContext = context;
        this.prefs = new Prefs(mContext);
        this.mProgressDialog = new ProgressDialog(mContext);
        mFromDate = fromDate;
        mToDate = toDate;
        insulinitems = mContext.getResources().getStringArray(R.array.periods);
        this.attachtype = attachtype;
        this.profileid = profileid;
        profile = EventHelper.getProfilebyID(mContext, this.profileid);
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
        final File path = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());

        File sourcefile = new File(path, mContext.getResources().getString(R.string.export_csv_filename));
        if (sourcefile.exists())
            sourcefile.delete();

        final File exportFile = new File(path, mContext.getResources().getString(R.string.export_csv_filename));
        String LineBreak = "\n";
        FileOutputStream out;
        CSVWriter mExport_drink_event = null;
        try {
            out = new FileOutputStream(exportFile);

            // UTF-8 byte order mark
            out.write(0xef);
            out.write(0xbb);
            out.write(0xbf);
            mExport_drink_event = new CSVWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), ';', '\u0000', '\"', LineBreak);

            String miles_or_kilometer;
            if (prefs.getShowMiles())
                miles_or_kilometer = mContext.getResources().getString(R.string.service_miles);
            else
                miles_or_kilometer = mContext.getResources().getString(R.string.service_kilometer);

            mExport_drink_event.writeNext(new String[]{
                            mContext.getResources().getString(R.string.csv_weekday).replace(",", ""),
                            mContext.getResources().getString(R.string.csv_date).replace(",", ""),
                            mContext.getResources().getString(R.string.csv_time).replace(",", ""),
                            mContext.getResources().getString(R.string.service_title).replace(",", ""),
                            mContext.getResources().getString(R.string.service_price) + " " + prefs.getCurrencySign().replace(",", ""),
                            miles_or_kilometer.replace(",", ""),
                            mContext.getResources().getString(R.string.service_description).replace(",", "")
                    }
            );
            final String[] nextLine = new String[7];
            List<GeneralModel> exportlist = EventHelper.getGeneralEntriesByDateRange(mContext, mFromDate, mToDate, profileid);
            // An empty range gives null: export the header and the profile footer only.
            if (exportlist == null) exportlist = new ArrayList<>();
            for (GeneralModel d : exportlist) {

                final LocalDate date = d.getDate();
                Date result = new Date();
                String formattedDate = "";
                try {
                    if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                        formattedDate = date.toString("dd.MM.yyyy");
                        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
                        result = format.parse(formattedDate);
                    } else if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                        formattedDate = date.toString("MM.dd.yyyy");
                        SimpleDateFormat format = new SimpleDateFormat("MM.dd.yyyy");
                        result = format.parse(formattedDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final String week = new SimpleDateFormat("EEEE").format(result);
                final String time = DateTimeHelper.convertLocalTimeToString(mContext, d.getTime());
                Log.e("Carlogbook", "Desc is " + d.getDesc());
                nextLine[0] = week.replace(",", "");
                nextLine[1] = formattedDate;
                nextLine[2] = time;
                nextLine[3] = String.valueOf(d.getTitle()).replace(';', '-');
                nextLine[4] = String.format(Locale.getDefault(), "%.2f", round(Double.valueOf(d.getPrice()), 2));
                nextLine[5] = String.valueOf(d.getKilometer());
                nextLine[6] = String.valueOf(d.getDesc()).replace(';', '-');
                mExport_drink_event.writeNext(nextLine);

            }
            mExport_drink_event.writeNext(new String[]{
                            mContext.getResources().getString(R.string.profile_profile_name) + " " + model.getName() + "\n" +
                                    mContext.getResources().getString(R.string.profile_license_plate) + " " + model.getLicenseplate() +
                                    "\n" + "\n"
                    }
            );
            mExport_drink_event.close();
            exportlist.clear();
            return true;
        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage(), e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        if (result) {
            if (!prefs.isPurchased()) {
                if (prefs.getRewardCoins() > 0) {
                    prefs.setRewardCoins(prefs.getRewardCoins() - 1);
                } else
                    prefs.setRewardCoins(0);
            }
            if (attachtype.equals("csv"))
                SendCsvOrExcelGeneralCosts.sendCsvAttachment(mContext);
            else {
                CSVToExcelConverterAttachEmailGeneralCosts attach = new CSVToExcelConverterAttachEmailGeneralCosts(mContext);
                attach.execute();
            }
        }
    }

    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
}

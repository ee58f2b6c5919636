/*
 * Writes one profile's events within a date range to a semicolon-separated UTF-8 CSV in the app's
 * external diary directory. Afterwards it either sends the CSV as an attachment or starts the
 * Excel conversion task. doInBackground writes a header row, one row per event and a trailing
 * profile summary. onPostExecute dismisses the progress dialog. On success it charges a reward
 * coin to users without a purchase, then picks the send path from attachtype.
 */
package com.talvitor.carlogbook.exportfunctions;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;
import com.talvitor.carlogbook.db.EventHelper;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.Event;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Class to handle export to CSV file
 * On success CSV file does exist
 */
public class ExportDatabaseCSVTaskAttachEmailOld extends AsyncTask<String, Void, Boolean> {
    List<ProfileModel> profile;
    ProfileModel model;
    private Context mContext;
    private Uri createuri;
    String[] insulinitems;
    String[] drinkitems;
    String[] fooditems;
    String[] diversitems;
    private Prefs prefs;
    ProgressDialog mProgressDialog;
    private LocalDate mFromDate;
    private LocalDate mToDate;
    private int selectedspinnerevent;
    private String attachtype;
    private int profileid;

    public ExportDatabaseCSVTaskAttachEmailOld(Context context, LocalDate mFromDate, LocalDate mToDate, String type, int id) {
        this.mContext = context;
        prefs = new Prefs(context);
        mProgressDialog = new ProgressDialog(mContext);
        this.mFromDate = mFromDate;
        this.mToDate = mToDate;
        insulinitems = mContext.getResources().getStringArray(R.array.periods);
        attachtype = type;
        profileid = id;
        // profile.get(0) throws if no profile has this id, so the task can only be constructed for
        // an existing profile.
        profile = EventHelper.getProfilebyID(context, id);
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
    protected Boolean doInBackground(String... args) {
        File exportDir = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());
        File file = new File(exportDir, mContext.getResources().getString(R.string.export_csv_filename));
        if (file.exists()) {
                file.delete();
        }

        file = new File(exportDir, mContext.getResources().getString(R.string.export_csv_filename));
        CSVWriter csvWrite;

        String headerstart;
        String headerend;
        String headerdiff;
        String headerdistanceunit;
        try {
            // The three BOM bytes go straight to the file before the writer wraps the stream, so
            // they come before the first header field and let spreadsheet apps detect UTF-8 when
            // the CSV itself is sent.
            FileOutputStream fOut = new FileOutputStream(file);
            // UTF-8 byte order mark
            fOut.write(0xef);
            fOut.write(0xbb);
            fOut.write(0xbf);
            //null - no quote
            csvWrite = new CSVWriter(new OutputStreamWriter(fOut, StandardCharsets.UTF_8), ';', (char) 0, '\"', "\n");
            // The miles preference only switches the header labels; the event values below are
            // written as stored.
            if (prefs.getShowMiles()) {
                headerstart = prefs.getStartMiles();
                headerend = prefs.getEndMiles();
                headerdiff = prefs.getDroveMiles();
                headerdistanceunit = mContext.getResources().getString(R.string.mixed_trip_private_miles);
            } else {
                headerstart = prefs.getKilometerbeginning();
                headerend = prefs.getKilometerend();
                headerdiff = prefs.getDroveKilometer();
                headerdistanceunit = mContext.getResources().getString(R.string.mixed_trip_private_km);
            }
            // With arrival/departure on, the header has 12 columns: separate departure and arrival
            // columns instead of one time column, otherwise 11. The event rows below use the same
            // switch, so the columns line up.
            if (prefs.getArrivaldepartureisActivated()) {
                csvWrite.writeNext((new String[]{mContext.getResources().getString(R.string.csv_weekday), mContext.getResources().getString(R.string.csv_date), prefs.getDepartureText(), prefs.getArrivalText(),
                        prefs.getStartAddress().replace(';', '-'), prefs.getDestinationAddress().replace(';', '-'), headerstart, headerend, headerdiff, headerdistanceunit, prefs.getReason(), prefs.getDriveDescription().replace(';', '-')}));
            } else {
                csvWrite.writeNext((new String[]{mContext.getResources().getString(R.string.csv_weekday), mContext.getResources().getString(R.string.csv_date), mContext.getResources().getString(R.string.csv_time),
                        prefs.getStartAddress().replace(';', '-'), prefs.getDestinationAddress().replace(';', '-'), headerstart, headerend, headerdiff, headerdistanceunit, prefs.getReason(), prefs.getDriveDescription().replace(';', '-')}));
            }

            // Each event returned for this range and profile id becomes one row, in the order the
            // list gives.
            List<Event> tripdata = EventHelper.getEventByDateRangeandCardrivingEvent(mContext,mFromDate,mToDate,profileid);
            for (Event event : tripdata) {

                LocalDate date = event.getDate();
                LocalDate endDate = event.getEndDate();
                String s1 = "";
                String s2 = "";
                Date date2 = new Date();
                Date endDatetemp = new Date();
                SimpleDateFormat inputFormat = null;

                try {
                    // Only the patterns dd.MM.yyyy and MM.dd.yyyy are handled. The date is
                    // formatted as s1 with the chosen pattern and parsed back into a
                    // java.util.Date so SimpleDateFormat can name its weekday.
                    if (prefs.getFormattedDate().equals("dd.MM.yyyy")) {
                        s1 = date.toString("dd.MM.yyyy");
                        s2 = endDate.toString("dd.MM.yyyy");
                        inputFormat = new SimpleDateFormat("dd.MM.yyyy");
                    }
                    if (prefs.getFormattedDate().equals("MM.dd.yyyy")) {
                        s1 = date.toString("MM.dd.yyyy");
                        s2 = endDate.toString("MM.dd.yyyy");
                        inputFormat = new SimpleDateFormat("MM.dd.yyyy");
                    }

                    date2 = inputFormat.parse(s1);
                    endDatetemp = inputFormat.parse(s2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // EEEE prints the full weekday name in the device's default locale, for example
                // Monday under an English locale.
                SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE");
                String dayTime = outputFormat.format(date2);
                String dayTimeend = outputFormat.format(endDatetemp);

                String arrived = DateTimeHelper.convertLocalTimeToString(mContext,event.getTime());
                String depart = DateTimeHelper.convertLocalTimeToString(mContext,event.getEndTime());

                String notemodded = "";
                // Type codes 0 to 3 select the private, business, work or mixed trip label stored
                // in Prefs; any other code leaves the purpose column empty.
                switch (event.getType()) {
                    case 0: notemodded = prefs.getPrivateTrip(); break;
                    case 1: notemodded = prefs.getBusinessTrip(); break;
                    case 2: notemodded = prefs.getWorkTrip(); break;
                    case 3: notemodded = prefs.getMixedTrip();  break;
                    default:
                        break;
                }

                if (prefs.getArrivaldepartureisActivated()) {
                    // String.valueOf on the description writes a null description as the text null
                    // before ';' is replaced.
                    csvWrite.writeNext((new String[]{dayTime, s1, arrived, depart, String.valueOf(event.getStartAddress().replace(';', '-')),
                            String.valueOf(event.getEndAddress().replace(';', '-')), String.valueOf(event.getStartkilometer()),String.valueOf(event.getEndkilometer()),String.valueOf(event.getDrivenkilometer()),
                            String.valueOf(event.getOption1()),notemodded, String.valueOf(event.getDescription()).replace(';', '-') }));
                }
                else
                {
                    csvWrite.writeNext((new String[]{dayTime, s1, arrived, String.valueOf(event.getStartAddress().replace(';', '-')),
                            String.valueOf(event.getEndAddress().replace(';', '-')), String.valueOf(event.getStartkilometer()),String.valueOf(event.getEndkilometer()),String.valueOf(event.getDrivenkilometer()),
                            String.valueOf(event.getOption1()),notemodded,String.valueOf(event.getDescription()).replace(';', '-') }));
                }
            }

            // The summary is one field with embedded line breaks. Since nothing is quoted, those
            // \n characters start new lines in the file, so the converters read name, licence
            // plate and description as separate one-cell rows.
            csvWrite.writeNext(new String[]{mContext.getResources().getString(R.string.profile_profile_name) + " " + model.getName()+ "\n"+ mContext.getResources().getString(R.string.profile_license_plate)
                    + " " + model.getLicenseplate() + "\n" + model.getDescription()+ "\n\n"});

            // Closing flushes the buffered OutputStreamWriter into the file; rows still in the
            // buffer would otherwise be lost.
            csvWrite.close();
            tripdata.clear();
            return true;
        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage(), e);
            return false;
        }
    }
    @Override
    protected void onPostExecute(Boolean success) {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        if (success) {
            // Each successful export by a user without a purchase costs one coin; a balance of
            // zero or less is set to 0, so it never goes negative.
            if (!prefs.isPurchased()) {
                if (prefs.getRewardCoins() > 0) {
                    prefs.setRewardCoins(prefs.getRewardCoins() - 1);
                }
                else
                {
                    prefs.setRewardCoins(0);
                }
            }
            // Any type other than exactly "csv" takes the Excel path. On failure neither branch
            // runs, so only the dialog is dismissed and no message is shown.
            if(attachtype.equals("csv")) {
                SendCsvOrExcel.sendCsvAttachment(mContext);
            }
            else {
                CSVToExcelConverterAttachEmail putask = new CSVToExcelConverterAttachEmail(mContext);
                putask.execute();
            }
        }
    }
}

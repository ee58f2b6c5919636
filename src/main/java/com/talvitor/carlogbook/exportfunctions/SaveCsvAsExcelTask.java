/*
 * Exports the selected profile's driving events in a date range to a semicolon-separated CSV file
 * under the app's external files directory, doing the work on a background thread. The constructor
 * shows a non-cancelable loading dialog right away. doInBackground loads the profile and events
 * through EventHelper, then writes a header row, one row per event and a trailing profile block.
 * onPostExecute dismisses the dialog and toasts success or failure. Column layout and labels come
 * from Prefs: the arrival/departure setting switches between an 11-column and a 10-column layout,
 * and the miles setting picks the distance header labels.
 */
package com.talvitor.carlogbook.exportfunctions;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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
import java.util.List;

import org.joda.time.LocalDate;

public class SaveCsvAsExcelTask extends AsyncTask<String, Void, Boolean> {
    private ProfileModel model;
    private Context mContext;
    private Activity mActivity;
    private Prefs prefs;
    private LocalDate  mFromDate;
    private LocalDate mToDate;
    private int profileid;
    /**
     * Created and shown by the constructor, dismissed in onPostExecute; it is the only link
     * between the start and the end of the export.
     */
    private AlertDialog dialog;
    private Uri createuri;

    /**
     * Must be constructed on the UI thread, because it builds and shows the dialog immediately.
     * mActivity is assigned before showLoadingDialog because that method inflates the layout
     * through it.
     */
    public SaveCsvAsExcelTask(Activity activity, Context context, Uri uri, LocalDate fromDate, LocalDate tillDate, int profile) {
        mContext = context;
        createuri = uri;
        prefs = new Prefs(context);
        mActivity = activity;
        mFromDate = fromDate;
        mToDate = tillDate;
        profileid = profile;
        showLoadingDialog(mContext);
    }

    @Override
    protected void onPreExecute() {

    }


    @Override
    protected Boolean doInBackground(String... strings) {
        // The profile is only needed for the trailing name, licence plate and description block
        // written after all event rows.
        model = EventHelper.getProfilebyUserID(mContext, profileid);
        String dateGermanFormat = "dd.MM.yyyy";
        String dateUsaFormat = "MM.dd.yyyy";

        // Any earlier export with the same name is removed first, so the file holds only this
        // run's rows.
        File docFile = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),mContext.getResources().getString(R.string.export_csv_filename));
        if (docFile.exists())
            docFile.delete();
        File file =new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),mContext.getResources().getString(R.string.export_csv_filename));

        try {
            //I am using CSVWriter from open_csv dependency.Take care of the separators and quote characters.
            final FileOutputStream fos = new FileOutputStream(file);
            // UTF-8 byte order mark so Excel detects the encoding
            fos.write(0xEF);
            fos.write(0xBB);
            fos.write(0xBF);
            // Fields are joined with ';' and never quoted, so free-text values below have each ';'
            // replaced by '-' to keep them from splitting into extra columns. Lines end with a
            // bare \n.
            CSVWriter csvWriter = new CSVWriter(
                    new OutputStreamWriter(fos, StandardCharsets.UTF_8),
                    ';',
                    CSVWriter.NO_QUOTE_CHARACTER,
                    '"',
                    "\n");

            String mtempstartkilometer;
            String mtempendkilometer;
            String mtempdrivenkilometer;

            // Only the three distance header labels depend on the miles setting; the event values
            // themselves are written as stored.
            if (prefs.getShowMiles()) {
                mtempstartkilometer = prefs.getStartMiles();
                mtempendkilometer = prefs.getEndMiles();
                mtempdrivenkilometer = prefs.getDroveMiles();
            } else {
                mtempstartkilometer = prefs.getKilometerbeginning();
                mtempendkilometer = prefs.getKilometerend();
                mtempdrivenkilometer = prefs.getDroveKilometer();
            }

            //write the header of cvs table
            if (prefs.getArrivaldepartureisActivated()) {
                //Arrival and Departure time ist active
                String row[] = new String[]{mContext.getResources().getString(R.string.csv_weekday),
                        mContext.getResources().getString(R.string.csv_date),
                        prefs.getDepartureText(),
                        prefs.getArrivalText(),
                        prefs.getStartAddress().replace(';','-'),
                        prefs.getDestinationAddress().replace(';','-'),
                        mtempstartkilometer,
                        mtempendkilometer,
                        mtempdrivenkilometer,
                        prefs.getReason(),
                        prefs.getDriveDescription().replace(';','-')
                };
                csvWriter.writeNext(row);
            } else {
                //Arrival and Departure time is not active
                String row[] = new String[]{mContext.getResources().getString(R.string.csv_weekday),
                        mContext.getResources().getString(R.string.csv_date),
                        mContext.getResources().getString(R.string.csv_time),
                        prefs.getStartAddress().replace(';','-'),
                        prefs.getDestinationAddress().replace(';','-'),
                        mtempstartkilometer,
                        mtempendkilometer,
                        mtempdrivenkilometer,
                        prefs.getReason(),
                        prefs.getDriveDescription().replace(';','-')
                };
                csvWriter.writeNext(row);
            }
            // Only driving events of this profile within the from/to range are exported, in the
            // order EventHelper returns them.
            List<Event> eventList = EventHelper.getEventByDateRangeandCardrivingEvent(mContext, mFromDate, mToDate, profileid);

            for (Event event: eventList) {
                String drIveDate = "";
                String weekday;
                String tempReason="";
                LocalDate mytempDate = event.getDate();
                LocalDate mytempendDate = event.getEndDate();
                Date date = new Date();
                Date endDate = new Date();
                // The LocalDate is formatted with the user's chosen pattern and then parsed back
                // with SimpleDateFormat, which yields the java.util.Date needed for the weekday
                // name. The formatted string also becomes the date column.
                try {
                    String endDrIveDate = "";
                    SimpleDateFormat spf = null;
                    if (prefs.getFormattedDate().equals(dateGermanFormat)) {
                        drIveDate = mytempDate.toString(dateGermanFormat);
                        endDrIveDate = mytempendDate.toString(dateGermanFormat);
                        spf = new SimpleDateFormat(dateGermanFormat);
                    } else {
                        if (prefs.getFormattedDate().equals(dateUsaFormat)) {
                            drIveDate = mytempDate.toString(dateUsaFormat);
                            endDrIveDate = mytempendDate.toString(dateUsaFormat);
                            spf = new SimpleDateFormat(dateUsaFormat);
                        }
                    }
                    date = spf.parse(drIveDate);
                    endDate = spf.parse(endDrIveDate);

                } catch(Exception e){
                    e.printStackTrace();
                }
                // EEEE formats with the default locale, so weekday names follow the device
                // language.
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
                weekday = simpleDateformat.format(date);
                String weekdayend = simpleDateformat.format(endDate);

                String strTime = DateTimeHelper.convertLocalTimeToString(mContext, event.getTime());
                String strEndTime = DateTimeHelper.convertLocalTimeToString(mContext, event.getEndTime());
                event.getType();
                //get the reason of the drive
                switch (event.getType()) {
                    // Trip types 0 to 3 map to private, business, work and mixed labels; any other
                    // type leaves the reason column empty.
                    case 0:
                        tempReason = prefs.getPrivateTrip();
                        break;
                    case 1:
                        tempReason = prefs.getBusinessTrip();
                        break;
                    case 2:
                        tempReason = prefs.getWorkTrip();
                        break;
                    case 3:
                        tempReason = prefs.getMixedTrip();
                        break;
                }
                if (prefs.getArrivaldepartureisActivated()) {
                    String row[] = new String[]{weekday,
                            drIveDate,
                            strTime,
                            strEndTime,
                            String.valueOf(event.getStartAddress().replace(';','-')),
                            String.valueOf(event.getEndAddress().replace(';','-')),
                            String.valueOf(event.getStartkilometer()),
                            String.valueOf(event.getEndkilometer()),
                            String.valueOf(event.getDrivenkilometer()),
                            tempReason,
                            String.valueOf(event.getDescription()).replace(';','-')
                    };
                    csvWriter.writeNext(row);
                } else {
                    // Without arrival/departure only the start time is written, which keeps these
                    // rows at the 10 columns of the matching header.
                    String row[] = new String[]{weekday,
                            drIveDate,
                            strTime,
                            String.valueOf(event.getStartAddress().replace(';','-')),
                            String.valueOf(event.getEndAddress().replace(';','-')),
                            String.valueOf(event.getStartkilometer()),
                            String.valueOf(event.getEndkilometer()),
                            String.valueOf(event.getDrivenkilometer()),
                            tempReason,
                            String.valueOf(event.getDescription()).replace(';','-')
                    };
                    csvWriter.writeNext(row);
                }
            }
            // A single-cell row holds name, licence plate and description joined by newlines.
            // Because nothing is quoted, these newlines end up as separate lines after the table.
            String row[] = new String[]{mContext.getResources().getString(R.string.profile_profile_name) +" "+ model.getName()+ "\n"
                    +  mContext.getResources().getString(R.string.profile_license_plate)+ " " + model.getLicenseplate() + "\n"
                    +  model.getDescription()+ "\n\n"

            };
            csvWriter.writeNext(row);

            // Closing the writer flushes the buffered text into fos and closes it; until then the
            // file may be incomplete.
            csvWriter.close();
            eventList.clear();
            return true;
        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage(), e);
            return false;
        }
    }

    /**
     * Runs on the UI thread after doInBackground and closes the dialog opened by the constructor.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        dialog.dismiss();
        if(result){
            Toast.makeText(mContext, mContext.getString(R.string.export_success), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(mContext, mContext.getString(R.string.export_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setCancelable(false) stops back presses from closing the dialog, so it stays until
     * onPostExecute dismisses it.
     */
    public void showLoadingDialog(final Context context) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setIcon(R.drawable.notificationlarge);
        dialog = dialogBuilder.create();
        dialog.show();
    }
}

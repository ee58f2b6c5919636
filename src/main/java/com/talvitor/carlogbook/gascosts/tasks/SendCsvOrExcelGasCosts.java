/*
 * Builds ACTION_SEND chooser intents that attach either the exported .xls or the exported .csv
 * file from the app's external files folder, with the gas costs subject and the email text. Each
 * method does nothing if its file is missing, uses a FileProvider content URI on API 24 and later
 * and a file URI below that, and shows an info toast if no activity can handle the chooser. Both
 * are called from the export tasks' onPostExecute after the file has been written.
 */
package com.talvitor.carlogbook.gascosts.tasks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class SendCsvOrExcelGasCosts {


    /**
     * Used only for the CSV attachment; the workbook path builds its authority from the package
     * name plus ".fileprovider", and FileProvider.getUriForFile needs a provider declared with a
     * matching authority.
     */
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";


    public static void sendXlsAttachment(Context mContext){

        File folder = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());
        File attachment = new File(folder,  mContext.getResources().getString(R.string.export_target_excel_file));

        // Without the workbook on disk, no intent is sent and no message is shown.
        if(attachment.exists()){


            Log.e("Carlogbook", " Sending excel email attachment" );
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.ms-excel");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The grant flags let the app that receives the intent read the attached content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.gas_costs));
            intent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.email_title) +
                    mContext.getResources().getString(R.string.email_message));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String package_name = mContext.getApplicationContext().getPackageName();
                Uri uri = FileProvider.getUriForFile(mContext, package_name + ".fileprovider", attachment);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                mContext.grantUriPermission(package_name,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachment));
            }


          Resources res = mContext.getResources();

            try {
                // The chooser lets the user pick any app that handles this MIME type; if none
                // exists, ActivityNotFoundException leads to the info toast.
                mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getString(R.string.send_mail)));
            } catch (android.content.ActivityNotFoundException anfe) {
                Toasty.info(mContext, mContext.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }

        }


    }


    public static void sendCsvAttachment(Context mContext){

        File folder = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());
        File attachment = new File(folder,  mContext.getResources().getString(R.string.export_csv_filename));

        // Without the CSV on disk, no intent is sent and no message is shown.
        if(attachment.exists()){


            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only read access is granted to the receiver for the CSV attachment.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.gas_costs));
            intent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.email_title) +
                    mContext.getResources().getString(R.string.email_message));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(
                        mContext,
                        AUTHORITY, attachment);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachment));
            }


            Resources res = mContext.getResources();

            try {
                mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getString(R.string.send_mail)));
            } catch (android.content.ActivityNotFoundException anfe) {
                Toasty.info(mContext, mContext.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }

        }

    }


}

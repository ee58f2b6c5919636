/*
 * Opens the system share chooser for an exported service-cost file, as an .xls in
 * sendXlsAttachment or a CSV in sendCsvAttachment. Both methods look up the file by its resource
 * name in the app's external diary folder and do nothing when it does not exist. They attach it
 * through a FileProvider content URI on Android N and later, or a file URI on older versions. If
 * no app can handle the chooser, they show an info toast.
 */
package com.talvitor.carlogbook.servicecosts.tasks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class SendCsvOrExcelServiceCosts {
    /**
     * Only sendCsvAttachment uses this constant; sendXlsAttachment builds its authority from the
     * package name.
     */
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";

    public static void sendXlsAttachment(Context mContext) {

        File dir = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());


        File fileExcel = new File(dir, mContext.getResources().getString(R.string.export_target_excel_file));

        // With no workbook present the method returns silently, without any toast.
        if (fileExcel.exists()) {

            Log.e("Carlogbook", " Sending excel email attachment");

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.ms-excel");


            // Needed because startActivity may be called here with a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The grant flags let the receiving app open the content URI placed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.service_costs));
            intent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.email_title) + mContext.getResources().getString(R.string.email_message));


            // create content Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packagename = mContext.getApplicationContext().getPackageName();
                Uri uri = FileProvider.getUriForFile(mContext, packagename + ".fileprovider", fileExcel);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                mContext.grantUriPermission(packagename, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileExcel));
            }


            /* Send it off to the Activity-Chooser */
            mContext.getResources();
            try {
                // The chooser lets the user pick any app that accepts the MIME type; when none is
                // found, ActivityNotFoundException leads to the toast.
                mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getString(R.string.send_mail)));
            } catch (ActivityNotFoundException ex) {
                Toasty.info(mContext, mContext.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Follows the same steps as sendXlsAttachment, but with a text/csv type, a read-only grant and
     * the fixed AUTHORITY.
     */
    public static void sendCsvAttachment(Context mContext) {

        File dir = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());


        File filecsv = new File(dir, mContext.getResources().getString(R.string.export_csv_filename));

        if (filecsv.exists()) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.service_costs));
            intent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.email_title) + mContext.getResources().getString(R.string.email_message));


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, AUTHORITY, filecsv));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filecsv));
            }


            /* Send it off to the Activity-Chooser */
            mContext.getResources();
            try {
                mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getString(R.string.send_mail)));
            } catch (ActivityNotFoundException ex) {
                Toasty.info(mContext, mContext.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Builds share intents that offer an exported general-costs file, either the .xls workbook or the
 * CSV, from the diary external files directory. Each method finds its file by a string-resource
 * name and returns silently if the file is missing. It then sets the MIME type, subject and body,
 * and attaches the file. On API 24 and above the file goes in as a FileProvider content URI, and
 * below that as a file URI. Finally it opens a chooser and shows an info toast if no app can
 * handle the intent.
 */
package com.talvitor.carlogbook.generalcosts.tasks;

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

/**
 * Holds static helpers only and keeps no state between calls.
 */
public class SendCsvOrExcelGeneralCosts {

    /**
     * The FileProvider authority.
     */
    private final static String AUTHORITY = "com.talvitor.carlogbook.fileprovider";

    /**
     * @param context The application's context.
     */
    public static void sendXlsAttachment(Context context) {
        // Uses the same name and directory as the converter's target file, so it finds the
        // workbook that was just written.
        final String fileName = context.getResources().getString(R.string.export_target_excel_file);
        final File path = context.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());
        File file = new File(path, fileName);

        // A missing file ends the call with no intent and no toast.
        if (file.exists()) {
            Log.e("Carlogbook", " Sending excel email attachment");
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("application/vnd.ms-excel");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // These grant flags let the receiving app open the content URI put in EXTRA_STREAM.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.general_costs));
            emailIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.email_title) + context.getResources().getString(R.string.email_message));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packageName = context.getApplicationContext().getPackageName();
                Uri uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The grant names this app's own package; the apps that receive the intent get
                // access through the flags set on it.
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            context.getResources();

            try {
                // Wraps the intent in a chooser; if no activity can handle it,
                // ActivityNotFoundException is caught and shown as an info toast.
                context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.send_mail)));
            } catch (final ActivityNotFoundException ex) {
                Toasty.info(context, context.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * @param context The application's context.
     */
    public static void sendCsvAttachment(Context context) {
        // Uses the same name the CSV export task writes to.
        String filename = context.getResources().getString(R.string.export_csv_filename);
        final File path = context.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());
        File file = new File(path, filename);

        if (file.exists()) {
            //Create the Intent:

            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);


            intent.setType("text/csv");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only read access is granted here, while sendXlsAttachment grants read and write.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.general_costs));         // The Subject
            intent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.email_title) + context.getResources().getString(R.string.email_message));     // The Email Body Text

            // apply file provider changes for android 7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uses the fixed AUTHORITY constant, while sendXlsAttachment builds its authority
                // from the package name; each must match a declared provider or getUriForFile
                // throws.
                Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));    // And the File stream
            }

            context.getResources();
            try {
                // As in sendXlsAttachment, a missing handler app produces a toast instead of a
                // crash.
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.send_mail)));
            } catch (final ActivityNotFoundException ex) {
                Toasty.info(context, context.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }

        }
    }
}

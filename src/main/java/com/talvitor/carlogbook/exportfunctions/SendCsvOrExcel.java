/*
 * Shares previously exported report files through an ACTION_SEND chooser. Both static methods look
 * up a fixed file name in the same external diary directory that SaveCsvAsExcelTask writes to, and
 * return silently if the file is absent. Otherwise they attach it as EXTRA_STREAM with subject and
 * body text from resources, and show a toast when no app can handle the send. On Android N and
 * later the file is passed as a FileProvider content URI; earlier versions get a plain file URI.
 */
package com.talvitor.carlogbook.exportfunctions;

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

public class SendCsvOrExcel {

    /**
     * Must name a FileProvider authority declared for the app. sendXlsAttachment builds the
     * authority from the package name instead, and the two agree only when the package name is
     * com.talvitor.carlogbook.
     */
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";

    /**
     * Sending the excel report as email attachment
     *
     */
    public static void sendXlsAttachment(Context context) {
        File docFile = new File(context.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),context.getResources().getString(R.string.export_target_excel_file));
        if (docFile.exists()) {
            Log.e("Carlogbook", " Sending excel email attachment");
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("application/vnd.ms-excel");
            // NEW_TASK lets the chooser start from a context that is not an Activity. The grant
            // flags give the receiving app access to the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.email_subject));
            intent.putExtra(Intent.EXTRA_TEXT,
                    context.getResources().getString(R.string.email_title) + context.getResources().getString(R.string.email_message));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packageName = context.getApplicationContext().getPackageName();
                String authority = packageName + ".fileprovider";
                Uri defaultUri = FileProvider.getUriForFile(context, authority , docFile);
                intent.putExtra(Intent.EXTRA_STREAM, defaultUri);
                context.grantUriPermission(packageName, defaultUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else{
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(docFile));
            }

            try {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.send_mail)));
            } catch (ActivityNotFoundException e) {
                Toasty.info(context, context.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     *  Sending report as email attachment
     */
    public static void sendCsvAttachment(Context context) {
        // Picks up the CSV written by SaveCsvAsExcelTask, so that task has to finish before this
        // is called. Only read access is granted here.
        File docFile = new File(context.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),context.getResources().getString(R.string.export_csv_filename));
        if (docFile.exists()) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            final File photoFile = docFile;
            intent.setType("text/csv");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.email_subject));
            intent.putExtra(Intent.EXTRA_TEXT,
                    context.getResources().getString(R.string.email_title) + context.getResources().getString(R.string.email_message));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(context, AUTHORITY , photoFile);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }else{
                Uri fileUri = Uri.fromFile(photoFile);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }

            try {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.send_mail)));
            } catch (ActivityNotFoundException e) {
                Toasty.info(context, context.getResources().getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
            }
        }
    }

}

/*
 * Copies a PDF, whose path is stored in Prefs, into the destination Uri given to the constructor,
 * doing the copy on a background thread. The constructor shows a progress dialog. doInBackground
 * streams the bytes into a descriptor opened through the ContentResolver, then deletes the source
 * file and clears the stored path. onPostExecute hides the dialog and shows a toast chosen by the
 * Boolean result.
 */
package com.talvitor.carlogbook.pdfexport;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.customdialog.Progressbar;
import com.talvitor.carlogbook.utilskotlin.Prefs;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyPdf extends AsyncTask<Void, Void, Boolean> {

    private Context mContext;

    private Uri writepdffile;
    private Progressbar progressbardialog;

    private Prefs prefs;

    private File pdffile;

    public CopyPdf(Context context,Activity mainactivity,Uri inputpdffile) {
        this.mContext = context;

        progressbardialog = new Progressbar(mainactivity);
        prefs = new Prefs(mContext);


        writepdffile = inputpdffile;

        // A failure to show the dialog is only logged, so the task can still be executed.
        try {
            progressbardialog.showOnlyProgressDialog(mContext.getResources().getString(R.string.progress_creating_pdf), "alert_icon");
        } catch (Exception e) {
            Log.e("Create PDF Exept", " "+e.toString());
        }

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            // Opening the Uri in "w" mode through the ContentResolver lets any writable content
            // Uri be the target, not just a file path.
            ParcelFileDescriptor pfd    = mContext.getContentResolver().openFileDescriptor(writepdffile,"w");
            OutputStream fileOutputStream   = new FileOutputStream(pfd.getFileDescriptor());


            pdffile = new File(prefs.getPdfFilePath());
            InputStream inputStream = new FileInputStream(pdffile);

            Log.e("PDF" ," from file "+ pdffile.getAbsolutePath());
            
            byte[] buffer = new byte[1024];
            int read;

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((read = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
            }

            fileOutputStream.close();
            inputStream.close();

            pfd.close();

            Log.e("PDF" ," file saved with success");

            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally {

            // the temporary source PDF is removed in every case
            if(pdffile != null && pdffile.exists() ){

                // pdffile is still null if opening the destination threw first, and in that case
                // the source file is left in place.
                pdffile.delete();
                prefs.setPdfFilePath("");
            }

        }

    }

    @Override
    protected void onPostExecute(Boolean result) {

        if (progressbardialog != null) {
            progressbardialog.hideProgressdialog();
        }

        // The success toast is shown only when the copy succeeded, else an error.
        try {
            // Checking for null before unboxing the Boolean avoids a NullPointerException.
            if (result != null && result) {
                Toasty.success(mContext, mContext.getString(R.string.pdf_export_success), Toast.LENGTH_SHORT).show();
            } else {
                Toasty.error(mContext, mContext.getString(R.string.export_failed), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

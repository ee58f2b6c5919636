/*
 * Turns the semicolon-separated general-costs CSV in the diary external files directory into an
 * .xls workbook on a background thread, then passes it to the mail sender. onPreExecute shows a
 * progress dialog. doInBackground removes any old workbook, reads each CSV line into a list of
 * fields, and writes one sheet row per line, choosing each cell's type from the field's form.
 * onPostExecute dismisses the dialog and, on success, deletes the CSV and calls
 * SendCsvOrExcelGeneralCosts.sendXlsAttachment; on failure it shows an error toast.
 */
package com.talvitor.carlogbook.generalcosts.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvitor.carlogbook.ExportActivity;
import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;

import es.dmoral.toasty.Toasty;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;

/**
 * This is converting the .CSV file to a .XLS file.
 *
 */
public class CSVToExcelConverterAttachEmailGeneralCosts extends AsyncTask<String, Void, Boolean> {

    /**
     * Created in the constructor, shown in onPreExecute and dismissed in onPostExecute, so both
     * UI-thread callbacks share this one dialog.
     */
    ProgressDialog mProgressDialog;
    private Context mContext;

    public CSVToExcelConverterAttachEmailGeneralCosts(Context context) {
        this.mContext = context;
        this.mProgressDialog = new ProgressDialog(mContext);
    }

    @Override
    protected void onPreExecute() {
        // A failure to show the dialog is only printed, so the conversion still runs.
        try {
            mProgressDialog.setMessage("Exporting to Excel Attachment");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {

        // Any workbook left from an earlier export is removed first, so a failed conversion does
        // not leave an old file under the target name.
        File excelfile = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), mContext.getResources().getString(R.string.export_target_excel_file));
        if (excelfile.exists()) {
            excelfile.delete();
        }

        File sourcefile, targetfile;

        // The source is the CSV written by the export task, and the target uses the same name and
        // directory as excelfile above.
        sourcefile = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), mContext.getResources().getString(R.string.export_csv_filename));
        targetfile = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), mContext.getResources().getString(R.string.export_target_excel_file));

        // arList collects one ArrayList of String fields per CSV line, in file order.
        ArrayList arList = null;
        ArrayList al = null;
        String thisLine = "";

        // A missing or unreadable CSV ends the task as a failure.
        try {
            FileInputStream str = new FileInputStream(sourcefile);
            DataInputStream myInput = new DataInputStream(str);
            arList = new ArrayList();

            while ((thisLine = myInput.readLine()) != null) {
                al = new ArrayList();
                // Fields are split on ';', and String.split drops trailing empty fields, so
                // "Oil;12,50;;" gives the two fields "Oil" and "12,50".
                String strar[] = thisLine.split(";");
                for (int j = 0; j < strar.length; j++) {
                    al.add(strar[j]);
                }
                arList.add(al);
                System.out.println();
            }

        } catch (Exception e) {
            System.out.println("shit");
            return false;
        }

        try {
            HSSFWorkbook hwb = new HSSFWorkbook();
            HSSFSheet sheet = hwb.createSheet(mContext.getResources().getString(R.string.general_costs));

            // arList is non-null here, because the read block returns false before reaching this
            // point if anything failed.
            for (int k = 0; k < arList.size(); k++) {
                ArrayList ardata = (ArrayList) arList.get(k);
                // The row index is k, so sheet row k holds CSV line k, and the header line becomes
                // row 0.
                HSSFRow row = sheet.createRow((short) 0 + k);


                for (int p = 0; p < ardata.size(); p++) {
                    HSSFCell cell = row.createCell((short) p);
                    String data = ardata.get(p).toString();

                    // A field led by '=' has every quote and '=' removed and is stored as text, so
                    // ="007" becomes the text 007 rather than the number 7.
                    if (data.startsWith("=")) {
                        cell.setCellType(CellType.STRING);
                        data = data.replaceAll("\"", "");
                        data = data.replaceAll("=", "");
                        cell.setCellValue(data);
                    } else if (data.startsWith("\"")) {
                        data = data.replaceAll("\"", "");
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(ExportActivity.convertUTF8ToString(data));
                    } else if (data.toString().trim().matches("^[0-9]*$")) {
                        if (!data.isEmpty()) {
                            Log.e("Excelexport", " using numeric data");
                            cell.setCellType(CellType.NUMERIC);
                            cell.setCellValue(Double.parseDouble(data.trim()));
                        } else {
                            cell.setCellType(CellType.STRING);
                            cell.setCellValue(ExportActivity.convertUTF8ToString(data));
                        }
                    } else {
                        // Any other field, such as a date, time or decimal price, is stored as
                        // text.
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(ExportActivity.convertUTF8ToString(data));
                    }

                }
                System.out.println();
            }
            // Any exception while building or saving the workbook makes the task return false.
            FileOutputStream fileOut = new FileOutputStream(targetfile);
            hwb.write(fileOut);
            fileOut.close();
            System.out.println(mContext.getResources().getString(R.string.export_excel_file_generated));
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        // Reached only when reading and writing succeeded; a failure returns false above, so
        // onPostExecute shows the error and sends nothing.
        return true;
    }


    @Override
    protected void onPostExecute(Boolean result) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On success the CSV is deleted before sending, so only the workbook stays in the
        // directory.
        if (result) {
            Toasty.success(mContext, mContext.getResources().getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show();

            final File path = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());
            File sourcefile = new File(path, mContext.getResources().getString(R.string.export_csv_filename));
            if (sourcefile.exists())
                sourcefile.delete();

            // sendXlsAttachment does nothing unless the workbook file exists.
            SendCsvOrExcelGeneralCosts.sendXlsAttachment(mContext);
        } else {
            Toasty.error(mContext, mContext.getResources().getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show();
        }

    }
}

/*
 * Converts the export CSV in the app's external diary directory into a one-sheet .xls file in the
 * same directory. On success it deletes the CSV and hands off to SendCsvOrExcel.sendXlsAttachment.
 * A progress dialog is created in the constructor, shown in onPreExecute and dismissed in
 * onPostExecute, so the task must be built and executed on the UI thread with a Context that can
 * show a dialog. doInBackground returns false if reading or writing throws, and onPostExecute
 * toasts the outcome.
 */
package com.talvitor.carlogbook.exportfunctions;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvitor.carlogbook.ExportActivity;
import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;
import com.talvitor.carlogbook.utilskotlin.Prefs;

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

public class CSVToExcelConverterAttachEmailOld extends AsyncTask<String, Void, Boolean> {
    private Context mContext;
    private Prefs prefs;
    ProgressDialog mProgressDialog;
    public CSVToExcelConverterAttachEmailOld(Context context) {
        this.mContext = context;
        mProgressDialog = new ProgressDialog(mContext);
        prefs = new Prefs(mContext);
    }

    @Override
    protected void onPreExecute() {
        // If showing the dialog fails, for instance because the Context cannot host a window, the
        // error is printed and the export still runs.
        try {
            mProgressDialog.setMessage("Exporting to Excel Attachment");
            mProgressDialog.setIndeterminate(true);
            // A cancelable dialog can be closed with Back, but that only hides it; the task keeps
            // running and onPostExecute still fires.
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        } catch (
        Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Any workbook left by an earlier run is removed first, so after a failed conversion no
        // older .xls remains at this path.
        File file = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), mContext.getResources().getString(R.string.export_target_excel_file));
        if (file.exists()) {
            file.delete();
        }

        File csvsource = new File (mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), mContext.getResources().getString(R.string.export_csv_filename));
        File xlssource = new File (mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), mContext.getResources().getString(R.string.export_target_excel_file));

        ArrayList arList = null;

        try
        {
            FileInputStream fstream = new FileInputStream(csvsource);
            DataInputStream in = new DataInputStream(fstream);
            DataInputStream inStream = in;
            ArrayList<ArrayList<Object>> bigList = new ArrayList ();
            arList = bigList;
            String thisLine;
            // readLine turns each byte into one char, so multi-byte UTF-8 text arrives split into
            // several Latin-1 chars and is passed through the conversion helper before being
            // stored.
            while ((thisLine = inStream.readLine()) != null)
            {

                ArrayList<Object> arrayLists = new ArrayList<>();
                // Trailing empty fields are dropped: "a;b;;" gives two cells, and a blank line
                // gives one empty cell.
                String[] tempArr = thisLine.split(";");

                for (int i = 0; i < tempArr.length; i++)
                {
                    arrayLists.add(tempArr[i]);
                }
                bigList.add(arrayLists);
                System.out.println();
            }
        }
        catch (Exception e)
        {
            // A read failure leaves arList null; the loop below then throws and is caught, and
            // false is returned.
            System.out.println("shit");
        }

        try
        {
            HSSFWorkbook hwb = new HSSFWorkbook();
            HSSFSheet sheet = hwb.createSheet(mContext.getResources().getString(R.string.app_name));

            for (int i = 0; i < arList.size(); i++)
            {
                ArrayList ardata = (ArrayList) arList.get(i);
                HSSFRow row = sheet.createRow((short) 0 + i);
                for (int p = 0; p < ardata.size(); p++)
                {
                    HSSFCell cell = row.createCell((short) p);
                    String data = ardata.get(p).toString();
                    // every cell is written as text
                    if (data.startsWith("="))
                    {
                        // Quotes and every equals sign are stripped, wherever they appear: ="A=B"
                        // is stored as AB.
                        cell.setCellType(CellType.STRING);
                        data = data.replaceAll("\"", "");
                        data = data.replaceAll("=", "");
                        cell.setCellValue(data);
                    }
                    else
                        if (data.startsWith("\""))
                    {
                        data = data.replaceAll("\"", "");
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(ExportActivity.convertUTF8ToString(data));
                    }
                    else
                        if (data.toString().trim().matches("^[0-9]*$") && !data.isEmpty())
                        {
                        // Digit-only values stay text here, so a value such as 0042 keeps its
                        // leading zeros in the sheet.
                        Log.e("Excelexport"," using numeric data");
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(ExportActivity.convertUTF8ToString(data));
                    }
                    else
                    {
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(ExportActivity.convertUTF8ToString(data));
                    }

                }

                System.out.println();
            }
            // Write the output to a file
            FileOutputStream signedPdfStream = new FileOutputStream(xlssource);
            hwb.write(signedPdfStream);
            signedPdfStream.close();

            System.out.println(mContext.getResources().getString(R.string.export_excel_file_generated));

        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
            return false;
        }
        // Reached only once the XLS was written, so the CSV is deleted and a send is attempted.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        try {
            // Dismissal errors, such as a dialog whose window is no longer attached, are only
            // printed, so the toast and the send still run.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result)
        {
            Toasty.success(mContext, mContext.getResources().getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show();
            File postostored = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());

            File origfile = new File (postostored, mContext.getResources().getString(R.string.export_csv_filename));

            // The CSV is removed only after a successful build; on failure it stays in place and
            // nothing is sent.
            if (origfile.exists()) {
                origfile.delete();
            }
            // Called last, once the .xls exists and the CSV has been deleted.
            SendCsvOrExcel.sendXlsAttachment(mContext);

        }
        else
        {
            Toasty.error(mContext, mContext.getResources().getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show();
        }
    }

}

/*
 * Converts the semicolon-separated export file in the app's external diary folder into a one-sheet
 * .xls workbook and then hands it to the share flow. As an AsyncTask, onPreExecute shows an
 * indeterminate progress dialog, doInBackground reads the CSV into a list of rows and writes each
 * value as a text or numeric cell with Apache POI, and onPostExecute dismisses the dialog. Only on
 * success does it delete the CSV and call SendCsvOrExcelServiceCosts.sendXlsAttachment, which
 * looks for the workbook at the same path. On failure it shows an error toast and leaves the CSV
 * in place.
 */
package com.talvitor.carlogbook.servicecosts.tasks;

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

public class CSVToExcelConverterAttachEmailServiceCosts extends AsyncTask<String, Void, Boolean> {


    private Context mContext;

    /**
     * Built in the constructor from the given context, shown in onPreExecute and dismissed in
     * onPostExecute.
     */
    ProgressDialog mProgressDialog;

    public CSVToExcelConverterAttachEmailServiceCosts(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(mContext);
    }

    /**
     * Any exception from showing the dialog is caught and printed, so the background conversion
     * still runs.
     */
    @Override
    protected void onPreExecute() {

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
        // Deleting the old workbook first means a failed run leaves no earlier .xls at the path
        // that sendXlsAttachment checks.
        File fileout = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),
                mContext.getResources().getString(R.string.export_target_excel_file));
        if (fileout.exists()) {
            fileout.delete();
        }

        // This is the file that ExportServiceCostsCSVTaskAttachEmail writes under
        // export_csv_filename.
        File fileread = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),
                mContext.getResources().getString(R.string.export_csv_filename));
        //target excel file
        File fileexcel = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),
                mContext.getResources().getString(R.string.export_target_excel_file));

        //read csv file
        ArrayList arraylist = null;
        // Any read error, including a missing CSV, returns false before a workbook is created.
        try {
            FileInputStream fis1 = new FileInputStream(fileread);
            DataInputStream myInput = new DataInputStream(fis1);
            String thisLine;
            arraylist = new ArrayList();
            while ((thisLine = myInput.readLine()) != null) {
                ArrayList strar = new ArrayList();
                // Splits on the same ';' the CSV writer uses as separator; String.split drops
                // trailing empty strings, so "a;b;;" gives two values.
                String[] valueSplit = thisLine.split(";");
                for (int j = 0; j < valueSplit.length; j++) {
                    strar.add(valueSplit[j]);
                }
                arraylist.add(strar);
                System.out.println();
            }
        } catch (Exception e) {
            System.out.println("shit");
            return false;
        }

        try {
            //create a new workbook

            HSSFWorkbook hwb = new HSSFWorkbook();
            //create a new sheet
            HSSFSheet sheet = hwb.createSheet(mContext.getResources().getString(R.string.service_costs));

            //iterate over the rows of csv file
            for (int k = 0; k < arraylist.size(); k++) {
                // columns in each row read
                ArrayList arMainInner = (ArrayList) arraylist.get(k);
                HSSFRow row = sheet.createRow((short) 0 + k);
                for (int p = 0; p < arMainInner.size(); p++) {

                    // Column p of the CSV line becomes cell p, so the cells keep the CSV's column
                    // order.
                    HSSFCell cell = row.createCell((short) p);
                    String str = arMainInner.get(p).toString();
                    // values starting with "=" are stored as plain text, not as formulas
                    if (str.startsWith("=")) {
                        // Every double quote and every '=' is removed, so a value like ="12" is
                        // stored as the text 12.
                        cell.setCellType(CellType.STRING); // change cells to text
                        str = str.replaceAll("\"", "");
                        str = str.replaceAll("=", "");
                        cell.setCellValue(str);
                    } else if (str.startsWith("\"")) {
                        // The quotes are stripped before convertUTF8ToString is applied, and the
                        // result is stored as text.
                        str = str.replaceAll("\"", "");
                        cell.setCellType(CellType.STRING); // change cells to text
                        str = ExportActivity.convertUTF8ToString(str);
                        cell.setCellValue(str);
                    } else if ((str.toString().trim().matches("^[0-9]*$")) && (!str.isEmpty())) {
                        // A value that is all digits after trimming, such as "1500", becomes the
                        // number 1500.0; a price such as "12.50" fails the pattern and falls
                        // through to text.
                        Log.e("Excelexport", " using numeric data");
                        cell.setCellType(CellType.NUMERIC);
                        // Parsed as double, the type the cell stores, so long digit runs do not throw.
                        cell.setCellValue(Double.parseDouble(str.trim()));
                    } else {
                        // Every other value, including an empty one, is stored as text.
                        cell.setCellType(CellType.STRING);
                        str = ExportActivity.convertUTF8ToString(str);
                        cell.setCellValue(str);
                    }
                }
                System.out.println();
            }
            // Overwrites the target path that was deleted at the start of this method.
            FileOutputStream fileOut = new FileOutputStream(fileexcel);

            //write this workbook to an Outputstream.
            hwb.write(fileOut);
            fileOut.close();


            System.out.println(mContext.getResources().getString(R.string.export_excel_file_generated));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Reached only when reading and writing succeeded; failures return false above and
        // lead to the error toast in onPostExecute.
        return true;
    }


    /**
     * The dialog is dismissed before the result is handled, whether or not the conversion
     * succeeded.
     */
    @Override
    protected void onPostExecute(Boolean success) {

        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (success) {
            Toasty.success(mContext, mContext.getResources().getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show();

            File dir = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());


            // Delete the csv file so only the excel file remains

            File fileCSV = new File(dir, mContext.getResources().getString(R.string.export_csv_filename));

            // The CSV is deleted only after a successful conversion, since it is the input for the
            // workbook.
            if (fileCSV.exists()) {
                fileCSV.delete();
            }


            // Looks for the workbook under export_target_excel_file, the same name written above.
            SendCsvOrExcelServiceCosts.sendXlsAttachment(mContext);

        } else {
            // The CSV is kept on failure, and no share chooser is opened.
            Toasty.error(mContext, mContext.getResources().getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show();

        }
    }
}

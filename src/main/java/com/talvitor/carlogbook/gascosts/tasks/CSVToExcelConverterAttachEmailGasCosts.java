/*
 * Converts the semicolon-separated CSV export into an .xls workbook and then hands that workbook
 * to SendCsvOrExcelGasCosts.sendXlsAttachment. As an AsyncTask, onPreExecute shows the progress
 * dialog on the UI thread, doInBackground reads the CSV line by line into lists and writes one
 * sheet row per line, and onPostExecute dismisses the dialog and either sends the file or shows an
 * error toast. The CSV must already exist in the export folder; ExportGasCostsCSVTaskAttachEmail
 * writes it and starts this task.
 */
package com.talvitor.carlogbook.gascosts.tasks;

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

public class CSVToExcelConverterAttachEmailGasCosts extends AsyncTask<String, Void, Boolean> {

    private Context mContext;
    /**
     * Created in the constructor, shown in onPreExecute and dismissed in onPostExecute whatever
     * the result.
     */
    ProgressDialog mProgressDialog;


    public CSVToExcelConverterAttachEmailGasCosts(Context context){
        this.mContext = context;
        this.mProgressDialog = new ProgressDialog(mContext);
    }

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
    protected Boolean doInBackground(String... args) {


        //delete old excel export
        File oldfile = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),
                mContext.getResources().getString(R.string.export_target_excel_file));
        // Removing the previous workbook first means a conversion that fails leaves no earlier
        // .xls at the target path.
        if (oldfile.exists()) {
            oldfile.delete();
        }


        File inputFile = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),
                mContext.getResources().getString(R.string.export_csv_filename));

        File outputFile = new File(mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()),
                mContext.getResources().getString(R.string.export_target_excel_file));



        // arList holds one ArrayList of field strings per CSV line, and al is the list for the
        // line being read.
        ArrayList arList = null;
         ArrayList al = null;
        FileInputStream fis = null;
        DataInputStream in = null;


        try {

            fis = new FileInputStream(inputFile);
            in = new DataInputStream(fis);
            arList = new ArrayList();
            String strLine;

            // DataInputStream.readLine turns each byte into one char without decoding a charset,
            // so multi-byte UTF-8 text arrives as separate chars; the string branches below pass
            // text through ExportActivity.convertUTF8ToString.
            while ((strLine = in.readLine()) != null) {
                al = new ArrayList();
                // String.split drops trailing empty fields, so "a;b;;" gives two fields and that
                // row gets fewer cells than the header row.
                String strar[] = strLine.split(";");
                for (int k = 0; k < strar.length; k++) {
                    al.add(strar[k]);
                }
                arList.add(al);
                System.out.println();
            }
        } catch (Exception ee) {
            // A read failure is printed and the task reports failure.
            System.out.println("shit");
            return false;
        }

        try {
            HSSFWorkbook hwb = new HSSFWorkbook();
            HSSFSheet sheet = hwb.createSheet(mContext.getResources().getString(R.string.gas_costs));
            for (int k = 0; k < arList.size(); k++) {
                ArrayList ardata = (ArrayList) arList.get(k);
                // Row index equals line index, so the header line becomes row 0; the short cast
                // applies to 0 only, so k is not truncated.
                HSSFRow row = sheet.createRow((short) 0 + k);
                for (int p = 0; p < ardata.size(); p++) {
                    HSSFCell cell = row.createCell((short) p);

                    String data = ardata.get(p).toString();

                    // A leading "=" marks a quoted literal: every quote and equals sign is removed
                    // and the rest is stored as text, so a value written as ="0123" keeps its
                    // leading zero.
                    if (data.startsWith("=")) {
                        cell.setCellType(CellType.STRING);
                        data = data.replaceAll("\"", "");
                        data = data.replaceAll("=", "");
                        cell.setCellValue(data);
                    } else if (data.startsWith("\"")) {
                        data = data.replaceAll("\"", "");

                        cell.setCellType(CellType.STRING);

                        cell.setCellValue(ExportActivity.convertUTF8ToString(data));

                    } else if(data.toString().trim().matches("^[0-9]*$") && !data.isEmpty()) {

                        Log.e("Excelexport", " using numeric data");

                        cell.setCellType(CellType.NUMERIC);
                        cell.setCellValue(Double.parseDouble(data.trim()));

                    }else {

                        cell.setCellType(CellType.STRING);

                        cell.setCellValue(ExportActivity.convertUTF8ToString(data));
                    }
                }
                System.out.println();
            }
            // The workbook exists only in memory until it is written here; the stream is closed
            // right after the write.
            FileOutputStream fileOut = new FileOutputStream(outputFile);
            hwb.write(fileOut);
            fileOut.close();
            System.out.println(mContext.getResources().getString(R.string.export_excel_file_generated));

        } catch ( Exception e) {
            e.printStackTrace();
            return false;
        }

        // Reached only when reading and writing succeeded; failures return false above and
        // lead to the error toast in onPostExecute.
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

        // After a successful conversion the CSV is deleted, so only the workbook is left to
        // attach.
        if (result) {


            Toasty.success(mContext,   mContext.getResources().getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show();


            File folder = mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY());

            File csvfile = new File(folder,  mContext.getResources().getString(R.string.export_csv_filename));
            if (csvfile.exists()) {
                csvfile.delete();
            }



           // The sender looks the workbook up again by the same folder and file name used for
           // outputFile.
           SendCsvOrExcelGasCosts.sendXlsAttachment(mContext);


        } else {
            Toasty.error(mContext,  mContext.getResources().getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show();
        }
    }

}

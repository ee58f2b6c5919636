/*
 * Converts the app's semicolon-separated export CSV into a one-sheet .xls workbook and writes it
 * to a document Uri supplied by the caller. The task is built with that Uri and a Context, then
 * executed. doInBackground reads the CSV from the app's external diary directory into a list of
 * string lists, turns each list into a worksheet row, and streams the workbook through the
 * ContentResolver. The Boolean result drives onPostExecute, which shows a success or error toast.
 */
package com.talvitor.carlogbook.exportfunctions;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.constants.Constants;

import es.dmoral.toasty.Toasty;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;

public class CSVToExcelConverterActiv extends AsyncTask<String, Void, Boolean> {
    private Context mContext;
    private Uri createUri;

    ProgressDialog dialogconvert;
    public CSVToExcelConverterActiv( Uri filepath, Context context)
    {
        this.createUri = filepath;
        this.mContext = context;
    }

    @Override
    protected void onPreExecute()
    {
    }

    /**
     * args is not read; the source is the fixed CSV name in the diary directory, so that file must
     * already exist, for example as written by the CSV export task, before this runs.
     */
    @Override
    protected Boolean doInBackground(String... args) {
        File csvsource = new File (mContext.getExternalFilesDir(Constants.INSTANCE.getDIRECTORY_CARLOGBOOK_DIARY()), mContext.getResources().getString(R.string.export_csv_filename));
        csvsource.exists();
        Log.e("CSVFILE", " exists" +csvsource.getAbsolutePath());

        // Stays null if opening the file fails; the task then reports a failed export.
        ArrayList arList = null;

        try
        {
            // DataInputStream.readLine maps each byte to one char, so UTF-8 text arrives as
            // Latin-1 characters; convertUTF8ToString later restores it for text cells.
            FileInputStream fstream = new FileInputStream(csvsource);
            DataInputStream in = new DataInputStream(fstream);
            DataInputStream inStream = in;
            ArrayList<ArrayList<Object>> bigList = new ArrayList ();
            arList = bigList;
            String thisLine;
            while ((thisLine = inStream.readLine()) != null)
            {

                ArrayList<Object> arrayLists = new ArrayList<>();
                // split drops trailing empty fields, so "a;b;;" gives two cells, while a blank
                // line gives one empty cell.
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
            System.out.println("shit");
            return false;
        }
        Log.e("Carlogbook", " Array size is " + arList.size());

        try
        {
            HSSFWorkbook hwb = new HSSFWorkbook();
            // HSSF writes the legacy .xls format, which allows 65536 rows and 256 columns per
            // sheet; going past them throws, and the catch turns that into false.
            HSSFSheet sheet = hwb.createSheet(mContext.getResources().getString(R.string.app_name));

            for (int i = 0; i < arList.size(); i++)
            {
                ArrayList ardata = (ArrayList) arList.get(i);
                HSSFRow row = sheet.createRow((short) 0 + i);
                for (int p = 0; p < ardata.size(); p++)
                {
                    HSSFCell cell = row.createCell((short) p);
                    String data = ardata.get(p).toString();
                    // values starting with "=" are stored as plain text, not as formulas
                    if (data.startsWith("="))
                    {
                        // All quotes and every equals sign are removed, not only the leading one:
                        // ="A=B" becomes AB.
                        cell.setCellType(CellType.STRING);
                        data = data.replaceAll("\"", "");
                        data = data.replaceAll("=", "");
                        cell.setCellValue(data);
                    } else if (data.startsWith("\""))
                    //do this if data starts with "
                    {
                        data = data.replaceAll("\"", "");
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(convertUTF8ToString(data));
                    }
                    else if (data.toString().trim().matches("^[0-9]*$") && !data.trim().isEmpty())
                    {
                        // Only values made purely of digits reach here: "1234" becomes the number
                        // 1234.0, while "12.5", "-3" or "1 234" fall through to text.
                        Log.e("Excelexport"," using numeric data");
                        cell.setCellType(CellType.NUMERIC);
                        // Parsed as double, the type the cell stores, so long digit runs do not throw.
                        cell.setCellValue(Double.parseDouble(data.trim()));
                    }
                    else
                    {
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(convertUTF8ToString(data));
                    }


                }

                System.out.println();
            }
            // Write the output to the chosen document
            OutputStream outstream = mContext.getContentResolver().openOutputStream(createUri, "w");
            hwb.write(outstream);
            outstream.close();
            hwb.close();

            System.out.println("Excel file generated");

        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
            return false;
        }
        // Reached only when reading and writing succeeded.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        if (result)
        {
            Toasty.success(mContext, mContext.getResources().getString(R.string.export_success), Toast.LENGTH_LONG).show();
        }
        else
        {
            Toasty.error(mContext, mContext.getResources().getString(R.string.export_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encodes each char back to its single Latin-1 byte and decodes those bytes as UTF-8. For
     * example, ü is C3 BC in UTF-8, readLine yields the two chars Ã¼, and this returns ü again.
     * Chars above U+00FF have no Latin-1 byte and become '?'.
     */
    public static String convertUTF8ToString(String s){
        String out = null;
        try{
            out = new String(s.getBytes("ISO-8859-1"),"UTF-8");
        }catch (UnsupportedEncodingException e){
            return null;
        }
        return out;
    }
}

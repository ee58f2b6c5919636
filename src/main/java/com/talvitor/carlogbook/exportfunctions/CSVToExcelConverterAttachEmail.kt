/*
 * Converts the semicolon-separated export CSV in the app's external diary folder into a
 * single-sheet .xls workbook with Apache POI, then hands the workbook to mail. The work follows
 * AsyncTask order: onPreExecute shows a progress dialog, doInBackground reads every CSV line into
 * a list of rows and writes the workbook, and onPostExecute closes the dialog. On success
 * onPostExecute also deletes the CSV and calls SendCsvOrExcel.sendXlsAttachment. The Boolean
 * passed between the last two steps decides whether that happens or an error toast is shown.
 */
package com.talvitor.carlogbook.exportfunctions

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import com.talvitor.carlogbook.ExportActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.constants.Constants.DIRECTORY_CARLOGBOOK_DIARY
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType

/**
 * Utility for converting a CSV to an Excel for the export
 * adds the xls file as mail attachment
 */


class CSVToExcelConverterAttachEmail(private val mContext: Context) : AsyncTask<String, Void, Boolean>() {

    /**
     * Shown in onPreExecute and dismissed in onPostExecute; since the user may cancel it, the
     * dismiss step checks isShowing first.
     */
    var mProgressDialog: ProgressDialog? = ProgressDialog(mContext)
    private val prefs = Prefs(mContext)

    override fun onPreExecute() {
        try {
            mProgressDialog!!.setMessage("Exporting to Excel Attachment")
            mProgressDialog!!.isIndeterminate = true
            mProgressDialog!!.setCancelable(true)
            // Failures while showing the dialog are only logged, so the export still runs without
            // it.
            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    override fun doInBackground(vararg params: String): Boolean? {


        // Any earlier workbook is deleted first; fileOutput below names the same file and receives
        // the new one.
        val file = File(mContext.getExternalFilesDir(DIRECTORY_CARLOGBOOK_DIARY), mContext.resources.getString(R.string.export_target_excel_file))
        // Check if Excel File exist if yes delete
        if (file.exists()) {
            file.delete()
        }


        val fileOutput = File(mContext.getExternalFilesDir(DIRECTORY_CARLOGBOOK_DIARY), mContext.resources.getString(R.string.export_target_excel_file))

        var readLine: String?
        var arrList: ArrayList<ArrayList<String>>? = null
        var arrRow: ArrayList<String>
        try {
            val fileInput = FileInputStream(File(mContext.getExternalFilesDir(DIRECTORY_CARLOGBOOK_DIARY), mContext.resources.getString(R.string.export_csv_filename)))
            val fileIn = DataInputStream(fileInput)
            // Each CSV line becomes one row, split on ";" with no trimming or quote handling, so
            // "a;;b" gives three fields with an empty middle one.
            arrList = ArrayList()

            // Read File Line By Line
            while (true) {
                readLine= fileIn.readLine()
                if (!( readLine != null)) break
                arrRow = ArrayList()
                for (str in readLine!!.split((";").toRegex())) {
                    arrRow.add(str)
                }
                arrList.add(arrRow)
                println()
            }
        } catch (e: Exception) {
            println("shit")
            arrList = null
        }

        try {

            val excelWB = HSSFWorkbook()
            val excelSheet = excelWB.createSheet(mContext.resources.getString(R.string.app_name))
            var excelRow: HSSFRow
            val sourceArrList = arrList
            // If the CSV could not be read, arrList is null here, the !! throws, the catch below
            // runs and the task returns false.
            val rowSize = sourceArrList!!.size
            for (i in 0 until rowSize) {
                val excelRowData = sourceArrList[i]

                // CSV line i lands on sheet row i and field j on column j, so the sheet keeps the
                // CSV layout.
                excelRow = excelSheet.createRow(0 + i)

                val columnCount = excelRowData.size

                for (j in 0 until columnCount) {

                    val cel = excelRow.createCell(j)

                    var result = excelRowData[j]


                    // Fields starting with "=" are stored as text, not formulas. Every quote and
                    // every "=" in them is removed, so ="0123" becomes the string 0123 and keeps
                    // its leading zero.
                    if (result.startsWith("=")) {

                        cel.cellType = CellType.STRING

                        result = result.replace("\"".toRegex(), "")
                        result = result.replace("=".toRegex(), "")

                        cel.setCellValue(result)

                    } else if (result.startsWith("\"")) {

                        // Quoted fields lose every double quote and pass through
                        // ExportActivity.convertUTF8ToString before being stored as text.
                        result = result.replace("\"".toRegex(), "")

                        cel.cellType = CellType.STRING

                        cel.setCellValue(ExportActivity.convertUTF8ToString(result))

                    } else {


                        // Only unquoted fields made of digits alone, after trimming, become
                        // numbers: " 42 " is stored as 42.0, while "-5", "3.5" or "12 km" go to
                        // the string branch.
                        if (result.trim().matches("^[0-9]*\$".toRegex()) && !result.trim().isEmpty()) {

                            Log.e("Excelexport", " using numeric data")
                            cel.cellType = CellType.NUMERIC
                            // Parsed as a double so a long digit run does not overflow.
                            cel.setCellValue(result.trim().toDouble())
                        } else {
                            cel.cellType = CellType.STRING
                            cel.setCellValue(ExportActivity.convertUTF8ToString(result))
                        }
                    }

                }
                println()
            }
            // The file is written only after every row has been built, and the stream is closed
            // before the success message is printed.
            val fos = FileOutputStream(fileOutput)
            excelWB.write(fos)
            fos.close()
            println(mContext.resources.getString(R.string.export_excel_file_generated))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // True only when reading and writing succeeded; a failure above returns false, so
        // onPostExecute keeps the CSV and reports the error.
        return true
    }


    
    
    override fun onPostExecute(result: Boolean) {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On success the toast shows first, then the CSV is removed so only the .xls remains in
        // the diary folder, and the mail step runs last with that file in place.
        if (result) {
            Toasty.success(mContext,
                    mContext.resources.getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show()

            val targetDirectory = mContext.getExternalFilesDir(DIRECTORY_CARLOGBOOK_DIARY)

            // delete .csv file..
            val toDelete = File(targetDirectory, mContext.resources.getString(R.string.export_csv_filename))
            if (toDelete.exists()) {
                toDelete.delete()
            }
            // send the xls file by mail
            SendCsvOrExcel.sendXlsAttachment(mContext)

        } else {

            Toasty.error(mContext,
                    mContext.resources.getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show()
        }

    }
}

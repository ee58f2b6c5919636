/*
 * Lets the user choose a date range and an output format, then writes the profile's gas entries in
 * that range. onCreate restores or seeds the range and wires the export button, which checks
 * coins, data and storage permission before it calls executeCosts. That method either opens the
 * create-document picker, whose result starts CSVTask, or hands off to the e-mail task. CSVTask
 * writes through writeCsv and, for Excel, converts the result with convertToExcel. The range, the
 * spinner position and the pending-permission flag are the state these steps share.
 */
package com.talvitor.carlogbook.gascosts

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.opencsv.CSVWriter
import com.talvitor.carlogbook.ExportActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.constants.Constants
import com.talvitor.carlogbook.databinding.ActivityExportGascostsBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.gascosts.tasks.ExportGasCostsCSVTaskAttachEmail
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.ResourcesHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType
import org.joda.time.LocalDate

/**
 * Exports the gas entries of the profile (extra "profileid") for a date range, in the form of
 * ExportServiceCostsActivity. The spinner chooses the output: 0 a CSV document and 1 an XLS
 * document (both through the create-document picker), 2 CSV and 3 XLS by e-mail.
 */
@Suppress("DEPRECATION")
class ExportGasCostsActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityExportGascostsBinding
    private lateinit var prefs: Prefs
    private lateinit var coinsTools: CoinsTools
    private var profileid = 0
    /**
     * Read once in onCreate, so a value of 0 blocks the export even if entries are added while
     * this screen stays open.
     */
    private var count = 0
    /**
     * Must be non-null for the profile id, because onCreate and the CSV footer both dereference it
     * with !!.
     */
    var model: ProfileModel? = null
    private var mFromDate: LocalDate? = null
    private var mToDate: LocalDate? = null
    /**
     * Marks that the permission request came from the export button, so only that grant result
     * goes on to executeCosts.
     */
    private var permwrite = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportGascostsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        prefs = Prefs(this)
        coinsTools = CoinsTools(this, this)
        profileid = intent.getIntExtra("profileid", 0)
        // Counts all entries of the profile, not just those in the chosen range, so a range with
        // no entries still passes the check below.
        count = EventHelper.getGasEntriesCount(this, profileid)
        model = EventHelper.getProfilebyUserID(this, profileid)

        val content = binding.contentexportgascosts
        // On a fresh start the range runs from the profile's earliest gas entry to today.
        if (savedInstanceState != null) {
            mFromDate = savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE) as LocalDate?
            mToDate = savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE) as LocalDate?
            content.spFormats.setSelection(savedInstanceState.getInt(KEY_SELECTED_FORMAT_INT, 0))
        } else {
            // getFirstDate falls back to today, so a profile with no entries starts with both ends
            // on the same day.
            mFromDate = getFirstDate(model!!.id)
            mToDate = LocalDate.now()
        }
        ResourcesHelper.setLeftCompoundDrawable(content.gridviev, R.id.tvFrom, R.drawable.calendar_today)
        ResourcesHelper.setLeftCompoundDrawable(content.gridviev, R.id.tvTo, R.drawable.calendar)
        ResourcesHelper.setLeftCompoundDrawable(content.gridviev, R.id.tvType, R.drawable.file)
        content.tvFromDatePicker.setOnClickListener(this)
        content.tvToDatePicker.setOnClickListener(this)
        content.tvFromDatePicker.text = DateTimeHelper.convertLocalDateToString(mFromDate!!)
        content.tvToDatePicker.text = DateTimeHelper.convertLocalDateToString(mToDate!!)

        // A user without a purchase needs at least one reward coin; the coin is taken when the
        // export starts (picked document) or succeeds (e-mail task).
        content.exportBtn.setOnClickListener {
            // For example, a user without a purchase and with rewardCoins 0 sees the premium
            // dialog, while a purchase skips the coin check entirely.
            if (!prefs.isPurchased && prefs.rewardCoins <= 0) {
                coinsTools.shownoCoinsDialogGetPremium()
                return@setOnClickListener
            }
            if (count <= 0) {
                Toasty.info(this, resources.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Storage permission is asked for at runtime only on API 23 to 29.
            if (!Permissions.writePermissionoverR(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Permissions.hasPermissions(this, *Permissions.PERMISSIONS)) {
                permwrite = true
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
            } else {
                executeCosts()
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before onCreate, as the result API
     * requires. The export continues only when every requested permission is granted; a single
     * denial leaves permwrite set and does nothing.
     */
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (permwrite && result.isNotEmpty() && result.values.all { it }) {
            permwrite = false
            executeCosts()
        }
    }

    fun executeCosts() {
        val selectedFormat = binding.contentexportgascosts.spFormats.selectedItemPosition
        // Positions 0 and 1 go through the picker. Any other position goes to the e-mail task,
        // with "csv" for 2 and "excel" for every other value.
        if (selectedFormat <= 1) {
            // For example, a title of "Gas costs" becomes "Gas_costs", which gives a name like
            // CSV-Gas_costs-<millis>.csv; the millisecond stamp makes each suggested name
            // different.
            val name = resources.getString(R.string.gas_costs).replace(" ", "_").trim()
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            if (selectedFormat == 0) {
                intent.type = "text/csv"
                intent.putExtra(Intent.EXTRA_TITLE, "CSV-$name-${System.currentTimeMillis()}.csv")
                intentCSVfile.launch(intent)
            } else {
                intent.type = "application/vnd.ms-excel"
                intent.putExtra(Intent.EXTRA_TITLE, "Excel-$name-${System.currentTimeMillis()}.xls")
                intentExcelfile.launch(intent)
            }
        } else {
            // Passes the current range values; LocalDate is immutable, so later picker changes do
            // not reach a task that is already running.
            ExportGasCostsCSVTaskAttachEmail(this, mFromDate, mToDate, if (selectedFormat == 2) "csv" else "excel", profileid).execute()
        }
    }

    /**
     * A cancelled picker returns no data, so nothing is exported and no coin is taken.
     */
    private val intentCSVfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { startExport(it, false) }
    }

    private val intentExcelfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { startExport(it, true) }
    }

    private fun startExport(uri: Uri, excel: Boolean) {
        CSVTask(uri, excel).execute()
        // As in the other cost exports, one coin is taken when the picked document starts
        // exporting, clamped at 0.
        if (!prefs.isPurchased) {
            // For example, 3 coins become 2, while 0 or a negative count becomes 0.
            if (prefs.rewardCoins > 0) prefs.rewardCoins -= 1 else prefs.rewardCoins = 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // LocalDate is Serializable, which putSerializable requires; onCreate reads the values
        // back under the same keys.
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate)
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate)
        outState.putInt(KEY_SELECTED_FORMAT_INT, binding.contentexportgascosts.spFormats.selectedItemPosition)
    }

    override fun onClick(v: View) {
        // Ids other than the two date fields return without opening a dialog.
        val date = when (v.id) {
            R.id.tvFromDatePicker -> mFromDate!!
            R.id.tvToDatePicker -> mToDate!!
            else -> return
        }
        // The dialog counts months from 0 and Joda counts them from 1, hence the -1 when the
        // dialog opens and the +1 on the picked date.
        val content = binding.contentexportgascosts
        // The range is kept valid: moving one end past the other drags the other end along.
        val dialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val picked = LocalDate(year, month + 1, dayOfMonth)
            // For example, with a range from day 1 to day 10 of a month, picking day 15 as the
            // start moves the end to day 15 as well.
            if (v.id == R.id.tvFromDatePicker) {
                mFromDate = picked
                if (picked.isAfter(mToDate)) mToDate = picked
            } else {
                mToDate = picked
                if (picked.isBefore(mFromDate)) mFromDate = picked
            }
            // Both labels are refreshed, because either end of the range may have moved.
            content.tvFromDatePicker.text = DateTimeHelper.convertLocalDateToString(mFromDate!!)
            content.tvToDatePicker.text = DateTimeHelper.convertLocalDateToString(mToDate!!)
        }, date.year, date.monthOfYear - 1, date.dayOfMonth)
        // Passing the dialog as the listener for both buttons keeps the default handling, and OK
        // delivers the picked date to the callback above.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), dialog)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), dialog)
        dialog.show()
    }

    /**
     * The earliest gas date of the profile, or today when there is none.
     */
    private fun getFirstDate(id: Int): LocalDate {
        var db: SQLiteDatabase? = null
        try {
            db = DatabaseHelper(this).readableDatabase
            // Ordered by the [Date] column with a limit of "1", so at most one row comes back.
            db.query("gasrecipes", arrayOf("[Date]"), "userid == ?", arrayOf(id.toString()), null, null, "[Date]", "1").use { cursor ->
                if (cursor.moveToFirst()) return LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER)
            }
        } catch (e: Exception) {
            // Any failure, including a date that will not parse, is logged and falls through to
            // today.
            Log.e(TAG, "Content cannot be prepared.", e)
        } finally {
            // The finally block also runs on the early return from inside use, so the database is
            // closed on every path.
            db?.close()
        }
        return LocalDate.now()
    }

    /**
     * Writes the range as CSV (';', unquoted, UTF-8 with BOM, the columns of
     * ExportGasCostsCSVTaskAttachEmail) to the picked document; for Excel the CSV goes to the
     * app's export file first and is then converted into the document.
     */
    inner class CSVTask(private val createuri: Uri, private val excel: Boolean) : AsyncTask<String?, Void, Boolean>() {
        override fun doInBackground(vararg params: String?): Boolean {
            return try {
                if (excel) {
                    // The intermediate CSV is overwritten on each Excel export and is left in
                    // place afterwards.
                    val csvfile = File(getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY), resources.getString(R.string.export_csv_filename))
                    FileOutputStream(csvfile).use { writeCsv(it) }
                    // use closes the CSV stream before the file is read back, so convertToExcel
                    // sees every written byte.
                    contentResolver.openOutputStream(createuri, "w")!!.use { convertToExcel(csvfile, it) }
                } else {
                    contentResolver.openOutputStream(createuri, "w")!!.use { writeCsv(it) }
                }
                true
            } catch (e: Exception) {
                // Any exception, including a null stream from the resolver caught through !!,
                // becomes a false result and the failure toast.
                Log.e(TAG, "Export failed.", e)
                false
            }
        }

        override fun onPostExecute(success: Boolean) {
            // Runs on the main thread after doInBackground, so the toast can be shown here.
            Toast.makeText(this@ExportGasCostsActivity,
                resources.getString(if (success) R.string.export_success else R.string.export_failed), Toast.LENGTH_SHORT).show()
        }
    }

    private fun writeCsv(out: OutputStream) {
        // UTF-8 byte order mark
        out.write(0xEF)
        out.write(0xBB)
        out.write(0xBF)
        // Fields are never quoted, so ';' inside titles and descriptions is replaced with '-'
        // below to keep the columns aligned.
        val csvWrite = CSVWriter(OutputStreamWriter(out, StandardCharsets.UTF_8), ';', CSVWriter.NO_QUOTE_CHARACTER, '"', "\n")
        val kmlabel = resources.getString(if (prefs.showMiles) R.string.service_miles else R.string.service_kilometer)
        // Commas are removed from the labels, and the price header is the price label, a space and
        // the currency sign.
        csvWrite.writeNext(arrayOf(
            resources.getString(R.string.csv_weekday).replace(",", ""),
            resources.getString(R.string.csv_date).replace(",", ""),
            resources.getString(R.string.csv_time).replace(",", ""),
            resources.getString(R.string.gas_title).replace(",", ""),
            resources.getString(R.string.gas_liter).replace(",", ""),
            resources.getString(R.string.gas_price) + " " + prefs.currencySign!!.replace(",", ""),
            kmlabel.replace(",", ""),
            resources.getString(R.string.gas_description).replace(",", "")
        ))
        // A null result from the range query counts as no entries, so only the header and footer
        // are written.
        for (gas in EventHelper.getGasEntriesByDateRange(this, mFromDate!!, mToDate!!, profileid) ?: emptyList()) {
            // The date follows the date preference; the weekday is read back from it.
            val pattern = if (prefs.formattedDate == "MM.dd.yyyy") "MM.dd.yyyy" else "dd.MM.yyyy"
            val thedate = gas.date.toString(pattern)
            // The date is formatted and then parsed back with the same pattern to get the weekday
            // name in the default locale; a failed parse falls back to the current date.
            val weekday = SimpleDateFormat("EEEE").format(SimpleDateFormat(pattern).parse(thedate) ?: Date())
            // Liters and price are rounded to two places and formatted in the default locale, so
            // 41.256 becomes 41.26 or 41,26, and neither form clashes with the ';' separator.
            csvWrite.writeNext(arrayOf(
                weekday.replace(",", ""),
                thedate,
                DateTimeHelper.convertLocalTimeToString(this, gas.time),
                gas.title.toString().replace(';', '-'),
                String.format(Locale.getDefault(), "%.2f", ExportGasCostsCSVTaskAttachEmail.round(gas.liter, 2)),
                String.format(Locale.getDefault(), "%.2f", ExportGasCostsCSVTaskAttachEmail.round(gas.price, 2)),
                gas.kilometer.toString(),
                gas.desc.toString().replace(';', '-')
            ))
        }
        // A single field whose embedded newlines end up as separate lines in the file, so
        // convertToExcel turns it into separate rows.
        csvWrite.writeNext(arrayOf(resources.getString(R.string.profile_profile_name) + " " + model!!.name + "\n" +
                resources.getString(R.string.profile_license_plate) + " " + model!!.licenseplate + "\n\n"))
        // Closing flushes the buffered text to out; without it the document could end up empty or
        // cut short.
        csvWrite.close()
    }

    /**
     * One sheet row per CSV line and one cell per ';' field, as CSVToExcelConverterAttachEmailGasCosts
     * does: whole numbers become numeric cells, everything else text.
     */
    private fun convertToExcel(csvfile: File, out: OutputStream) {
        val workbook = HSSFWorkbook()
        val sheet = workbook.createSheet(resources.getString(R.string.gas_costs))
        // DataInputStream.readLine turns each byte into one char without decoding, so multi-byte
        // UTF-8 text arrives as several chars, and text cells go through
        // ExportActivity.convertUTF8ToString.
        DataInputStream(FileInputStream(csvfile)).use { reader ->
            var i = 0
            while (true) {
                val line = reader.readLine() ?: break
                val row = sheet.createRow(i++)
                // Fields are split on ';' alone, which matches the unquoted output of writeCsv.
                // For example, "12" becomes the number 12.0, while "41.26" or "41,26" stays text,
                // because only plain digits count as numbers.
                line.split(";").forEachIndexed { j, value ->
                    val cell = row.createCell(j)
                    // A field starting with '=' or '"' is stripped of those and kept as text, so
                    // it is never taken as a formula.
                    if (value.startsWith("=") || value.startsWith("\"")) {
                        cell.setCellType(CellType.STRING)
                        cell.setCellValue(ExportActivity.convertUTF8ToString(value.replace("\"", "").replace("=", "")))
                    } else if (value.trim().matches(Regex("^[0-9]+$"))) {
                        cell.setCellValue(value.trim().toDouble())
                    } else {
                        cell.setCellType(CellType.STRING)
                        cell.setCellValue(ExportActivity.convertUTF8ToString(value))
                    }
                }
            }
        }
        // Writes the whole workbook to the picked document; the caller's use closes the stream
        // afterwards.
        workbook.write(out)
        workbook.close()
    }

    companion object {
        private const val TAG = "ExportGasCostsActivity"
        /**
         * These keys are shared by onSaveInstanceState and onCreate, and changing one of them
         * loses that value on the next restore.
         */
        private const val KEY_FROM_DATE_SERIALIZABLE = "FROM DATE"
        private const val KEY_TO_DATE_SERIALIZABLE = "TO DATE"
        private const val KEY_SELECTED_FORMAT_INT = "FORMAT"
    }
}

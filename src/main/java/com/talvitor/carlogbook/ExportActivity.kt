/*
 * Exports one profile's trips for a chosen date range as CSV or XLS, either into a document the
 * user creates or as an e-mail attachment. onCreate restores or sets up the range and format, and
 * the export button first checks coins, that the range holds trips, and storage permission.
 * Without permission it asks for it, and the permission callback resumes the export. For
 * documents, executeExport launches a create-document picker, and saveToDocument queues the write
 * tasks and charges a coin; e-mail formats go straight to ExportDatabaseCSVTaskAttachEmail.
 * onClick keeps the range ordered, and onSaveInstanceState carries the range and format across
 * recreation.
 */
package com.talvitor.carlogbook

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talvitor.carlogbook.calculation.MileageAllowance
import com.talvitor.carlogbook.constants.Constants
import com.talvitor.carlogbook.databinding.ContentExportBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.exportfunctions.CSVToExcelConverterActiv
import com.talvitor.carlogbook.exportfunctions.ExportDatabaseCSVTaskAttachEmail
import com.talvitor.carlogbook.exportfunctions.SaveCsvAsExcelTask
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.ResourcesHelper
import com.talvitor.carlogbook.premiumversion.PurchaseMainActivity
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.io.File
import org.joda.time.LocalDate

/**
 * Trip export of one profile (extra "profileid") for a date range. The spinner spFormats gives
 * the output: 0 = CSV and 1 = XLS, each saved to a document the user picks; 2 = CSV and 3 = XLS
 * sent by e-mail.
 */
class ExportActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ContentExportBinding
    private lateinit var prefs: Prefs
    /**
     * Used here only to show the no-coins dialog.
     */
    private lateinit var coinsTools: CoinsTools
    private var profileid = 0
    /**
     * Set only when the export button asks for permission, so the callback exports only for that
     * request.
     */
    private var permwrite = false
    /**
     * Both ends are non-null once onCreate has run. The !! uses elsewhere rely on that.
     */
    private var mFromDate: LocalDate? = null
    private var mToDate: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export)
        binding = ContentExportBinding.bind(findViewById(R.id.contentexport))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        prefs = Prefs(this)
        coinsTools = CoinsTools(this, this)
        // Without a "profileid" extra, the stored default profile is exported.
        profileid = intent.getIntExtra("profileid", prefs.userIdValue)

        if (savedInstanceState != null) {
            // Restored values take priority over the first-trip date, so a recreated screen keeps
            // the range the user picked.
            mFromDate = savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE) as LocalDate?
            mToDate = savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE) as LocalDate?
            binding.spFormats.setSelection(savedInstanceState.getInt(KEY_SELECTED_FORMAT_INT, 0))
        } else {
            // A fresh screen covers everything from the profile's first trip to today.
            mFromDate = getFirstDate(profileid)
            mToDate = LocalDate.now()
        }
        ResourcesHelper.setLeftCompoundDrawable(binding.gridviev, R.id.tvFrom, R.drawable.calendar_today)
        ResourcesHelper.setLeftCompoundDrawable(binding.gridviev, R.id.tvTo, R.drawable.calendar)
        ResourcesHelper.setLeftCompoundDrawable(binding.gridviev, R.id.tvType, R.drawable.file)
        binding.tvFromDatePicker.setOnClickListener(this)
        binding.tvToDatePicker.setOnClickListener(this)
        binding.tvFromDatePicker.text = DateTimeHelper.convertLocalDateToString(mFromDate!!)
        binding.tvToDatePicker.text = DateTimeHelper.convertLocalDateToString(mToDate!!)
        binding.timerlayout.visibility = View.GONE
        // Purchased users never see the upgrade button.
        if (prefs.isPurchased) {
            binding.proversionbutton.visibility = View.GONE
        } else {
            binding.proversionbutton.setOnClickListener {
                startActivity(Intent(this, PurchaseMainActivity::class.java))
            }
        }

        // Free users need a coin; it is taken when the export runs (picked document or e-mail task).
        binding.exportBtn.setOnClickListener {
            // A free user with no coins left gets the upgrade dialog, and nothing is exported.
            if (!prefs.isPurchased && prefs.rewardCoins <= 0) {
                coinsTools.shownoCoinsDialogGetPremium()
                return@setOnClickListener
            }
            // The tasks read the trips of the range and need at least one.
            if (EventHelper.getEventByDateRangeandCardrivingEvent(this, mFromDate!!, mToDate!!, profileid) == null) {
                Toasty.info(this, getString(R.string.no_entries_found), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Either check passing is enough. Otherwise the request goes out and
            // requestMultiplePermissions resumes the export if every permission is granted.
            if (Permissions.writePermissionoverR(this) || Permissions.hasPermissions(this, *Permissions.PERMISSIONS)) {
                executeExport()
            } else {
                permwrite = true
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
            }
        }
    }

    /**
     * Although declared after onCreate, this is initialized when the activity is constructed,
     * before onCreate runs, as registration requires. The flag is cleared before exporting, so one
     * request leads to at most one export.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        if (permwrite && result.values.all { it }) {
            permwrite = false
            executeExport()
        }
    }

    fun executeExport() {
        // Epoch milliseconds keep successive file names apart. An app name "My App" gives
        // "-My_App-123", and so the suggested name "CSV-My_App-123.csv".
        val title = "-" + getString(R.string.app_name).replace(" ", "_") + "-" + System.currentTimeMillis()
        // Any position other than 0 to 3 does nothing.
        when (binding.spFormats.selectedItemPosition) {
            0 -> intentCSVfile.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/csv").putExtra(Intent.EXTRA_TITLE, "CSV$title.csv"))
            1 -> intentExcelfile.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/vnd.ms-excel").putExtra(Intent.EXTRA_TITLE, "Excel$title.xls"))
            2 -> ExportDatabaseCSVTaskAttachEmail(this, mFromDate!!, mToDate!!, "csv", profileid).execute()
            3 -> ExportDatabaseCSVTaskAttachEmail(this, mFromDate!!, mToDate!!, "excel", profileid).execute()
        }
    }

    /**
     * SaveCsvAsExcelTask writes the trips of the range to the temporary CSV; the next task (AsyncTask
     * runs them one after the other) writes that file into the picked document, as CSV or as XLS.
     */
    private fun saveToDocument(result: ActivityResult, excel: Boolean) {
        val uri = result.data?.data
        // A cancelled picker or a missing URI writes nothing and takes no coin.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        SaveCsvAsExcelTask(this, this, uri, mFromDate, mToDate, profileid).execute()
        // The CSV path copies the temporary file unchanged; the XLS path converts it.
        if (excel) CSVToExcelConverterActiv(uri, this).execute() else CopyCsvTask(uri).execute()
        if (!prefs.isPurchased) {
            // The coin is taken as soon as the tasks are queued, not after they finish, and the
            // count never drops below zero.
            if (prefs.rewardCoins > 0) prefs.rewardCoins -= 1 else prefs.rewardCoins = 0
        }
    }

    /**
     * Each launcher is registered at construction and passes its result to saveToDocument with the
     * matching format flag.
     */
    val intentCSVfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { saveToDocument(it, false) }

    val intentExcelfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { saveToDocument(it, true) }

    /**
     * Copies the temporary CSV that SaveCsvAsExcelTask writes into the document the user picked.
     */
    inner class CopyCsvTask(private val createuri: Uri) : AsyncTask<Void, Void, Boolean>() {
        override fun doInBackground(vararg params: Void?): Boolean {
            // The file sits in a subfolder of the app's external files directory.
            val csv = File(getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY), getString(R.string.export_csv_filename))
            return try {
                // The "w" mode opens the document for writing. The use blocks close both streams
                // even when the copy fails.
                contentResolver.openOutputStream(createuri, "w")!!.use { out -> csv.inputStream().use { it.copyTo(out) } }
                true
            } catch (e: Exception) {
                Log.e(TAG, "CSV copy failed", e)
                false
            }
        }

        override fun onPostExecute(success: Boolean) {
            // A successful copy shows nothing.
            if (!success) Toast.makeText(this@ExportActivity, getString(R.string.export_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_export_fragment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow simply closes the screen.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Joda LocalDate is Serializable, so both ends can go straight into the bundle.
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate)
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate)
        outState.putInt(KEY_SELECTED_FORMAT_INT, binding.spFormats.selectedItemPosition)
    }

    override fun onClick(v: View) {
        // Only the two date labels open a picker; other views return at once.
        val date = when (v.id) {
            R.id.tvFromDatePicker -> mFromDate!!
            R.id.tvToDatePicker -> mToDate!!
            else -> return
        }
        // The range stays ordered: moving one end past the other moves the other end along.
        val listener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            val picked = LocalDate(year, month + 1, dayOfMonth)
            if (v.id == R.id.tvFromDatePicker) {
                mFromDate = picked
                // For example, moving the start past the end sets both to the same day, a one-day
                // range.
                if (picked.isAfter(mToDate)) mToDate = picked
            } else {
                mToDate = picked
                if (picked.isBefore(mFromDate)) mFromDate = picked
            }
            // Both labels are redrawn because either end may have moved.
            binding.tvFromDatePicker.text = DateTimeHelper.convertLocalDateToString(mFromDate!!)
            binding.tvToDatePicker.text = DateTimeHelper.convertLocalDateToString(mToDate!!)
        }
        // The picker opens at the current value of the end that was tapped.
        val dialog = DatePickerDialog(this, listener, date.year, date.monthOfYear - 1, date.dayOfMonth)
        // The dialog is its own click listener, so OK still delivers the date to the listener and
        // Cancel discards it.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), dialog)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), dialog)
        dialog.show()
        // getButton returns the buttons only after show(), so the colours are set after it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.buttondaynight))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.buttondaynight))
    }

    /** Date of the profile's first trip, or today when it has none. */
    private fun getFirstDate(id: Int): LocalDate {
        val dbHelper = DatabaseHelper(this)
        try {
            // The rows are sorted by the Date column and limited to one, so only the lowest stored
            // date is read. The user id is bound as a query argument.
            dbHelper.readableDatabase.query("[Event]", arrayOf("[Date]"), "[Userid] == ?", arrayOf(id.toString()),
                null, null, "[Date]", "1").use { cursor ->
                if (cursor.moveToFirst()) return LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Content cannot be prepared.", e)
        } finally {
            // The helper is closed on every path, including the early return from inside use.
            dbHelper.close()
        }
        // Reached when the profile has no trips or the query failed.
        return LocalDate.now()
    }

    companion object {
        const val TAG = "ExportActivity"
        private const val KEY_SELECTED_FORMAT_INT = "FORMAT"
        private const val KEY_FROM_DATE_SERIALIZABLE = "FROM DATE"
        private const val KEY_TO_DATE_SERIALIZABLE = "TO DATE"

        @JvmStatic
        fun convertUTF8ToString(s: String): String? = MileageAllowance.convertUTF8ToString(s)

        @JvmStatic
        fun convertStringToUTF8(s: String): String? = MileageAllowance.convertStringToUTF8(s)
    }
}

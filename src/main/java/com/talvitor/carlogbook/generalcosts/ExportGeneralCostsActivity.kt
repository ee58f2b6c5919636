/*
 * Exports one profile's general-cost entries for a date range that the user picks, either as a CSV
 * or an Excel document saved at a location the user chooses, or through an email-attachment task.
 * onCreate loads the profile, its entry count and its earliest entry date. The export button
 * checks premium status or reward coins first, then the entry count, then storage permission,
 * before calling executeCosts. executeCosts either opens a create-document picker, whose result
 * callback starts CSVTask or the CSVTasksaveAsExcel → CSVToExcelConverter chain, or starts the
 * email task directly. The background tasks read the shared activity state: mFromDate, mToDate,
 * profileid, model and prefs.
 */
package com.talvitor.carlogbook.generalcosts

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.constants.Constants
import com.talvitor.carlogbook.databinding.ActivityExportGeneralcostsBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.generalcosts.tasks.ExportGeneralCostsCSVTaskAttachEmail
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.ResourcesHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.opencsv.CSVWriter
import es.dmoral.toasty.Toasty
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType
import org.joda.time.LocalDate

/**
 * The activity is its own click listener for the two date fields only; the export button has its
 * own lambda set up in onCreate.
 */
class ExportGeneralCostsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Number of general-cost entries for profileid, read once in onCreate. The export button
     * refuses to export when this is zero or less, so entries added while the screen is open are
     * not counted.
     */
    var count = 0


    protected var mListener: OnFragmentInteractionListener? = null

    /**
     * Callback contract for reporting an exported or shared document together with the date range
     * used to build it.
     */
    interface OnFragmentInteractionListener {
        fun onExported(uri: Uri, startDate: LocalDate, endDate: LocalDate)
        fun onShared(uri: Uri, startDate: LocalDate, endDate: LocalDate)
    }



    /**
     * Start of the export range. On a fresh start it is the profile's earliest entry date,
     * otherwise it is restored from saved state. The date picker keeps it on or before mToDate.
     */
    protected var mFromDate: LocalDate? = null
    /**
     * End of the export range: today on a fresh start, otherwise the saved value. When a later
     * from-date is picked, it moves forward to match.
     */
    protected var mToDate: LocalDate? = null
    /**
     * Must be created before getFirstDate runs, because that query goes through it; onCreate
     * assigns it just before the first-date lookup.
     */
    protected var mDatabaseHelper: DatabaseHelper? = null
    var profile: List<ProfileModel>? = null

    private var prefs: Prefs? = null

    lateinit var fooditems: Array<String>
    lateinit var drinkitems: Array<String>
    lateinit var diversitems: Array<String>
    lateinit var insulinitems: Array<String>


        /**
         * Set only when the export button launches the runtime permission request, so that the
         * permission callback knows an export is waiting to continue.
         */
        private var permwrite: Boolean = false

    private lateinit var mContext: Context

    var createdDocument: Uri? = null

    /**
     * Document URI returned by the CSV create-document picker, or null when the picker gave no
     * data.
     */
    var writeCsvfile: Uri? = null

    /**
     * Document URI returned by the Excel create-document picker, or null when the picker gave no
     * data.
     */
    var writeExcelfile: Uri? = null
    /**
     * Handles the result of the multi-permission request launched from the export button, and
     * continues the export only if that request came from the button.
     */
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        var isallgranted = false

        // Each entry overwrites the flag, so the value tested below is the grant result of the
        // last map entry visited.
        for (entry in permissions.entries) {
            Log.e("DEBUG", "${entry.key} = ${entry.value}")
            isallgranted = entry.value
        }

        // The flag is cleared before exporting, so a later, unrelated permission result does not
        // start a second export.
        if (permwrite == true && isallgranted == true) {
            permwrite = false
            executeCosts()
        }
    }



    /**
     * Receives the CSV create-document result. For a non-null URI it grants this package read and
     * write access, starts CSVTask and spends one reward coin for non-purchased users. For a
     * result that is not OK it tries to delete the document.
     */
    val intentCSVfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        writeCsvfile = null

        val resultintent = it.data

        // The picker's result intent carries the new document's URI in its data; a cancelled
        // picker usually returns no intent, which leaves this null.
        writeCsvfile = resultintent?.data
        if (writeCsvfile != null) {
            try {
                val convertUri: Uri = writeCsvfile!!

                    try {
                        // A failed self-grant is only logged, so the export still goes ahead.
                        grantUriPermission( this.packageName, convertUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (e: Exception) {
                        Log.e("Document", " persistable storage error request code storage access" + e)
                    }

                    // Writing happens off the main thread; the coin below is charged as soon as
                    // the task is started, whatever the task later returns.
                    CSVTask(this, writeCsvfile!!).execute()

                // Purchased users are never charged. For others the count drops by one and never
                // goes below zero, e.g. 3 → 2, while 0 stays 0.
                if (!prefs!!.isPurchased) {
                    if (prefs!!.rewardCoins > 0) {
                        prefs!!.rewardCoins = prefs!!.rewardCoins - 1
                    } else {
                        prefs!!.rewardCoins = 0
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Covers a cancelled picker. When the URI is null, the !! throws NullPointerException, and
        // the last catch absorbs it together with missing or undeletable documents.
        if (it.resultCode != AppCompatActivity.RESULT_OK) {
            try {
                DocumentsContract.deleteDocument(this.contentResolver, writeCsvfile!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (e: NullPointerException) {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
        }
    }


    /**
     * Profile loaded in onCreate. getFirstDate uses its id, and the tasks put its name and licence
     * plate into the trailing record of each export.
     */
    var model: ProfileModel? = null
    /**
     * Read from the "profileid" extra; it stays 0 when the extra is absent, and the count and
     * profile lookups then use 0.
     */
    private var profileid = 0

    private var lables: Array<String>? = null

    private var binding: ActivityExportGeneralcostsBinding? = null
    private var coinsTools: CoinsTools? = null

/**
 * Order matters here: prefs and coinsTools must exist before the export button can be tapped, and
 * mDatabaseHelper must exist before getFirstDate is called on a fresh start.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityExportGeneralcostsBinding.inflate(layoutInflater)
    setContentView(binding!!.root)
    mContext = this
    lables = mContext!!.resources.getStringArray(R.array.periods)
    setSupportActionBar(findViewById(R.id.toolbar))

    /* enable back button */supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    prefs = Prefs(mContext)

    coinsTools = CoinsTools(mContext, this)

    if (intent.hasExtra("profileid")) {
        val extras = intent.extras
        profileid = extras!!.getInt("profileid")
    }

    // The count is captured once; the export button compares it against zero.
    count = EventHelper.getGeneralEntriesCount(mContext, profileid)

    model = EventHelper.getProfilebyUserID(mContext, profileid)

    mDatabaseHelper = DatabaseHelper(mContext)



    // Fresh start: the range runs from the earliest stored entry to today. When there are no
    // entries, or the query fails, getFirstDate returns today, so both ends are today.
    if (savedInstanceState == null) {
        mFromDate = getFirstDate(model!!.id)
        mToDate = LocalDate.now()
    } else {
        // These keys must match those written in onSaveInstanceState.
        mFromDate = savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE) as LocalDate?
        mToDate = savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE) as LocalDate?
    }

    ResourcesHelper.setLeftCompoundDrawable(binding!!.contentexportgeneralcosts.gridviev, R.id.tvFrom, R.drawable.calendar_today)
    ResourcesHelper.setLeftCompoundDrawable(binding!!.contentexportgeneralcosts.gridviev, R.id.tvTo, R.drawable.calendar)
    ResourcesHelper.setLeftCompoundDrawable(binding!!.contentexportgeneralcosts.gridviev, R.id.tvType, R.drawable.file)


    // Checks run in this order: coins (for non-purchased users), then the entry count, then
    // permission. A user without coins only sees the premium dialog, even when there is no data.
    binding!!.contentexportgeneralcosts.exportBtn.setOnClickListener(View.OnClickListener {
        if (!prefs!!.isPurchased) {
            if (prefs!!.rewardCoins <= 0) {
                coinsTools!!.shownoCoinsDialogGetPremium()
                return@OnClickListener
            }
        }

        // With no entries, a short info toast replaces the export; a failure to show that toast is
        // only printed.
        if (count <= 0) {
            try {
                Toasty.info(mContext, this.mContext.getResources().getString(R.string.no_data_found), Toasty.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }


            return@OnClickListener
        }
        Log.e("Carlogbook", " enventscount is $count")
        // Three routes: when Permissions.writePermissionoverR reports true, the export runs at
        // once. On API M up to but not including R, a runtime grant may be needed. Below M,
        // permissions were granted at install time.
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Carlogbook", " Permission is true because >= R")
            executeCosts()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                permwrite = true
                // permwrite lets the permission callback continue with executeCosts once the
                // permissions are granted.
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
            } else {
                executeCosts()
            }
        } else {
            executeCosts()
        }
    })

    if (savedInstanceState != null) {
        // The format spinner is restored from saved state; the default position 0 is the CSV
        // export.
        binding!!.contentexportgeneralcosts.spFormats.setSelection(savedInstanceState.getInt(KEY_SELECTED_FORMAT_INT, 0))
    }

    binding!!.contentexportgeneralcosts.tvFromDatePicker.setOnClickListener(this)
    binding!!.contentexportgeneralcosts.tvToDatePicker.setOnClickListener(this)
    // Both date fields show the current range values, formatted by DateTimeHelper.
    binding!!.contentexportgeneralcosts.tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(mFromDate!!))
    binding!!.contentexportgeneralcosts.tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(mToDate!!))



}
    /**
     * Maps the spinner position to an export route. Position 0 opens a CSV document picker and 1
     * opens an Excel picker; both continue in their result callbacks. Positions 2 and 3 hand the
     * range and profile to the email-attachment task with type "csv" or "excel". Any other
     * position does nothing.
     */
    fun executeCosts() {
        var CSVName: String
        when (binding!!.contentexportgeneralcosts.spFormats.selectedItemPosition) {
            0 -> {
                val resultintent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                resultintent.addCategory(Intent.CATEGORY_OPENABLE)
                // File-name prefix: the resource title with spaces turned into underscores and
                // then trimmed. A title of "My costs" with time 1234 gives the suggested name
                // "CSV-My_costs-1234-.csv".
                val default_target_csv_prefix  = this.resources.getString(R.string.general_costs).replace(" ","_").trim { it <= ' ' }
                CSVName = "CSV-"+default_target_csv_prefix+ "-" + System.currentTimeMillis()
                resultintent.type = "text/csv"
                resultintent.putExtra(Intent.EXTRA_TITLE, "$CSVName-.csv")

                // Control continues in the intentCSVfile callback once the user has chosen where
                // to save.
                intentCSVfile.launch(resultintent)

            } //CSV
            1 -> {
                val resultintent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                resultintent.addCategory(Intent.CATEGORY_OPENABLE)
                val default_target_csv_prefix  = this.resources.getString(R.string.general_costs).replace(" ","_").trim { it <= ' ' }
                CSVName = "Excel-"+default_target_csv_prefix+ "-" + System.currentTimeMillis()
                resultintent.type ="application/vnd.ms-excel"
                // With the same example values, the suggested name here is
                // "Excel-My_costs-1234.xls".
                resultintent.putExtra(Intent.EXTRA_TITLE, "$CSVName.xls")

                // Control continues in the intentExcelfile callback, which starts the two-step
                // CSV-then-Excel conversion.
                intentExcelfile.launch(resultintent)

            } //Excel
            2 -> {
                // Stored in the field and also passed to the task, which receives the type as an
                // argument.
                emailattachtype = "csv"
                ExportGeneralCostsCSVTaskAttachEmail(this, mFromDate, mToDate, emailattachtype, profileid).execute()
            }
            3 -> {
                emailattachtype = "excel"
                ExportGeneralCostsCSVTaskAttachEmail(this, mFromDate, mToDate, emailattachtype, profileid).execute()
            }
        }
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_export_fragment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the range and the spinner position under the same keys that onCreate reads back, so a
     * recreated screen keeps the user's choices.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate)
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate)
        outState.putInt(KEY_SELECTED_FORMAT_INT, binding!!.contentexportgeneralcosts.spFormats.selectedItemPosition)
    }

    /**
     * Opens a date picker seeded with the current value of the tapped field; taps on any other
     * view are ignored.
     */
    override fun onClick(v: View) {
        var pickedDate: LocalDate?
        when (v.id) {
            R.id.tvFromDatePicker -> pickedDate = mFromDate
            R.id.tvToDatePicker -> pickedDate = mToDate
            else -> return
        }
        val dialog = DatePickerDialog(
            mContext!!,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                val d = LocalDate(year, month + 1, dayOfMonth)
                Log.d(TAG, MessageFormat.format("date selected {0}", d))
                if (v.id == R.id.tvFromDatePicker) {
                    mFromDate = d
                    binding!!.contentexportgeneralcosts.tvFromDatePicker.setText(
                        DateTimeHelper.convertLocalDateToString(
                            d
                        )
                    )
                    // Keeps from ≤ to: when the new from-date is after the to-date, the to-date is
                    // pulled forward to the same day, and both labels show it.
                    if (mFromDate!!.isAfter(mToDate)) {
                        mToDate = mFromDate
                        binding!!.contentexportgeneralcosts.tvToDatePicker.setText(
                            DateTimeHelper.convertLocalDateToString(
                                d
                            )
                        )
                    }
                } else {
                    mToDate = d
                    binding!!.contentexportgeneralcosts.tvToDatePicker.setText(
                        DateTimeHelper.convertLocalDateToString(
                            d
                        )
                    )
                    // Mirror rule: a to-date before the from-date pulls the from-date back to the
                    // same day.
                    if (mToDate!!.isBefore(mFromDate)) {
                        mFromDate = mToDate
                        binding!!.contentexportgeneralcosts.tvFromDatePicker.setText(
                            DateTimeHelper.convertLocalDateToString(
                                d
                            )
                        )
                    }
                }
            },
            pickedDate!!.year,
            pickedDate!!.monthOfYear - 1,
            pickedDate!!.dayOfMonth
        )
        // DatePickerDialog is itself the click listener, so the standard set and cancel handling
        // still runs; only the button labels are replaced.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), dialog)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), dialog)
        dialog.show()
        // Button colours are set after show(), because AlertDialog creates its buttons only when
        // it is shown and getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.buttondaynight))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.buttondaynight))
    }

    /**
     * Returns the earliest stored date for the given profile id. The query selects only the Date
     * column of generalcosts for that userid, ordered by the stored text of Date, with limit 1.
     * The value is parsed with DB_DATE_FORMATTER. When there is no row, or any exception occurs,
     * the result is today.
     */
    private fun getFirstDate(id: Int): LocalDate {

        var cursor: Cursor? = null
        var sqLiteDatabase: SQLiteDatabase? = null
        return try {
            // This handle is kept so that the finally block can close the database; the query
            // itself runs on the second handle fetched just below.
            sqLiteDatabase = mDatabaseHelper!!.readableDatabase
            val database = mDatabaseHelper!!.readableDatabase
            cursor = database.query(
                "generalcosts", arrayOf("[Date]"),
                "userid == ?",
                arrayOf(java.lang.Long.toString(id.toLong())), null, null,
                "[Date]", "1"
            )
            if (cursor!!.moveToFirst()) {
                Log.e("Carlogbook", " the first date id is " + LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER))
                // Returning from inside the try still runs the finally block, so the cursor and
                // the database are closed on every path.
                return LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER)

            } else {
                Log.e("Carlogbook", " cursor is null ")
                LocalDate.now()
            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
            LocalDate.now()
        } catch (e: Exception) {
            Log.e(TAG, "Content cannot be prepared.", e)
            LocalDate.now()
        } finally {
            cursor?.close()
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen) sqLiteDatabase.close()
        }
    }


    /**
     * Legacy permission callback: it acts only on request code REQUEST_EXTERNAL_STORAGE with the
     * first result granted, and it repeats executeCosts' picker launch for positions 0 and 1. Any
     * other request code, or a denial, shows the no-permission toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        var CSVName: String
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                when(binding!!.contentexportgeneralcosts.spFormats.selectedItemPosition) {
                    0 -> {
                        val resultintent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        resultintent.addCategory(Intent.CATEGORY_OPENABLE)
                        val default_target_csv_prefix  = this.resources.getString(R.string.general_costs).replace(" ","_").trim { it <= ' ' }
                        CSVName = "CSV-"+default_target_csv_prefix+ "-" + System.currentTimeMillis()
                        resultintent.type = "text/csv"
                        resultintent.putExtra(Intent.EXTRA_TITLE, "$CSVName-.csv")

                        intentCSVfile.launch(resultintent)
                    } //CSV
                    1 -> {
                        val resultintent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        resultintent.addCategory(Intent.CATEGORY_OPENABLE)
                        val default_target_csv_prefix  = this.resources.getString(R.string.general_costs).replace(" ","_").trim { it <= ' ' }
                        CSVName = "Excel-"+default_target_csv_prefix+ "-" + System.currentTimeMillis()
                        resultintent.type ="application/vnd.ms-excel"
                        resultintent.putExtra(Intent.EXTRA_TITLE, "$CSVName.xls")
                        intentExcelfile.launch(resultintent)
                    } //Excel
                }
            } catch (e: Exception) {
                Log.e(TAG, "Save to external storage unsuccessful.", e)
            }
        } else {
            Toast.makeText(this, R.string.export_no_permission, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Each call creates its own dialog from the progress layout; it is shown when show is true.
     */
    private fun setDialog(show: Boolean) {
        val builder = AlertDialog.Builder(this)
        builder.setView(layoutInflater.inflate(R.layout.progress, null))
        val dialog = builder.create()
        if (show) dialog.show() else dialog.dismiss()
    }

    /**
     * Export type, "csv" or "excel", set by executeCosts for the email routes.
     */
    private var emailattachtype = ""
    /**
     * When true, a successful Excel conversion removes the temporary CSV, clears this flag and
     * sends the Excel attachment.
     */
    private var xlsattach = false

    /**
     * Receives the Excel create-document result. For a non-null URI it grants access, starts
     * CSVTasksaveAsExcel and spends a coin like the CSV path. For a result that is not OK it tries
     * to delete the document, swallowing the same three exceptions.
     */
    val intentExcelfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        writeExcelfile = null

        val resultintent = it.data

        writeExcelfile = resultintent?.data
        if (writeExcelfile != null) {

            try {
                grantUriPermission(this.packageName, writeExcelfile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

            } catch (e: Exception) {
                Log.e("Document", " persistable storage error request code storage access" + e)
            }

            try {

                // This task writes only a temporary CSV; its onPostExecute starts
                // CSVToExcelConverter, which writes the workbook to writeExcelfile.
                CSVTasksaveAsExcel(this, writeExcelfile!!).execute()

                if (!prefs!!.isPurchased) {
                    if (prefs!!.rewardCoins > 0) {
                        prefs!!.rewardCoins = prefs!!.rewardCoins - 1
                    } else {
                        prefs!!.rewardCoins = 0
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }



        }


        if (it.resultCode != AppCompatActivity.RESULT_OK) {
            try {
                DocumentsContract.deleteDocument(this.contentResolver, writeExcelfile!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (e: NullPointerException) {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
        }
    }




    /**
     * Shares the Excel export file from the app's external files directory through an ACTION_SEND
     * chooser. Nothing happens when that file does not exist.
     */
    fun sendXlsAttachment() {

        val exportFile = File(getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY), resources.getString(R.string.export_target_excel_file))

        if (exportFile.exists()) {
            val email = Intent(Intent.ACTION_SEND)
            email.type = "application/vnd.ms-excel"
            email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The read grant lets the receiving app open the content URI placed in EXTRA_STREAM.
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            email.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.email_subject)
            )
            // The body names the profile when one was loaded; otherwise it falls back to a generic
            // message.
            if (model != null) {
                email.putExtra(
                    Intent.EXTRA_TEXT,
                    resources.getString(R.string.email_title) + model!!.name + resources.getString(R.string.general_costs)
                )
            } else {
                email.putExtra(
                    Intent.EXTRA_TEXT,
                    resources.getString(R.string.email_title) + resources.getString(R.string.email_message)
                )
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val apkURI = FileProvider.getUriForFile(

                    this,

                    "com.talvitor.carlogbook.fileprovider", exportFile
                )

                email.putExtra(Intent.EXTRA_STREAM, apkURI)
            } else {

                email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(exportFile))
            }

            try {
                startActivity(
                    Intent.createChooser(
                        email,
                        resources.getString(R.string.send_mail)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toasty.info(
                    this,
                    resources.getString(R.string.no_email_client),
                    Toasty.LENGTH_SHORT
                ).show()
            }
        }

    }





    override fun onPause() {
        super.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    /**
     * Writes the export directly to the picked document: a UTF-8 byte-order mark, a header row,
     * one row per entry in the range, and a trailing profile record.
     */
    inner class CSVTask(private val mContext: Context, private val createuri: Uri) :

        AsyncTask<String, Void, Boolean>() {

        override fun doInBackground(vararg p0: String?): Boolean {

            var occurencekm: String

            try {


                val fos: OutputStream?
                fos = contentResolver.openOutputStream(createuri,("w"))

                // These three bytes are the UTF-8 byte-order mark, which lets spreadsheet programs
                // detect the encoding.
                fos!!.write(0xEF)
                fos!!.write(0xBB)
                fos!!.write(0xBF)
                    // Fields are separated by ';' and written without quoting, so any ';' inside a
                    // title or description is turned into '-' to keep the column count, e.g. "Oil;
                    // filter" becomes "Oil- filter".
                    val csvWriter = CSVWriter(
                        OutputStreamWriter(fos,  StandardCharsets.UTF_8),
                        ';',
                        CSVWriter.NO_QUOTE_CHARACTER,
                        CSVWriter.DEFAULT_ESCAPE_CHARACTER,
                        CSVWriter.DEFAULT_LINE_END
                    )

                    // Only the header label follows the miles setting; the values in that column
                    // are always entry.kilometer as stored.
                    if (prefs!!.showMiles == true) {
                        occurencekm = resources.getString(R.string.service_miles)
                    } else {
                        occurencekm = resources.getString(R.string.service_kilometer)
                    }

                    csvWriter.writeNext(
                        arrayOf(
                            mContext.resources.getString(R.string.csv_weekday).replace(",", ""), mContext.resources.getString(R.string.csv_date).replace(",", ""), mContext.resources.getString(R.string.csv_time).replace(",", ""), resources.getString(R.string.service_title).replace(",",""),
                            resources.getString(R.string.gas_price) + " " + prefs!!.currencySign!!.replace(",",""), occurencekm.replace(",",""), resources.getString(R.string.gas_description).replace(",","")
                        )
                    )
                    // Entries in the range for profileid. A null result becomes an empty list, so
                    // the file then holds only the header and the trailing record.
                    var event =
                        EventHelper.getGeneralEntriesByDateRange(this@ExportGeneralCostsActivity, mFromDate!!, mToDate!!, profileid) ?: ArrayList()
                    for (entry in event) {
                        var formattedDate: String = ""
                        var weekday: String? = null
                        val formattedmyDate = entry.date


                        var myDatedate = Date()
                        var myFormatter: SimpleDateFormat? = null

                        // The stored date is formatted with the user's chosen pattern and parsed
                        // back into a Date, only to get its weekday name. If the pattern is
                        // neither of the two, the NullPointerException from myFormatter!! is
                        // caught here, leaving formattedDate empty and myDatedate at its creation
                        // time.
                        try {
                            if (prefs!!.formattedDate == "dd.MM.yyyy") {
                                formattedDate = formattedmyDate.toString("dd.MM.yyyy")
                                myFormatter = SimpleDateFormat("dd.MM.yyyy")
                            }
                            if (prefs!!.formattedDate == "MM.dd.yyyy") {
                                formattedDate = formattedmyDate.toString("MM.dd.yyyy")
                                myFormatter = SimpleDateFormat("MM.dd.yyyy")
                            }
                            myDatedate = myFormatter!!.parse(formattedDate)!!

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // "EEEE" gives the full weekday name in the default locale.
                        val simpleDateFormatweek = SimpleDateFormat("EEEE")
                        weekday = simpleDateFormatweek.format(myDatedate)

                        val formattedTime = DateTimeHelper.convertLocalTimeToString(
                            this@ExportGeneralCostsActivity,
                            entry.time
                        )

                        Log.e("Carlogbook","Desc is " + entry.desc)

                        // The price is rounded to two places and then formatted in the default
                        // locale, so 12.346 becomes 12.35 and is written as "12,35" in a
                        // comma-decimal locale; the ';' separator avoids a clash with that comma.
                        csvWriter.writeNext(
                            arrayOf(
                                weekday!!.replace(",",""), formattedDate,
                                formattedTime, entry.title.toString().replace(';','-'),
                                String.format(Locale.getDefault(),"%.2f", round(entry.price,2)), entry.kilometer.toString(), entry.desc.toString().replace(';','-')
                            )
                        )
                    }


                    // The last record is a single field holding the profile name and licence plate,
                    // separated by embedded newlines. Without quoting, it spans several physical
                    // lines in the file.
                    csvWriter.writeNext(arrayOf((resources.getString(R.string.profile_profile_name) + " " + model!!.name + "\n" + resources.getString(R.string.profile_license_plate) + " " + model!!.licenseplate + "\n" + "\n")))


                // Closing the writer flushes the buffered text and closes the content stream as
                // well.
                csvWriter.close()

                event.clear()



                return true
            } catch (sqlEx: IOException) {
                Log.e("MainActivity", sqlEx.message, sqlEx)
                return false
            } catch (e: NullPointerException) {
                e.printStackTrace()
                return false
            }
        }

        override fun onPreExecute() {
        }

        /**
         * Runs on the main thread, so it can show the result toast.
         */
        override fun onPostExecute(success: Boolean) {
            if (success == true) {
                Toast.makeText(this@ExportGeneralCostsActivity, resources.getString(R.string.export_success), Toast.LENGTH_SHORT).show()

            } else {
                Toast.makeText(this@ExportGeneralCostsActivity, resources.getString(R.string.export_failed), Toast.LENGTH_SHORT).show()
            }
        }

    }






    /**
     * Formats thedate with the preferred pattern, then uses a weekday-prefixed formatter chosen by
     * the same preference both to parse that text and to format the resulting Date. A parse
     * failure is printed and leaves myDatedate at its creation time.
     */
    fun convertmyDate(thedate: LocalDate): String {
        var weekday: String? = null
        var formattedDate = ""
        var myDatedate = Date()
        var myFormatter: SimpleDateFormat? = null

        try {
            if (prefs!!.formattedDate == "dd.MM.yyyy") {
                formattedDate = thedate.toString("dd.MM.yyyy")
                formattedDate = thedate.toString("dd.MM.yyyy")
                myFormatter = SimpleDateFormat("EE, dd.MMM yyyy")
            }
            if (prefs!!.formattedDate == "MM.dd.yyyy") {
                formattedDate = thedate.toString("MM.dd.yyyy")
                formattedDate = thedate.toString("MM.dd.yyyy")
                myFormatter = SimpleDateFormat("EE,MM.dd.yyyy")
            }
            myDatedate = myFormatter!!.parse(formattedDate)!!

        } catch (e: Exception) {
            e.printStackTrace()
        }

        weekday = myFormatter!!.format(myDatedate)

        return weekday

    }

    /**
     * Writes the same CSV layout as CSVTask, but to a fixed-name temporary file in the app's
     * external files directory, with the header labels left as they are and the price not
     * pre-rounded. On success it chains CSVToExcelConverter, which reads this same file.
     */
    inner class CSVTasksaveAsExcel(private val mContext: Context, private val createuri: Uri) :

        AsyncTask<String, Void, Boolean>() {


        override fun doInBackground(vararg args: String?): Boolean {
            val exportDir = mContext.getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY)

            // Removes any temporary CSV left by an earlier export before writing a new one.
            val oldFile = File(exportDir, resources.getString(R.string.export_csv_filename))
            if (oldFile.exists()) {
                oldFile.delete()
            }

            val file = File(exportDir, resources.getString(R.string.export_csv_filename))

            try {
                val fos: OutputStream?
                fos = FileOutputStream(file)
                fos!!.write(0xEF)
                fos!!.write(0xBB)
                fos!!.write(0xBF)
                val csvWriter = CSVWriter(
                    OutputStreamWriter(fos,  StandardCharsets.UTF_8),
                    ';',
                    CSVWriter.NO_QUOTE_CHARACTER,
                    CSVWriter.DEFAULT_ESCAPE_CHARACTER,
                    CSVWriter.DEFAULT_LINE_END
                )

                val occurencekm: String

                if (prefs!!.showMiles == true) {
                    occurencekm = resources.getString(R.string.service_miles)
                } else {
                    occurencekm = resources.getString(R.string.service_kilometer)
                }
                csvWriter.writeNext(
                    arrayOf(
                        mContext.resources.getString(R.string.csv_weekday), mContext.resources.getString(R.string.csv_date), mContext.resources.getString(R.string.csv_time), resources.getString(R.string.service_title),
                        resources.getString(R.string.gas_price) + " " + prefs!!.currencySign, occurencekm, resources.getString(R.string.gas_description)
                    )
                )
                var event =
                    EventHelper.getGeneralEntriesByDateRange(this@ExportGeneralCostsActivity, mFromDate!!, mToDate!!, profileid) ?: ArrayList()
                for (entry in event) {
                    var formattedDate: String = ""
                    var weekday: String? = null
                    val formattedmyDate = entry.date


                    var myDatedate = Date()
                    var myFormatter: SimpleDateFormat? = null

                    try {
                        if (prefs!!.formattedDate == "dd.MM.yyyy") {
                            formattedDate = formattedmyDate.toString("dd.MM.yyyy")
                            myFormatter = SimpleDateFormat("dd.MM.yyyy")
                        }
                        if (prefs!!.formattedDate == "MM.dd.yyyy") {
                            formattedDate = formattedmyDate.toString("MM.dd.yyyy")
                            myFormatter = SimpleDateFormat("MM.dd.yyyy")
                        }
                        myDatedate = myFormatter!!.parse(formattedDate)!!

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val simpleDateFormatweek = SimpleDateFormat("EEEE")
                    weekday = simpleDateFormatweek.format(myDatedate)

                    val formattedTime = DateTimeHelper.convertLocalTimeToString(
                        this@ExportGeneralCostsActivity,
                        entry.time
                    )


                    csvWriter.writeNext(
                        arrayOf(
                            weekday!!, formattedDate,
                            formattedTime, entry.title.toString().replace(';','-'),
                            String.format(Locale.getDefault(),"%.2f",entry.price), entry.kilometer.toString(), entry.desc.toString().replace(';','-')
                        )
                    )
                }


                csvWriter.writeNext(arrayOf((resources.getString(R.string.profile_profile_name) + " " + model!!.name + "\n" + resources.getString(R.string.profile_license_plate) + " " + model!!.licenseplate + "\n" + "\n")))


                csvWriter.close()

                event.clear()

                return true
            } catch (sqlEx: IOException) {
                Log.e("MainActivity", sqlEx.message, sqlEx)
                return false
            }
        }

        override fun onPreExecute() {
        }

        override fun onPostExecute(success: Boolean) {
            if (success == true) {
                Toast.makeText(
                    this@ExportGeneralCostsActivity,
                    resources.getString(R.string.export_success),
                    Toast.LENGTH_SHORT
                ).show()


                // Conversion starts only after the CSV was written successfully, and it targets
                // the URI the user picked.
                CSVToExcelConverter(createuri).execute()
            } else {
                Toast.makeText(
                    this@ExportGeneralCostsActivity,
                    resources.getString(R.string.export_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }



    /**
     * Reads the temporary CSV back line by line, splits each line on ';', and builds a
     * single-sheet HSSF workbook with one row per line and one cell per field. It then writes the
     * workbook to createUri and reports the result in onPostExecute.
     */
    inner class CSVToExcelConverter(private val createUri: Uri) : AsyncTask<String?, String?, Boolean>() {
        var dialogconvert: ProgressDialog? = null
        override fun onPreExecute() {
        }

        override fun doInBackground(vararg p0: String?): Boolean {
            val CSVfile = File(
                this@ExportGeneralCostsActivity.getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY),
                resources.getString(R.string.export_csv_filename)
            )
            CSVfile.exists()
            Log.e("CSVFILE", " exists" + CSVfile.absolutePath)
            val sheetName = this@ExportGeneralCostsActivity.resources.getString(R.string.general_costs)
            //for each line in the CSV file
            val csvFile = File(
                this@ExportGeneralCostsActivity.getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY),
                resources.getString(R.string.export_csv_filename)
            )
            var fis: FileInputStream? = null
            var data: DataInputStream? = null
            var  strLine: String? = null
            var  CSVarray: ArrayList<ArrayList<String?>?>? = null
            try {

                fis = FileInputStream(csvFile)
                // DataInputStream.readLine turns each byte into one char, so UTF-8 text arrives as
                // ISO-8859-1 characters; convertUTF8ToString below turns it back, e.g. the bytes
                // of "é" read as "Ã©" become "é" again.
                data = DataInputStream(fis)
                CSVarray = ArrayList()
                while (data.readLine().also { strLine = it } != null) {
                    val rowdata = ArrayList<String?>()

                    // Every ';' ends a field, so an entry row with seven fields gives seven cells.
                    // The blank lines after the trailing record each give one empty field.
                    val strarray = strLine!!.split(";".toRegex()).toTypedArray()

                    for (element in strarray) {
                        rowdata.add(element)
                    }
                    CSVarray.add(rowdata)
                    println()
                }
            } catch (e: Exception) {
                println("shit")
            }
            var row: HSSFRow? = null
            var rownum = 0
            var array: ArrayList<ArrayList<String?>?>? = null
            var strSubArray: ArrayList<String?>? = null

            array = CSVarray!!
            Log.e("Carlogbook", " Array size is " + array.size)
            try {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet(sheetName)
                val ROWS = array.size
                // Row r of the sheet is line r of the CSV, so the header row becomes row 0 and
                // each entry row follows in file order.
                for (r in 0 until ROWS) {

                    strSubArray = array[r]
                    rownum = r + 0
                    row = sheet.createRow(rownum)
                    val COLUMNS = strSubArray!!.size
                    for (c in 0 until COLUMNS) {
                        val cell = row.createCell(c)
                        var text = strSubArray.get(c)
                        // A field that starts with '=' has every '=' and '"' removed and is stored
                        // as text.
                        if (text!!.startsWith("=")) {
                            text = Regex("=").replace(text, "")
                            text = Regex("\"").replace(text, "")
                            cell.cellType = CellType.STRING
                            cell.setCellValue(text)
                        } else if (text.startsWith("\"")) {
                            text = Regex("\"").replace(text, "")
                            cell.cellType = CellType.STRING
                            cell.setCellValue(convertUTF8ToString(text))
                        } else if (text.trim { it <= ' ' }.matches("^[0-9]*$".toRegex()) && text.length>0) {
                            Log.e("Excelexport"," using numeric data")
                            cell.cellType = CellType.NUMERIC
                            cell.setCellValue(text.trim { it <= ' ' }.toDouble())
                        } else {
                            cell.cellType = CellType.STRING
                            cell.setCellValue(convertUTF8ToString(text))
                        }
                    }
                    println()
                }
                // Any failure from here back to the workbook creation ends in the catch below, so
                // the task reports false.
                val stream = contentResolver.openOutputStream(createUri!!, "w")
                workbook.write(stream)
                stream!!.close()
                workbook.close()
                println("Excel file generated")
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true


        }

        /**
         * On success it toasts. When xlsattach is set, it deletes a temporary CSV, clears the flag
         * before sending so a later conversion does not send again, and shares the Excel file.
         */
        override fun onPostExecute(result: Boolean) {
            if (result) {


                Toasty.success(
                    this@ExportGeneralCostsActivity,
                    resources.getString(R.string.export_success),
                    Toasty.LENGTH_LONG
                ).show()

                if (xlsattach) {
                    val exportDir = getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY)
                    val csvfile: File
                    csvfile = File(
                        exportDir.toString() + resources.getString(R.string.export_csv_filename)
                    )
                    if (csvfile.exists()) {
                        csvfile.delete()
                    }
                    xlsattach = false
                    sendXlsAttachment()
                }


            } else {
                Toasty.error(
                    this@ExportGeneralCostsActivity,
                    resources.getString(R.string.export_failed),
                    Toasty.LENGTH_SHORT
                ).show()
            }
        }
    }




    companion object {
        const val TAG = "ExportActivity"
        /**
         * Request code that onRequestPermissionsResult checks before reopening a document picker.
         */
        private const val REQUEST_EXTERNAL_STORAGE = 30
        /**
         * Bundle keys shared by onSaveInstanceState and onCreate; changing any of them loses the
         * saved range or format.
         */
        private const val KEY_FROM_DATE_SERIALIZABLE = "FROM DATE"
        private const val KEY_TO_DATE_SERIALIZABLE = "TO DATE"
        private const val KEY_SELECTED_FORMAT_INT = "FORMAT"

        /**
         * The same authority string is passed to FileProvider in sendXlsAttachment.
         */
        private const val AUTHORITY = "com.talvitor.carlogbook" + ".fileprovider"

        /**
         * Encodes the text as UTF-8 and reads those bytes back as ISO-8859-1, the inverse of
         * convertUTF8ToString; e.g. "é" becomes "Ã©".
         */
        fun convertStringToUTF8(s: String): String? {
            try {
                val bytes = s.toByteArray(charset("UTF-8"))
                return String(bytes, charset("ISO-8859-1"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
        }

        /**
         * Re-encodes each char as one ISO-8859-1 byte and decodes the bytes as UTF-8, undoing a
         * byte-per-char read such as DataInputStream.readLine.
         */
        fun convertUTF8ToString(s: String): String? {
            try {
                val iso = s.toByteArray(charset("ISO-8859-1"))
                return String(iso, charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
        }


        /**
         * Scales by 10^places, rounds half up with Math.round, then scales back; with places 2,
         * 12.346 → 1234.6 → 1235 → 12.35. A negative places value fails the require check with
         * IllegalArgumentException.
         */
        fun round(value: Double, places: Int): Double {
            require(places >= 0)
            val factor = 10.0.pow(places.toDouble()).toLong()
            val newvalue = value * factor
            val tmp = Math.round(newvalue)
            return tmp.toDouble() / factor
        }

    }



}

/*
 * Lets the user pick a date range and a file format, then exports the current profile's
 * service-cost entries. The export button checks coins or purchase status, the entry count and
 * storage permission before calling executeCosts. Formats 0 and 1 open a create-document picker,
 * and its result callback starts a background task that writes to the chosen URI. The Excel path
 * writes a semicolon CSV into the app's external files directory, and CSVToExcelConverter then
 * reads that file back into an HSSF workbook. The background tasks are inner classes that read the
 * activity's shared mFromDate, mToDate, profileid, model and prefs. Formats 2 and 3 pass the same
 * range and profile to ExportServiceCostsCSVTaskAttachEmail.
 */
package com.talvitor.carlogbook.servicecosts

import android.app.Activity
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
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.constants.Constants
import com.talvitor.carlogbook.databinding.ActivityExportServicecostsBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.ResourcesHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.models.ServiceModel
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.servicecosts.tasks.ExportServiceCostsCSVTaskAttachEmail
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
import java.io.InputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType
import org.joda.time.LocalDate

/**
 * Export screen for one profile. It also serves as the click listener for both date fields, so
 * onClick must tell them apart by view id.
 */
class ExportServiceCostsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set to "csv" or "excel" just before it is passed to the email task, for spinner positions 2
     * and 3.
     */
    private var emailattachtype: String = ""
    private var lables: Array<String>? = null
    /**
     * Read from the "profileid" intent extra and left at 0 when the extra is missing. It drives
     * the entry count, the profile lookup and both export queries.
     */
    private var profileid = 0
    /**
     * Bounds of the export range. They are restored from the saved state, and the picker listener
     * keeps the from date no later than the to date.
     */
    protected var mFromDate: LocalDate? = null
    protected var mToDate: LocalDate? = null
    protected var mDatabaseHelper: DatabaseHelper? = null
    var model: ProfileModel? = null
    /**
     * Entry count for the profile, computed once in onCreate from the profile id alone. The export
     * button refuses to start while it is zero or below.
     */
    var count = 0
    protected var mListener: OnFragmentInteractionListener? = null
    /**
     * URI returned by the CSV document picker. It is reset on every picker result and is null when
     * the user cancels.
     */
    var writeCsvfile: Uri? = null
    /**
     * URI returned by the Excel document picker. CSVTasksaveAsExcel hands it on to
     * CSVToExcelConverter as the workbook target.
     */
    var writeExcelfile: Uri? = null
    private var prefs: Prefs? = null
    private var coinsTools: CoinsTools? = null
    /**
     * Checked after a successful workbook conversion. When true, the converter removes the
     * intermediate CSV, clears this flag and calls sendXlsAttachment.
     */
    private var xlsattach = false
    var profile: List<ProfileModel>? = null
    /**
     * Marks that a permission request came from the export button. The permission callback resumes
     * the export only when this is set.
     */
    private var permwrite = false
    var createdDocument: Uri? = null
    lateinit var fooditems: kotlin.Array<kotlin.String>
    lateinit var diversitems: kotlin.Array<kotlin.String>
    lateinit var insulinitems: kotlin.Array<kotlin.String>
    lateinit var drinkitems: kotlin.Array<kotlin.String>

    private lateinit var binding: ActivityExportServicecostsBinding
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportServicecostsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        lables = resources.getStringArray(R.array.periods)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        prefs = Prefs(mContext)
        coinsTools = CoinsTools(mContext, this)
        if (intent.hasExtra("profileid")) {
            val extras = intent.extras
            profileid = extras!!.getInt("profileid")
        }

        // The count takes no dates, so it does not change when the user narrows the range later.
        count = EventHelper.getServiceEntriesCount(mContext, profileid)
        model = EventHelper.getProfilebyUserID(mContext, profileid)
        // Must be created before getFirstDate runs below, because that method dereferences
        // mDatabaseHelper.
        mDatabaseHelper = DatabaseHelper(mContext)
        // After recreation, the saved dates win and the database is not queried again. On a fresh
        // start, the range runs from the profile's first stored date to today.
        if (savedInstanceState != null) {
            mFromDate = savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE) as LocalDate?
            mToDate = savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE) as LocalDate?
        } else {
            // getFirstDate queries by the model's id, while the export tasks filter by profileid.
            mFromDate = getFirstDate(model!!.id)
            mToDate = LocalDate.now()
        }
        ResourcesHelper.setLeftCompoundDrawable(
            binding.contentexportservicecosts.gridviev, R.id.tvFrom,
            R.drawable.calendar_today
        )
        ResourcesHelper.setLeftCompoundDrawable(
            binding.contentexportservicecosts.gridviev, R.id.tvTo,
            R.drawable.calendar
        )

        ResourcesHelper.setLeftCompoundDrawable(
            binding.contentexportservicecosts.gridviev, R.id.tvType,
            R.drawable.file
        )

        binding.contentexportservicecosts.tvFromDatePicker.setOnClickListener(this)
        binding.contentexportservicecosts.tvToDatePicker.setOnClickListener(this)
        binding.contentexportservicecosts.tvFromDatePicker.text =
            DateTimeHelper.convertLocalDateToString(mFromDate!!)

        binding.contentexportservicecosts.tvToDatePicker.text =
            DateTimeHelper.convertLocalDateToString(mToDate!!)
        // The spinner position is restored only when there is saved state; otherwise the spinner's
        // default position stays.
        if (savedInstanceState != null) {
            binding.contentexportservicecosts.spFormats.setSelection(savedInstanceState.getInt(KEY_SELECTED_FORMAT_INT, 0))
        }
        // Gatekeeping order: coins are checked first, for users who have not purchased, then the
        // entry count, then permission. Whenever permission is already settled, the flow ends in
        // executeCosts.
        binding.contentexportservicecosts.exportBtn.setOnClickListener { v ->
            if (!prefs!!.isPurchased) {
                // A non-purchased user with zero or negative coins gets the premium dialog, and
                // nothing is exported.
                if (prefs!!.rewardCoins <= 0) {
                    coinsTools!!.shownoCoinsDialogGetPremium()
                    return@setOnClickListener
                }
            }
            if (count <= 0) {
                try {
                    Toasty.info(
                        mContext, mContext.resources.getString(R.string.no_data_found),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnClickListener
            }
            Log.e("Carlogbook", " enventscount is $count")
            // Each permission branch still reaches executeCosts, either directly or through the
            // permission callback.
            if (Permissions.writePermissionoverR(mContext)) {
                Log.e("Carlogbook", " Permission is true because >= R")
                executeCosts()
            } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30) {
                if (!Permissions.hasPermissions(
                        mContext,
                        *Permissions.PERMISSIONS
                    )
                ) {
                    // Set before launching the request so the callback knows to continue with
                    // executeCosts afterwards.
                    permwrite = true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                } else {
                    executeCosts()
                }
            } else {
                executeCosts()
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        var send = false
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            Log.e("DEBUG", "$key = $value")
            // send is overwritten on each entry the loop visits.
            if (value) {
                send = true
            } else {
                // Permission denied
                send = false
            }
        }

        // permwrite is cleared before exporting, so a later permission result does not start a
        // second export.
        if (permwrite && send) {
            permwrite = false
            executeCosts()
        }
    }

    /**
     * Dispatches on the spinner position: 0 creates a CSV document, 1 creates an XLS document, 2
     * emails CSV and 3 emails Excel. Any other position does nothing.
     */
    fun executeCosts() {
        val selectedFormat = binding.contentexportservicecosts.spFormats.selectedItemPosition
        if (selectedFormat == 0) {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            var strippedfoodentries = resources.getString(R.string.service_costs)
            // Spaces become underscores. For a label "Service costs", the suggested title is
            // "CSV-Service_costs-<millis>-.csv", where <millis> is the current epoch time in
            // milliseconds.
            strippedfoodentries = strippedfoodentries.replace(" ", "_").trim()

            var targetfilename = "CSV"
            targetfilename = "$targetfilename-$strippedfoodentries"
            targetfilename = targetfilename + "-" + System.currentTimeMillis()
            intent.type = "text/csv"
            intent.putExtra(Intent.EXTRA_TITLE, "$targetfilename-.csv")
            // The picker result, and with it the actual file writing, arrives in the intentCSVfile
            // callback.
            intentCSVfile.launch(intent)
        } else if (selectedFormat == 1) {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            var strippedfoodentries = resources.getString(R.string.service_costs)
            strippedfoodentries = strippedfoodentries.replace(" ", "_").trim()

            var targetfilename = "Excel"
            targetfilename = "$targetfilename-$strippedfoodentries"
            targetfilename = targetfilename + "-" + System.currentTimeMillis()
            intent.type = "application/vnd.ms-excel"
            // For the same label, the Excel title reads "Excel-Service_costs-<millis>.xls".
            intent.putExtra(Intent.EXTRA_TITLE, "$targetfilename.xls")
            // Handled by the intentExcelfile callback, which starts the two-stage
            // CSV-then-workbook export.
            intentExcelfile.launch(intent)
        } else if (selectedFormat == 2) {
            emailattachtype = "csv"
            // The email task receives the current range and profile. It is started off the UI
            // thread through AsyncTask.execute.
            val exportCsvTask = ExportServiceCostsCSVTaskAttachEmail(
                this, mFromDate, mToDate, emailattachtype, profileid
            )
            exportCsvTask.execute()
        } else if (selectedFormat == 3) {
            emailattachtype = "excel"
            val exportCsvTask = ExportServiceCostsCSVTaskAttachEmail(
                this, mFromDate, mToDate, emailattachtype, profileid
            )
            exportCsvTask.execute()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_export_fragment, menu)

        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection

        return when (item.itemId) {
            // The toolbar up arrow simply closes the screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        // Joda LocalDate is Serializable, which lets the range travel in the Bundle and be cast
        // back in onCreate.
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate)

        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate)
        val spFormats = binding.contentexportservicecosts.spFormats

        val formatPosition = spFormats.selectedItemPosition

        // Saved so that onCreate can reselect the same export format after rotation.
        outState.putInt(KEY_SELECTED_FORMAT_INT, formatPosition)

    }

    override fun onClick(v: View)
    {

        // Chooses the date the dialog starts on. Clicks from any other view return early without
        // showing a dialog.
        val date =

            if (v.id == R.id.tvFromDatePicker)

                mFromDate

            else if (v.id == R.id.tvToDatePicker)

                mToDate

            else

                return

        // DatePicker reports months from 0, while Joda counts from 1. Picking March arrives as
        // month 2 and is stored as month 3.
        val listener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year1: Int, month: Int, dayOfMonth: Int ->

            val date1 = LocalDate(year1, month + 1, dayOfMonth)

            Log.d(TAG, MessageFormat.format("date selected {0}", date1))

            if (v.id == R.id.tvFromDatePicker)
            {
                mFromDate = date1
                binding.contentexportservicecosts.tvFromDatePicker.text = DateTimeHelper.convertLocalDateToString(date1)
                // Keeps the range ordered. If the new from date is after the to date, the to date
                // is moved up to match it, giving a one-day range.
                if (date1.isAfter(mToDate))
                {
                    mToDate = mFromDate!!
                    binding.contentexportservicecosts.tvToDatePicker.text =
                        DateTimeHelper.convertLocalDateToString(date1)
                }
            }
            else
            {
                mToDate = date1
                binding.contentexportservicecosts.tvToDatePicker.text = DateTimeHelper.convertLocalDateToString(date1)
                // The mirror rule: a to date earlier than the from date pulls the from date back
                // to it.
                if (date1.isBefore(mFromDate))
                {
                    mFromDate = mToDate!!
                    binding.contentexportservicecosts.tvFromDatePicker.text =
                        DateTimeHelper.convertLocalDateToString(date1)
                }

            }

        }
        // The month is shifted back to 0-based for the picker. Using the example above, month 3 is
        // shown as index 2.
        val dialog = DatePickerDialog(

            mContext, listener, date!!.year, date.monthOfYear - 1, date.dayOfMonth

        )
        val textok = getString(android.R.string.ok)
        // The dialog is passed as its own button listener, so it keeps its built-in handling. On
        // the positive button that handling reports the date to the listener above; only the
        // labels change.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,textok,dialog)
        val textcancel = getString(android.R.string.cancel)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,textcancel,dialog)
        dialog.show()
        // The buttons only exist after show(), so their text colours must be set after that call.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.buttondaynight))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.buttondaynight))


    }

    /**
     * Returns the Date of the first row of the servicecosts table for the given user id, ordered
     * by the stored Date text with a limit of 1. No rows or any exception gives today.
     */
    private fun getFirstDate(id: Int) : LocalDate
    {
        var firstDate: LocalDate? = null
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        try {

            db = mDatabaseHelper!!.readableDatabase
            // Single-column query with selection "userid == ?". The id is passed as text, so 7
            // becomes "7".
            cursor = db.query(
                "servicecosts",
                arrayOf("[Date]"),
                "userid == ?",
                arrayOf(id.toLong().toString()), null, null, "[Date]", "1"
            )
            if (cursor!!.moveToFirst()) {
                Log.e("Carlogbook", " the first date id is " + LocalDate.parse(
                       cursor.getString(0),
                        DatabaseHelper.DB_DATE_FORMATTER))
                // Parsed with the database formatter; a parse failure is caught by the generic
                // catch below.
                firstDate = LocalDate.parse(
                   cursor.getString(0),
                    DatabaseHelper.DB_DATE_FORMATTER)
            }
            else
            {
                Log.e("Carlogbook", " cursor is null ")
            }

        }catch (sqle: SQLiteException)
        {

            Log.e(

                TAG, "Content cannot be prepared probably a DB issue.", sqle

            )

        }
        catch (e: Exception)
        {

            Log.e(

                TAG, "Content cannot be prepared.", e

            )

        }
        finally
        {
            // Both the cursor and the database are closed in finally, whether the query succeeded
            // or not.
            if (cursor != null) {

                cursor!!.close()

            }

            if (db != null && db!!.isOpen) {

                db!!.close()

            }

        }
        // Today is used when no row was found or an exception occurred, so callers always get a
        // non-null date.
        if (firstDate == null)
        {
            firstDate = LocalDate.now()
        }
        return firstDate!!
    }

    /**
     * Legacy permission callback keyed by REQUEST_EXTERNAL_STORAGE. On a grant it repeats
     * positions 0 and 1 of executeCosts, the two document pickers; the email formats are not
     * handled here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code, or a denial, falls through to the no-permission toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                val selectedFormat = binding.contentexportservicecosts.spFormats.selectedItemPosition
                if (selectedFormat == 0) {
                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    var strippedfoodentries = resources.getString(R.string.service_costs)
                    strippedfoodentries = strippedfoodentries.replace(" ", "_").trim()

                    var targetfilename = "CSV"
                    targetfilename = "$targetfilename-$strippedfoodentries"
                    targetfilename = targetfilename + "-" + System.currentTimeMillis()
                    intent.type = "text/csv"
                    intent.putExtra(Intent.EXTRA_TITLE, "$targetfilename-.csv")
                    intentCSVfile.launch(intent)
                } else if (selectedFormat == 1) {
                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    var strippedfoodentries = resources.getString(R.string.service_costs)
                    strippedfoodentries = strippedfoodentries.replace(" ", "_").trim()

                    var targetfilename = "Excel"
                    targetfilename = "$targetfilename-$strippedfoodentries"
                    targetfilename = targetfilename + "-" + System.currentTimeMillis()
                    intent.type = "application/vnd.ms-excel"
                    intent.putExtra(Intent.EXTRA_TITLE, "$targetfilename.xls")
                    intentExcelfile.launch(intent)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Save to external storage unsuccessful.", e)
            }
        } else {
            Toast.makeText(this, R.string.export_no_permission, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Receives the CSV document URI, grants this package read and write access to it, then starts
     * CSVTask.
     */
    val intentCSVfile = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        writeCsvfile = null
        writeCsvfile = result.data?.data
        if (writeCsvfile != null)
        {
            try {
                // A failure to grant is only logged; the export still proceeds.
                grantUriPermission(
                    packageName,
                    writeCsvfile,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            } catch (e1: Exception) {
                Log.e(
                    "Document",
                    " persistable storage error request code storage access$e1"
                )
            }
            try {
                val createUri = writeCsvfile!!
                val writecsvfileTasksaveAsExcelfile = CSVTask(this, createUri)
                writecsvfileTasksaveAsExcelfile.execute()
                // One coin is spent when the task is started, not when it finishes. A count of 1
                // drops to 0, and 0 stays 0 rather than going negative.
                if (!prefs!!.isPurchased) {
                    if (prefs!!.rewardCoins>0)
                        prefs!!.rewardCoins -= 1 else prefs!!.rewardCoins = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When the picker did not return RESULT_OK, it tries to delete the document. A null URI
        // raises a NullPointerException, which is caught along with not-found and unsupported
        // errors.
        if (result.resultCode != Activity.RESULT_OK) {

            try {
                DocumentsContract.deleteDocument(contentResolver, writeCsvfile!!)
            } catch (e: FileNotFoundException)
            {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
            catch (e: UnsupportedOperationException)
            {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (e: NullPointerException)
            {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
        }
    }

    /**
     * Writes the selected entries as semicolon-separated text straight to the picked URI. As an
     * inner class it reads the activity's prefs, range and profile.
     */
    inner class CSVTask: AsyncTask<String?, Void, Boolean>
    {

        private var mContext: Context? = null
        private var createuri: Uri? = null

        constructor(mContext: Context, createuri: Uri)
        {
            this.mContext = mContext
            this.createuri = createuri
        }

        override fun onPreExecute()
        {

        }

        override fun doInBackground(vararg params: String?): Boolean? {

            try {
                // The "w" mode opens the document for writing from the start.
                val csvStream = contentResolver.openOutputStream(createuri!!, "w")
                // UTF-8 byte order mark
                csvStream!!.write((0x00EF).toInt())
                csvStream.write((0x00BB).toInt())
                csvStream.write((0x00BF).toInt())
                val csvWrite = CSVWriter(
                    OutputStreamWriter(
                        csvStream,
                        StandardCharsets.UTF_8
                    ), ';', '\u0000', '"', "\n"
                )
                // The distance column header follows the miles preference.
                var kmlabel = ""
                kmlabel =
                    if (prefs!!.showMiles) resources.getString(R.string.service_miles) else resources.getString(
                        R.string.service_kilometer
                    )!!
                // Commas are stripped from the header labels and the currency sign. The price
                // header is the gas_price label followed by the currency sign.
                val arrStr = arrayOf(
                    mContext!!.resources.getString(R.string.csv_weekday).replace(",", ""),
                    mContext!!.resources.getString(R.string.csv_date).replace(",", ""),
                    mContext!!.resources.getString(R.string.csv_time).replace(",", ""),
                    resources.getString(R.string.service_title).replace(",", ""),
                    resources.getString(R.string.gas_price) + " " + prefs!!.currencySign!!.replace(",", ""),
                    kmlabel.replace(",", ""),
                    resources.getString(R.string.gas_description).replace(",", "")
                )
                csvWrite.writeNext(arrStr)
                var row: Array<String?>
                // A null result from the query is replaced by an empty list, so the export then
                // contains only the header and footer.
                val servicecostsentries = EventHelper.getServiceEntriesByDateRange(
                    mContext!!,
                    mFromDate!!,
                    mToDate!!,
                    profileid
                ) ?: ArrayList()
                for (model in servicecostsentries) {
                    var thedate: String? = ""
                    val date1 = model.date
                    var udate = Date()
                    var df: SimpleDateFormat? = null
                    // Only the two preference patterns are recognised. For any other value, df
                    // stays null and the !! throws inside the try, leaving thedate empty and udate
                    // at the current time.
                    try {
                        if (prefs!!.formattedDate == "dd.MM.yyyy") {
                            thedate = date1.toString("dd.MM.yyyy")
                            df = SimpleDateFormat("dd.MM.yyyy")
                        }
                        if (prefs!!.formattedDate == "MM.dd.yyyy") {
                            thedate = date1.toString("MM.dd.yyyy")
                            df = SimpleDateFormat("MM.dd.yyyy")
                        }
                        udate = df!!.parse(thedate)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                    // The date string is parsed back into a java.util.Date so "EEEE" can give the
                    // full weekday name in the default locale.
                    var spf = SimpleDateFormat("EEEE")
                    val newDate = spf.format(udate)
                    val convertedTime = DateTimeHelper.convertLocalTimeToString(mContext, model.time)
                    Log.e("Carlogbook", "Desc is " + model.desc)
                    row = arrayOf(
                        newDate.replace(",", ""),
                        thedate,
                        convertedTime,
                        model.title.toString().replace(';', '-'),
                        String.format(Locale.getDefault(), "%.2f", round(model.price, 2)),
                        model.kilometer.toString(),
                        model.desc.toString().replace(';', '-')
                    )
                    csvWrite.writeNext(row)
                }
                // The footer is one cell holding the profile name and licence plate joined by
                // newlines. It uses the activity's profile model, not the loop variable of the
                // same name.
                row = arrayOf(
                    resources.getString(R.string.profile_profile_name) + " " + model!!.name +
                            "\n" + resources.getString(R.string.profile_license_plate) + " " + model!!.licenseplate + "\n\n"
                )
                csvWrite.writeNext(row)
                csvWrite.close()
                // Clears the local result list once the writer is closed.
                servicecostsentries.clear()
                return true
            }
            catch (e: IOException) {

                // IO and null-pointer failures report false, which onPostExecute turns into the
                // failure toast.
                Log.e("MainActivity", e.message, e)
                return false
            }
            catch (e: NullPointerException) {
                e.printStackTrace()
                return false
            }

        }

        /**
         * Runs on the UI thread and only reports the outcome as a toast.
         */
        override fun onPostExecute(success: Boolean)
        {

            if (success) {

                Toast.makeText(

                    this@ExportServiceCostsActivity,
                    resources.getString(R.string.export_success),
                    Toast.LENGTH_SHORT
                )

                    .show()

            } else {

                Toast.makeText(

                    this@ExportServiceCostsActivity,
                    resources.getString(R.string.export_failed),
                    Toast.LENGTH_SHORT
                )

                    .show()

            }

        }
    }

    /**
     * Same flow as intentCSVfile, including the coin charge and the delete-on-cancel handling, but
     * it starts CSVTasksaveAsExcel for the picked URI.
     */
    val intentExcelfile = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        writeExcelfile = null
        writeExcelfile = result.data?.data
        if (writeExcelfile != null)
        {
            try {
                grantUriPermission(
                    packageName,
                    writeExcelfile,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            } catch (e: Exception) {
                Log.e("Document", " persistable storage error request code storage access$e")
            }
            try {
                val createUri = writeExcelfile!!
                val writecsvfileTasksaveAsExcelfile = CSVTasksaveAsExcel(this, createUri)
                writecsvfileTasksaveAsExcelfile.execute()
                if (!prefs!!.isPurchased) {
                    // A coin is charged as soon as the first stage starts, clamped at zero as in
                    // the CSV path.
                    if (prefs!!.rewardCoins > 0) prefs!!.rewardCoins -= 1 else prefs!!.rewardCoins =
                        0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (result.resultCode != Activity.RESULT_OK) {

            try {
                DocumentsContract.deleteDocument(contentResolver, writeExcelfile!!)
            } catch (e: FileNotFoundException)
            {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
            catch (e: UnsupportedOperationException)
            {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (e: NullPointerException)
            {
                e.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
        }
    }

    /**
     * First stage of the Excel export. It writes the same rows as CSVTask to an intermediate file
     * in the app's external files directory rather than to the URI, then hands the URI on to
     * CSVToExcelConverter.
     */
    inner class CSVTasksaveAsExcel: AsyncTask<String?, Void, Boolean>
    {

        private var mContext: Context? = null
        private var createuri: Uri? = null

        constructor(mContext: Context, createuri: Uri)
        {
            this.mContext = mContext;
            this.createuri = createuri
        }

        override fun onPreExecute() {
        }

        override fun doInBackground(vararg params: String?): Boolean {
            // App-specific external directory, which needs no storage permission to write.
            val exportDir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY)

            // Any previous intermediate file is deleted so the new export starts from an empty
            // file.
            var file = File(exportDir, resources.getString(R.string.export_csv_filename))
            if (file.exists())
            {
                file.delete()
            }
           file = File(exportDir, resources.getString(R.string.export_csv_filename))
           try {
                val csvStream = FileOutputStream(file)
                // UTF-8 byte order mark
                csvStream.write((0x00EF).toInt())
                csvStream.write((0x00BB).toInt())
                csvStream.write((0x00BF).toInt())
                val csvWrite = CSVWriter(
                    OutputStreamWriter(
                        csvStream,
                        StandardCharsets.UTF_8
                    ), ';', '\u0000', '"', "\n"
                )
                var kmlabel = ""
                kmlabel =
                    if (prefs!!.showMiles) resources.getString(R.string.service_miles) else resources.getString(
                        R.string.service_kilometer
                    )!!
                // Unlike CSVTask, the header labels and the weekday keep their commas, and the
                // price is not pre-rounded; "%.2f" does the rounding itself.
                val arrStr = arrayOf(
                    mContext!!.resources.getString(R.string.csv_weekday),
                    mContext!!.resources.getString(R.string.csv_date),
                    mContext!!.resources.getString(R.string.csv_time),
                    resources.getString(R.string.service_title),
                    resources.getString(R.string.gas_price) + " " + prefs!!.currencySign,
                    kmlabel,
                    resources.getString(R.string.gas_description)
                )
                csvWrite.writeNext(arrStr)
                var row: Array<String?>
                val servicecostsentries = EventHelper.getServiceEntriesByDateRange(
                    mContext!!,
                    mFromDate!!,
                    mToDate!!,
                    profileid
                ) ?: ArrayList()
                val smodel = servicecostsentries as MutableList<ServiceModel>
                for (model in smodel) {
                    var thedate: String? = ""
                    val date1 = model.date
                    var udate = Date()
                    var df: SimpleDateFormat? = null
                    try {
                        if (prefs!!.formattedDate == "dd.MM.yyyy") {
                            thedate = date1.toString("dd.MM.yyyy")
                            df = SimpleDateFormat("dd.MM.yyyy")
                        }
                        if (prefs!!.formattedDate == "MM.dd.yyyy") {
                            thedate = date1.toString("MM.dd.yyyy")
                            df = SimpleDateFormat("MM.dd.yyyy")
                        }
                        udate = df!!.parse(thedate)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                    var spf = SimpleDateFormat("EEEE")
                    val newDate = spf.format(udate)
                    val convertedTime = DateTimeHelper.convertLocalTimeToString(mContext, model.time)
                        // Title and description still have ';' replaced, because the converter
                        // splits each line on every semicolon.
                        row = arrayOf(
                        newDate,
                        thedate,
                        convertedTime,
                        model.title.toString().replace(';', '-'),
                        String.format(Locale.getDefault(), "%.2f", model.price),
                        model.kilometer.toString(),
                        model.desc.toString().replace(';', '-')
                    )
                    csvWrite.writeNext(row)
                }
                // The footer's embedded newlines make it span several lines in the file, so the
                // converter later turns it into several rows.
                row = arrayOf(
                    resources.getString(R.string.profile_profile_name) + " " + model!!.name +
                            "\n" + resources.getString(R.string.profile_license_plate) + " " + model!!.licenseplate + "\n\n"
                )
            row.let { csvWrite.writeNext(row) }
            csvWrite.close()
            servicecostsentries.clear()
            return true
        }
            catch (e: IOException) {

                Log.e("MainActivity", e.message, e)
                return false
            }

        }

        /**
         * The converter is started only when this stage succeeded. It uses the URI captured in the
         * constructor and shows its own result toast.
         */
        override fun onPostExecute(success: Boolean)
        {

            if (success) {

                Toast.makeText(

                    this@ExportServiceCostsActivity,
                    resources.getString(R.string.export_success),
                    Toast.LENGTH_SHORT
                )

                    .show()
                val createUri = createuri!!
                CSVToExcelConverter(createUri).execute()
            } else {

                Toast.makeText(

                    this@ExportServiceCostsActivity,
                    resources.getString(R.string.export_failed),
                    Toast.LENGTH_SHORT
                )

                    .show()

            }

        }
    }

    /**
     * Second stage: reads the intermediate CSV back line by line, builds one HSSF sheet named
     * after the service_costs string, and writes the workbook to the picked URI.
     */
    inner class CSVToExcelConverter: AsyncTask<String, Void, Boolean>
    {
        private var createUri: Uri? = null

        constructor(createUri: Uri)
        {
            this.createUri = createUri
        }

        override fun onPreExecute() {
        }
        var dialogconvert: ProgressDialog? = null

        override fun doInBackground(vararg params: String?): Boolean {
            val targetfile =
                File(getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY),
                    resources.getString(R.string.export_csv_filename))
            targetfile.exists()
            Log.e("CSVFILE", " exists" + targetfile.absolutePath)

            val filecsv = File(getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY),
                resources.getString(R.string.export_csv_filename))
            var data: ArrayList<ArrayList<String>>? = null
            try {
                //Creating Input Stream
                var instream: InputStream? = null
                instream = FileInputStream(filecsv)

                // DataInputStream.readLine turns each byte into one char without charset decoding.
                // Multibyte UTF-8 text therefore arrives split into Latin-1 characters, which
                // convertUTF8ToString later repairs.
                val reader = DataInputStream(instream)
                data = ArrayList()
                var line: String? = ""

                //read semicolon separated file line by line
                while (reader.readLine().also { line = it } != null) {
                    val value: ArrayList<String> = ArrayList()

                    //get all tokens available in line
                    for (token in line!!.split(";".toRegex())) {
                        value.add(token)
                    }

                    //add tokens to array list
                    data.add(value)
                    println()
                }
            } catch (e: Exception) {
                // A read error is swallowed, and whatever rows were collected before it are kept.
                println("shit")
            }
            Log.e("Carlogbook", " Array size is " + data!!.size)

            try {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet(resources.getString(R.string.service_costs))
                for (i in data.indices) {
                    val rowData = data[i]
                    // Row index equals line index, so the header lands on row 0. The footer lines
                    // "Name X", "Plate Y" and the two blank lines each become their own row.
                    val row = sheet.createRow(0 + i)
                    for (j in rowData.indices) {
                        val cell = row.createCell(j)
                        val stringCellValue = data[i][j]
                        // Tokens starting with '=' are stored as text with every quote and equals
                        // sign removed. For example, ="0123" becomes the text 0123.
                        if (stringCellValue.startsWith("="))
                        {
                            cell.cellType = CellType.STRING
                            var replacedvalue: String? =
                                stringCellValue.replace("\"", "").replace("=", "")
                            cell.setCellValue(replacedvalue)
                        }
                        else if (stringCellValue.startsWith("\""))
                        {
                            var replacedvalue: String? =
                                stringCellValue.replace("\"", "")
                            cell.cellType = CellType.STRING
                            var latincell = convertUTF8ToString(replacedvalue!!)
                            cell.setCellValue(latincell)
                        }
                        else
                        {
                            // A token counts as numeric only when, after trimming, it is one or
                            // more digits. "120000" becomes the number 120000.0, while a price
                            // such as "20.00" keeps its separator and stays text. An empty token
                            // also stays text.
                            if (stringCellValue.trim().replace("^[0-9]*$".toRegex(), "").isEmpty()
                                && stringCellValue.isNotEmpty()
                            ) {
                                Log.e("Excelexport", " using numeric data")
                                cell.cellType = CellType.NUMERIC
                                cell.setCellValue(stringCellValue.trim().toDouble())


                            }
                            else
                            {
                                cell.cellType = CellType.STRING
                                var latincell = convertUTF8ToString(stringCellValue)
                                cell.setCellValue(latincell)
                            }
                        }
                    }
                    println()
                }
                // The workbook is written to the picked document; the stream and the workbook are
                // closed afterwards.
                val fos =
                    contentResolver.openOutputStream(createUri!!, "w")
                workbook.write(fos)
                fos!!.close()
                workbook.close()
                println("Excel file generated")
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }



        /**
         * Shows the final result. When xlsattach is set, it checks a file at the path formed by
         * appending the filename directly to the directory string and deletes it if present, then
         * shares the workbook.
         */
        override fun onPostExecute(success: Boolean) {
            if (success) {

                Toasty.success(
                    this@ExportServiceCostsActivity, resources.getString(R.string.export_success),
                    Toast.LENGTH_LONG
                )
                    .show()
                if (xlsattach) {
                    val exportDir = getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY)
                    val filename = resources.getString(R.string.export_csv_filename)
                    var filelocation = exportDir.toString() + filename
                    val csvtodelete = File(filelocation)
                    if (csvtodelete.exists()) {
                        csvtodelete.delete()
                    }
                    xlsattach = false
                    sendXlsAttachment()
                }
            } else {
                Toasty.error(
                    this@ExportServiceCostsActivity, resources.getString(R.string.export_failed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Shares the export_target_excel_file file from the app's export directory through a chooser.
     * If that file does not exist, nothing happens.
     */
    fun sendXlsAttachment()
    {
        val directory = getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY)

        val filename = resources.getString(R.string.export_target_excel_file)
        val exportfile = File(directory, filename)
        if (exportfile.exists()) {
            val filecreateIntent = Intent(Intent.ACTION_SEND)

            filecreateIntent.type = "application/vnd.ms-excel"

            filecreateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            filecreateIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            filecreateIntent.putExtra(
                Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject)
            )
            // The body names the profile when a model was loaded, and falls back to the generic
            // message otherwise.
            if (model != null) {
                filecreateIntent.putExtra(
                    Intent.EXTRA_TEXT, resources.getString(R.string.email_title) +
                            model!!.name + resources.getString(R.string.service_costs)
                )
            } else {
                filecreateIntent.putExtra(
                    Intent.EXTRA_TEXT, resources.getString(R.string.email_title) + resources.getString(
                        R.string.email_message
                    )
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val exportfileURI = FileProvider.getUriForFile(
                    this, AUTHORITY,
                    exportfile
                )
                filecreateIntent.putExtra(Intent.EXTRA_STREAM, exportfileURI)
            } else {
                filecreateIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(exportfile))
            }

            // ActivityNotFoundException means no app can take the send intent, and a toast reports
            // that no mail client was found.
            try {
                startActivity(
                    Intent.createChooser(
                        filecreateIntent,
                        resources.getString(R.string.send_mail)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                Toasty.info(
                    mContext, resources.getString(R.string.no_email_client),
                    Toast.LENGTH_SHORT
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
     * Produces a weekday-prefixed date. It renders the date with the preference pattern, parses
     * that text with the output pattern, and formats the parsed Date again.
     */
    fun convertmyDate(thedate: LocalDate): String {
        var returndate = Date()
        var fmt: SimpleDateFormat? = null
        try {
            var datestring = ""
            if (prefs!!.formattedDate == "dd.MM.yyyy") {
                datestring = thedate.toString("dd.MM.yyyy")
                fmt = SimpleDateFormat("EE, dd.MMM yyyy")
            }
            if (prefs!!.formattedDate == "MM.dd.yyyy") {
                datestring = thedate.toString("MM.dd.yyyy")
                fmt = SimpleDateFormat("EE,MM.dd.yyyy")
            }
            // If parsing with the output pattern fails, the exception is only printed and
            // returndate keeps the current time, which is then formatted.
            returndate = fmt!!.parse(datestring)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fmt!!.format(returndate)
    }

    /**
     * Each call inflates the progress layout into a newly created AlertDialog; no reference to it
     * is kept in a field.
     */
    private fun setDialog(show: Boolean) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        builder.setView(inflater.inflate(R.layout.progress, null))
        val dialog = builder.create()
        if (show)
            dialog!!.show()
        else
            dialog!!.dismiss()
    }

    /**
     * Keys for the saved range and format, plus the text helpers used by the converter.
     */
    companion object {
        private const val KEY_FROM_DATE_SERIALIZABLE = "FROM DATE"

        private const val KEY_TO_DATE_SERIALIZABLE = "TO DATE"

        private const val KEY_SELECTED_FORMAT_INT = "FORMAT"
        const val TAG = "ExportActivity"

        private val REQUEST_EXTERNAL_STORAGE = 30
        /**
         * Must match the authority of the FileProvider declared in the manifest, or getUriForFile
         * throws IllegalArgumentException.
         */
        private val AUTHORITY = "com.talvitor.carlogbook.fileprovider"
        /**
         * Reverses a byte-per-char read. It re-encodes the chars as ISO-8859-1 bytes and decodes
         * them as UTF-8, so "Ã¤" read from the bytes C3 A4 becomes "ä".
         */
        fun convertUTF8ToString(s: String): String? {
            var out: String? = null
            try {
                out = String(s.toByteArray(charset("ISO-8859-1")), charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
            return out
        }

        /**
         * The inverse mapping: UTF-8 bytes are read back one char per byte, so "ä" becomes "Ã¤".
         */
        fun convertStringToUTF8(s: String): String? {
            var out: String? = null
            try {
                out = String(s.toByteArray(charset("UTF-8")), charset("ISO-8859-1"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
            return out
        }
        /**
         * Rounds to the given number of decimal places, rounding halves upward. For round(3.14159,
         * 2), the factor is 100, 314.159 rounds to 314, and the result is 3.14. A negative places
         * fails the require check with IllegalArgumentException.
         */
        fun round(value: Double, places: Int): Double {
            require(places >= 0)
            var factor = 10.0.pow(places.toDouble()).toLong()
            return Math.round(value * factor).toDouble() / factor
        }
    }

    /**
     * Callback contract for reporting an exported or shared document together with the date range
     * it covers.
     */
    interface OnFragmentInteractionListener {

        fun onExported(uri: Uri?, startDate: LocalDate?, endDate: LocalDate?)

        fun onShared(uri: Uri?, startDate: LocalDate?, endDate: LocalDate?)
    }
}

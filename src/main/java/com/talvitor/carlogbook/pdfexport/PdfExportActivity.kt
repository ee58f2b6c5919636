/*
 * Lets the user pick a date range and an output choice, then builds a PDF of one profile's events
 * on a background task and either saves it through the system document picker, shares it by email
 * or sends it to the printer. onCreate reads the profile id, seeds the dates from the earliest
 * Event row or today, and wires the print and export buttons. Each button checks the purchase
 * flag, the remaining export allowance and whether events exist before starting one of three
 * AsyncTask inner classes. Each task shows the shared progress dialog when constructed, runs a
 * generator with mFromDate, mToDate and profileid off the main thread, then hides the dialog and
 * passes a file path read from Prefs to the picker, the email chooser or the printer. Storage
 * permission is requested only on API 23 to 29, and the pdfwrite flag carries a pending export
 * across that request.
 */
package com.talvitor.carlogbook.pdfexport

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
import android.os.CountDownTimer
import android.os.Handler
import android.provider.DocumentsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.constants.Constants
import com.talvitor.carlogbook.customdialog.Dialogs
import com.talvitor.carlogbook.customdialog.Progressbar
import com.talvitor.carlogbook.databinding.ActivityExportPdfBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper.convertLocalDateToString
import com.talvitor.carlogbook.helpers.ResourcesHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.utilskotlin.PrintTools
import com.google.android.material.button.MaterialButton
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader

import es.dmoral.toasty.Toasty

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.SecureRandom
import java.security.Security
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.joda.time.LocalDate
import org.spongycastle.jce.provider.BouncyCastleProvider

/**
 * Screen that drives the export; it is also the click listener for both date labels, so onClick
 * tells them apart by view id.
 */
class PdfExportActivity : AppCompatActivity(), View.OnClickListener {
    private var printpdffile = false
    private lateinit var binding: ActivityExportPdfBinding
    /**
     * Shared by all three task classes, whose constructors dereference it with !!, so it must be
     * created in onCreate before any task is built.
     */
    private var progressbardialog: Progressbar? = null
    /**
     * Holds the running countdown; the field has the same name as the startTimer() method that
     * assigns it.
     */
    private var startTimer: CountDownTimer? = null
    private lateinit var prefs: Prefs
    private lateinit var coinsTools: CoinsTools

    private val emailattachtype = ""
    var count = 0
    private var mContext: Context? = null
    /**
     * Stays 0 when the launching intent carries no "profileid" extra; every event count and
     * generator call uses it.
     */
    private var profileid = 0
    var profile: List<ProfileModel>? = null
    /**
     * Profile loaded for profileid; its licenseplate builds the suggested file names and its name
     * goes into the Excel email text, so the save paths need it to be non-null.
     */
    var model: ProfileModel? = null
    protected lateinit var mGridLayout: GridLayout
    protected var mListener: OnFragmentInteractionListener? = null
    /**
     * Inclusive range handed to the generators; onClick keeps mFromDate no later than mToDate.
     */
    protected var mFromDate: LocalDate? = null
    protected var mToDate: LocalDate? = null

    private lateinit var tvFromDatePicker: TextView
    private lateinit var tvToDatePicker: TextView
    private lateinit var spFormats: Spinner
    private lateinit var export_btn: MaterialButton
    private var mProgressDialog: ProgressDialog? = null
    protected var mDatabaseHelper: DatabaseHelper? = null
    lateinit var fooditems: Array<String>
    lateinit var diversitems: Array<String>
    lateinit var insulinitems: Array<String>
    lateinit var drinkitems: Array<String>
    /**
     * Last PDF file this screen handled, set from Prefs paths after a save or email run.
     */
    private var pdffile: File? = null
    private var page: PDPage? = null
    private var spp: StandardProtectionPolicy? = null
    /**
     * Set just before the permission request is launched and cleared by its callback when the
     * callback starts the deferred export.
     */
    private var pdfwrite = false
    private var xlsattach = false
    private var sendpdfemail = false

    /**
     * Document Uri returned by the create-document picker, kept for the cancel branch of
     * intentExcelfile.
     */
    var writepdffile: Uri? = null
    var createdDocument: Uri? = null
    var writeCsvfile: Uri? = null
    var writeExcelfile: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data binding gives access to the views under contentexportpdf (info panel, print
        // button, timer, export button); the other views are looked up by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export_pdf)

        mContext = this

        progressbardialog = Progressbar(this)
        // The Android PDFBox port must be given a Context before documents or fonts are created,
        // so this runs before any task can start.
        PDFBoxResourceLoader.init(applicationContext)
        val toolbar =
            findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mGridLayout = findViewById(R.id.gridviev)
        prefs = Prefs(this)
        coinsTools = CoinsTools(mContext!!, this)
        // Without the extra, profileid keeps its default of 0 and all queries below run for that
        // id.
        if (intent.hasExtra("profileid")) {
            val extras = intent.extras
            profileid = extras!!.getInt("profileid")
        }
        Log.e("Carlogbook", "pdfexport  profileid is $profileid")

        // The info panel shows only for users who have not purchased and for whom
        // prefs.checkInstallDate is false.
        if (!prefs.isPurchased) {
            if (!prefs.checkInstallDate!!) {
                binding.contentexportpdf.exportinfo.visibility = View.VISIBLE
            }
        }
        count = EventHelper.getProfilesCount(this);
        // profileid is a non-null Int, so the let block runs every time and model is whatever the
        // helper returns for that id.
        model = profileid?.let { EventHelper.getProfilebyUserID(this, it) }
        mDatabaseHelper = DatabaseHelper(this)


        tvFromDatePicker = mGridLayout.findViewById(R.id.tvFromDatePicker);

        tvToDatePicker = mGridLayout.findViewById(R.id.tvToDatePicker);

        spFormats = mGridLayout.findViewById(R.id.spFormats);
        export_btn = findViewById(R.id.export_btn);

        // Puts calendar and file icons to the left of the three row labels inside the grid.
        ResourcesHelper.setLeftCompoundDrawable(mGridLayout, R.id.tvFrom, R.drawable.calendar_today);
        ResourcesHelper.setLeftCompoundDrawable(mGridLayout, R.id.tvTo, R.drawable.calendar);
        ResourcesHelper.setLeftCompoundDrawable(mGridLayout, R.id.tvType, R.drawable.file);

        tvFromDatePicker.setOnClickListener(this)
        tvToDatePicker.setOnClickListener(this)

        // set initial from date to the earliest date found in Event table
        if (EventHelper.getEventCountByUserid(mContext!!, profileid.toLong()) > 0) {
            // The event count uses profileid but the query uses model.id, so a profile must exist
            // whenever it has events or the !! throws.
            mFromDate = getFirstDate(model!!.id)

            mToDate = LocalDate.now()
        } else {
            mFromDate = LocalDate.now()

            mToDate = LocalDate.now()
        }

        // getFirstDate returns a non-null date and the else branch above sets both dates, so these
        // fallbacks just make sure both labels show a date.
        if (mFromDate != null) {
            tvFromDatePicker.text = convertLocalDateToString(mFromDate!!)
        } else {
            mFromDate = LocalDate.now()
            tvFromDatePicker.text = convertLocalDateToString(mFromDate!!)
        }
        if (mToDate != null) {
            tvToDatePicker.text = convertLocalDateToString(mToDate!!)
        } else {
            mToDate = LocalDate.now()
            tvToDatePicker.text = convertLocalDateToString(mToDate!!)
        }


        // Restores the saved spinner position; 0 selects the first format, the save-to-file
        // option.
        if (savedInstanceState != null) {
            spFormats.setSelection(savedInstanceState.getInt(KEY_SELECTED_FORMAT_INT, 0));

        }
        // Printing is for purchased users only; others see an info dialog, and the export
        // allowance does not apply here.
        binding!!.contentexportpdf.printbutton.setOnClickListener { view ->
            if (!prefs.isPurchased) {
                val dialogtitle = resources.getString(R.string.pro_version_only_title)
                val dialogmessage = resources.getString(R.string.google_service_not_free)
                Dialogs.ShowInfoDialog(dialogtitle, dialogmessage, mContext!!, this, "alert_icon")
            } else {

                val eventCount = EventHelper.getEventCountByUserid(mContext!!, profileid.toLong())
                if (eventCount > 0) {
                    Log.e("Carlogbook", " enventscount is $eventCount")

                    // The task constructor shows the progress dialog, so the task has to be
                    // created on the main thread, as it is in this click handler.
                    createPrintPDFTask(this).execute()

                } else {
                    try {
                        Toasty.info(mContext!!, mContext!!.resources.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Unpurchased users may export only while pDFExportCount is above 0; that count is reduced
        // in intentExcelfile, only after a save location is chosen.
        export_btn.setOnClickListener{ view ->
            if (!prefs.isPurchased) {
                if (prefs.pDFExportCount<=0){
                val dialogtitle = resources.getString(R.string.pro_version_only_title)
                val dialogmessage = resources.getString(R.string.google_service_not_free)
                Dialogs.ShowInfoDialog(dialogtitle, dialogmessage, mContext!!, this, "alert_icon")
                } else {
                    val eventCount = EventHelper.getEventCountByUserid(mContext!!, profileid.toLong())
                    if (eventCount > 0) {
                        Log.e("Carlogbook", " enventscount is $eventCount")
                        // There are three paths: if the helper reports write access, export at
                        // once; on API 23 to 29 without the permissions, request them and defer
                        // the export; on other versions, export at once.
                        if (Permissions.writePermissionoverR(mContext!!)) {
                            Log.e("Carlogbook", " Permission is true because >= R")

                            // Spinner position 0 builds the PDF and opens the save picker; 1
                            // builds it and opens the email chooser; any other position does
                            // nothing.
                            when (spFormats.selectedItemPosition) {
                                0 -> {
                                    createPDFTask(this).execute()
                                }
                                1 -> {
                                    try {
                                        // Removes a leftover EmailPdf.pdf from the app's PDF
                                        // folder before a new email export; a failure is only
                                        // logged and the export still starts.
                                        val nampdfname = "EmailPdf.pdf".replace(" ", "-")
                                        val dir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF)
                                        val downladediletodelete = File(dir, nampdfname)
                                        if (downladediletodelete.exists()) {
                                            downladediletodelete.delete()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    createEmailPDFTask(this).execute()
                                }
                            }
                        } else {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                            ) {
                                if (!Permissions.hasPermissions(mContext!!, *Permissions.PERMISSIONS)) {
                                    // Tells the permission callback to start the export once the
                                    // result arrives.
                                    pdfwrite = true
                                    requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                                } else {
                                    when (spFormats.selectedItemPosition) {
                                        0 -> {
                                            createPDFTask(this).execute()
                                        }
                                        1 -> {
                                            try {
                                                val nampdfname = "EmailPdf.pdf".replace(" ", "-")
                                                val dir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF)
                                                val downladediletodelete = File(dir, nampdfname)
                                                if (downladediletodelete.exists()) {
                                                    downladediletodelete.delete()
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            createEmailPDFTask(this).execute()
                                        }
                                    }
                                }
                            } else {
                                when (spFormats.selectedItemPosition) {
                                    0 -> {
                                        createPDFTask(this).execute()
                                    }
                                    1 -> {
                                        try {
                                            val nampdfname = "EmailPdf.pdf".replace(" ", "-")
                                            val dir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF)
                                            val downladediletodelete = File(dir, nampdfname)
                                            if (downladediletodelete.exists()) {
                                                downladediletodelete.delete()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        createEmailPDFTask(this).execute()
                                    }
                                }
                            }
                        }

                    } else {
                        try {
                            Toasty.info(mContext!!, mContext!!.resources.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {

                // Purchased users take the same route without the allowance check.
                val eventCount = EventHelper.getEventCountByUserid(mContext!!, profileid.toLong())
                if (eventCount > 0) {
                    Log.e("Carlogbook", " enventscount is $eventCount")
                    if (Permissions.writePermissionoverR(mContext!!)) {
                        Log.e("Carlogbook", " Permission is true because >= R")

                        when (spFormats.selectedItemPosition) {
                            0 -> {
                                createPDFTask(this).execute()
                            }
                            1 -> {
                                try {
                                    val nampdfname = "EmailPdf.pdf".replace(" ", "-")
                                    val dir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF)
                                    val downladediletodelete = File(dir, nampdfname)
                                    if (downladediletodelete.exists()) {
                                        downladediletodelete.delete()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                createEmailPDFTask(this).execute()
                            }
                        }
                    } else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                        ) {
                            if (!Permissions.hasPermissions(mContext!!, *Permissions.PERMISSIONS)) {
                                pdfwrite = true
                                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                            } else {
                                when (spFormats.selectedItemPosition) {
                                    0 -> {
                                        createPDFTask(this).execute()
                                    }
                                    1 -> {
                                        try {
                                            val nampdfname = "EmailPdf.pdf".replace(" ", "-")
                                            val dir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF)
                                            val downladediletodelete = File(dir, nampdfname)
                                            if (downladediletodelete.exists()) {
                                                downladediletodelete.delete()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        createEmailPDFTask(this).execute()
                                    }
                                }
                            }
                        } else {
                            when (spFormats.selectedItemPosition) {
                                0 -> {
                                    createPDFTask(this).execute()
                                }
                                1 -> {
                                    try {
                                        val nampdfname = "EmailPdf.pdf".replace(" ", "-")
                                        val dir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF)
                                        val downladediletodelete = File(dir, nampdfname)
                                        if (downladediletodelete.exists()) {
                                            downladediletodelete.delete()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    createEmailPDFTask(this).execute()
                                }
                            }
                        }
                    }


                } else {
                    try {
                        Toasty.info(mContext!!, mContext!!.resources.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean{
        menuInflater.inflate(R.menu.menu_export_fragment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
     }

    /**
     * Both date labels open a picker seeded with their current date; clicks from any other view
     * return before a dialog is built.
     */
    override fun onClick(v: View) {
        val startDate: LocalDate?

        when (v.id) {
            R.id.tvFromDatePicker -> {
                startDate = mFromDate
            }

            R.id.tvToDatePicker -> {
                startDate = mToDate
            }

            else -> return  // when no view id matched
        }

        // DatePickerDialog months run from 0 and Joda months from 1, so picker month 0 becomes
        // January, month 1.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val date = LocalDate(year, month + 1, dayOfMonth)

            Log.d(TAG, MessageFormat.format("date selected {0}", date))

            when (v.id) {
                R.id.tvFromDatePicker -> {
                    mFromDate = date
                    tvFromDatePicker.text = convertLocalDateToString(date)
                    // Keeps the range ordered: a from date picked five days after the current to
                    // date moves the to date to that same day.
                    if (mFromDate!!.isAfter(mToDate)) {
                        mToDate = mFromDate
                        tvToDatePicker.text = convertLocalDateToString(date)
                    }
                }
                R.id.tvToDatePicker -> {
                    mToDate = date
                    tvToDatePicker.text = convertLocalDateToString(date)
                    // The mirror rule: a to date picked before the from date pulls the from date
                    // back to it.
                    if (mToDate!!.isBefore(mFromDate)) {
                        mFromDate = mToDate
                        tvFromDatePicker.text = convertLocalDateToString(date)
                    }
                }
            }
        };
        // Show an alert dialog with a date picker
        val dialog = DatePickerDialog(

                this,
                dateSetListener,
                startDate!!.year,
                startDate.monthOfYear - 1,
                startDate.dayOfMonth
        );
        // DatePickerDialog is itself a DialogInterface.OnClickListener, and a positive click makes
        // it report the date to dateSetListener, so only the button labels change here.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), dialog);
        dialog.show();
        // getButton returns the buttons only after show(), so the colours are set after the dialog
        // is displayed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.buttondaynight))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.buttondaynight))
    }

    /**
     * Get first event entry date from DB.
     *
     * @return first date or current date if no entries found
     */
    private fun getFirstDate(id: Int): LocalDate {
        // Runs a query for the [Date] column of [Event] rows with the given [Userid], sorted by
        // [Date] as stored, with limit "1", so the first row of that sort order is used. Any
        // SQLite or parsing exception is logged and falls through to today's date.
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        try {
            db = mDatabaseHelper!!.getReadableDatabase()
            cursor = db.query(
                "[Event]",
                arrayOf("[Date]"),
                "[Userid] == ?",
                arrayOf(id.toString()),
                null,
                null,
                "[Date]",
                "1"
            );
            // Move to first row
            if (cursor.moveToFirst()) {
                Log.e("Carlogbook", "  first date found")
                // The string is parsed with the database's own date formatter; a parse failure
                // lands in the generic catch, and the result is today.
                return LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER)

            }
        } catch (e: SQLiteException) {
            // something wrong with the database. Log it and give up.
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
        } catch (e: Exception) {
            Log.e(TAG, "Content cannot be prepared.", e)
        } finally {
            // The finally block runs even after the early return above, so the cursor and database
            // are closed on every path.
            if (cursor != null) {
                cursor.close()
            }

            if (db != null && db.isOpen) {
                db.close()
            }
        }
        Log.e("Carlogbook", " no first date found")
        return LocalDate.now()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only REQUEST_EXTERNAL_STORAGE with its first result granted counts as success; any other
        // code or a denial shows the no-permission toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                spFormats.getSelectedItemPosition()
            } catch (e: Exception) {
                Log.e(TAG, "Save to external storage unsuccessful.", e)
            }
        } else {
            Toast.makeText(this, R.string.export_no_permission, Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shares the Excel export from the diary folder by email; if that file does not exist, nothing
     * happens.
     */
    fun sendXlsAttachment() {
        val targetFile = File(getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY), resources.getString(R.string.export_target_excel_file))
        if (targetFile.exists()) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/vnd.ms-excel"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject))
            if (model != null) {
                intent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.email_title) + model!!.name + resources.getString(R.string.email_message))
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.email_title) + resources.getString(R.string.email_message))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AUTHORITY, targetFile))
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(targetFile))
            }
            this.resources
            try {
                // Without an app that handles ACTION_SEND, startActivity throws
                // ActivityNotFoundException, which becomes a toast.
                startActivity(Intent.createChooser(intent, resources.getString(R.string.send_mail)))
            } catch (ex: ActivityNotFoundException) {
                // handle error
                Toasty.info(this, resources.getString(R.string.no_email_client), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Callback contract that reports the written or shared Uri together with the date range it
     * covers.
     */
    interface OnFragmentInteractionListener {
        fun onExported(uri: Uri, startDate: LocalDate, endDate: LocalDate)
        fun onShared(uri: Uri, startDate: LocalDate, endDate: LocalDate)

    }

    override fun onPause() {
        super.onPause()

    }


    override fun onPostResume() {
        super.onPostResume()

    }

    /**
     * Builds the save-to-file PDF. The constructor shows the progress dialog on the creating
     * thread, the generator runs in the background, and the result opens the document picker.
     */
    inner class createPDFTask(private val mContext: Context) : AsyncTask<Void, Void, Void>() {
        init {
            try {
                progressbardialog!!.showOnlyProgressDialog(mContext.resources.getString(R.string.progress_creating_pdf), "alert_icon")
            } catch (e: java.lang.Exception) {
                Log.e("Create PDF Exept", " $e")

            }
        }
        //Make custom pdf view
        override fun doInBackground(vararg p0: Void): Void? {
            // Reads the date and profile fields when the task runs, not when it was created.
            GeneratePDF(mContext).makePdfFile(mFromDate, mToDate, profileid)
            return null
        }

        override fun onPostExecute(result: Void?) {
            progressbardialog?.let {
                progressbardialog!!.hideProgressdialog()
            }

            // The suggested name is licenseplate-ddMMyyyyhhmmss.pdf with spaces turned into
            // hyphens, so plate "AB 123" gives "AB-123-" plus the 14-digit stamp. hh is the
            // 12-hour clock hour.
            val mSimpleDateFormat = SimpleDateFormat("ddMMyyyyhhmmss")
            val currenttime = Calendar.getInstance().time
            val reveivedtime = mSimpleDateFormat.format(currenttime)
            var pdfname = model!!.licenseplate + "-" + reveivedtime + ".pdf"
            pdfname= pdfname.replace(" ", "-")
            // ACTION_CREATE_DOCUMENT lets the user pick where the file goes; the chosen Uri comes
            // back to intentExcelfile, which copies the generated PDF there.
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_TITLE, pdfname)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intentExcelfile.launch(intent)
            resources.getString(R.string.export_pagenumber)
        }


    }

    /**
     * Same flow as createPDFTask, but builds a print layout and sends the file at
     * prefs.pdfPrintPath to PrintTools instead of asking for a location.
     */
    inner class createPrintPDFTask(private val mContext: Context) : AsyncTask<Void, Void, Void>() {
        init {
            try {
                progressbardialog!!.showOnlyProgressDialog(mContext.resources.getString(R.string.progress_creating_pdf), "alert_icon")
            } catch (e: java.lang.Exception) {
                Log.e("Create PDF Exept", " $e")

            }
        }

        // Build the pdf file used for printing
        override fun doInBackground(vararg p0: Void): Void? {
            PrintPDF(mContext).makePdfFile(mFromDate, mToDate, profileid)
            return null
        }

        override fun onPostExecute(result: Void?) {
            if (progressbardialog != null) {
                progressbardialog?.hideProgressdialog()
            }
            Log.e("Carlogbook", " printing file ")
            val file = File(prefs.pdfPrintPath)
            PrintTools.PrintPdf(file, mContext)
        }
    }

    /**
     * Registered in a property initializer so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
    { permissions ->
        var result = false

        // the outcome follows the last permission in the result map
        for ((key, value) in permissions) {
            Log.e("DEBUG", "$key = $value")

            result = value
        }
        // Resumes only an export that the export button deferred; after a denial pdfwrite stays
        // true and nothing runs.
        if (pdfwrite && result) {
            pdfwrite = false
            when (spFormats.selectedItemPosition) {
                0 -> {
                    // Inside this lambda, this is the activity, which the task uses as its
                    // Context.
                    createPDFTask(this).execute()


                }
                1 -> {
                    try {
                        val nampdfname = "EmailPdf.pdf".replace(" ", "-")
                        val dir = mContext!!.getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF)
                        val downladediletodelete = File(dir, nampdfname)
                        if (downladediletodelete.exists()) {
                            downladediletodelete.delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    createEmailPDFTask(this).execute()
                }

            }

        }
    }
    //Send the pdf
    fun SendpdfemailNew(fileUri: File?) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your PDF")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Your PDF file ")
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val packageN = applicationContext.packageName
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileUri))
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.type = "application/pdf"
        } else {
            // fileUri must be non-null here because of the !!, and getUriForFile also needs the
            // file inside a path the provider exposes.
            emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageN.fileprovider", fileUri!!))
            this.grantUriPermission(packageN, FileProvider.getUriForFile(this, "$packageN.fileprovider", fileUri), Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.type = "application/pdf"
        }
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            Log.i("Finished sending email", "")
        } catch (ex: ActivityNotFoundException) {
            Toasty.error(this, "There is no email client installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun sendPDFEmail(fileUri: File?) {
        // For unpurchased users each call uses one reward coin, and the count is clamped so it
        // does not drop below 0.
        if (!prefs.isPurchased) {
            if (prefs.rewardCoins > 0) {
                prefs.rewardCoins = prefs.rewardCoins - 1
            } else {
                prefs.rewardCoins = 0
            }
        }
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "PDF")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "PDF")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileUri))
        } else {
            val packageN = applicationContext.packageName
            grantUriPermission(packageN, FileProvider.getUriForFile(this, "$packageN.fileprovider", fileUri!!), Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, "$packageN.fileprovider", fileUri)
            )
        }
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            Log.i("Finished sending email", "")
        } catch (exception: ActivityNotFoundException) {
            Toasty.error(this, "There is no email client installed.", Toast.LENGTH_SHORT).show()

        }
    }
    //Make custom pdf view
    private fun createPDFnew() {
        // Builds a two-page A4 document with a header, a rule and 100 numbered lines, encrypts it,
        // and saves it to the app's PDF folder under the plate-and-timestamp name.
        PDFBoxResourceLoader.init(applicationContext)
        try {
            val ap = AccessPermission()

            // allow printing,
            // and disable other operations
            ap.setCanPrint(true)
            ap.setCanModify(false)
            ap.setReadOnly()

            // Owner password (to open the file with all permissions)
            // User password (to open the file but with restricted permissions, is empty here)
            spp = StandardProtectionPolicy("rgdrgdgdgfdsgdfs", "", ap)

            // define the length of the encryption key.
            spp!!.setEncryptionKeyLength(128)

            spp!!.setPermissions(ap)


            // Register the BouncyCastle security provider
            Security.addProvider(BouncyCastleProvider())
            val document = PDDocument()

            val mySpacing = 12f
            val smallText = 10f

            // PDRectangle.A4 is about 595.3 by 841.9 points with its origin at 0,0, so x = 72, y ≈
            // 769.9 and endY = 72, margins of one inch at 72 points per inch.
            page = PDPage(PDRectangle.A4)
            document.addPage(page!!)

            val allowCpContent = true
            val allowGenAccContent = true
            // In this PDFBox constructor the two flags are the append-content and compress
            // arguments.
            val contentStream = PDPageContentStream(document, page!!, allowCpContent, allowGenAccContent)
            // A Type0 font loaded from the bundled TTF can show Unicode text, which the standard
            // Type1 fonts cannot.
            val font: PDFont = PDType0Font.load(document, assets.open("com/tom_roush/pdfbox/resources/ttf/arial-unicode-ms.ttf"))
            val pageWidth = page!!.mediaBox.width
            val left = page!!.mediaBox.lowerLeftX
            val top = page!!.mediaBox.upperRightY
            val end = page!!.mediaBox.lowerLeftY
            val endPoint = page!!.mediaBox.upperRightY
            val right = page!!.mediaBox.upperRightX

            val x = left + 72
            val y = top - 72
            val endY = end + 72
            val margin = 30f
            var y2 = endPoint - 72
            Log.e("Carlogbook", " End y is $endY")
            val mySList: MutableList<String> = ArrayList()
            for (i in 0..99) {
                mySList.add("$i" + "new line")
            }
            val mSimpleDateFormat = SimpleDateFormat("ddMMyyyyhhmmss")
            val currenttime = Calendar.getInstance().time
            val reveivedtime = mSimpleDateFormat.format(currenttime)
            var pdfname =model!!.licenseplate +"-" + reveivedtime + ".pdf"
            pdfname= pdfname.replace(" ", "-")
            val file = File(getExternalFilesDir(Constants.DIRECTORY_CAR_LOGBOOK_PDF), pdfname)
            Log.e("Carlogbook", "Pdf directory is " + file.path)
            Log.e("Filedir : ", file.toString())
            contentStream.beginText()
            contentStream.setFont(font, smallText)
            contentStream.newLineAtOffset(x, y)
            contentStream.showText("Printet with the Carlogbook")
            contentStream.newLineAtOffset(0f, -mySpacing)
            contentStream.showText("Download the app from google play")
            // The rule sits below the two header lines: 769.9 − 10 − 12 − 10 ≈ 737.9. It runs from
            // x = 72 to 30 points short of the right edge, about 565.3.
            y2 = y2 - smallText - mySpacing - smallText
            contentStream.endText()
            contentStream.moveTo(x, y2)
            contentStream.lineTo(right - margin, y2)
            contentStream.stroke()
            // The list starts one line gap below the rule, at about 725.9.
            y2 -= mySpacing
            contentStream.beginText()
            try {
                contentStream.newLineAtOffset(x, y2)
                Log.e("StartX is", " $x")
                Log.e("StartY is", " $y")

                // lineY starts from y rather than y2 and is used only in the log line below.
                var lineY = y
                for (string in mySList) {
                    contentStream.showText(string)
                    contentStream.newLineAtOffset(0f, -mySpacing)
                    lineY -= mySpacing
                    Log.e("Carlogbook", "Space to end of page is $lineY")
                }
                contentStream.endText()
                // The first page's stream must be closed before a second stream is opened on the
                // new page.
                contentStream.close()

                page = PDPage(PDRectangle.A4)
                document.addPage(page!!)

                val contentStream1 = PDPageContentStream(document, page!!, allowCpContent, allowGenAccContent)
                contentStream1.beginText()
                contentStream1.setFont(font, smallText)
                contentStream1.newLineAtOffset(x, y)
                contentStream1.showText("Printet with the Carlogbook")
                contentStream1.newLineAtOffset(0f, -mySpacing)
                contentStream1.showText("Download the app from google play")
                contentStream1.newLineAtOffset(0f, -mySpacing)
                contentStream1.endText()
                // Make sure that the content stream is closed:
                contentStream1.close()
                // Save the final pdf document to a file
                document.protect(spp)
                // protect() only attaches the policy; the encryption is applied when save() writes
                // the file, so protect must come first.
                document.save(file)

            } catch (e: Exception) {
                Log.e("Carlogbook", "error")
                e.printStackTrace()

            } finally {
                // The finally block closes the document and stores the target file even if saving
                // failed.
                document.close()
                pdffile = file
            }
        } catch (ex: IOException) {
        }
    }

    /**
     * Builds the string by picking length characters at random from the alphabet string; a length
     * of 0 or less gives an empty string.
     */
    fun generateRandomString(length: Int): String {
        val CHAR_LOWER = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890"
        val mapped = CHAR_LOWER.toCharArray()
        val random = SecureRandom()
        var result = ""
        for (i in 0 until length) {
            val position = random.nextInt(mapped.size)
            result += mapped[position]
        }
        return result
    }
    /**
     * Builds the email PDF in the background, then shares the file whose path the generator left
     * in prefs.pdfEmailFilePath.
     */
    inner class createEmailPDFTask(private val mContext: Context) : AsyncTask<Void, Void, Void>() {
        init {
            try {
                progressbardialog!!.showOnlyProgressDialog(mContext.resources.getString(R.string.progress_creating_pdf), "alert_icon")
            } catch (e: java.lang.Exception) {
                Log.e("Create PDF Exept", " $e")

            }
        }

        override fun onPreExecute() {
            super.onPreExecute()

        }

        //Make custom pdf view
        override fun doInBackground(vararg p0: Void): Void? {
            GeneratePDFEmail(mContext).makePdfFile(mFromDate, mToDate, profileid)
            return null
        }

        override fun onPostExecute(result: Void?) {
            if (progressbardialog != null) {
                progressbardialog!!.hideProgressdialog()
            }
            try {
                pdffile = File(prefs.pdfEmailFilePath)
                SendpdfemailNew(pdffile)
                // Clears the stored path after the share is started; when sharing throws, the
                // exception is only logged and the path is left in place.
                prefs.pdfEmailFilePath = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Only unpurchased users get the wait: export is disabled and the countdown is shown until the
     * timer finishes.
     */
    fun startthetimer() {
        if (!prefs.isPurchased) {
            binding!!.contentexportpdf.exportBtn.isEnabled = false
            binding!!.contentexportpdf.timerlayout.visibility = View.VISIBLE
            startTimer()
        }
    }

    private fun startTimer() {
        // Runs for 25 seconds and ticks about once per second on the main thread.
        startTimer = object : CountDownTimer(25000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Gives the seconds within the current minute; with a 25 s timer that is just the
                // seconds left, so 24,600 ms gives 24 − 0 = 24.
                val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                Log.e(TAG, "onTick: $second")
                binding!!.contentexportpdf.timertime.text = String.format("%02d", second)
                Log.e("Countdown", String.format("( %02d SEC )", second))
                // CountDownTimer does not tick at zero, so on the tick that shows 01 a post one
                // second later writes "00". The no-argument Handler uses the main looper here.
                if (second == 1L) {
                    Handler().postDelayed({
                        binding!!.contentexportpdf.timertime.text = "00"
                        Log.e("Countdown", String.format("( %02d SEC )", 0))
                    }, 1000)
                }
            }
            override fun onFinish() {
                binding!!.contentexportpdf.exportBtn.isEnabled = true
                binding!!.contentexportpdf.timerlayout.visibility = View.INVISIBLE

            }
        }.start()
    }
    override fun onResume() {

        super.onResume()
    }

    /**
     * Handles the create-document result. On OK with a Uri, it takes one export from unpurchased
     * users, loads the generated file from prefs.pdfFilePath and starts CopyPdf to write it to the
     * chosen Uri.
     */
    val intentExcelfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result ->
        writeExcelfile = null
        writepdffile = null
        writeExcelfile =    result.data?.data
        if (result.data?.data != null && result.resultCode == Activity.RESULT_OK) {
            if (!prefs.isPurchased) {
                if (prefs.pDFExportCount > 0) {
                    // Clamped the same way as the reward coins, so the allowance does not go below
                    // 0.
                    prefs.pDFExportCount = prefs.pDFExportCount - 1;
                } else {
                    prefs.pDFExportCount = 0;
                }
            }
            val Filepath = prefs.pdfFilePath
            pdffile = File(Filepath)
            Log.e("PDF", " Activity result request")
            val vv = result.data!!.data;
            writepdffile = vv
            if (vv != null) {
                try {
                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    // Grants read and write on the chosen Uri to this same package; any failure is
                    // only logged and the copy still starts.
                    grantUriPermission(packageName, vv, takeFlags)
                } catch (e: Exception) {
                    Log.e("Document", " persistable storage error request code storage access$e")
                }
                try {
                    CopyPdf(mContext!!, this, vv).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        // On any result other than OK, the code tries to delete the document at writepdffile and
        // logs not-found, unsupported and null failures.
        if (result.resultCode != Activity.RESULT_OK) {
            try {
                DocumentsContract.deleteDocument(contentResolver, writepdffile!!)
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

    companion object {
        const val TAG = "ExportActivity"
        /**
         * Must equal the FileProvider authority declared in the manifest; sendXlsAttachment uses
         * it.
         */
        private const val AUTHORITY = "com.talvitor.carlogbook.fileprovider"
        private const val CSV_WRITE_REQUEST_CODE = 9504
        private const val PDF_WRITE_REQUEST_CODE = 9504
        private const val EXCEL_WRITE_REQUEST_CODE = 9520
        /**
         * Bundle key whose int value onCreate reads back as the spinner position.
         */
        private const val KEY_SELECTED_FORMAT_INT = "FORMAT"
        private const val KEY_FROM_DATE_SERIALIZABLE = "FROM DATE"
        private const val KEY_TO_DATE_SERIALIZABLE = "TO DATE"
        /**
         * Encodes to UTF-8 bytes and reads those bytes as ISO-8859-1, giving one char per byte:
         * "é" (bytes C3 A9) becomes "Ã©".
         */
        fun convertStringToUTF8(s: String): String? {
            var out: String? = null
            try {
                out = String(s.toByteArray(Charset.forName("UTF-8")), Charset.forName("ISO-8859-1"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
            return out
        }

        /**
         * Reverse of convertStringToUTF8: chars become Latin-1 bytes, then UTF-8 decoding turns
         * "Ã©" back into "é". Characters above U+00FF are replaced before decoding and do not
         * survive.
         */
        fun convertUTF8ToString(s: String): String? {
            var out: String? = null
            try {
                out = String(s.toByteArray(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
            return out
        }


        /**
         * Returns 15 characters; nextInt(96) + 32 gives each one a code from 32 through 127.
         */
        fun randompdfPassword(): String {
            val rnd = SecureRandom()
            val length = 15
            val buffer = StringBuilder()
            for (i in 0 until length) {
                val a = 32
                val b = 128
                val rand = rnd.nextInt(b - a) + a
                val code = rand.toChar()
                buffer.append(code)
            }
            return buffer.toString()
        }
        /**
         * Request code that onRequestPermissionsResult treats as the storage request.
         */
        private const val REQUEST_EXTERNAL_STORAGE = 30
    }


}

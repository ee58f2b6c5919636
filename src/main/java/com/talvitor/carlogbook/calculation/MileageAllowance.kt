/*
 * Computes a mileage allowance for one profile over a chosen date range, and lets the user print,
 * save or share the result as an image. onCreate reads the profile id from the intent, restores or
 * derives the from and to dates, fills titles from preferences and wires the date pickers and
 * buttons. The export button resets every kilometre and amount field, then calls calculatekm.
 * calculatekm sums event kilometres by trip type, moves mixed-trip kilometres from business to
 * private, multiplies by the entered rate and writes the figures into the layout. Print,
 * screenshot and share capture the rendered layout as a bitmap, so they output whatever the last
 * calculation left on screen.
 */
package com.talvitor.carlogbook.calculation

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.print.PrintHelper

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityMileagesAllowanceBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.ResourcesHelper
import com.talvitor.carlogbook.imagetools.PictureTools
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.utilskotlin.DayNightTools
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.material.button.MaterialButton

import es.dmoral.toasty.Toasty

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date

import org.joda.time.LocalDate

/**
 * Acts as its own click listener so that both date text views share one onClick handler, which
 * tells them apart by view id.
 */
class MileageAllowance : AppCompatActivity(), View.OnClickListener {
    private lateinit var prefs: Prefs
    private lateinit var binding: ActivityMileagesAllowanceBinding

    /**
     * Grid that holds the from and to date pickers and their labels; onCreate looks those views up
     * inside it rather than in the whole content view.
     */
    protected lateinit var mGridLayout: GridLayout
    var profile: List<ProfileModel>? = null
    /**
     * Inclusive range passed to EventHelper.getEventByDateRange. The picker handlers keep
     * mFromDate no later than mToDate.
     */
    protected var mFromDate: LocalDate? = null
    protected var mToDate: LocalDate? = null
    protected var mListener: OnFragmentInteractionListener? = null
    private var permwrite = false
    private lateinit var dayNightTools: DayNightTools
    private var mContext: Context? = null
    /**
     * Stays 0 when the launching intent has no "profileid" extra, and every event query then uses
     * 0.
     */
    private var profileid: Int = 0
    var count = 0
    var model: ProfileModel? = null
    protected var mDatabaseHelper: DatabaseHelper? = null
    private lateinit var tvFromDatePicker: TextView
    private lateinit var tvToDatePicker: TextView
    private lateinit var export_btn: MaterialButton
    private lateinit var coinsTools: CoinsTools

    private var ad_view_container: FrameLayout? = null
    /**
     * Kilometre accumulators for each trip type. calculatekm only adds to them, so the export
     * handler must zero them before each call or totals would pile up across runs.
     */
    private var kmprivate = 0
    private var kmbusiness = 0
    private var kmtowork = 0
    private var kmtotal = 0
    private var kmmixedtrip = 0



    /**
     * Money values, each kilometre count times amountperkilometer, rounded to two places only when
     * displayed.
     */
    private var businesskilometer = 0.0
    private var privatekilometer = 0.0
    private var toworkkilometer = 0.0


    private var xlsattach = false
    /**
     * Last parsed rate per kilometre. If the entered text fails to parse, the previous value is
     * kept and used.
     */
    private var amountperkilometer: Double = 0.0
    private var percentbusiness: Double = 0.0
    private var percentprivate: Double = 0.0
    private var percenttowork: Double = 0.0
    private var totalkilometeramount: Double = 0.0
    private lateinit var lables: Array<String>
    private var selectedspinnerevent = 0

    /**
     * Callback contract carrying a result uri plus the date range it covers.
     */
    interface OnFragmentInteractionListener {
        fun onExported(uri: Uri, startDate: LocalDate, endDate: LocalDate)
        fun onShared(uri: Uri, startDate: LocalDate, endDate: LocalDate)
    }


    /**
     * Order matters here: the binding and toolbar must exist before views are read, and
     * mDatabaseHelper must be set before getFirstDate runs below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMileagesAllowanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        coinsTools = CoinsTools(mContext!!, this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        actionbar!!.setDisplayHomeAsUpEnabled(true)
        mGridLayout = findViewById<GridLayout>(R.id.gridviev)
        prefs = Prefs(this)

        dayNightTools = DayNightTools(this)


        if (intent.hasExtra("profileid")) {
            val extras = intent.extras
            profileid = extras!!.getInt("profileid")
        }

        binding.contentmileages.drivetypebusinesstitle.setText(prefs.businessTrip)
        binding.contentmileages.privatetitle.setText(prefs.privateTrip)
        binding.contentmileages.toworktitle.setText(prefs.workTrip)

        binding.contentmileages.mileageallowancetitle.setText(
            resources.getString(R.string.amount_per_kilometer)
        )

        val currency = prefs.currencySign
        val amount = resources.getString(R.string.amount)
        binding.contentmileages.amounttitle.setText("$amount $currency")

        // The stored rate is reformatted to two decimals, e.g. "0.3" becomes "0.30". String.format
        // uses the default locale, so the text may contain a comma, which calculatekm turns back
        // into a dot before parsing.
        val amountpkm = prefs.mileageAmount!!
        if (amountpkm.isNotEmpty()) {
            val x = java.lang.Double.parseDouble(amountpkm)
            val amounttxt: String = java.lang.String.format("%.2f", x)
            binding.contentmileages.mileageamount.setText(amounttxt)
        }


        // The profile model is looked up by the intent's profile id, and its id, not profileid, is
        // what getFirstDate queries with.
        count = EventHelper.getProfilesCount(this)

        model = EventHelper.getProfilebyUserID(this, profileid)
        lables = resources.getStringArray(R.array.periods)
        mDatabaseHelper = DatabaseHelper(this)


        // A restored state keeps the user's picked range across recreation. A fresh start runs
        // from the profile's earliest event date to today.
        if (savedInstanceState != null) {
            mFromDate = savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE) as LocalDate?
            mToDate = savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE) as LocalDate?
        } else {
            mFromDate = getFirstDate(model!!.id)
            mToDate = LocalDate.now()
        }

        // This preference runs after the restore step, so it overrides even a restored from date
        // with the first day of the current month.
        if (prefs.useCurrentMonthFirst) {
            val currentDate = LocalDate.now()
            val currentYear = currentDate.year
            val currentMonth = currentDate.monthOfYear
            // Start at the first day of the current month
            mFromDate = LocalDate(currentYear, currentMonth, 1)
        }

        tvFromDatePicker = mGridLayout.findViewById<View>(R.id.tvFromDatePicker) as TextView
        tvToDatePicker = mGridLayout.findViewById<View>(R.id.tvToDatePicker) as TextView

        export_btn = findViewById<View>(R.id.export_btn) as MaterialButton

        ResourcesHelper.setLeftCompoundDrawable(
            mGridLayout,
            R.id.tvFrom,
            R.drawable.calendar_today
        )
        ResourcesHelper.setLeftCompoundDrawable(
            mGridLayout,
            R.id.tvTo,
            R.drawable.calendar
        )

        tvFromDatePicker.setOnClickListener(this)
        tvToDatePicker.setOnClickListener(this)
        tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(mFromDate!!))
        tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(mToDate!!))

        // The counters are only non-zero after an export calculation has run in this activity, so
        // printing needs that first. Only private and business kilometres are checked here.
        binding.contentmileages.printBtn.setOnClickListener {
            Log.e("Carlogbook", "Kmprivate is $kmprivate and Kmbusiness is $kmbusiness")
            if(kmprivate == 0 && kmbusiness == 0){
                Toasty.info(this, resources.getString(R.string.no_values_to_print), Toast.LENGTH_SHORT).show()
            } else {
                printfilenew()
            }
        }


        // Non-premium users need at least one reward coin. The coin is spent only after the
        // event-count and empty-amount checks pass, so a rejected attempt costs nothing.
        export_btn.setOnClickListener(View.OnClickListener {

            if (!prefs.isPurchased){
                if (prefs.rewardCoins <= 0) {
                    coinsTools.shownoCoinsDialogGetPremium()
                    return@OnClickListener
                }
            }

            val eventscount = EventHelper.getEventCountByUserid(mContext!!, profileid.toLong())
            if (eventscount <= 0) {
                try {
                    Toasty.info(
                        mContext!!,
                        resources.getString(R.string.no_data_found),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@OnClickListener
            } else {
                Log.e("Carlogbook", " enventscount is $eventscount")

                if (binding.contentmileages.mileageamount.text.toString().isEmpty()) {
                    Toasty.info(
                        mContext!!,
                        resources.getString(R.string.enter_amount_first),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    
                    if (!prefs.isPurchased) {
                        if (prefs.rewardCoins > 0) {
                            prefs.rewardCoins = prefs.rewardCoins - 1
                        }else{
                            prefs.rewardCoins = 0
                        }
                    }

                    // Reset all accumulators and derived amounts because calculatekm adds onto the
                    // current values instead of assigning them.
                    kmprivate = 0
                    kmbusiness = 0
                    kmtowork = 0
                    kmtotal = 0
                    kmmixedtrip = 0
                    percentprivate = 0.0
                    percentbusiness = 0.0
                    percenttowork = 0.0
                    businesskilometer = 0.0
                    privatekilometer = 0.0
                    toworkkilometer = 0.0
                    totalkilometeramount = 0.0
                    calculatekm()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_mileage, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Print runs without the zero-kilometre check that the print button does.
        when (id) {
            android.R.id.home -> {
                this.onBackPressed()
            }
            R.id.action_print -> {


                printfilenew()

            }

            R.id.action_screenshot -> {

                // On API 30 and up the helper reports write access without a prompt. On 23 to 29 a
                // runtime request is made, with permwrite set so the result callback takes the
                // screenshot. Below 23 the capture runs directly.
                if (Permissions.writePermissionoverR(mContext!!)) {
                    Log.e("Carlogbook", " Permission is true because >= R")
                    makeScreenshot()
                } else //ask on >=23 && <30
                {
                    if (android.os.Build.VERSION.SDK_INT >= 23 && android.os.Build.VERSION.SDK_INT < 30) {

                        if (!Permissions.hasPermissions(mContext!!, *Permissions.PERMISSIONS)) {
                            permwrite = true
                            requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                        } else {
                            makeScreenshot()
                        }
                    } else {
                        makeScreenshot()
                    }
                }


            }

            R.id.action_shareimage -> {
                sharePicture()
            }


            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * The tapped view decides which stored date seeds the dialog. Any other view id returns early.
     */
    override fun onClick(v: View) {
        val date: LocalDate
        when (v.id) {
            R.id.tvFromDatePicker -> date = mFromDate!!
            R.id.tvToDatePicker -> date = mToDate!!
            else -> return
        }

        // DatePickerDialog reports months starting at 0 and Joda starts at 1, hence the +1 here
        // and the -1 when seeding the dialog below.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val date: LocalDate
            date = LocalDate(year, monthOfYear + 1, dayOfMonth)
            Log.d(TAG, MessageFormat.format("date selected {0}", date))
            when (v.id) {
                R.id.tvFromDatePicker -> {
                    mFromDate = date
                    tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(date))
                    // Picking a from date after the current to date pulls the to date forward to
                    // match, so the range never inverts.
                    if (mFromDate!!.isAfter(mToDate)) {
                        mToDate = mFromDate
                        tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(date))
                    }
                }
                R.id.tvToDatePicker -> {
                    mToDate = date
                    tvToDatePicker.setText(DateTimeHelper.convertLocalDateToString(date))
                    // In the same way, picking a to date before the from date pulls the from date
                    // back to it.
                    if (mToDate!!.isBefore(mFromDate)) {
                        mFromDate = mToDate
                        tvFromDatePicker.setText(DateTimeHelper.convertLocalDateToString(date))
                    }
                }
            }
        }

        val datePickerDialog = DatePickerDialog(
            this@MileageAllowance,
            dateSetListener,
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        )

        // Set action button for positive button
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_POSITIVE,
            getString(android.R.string.ok), datePickerDialog
        )
        // Set action button for negative button
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_NEGATIVE,
            getString(android.R.string.cancel), datePickerDialog
        )
        datePickerDialog.show()
        // The buttons only exist once show() has run, so their text colours can only be set after
        // it.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
            resources.getColor(
                R.color.buttondaynight
            )
        )
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            resources.getColor(
                R.color.buttondaynight
            )
        )
    }

    /**
     * Reads the earliest [Date] for the user by sorting ascending with limit "1", then parses it
     * with DatabaseHelper.DB_DATE_FORMATTER. Returns today when there are no rows or when any
     * exception is caught. The finally block closes the cursor and the database in every case.
     */
    private fun getFirstDate(userId: Int): LocalDate {
        var cursor: Cursor? = null
        var date: LocalDate = LocalDate.now()
        var db: SQLiteDatabase? = null
        try {
            db = mDatabaseHelper!!.readableDatabase
            cursor = db!!.query(
                "[Event]", arrayOf("[Date]"),
                "[Userid] == ?", arrayOf(Integer.toString(userId)),
                null, null, "[Date]", "1"
            )
            if (cursor.moveToFirst()) {
                val fromStr = cursor.getString(0)
                date = LocalDate.parse(fromStr, DatabaseHelper.DB_DATE_FORMATTER)

            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
        } catch (e: Exception) {
            Log.e(TAG, "Content cannot be prepared.", e)
        } finally {
            cursor?.close()
            if (db != null && db!!.isOpen) db!!.close()
        }
        return date
    }

    /**
     * Handles results from the older permission request codes. A write-storage grant under
     * PER_WRITE_STORAGE goes straight on to taking the screenshot.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(this, R.string.export_no_permission, Toast.LENGTH_LONG).show()
            }
        }
        if (requestCode == PER_WRITE_STORAGE && grantResults.size > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                makeScreenshot()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Joda LocalDate is Serializable, which lets both range ends go into the Bundle and be read
     * back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate)
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate)
    }

    /**
     * Builds a fresh dialog on each call with the progress layout as its view, then shows or
     * dismisses that new instance.
     */
    private fun setDialog(show: Boolean) {
        val builder = AlertDialog.Builder(this)
        val mainInflater: LayoutInflater = layoutInflater
        builder.setView(
            mainInflater.inflate(
                R.layout.progress,
                null
            )
        )
        val dialog = builder.create()

        if (show)
            dialog.show()
        else
            dialog.dismiss()
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, which the
     * Activity Result API requires. granted is overwritten on each iteration, so it ends up
     * reflecting only the last entry visited.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, @JvmSuppressWildcards Boolean> ->
            var granted = false
            for (singlepermission in permissions.entries) {
                val permissionName = singlepermission.key
                val isGranted = singlepermission.value
                Log.e(
                    "DEBUG", "$permissionName = $isGranted"
                )
                if (isGranted) {
                    granted = true
                } else {
                    granted = false
                }
            }

            if (permwrite && granted) {
                makeScreenshot()
            }
        }

    /**
     * Returns early with a toast when the query result is null. An empty list goes on and yields
     * all-zero figures.
     */
    fun calculatekm() {
        val events = EventHelper.getEventByDateRange(this, mFromDate!!, mToDate!!, profileid)
        if (events == null) {
            Toasty.info(this, R.string.no_entries_calculate, Toast.LENGTH_SHORT).show()
            return
        }

        for (e in events) {
            val drivetype = e.type
            // Types 0, 1 and 2 add to private, business and to-work kilometres. Type 3, a mixed
            // trip, first counts wholly as business.
            if (drivetype == 0) {
                kmprivate += e.drivenkilometer
            }
            if (drivetype == 1) {
                kmbusiness += e.drivenkilometer

            }

            if (drivetype == 2) {
                kmtowork += e.drivenkilometer

            }
            if (drivetype == 3) {
                // option1 holds the private share of a mixed trip as an integer string. An empty
                // value adds nothing; a non-numeric one throws NumberFormatException out of this
                // method.
                val mixedvalue = e.option1
                if (mixedvalue.isNotEmpty()) {
                    kmmixedtrip += mixedvalue.toInt()

                }
                kmbusiness += e.drivenkilometer
            }
        }


        try {
            //Number format check
            val num =
                binding.contentmileages.mileageamount.text.toString().replace(',', '.')

            // Accepts a comma decimal separator, e.g. " 0,30 " becomes 0.30. trim drops every
            // character at or below a space.
            amountperkilometer = num.trim { it <= ' ' }.toDouble()
        } catch (e: Exception) {
            Toasty.error(
                mContext!!,
                getString(R.string.no_valid_number),
                Toast.LENGTH_LONG
            ).show()
        }

        // Saved even when parsing failed, in which case the previous rate is written back.
        prefs.mileageAmount = amountperkilometer.toString()


        if (kmmixedtrip > 0) {
            Log.e("Carlogbook", "Kmtotal business before is $kmbusiness")
            Log.e("Carlogbook", "Kmtotal private before is $kmprivate")
            binding.contentmileages.mixedtripinfo.visibility = View.VISIBLE

            // Moves the private part of mixed trips out of business. Example: a 100 km type-3 trip
            // with option1 "30" leaves business at 70 and adds 30 to private.
            kmbusiness -= kmmixedtrip
            kmprivate += kmmixedtrip

        } else {//Make mwerung invisible if no mixedtrips
            binding.contentmileages.mixedtripinfo.visibility = View.GONE
        }


        // The total is unchanged by the mixed-trip shift, which only moves kilometres between
        // business and private.
        kmtotal = kmbusiness + kmprivate + kmtowork
        binding.contentmileages.kmbusinessvalue.setText(kmbusiness.toString())
        binding.contentmileages.kmprivatvalue.setText(kmprivate.toString())


        binding.contentmileages.kmtoworkvalue.setText(kmtowork.toString())
        // Example: 70 business km at a rate of 0.30 gives 21.0, shown as "21.00" followed by the
        // currency sign.
        businesskilometer = kmbusiness * amountperkilometer
        privatekilometer = kmprivate * amountperkilometer
        toworkkilometer = kmtowork * amountperkilometer
        totalkilometeramount = kmtotal * amountperkilometer


        binding.contentmileages.kmtotalvalue.setText(kmtotal.toString())

        var x = round(businesskilometer, 2)
        var amounttxt: String = java.lang.String.format("%.2f", x)

        binding.contentmileages.kmbusinessamountvalue.setText(amounttxt + " " + prefs.currencySign)


        x = round(toworkkilometer, 2)
        amounttxt = java.lang.String.format("%.2f", x)
        binding.contentmileages.kmtoworkamountvalue.setText(amounttxt + " " + prefs.currencySign)


        x = round(privatekilometer, 2)
        amounttxt = java.lang.String.format("%.2f", x)
        binding.contentmileages.privateamountvalue.setText(amounttxt + " " + prefs.currencySign)


        x = round(totalkilometeramount, 2)
        amounttxt = java.lang.String.format("%.2f", x)
        binding.contentmileages.amounttotal.setText(amounttxt + " " + prefs.currencySign)


        // The mixed-trip note is repainted white here because printfilenew may have left it black.
        // Its text picks the miles or km string by preference and fills in kmmixedtrip.
        if (kmmixedtrip > 0) {

            //Make mwerung pvisible if mixedtrips exists
            binding.contentmileages.mixedtripinfo.visibility = View.VISIBLE

            binding.contentmileages.mixedtripinfo.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.white
                )
            )
            if (prefs.showMiles) { //Show Miles
                val infotext = resources.getString(
                    R.string.mixed_trip_calculation_miles
                )
                val text =
                    java.lang.String.format(infotext, kmmixedtrip)
                binding.contentmileages.mixedtripinfo.setText(text)
            } else { //Show KM
                val infotext = resources.getString(
                    R.string.mixed_trip_calculation_km

                )

                val text =
                    java.lang.String.format(infotext, kmmixedtrip)
                binding.contentmileages.mixedtripinfo.setText(text)
            }
        }

    }


    private fun roundToNDigits(value: Double, nDigits: Int): Double {
        val pow10 = (nDigits xor 0xa).toDouble() //Bitwise operation XOR
        return Math.round(value * pow10) / pow10
    }

    /**
     * The screen is captured as a bitmap and printed fit-to-page in monochrome. Labels are first
     * forced black so they show on paper, then reset to white or black to match night mode. Any
     * Throwable is caught and only logged.
     */
    fun printfilenew() {


        val photoPrinter = PrintHelper(this)
        photoPrinter.scaleMode = PrintHelper.SCALE_MODE_FIT
        photoPrinter.colorMode = PrintHelper.COLOR_MODE_MONOCHROME


        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

            //Set Textviews black
            binding.contentmileages.mixedtripinfo.setTextColor(ContextCompat.getColor(mContext!!,R.color.black))

            binding.contentmileages.tvFrom.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.contentmileages.tvTo.setTextColor(ContextCompat.getColor(this, R.color.black))

            binding.contentmileages.tvFromDatePicker.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )

            binding.contentmileages.tvToDatePicker.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )

            binding.contentmileages.mileageallowancetitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )

            binding.contentmileages.mileageamount.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )

            // The buttons are hidden only around the drawing-cache capture so they do not appear
            // in the printed image, then shown again straight away.
            binding.contentmileages.exportBtn.visibility = View.GONE
            binding.contentmileages.printBtn.visibility = View.GONE
            binding.contentmileages.relativelayout.setDrawingCacheEnabled(true)
            // The cache background is set to fully transparent.
            binding.contentmileages.relativelayout.setDrawingCacheBackgroundColor(0x00000000)
            binding.contentmileages.relativelayout.buildDrawingCache(true)
            val bitmap =
                Bitmap.createBitmap(binding.contentmileages.relativelayout.getDrawingCache())
            binding.contentmileages.relativelayout.setDrawingCacheEnabled(false)
            binding.contentmileages.exportBtn.visibility = View.VISIBLE
            binding.contentmileages.printBtn.visibility = View.VISIBLE

            val nightmodeactive = dayNightTools.NightModeActive()!!
            if (nightmodeactive) {


                binding.contentmileages.tvFrom.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.contentmileages.tvTo.setTextColor(ContextCompat.getColor(this, R.color.white))

                binding.contentmileages.tvFromDatePicker.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.contentmileages.tvToDatePicker.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.contentmileages.mileageallowancetitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.contentmileages.mileageamount.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.contentmileages.mixedtripinfo.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color.white
                    )
                )

            } else {


                binding.contentmileages.tvFrom.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.contentmileages.tvTo.setTextColor(ContextCompat.getColor(this, R.color.black))

                binding.contentmileages.tvFromDatePicker.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding.contentmileages.tvToDatePicker.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding.contentmileages.mileageallowancetitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding.contentmileages.mileageamount.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding.contentmileages.mixedtripinfo.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color.black
                    )
                )
            }
            photoPrinter.printBitmap("droids.jpg - test print", bitmap)


        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * From API 28 the view is rendered through PictureTools' callback. Older versions read the
     * view's drawing cache synchronously, copying it before the cache is disabled.
     */
    fun sharePicture() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PictureTools.getBitmapFromView(
                binding.contentmileages.printcontent, this
            ) { result ->
                PictureTools.createAndShareBitmap(result, mContext!!)
            }
        } else {
            binding.contentmileages.printcontent.setDrawingCacheEnabled(true)
            binding.contentmileages.printcontent.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.contentmileages.printcontent.getDrawingCache())
            binding.contentmileages.printcontent.setDrawingCacheEnabled(false)
            PictureTools.createAndShareBitmap(bitmap, mContext!!)
        }

    }


    /**
     * On API 28 and up the save happens in the callback, but the success toast below is shown at
     * once without waiting for it. The pre-P branch leaves the drawing cache enabled after the
     * copy.
     */
    fun makeScreenshot() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PictureTools.getBitmapFromView(
                binding.contentmileages.printcontent, this
            ) { result ->
                PictureTools.saveImageBitmapMediastore(result, mContext!!)
            }
        } else {
            binding.contentmileages.printcontent.setDrawingCacheEnabled(true)
            binding.contentmileages.printcontent.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.contentmileages.printcontent.getDrawingCache())
            PictureTools.saveImageBitmapMediastore(bitmap, mContext!!)
        }
        Toasty.success(
            mContext!!,
            resources.getString(R.string.screenshot_saved),
            Toast.LENGTH_SHORT
        ).show()

    }


    companion object {
        private const val KEY_FROM_DATE_SERIALIZABLE = "FROM DATE"
        private const val KEY_TO_DATE_SERIALIZABLE = "TO DATE"
        private const val KEY_SELECTED_FORMAT_INT = "FORMAT"
        private const val REQUEST_EXTERNAL_STORAGE = 30
        private const val PER_WRITE_STORAGE = 35
        const val TAG: String = "ExportActivity"
        private const val AUTHORITY: String = "com.talvitor.carlogbook.fileprovider"


        /**
         * Encodes the text as UTF-8 bytes and reads them back as ISO-8859-1, so each non-ASCII
         * character becomes several single-byte characters. Returns null only if
         * UnsupportedEncodingException is thrown.
         */
        fun convertStringToUTF8(s: String): String? {
            val out: String
            out = try {
                val buff = s.toByteArray(Charset.forName("UTF-8"))
                String(buff, Charset.forName("ISO-8859-1"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
            return out
        }

        /**
         * Reverses convertStringToUTF8 by taking ISO-8859-1 bytes and decoding them as UTF-8.
         */
        fun convertUTF8ToString(s: String): String? {
            val out: String
            out = try {
                val iso = s.toByteArray(Charset.forName("ISO-8859-1"))
                String(iso, Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }
            return out
        }

        /**
         * Scales by 10^places, rounds half up to a long, then scales back. Example: round(3.14159,
         * 2) gives 314.159, which rounds to 314, giving 3.14. A negative places fails require with
         * IllegalArgumentException.
         */
        fun round(value: Double, places: Int): Double {
            require(places >= 0)
            //bring the decimal point to the desired decimal place
            val pow = Math.pow(10.0, places.toDouble()).toLong().toDouble()
            val factor = pow
            return Math.round(value * factor) / factor

        }


    }


}

/*
 * Lets the user pick a date range for one profile and print its trips. onCreate finds the profile
 * id, falling back to the stored user id. It then restores the range from saved state, or sets it
 * from the profile's first trip to today, and wires the two date labels and the export button. The
 * labels open pickers that keep the start on or before the end. The export button checks for a
 * purchase or coins and then calls printTrips, which reads the trips, builds a header line and one
 * " -- " separated line per trip, and passes the text to PrintHtml.
 */
package com.talvitor.carlogbook

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talvitor.carlogbook.databinding.ActivityPrintBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.ResourcesHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.printing.PrintHtml
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.io.File
import org.joda.time.LocalDate

/**
 * Trip print of one profile (extra "profileid"): the trips of the picked date range as one text
 * table, printed as HTML through PrintHtml. The columns follow the same settings as the export
 * (arrival/departure, start/end addresses off, driver/rego).
 */
class PrintActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityPrintBinding
    private lateinit var prefs: Prefs
    private lateinit var coinsTools: CoinsTools
    /**
     * Profile whose trips are read; it stays 0 until onCreate reads the extra.
     */
    private var profileid = 0
    /**
     * Null when no profile matched the id; printTrips then uses the app name as title and sends no
     * picture.
     */
    private var model: ProfileModel? = null
    /**
     * Both ends of the range are set in onCreate before any click can read them, which the !!
     * reads rely on. They are saved and restored across recreation.
     */
    private var mFromDate: LocalDate? = null
    private var mToDate: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_print)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        prefs = Prefs(this)
        coinsTools = CoinsTools(this, this)
        // Without the extra, the stored user id is used.
        profileid = intent.getIntExtra("profileid", prefs.userIdValue)
        model = EventHelper.getProfilebyUserID(this, profileid)

        if (savedInstanceState != null) {
            // Restoring from the bundle keeps a range the user picked across rotation instead of
            // resetting it.
            mFromDate = savedInstanceState.getSerializable(KEY_FROM_DATE_SERIALIZABLE) as LocalDate?
            mToDate = savedInstanceState.getSerializable(KEY_TO_DATE_SERIALIZABLE) as LocalDate?
        } else {
            // A fresh screen starts at the profile's first trip, or today if it has none, so the
            // default range covers every trip up to today.
            mFromDate = getFirstDate(profileid)
            mToDate = LocalDate.now()
        }
        ResourcesHelper.setLeftCompoundDrawable(binding.contentprint.gridviev, R.id.tvFrom, R.drawable.calendar_today)
        ResourcesHelper.setLeftCompoundDrawable(binding.contentprint.gridviev, R.id.tvTo, R.drawable.calendar)
        binding.contentprint.tvFromDatePicker.setOnClickListener(this)
        binding.contentprint.tvToDatePicker.setOnClickListener(this)
        binding.contentprint.tvFromDatePicker.text = DateTimeHelper.convertLocalDateToString(mFromDate!!)
        binding.contentprint.tvToDatePicker.text = DateTimeHelper.convertLocalDateToString(mToDate!!)

        // Printing needs a purchase or at least one coin, as in the other print screens.
        binding.contentprint.exportBtn.setOnClickListener {
            if (prefs.isPurchased || prefs.rewardCoins > 0) {
                printTrips()
            } else {
                coinsTools.shownoCoinsDialogGetPremium()
            }
        }
    }

    fun printTrips() {
        // A null result is shown as "no entries" and nothing is printed.
        val events = EventHelper.getEventByDateRangeandCardrivingEvent(this, mFromDate!!, mToDate!!, profileid)
        if (events == null) {
            Toasty.info(this, getString(R.string.no_entries_found), Toast.LENGTH_SHORT).show()
            return
        }
        // Label for the private share of a mixed trip, in miles or kilometres as set in prefs.
        val mixedLabel = getString(if (prefs.showMiles) R.string.mixed_trip_private_miles else R.string.mixed_trip_private_km)
        val header = mutableListOf(getString(R.string.csv_date))
        // Header and rows must gain the same cells in the same order, or the columns shift. With
        // arrival/departure on, the header takes departure and arrival and each row takes time and
        // endTime; otherwise each gets a single time cell.
        if (prefs.arrivaldepartureisActivated) header += listOf(prefs.departureText, prefs.arrivalText).map { it.toString() }
        else header += getString(R.string.csv_time)
        // When isStartEndActive is true, the address columns are left out of both the header and
        // the rows.
        if (!prefs.isStartEndActive) header += listOf(prefs.startAddress, prefs.destinationAddress).map { it.toString() }
        header += if (prefs.showMiles) listOf(prefs.startMiles, prefs.endMiles, prefs.droveMiles).map { it.toString() }
        else listOf(prefs.kilometerbeginning, prefs.kilometerend, prefs.droveKilometer).map { it.toString() }
        header += listOf(prefs.reason.toString(), prefs.driveDescription.toString())
        if (prefs.isRegoActive) header += listOf(getString(R.string.driver_name), getString(R.string.rego_number))

        // Cells are separated by " -- ", and a blank line separates the header from the trips.
        val text = StringBuilder(header.joinToString(" -- ")).append("\n\n")
        for (event in events) {
            val row = mutableListOf(DateTimeHelper.convertLocalDateToString(event.date))
            // The start time is always written; it fills either the departure column or the single
            // time column.
            row += DateTimeHelper.convertLocalTimeToString(this, event.time)
            if (prefs.arrivaldepartureisActivated) row += DateTimeHelper.convertLocalTimeToString(this, event.endTime)
            if (!prefs.isStartEndActive) row += listOf(event.startAddress, event.endAddress)
            row += listOf(event.startkilometer.toString(), event.endkilometer.toString(), event.drivenkilometer.toString())
            // Type codes 0 to 3 map to private, business, work and mixed. A mixed trip appends its
            // private distance from option1, e.g. mixedTrip text M, label L and option1 12 give "M
            // (L: 12)". Any other code gives an empty cell, so the columns stay aligned.
            row += when (event.type) {
                0 -> prefs.privateTrip.toString()
                1 -> prefs.businessTrip.toString()
                2 -> prefs.workTrip.toString()
                3 -> prefs.mixedTrip.toString() + " (" + mixedLabel + ": " + event.option1 + ")"
                else -> ""
            }
            // A null description becomes an empty cell, so every row has the same number of cells.
            row += event.description ?: ""
            // option4 and option5 fill the driver and rego columns added to the header.
            if (prefs.isRegoActive) row += listOf(event.option4, event.option5)
            text.append(row.joinToString(" -- ")).append("\n")
        }
        // The title is "name - licenseplate" of the profile.
        val title = model?.let { it.name + " - " + it.licenseplate } ?: getString(R.string.app_name)
        // The picture path is passed only when it names an existing file; otherwise PrintHtml gets
        // null.
        PrintHtml.printasHtml(this, title, text.toString(), model?.picture?.takeIf { File(it).isFile })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_export_fragment, menu)
        return true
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
        // LocalDate is Serializable, so both ends go into the bundle as they are and are read back
        // by a cast in onCreate.
        outState.putSerializable(KEY_FROM_DATE_SERIALIZABLE, mFromDate)
        outState.putSerializable(KEY_TO_DATE_SERIALIZABLE, mToDate)
    }

    override fun onClick(v: View) {
        // A click on any other view returns without opening a dialog.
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
                // e.g. a range of 1 to 10 May with a new start of 15 May becomes 15 to 15 May.
                if (picked.isAfter(mToDate)) mToDate = picked
            } else {
                mToDate = picked
                if (picked.isBefore(mFromDate)) mFromDate = picked
            }
            // Both labels are refreshed, because picking one end may have moved the other.
            binding.contentprint.tvFromDatePicker.text = DateTimeHelper.convertLocalDateToString(mFromDate!!)
            binding.contentprint.tvToDatePicker.text = DateTimeHelper.convertLocalDateToString(mToDate!!)
        }
        // DatePicker months run 0 to 11 and Joda's 1 to 12, hence the -1 here and the +1 in the
        // listener. For example, March is passed as 2 and stored back as 3.
        val dialog = DatePickerDialog(this, listener, date.year, date.monthOfYear - 1, date.dayOfMonth)
        // The dialog itself handles both button clicks, so OK still passes the date to the
        // listener and Cancel just closes it.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), dialog)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), dialog)
        dialog.show()
        // The buttons exist only after show(), so their colours can be set only from here on.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.buttondaynight))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.buttondaynight))
    }

    /** Date of the profile's first trip, or today when it has none. */
    private fun getFirstDate(id: Int): LocalDate {
        // This method opens its own helper and closes it in finally, whether the query succeeds or
        // throws.
        val dbHelper = DatabaseHelper(this)
        try {
            // The query sorts by Date ascending and returns at most one row, so moveToFirst lands
            // on the earliest stored date of this user.
            dbHelper.readableDatabase.query("[Event]", arrayOf("[Date]"), "[Userid] == ?", arrayOf(id.toString()),
                null, null, "[Date]", "1").use { cursor ->
                if (cursor.moveToFirst()) return LocalDate.parse(cursor.getString(0), DatabaseHelper.DB_DATE_FORMATTER)
            }
        } catch (e: Exception) {
            // A failed query or an unparsable date is only logged, and the method falls back to
            // today.
            Log.e(TAG, "Content cannot be prepared.", e)
        } finally {
            dbHelper.close()
        }
        return LocalDate.now()
    }

    companion object {
        const val TAG = "PrintActivity"
        /**
         * Bundle keys for the two ends of the range.
         */
        private const val KEY_FROM_DATE_SERIALIZABLE = "FROM DATE"
        private const val KEY_TO_DATE_SERIALIZABLE = "TO DATE"
    }
}

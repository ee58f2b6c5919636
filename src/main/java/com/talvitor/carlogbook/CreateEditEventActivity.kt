/*
 * Lets the user enter or change one trip's kilometres, addresses, type, note and departure and
 * arrival times, then stores it through EventHelper. onCreate picks the layout, loads the stored
 * trip or builds a new one from the profile and its last trip, fills the views and wires the
 * listeners. The date and time pickers write straight into the shared event and redraw through
 * showDateTime. saveTrip checks the kilometres, copies the views into event, and inserts or
 * updates it; an edit that changes something also records the earlier values taken by historyOf.
 * The address and reason dialogs fill fields, and the location callback writes the current street
 * into whichever address field opened the dialog.
 */
package com.talvitor.carlogbook

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged

import com.talvitor.carlogbook.contractresult.ContractsForResults
import com.talvitor.carlogbook.databinding.ActivityNewTripBinding
import com.talvitor.carlogbook.databinding.ActivityNewTripDepatureArrivalBinding
import com.talvitor.carlogbook.databinding.DialogAddresseschoiceBinding
import com.talvitor.carlogbook.databinding.DialogReasonchoiceBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.getlocation.Getthelocation
import com.talvitor.carlogbook.getlocation.LoadAddress
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.FixedDatePickerDialog
import com.talvitor.carlogbook.models.AddressModel
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.utilskotlin.DayNightTools
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.maps.model.LatLng

import es.dmoral.toasty.Toasty

import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Adds a trip to a profile (extra "profileid") or edits one (startmode "edit", extra "eventid").
 * With arrival/departure on, the layout has arrival date and time as well.
 */
class CreateEditEventActivity : AppCompatActivity(), Getthelocation {
    /** Read by the spinner adapters to colour their rows. */
    var dayNightTools: DayNightTools? = null
    /**
     * Set to this in onCreate; the delete dialog and the delete call use it.
     */
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    private lateinit var binding: ActivityNewTripBinding
    /**
     * Null unless arrival/departure is switched on. Every use of the arrival views goes through
     * it, so when it is null those views get neither text nor listeners.
     */
    private var bindingArrival: ActivityNewTripDepatureArrivalBinding? = null
    /**
     * Built with this activity as its Getthelocation callback. The lookup is started by reading
     * updates and stopped by removeUpdates, in theStreetName and in onDestroy.
     */
    private lateinit var getaddressorlatlong: LoadAddress
    /**
     * The trip on screen, set in onCreate before any listener can run. The pickers and saveTrip
     * change this one object in place.
     */
    private lateinit var event: Event
    /**
     * Address book rows in the order they were read. The autocomplete lists and the address dialog
     * both depend on that order, because dialog row i + 1 is addresses[i].
     */
    private var addresses: ArrayList<AddressModel> = ArrayList()
    /**
     * The field that opened the address dialog, and the field theStreetName writes to. It stays
     * null until a dialog has been shown, so a street name that arrives before then is dropped.
     */
    private var addressTarget: AutoCompleteTextView? = null
    /**
     * Only the exact value "edit" means editing. Any other value, including null, means a new
     * trip.
     */
    private var thestartmode: String? = null
    /**
     * The historyOf snapshot taken when a stored trip is loaded. It stays empty for a new trip.
     */
    private var oldValues = ""
    /**
     * When false and the arrival views are absent, saveTrip copies departure onto arrival, so a
     * changed departure moves the arrival with it.
     */
    private var ownArrival = false
    /**
     * Set only when the address dialog asks for location permission, so the permission result
     * starts a lookup only for that request.
     */
    private var permlocation = false

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. A location lookup starts only when every requested permission was granted. The
     * flag is cleared first so that a later grant does not start the lookup again.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permlocation && permissions.values.all { it }) {
            permlocation = false
            // The property is read only for its effect of starting the lookup. The street name
            // comes back through theStreetName.
            getaddressorlatlong.updates
        }
    }

    /**
     * A cancelled recognition gives a null intent, so the note is left unchanged. Otherwise the
     * first alternative replaces the whole note.
     */
    private val getSpeech = registerForActivityResult(ContractsForResults.getSpeechText()) {
        val spokenText = it?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
        if (!spokenText.isNullOrEmpty()) {
            binding.ACTVNote.setText(spokenText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        prefs = Prefs(this)
        dayNightTools = DayNightTools(this)
        getaddressorlatlong = LoadAddress(this, this)
        // Without a "profileid" extra, the stored default profile id is used.
        val userid = intent.getIntExtra("profileid", prefs.userIdValue)
        thestartmode = intent.getStringExtra("startmode")
        // The arrival layout holds every view of the plain one, so one binding serves both.
        if (prefs.arrivaldepartureisActivated) {
            bindingArrival = ActivityNewTripDepatureArrivalBinding.inflate(layoutInflater)
            binding = ActivityNewTripBinding.bind(bindingArrival!!.root)
        } else {
            binding = ActivityNewTripBinding.inflate(layoutInflater)
        }
        // This is the root of whichever layout was inflated above.
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The up arrow is handled in onOptionsItemSelected, where it closes the screen without
        // saving.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (thestartmode == "edit") {
            // A missing "eventid" is read as 0. If no trip is found, the screen closes before
            // anything is shown.
            val stored = EventHelper.getEventByID(this, intent.getLongExtra("eventid", 0))
            if (stored == null) {
                finish()
                return
            }
            event = stored
            // The snapshot is taken from the stored values before the user can touch a view, so
            // saveTrip can tell whether anything really changed.
            oldValues = historyOf(event)
            // A trip that departs at 08:00 and arrives at 09:30 on the same day gives true. A trip
            // whose arrival equals its departure gives false.
            ownArrival = event.endDate != event.date || event.endTime != event.time
            supportActionBar!!.setTitle(R.string.activity_edit_event_title)
            binding.ETStartKilometer.setText(event.startkilometer.toString())
            binding.ETEndKm.setText(event.endkilometer.toString())
            // option1 holds the private kilometres of a mixed trip as text, and is empty for other
            // types.
            binding.mixedtripprivatekm.setText(event.option1)
        } else {
            val now = LocalTime.now()
            val profile = EventHelper.getProfilebyUserID(this, userid)
            event = Event()
            event.userid = userid
            event.date = LocalDate.now()
            // Only hours and minutes are kept, the same precision the time picker can set.
            event.time = LocalTime(now.hourOfDay, now.minuteOfHour)
            // A new trip arrives when it departs until the arrival pickers, or saveTrip, change
            // that.
            event.endDate = event.date
            event.endTime = event.time
            // The profile's two values become this trip's driver name and registration, shown in
            // the views below. The elvis operator turns a null into an empty string.
            event.option4 = profile.option ?: ""
            event.option5 = profile.optiontwo ?: ""
            // A new trip starts where the last one of this profile ended.
            val last = EventHelper.getLastEvent(this, userid)
            if (last != null) {
                // Only the field is prefilled. event.startkilometer is set by saveTrip from
                // whatever the field holds then.
                binding.ETStartKilometer.setText(last.endkilometer.toString())
            }
        }
        binding.ACTVStartAddress.setText(event.startAddress)
        binding.ACTVEndAdresse.setText(event.endAddress)
        binding.ACTVNote.setText(event.description)
        binding.carDrivername.text = event.option4
        binding.carRegonumber.text = event.option5
        // Driver name and registration are shown or hidden together.
        val rego = if (prefs.isRegoActive) View.VISIBLE else View.GONE
        binding.drivernameLayout.visibility = rego
        binding.regoLayout.visibility = rego
        // Miles only change the labels. The numbers go into the same fields and are stored without
        // conversion.
        if (prefs.showMiles) {
            binding.ETStartKilometer.setHint(R.string.layout_l1_start_miles)
            binding.ETEndKm.setHint(R.string.layout_l1_end_miles)
            binding.ETDrivenKm.setText(R.string.layout_l1_driven_miles)
        }
        // These draw the initial values. The two listeners below recompute the driven distance on
        // every edit of either kilometre field.
        showDateTime()
        showDrivenKm()
        binding.ETStartKilometer.doAfterTextChanged { showDrivenKm() }
        binding.ETEndKm.doAfterTextChanged { showDrivenKm() }

        // The array order is the order of event.type codes: 0 private, 1 business, 2 work, 3
        // mixed. A label missing from the preferences shows as an empty row.
        val types = arrayOf(prefs.privateTrip ?: "", prefs.businessTrip ?: "", prefs.workTrip ?: "", prefs.mixedTrip ?: "")
        binding.drivingtypespinner.adapter = DriveTypeSpinnerAdapter(this, types)
        binding.drivingtypespinner.setSelection(event.type)
        // This sets the private-km row for the initial type right away. The listener below keeps
        // it in step with later choices.
        showMixedTrip(event.type == 3)
        binding.drivingtypespinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showMixedTrip(position == 3)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The address book is read once per screen. Each suggestion reads as "street, city".
        addresses = EventHelper.getAllAddresses(this)
        val addressTexts = addresses.map { addressText(it) }
        binding.ACTVStartAddress.setAdapter(ArrayAdapter(this, R.layout.spinner_item, addressTexts))
        binding.ACTVEndAdresse.setAdapter(ArrayAdapter(this, R.layout.spinner_item, addressTexts))
        // Both buttons open the same dialog, which writes into the field passed to it.
        binding.buttongetaddress.setOnClickListener { showAddressDialog(binding.ACTVStartAddress) }
        binding.buttongetendaddress.setOnClickListener { showAddressDialog(binding.ACTVEndAdresse) }
        binding.insertreasonbutton.setOnClickListener { showReasonDialog() }
        binding.buttonvoicerec.setOnClickListener {
            // When no activity can handle the recognition request, launch throws
            // ActivityNotFoundException and a toast is shown instead.
            try {
                getSpeech.launch(Intent())
            } catch (e: ActivityNotFoundException) {
                Toasty.error(this, getString(R.string.speech_not_available), Toast.LENGTH_LONG).show()
            }
        }
        // Each picker opens at the event's current value and writes the confirmed value back into
        // event.
        binding.ETStartDate.setOnClickListener {
            pickDate(event.date) { event.date = it }
        }
        binding.ETStartTime.setOnClickListener {
            pickTime(event.time) { event.time = it }
        }
        // The arrival pickers exist only with the arrival layout; otherwise these calls do
        // nothing.
        bindingArrival?.ETEndDate?.setOnClickListener {
            pickDate(event.endDate) { event.endDate = it }
        }
        bindingArrival?.ETEndTime?.setOnClickListener {
            pickTime(event.endTime) { event.endTime = it }
        }
        // BTFinish closes the screen and drops any unsaved input.
        binding.BTSaveTrip.setOnClickListener { saveTrip() }
        binding.BTFinish.setOnClickListener { finish() }
    }

    /**
     * The values the exports list as "before the change", in the order they read them: 0 date,
     * 1 time, 2 type, 3 start address, 4 end address, 5 start km, 6 end km, 7 driven km, 8 note,
     * 9 arrival date, 10 arrival time, 11 private km of a mixed trip.
     */
    private fun historyOf(e: Event): String {
        // The values are joined with "###", so one string both stores the old values and serves
        // for comparison. For example, start 1000, end 1042 and type business appear as
        // "…###1###…###1000###1042###42###…", and any one differing field makes two snapshots
        // unequal.
        return listOf(
            DateTimeHelper.convertLocalDateToString(e.date),
            DateTimeHelper.convertLocalTimeToString(this, e.time),
            e.type.toString(),
            e.startAddress,
            e.endAddress,
            e.startkilometer.toString(),
            e.endkilometer.toString(),
            e.drivenkilometer.toString(),
            e.description ?: "",
            DateTimeHelper.convertLocalDateToString(e.endDate),
            DateTimeHelper.convertLocalTimeToString(this, e.endTime),
            e.option1
        ).joinToString("###")
    }

    private fun saveTrip() {
        // Both kilometre fields must parse as whole numbers; a blank or non-numeric field gives
        // null and the save is refused. Start 1000 and end 1042 pass with 42 driven, equal values
        // pass with 0 driven, and an end of 990 is refused.
        val start = binding.ETStartKilometer.text.toString().trim().toIntOrNull()
        val end = binding.ETEndKm.text.toString().trim().toIntOrNull()
        if (start == null || end == null || end < start) {
            Toasty.info(this, getString(R.string.trip_enter_valid_km), Toast.LENGTH_LONG).show()
            return
        }
        // The spinner position is stored directly as the type code listed where the spinner is
        // filled.
        val type = binding.drivingtypespinner.selectedItemPosition
        var privateKm = ""
        if (type == 3) {
            // The exports read the private part of a mixed trip as a whole number; empty counts as 0.
            val km = binding.mixedtripprivatekm.text.toString().trim().ifEmpty { "0" }.toIntOrNull()
            // The private part must lie between 0 and the driven distance. With start 1000 and end
            // 1042, any value from 0 to 42 is accepted and 43 is refused.
            if (km == null || km < 0 || km > end - start) {
                Toasty.info(this, getString(R.string.trip_enter_valid_private_km), Toast.LENGTH_LONG).show()
                return
            }
            // The number is written back as text, so " 007" is stored as "7".
            privateKm = km.toString()
        }
        event.type = type
        event.startkilometer = start
        event.endkilometer = end
        event.drivenkilometer = end - start
        // A trip that is not mixed always stores an empty option1, which clears any earlier
        // private part.
        event.option1 = privateKm
        event.startAddress = binding.ACTVStartAddress.text.toString()
        event.endAddress = binding.ACTVEndAdresse.text.toString()
        event.description = binding.ACTVNote.text.toString()
        // Without the arrival fields, a trip with no arrival of its own arrives when it departs.
        if (bindingArrival == null && !ownArrival) {
            event.endDate = event.date
            event.endTime = event.time
        }
        // A database error below keeps the screen open.
        try {
            if (thestartmode == "edit") {
                // Only a real change is recorded, with the values before it and its time.
                if (historyOf(event) != oldValues) {
                    // Only this edit's earlier values are kept; any earlier record on the trip is
                    // overwritten. An unchanged edit keeps the old record.
                    event.textchanged = oldValues
                    // The time of the change is stored as epoch milliseconds in text form.
                    event.dateChanged = System.currentTimeMillis().toString()
                }
                EventHelper.update(this, event)
                Toasty.info(this, getString(R.string.entry_updated), Toast.LENGTH_SHORT).show()
            } else {
                EventHelper.insert(this, event)
                // For users without a purchase, each new entry costs one reward coin. The count
                // never goes below zero.
                if (!prefs.isPurchased) {
                    if (prefs.rewardCoins > 0) {
                        prefs.rewardCoins = prefs.rewardCoins - 1
                    } else {
                        prefs.rewardCoins = 0
                    }
                }
                Toasty.info(this, getString(R.string.trip_saved), Toast.LENGTH_SHORT).show()
            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
            Toasty.error(this, getString(R.string.trip_not_saved), Toast.LENGTH_LONG).show()
            return
        }
        // The screen closes only after a successful insert or update.
        finish()
    }

    /**
     * Shows end minus start, which may be negative while the user is still typing. The field is
     * blank while either value is not a whole number; for example, 1000 and 1042 show "42".
     */
    private fun showDrivenKm() {
        val start = binding.ETStartKilometer.text.toString().trim().toIntOrNull()
        val end = binding.ETEndKm.text.toString().trim().toIntOrNull()
        binding.ETDrivenKmvalue.text = if (start != null && end != null) (end - start).toString() else ""
    }

    /**
     * Hidden values stay in the field, but saveTrip ignores them unless the type is 3.
     */
    private fun showMixedTrip(mixed: Boolean) {
        val visibility = if (mixed) View.VISIBLE else View.GONE
        binding.mixedtripprivatekmtitle.visibility = visibility
        binding.mixedtripprivatekm.visibility = visibility
    }

    /**
     * All four views are redrawn from event. The arrival pair exists only with the arrival layout.
     */
    private fun showDateTime() {
        binding.ETStartDate.text = DateTimeHelper.convertLocalDateToString(event.date)
        binding.ETStartTime.text = DateTimeHelper.convertLocalTimeToString(this, event.time)
        bindingArrival?.ETEndDate?.text = DateTimeHelper.convertLocalDateToString(event.endDate)
        bindingArrival?.ETEndTime?.text = DateTimeHelper.convertLocalTimeToString(this, event.endTime)
    }

    /**
     * On confirm, onSet writes the date into event and showDateTime redraws every date and time
     * view. Cancelling leaves the event unchanged.
     */
    private fun pickDate(date: LocalDate, onSet: (LocalDate) -> Unit) {
        val dpd = FixedDatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, y, m, d ->
            // The picker month is zero-based and Joda's is one-based.
            onSet(LocalDate(y, m + 1, d))
            showDateTime()
        }, date.year, date.monthOfYear - 1, date.dayOfMonth)
        dpd.show()
    }

    private fun pickTime(time: LocalTime, onSet: (LocalTime) -> Unit) {
        // The picker follows the app's 12 or 24 hour setting. The picked time has zero seconds.
        TimePickerDialog(this, { _, hourOfDay, minute ->
            onSet(LocalTime(hourOfDay, minute))
            showDateTime()
        }, time.hourOfDay, time.minuteOfHour, DateTimeHelper.is24HourMode(this)).show()
    }

    private fun addressText(address: AddressModel): String {
        // Blank parts are left out: "Main Street" and "Springfield" give "Main Street,
        // Springfield", a city alone gives just the city, and two blank parts give "".
        return listOf(address.street, address.city).filter { !it.isNullOrEmpty() }.joinToString(", ")
    }

    /**
     * Fills the given address field from the address book, or with the current street.
     */
    private fun showAddressDialog(target: AutoCompleteTextView) {
        // Remembered so that the location result, which comes later, knows which field to fill.
        addressTarget = target
        val dialogBinding = DialogAddresseschoiceBinding.inflate(layoutInflater)
        // Row 0 is the hint, so address i sits at row i + 1.
        val rows = arrayOf(getString(R.string.layout2_choose_address)) + addresses.map { it.name ?: "" }
        dialogBinding.addressspinner.adapter = EditorChoiceSpinnerAdapter(this, rows)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.getaddressbutton.setOnClickListener {
            val position = dialogBinding.addressspinner.selectedItemPosition
            // Row 0 is the hint, so the button does nothing and the dialog stays open until a real
            // address is chosen.
            if (position > 0) {
                target.setText(addressText(addresses[position - 1]))
                dialog.dismiss()
            }
        }
        dialogBinding.locationbutton.setOnClickListener {
            // The dialog closes first. With permission already granted the lookup starts at once;
            // otherwise the flag is set and requestMultiplePermissions starts the lookup after the
            // grant.
            dialog.dismiss()
            if (Permissions.hasPermissions(this, *Permissions.PERMISSIONSLOCATION)) {
                getaddressorlatlong.updates
            } else {
                permlocation = true
                requestMultiplePermissions.launch(arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
        dialog.show()
    }

    /**
     * Inserts a reason into the note; the default reason is chosen beforehand.
     */
    private fun showReasonDialog() {
        val reasons = EventHelper.getAllReasons(this)
        val dialogBinding = DialogReasonchoiceBinding.inflate(layoutInflater)
        val rows = arrayOf(getString(R.string.layout2_choose_reason)) + reasons.map { it.title ?: "" }
        dialogBinding.reasonspinner.adapter = ReasonSpinnerAdapter(this, rows)
        // indexOfFirst gives -1 when no reason is fixed, so adding 1 lands on the hint row 0. If
        // the fixed reason is at index 2, row 3 is selected.
        dialogBinding.reasonspinner.setSelection(reasons.indexOfFirst { it.isFixed == 1 } + 1)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.getreasonbutton.setOnClickListener {
            val position = dialogBinding.reasonspinner.selectedItemPosition
            if (position > 0) {
                // The reason is inserted at the cursor, not in place of the note. A selectionStart
                // of -1 is raised to 0, which inserts at the start.
                binding.ACTVNote.text.insert(binding.ACTVNote.selectionStart.coerceAtLeast(0), reasons[position - 1].title ?: "")
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_edit_event, menu)
        // A new trip has no row yet, so there is nothing to delete.
        menu.findItem(R.id.action_delete).isVisible = thestartmode == "edit"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow leaves without saving, like BTFinish.
                finish()
                true
            }
            R.id.action_delete -> {
                showDeleteDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * setCancelable(false) means only Yes or No closes the question.
     */
    private fun showDeleteDialog() {
        val alertDialogBuilder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setTitle(R.string.dialog_delete_single_entry_title)
            .setMessage(R.string.delete_entry_single).setIcon(R.drawable.alert_icon).setCancelable(false)
        alertDialogBuilder.setPositiveButton(R.string.string_yes) { _, _ ->
            try {
                EventHelper.delete(mContext, event)
            } catch (e: SQLiteException) {
                Log.e(TAG, "Trip cannot be deleted.", e)
            } finally {
                // The screen closes whether the delete worked or failed, because finally runs
                // either way.
                finish()
            }
        }
        alertDialogBuilder.setNegativeButton(R.string.string_no) { di, _ -> di.cancel() }
        alertDialogBuilder.create().show()
    }

    override fun onDestroy() {
        // Stops any location lookup the address dialog started.
        getaddressorlatlong.removeUpdates()
        super.onDestroy()
    }

    override fun theStreetName(streetname: String) {
        addressTarget?.setText(streetname)
        // Only the first street name is used. Stopping the updates keeps a later result from
        // overwriting a field the user may already have edited.
        getaddressorlatlong.removeUpdates()
    }

    /**
     * Only the street name is used on this screen, so the other location results are ignored.
     */
    override fun thedetailedAddress(streetname: String, postalode: String, city: String) {}

    override fun thefullAddress(streetname: String) {}

    override fun onLocationgetDone(location: LatLng) {}

    companion object {
        private const val TAG = "CreateEditEventActivity"
    }
}

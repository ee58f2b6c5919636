/*
 * Lets the user create a new fuel entry or edit a stored one, chosen by the "startmode" intent
 * extra: "edit" loads the entry with the given id, and any other value starts a blank model whose
 * id is -1. Date and time are held on gasmodel and changed directly by the picker dialogs, while
 * the other values stay in the form fields until save. The save button checks the fields, turns
 * decimal commas into dots, builds a fresh GasModel and hands it to EventHelper on a background
 * thread, then closes the screen. The address button gets location permission if needed and starts
 * LoadAddress, which sends the street name back through the Getthelocation callbacks into the
 * title. Voice and gallery results come back through onActivityResult.
 */
package com.talvitor.carlogbook.gascosts

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.InputFilter
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditGasBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.getlocation.Getthelocation
import com.talvitor.carlogbook.getlocation.LoadAddress
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.FixedDatePickerDialog
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.models.GasModel
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.maps.model.LatLng

import es.dmoral.toasty.Toasty

import java.io.ByteArrayOutputStream
import java.text.MessageFormat
import java.util.Locale

import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Creates or edits a single gas entry.
 */
@Suppress("DEPRECATION")
class GasEditActivity : AppCompatActivity(), Getthelocation {
    private val blockCharacterSet = "~#^|$%&*!,"
    private val filter =
        InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null && blockCharacterSet.contains(source.toString() + "")) {
                return@InputFilter ""
            }
            null
        }
    var getaddress: Intent? = null
    var profile: List<ProfileModel>? = null
    private var delete: MenuItem? = null
    private var permwrite = false
    private var permlocation = false
    /**
     * Supplies the currency sign, the miles-or-kilometres choice, the purchase flag and the reward
     * coin count used below.
     */
    private lateinit var prefs: Prefs
    private var mPosition = 0
    private var mOrgDate: LocalDate? = null
    /**
     * Holds the chosen date and time until save. In edit mode it is the loaded row, otherwise a
     * new model with id -1. Saving copies it into a fresh model rather than storing this object.
     */
    lateinit var gasmodel: GasModel
    /**
     * Id of the entry to load in edit mode. It is only read when the "profileid" extra is present
     * and otherwise stays 0.
     */
    private var gaseditentry: Int = 0
    private lateinit var addresslocationinterface: Getthelocation
    private var permbackup = false
    private var permprint = false
    private var miCopy: MenuItem? = null
    private var miDelete: MenuItem? = null
    private var activity_profile: RelativeLayout? = null
    /**
     * Stamped on every saved entry. It is -1 when the activity starts without a "profileid" extra.
     */
    private var userid = 0
    private var photo: ByteArray? = null
    /**
     * Downsampled bitmap picked from the gallery, or null after deletePhoto.
     */
    private var bp: Bitmap? = null
    private var gasmodelnew: List<GasModel>? = null
    /**
     * Only the exact value "edit" loads an entry and keeps the delete menu item. A missing or
     * other value means a new entry.
     */
    private var thestartmode: String? = null

    /**
     * Shows the responsibility notice once.
     */
    fun showInfoDialog() {
        // Uses its own preferences file, apart from Prefs. The counter defaults to 1, so the
        // notice shows on the first call only.
        val prefs = getSharedPreferences("whatsnewres", MODE_PRIVATE)
        var whatsnewcount = prefs.getInt("whatsnewcountres", 1)
        if (whatsnewcount == 1) {
            whatsnewcount = whatsnewcount + 1
            // The counter is written as 2 before the dialog is shown, so the notice does not come
            // back even if the user never taps agree.
            prefs.edit().putInt("whatsnewcountres", whatsnewcount).apply()
            val alertDialog4: AlertDialog.Builder = AlertDialog.Builder(this)
            // Not cancelable, so only the agree button closes the notice.
            alertDialog4.setCancelable(false)
            alertDialog4.setTitle(getString(R.string.info_dialog_title))
            alertDialog4.setMessage(resources.getString(R.string.info_responsibility))
            alertDialog4.setIcon(R.drawable.alert_icon)
            alertDialog4.setPositiveButton(resources.getString(R.string.text_agree)) { dialog, _ ->
                dialog.dismiss()
                prefs.edit().putInt("whatsnewcountres", 2).apply()
            }
            alertDialog4.show()
        }
    }

    /**
     * Receives the answer to the location permission request launched from the address button. The
     * permlocation flag records that the address button asked for it.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // ends up holding the result of the last permission in the map
        var allAreGranted = false
        for ((key, value) in permissions.entries) {
            Log.e("DEBUG", "$key = $value")
            allAreGranted = value
        }
        if (allAreGranted) {
            // Clears the flag first, so a later grant from another request does not start the
            // lookup again, then starts the address lookup.
            if (permlocation) {
                permlocation = false
                getaddressorlatlong.updates
            }
        }
        if (allAreGranted) {
            if (permbackup) {
            }
        }
    }

    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Asking user if explanation is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle(resources.getString(R.string.location_permission_title)).setMessage(resources.getString(R.string.location_permission_summary)).setPositiveButton(resources.getString(R.string.string_ok)) { _, _ -> //Prompt the user once explanation has been shown
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        MY_PERMISSIONS_REQUEST_LOCATION
                    )
                }.create().show()
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    MY_PERMISSIONS_REQUEST_LOCATION
                )
            }
        }
    }

    private var imageexists = false
    private lateinit var binding: ActivityEditGasBinding
    /**
     * Delivers its results to this activity through the Getthelocation callbacks. It is started by
     * reading updates and stopped by removeUpdates.
     */
    private lateinit var getaddressorlatlong: LoadAddress
    private lateinit var mContext: Context
    private var lastevent: Event? = null
    var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        prefs = Prefs(this)
        mContext = this
        addresslocationinterface = this
        // The activity is passed as the callback, so the found street names come back to
        // theStreetName.
        getaddressorlatlong = LoadAddress(mContext, addresslocationinterface)
        // The entry id is only read together with the profile id. Without a profile id, userid
        // becomes -1 and the entry id stays 0.
        if (intent.hasExtra("profileid")) {
            userid = intent.extras!!.getInt("profileid")
            gaseditentry = intent.extras!!.getInt("gasentryid")
        } else {
            userid = -1
        }
        if (intent.hasExtra("startmode")) {
            thestartmode = intent.extras!!.getString("startmode")
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // In edit mode the lookup must return at least one entry, otherwise taking the first
        // element throws and the screen fails to open.
        if (thestartmode == "edit") {
            gasmodelnew = EventHelper.getGasEntrybyID(this, gaseditentry)
            gasmodel = gasmodelnew!![0]
            Log.e("Carlogbook", " the gas entry id to edit is " + gasmodel.id)
        } else {
            gasmodel = GasModel()
            gasmodel.setId(-1)
        }
        // Example: with a currency sign of "€", the header reads the gas price label followed by "
        // €".
        val sprice = resources.getString(R.string.gas_price) + " "
        binding.gasEditContent.textpriceheader.text = sprice + prefs.currencySign
        // An id of -1 marks an entry not yet stored. That case gets the blank-form headers and the
        // unit labels, while a stored entry fills the form from its values.
        if (gasmodel.id == -1) {
            // Defaults to the current time and today only while the model has no time yet. The
            // headers are set in the same step.
            if (gasmodel.time == null) {
                gasmodel.time = LocalTime()
                gasmodel.date = LocalDate.now()
                binding.gasEditContent.texttitleheader.setText(R.string.gas_title)
                binding.gasEditContent.textliterheader.setText(R.string.gas_liter)
                binding.gasEditContent.ACTVNote.setHint(R.string.gas_description)
                // With miles on, the volume and distance headers switch to gallons and miles.
                // Otherwise they show litres and kilometres.
                if (prefs.showMiles) {
                    binding.gasEditContent.textliterheader.setText(R.string.gas_gallons)
                } else {
                    binding.gasEditContent.textliterheader.setText(R.string.gas_liter)
                }
                if (prefs.showMiles) {
                    binding.gasEditContent.textkmmilesheader.setText(R.string.gas_miles)
                } else {
                    binding.gasEditContent.textkmmilesheader.setText(R.string.gas_kilometer)
                }
            }
        } else {
            supportActionBar!!.setTitle(getString(R.string.activity_edit_event_title))
            binding.gasEditContent.texttitle.setText(gasmodel.title)
            // Formats with the device locale, so 12.5 may show as "12,50" in a comma locale. The
            // save step turns that comma back into a dot.
            binding.gasEditContent.literinput.setText(
                String.format(
                    Locale.getDefault(),
                    "%.2f",
                    gasmodel.liter
                )
            )
            binding.gasEditContent.priceinput.setText(
                String.format(
                    Locale.getDefault(),
                    "%.2f",
                    gasmodel.price
                )
            )
            // The kilometre value is an Int, so it shows without decimals and parses back with
            // toInt on save.
            binding.gasEditContent.kmmilesinput.setText(gasmodel.kilometer.toString())
            binding.gasEditContent.ACTVNote.setText(gasmodel.desc)
        }
        // Runs in both modes, so the labels always show the model's date and time, including the
        // defaults just set for a new entry.
        binding.gasEditContent.ETStartDate.text =
            DateTimeHelper.convertLocalDateToString(gasmodel.date)
        binding.gasEditContent.ETStartTime.text =
            DateTimeHelper.convertLocalTimeToString(this, gasmodel.time)


        binding.gasEditContent.buttonvoicerec.setOnClickListener {  displaySpeechRecognizer() }

        // Each branch either starts the lookup at once or first asks for the location permissions.
        // In the second case the permission callback starts the lookup once the result is granted.
        binding.gasEditContent.buttongetaddress.setOnClickListener {
            if (Permissions.writePermissionoverR(this)) {
                Log.e("Carlogbook", " Permission is true because >= R")
                if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSLOCATION)) {
                    permlocation = true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONSLOCATION.requireNoNulls())
                } else {
                    getaddressorlatlong.updates
                }
            } else {
                // Below Android M, permissions are granted at install time, so the lookup starts
                // right away without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSLOCATION)) {
                        permlocation = true
                        requestMultiplePermissions.launch(Permissions.PERMISSIONSLOCATION.requireNoNulls())
                    } else {
                        getaddressorlatlong.updates
                    }
                } else {
                    getaddressorlatlong.updates
                }
            }
        }

        // Every failure in this handler is caught and logged, and the screen stays open. This
        // includes number parsing errors, so input such as "abc" in the litre field saves nothing.
        binding.gasEditContent.BTSaveTrip.setOnClickListener {
            var db: SQLiteDatabase? = null
            try {
                val dbHelper = DatabaseHelper(this)
                db = dbHelper.writableDatabase
                // Price, distance, title and litres must all be non-empty. The note may be empty.
                if ((!binding.gasEditContent.priceinput.text.toString().isEmpty() && !binding.gasEditContent.kmmilesinput.text.toString().isEmpty()) && (!binding.gasEditContent.texttitle.text.toString().isEmpty() && (!binding.gasEditContent.literinput.text.toString().isEmpty()))) {
                    gasmodel.userid = userid
                    gasmodel.title = binding.gasEditContent.texttitle.text.toString()
                    // When a value has both a comma and a dot, the comma is taken as a thousands
                    // separator and removed from the field. Example: "1,234.56" becomes "1234.56".
                    if (binding.gasEditContent.literinput.text.toString().contains(",")) {
                        if (binding.gasEditContent.literinput.text.toString().contains(".")) {
                            binding.gasEditContent.literinput.setText(binding.gasEditContent.literinput.text.toString()
                                .replace(",", ""))
                        }
                    }
                    // Any comma left is a decimal comma. Example: "45,5" becomes "45.5", which
                    // parses to 45.5.
                    gasmodel.liter =
                        binding.gasEditContent.literinput.text.toString().replace(",", ".")
                            .toDouble()
                    if (binding.gasEditContent.priceinput.text.toString().contains(",")) {
                        if (binding.gasEditContent.priceinput.text.toString().contains(".")) {
                            binding.gasEditContent.priceinput.setText(binding.gasEditContent.priceinput.text.toString()
                                .replace(",", ""))
                        }
                    }
                    gasmodel.price =
                        binding.gasEditContent.priceinput.text.toString().replace(",", ".").toDouble()
                    // Must be a whole number. A value such as "12.5" throws here and the entry is
                    // not saved.
                    gasmodel.kilometer = binding.gasEditContent.kmmilesinput.text.toString().toInt()
                    gasmodel.desc = binding.gasEditContent.ACTVNote.text.toString()
                    // An id of -1 inserts a new row. Any other id updates the stored row with that
                    // id.
                    if (gasmodel.id == -1) {  // saving mode new entry
                        // A fresh model is built from the field values and the chosen date and
                        // time. The option fields are set empty and the image is set to null.
                        val model5 = GasModel()
                        model5.date = gasmodel.date
                        model5.time = gasmodel.time
                        model5.userid = userid
                        model5.title = binding.gasEditContent.texttitle.text.toString()
                        model5.desc = binding.gasEditContent.ACTVNote.text.toString()
                        if (binding.gasEditContent.literinput.text.toString().contains(",")) {
                            if (binding.gasEditContent.literinput.text.toString().contains(".")) {
                                binding.gasEditContent.literinput.setText(binding.gasEditContent.literinput.text.toString()
                                    .replace(",", ""))
                            }
                        }
                        model5.liter =
                            binding.gasEditContent.literinput.text.toString().replace(",", ".")
                                .toDouble()
                        model5.price =
                            binding.gasEditContent.priceinput.text.toString()
                                .replace(",", ".")
                                .toDouble()
                        model5.kilometer =
                            binding.gasEditContent.kmmilesinput.text.toString().toInt()
                        model5.option2 = ""
                        model5.option3 = ""
                        model5.option4 = ""
                        model5.option5 = ""
                        model5.option6 = ""
                        model5.image = null
                        // The insert runs on the AsyncTask thread pool. The toast and finish below
                        // do not wait for it.
                        AsyncTask.execute {
                            EventHelper.addGasEntry(model5, this@GasEditActivity)
                            // For users who have not purchased, each saved entry uses up one
                            // reward coin. The count never goes below zero.
                            if (!prefs.isPurchased) {
                                if (prefs.rewardCoins > 0) {
                                    prefs.rewardCoins = prefs.rewardCoins - 1
                                } else {
                                    prefs.rewardCoins = 0
                                }
                            }
                        }
                        // The screen closes right after the insert is queued, so the caller
                        // returns before the row may be written.
                        Toasty.info(this, resources.getString(R.string.profile_saved), Toast.LENGTH_SHORT).show()
                        finish()

                    } else {
                        Log.e("Carlogbook", " updating gas entry")

                        if (binding.gasEditContent.texttitle.text.toString().isEmpty()) {
                            Toasty.info(this, getString(R.string.enter_profile_name), Toast.LENGTH_SHORT).show()
                        } else {
                            // Keeps the stored id, date and time. Every other value is read again
                            // from the fields, and the image and option fields are reset.
                            val updatedGasEntry = GasModel()
                            updatedGasEntry.id = gasmodel.id
                            updatedGasEntry.date = gasmodel.date
                            updatedGasEntry.time = gasmodel.time
                            updatedGasEntry.userid = userid
                            updatedGasEntry.title = binding.gasEditContent.texttitle.text.toString()
                            updatedGasEntry.desc = binding.gasEditContent.ACTVNote.text.toString()
                            // The fields were already stripped of thousands commas above, so only
                            // a decimal comma can remain here to swap for a dot.
                            updatedGasEntry.liter =
                                binding.gasEditContent.literinput.text.toString()
                                    .replace(',', '.').toDouble()
                            updatedGasEntry.price =
                                binding.gasEditContent.priceinput.text.toString()
                                    .replace(',', '.').toDouble()
                            updatedGasEntry.kilometer = binding.gasEditContent.kmmilesinput.text.toString().toInt()
                            updatedGasEntry.option2 = ""
                            updatedGasEntry.option3 = ""
                            updatedGasEntry.option4 = ""
                            updatedGasEntry.option5 = ""
                            updatedGasEntry.option6 = ""
                            updatedGasEntry.image = null

                            // The update also runs off the main thread, and the screen finishes
                            // without waiting for it.
                            AsyncTask.execute {
                                EventHelper.updateGasEntry(updatedGasEntry, this@GasEditActivity)
                            }
                            Toasty.error(this,getString(R.string.entry_updated), Toast.LENGTH_SHORT).show()
                            finish()

                        }
                    }
                } else {
                    Toasty.info(this, getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show()
                }
            } catch (sqle: SQLiteException) {
                // SQLite failures are logged apart from all other errors, which include
                // NumberFormatException from the parsing above.
                Log.e(TAG, "Content cannot be prepared probably a DB issue.", sqle)
            } catch (e: Exception) {
                Log.e(TAG, "Content cannot be prepared.", e)
            } finally {
                // The handle from DatabaseHelper is closed whether the save path finished,
                // returned early or threw.
                if (db != null && db.isOpen) {
                    db.close()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gas_edit, menu)

        // A new entry has no stored row to delete, so the delete action is hidden unless the
        // screen was opened in edit mode.
        if (thestartmode != "edit") {
            miDelete = menu.findItem(R.id.action_delete)
            miDelete!!.isVisible = false
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private val values: Unit
        get() {
            photo = profileImage(bp)
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow closes the screen without saving.
            android.R.id.home -> {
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
     * Pop up a dialog to confirm the deletion action.
     */
    private fun showDeleteDialog() {
        // Deletion only happens after the user confirms. The dialog is not cancelable, so the user
        // must choose yes or no.
        val alertDialogBuilder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setTitle(R.string.dialog_delete_single_entry_title)
            .setMessage(R.string.delete_entry_single).setIcon(R.drawable.alert_icon).setCancelable(false)
        alertDialogBuilder.setPositiveButton(R.string.string_yes)
        { _, _ ->
            try {
                // Deletes by the stored id, widened to Long. This runs on the calling thread,
                // unlike save.
                var id: Int = gasmodel.id
                EventHelper.delGasEntry(id.toLong(),mContext)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Runs in finally, so the screen closes even when the delete throws. The error is
                // only printed.
                finish()
            }
        }
        alertDialogBuilder.setNegativeButton(resources.getString(R.string.string_no)
        ) { di, _ -> di.cancel() }
        val alert11 = alertDialogBuilder.create()
        alert11.show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful voice result is handled. A cancelled recognition leaves the note
        // unchanged.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                Toasty.error(this, "No data received", Toast.LENGTH_SHORT).show()
                return
            }
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // The first candidate replaces the whole note text, provided it is non-empty.
            val spokenText = results!![0]
            if (spokenText != null && spokenText.isNotEmpty()) {
                binding.gasEditContent.ACTVNote.setText(spokenText)
            }
        }
        // Handles an image picked with the PICTURE_CHOOSE_GALLERY request code. A missing intent
        // or URI leaves the current image in place.
        if (requestCode == PICTURE_CHOOSE_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                var resultUri: Uri?
                if (data == null) {
                    return
                } else {
                    resultUri = data.data
                }
                try {
                    data.flags
                } catch (e: Exception) {
                    Log.e("Picture"," choose gallery persistable error $e" )
                }
                Log.e("Uri gallery is", " $resultUri" )
                if (resultUri != null) {
                    // Decodes the picture twice at the same target size: once into bp for later
                    // use and once for Glide to show in the image view.
                    bp = decodeUri(resultUri, 300)
                    Glide.with(this)
                        .load(decodeUri(resultUri, 300))
                        .into(binding.gasEditContent.gasimage)
                    imageexists = true

                }
            }
        }

    }

    private fun convertToBitmap(b: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    /**
     * Show a date picker to set the date of the gas entry.
     *
     * @param view The button view. Never null.
     */
    public fun onDatePickerButtonClicked(view: View) {
        // DatePickerDialog months run from 0, Joda months from 1, so the listener adds 1 to the
        // month.
        val mListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            gasmodel.date = LocalDate(year, month + 1, day)
            Log.d(TAG, MessageFormat.format("date selected {0}", gasmodel.date))
            binding.gasEditContent.ETStartDate.text = DateTimeHelper.convertLocalDateToString(gasmodel.date)
        }
        val year = gasmodel.date.year
        // Example: a Joda date in March has monthOfYear 3, so the picker opens at month 2.
        val monthOfYear = gasmodel.date.monthOfYear - 1
        val dayOfMonth = gasmodel.date.dayOfMonth
        // The dialog opens at the date currently on gasmodel. Choosing a date changes gasmodel and
        // the label at once, without waiting for save.
        val dpd: DatePickerDialog = FixedDatePickerDialog(this, mListener, year, monthOfYear, dayOfMonth)
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), dpd)
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), dpd)
        dpd.show()
        // The buttons only exist once the dialog is shown, so their colors are set after show.
        dpd.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.buttondaynight))
        dpd.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.buttondaynight))
    }

    /**
     * Show a time picker to set the time of the gas entry.
     *
     * @param view The button view. Never null.
     */
    public fun onTimePickerButtonClicked(view: View) {
        // The chosen hour and minute replace gasmodel.time, and the label is refreshed. Seconds
        // are dropped.
        val mListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            gasmodel.time = LocalTime(hourOfDay, minute)
            Log.d(TAG, MessageFormat.format("time selected {0}", gasmodel.time))
            binding.gasEditContent.ETStartTime.text = DateTimeHelper.convertLocalTimeToString(this, gasmodel.time)
        }
        val hourOfDay = gasmodel.time.hourOfDay
        val minute = gasmodel.time.minuteOfHour
        // The result of is24HourMode is passed as the 24-hour flag of the dialog.
        val spinner = DateTimeHelper.is24HourMode(this)
        val dpd = TimePickerDialog(this, mListener, hourOfDay, minute, spinner)
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), dpd)
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), dpd)
        dpd.show()
        // As with the date picker, the button colors are set after show because the buttons only
        // exist then.
        dpd.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.buttondaynight))
        dpd.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.buttondaynight))
    }

    /**
     * Show the speech recognizer to record the note.
     */
    private fun displaySpeechRecognizer() {
        // Asks for free-form speech. The result comes back to onActivityResult under
        // SPEECH_REQUEST_CODE and becomes the note.
        val intent: Intent
        try {
            intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            startActivityForResult(intent, SPEECH_REQUEST_CODE)
        } catch (ex: ActivityNotFoundException) {
            // startActivityForResult throws ActivityNotFoundException when no app handles speech
            // recognition, so a toast shows instead.
            Toasty.error(this, "Google Voice to Text is not installed", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns a bitmap shrunk by a power of two, so that both sides stay at or above REQUIRED_SIZE
     * after halving. Any failure, including a null URI, returns null.
     */
    protected fun decodeUri(selectedImage: Uri?, REQUIRED_SIZE: Int): Bitmap? {
        try {

            // Decode image size
            val o = BitmapFactory.Options()
            // The first pass only reads the image dimensions, without building pixel data.
            o.inJustDecodeBounds = true
            o.inSampleSize = 2
            BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage!!), null, o)

            // Find the correct scale value. It should be the power of 2.
            var width_tmp = o.outWidth
            var height_tmp = o.outHeight
            var scale = 1
            // Halving continues while both halves stay at or above REQUIRED_SIZE. Example with
            // 300: 4000x3000 becomes 2000x1500, then 1000x750, then 500x375. The next halving
            // would give 250, which is below 300, so it stops at scale 8.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                    break
                }
                width_tmp /= 2
                height_tmp /= 2
                scale *= 2
            }

            // Decode with inSampleSize
            val o2 = BitmapFactory.Options()
            // The second pass reads a new stream and decodes at that scale, giving about 500x375
            // in the example.
            o2.inSampleSize = scale
            return BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage), null, o2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Encodes the bitmap as PNG bytes. PNG is lossless, so the quality argument of 0 does not
     * reduce quality. A null bitmap throws.
     */
    private fun profileImage(b: Bitmap?): ByteArray {
        val baos = ByteArrayOutputStream()
        b!!.compress(Bitmap.CompressFormat.PNG, 0, baos)
        return baos.toByteArray()
    }

    /**
     * Clears the picked bitmap and shows the placeholder thumbnail.
     */
    fun deletePhoto() {
        bp = null
        binding.gasEditContent.gasimage.background = null
        binding.gasEditContent.gasimage.setImageBitmap(null)
        imageexists = false
        Glide.with(this)
            .load(R.drawable.ic_thumbnail)
            .into(binding.gasEditContent.gasimage)
        // Runs the normal save handler, so all of its checks apply. With an empty required field,
        // the user only sees the fill-in toast.
        binding.gasEditContent.BTSaveTrip.callOnClick()
    }

    /**
     * Callback from LoadAddress. A non-empty street name becomes the title.
     */
    override fun theStreetName(streetname: String) {
        if (streetname != null && !streetname.isEmpty()) {
            binding.gasEditContent.texttitle.setText(streetname)
            // Location updates stop after the first usable street name, so later fixes do not
            // overwrite the title.
            getaddressorlatlong.removeUpdates()
        } else {
            // For an empty name the updates keep running, so a later result can still fill the
            // title.
            Toasty.info(this, resources.getString(R.string.no_address), Toast.LENGTH_SHORT).show()

        }
    }

    override fun thedetailedAddress(streetname: String, postalode: String, city: String) {
    }
    override fun thefullAddress(streetname: String) {
    }

    override fun onLocationgetDone(location: LatLng) {}

    override fun onDestroy() {
        // Stops location updates so that LoadAddress does not keep calling back into a destroyed
        // activity.
        getaddressorlatlong.removeUpdates()
        super.onDestroy()
    }

    companion object {
        const val PICTURE_CHOOSE_GALLERY = 65
        const val RESULT_DELETED = 3
        const val RESULT_UPDATED = 2
        const val RESULT_INSERTED = 1
        const val RESULT_FAILED = -1
        const val RESULT_CANCELLED = 0
        const val RESULT_ERROR = -2
        const val REQUEST_CREATE_EDIT = 1
        const val KEY_EXCEPTION_SERIALIZABLE = "EXCEPTION"
        const val KEY_ORG_DATE_SERIALIZABLE = "ORG_DATE"
        const val KEY_POSITION_INT = "POSITION"
        const val KEY_GAS_PARCELABLE = "GASENTRY"
        private const val TAG = "GasEditActivity"
        private const val AUTHORITY = "com.talvitor.carlogbook.fileprovider"
        const val SHORTCUT_KEY_CAREVENT = "com.talvitor.carlogbook.shortcut.CAREVENT"
        /**
         * Must match the request code checked in onActivityResult for voice results.
         */
        private const val SPEECH_REQUEST_CODE = 80
        const val MY_PERMISSIONS_REQUEST_LOCATION = 99
    }
}

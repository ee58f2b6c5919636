/*
 * Creates or edits one general cost entry (title, price, distance, note, date and time) for a
 * profile. onCreate reads the profile id, entry id and start mode from the intent extras. In
 * "edit" mode it loads the stored GeneralModel by id; otherwise it builds a new one with id -1,
 * and that id later decides whether the save handler inserts or updates through EventHelper. The
 * date and time pickers write straight into generalmodel, and the save handler copies them into a
 * new model. A location button requests permission through an activity result launcher and then
 * starts LoadAddress, whose theStreetName callback fills the title; speech and gallery results
 * arrive through onActivityResult.
 */
package com.talvitor.carlogbook.generalcosts

import android.Manifest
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
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditGeneralBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.getlocation.Getthelocation
import com.talvitor.carlogbook.getlocation.LoadAddress
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.FixedDatePickerDialog
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.models.GeneralModel
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton

import es.dmoral.toasty.Toasty

import java.io.ByteArrayOutputStream
import java.text.MessageFormat
import java.util.Locale

import org.joda.time.LocalDate
import org.joda.time.LocalTime

class GeneralEditActivity : AppCompatActivity(), Getthelocation {
    private lateinit var binding: ActivityEditGeneralBinding
    var profile: List<ProfileModel>? = null

    /**
     * Result of the lookup by entry id in edit mode; only its first element is used.
     */
    private var generalmodelnew: List<GeneralModel>? = null
    /**
     * The entry on screen. An id of -1 marks a new entry and any other id a stored one; the date
     * and time pickers mutate it directly.
     */
    var generalmodel: GeneralModel? = null
    /**
     * Profile id from the "profileid" extra, or -1 when that extra is absent; it is written into
     * every saved model.
     */
    private var userid = 0
    /**
     * Entry id from the "generalentryid" extra, read only when "profileid" is present; it is the
     * lookup key in edit mode.
     */
    private var generaleditentry = 0
    private lateinit var mContext: Context
    /**
     * This activity itself, passed to LoadAddress as the receiver of its location callbacks.
     */
    private var addresslocationinterface: Getthelocation? = null
    private var ET_StartDate: TextView? = null
    private var ET_StartTime: TextView? = null
    private lateinit var ET_DrivenKm: TextView
    private var BT_SaveTrip: MaterialButton? = null
    var getaddress: Intent? = null
    /**
     * Only the exact value "edit" loads a stored entry and keeps the delete menu item; any other
     * value, or no extra, means a new entry.
     */
    private var thestartmode: String? = null

    private var lastevent: Event? = null
    private var delete: MenuItem? = null
    private var activity_profile: RelativeLayout? = null

    private var ACTV_Note: EditText? = null
    private var kmmilesinput: EditText? = null
    private var texttitle: AutoCompleteTextView? = null
    private var priceinput: EditText? = null
    private var buttonvoicerec: ImageButton? = null
    var count = 0

    private var mOrgDate: LocalDate? = null
    private var mPosition = 0
    private var prefs: Prefs? = null

    private var photo: ByteArray? = null
    private var imageexists = false
    private var generalimage: ImageView? = null
    /**
     * Bitmap decoded from a gallery pick; getValues compresses it into photo.
     */
    private var bp: Bitmap? = null
    /**
     * permlocation is set just before the location button launches a permission request, so the
     * result callback knows to start location updates.
     */
    private var permprint = false
    private var permbackup = false
    private var permlocation = false
    private var permwrite = false
    private var ET_DrivenKmvalue: TextView? = null
    private var miCopy: MenuItem? = null
    private var miDelete: MenuItem? = null
    /**
     * Created in onCreate. Reading its updates property asks for location updates; removeUpdates
     * stops them once a street name arrives, and again in onDestroy.
     */
    private var getaddressorlatlong: LoadAddress? = null
    /**
     * The order matters here: binding and prefs must exist first, and generalmodel must be loaded
     * or created before the date and time views read from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_general)
        setSupportActionBar(binding.toolbar)

        prefs = Prefs(this)
        mContext = this

        addresslocationinterface = this
        getaddressorlatlong = LoadAddress(mContext, addresslocationinterface!!)


        // Both ids are read only when "profileid" is present; without it userid becomes -1 and
        // generaleditentry stays 0.
        if (intent.hasExtra("profileid")) {
            userid = intent.extras!!.getInt("profileid")
            generaleditentry = intent.extras!!.getInt("generalentryid")

        } else {
            userid = -1
        }

        if (intent.hasExtra("startmode")) {
            thestartmode = intent.extras!!.getString("startmode")
        }


        buttonvoicerec = findViewById(R.id.buttonvoicerec)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // In edit mode the lookup result is indexed at 0, so generaleditentry must match a stored
        // entry for this to succeed.
        if (thestartmode == "edit") {
            generalmodelnew = EventHelper.getGeneralEntrybyID(this, generaleditentry)
            generalmodel = generalmodelnew!![0]
            Log.e("Carlogbook", " the general entry id to edit is " + generalmodel!!.id)
        } else {
            generalmodel = GeneralModel()
            generalmodel!!.id = -1
        }
        ET_StartDate = findViewById(R.id.ET_StartDate)
        ET_StartTime = findViewById(R.id.ET_StartTime)
        ACTV_Note = findViewById(R.id.ACTV_Note)
        texttitle = findViewById(R.id.texttitle)
        kmmilesinput = findViewById(R.id.kmmilesinput)
        priceinput = findViewById(R.id.priceinput)
        BT_SaveTrip = findViewById(R.id.BT_SaveTrip)
        ET_DrivenKm = findViewById(R.id.ET_DrivenKmvalue)

        // The price header combines the localized label with the currency sign kept in prefs.
        binding.generalEditContent.textpriceheader.text = resources.getString(R.string.gas_price) + " " + prefs!!.currencySign

        // A new entry with no time yet is stamped with the current date and time, and the headers
        // switch to the service labels.
        if (generalmodel!!.id == -1) {
            if (generalmodel!!.time == null) {
                generalmodel!!.time = LocalTime()
                generalmodel!!.date = LocalDate.now()
                binding.generalEditContent.texttitleheader.setText(R.string.service_title)
                binding.generalEditContent.textkmmilesheader.setText(R.string.service_kilometer)
                ACTV_Note!!.setHint(R.string.service_description)
                // The showMiles preference chooses between the miles and kilometer labels for the
                // distance header.
                if (prefs!!.showMiles) {
                    binding.generalEditContent.textkmmilesheader.setText(R.string.service_miles)
                } else {
                    binding.generalEditContent.textkmmilesheader.setText(R.string.service_kilometer)
                }
                if (prefs!!.showMiles) {
                    binding.generalEditContent.textkmmilesheader.setText(R.string.service_miles)
                } else {
                    binding.generalEditContent.textkmmilesheader.setText(R.string.service_kilometer)
                }
            }
        } else {

            // Edit mode fills the fields from the stored model. The price is formatted with two
            // decimals in the default locale, so 12.5 shows as "12.50", or "12,50" where a comma
            // is the decimal separator; the save handler accepts both forms.
            supportActionBar!!.title = getString(R.string.activity_edit_event_title)
            texttitle!!.setText(generalmodel!!.title)
            kmmilesinput!!.setText(generalmodel!!.kilometer.toString())
            priceinput!!.setText(String.format(Locale.getDefault(), "%.2f", generalmodel!!.price))
            kmmilesinput!!.setText(generalmodel!!.kilometer.toString())
            ACTV_Note!!.setText(generalmodel!!.desc)
        }
        // Both branches reach this point, so the date and time views always show the model's
        // values, whether freshly stamped or loaded.
        ET_StartDate!!.text = DateTimeHelper.convertLocalDateToString(generalmodel!!.date)
        ET_StartTime!!.text = DateTimeHelper.convertLocalTimeToString(this, generalmodel!!.time)

        // Speech input button
        buttonvoicerec!!.setOnClickListener { displaySpeechRecognizer() }

        // GPS button
        binding.generalEditContent.buttongetaddress.setOnClickListener {
            // When Permissions.writePermissionoverR returns true, the location permissions are
            // checked; if any is missing they are requested, otherwise updates start at once.
            if (Permissions.writePermissionoverR(this@GeneralEditActivity)) {
                Log.e("Carlogbook"," Permission is true because >= R")
                if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSLOCATION)){
                    // The flag tells the permission callback that this request came from the
                    // location button, so it starts updates once permission is granted.
                    permlocation = true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONSLOCATION.requireNoNulls())
                }
                else {
                    getaddressorlatlong!!.updates
                }

            } else {
                // Otherwise the same check and request run only on API 23 to 29; on other levels
                // updates start without a runtime check.
                if ( Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <30 ) {
                    if (!Permissions.hasPermissions(
                            this@GeneralEditActivity,
                            *Permissions.PERMISSIONSLOCATION
                        )
                    ) {
                        permlocation = true
                        requestMultiplePermissions.launch(Permissions.PERMISSIONSLOCATION.requireNoNulls())
                    }
                    else {
                        getaddressorlatlong!!.updates
                    }
                }
                else {
                    getaddressorlatlong!!.updates
                }
            }
        }


        // Price, distance and title must all be non-empty, or an info toast appears and nothing is
        // saved; the note may be empty.
        BT_SaveTrip!!.setOnClickListener{
            var database: SQLiteDatabase? = null
            try {
                // The writable database opened here is closed in the finally block, whichever path
                // the handler takes.
                database = DatabaseHelper(this@GeneralEditActivity).writableDatabase
                if (priceinput!!.text.toString().isEmpty() || kmmilesinput!!.text.toString().isEmpty() || texttitle!!.text.toString().isEmpty()) {
                    Toasty.info(
                        this,
                        getString(R.string.enter_all_values),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }


                generalmodel!!.userid = userid
                generalmodel!!.title = texttitle!!.text.toString()
                // With both separators present the comma is taken as thousands separator
                var priceText = priceinput!!.text.toString()
                // For example, "1,234.50" has both separators, so its comma is removed, giving
                // "1234.50" and 1234.5. "12,50" has only a comma, which the next step turns into a
                // dot, giving 12.5.
                if (priceText.contains(",")) {
                    if (priceText.contains(".")) {
                        priceText = priceText.replace(",", "")
                    }
                }
                generalmodel!!.price = priceText.replace(',', '.').toDouble()
                generalmodel!!.kilometer = kmmilesinput!!.text.toString().toInt()
                generalmodel!!.desc = ACTV_Note!!.text.toString()


                // An id of -1 selects an insert. A fresh model copies the date and time from
                // generalmodel, sets the option fields to empty strings and the image to null.
                if (generalmodel!!.id == -1) {
                    val model = GeneralModel()
                    model.date = generalmodel!!.date
                    model.time = generalmodel!!.time
                    model.userid = userid
                    model.title = texttitle!!.text.toString()
                    model.desc = ACTV_Note!!.text.toString()
                    model.price = priceText.replace(',', '.').toDouble()
                    model.kilometer = kmmilesinput!!.text.toString().toInt()
                    model.option1 = ""
                    model.option2 = ""
                    model.option3 = ""
                    model.image = null

                    // The insert runs on AsyncTask's background executor. Afterwards a user who
                    // has not purchased loses one reward coin, and the count never ends below
                    // zero: 3 becomes 2, while 0 or a negative count becomes 0.
                    AsyncTask.execute {
                        EventHelper.addGeneralEntry(model, this@GeneralEditActivity)
                        if (!prefs!!.isPurchased) {
                            if (prefs!!.rewardCoins > 0) {
                                prefs!!.rewardCoins = prefs!!.rewardCoins - 1
                            } else {
                                prefs!!.rewardCoins = 0
                            }
                        }
                    }

                    // The toast and finish run at once on the UI thread, without waiting for the
                    // background insert.
                    Toasty.info(
                        this,
                        resources.getString(R.string.profile_saved),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    Log.e("Carlogbook", " updating general entry")
                    if (texttitle!!.text.toString().isEmpty()) {
                        Toasty.info(this, getString(R.string.enter_profile_name),  Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The update reuses the original id so that the stored row is the one
                    // replaced; the image is again set to null.
                    val model = GeneralModel()
                    model.id = generalmodel!!.id
                    model.date = generalmodel!!.date
                    model.time = generalmodel!!.time
                    model.userid = userid
                    model.title = texttitle!!.text.toString()
                    model.desc = ACTV_Note!!.text.toString()
                    model.price = priceText.replace(',', '.').toDouble()
                    model.kilometer = kmmilesinput!!.text.toString().toInt()
                    model.option1 = ""
                    model.option2 = ""
                    model.option3 = ""
                    model.image = null
                    // The update also runs in the background, and the activity finishes without
                    // waiting for it.
                    AsyncTask.execute {
                        EventHelper.updateGeneralEntry(
                            model,
                            this@GeneralEditActivity
                        )
                    }
                    Toasty.error(
                        this,
                        getString(R.string.entry_updated),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            } catch (e: SQLiteException) {
                Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
            } catch (e: Exception) {
                Log.e(TAG, "Content cannot be prepared.", e)
            } finally {
                if (database != null && database.isOpen()) {
                    database.close()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
    }

    /**
     * The delete item is hidden unless the screen was started in "edit" mode, because a new entry
     * has no stored row to delete.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_general_edit, menu)
        if (thestartmode != "edit") {
            miDelete = menu.findItem(R.id.action_delete)
            miDelete!!.isVisible = false
        }
        return true
    }

    /**
     * Delete asks for confirmation first, while home finishes without saving; returning true marks
     * the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> showDeleteDialog()
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Shows the Date picker
     */
    fun onDatePickerButtonClicked(view: View?) {
        // Joda months run 1 to 12 but the picker's run 0 to 11, hence -1 when seeding it and +1 in
        // the callback. March is monthOfYear 3, so the picker receives 2, and a picked 2 is stored
        // as 3.
        val datePickerDialog = FixedDatePickerDialog(
            this@GeneralEditActivity,
            { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                generalmodel!!.date = LocalDate(year, monthOfYear + 1, dayOfMonth)
                Log.d("GeneralEditActivity", MessageFormat.format("date selected {0}", generalmodel!!.date))
                ET_StartDate!!.text =
                    DateTimeHelper.convertLocalDateToString(generalmodel!!.date)
            },
            generalmodel!!.date.year,
            generalmodel!!.date.monthOfYear - 1,
            generalmodel!!.date.dayOfMonth
        )
        // Both buttons are set again with the dialog itself as the click listener, so their labels
        // come from the Android ok and cancel strings.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            this.getString(android.R.string.ok),
            datePickerDialog
        )
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            this.getString(
                android.R.string.cancel
            ),
            datePickerDialog
        )
        // The buttons exist only after show, so their colors can only be applied from here on.
        datePickerDialog.show()
        val negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(resources.getColor(R.color.buttondaynight))
        val positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(resources.getColor(R.color.buttondaynight))
    }

    /**
     * Shows the time picker
     */
    fun onTimePickerButtonClicked(view: View?) {
        // The picker is seeded from the model's time and uses 24-hour mode when
        // DateTimeHelper.is24HourMode says so; a pick stores a LocalTime of that hour and minute,
        // with seconds at zero.
        val timePickerDialog = TimePickerDialog(
            this@GeneralEditActivity,
            { _: TimePicker?, hourOfDay: Int, minute: Int ->
                generalmodel!!.time = LocalTime(hourOfDay, minute)
                Log.d("GeneralEditActivity", MessageFormat.format("time selected {0}", generalmodel!!.time))
                ET_StartTime!!.text = DateTimeHelper.convertLocalTimeToString(
                    this@GeneralEditActivity, generalmodel!!.time
                )
            },
            generalmodel!!.time.hourOfDay,
            generalmodel!!.time.minuteOfHour,
            DateTimeHelper.is24HourMode(this)
        )
        timePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            this.getString(android.R.string.ok),
            timePickerDialog
        )
        timePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            this.getString(
                android.R.string.cancel
            ),
            timePickerDialog
        )
        // As with the date picker, the button colors can only be set after show.
        timePickerDialog.show()
        val negativeButton = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(resources.getColor(R.color.buttondaynight))
        val positiveButton = timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(resources.getColor(R.color.buttondaynight))
    }

    /**
     * Shows the responsibility dialog just once. The counter in the "whatsnewres" preferences
     * defaults to 1 and is raised to 2 before the dialog opens, so later calls skip it. The dialog
     * cannot be cancelled, and both buttons also store 2.
     */
    fun showInfoDialog() {
        val whatsnewprefres = getSharedPreferences("whatsnewres", MODE_PRIVATE)
        val countNewRes = whatsnewprefres.getInt("whatsnewcountres", 1)
        if (countNewRes == 1) {
            whatsnewprefres.edit().putInt("whatsnewcountres", countNewRes + 1).apply()
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setTitle(getString(R.string.info_dialog_title))
            builder.setMessage(resources.getString(R.string.info_responsibility))
                .setIcon(R.drawable.alert_icon)
            builder.setPositiveButton(
                resources.getString(R.string.text_agree)
            ) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
                whatsnewprefres.edit().putInt("whatsnewcountres", 2).apply()
            }
            builder.setNegativeButton(
                resources.getString(R.string.text_not_agree)
            ) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
                whatsnewprefres.edit().putInt("whatsnewcountres", 2).apply()
            }
            builder.show()
        }
    }

    /**
     * Asks for fine location permission with request code MY_PERMISSIONS_REQUEST_LOCATION when it
     * is not yet granted. If a rationale should be shown, an explanation dialog comes first and
     * its OK button sends the request; if permission is already granted nothing happens.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.location_permission_title))
                    .setMessage(resources.getString(R.string.location_permission_summary))
                    .setPositiveButton(
                        resources.getString(R.string.string_ok)
                    ) { dialogInterface: DialogInterface?, i: Int ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf<String?>(Manifest.permission.ACCESS_FINE_LOCATION),
                            MY_PERMISSIONS_REQUEST_LOCATION
                        )
                    }
                    .create()
                    .show()
            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String?>(Manifest.permission.ACCESS_FINE_LOCATION),
                    MY_PERMISSIONS_REQUEST_LOCATION
                )
            }
        }
    }

    /**
     * Handles only MY_PERMISSIONS_REQUEST_LOCATION. An empty grantResults, as when a request is
     * interrupted, counts as denied; on a grant the permission is checked again before updates
     * start.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay! Do the
                    // location-related task you need to do.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        //Request location updates:
                        getaddressorlatlong!!.updates
                    }
                } else {
                    // permission denied, boo! Disable the
                    // functionality that depends on this permission.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show()
                }
                return
            }
        }
        // other 'case' lines to check for other
        // permissions this app might request.
    }


    /**
     * Launches the system speech recognizer with the free-form language model; the text returns in
     * onActivityResult under SPEECH_REQUEST_CODE. If no recognizer activity exists, an error toast
     * appears instead.
     */
    private fun displaySpeechRecognizer() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form")
            // Start the activity, the intent will be populated with the speech text
            startActivityForResult(intent, SPEECH_REQUEST_CODE)
        } catch (anfe: ActivityNotFoundException) {
            Toasty.error(this, "Google Voice to Text is not installed", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The speech and gallery request codes are checked one after the other, and each acts only on
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (requestCode == SPEECH_REQUEST_CODE) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // The list of results you get. Since there can be multiple
                // possibilities for what the speech was interpreted as.
                if (data == null) {
                    Toasty.error(this, "No data received", Toast.LENGTH_SHORT).show()
                    return
                }
                val results =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first recognition candidate is used. It replaces the note text rather
                // than adding to it, and an empty candidate leaves the note unchanged.
                val spokenText = results!![0]
                if (spokenText != null && spokenText.length != 0) ACTV_Note!!.setText(spokenText)
            }
        }
        // A gallery pick is decoded scaled down toward 300 pixels. The result is kept in bp, a
        // second decode of the same uri is shown through Glide, and imageexists is set.
        if (requestCode == PICTURE_CHOOSE_GALLERY) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return
                }
                val selectedImage = data.data
                try {
                    data.flags
                } catch (e: Exception) {
                    Log.e("Picture", " choose gallery persistable error $e")
                }
                Log.e("Uri gallery is", " $selectedImage")
                if (selectedImage != null) {
                    bp = decodeUri(selectedImage, 300)
                    Glide.with(this).load(decodeUri(selectedImage, 300)).into(
                        generalimage!!
                    )
                    imageexists = true
                }
            }
        }
    }

    /**
     * Decodes the whole byte array back into a bitmap.
     */
    private fun convertToBitmap(b: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    /**
     * Compresses bp into photo, so bp must be non-null when this is called.
     */
    private fun getValues() {
        photo = profileImage(bp)
    }

    /**
     * Decodes in two passes. The first pass reads only the bounds, with inJustDecodeBounds set.
     * The second decodes with a power-of-two inSampleSize, doubled while both halved sides stay at
     * least REQUIRED_SIZE. Any exception, such as a uri that cannot be opened, returns null.
     */
    protected fun decodeUri(selectedImage: Uri?, REQUIRED_SIZE: Int): Bitmap? {
        try {

            // Decode image size
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            o.inSampleSize = 2
            BitmapFactory.decodeStream(
                contentResolver.openInputStream(selectedImage!!),
                null,
                o
            )

            // Find the correct scale value. It should be the power of 2.
            var width_tmp = o.outWidth
            var height_tmp = o.outHeight
            var scale = 1
            // For example, if the bounds pass reports 4000x3000 and REQUIRED_SIZE is 300:
            // 2000x1500 gives scale 2, 1000x750 gives 4, and 500x375 gives 8. Halving again would
            // drop below 300, so the loop stops with scale 8.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                    || height_tmp / 2 < REQUIRED_SIZE
                ) {
                    break
                }
                width_tmp /= 2
                height_tmp /= 2
                scale *= 2
            }

            // Decode with inSampleSize
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            return BitmapFactory.decodeStream(
                contentResolver.openInputStream(selectedImage), null, o2
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Compression from bitmap to byte array
     *
     * @return the compressed image as byte array
     */
    private fun profileImage(b: Bitmap?): ByteArray? {
        // PNG is lossless, so the quality argument 0 has no effect; b must be non-null because of
        // the assertion.
        val stream = ByteArrayOutputStream()
        b!!.compress(Bitmap.CompressFormat.PNG, 0, stream)
        return stream.toByteArray()
    }

    // delete photo
    fun deletePhoto() {
        bp = null
        generalimage!!.background = null
        generalimage!!.setImageBitmap(null)
        imageexists = false
        Glide.with(this@GeneralEditActivity).load(R.drawable.ic_thumbnail).into(
            generalimage!!
        )
        BT_SaveTrip!!.callOnClick()
    }


    /**
     * An empty street name shows an info toast and leaves updates running. A non-empty one becomes
     * the title, and updates stop so later fixes cannot overwrite it.
     */
    override fun theStreetName(streetname: String) {
        if (streetname == null || streetname.isEmpty()) {
            Toasty.info(
                this,
                resources.getString(R.string.no_address),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            texttitle!!.setText(streetname)
            getaddressorlatlong!!.removeUpdates()
        }
    }

    /**
     * The other Getthelocation callbacks do nothing here; only the street name is used.
     */
    override fun thedetailedAddress(streetname: String, postalode: String, city: String) {}
    override fun onLocationgetDone(location: LatLng) {}
    override fun thefullAddress(streetname: String) {}

    /**
     * The confirm button deletes the entry by its id, widened to Long, on the UI thread. finish
     * runs in finally, so the screen closes even if the delete throws. The dialog cannot be
     * dismissed without choosing.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(R.string.dialog_delete_single_entry_title)
            .setMessage(R.string.delete_entry_single).setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        builder.setPositiveButton(
            R.string.string_yes
        ) { dialog: DialogInterface?, id: Int ->
            try {
                val delete = generalmodel!!.id.toLong()
                EventHelper.delGeneralEntry(delete, mContext)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                finish()
            }
        }
        builder.setNegativeButton(
            resources.getString(R.string.string_no)
        ) { dialog: DialogInterface, id: Int -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    private val blockCharacterSet = "~#^|$%&*!,"

    /**
     * Drops the input (returns "") when the whole typed or pasted text appears as a substring of
     * blockCharacterSet, and keeps it (returns null) otherwise. Typing "#" is dropped, "#^" is
     * dropped as a contiguous run, and "ab" is kept.
     */
    private val filter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source != null && blockCharacterSet.contains("" + source)) "" else null
    }

    /**
     * Registered as a property initializer, that is while the activity is being constructed, which
     * the activity result API requires before the activity starts.
     */
    private val requestMultiplePermissions =
        registerForActivityResult<Array<String>, Map<String, Boolean>>(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            permissions: Map<String, Boolean> ->
            var allgranted = false

            for (entry in permissions.entries) {
                Log.e("DEBUG", "${entry.key} = ${entry.value}")
                // allgranted ends up holding the grant result of the last entry visited in the
                // map.
                allgranted = entry.value
            }

            if (allgranted) {
                // The flag is cleared before updates start, so a later grant from another request
                // does not start them again.
                if (permlocation){
                    permlocation = false
                    getaddressorlatlong!!.updates
                }
            }
            if (allgranted) {

                if (permbackup) {

                }
            }
        }

    /**
     * Stops location updates so that LoadAddress no longer calls back into a destroyed activity;
     * the safe call covers the case where onCreate never created it.
     */
    override fun onDestroy() {
        getaddressorlatlong?.removeUpdates()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "GeneralEditActivity"
        const val KEY_GENERAL_PARCELABLE = "GENERALENTRY"
        const val KEY_POSITION_INT = "POSITION"
        const val KEY_ORG_DATE_SERIALIZABLE = "ORG_DATE"
        const val KEY_EXCEPTION_SERIALIZABLE = "EXCEPTION"

        // Result codes
        const val RESULT_CANCELLED =0
        const val RESULT_FAILED = -1
        const val RESULT_ERROR = -2
        const val RESULT_INSERTED = 1
        const val RESULT_UPDATED = 2
        const val RESULT_DELETED = 3
        const val REQUEST_CREATE_EDIT = 1

        const val SHORTCUT_KEY_CAREVENT = "com.talvitor.carlogbook.shortcut.CAREVENT"

        /**
         * SPEECH_REQUEST_CODE and PICTURE_CHOOSE_GALLERY tell the two result types apart in
         * onActivityResult.
         */
        private const val SPEECH_REQUEST_CODE = 80
        const val PICTURE_CHOOSE_GALLERY = 65
        private const val AUTHORITY = "com.talvitor.carlogbook.fileprovider"
        /**
         * Pairs the request sent by checkLocationPermission with its handling in
         * onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_LOCATION = 99
    }
}

/*
 * Lets the user create a new service cost entry, or change or delete an existing one, and stores
 * it through EventHelper. onCreate reads the start mode from the intent. It either loads the entry
 * by its id or starts a blank model with id -1, stamped with the current date and time. From then
 * on servicemodel holds the id, date and time that the pickers change and the save button reads.
 * Saving builds a fresh model from the form, writes it on a background task and closes the screen.
 * The address button can fill the title with the current street name, and the microphone button
 * can fill the note by speech.
 */
package com.talvitor.carlogbook.servicecosts

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.model.LatLng
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditServiceBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.getlocation.Getthelocation
import com.talvitor.carlogbook.getlocation.LoadAddress
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.FixedDatePickerDialog
import com.talvitor.carlogbook.models.ServiceModel
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Creates or edits a single service cost entry; extras as in GeneralEditActivity: profileid,
 * startmode ("edit") and serviceentryid.
 */
@Suppress("DEPRECATION")
class ServiceEditActivity : AppCompatActivity(), Getthelocation {
    private lateinit var binding: ActivityEditServiceBinding
    private lateinit var prefs: Prefs
    private lateinit var getaddressorlatlong: LoadAddress
    /**
     * Loaded or created in onCreate before any listener can fire; the pickers replace its date and
     * time, and id -1 marks an entry not yet stored.
     */
    lateinit var servicemodel: ServiceModel
    private var userid = 0
    private var thestartmode: String? = null
    /**
     * True only while a permission request started by the address button is pending; the
     * permission callback checks and clears it.
     */
    private var permlocation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_service)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        prefs = Prefs(this)
        // Both arguments are this activity, which also implements Getthelocation, whose callbacks
        // are at the end of this class.
        getaddressorlatlong = LoadAddress(this, this)

        // Without a profile id the entry is stored with userid -1.
        userid = if (intent.hasExtra("profileid")) intent.extras!!.getInt("profileid") else -1
        // Only "edit" loads an existing entry; any other value, such as the "new" sent by the
        // list's FAB, or no value at all starts a blank entry.
        thestartmode = intent.getStringExtra("startmode")

        val content = binding.serviceEditContent
        // The price header ends with the currency sign from Prefs.
        content.textpriceheader.text = resources.getString(R.string.gas_price) + " " + prefs.currencySign
        content.texttitleheader.setText(R.string.service_title)
        // Only the header follows the unit setting; the number typed is stored as entered, with no
        // conversion here.
        content.textkmmilesheader.setText(if (prefs.showMiles) R.string.service_miles else R.string.service_kilometer)
        content.ACTVNote.setHint(R.string.service_description)
        if (thestartmode == "edit") {
            // The first entry returned for the id is the one edited.
            servicemodel = EventHelper.getServiceEntrybyID(this, intent.extras!!.getInt("serviceentryid"))[0]
            supportActionBar!!.title = getString(R.string.activity_edit_event_title)
            content.texttitle.setText(servicemodel.title)
            // Two decimals in the device locale: with a decimal comma 12.5 shows as "12,50", which
            // the save path reads back as 12.5.
            content.priceinput.setText(String.format(Locale.getDefault(), "%.2f", servicemodel.price))
            content.kmmilesinput.setText(servicemodel.kilometer.toString())
            content.ACTVNote.setText(servicemodel.desc)
        } else {
            servicemodel = ServiceModel()
            servicemodel.id = -1
            servicemodel.date = LocalDate.now()
            // LocalTime() is the current time of day.
            servicemodel.time = LocalTime()
        }
        content.ETStartDate.text = DateTimeHelper.convertLocalDateToString(servicemodel.date)
        content.ETStartTime.text = DateTimeHelper.convertLocalTimeToString(this, servicemodel.time)

        content.buttonvoicerec.setOnClickListener { displaySpeechRecognizer() }
        // Location permission is asked for at runtime from Android 6 on; the grant starts updates.
        content.buttongetaddress.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Permissions.hasPermissions(this, *Permissions.PERMISSIONSLOCATION)) {
                permlocation = true
                // requireNoNulls turns the array into the non-null Array<String> the launcher
                // takes, and throws if any entry is null.
                requestMultiplePermissions.launch(Permissions.PERMISSIONSLOCATION.requireNoNulls())
            } else {
                getaddressorlatlong.updates
            }
        }

        content.BTSaveTrip.setOnClickListener {
            // Price, distance and title are required; the note may stay empty.
            if (content.priceinput.text.toString().isEmpty() || content.kmmilesinput.text.toString().isEmpty() || content.texttitle.text.toString().isEmpty()) {
                Toasty.info(this, getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            try {
                // As in GeneralEditActivity: with both separators the comma is a thousands
                // separator ("1,234.56"), a lone comma is the decimal mark ("12,5").
                var priceText = content.priceinput.text.toString()
                if (priceText.contains(",") && priceText.contains(".")) {
                    priceText = priceText.replace(",", "")
                }
                // A fresh model is filled, so only id, date and time come over from servicemodel;
                // every other field is taken from the form or set to a fixed value here.
                val model = ServiceModel()
                model.id = servicemodel.id
                model.date = servicemodel.date
                model.time = servicemodel.time
                model.userid = userid
                model.title = content.texttitle.text.toString()
                model.desc = content.ACTVNote.text.toString()
                // Once thousands commas are gone, any comma left becomes a decimal point before
                // parsing; text that is not a number throws and is caught below.
                model.price = priceText.replace(',', '.').toDouble()
                // Whole numbers only: "1234.5" throws NumberFormatException, so nothing is saved
                // and the screen stays open with the input kept.
                model.kilometer = content.kmmilesinput.text.toString().toInt()
                model.option1 = ""
                model.option2 = ""
                model.option3 = ""
                model.image = null
                // Id -1 was set in onCreate for a blank entry, so it decides between insert and
                // update.
                if (model.id == -1) {
                    // The write runs on AsyncTask's shared serial executor, so the toast and
                    // finish below do not wait for it.
                    AsyncTask.execute {
                        EventHelper.addServiceEntry(model, this@ServiceEditActivity)
                        // For users without a purchase each new entry costs one reward coin,
                        // clamped at zero.
                        if (!prefs.isPurchased) {
                            if (prefs.rewardCoins > 0) {
                                prefs.rewardCoins = prefs.rewardCoins - 1
                            } else {
                                prefs.rewardCoins = 0
                            }
                        }
                    }
                    Toasty.info(this, resources.getString(R.string.profile_saved), Toast.LENGTH_SHORT).show()
                } else {
                    AsyncTask.execute { EventHelper.updateServiceEntry(model, this@ServiceEditActivity) }
                    Toasty.info(this, getString(R.string.entry_updated), Toast.LENGTH_SHORT).show()
                }
                finish()
            } catch (e: Exception) {
                // The error only goes to the log; the user sees no message.
                Log.e(TAG, "Content cannot be prepared.", e)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_general_edit, menu)
        // A new entry has nothing stored to delete, so delete is offered only in edit mode.
        menu.findItem(R.id.action_delete).isVisible = thestartmode == "edit"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> showDeleteDialog()
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        // Delete and Up are handled here; other items go to the superclass.
        return true
    }

    /**
     * Shows the date picker (android:onClick of ET_StartDate)
     */
    fun onDatePickerButtonClicked(view: View?) {
        // DatePicker months run from 0 to 11 and Joda months from 1 to 12: choosing March reports
        // monthOfYear 2, which is stored as month 3, and month 3 goes back to the dialog as 2.
        val dialog = FixedDatePickerDialog(this, { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            servicemodel.date = LocalDate(year, monthOfYear + 1, dayOfMonth)
            binding.serviceEditContent.ETStartDate.text = DateTimeHelper.convertLocalDateToString(servicemodel.date)
        }, servicemodel.date.year, servicemodel.date.monthOfYear - 1, servicemodel.date.dayOfMonth)
        dialog.show()
    }

    /**
     * Shows the time picker (android:onClick of ET_StartTime)
     */
    fun onTimePickerButtonClicked(view: View?) {
        // The dialog opens at the stored time and uses the 12 or 24 hour mode from DateTimeHelper.
        android.app.TimePickerDialog(this, { _, hourOfDay, minute ->
            servicemodel.time = LocalTime(hourOfDay, minute)
            binding.serviceEditContent.ETStartTime.text = DateTimeHelper.convertLocalTimeToString(this, servicemodel.time)
        }, servicemodel.time.hourOfDay, servicemodel.time.minuteOfHour, DateTimeHelper.is24HourMode(this)).show()
    }

    private fun displaySpeechRecognizer() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            // "free_form" is the value of RecognizerIntent.LANGUAGE_MODEL_FREE_FORM.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form")
            // The result comes back to onActivityResult under SPEECH_REQUEST_CODE; without a
            // recognizer activity the launch throws ActivityNotFoundException.
            startActivityForResult(intent, SPEECH_REQUEST_CODE)
        } catch (anfe: ActivityNotFoundException) {
            Toasty.error(this, "Google Voice to Text is not installed", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the top recognition result is used; it replaces the note.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            val spokenText = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (!spokenText.isNullOrEmpty()) binding.serviceEditContent.ACTVNote.setText(spokenText)
        }
    }

    private fun showDeleteDialog() {
        // Because the dialog cannot be cancelled, only Yes or No closes it.
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_delete_single_entry_title)
            .setMessage(R.string.delete_entry_single).setIcon(R.drawable.alert_icon)
            .setCancelable(false)
            .setPositiveButton(R.string.string_yes) { _: DialogInterface?, _: Int ->
                try {
                    // Runs on the main thread; finish in finally closes the screen even when the
                    // delete throws.
                    EventHelper.delServiceEntry(servicemodel.id.toLong(), this)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finish()
                }
            }
            .setNegativeButton(R.string.string_no) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .create().show()
    }

    override fun theStreetName(streetname: String) {
        // A found street name fills the title and stops further location updates.
        if (streetname.isEmpty()) {
            // removeUpdates is not called on this path, so updates keep running after an empty
            // name.
            Toasty.info(this, resources.getString(R.string.no_address), Toast.LENGTH_SHORT).show()
        } else {
            binding.serviceEditContent.texttitle.setText(streetname)
            getaddressorlatlong.removeUpdates()
        }
    }

    /**
     * This screen does not use these location callbacks.
     */
    override fun thedetailedAddress(streetname: String, postalode: String, city: String) {}
    override fun onLocationgetDone(location: LatLng) {}
    override fun thefullAddress(streetname: String) {}

    /**
     * Registered while the activity is being constructed, because the Activity Result API needs
     * registration before the activity starts.
     */
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.isNotEmpty() && permissions.values.all { it } && permlocation) {
            permlocation = false
            getaddressorlatlong.updates
        }
    }

    override fun onDestroy() {
        // Stops location updates so that they do not outlive the screen.
        getaddressorlatlong.removeUpdates()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ServiceEditActivity"
        /**
         * Any value works, as long as the launch and the result check use the same one.
         */
        private const val SPEECH_REQUEST_CODE = 80
    }
}

/*
 * Adds or edits one entry of the address book. onCreate reads the start mode. "edit" loads the
 * address by id and fills the form, and any other mode fills it from intent extras. The save
 * button checks the name, copies the fields into the loaded model or a new one, and updates or
 * inserts it. The menu offers delete only for a loaded address, and the voice button starts speech
 * recognition, whose first result replaces the description.
 */
package com.talvitor.carlogbook.addresses

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditAddressBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.models.AddressModel
import es.dmoral.toasty.Toasty

/**
 * Adds (startmode "addentry", optionally filled from a picked phone contact) or edits
 * (startmode "edit" with "addressid") one address of the address book.
 */
class ActivityEditAddress : AppCompatActivity() {
    private lateinit var binding: ActivityEditAddressBinding
    /**
     * Only "edit" is checked; any other value, or none, opens the form for a new address.
     */
    private var thestartmode: String? = null
    /**
     * Non-null only when edit mode found the address; it decides update or insert and whether
     * delete is shown.
     */
    private var model: AddressModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        thestartmode = intent.getStringExtra("startmode")
        val content = binding.addressEditContent
        if (thestartmode == "edit") {
            // The id is -1 when the extra is missing. If no row matches, firstOrNull leaves model
            // null, the form stays empty and saving inserts a new address.
            model = EventHelper.getAddressbyID(this, intent.getIntExtra("addressid", -1)).firstOrNull()
            model?.let {
                content.addaddresstitle.setText(it.name)
                content.addstreet.setText(it.street)
                content.addcity.setText(it.city)
                content.description.setText(it.description)
            }
        } else {
            // Filled from a picked phone contact; the street name already ends with its number.
            content.addaddresstitle.setText(intent.getStringExtra("contactname"))
            content.addstreet.setText(intent.getStringExtra("streetname"))
            // A missing extra comes in as null and leaves its field empty.
            content.addpostcode.setText(intent.getStringExtra("postalcode"))
            content.addcity.setText(intent.getStringExtra("city"))
        }

        content.buttonvoicerec.setOnClickListener {
            try {
                // The free-form model lets the recognizer return any sentence rather than short
                // commands.
                startActivityForResult(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
                    SPEECH_REQUEST_CODE)
            } catch (e: ActivityNotFoundException) {
                Toasty.error(this, "Google Voice to Text is not installed", Toasty.LENGTH_LONG).show()
            }
        }

        content.saveaddress.setOnClickListener {
            val name = content.addaddresstitle.text.toString().trim()
            // A blank name is refused, and nothing is saved.
            if (name.isEmpty()) {
                Toasty.info(this, getString(R.string.enter_profile_name)).show()
                return@setOnClickListener
            }
            // The table's columns are NOT NULL, so a new address gets empty options.
            val ad = model ?: AddressModel().apply { option = ""; option2 = ""; option3 = "" }
            ad.name = name
            // Below, the city drops empty parts so no stray space is left, e.g. postcode P and
            // city C give "P C", and an empty postcode gives just "C". When editing, the postcode
            // field starts empty and the city field holds the merged text.
            ad.street = content.addstreet.text.toString().trim()
            // There is no postcode column: the postcode goes in front of the city.
            ad.city = listOf(content.addpostcode.text.toString().trim(), content.addcity.text.toString().trim())
                .filter { it.isNotEmpty() }.joinToString(" ")
            ad.description = content.description.text.toString()
            ad.lastedit = System.currentTimeMillis()
            // A model loaded in edit mode is updated; otherwise a new row is added.
            if (model != null) EventHelper.updateAddress(ad, this) else EventHelper.addAddress(ad, this)
            Toasty.info(this, getString(R.string.profile_saved)).show()
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_reason, menu)
        // onCreateOptionsMenu runs after onCreate has set model, so delete appears only for an
        // existing address.
        menu.findItem(R.id.action_delete).isVisible = model != null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_delete -> {
                // The delete item is visible only when model is set, which the !! in the Yes
                // handler relies on.
                AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_delete_single_entry_title)
                    .setMessage(R.string.delete_entry_single).setIcon(R.drawable.alert_icon)
                    .setPositiveButton(R.string.string_yes) { _, _ ->
                        EventHelper.delAddress(model!!.id.toLong(), this)
                        finish()
                    }
                    .setNegativeButton(R.string.string_no) { dialog, _ -> dialog.cancel() }
                    .show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            // Only the first candidate is used. A missing or empty result leaves the description
            // untouched.
            val spokenText = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (!spokenText.isNullOrEmpty()) {
                binding.addressEditContent.description.setText(spokenText)
            }
        }
    }

    companion object {
        /**
         * Request code that identifies the speech result in onActivityResult.
         */
        private const val SPEECH_REQUEST_CODE = 80
    }
}

/*
 * Lets the user edit the trip-related texts held in Prefs. onCreate loads each stored text into
 * its matching input field, and the save button runs savevalues, which writes every field back to
 * Prefs only after the required fields pass an emptiness check. binding, prefs and mContext are
 * set in onCreate and used by every later handler, so none of them can run before onCreate.
 * restorevalues asks for confirmation with a dialog and hands a yes answer to restoreallvalues.
 */
package com.talvitor.carlogbook.changetexts

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import android.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityChangedtextsBinding
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

class ChangeTextsActivity : AppCompatActivity() {
    /**
     * Holds the inflated views; every field read and write in this class goes through it.
     */
    private lateinit var binding: ActivityChangedtextsBinding
    private lateinit var mContext: Context
    private lateinit var toolbar: Toolbar
    private lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityChangedtextsBinding>(this, R.layout.activity_changedtexts)
        mContext = this
        // Built from this activity's context; all loads in onCreate and all saves in savevalues go
        // through this one instance.
        prefs = Prefs(mContext)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(getString(R.string.change_text))
        // The !! throws NullPointerException when no action bar is attached; the catch logs it so
        // onCreate carries on to wire up the fields.
        try {
            supportActionBar!!.setIcon(R.mipmap.ic_launcher)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The button is the only path in this class that writes to Prefs.
        binding.savebutton.setOnClickListener { savevalues() }
        // Each field is filled with its stored value under the same Prefs property that savevalues
        // later writes, so an unchanged field saves back the value it was loaded with.
        binding.texttripbusiness.setText(prefs.businessTrip)
        binding.textprivatetrip.setText(prefs.privateTrip)
        binding.textstartaddress.setText(prefs.startAddress)
        binding.textdestinationaddress.setText(prefs.destinationAddress)
        binding.textstartkilometer.setText(prefs.kilometerbeginning)
        binding.textkilometerend.setText(prefs.kilometerend)
        binding.textdrovekilometer.setText(prefs.droveKilometer)
        binding.textstartmiles.setText(prefs.startMiles)
        binding.textendmiles.setText(prefs.endMiles)
        binding.textdrovemiles.setText(prefs.droveMiles)
        binding.textreason.setText(prefs.reason)
        binding.textdescription.setText(prefs.driveDescription)
        binding.drivetypeworkreason.setText(prefs.workTrip)
        binding.departuretext.setText(prefs.departureText)
        binding.arrivaltext.setText(prefs.arrivalText)
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one. For example, with only the
     * start address empty, one info toast is shown and nothing is written, even if every later
     * field is filled. No Prefs value changes unless all checks pass.
     */
    fun savevalues() {
        // Only a zero-length string fails; a field holding just spaces passes.
        val length = binding.texttripbusiness.text.toString().length
        if (length == 0) {
            showerror()
            return
        }
        if (binding.textprivatetrip.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textstartaddress.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textdestinationaddress.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textstartkilometer.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textkilometerend.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textdrovekilometer.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textstartmiles.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textendmiles.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textdrovemiles.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textreason.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.textdescription.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.departuretext.text.toString().length == 0) {
            showerror()
            return
        }
        if (binding.arrivaltext.text.toString().length == 0) {
            showerror()
            return
        }
        // Reached only when all 14 checked fields are non-empty. Fifteen values are written,
        // because drivetypeworkreason is not among the checked fields, so it may be stored empty.
        prefs.businessTrip = binding.texttripbusiness.text.toString()
        prefs.privateTrip = binding.textprivatetrip.text.toString()
        prefs.startAddress = binding.textstartaddress.text.toString()
        prefs.destinationAddress = binding.textdestinationaddress.text.toString()
        prefs.kilometerbeginning = binding.textstartkilometer.text.toString()
        prefs.kilometerend = binding.textkilometerend.text.toString()
        prefs.droveKilometer = binding.textdrovekilometer.text.toString()
        prefs.startMiles = binding.textstartmiles.text.toString()
        prefs.endMiles = binding.textendmiles.text.toString()
        prefs.droveMiles = binding.textdrovemiles.text.toString()
        prefs.reason = binding.textreason.text.toString()
        prefs.driveDescription = binding.textdescription.text.toString()
        prefs.workTrip = binding.drivetypeworkreason.text.toString()
        prefs.departureText = binding.departuretext.text.toString()
        prefs.arrivalText = binding.arrivaltext.text.toString()
        // Shown once, after all writes have been made.
        Toasty.success(mContext, "Value saved", Toast.LENGTH_LONG).show()
    }

    /**
     * Shared by every failed check in savevalues, so the message does not say which field was
     * empty.
     */
    fun showerror() {
        Toasty.info(mContext, "All fields must be filled out", Toast.LENGTH_LONG).show()
    }

    /**
     * The dialog only calls restoreallvalues on the positive button; the negative button just
     * closes the dialog.
     */
    fun restorevalues() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Reset values")
        builder.setMessage("Do you want to reset all values to default values ?")
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, which -> restoreallvalues() }
        builder.setNegativeButton(resources.getString(R.string.string_no)) { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    fun restoreallvalues() {

    }

    /**
     * Returning true lets the options menu be shown, but no menu resource is inflated here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate; pressing it acts like the back
        // button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}

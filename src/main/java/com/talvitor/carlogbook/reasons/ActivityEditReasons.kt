/*
 * Lets the user add a new reason or edit and delete an existing one, where a reason is a title, a
 * description and an integer "fixed" flag. onCreate reads the "reasonid" and "startmode" extras
 * and, when startmode is "edit", loads the reason through EventHelper into modelreason and fills
 * the form. The save button updates the record when modelreason is set and adds one otherwise,
 * writing on an IO coroutine and finishing the screen right after launching it. The description
 * can be filled by speech through getSpeech, and the delete menu item, shown only in edit mode,
 * removes modelreason after a confirmation dialog.
 */
package com.talvitor.carlogbook.reasons

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.contractresult.ContractsForResults
import com.talvitor.carlogbook.databinding.ActivityEditReasonsBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.models.ReasonsModel
import com.talvitor.carlogbook.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityEditReasons : AppCompatActivity() {
    private lateinit var binding: ActivityEditReasonsBinding
    /**
     * Set to -1 when the intent has no "reasonid" extra; it is only used for the edit-mode lookup.
     */
    private var reasonid = 0
    private var addreasontitle: EditText? = null
    private var addreasondescription: EditText? = null
    private var addcity: EditText? = null
    /**
     * Only the exact value "edit" turns on loading and the delete item; null or any other value
     * means add mode.
     */
    private var thestartmode: String? = null
    private var isFixed = false
    private var ismetric = false
    var t = 0
    /**
     * Non-null only when edit mode found a record; its presence, not thestartmode, decides whether
     * saving updates or adds.
     */
    var modelreason: ReasonsModel? = null
    private var delete: MenuItem? = null
    var reason: MutableList<ReasonsModel>? = null
    /**
     * Initialised in onCreate before any listener can fire, and read after an add to spend reward
     * coins.
     */
    lateinit var prefs: Prefs

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditReasonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = Prefs(this)

        val intent = intent
        // The !! on extras relies on hasExtra having returned true, which means the bundle exists.
        if (intent.hasExtra("reasonid")) {
            val bundle = intent.extras
            reasonid = bundle!!.getInt("reasonid")
        } else {
            reasonid = -1
        }
        if (intent.hasExtra("startmode")) {
            val bundle = intent.extras
            thestartmode = bundle!!.getString("startmode")
        }
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // Depends on the layout supplying R.id.toolbar; the up arrow this enables is handled in
        // onOptionsItemSelected by finishing.
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        if (thestartmode == "edit") {
            reason = EventHelper.getReasonID(this, reasonid)
            // An empty or null lookup leaves modelreason null, and the screen then adds a new reason.
            modelreason = reason?.firstOrNull()
            Log.e("Carlogbook", " name is " + modelreason?.title)
            if (modelreason != null) {
                binding.reasonsEditContent.addreasontitle.setText(modelreason!!.title)
                binding.reasonsEditContent.reasondescription.setText(modelreason!!.reason)
                // Only a stored value of exactly 1 checks the box; null, 0 or any other number
                // leaves it unchecked.
                if (modelreason!!.isFixed != null && modelreason!!.isFixed == 1) {
                    binding.reasonsEditContent.isfixedcheckbox.isChecked = true
                } else {
                    binding.reasonsEditContent.isfixedcheckbox.isChecked = false
                }
            }
        } else {
            modelreason = null
        }

        binding.reasonsEditContent.buttonvoicerec.setOnClickListener {
            displaySpeechRecognizer()
        }

        binding.reasonsEditContent.savereason.setOnClickListener {
            // Only the title is required; an empty description is saved as an empty string.
            val thetitle = binding.reasonsEditContent.addreasontitle.text.toString()
            val thereason = binding.reasonsEditContent.reasondescription.text.toString()
            if (thetitle.isEmpty()) {
                Toasty.info(this, getString(R.string.reason_enter_title)).show()
            } else {
                if (modelreason != null) {
                    if (binding.reasonsEditContent.addreasontitle.text.toString().isEmpty()) {
                        Toasty.info(this, getString(R.string.reason_enter_title)).show()
                        return@setOnClickListener
                    } else {
                        // The new model carries the loaded reason's id, while title, description
                        // and flag come from the form and reasonoption is reset to an empty
                        // string.
                        val r0 = ReasonsModel()
                        r0.id = modelreason!!.id
                        r0.title = thetitle
                        r0.reason = thereason
                        if (binding.reasonsEditContent.isfixedcheckbox.isChecked) {
                            r0.isFixed = 1
                            // Only one reason may be marked as fixed at a time
                            val old = EventHelper.getAllReasons(this)
                            // Clears only the first reason found with isFixed equal to 1, on the
                            // main thread, before the new write starts. If the reason being edited
                            // was itself the fixed one and the box stays checked, it is set to 0
                            // here and then back to 1 by the update below.
                            for (item in old) {
                                if (item.isFixed != null && item.isFixed == 1) {
                                    item.isFixed = 0
                                    EventHelper.updateReason(item, this)
                                    break
                                }
                            }
                        } else {
                            r0.isFixed = 0
                        }
                        r0.reasonoption = ""

                        // The coroutine is not tied to the activity, so it keeps running after
                        // finish; failures are only printed, and the empty Main block does
                        // nothing.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                EventHelper.updateReason(r0, this@ActivityEditReasons)
                                withContext(Dispatchers.Main) {}

                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                } else {
                    if (binding.reasonsEditContent.addreasontitle.text.toString().isEmpty()) {
                        Toasty.info(this, getString(R.string.reason_enter_title)).show()
                        return@setOnClickListener
                    } else {
                        // No id is assigned here, unlike the update branch, so addReason receives
                        // the model's default id.
                        val r0 = ReasonsModel()
                        r0.title = thetitle
                        r0.reason = thereason
                        if (binding.reasonsEditContent.isfixedcheckbox.isChecked) {
                            r0.isFixed = 1
                            // Only one reason may be marked as fixed at a time
                            val old = EventHelper.getAllReasons(this)
                            for (item in old) {
                                if (item.isFixed != null && item.isFixed == 1) {
                                    item.isFixed = 0
                                    EventHelper.updateReason(item, this)
                                    break
                                }
                            }
                        } else {
                            r0.isFixed = 0
                        }
                        r0.reasonoption = ""

                        // Same pattern as the update branch, but the Main block afterwards spends
                        // a reward coin, which only happens if addReason returned without
                        // throwing.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                EventHelper.addReason(r0, this@ActivityEditReasons)
                                withContext(Dispatchers.Main) {
                                    try {
                                        // Adding a reason costs one reward coin for non-purchasers
                                        if (!prefs.isPurchased) {
                                            // Lowers the count by one but never below zero: 3
                                            // becomes 2, while 0 or a negative value is written
                                            // back as 0. Purchasers are never charged.
                                            if (prefs.rewardCoins > 0) {
                                                prefs.rewardCoins = prefs.rewardCoins - 1
                                            } else {
                                                prefs.rewardCoins = 0
                                            }
                                        }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }

                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
                // Runs as soon as either coroutine is launched, before its database call has
                // finished, so the toast and finish do not wait for the write.
                Toasty.info(this, this.resources.getString(R.string.reason_saved)).show()
                finish()
            }
        }
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires. Uses the first entry of EXTRA_RESULTS: a null intent
     * or a missing list shows an error toast, and an empty phrase leaves the description
     * unchanged.
     */
    var getSpeech: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ContractsForResults.getSpeechText()
        ) {
            if (it != null) {
                val spokenText: String? = it.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
                )?.get(0)
                if (spokenText != null) {
                    if (spokenText.isNotEmpty()) {
                        binding.reasonsEditContent.reasondescription.setText(spokenText)
                    }
                } else {
                    Toasty.error(this, "No data received").show()
                }
            } else {
                Toasty.error(this, "No data received").show()
            }
        }

    /**
     * The contract ignores its input and builds the speech intent itself. ActivityNotFoundException
     * is thrown when no app can handle the speech intent.
     */
    private fun displaySpeechRecognizer() {
        try {
            getSpeech.launch(Intent())
        } catch (e: ActivityNotFoundException) {
            Toasty.error(
                this,
                "Google Voice to Text is not installed",
                Toasty.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Delete is visible only when thestartmode is "edit"; add mode hides it so there is never a
     * delete without a loaded screen mode to delete from.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_edit_reason, menu)
        delete = menu.findItem(R.id.action_delete)
        if (thestartmode != "edit") {
            delete!!.isVisible = false
        } else {
            delete!!.isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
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
     * Handles only request code 80 with RESULT_OK, replacing the description with the first
     * recognised phrase, the same effect as the getSpeech callback; other codes are left to the
     * superclass call.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {

            if (data != null) {
                val results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
                )

                val spokenText = results!![0]
                if (spokenText != null) {
                    if (spokenText.isNotEmpty()) {
                        binding.reasonsEditContent.reasondescription.setText(spokenText)
                    }
                }
            } else {
                Toasty.error(this, "No data received").show()
            }
        }
    }

    /**
     * Non-cancelable dialog: Yes deletes modelreason on an IO coroutine and finishes at once
     * through the finally block, without waiting for the delete; No just dismisses it.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.dialog_delete_single_entry_title)
            .setMessage(R.string.delete_entry_single).setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        builder.setPositiveButton(R.string.string_yes) { dialog, which ->
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // If modelreason is null the !! throws inside the coroutine, where the
                        // catch prints it, and the screen has already been closed by the finally
                        // block.
                        EventHelper.delReason(modelreason!!.id.toLong(), this@ActivityEditReasons)
                        withContext(Dispatchers.Main) {}

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                finish()
            }
        }
        builder.setNegativeButton(this.resources.getString(R.string.string_no)) { dialog, which -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    companion object {
        /**
         * Request code matched in onActivityResult; getSpeech does not use it.
         */
        private const val SPEECH_REQUEST_CODE = 80
    }
}

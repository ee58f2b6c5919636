/*
 * Edits one NotesModel in memory until save. onCreate either loads the note by id or builds a new
 * one dated today at the current minute. The pickers and speech input then change its fields. The
 * save button writes it with updateNote or addNote. isEdit is set once in onCreate and picks both
 * the write call and whether the delete item shows. The date and time labels are always redrawn
 * from the model, so the model, not the views, holds the chosen values.
 */
package com.talvitor.carlogbook.notes

import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditNotesBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.FixedDatePickerDialog
import com.talvitor.carlogbook.models.NotesModel
import es.dmoral.toasty.Toasty
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Adds (startmode "addentry") or edits (startmode "edit" with "noteid") a note of the profile
 * given by "profileid": title, text (typed or spoken), date and time.
 */
class ActivityEditNotes : AppCompatActivity() {
    private lateinit var binding: ActivityEditNotesBinding
    private lateinit var note: NotesModel
    private var isEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val content = binding.notesEditContent
        // Edit mode with a missing or unknown noteid (default -1) finds no row and falls back to a
        // new note, so saving then adds rather than updates.
        val found = if (intent.getStringExtra("startmode") == "edit")
            EventHelper.getNoteEntryByID(this, intent.getIntExtra("noteid", -1)).firstOrNull() else null
        isEdit = found != null
        // The table's columns are NOT NULL, so a new note gets empty options.
        note = found ?: NotesModel().apply {
            option1 = ""; option2 = ""; option3 = ""
            date = LocalDate.now()
            // Clears seconds and milliseconds so the stored time sits on a whole minute, as the
            // time picker sets it. For example, 14:05:37.412 becomes 14:05:00.000.
            time = LocalTime().withSecondOfMinute(0).withMillisOfSecond(0)
        }
        // The profile id from the intent replaces the stored one even for an edited note; a
        // missing extra gives 0.
        note.userid = intent.getIntExtra("profileid", 0)
        content.texttitle.setText(note.title)
        content.ACTVNote.setText(note.desc)
        // Notes carry no picture.
        content.imageLayout.visibility = View.GONE
        showDateTime()

        content.ETStartDate.setOnClickListener {
            // Joda months run 1 to 12 and the picker's run 0 to 11, hence the -1 when opening and
            // the +1 in the callback. For example, March is 3 in the note and 2 in the dialog.
            FixedDatePickerDialog(this, { _, year, month, day ->
                note.date = LocalDate(year, month + 1, day)
                showDateTime()
            }, note.date.year, note.date.monthOfYear - 1, note.date.dayOfMonth).show()
        }
        content.ETStartTime.setOnClickListener {
            // The picker follows the app's clock setting rather than only the device's. The
            // LocalTime built in the callback has zero seconds.
            TimePickerDialog(this, { _, hourOfDay, minute ->
                note.time = LocalTime(hourOfDay, minute)
                showDateTime()
            }, note.time.hourOfDay, note.time.minuteOfHour, DateTimeHelper.is24HourMode(this)).show()
        }
        content.buttonvoicerec.setOnClickListener {
            try {
                // The spoken text arrives in onActivityResult under SPEECH_REQUEST_CODE. With no
                // speech recognizer installed, starting it throws and a toast is shown instead.
                startActivityForResult(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
                    SPEECH_REQUEST_CODE)
            } catch (e: ActivityNotFoundException) {
                Toasty.error(this, "Google Voice to Text is not installed", Toasty.LENGTH_LONG).show()
            }
        }
        content.BTSaveTrip.setOnClickListener {
            val title = content.texttitle.text.toString().trim()
            // A blank or spaces-only title stops the save and keeps the screen open. The title is
            // stored trimmed and the note body as typed.
            if (title.isEmpty()) {
                Toasty.info(this, getString(R.string.note_enter_title)).show()
                return@setOnClickListener
            }
            note.title = title
            note.desc = content.ACTVNote.text.toString()
            // isEdit, not the note's id, chooses between update and insert; the insert also gets
            // the profile id as its own argument.
            if (isEdit) EventHelper.updateNote(note, this) else EventHelper.addNote(note, this, note.userid)
            Toasty.info(this, getString(R.string.profile_saved)).show()
            finish()
        }
    }

    /**
     * Called once at start and after every date or time change, so the labels always match the
     * model.
     */
    private fun showDateTime() {
        binding.notesEditContent.ETStartDate.text = DateTimeHelper.convertLocalDateToString(note.date)
        binding.notesEditContent.ETStartTime.text = DateTimeHelper.convertLocalTimeToString(this, note.time)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_reason, menu)
        // Only a stored note can be deleted, so the item is hidden while adding.
        menu.findItem(R.id.action_delete).isVisible = isEdit
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_delete -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_delete_single_entry_title)
                    .setMessage(R.string.delete_entry_single).setIcon(R.drawable.alert_icon)
                    .setPositiveButton(R.string.string_yes) { _, _ ->
                        EventHelper.delNote(note.id.toLong(), this)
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
            // Only the first transcription is used, which the recognizer ranks highest, and it
            // replaces the whole note text rather than being appended.
            val spokenText = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (!spokenText.isNullOrEmpty()) {
                binding.notesEditContent.ACTVNote.setText(spokenText)
            }
        }
    }

    companion object {
        /**
         * The value only has to differ from this activity's other request codes; it matches the
         * speech result in onActivityResult.
         */
        private const val SPEECH_REQUEST_CODE = 80
    }
}

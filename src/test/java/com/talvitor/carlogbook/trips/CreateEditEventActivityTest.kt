/*
 * Tests creating, editing and deleting trips in CreateEditEventActivity, opened from the log
 * screen or directly by intent. Every test starts from one stored trip of profile 1 dated
 * yesterday, from 1000 to 1200 km, so a new trip's start kilometre is prefilled as 1200. Each save
 * is followed by idle so posted work runs, and the results are then read back through EventHelper.
 * An edit records the previous values in textchanged as a ###-separated list, and the tests pin
 * the positions the exports read.
 */
package com.talvitor.carlogbook.trips

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.carlogbook.CreateEditEventActivity
import com.talvitor.carlogbook.MainActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateEditEventActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)
    /**
     * The trip stored in start(); tests use its ID and its old values.
     */
    private lateinit var last: Event

    @Before
    fun start() {
        setUpProfile()
        // Start 1000 and end 1200 give 200 driven km, and later start-km prefills build on the end
        // value.
        last = addTrip(LocalDate.now().minusDays(1), 1000, 1200, "Office")
    }

    /**
     * Opens the log for profile 1 and runs the looper, so the list is filled before the test reads
     * it.
     */
    private fun openLog(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("profileid", 1)).setup().also { idle() }

    private fun editor(intent: Intent) = Robolectric.buildActivity(CreateEditEventActivity::class.java, intent).setup().get().also { idle() }

    /**
     * The edit start mode together with the trip's ID loads that trip into the form.
     */
    private fun editorOf(trip: Event) = editor(Intent(app, CreateEditEventActivity::class.java)
        .putExtra("profileid", 1).putExtra("startmode", "edit").putExtra("eventid", trip.ID))

    private fun CreateEditEventActivity.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun CreateEditEventActivity.save() {
        findViewById<View>(R.id.BT_SaveTrip).performClick()
        idle()
    }

    private fun shown(log: MainActivity) =
        (log.findViewById<RecyclerView>(R.id.recycler).adapter!!).itemCount

    @Test
    fun addsATripFromTheLogAndTakesACoin() {
        // Starts from five coins, so the cost of the save shows as a balance of 4.
        prefs.rewardCoins = 5
        val log = openLog()
        log.get().findViewById<View>(R.id.fab).performClick()
        val form = editor(shadowOf(log.get()).nextStartedActivity)
        // The start field is prefilled with the last trip's end kilometre.
        assertEquals("1200", form.findViewById<EditText>(R.id.ET_StartKilometer).text.toString())
        form.enter(R.id.ET_EndKm, "1250")
        form.enter(R.id.ACTV_Note, "Client visit")
        form.findViewById<Spinner>(R.id.drivingtypespinner).setSelection(1)
        form.save()
        assertTrue(form.isFinishing)
        val trip = EventHelper.getLastEvent(app, 1)!!
        // 1250 minus 1200 gives 50 driven km, and spinner position 1 is stored as type 1.
        assertEquals(listOf(1200, 1250, 50, 1), listOf(trip.startkilometer, trip.endkilometer, trip.drivenkilometer, trip.type))
        // The driver and registration are copied from the profile options set in setUpProfile;
        // option1 stays empty for a trip that is not mixed.
        assertEquals(listOf("Client visit", "Ann Driver", "AB-123", ""), listOf(trip.description, trip.option4, trip.option5, trip.option1))
        assertEquals(4, prefs.rewardCoins)
        log.pause().resume()
        // The log now holds the trip from start() plus the new one.
        assertEquals(2, shown(log.get()))
    }

    @Test
    fun editsATappedTripAndRecordsTheOldValues() {
        val log = openLog()
        val recycler = log.get().findViewById<RecyclerView>(R.id.recycler)
        // Tapping row 0 opens the editor for it; the only stored trip is the one from start().
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.onClickItem).performClick()
        val form = editor(shadowOf(log.get()).nextStartedActivity)
        form.enter(R.id.ET_EndKm, "1230")
        val before = System.currentTimeMillis()
        form.save()
        val trip = EventHelper.getEventByID(app, last.ID)
        // 1230 minus the old start of 1000 gives 230.
        assertEquals(230, trip.drivenkilometer)
        val old = trip.textchanged.split("###")
        // Positions 5 to 8 hold the old start km, end km, driven km and note, and position 3 holds
        // the old start address.
        assertEquals(listOf("1000", "1200", "200", "Office"), old.subList(5, 9))
        assertEquals("Main Street 1", old[3])
        // dateChanged holds epoch milliseconds of the edit, no earlier than the time taken just
        // before the save.
        assertTrue(trip.dateChanged.toLong() >= before)
        log.pause().resume()
        idle()
        assertEquals("230", recycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.tvdrovekilometervalue).text.toString())
    }

    @Test
    fun deletesATripFromTheEditorMenu() {
        val form = editorOf(last)
        shadowOf(form).clickMenuItem(R.id.action_delete)
        // Confirms the delete dialog; the editor then finishes and the trip is gone.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(form.isFinishing)
        assertNull(EventHelper.getEventByID(app, last.ID))
    }

    @Test
    fun refusesEmptyOrInvalidKilometres() {
        val form = editor(Intent(app, CreateEditEventActivity::class.java).putExtra("profileid", 1))
        // An empty end, an end below the 1200 start and a non-integer end are each refused with
        // the same toast.
        for (end in listOf("", "1199", "12.5")) {
            form.enter(R.id.ET_EndKm, end)
            form.save()
            assertEquals(form.getString(R.string.trip_enter_valid_km), ShadowToast.getTextOfLatestToast())
        }
        form.enter(R.id.ET_EndKm, "1300")
        // Position 3 is the mixed type; 101 private km is more than the 100 driven (1300 minus
        // 1200), so the save is refused.
        form.findViewById<Spinner>(R.id.drivingtypespinner).setSelection(3)
        form.enter(R.id.mixedtripprivatekm, "101")
        form.save()
        assertEquals(form.getString(R.string.trip_enter_valid_private_km), ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        // Nothing was saved: the latest trip is still the one from start(), and the balance
        // remains 15 coins.
        assertEquals(last.ID, EventHelper.getLastEvent(app, 1)!!.ID)
        assertEquals(15, prefs.rewardCoins)
    }

    @Test
    fun mixedTripKeepsItsPrivateKilometres() {
        // An empty private km field is stored as "0".
        for ((entered, stored) in listOf("30" to "30", "" to "0")) {
            val form = editor(Intent(app, CreateEditEventActivity::class.java).putExtra("profileid", 1))
            form.findViewById<Spinner>(R.id.drivingtypespinner).setSelection(3)
            idle()
            // The private km field is visible once the mixed type is selected.
            assertEquals(View.VISIBLE, form.findViewById<View>(R.id.mixedtripprivatekm).visibility)
            form.enter(R.id.ET_StartKilometer, "1200")
            form.enter(R.id.ET_EndKm, "1300")
            form.enter(R.id.mixedtripprivatekm, entered)
            form.save()
            val trip = EventHelper.getLastEvent(app, 1)!!
            // 1300 minus 1200 gives 100 driven km; option1 holds the private km as text.
            assertEquals(listOf(3, 100, stored), listOf(trip.type, trip.drivenkilometer, trip.option1))
        }
    }

    @Test
    fun historyIsWrittenOnlyForAChangeInTheOrderTheExportsRead() {
        val mixed = addTrip(LocalDate.now(), 1200, 1300, "Shop", type = 3, privateKm = "40")
        // Saving without any change writes no history.
        editorOf(mixed).save()
        assertEquals("", EventHelper.getEventByID(app, mixed.ID).textchanged)
        // Turns on the arrival and departure setting before the edit; the end time is then changed
        // through its picker.
        prefs.arrivaldepartureisActivated = true
        val form = editorOf(mixed)
        form.findViewById<View>(R.id.ET_EndTime).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(10, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        form.enter(R.id.mixedtripprivatekm, "60")
        form.save()
        val trip = EventHelper.getEventByID(app, mixed.ID)
        assertEquals(LocalTime(10, 15), trip.endTime)
        assertEquals("60", trip.option1)
        // GeneratePDF and PrintPDF read index 10 (old arrival time) and 11 (old private km).
        val old = trip.textchanged.split("###")
        // Twelve entries, indexes 0 to 11, so that indexes 10 and 11 exist.
        assertEquals(12, old.size)
        // Index 2 holds the old type and index 8 the old note.
        assertEquals(listOf("3", "Shop"), listOf(old[2], old[8]))
        // The old end time is the 9:00 set by addTrip, in the app's time format, and the old
        // private km is 40.
        assertEquals(listOf(DateTimeHelper.convertLocalTimeToString(app, LocalTime(9, 0)), "40"), listOf(old[10], old[11]))
    }
}

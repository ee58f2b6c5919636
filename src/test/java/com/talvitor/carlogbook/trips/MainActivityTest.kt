/*
 * Holds helpers shared by both trip test files: addTrip stores a trip with fixed times and
 * addresses, setUpProfile fills profile 1, idle advances the main looper by 100 ms, and
 * clickDialogButton presses a button on the latest AlertDialog. Before each test MainActivityTest
 * stores two trips for profile 1 and one for profile 2, then opens the log for profile 1. The
 * tests cover the full list, the date filter, search, falling back to the stored profile, deleting
 * all trips of one profile, and the drawer's navigation. shown reads descriptions straight from
 * the adapter's data set.
 */
package com.talvitor.carlogbook.trips

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talvitor.carlogbook.ExportActivity
import com.talvitor.carlogbook.MainActivity
import com.talvitor.carlogbook.PrintActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.SettingsSupportActivity
import com.talvitor.carlogbook.adapters.EventModelAdapter
import com.talvitor.carlogbook.calculation.MileageAllowance
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.gascosts.GasMainActivity
import com.talvitor.carlogbook.generalcosts.GeneralMainActivity
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.notes.ActivityNotesMain
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.reasons.ActivityReasonsMain
import com.talvitor.carlogbook.servicecosts.ServiceMainActivity
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A stored trip of [user]. */
internal fun addTrip(date: LocalDate, start: Int, end: Int, note: String, user: Int = 1, type: Int = 0, privateKm: String = ""): Event {
    val e = Event()
    e.userid = user
    e.date = date
    // Every trip runs from 8:00 to 9:00 on one date; the editor tests read the 9:00 end back from
    // the history.
    e.time = LocalTime(8, 0)
    e.endDate = date
    e.endTime = LocalTime(9, 0)
    e.type = type
    e.startAddress = "Main Street 1"
    e.endAddress = "Harbour Road 5"
    e.startkilometer = start
    e.endkilometer = end
    // Derived from the bounds, e.g. 140 minus 100 gives 40.
    e.drivenkilometer = end - start
    e.description = note
    // Private kilometres as text, as the editor stores them for mixed trips (type 3).
    e.option1 = privateKm
    EventHelper.insert(RuntimeEnvironment.getApplication(), e)
    // Callers later use the returned event's ID to reload, edit or delete the trip.
    return e
}

/** Names profile 1 and gives it a driver and a registration. */
internal fun setUpProfile() {
    val app = RuntimeEnvironment.getApplication()
    // Profile 1 is read and updated, not inserted, so it must already exist.
    val profile = EventHelper.getProfilebyUserID(app, 1)
    profile.name = "Car"
    profile.option = "Ann Driver"
    profile.optiontwo = "AB-123"
    EventHelper.updateProfile(profile, app)
}

/** Runs the main looper, frames included, so lists are laid out again. */
internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/**
 * Presses a button on the most recent AlertDialog, then idles so the click's effects reach the
 * list.
 */
internal fun clickDialogButton(which: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Read once per test instance, so the stored trips and the date picker use the same day.
     */
    private val today = LocalDate.now()
    private lateinit var log: MainActivity

    private fun shown(): List<String?> {
        val adapter = log.findViewById<RecyclerView>(R.id.recycler).adapter as EventModelAdapter
        // orEmpty turns a null data set into an empty list, so empty results compare equal to
        // emptyList.
        return adapter.dataSet.orEmpty().map { it.description }
    }

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        setUpProfile()
        addTrip(today, 100, 140, "Bakery")
        addTrip(today.minusDays(1), 140, 200, "Office")
        // A profile 2 trip whose note also contains "Bakery"; it must not appear in profile 1's
        // log, not even in search.
        addTrip(today, 10, 20, "Bakery run of the van", user = 2)
        log = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("profileid", 1)).setup().get()
        idle()
    }

    @Test
    fun listsAllTripsOfTheProfile() {
        // Today's trip comes before yesterday's.
        assertEquals(listOf("Bakery", "Office"), shown())
        log.findViewById<View>(R.id.showalldata).performClick()
        assertEquals(listOf("Bakery", "Office"), shown())
    }

    @Test
    fun listsTheTripsOfAPickedDay() {
        log.findViewById<View>(R.id.showbydate).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = today.minusDays(1)
        // DatePickerDialog counts months from 0, while monthOfYear counts from 1.
        picker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Office"), shown())
    }

    @Test
    fun searchFindsTheProfilesMatchingTrips() {
        val search = log.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("Bakery", false)
        assertEquals(listOf("Bakery"), shown())
        search.setQuery("Airport", false)
        assertEquals(emptyList<String>(), shown())
        search.setQuery("", false)
        assertEquals(listOf("Bakery", "Office"), shown())
    }

    @Test
    fun withoutExtrasShowsTheStoredProfile() {
        Prefs(log).userIdValue = 2
        // Without the profileid extra, the log uses the profile stored in Prefs.userIdValue, here
        // 2.
        log = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("Bakery run of the van"), shown())
    }

    @Test
    fun deleteAllRemovesOnlyThisProfilesTripsAfterConfirming() {
        shadowOf(log).clickMenuItem(R.id.action_deleteall)
        // Cancelling the dialog leaves both trips in place.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, shown().size)
        shadowOf(log).clickMenuItem(R.id.action_deleteall)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(emptyList<String>(), shown())
        // getAllEvents returns null, not an empty list, when the profile has no trips left.
        assertNull(EventHelper.getAllEvents(log, 1))
        assertEquals(1, EventHelper.getAllEvents(log, 2)!!.size)
    }

    @Test
    fun drawerOpensEachScreenOfTheProfile() {
        val screens = mapOf(R.id.nav_gascosts to GasMainActivity::class.java.name,
            R.id.nav_servicecosts to ServiceMainActivity::class.java.name,
            R.id.nav_generalcosts to GeneralMainActivity::class.java.name,
            R.id.nav_notes to ActivityNotesMain::class.java.name,
            R.id.nav_addresses to com.talvitor.carlogbook.addresses.ActivityAddressesMain::class.java.name,
            R.id.nav_reasons to ActivityReasonsMain::class.java.name,
            R.id.nav_export to ExportActivity::class.java.name,
            R.id.nav_pdfexport to com.talvitor.carlogbook.pdfexport.PdfExportActivity::class.java.name,
            R.id.nav_print to PrintActivity::class.java.name,
            R.id.nav_mileage to MileageAllowance::class.java.name,
            R.id.nav_statistics to com.talvitor.carlogbook.graphik.GraphMain::class.java.name,
            R.id.nav_settings to SettingsSupportActivity::class.java.name)
        val drawer = log.findViewById<NavigationView>(R.id.nav_view)
        assertEquals("Car", log.findViewById<TextView>(R.id.profilename).text.toString())
        for ((item, screen) in screens) {
            // performIdentifierAction runs the item's handler as a tap would.
            drawer.menu.performIdentifierAction(item, 0)
            val next = shadowOf(log).nextStartedActivity
            assertEquals(screen, next.component!!.className)
            // Each screen must receive the log's profile id; the -1 default would show that the
            // extra is missing.
            assertEquals(1, next.getIntExtra("profileid", -1))
        }
        drawer.menu.performIdentifierAction(R.id.nav_profiles, 0)
        assertEquals(ProfileActivity::class.java.name, shadowOf(log).nextStartedActivity.component!!.className)
        // Opening the profile list also finishes the log.
        assertTrue(log.isFinishing)
    }
}

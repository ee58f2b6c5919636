/*
 * Exercises the settings screen through its preference fragment and checks the effects elsewhere:
 * values in Prefs, the time format on the profile list, and the unique WorkManager work for the
 * daily reminder. Helpers click preferences by key and then run the main looper, because dialogs
 * and preference callbacks are posted. choose relies on click having opened a list AlertDialog.
 * profileTime builds a fresh ProfileActivity on every call, so its result reflects the settings
 * current at that moment.
 */
package com.talvitor.carlogbook.profilemenu

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.SettingsSupportActivity
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): PreferenceFragmentCompat {
        val settings = Robolectric.buildActivity(SettingsSupportActivity::class.java).setup().get()
        // single() fails the test unless the activity holds exactly one fragment.
        return settings.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
    }

    private fun click(fragment: PreferenceFragmentCompat, key: String) {
        fragment.findPreference<Preference>(key)!!.performClick()
        idle()
    }

    // Picks an entry from a list preference's dialog, as a user does.
    private fun choose(fragment: PreferenceFragmentCompat, key: String, index: Int) {
        click(fragment, key)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Selects by position, so index 1 picks the list's second entry and index 2 its third.
        list.performItemClick(null, index, 0)
        idle()
    }

    private fun profileTime(): String {
        val list = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        idle()
        // Position 0 is the first profile row; its date text shows the clock format in use.
        val row = list.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView
        return row.findViewById<TextView>(R.id.textDate).text.toString()
    }

    @Test
    fun settingsWriteTheKeysTheAppReads() {
        // Before the clock mode changes, the time contains an M; after entry 1 is chosen it must
        // end in two digits, a colon and two digits.
        assertTrue(profileTime().contains("M"))
        val fragment = openSettings()
        // One click each; the assertion below requires every one of these to be on afterwards.
        for (key in listOf("show_miles", "activate_rego", "disable_startend", "arrival_departure", "mfirstday")) click(fragment, key)
        choose(fragment, "General Settings - Clock Mode", 1)
        choose(fragment, "formatted_datestring", 1)
        choose(fragment, "streetname_value", 2)
        val prefs = Prefs(fragment.requireContext())
        assertTrue(prefs.showMiles && prefs.isRegoActive && prefs.isStartEndActive && prefs.arrivaldepartureisActivated && prefs.useCurrentMonthFirst)
        assertEquals("MM.dd.yyyy", prefs.formattedDate)
        // The third street-name entry is stored as the string "3", not as its index.
        assertEquals("3", prefs.streetNameValue)
        assertTrue(Regex(".*\\d\\d:\\d\\d").matches(profileTime()))
    }

    @Test
    fun reminderIsScheduledReArmedAndCancelled() {
        // Registers the androidx startup provider so WorkManager is initialised and getInstance
        // works in the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.talvitor.carlogbook.androidx-startup")
        val fragment = openSettings()
        // A lambda, so each assertion re-queries the unique work and sees its current states.
        val states = { WorkManager.getInstance(fragment.requireContext()).getWorkInfosForUniqueWork("DailyReminderService").get().map { it.state } }
        click(fragment, "reminder_active")
        // Turning on reminders alone enqueues nothing; the daily switch is what schedules the
        // work.
        assertEquals(emptyList<WorkInfo.State>(), states())
        click(fragment, "activate_daily")
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states())
        click(fragment, SettingsSupportActivity.TIME_KEY)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Hour 7 and minute 5 show that the stored time is zero-padded to "07:05".
        dialog.findViewById<TimePicker>(R.id.aTimePicker)!!.apply { hour = 7; minute = 5 }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("07:05", fragment.preferenceManager.sharedPreferences!!.getString(SettingsSupportActivity.TIME_KEY, null))
        // After a new time is set, the unique name still has exactly one entry, and it is
        // enqueued.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states())
        click(fragment, "activate_daily")
        // Switching daily off leaves the entry in CANCELLED rather than removing it.
        assertEquals(listOf(WorkInfo.State.CANCELLED), states())
    }
}

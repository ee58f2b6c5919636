/*
 * Covers the profile screens: splash to profile list, the add limit for unpaid users, adding,
 * editing and deleting in ActivityAddEditProfile, a picture that can't be read, refused input, and
 * upgrading an old database. The editor writes in the background, so tests poll the database
 * through waitFor and idle the main looper between tries. editor builds the screen from a
 * startmode and an optional profileid. Each test starts with the single seeded profile, which has
 * id 1.
 */
package com.talvitor.carlogbook.profile

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.carlogbook.ActivityAddEditProfile
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.Splash
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the looper's clock on by the given seconds and runs what falls due; with 0 it
     * runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for the editors' background database writes. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 tries 50 ms apart, about 5 seconds, before the final assertion fails.
        repeat(100) { if (condition()) return; Thread.sleep(50); idle() }
        assertTrue("condition not reached", condition())
    }

    /**
     * A null result counts as no profiles.
     */
    private fun profiles(): List<ProfileModel> = EventHelper.getAllProfiles(context) ?: emptyList()

    private fun editor(vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(context, ActivityAddEditProfile::class.java)
        // Ints and Strings go in as their own extra types; any other value fails the String cast.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(ActivityAddEditProfile::class.java, intent).setup().get()
    }

    @Test
    fun splashShowsTrialThenOpensTheProfileListWithTheSeededProfile() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertEquals(context.getString(R.string.free_trial_version), splash.findViewById<android.widget.TextView>(R.id.app_premiumtitle).text)
        // Two seconds later the splash is expected to have started the profile list.
        idle(2)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, next.component!!.className)
        val list = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
        idle()
        // Only the seeded profile is listed.
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun unpaidUserWithTheSeededProfileGetsTheProNoticeOnAdd() {
        val list = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        list.findViewById<android.view.View>(R.id.addprofile).performClick()
        idle()
        // For an unpaid user who already has a profile, add opens no editor and shows a dialog
        // instead.
        assertNull(shadowOf(list).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun profileIsAddedEditedAndDeletedThroughItsEditor() {
        // Adding a profile must cost exactly one reward coin.
        val coins = Prefs(context).rewardCoins
        val add = editor("startmode" to "addprofile")
        add.findViewById<android.widget.EditText>(R.id.car_profilename).setText("Golf")
        add.findViewById<android.widget.EditText>(R.id.car_licenseplate).setText("B-XY 123")
        add.findViewById<android.view.View>(R.id.save_btn).performClick()
        waitFor { profiles().any { it.name == "Golf" } }
        assertEquals(coins - 1, Prefs(context).rewardCoins)
        val id = profiles().first { it.name == "Golf" }.id

        val edit = editor("startmode" to "edit", "profileid" to id)
        // The edit screen must load the stored plate, and a changed model must reach the database.
        assertEquals("B-XY 123", edit.findViewById<android.widget.EditText>(R.id.car_licenseplate).text.toString())
        edit.findViewById<android.widget.EditText>(R.id.car_carmodel).setText("Variant")
        edit.findViewById<android.view.View>(R.id.save_btn).performClick()
        waitFor { EventHelper.getProfilebyUserID(context, id)?.carmodel == "Variant" }

        val delete = editor("startmode" to "edit", "profileid" to id)
        shadowOf(delete).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { profiles().none { it.name == "Golf" } }
    }

    @Test
    fun aPictureThatCannotBeReadLeavesTheNewProfileWithoutOne() {
        val add = editor("startmode" to "addprofile")
        add.findViewById<android.widget.EditText>(R.id.car_profilename).setText("Golf")
        shadowOf(add).clickMenuItem(R.id.action_addfoto)
        val picker = shadowOf(add).nextStartedActivityForResult
        // The Uri points at a cache file that is never created, so reading it fails; the profile
        // must still be saved, with image null.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(context.cacheDir, "gone.jpg"))))
        add.findViewById<android.view.View>(R.id.save_btn).performClick()
        waitFor { profiles().any { it.name == "Golf" } }
        assertNull(profiles().first { it.name == "Golf" }.image)
    }

    @Test
    fun aVersion6DatabaseGainsEveryLaterTableWhenTheAppOpensIt() {
        val later = listOf("addresses", "generalcosts", "notestable", "reasons", "trips")
        assertEquals(1, profiles().size)
        // Drops the later tables, including some that aren't checked, and marks the file as
        // version 6, so the next open runs the upgrade from 6.
        SQLiteDatabase.openDatabase(context.getDatabasePath("carlogbook.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            (later + listOf("gasrecipes", "servicecosts", "trips_markers")).forEach { db.execSQL("DROP TABLE $it") }
            db.version = 6
        }
        // Opening the profile list opens the database and so triggers the upgrade.
        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        SQLiteDatabase.openDatabase(context.getDatabasePath("carlogbook.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
                val tables = generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
                // Each of the five checked tables must exist again.
                later.forEach { assertTrue(it, it in tables) }
            }
        }
    }

    @Test
    fun emptyNameIsRefusedAndTheSeededProfileCannotBeDeleted() {
        val add = editor("startmode" to "addprofile")
        // Saving with no name shows enter_profile_name and adds nothing.
        add.findViewById<android.view.View>(R.id.save_btn).performClick()
        assertEquals(context.getString(R.string.enter_profile_name), ShadowToast.getTextOfLatestToast())
        assertEquals(1, profiles().size)

        val seeded = editor("startmode" to "edit", "profileid" to 1)
        // Deleting profile 1 is refused with a toast, and the profile count stays at 1.
        shadowOf(seeded).clickMenuItem(R.id.action_delete)
        assertEquals(context.getString(R.string.standart_profile_no_delete), ShadowToast.getTextOfLatestToast())
        assertEquals(1, profiles().size)
    }
}

/*
 * Runs Drive backup and restore against a LocalDriveServer in the same process, reached through
 * the root URL stored in preferences, with LocalSignIn providing the account. Each test opens the
 * Drive screen from the profile list and taps a button. It then runs the started service by hand
 * until the busy flags in Prefs clear. Afterwards it inspects the server's files, the profiles
 * table, the saved file id and the finished notification. setUp starts the server and marks the
 * user as paid, and tearDown stops it and signs out. So each test begins with an empty drive and
 * no account unless it signs in.
 */
package com.talvitor.carlogbook.gdrivenew

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.startup.InitializationProvider
import com.talvitor.carlogbook.MainActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.localdrive.LocalDriveServer
import com.talvitor.carlogbook.localdrive.LocalSignIn
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GdriveBackupRestoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)
    private val drive = LocalDriveServer()

    @Before
    fun setUp() {
        // Robolectric does not create manifest content providers by itself. This creates
        // androidx-startup's provider under the app's authority, so its initializers run.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.talvitor.carlogbook.androidx-startup")
        drive.start()
        prefs.gdriveRootUrl = drive.rootUrl()
        // Both purchase flags are set so that nav_sync leads to the Drive screen.
        prefs.oneTimePurchase = true
        prefs.isPurchased = true
    }

    @After
    fun tearDown() {
        drive.stop()
        // Signing out keeps an account from carrying into the next test. The no-account test
        // depends on starting signed out.
        LocalSignIn.signOut()
    }

    /** The profile list's nav_sync item opens the Drive screen (paid user). */
    private fun openDriveScreen(): Activity {
        val profiles = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(profiles).clickMenuItem(R.id.nav_sync)
        val next = shadowOf(profiles).nextStartedActivity
        assertEquals(ActivityGdrive::class.java.name, next.component!!.className)
        // The Drive screen is built from the exact intent the profile list started, keeping any
        // extras it carries.
        return Robolectric.buildActivity(ActivityGdrive::class.java, next).setup().get()
    }

    /** Taps the button; runs the service it starts until the service has cleared its busy flag. */
    private fun tap(screen: Activity, button: Int, service: Class<out Service>) {
        screen.findViewById<Button>(button).performClick()
        // The click only records the start request, because Robolectric does not run services. So
        // the test builds the service from that intent and delivers one start command with flags 0
        // and start id 1.
        val started = shadowOf(app).nextStartedService
        assertEquals(service.name, started.component!!.className)
        Robolectric.buildService(service, started).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 20000
        // Polls every 20 ms, idling the main looper each time so posted work runs, and fails after
        // 20 seconds. The final idle flushes anything posted as the flags cleared.
        while (prefs.gdriveBackupActive || prefs.gdriveRestoreActive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            check(System.currentTimeMillis() < end) { "Drive service did not finish" }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun addProfile(name: String) = EventHelper.addProfile(ProfileModel().apply { this.name = name; licenseplate = "B-CL 1"; carmodel = "VW"; description = ""; picture = ""; option = ""; optiontwo = "" }, app)
    private fun profileNames() = EventHelper.getAllProfiles(app).map { it.name }
    /**
     * Reads an extra from the notification posted under FINISHED_NOTIFICATION_ID, or null if there
     * is none. android.title and android.text are the platform's keys for the notification title
     * and text.
     */
    private fun lastPush(field: String): String? = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(SendPush.FINISHED_NOTIFICATION_ID)?.extras?.getString(field)
    private fun lastPushTitle() = lastPush("android.title")

    @Test
    fun backupThenRestoreBringsBackTheBackedUpEntries() {
        // Granted so the service may post the finished notification that lastPushTitle reads.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        LocalSignIn.signIn("driver@example.com")
        addProfile("Golf")
        val backedUp = profileNames()
        val screen = openDriveScreen()

        tap(screen, R.id.backup_button, BackupServiceGDrive::class.java)
        assertEquals(app.getString(R.string.gdrive_please_wait), ShadowToast.getTextOfLatestToast())
        // single fails unless the drive holds exactly one file. That file's id must match the one
        // the app saved.
        val stored = drive.files().values.single()
        assertEquals(app.getString(R.string.databasezipfile), stored.name)
        assertEquals(stored.id, prefs.gdriveFileID)
        assertEquals(app.getString(R.string.backup_succeeded_message), lastPushTitle())
        val tap = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(SendPush.FINISHED_NOTIFICATION_ID).contentIntent
        // Tapping the finished notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(tap).savedIntent.component!!.className)

        addProfile("Polo")
        tap(screen, R.id.restore_button, RecoveryServiceGDrive::class.java)
        // Polo, added after the backup, is gone after the restore.
        assertEquals(backedUp, profileNames())
        assertEquals(app.getString(R.string.restoresuccess), lastPushTitle())
    }

    @Test
    fun restoreOfADamagedDriveBackupKeepsTheEntries() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        LocalSignIn.signIn("driver@example.com")
        addProfile("Golf")
        val screen = openDriveScreen()
        tap(screen, R.id.backup_button, BackupServiceGDrive::class.java)
        val stored = drive.files().values.single()
        // Corrupts the stored upload in place by adding 1 to its middle byte, so the next download
        // receives damaged data.
        stored.content[stored.content.size / 2] = (stored.content[stored.content.size / 2] + 1).toByte()

        addProfile("Polo")
        val current = profileNames()
        tap(screen, R.id.restore_button, RecoveryServiceGDrive::class.java)
        assertEquals(current, profileNames())
        // The failed restore keeps the current entries and names the import error in the
        // notification text.
        assertEquals(app.getString(R.string.gdrive_database_import_error), lastPush("android.text"))
    }

    @Test
    fun secondBackupUpdatesTheDriveFileAndRestoreWithoutIdFindsItByName() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        LocalSignIn.signIn("driver@example.com")
        addProfile("Golf")
        val screen = openDriveScreen()
        tap(screen, R.id.backup_button, BackupServiceGDrive::class.java)
        val firstId = prefs.gdriveFileID
        addProfile("Polo")
        tap(screen, R.id.backup_button, BackupServiceGDrive::class.java)
        // The second backup rewrote the same Drive file instead of adding one: there is still one
        // file with the same id.
        assertEquals(firstId, drive.files().values.single().id)
        val backedUp = profileNames()

        // A new install knows no file id: the restore looks the backup up by name.
        EventHelper.emptyProfilesTable(app)
        // With the table emptied and no id saved, only a lookup by file name can find the backup.
        // The id it finds must then be saved again.
        prefs.gdriveFileID = ""
        tap(screen, R.id.restore_button, RecoveryServiceGDrive::class.java)
        assertEquals(backedUp, profileNames())
        assertEquals(firstId, prefs.gdriveFileID)
    }

    @Test
    fun backupWhoseDriveFileWasRemovedFailsOnceThenUploadsANewOne() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        LocalSignIn.signIn("driver@example.com")
        val screen = openDriveScreen()
        // An id the server has never held.
        prefs.gdriveFileID = "removed"
        tap(screen, R.id.backup_button, BackupServiceGDrive::class.java)
        // The first backup fails against the unknown id. The second tap must upload a new file and
        // save that file's id.
        assertEquals(app.getString(R.string.backuperror), lastPushTitle())
        tap(screen, R.id.backup_button, BackupServiceGDrive::class.java)
        assertEquals(drive.files().values.single().id, prefs.gdriveFileID)
    }

    @Test
    fun withoutAccountNothingIsUploadedAndNoBusyFlagStays() {
        val screen = openDriveScreen()
        screen.findViewById<Button>(R.id.backup_button).performClick()
        // Without an account, the click starts no service and shows the backup error followed by
        // the sign-in hint.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(app.getString(R.string.backuperror) + " " + app.getString(R.string.gdrive_sign_in_first),
            ShadowToast.getTextOfLatestToast())

        for (service in listOf(BackupServiceGDrive::class.java, RecoveryServiceGDrive::class.java)) {
            // Started directly, each service must still leave no busy flag set after finding no
            // account.
            Robolectric.buildService(service, Intent(app, service)).create().startCommand(0, 1)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(prefs.gdriveBackupActive || prefs.gdriveRestoreActive)
        }
        // The latest toast joins both error strings with a slash.
        assertEquals(app.getString(R.string.backuperror) + "/" + app.getString(R.string.restoreerror),
            ShadowToast.getTextOfLatestToast())
        // Nothing reached the drive.
        assert(drive.files().isEmpty())
    }
}

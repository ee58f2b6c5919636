/*
 * Drives the profile list's two local backup menu entries end to end under Robolectric and checks
 * what a restore brings back. Each test opens the menu and picks back up or restore in the dialog.
 * It then answers the document picker with a file in the cache directory. pick chains these steps,
 * and waitFor polls the main looper until the expected toast or file appears. setUp sets the
 * starting state: a test WorkManager with an inline executor, one profile named Van, then the
 * activity. Profiles added between a backup and its restore show whether the restore replaced the
 * database.
 */
package com.talvitor.carlogbook.backups

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.zipextrawithpassword.BackupRestoreHelperZipwithPassword
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Local backups from the profile list's menu: the raw database file and the zip with the preferences. */
@RunWith(RobolectricTestRunner::class)
class LocalBackupRestoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: ProfileActivity

    @Before
    fun setUp() {
        // SynchronousExecutor runs any work handed to WorkManager inline on the enqueuing thread,
        // so enqueued work completes without a real scheduler.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        addProfile("Van")
        // The activity is built after the profile exists, so its list starts with Van.
        activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
    }

    private fun addProfile(name: String) = EventHelper.addProfile(ProfileModel().apply {
        this.name = name; licenseplate = "AB 123"; carmodel = "Estate"; description = ""; picture = ""; option = ""; optiontwo = ""
    }, app)

    private fun profiles() = EventHelper.getAllProfiles(app).map { it!!.name }

    private fun waitFor(what: () -> Boolean) {
        // Up to 300 rounds with a 20 ms sleep each, about six seconds of waiting, before the test
        // fails. Each round first runs what is queued on the main looper, so posted toasts and
        // results land.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Menu entry, then the dialog's option (0 back up, 1 restore), then the document the user picks. */
    private fun pick(menuId: Int, option: Int, document: File) {
        shadowOf(activity).clickMenuItem(menuId)
        // The menu entry opens a list dialog, and clicking the row at the option's position
        // chooses back up or restore.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(option, null, list), option, option.toLong())
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Backing up must ask for a new document and restoring for an existing one. The result
        // then hands back the file's Uri as if the user had chosen it.
        assertEquals(if (option == 0) Intent.ACTION_CREATE_DOCUMENT else Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
    }

    private fun toast(res: Int) = ShadowToast.getTextOfLatestToast() == app.getString(res)

    @Test
    fun rawDatabaseBackupAndRestoreBringTheEntriesBack() {
        // The same file serves as the backup target and the restore source.
        val doc = File(app.cacheDir, "carlogbook.db")
        pick(R.id.nav_old_backup, 0, doc)
        waitFor { toast(R.string.backupsuccess) }
        // rewardCoins is expected to read 14 after the backup and 13 after the restore.
        assertEquals(14, Prefs(app).rewardCoins)

        addProfile("Bike")
        pick(R.id.nav_old_backup, 1, doc)
        waitFor { toast(R.string.restoresuccess) }
        // Bike, added after the backup, is gone, so the restore replaced the database. The empty
        // first name is expected alongside the profiles the test adds.
        assertEquals(listOf("", "Van"), profiles())
        assertEquals(13, Prefs(app).rewardCoins)
    }

    @Test
    fun rawRestoreOfADocumentThatCannotBeReadKeepsTheDatabase() {
        // Nothing is written at this path, so the picked document cannot be read.
        pick(R.id.nav_old_backup, 1, File(app.cacheDir, "gone.db"))
        waitFor { toast(R.string.restoreerror) }
        assertEquals(listOf("", "Van"), profiles())
    }

    @Test
    fun zipBackupAndRestoreBringEntriesAndPreferencesBack() {
        Prefs(app).mileageAmount = "0.30"
        val doc = File(app.cacheDir, "carlogbook_backup.zip")
        pick(R.id.nav_backup, 0, doc)
        waitFor { doc.length() > 0 }
        // Entry names are sorted before comparing, so their order inside the archive does not
        // matter. Exactly these two entries must be present.
        assertEquals(listOf("carlogbook.db", "preferenceBackup.xml"), ZipFile(doc).fileHeaders.map { it.fileName }.sorted())

        addProfile("Bike")
        Prefs(app).mileageAmount = "0.42"
        pick(R.id.nav_backup, 1, doc)
        waitFor { toast(R.string.restoresuccess) }
        assertEquals(listOf("", "Van"), profiles())
        // The preference changed after the backup returns to its backed-up value.
        assertEquals("0.30", Prefs(app).mileageAmount)
    }

    @Test
    fun zipRestoreRefusesAFileThatIsNoBackup() {
        // Plain text under a .zip name, so the file is not an archive.
        val doc = File(app.cacheDir, "notes.zip").apply { writeText("not a backup") }
        addProfile("Bike")
        pick(R.id.nav_backup, 1, doc)
        waitFor { toast(R.string.restoreerror) }
        // The refused restore leaves the database untouched, Bike included.
        assertEquals(listOf("", "Van", "Bike"), profiles())
    }

    @Test
    fun zipRestoreOfADamagedBackupKeepsTheDatabase() {
        val doc = File(app.cacheDir, "carlogbook_backup.zip")
        pick(R.id.nav_backup, 0, doc)
        waitFor { doc.length() > 0 }
        val bytes = doc.readBytes()
        // Adds 1 to the middle byte, which corrupts the archive but keeps its size. For a
        // 1000-byte file, that is index 500.
        bytes[bytes.size / 2] = (bytes[bytes.size / 2] + 1).toByte()
        doc.writeBytes(bytes)

        addProfile("Bike")
        pick(R.id.nav_backup, 1, doc)
        waitFor { toast(R.string.restoreerror) }
        assertEquals(listOf("", "Van", "Bike"), profiles())
    }

    @Test
    fun encryptedZipIsRestoredWithItsPassword() {
        val doc = File(app.cacheDir, "secret.zip")
        // Calls the helper directly, skipping the menu and dialog, to pass the true flag and a
        // password.
        val helper = BackupRestoreHelperZipwithPassword(activity, activity)
        helper.DoBackupWork(Uri.fromFile(doc), true, "secret")
        waitFor { doc.length() > 0 }
        // With the flag true and the password given, the written archive must be encrypted.
        assertTrue(ZipFile(doc).isEncrypted)

        addProfile("Bike")
        // Restoring with the same flag and password succeeds and drops Bike.
        helper.DoRestoreWork(Uri.fromFile(doc), true, "secret")
        waitFor { toast(R.string.restoresuccess) }
        assertEquals(listOf("", "Van"), profiles())
    }
}

/*
 * Restores the app's backup from Google Drive in a foreground service. It builds a Drive client
 * for the last signed-in account, downloads the backup zip, extracts it, restores the user
 * preferences and copies the extracted database over the live one. onStartCommand uses
 * prefs.gdriveRestoreActive as a lock, then on a worker thread either downloads by the cached
 * prefs.gdriveFileID through getdata, or first finds the file through SearchFile, which caches the
 * found ID and then calls getdata. A successful download leads to unzipfilenow. Finishing paths
 * clear the active flags in Prefs, leave the foreground and stop the service, most of them after
 * reporting the outcome by toast or push notification.
 */
package com.talvitor.carlogbook.gdrivenew

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.backuprestoreprefs.PrefsBackup
import com.talvitor.carlogbook.localdrive.LocalSignIn
import com.talvitor.carlogbook.utilskotlin.ConnectionDetector
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.zipextrawithpassword.ZipInputStreamActiv
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.gson.Gson
import es.dmoral.toasty.Toasty
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

class RecoveryServiceGDrive : Service() {
    /**
     * Set in onStartCommand only when an account exists; getdata and SearchFile dereference it
     * with !!, so they depend on that step having built it.
     */
    private var mDriveServiceHelper: DriveServiceHelperGdrive? = null
    /**
     * Holds the Drive ID from the latest search; it is reset to an empty string when a search
     * starts and again when a search fails.
     */
    private var searchfileid: String = ""
    private lateinit var prefs: Prefs
    private lateinit var prefsBackup: PrefsBackup
    private var sendPush: SendPush? = null
    private var searchactive: Boolean = false
    private lateinit var cd: ConnectionDetector
    /**
     * Read from LocalSignIn on each start; when it is null, the restore stops before any Drive
     * call is made.
     */
    var account: GoogleSignInAccount? = null
    var client: GoogleSignInClient? = null
    private lateinit var mContext: Context

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Helpers are rebuilt on every start, but the work only begins when no restore is already
     * marked active. START_NOT_STICKY tells the system not to recreate the service after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        prefs = Prefs(this)
        sendPush = SendPush(this)
        cd = ConnectionDetector(this)
        account = LocalSignIn.getLastSignedInAccount(this)
        prefs = Prefs(this)
        sendPush = SendPush(this)
        cd = ConnectionDetector(this)
        account = LocalSignIn.getLastSignedInAccount(this)
        prefsBackup = PrefsBackup(this)
        mContext = this

        // The flag is persisted in Prefs, so a second start request during a running restore only
        // returns. The finishing paths reset it so that a later request can run.
        if (!prefs.gdriveRestoreActive) {
            prefs.gdriveRestoreActive = true
            // The service goes to the foreground before any network or file work starts, showing
            // the ongoing notification with progress 0.
            startForeground(ONGOING_GDRIVEBACKUP_NOTIFICATION_ID, buildOngoingNotification(0))

            if (account != null) {
                Log.e(TAG, " account is not null")
                val googleDriveService: Drive = getGoogleDriveService(
                    this, account!!,
                    resources.getString(R.string.app_name)
                )
                mDriveServiceHelper = DriveServiceHelperGdrive(googleDriveService)
            } else {
                // Offline with no account, the service reports the database error text and stops
                // without attempting Drive access.
                if (!cd.isConnectingToInternet()) {
                    // On API 33 and above, a push is sent when the notification permissions are
                    // granted, and a toast is shown otherwise. Below API 33, neither message
                    // appears.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!Permissions.hasPermissions(
                                this,
                                *Permissions.PERMISSIONSNOTIFICATION
                            )
                        ) {
                            Toasty.info(
                                applicationContext,
                                resources.getString(R.string.restoreerror) + "/" +
                                        resources.getString(R.string.gdrive_upload_database_error),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        } else {
                            sendPush!!.sendPushmessage(
                                SendPush.ACTION_FINISHED_CHANNEL_ID,
                                SendPush.FINISHED_CHANNEL_NAME,
                                false,
                                2502,
                                resources.getString(R.string.restoreerror),
                                resources.getString(R.string.gdrive_upload_database_error)
                            )
                        }
                    }
                    // Both the restore and backup flags are cleared before stopping, so neither
                    // kind of job stays blocked by this run.
                    prefs.gdriveRestoreActive = false
                    prefs.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return START_NOT_STICKY
                }

                Log.e(TAG, " account is null")
                // Online but with no account, the user is asked to sign in first and the service
                // stops.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSNOTIFICATION)) {
                        Toasty.info(
                            applicationContext,
                            resources.getString(R.string.backuperror) + "/" + resources.getString(R.string.restoreerror),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        sendPush!!.sendPushmessage(
                            SendPush.ACTION_FINISHED_CHANNEL_ID,
                            SendPush.FINISHED_CHANNEL_NAME,
                            false,
                            2502,
                            resources.getString(R.string.restoreerror),
                            resources.getString(R.string.gdrive_sign_in_first)
                        )
                    }
                }
                prefs.gdriveRestoreActive = false
                prefs.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }

            // Drive calls and file copying run on this thread instead of the main thread, which is
            // where Android calls onStartCommand.
            val thread1 = Thread {

                val date = Date(System.currentTimeMillis())
                val sdf: java.text.DateFormat =
                    SimpleDateFormat("dd. MMM yyyy - HH:mm")
                val time: String = sdf.format(date)
                // In this case only the restore flag is cleared, and no message is shown to the
                // user.
                if (mDriveServiceHelper == null) {
                    Log.e(TAG, "mdriveservicehelper is null ")
                    prefs.gdriveRestoreActive = false
                    stopForeground(true)
                    stopSelf()
                    return@Thread
                }
                // Reports that the user must sign in first, then clears both flags and stops the
                // service.
                if (account == null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!Permissions.hasPermissions(
                                this,
                                *Permissions.PERMISSIONSNOTIFICATION
                            )
                        ) {
                            Toasty.info(
                                applicationContext,
                                resources.getString(R.string.backuperror) + "/" +
                                        resources.getString(R.string.restoreerror),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        } else {
                            sendPush?.sendPushmessage(
                                SendPush.ACTION_FINISHED_CHANNEL_ID,
                                SendPush.FINISHED_CHANNEL_NAME,
                                false,
                                2502,
                                resources.getString(R.string.restoreerror),
                                resources.getString(R.string.gdrive_sign_in_first)
                            )
                        }
                    }
                    prefs.gdriveRestoreActive = false
                    prefs.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                }

                // A cached ID skips the search. For example, with gdriveFileID "abc" it calls
                // getdata("abc"); with an empty string it searches Drive for the zip by its
                // resource name and the MIME type "application/zip". The !! throws if the
                // preference is null.
                if (prefs.gdriveFileID!!.length != 0) {
                    Log.e(TAG, " gdrive fileid is not empty ")
                    getdata(prefs.gdriveFileID)
                } else {
                    Log.e(TAG, " gdrive fileid is empty starting search ")
                    SearchFile(
                        resources.getString(R.string.databasezipfile), "application/zip"
                    )
                }
            }
            thread1.isDaemon = false
            thread1.start()

        }
        return START_NOT_STICKY
    }

    /**
     * Builds the low-importance ongoing notification on ONGOING_GDRIVE_CHANNEL_ID. Its content
     * intent wraps an empty Intent with FLAG_IMMUTABLE, which Android requires a mutability flag
     * for from API 31. setOngoing keeps the user from swiping it away while the service runs.
     */
    protected fun buildOngoingNotification(progress: Int): Notification {
        val notificationIntent = Intent()
        val pendingIntent =
            PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        // Notification channels exist only from API 26. Creating a channel again with the same ID
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                ONGOING_GDRIVE_CHANNEL_ID, ONGOING_GDRIVE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            val channelManager = applicationContext
                .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            channelManager.createNotificationChannel(channel)
        }
        val notbuilder: Notification = NotificationCompat.Builder(
            this, ONGOING_GDRIVE_CHANNEL_ID
        )
            .setSmallIcon(R.drawable.downloading)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(resources.getString(R.string.uploading_database))
            .setAutoCancel(false)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true) // don't make sound and alert again when the notification is updated
            .build()
        return notbuilder
    }


    /**
     * Prepares an empty target file in the app's external CarlogbookZipDir, then asks the Drive
     * helper to download the file with the given ID into it. On success it continues to
     * unzipfilenow; on failure it reports the error and stops the service.
     */
    fun getdata(fileid: String?) {

        val filedbzipbackup = File(
            getExternalFilesDir("CarlogbookZipDir/"),
            resources.getString(R.string.databasezipfile)
        )
        // The old zip is removed first, so no earlier download remains at that path when the new
        // download starts.
        if (filedbzipbackup.exists()) {
            if (filedbzipbackup.delete()) {
                Log.e(TAG, " Database import deleted")
            }
        }
        try {
            // A failure to create the file is only printed, and the download is still attempted.
            if (filedbzipbackup.createNewFile()) {
                Log.e(TAG, " Database new file created for import")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listeners below run when the Drive task completes, which happens after getdata has
        // already returned.
        val task = mDriveServiceHelper!!.downloadFile(filedbzipbackup, fileid)
                    task.addOnSuccessListener {
            Log.e(TAG, " Backup recovery successfull")
            unzipfilenow()
        }.addOnFailureListener {
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSNOTIFICATION)) {
                                Toasty.info(
                                    applicationContext,
                                    resources.getString(R.string.restoreerror)
                                            + "/" + resources.getString(R.string.restoreerror),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                sendPush!!.sendPushmessage(
                                    SendPush.ACTION_FINISHED_CHANNEL_ID,
                                    SendPush.FINISHED_CHANNEL_NAME,
                                    false,
                                    2502,
                                    resources.getString(R.string.restoreerror),
                                    resources.getString(R.string.gdrive_database_import_error)
                                )
                            }
                        }
                        it.printStackTrace()
                        // A 404 means Drive no longer has a file with the cached ID. Clearing the
                        // ID makes the next restore search by name. For example, if the backup was
                        // deleted on Drive, the next run goes through SearchFile instead of
                        // failing again on the same ID.
                        if ((it as? GoogleJsonResponseException)?.statusCode == 404) prefs.gdriveFileID = ""
                        prefs.gdriveRestoreActive = false
                        prefs.gdriveBackupActive = false
                        stopForeground(true)
                        stopSelf()
                    }
    }

    /**
     * Queries Drive by name and MIME type. It takes the first match, caches its ID in
     * prefs.gdriveFileID and downloads it through getdata. The returned value is searchfileid as
     * it stands when the method returns, which is before the task's listeners run.
     */
    fun SearchFile(filename: String?, mimeType: String?): String {
        // Without a Drive helper, this reports that the user must sign in first, clears both flags
        // and stops the service.
        if (mDriveServiceHelper == null) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSNOTIFICATION)) {
                    Toasty.info(
                        applicationContext,
                        resources.getString(R.string.restoreerror)
                                + "/" + resources.getString(R.string.restoreerror),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    sendPush?.sendPushmessage(
                        SendPush.ACTION_FINISHED_CHANNEL_ID,
                        SendPush.FINISHED_CHANNEL_NAME,
                        false,
                        2502,
                        resources.getString(R.string.restoreerror),
                        resources.getString(R.string.gdrive_sign_in_first)
                    )
                }
            }
            prefs.gdriveRestoreActive = false
            prefs.gdriveBackupActive = false
            stopForeground(true)
            stopSelf()

        }
        searchactive = true
        searchfileid = ""
        val task = mDriveServiceHelper!!.searchFile(filename, mimeType)
        task.addOnSuccessListener { googleDriveFileHolder ->
            try {
                Log.e(TAG, " Searchfile success: " + Gson().toJson(googleDriveFileHolder))
                // When several files match, the first one in the result list is used. An empty
                // list throws IndexOutOfBoundsException here, which the catch below turns into a
                // "no database found" report.
                searchfileid = googleDriveFileHolder[0].id
                prefs.gdriveFileID = searchfileid

                getdata(searchfileid)

            } catch (iob: IndexOutOfBoundsException) {
                // An empty search result ends the restore: it reports the error, clears both flags
                // and stops the service.
                iob.printStackTrace()
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSNOTIFICATION)) {
                        Toasty.info(
                            applicationContext,
                            resources.getString(R.string.restoreerror)
                                    + "/" + resources.getString(R.string.gdrive_no_database_found),
                            Toast.LENGTH_LONG
                        ).show()

                    } else {
                        sendPush?.sendPushmessage(
                            SendPush.ACTION_FINISHED_CHANNEL_ID,
                            SendPush.FINISHED_CHANNEL_NAME,
                            false,
                            2502,
                            resources.getString(R.string.restoreerror),
                            resources.getString(R.string.gdrive_no_database_found)
                        )
                    }
                }
                prefs.gdriveRestoreActive = false
                prefs.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
            }
        }
            .addOnFailureListener {
                // A failed search clears the cached ID both in memory and in Prefs, then reports
                // that no database was found.
                Log.e(TAG, " Searchfile error : " + it.message)
                searchfileid = ""
                prefs.gdriveFileID = searchfileid
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSNOTIFICATION)) {
                        Toasty.info(
                            applicationContext,
                            resources.getString(R.string.restoreerror) + "/" +
                                    resources.getString(R.string.gdrive_no_database_found),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        sendPush?.sendPushmessage(
                            SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, 2502,
                            resources.getString(R.string.restoreerror),
                            resources.getString(R.string.gdrive_no_database_found)
                        )
                    }
                }
                prefs.gdriveRestoreActive = false
                prefs.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
            }
        return searchfileid
    }

    /**
     * Extracts the downloaded zip and restores the preferences only when extraction succeeds. It
     * then copies the extracted carlogbook.db over the app's database file. Finally it reports the
     * combined result and stops the service.
     */
    fun unzipfilenow() {
        val filedbzipbackup = File(
            getExternalFilesDir("CarlogbookZipDir/"),
            resources.getString(R.string.databasezipfile)
        )
        // filedbzipbackup is the downloaded zip file. deleteDirectory returns false at its
        // listFiles null check for a plain file, so the zip stays in place to be opened below.
        if (filedbzipbackup.exists()) {
            Log.e("The directory ", " exists for recipes ")
            deleteDirectory(filedbzipbackup)
        } else {
            filedbzipbackup.mkdirs()
        }

        val stringpw : String = "password"
        val ins = FileInputStream(filedbzipbackup)
        val zipextrPW = ZipInputStreamActiv()
        val charArrayPW = stringpw.toCharArray()
        // extract the backup zip; a failed or partial extraction touches neither preferences nor database
        var restoreOk = zipextrPW.extractWithZipInputStream(mContext, ins, charArrayPW, false)
        ins.close()
        // An exception from restoreUserPrefs is only printed and does not change restoreOk, so the
        // database copy still runs.
        if (restoreOk) try {
            prefsBackup.restoreUserPrefs()
        } catch (error: Exception) {
            error.printStackTrace()
        }
        if (restoreOk) try {
            val inputFile = File(
                mContext.getExternalFilesDir(
                    "CarlogbookDirectory/"
                ), "carlogbook.db"
            )
            // The extracted copy under CarlogbookDirectory replaces the app's live database file.
            // If the extracted file is missing, the resulting exception is caught and an error is
            // reported below.
            val fis = FileInputStream(inputFile)
            // getDatabasePath gives the file the app's SQLite database is opened from. It is
            // deleted, recreated and then filled from the extracted copy.
            val dbfile = mContext.getDatabasePath(
                "carlogbook.db"
            )
            if (dbfile.exists()) {
                if (dbfile.delete()) {
                    Log.e("Carlogbook", " Database import deleted")
                }
            }
            if (dbfile.createNewFile()) {
                Log.e("Carlogbook", " Database new file created for import")
            }
            val output: OutputStream = FileOutputStream(dbfile)
            // Transfer bytes from the inputfile to the outputfile
            val buffer = ByteArray(8192)
            var length: Int

            // FileInputStream.read returns -1 at the end of the stream, which ends the loop. For
            // example, a 20000-byte file is written in chunks of 8192, 8192 and 3616 bytes.
            while (fis.read(buffer).also { length = it } > 0) {
                output.write(buffer, 0, length)
            }

            // Close and clear the streams
            output.flush()
            output.close()
            ins.close()

        } catch (filenotcreated: IOException) {
            // Any I/O failure while opening or copying marks the restore as failed, so the error
            // text is reported below.
            filenotcreated.printStackTrace()
            restoreOk = false
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            restoreOk = false
        }

        // restoreOk selects each text pair. With true, the title is restoresuccess and the text is
        // recovery_success_notification_text; with false, they are restoreerror and
        // gdrive_database_import_error. The push also receives restoreOk as its flag argument.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONSNOTIFICATION)) {
                Toasty.info(
                    applicationContext,
                    resources.getString(if (restoreOk) R.string.restoresuccess else R.string.restoreerror) + "/" +
                            resources.getString(if (restoreOk) R.string.recovery_success_notification_text else R.string.gdrive_database_import_error),
                    Toast.LENGTH_LONG
                ).show()

            } else {
                sendPush!!.sendPushmessage(
                    SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, restoreOk, 2502,
                    resources.getString(if (restoreOk) R.string.restoresuccess else R.string.restoreerror),
                    resources.getString(if (restoreOk) R.string.recovery_success_notification_text else R.string.gdrive_database_import_error)
                )
            }
        }
        // This is the normal end of a restore, whether or not it succeeded.
        prefs.gdriveRestoreActive = false
        prefs.gdriveBackupActive = false
        stopForeground(true)
        stopSelf()
    }

    /**
     * Deletes depth-first: child files and subdirectories go first, then path itself. Only the
     * result of the final path.delete() is returned; the results for nested entries are ignored.
     * For a path that does not exist, it returns false.
     */
    fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            // listFiles returns null when path is not a directory or cannot be read, which makes
            // the method return false without deleting anything.
            val files = path.listFiles() ?: return false
            for (file in files) {
                if (file.isDirectory) deleteDirectory(file) else if (file.delete()) Log.i(
                    "Deleted ", "successfully"
                )
            }
            Log.e("Carlogbook", " Database restore all files deleted")
        }
        return path.delete()
    }

    companion object {

        /**
         * The ID passed to startForeground for the ongoing restore notification;
         * buildOngoingNotification posts it on the channel below.
         */
        private const val ONGOING_GDRIVEBACKUP_NOTIFICATION_ID = 1091
        private const val ONGOING_GDRIVE_CHANNEL_ID = "thegdrivebackup"
        private const val ONGOING_GDRIVE_CHANNEL_NAME = "Backup Channel"
        private const val REQUEST_CODE_SIGN_IN = 92
        private const val PERMISSIONS_REQUEST_LOCATION = 709
        private const val PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 710
        const val TAG = "Notesappsmilie"

        /**
         * Build a Google Drive Services object
         *
         * @param context context for the account credential
         * @param account for signed in account
         */
        fun getGoogleDriveService(
            context: Context?,
            account: GoogleSignInAccount,
            appName: String?
        ): Drive {
            // The credential requests only the DRIVE_FILE scope, which limits access to Drive
            // files the app created or opened.
            val credential =
                LocalSignIn.usingOAuth2(
                    context,
                    setOf(DriveScopes.DRIVE_FILE)
                )
            // Binds the credential to the Android account of the signed-in Google user.
            credential.selectedAccount = account.account
            // The root URL comes from Prefs and falls back to Drive.DEFAULT_ROOT_URL when the
            // stored value is empty. context!! and gdriveRootUrl!! throw if either is null.
            return Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory(),
                credential
            )
                .setRootUrl(Prefs(context!!).gdriveRootUrl!!.ifEmpty { Drive.DEFAULT_ROOT_URL })
                .setApplicationName(appName).build()
        }
    }
}

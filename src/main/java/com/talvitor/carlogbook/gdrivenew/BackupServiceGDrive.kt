/*
 * Runs a one-shot backup of the app's database to Google Drive as a started foreground service.
 * onStartCommand checks a busy flag kept in Prefs and builds a Drive helper from the last
 * signed-in account. A worker thread then copies the database into an app folder, zips that
 * folder's plain files, and either uploads a new Drive file or updates the one whose id is stored
 * in Prefs. Every exit, whether an early return or one of the asynchronous Drive callbacks, clears
 * the busy flag, drops the foreground notification and stops the service. getGoogleDriveService in
 * the companion builds the Drive client that the helper wraps.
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
import com.talvitor.carlogbook.utilskotlin.Permissions.PERMISSIONSNOTIFICATION
import com.talvitor.carlogbook.utilskotlin.Permissions.hasPermissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.zipextrawithpassword.ZipOutputStreamActivKotlin
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

/**
 * A started-only service: onBind returns null. All per-run state is set in onStartCommand, not in
 * a constructor, so the fields below are valid only after a start command has arrived.
 */
class BackupServiceGDrive : Service() {
    /**
     * Passed to the zipper as its encryption switch. onStartCommand resets it to false on every
     * start.
     */
    private var encrypting: Boolean = false
    /**
     * Assigned in onStartCommand before the worker thread reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var thepassword: String

    var sendPush: SendPush? = null

    /**
     * Holds the busy flag gdriveBackupActive and the stored Drive file id, which decides between
     * uploading a new file and updating an existing one.
     */
    var prefs: Prefs? = null

    private var cd: ConnectionDetector? = null

    private lateinit var infoBackupRestore: InfoBackupRestore

    /**
     * Assigned only when an account exists. The worker thread and the callbacks dereference it
     * with !!, and they are reached only after the account branch has either set it or returned
     * early.
     */
    private var mDriveServiceHelper: DriveServiceHelperGdrive? = null

    var account: GoogleSignInAccount? = null

    var client: GoogleSignInClient? = null

    internal var result: Boolean? = false

    /**
     * lateinit, so it must be assigned in onStartCommand before the worker thread calls
     * backupUserPrefs.
     */
    private lateinit var prefsBackup: PrefsBackup

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        this.prefs = Prefs(this)
        this.sendPush = SendPush(this)
        this.cd = ConnectionDetector(this)
        this.account = LocalSignIn.getLastSignedInAccount(this)


        prefs = Prefs(this)
        sendPush = SendPush(this)
        cd = ConnectionDetector(this)
        account = LocalSignIn.getLastSignedInAccount(this)

        prefsBackup = PrefsBackup(this)
        this.encrypting = false
        // Both values go to the zipper later. encrypting is false for every run started here.
        this.thepassword = "password"

        // The flag is kept in Prefs, so it outlives a single start. A start that arrives while a
        // run is active skips straight to START_NOT_STICKY and leaves that run alone. Every exit
        // path below must reset the flag to false, or all later starts would be skipped.
        if (!prefs!!.gdriveBackupActive) {
            prefs!!.gdriveBackupActive = true
            // The service is promoted to the foreground before any work starts. Each exit path
            // calls stopForeground(true), which also removes this notification.
            startForeground(
                ONGOING_GDRIVEBACKUP_NOTIFICATION_ID,
                buildOngoingNotification(0)
            )


            if (account != null) {

                Log.e("Carlogbook", " account is not null")

                // The app name from resources becomes the Drive client's application name.
                val mDriveService: Drive =
                    getGoogleDriveService(this, account!!, resources.getString(R.string.app_name))
                mDriveServiceHelper = DriveServiceHelperGdrive(mDriveService)
            } else {
                // With no account and no network, the user gets the upload error message and the
                // service tears down; the sign-in message below is for the case with network.
                if (!cd!!.isNetworkAvailable()) {
                    // Messages appear only on API 33 and higher. On older versions this branch
                    // stops the service without showing a toast or sending a push.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!hasPermissions(this, *PERMISSIONSNOTIFICATION)) {
                            Toasty.info(
                                applicationContext,
                                resources.getString(R.string.backuperror) + "/" + resources.getString(R.string.gdrive_upload_database_error),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                        // The push is sent even after the toast above has been shown. The sign-in
                        // branch below does one or the other, not both.
                        sendPush!!.sendPushmessage(
                            SendPush.ACTION_FINISHED_CHANNEL_ID,
                            SendPush.FINISHED_CHANNEL_NAME,
                            false,
                            2502,
                            resources.getString(R.string.backuperror),
                            resources.getString(R.string.gdrive_upload_database_error)
                        )
                    }

                    // The same teardown every exit uses: clear the busy flag, remove the
                    // notification, then stop.
                    prefs!!.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return START_NOT_STICKY
                }

                Log.e("Carlogbook", " account is null")

                // On API 33+, a toast is shown when notification permission is missing; otherwise
                // a push asks the user to sign in first.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!hasPermissions(this, *PERMISSIONSNOTIFICATION)) {
                        Toasty.info(
                            applicationContext,
                            resources.getString(R.string.backuperror) + "/" + resources.getString(R.string.gdrive_sign_in_first),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else {
                        sendPush!!.sendPushmessage(
                            SendPush.ACTION_FINISHED_CHANNEL_ID,
                            SendPush.FINISHED_CHANNEL_NAME,
                            false,
                            2502,
                            resources.getString(R.string.backuperror),
                            resources.getString(R.string.gdrive_sign_in_first)
                        )
                    }
                }
                prefs!!.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }

            // The copy, zip and upload work runs off the main thread. onStartCommand returns as
            // soon as the thread starts. The service stays alive until a failure branch or a Drive
            // callback calls stopSelf.
            val thread = Thread {
                if (account == null) {
                    sendPush?.sendPushmessage(
                        SendPush.ACTION_FINISHED_CHANNEL_ID,
                        SendPush.FINISHED_CHANNEL_NAME,
                        false,
                        2502,
                        resources.getString(R.string.backuperror),
                        resources.getString(R.string.gdrive_sign_in_first)
                    )

                    prefs!!.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    // Without an account there is no drive helper to upload with
                    return@Thread
                }
                // getExternalFilesDir may return null. A File built with a null parent then uses
                // the child name alone.
                val cachedir = getExternalFilesDir("CarlogbookZipDir/")
                val databaseZipFile = File(cachedir, resources.getString(R.string.databasezipfile))


                // A zip left from an earlier run is replaced. The FileOutputStream opened next
                // would also truncate an existing file.
                if (databaseZipFile.exists()) {
                    databaseZipFile.delete()
                    databaseZipFile.createNewFile()
                }
                val out = FileOutputStream(databaseZipFile)

                // getDatabasePath only builds a path. A missing database shows up below as a
                // FileNotFoundException when the file is opened; that is an IOException, so it
                // ends the run.
                val database = getDatabasePath("carlogbook.db")


                val externalcachedir = getExternalFilesDir("CarlogbookDirectory/")


                // Failures here are only printed. The backup goes on with whatever files the app
                // folder already holds.
                try {
                    prefsBackup.backupUserPrefs()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


                // Copy the database into the app folder
                try {
                    // The copy goes into the same folder that is listed for zipping below. The zip
                    // therefore holds this snapshot, not the database's own path.
                    val databaseMeasurementsFile = File(getExternalFilesDir("CarlogbookDirectory/"), "carlogbook.db")
                    if (databaseMeasurementsFile.exists()) {
                        Log.e("Carlogbook", " old database file is deleted in app folder")
                        databaseMeasurementsFile.delete()
                        databaseMeasurementsFile.createNewFile()
                    }
                    val databaseMeasurements = FileOutputStream(databaseMeasurementsFile)

                    val databaseInput = FileInputStream(database)

                    //you need to flush only the stream you write to
                    //    (the input streams are flushed automatically)
                    // Transfer bytes from in to out
                    val buf = ByteArray(8192)
                    var len: Int
                    // read returns -1 at the end of the stream, which ends the loop. Each pass
                    // writes exactly the len bytes just read. Example: a 20000-byte database is
                    // written as 8192, 8192 and 3616 bytes.
                    while ((databaseInput.read(buf)).also { len = it } > 0) {
                        databaseMeasurements.write(buf, 0, len)
                    }

                    // Flushed and closed before zipping, so the zipper sees the complete copy.
                    databaseMeasurements.flush()
                    databaseMeasurements.close()
                    databaseInput.close()


                } catch (e: IOException) {
                    // An I/O error or a NullPointerException from the copy ends the run with the
                    // usual teardown and no message to the user.
                    e.printStackTrace()
                    prefs!!.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return@Thread
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    prefs!!.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return@Thread
                }


                //write database into zippedfile from Directory (DATABASE NAME)
                try {
                    // Create a list of files that we want to zip.
                    val filesToAdd = ArrayList<File>()

                    // Only plain files from the app folder are added, because subdirectories are
                    // skipped; the folder holds the database copy made above, so the live file is
                    // not added a second time under the same name.
                    if ((externalcachedir?.listFiles()) != null) {
                        for (file in externalcachedir.listFiles()!!) {
                            if (!file.isDirectory) // we only zip files, not directories
                            {
                                filesToAdd.add(file)
                                Log.e("Carlogbook", " file added is" + file)

                            }
                        }
                    }

                    //********************Run synchronously************************************
                    val zipper = ZipOutputStreamActivKotlin()


                    // The zipper takes the password as a char array.
                    val cs = thepassword.toCharArray()
                    // Writes the zip synchronously into out. STORE adds the entries without
                    // compression. The AES and 256-bit key settings are passed along with the
                    // encrypting flag, which is false on every run here.
                    zipper.zipOutputStreamExample(
                        out,
                        filesToAdd,
                        cs,
                        CompressionMethod.STORE,
                        encrypting,
                        EncryptionMethod.AES,
                        AesKeyStrength.KEY_STRENGTH_256
                    )
                    // Reached only after zipping returns normally. Any exception while listing or
                    // zipping ends the run silently through the catch below.
                    out.flush()
                    out.close()


                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    prefs!!.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return@Thread
                }


                val mydate = Date(System.currentTimeMillis())
                SimpleDateFormat("dd. MMM yyyy - HH:mm").format(mydate)

                Log.e("Carlogbook", " updating backup on drive now")

                // Upload the zip file to Google Drive
                val cachedir2 = getExternalFilesDir("CarlogbookZipDir/")

                // Rebuilds the path of the zip written above, so the upload reads the same file.
                val databaseZipFile2 = File(cachedir2, resources.getString(R.string.databasezipfile))

                // Read once before the branch, so the update call uses the id stored at this
                // moment.
                val tmpGdriveFileID = prefs!!.gdriveFileID
                val databasezipfilenow = resources.getString(R.string.databasezipfile)


                // An empty stored id means there is no known Drive copy, so a new file is
                // uploaded. Otherwise the existing file is updated in place.
                if (prefs!!.gdriveFileID!!.isEmpty()) {

                    // Uploads the zip with MIME type application/zip, null for the argument after
                    // it, and the zip's resource name as the Drive file name.
                    val uploadtodrive = mDriveServiceHelper!!.uploadFile(
                        databaseZipFile2, "application/zip", null,
                        databasezipfilenow
                    )


                    // The returned id is stored on success, so the next run takes the update
                    // branch instead of creating another copy on Drive.
                    uploadtodrive.addOnSuccessListener(
                        OnSuccessListener { googleDriveFileHolder ->
                            prefs!!.gdriveFileID = googleDriveFileHolder.id
                            Log.e("Carlogbook", "Gdrive Fileid is " + googleDriveFileHolder.id)

                            Log.d(
                                "Carlogbook",
                                "onSuccess: " + Gson().toJson(googleDriveFileHolder)
                            )


                            // The result is reported only on API 33 and higher: as a toast when
                            // notification permission is missing, otherwise as a push whose
                            // success flag is true.
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (!hasPermissions(this@BackupServiceGDrive, *PERMISSIONSNOTIFICATION)
                                ) {
                                    Toasty.info(
                                        applicationContext,
                                        resources.getString(R.string.backup_succeeded_message) + "/" + resources.getString(R.string.gdrive_database_updated),
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                } else {
                                    if (sendPush != null)
                                        sendPush?.sendPushmessage(
                                            SendPush.ACTION_FINISHED_CHANNEL_ID,
                                            SendPush.FINISHED_CHANNEL_NAME,
                                            true,
                                            2502,
                                            resources.getString(R.string.backup_succeeded_message),
                                            resources.getString(R.string.gdrive_database_updated)
                                        )
                                }
                            }

                            // Teardown happens inside the callback, so the service lives past the
                            // worker thread until Drive answers.
                            prefs!!.gdriveBackupActive = false


                            stopForeground(true)
                            stopSelf()
                        })


                    // On failure the stored id is left unchanged, so the next run tries a fresh
                    // upload again.
                    uploadtodrive.addOnFailureListener(OnFailureListener { e ->
                        Log.d("Carlogbook", "onFailure: " + e.message)


                        if (Build.VERSION.SDK_INT >= 33) {
                            if (!hasPermissions(
                                    this@BackupServiceGDrive,
                                    *PERMISSIONSNOTIFICATION
                                )
                            ) {

                                Toasty.info(
                                    applicationContext,
                                    resources.getString(R.string.backuperror) + "/" + resources.getString(R.string.gdrive_upload_database_error),
                                    Toast.LENGTH_LONG
                                )
                                    .show()

                            } else {
                                sendPush?.sendPushmessage(
                                    SendPush.ACTION_FINISHED_CHANNEL_ID,
                                    SendPush.FINISHED_CHANNEL_NAME,
                                    false,
                                    2502,
                                    resources.getString(R.string.backuperror),
                                    resources.getString(R.string.gdrive_upload_database_error)
                                )
                            }
                        }


                        prefs!!.gdriveBackupActive = false
                        stopForeground(true)
                        stopSelf()
                    })
                } else {
                    // Overwrites the Drive file named by the stored id, using the same MIME type
                    // and file name as the upload branch.
                    val updatedrive = mDriveServiceHelper!!.updateFile(
                        databaseZipFile2, "application/zip", null,
                        tmpGdriveFileID, databasezipfilenow
                    )

                    //following code if backup is being updated:
                    updatedrive.addOnSuccessListener(
                        OnSuccessListener { googleDriveFileHolder: GoogleDriveFileHolder ->
                            prefs!!.gdriveFileID = googleDriveFileHolder.id
                            Log.e("Carlogbook", "Gdrive Fileid is " + googleDriveFileHolder.id)
                            Log.e("Carlogbook", "File successfully updated ")

                            if (Build.VERSION.SDK_INT >= 33) {
                                if (!hasPermissions(this@BackupServiceGDrive, *PERMISSIONSNOTIFICATION)
                                ) {
                                    Toasty.info(
                                        applicationContext,
                                        resources.getString(R.string.backup_succeeded_message) + "/" + resources.getString(R.string.gdrive_database_updated),
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                } else {
                                    if (sendPush != null)
                                        sendPush?.sendPushmessage(
                                            SendPush.ACTION_FINISHED_CHANNEL_ID,
                                            SendPush.FINISHED_CHANNEL_NAME,
                                            true,
                                            2502,
                                            resources.getString(R.string.backup_succeeded_message),
                                            resources.getString(R.string.gdrive_database_updated)
                                        )
                                }
                            }

                            Log.d(
                                "Carlogbook",
                                "onSuccess: " + Gson().toJson(googleDriveFileHolder)
                            )

                            prefs!!.gdriveBackupActive = false


                            stopForeground(true)
                            stopSelf()
                        }
                    )
                        .addOnFailureListener {
                            Log.d("Carlogbook", "onFailure: " + it.message)
                            // A 404 means the stored Drive file no longer exists, and clearing the
                            // id sends the next run to the upload branch. Example: the backup was
                            // deleted on Drive, so the update fails with 404, gdriveFileID becomes
                            // empty, and the following backup uploads a new file. Other errors
                            // keep the id, so the update is retried.
                            if ((it as? GoogleJsonResponseException)?.statusCode == 404) prefs!!.gdriveFileID = ""

                            if (Build.VERSION.SDK_INT >= 33) {
                                if (!hasPermissions(
                                        this@BackupServiceGDrive,
                                        *PERMISSIONSNOTIFICATION
                                    )
                                ) {

                                    Toasty.info(
                                        applicationContext,
                                        resources.getString(R.string.backuperror) + "/" + resources.getString(R.string.gdrive_upload_database_error),
                                        Toast.LENGTH_LONG
                                    )
                                        .show()

                                } else {
                                    sendPush?.sendPushmessage(
                                        SendPush.ACTION_FINISHED_CHANNEL_ID,
                                        SendPush.FINISHED_CHANNEL_NAME,
                                        false,
                                        2502,
                                        resources.getString(R.string.backuperror),
                                        resources.getString(R.string.gdrive_upload_database_error)
                                    )
                                }
                            }
                            // Failure teardown matches the success path, so the busy flag is never
                            // left set after a Drive answer.
                            prefs!!.gdriveBackupActive = false
                            stopForeground(true)
                            stopSelf()


                        }
                }


            }
            // setDaemon must be called before start; calling it afterwards throws
            // IllegalThreadStateException.
            thread.isDaemon = false
            thread.start()
        }//end if (!prefs.gdriveBackupActive)

        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }


    /**
     * Builds the foreground notification that onStartCommand passes to startForeground. On API 26+
     * it also creates the low-importance channel on each call; recreating an existing channel id
     * does not add a duplicate.
     */
    protected fun buildOngoingNotification(progress: Int): Notification {
        // The content intent wraps an empty Intent. An explicit mutability flag such as
        // FLAG_IMMUTABLE is required for apps targeting API 31 and higher.
        val thependingIntent =
            PendingIntent.getActivity(this, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)

        if (Build.VERSION.SDK_INT >= 26) {
            val notifChannel = NotificationChannel(
                ONGOING_GDRIVE_CHANNEL_ID,
                ONGOING_GDRIVE_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
            )
            // Private visibility hides the notification's content on a secure lock screen.
            notifChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            val nm =
                applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            nm.createNotificationChannel(notifChannel)
        }
        // The channel id matches the one created above. Below API 26 the channel id is ignored and
        // the low priority applies instead. With setOngoing(true), the user cannot swipe the
        // notification away while it is shown.
        return NotificationCompat.Builder(this, ONGOING_GDRIVE_CHANNEL_ID)
            .setSmallIcon(R.drawable.uploading)

            .setContentIntent(thependingIntent)
            .setPriority(Notification.PRIORITY_LOW)
            .setContentTitle(resources.getString(R.string.uploading_database))
            .setAutoCancel(false)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .build()
    }


    /**
     * Binding is not supported; the service is driven only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {

        const val TAG = "Carlogbook"
        /**
         * Shared by the channel created in buildOngoingNotification and by the builder, so the two
         * must stay equal.
         */
        private const val ONGOING_GDRIVE_CHANNEL_ID = "thegdrivebackup"
        private const val ONGOING_GDRIVE_CHANNEL_NAME = "Backup Channel"
        /**
         * Passed to startForeground, which requires a non-zero id.
         */
        private const val ONGOING_GDRIVEBACKUP_NOTIFICATION_ID = 1091

        private const val PERMISSIONS_REQUEST_LOCATION = 709

        private const val PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 710

        private const val REQUEST_CODE_SIGN_IN = 92

        /**
         * Builds and returns a GoogleDriveService to interact with Drive.
         */
        fun getGoogleDriveService(
                context: Context?, account: GoogleSignInAccount,
                appName: String
        ): Drive {
            // The DRIVE_FILE scope limits access to files that this app created or opened on
            // Drive.
            val credential = LocalSignIn.usingOAuth2(
                    /* context= */context, setOf(
                    DriveScopes.DRIVE_FILE
            )
            )
            // Ties the OAuth2 credential to the signed-in account, so requests are authorised as
            // that user.
            credential.selectedAccount = account.account
            // Uses HTTP transport from AndroidHttp and Gson for JSON. A non-empty gdriveRootUrl
            // from Prefs replaces the Drive endpoint; an empty value falls back to
            // Drive.DEFAULT_ROOT_URL. The context must be non-null here.
            return Drive.Builder(
                    AndroidHttp.newCompatibleTransport(),
                    GsonFactory(),
                    credential
            )
                    .setRootUrl(Prefs(context!!).gdriveRootUrl!!.ifEmpty { Drive.DEFAULT_ROOT_URL })
                    .setApplicationName(appName)
                    .build()
        }
    }
}

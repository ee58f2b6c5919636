/*
 * Schedules one-time background jobs that back up or restore the app database as a password-aware
 * zip, and reports each result both as a toast and to a SyncCheck listener. Unlike the URI-based
 * helper, no location is sent, so the input data holds only the encrypting flag and the password.
 * Each Do method enqueues its worker under a fixed unique name with REPLACE, then passes the
 * request id to its observer, which watches WorkInfo through the constructor Context. That Context
 * must also be a LifecycleOwner, and the listener must be non-null, because both observers use it
 * with !!.
 */
package com.talvitor.carlogbook.zipextrawithpassword

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.PowerManager
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.backuprestoreprefs.PrefsBackup
import com.talvitor.carlogbook.backups.SyncCheck

import es.dmoral.toasty.Toasty

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Both constructor values are kept in nullable fields: mContext serves the observers, and
 * syncCheck receives onBackupDone and onSynckBackupRestoreDone.
 */
class NearbyBackupRestoreHelperZipwithPassword(private val _context: Context, listener: SyncCheck ) {
    var mPendingIntent: PendingIntent? = null
    var mAlarmManager: AlarmManager? = null
    var wakeLock: PowerManager.WakeLock? = null
    var mReceivedID = 0
    private var thepassword: String? = null
    private var encrypting = false
    private var prefsBackup: PrefsBackup? = null
    private var mContext: Context? = null
    private var  syncCheck: SyncCheck? = listener

    init {
        this.mContext=_context
    }

    fun DoBackupWork(encrypting: Boolean, thepassword:String) {

        // No URI is included; the worker gets only the flag and the password by key.
        val data: Data = Data.Builder()
            .putBoolean("encrypting",encrypting)
            .putString("thepassword",thepassword)
            .build()

        // Every requirement is off, so the job runs regardless of idle state, charging or
        // connectivity.
        val constraints = Constraints.Builder()
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        // On a retry result, exponential backoff waits 30000 ms first, then doubles: 30 s, 60 s,
        // 120 s and so on.
        val request = OneTimeWorkRequest.Builder(BackupNearbyWorkZipDatabasewithpassword::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
            .build()


        // A second backup call replaces a pending or running one of this name. Pass the same name
        // to cancel() to stop it.
        WorkManager.getInstance(_context).enqueueUniqueWork("BackupNearbyworkerzipPassword",ExistingWorkPolicy.REPLACE, request)

        Log.e("Carlogbook", "Setting up workmanager ")
        // The request id exists before the work runs, so the observer can attach immediately.
        val pushWorkid = request.id
        observerBackup(pushWorkid)
    }

    fun observerBackup(pushWorkid: UUID) {
        // The cast fails with ClassCastException unless the constructor Context is a
        // LifecycleOwner. Every call registers another observer, which lives until that owner is
        // destroyed.
        val sendSave = WorkManager.getInstance(mContext!!).getWorkInfoByIdLiveData(pushWorkid)
        // Every state update reaches this block: onBackupDone(false) is sent only for FAILED
        // and CANCELLED, and (true) only once SUCCEEDED.
        sendSave.observe(mContext as LifecycleOwner) { status ->
            val isFinished = status != null && status.state == WorkInfo.State.SUCCEEDED
            if (isFinished) {
                Toasty.success(
                    mContext!!,
                    " Database backup was sucessful", Toasty.LENGTH_SHORT
                ).show()
                // Backup results go to onBackupDone, while restore results go to
                // onSynckBackupRestoreDone, so the listener can tell the two apart.
                syncCheck!!.onBackupDone(true)
            }else if (status != null && status.state.isFinished){
                syncCheck!!.onBackupDone(false)
            }
        }
    }

    /**
     * Accepts any unique work name; this class uses BackupNearbyworkerzipPassword and
     * BackupNearbyworkerunzipPassword.
     */
    fun cancel(context: Context,workeruniquetag:String) {
        WorkManager.getInstance(context).cancelUniqueWork(workeruniquetag)
    }
//Restory
fun DoRestoreWork(encrypting: Boolean, thepassword:String) {

    // Same two keys as the backup request, so the restore worker is configured only by the flag
    // and the password.
    val data: Data = Data.Builder()
        .putBoolean("encrypting", encrypting)
        .putString("thepassword", thepassword)
        .build()

    val constraints = Constraints.Builder()
        .setRequiresDeviceIdle(false)
        .setRequiresCharging(false)
        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
        .build()

    val request =
        OneTimeWorkRequest.Builder(RestoreNearbyWorkUnzipDatabasewithpassword::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
            .build()

    // The restore name differs from the backup name, so REPLACE here cancels only an earlier
    // restore.
    WorkManager.getInstance(_context)
        .enqueueUniqueWork(
            "BackupNearbyworkerunzipPassword",
            ExistingWorkPolicy.REPLACE,
            request
        )

    Log.e("Carlogbook", "Setting up workmanager ")
    val pushWorkid = request.id
    observerRestore(pushWorkid)
}

    fun observerRestore(pushWorkid: UUID) {
        val sendSave = WorkManager.getInstance(mContext!!).getWorkInfoByIdLiveData(pushWorkid)
        // As in the backup observer, each finished non-success update reports false, and only the SUCCEEDED
        // update reports true.
        sendSave.observe(mContext as LifecycleOwner) { status ->
            val isFinished = status != null && status.state == WorkInfo.State.SUCCEEDED
            if (isFinished) {
                // The restore toast text comes from a string resource, while the backup toast uses
                // a literal.
                Toasty.success(
                    mContext!!,
                    mContext!!.resources.getString(R.string.restoring_database_sucess), Toasty.LENGTH_SHORT
                ).show()
                syncCheck!!.onSynckBackupRestoreDone(true)//like backup we are done
            }else if (status != null && status.state.isFinished){
                syncCheck!!.onSynckBackupRestoreDone(false)//like backup we are done
            }
        }
    }
    fun notiperiodic(){ }



}

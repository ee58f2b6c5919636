/*
 * Schedules one-time background jobs that back up or restore the app database as a password-aware
 * zip at a caller-given URI, and shows the outcome on screen. Each Do method packs the URI string,
 * the encrypting flag and the password into WorkManager input data, enqueues the job under a fixed
 * unique name, then hands the request id to a matching observer. The observers watch that id's
 * WorkInfo through the Context given to the constructor, which must therefore also be a
 * LifecycleOwner. Only the restore observer calls the SyncCheck listener; the backup observer only
 * shows a toast.
 */
package com.talvitor.carlogbook.zipextrawithpassword

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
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

import com.talvitor.carlogbook.backups.SyncCheck

import es.dmoral.toasty.Toasty

import java.util.UUID
import java.util.concurrent.TimeUnit

import com.talvitor.carlogbook.zipextrawithpassword.BackupWorkZipDatabasewithpassword

/**
 * The same Context is kept twice: _context is used for enqueueing, and mContext, set in init, is
 * used by the observers.
 */
class BackupRestoreHelperZipwithPassword  (private val _context: Context, listener: SyncCheck ) {
    var mPendingIntent: PendingIntent? = null
    var mAlarmManager: AlarmManager? = null
    var wakeLock: PowerManager.WakeLock? = null
    var mReceivedID = 0
    private var mContext: Context? = null
    /**
     * Only observerRestore calls this listener, and it is never reassigned, so the !! there holds
     * as long as the constructor got a listener.
     */
    private  var syncCheck: SyncCheck? = listener

    init {
        this.mContext=_context
    }

    fun DoBackupWork(backupuri : Uri,encrypting: Boolean,thepassword:String) {

        // The worker receives these three values by key; the URI is passed in string form because
        // Data holds only primitives, strings and their arrays.
        val data: Data = Data.Builder()
            .putString("bakup_uri",backupuri.toString())
            .putBoolean("encrypting",encrypting)
            .putString("thepassword",thepassword)
            .build()

        // No idle, charging or network requirement, so the job can start as soon as WorkManager
        // schedules it.
        val constraints = Constraints.Builder()
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        // If the worker asks for a retry, exponential backoff starts at 30000 ms and doubles on
        // each attempt: 30 s, 60 s, 120 s and so on.
        val request = OneTimeWorkRequest.Builder(BackupWorkZipDatabasewithpassword::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
            .build()


        // With REPLACE under a fixed name, calling DoBackupWork again while a backup is pending or
        // running cancels that one and runs the new request.
        WorkManager.getInstance(_context).enqueueUniqueWork("BackupworkerzipPassword",ExistingWorkPolicy.REPLACE, request)
        Log.e("Reminder", "Setting up workmanager ")
        // The id is fixed when the request is built, so it can be observed right after enqueueing.
        val pushWorkid = request.id
        observerBackup(pushWorkid)
    }

    fun observerBackup(pushWorkid: UUID) {
        val sendSave = WorkManager.getInstance(mContext!!).getWorkInfoByIdLiveData(pushWorkid)
        // The cast throws ClassCastException unless the constructor Context is a LifecycleOwner.
        // The observer is removed when that owner is destroyed, and each call adds another one.
        sendSave.observe(mContext as LifecycleOwner) { status ->
            val isFinished = status != null && status.state == WorkInfo.State.SUCCEEDED
            if (isFinished) {
                Toasty.success(
                    mContext!!,
                    " Database backup was sucessful", Toasty.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Takes any unique work name; this class enqueues under BackupworkerzipPassword and
     * BackupworkerunzipPassword.
     */
    fun cancel(context: Context,workeruniquetag:String) {
        WorkManager.getInstance(context).cancelUniqueWork(workeruniquetag)
    }
//Restory
fun DoRestoreWork(restoreuri : Uri,encrypting: Boolean,thepassword:String) {

    // The restore URI goes under the same key as the backup URI, bakup_uri.
    val data: Data = Data.Builder()
        .putString("bakup_uri",restoreuri.toString())
        .putBoolean("encrypting",encrypting)
        .putString("thepassword",thepassword)
        .build()

    val constraints = Constraints.Builder()
        .setRequiresDeviceIdle(false)
        .setRequiresCharging(false)
        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
        .build()

    val request = OneTimeWorkRequest.Builder(RestoreWorkUnzipDatabasewithpassword::class.java)
        .setInputData(data)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
        .build()


    // Restore has its own unique name, so REPLACE here only cancels an earlier restore and never a
    // running backup.
    WorkManager.getInstance(_context).enqueueUniqueWork("BackupworkerunzipPassword",ExistingWorkPolicy.REPLACE, request)
    Log.e("Reminder", "Setting up workmanager ")
    val pushWorkid = request.id
observerRestore(pushWorkid)
}

    fun observerRestore(pushWorkid: UUID) {
        val sendSave = WorkManager.getInstance(mContext!!).getWorkInfoByIdLiveData(pushWorkid)
        // Every state change reaches this block; only a finished work is reported: (true) on
        // SUCCEEDED, (false) on FAILED or CANCELLED.
        sendSave.observe(mContext as LifecycleOwner) { status ->
            val isFinished = status != null && status.state == WorkInfo.State.SUCCEEDED
            if (isFinished) {
                Toasty.success(
                    mContext!!,
                    " Restoring database was sucessful", Toasty.LENGTH_SHORT
                ).show()
                syncCheck!!.onSynckBackupRestoreDone(true)
            }else if (status != null && status.state.isFinished){
                syncCheck!!.onSynckBackupRestoreDone(false)
            }
        }
    }
    fun notiperiodic(){ }


}

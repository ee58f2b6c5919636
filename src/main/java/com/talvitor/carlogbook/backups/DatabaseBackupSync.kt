/*
 * Exports carlogbook.db to a document Uri without any UI, and reports the outcome to a SyncCheck
 * listener through onSynckDone. The copy writes through a "wt" file descriptor in 8 KB chunks and
 * then truncates the target to the source length. On Android O and later, onPostExecute also asks
 * the content resolver to refresh the Uri before it notifies the listener.
 */
package com.talvitor.carlogbook.backups

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

class DatabaseBackupSync(xContext: Context, backupuri: Uri, listener: SyncCheck) : AsyncTask<String?, Int?, Boolean?>() {
    internal var result: Boolean? = false
    private val xContext: Context
    private val backupuri: Uri
    private val listener: SyncCheck
    override fun doInBackground(vararg params: String?): Boolean? {
        try {
            val pdf = xContext.contentResolver
                    .openFileDescriptor(backupuri, "wt")
            val fd = pdf!!.fileDescriptor
            // Target document for the exported database
            val output: OutputStream
            output = FileOutputStream(fd)
            var length: Int
            val buffer = ByteArray(8192)
            val pathOfCurrentDB = xContext.getDatabasePath("carlogbook.db")
            val `in` = FileInputStream(pathOfCurrentDB)
            while (`in`.read(buffer).also { length = it } > 0) {
                output.write(buffer, 0, length)
            }
            (output as FileOutputStream).channel.truncate(`in`.channel.size())
            output.flush()
            output.close()
            `in`.close()
            pdf.close()
            result = true
        } catch (e: Exception) {
            Log.e("Carlogbook", " Database sync failed $e")
            e.printStackTrace()
            result = false
        }
        return result
    }

    override fun onPreExecute() {}
    protected fun onProgressUpdate() {}
    override fun onPostExecute(b: Boolean?) {
        super.onPostExecute(b)
        Log.e("Carlogbook", " Database sync onpostexecute received")
        val args = Bundle()
        args.putLong("last_modified", System.currentTimeMillis())
        // ContentResolver.refresh exists only from API 26; the Bundle passes the current time as
        // last_modified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (xContext.contentResolver.refresh(backupuri, args, null)) {
                Log.e("Carlogbook", " Uri updated")
            }
        }
        // doInBackground always returns non-null, so the listener always receives true or false.
        if (b!!) {
            listener.onSynckDone(true)
        } else {
            listener.onSynckDone(false)
        }
    }

    init {
        this.xContext = xContext
        this.backupuri = backupuri
        this.listener = listener
    }
}

/*
 * Imports a database from a document Uri over carlogbook.db without any UI, and reports the
 * outcome to a SyncCheck listener through onSynckBackupRestoreDone. The Uri is copied in full into
 * "carlogbook.db.import" next to the database. Only then is the current file deleted and the copy
 * renamed into place. A successful import costs a user who has not purchased one reward coin
 * before the listener is called.
 */
package com.talvitor.carlogbook.backups

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log

import com.talvitor.carlogbook.storageutils.MediaStoreQueries
import com.talvitor.carlogbook.utilskotlin.Prefs

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class DatabaseRestoreSync(xContext: Context, backupuri: Uri, listener: SyncCheck) : AsyncTask<String?, Int?, Boolean?>() {
    internal var result: Boolean? = false
    private val xContext: Context
    private val backupuri: Uri
    private val listener: SyncCheck
    private var prefs: Prefs
    override fun doInBackground(vararg params: String?): Boolean? {
        try {
            val sizestring = MediaStoreQueries.getSize(xContext, backupuri)
            try {
                sizestring!!.toLong()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val pathOfCurrentDB = xContext.getDatabasePath("carlogbook.db")
            val pdf = xContext.contentResolver
                    .openFileDescriptor(backupuri, "r")
            val fd = pdf!!.fileDescriptor
            val f = FileInputStream(fd)
            // For a database at …/databases/carlogbook.db, the temporary file is
            // …/databases/carlogbook.db.import.
            val tempDB = File(pathOfCurrentDB.path + ".import")
            // FileOutputStream creates the file, or truncates one left over from an earlier run.
            val output = FileOutputStream(tempDB)
            var length: Int
            val buffer = ByteArray(8192)
            while (f.read(buffer).also { length = it } > 0) {
                output.write(buffer, 0, length)
            }
            output.flush()
            output.close()
            f.close()
            pdf.close()
            // The current database is replaced only after the whole Uri has been copied.
            if (pathOfCurrentDB.exists()) {
                if (pathOfCurrentDB.delete()) {
                    Log.e("Carlogbook", " Database import deleted")
                }
            }
            // Throwing here sends a failed rename through the same IOException handler, so the
            // result becomes false.
            if (!tempDB.renameTo(pathOfCurrentDB)) {
                throw IOException("Database import could not be moved into place")
            }
            result = true
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            result = false
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            result = false
        }
        return result
    }

    override fun onPreExecute() {}
    protected fun onProgressUpdate() {}
    override fun onPostExecute(b: Boolean?) {
        super.onPostExecute(b)
        if (b!!) {
            // Coin rule: 3 coins become 2, 0 stays 0, and purchased users are not touched.
            if (!prefs.isPurchased) {
                if (prefs.rewardCoins > 0) {
                    prefs.rewardCoins = prefs.rewardCoins - 1
                } else {
                    prefs.rewardCoins = 0
                }
            }
            // The listener is told the outcome only after the coin update has been written.
            listener.onSynckBackupRestoreDone(true)
        } else {
            listener.onSynckBackupRestoreDone(false)
        }
    }

    init {
        this.xContext = xContext
        this.backupuri = backupuri
        this.listener = listener
        prefs = Prefs(xContext)
    }
}

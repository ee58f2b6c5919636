/*
 * Imports a database from a document Uri over the app's carlogbook.db, behind a progress dialog.
 * doInBackground first copies the whole Uri into a sibling file with an ".import" suffix. It then
 * deletes the current database and renames the copy into its place. onPostExecute dismisses the
 * dialog and shows a success or error toast based on that result.
 */
package com.talvitor.carlogbook.backups

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.storageutils.MediaStoreQueries

import es.dmoral.toasty.Toasty

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class DatabaseRestore(xContext: Context, backupuri: Uri) : AsyncTask<String?, Int?, Boolean?>() {
    internal var result: Boolean? = false
    private val xContext: Context
    private val backupuri: Uri
    internal var mProgressDialog: ProgressDialog? = null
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
            // The backup is copied to a separate file first, and the existing database is
            // replaced only after the whole copy has succeeded.
            val pathOfImportDB = File(pathOfCurrentDB.path + ".import")
            val pdf = xContext.contentResolver
                    .openFileDescriptor(backupuri, "r")
            val fd = pdf!!.fileDescriptor
            val f = FileInputStream(fd)
            // createNewFile returns false when an ".import" file is left over from an earlier run;
            // the FileOutputStream below truncates it either way.
            if (pathOfImportDB.createNewFile()) {
                Log.e("Carlogbook", " Database new file created for import")
            }
            val output = FileOutputStream(pathOfImportDB)
            var length: Int
            val buffer = ByteArray(8192)
            while (f.read(buffer).also { length = it } > 0) {
                output.write(buffer, 0, length)
            }
            output.flush()
            output.close()
            f.close()
            pdf.close()
            // If this delete fails, the rename below decides the result on its own.
            if (pathOfCurrentDB.exists()) {
                if (pathOfCurrentDB.delete()) {
                    Log.e("Carlogbook", " Database import deleted")
                }
            }
            // The result is exactly what renameTo returns; when it returns false, the copied data
            // stays in the ".import" file.
            result = pathOfImportDB.renameTo(pathOfCurrentDB)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            result = false
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            result = false
        }
        return result
    }

    /**
     * Uses the dialog created in init, so this must run on the UI thread before the background
     * copy starts.
     */
    override fun onPreExecute() {
        mProgressDialog!!.setMessage("Importing Database")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    protected fun onProgressUpdate() {}
    override fun onPostExecute(b: Boolean?) {
        super.onPostExecute(b)
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
        // doInBackground always returns a non-null result, so the !! here holds.
        if (b!!) {
            Toasty.info(xContext, xContext.resources.getString(R.string.restoresuccess), Toast.LENGTH_LONG).show()
        } else {
            Toasty.info(xContext, xContext.resources.getString(R.string.restoreerror), Toast.LENGTH_LONG).show()
        }
    }

    init {
        this.xContext = xContext
        this.backupuri = backupuri
        mProgressDialog = ProgressDialog(xContext)
    }
}

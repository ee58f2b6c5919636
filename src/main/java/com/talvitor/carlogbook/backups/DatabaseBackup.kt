/*
 * Exports the app's carlogbook.db database to a document Uri that the caller supplies, as an
 * AsyncTask with a progress dialog. init creates the dialog, onPreExecute shows it, doInBackground
 * copies the file in 8 KB chunks, and onPostExecute dismisses the dialog and shows a toast. After
 * a successful export, a user who has not purchased loses one reward coin. Because onPreExecute
 * shows a dialog, the task is executed from the UI thread, as AsyncTask requires.
 */
package com.talvitor.carlogbook.backups

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.widget.Toast

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DatabaseBackup(xContext: Context, backupuri: Uri) : AsyncTask<String?, Int?, Boolean?>() {
    /**
     * Starts as false and holds whatever doInBackground last decided; it is also the task's return
     * value.
     */
    internal var result: Boolean? = false
    private val xContext: Context
    private val backupuri: Uri
    private var prefs: Prefs
    internal var mProgressDialog: ProgressDialog? = null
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
            val `in`: InputStream = FileInputStream(pathOfCurrentDB)
            // read returns -1 at end of stream, which ends the loop.
            while (`in`.read(buffer).also { length = it } > 0) {
                output.write(buffer, 0, length)
            }
            output.flush()
            output.close()
            `in`.close()
            pdf.close()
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

    override fun onPreExecute() {
        mProgressDialog!!.setMessage("Exporting Database")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    protected fun onProgressUpdate() {}
    override fun onPostExecute(success: Boolean?) {
        super.onPostExecute(success)
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
        // doInBackground always returns a non-null result, so the !! here holds.
        if (success!!) {
            Toasty.info(xContext, xContext.resources.getString(R.string.backupsuccess), Toast.LENGTH_LONG).show()
            // Coin rule: 3 coins become 2, 0 stays 0, and purchased users are not touched.
            if (!prefs.isPurchased) {
                if (prefs.rewardCoins > 0) {
                    prefs.rewardCoins = prefs.rewardCoins - 1
                } else {
                    prefs.rewardCoins = 0
                }
            }
        } else {
            Toasty.info(xContext, xContext.resources.getString(R.string.backuperror), Toast.LENGTH_LONG).show()
        }
    }

    init {
        this.xContext = xContext
        this.backupuri = backupuri
        mProgressDialog = ProgressDialog(xContext)
        prefs = Prefs(xContext)
    }
}

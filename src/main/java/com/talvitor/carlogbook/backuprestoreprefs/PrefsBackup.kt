/*
 * Copies the app's default shared-preferences XML file to a backup file under the external files
 * directory, restores such a backup into the live preferences, and can relaunch the app. The
 * backup is a raw byte copy through file channels. The restore parses the backup with DOM and
 * writes only string and boolean entries through one editor, which is applied at the end.
 * restartApp schedules the Splash activity for about one second later and then kills the current
 * process.
 */
package com.talvitor.carlogbook.backuprestoreprefs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log

import androidx.preference.PreferenceManager

import com.talvitor.carlogbook.Splash

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Element
import org.w3c.dom.Node

class PrefsBackup(private val mContext: Context) {
    fun backupUserPrefs() {
        // Despite its name, this is the source of the copy: the live default-preferences file,
        // reached by going up from filesDir into the sibling shared_prefs directory.
        val backupDB = File(mContext.filesDir,
                "../shared_prefs/" + mContext.packageName + "_preferences.xml")
        val currentDB = File(mContext.getExternalFilesDir("CarlogbookDirectory/"), "preferenceBackup.xml")
        // Any earlier backup is deleted and recreated empty; a failure here is only logged, and
        // the copy below still runs.
        if (currentDB.exists()) {
            currentDB.delete()
            try {
                currentDB.createNewFile()
            } catch (errs: Exception) {
                errs.message?.let { Log.e("CarlogbookDirectory/", it) }
            }
        }
        try {
            val src = FileInputStream(backupDB).channel
            val dst = FileOutputStream(currentDB).channel
            // Copies src.size() bytes into the backup starting at position 0; any exception, such
            // as a missing preferences file, is only logged, and the caller gets no signal.
            dst.transferFrom(src, 0, src.size())
            src.close()
            dst.close()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e("CarlogbookDirectory/", it) }
        }
    }

    /**
     * Returns true only when the whole file parses and the editor is applied; an exception returns
     * false, and because apply is the last step, nothing is written in that case.
     */
    fun restoreUserPrefs(): Boolean {
        val backupDB = File(mContext.getExternalFilesDir("CarlogbookDirectory/"), "preferenceBackup.xml")
        return try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(mContext)
            val editor = prefs.edit()
            val `in` = FileInputStream(backupDB)
            val dbf = DocumentBuilderFactory.newInstance()
            // Reject DOCTYPE declarations so the backup file cannot pull in external entities
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ignored: Exception) {
            }
            val db = dbf.newDocumentBuilder()
            val doc = db.parse(`in`)
            val root = doc.documentElement
            var et: Element
            var childNode = root.firstChild
            // Walks only the direct children of the root element: "string" takes its text content
            // and "boolean" takes its value attribute, while int, long, float and set entries are
            // skipped and keep their current values. The boolean match is case-sensitive, so
            // value="TRUE" stores false.
            while (childNode != null) {
                if (childNode.nodeType == Node.ELEMENT_NODE) {
                    et = childNode as Element
                    val variableName = et.nodeName
                    val key = et.getAttribute("name")
                    if (variableName == "string") {
                        val value = et.textContent
                        editor.putString(key, value)
                    } else if (variableName == "boolean") {
                        val value = et.getAttribute("value")
                        if (value == "true") {
                            editor.putBoolean(key, true)
                        } else {
                            editor.putBoolean(key, false)
                        }
                    }
                }
                childNode = childNode.nextSibling
            }
            // The editor does not clear anything, so keys that are absent from the backup keep
            // their present values.
            editor.apply()
            true
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
            false
        }
    }

    fun restartApp() {
        val mStartActivity = Intent(mContext, Splash::class.java)
        val mPendingIntentId = 0
        val mPendingIntent = PendingIntent.getActivity(mContext, mPendingIntentId, mStartActivity,
                0)
        val mgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // This is AlarmManager.set(RTC, now + 1000, intent), which starts Splash about one second
        // from now.
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 1000] = mPendingIntent
        // Kills this process immediately; the alarm set above is what brings the app back.
        Process.sendSignal(Process.myPid(), Process.SIGNAL_KILL)
    }
}

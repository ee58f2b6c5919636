/*
 * Restores the car logbook from a zip backup chosen by content Uri, run as a WorkManager job.
 * doWork reads the Uri, encryption flag and password from its input data and reports success only
 * when unzipthefilesnew returns true. That method clears CarlogbookDirectory, has
 * ZipInputStreamActiv extract the archive into it, restores preferences, then replaces the app's
 * carlogbook.db with the extracted copy. doRestoreandcopyDatabase and unzipPack form a second path
 * without a password that extracts into the external files root with java.util.zip and then runs
 * the same database copy.
 */
package com.talvitor.carlogbook.zipextrawithpassword

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talvitor.carlogbook.backuprestoreprefs.PrefsBackup
import com.talvitor.carlogbook.backups.SyncCheck
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class RestoreWorkUnzipDatabasewithpassword(
    private val mContext: Context,
    params: WorkerParameters,
) :
    Worker(mContext, params) {

    var mReceivedID: Int = 0
    var mPendingIntent: PendingIntent? = null
    private var encrypting: Boolean = false
    private var thepassword: String? = null
    private var backupuri: Uri? = null
    private lateinit var prefsBackup: PrefsBackup
    private var syncCheck: SyncCheck? = null


    override fun doWork(): Result {
        Log.e("Carlogbook", "Worker startet")
        // The input key is spelled bakup_uri and must match the key the enqueuing code puts into
        // the input data.
        backupuri = Uri.parse(inputData.getString("bakup_uri"))
        encrypting = inputData.getBoolean("encrypting",false)
        thepassword = inputData.getString("thepassword")
        // Success means the extracted carlogbook.db was written over the live database; an
        // extraction or copy error gives failure.
        return if (unzipthefilesnew(mContext, backupuri!!,encrypting,thepassword)) Result.success() else Result.failure()
    }
    override fun onStopped() {
        Log.e("Carlogbook", "Worker stopped")
    }
    /**
     * zip from Uri
     */

    fun unzipthefilesnew(context: Context, backupuri: Uri, encrypting: Boolean,thepassword:String?): Boolean {
        prefsBackup = PrefsBackup(context)
        /**
         * Backup  directory deleted
         */
        val backupDir = context.getExternalFilesDir("CarlogbookDirectory/")
        if (backupDir!!.exists()) {
            Log.e("Carlogbook", " The directory exists for car logbook ")
            deleteDirectory(backupDir)
        } else {
            backupDir.mkdirs()
        }

        // A null descriptor from the content resolver makes the !! throw, which ends doWork before
        // anything is extracted.
        val inputPFD = mContext.contentResolver.openFileDescriptor(backupuri, "r")
        val fd = inputPFD!!.fileDescriptor
        val inputStream = FileInputStream(fd)
        /**
         * extract the zip with ZipInputStream
         */
        val extractzipfile = ZipInputStreamActiv()
        // With encrypting false the password is ignored; with it true, a null or wrong password
        // makes zip4j throw inside the extractor, which then returns false.
        val extracted = extractzipfile.extractWithZipInputStream(mContext, inputStream, thepassword?.toCharArray(),encrypting)
        inputStream.close()
        // A failed or partial extraction ends the restore before preferences and database are touched.
        if (!extracted) return false


        try {
            // Any exception from restoring preferences is printed and swallowed, so the database
            // copy still runs.
            prefsBackup.restoreUserPrefs()

        } catch (e: Exception) {
            e.printStackTrace()

        }
        try {
            // getExternalFilesDir recreates the folder if needed; a missing carlogbook.db throws
            // FileNotFoundException, caught below, so the method returns false.
            val carData = File(context.getExternalFilesDir("CarlogbookDirectory/"), "carlogbook.db")
            val checkBckFile = FileInputStream(carData)

            val currentCarDB: File = context.getDatabasePath("carlogbook.db")
            //delete the original file
            if (currentCarDB.exists()) {
                // If delete fails, FileOutputStream still truncates the existing file, so the copy
                // overwrites it.
                if (currentCarDB.delete()) {
                    Log.e("Carlogbook", " Database import deleted")
                }
            }
            //copy the backup to the current data/data/com.package.name/databases/
            if (currentCarDB.createNewFile()) {
                Log.e("Carlogbook", " Database new file created for import")
            }
            val bckFile = FileOutputStream(currentCarDB)
            val buff = ByteArray(1024 * 8)
            var length: Int
            // Copies in 8 KB chunks: a 10,000-byte database takes one full 8,192-byte read and one
            // of 1,808 bytes, after which read returns -1.
            while (checkBckFile.read(buff).also { length = it } > 0) {
                bckFile.write(buff, 0, length)
            }
            bckFile.flush()
            bckFile.close()
            inputStream.close()
            // Reached only after the whole database has been written, flushed and closed.
            return true

        } catch (e: IOException) {
            // Logged; doWork then reports failure.
            e.printStackTrace()
        }catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * zip from Uri
     */


    fun doRestoreandcopyDatabase(context: Context, backupuri: Uri) {
        /**
         * Backup  directory deleted
         */
        val backupDir = context.getExternalFilesDir("CarlogbookDirectory/")
        if (backupDir!!.exists()) {
            Log.e("Carlogbook", " The directory exists for insulin ")
            deleteDirectory(backupDir)
        } else {
            backupDir.mkdirs()
        }
        val dir = context.getExternalFilesDir(null)
        val inputPFD = mContext.contentResolver.openFileDescriptor(backupuri, "r")
        val fd = inputPFD!!.fileDescriptor
        val inputStream = FileInputStream(fd)
        // unzipPack never decrypts, so this path handles only plain archives, writing them under
        // the external files root.
        if (unzipPack(inputStream)) {
            inputStream.close()
            inputPFD.close()
        }

        try {
            val backupDir = context.getExternalFilesDir("CarlogbookDirectory/")
            val carData = File(backupDir, "carlogbook.db")
            val checkBckFile = FileInputStream(carData)

            val currentCarDB: File = context.getDatabasePath("carlogbook.db")
            //delete the original file
            if (currentCarDB.exists()) {
                if (currentCarDB.delete()) {
                    Log.e("Carlogbook", " Database import deleted")
                }
            }
            //copy the backup to the current data/data/com.package.name/databases/
            if (currentCarDB.createNewFile()) {
                Log.e("Carlogbook", " Database new file created for import")
            }
            val bckFile = FileOutputStream(currentCarDB)
            val buff = ByteArray(1024 * 8)
            var length: Int
            while (checkBckFile.read(buff).also { length = it } > 0) {
                bckFile.write(buff, 0, length)
            }
            bckFile.flush()
            bckFile.close()
            inputStream.close()


        } catch (e: IOException) {
            e.printStackTrace()
        }catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * Directories are emptied by the nested call before path.delete, which fails on a non-empty
     * folder; the result reports only whether path itself is gone.
     */
    fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            val files = path.listFiles() ?: return false
            for (f in files) {
                if (f.isDirectory) {
                    deleteDirectory(f)
                } else if (f.delete()) {
                    Log.i("Deleted ", "successfully")
                }
            }
            Log.e("Carlogbook", " Database restore all files deleted")
        }
        return path.delete()
    }


    /**
     * Unzip entries from zip file
     * @param fileZip
     * @return unZip is successfully (true) or not (false)
     */
    private fun unzipPack(fileZip: InputStream): Boolean {
        try {
            var entry: ZipEntry?
            val buffer = ByteArray(16 * 1024)
            val zin = ZipInputStream(fileZip)
            while (zin.nextEntry.also { entry = it } != null) {
                val pathFileUnzip:String="${mContext.getExternalFilesDir(null)}"
                val basePath = File(pathFileUnzip).canonicalPath
                val entryPath = File(pathFileUnzip, entry!!.name).canonicalPath
                // An entry like ../../x resolves outside the external files root once
                // canonicalised and is skipped, so nothing is written above that folder.
                if (!entryPath.startsWith(basePath)) {
                    continue
                }

                if (!entry!!.isDirectory) {
                    // If the entry is a file, get the path and output stream of the file
                    val outpath = entryPath

                    // Extracted file name
                    val filename = outpath.substring(outpath.lastIndexOf("/") + 1)

                    // Directory path
                    val pathfolder = outpath.substring(0, outpath.lastIndexOf("/"))
                    val unzipfile = File(pathfolder)
                    unzipfile.mkdirs()
                    val unzipfilename = File(pathfolder, filename)
                    unzipfilename.createNewFile()
                    val fileOutputStream = FileOutputStream(unzipfilename)

                    // Write contents
                    var count: Int
                    // Reading stops at the end of the current entry, so each output file gets only
                    // that entry's bytes.
                    while (zin.read(buffer).also { count = it } > 0) {
                        fileOutputStream.write(buffer, 0, count)
                    }
                    // Close entries
                    fileOutputStream.flush()
                    fileOutputStream.close()
                } else {
                    // If the entry is a directory, create the directory
                    val unzipfile = File(entryPath)
                    unzipfile.mkdir()
                }
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }
    companion object {

        /**
         * Differs from the same-named tag in RestoreNearbyWorkUnzipDatabasewithpassword;
         * workerRestoretag is shared by both.
         */
        const val workerDatabaseUnZipPasswordTag = "BackupworkerunzipPassword"
        const val workerRestoretag = "Restoreworker"
        private const val ZIP_ENTRY_BUFFER_SIZE = 1024 * 1024 /* 1 MB */
    }
}

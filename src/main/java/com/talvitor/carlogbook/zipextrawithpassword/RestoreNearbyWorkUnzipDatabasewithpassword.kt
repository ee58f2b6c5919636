/*
 * Restores the car logbook from a zip archive already stored in the app's external files folder,
 * run as a WorkManager job. doWork opens that archive and passes it to unzipthefilesnew. That
 * method clears CarlogbookDirectory and has ZipInputStreamActiv extract the archive into it,
 * decrypting when asked. It then restores preferences and overwrites the app's carlogbook.db with
 * the extracted copy. Failure comes back to doWork through the restoreFailed field, which it reads
 * after the call, while doRestoreandcopyDatabase is a separate path that reads from a content Uri
 * and unzips into the external files root.
 */
package com.talvitor.carlogbook.zipextrawithpassword

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.backuprestoreprefs.PrefsBackup
import com.talvitor.carlogbook.backups.SyncCheck
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class RestoreNearbyWorkUnzipDatabasewithpassword(
    private val mContext: Context,
    params: WorkerParameters,
) :
    Worker(mContext, params) {

    var mReceivedID: Int = 0
    var mPendingIntent: PendingIntent? = null
    private var encrypting: Boolean = false
    private var thepassword: String? = null
    private lateinit var prefsBackup: PrefsBackup
    private var syncCheck: SyncCheck? = null
    /**
     * Set by unzipthefilesnew when extraction returns false or the database copy throws an
     * IOException; starts false for each worker instance and is read once by doWork.
     */
    private var restoreFailed: Boolean = false


    override fun doWork(): Result {
        Log.e("Carlogbook", "Worker startet")
        // Both inputs are optional: encrypting defaults to false, and a missing password leaves
        // thepassword null, which reaches the extractor as a null CharArray.
        encrypting = inputData.getBoolean("encrypting",false)
        thepassword = inputData.getString("thepassword")
        // The archive name comes from a string resource and the file sits directly in the external
        // files root; FileInputStream throws FileNotFoundException if it is absent, before any
        // cleanup runs.
        val file = File(mContext.getExternalFilesDir(null), mContext.resources.getString(R.string.databasezipfile))
        val fileInputStream = FileInputStream(file)
        // unzipthefilesnew catches its own I/O errors and records them in restoreFailed, so the
        // worker reports failure when the database copy did not complete.
        unzipthefilesnew(mContext, fileInputStream,encrypting,thepassword)

        if (restoreFailed) {
            return Result.failure()
        }
        return Result.success()
    }
    override fun onStopped() {
        Log.e("Carlogbook", "Worker stopped")
    }
    /**
     * zip from internal storage
     */

    fun unzipthefilesnew(context: Context, inzip: FileInputStream, encrypting: Boolean,thepassword:String?){
        prefsBackup = PrefsBackup(context)
        /**
         * Backup  directory deleted
         */
        val backupDir = context.getExternalFilesDir("CarlogbookDirectory/")
        // deleteDirectory removes the folder itself, not only its contents; the extractor calls
        // getExternalFilesDir again and mkdirs on each entry's parent, which recreates it.
        if (backupDir!!.exists()) {
            Log.e("Carlogbook", " The directory exists for car logbook ")
            deleteDirectory(backupDir)
        } else {
            backupDir.mkdirs()
        }
        /**
         * extract with zipInputstream
         * extract and adding the outputstream
         */
        val extractzipfile = ZipInputStreamActiv()
        // Extraction errors are caught inside ZipInputStreamActiv and reported as false; a bad or
        // partial archive then fails the restore before preferences and database are touched.
        val extracted = extractzipfile.extractWithZipInputStream(mContext, inzip, thepassword?.toCharArray(),encrypting)
        inzip.close()
        if (!extracted) {
            restoreFailed = true
            return
        }
        try {
            // A preferences error is printed and ignored, so the database copy below still runs.
            prefsBackup.restoreUserPrefs()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            // Expects the archive to hold carlogbook.db at its top level, which the extractor
            // writes here; if it is missing, FileNotFoundException is an IOException and marks the
            // restore failed.
            val carData = File(context.getExternalFilesDir("CarlogbookDirectory/"), "carlogbook.db")
            val checkBckFile = FileInputStream(carData)

            val currentCarDB: File = context.getDatabasePath("carlogbook.db")
            //delete the original file
            if (currentCarDB.exists()) {
                // If delete fails, FileOutputStream below still opens the existing file and
                // truncates it, so the copy overwrites it either way.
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
            // read returns -1 at end of stream, ending the loop; a 20,000-byte database is copied
            // as 8,192 + 8,192 + 3,616 bytes.
            while (checkBckFile.read(buff).also { length = it } > 0) {
                bckFile.write(buff, 0, length)
            }
            bckFile.flush()
            bckFile.close()
            inzip.close()


        } catch (e: IOException) {
            // Errors are logged and recorded so the caller can tell a failed copy from a successful one.
            restoreFailed = true
            e.printStackTrace()
        }catch (e: NullPointerException) {
            e.printStackTrace()
        }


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
        // Reads the archive through a content Uri; openFileDescriptor can return null, which the
        // !! below turns into a NullPointerException thrown to the caller.
        val inputPFD = mContext.contentResolver.openFileDescriptor(backupuri, "r")
        val fd = inputPFD!!.fileDescriptor
        val inputStream = FileInputStream(fd)
        // unzipPack writes under the external files root, so the copy below finds the database
        // only if the archive stored it as CarlogbookDirectory/carlogbook.db.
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
     * Recursively empties and then deletes path, returning only whether path itself was removed;
     * listFiles gives null when path is not a readable directory, which returns false without
     * deleting anything.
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
            // Uses java.util.zip and never decrypts, unlike ZipInputStreamActiv, so only
            // unencrypted archives can be read here.
            val zin = ZipInputStream(fileZip)
            while (zin.nextEntry.also { entry = it } != null) {
                val pathFileUnzip:String="${mContext.getExternalFilesDir(null)}"
                val basePath = File(pathFileUnzip).canonicalPath
                val entryPath = File(pathFileUnzip, entry!!.name).canonicalPath
                // Canonical paths resolve .. segments, so an entry such as ../x.db resolves
                // outside the external files root and is skipped.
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
                    // zin.read returns -1 at the end of the current entry, not of the whole
                    // archive, so each file receives only its own bytes.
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
         * Its value differs from the same-named tag in RestoreWorkUnzipDatabasewithpassword, while
         * workerRestoretag is identical in both classes.
         */
        const val workerDatabaseUnZipPasswordTag = "BackupNearbyworkerunzipPassword"
        const val workerRestoretag = "Restoreworker"
        private const val ZIP_ENTRY_BUFFER_SIZE = 1024 * 1024 /* 1 MB */
    }
}

/*
 * Backs up the app's SQLite database to a document the user picked, run as a WorkManager task.
 * doWork reads the target URI, an encryption flag and a password from the input data, then calls
 * testzip4j. testzip4j copies carlogbook.db into the app's external CarlogbookDirectory folder and
 * asks PrefsBackup to back up the user prefs. It then zips every plain file in that folder through
 * ZipOutputStreamActivKotlin, using STORE compression and AES-256. doBackupFolderandDatabase is a
 * separate unencrypted path that uses java.util.zip and recurses through subfolders with
 * zipSubFolder; both paths record the outcome of the copy in the shared companion flag result.
 */
package com.talvitor.carlogbook.zipextrawithpassword

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.talvitor.carlogbook.backuprestoreprefs.PrefsBackup
import com.talvitor.carlogbook.backups.SyncCheck
import com.talvitor.carlogbook.zipextrawithpassword.ZipOutputStreamActivKotlin

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

class BackupWorkZipDatabasewithpassword(val mContext: Context, params: WorkerParameters) :
    Worker(mContext, params)
{

    var mPendingIntent: PendingIntent? = null
    var mReceivedID: Int = 0
    private var thepassword: String? = null
    private lateinit var backupuri:Uri
    private var encrypting: Boolean = false
    private lateinit var prefsBackup: PrefsBackup
    private lateinit var syncCheck: SyncCheck

    /**
     * Reads the input keys "bakup_uri", "encrypting" and "thepassword"; an exception thrown by
     * testzip4j leaves this method before it can return success.
     */
    override fun doWork(): Result {

        Log.e("Carlogbook","Worker startet")


        backupuri = Uri.parse(inputData.getString("bakup_uri"))
        encrypting = inputData.getBoolean("encrypting",false)
        thepassword = inputData.getString("thepassword")

      // The password must be non-null even when encrypting is false, because testzip4j converts it
      // with !! before zipping.
      testzip4j(mContext,backupuri,encrypting,thepassword)

        return Result.success()
    }

    override fun onStopped() {

        Log.e("Carlogbook","Worker stopped")

    }

    fun testzip4j(context: Context, backupuri: Uri, encrypting: Boolean, thepassword: String?){


        prefsBackup = PrefsBackup(context)
        // Mode "wt" opens the chosen document for writing and truncates it; the result may be
        // null, which the next line turns into an exception that ends the work.
        val descriptor: ParcelFileDescriptor? = mContext.contentResolver.openFileDescriptor(backupuri, "wt")
        val fileDescriptor: FileDescriptor = descriptor!!.fileDescriptor
        val outStream = FileOutputStream(fileDescriptor)
        val databasepath: File = context.getDatabasePath("carlogbook.db")
        // getExternalFilesDir can return null when shared storage is unavailable, which is why the
        // listing further down checks backupfolder first.
        val backupfolder = context.getExternalFilesDir("CarlogbookDirectory/")
        try {
            val folderfile = context.getExternalFilesDir("CarlogbookDirectory/")
            val targetfile = File(folderfile, "carlogbook.db")
            // for the correct file name.
            if(targetfile.exists()){
                Log.e("Carlogbook", " old database file is deleted in app folder")
                targetfile.delete()
                targetfile.createNewFile()

            }
            val fileOut = FileOutputStream(targetfile)
            val databasepath = context.getDatabasePath("carlogbook.db")

            val dbIn = FileInputStream(databasepath)
            val buffer = ByteArray(8192)
            var bytecount: Int
            // read returns -1 at end of file, and the > 0 test also stops on 0; a 20,000-byte
            // database is copied as chunks of 8192, 8192 and 3616 bytes.
            while (dbIn.read(buffer).also { bytecount = it } > 0) {
                fileOut.write(buffer, 0, bytecount)
            }
            fileOut.flush()
            fileOut.close()
            dbIn.close()

            // result lives in the companion object, so it is shared by every worker instance and
            // reflects only the latest copy attempt.
            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
            // The write descriptor was already opened with truncation, so it is closed here before
            // the exception is rethrown and ends the work.
            descriptor.close()
            throw e
        } catch (e: NullPointerException) {
            result = false
            e.printStackTrace()

        }
        var fileLists : Array<File>? = null
        try {

            // A prefs backup failure is logged and does not stop the zip from being written.
            prefsBackup.backupUserPrefs()
        }catch(e:Exception){
            e.printStackTrace()
        }

        val filestozip = ArrayList<File>()

        if(backupfolder != null){
                               fileLists = backupfolder?.listFiles()
        }

        if (fileLists != null) {
            for (file2 in fileLists) {
                // Only top-level regular files are collected, so any subfolders of
                // CarlogbookDirectory are left out of this zip.
                if (!file2.isDirectory) {
                    // loop through
                    filestozip.add(file2!!)
                    Log.e("Carlogbook"," file added is" +file2)


                }
            }
        }

        val zipp = ZipOutputStreamActivKotlin()


        val cs = thepassword!!.toCharArray()

        // The files are stored uncompressed; the encrypting flag decides whether the AES-256
        // method and the password are applied.
        zipp.zipOutputStreamExample(outStream,filestozip ,cs,CompressionMethod.STORE,encrypting,EncryptionMethod.AES, AesKeyStrength.KEY_STRENGTH_256)
        // The zip stream is flushed and closed before the descriptor, so the bytes reach the
        // document before its descriptor is released.
        outStream.flush()
        outStream.close()
        descriptor.close()
    }



    /**
     * Copies the database the same way as testzip4j, then writes the whole CarlogbookDirectory
     * tree into a plain, unpassworded zip at backupuri; errors during zipping are printed rather
     * than thrown.
     */
    @Throws(FileNotFoundException::class)
    fun doBackupFolderandDatabase(context: Context, backupuri: Uri) {

        try {
            val folderfile = context.getExternalFilesDir("CarlogbookDirectory/")
             val targetfile = File(folderfile, "carlogbook.db")
            // for the correct file name.
                if(targetfile.exists()){
                Log.e("Carlogbook", " old database file is deleted in app folder")
                targetfile.delete()
                targetfile.createNewFile()

            }
            val fileOut = FileOutputStream(targetfile)
            val databasepath = context.getDatabasePath("carlogbook.db")

            val dbIn = FileInputStream(databasepath)
            val buffer = ByteArray(8192)
            var bytecount: Int
            while (dbIn.read(buffer).also { bytecount = it } > 0) {
                fileOut.write(buffer, 0, bytecount)
            }
            fileOut.flush()
            fileOut.close()
            dbIn.close()

            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        }catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }

        // Unlike in testzip4j, the target document is opened and truncated only after the database
        // copy has been attempted.
        val descriptor: ParcelFileDescriptor? = mContext.contentResolver.openFileDescriptor(backupuri, "wt")
        val fileDescriptor: FileDescriptor = descriptor!!.fileDescriptor
        val outStream = FileOutputStream(fileDescriptor)
        val bufferedOut = BufferedOutputStream(outStream)

        val out = ZipOutputStream(bufferedOut)




        val folder = context.getExternalFilesDir("CarlogbookDirectory/")
        // folder!! throws here if external storage is unavailable, before any zip entry is
        // written.
        if (folder!!.exists()) {

            Log.e("Carlogbook", " The directory exists for carlogbook ")

        }
        try {
            if (!folder.isDirectory) {
                /* if there is only a file not in a subfolder then by running this only the file will be zipped.
                And not the entire folder containing the file */
                val fis = FileInputStream(folder)

                val origin = BufferedInputStream(fis, 2048)
                val test = folder.toString()

                // The entry is named after the last path segment only, so the zip holds a single
                // top-level file.
                val lastfileintree = getLastPathComponent(test)

                val entry = ZipEntry(lastfileintree)
                out.putNextEntry(entry)

                val baos = ByteArrayOutputStream()

                val data = ByteArray(1024)
                var count: Int

                // Each chunk passes through baos and is reset afterwards, so every write to the
                // zip carries exactly count bytes.
                while (origin.read(data).also { count = it } != -1) {
                    baos.write(data, 0, count)
                    out.write(baos.toByteArray())
                    baos.reset()

                }
                origin.close()

            } else {

                Log.e("Carlogbook", " zipping  the folder now")

                // With folder /x/files/CarlogbookDirectory, the parent /x/files has length 8, so
                // /x/files/CarlogbookDirectory/carlogbook.db becomes the entry
                // /CarlogbookDirectory/carlogbook.db.
                val path = folder!!.parent
                zipSubFolder(out, folder!!, path!!.length)
            }
            // Closing the ZipOutputStream writes the zip's central directory through the buffered
            // stream before the file stream and the descriptor are closed.
            out.close()
            outStream.close()
            descriptor.close()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun zipSubFolder(out: ZipOutputStream, folder: File, basePathLength: Int) {
        // listFiles returns null for an unreadable path, and the !! on the next line then throws
        // out of the whole zip.
        val fileList = folder!!.listFiles()
        for (file in fileList!!) {

            if (!file.isDirectory) {
                // Regular file: add it as an entry named relative to the base path
                val filePath = file.path
                // basePathLength is fixed by the top-level caller, so entries in nested folders
                // keep their folder names relative to that base.
                val entryName = filePath.substring(basePathLength)

                val fis = FileInputStream(filePath)
                val origin = BufferedInputStream(fis, 2048)
                val entry = ZipEntry(entryName)
                // putNextEntry closes the previous entry, so no explicit closeEntry call is needed
                // between files.
                out.putNextEntry(entry)
                val baos = ByteArrayOutputStream()
                var data = ByteArray(1024)
                var count: Int

                while (origin.read(data).also { count = it } != -1) {
                    baos.write(data, 0, count)
                    out.write(baos.toByteArray())
                    baos.reset()
                }
                origin.close()

            } else {
                // Sub folder
                zipSubFolder(out, file, basePathLength)
            }
        }
    }

    /**
     * Trailing empty segments are dropped, so "/a/b/c/" yields "c" and an empty string yields "".
     */
    fun getLastPathComponent(filePath: String): String {
        val segments = filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (segments.isEmpty()) "" else segments[segments.size - 1]
    }


    companion object {


        /**
         * This value is only ever set to true or false by the two copy routines, despite its
         * nullable type.
         */
        internal var result: Boolean? = false
        private const val ZIP_ENTRY_BUFFER_SIZE = 1048576//1MB

        const val CHANNEL_ONE_ID = "com.compisol.myremindernew"

        const val CHANNEL_ONE_NAME = "Channel Reminders"

    // Constant for the pending call
        private const val PENDING_CALL = 795


        const val workerBackuptag:String="Backupworker"

        const val workerDatabaseZipPasswordTag:String="BackupworkerzipPassword"
    }
}

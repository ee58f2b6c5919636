/*
 * Backs up the app's database as a background job: the live carlogbook.db is copied into the
 * CarlogbookDirectory folder of external app storage, and that folder's files are packed into a
 * zip. doWork takes an encryption flag and a password from the input data and runs testzip4j,
 * which writes the archive through ZipOutputStreamActivKotlin with AES-256 settings.
 * doBackupFolderandDatabase does the same copy but writes a plain zip of the whole folder tree to
 * a document Uri chosen by the caller. Both report through the shared companion flag result, which
 * doWork turns into success or failure.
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
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

class BackupNearbyWorkZipDatabasewithpassword(private val mContext: Context, params: WorkerParameters) : Worker(mContext, params) {

    public var mPendingIntent: PendingIntent? = null
    var mReceivedID: Int = 0
    private lateinit var prefsBackup: PrefsBackup
     private var syncCheck: SyncCheck?=null
     /**
      * Set in doWork from the input keys encrypting, defaulting to false, and thepassword.
      */
     private var encrypting:Boolean=false
    private var thepassword:String?=null

    /**
     * Returns failure when the database copy fails; otherwise success.
     */
    override fun doWork(): Result {
        Log.e("Carlogbook","Worker startet")
        encrypting=inputData.getBoolean("encrypting",false)
        thepassword=inputData.getString("thepassword")
        testzip4j(mContext,encrypting,thepassword)
        // Reads the companion flag set by the copy step in testzip4j; null and false both give
        // failure.
        return if (result == true) Result.success() else Result.failure()
    }

    override fun onStopped() {
        Log.e("Carlogbook","Worker stopped")
    }

    fun testzip4j(context: Context, encrypting:Boolean,thepassword:String?){
        prefsBackup = PrefsBackup(context)

        // File path where to store
        val zipPath = File(context.getExternalFilesDir(null),mContext.resources.getString(R.string.databasezipfile))
        // Opened before the copy, so the zip file is created or emptied even when the copy later
        // fails; the IOException branch closes it before returning.
        val dest = FileOutputStream(zipPath)
        val databaseFile = context.getDatabasePath("carlogbook.db")
        //the directory to zip
        val getExternalFilesDir = context.getExternalFilesDir("CarlogbookDirectory/")

        try{
            val backupFile = File(context.getExternalFilesDir("CarlogbookDirectory/"), "carlogbook.db")
            // An existing copy is replaced; the FileOutputStream below would truncate it as well.
            if (backupFile.exists()){
                Log.e("Carlogbook", " old database file is deleted in app folder")
                backupFile.delete()
                backupFile.createNewFile()
            }
            val backupFileDB = FileOutputStream(backupFile)
            val dbFile = context.getDatabasePath("carlogbook.db")
            val  fis = FileInputStream(dbFile)
            var len:Int
            var buffer = ByteArray(8192)
            // Copies in 8 KB chunks until read returns -1 at end of file; a 20,000-byte database
            // takes reads of 8192, 8192 and 3616 bytes.
            while (fis.read(buffer).also{ len= it}>0){
                backupFileDB.write(buffer,0,len)
            }
            backupFileDB.flush()
            backupFileDB.close()
            fis.close()
            result= true
        }catch (e: IOException){
            result=false
            e.printStackTrace()
            dest.close()
            return
        }catch (np: NullPointerException) {
            result=false
            np.printStackTrace()
        }

        try {
            // Any exception here is only printed, so a prefs failure leaves result unchanged.
            prefsBackup.backupUserPrefs() // after backing up database
        }catch (p:Exception){
            p.printStackTrace()
        }



       var fileList = ArrayList<File>()

        // Only top-level files are taken; subfolders are skipped. The database is the copy made
        // above, so the archive holds one carlogbook.db.
        if(getExternalFilesDir?.listFiles()!=null){
            val parentDir = getExternalFilesDir!!
            val files = parentDir.listFiles()
            for(file in files){
                if(!file.isDirectory){
                    fileList.add(file)
                    Log.e("Carlogbook", " file added is $file")
                }

            }
        }

        val kotlinzip4j = ZipOutputStreamActivKotlin()

        // STORE writes entries uncompressed; the password is converted even when encrypting is
        // false, so a missing thepassword input throws at the !! here.
        kotlinzip4j.zipOutputStreamExample(
            dest,
            fileList,
            thepassword!!.toCharArray(),
            CompressionMethod.STORE,encrypting, EncryptionMethod.AES,
            AesKeyStrength.KEY_STRENGTH_256,
        )

        // Closes the archive stream once ZipOutputStreamActivKotlin has written all entries.
        dest.flush()
        dest.close()
    }



    /**
     * Copies the database the same way as testzip4j, then zips every file under
     * CarlogbookDirectory, subfolders included, into the document at backupuri; errors while
     * zipping are printed and not rethrown.
     */
    @Throws(FileNotFoundException::class)
    fun doBackupFolderandDatabase(context: Context,backupuri:Uri){
        try{
            val directory = context.getExternalFilesDir("CarlogbookDirectory/")
            val backupFile = File(directory, "carlogbook.db")
            if (backupFile.exists()){
                Log.e("Carlogbook", " old database file is deleted in app folder")
                backupFile.delete()
                backupFile.createNewFile()
            }
            val backupFileDB = FileOutputStream(backupFile)
            val dbFile = context.getDatabasePath("carlogbook.db")
            val  fis = FileInputStream(dbFile)
            var len:Int
            var buffer = ByteArray(8192)
            while (fis.read(buffer).also{ len= it}>0){
                backupFileDB.write(buffer,0,len)
            }
            backupFileDB.flush()
            backupFileDB.close()
            fis.close()
            result= true
        }catch (e:IOException){
            result=false
            e.printStackTrace()
        }catch (np:NullPointerException) {
            result=false
            np.printStackTrace()
        }
        // Writes a plain, unencrypted zip to a document the caller picked; mode "wt" opens it for
        // writing.
        val pickedDir = mContext.contentResolver.openFileDescriptor(backupuri,"wt")
        // A null descriptor makes the !! throw to the caller, outside the try below.
        val fileOutputStream = FileOutputStream(pickedDir!!.fileDescriptor)
        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
        val zipOutputStream = ZipOutputStream(bufferedOutputStream)
        val folderurl = context.getExternalFilesDir("CarlogbookDirectory/")!!
        if(folderurl.exists()){
            Log.e("Carlogbook", " The directory exists for carlogbook ")
        }
        try {
            if (folderurl.isDirectory){
                Log.e("Carlogbook", " zipping  the folder now")
                // a whole new method for adding folder and its files recursively
                val urlParent = folderurl.parent!!
                // Passing the parent's path length keeps the folder name in each entry: for parent
                // /x/files and file /x/files/CarlogbookDirectory/carlogbook.db the entry becomes
                // /CarlogbookDirectory/carlogbook.db.
                zipSubFolder(zipOutputStream,folderurl,urlParent.length)
            }else{
                // zip the single file
                val fis = FileInputStream(folderurl)
                val bis = BufferedInputStream(fis, 2048)

                val lastPathComponent = getLastPathComponent(folderurl.toString())
                zipOutputStream.putNextEntry(ZipEntry(lastPathComponent))
                val bos = ByteArrayOutputStream()
                var bytes: Int
                val buffer = ByteArray(1024)
                while (bis.read(buffer).also { bytes = it } != -1) {
                    bos.write(buffer, 0, bytes)
                    // Each chunk read is written straight to the current entry and the buffer
                    // cleared, so bos never holds more than one read of up to 1024 bytes.
                    zipOutputStream.write(bos.toByteArray())
                    bos.reset()
                }
                bis.close()
            }

            zipOutputStream.close()
            fileOutputStream.close()
            pickedDir.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    @Throws(IOException::class)
    private fun zipSubFolder(
        out: ZipOutputStream,
        folder: File,
        basePathLength: Int
    ) {
        // listFiles returns null for a path that is not a readable directory, and the !! below
        // then throws.
        val fileList = folder.listFiles()
        for (file in fileList!!) {
            if (file.isDirectory) {
                // Recursion keeps the same base length, so nested files keep their full path below
                // the parent folder.
                zipSubFolder(out, file, basePathLength)
            } else {
                val unmodifiedFilePath = file.path
                //Make sure we don't want zip full path instead of relative path
                // For example we want photos/backup/myfile.txt  instead of /storage/Android/yourfolder/myfile.txt
                // we use a little trick to get rid of basePathLength from file previous all path and make name like /photos/backup/myfile.txt
                val relativePath = unmodifiedFilePath.substring(basePathLength)
                val fis = FileInputStream(unmodifiedFilePath)
                val bis = BufferedInputStream(fis, 2048)

                out.putNextEntry(ZipEntry(relativePath))
                val bos = ByteArrayOutputStream()
                var bytes: Int
                val buffer = ByteArray(1024)
                while (bis.read(buffer).also { bytes = it } != -1) {
                    bos.write(buffer, 0, bytes)
                    out.write(bos.toByteArray())
                    bos.reset()
                }
                bis.close()
            }
        }
    }

    /**
     * Splits on slashes, drops trailing empty pieces and returns the last one: "a/b/c/" gives "c",
     * while "" or "/" gives an empty string.
     */
    fun getLastPathComponent(filePath: String): String {
        val result = filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (result.isEmpty()) "" else result[result.size - 1]
    }

    companion object {

        const val workerDatabaseZipPasswordTag = "BackupNearbyworkerzipPassword"
        const val workerBackuptag="Backupworker"

        private const val PENDING_CALL = 795
        const val CHANNEL_ONE_ID = "com.compisol.myremindernew"
        const val CHANNEL_ONE_NAME = "Channel Reminders"

        /**
         * Held in the companion, so all worker instances share one value; it starts false and is
         * set by each copy step.
         */
        internal var result: Boolean? = false

         private const val ZIP_ENTRY_BUFFER_SIZE = 1_024 * 1_024

    }
}

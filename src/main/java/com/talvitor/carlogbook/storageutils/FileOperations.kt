/*
 * Copies a content Uri into a fixed zip file in the app's external files directory, and deletes
 * directory trees recursively. The copy streams in 2048-byte chunks, and I/O or null failures are
 * printed, not rethrown.
 */
package com.talvitor.carlogbook.storageutils

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileOperations {
    fun copyFilefromUri(backupuri: Uri, mContext: Context) {
        try {
            //parcelFileDescriptor gets the file as a file descriptor
            val parcelFileDescriptor = mContext.contentResolver.openFileDescriptor(backupuri, "r")
            val fileInputStream = FileInputStream(parcelFileDescriptor!!.fileDescriptor)
            // Writing here overwrites any earlier mybackup.zip.
            val file = File(mContext.getExternalFilesDir(null), "mybackup.zip")
            val fileOutputStream = FileOutputStream(file)
            val buffer = ByteArray(2048)
            var length: Int
            // read returns -1 at end of stream, which ends the loop after the last chunk.
            while (fileInputStream.read(buffer).also { length = it } >= 0) {
                fileOutputStream.write(buffer, 0, length)
            }
            fileInputStream.close()
            fileOutputStream.close()
            parcelFileDescriptor.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            // A null listing returns false without deleting path, and this includes an existing
            // plain file.
            val filelist = path.listFiles() ?: return false
            for (afilelist in filelist) {
                if (afilelist.isDirectory) {
                    deleteDirectory(afilelist)
                } else if (afilelist.delete()) {
                    Log.i("Deleted ", "successfully")
                }
            }
        }
        // Children are deleted first because File.delete only removes an empty directory. A path
        // that does not exist also reaches here and yields false.
        return path.delete()
    }
}

/*
 * Holds one helper that writes a bitmap as a JPEG file in the app-specific external storage. The
 * file name is always the same, so each call overwrites the previous picture.
 */
package com.talvitor.carlogbook.storageutils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ExternalStorageUtils {

    /**
     * Writes the bitmap as JPEG to sharepicture.jpg in the app's external pictures folder,
     * replacing an older copy; callers then share that file. A null bitmap or a missing external
     * storage writes nothing.
     */
    fun createExternalBitmap(bitmap: Bitmap?, context: Context) {
        if (bitmap == null) {
            Log.e("Carlogbook", " createExternalBitmap: no bitmap to write")
            return
        }
        // getExternalFilesDir gives null when shared storage is not available; then nothing is
        // written.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, "sharepicture.jpg")
        // The old file is removed first, so a failed write does not leave the previous picture
        // behind.
        if (file.exists()) file.delete()
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting; compress writes straight into the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closed in finally so the file handle is released even when writing fails.
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

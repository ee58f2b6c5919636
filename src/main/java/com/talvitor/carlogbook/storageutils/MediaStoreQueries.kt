/*
 * Finds how large a file uri or content uri is, and falls back to "0" whenever the size cannot be
 * found.
 */
package com.talvitor.carlogbook.storageutils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object MediaStoreQueries {

    /**
     * Size in bytes of the document behind the uri, as text ("0" when the provider does not know
     * it). A file uri is measured on disk.
     */
    fun getSize(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            val path = uri.path ?: return "0"
            // File.length gives 0 for a file that does not exist.
            return File(path).length().toString()
        }
        var size = "0"
        try {
            // Only the SIZE column is requested; use closes the cursor, and a null cursor leaves
            // the result at "0".
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                        // getColumnIndex gives -1 when the provider leaves out the column, and a
                        // null cell means the size is unknown.
                        if (index >= 0 && !cursor.isNull(index)) {
                            size = cursor.getLong(index).toString()
                        }
                    }
                }
        } catch (e: Exception) {
            // Any provider error, such as a SecurityException, also gives "0".
            e.printStackTrace()
        }
        return size
    }
}

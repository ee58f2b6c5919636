package com.talvitor.carlogbook.zipextrawithpassword

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import net.lingala.zip4j.io.inputstream.ZipInputStream
import net.lingala.zip4j.model.LocalFileHeader

/**
 * Extracts a zip into CarlogbookDirectory using zip4j, decrypting when asked; each entry is
 * written under the target folder, keeping its folder path. Returns false when the archive could not
 * be read to its end (a wrong password, a damaged archive or an I/O failure).
 */
class ZipInputStreamActiv {
    fun extractWithZipInputStream(context: Context, zipFile: FileInputStream, password: CharArray?, encrypt: Boolean): Boolean {
        try{
            val BUFFER_SIZE = 1024 * 16
            val buffer = ByteArray(BUFFER_SIZE)
            // Without encrypt the password is ignored; zip4j needs it to read encrypted entries.
            var zipInputStream: ZipInputStream = if (encrypt){
                ZipInputStream(zipFile, password)
            }else{
                ZipInputStream(zipFile)
            }
            var localFileHeader: LocalFileHeader?
            while (zipInputStream.nextEntry.also { localFileHeader = it } != null) {
                val targetDir = context.getExternalFilesDir("CarlogbookDirectory/")
                val file = File(targetDir, localFileHeader!!.fileName)
                // The trailing separator makes the prefix test reject sibling folders, e.g.
                // "CarlogbookDirectory2/x" does not start with "CarlogbookDirectory/".
                val targetPath = File(targetDir.toString()).canonicalPath + File.separator
                if (!file.canonicalPath.startsWith(targetPath)) {
                    continue
                }
                if (localFileHeader!!.isDirectory) {
                    file.mkdirs()
                    continue
                }
                file.parentFile?.mkdirs()
                //Extraction file/folder from the zip file
                val fileOutputStream = FileOutputStream(file)
                var numberOfBytesRead: Int
                while (zipInputStream.read(buffer).also { numberOfBytesRead = it } > 0) {
                    fileOutputStream.write(buffer, 0, numberOfBytesRead)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
            }
            return true
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            return false
        }

    }




}

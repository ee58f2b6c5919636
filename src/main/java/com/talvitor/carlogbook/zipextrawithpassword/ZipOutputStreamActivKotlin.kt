/*
 * Streams a list of files into one zip archive on a stream the caller owns, one entry per file. A
 * single ZipParameters object is set up once and then re-pointed at each file before its entry
 * opens. The archive's closing directory is written when the zip4j stream closes at the end of the
 * use block. NonClosing turns that close into a flush, so the caller's stream is still open
 * afterwards.
 */
package com.talvitor.carlogbook.zipextrawithpassword

import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * Writes files into a zip (zip4j) on the given stream, each entry under the file's own name, as
 * ZipInputStreamActiv extracts them. With encrypt set, every entry is encrypted with the password.
 * The caller closes the target stream.
 */
class ZipOutputStreamActivKotlin {
    fun zipOutputStreamExample(
        outputStream: OutputStream,
        filesToAdd: List<File>,
        password: CharArray?,
        compressionMethod: CompressionMethod,
        encrypt: Boolean,
        encryptionMethod: EncryptionMethod,
        aesKeyStrength: AesKeyStrength
    ) {
        val zipParameters = ZipParameters()
        zipParameters.compressionMethod = compressionMethod
        zipParameters.isEncryptFiles = encrypt
        if (encrypt) {
            zipParameters.encryptionMethod = encryptionMethod
            zipParameters.aesKeyStrength = aesKeyStrength
        }
        // Only the encrypting branch hands the password to zip4j; with encrypt false the password
        // is not used.
        val zos = if (encrypt) ZipOutputStream(NonClosing(outputStream), password) else ZipOutputStream(NonClosing(outputStream))
        zos.use { zip ->
            val buffer = ByteArray(4096)
            for (file in filesToAdd) {
                // Entries are flat: the folder part of each path is dropped.
                zipParameters.fileNameInZip = file.name
                // zip4j refuses a STORE entry whose size is not given up front.
                zipParameters.entrySize = file.length()
                zip.putNextEntry(zipParameters)
                FileInputStream(file).use { input ->
                    var read = input.read(buffer)
                    // Copies in 4096-byte chunks until read returns -1; an empty file writes
                    // nothing but still gets its own empty entry.
                    while (read != -1) {
                        zip.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                }
                zip.closeEntry()
            }
        }
    }

    /** Lets zip4j finish the archive without closing the caller's stream. */
    private class NonClosing(out: OutputStream) : java.io.FilterOutputStream(out) {
        /**
         * Forwards the whole range in one call, because FilterOutputStream's inherited version
         * writes the array one byte at a time.
         */
        override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)
        override fun close() = flush()
    }
}

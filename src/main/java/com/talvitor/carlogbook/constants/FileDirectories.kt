/*
 * Holds compile-time string constants for log tags and relative directory names used for pictures,
 * print output, zip archives and licence files.
 */
package com.talvitor.carlogbook.constants

object FileDirectories {
    const val MAINTAG: String = "Carlogbook"

    const val IMAGEDIR: String = "CarlogbookPictures"
    const val CARLOGTAG: String = "Carlogbook"
    const val CARLOGBOOK_DIRECTORY_PRINT: String = "CarlogbookDirectory/.print/"
    const val CARLOGBOOK_DIRECTORY: String = "CarlogbookDirectory/"

    const val CARLOGBOOK_ZIPDIR: String = "CarlogbookZipDir/"
    /**
     * Built by joining two constants, so it resolves to "CarlogbookZipDir/Licence", which has no
     * trailing slash, unlike the other directory paths here.
     */
    const val CARLOGBOOK_LICENCEDIR: String = ""+CARLOGBOOK_ZIPDIR+"Licence"
}

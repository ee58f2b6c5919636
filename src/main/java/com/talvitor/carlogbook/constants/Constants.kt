/*
 * Holds the local database file name and relative folder paths for logbook PDFs, printable PDFs
 * and diary files.
 */
package com.talvitor.carlogbook.constants

object Constants {
     const val GDRIVE_DATABASENAME: String = "carlogbook.db"
     val DIRECTORY_CAR_LOGBOOK_PDF: String = "CarlogbookPdf/"
     const val DIRECTORY_CAR_LOGBOOK_PDF_PRINT: String = "CarlogbookPdf/PrintPDF/"
     val DIRECTORY_CARLOGBOOK_DIARY: String = "CarlogbookDiary/"
}

package com.talvitor.carlogbook.configs

/**
 * Holds non-null counterparts of the flags in Config plus a few string constants; the two objects
 * are separate and are not kept in sync.
 */
object Configneu {

    /** Whether ads are ready to be loaded. */
    var readyForAds: Boolean =false
    /** Whether personalized ads are shown. */
   var showPersonalizedAds: Boolean=false
        const val GDRIVE_DATABASENAME: String = "NotesAppDatabase"
        const val CARLOGTAG = "Carlogbook"
        const val REMINDER_NONE = "reminder_none"

}

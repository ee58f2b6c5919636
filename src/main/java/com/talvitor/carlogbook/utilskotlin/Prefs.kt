/*
 * Exposes the app's default SharedPreferences as typed Kotlin properties, one per stored setting.
 * Each property's getter reads its own key and returns a fixed fallback when nothing is stored
 * yet. Some fallbacks come from string and color resources. Each setter writes with apply(), so
 * the new value is visible in memory at once while the disk write happens in the background. The
 * only state held is the preferences handle and the Resources of the constructing Context, so any
 * number of instances read and write the same store, and no call order is needed after
 * construction.
 */
package com.talvitor.carlogbook.utilskotlin

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.provider.Settings

import androidx.preference.PreferenceManager

import com.talvitor.carlogbook.R

/**
 * The suppression only silences an IDE inspection and has no effect on runtime behaviour.
 */
@Suppress("ImplicitNullableNothingType")
class Prefs(context: Context) {

    /**
     * These key strings are the storage contract for values already saved on devices. Renaming one
     * makes existing installs fall back to the default. Reusing a key for another type makes the
     * typed getter throw ClassCastException when it reads the old value.
     */
    val PREFS_FILENAME = "com.teamtreehouse.colorsarefun.prefs"
    val BACKGROUND_COLOR = "background_color"
    val DRIVING_SPEED = "driving_speed"
    val SHOW_MILES = "show_miles"

    val SD_CARD_VALUE = "sd_card_value"
    val TREE_URI_VALUE = "tree_uri_value"
    val MOTION_SENSITY_VALUE = "sensity_value"
    val SHOW_MAPS = "show_maps"
    val MOTION_SWITCH = "motion_switch"
    val NIGHT_DAY = "activate_daynight_pref"
    val GET_SYNC_URI = "sync_uri"
    val GET_SYNC_ACTIVE = "sync_active"
    val GDRIVE_FILEID = "gdrive_fileid"
    val GDRIVE_ROOTURL = "gdrive_rooturl"
    val COUNT_INTERSTIT_UP = "interstit_count_up"
    val COUNT_INTERSTIT = "interstit_count"
    val COUNT_INTERSTIT_EXPORT_PRINT = "interstit_count_export_print"
    val UPDATE_DB_ALWAYS = "update_db_always"
    val HANDWRITING_FONT = "activate_font_pref"
    val CAMERA_PIC = "camerapic_pref"

    /**
     * Paper size and font size are stored and returned as text, not numbers, so callers receive
     * values such as "A4" or "12" as strings.
     */
    val GET_PDF_PAPERSIZE = "pdf_papersize"
    val GET_PDF_OWNER_PASSWORD = "pdf_ownerpassword"
    val GET_PDF_USER_PASSWORD = "pdf_userpassword"
    val GET_PDF_FONTSIZE = "pdf_fontzsize"

    val PRODUCT_ID_BOUGHT = "item_1_bought"
    val METRIC_VAULE = "metric_value"
    val FORMATTED_DATE_VALUE = "formatted_datestring"
    val FORMATTED_BLOODSUGAR_VALUE = "formatted_bloodsugarstring"
    val USER_PASSWORD = "app_password"
    val BUSINESS_TRIP = "business_trip"
    val PRIVATE_TRIP = "private_trip"
    val STARTADDRESS = "startaddress"
    val DESTINATIONADDRESS = "destinationaddress"
    val KILOMETERBEGINNING = "kilometerbeginning"
    val KILOMETEREND = "kilometerend"
    val DROVEKILOMETER = "drovekilometer"
    val STARTMILES = "startmiles"
    val ENDMILES = "endmiles"
    val DROVEMILES = "drovemiles"

    val REASON = "drivereason"
    val PROFILEID = "profile_id"
    val DRIVEDESC = "drive_description"
    val THECURRENCY = "curreny_sign"
    val PRIVATECOLOR = "private_color"
    val BUSINESSCOLOR = "business_color"
    val DRIVEWORKCOLOR = "drivingwork_color"
    val COUNT_INTERSTITNEWNOTE = "intersit_noewnote"
    val FREE_USECOUNT = "freeuse_count"
    val WORK_TRIP = "work_trip"
    val MIXED_TRIP = "mixed_trip"
    val REWARD_COINS = "reward_coins"
    val REWARD_COIN_TO_PREMIUM = "reward_coins_to_premium"
    val STREETNAME_VALUE = "streetname_value"

    val PDFFILE_PATH = "pdffile_path"
    val PDFPRINT_PATH = "pdfprint_path"
    val PDFEMAILFILE_PATH = "pdfemailfile_path"
    val UPDATE_DBENTRY = "updatedb_entry"
    val RESPONSIBILITY = "responsibility_value"
    val ARRIVALDEPARTURE = "arrival_departure"
    val ARRIVALDEPARTURECOUNT = "arrival_departure_count"
    val GDRIVERESTOREBACKUP = "gdrive_restorebackup"
    val DEPARTURETEXT = "departure_text"
    val ARRIVALTEXT = "arrival_text"

    /**
     * Trip coordinates are kept as strings, not numbers; an empty string is what the getters
     * return when no coordinate was ever saved.
     */
    val TRIPSTARTLAT = "trip_start_lat"
    val TRIPSTARTLONG = "trip_start_long"

    val TRIPENDLAT = "trip_end_lat"
    val TRIPENDLONG = "trip_end_long"

    val TRIPSTARTSTREET = "trip_start_street"
    val TRIPENDSTREET = "trip_endstreet"

    val TRIPSTARTTIME = "trip_start_time"
    val TRIPENDTIME = "trip_end_time"
    val TRIPDISTANCE = "trip_distance"
    val TRIPUSERID = "trip_userid"
    val TRIPGPSUSE = "trip_gpsfree"
    val SAVETHEUSERID = "save_theuserid"
    val MILEAGEAMOUNT = "mileage_amount"

    val RINGTONEPREF = "ringtone_pref"
    val GDRIVEBACKUPACTIVE = "gdrive_backupactive"
    val EXIFACTIVE = "exifactive"

    val ISINTERNETACTIVE = "internetactive"
    val PDFEXCOUNT = "pdfexcountcheckcount1"
    val CSVEXCELCOUNT = "csvexcelcountcheckcount1"
    val INSTALLDATE = "installdatecheck"
    val ONETIMESPURCHASE = "onetimepurchase"
    val SUBSPURCHASE = "subscriptionpurchase"
    val APPSTART = "appstart"
    val ONLYBIOMETRIC_ACTIVE = "onlybiometric"
    val INTROSHOWN = "intro_shows"
    val VEHICLEFLEET = "vehicle_fleet"
    val USEFIRSTOFMONTH = "mfirstday"
    val REGOACTIVE = "activate_rego"
    val DISABLESTARTEND = "disable_startend"
    val AUSTRALIACOUNT = "aus_count"

    /**
     * getDefaultSharedPreferences resolves to one app-wide file, so a Prefs built from an Activity
     * and one built from a Service see the same values. That file is also the one androidx
     * preference screens write to by default.
     */
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Used only to build fallback values. A resource default is looked up on every read that finds
     * no stored value, so it follows the resources of the Context given at construction.
     */
    val res: Resources = context.resources

    /**
     * Counter starting at 1, not 0, when nothing is stored; callers that count up from here see 1
     * on first read.
     */
    var australiaDialogCount: Int
        get() = prefs.getInt(AUSTRALIACOUNT, 1)
        set(ausvalue) = prefs.edit().putInt(AUSTRALIACOUNT, ausvalue).apply()

    /**
     * Without these annotations Kotlin would expose a Boolean property named isX to Java as
     * isStartEndActive() and setStartEndActive(); the annotations force getIsStartEndActive() and
     * setIsStartEndActive() instead.
     */
    @get:JvmName("getIsStartEndActive")
    @set:JvmName("setIsStartEndActive")
    var isStartEndActive: Boolean
        get() = prefs.getBoolean(DISABLESTARTEND, false)
        set(startendvalue) = prefs.edit().putBoolean(DISABLESTARTEND, startendvalue).apply()

    /**
     * Same JvmName pattern as isStartEndActive, giving Java callers getIsRegoActive() and
     * setIsRegoActive().
     */
    @get:JvmName("getIsRegoActive")
    @set:JvmName("setIsRegoActive")
    var isRegoActive: Boolean
        get() = prefs.getBoolean(REGOACTIVE, false)
        set(regovalue) = prefs.edit().putBoolean(REGOACTIVE, regovalue).apply()

    var useCurrentMonthFirst: Boolean
        get() = prefs.getBoolean(USEFIRSTOFMONTH, false)
        set(firstvalue) = prefs.edit().putBoolean(USEFIRSTOFMONTH, firstvalue).apply()

    var vehicleFleet: Boolean
        get() = prefs.getBoolean(VEHICLEFLEET, false)
        set(introvalue) = prefs.edit().putBoolean(VEHICLEFLEET, introvalue).apply()

    /**
     * Defaults to 1 on a fresh install, so the first read before any write already counts as one
     * start.
     */
    var appstartCount: Int
        get() = prefs.getInt(APPSTART, 1)
        set(appstartvalue) = prefs.edit().putInt(APPSTART, appstartvalue).apply()

    //  if shown successfully
    var introShown: Boolean
        get() = prefs.getBoolean(INTROSHOWN, false)
        set(introvalue) = prefs.edit().putBoolean(INTROSHOWN, introvalue).apply()

    var onlyBiometricActive: Boolean
        get() = prefs.getBoolean(ONLYBIOMETRIC_ACTIVE, false)
        set(updatvalue) = prefs.edit().putBoolean(ONLYBIOMETRIC_ACTIVE, updatvalue).apply()

    var oneTimePurchase: Boolean
        get() = prefs.getBoolean(ONETIMESPURCHASE, false)
        set(onetimevalue) = prefs.edit().putBoolean(ONETIMESPURCHASE, onetimevalue).apply()

    var subscriptionPurchase: Boolean
        get() = prefs.getBoolean(SUBSPURCHASE, false)
        set(subsvalue) = prefs.edit().putBoolean(SUBSPURCHASE, subsvalue).apply()

    var checkInstallDate: Boolean
        get() = prefs.getBoolean(INSTALLDATE, false)
        set(installvalue) = prefs.edit().putBoolean(INSTALLDATE, installvalue).apply()

    /**
     * Starts at 2 when nothing is stored; the CSV/Excel counter below uses the same starting
     * value.
     */
    var pDFExportCount: Int
        get() = prefs.getInt(PDFEXCOUNT, 2)
        set(trip) = prefs.edit().putInt(PDFEXCOUNT, trip).apply()


    var cSVEXCELExportCount: Int
        get() = prefs.getInt(CSVEXCELCOUNT, 2)
        set(trip) = prefs.edit().putInt(CSVEXCELCOUNT, trip).apply()


    /**
     * JvmName keeps the Java accessor names getIsInternetActive()/setIsInternetActive() rather
     * than the default isInternetActive()/setInternetActive().
     */
    @get:JvmName("getIsInternetActive")
    @set:JvmName("setIsInternetActive")
    var isInternetActive: Boolean
        get() = prefs.getBoolean(ISINTERNETACTIVE, false)
        set(updatvalue) = prefs.edit().putBoolean(ISINTERNETACTIVE, updatvalue).apply()

    var exifActive: Boolean
        get() = prefs.getBoolean(EXIFACTIVE, false)
        set(updatvalue) = prefs.edit().putBoolean(EXIFACTIVE, updatvalue).apply()

    var gdriveRestoreActive: Boolean
        get() = prefs.getBoolean(GDRIVERESTOREBACKUP, false)
        set(updatedbvalue) = prefs.edit().putBoolean(GDRIVERESTOREBACKUP, updatedbvalue).apply()


    var gdriveBackupActive: Boolean
        get() = prefs.getBoolean(GDRIVEBACKUPACTIVE, false)
        set(updatedbvalue) = prefs.edit().putBoolean(GDRIVEBACKUPACTIVE, updatedbvalue).apply()


    /**
     * Falls back to the system default notification sound URI, converted to a string, so callers
     * always get a parseable URI string until something else is stored.
     */
    var savedRingtone: String?
        get() = prefs.getString(RINGTONEPREF, Settings.System.DEFAULT_NOTIFICATION_URI.toString())
        set(trip) = prefs.edit().putString(RINGTONEPREF, trip).apply()

    /**
     * For this and the other String? setters, passing null to putString removes the key, so the
     * next read returns the default again rather than null.
     */
    var mileageAmount: String?
        get() = prefs.getString(MILEAGEAMOUNT, "")
        set(trip) = prefs.edit().putString(MILEAGEAMOUNT, trip).apply()

    /**
     * Returns -1 when no id was ever saved, which keeps "never saved" apart from a stored 0;
     * tripUserid below defaults to 0 instead.
     */
    var userIdValue: Int
        get() = prefs.getInt(SAVETHEUSERID, -1)
        set(trip) = prefs.edit().putInt(SAVETHEUSERID, trip).apply()


    /**
     * Fresh installs read 8 here until a value is written.
     */
    var gpsFreeCount: Int
        get() = prefs.getInt(TRIPGPSUSE, 8)
        set(trip) = prefs.edit().putInt(TRIPGPSUSE, trip).apply()

    var tripUserid: Int
        get() = prefs.getInt(TRIPUSERID, 0)
        set(trip) = prefs.edit().putInt(TRIPUSERID, trip).apply()

    /**
     * Distance is an Int, so fractional distances cannot be stored under this key.
     */
    var tripDistance: Int
        get() = prefs.getInt(TRIPDISTANCE, 0)
        set(trip) = prefs.edit().putInt(TRIPDISTANCE, trip).apply()

    /**
     * Start and end times are stored as free text with an empty-string default; the class neither
     * parses nor checks their format.
     */
    var tripEndTime: String?
        get() = prefs.getString(TRIPENDTIME, "")
        set(trip) = prefs.edit().putString(TRIPENDTIME, trip).apply()


    var tripStartTime: String?
        get() = prefs.getString(TRIPSTARTTIME, "")
        set(trip) = prefs.edit().putString(TRIPSTARTTIME, trip).apply()


    var tripEndStreet: String?
        get() = prefs.getString(TRIPENDSTREET, "")
        set(trip) = prefs.edit().putString(TRIPENDSTREET, trip).apply()


    var tripStartStreet: String?
        get() = prefs.getString(TRIPSTARTSTREET, "")
        set(trip) = prefs.edit().putString(TRIPSTARTSTREET, trip).apply()


    /**
     * End longitude, paired with tripEndLat below; the two are separate keys and are written
     * independently, so one can be set while the other is still empty.
     */
    var tripEndLong: String?
        get() = prefs.getString(TRIPENDLONG, "")
        set(trip) = prefs.edit().putString(TRIPENDLONG, trip).apply()

    var tripEndLat: String?
        get() = prefs.getString(TRIPENDLAT, "")
        set(trip) = prefs.edit().putString(TRIPENDLAT, trip).apply()


    var tripStartLong: String?
        get() = prefs.getString(TRIPSTARTLONG, "")
        set(trip) = prefs.edit().putString(TRIPSTARTLONG, trip).apply()

    var tripStartLat: String?
        get() = prefs.getString(TRIPSTARTLAT, "")
        set(trip) = prefs.edit().putString(TRIPSTARTLAT, trip).apply()


    /**
     * Default is the localized event_arrival string; once a user value is stored, that value is
     * returned regardless of later locale changes.
     */
    var arrivalText: String?
        get() = prefs.getString(ARRIVALTEXT, res.getString(R.string.event_arrival))
        set(trip) = prefs.edit().putString(ARRIVALTEXT, trip).apply()

    /**
     * Same rule as arrivalText: the localized event_departure string is used only until a value is
     * written.
     */
    var departureText: String?
        get() = prefs.getString(DEPARTURETEXT, res.getString(R.string.event_departure))
        set(trip) = prefs.edit().putString(DEPARTURETEXT, trip).apply()


    /**
     * Dialog counter starting at 1 when unset, like australiaDialogCount.
     */
    var departureArrivalDialogCount: Int
        get() = prefs.getInt(ARRIVALDEPARTURECOUNT, 1)
        set(value) = prefs.edit().putInt(ARRIVALDEPARTURECOUNT, value).apply()


    /**
     * Toggle stored under ARRIVALDEPARTURE, defaulting to false.
     */
    var arrivaldepartureisActivated: Boolean
        get() = prefs.getBoolean(ARRIVALDEPARTURE, false)
        set(arrivaldeparture) =
            prefs.edit().putBoolean(ARRIVALDEPARTURE, arrivaldeparture).apply()


    /**
     * Stored as an Int rather than a Boolean, defaulting to 0 when the user has never set it.
     */
    var agreeResponsibility: Int
        get() = prefs.getInt(RESPONSIBILITY, 0)
        set(value) = prefs.edit().putInt(RESPONSIBILITY, value).apply()


    /**
     * Defaults to false; updateDBAlways further down is a separate key with its own false default.
     */
    var updateDBAfterEntry: Boolean
        get() = prefs.getBoolean(UPDATE_DBENTRY, false)
        set(updatedbvalue) = prefs.edit().putBoolean(UPDATE_DBENTRY, updatedbvalue).apply()


    /**
     * Empty string when no print path was stored.
     */
    var pdfPrintPath: String?
        get() = prefs.getString(PDFPRINT_PATH, "")
        set(value) = prefs.edit().putString(PDFPRINT_PATH, value).apply()

    var pdfFilePath: String?
        get() = prefs.getString(PDFEMAILFILE_PATH, "")
        set(value) = prefs.edit().putString(PDFEMAILFILE_PATH, value).apply()

    var pdfEmailFilePath: String?
        get() = prefs.getString(PDFFILE_PATH, "")
        set(value) = prefs.edit().putString(PDFFILE_PATH, value).apply()


    /**
     * The default is the string "1", not an Int, so callers get text even for this numeric-looking
     * value.
     */
    var streetNameValue: String?
        get() = prefs.getString(STREETNAME_VALUE, "1")
        set(value) = prefs.edit().putString(STREETNAME_VALUE, value).apply()


    /**
     * Stored under REWARD_COIN_TO_PREMIUM and starting at 15 when unset.
     */
    var rewardCoins: Int
        get() = prefs.getInt(REWARD_COIN_TO_PREMIUM, 15)
        set(value) = prefs.edit().putInt(REWARD_COIN_TO_PREMIUM, value).apply()

    /**
     * Reads as 1 before any write.
     */
    var freeUseLimit: Int
        get() = prefs.getInt(FREE_USECOUNT, 1)
        set(value) = prefs.edit().putInt(FREE_USECOUNT, value).apply()


    /**
     * Defaults to a single currency symbol written as a Unicode escape; any other symbol the user
     * stores replaces it.
     */
    var currencySign: String?
        get() = prefs.getString(THECURRENCY, "\u20ac")
        set(trip) = prefs.edit().putString(THECURRENCY, trip).apply()

    /**
     * Colors are stored as packed ARGB ints. When unset, the green color resource is resolved on
     * each read through res.
     */
    var privateColor: Int
        get() = prefs.getInt(PRIVATECOLOR, res.getColor(R.color.green))
        set(value) = prefs.edit().putInt(PRIVATECOLOR, value).apply()

    /**
     * Falls back to the iconColor resource until a color is stored.
     */
    var businessColor: Int
        get() = prefs.getInt(BUSINESSCOLOR, res.getColor(R.color.iconColor))
        set(value) = prefs.edit().putInt(BUSINESSCOLOR, value).apply()

    /**
     * Falls back to the driveworkcolor resource until a color is stored.
     */
    var driveWorkColor: Int
        get() = prefs.getInt(DRIVEWORKCOLOR, res.getColor(R.color.driveworkcolor))
        set(value) = prefs.edit().putInt(DRIVEWORKCOLOR, value).apply()

    /**
     * Profile 1 is used when no profile id was ever saved.
     */
    var profileid: Int
        get() = prefs.getInt(PROFILEID, 1)
        set(value) = prefs.edit().putInt(PROFILEID, value).apply()

    /**
     * The localized drivereason string is returned until a value is stored; after that, the stored
     * text wins even if the locale changes.
     */
    var reason: String?
        get() = prefs.getString(REASON, res.getString(R.string.drivereason))
        set(trip) = prefs.edit().putString(REASON, trip).apply()


    var driveDescription: String?
        get() = prefs.getString(DRIVEDESC, res.getString(R.string.csv_description))
        set(trip) = prefs.edit().putString(DRIVEDESC, trip).apply()


    /**
     * These label properties follow one rule: a resource string serves as the default and a stored
     * override replaces it. The miles variants and the kilometer variants are separate keys.
     */
    var droveMiles: String?
        get() = prefs.getString(DROVEMILES, res.getString(R.string.kilometersdrovemiles))
        set(trip) = prefs.edit().putString(DROVEMILES, trip).apply()

    var endMiles: String?
        get() = prefs.getString(ENDMILES, res.getString(R.string.endkilometermiles))
        set(trip) = prefs.edit().putString(ENDMILES, trip).apply()


    var startMiles: String?
        get() = prefs.getString(STARTMILES, res.getString(R.string.startkilometermiles))
        set(trip) = prefs.edit().putString(STARTMILES, trip).apply()


    var droveKilometer: String?
        get() = prefs.getString(DROVEKILOMETER, res.getString(R.string.kilometersdrove))
        set(trip) = prefs.edit().putString(DROVEKILOMETER, trip).apply()


    /**
     * End-kilometer label, defaulting to the endkilometer resource string.
     */
    var kilometerend: String?
        get() = prefs.getString(KILOMETEREND, res.getString(R.string.endkilometer))
        set(trip) = prefs.edit().putString(KILOMETEREND, trip).apply()

    var kilometerbeginning: String?
        get() = prefs.getString(KILOMETERBEGINNING, res.getString(R.string.startkilometer))
        set(trip) = prefs.edit().putString(KILOMETERBEGINNING, trip).apply()


    /**
     * Address labels default to the destinationaddress and startaddress resource strings.
     */
    var destinationAddress: String?
        get() = prefs.getString(DESTINATIONADDRESS, res.getString(R.string.destinationaddress))
        set(trip) = prefs.edit().putString(DESTINATIONADDRESS, trip).apply()


    var startAddress: String?
        get() = prefs.getString(STARTADDRESS, res.getString(R.string.startaddress))
        set(trip) = prefs.edit().putString(STARTADDRESS, trip).apply()


    /**
     * The four trip-type labels (private, business, work, mixed) each default to their own
     * drive_type resource string.
     */
    var privateTrip: String?
        get() = prefs.getString(PRIVATE_TRIP, res.getString(R.string.drive_type_private))
        set(trip) = prefs.edit().putString(PRIVATE_TRIP, trip).apply()


    var businessTrip: String?
        get() = prefs.getString(BUSINESS_TRIP, res.getString(R.string.drive_type_business))
        set(trip) = prefs.edit().putString(BUSINESS_TRIP, trip).apply()


    var workTrip: String?
        get() = prefs.getString(WORK_TRIP, res.getString(R.string.drive_type_towork))
        set(trip) = prefs.edit().putString(WORK_TRIP, trip).apply()

    var mixedTrip: String?
        get() = prefs.getString(MIXED_TRIP, res.getString(R.string.drive_type_mixed))
        set(trip) = prefs.edit().putString(MIXED_TRIP, trip).apply()

    /**
     * Returns an empty string when none is set; the value is read and written exactly as given,
     * with no transformation.
     */
    var userPassword: String?
        get() = prefs.getString(USER_PASSWORD, "")
        set(password) = prefs.edit().putString(USER_PASSWORD, password).apply()

    /**
     * Defaults to the literal unit text "mmol/l".
     */
    var bloodSugarValue: String?
        get() = prefs.getString(FORMATTED_BLOODSUGAR_VALUE, "mmol/l")
        set(bloodsugarvalue) =
            prefs.edit().putString(FORMATTED_BLOODSUGAR_VALUE, bloodsugarvalue).apply()

    /**
     * Default pattern "dd.MM.yyyy" gives day, month and year separated by dots, two digits for day
     * and month and four for the year.
     */
    var formattedDate: String?
        get() = prefs.getString(FORMATTED_DATE_VALUE, "dd.MM.yyyy")
        set(formatteddatevalue) =
            prefs.edit().putString(FORMATTED_DATE_VALUE, formatteddatevalue).apply()


    /**
     * Defaults to false; stored under the item_1_bought key.
     */
    var isPurchased: Boolean
        get() = prefs.getBoolean(PRODUCT_ID_BOUGHT, false)
        set(ispurchasedvalue) = prefs.edit().putBoolean(PRODUCT_ID_BOUGHT, ispurchasedvalue)
            .apply()

    /**
     * The only Boolean in this class whose default is true, so metric units apply on a fresh
     * install.
     */
    var metricValue: Boolean
        get() = prefs.getBoolean(METRIC_VAULE, true)
        set(metricvalue) = prefs.edit().putBoolean(METRIC_VAULE, metricvalue).apply()


    /**
     * Empty string when no owner password is stored; pdfUserPassword below follows the same rule.
     */
    var pdfOwnerPassword: String?
        get() = prefs.getString(GET_PDF_OWNER_PASSWORD, "")
        set(pdfowner) = prefs.edit().putString(GET_PDF_OWNER_PASSWORD, pdfowner).apply()

    var pdfPapersize: String?
        get() = prefs.getString(GET_PDF_PAPERSIZE, "A4")
        set(papersize) = prefs.edit().putString(GET_PDF_PAPERSIZE, papersize).apply()

    var pdfUserPassword: String?
        get() = prefs.getString(GET_PDF_USER_PASSWORD, "")
        set(pdfuserpw) = prefs.edit().putString(GET_PDF_USER_PASSWORD, pdfuserpw).apply()

    /**
     * Stored as text; reads "12" until changed.
     */
    var pdfFontsize: String?
        get() = prefs.getString(GET_PDF_FONTSIZE, "12")
        set(pdffontsize) = prefs.edit().putString(GET_PDF_FONTSIZE, pdffontsize).apply()


    /**
     * Unlike the trip colors, this fallback is the fixed Color.BLACK constant rather than a
     * resource.
     */
    var bgColor: Int
        get() = prefs.getInt(BACKGROUND_COLOR, Color.BLACK)
        set(value) = prefs.edit().putInt(BACKGROUND_COLOR, value).apply()


    /**
     * These interstitial counters each start at 1 and use separate keys, so updating one leaves
     * the others unchanged.
     */
    var interstitNewNote: Int
        get() = prefs.getInt(COUNT_INTERSTITNEWNOTE, 1)
        set(intervalue) = prefs.edit().putInt(COUNT_INTERSTITNEWNOTE, intervalue).apply()


    var interstitCount: Int
        get() = prefs.getInt(COUNT_INTERSTIT, 1)
        set(intervalue) = prefs.edit().putInt(COUNT_INTERSTIT, intervalue).apply()

    var interstitCountUp: Int
        get() = prefs.getInt(COUNT_INTERSTIT_UP, 1)
        set(intervalue) = prefs.edit().putInt(COUNT_INTERSTIT_UP, intervalue).apply()


    var interstitExportPrint: Int
        get() = prefs.getInt(COUNT_INTERSTIT_EXPORT_PRINT, 1)
        set(intervalue) = prefs.edit().putInt(COUNT_INTERSTIT_EXPORT_PRINT, intervalue).apply()


    /**
     * Sensitivity is an Int that defaults to 2 when unset.
     */
    var motionSensityValue: Int
        get() = prefs.getInt(MOTION_SENSITY_VALUE, 2)
        set(sensityvalue) = prefs.edit().putInt(MOTION_SENSITY_VALUE, sensityvalue).apply()


    var motionswitch: Boolean
        get() = prefs.getBoolean(MOTION_SWITCH, false)
        set(switchvalue) = prefs.edit().putBoolean(MOTION_SWITCH, switchvalue).apply()


    var drivingSpeed: Boolean
        get() = prefs.getBoolean(DRIVING_SPEED, false)
        set(speedvalue) = prefs.edit().putBoolean(DRIVING_SPEED, speedvalue).apply()


    var showMiles: Boolean
        get() = prefs.getBoolean(SHOW_MILES, false)
        set(milesvalue) = prefs.edit().putBoolean(SHOW_MILES, milesvalue).apply()


    var showMaps: Boolean
        get() = prefs.getBoolean(SHOW_MAPS, false)
        set(mapsvalue) = prefs.edit().putBoolean(SHOW_MAPS, mapsvalue).apply()


    /**
     * Read-only here: this class offers no setter, so the value changes only through other writers
     * of the same default preferences file.
     */
    val nightDayMode: Boolean
        get() = prefs.getBoolean(NIGHT_DAY, false)


    /**
     * Sync flag defaulting to false; the URI it pairs with is syncUri, stored under a separate
     * key.
     */
    var syncActive: Boolean
        get() = prefs.getBoolean(GET_SYNC_ACTIVE, false)
        set(syncactivvalue) = prefs.edit().putBoolean(GET_SYNC_ACTIVE, syncactivvalue).apply()


    var updateDBAlways: Boolean
        get() = prefs.getBoolean(UPDATE_DB_ALWAYS, false)
        set(updatedbvalue) = prefs.edit().putBoolean(UPDATE_DB_ALWAYS, updatedbvalue).apply()


    /**
     * Defaults to false; the getter and setter use the same SD_CARD_VALUE key.
     */
    var sdCardActive: Boolean
       get() = prefs.getBoolean(SD_CARD_VALUE, false)

        set(sdcardvalue) = prefs.edit().putBoolean(SD_CARD_VALUE, sdcardvalue).apply()



    /**
     * Font toggle stored under HANDWRITING_FONT, defaulting to false.
     */
    var handWrintingFont: Boolean
        get() = prefs.getBoolean(HANDWRITING_FONT, false)
        set(handvalue) = prefs.edit().putBoolean(HANDWRITING_FONT, handvalue).apply()

    /**
     * Tree URI kept as a string; an empty string means none has been stored.
     */
    var gettheTreeUri: String?
        get() = prefs.getString(TREE_URI_VALUE, "")
        set(treeurivalue) = prefs.edit().putString(TREE_URI_VALUE, treeurivalue).apply()

    /**
     * Stored as text with an empty default when no picture value was saved.
     */
    var cameraPic: String?
        get() = prefs.getString(CAMERA_PIC, "")
        set(cameravalue) = prefs.edit().putString(CAMERA_PIC, cameravalue).apply()

    /**
     * Empty string until a sync URI is stored.
     */
    var syncUri: String?
        get() = prefs.getString(GET_SYNC_URI, "")
        set(syncurivalue) = prefs.edit().putString(GET_SYNC_URI, syncurivalue).apply()

    /**
     * Drive file id text; empty when nothing was saved.
     */
    var gdriveFileID: String?
        get() = prefs.getString(GDRIVE_FILEID, "")
        set(gdrivevaule) = prefs.edit().putString(GDRIVE_FILEID, gdrivevaule).apply()

    /**
     * Root URL of the Drive REST server the Drive client talks to; empty means Google's own.
     */
    var gdriveRootUrl: String?
        get() = prefs.getString(GDRIVE_ROOTURL, "")
        set(rooturl) = prefs.edit().putString(GDRIVE_ROOTURL, rooturl).apply()


}

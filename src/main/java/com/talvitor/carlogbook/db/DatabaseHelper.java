/*
 * Defines the SQLite schema of the car logbook and builds or migrates it when SQLiteOpenHelper
 * opens the database file. Column names and CREATE statements are kept as static strings so that
 * the rest of the program can build queries from the same constants. onConfigure enables foreign
 * keys on writable connections. onCreate then either builds a fresh database in one transaction
 * and seeds a profile row, or onUpgrade steps an older database forward. onUpgrade is a
 * fall-through switch keyed by the stored version, so every migration step from the device's
 * version up to DATABASE_VERSION runs in order. One step also rewrites old SharedPreferences keys,
 * so the migration touches app settings as well as tables.
 */
package com.talvitor.carlogbook.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.preference.PreferenceManager;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * SQLiteOpenHelper calls the overrides below: onConfigure first on each connection, then onCreate
 * for a new file or onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Date text for the date columns: four-digit year, two-digit month and two-digit day joined by
     * hyphens. Because every field is zero-padded and ordered year first, plain string comparison
     * sorts these values chronologically, which the ascending date index depends on.
     */
    public static final DateTimeFormatter DB_DATE_FORMATTER = DateTimeFormat.forPattern ( "yyyy-MM-dd" );
    /**
     * 24-hour, zero-padded hours and minutes, so 9:05 pm is stored as "21:05" and sorts after
     * "09:05" as text.
     */
    public static final DateTimeFormatter DB_TIME_FORMATTER = DateTimeFormat.forPattern ( "HH:mm" );

    public static final String DATABASE_NAME = "carlogbook.db";
    /**
     * Stored in the file's user_version by SQLiteOpenHelper. Raising it makes onUpgrade run with
     * the old value, so each increase needs a matching case in the switch that falls through to
     * the steps after it.
     */
    private static final int DATABASE_VERSION = 11;

    /**
     * Square brackets are SQLite identifier quoting. The brackets stay part of the string when
     * these constants are used as ContentValues keys or in WHERE clauses, and SQLite strips them
     * when it resolves the name.
     */
    public static final String DBT_EVENT = "[Event]";
    /**
     * The Event table declares no INTEGER PRIMARY KEY, so rows are addressed through SQLite's
     * implicit rowid, which this constant selects.
     */
    public static final String DBC_EVENT_ROW_ID = "[ROWID]";
    public static final String DBC_EVENT_DATE = "[Date]";
    public static final String DBC_EVENT_DATE_ARRIVAL = "[Datearrival]";
    public static final String DBC_EVENT_TIME_ARRIVAL = "[Timearrival]";
    public static final String DBC_EVENT_DATE_CHANGED = "[Datechanged]";
    public static final String DBC_EVENT_TIME_CHANGED = "[Timechanged]";
    public static final String DBC_EVENT_TEXT_CHANGED = "[Textchanged]";
    /**
     * Stored as INTEGER with default 0, so it acts as a 0/1 flag in the Event table.
     */
    public static final String DBC_EVENT_IS_EDITABLE = "[Iseditable]";
    public static final String DBC_EVENT_TIME = "[Time]";
    public static final String DBC_EVENT_TYPE = "[TypeKey]";
    public static final String DBC_EVENT_STARTADDRESS = "[StartAddressKey]";
    public static final String DBC_EVENT_KILOMETERSTART = "[StartKmKey]";
    public static final String DBC_EVENT_KILOMETEREND = "[EndKmKey]";
    public static final String DBC_EVENT_KILOMETERDRIVEN = "[KmdrivenKey]";
    public static final String DBC_EVENT_ENDADDRESS = "[EndAddressKey]";
    public static final String DBC_EVENT_DESC = "[Description]";
    public static final String DBC_EVENT_TEXT_OPTION1 = "[Option1]";
    public static final String DBC_EVENT_TEXT_OPTION2 = "[Option2]";
    public static final String DBC_EVENT_TEXT_OPTION3 = "[Option3]";
    public static final String DBC_EVENT_TEXT_OPTION4 = "[Option4]";
    public static final String DBC_EVENT_TEXT_OPTION5 = "[Option5]";
    public static final String DBC_EVENT_TEXT_OPTION6 = "[Option6]";
    public static final String DBC_EVENT_USERID = "[Userid]";

    //tablename for profile
    public static final String TABLE_PROFILE = "profile";
    /**
     * Column names of the single-row profile table that onCreate seeds. The CULOMN_ prefix is
     * spelled this way in every table below and must be used as is.
     */
    public static final String COLUMN_NAME = "name";
    public static final String CULOMN_NAME = "car_name";
    public static final String CULOMN_LICENSEPLATE = "car_license";
    public static final String CULOMN_CARMODEL = "car_model";
    public static final String CULOMN_DESCRIPTION = "carr_desc";
    public static final String CULOMN_PICTURE = "car_picture";
    public static final String CULOMN_IMAGE = "the_image";
    public static final String CULOMN_OPTION = "car_option";
    public static final String CULOMN_OPTIONTWO = "car_optiontwo";
    public static final String CULOMN_DATE = "car_date";
  //database schema
    private static final String CREATE_TABLE_PROFILE = "CREATE TABLE " + TABLE_PROFILE+ "("
            +"_id integer primary key autoincrement ,"+ COLUMN_NAME
            + " text NOT NULL DEFAULT '',"+ CULOMN_LICENSEPLATE +" text NOT NULL DEFAULT '',"+ CULOMN_CARMODEL+ " text NOT NULL DEFAULT '',"
            + CULOMN_DESCRIPTION+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_PICTURE+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_OPTION+ " TEXT NOT NULL DEFAULT '',"
            + CULOMN_OPTIONTWO+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_DATE+ " NUMERIC,"
            + CULOMN_IMAGE+ " BLOB);";


    //Table for GAS Recipes
    public static final String TABLE_GAS_RECIPES = "gasrecipes";
    /**
     * The gas, service, general-cost and notes tables all use "_id", "title" and "the_desc", so
     * one set of names may serve several tables, but each constant must still be paired with its
     * own table name.
     */
    public static final String COLUMN_GASID = "_id";
    public static final String COLUMN_GASTITLE = "title";
    public static final String COLUMN_GASDESC = "the_desc";
    public static final String CULOMN_GASLITER = "liter";
    public static final String CULOMN_GASPRICE = "price";
    public static final String CULOMN_GASKILOMETER = "thekilometer";
    public static final String CULOMN_GASOPTION2 = "option2";
    public static final String CULOMN_GASOPTION3 = "option3";
    public static final String CULOMN_GASOPTION4 = "option4";
    public static final String CULOMN_GASOPTION5 = "option5";
    public static final String CULOMN_GASOPTION6 = "option6";
    /**
     * The same bracketed [Date] and [Time] names as the Event table. The DATE and TIME types only
     * give NUMERIC affinity in SQLite, so the formatted strings from the formatters above are
     * stored as text.
     */
    public static final String DBC_GAS_DATEGAS = "[Date]";
    public static final String DBC_GAS_TIMEGAS = "[Time]";
    public static final String DBC_GAS_USERID = "userid";
    public static final String CULOMN_GASPICUTRE = "picture";

    //Table for SERVICE Recipes
    public static final String TABLE_SERVICE_RECIPES = "servicecosts";
    /**
     * Column set of the service-cost table; it mirrors the gas table minus liter and with option1
     * to option3 instead of option2 to option6.
     */
    public static final String COLUMN_SERVICEID = "_id";
    public static final String COLUMN_SERVICELOCATION = "title";
    public static final String COLUMN_SERVICEDESC = "the_desc";
    public static final String CULOMN_SERVICEPRICE = "price";
    public static final String CULOMN_SERVICEKILOMETER = "thekilometer";
    public static final String CULOMN_SERVICEOPTION1 = "option1";
    public static final String CULOMN_SERVICEOPTION2 = "option2";
    public static final String CULOMN_SERVICEOPTION3 = "option3";
    public static final String DBC_SERVICE_DATE = "[Date]";
    public static final String DBC_SERVICE_TIME = "[Time]";
    public static final String DBC_SERVICE_USERID = "userid";
    public static final String CULOMN_SERVICEPICUTRE = "picture";


    //Table for GENERALCOOST Recipes
    public static final String TABLE_GENERALCOSTS = "generalcosts";
    /**
     * Column set of the general-cost table, which shares its layout with the service table.
     */
    public static final String COLUMN_GENERALCOSTSID = "_id";
    public static final String COLUMN_GENERALCOSTSTITLE = "title";
    public static final String COLUMN_GENERALCOSTSDESC = "the_desc";
    public static final String CULOMN_GENERALCOSTSPRICE = "price";
    public static final String CULOMN_GENERALCOSTSKILOMETER = "thekilometer";
    public static final String CULOMN_GENERALCOSTSOPTION1 = "option1";
    public static final String CULOMN_GENERALCOSTSOPTION2 = "option2";
    public static final String CULOMN_GENERALCOSTSOPTION3 = "option3";
    public static final String DBC_GENERALCOSTSDATE = "[Date]";
    public static final String DBC_GENERALCOSTSTIME = "[Time]";
    public static final String DBC_GENERALCOSTSUSERID = "userid";
    public static final String CULOMN_GENERALCOSTSPICUTRE = "picture";


    //Table for Trips  TRIPS table
    public static final String TABLE_TRIPS = "trips";
    /**
     * Unlike the other tables, the key column here is named "tripid" rather than "_id".
     */
    public static final String COLUMN_TRIPSID = "tripid";
    public static final String COLUMN_TRIPSNAME = "name";
    public static final String COLUMN__TRIPSIDATE = "DATE";
    public static final String COLUMN__TRIPSIDURATION = "duration";
    public static final String COLUMN__TRIPSIDIST = "distance";
    public static final String COLUMN__TRIPSISPEED = "ave_speed";
    public static final String COLUMN__TRIPSIFROM = "start_address";
    public static final String COLUMN__TRIPSITO = "stop_address";
    public static final String COLUMN__TRIPSIMAP = "map";
    public static final String COLUMN__TRIPSIMAX_SPEED = "max_speed";
    public static final String COLUMN__TRIPSIMAX_ALT = "max_altitude";
    public static final String COLUMN__TRIPSIMAP_IMAGE = "map_image_file";
    public static final String COLUMN__TRIPSIMOVE_SPEED = "movement_speed";
    public static final String COLUMN__TRIPSIMOVE_TIME = "movement_time";
    public static final String COLUMN__TRIPSISTOP_TIME = "stop_time";
    /**
     * Created as INTEGER NOT NULL DEFAULT 0, so rows inserted without it get 0.
     */
    public static final String COLUMN__TRIPSUID = "trips_uid";
    public static final String COLUMN__TRIPSSTARTLAT = "start_lat";
    public static final String COLUMN__TRIPSSTARTLONG = "start_long";
    public static final String COLUMN__TRIPSSTOPLAT = "stop_lat";
    public static final String COLUMN__TRIPSSTOPLONG = "stop_long";
    public static final String COLUMN__TRIPOPTION1 = "trips_option1";
    public static final String COLUMN__TRIPOPTION2 = "trips_option2";
    public static final String COLUMN__TRIPOPTION3 = "trips_option3";
    public static final String COLUMN__TRIPOPTION4 = "trips_option4";
    public static final String COLUMN__TRIPOPTION5 = "trips_option5";


    //Table for Position
    public static final String TABLE_MARKERS = "trips_markers";
    public static final String COLUMN_MARKER_ID = "marker_id";
    public static final String COLUMN_MARKER_TRIP_ID = "trip_id";
    public static final String COLUMN_MARKER_LATITUDE = "marker_latitude";
    public static final String COLUMN_MARKER_LONGITUDE = "marker_longitude";
    public static final String COLUMN_MARKER_URI = "marker_uri";
    public static final String COLUMN_MARKER_SNIPPET = "marker_snippet";
    public static final String COLUMN_MARKER_PLACEHOLDER1 = "marker_place_holder1";
    public static final String COLUMN_MARKER_PLACEHOLDER2 = "marker_place_holder2";
    public static final String COLUMN__MARKERUID = "marker_uid";
    public static final String COLUMN__MARKERSTARTLAT = "start_lat";
    public static final String COLUMN__MARKERSTARTLONG = "start_long";
    public static final String COLUMN__MARKERSTOPLAT = "stop_lat";
    public static final String COLUMN__MARKERSTOPLONG = "stop_long";
    public static final String COLUMN__MARKEROPTION1 = "marker_option1";
    public static final String COLUMN__MARKEROPTION2 = "marker_option2";
    public static final String COLUMN__MARKEROPTION3 = "marker_option3";
    public static final String COLUMN__MARKEROPTION4 = "marker_option4";
    public static final String COLUMN__MARKEROPTION5 = "marker_option5";



 //Table for notestable
 public static final String TABLE_NOTES = "notestable";
    /**
     * Notes reuse the bracketed [Date] and [Time] names and the userid column of the cost tables.
     */
    public static final String COLUMN_NOTESID = "_id";
    public static final String COLUMN_NOTESDATE = "[Date]";
    public static final String COLUMN_NOTESTIME = "[Time]";
    public static final String COLUMN_NOTESUSERID = "userid";
    public static final String COLUMN_NOTESTITLE = "title";
    public static final String COLUMN_NOTESDESC = "the_desc";
    public static final String COLUMN_NOTESOPTION1 = "option1";
    public static final String COLUMN_NOTESOPTION2 = "option2";
    public static final String COLUMN_NOTESOPTION3 = "option3";

    //Table for Reason
    public static final String TABLE_REASONS = "reasons";
    /**
     * Reason entries; isfixed is created as an integer defaulting to 0, so new rows count as not
     * fixed unless it is set.
     */
    public static final String COLUMN_REASONSID = "_id";
    public static final String COLUMN_REASONSTITLE = "title";
    public static final String COLUMN_REASONSTHEREASON = "reason";
    public static final String COLUMN_REASONSFIXED = "isfixed";
    public static final String COLUMN_REASONSOPTION = "reason_option";



    //Table for adresses
    public static final String TABLE_ADDRESSES = "addresses";
    /**
     * Saved addresses. car_date reuses the profile's date column name and is created as NUMERIC
     * with no default, so it is NULL unless written.
     */
    public static final String COLUMN_ADDRESSID = "_id";
    public static final String COLUMN_ADDRESSNAME = "name";
    public static final String COLUMN_ADDRESSSTREET = "street";
    public static final String COLUMN_ADDRESSCITY = "city";
    public static final String COLUMN_ADDRESSDESC = "address_desc";
    public static final String COLUMN_ADDRESSOPTION = "address_option";
    public static final String COLUMN_ADDRESSOPTION2 = "address_option2";
    public static final String COLUMN_ADDRESSOPTION3 = "address_option3";
    public static final String COLUMN_ADDRESSDATE = "car_date";




    private static final String DB_TABLE_MEDICAMENT_EVENT = "medicaments";
    public static final String COLUMN_MEDICAMENTS_DATE = "date";
    public static final String COLUMN_MEDICAMENTS_DATE_SHORT = "date_short";
    public static final String COLUMN_MEDICAMENTS_TIME = "time";
    public static final String COLUMN_ID_MEDICAMENT = "_id";
    public static final String COLUMN_MEDICAMENT_DOSIS = "medidosis";
    public static final String COLUMN_MEDICAMENT_NAME = "mediname";


    private static final String DB_TABLE_INSULIN_EVENT = "insulinevent";
    public static final String COLUMN_ID_INSULIN = "_id";
    public static final String COLUMN_EVENT_NAME = "eventname";
    public static final String COLUMN_EVENT_SHORT = "eventshort";

    private static final String DB_TABLE_BLOODPRESSURE = "bloodpressure";
    public static final String COLUMN_IDD = "_id";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_PULSE = "pulse";
    public static final String COLUMN_SYS_PRESSURE = "sys";
    public static final String COLUMN_DIAS_PRESSURE = "dias";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_DATE_SHORT = "date_short";
    public static final String COLUMN_SHORT_NOTE = "short_note";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_EMAIL = "e_mail";
    public static final String COLUMN_ID = "_id";



    /**
     * Event rows have no declared key, and every column has a default except [Date], [Time],
     * [Description] and the two arrival columns. An insert must therefore supply at least [Date]
     * and [Time], or the NOT NULL constraints reject it. SQLite ignores the (1000) length on the
     * description.
     */
    private static final String SQL_CREATE_DBT_EVENT =
            "CREATE TABLE " + DBT_EVENT + " ("
                    + DBC_EVENT_DATE + " DATE NOT NULL, "
                    + DBC_EVENT_TIME + " TIME NOT NULL, "
                    + DBC_EVENT_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                    + DBC_EVENT_USERID + " INTEGER NOT NULL DEFAULT 0, "
                    + DBC_EVENT_STARTADDRESS + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_ENDADDRESS + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_KILOMETERSTART + " INTEGER NOT NULL DEFAULT 0, "
                    + DBC_EVENT_KILOMETEREND + " INTEGER NOT NULL DEFAULT 0, "
                    + DBC_EVENT_KILOMETERDRIVEN + " INTEGER NOT NULL DEFAULT 0, "
                    + DBC_EVENT_DESC + " TEXT (1000), "
                    + DBC_EVENT_DATE_ARRIVAL + " DATE DEFAULT NULL, "
                    + DBC_EVENT_TIME_ARRIVAL + " TIME DEFAULT NULL, "
                    + DBC_EVENT_DATE_CHANGED + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_TIME_CHANGED + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_IS_EDITABLE + " INTEGER NOT NULL DEFAULT 0, "
                    + DBC_EVENT_TEXT_CHANGED + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_TEXT_OPTION1 + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_TEXT_OPTION2 + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_TEXT_OPTION3 + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_TEXT_OPTION4 + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_TEXT_OPTION5 + " TEXT NOT NULL DEFAULT '', "
                    + DBC_EVENT_TEXT_OPTION6 + " TEXT NOT NULL DEFAULT '' " + ");";


    /**
     * Speeds lookups and ordering by [Date]. Case 2 of onUpgrade drops this index by the same name
     * and creates it again, so the name must stay in step with that SQL.
     */
    private static final String SQL_CREATE_DBI_EVENT_DATE = "CREATE INDEX [EventDateIndex] ON [Event] ([Date] ASC);";

    /**
     * liter and price are declared double with default 0 but without NOT NULL, so they can still
     * hold NULL if written explicitly. The trailing picture BLOB has no default and is NULL unless
     * set.
     */
    private static final String CREATE_TABLE_GASRECIPES = "CREATE TABLE " + TABLE_GAS_RECIPES+  "("
            +"_id integer primary key autoincrement ,"    + DBC_GAS_DATEGAS
            + " DATE NOT NULL, "+ DBC_GAS_TIMEGAS
            + " TIME NOT NULL, " + DBC_GAS_USERID
            + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_GASTITLE  + " text NOT NULL DEFAULT '',"+COLUMN_GASDESC
            + " text NOT NULL DEFAULT '',"+ CULOMN_GASLITER+ " double DEFAULT 0,"+ CULOMN_GASPRICE +" double DEFAULT 0,"
            +CULOMN_GASKILOMETER+ " int NOT NULL DEFAULT 0,"
            + CULOMN_GASOPTION2+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_GASOPTION3+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_GASOPTION4+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_GASOPTION5+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_GASOPTION6+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_GASPICUTRE+ " BLOB);";



    /**
     * Same pattern as the gas table. Because CREATE TABLE has no IF NOT EXISTS, running this on a
     * database that already has the table throws.
     */
    private static final String CREATE_TABLE_SERVICES = "CREATE TABLE " + TABLE_SERVICE_RECIPES+  "("
            +"_id integer primary key autoincrement ,"    + DBC_SERVICE_DATE+ " DATE NOT NULL, "+ DBC_SERVICE_TIME
            + " TIME NOT NULL, " + DBC_SERVICE_USERID + " INTEGER NOT NULL DEFAULT 0, " + COLUMN_SERVICELOCATION  + " text NOT NULL DEFAULT '',"+COLUMN_SERVICEDESC
            + " text NOT NULL DEFAULT '',"+ CULOMN_SERVICEPRICE +" double DEFAULT 0,"
            +CULOMN_SERVICEKILOMETER+ " int NOT NULL DEFAULT 0,"+ CULOMN_SERVICEOPTION1+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_SERVICEOPTION2
            + " TEXT NOT NULL DEFAULT '',"+ CULOMN_SERVICEOPTION3+ " TEXT NOT NULL DEFAULT '',"
            + CULOMN_SERVICEPICUTRE+ " BLOB);";

    /**
     * Trip coordinates are stored as TEXT with '' defaults, while distances, speeds and times are
     * NUMERIC and may be NULL.
     */
    private static final String CREATE_TABLE_TRIPS = "CREATE TABLE " + TABLE_TRIPS+  " ("
            +COLUMN_TRIPSID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "    + COLUMN__TRIPSIDATE+ " TEXT, "+ COLUMN__TRIPSIDURATION
            + " NUMERIC, "+  COLUMN__TRIPSIDIST + " NUMERIC, " + COLUMN__TRIPSISPEED  + " NUMERIC, "+COLUMN__TRIPSIFROM
            + " TEXT, "+  COLUMN__TRIPSITO+ " TEXT, " + COLUMN__TRIPSIMAP  + " TEXT, "+COLUMN__TRIPSIMAX_SPEED
            + " NUMERIC, "+ COLUMN__TRIPSIMAX_ALT +" NUMERIC, "
            +COLUMN_TRIPSNAME+ " TEXT, "+ COLUMN__TRIPSIMAP_IMAGE +" TEXT, " +  COLUMN__TRIPSIMOVE_SPEED + " NUMERIC, "
            + COLUMN__TRIPSIMOVE_TIME +" NUMERIC, "
            +COLUMN__TRIPSISTOP_TIME+ " NUMERIC, "
            +COLUMN__TRIPSSTARTLAT+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPSSTARTLONG+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPSSTOPLAT+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPSSTOPLONG+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPSUID+ " INTEGER NOT NULL DEFAULT 0, "
            +COLUMN__TRIPOPTION1+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPOPTION2+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPOPTION3+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPOPTION4+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__TRIPOPTION5+ " TEXT NOT NULL DEFAULT '')";


    /**
     * One row per map marker. Its start and stop coordinate columns repeat the names used in the
     * trips table.
     */
    private static final String CREATE_TABLE_MARKERS = "CREATE TABLE " + TABLE_MARKERS+  " ("
            +COLUMN_MARKER_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "    + COLUMN_MARKER_TRIP_ID+ " NUMERIC, "+ COLUMN_MARKER_LATITUDE
            + " NUMERIC, "+  COLUMN_MARKER_LONGITUDE + " NUMERIC, " + COLUMN_MARKER_URI  + " TEXT, "+COLUMN_MARKER_SNIPPET
            + " TEXT, "+  COLUMN_MARKER_PLACEHOLDER1+ " TEXT, " + COLUMN_MARKER_PLACEHOLDER2  + " TEXT, "+COLUMN__MARKERSTARTLAT
            + " TEXT NOT NULL DEFAULT '', "+  COLUMN__MARKERSTARTLONG+ " TEXT NOT NULL DEFAULT '', " + COLUMN__MARKERSTOPLAT  + " TEXT NOT NULL DEFAULT '', "+COLUMN__MARKERSTOPLONG
            + " TEXT NOT NULL DEFAULT '', "+COLUMN__MARKERUID+ " INTEGER NOT NULL DEFAULT 0, "
            +COLUMN__MARKEROPTION1+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__MARKEROPTION2+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__MARKEROPTION3+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__MARKEROPTION4+ " TEXT NOT NULL DEFAULT '', "
            +COLUMN__MARKEROPTION5+ " TEXT NOT NULL DEFAULT '')";


    /**
     * The general-cost table, built in the same way as the service table.
     */
    private static final String CREATE_TABLE_GENERALCOSTS = "CREATE TABLE " + TABLE_GENERALCOSTS+  "("
            + "_id integer primary key autoincrement ,"+ DBC_GENERALCOSTSDATE+ " DATE NOT NULL, "+ DBC_GENERALCOSTSTIME + " TIME NOT NULL, "
            + DBC_GENERALCOSTSUSERID + " INTEGER NOT NULL DEFAULT 0, "
            + COLUMN_GENERALCOSTSTITLE  + " text NOT NULL DEFAULT '',"+COLUMN_GENERALCOSTSDESC
            + " text NOT NULL DEFAULT '',"+ CULOMN_GENERALCOSTSPRICE +" double DEFAULT 0,"
            +CULOMN_GENERALCOSTSKILOMETER+ " int NOT NULL DEFAULT 0,"+ CULOMN_GENERALCOSTSOPTION1
            + " TEXT NOT NULL DEFAULT '',"+ CULOMN_GENERALCOSTSOPTION2+ " TEXT NOT NULL DEFAULT '',"
            + CULOMN_GENERALCOSTSOPTION3+ " TEXT NOT NULL DEFAULT '',"+ CULOMN_GENERALCOSTSPICUTRE+ " BLOB);";


    /**
     * The leading empty string concatenation has no effect; the first column is _id.
     */
    private static final String CREATE_TABLE_ADDRESSES = "CREATE TABLE " + TABLE_ADDRESSES+  "("
            +  ""+ COLUMN_ADDRESSID+ " integer primary key autoincrement ,"+ COLUMN_ADDRESSNAME+ " text NOT NULL DEFAULT '',"
            + COLUMN_ADDRESSSTREET+ " text NOT NULL DEFAULT '',"+ COLUMN_ADDRESSCITY + " text NOT NULL DEFAULT '',"+ COLUMN_ADDRESSOPTION+ " TEXT NOT NULL DEFAULT '',"+ COLUMN_ADDRESSOPTION2+ " TEXT NOT NULL DEFAULT '',"+ COLUMN_ADDRESSOPTION3+ " TEXT NOT NULL DEFAULT '',"+ COLUMN_ADDRESSDESC+ " TEXT NOT NULL DEFAULT '',"+ COLUMN_ADDRESSDATE+ " NUMERIC);";

    /**
     * The reasons table; onCreate and case 10 of onUpgrade both run this statement, each inside
     * its own try block.
     */
    private static final String CREATE_TABLE_REASONS = "CREATE TABLE " + TABLE_REASONS+  "("
            +  ""+ COLUMN_REASONSID+ " integer primary key autoincrement ,"+ COLUMN_REASONSTITLE+ " text NOT NULL DEFAULT '',"
            + COLUMN_REASONSTHEREASON+ " text NOT NULL DEFAULT '',"+ COLUMN_REASONSFIXED + " integer NOT NULL DEFAULT 0,"+ COLUMN_REASONSOPTION+ " text NOT NULL DEFAULT '');";


    /**
     * The notes table. Case 8 and case 9 of onUpgrade each run it in their own try block, so a
     * duplicate create is only logged.
     */
    private static final String CREATE_TABLE_CARLOGBOOKNOTES = "CREATE TABLE " + TABLE_NOTES+ "("
            + "_id integer primary key autoincrement ,"    + COLUMN_NOTESDATE
            + " DATE NOT NULL, " + COLUMN_NOTESTIME
            + " TIME NOT NULL, " + COLUMN_NOTESUSERID
            + " INTEGER NOT NULL DEFAULT 0, " + COLUMN_NOTESTITLE  + " text NOT NULL DEFAULT '',"+COLUMN_NOTESDESC
            + " text NOT NULL DEFAULT '',"+ COLUMN_NOTESOPTION1+ " TEXT NOT NULL DEFAULT '',"+ COLUMN_NOTESOPTION2+ " TEXT NOT NULL DEFAULT '',"+ COLUMN_NOTESOPTION3+ " TEXT NOT NULL DEFAULT '');";



    private static final String DB_TABLE_INSULIN_EVENT_CREATE =
            "create table " + DB_TABLE_INSULIN_EVENT + "("
                    + COLUMN_ID_INSULIN + " integer primary key autoincrement, " + COLUMN_EVENT_NAME + " TEXT NOT NULL DEFAULT '', " + COLUMN_EVENT_SHORT
                    + " TEXT NOT NULL DEFAULT '');";

    private static final String DB_TABLE_MEDICAMENT_EVENT_CREATE =
            "create table " + DB_TABLE_MEDICAMENT_EVENT + "("
                    + COLUMN_ID_MEDICAMENT + " integer primary key autoincrement, " + COLUMN_MEDICAMENT_NAME + " TEXT NOT NULL DEFAULT '', " + COLUMN_MEDICAMENT_DOSIS
                    + " TEXT NOT NULL DEFAULT '"+ "',"    +  COLUMN_MEDICAMENTS_DATE+ " TEXT NOT NULL DEFAULT '',"+COLUMN_MEDICAMENTS_DATE_SHORT+ " TEXT NOT NULL DEFAULT '',"+ COLUMN_MEDICAMENTS_TIME + " TEXT NOT NULL DEFAULT '');";

    private static final String DB_BLOOD_PRESSURE_TABLE_CREATE =
            "create table " + DB_TABLE_BLOODPRESSURE + "("
                    + COLUMN_IDD + " integer primary key autoincrement, " + COLUMN_PULSE + " text, "
                    + COLUMN_SYS_PRESSURE + " text, "
                    + COLUMN_DIAS_PRESSURE + " text, "
                    + COLUMN_DATE + " text, "
                    + COLUMN_TIME + " text, "
                    + COLUMN_UID + " text, "
                    + COLUMN_DATE_SHORT + " text, "
                    + COLUMN_SHORT_NOTE + " TEXT NOT NULL DEFAULT '');";

    /**
     * Kept only so that the version-5 migration step can reach the default SharedPreferences.
     */
    private Context mContext;

    /**
     * Only records the name and version; SQLiteOpenHelper opens the file and runs onCreate or
     * onUpgrade on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper( Context context )
    {
        super( context, DATABASE_NAME, null, DATABASE_VERSION );

        mContext = context;
    }

    /**
     * Runs only for a database file that has no version yet. SQLiteOpenHelper already wraps this
     * call in its own transaction, so the transaction begun here is nested inside it.
     */
    @Override
    public void onCreate( SQLiteDatabase db )
    {
        try {
            // If any statement before setTransactionSuccessful throws, the catch below logs it and
            // endTransaction then ends this nested transaction without success, undoing every
            // table built here.
            db.beginTransaction();
              // Create Event Table

            db.execSQL( SQL_CREATE_DBT_EVENT );
            // The index must follow the Event table it refers to; reversing these two statements
            // fails with no such table.
            db.execSQL( SQL_CREATE_DBI_EVENT_DATE );
            db.execSQL( CREATE_TABLE_PROFILE );
            db.execSQL( CREATE_TABLE_GASRECIPES);
            db.execSQL( CREATE_TABLE_SERVICES);
            db.execSQL( CREATE_TABLE_GENERALCOSTS);
            db.execSQL( CREATE_TABLE_ADDRESSES);

            db.execSQL( CREATE_TABLE_TRIPS);
            db.execSQL( CREATE_TABLE_MARKERS);

            // Seeds exactly one profile row with empty text, so later updates can target an
            // existing row instead of inserting; on the empty table the autoincrement _id becomes
            // 1.
            ContentValues profile_data = new ContentValues();
            profile_data.put(COLUMN_NAME, "");
            profile_data.put(CULOMN_LICENSEPLATE, "");
            profile_data.put(CULOMN_CARMODEL, "");
            profile_data.put(CULOMN_DESCRIPTION, "");
            // The picture column is TEXT, so the integer 0 is stored in a column with TEXT
            // affinity and reads back as the string "0".
            profile_data.put(CULOMN_PICTURE, 0);
            profile_data.put(CULOMN_OPTION, "");
            profile_data.put(CULOMN_OPTIONTWO, "");
            // Creation time in epoch milliseconds in the NUMERIC date column; the_image is left
            // NULL.
            profile_data.put(CULOMN_DATE,  System.currentTimeMillis());
            // insert returns -1 instead of throwing on a constraint failure, so a failed seed
            // would not stop creation.
            db.insert(TABLE_PROFILE, null, profile_data);

            // Notes and reasons get their own try blocks: a failure here is only printed, and the
            // outer transaction still reaches setTransactionSuccessful, so the other tables are
            // kept.
            try {
               db.execSQL(CREATE_TABLE_CARLOGBOOKNOTES);
           }
          catch (Exception e)
           {
               e.printStackTrace();
           }

            try{
                db.execSQL(CREATE_TABLE_REASONS);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            Log.d(TAG, "Database " + DATABASE_NAME + " created." );

            // Must be the last step inside the try, so only a run in which every unguarded
            // statement succeeded is committed.
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            // The exception is swallowed rather than rethrown, so the caller still receives a
            // database object even when creation was rolled back.
            Log.e("Carlogbook", " an sql create error occured  ");
            e.printStackTrace();

        }
        finally
        {
            // Runs on both paths and pairs with beginTransaction; without it the nested
            // transaction would stay open on the helper's connection.
            db.endTransaction();
        }


    }

    /**
     * Cases are keyed by the stored old version. Cases 1 through 10 fall through into each other,
     * so a device runs every step from its starting version up to the current one.
     */
    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        // Example: a device at version 6 enters case 6, then falls through cases 7, 8, 9 and 10
        // and stops at the break. Version 11 or any unknown value lands in default and changes
        // nothing.
        switch( oldVersion )
        {
            // The step from version 1 only opens a transaction, logs and commits, then falls
            // through to case 2.
            case 1: // Upgrade on version 2:

                try
                {
                    db.beginTransaction();

                    Log.d( TAG, "Database version updated from 1 to 2." );

                    db.setTransactionSuccessful();
                }
                catch ( SQLException e )
                {
                    Log.e( TAG, "An exception occurred while database updating from 1 to 2.", e );

                    // Rethrowing makes the upgrade fail instead of continuing with later steps on
                    // a half-migrated schema.
                    throw e;
                }
                finally
                {
                    // The check keeps endTransaction paired with the beginTransaction above when
                    // the body throws.
                    if ( db.inTransaction() )
                    {
                        db.endTransaction();
                    }
                }

            // Rebuilds the Event table in place: rename the old one, drop its indexes, create the
            // full current layout, copy rows across, then drop the renamed copy.
            case 2: // Upgrade on version 3:


                try
                {
                    // All of these steps share one transaction, so a failure in the middle leaves
                    // the original Event table unrenamed.
                    db.beginTransaction();

                    // Rename DBT_EVENT table
                    db.execSQL("ALTER TABLE [Event] RENAME TO [EVENT1];");

                    // Delete old indexes
                    db.execSQL( "DROP INDEX [EventDateIndex];" );
                    // DROP INDEX without IF EXISTS throws when the index is missing, which aborts
                    // this step through the catch below.
                    db.execSQL( "DROP INDEX [EventTypeIndex];" );

                    //Create new complete table
                    db.execSQL("CREATE TABLE [Event] ("
                            + "[Date] DATE NOT NULL, "
                            + "[Time] TIME NOT NULL, "
                            + "[TypeKey] INTEGER NOT NULL DEFAULT 0, "
                            + "[Userid] INTEGER NOT NULL DEFAULT 0, "
                            + "[StartAddressKey] TEXT NOT NULL DEFAULT '', "
                            + "[EndAddressKey] TEXT NOT NULL DEFAULT '', "
                            + "[StartKmKey] INTEGER NOT NULL DEFAULT 0, "
                            + "[EndKmKey] INTEGER NOT NULL DEFAULT 0, "
                            + "[KmdrivenKey] INTEGER NOT NULL DEFAULT 0, "
                            + "[Description] TEXT (1000), "
                            + "[Datearrival] DATE DEFAULT NULL, "
                            + "[Timearrival] TIME DEFAULT NULL, "
                            + "[Datechanged] TEXT NOT NULL DEFAULT '', "
                            + "[Timechanged] TEXT NOT NULL DEFAULT '', "
                            + "[Iseditable] INTEGER NOT NULL DEFAULT 0, "
                            + "[Textchanged] TEXT NOT NULL DEFAULT '', "
                            + "[Option1] TEXT NOT NULL DEFAULT '', "
                            + "[Option2] TEXT NOT NULL DEFAULT '', "
                            + "[Option3] TEXT NOT NULL DEFAULT '', "
                            + "[Option4] TEXT NOT NULL DEFAULT '', "
                            + "[Option5] TEXT NOT NULL DEFAULT '', "
                            + "[Option6] TEXT NOT NULL DEFAULT '' "
                            + ");");

                    // Create Index
                    db.execSQL("CREATE INDEX [EventDateIndex] ON [Event] ([Date] ASC);");

                    // Copy data from old table.
                    db.execSQL( "INSERT INTO [Event] ([Date], [Time], [TypeKey], [Description]) SELECT [Date], [Time], [TypeKey], [Description] FROM [EVENT1];" );

                    // Only [Date], [Time], [TypeKey] and [Description] were copied above; every
                    // other column of the migrated rows holds its default, such as 0 for [Userid]
                    // and '' for the option texts.
                    db.execSQL("DROP TABLE [EVENT1];");


                    Log.d( TAG, "Database version updated from 2 to 3." );

                    // The table built in this step already has every column that case 8 adds
                    // later. When this path falls through to case 8, that step's first ALTER TABLE
                    // fails, its catch logs the error, and the remaining ALTERs in that block are
                    // skipped.
                    db.setTransactionSuccessful();
                }
                catch ( SQLException e )
                {
                    Log.e( TAG, "An exception occurred while database updating from 2 to 3.", e );

                    throw e;
                }

                // NOTE: Fall through to next case.
                finally
                {
                    if ( db.inTransaction() )
                    {
                        db.endTransaction();
                    }
                }

            // Case 3 has no body of its own and falls straight into case 4.
            case 3:

            case 4:

                try
                {
                    // Remaps rows with [TypeKey] -1 to 0 in a single transaction.
                    db.beginTransaction();

                    // Bring all records with the subtype -1 to the subtype 0.
                    ContentValues values = new ContentValues();
                    values.put("[TypeKey]", 0);
                    // The -1 is bound as the string "-1"; because the column has INTEGER affinity,
                    // SQLite converts it before comparing, so the integer rows match. For example,
                    // three rows stored with -1 all become 0, and rows with other values are
                    // untouched.
                    db.update("[Event]", values, "[TypeKey] == ?", new String[]{ Integer.toString(-1) });

                    db.setTransactionSuccessful();
                }
                catch ( SQLException e )
                {
                    // The logged range says 2 to 4, but this block also runs for databases that
                    // start at version 3 or 4.
                    Log.e( TAG, "An exception occurred while database updating from 2 to 4.", e );

                    throw e;
                }
                finally
                {
                    if ( db.inTransaction() )
                    {
                        db.endTransaction();
                    }
                }
                // NOTE: Fall through to next case.

            case 5:
                // This step changes app settings, not tables, and runs outside any transaction
                // begun here. If a later step throws, the settings stay migrated, and on the next
                // attempt the old keys are already gone, so these branches are skipped.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor editor = prefs.edit();
                // Migrate previous setting for the clock mode.
                if (prefs.contains("general_clock_mode")) {
                    // Each block copies a value to its new key only if the old key exists, then
                    // removes the old key. Both changes are applied together below. The second
                    // argument is only a fallback and is not reached, because contains() was
                    // checked first.
                    editor.putString("General Settings - Clock Mode", prefs.getString("general_clock_mode", "-1"));
                    editor.remove("general_clock_mode");
                }
                // Migrate previous setting for activating reminders.
                if (prefs.contains("notifications_active")) {
                    // The boolean settings migrate with getBoolean, so the stored value must
                    // already be a boolean under the old key.
                    editor.putBoolean("reminder_active", prefs.getBoolean("notifications_active", true));
                    editor.remove("notifications_active");
                }
                // Migrate previous setting for activating the daily reminder.
                if (prefs.contains("notifications_daily_remainder")) {
                    editor.putBoolean("activate_daily", prefs.getBoolean("notifications_daily_remainder", true));
                    editor.remove("notifications_daily_remainder");
                }
                // Migrate previous setting for the daily reminder time.
                if (prefs.contains("notifications_daily_remainder_time")) {
                    editor.putString("Notification Settings - Daily Remainder - Time", prefs.getString("notifications_daily_remainder_time", "19:00"));
                    editor.remove("notifications_daily_remainder_time");
                }
                // apply() writes in the background and does not report failure, so the upgrade
                // goes on without waiting for the settings to reach disk.
                editor.apply();
                // NOTE: Fall through to next case.


            case 6:
                // These CREATE statements are not wrapped in try blocks, so an error here leaves
                // onUpgrade and no later step runs.
                db.execSQL( CREATE_TABLE_GASRECIPES);
                db.execSQL( CREATE_TABLE_SERVICES);
                db.execSQL( CREATE_TABLE_GENERALCOSTS);
                // NOTE: Fall through to next case.


           case 7:

                // The addresses table is first created at this step; databases starting at version
                // 7 run only this part of the earlier steps.
                db.execSQL( CREATE_TABLE_ADDRESSES);
                Log.e("Carlogbook", "Table addresses created");
                // NOTE: Fall through to next case.


            case 8:

                // Adds the twelve newer Event columns one by one. SQLite's ALTER TABLE ADD COLUMN
                // accepts NOT NULL only with a non-NULL default, which is why each of these has
                // DEFAULT '' or 0.
                try {
                    // Upgrade table events and add 12 more colums
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_DATE_ARRIVAL + " DATE DEFAULT NULL");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TIME_ARRIVAL + " TIME DEFAULT NULL");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_DATE_CHANGED + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TIME_CHANGED + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_IS_EDITABLE + " INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TEXT_CHANGED + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TEXT_OPTION1 + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TEXT_OPTION2 + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TEXT_OPTION3 + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TEXT_OPTION4 + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TEXT_OPTION5 + " TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE " + DBT_EVENT + " ADD COLUMN " + DBC_EVENT_TEXT_OPTION6 + " TEXT NOT NULL DEFAULT ''");
                Log.e("Carlogbook", "Upgrade table event from 8 to 9 is OK ");
            }
            catch (Exception e)

            {
                // One catch covers all twelve ALTERs, so after a failure none of the following
                // ALTERs in this block run, yet the upgrade still goes on to the trips tables.
                Log.e("Carlogbook", " Sqlite error from upgrade 8 to 9");
                e.printStackTrace();

            }

                // Trips and markers are created together, so if trips already exists, the markers
                // create is skipped as well.
                try
                {

                    db.execSQL( CREATE_TABLE_TRIPS);
                    db.execSQL( CREATE_TABLE_MARKERS);
                    Log.e("Carlogbook", "Upgrade 8 to 9 table trips sucessful OK");

                }
                catch (Exception e){
                    e.printStackTrace();
                    Log.e("Carlogbook", "Table gpstracker not sucessful OK");
                }

                // The first notes create for databases upgrading from versions 8 and below.
                try {
                    db.execSQL( CREATE_TABLE_CARLOGBOOKNOTES);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // NOTE: Fall through to next case.

                // Notes table only; a version 8 database already tried to create it in case 8 and
                // falls through here, where the repeated create throws and is caught and logged.
                case 9:


                    // Databases upgrading from version 9 start here and create the notes table for
                    // the first time.
                    try {
                        db.execSQL( CREATE_TABLE_CARLOGBOOKNOTES);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // NOTE: Fall through to next case.
                case 10:

                    // The last step; any database below version 11 passes through here, and an
                    // existing reasons table makes the create throw, which is only printed.
                    try{
                        db.execSQL( CREATE_TABLE_REASONS);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Stops the fall-through so default is not entered; any later step must be
                    // added as a new case before this break.
                    break;

            // Covers version 11 and any value not listed above, leaving the schema unchanged.
            default:
                break;
        }
    }

    /**
     * Runs on every connection before onCreate or onUpgrade. SQLite's foreign_keys setting is per
     * connection and off by default, so it has to be set again here each time a connection opens.
     */
    @Override
    public void onConfigure( SQLiteDatabase db )
    {
        super.onConfigure( db );

        //  Activate referential integrity.
        if( !db.isReadOnly() )
        {
            // Only the tables that declare FOREIGN KEY clauses are affected by this setting.
            db.execSQL( "PRAGMA foreign_keys = on;" );
        }
    }

    /**
     * Used as the log tag by the version-step messages; the other log calls use "Carlogbook"
     * instead.
     */
    private static final String TAG = "DatabaseHelper";

    /**
     * Sets the eventSubTypeKey column to newValue in every Event row whose eventTypeKey column
     * equals whereValue. For example, the arguments ("[TypeKey]", "[TypeKey]", "-1", 0) repeat the
     * remapping done in case 4.
     */
    private void migrate1To2Helper1( SQLiteDatabase db, String eventTypeKey, String eventSubTypeKey, String whereValue, int newValue )
    {
        ContentValues values;

        values = new ContentValues();
        values.put(eventSubTypeKey, newValue);
        // Both column names are concatenated into the SQL text while only whereValue is bound as a
        // parameter, so callers must pass column names, not user input. The number of rows changed
        // is discarded.
        db.update("[Event]", values, eventTypeKey + " == ?", new String[]{ whereValue });
    }
}

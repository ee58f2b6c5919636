/*
 * Maps rows of the SQLite tables [Event], profile, gasrecipes, servicecosts, generalcosts,
 * addresses, notestable and reasons to and from the app's model objects through static methods.
 * Many operations come in pairs. The Context overload creates a DatabaseHelper, opens a database,
 * calls the SQLiteDatabase overload and closes the helper in finally. The SQLiteDatabase overload
 * leaves the connection to its caller, so several calls can share one. Each reader maps a cursor
 * row to a model by column position, so it depends on the column order of its query or table.
 * Dates and times are stored as text made by DatabaseHelper.DB_DATE_FORMATTER and
 * DB_TIME_FORMATTER, and every date filter compares that text.
 */
package com.talvitor.carlogbook.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.talvitor.carlogbook.models.AddressModel;
import com.talvitor.carlogbook.models.Event;
import com.talvitor.carlogbook.models.GasModel;
import com.talvitor.carlogbook.models.GeneralModel;
import com.talvitor.carlogbook.models.NotesModel;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.models.ReasonsModel;
import com.talvitor.carlogbook.models.ServiceModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * An events helper for SQLite
 */
public class EventHelper {
	/** Logging constant */
    private static final String TAG = "Carlogbook";

    /** Get an Event from a cursor
     * 
     * @param cursor The cursor
     * @return The Event
     */
    public static Event parse(Cursor cursor) {
        // Reads the row the cursor currently points at, so the caller must have moved it onto a
        // row first. Every index below assumes the projection from getDatabaseColumns: 0 is
        // [ROWID], 1 is [Date], 2 is [Time], and so on up to 22 for [Option6]. A cursor with
        // another column order puts values into the wrong fields without any error.
        Event event = new Event();
        event.setID(cursor.getLong(0));
        // The stored text must match DB_DATE_FORMATTER. Joda's LocalDate.parse throws
        // IllegalArgumentException on text it cannot parse, which stops this read and, in the list
        // methods, the whole list.
        event.setDate( 
                LocalDate.parse( 
                        cursor.getString(1),
                        DatabaseHelper.DB_DATE_FORMATTER ));
        // The time at index 2 must match DB_TIME_FORMATTER in the same way, or the parse throws.
        event.setTime( 
                LocalTime
                .parse(
                        cursor.getString(2),
                        DatabaseHelper.DB_TIME_FORMATTER ));
            
        event.setType( cursor.getInt(3));
        event.setUserid( cursor.getInt(4));
        // Start and end addresses come back as plain strings from indexes 5 and 6. Nothing here
        // looks them up in the addresses table.
        event.setStartAddress( cursor.getString(5));
        event.setEndAddress( cursor.getString(6));
        // Indexes 7 to 9 are read as ints. Start, end and driven kilometres are separate columns,
        // and the driven value is taken as stored rather than computed from the other two.
        event.setStartKilometer(cursor.getInt(7));
        event.setEndKilometer(cursor.getInt(8));
        event.setDrivenKilometer(cursor.getInt(9));
        event.setDescription(cursor.getString(10));
        
        // Fall back to the start date/time when no arrival is stored
        if(cursor.getString(11) == null){
        	event.setEndDate( 
                    LocalDate.parse( 
                        cursor.getString(1),
                        DatabaseHelper.DB_DATE_FORMATTER ));
        }else{
            event.setEndDate( 
                    LocalDate.parse( 
                        cursor.getString(11),
                        DatabaseHelper.DB_DATE_FORMATTER ));
        }
       
        // The arrival time at index 12 gets the same fallback as the date above. A row with no
        // arrival, for example one starting at time T, reads back with end time T as well.
        // getContentValues always writes [Datearrival] and [Timearrival] from the event's end
        // values. So saving such a parsed event stores the copied start values, and the row no
        // longer holds nulls there.
        if(cursor.getString(12) == null){
        	event.setEndTime(
                    LocalTime
                    .parse(
                            cursor.getString(2),
                            DatabaseHelper.DB_TIME_FORMATTER ));
        }else{
        	event.setEndTime(
                    LocalTime
                    .parse(
                            cursor.getString(12),
                            DatabaseHelper.DB_TIME_FORMATTER ));
        }
        
        // Indexes 13 to 16 are passed on untouched, as strings and one int. Unlike the start and
        // arrival columns, they are not parsed as dates or times.
        event.setDateChanged(cursor.getString(13));
      event.setTimeChanged(cursor.getString(14));
        event.setIseditable(cursor.getInt(15));
         event.setTextchanged(cursor.getString(16));
         // The six option columns, indexes 17 to 22, are free strings copied as they are. Any
         // meaning they carry lives in the code that sets them.
         event.setOption1(cursor.getString(17));
        event.setOption2(cursor.getString(18));
        event.setOption3(cursor.getString(19));
        event.setOption4(cursor.getString(20));
        event.setOption5(cursor.getString(21));
        event.setOption6(cursor.getString(22));

        return event;
    }
    
    /**
     * The array order is the contract for parse: position n here is cursor index n there. A new
     * column must be added at the matching position in both places, and in getContentValues if it
     * is to be written. The square brackets quote identifiers for SQLite, and [ROWID] selects the
     * row id. A fresh array is built on each call, so a caller may change the one it gets.
     */
    public static String[] getDatabaseColumns() {
        return new String[] { "[ROWID]",
                "[Date]",
                "[Time]",
                "[TypeKey]",
                "[Userid]",
                "[StartAddressKey]",
                "[EndAddressKey]",
                "[StartKmKey]",
                "[EndKmKey]",
                "[KmdrivenKey]",
                "[Description]",
                "[Datearrival]",
                "[Timearrival]",
                "[Datechanged]",
                "[Timechanged]",
                "[Iseditable]",
                "[Textchanged]",
                "[Option1]",
                "[Option2]",
                "[Option3]",
                "[Option4]",
                "[Option5]",
                "[Option6]"
                
        };
    }
    /** Get the ContentValues for an event
     * 
     * @param event The event
     * @return The ContentValues for an event
     */
    private static ContentValues getContentValues(Event event) {
    	
        // Passing false leaves [ROWID] out of the values. update relies on this, so the id is used
        // only in the WHERE clause and the row keeps its id.
        return getContentValues(event, false);
    }

    /** Get the ContentValues for an event
     * 
     * @param event The event
     * @param withId True to include the ROWID
     * @return The ContentValues for an event
     */
    private static ContentValues getContentValues(Event event, boolean withId) {
        // The initial capacity matches the number of puts below: 22 columns, plus [ROWID] when
        // withId is true.
        ContentValues values = new ContentValues(withId ? 23 : 22);
        // Included only on request, so an insert can keep a caller-chosen id while an update never
        // rewrites it.
        if (withId)
            values.put("[ROWID]", event.getID() );
        // The date, time, end date and end time must all be non-null. Calling toString on a null
        // one throws NullPointerException before anything reaches the database. They use the same
        // formatters as parse, so a row read back gives the same values.
        values.put("[Date]", event.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        values.put("[Time]", event.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        values.put("[TypeKey]", event.getType());
        values.put("[Userid]", event.getmUserid());
        values.put("[StartAddressKey]", event.getStartAddress());
        values.put("[EndAddressKey]", event.getEndAddress());
        values.put("[StartKmKey]", event.getStartkilometer());
        values.put("[EndKmKey]", event.getEndkilometer());
        values.put("[KmdrivenKey]", event.getDrivenkilometer());
        values.put("[Description]", event.getDescription());
        // Arrival is always written, so rows saved through this method never have a null
        // [Datearrival] or [Timearrival]. The fallback in parse only matters for rows stored some
        // other way.
        values.put("[Datearrival]", event.getEndDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        values.put("[Timearrival]", event.getEndTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        values.put("[Datechanged]", event.getDateChanged());
        values.put("[Timechanged]", event.getTimeChanged());
        values.put("[Iseditable]", event.getIseditable());
        values.put("[Textchanged]", event.getTextchanged());

        // The option strings are written as they are. A null option stores SQL NULL, and parse
        // hands that back to the model.
        values.put("[Option1]", event.getOption1());
        values.put("[Option2]", event.getOption2());
        values.put("[Option3]", event.getOption3());
        values.put("[Option4]", event.getOption4());
        values.put("[Option5]", event.getOption5());
        values.put("[Option6]", event.getOption6());
        
        
        return values;
    }
    
    /**
     * Opens a helper for this one call and closes it in finally, even when the insert throws. For
     * many inserts, passing one open SQLiteDatabase to the other overload avoids reopening the
     * database each time.
     */
    public static boolean insert(Context context, Event event) throws SQLiteException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            return insert(database, event);
        }finally{
            dbHelper.close();
        }
    }
    public static boolean insert(SQLiteDatabase database, Event event) throws SQLiteException {
        // An event whose id is above zero is inserted with that [ROWID], so an existing id is
        // kept. An id of 0 or below lets SQLite pick the next row id. [Description] is the
        // null-column hack that SQLite needs only if the values were empty. Android's insert
        // returns -1 on failure, for example when the given ROWID already exists.
        long id = database.insert("[Event]", "[Description]", getContentValues(event, event.getID() > 0));
        // On failure the event's id stays as it was.
        if (id < 0)
            return false;
        // On success the new row id is written back. For example, an event with id 0 inserted as
        // row 15 now has id 15 and can go straight to update or delete.
        event.setID(id);
        return true;
    }

    public static boolean update(Context context, Event event) throws SQLiteException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            return update(database, event);
        }finally{
            dbHelper.close();
        }
    }
    public static boolean update(SQLiteDatabase database, Event event) throws SQLiteException {
        // Finds the row by [ROWID] with a bound argument and rewrites every other column from the
        // event. The result is true when at least one row changed. An event whose id is not in the
        // table, such as one never inserted, changes 0 rows and gives false.
        return 0 < database.update("[Event]", getContentValues(event), "[ROWID] == ?", new String[]{Long.toString(event.getID())});
    }

    public static boolean delete(Context context, Event event) throws SQLiteException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            return delete(database, event);
        }finally{
            dbHelper.close();
        }
    }

    public static boolean delete(SQLiteDatabase database, Event event) throws SQLiteException {
        // Deletes by [ROWID], and true means a row was removed. The event object keeps its id
        // afterwards, so a later update with it finds no row and returns false.
        return 0 < database.delete("[Event]", "[ROWID] == ?", new String[]{Long.toString(event.getID())});
    }

    /** Get an event by its ID
     * 
     * @param context The applications context
     * @param rowid The ROWID to fetch
     * @return The event
     * @throws SQLiteException
     */
    public static Event getEventByID(Context context, long rowid) throws SQLiteException {
        // The returned Event is a plain object built from the row, so it stays usable after the
        // helper is closed in finally.
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getEventByID(database, rowid);
        }finally{
            dbHelper.close();
        }
    }
    /** Get an event by its ID. Remember
     * to close() the database
     * 
     * @param database The database connection
     * @param rowid The ROWID to fetch
     * @return The event
     * @throws SQLiteException
     */
    public static Event getEventByID(SQLiteDatabase database, long rowid) throws SQLiteException {
        Cursor cursor = null;
        try{
            // Queries with the full event projection so parse can read indexes 0 to 22. If no row
            // matches, the method returns null rather than throwing. The cursor is closed in
            // finally even when parse throws.
            cursor = database.query("[Event]", EventHelper.getDatabaseColumns(), "[ROWID] == ?", 
                    new String[]{Long.toString(rowid)}, null, null, null);
            if (!cursor.moveToFirst()) 
                return null;
            return EventHelper.parse(cursor);
        }finally{
            if(cursor!=null) cursor.close();
        }
    }

    /**
     * Get the events of a user on a date.
     *
     * @param context The applications Context to use
     * @param date Get events where date == this
     * @param userid The user whose events are fetched
     * @return List of matching events ordered by time and ROWID, or null if none
     * @throws android.database.sqlite.SQLiteException
     */
    public static ArrayList<Event> getEventByDate(Context context, LocalDate date,int userid) throws SQLiteException {
        // Wraps the SQLiteDatabase overload with a helper that lives only for this call; the null
        // result for no events passes straight through.
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getEventByDate(database, date,userid);
        }finally{
            dbHelper.close();
        }
    }

    /**
     * Get the events of a user on a date.
     *
     * @param database The database connection to use
     * @param date Get events where date == this
     * @param userid The user whose events are fetched
     * @return List of matching events ordered by time and ROWID, or null if none
     * @throws SQLiteException
     */
    public static ArrayList<Event> getEventByDate(SQLiteDatabase database, LocalDate date,int userid) throws SQLiteException {
        Cursor cursor = null;
        try{
            // Matches the date by exact equality of the formatted text and limits the rows to one
            // user, passed as a bound string. Ordering by [Time] then [ROWID] keeps events at the
            // same time in insertion order. For example, two rows at the same time with ids 4 and
            // 9 come back as 4, 9.
            cursor = database.query("[Event]", EventHelper.getDatabaseColumns(), "[Date] = ? AND [Userid] = ?",
            		new String[]{date.toString(DatabaseHelper.DB_DATE_FORMATTER),String.valueOf(userid)},
                    null, null, "[Time],[ROWID]");
            // When no row matches, the result is null, not an empty list, so callers must check
            // for null before iterating.
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                            "There are {0,number,integer} records on {1}.",
                            cursor.getCount(), date));
            // The list is sized from the cursor count, since each row becomes one Event.
            ArrayList<Event> retVal = new ArrayList<Event>(cursor.getCount());
            do{
                retVal.add(EventHelper.parse(cursor));
            }while(cursor.moveToNext());
            // Logs the final size at error level. It equals cursor.getCount() from above.
            Log.e(TAG, " list by date size is " + retVal.size());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
        
    }
    
    /**
     * Wraps searchAllEventsRange with a helper opened and closed for this call.
     */
    public static ArrayList<Event> searchAllEvents(Context context, int userid, String search) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return searchAllEventsRange(database,userid,  search);
        }finally{
            dbHelper.close();
        }
    }
    
    public static ArrayList<Event> searchAllEventsRange(SQLiteDatabase database, int userid, String search) throws SQLiteException, IllegalArgumentException  {

        Cursor cursor = null;
        try{
            // Each of the three LIKE patterns wraps the search text in %, so it matches anywhere
            // in the description or either address. The parentheses make the user filter apply to
            // the whole OR group. SQLite's LIKE ignores case for ASCII letters by default, so
            // 'park' matches 'City Parking'. Any % or _ in the search text also acts as a
            // wildcard, and a null search is joined in as the text 'null'.
            cursor = database.query("[Event]", EventHelper.getDatabaseColumns(), 
                    "([Description] like ? OR [StartAddressKey] like ? OR [EndAddressKey] like ?) AND [Userid] = ?", 
                    new String[]{"%"+search+"%", "%"+search+"%", "%"+search+"%" , String.valueOf(userid)},
                    null, null, "[Date] DESC,[Time] DESC,[ROWID]");
            // Returns null when nothing matches. Otherwise results come newest first: date and
            // time descending, then [ROWID] ascending.
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.getCount()));
            ArrayList<Event> retVal = new ArrayList<Event>(cursor.getCount());
            do{
                retVal.add(EventHelper.parse(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
    }


    /**
     * Wraps getAllEventsRange, which sets no date bounds, so every event of the user is read.
     */
    public static ArrayList<Event> getAllEvents(Context context, int userid) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getAllEventsRange(database,userid);
        }finally{
            dbHelper.close();
        }
    }

    public static ArrayList<Event> getAllEventsRange(SQLiteDatabase database, int userid) throws SQLiteException, IllegalArgumentException {

        Cursor cursor = null;
        try{
            // Only the user filter applies, so the list holds the user's whole log, each row
            // parsed into memory at once. Newest date and time come first, and ties go to the
            // lower [ROWID].
            cursor = database.query("[Event]", EventHelper.getDatabaseColumns(), 
                    "[Userid] = ?" , new String[]{String.valueOf(userid)},
                    null, null, "[Date] DESC,[Time] DESC,[ROWID]");
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.getCount()));
            ArrayList<Event> retVal = new ArrayList<Event>(cursor.getCount());
            do{
                retVal.add(EventHelper.parse(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
    }


    /**
     * Wraps the SQLiteDatabase overload. If the dates are reversed, the IllegalArgumentException
     * is thrown inside the try, so the helper is still closed in finally.
     */
    public static ArrayList<Event> getEventByDateRange(Context context, LocalDate startDate,LocalDate endDate, int userid) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getEventByDateRange(database, startDate, endDate, userid);
        }finally{
            dbHelper.close();
        }
    }
    
    /**
     * Get the events of a user whose date lies in a date range.
     *
     * @param database The database connection to use
     * @param startDate Get events where date >= startDate
     * @param endDate Get events where date <= endDate
     * @param userid The user whose events are fetched
     * @return List of matching events ordered by date, time and ROWID, or null if none
     * @throws SQLiteException
     */
    public static ArrayList<Event> getEventByDateRange(SQLiteDatabase database, LocalDate startDate,LocalDate endDate, int userid) throws SQLiteException, IllegalArgumentException {
        
        // Checked before any query runs. Equal dates are allowed and select one day. A start date
        // one day after the end date throws instead of returning an empty result.
        if( startDate.isAfter(endDate) )
            throw new IllegalArgumentException("startDate must be <= endDate");
            
        Cursor cursor = null;
        try{
            // Both bounds are inclusive and compare the formatted text, so the range follows
            // calendar order only as far as DB_DATE_FORMATTER's text sorts that way. Results run
            // oldest first: date, then time, then [ROWID].
            cursor = database.query("[Event]", EventHelper.getDatabaseColumns(), 
                    "[Date] >= ? AND [Date] <= ? AND [Userid] = ?",  
                    new String[]{
                        startDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        endDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        String.valueOf(userid)
                    }, 
                    null, null, "[Date],[Time],[ROWID]");
            // Returns null when none of the user's events falls in the range.
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                            "There are {0,number,integer} records between {1} and {2}.",
                            cursor.getCount(), startDate, endDate));
            ArrayList<Event> retVal = new ArrayList<Event>(cursor.getCount());
            do{
                retVal.add(EventHelper.parse(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
        
    }
    /**
     * Wraps the SQLiteDatabase overload with its own short-lived helper.
     */
    public static ArrayList<Event> getEventByDateRangeandCardrivingEvent(Context context, LocalDate startDate,LocalDate endDate, int userid) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getEventByDateRangeandCardrivingEvent(database, startDate, endDate, userid);
        }finally{
            dbHelper.close();
        }
    }
    /**
     * Runs the same order check, date-range and user filter, and ordering as getEventByDateRange.
     * Nothing in this query filters on [TypeKey].
     */
    public static ArrayList<Event> getEventByDateRangeandCardrivingEvent(SQLiteDatabase database, LocalDate startDate,LocalDate endDate, int userid) throws SQLiteException, IllegalArgumentException {
        
        if( startDate.isAfter(endDate) )
            throw new IllegalArgumentException("startDate must be <= endDate");
            
        Cursor cursor = null;
        try{
            cursor = database.query("[Event]", EventHelper.getDatabaseColumns(), 
                    "[Date] >= ? AND [Date] <= ?"
                    + "AND [Userid] = ?",
                    new String[]{
                        startDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        endDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        String.valueOf(userid)
                    }, 
                    null, null, "[Date],[Time],[ROWID]");
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                            "There are {0,number,integer} records between {1} and {2}.",
                            cursor.getCount(), startDate, endDate));
            ArrayList<Event> retVal = new ArrayList<Event>(cursor.getCount());
            do{
                retVal.add(EventHelper.parse(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
        
    }

    /** Gets the number of events dated today
     * @param context The context to use
     * @return The count of events on today's date
     * @throws SQLiteException
     */
     
    public static int hasEventToday(Context context) throws SQLiteException {
    	
        // Returns the number of events dated today, not a boolean, so 0 means none. Today comes
        // from Joda's LocalDate.now(), which uses the default time zone, and the count covers all
        // users.
        return getEventCountByDate(context, LocalDate.now());
    }

    /** Gets the number of events dated today
     * @param database The database connection to use
     * @return The count of events on today's date
     * @throws SQLiteException
     */
    public static int hasEventToday(SQLiteDatabase database) throws SQLiteException {
    	
        // Gives the same count on a caller-supplied database, which is left open afterwards.
        return getEventCountByDate(database, LocalDate.now());
    }
  

    /** Gets the number of events with the provided date
     * @param context The context to use
     * @param date the date
     * @return The count of items with this date
     */
    public static int getEventCountByDate(Context context, LocalDate date) throws SQLiteException {
        // Opens a readable database for the count and closes the helper in finally.
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getEventCountByDate(database, date);
        }finally{
            dbHelper.close();
        }
    }

    /** Gets the number of events with the provided date
     * 
     * @param database The database connection to use
     * @param date the date
     * @return The count of items with this date
     */
    public static int getEventCountByDate(SQLiteDatabase database, LocalDate date) throws SQLiteException {
        Cursor cursor = null;
        try{
        	
            // COUNT(*) has no user condition, so it counts every user's events on that date. An
            // aggregate without GROUP BY yields one row, so the 0 return below is reached only if
            // the cursor has no row. The count itself is at index 0.
            cursor = database.query("[Event]", new String[]{"COUNT(*)"}, "[Date] = ?", 
                    new String[]{
                        date.toString(DatabaseHelper.DB_DATE_FORMATTER) 
                    }, null, null, null);
            if( !cursor.moveToFirst() ) 
                return 0;
            return cursor.getInt(0);
        }finally{
            if(cursor!=null) cursor.close();
        }
    }

    /** Gets the number of events with the provided date range
     * @param context The context to use
     * @param startDate the start date range
     * @param endDate the end date range
     * @return The count of items in this date range
     */
    public static int getEventCountByDateRange(Context context, LocalDate startDate, LocalDate endDate) throws SQLiteException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getEventCountByDateRange(database, startDate, endDate);
        }finally{
            dbHelper.close();
        }
    }

    /** Gets the number of events with the provided date range
     * 
     * @param database The database connection to use
     * @param startDate the start date range
     * @param endDate the end date range
     * @return The count of items in this date range
     */
    public static int getEventCountByDateRange(
            SQLiteDatabase database, 
            LocalDate startDate,
            LocalDate endDate) throws SQLiteException{
        Cursor cursor = null;
        try{
            // Counts all users' events between the two dates, both inclusive. Unlike the list
            // range methods, there is no order check. If start is after end, no text can be both
            // >= start and <= end, so the count is 0 rather than an exception.
            cursor = database.query("[Event]",
                    new String[]{"COUNT(*)"}, 
                    
                    "[Date] >= ? AND [Date] <= ?",  
                    
                    new String[]{
                    
                        startDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        endDate.toString(DatabaseHelper.DB_DATE_FORMATTER) 
                    }
                    
                    , null, null, null);
            if( !cursor.moveToFirst() ) 
                return 0;
            return cursor.getInt(0);
        }finally{
            if(cursor!=null) cursor.close();
        }
    }
    
    /**
     * Returns an open cursor, for example for an adapter. The caller owns it and must close it,
     * and the helper opened here stays open with it.
     */
    public static Cursor getCursorOfDescriptionsByPartial(
            Context context,
            String partialDescription
            ) throws SQLiteException{
        // Create a date one month before today
        LocalDate date = LocalDate.now().minusMonths(1);
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // [ROWID] is aliased to _id because Android's CursorAdapter requires a column of that
        // name. This projection leaves out [KmdrivenKey], so from index 9 on it differs from
        // getDatabaseColumns, and parse must not be used on this cursor. It keeps events from the
        // last month whose description starts with the given text, ignoring case. Grouping by
        // description with NOCASE merges 'Fuel' and 'fuel' into one row, whose other columns come
        // from whichever row SQLite picks.
        return database.query("[Event]",
                    new String[]{"[ROWID] _id", "[Date]", "[Time]", "[TypeKey]", "[Userid]", "[StartAddressKey]",
                        "[EndAddressKey]", "[StartKmKey]", "[EndKmKey]", "[Description]", "[Datearrival]",
                        "[Timearrival]", "[Datechanged]", "[Timechanged]", "[Iseditable]", "[Textchanged]",
                        "[Option1]", "[Option2]", "[Option3]", "[Option4]", "[Option5]", "[Option6]"}, 
                    
                    "[Date] >= ? AND [Description] LIKE ? COLLATE NOCASE",  
                    
                    new String[]{
                        date.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        partialDescription+"%"
                    }, 
                    "[Description] COLLATE NOCASE", null, "[Date] DESC,[Time],[ROWID]"
                );
    }

    /**
     * Counts every row in [Event], across all users, by running SELECT * and asking the cursor for
     * its count. Both branches close the cursor and the helper before returning, and an empty
     * table takes the else branch and returns 0.
     */
    public static int getEventCount(Context context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM [Event]", null);
        if (cursor.getCount() > 0) {
            int amount = cursor.getCount();
            cursor.close();
            dbHelper.close();
            return amount;
        } else {
            cursor.close();
            dbHelper.close();
            return 0;
        }

    }
    /**
     * Counts the same way but only for one user, with the full event projection. The long userid
     * is bound as its decimal text.
     */
    public static int getEventCountByUserid(Context context, long userid) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("[Event]", EventHelper.getDatabaseColumns(), "[Userid] = ?",
    			new String[]{String.valueOf(userid)},
                null, null, null, null);
        
        if (cursor.getCount() > 0) {
            int amount = cursor.getCount();
            cursor.close();
            dbHelper.close();
            return amount;
        } else {
            cursor.close();
            dbHelper.close();
            return 0;
        }

    }

    /**
     * The user id is a long, so it is joined into the WHERE clause as plain digits. Any exception
     * is printed and swallowed, so the caller cannot tell whether rows were removed. The database,
     * not the helper, is closed in finally.
     */
    public static void delAllEventsbyUserid(Context context, long user_id) {

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
            db.delete("[Event]","[Userid] = " + user_id, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    
    /**
     * Removes every event of every user. As with the per-user delete, errors are printed and
     * swallowed.
     */
    public static void deleteAllEvents(Context context) {

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
           
            String where_clause = "DELETE FROM [Event]";
            
            db.execSQL(where_clause);
           
                 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    
    /**
     * Returns the user's event with the highest [ROWID], the one inserted last, not the one with
     * the latest date. For example, an event dated last year but added today is the result. The
     * limit "1" keeps the cursor to one row, and null means the user has no events.
     */
    public static Event getLastEvent(Context context, int userid) throws SQLiteException {
       
        SQLiteDatabase database = new DatabaseHelper(context).getWritableDatabase();
        Cursor cursor = null;
        try{
            cursor = database.query("[Event]", EventHelper.getDatabaseColumns(), "[Userid] = ?",
        			new String[]{String.valueOf(userid)},
                    null, null, "[ROWID] DESC ", "1" );
            if( cursor != null && cursor.moveToFirst() ) return EventHelper.parse(cursor);
            return null;
        } finally {
            // The cursor is closed here even when parse throws.
            if (cursor != null)
                cursor.close();
        }
    }
    
  
    
        // -------- Profiles begin --------
    
        public static void addProfile(ProfileModel profile, Context c) {
    
            // Builds one ContentValues with a key for each profile column before opening the
            // database.
            DatabaseHelper dbHelper = new DatabaseHelper(c);
    
            ContentValues cvs = new ContentValues();
    
                cvs.put("name", profile.getName());
           cvs.put("car_license", profile.getLicenseplate());
            cvs.put("car_model", profile.getCarmodel());
            cvs.put("carr_desc", profile.getDescription());
           cvs.put("car_picture", profile.getPicture());
            cvs.put("car_option", profile.getOption());
            cvs.put("car_optiontwo", profile.getOptiontwo());
           cvs.put("car_date", profile.getLastedit());
			// The image goes in under the_image and is read back with getBlob at index 9.
			cvs.put("the_image", profile.getImage());
			  // car_option and car_optiontwo were already put above. ContentValues keeps one value
			  // per key, so these puts replace them with the same values.
			  cvs.put("car_option", profile.getOption());
            cvs.put("car_optiontwo", profile.getOptiontwo());
    
            // Inserting Row
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Android's insert returns the new _id, or -1 on failure. The value is only
                // logged, so callers learn nothing about success.
                long rowInserted = db.insert("profile", null, cvs);
                Log.e(TAG, "row inserted, ID = " + rowInserted);
            } finally {
    
                dbHelper.close();
            }
    
        }
    
        public static void delProfile(long id, Context c) {
    
            DatabaseHelper dbHelper = new DatabaseHelper(c);
    
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Deletes by _id, with the numeric id joined into the clause, and only logs the
                // row count. Any SQLiteException still reaches the caller after the helper is
                // closed.
                int delRows = db.delete("profile", "_id = " + id, null);
                Log.d(TAG, "deleted rows count = " + delRows);
            } finally {
    
                dbHelper.close();
            }
    
        }
    
        public static void updateProfile(ProfileModel note, Context c) {
    
            DatabaseHelper dbHelper = new DatabaseHelper(c);
    
            ContentValues cv = new ContentValues();
            cv.put("name", note.getName());
            cv.put("name", note.getName());
            cv.put("car_license", note.getLicenseplate());
            cv.put("car_model", note.getCarmodel());
            cv.put("carr_desc", note.getDescription());
            cv.put("car_picture", note.getPicture());
            cv.put("car_option", note.getOption());
            cv.put("car_optiontwo", note.getOptiontwo());
            cv.put("car_date", note.getLastedit());
          cv.put("the_image", note.getImage());
          cv.put("car_option", note.getOption());
          cv.put("car_optiontwo", note.getOptiontwo());
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Rewrites every profile column for the row whose _id equals note.getId(). A model
                // whose id matches no row changes nothing and reports nothing.
                db.update("profile", cv, "_id = ?", new String[]{String.valueOf(note.getId())});
            } finally {
                dbHelper.close();
            }
    
        }
    
        
        public static ProfileModel getProfilebyUserID(Context c, int id) {
     
        	// Starts from an empty ProfileModel. That object is returned, never null, when no row
        	// matches or the query throws.
        	ProfileModel cad = new ProfileModel();
        	
        	DatabaseHelper dbHelper = new DatabaseHelper(c);
        	SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = null;
            try {
                // Looks up the row whose _id equals id. A null projection selects all columns in
                // table order, the order getProfileFromCursor reads by position.
                cursor = db.query("profile", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
                
                if (cursor != null && cursor.moveToFirst()){
                         cad = getProfileFromCursor(cursor);
                    
                }
             
            } catch (Exception e) {
                // Errors are printed and logged, and the method still returns the model it has,
                // the default one if no row was read.
                e.printStackTrace();
                    Log.e("DB ERROR", e.toString());
            } finally {
                // Close the cursor or it remains open and causes an error on
                // closing in finally
    
                if (cursor != null)
                    cursor.close();
                
                // The cursor is closed above, then the helper, then the database handle.
                dbHelper.close();
                db.close();
    
            }
    
            return cad;
    
        }
    
        /**
         * Returns a list with zero or one profile whose _id equals id. An empty list covers both
         * no row and a failed query.
         */
        public static List<ProfileModel> getProfilebyID(Context c, int id) {
            List<ProfileModel> cadList = new ArrayList<ProfileModel>();
            
            DatabaseHelper dbHelper = new DatabaseHelper(c);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("profile", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
                
                if (cursor != null && cursor.moveToFirst()){
                    while(!cursor.isAfterLast()) {
                        // getNoteFromCursor uses the same mapping as getProfileFromCursor, so the
                        // list and single-profile readers build identical models.
                        cadList.add(getNoteFromCursor(cursor));
                        cursor.moveToNext();
                    }
                }
             
            } catch (Exception e) {
                e.printStackTrace();
                    Log.e("DB ERROR", e.toString());
            } finally {
                // Close the cursor or it remains open and causes an error on
                // closing in finally
    
                if (cursor != null)
                    cursor.close();
                
                dbHelper.close();
                db.close();
    
            }
            return cadList;
    
        }
           
    
    
    
        public static ArrayList<ProfileModel> getAllProfiles(Context c) {
            ArrayList<ProfileModel> cadList = new ArrayList<ProfileModel>();
            
            DatabaseHelper dbHelper = new DatabaseHelper(c);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = null;
            try {
                // With no filter and no ORDER BY, all profiles come back in whatever order SQLite
                // returns them.
                cursor = db.query("profile", null, null, null, null, null, null);
    
    
                
                if (cursor != null && cursor.moveToFirst()){
                    while(!cursor.isAfterLast()) {
                        cadList.add(getNoteFromCursor(cursor));
                        cursor.moveToNext();
                    }
                }
             
            } catch (Exception e) {
                e.printStackTrace();
                    Log.e("DB ERROR", e.toString());
            } finally {
                // Close the cursor or it remains open and causes an error on
                // closing in finally
    
                if (cursor != null)
                    cursor.close();
                
                dbHelper.close();
                db.close();
    
            }
            return cadList;
    
        }
    
    
    
        /**
         * Expects the profile table's columns in this order: 0 _id, 1 name, 2 car_license, 3
         * car_model, 4 carr_desc, 5 car_picture, 6 car_option, 7 car_optiontwo, 8 car_date as a
         * long, 9 the_image as a blob. Any query passed here must select every column in that
         * order.
         */
        private static ProfileModel getProfileFromCursor(Cursor cursor) {
            ProfileModel cad = new ProfileModel();
            cad.setId(cursor.getInt(0));
            cad.setName(cursor.getString(1));
           cad.setLicenseplate(cursor.getString(2));
         cad.setCarmodel(cursor.getString(3));
         cad.setDescription(cursor.getString(4));
          cad.setPicture(cursor.getString(5));
          cad.setOption(cursor.getString(6));
            cad.setOptiontwo(cursor.getString(7));
            cad.setLastedit(cursor.getLong(8));
           cad.setImage(cursor.getBlob(9));
            return cad;
    
        }
    
        /**
         * Maps field for field exactly as getProfileFromCursor does. The list readers use this one
         * and the single-profile reader the other, so a schema change must update both.
         */
        private static ProfileModel getNoteFromCursor(Cursor cursor) {
            ProfileModel cad = new ProfileModel();
            cad.setId(cursor.getInt(0));
            cad.setName(cursor.getString(1));
          cad.setLicenseplate(cursor.getString(2));
          cad.setCarmodel(cursor.getString(3));
          cad.setDescription(cursor.getString(4));
          cad.setPicture(cursor.getString(5));
          cad.setOption(cursor.getString(6));
          cad.setOptiontwo(cursor.getString(7));
          cad.setLastedit(cursor.getLong(8));
            cad.setImage(cursor.getBlob(9));
            return cad;
    
        }
    
    
        // -------- Profiles end --------
    
        public static int getProfilesCount(Context c) {
            DatabaseHelper dbHelper = new DatabaseHelper(c);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
    
            // Counts all profiles by loading every row with SELECT *. Both branches close the
            // cursor, the helper and the database before returning.
            Cursor cursor = db.rawQuery("SELECT * FROM profile", null);
            if (cursor.getCount() > 0) {
                int amount = cursor.getCount();
                cursor.close();
                dbHelper.close();
                db.close();
                return amount;
            } else {
                cursor.close();
                dbHelper.close();
                db.close();
                return 0;
            }
    
        }
        
       public static void emptyProfilesTable(Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
           
            String where_clause = "DELETE FROM profile";
            
            // Deletes every profile row with raw SQL. Errors are printed and swallowed, and the
            // database is closed in finally.
            db.execSQL(where_clause);
           
                 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    
    
        
        
    // -------- Gas Recipes begin --------
    
        public static void addGasEntry(GasModel _gasdetails, Context c) {
    
            DatabaseHelper dbHelper = new DatabaseHelper(c);
            ContentValues cvs = new ContentValues();
    
            // Gas entries use the event formatters for [Date] and [Time], so the date-range query
            // compares them as text the same way as events.
            cvs.put("[Date]", _gasdetails.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
            cvs.put("[Time]", _gasdetails.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
            cvs.put("userid", _gasdetails.getUserid());
            cvs.put("title", _gasdetails.getTitle());
            cvs.put("the_desc", _gasdetails.getDesc());
            // Liter and price are read back with getDouble at indexes 6 and 7, and thekilometer
            // with getInt at index 8.
            cvs.put("liter", _gasdetails.getLiter());
            cvs.put("price", _gasdetails.getPrice());
            cvs.put("thekilometer", _gasdetails.getKilometer());
            cvs.put("option2", _gasdetails.getOption2());
            cvs.put("option3", _gasdetails.getOption3());
            cvs.put("option4", _gasdetails.getOption4());
            cvs.put("option5", _gasdetails.getOption5());
            cvs.put("option6", _gasdetails.getOption6());
            // The picture is stored in the last column and read back with getBlob at index 14.
            cvs.put("picture", _gasdetails.getImage());
    
            // Inserting Row
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The new _id, or -1 on failure, is only logged.
                long rowInserted = db.insert("gasrecipes", null, cvs);
                Log.e(TAG, "row inserted, ID = " + rowInserted);
            } finally {
    
                dbHelper.close();
            }
    
        }
    
        public static void delGasEntry(long id, Context c) {
    
            DatabaseHelper dbHelper = new DatabaseHelper(c);
    
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Deletes one entry by _id and logs how many rows went. An exception reaches the
                // caller after the helper is closed.
                int delRows = db.delete("gasrecipes", "_id = " + id, null);
                Log.d(TAG, "deleted rows count = " + delRows);
            } finally {
    
                dbHelper.close();
            }
    
        }
    
        public static void updateGasEntry(GasModel note, Context c) {
    
            DatabaseHelper dbHelper = new DatabaseHelper(c);
            // Logs the id at error level before the update, whether or not a row matches.
            Log.e(TAG, " updating gas entry from database with id " + String.valueOf(note.getId()));
            ContentValues cv = new ContentValues();
            cv.put("[Date]", note.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
            cv.put("[Time]", note.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
            cv.put("userid", note.getUserid());
            cv.put("title", note.getTitle());
            cv.put("the_desc", note.getDesc());
            cv.put("liter", note.getLiter());
            cv.put("price", note.getPrice());
            cv.put("thekilometer", note.getKilometer());
            cv.put("option2", note.getOption2());
            cv.put("option3", note.getOption3());
            cv.put("option4", note.getOption4());
            cv.put("option5", note.getOption5());
            cv.put("option6", note.getOption6());
            cv.put("picture", note.getImage());
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Updates by _id. Unlike the profile update, exceptions here are caught and
                // printed, so a failed update returns normally.
                db.update("gasrecipes", cv, "_id = ?", new String[]{String.valueOf(note.getId())});
            } catch(Exception e) {e.printStackTrace();
    		
    		
    		}finally {
                dbHelper.close();
            }
    
        }

    
        public static List<GasModel> getGasEntrybyID(Context c, int id) {
            List<GasModel> gi = new ArrayList<GasModel>();
            
           DatabaseHelper dbHelper = new DatabaseHelper(c);
          SQLiteDatabase db = dbHelper.getWritableDatabase();
           Cursor cursor = null;
            try {
               // Collects zero or one entry whose _id equals id. A failed query also yields an
               // empty list.
               cursor = db.query("gasrecipes", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
             if (cursor != null && cursor.moveToFirst()){
                    while(!cursor.isAfterLast()) {
                        gi.add(getGasItemsFromCursor(cursor));
                       
                         cursor.moveToNext();
                   }
              }
          } catch (Exception e) {
               e.printStackTrace();
                 Log.e("DB ERROR", e.toString());
           } finally {
               // Close the cursor or it remains open and causes an error on
               // closing in finally
    
              if (cursor != null)
                   
                    cursor.close();
                dbHelper.close();
               db.close();
            }
            return gi;
    
        }
    
    
    
        public static ArrayList<GasModel> getAllGasEntries(Context c, int userid) {
            ArrayList<GasModel> gi = new ArrayList<GasModel>();
           
            DatabaseHelper dbHelper = new DatabaseHelper(c);
           SQLiteDatabase db = dbHelper.getWritableDatabase();
           Cursor cursor = null;
           try {
                // Returns one user's entries, newest date and time first. There is no row-id
                // tiebreak, so entries with equal date and time come in whatever order SQLite
                // picks. With no entries the result is an empty list, not null.
                cursor = db.query("gasrecipes", null, "userid = ?" , new String[] { String.valueOf(userid) }, null, null, "[Date] DESC,[Time] DESC");
                                           
               if (cursor != null && cursor.moveToFirst()){
                    while(!cursor.isAfterLast()) {
                     gi.add(getGasItemsFromCursor(cursor));
                       
                        cursor.moveToNext();
                   }
              }
         } catch (Exception e) {
              e.printStackTrace();
               Log.e("DB ERROR", e.toString());
         } finally {
              // Close the cursor or it remains open and causes an error on
              // closing in finally
    
            if (cursor != null)
                  
                   cursor.close();
               dbHelper.close();
              db.close();
    
            }
               return gi;
    
        }
    
    
    
        /**
         * Expects the gasrecipes columns in this order: 0 _id, 1 [Date], 2 [Time], 3 userid, 4
         * title, 5 the_desc, 6 liter, 7 price, 8 thekilometer, 9 to 13 option2 to option6, and 14
         * picture. No option1 is read. The list readers and the range query all select every
         * column with a null projection, which gives this order.
         */
        private static GasModel getGasItemsFromCursor(Cursor cursor) {
            GasModel gi = new GasModel();
            gi.setId(cursor.getInt(0));
            // Throws IllegalArgumentException if the stored date text does not parse with
            // DB_DATE_FORMATTER, which stops the whole list being built.
            gi.setDate( 
                    LocalDate.parse( 
                            cursor.getString(1),
                            DatabaseHelper.DB_DATE_FORMATTER ));
            gi.setTime(
                    LocalTime
                            .parse(
                                    cursor.getString(2),
                                    DatabaseHelper.DB_TIME_FORMATTER ));
            
            gi.setUserid(cursor.getInt(3));
            gi.setTitle(cursor.getString(4));
            gi.setDesc(cursor.getString(5));
            gi.setLiter(cursor.getDouble(6));
            gi.setPrice(cursor.getDouble(7));
            gi.setKilometer(cursor.getInt(8));
            gi.setOption2(cursor.getString(9));
            gi.setOption3(cursor.getString(10));
            gi.setOption4(cursor.getString(11));
          gi.setOption5(cursor.getString(12));
           gi.setOption6(cursor.getString(13));
         gi.setImage(cursor.getBlob(14));
          return gi;
    
      }
    
        public static int getGasEntriesCount(Context c, int userid) {
            DatabaseHelper dbHelper = new DatabaseHelper(c);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
    
            // Counts one user's entries by loading them all and asking the cursor for its count,
            // then closes cursor, helper and database.
            Cursor cursor = db.query("gasrecipes", null, "userid = ?" , new String[] { String.valueOf(userid) }, null, null, null, null);
            if (cursor.getCount() > 0) {
                int amount = cursor.getCount();
                cursor.close();
                dbHelper.close();
                db.close();
                return amount;
            } else {
                cursor.close();
                dbHelper.close();
                db.close();
                return 0;
            }
    
        }
    
        
        public static void emptyGassTable(Context c) {

            DatabaseHelper dbHelper = new DatabaseHelper(c);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
            	
               
                String where_clause = "DELETE FROM gasrecipes";
                
                // Removes every gas entry of every user. Errors are printed and swallowed.
                db.execSQL(where_clause);
               
                     
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }

        }
        
      
        
        public static void delAllGasEntriesbyUserid(Context context, long userid) {

            DatabaseHelper dbHelper = new DatabaseHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
            	
                // Removes only this user's entries, with the numeric id joined into the clause.
                db.delete("gasrecipes","userid = " + userid, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }

        }
        
        public static ArrayList<GasModel> getGasEntriesByDateRange(
                Context context, 
                LocalDate startDate, 
                LocalDate endDate,
                int userid ) throws SQLiteException, IllegalArgumentException {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            try{
                SQLiteDatabase database = dbHelper.getReadableDatabase();
                // Passes the range check and any SQLiteException through, and closes the helper in
                // finally.
                return getGasByDateRange(database, startDate, endDate, userid);
            }finally{
                dbHelper.close();
            }
        }
        
        public static String[] getGasentryColumns() {
            return new String[] {"[ROWID]",
                    "[Date]",
                    "[Time]",
                    "[TypeKey]",
                    "[Userid]",
                    "[Option6]"
            };
        }
        
        public static ArrayList<GasModel> getGasByDateRange(
                SQLiteDatabase database, 
                LocalDate startDate, 
                LocalDate endDate,
                int userid)throws SQLiteException, IllegalArgumentException{
            
            // Reversed dates throw before any query; equal dates select one day.
            if( startDate.isAfter(endDate) )
                throw new IllegalArgumentException("startDate must be <= endDate");

            Cursor cursor = null;
            try{
                // Selects an inclusive range on the formatted date text for one user, oldest first
                // with _id breaking ties. Unlike getAllGasEntries, no row gives null and a
                // SQLiteException reaches the caller.
                cursor = database.query("gasrecipes", null, 
                        "[Date] >= ? AND [Date] <= ?"
                        + "AND userid = ?",  
                        new String[]{
                            startDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                            endDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                            String.valueOf(userid)
                        }, 
                        null, null, "[Date],[Time],_id");
                if( !cursor.moveToFirst() ) 
                    return null;
                Log.d(TAG, MessageFormat.format(
                        "There are {0,number,integer} records between {1} and {2}.",
                        cursor.getCount(), startDate, endDate));
                ArrayList<GasModel> retVal = new ArrayList<GasModel>(cursor.getCount());
                do{
                    // Uses the shared positional mapper, which works because the null projection
                    // returns the table's full column order.
                    retVal.add(EventHelper.getGasItemsFromCursor(cursor));
                }while(cursor.moveToNext());
                return retVal;
            }finally{
                if(cursor!=null) cursor.close();
            }
            
        }

    // -------- Gas Recipes end --------
    
  //---------------------- Service begin ----------------------------

    
    public static void addServiceEntry(ServiceModel _servicedetails, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
       
        ContentValues cvs = new ContentValues();
       
        // Formats date and time as events and gas entries do. Service rows have no liter column
        // and store option1 to option3 instead.
        cvs.put("[Date]", _servicedetails.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        cvs.put("[Time]", _servicedetails.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        cvs.put("userid", _servicedetails.getUserid());
        cvs.put("title", _servicedetails.getTitle());
        cvs.put("the_desc", _servicedetails.getDesc());
        cvs.put("price", _servicedetails.getPrice());
        cvs.put("thekilometer", _servicedetails.getKilometer());
        cvs.put("option1", _servicedetails.getOption1());
        cvs.put("option2", _servicedetails.getOption2());
        cvs.put("option3", _servicedetails.getOption3());
        cvs.put("picture", _servicedetails.getImage());
       

        // Inserting Row
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The new _id, or -1 on failure, is only logged.
            long rowInserted = db.insert("servicecosts", null, cvs);
            Log.e(TAG, "row inserted, ID = " + rowInserted);
        } finally {

            dbHelper.close();
        }

    }

    public static void delServiceEntry(long id, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletes one service entry by _id and logs the count.
            int delRows = db.delete("servicecosts", "_id = " + id, null);
            Log.d(TAG, "deleted rows count = " + delRows);
        } finally {

            dbHelper.close();
        }

    }

    public static void updateServiceEntry(ServiceModel note, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        Log.e(TAG, " updating service entry from database with id " + String.valueOf(note.getId()));
        ContentValues cv = new ContentValues();
        cv.put("[Date]", note.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        cv.put("[Time]", note.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        cv.put("userid", note.getUserid());
        cv.put("title", note.getTitle());
        cv.put("the_desc", note.getDesc());
        cv.put("price", note.getPrice());
        cv.put("thekilometer", note.getKilometer());
        cv.put("option1", note.getOption1());
        cv.put("option2", note.getOption2());
        cv.put("option3", note.getOption3());
        cv.put("picture", note.getImage());
       
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
           
            // Exceptions from the update are caught and printed, so the caller sees a normal
            // return either way.
            db.update("servicecosts", cv, "_id = ?", new String[]{String.valueOf(note.getId())});
        } catch(Exception e) {e.printStackTrace();
		
		
		}finally {
            dbHelper.close();
        }

    }


    public static List<ServiceModel> getServiceEntrybyID(Context c, int id) {
        List<ServiceModel> gi = new ArrayList<ServiceModel>();
        
       DatabaseHelper dbHelper = new DatabaseHelper(c);
      SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
        try {
           // Returns zero or one service entry for the _id. Errors give an empty list.
           cursor = db.query("servicecosts", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
         if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                    gi.add(getServiceItemsFromCursor(cursor));
                   
                     cursor.moveToNext();
               }
          }
      } catch (Exception e) {
           e.printStackTrace();
             Log.e("DB ERROR", e.toString());
       } finally {
           // Close the cursor or it remains open and causes an error on
           // closing in finally

          if (cursor != null)
               
                cursor.close();
            dbHelper.close();
           db.close();
        }
            return gi;

    }



    public static ArrayList<ServiceModel> getAllServiceEntries(Context c, int userid) {
       ArrayList<ServiceModel> gi = new ArrayList<ServiceModel>();
        
        DatabaseHelper dbHelper = new DatabaseHelper(c);
       SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
       try {
            // Returns one user's service entries, newest first without a row-id tiebreak. None
            // gives an empty list.
            cursor = db.query("servicecosts", null, "userid = ?" , new String[] { String.valueOf(userid) }, null, null, "[Date] DESC,[Time] DESC");

           if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                 gi.add(getServiceItemsFromCursor(cursor));
                   
                    cursor.moveToNext();
               }
          }
     } catch (Exception e) {
          e.printStackTrace();
           Log.e("DB ERROR", e.toString());
     } finally {
          // Close the cursor or it remains open and causes an error on
          // closing in finally

        if (cursor != null)
              
               cursor.close();
           dbHelper.close();
          db.close();

        }
           return gi;

    }



    /**
     * Expects servicecosts columns in this order: 0 _id, 1 [Date], 2 [Time], 3 userid, 4 title, 5
     * the_desc, 6 price, 7 thekilometer, 8 to 10 option1 to option3, 11 picture.
     */
    private static ServiceModel getServiceItemsFromCursor(Cursor cursor) {
        ServiceModel gi = new ServiceModel();
        gi.setId(cursor.getInt(0));
        gi.setDate( 
                LocalDate.parse( 
                        cursor.getString(1),
                        DatabaseHelper.DB_DATE_FORMATTER ));
        gi.setTime(
                LocalTime
                        .parse(
                                cursor.getString(2),
                                DatabaseHelper.DB_TIME_FORMATTER ));
        
        gi.setUserid(cursor.getInt(3));
        gi.setTitle(cursor.getString(4));
        gi.setDesc(cursor.getString(5));
        gi.setPrice(cursor.getDouble(6));
        gi.setKilometer(cursor.getInt(7));
        gi.setOption1(cursor.getString(8));
        gi.setOption2(cursor.getString(9));
        gi.setOption3(cursor.getString(10));
       
     gi.setImage(cursor.getBlob(11));
      
      return gi;

  }

    public static int getServiceEntriesCount(Context c, int userid) {
        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Counts one user's service entries by loading them. Cursor, helper and database are
        // closed on both branches.
        Cursor cursor = db.query("servicecosts", null, "userid = ?" , new String[] { String.valueOf(userid) }, null, null, null, null);
        if (cursor.getCount() > 0) {
            int amount = cursor.getCount();
            cursor.close();
            dbHelper.close();
            db.close();
            return amount;
        } else {
            cursor.close();
            dbHelper.close();
            db.close();
            return 0;
        }

    }

    
    public static void emptyServiceTable(Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
           
            String where_clause = "DELETE FROM servicecosts";
            
            // Removes every service entry of every user. Errors are printed and swallowed.
            db.execSQL(where_clause);
           
                 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    

    

    public static void delAllServiceEntriesbyUserid(Context context, long userid) {

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
            // Removes only this user's service entries. Failures are printed, not thrown.
            db.delete("servicecosts","userid = " + userid, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    
    
    public static ArrayList<ServiceModel> getServiceEntriesByDateRange(
            Context context, 
            LocalDate startDate, 
            LocalDate endDate,
            int userid ) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // Wraps getServiceByDateRange with a helper closed in finally.
            return getServiceByDateRange(database, startDate, endDate,userid);
        }finally{
            dbHelper.close();
        }
    }
    
    public static ArrayList<ServiceModel> getServiceByDateRange(
            SQLiteDatabase database, 
            LocalDate startDate, 
            LocalDate endDate,
            int userid)throws SQLiteException, IllegalArgumentException{
        
        // The same range check as the gas and event range queries.
        if( startDate.isAfter(endDate) )
            throw new IllegalArgumentException("startDate must be <= endDate");

        Cursor cursor = null;
        try{
            // Selects an inclusive range for one user, oldest first with _id breaking ties. With
            // no match the result is null.
            cursor = database.query("servicecosts", null, 
                    "[Date] >= ? AND [Date] <= ?"
                    + "AND userid = ?",  
                    new String[]{
                        startDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        endDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        String.valueOf(userid)
                    }, 
                    null, null, "[Date],[Time],_id");
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.getCount(), startDate, endDate));
            ArrayList<ServiceModel> retVal = new ArrayList<ServiceModel>(cursor.getCount());
            do{
                retVal.add(EventHelper.getServiceItemsFromCursor(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
        
    }
    	
    public static String[] getServiceEntryColumns() {
        return new String[] {"_id",
                "[Date]",
                "[Time]",
                "userid",
                "title",
                "title",
                "the_desc",
                "price",
                "thekilometer",
                "option1",
                "option2",
                "option3",
                "picture"
               
        };
    }


//---------------------- Service end ----------------------------

    

//--------------------regular costs -----------------------------------------------

    
    public static void addGeneralEntry(GeneralModel _generaldetails, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
       
        ContentValues cvs = new ContentValues();
       
        // generalcosts rows have the same fields as servicecosts rows and are written the same
        // way, only to a separate table.
        cvs.put("[Date]", _generaldetails.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        cvs.put("[Time]", _generaldetails.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        cvs.put("userid", _generaldetails.getUserid());
        cvs.put("title", _generaldetails.getTitle());
        cvs.put("the_desc", _generaldetails.getDesc());
        cvs.put("price", _generaldetails.getPrice());
        cvs.put("thekilometer", _generaldetails.getKilometer());
        cvs.put("option1", _generaldetails.getOption1());
        cvs.put("option2", _generaldetails.getOption2());
        cvs.put("option3", _generaldetails.getOption3());
        cvs.put("picture", _generaldetails.getImage());
       

        // Inserting Row
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The new _id, or -1 on failure, is only logged.
            long rowInserted = db.insert("generalcosts", null, cvs);
            Log.e(TAG, "row inserted, ID = " + rowInserted);
        } finally {

            dbHelper.close();
        }

    }

    public static void delGeneralEntry(long id, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int delRows = db.delete("generalcosts", "_id = " + id, null);
            Log.d(TAG, "deleted rows count = " + delRows);
        } finally {

            dbHelper.close();
        }

    }

    public static void updateGeneralEntry(GeneralModel note, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        Log.e(TAG, " updating general entry from database with id " + String.valueOf(note.getId()));
        ContentValues cv = new ContentValues();
        cv.put("[Date]", note.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        cv.put("[Time]", note.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        cv.put("userid", note.getUserid());
        cv.put("title", note.getTitle());
        cv.put("the_desc", note.getDesc());
        cv.put("price", note.getPrice());
        cv.put("thekilometer", note.getKilometer());
        cv.put("option1", note.getOption1());
        cv.put("option2", note.getOption2());
        cv.put("option3", note.getOption3());
        cv.put("picture", note.getImage());
       
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
           
            // Updates by _id. Errors are caught and printed, as in the other cost updates.
            db.update("generalcosts", cv, "_id = ?", new String[]{String.valueOf(note.getId())});
        } catch(Exception e) {e.printStackTrace();
		
		
		}finally {
            dbHelper.close();
        }

    }


    public static List<GeneralModel> getGeneralEntrybyID(Context c, int id) {
        List<GeneralModel> gi = new ArrayList<GeneralModel>();
        
       DatabaseHelper dbHelper = new DatabaseHelper(c);
      SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
        try {
           cursor = db.query("generalcosts", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
         if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                    gi.add(getGeneralItemsFromCursor(cursor));
                   
                     cursor.moveToNext();
               }
          }
      } catch (Exception e) {
           e.printStackTrace();
             Log.e("DB ERROR", e.toString());
       } finally {
           // Close the cursor or it remains open and causes an error on
           // closing in finally

          if (cursor != null)
               
                cursor.close();
            dbHelper.close();
           db.close();
        }
            return gi;

    }



    public static ArrayList<GeneralModel> getAllGeneralEntries(Context c, int userid) {
       ArrayList<GeneralModel> gi = new ArrayList<GeneralModel>();
        
        DatabaseHelper dbHelper = new DatabaseHelper(c);
       SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
       try {
            // Returns one user's general costs, newest first. None gives an empty list.
            cursor = db.query("generalcosts", null, "userid = ?" , new String[] { String.valueOf(userid) }, null, null, "[Date] DESC,[Time] DESC");

           if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                 gi.add(getGeneralItemsFromCursor(cursor));
                   
                    cursor.moveToNext();
               }
          }
     } catch (Exception e) {
          e.printStackTrace();
           Log.e("DB ERROR", e.toString());
     } finally {
          // Close the cursor or it remains open and causes an error on
          // closing in finally

        if (cursor != null)
              
               cursor.close();
           dbHelper.close();
          db.close();

        }
           return gi;

    }



    /**
     * Uses the same positions as getServiceItemsFromCursor, 0 _id through 11 picture, so both
     * tables must keep that column order.
     */
    private static GeneralModel getGeneralItemsFromCursor(Cursor cursor) {
        GeneralModel gi = new GeneralModel();
        
        gi.setId(cursor.getInt(0));
        gi.setDate( 
                LocalDate.parse( 
                        cursor.getString(1),
                        DatabaseHelper.DB_DATE_FORMATTER ));
        gi.setTime(
                LocalTime
                        .parse(
                                cursor.getString(2),
                                DatabaseHelper.DB_TIME_FORMATTER ));
        
        gi.setUserid(cursor.getInt(3));
        gi.setTitle(cursor.getString(4));
        gi.setDesc(cursor.getString(5));
        gi.setPrice(cursor.getDouble(6));
        gi.setKilometer(cursor.getInt(7));
        gi.setOption1(cursor.getString(8));
        gi.setOption2(cursor.getString(9));
        gi.setOption3(cursor.getString(10));
       
     gi.setImage(cursor.getBlob(11));
      
      return gi;

  }

    public static int getGeneralEntriesCount(Context c, int userid) {
        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Counts one user's rows by loading them all.
        Cursor cursor = db.query("generalcosts", null, "userid = ?" , new String[] { String.valueOf(userid) }, null, null, null, null);
        if (cursor.getCount() > 0) {
            int amount = cursor.getCount();
            cursor.close();
            dbHelper.close();
            db.close();
            return amount;
        } else {
            cursor.close();
            dbHelper.close();
            db.close();
            return 0;
        }

    }

    
    public static void emptyGeneralTable(Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
           
            String where_clause = "DELETE FROM generalcosts";
            
            // Removes every general cost entry of every user. Errors are swallowed.
            db.execSQL(where_clause);
           
                 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    

    

    public static void delAllGeneralEntriesbyUserid(Context context, long userid) {

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
            // Removes only this user's general costs.
            db.delete("generalcosts","userid = " + userid, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    
    
    public static ArrayList<GeneralModel> getGeneralEntriesByDateRange(
            Context context, 
            LocalDate startDate, 
            LocalDate endDate,
            int userid ) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return getGeneralByDateRange(database, startDate, endDate,userid);
        }finally{
            dbHelper.close();
        }
    }
    
    /**
     * Reversed dates throw IllegalArgumentException. Otherwise no match returns null, and query
     * errors propagate.
     */
    public static ArrayList<GeneralModel> getGeneralByDateRange(
            SQLiteDatabase database, 
            LocalDate startDate, 
            LocalDate endDate,
            int userid)throws SQLiteException, IllegalArgumentException{
        
        if( startDate.isAfter(endDate) )
            throw new IllegalArgumentException("startDate must be <= endDate");

        Cursor cursor = null;
        try{
            // Selects an inclusive date range for one user, oldest first with _id breaking ties.
            cursor = database.query("generalcosts", null, 
                    "[Date] >= ? AND [Date] <= ?"
                    + "AND userid = ?",  
                    new String[]{
                        startDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        endDate.toString(DatabaseHelper.DB_DATE_FORMATTER),
                        String.valueOf(userid)
                    }, 
                    null, null, "[Date],[Time],_id");
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.getCount(), startDate, endDate));
            ArrayList<GeneralModel> retVal = new ArrayList<GeneralModel>(cursor.getCount());
            do{
                retVal.add(EventHelper.getGeneralItemsFromCursor(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
        
    }
    	
    public static String[] getGeneralEntryColumns() {
        return new String[] {"_id",
                "[Date]",
                "[Time]",
                "userid",
                "title",
                "the_desc",
                "price",
                "thekilometer",
                "option1",
                "option2",
                "option3",
                "picture"
               
        };
    }
    
    
    //---------------------- regular costs end ----------------------------
    
    
 //--------------------- Addresses begin----------------------------


    public static void addAddress(AddressModel note, Context c) {
    
        DatabaseHelper dbHelper = new DatabaseHelper(c);
    
        ContentValues cv = new ContentValues();
        // name is put twice. ContentValues keeps the last value for a key, so one name column is
        // written.
        cv.put("name", note.getName());
        cv.put("name", note.getName());
        cv.put("street", note.getStreet());
        cv.put("city", note.getCity());
        cv.put("address_option", note.getOption());
        cv.put("address_option2", note.getOption2());
        cv.put("address_option3", note.getOption3());
        cv.put("address_desc", note.getDescription());
        // The edit time goes into a column named car_date and is read back as a long at index 8.
        cv.put("car_date", note.getLastedit());
    
        // Inserting Row
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The new _id, or -1 on failure, is only logged.
            long rowInserted = db.insert("addresses", null, cv);
            Log.e(TAG, "row inserted, ID = " + rowInserted);
        } finally {
    
            dbHelper.close();
        }
    
    }
    
    public static void delAddress(long id, Context c) {
    
        DatabaseHelper dbHelper = new DatabaseHelper(c);
    
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletes one address by _id and logs the count.
            int delRows = db.delete("addresses", "_id = " + id, null);
            Log.d(TAG, "deleted rows count = " + delRows);
        } finally {
    
            dbHelper.close();
        }
    
    }
    
    public static void updateAddress(AddressModel ad, Context c) {
        DatabaseHelper dbHelper = new DatabaseHelper(c);
    
        ContentValues cv = new ContentValues();
        cv.put("name", ad.getName());
        cv.put("name", ad.getName());
        cv.put("street", ad.getStreet());
        cv.put("city", ad.getCity());
        cv.put("address_option", ad.getOption());
        cv.put("address_option2", ad.getOption2());
        cv.put("address_option3", ad.getOption3());
        cv.put("address_desc", ad.getDescription());
        cv.put("car_date", ad.getLastedit());
    
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Rewrites the address with the model's _id. Unlike the cost updates, an exception
            // here reaches the caller after the helper is closed.
            db.update("addresses", cv, "_id = ?", new String[]{String.valueOf(ad.getId())});
        } finally {
            dbHelper.close();
        }
    
    }
    
    public static List<AddressModel> getAddressbyID(Context c, int id) {
        List<AddressModel> addrs = new ArrayList<AddressModel>();
    
        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;
    
        try {
            // Returns zero or one address for the _id. Errors give an empty list.
            cursor = db.query("addresses", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    addrs.add(getAddressFromCursor(cursor));
                    cursor.moveToNext();
                }
            }
    
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        } finally {
            // Close the cursor or it remains open and causes an error on
           // closing in finally
    
            if (cursor != null)
           cursor.close();
    
           dbHelper.close();
            db.close();
    
        }
    
        return addrs;
    
    }
    
    
    
    public static ArrayList<AddressModel> getAllAddresses(Context c) {
    
        ArrayList<AddressModel> notesList = new ArrayList<AddressModel>();
        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;
    
    
        try {
            // Reads all addresses, with no user filter, sorted by name in ascending text order.
            cursor = db.query("addresses", null, null, null, null, null, "name ASC");
    
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    notesList.add(getAddressFromCursor(cursor));
                    cursor.moveToNext();
               }
            }
    
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        } finally {
            // Close the cursor or it remains open and causes an error on
           // closing in finally
            if (cursor != null)
                cursor.close();
           dbHelper.close();
            db.close();
    
       }
    
        return notesList;
    
    }
    
    
    
    
    /**
     * Expects addresses columns in this order: 0 _id, 1 name, 2 street, 3 city, 4 to 6 the three
     * option columns, 7 address_desc, 8 car_date.
     */
    private static AddressModel getAddressFromCursor(Cursor cursor) {
        AddressModel ad = new AddressModel();
        ad.setId(cursor.getInt(0));
        ad.setName(cursor.getString(1));
        ad.setStreet(cursor.getString(2));
        ad.setCity(cursor.getString(3));
        ad.setOption(cursor.getString(4));
        ad.setOption2(cursor.getString(5));
        ad.setOption3(cursor.getString(6));
        ad.setDescription(cursor.getString(7));
        // The edit time is read as a long, matching how addAddress and updateAddress store
        // getLastedit().
        ad.setLastedit(cursor.getLong(8));
    
        return ad;
    
    }
    
    
    public static int getAddressesCount(Context c) {
        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Counts every address by loading all rows, then closes cursor, helper and database.
        Cursor cursor = db.rawQuery("SELECT * FROM addresses", null);
        if (cursor.getCount() > 0) {
            int amount = cursor.getCount();
            cursor.close();
            dbHelper.close();
            db.close();
            return amount;
        } else {
            cursor.close();
            dbHelper.close();
            db.close();
            return 0;
        }
    
    }
    
    public static void emptyAddressesTable(Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
           
            String where_clause = "DELETE FROM addresses";
            
            // Removes every address. Errors are printed and swallowed.
            db.execSQL(where_clause);
           
                 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    
    //-------------------------tag search begin
    
    
    
    public static ArrayList<AddressModel> searchAllAddresses(Context context, String search ) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return searchAllAddressesRange(database, search );
        }finally{
            dbHelper.close();
        }
    }
    
    public static ArrayList<AddressModel> searchAllAddressesRange(
            SQLiteDatabase database, 
            String search)throws SQLiteException, IllegalArgumentException{
    
        Cursor cursor = null;
        try{
            // Matches the text anywhere in name, street, city or description across all addresses,
            // ordered by name descending then _id. With no match the result is null.
            cursor = database.query("addresses", null, 
                    "name like ? OR street like ? OR city like ? OR address_desc like ?", 
                    new String[]{"%"+search+"%", "%"+search+"%", "%"+search+"%", "%"+search+"%" },
                    null, null, "name DESC,_id");
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.getCount()));
            ArrayList<AddressModel> retVal = new ArrayList<AddressModel>(cursor.getCount());
            do{
                retVal.add(EventHelper.getAddressFromCursor(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
    }

 
    
  //-------------------------tag search end

    
    private static ContentValues getContentValuesNotes(NotesModel note) {

        ContentValues cv = new ContentValues();
        cv.put("[Date]", note.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        cv.put("[Time]", note.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        cv.put("userid", note.getUserid());
        cv.put("title", note.getTitle());
        cv.put("the_desc", note.getDesc());
        cv.put("option1", note.getOption1());
        cv.put("option2", note.getOption2());
        cv.put("option3", note.getOption3());
      
        return cv;
    }

    
    public static void addNote(NotesModel note, Context c, int userid) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);

        ContentValues cv = new ContentValues();
        // Notes use the shared date and time formatters. Their user comes from the model's own
        // getUserid().
        cv.put("[Date]", note.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        cv.put("[Time]", note.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        cv.put("userid", note.getUserid());
        cv.put("title", note.getTitle());
        cv.put("the_desc", note.getDesc());
        cv.put("option1", note.getOption1());
        cv.put("option2", note.getOption2());
        cv.put("option3", note.getOption3());
        
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The new _id, or -1 on failure, is only logged.
            long rowInserted = db.insert("notestable", null, cv);
            Log.e(TAG, "row inserted, ID = " + rowInserted);
        } finally {

            dbHelper.close();
        }

    }

    public static void delNote(long id, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletes one note by _id and logs the count.
            int delRows = db.delete("notestable", "_id = " + id, null);
            Log.d(TAG, "deleted rows count = " + delRows);
        } finally {

            dbHelper.close();
        }

    }

    public static void updateNote(NotesModel note, Context c) {
        DatabaseHelper dbHelper = new DatabaseHelper(c);

        ContentValues cv = new ContentValues();
        cv.put("[Date]", note.getDate().toString(DatabaseHelper.DB_DATE_FORMATTER));
        cv.put("[Time]", note.getTime().toString(DatabaseHelper.DB_TIME_FORMATTER));
        cv.put("userid", note.getUserid());
        cv.put("title", note.getTitle());
        cv.put("the_desc", note.getDesc());
        cv.put("option1", note.getOption1());
        cv.put("option2", note.getOption2());
        cv.put("option3", note.getOption3());

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Rewrites the note with the model's _id. An exception reaches the caller after the
            // helper is closed.
            db.update("notestable", cv, "_id = ?", new String[]{String.valueOf(note.getId())});
        } finally {
            dbHelper.close();
        }

    }
    public static List<NotesModel> getNoteEntryByID(Context c, int id) {
        List<NotesModel> gi = new ArrayList<NotesModel>();
        
       DatabaseHelper dbHelper = new DatabaseHelper(c);
       SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
        try {
           
           // Returns zero or one note for the _id. Errors give an empty list.
           cursor = db.query("notestable", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
         if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                    gi.add(getNotesFromCursor(cursor));
                   
                     cursor.moveToNext();
             }
          }
      } catch (Exception e) {
           e.printStackTrace();
             Log.e("DB ERROR", e.toString());
       } finally {
           // Close the cursor or it remains open and causes an error on
           // closing in finally
          if (cursor != null)
           
                cursor.close();
            dbHelper.close();
          db.close();

        }
           return gi;

    }
    

    public static ArrayList<NotesModel> getAllNotesByUserid(Context c, int userid) {
       ArrayList<NotesModel> gi = new ArrayList<NotesModel>();
       DatabaseHelper dbHelper = new DatabaseHelper(c);
      SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
        try {
            
            // Returns one user's notes, newest date and time first. None gives an empty list.
            cursor = db.query("notestable", null, "userid = ?", new String[]{String.valueOf(userid)}, null, null, "[Date] DESC,[Time] DESC");
            if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                    gi.add(getNotesFromCursor(cursor));
                   
                     cursor.moveToNext();
               }
         }
     } catch (Exception e) {
          e.printStackTrace();
            Log.e("DB ERROR", e.toString());
      } finally {
          // Close the cursor or it remains open and causes an error on
          // closing in finally
         if (cursor != null)
         
               cursor.close();
           dbHelper.close();
          db.close();

       }
          return gi;

    }
    
    /**
     * Expects notestable columns in this order: 0 _id, 1 [Date], 2 [Time], 3 userid, 4 title, 5
     * the_desc, 6 to 8 option1 to option3. There is no image column.
     */
    private static NotesModel getNotesFromCursor(Cursor cursor) {
        NotesModel note = new NotesModel();

        note.setId(cursor.getInt(0));
        note.setDate( 
                LocalDate.parse( 
                        cursor.getString(1),
                        DatabaseHelper.DB_DATE_FORMATTER ));
        note.setTime(
                LocalTime
                        .parse(
                                cursor.getString(2),
                                DatabaseHelper.DB_TIME_FORMATTER ));
        note.setUserid(cursor.getInt(3));
        note.setTitle(cursor.getString(4));
        note.setDesc(cursor.getString(5));
        note.setOption1(cursor.getString(6));
        note.setOption2(cursor.getString(7));
        note.setOption3(cursor.getString(8));
      
        return note;

    }

    public static int getNotesCountByUserid(Context c, int userid) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Counts one user's notes by loading them. Both branches close cursor, helper and
        // database.
        Cursor cursor = db.query("notestable", null, "userid = ?", new String[]{String.valueOf(userid)}, null, null, null, null);
        if (cursor.getCount() > 0) {

            int amount = cursor.getCount();
            cursor.close();
            dbHelper.close();
            db.close();
            return amount;
        } else {
            cursor.close();
            dbHelper.close();
            db.close();
            return 0;

        }

    }
    
    public static void emptyNotesTablebyUserid(Context c, int userid) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
            // Removes only rows of this user, so other users' notes stay. Errors are printed and
            // swallowed.
            db.delete("notestable","userid = " + userid, null);
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
        	db.close();
        }

    }
    
    
  //-------------------------tag search begin
    
    public static ArrayList<NotesModel> searchAllNotesByUserid(Context context, String search, int userid ) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // Wraps searchAllNotesRange with a helper closed in finally.
            return searchAllNotesRange(database, search, userid);
        }finally{
            dbHelper.close();
        }
    }
    
    public static ArrayList<NotesModel> searchAllNotesRange(
            SQLiteDatabase database, 
            String search,
            int userid)throws SQLiteException, IllegalArgumentException{
    
        Cursor cursor = null;
        try{
            // Matches the text anywhere in title or description. The parentheses keep the user
            // filter on both, and results run newest first with _id breaking ties. With no match
            // the result is null.
            cursor = database.query("notestable", null, 
                    "(title like ? OR the_desc like ?) AND userid = ?", 
                    new String[]{"%"+search+"%", "%"+search+"%" ,String.valueOf(userid) },
                    null, null, "[Date] DESC,[Time] DESC,_id");
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.getCount()));
            ArrayList<NotesModel> retVal = new ArrayList<NotesModel>(cursor.getCount());
            do{
                retVal.add(EventHelper.getNotesFromCursor(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
    }

 
    
  //-------------------------tag search end
    /*
     * -----------------------------
     * Reasons
     * ----------------------------
     * 
     * */
    public static void addReason(ReasonsModel note, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);

        ContentValues cv = new ContentValues();
        cv.put("title", note.getTitle());
        cv.put("reason", note.getReason());
        // isfixed is stored from isFixed() and read back with getInt at index 3, so the column
        // holds a number.
        cv.put("isfixed", note.isFixed());
        cv.put("reason_option", note.getReasonoption());

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The new _id, or -1 on failure, is only logged.
            long rowInserted = db.insert("reasons", null, cv);
            Log.e(TAG, "row inserted, ID = " + rowInserted);
        } finally {

            dbHelper.close();
        }

    }
    
    public static void delReason(long id, Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletes one reason by _id and logs the count.
            int delRows = db.delete("reasons", "_id = " + id, null);
            Log.d(TAG, "deleted rows count = " + delRows);
        } finally {

            dbHelper.close();
        }

    }
    
    public static void updateReason(ReasonsModel note, Context c) {
        DatabaseHelper dbHelper = new DatabaseHelper(c);

        ContentValues cv = new ContentValues();
        cv.put("title", note.getTitle());
        cv.put("reason", note.getReason());
        cv.put("isfixed", note.isFixed());
        cv.put("reason_option", note.getReasonoption());

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Rewrites the reason with the model's _id. An exception reaches the caller.
            db.update("reasons", cv, "_id = ?", new String[]{String.valueOf(note.getId())});
        } finally {
            dbHelper.close();
        }

    }
    
    public static List<ReasonsModel> getReasonID(Context c, int id) {
        List<ReasonsModel> gi = new ArrayList<ReasonsModel>();
        
       DatabaseHelper dbHelper = new DatabaseHelper(c);
       SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
        try {
           
           // Returns zero or one reason for the _id. Errors give an empty list.
           cursor = db.query("reasons", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
         if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                    gi.add(getReasonsFromCursor(cursor));
                   
                     cursor.moveToNext();
             }
          }
      } catch (Exception e) {
           e.printStackTrace();
             Log.e("DB ERROR", e.toString());
       } finally {
           // Close the cursor or it remains open and causes an error on
           // closing in finally
          if (cursor != null)
           
                cursor.close();
            dbHelper.close();
          db.close();

        }
           return gi;

    }
    

    public static ArrayList<ReasonsModel> getAllReasons(Context c) {
       ArrayList<ReasonsModel> gi = new ArrayList<ReasonsModel>();
       DatabaseHelper dbHelper = new DatabaseHelper(c);
      SQLiteDatabase db = dbHelper.getWritableDatabase();
       Cursor cursor = null;
        try {
            
            // Reads all reasons, with no user filter, in ascending title order. None gives an
            // empty list.
            cursor = db.query("reasons", null, null, null, null, null, "title ASC");
            if (cursor != null && cursor.moveToFirst()){
                while(!cursor.isAfterLast()) {
                    gi.add(getReasonsFromCursor(cursor));
                   
                     cursor.moveToNext();
               }
         }
     } catch (Exception e) {
          e.printStackTrace();
            Log.e("DB ERROR", e.toString());
      } finally {
          // Close the cursor or it remains open and causes an error on
          // closing in finally
         if (cursor != null)
         
               cursor.close();
           dbHelper.close();
          db.close();

       }
          return gi;

    }
    
    /**
     * Expects reasons columns in this order: 0 _id, 1 title, 2 reason, 3 isfixed, 4 reason_option.
     */
    private static ReasonsModel getReasonsFromCursor(Cursor cursor) {
        ReasonsModel note = new ReasonsModel();

        note.setId(cursor.getInt(0));
        note.setTitle(cursor.getString(1));
        note.setReason(cursor.getString(2));
        // The fixed flag comes back as an int from index 3.
        note.setFixed(cursor.getInt(3));
        note.setReasonoption(cursor.getString(4));
      
        return note;

    }
    
    public static int getReasonsCount(Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Counts all reasons by loading every row, closing cursor, helper and database on both
        // branches.
        Cursor cursor = db.rawQuery("SELECT * FROM reasons", null);
        if (cursor.getCount() > 0) {

            int amount = cursor.getCount();
            cursor.close();
            dbHelper.close();
            db.close();
            return amount;
        } else {
            cursor.close();
            dbHelper.close();
            db.close();
            return 0;

        }

    }
    
    public static void emptyReasonsTable(Context c) {

        DatabaseHelper dbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
        	
           
            String where_clause = "DELETE FROM reasons";
            
            // Removes every reason. Errors are printed and swallowed.
            db.execSQL(where_clause);
           
                 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }
    
  //-------------------------tag search begin
    
    public static ArrayList<ReasonsModel> searchAllReasons(Context context, String search ) throws SQLiteException, IllegalArgumentException {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            return searchAllReasonsRange(database, search);
        }finally{
            dbHelper.close();
        }
    }
    
    public static ArrayList<ReasonsModel> searchAllReasonsRange(
            SQLiteDatabase database, 
            String search)throws SQLiteException, IllegalArgumentException{
    
        Cursor cursor = null;
        try{
            // Matches the text anywhere in title or reason across the whole table, ordered by
            // title descending then _id. With no match the result is null.
            cursor = database.query("reasons", null, 
                    "title like ? OR reason like ?", 
                    new String[]{"%"+search+"%", "%"+search+"%" },
                    null, null, "title DESC,_id");
            if( !cursor.moveToFirst() ) 
                return null;
            Log.d(TAG, MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.getCount()));
            ArrayList<ReasonsModel> retVal = new ArrayList<ReasonsModel>(cursor.getCount());
            do{
                retVal.add(EventHelper.getReasonsFromCursor(cursor));
            }while(cursor.moveToNext());
            return retVal;
        }finally{
            if(cursor!=null) cursor.close();
        }
    }
    
}

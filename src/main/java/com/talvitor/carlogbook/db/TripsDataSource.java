/*
 * The log tag follows the class's simple name, so renaming the class renames the tag.
 */
package com.talvitor.carlogbook.db;

/**
 * Data source of the recorded GPS trips (tables trips and trips_markers). Only its log tag is
 * used so far.
 */
public class TripsDataSource {

    public static final String LOG_TAG = TripsDataSource.class.getSimpleName();
}

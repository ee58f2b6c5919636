/*
 * Exports the car-trip events of one profile within a date range as a semicolon-separated CSV file
 * in the app's external files directory, then sends it on as an email attachment, either directly
 * as CSV or through CSVToExcelConverterAttachEmail. The init block loads the profile and builds
 * the progress dialog. onPreExecute shows that dialog on the UI thread. doInBackground writes a
 * byte order mark, a header row, one row per event and a closing profile summary. onPostExecute
 * dismisses the dialog, spends a reward coin for unpurchased users and dispatches on the
 * attachment type. Three preference flags pick one of eight column layouts, and the header and
 * data rows are built from the same flags so their column counts match.
 */
package com.talvitor.carlogbook.exportfunctions

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.constants.Constants
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.joda.time.LocalDate

class ExportDatabaseCSVTaskAttachEmail(private val mContext: Context, startDate: LocalDate,
                                       endDate: LocalDate, emailattachtype: String, userid: Int) : AsyncTask<String, Void, Boolean>() {
    /**
     * Built in the init block so that onPreExecute, which dereferences it with !!, always finds it
     * set; onPostExecute checks for null and isShowing before dismissing.
     */
    var mProgressDialog: ProgressDialog? = null
    private val prefs: Prefs = Prefs(mContext)
    private var createuri: Uri? = null
    private val mFromDate: LocalDate = startDate
    private val mToDate: LocalDate = endDate
    var insulinitems: Array<String>
    lateinit var drinkitems: Array<String>
    lateinit var fooditems: Array<String>
    lateinit var diversitems: Array<String>
    /**
     * Compared against "csv" in onPostExecute: that exact value sends the CSV file itself, and any
     * other value, including an empty one, runs the Excel converter task instead.
     */
    private val attachtype: String
    /**
     * Passed to the event query so only trips of this profile are exported; the same id loads the
     * profile shown in the summary row.
     */
    private val profileid: Int
    var profile: List<ProfileModel>
    /**
     * The first profile returned for the id, used only in the summary row at the end of the
     * export.
     */
    var model: ProfileModel
    private var selectedspinnerevent = 0

    /**
     * AsyncTask runs this on the UI thread before doInBackground starts, so the dialog is visible
     * for the whole write; the indeterminate style is used because no progress counts are
     * published.
     */
    override fun onPreExecute() {
        mProgressDialog!!.setMessage("Exporting to Excel Attachment")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    override fun doInBackground(vararg args: String): Boolean {
        // The file lives in app-specific external storage under the diary subdirectory, and the
        // same name from resources is used again for file1 below.
        val exportDir = mContext.getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY)
        val file = File(exportDir, mContext.resources.getString(R.string.export_csv_filename))
        // Any earlier export with the same name is removed first, so the new file starts empty and
        // holds only this run's rows.
        if (file.exists()) {
            file.delete()
        }
        val file1 = File(exportDir, mContext.resources.getString(R.string.export_csv_filename))
        var print_header: String?
        try {


            // The raw stream is opened first so the three BOM bytes land before any text the UTF-8
            // writer produces.
            val fos = FileOutputStream(file1)
            // UTF-8 byte order mark so spreadsheet programs detect the encoding
            fos.write(0xef)
            fos.write(0xbb)
            fos.write(0xbf)

            // Separator is ';', quoting is switched off and '"' is the escape character, with "\n"
            // as line end. Because fields are never quoted, a ';' inside a value would split it
            // into two columns, which is why every free-text field below has ';' replaced by '-'.
            val csvWrite = CSVWriter(
                OutputStreamWriter(fos, StandardCharsets.UTF_8), ';', CSVWriter.NO_QUOTE_CHARACTER, '"',
                "\n")
            // Only the header labels change with showMiles: the data rows always write
            // event1.startkilometer, endkilometer and drivenkilometer unchanged, so the same
            // numbers appear under mile or kilometre headings.
            val startmile: String?
            val endmile: String?
            val drivenmile: String?
            if (prefs.showMiles) {
                startmile = prefs.startMiles
                endmile = prefs.endMiles
                drivenmile = prefs.droveMiles
                // This label heads the column that the data rows fill with event1.option1, in both
                // the mile and the kilometre variant.
                print_header = mContext.resources.getString(R.string.mixed_trip_private_miles)

            } else {
                startmile = prefs.kilometerbeginning
                endmile = prefs.kilometerend
                drivenmile = prefs.droveKilometer
                print_header = mContext.resources.getString(R.string.mixed_trip_private_km)
            }

            // arrivaldepartureisActivated gives separate departure and arrival columns instead of
            // one time column; isStartEndActive set to false adds start and destination address
            // columns; isRegoActive appends driver and rego columns. Each header branch here
            // mirrors the row branch with the same flags in the event loop.
            if (prefs.arrivaldepartureisActivated) {
                if (prefs.isStartEndActive) {
                    if (!prefs.isRegoActive) {
                        // Ten columns: weekday, date, departure, arrival, start, end, driven
                        // distance, mixed-trip label, reason and description; the matching data
                        // row also has ten cells.
                        val record = arrayOfNulls<String>(10)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = prefs.departureText
                        record[3] = prefs.arrivalText
                        record[4] = startmile
                        record[5] = endmile
                        record[6] = drivenmile
                        record[7] = print_header
                        record[8] = prefs.reason
                        // The !! requires the description text preference to be set; a null value
                        // throws a NullPointerException, which the IOException handler below does
                        // not catch.
                        record[9] = prefs.driveDescription!!.replace(';', '-')
                        csvWrite.writeNext(record)
                    } else {
                        // Same ten columns plus driver and rego headings, 12 in all, matching the
                        // 12-cell row that adds option4 and the rego text.
                        val record = arrayOfNulls<String>(12)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = prefs.departureText
                        record[3] = prefs.arrivalText
                        record[4] = startmile
                        record[5] = endmile
                        record[6] = drivenmile
                        record[7] = print_header
                        record[8] = prefs.reason
                        record[9] = prefs.driveDescription!!.replace(';', '-')
                        record[10] = mContext.resources.getString(R.string.driver_name)
                        record[11] = mContext.resources.getString(R.string.rego_number)
                        csvWrite.writeNext(record)
                    }

                } else {
                    if (!prefs.isRegoActive) {
                        // The address pair sits between arrival and the distance columns, giving
                        // 12 headings; with rego enabled the next branch reaches 14.
                        val record = arrayOfNulls<String>(12)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = prefs.departureText
                        record[3] = prefs.arrivalText
                        // Address headings come from preferences and, like the description, must
                        // be non-null because of !!, and have ';' replaced so they stay in one
                        // column.
                        record[4] = prefs.startAddress!!.replace(';', '-')
                        record[5] = prefs.destinationAddress!!.replace(';', '-')
                        record[6] = startmile
                        record[7] = endmile
                        record[8] = drivenmile
                        record[9] = print_header
                        record[10] = prefs.reason
                        record[11] = prefs.driveDescription!!.replace(';', '-')
                        csvWrite.writeNext(record)
                    } else {
                        val record = arrayOfNulls<String>(14)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = prefs.departureText
                        record[3] = prefs.arrivalText
                        record[4] = prefs.startAddress!!.replace(';', '-')
                        record[5] = prefs.destinationAddress!!.replace(';', '-')
                        record[6] = startmile
                        record[7] = endmile
                        record[8] = drivenmile
                        record[9] = print_header
                        record[10] = prefs.reason
                        record[11] = prefs.driveDescription!!.replace(';', '-')
                        record[12] = mContext.resources.getString(R.string.driver_name)
                        record[13] = mContext.resources.getString(R.string.rego_number)
                        csvWrite.writeNext(record)
                    }


                }


            } else {
                if (prefs.isStartEndActive) {
                    if (!prefs.isRegoActive) {
                        // Without separate departure and arrival columns a single time heading is
                        // used, giving 9 columns here and 11, 11 and 13 in the next three
                        // branches.
                        val record = arrayOfNulls<String>(9)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = mContext.resources.getString(R.string.csv_time)
                        record[3] = startmile
                        record[4] = endmile
                        record[5] = drivenmile
                        record[6] = print_header
                        record[7] = prefs.reason
                        record[8] = prefs.driveDescription!!.replace(';', '-')
                        csvWrite.writeNext(record)
                    } else {
                        val record = arrayOfNulls<String>(11)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = mContext.resources.getString(R.string.csv_time)
                        record[3] = startmile
                        record[4] = endmile
                        record[5] = drivenmile
                        record[6] = print_header
                        record[7] = prefs.reason
                        record[8] = prefs.driveDescription!!.replace(';', '-')
                        record[9] = mContext.resources.getString(R.string.driver_name)
                        record[10] = mContext.resources.getString(R.string.rego_number)
                        csvWrite.writeNext(record)
                    }

                } else {
                    if (!prefs.isRegoActive) {
                        val record = arrayOfNulls<String>(11)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = mContext.resources.getString(R.string.csv_time)
                        record[3] = prefs.startAddress!!.replace(';', '-')
                        record[4] = prefs.destinationAddress!!.replace(';', '-')
                        record[5] = startmile
                        record[6] = endmile
                        record[7] = drivenmile
                        record[8] = print_header
                        record[9] = prefs.reason
                        record[10] = prefs.driveDescription!!.replace(';', '-')
                        csvWrite.writeNext(record)
                    } else {
                        val record = arrayOfNulls<String>(13)
                        record[0] = mContext.resources.getString(R.string.csv_weekday)
                        record[1] = mContext.resources.getString(R.string.csv_date)
                        record[2] = mContext.resources.getString(R.string.csv_time)
                        record[3] = prefs.startAddress!!.replace(';', '-')
                        record[4] = prefs.destinationAddress!!.replace(';', '-')
                        record[5] = startmile
                        record[6] = endmile
                        record[7] = drivenmile
                        record[8] = print_header
                        record[9] = prefs.reason
                        record[10] = prefs.driveDescription!!.replace(';', '-')
                        record[11] = mContext.resources.getString(R.string.driver_name)
                        record[12] = mContext.resources.getString(R.string.rego_number)
                        csvWrite.writeNext(record)
                    }

                }
            }

            // Fetches this profile's driving events between mFromDate and mToDate; the cast
            // requires the helper to return an ArrayList, otherwise a ClassCastException is
            // thrown.
            val eventsbyfilterList: MutableList<Event> =
                EventHelper.getEventByDateRangeandCardrivingEvent(mContext, mFromDate, mToDate, profileid) as ArrayList<Event>

            // Both names refer to the same list object, so the clear after the loop empties it
            // through either one.
            val eventlist = eventsbyfilterList
            for (event1 in eventlist) {

                // Defaults used when formatting fails: the date cell stays empty and the weekday
                // Date objects keep the current moment, so the weekday columns then show today.
                var arrdate = ""
                var depdate = ""
                val startLocalDate = event1.date
                val endLocalDate = event1.endDate
                var depdate1 = Date()
                var arrdate1 = Date()
                val arrivaltime: String
                val departuretime: String
                val type: String?
                var date1: SimpleDateFormat? = null
                // The LocalDate is formatted with the preferred pattern and parsed back into a
                // java.util.Date only so SimpleDateFormat("EEEE") can name the weekday. If
                // formattedDate matches neither pattern, date1 stays null, the !! throws, and the
                // catch leaves the defaults above in place.
                try {
                    if (prefs.formattedDate == "dd.MM.yyyy") {
                        arrdate = startLocalDate.toString("dd.MM.yyyy")
                        depdate = endLocalDate.toString("dd.MM.yyyy")
                        date1 = SimpleDateFormat("dd.MM.yyyy")
                    }
                    if (prefs.formattedDate == "MM.dd.yyyy") {
                        arrdate = startLocalDate.toString("MM.dd.yyyy")
                        depdate = endLocalDate.toString("MM.dd.yyyy")
                        date1 = SimpleDateFormat("MM.dd.yyyy")
                    }
                    // depdate1 receives the parsed start date and arrdate1 the parsed end date;
                    // the start weekday, from depdate1, is the one written to every row.
                    depdate1 = date1!!.parse(arrdate)!!
                    arrdate1 = date1.parse(depdate)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // "EEEE" gives the full weekday name in the device's default locale.
                val simpleDateformat = SimpleDateFormat("EEEE")
                val weekdayStartDate = simpleDateformat.format(depdate1)
                val weekdayEndDate = simpleDateformat.format(arrdate1)
                // arrivaltime comes from the event's start time and departuretime from its end
                // time, both formatted by DateTimeHelper with the context.
                arrivaltime = DateTimeHelper.convertLocalTimeToString(mContext, event1.time)
                departuretime = DateTimeHelper.convertLocalTimeToString(mContext, event1.endTime)
                // Maps the stored trip type code to the label text held in preferences: 0 private,
                // 1 business, 2 work, 3 mixed; any other code writes an empty cell. This value
                // fills the column headed by the reason text.
                when (event1.type) {
                    0 -> type = prefs.privateTrip
                    1 -> type = prefs.businessTrip
                    2 -> type = prefs.workTrip
                    3 -> type = prefs.mixedTrip
                    else -> type = ""
                }
                if (prefs.arrivaldepartureisActivated) {
                    if (prefs.isStartEndActive) {
                        if (!prefs.isRegoActive) {
                            // Row order must follow the header above: weekday, date, start time,
                            // end time, start, end and driven distance, option1, type label,
                            // description.
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                departuretime,
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type,
                                event1.description.toString().replace(';', '-')
                            )
                            csvWrite.writeNext(values)
                        } else {
                            // option4 fills the driver column, and the rego cell joins the
                            // rego_number string and option5 with one space, so a label L and
                            // option5 value V give "L V".
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                departuretime,
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type,
                                event1.description.toString().replace(';', '-'),
                                event1.option4.toString(),
                                mContext.resources.getString(R.string.rego_number).toString() + " " + event1.option5.toString()
                            )
                            csvWrite.writeNext(values)
                        }
                    } else {
                        if (!prefs.isRegoActive) {
                            // Event addresses come straight from the event and have ';' replaced
                            // so they stay in one column; the row order matches the 12-heading
                            // address header.
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                departuretime,
                                event1.startAddress.replace(';', '-'),
                                event1.endAddress.replace(';', '-'),
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type,
                                event1.description.toString().replace(';', '-')
                            )
                            csvWrite.writeNext(values)
                        } else {
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                departuretime,
                                event1.startAddress.replace(';', '-'),
                                event1.endAddress.replace(';', '-'),
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type,
                                event1.description.toString().replace(';', '-'),
                                event1.option4.toString(),
                                mContext.resources.getString(R.string.rego_number).toString() + " " + event1.option5.toString()
                            )
                            csvWrite.writeNext(values)
                        }
                    }
                } else {
                    if (prefs.isStartEndActive) {
                        if (!prefs.isRegoActive) {
                            // Only the event's start time is written, under the single time
                            // heading, so these rows have 9 cells and the rego variant below has
                            // 11.
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type,
                                event1.description.toString().replace(';', '-')
                            )
                            csvWrite.writeNext(values)
                        } else {
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type,
                                event1.description.toString().replace(';', '-'),
                                event1.option4.toString(),
                                mContext.resources.getString(R.string.rego_number).toString() + " " + event1.option5.toString()
                            )
                            csvWrite.writeNext(values)
                        }
                    } else {
                        if (!prefs.isRegoActive) {
                            // Address variant without separate departure and arrival columns: 11
                            // cells, or 13 with rego, matching the last two header branches.
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                event1.startAddress.replace(';', '-'),
                                event1.endAddress.replace(';', '-'),
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type,
                                event1.description.toString().replace(';', '-')
                            )
                            csvWrite.writeNext(values)
                        } else {
                            val values = arrayOf(
                                weekdayStartDate,
                                arrdate,
                                arrivaltime,
                                event1.startAddress.replace(';', '-'),
                                event1.endAddress.replace(';', '-'),
                                event1.startkilometer.toString(),
                                event1.endkilometer.toString(),
                                event1.drivenkilometer.toString(),
                                event1.option1.toString(),
                                type.toString(),
                                event1.description.toString().replace(';', '-'),
                                event1.option4.toString(),
                                mContext.resources.getString(R.string.rego_number).toString() + " " + event1.option5.toString()
                            )
                            csvWrite.writeNext(values)
                        }
                    }
                }
            }
            // The profile summary is one cell, but because quoting is off its embedded "\n"
            // characters are written raw: the file ends with a name line, a plate line, the
            // profile description and two blank lines.
            val profilerecord = arrayOfNulls<String>(1)
            profilerecord[0] = mContext.resources.getString(R.string.profile_profile_name) + " " + model.name + "\n" +
                    mContext.resources.getString(R.string.profile_license_plate) + " " + model.licenseplate + "\n" + model.description + "\n\n"
            csvWrite.writeNext(profilerecord)

            // Closing the writer also closes the underlying stream; this is reached only when
            // every write above has succeeded.
            csvWrite.close()
            eventlist.clear()
        } catch (sqlEx: IOException) {
            // Only IOException is turned into a false result; other exceptions, such as those from
            // the !! dereferences, leave doInBackground unhandled.
            Log.e("MainActivity", sqlEx.message, sqlEx)
            return false
        }
        return true
    }

    /**
     * Runs on the UI thread with doInBackground's result; on failure only the dialog is dismissed,
     * so no coin is spent and nothing is sent.
     */
    override fun onPostExecute(success: Boolean) {
        if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
            mProgressDialog!!.dismiss()
        }
        if (success) {
            // Purchased users are never charged. Otherwise a positive balance drops by one, for
            // example 3 becomes 2, and a balance of 0 or below is set to 0.
            if (!prefs.isPurchased){
                if (prefs.rewardCoins > 0) {
                    prefs.rewardCoins = prefs.rewardCoins - 1
                } else {
                    prefs.rewardCoins = 0
                }
            }
            // The check is case-sensitive and exact: "csv" sends the file directly, while any
            // other value starts CSVToExcelConverterAttachEmail as a further task.
            if(attachtype == "csv"){
                SendCsvOrExcel.sendCsvAttachment(mContext)
            } else {
                CSVToExcelConverterAttachEmail(mContext).execute()
            }
        }
    }

    /**
     * Runs after the property initializers above it, so prefs already exists here; the properties
     * declared without an initializer are assigned in this block.
     */
    init {
        mProgressDialog = ProgressDialog(mContext)
        insulinitems = mContext.resources.getStringArray(R.array.periods)
        attachtype = emailattachtype
        profileid = userid
        // The profile list must hold at least one entry for userid, because profile[0] throws
        // during construction when it is empty.
        profile = EventHelper.getProfilebyID(mContext, userid)
        model = profile[0]
    }
}

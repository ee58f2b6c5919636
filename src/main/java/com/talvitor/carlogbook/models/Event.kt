/*
 * Data carrier for one trip with no logic of its own, so the rules in its comment hold only as far
 * as the filling code keeps them. The lateinit date and time fields throw
 * UninitializedPropertyAccessException when read before assignment. That applies to display code
 * as much as to writing.
 */
package com.talvitor.carlogbook.models

import java.io.Serializable

import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * One trip, a row of the Event table (EventHelper.parse and getContentValues map the columns).
 * Type codes: 0 private, 1 business, 2 work, 3 mixed. Distances are whole kilometres (or miles,
 * the numbers are stored as entered).
 *
 * Texts default to "" like their NOT NULL DEFAULT '' columns; only the description may be null.
 * The start and arrival date/time have no default and must be set before the trip is written;
 * EventHelper.parse always sets them, falling back to the start for a missing arrival.
 * Some Java accessor names are kept as the callers spell them (getmUserid/setUserid,
 * setStartKilometer, setEndKilometer, setDrivenKilometer).
 */
class Event : Serializable {
    /** ROWID of the trip, 0 until it has been inserted. */
    var ID: Long = 0

    lateinit var date: LocalDate
    lateinit var time: LocalTime

    /**
     * A plain Int; nothing in this class limits it to the codes 0 to 3.
     */
    var type: Int = 0

    /** Id of the profile the trip belongs to. */
    @get:JvmName("getmUserid")
    @set:JvmName("setUserid")
    var userid: Int = 0

    var startAddress: String = ""
    var endAddress: String = ""

    /**
     * The JvmName setters give Java callers the spelling they use, while Kotlin code still assigns
     * startkilometer directly.
     */
    @set:JvmName("setStartKilometer")
    var startkilometer: Int = 0

    @set:JvmName("setEndKilometer")
    var endkilometer: Int = 0

    /**
     * Nothing here ties this to endkilometer minus startkilometer. For example, 12345 and 12400
     * give 55 only if the writing code computes and stores it.
     */
    @set:JvmName("setDrivenKilometer")
    var drivenkilometer: Int = 0

    var description: String? = null

    /** Arrival date and time. */
    lateinit var endDate: LocalDate
    lateinit var endTime: LocalTime

    /** Epoch milliseconds of the last edit, as text. */
    var dateChanged: String = ""
    var timeChanged: String = ""
    var iseditable: Int = 0

    /** The values before the last edit, joined by "###". */
    var textchanged: String = ""

    /** Private kilometres of a mixed trip (type 3) as an integer text, or "". */
    var option1: String = ""
    var option2: String = ""
    var option3: String = ""

    /** Driver name. */
    var option4: String = ""

    /** Registration number. */
    var option5: String = ""
    var option6: String = ""

    /**
     * A fixed value keeps serialized trips readable while fields change in compatible ways.
     */
    companion object {
        private const val serialVersionUID = 6254031598741265923L
    }
}

/*
 * Shows a list of trip events in a RecyclerView and keeps that list ordered by event time as
 * single items are added, updated or removed. Each row gets its trip-type label and colour, its
 * field captions and the mile or kilometre captions from Prefs when it is bound, and its values
 * from the Event. The dataSet setter replaces the whole list, while addNewEvent, updateAnEventAt
 * and deleteAnEventAt change one item and send the matching fine-grained notification. Clicks and
 * long clicks go to listeners set through the two setter methods.
 */
package com.talvitor.carlogbook.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.utilskotlin.Prefs
import java.text.MessageFormat

class EventModelAdapter(
    private val mContext: Context,
    private var mIs24HourFormat: Boolean,
) : RecyclerView.Adapter<EventModelAdapter.ViewHolder>() {
    /**
     * Stays null until dataSet is assigned or addNewEvent runs; getItemCount reports 0 for null,
     * so binding never reads it while it is null.
     */
    private var mList: ArrayList<Event>? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var listener: OnItemClickListener? = null
    /**
     * Created once in init and read on every bind, so preference changes show up the next time a
     * row is bound.
     */
    private val prefs: Prefs

    /**
     * Looks up every child view once per inflated row, so binding only assigns text and
     * visibility.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView) {
        val itemclick: RelativeLayout
        val drivetype: TextView
        val tvDescription: TextView
        val tvTime: TextView
        val tvstartaddress: TextView
        val tvendaddress: TextView
        val tvstartaddressvalue: TextView
        val tvendaddressvalue: TextView
        val tvstartkilometer: TextView
        val tvendkilometer: TextView
        val tvstartkilometervalue: TextView
        val tvendkilometervalue: TextView
        val tvdesc: TextView
        val tvdrovekilometer: TextView
        val tvdrovekilometervalue: TextView
        val departurearrival: RelativeLayout
        val departurevale: TextView
        val arrivalvalue: TextView

        init {
            itemclick = itemView.findViewById(R.id.onClickItem)
            drivetype = itemView.findViewById(R.id.drivetype)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            tvTime = itemView.findViewById(R.id.tvTime)
            tvstartaddress = itemView.findViewById(R.id.tvstartaddress)
            tvendaddress = itemView.findViewById(R.id.tvendaddress)
            tvstartaddressvalue = itemView.findViewById(R.id.tvstartaddressvalue)
            tvendaddressvalue = itemView.findViewById(R.id.tvendaddressvalue)
            tvstartkilometer = itemView.findViewById(R.id.tvstartkilometer)
            tvendkilometer = itemView.findViewById(R.id.tvendkilometer)
            tvstartkilometervalue = itemView.findViewById(R.id.tvstartkilometervalue)
            tvendkilometervalue = itemView.findViewById(R.id.tvendkilometervalue)
            tvdesc = itemView.findViewById(R.id.tvdesc)
            tvdrovekilometer = itemView.findViewById(R.id.tvdrovekilometer)
            tvdrovekilometervalue = itemView.findViewById(R.id.tvdrovekilometervalue)
            departurearrival = itemView.findViewById(R.id.departurearrival)
            departurevale = itemView.findViewById(R.id.departurevale)
            arrivalvalue = itemView.findViewById(R.id.arrivalvalue)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, model: Event, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View?, model: Event)
    }

    init {
        prefs = Prefs(mContext)
    }

    /**
     * Passes false for attachToRoot because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_day_recyclerview_item, parent, false)
        return ViewHolder(itemView)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event: Event = mList!![position]
        // trip type: 0 private, 1 business, 2 work, 3 mixed
        when (event.type) {
            0 -> {
                holder.drivetype.text = prefs.privateTrip
                holder.drivetype.setTextColor(ContextCompat.getColor(mContext, R.color.privatetrip))
            }
            1 -> {
                holder.drivetype.text = prefs.businessTrip
                holder.drivetype.setTextColor(ContextCompat.getColor(mContext, R.color.businesstrip))
            }
            2 -> {
                holder.drivetype.text = prefs.workTrip
                holder.drivetype.setTextColor(ContextCompat.getColor(mContext, R.color.worktrip))
            }
            3 -> {
                holder.drivetype.text = prefs.mixedTrip
                holder.drivetype.setTextColor(ContextCompat.getColor(mContext, R.color.mixedtrip))
            }
        }

        // Only the captions change with showMiles; the distance values are shown as stored, with
        // no conversion.
        if (prefs.showMiles) {
            holder.tvstartkilometer.text =
                mContext.resources.getString(R.string.startkilometermiles)
            holder.tvendkilometer.text =
                mContext.resources.getString(R.string.endkilometermiles)
            holder.tvdrovekilometer.text =
                mContext.resources.getString(R.string.kilometersdrovemiles)
        } else {
            holder.tvstartkilometer.text =
                mContext.resources.getString(R.string.startkilometer)
            holder.tvendkilometer.text = mContext.resources.getString(R.string.endkilometer)
            holder.tvdrovekilometer.text =
                mContext.resources.getString(R.string.kilometersdrove)
        }
        holder.tvstartaddress.text = prefs.startAddress
        holder.tvendaddress.text = prefs.destinationAddress
        holder.tvdesc.text = prefs.reason
        holder.tvstartaddressvalue.text = event.startAddress
        Log.e("Carlogbook", " Adress start is " + event.startAddress)
        holder.tvendaddressvalue.text = event.endAddress
        holder.tvstartkilometervalue.text = event.startkilometer.toString()
        holder.tvendkilometervalue.text = event.endkilometer.toString()
        // Joins the date and the start time with a space; the time format follows mIs24HourFormat,
        // which refreshIfTimeFormatChanged updates.
        holder.tvTime.text =
            (DateTimeHelper.convertLocalDateToString(event.date) + " "
                    + DateTimeHelper.convertLocalTimeToString(mIs24HourFormat, event.time))
        // The departure value repeats the start time shown in tvTime, and the arrival value uses
        // endTime; the whole block is hidden when the preference is off.
        if (prefs.arrivaldepartureisActivated) {
            holder.departurearrival.visibility = View.VISIBLE
            holder.departurevale.text =
                DateTimeHelper.convertLocalTimeToString(mIs24HourFormat, event.time)
            holder.arrivalvalue.text =
                DateTimeHelper.convertLocalTimeToString(mIs24HourFormat, event.endTime)
        } else {
            holder.departurearrival.visibility = View.GONE
        }
        holder.tvDescription.text = event.description
        holder.tvdrovekilometervalue.text = event.drivenkilometer.toString()
        // Reads the holder's position when the click happens instead of capturing the bound
        // position, because the row can move after binding; NO_POSITION means the row is being
        // removed, so the click is dropped. A click listener must be set before any row is
        // clicked.
        holder.itemclick.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener!!.onItemClick(view, event, currentPosition)
            }
        }
        // Returns true, which consumes the long click, only when a long-click listener is set.
        holder.itemclick.setOnLongClickListener { view ->
            onItemLongClickListener?.onItemLongClicked(view, event)
            onItemLongClickListener != null
        }

    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    /**
     * The setter keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    var dataSet: ArrayList<Event>?
        get() = mList
        set(list) {
            mList = list
            notifyDataSetChanged()
        }

    /**
     * Scans from the end for the last event whose time is before the new one and inserts right
     * after it. Equal times are not "before", so the new event goes ahead of them. For example,
     * with times 8:00, 9:00 and 10:00, a new 9:00 event stops at 8:00 and goes in at index 1. If
     * no earlier time is found, or the list is empty, it goes in at index 0.
     */
    fun addNewEvent(newEvent: Event) {
        if (mList == null) mList = ArrayList(1)
        var i: Int = mList!!.size - 1
        var addIndex = 0
        if (i >= 0) do {
            if (mList!![i].time.isBefore(newEvent.time)) {
                addIndex = i + 1
                break
            } else {
                i--
            }
        } while (i >= 0)

        mList!!.add(addIndex, newEvent)
        notifyItemInserted(addIndex)
        Log.d(TAG, MessageFormat.format("A new item added to the position {0}.", addIndex))
    }

    /**
     * If the item at position has a different ID, the method only logs and changes nothing.
     */
    fun updateAnEventAt(updatedEvent: Event, position: Int) {
        if (mList!![position].ID != updatedEvent.ID) {
            Log.d(
                TAG,
                MessageFormat.format(
                    "Updated item ID {0} does NOT match with the specified position {1}.",
                    updatedEvent.ID,
                    position
                )
            )
            return
        }
        // When the time is unchanged, the order still holds, so the item is replaced in place.
        if (mList!![position].time == updatedEvent.time) {
            mList!![position] = updatedEvent
            notifyItemChanged(position)
            Log.d(TAG, MessageFormat.format("Updated an item at the position {0}.", position))
        } else {
            // Removes the item first so the backward scan does not compare the event with its own
            // old copy. Ties on time are broken by ID: the event goes after equal-time items with
            // a smaller ID. For example, with 9:00 (ID 3) and 9:00 (ID 7) left in the list, ID 5
            // lands between them.
            mList!!.removeAt(position)
            var i: Int = mList!!.size - 1
            var addIndex = 0
            if (i >= 0) do {
                if (mList!![i].time.isBefore(updatedEvent.time)
                    || mList!![i].time
                        .isEqual(updatedEvent.time)
                    && mList!![i].ID < updatedEvent.ID
                ) {
                    addIndex = i + 1
                    break
                } else {
                    i--
                }
            } while (i >= 0)

            mList!!.add(addIndex, updatedEvent)
            // notifyItemMoved only moves the row, so notifyItemChanged then rebinds it with the
            // new content.
            notifyItemMoved(position, addIndex)
            notifyItemChanged(addIndex)
        }
    }

    /**
     * Uses the same ID check as updateAnEventAt, so a stale position removes nothing; otherwise
     * one item is removed and the rows after it shift up.
     */
    fun deleteAnEventAt(deletedEvent: Event, position: Int) {
        if (mList!![position].ID != deletedEvent.ID) {
            Log.d(
                TAG,
                MessageFormat.format(
                    "Deleted item ID {0} does NOT match with the specified position {1}.",
                    deletedEvent.ID,
                    position
                )
            )
            return
        }
        mList!!.removeAt(position)
        notifyItemRemoved(position)
        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position))
    }

    /**
     * Redraws every row only when the flag actually differs, because the stored times do not
     * change, only how they are formatted.
     */
    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged() // only while time format changed
        }
    }

    /**
     * Used as the log tag for insert, update and delete messages.
     */
    companion object {
        private val TAG = EventModelAdapter::class.java.simpleName
    }
}

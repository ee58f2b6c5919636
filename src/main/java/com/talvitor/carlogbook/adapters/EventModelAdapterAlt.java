/*
 * Binds a list of Event records to RecyclerView rows, filling each row with trip type, start and
 * end addresses, kilometre readings and a formatted date and time, with captions taken from Prefs.
 * The list starts as null and is supplied by setDataSet, or created on the first addNewEvent.
 * addNewEvent, updateAnEventAt and deleteAnEventAt then edit it in place and send the matching
 * fine-grained notify calls, so single rows animate instead of the whole list reloading. The
 * 24-hour flag is read on every bind, and refreshIfTimeFormatChanged rebinds all rows only when it
 * changes. Row taps go to the listener given to setOnItemClickListener.
 */
package com.talvitor.carlogbook.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.Event;
import com.talvitor.carlogbook.utilskotlin.Prefs;

import java.text.MessageFormat;
import java.util.ArrayList;

public class EventModelAdapterAlt extends RecyclerView.Adapter<EventModelAdapterAlt.ViewHolder> {
    private static final String TAG = "EventModelAdapter";
    /**
     * Null until setDataSet or addNewEvent, and getItemCount reports 0 while null. setDataSet
     * stores the caller's list itself and getDataSet returns that same reference, so edits made
     * outside the adapter change what is shown without any notify call.
     */
    private ArrayList<Event> mList;
    /**
     * Picks 12- or 24-hour output in DateTimeHelper.convertLocalTimeToString for the start time,
     * departure and arrival texts.
     */
    private boolean mIs24HourFormat;
    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;
    @SuppressWarnings("unused")
    private Context mContext;
    /**
     * Supplies the user-set captions and the miles and departure/arrival switches. It is read
     * again on every bind, so a changed setting appears on rows as they are rebound.
     */
    private Prefs prefs;


    public EventModelAdapterAlt(final Context context, boolean is24HourFormat) {
        mIs24HourFormat = is24HourFormat;
        mList = null;
        mContext = context;
        prefs = new Prefs(mContext);


    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView. Using the
        // parent's context keeps the parent's theme.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_day_recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Event model = mList.get(position);

        // Trip type codes 0 to 3 map to user-set captions. For any other code drivetype is not
        // set, so a recycled row keeps the caption of the event it showed before.
        switch (model.getType()){


            case 0:
                holder.drivetype.setText(prefs.getPrivateTrip());
                break;
            case 1:
                holder.drivetype.setText(prefs.getBusinessTrip());
                break;
            case 2:
                holder.drivetype.setText(prefs.getWorkTrip());
                break;
            case 3:
                holder.drivetype.setText(prefs.getMixedTrip());
                break;
            }

            //toggleMile

        if(prefs.getShowMiles()){
            // With miles on, only the three captions change; the kilometre values below are
            // printed as stored, with no unit conversion.
            holder.tvstartkilometer.setText(mContext.getResources().getString(R.string.startkilometermiles));
            holder.tvendkilometer.setText(mContext.getResources().getString(R.string.endkilometermiles));
            holder.tvdrovekilometer.setText(mContext.getResources().getString(R.string.kilometersdrovemiles));

        }else{
            holder.tvstartkilometer.setText(mContext.getResources().getString(R.string.startkilometer));
            holder.tvendkilometer.setText(mContext.getResources().getString(R.string.endkilometer));
            holder.tvdrovekilometer.setText(mContext.getResources().getString(R.string.kilometersdrove));



        }


        // These section captions come from settings rather than string resources, so they follow
        // whatever text the user entered.
        holder.tvstartaddress.setText(prefs.getStartAddress());
        holder.tvendaddress.setText(prefs.getDestinationAddress());
        holder.tvdesc.setText(prefs.getReason());



        holder.tvstartaddressvalue.setText(model.getStartAddress());
        Log.e("Carlogbook"," Adress start is " + model.getStartAddress());
        holder.tvendaddressvalue.setText(model.getEndAddress());
        holder.tvstartkilometervalue.setText(String.valueOf(model.getStartkilometer()));
        holder.tvendkilometervalue.setText(String.valueOf(model.getEndkilometer()));

        // Date and start time are joined by a char space, which string concatenation appends as
        // text, giving date, one space, then time.
        holder.tvTime.setText(DateTimeHelper.convertLocalDateToString(model.getDate())
                + ' ' + DateTimeHelper.convertLocalTimeToString(mIs24HourFormat, model.getTime()));


        // GONE rather than INVISIBLE, so the departure/arrival block takes no room when the
        // setting is off. Its values are only written while it is shown.
        if (prefs.getArrivaldepartureisActivated()) {
            holder.departurearrival.setVisibility(View.VISIBLE);
            // Departure reuses the event's start time, the same value that appears in tvTime.
            holder.departurevale.setText(DateTimeHelper.convertLocalTimeToString(mIs24HourFormat, model.getTime()));
            holder.arrivalvalue.setText(DateTimeHelper.convertLocalTimeToString(mIs24HourFormat, model.getEndTime()));
        }else{
            holder.departurearrival.setVisibility(View.GONE);

        }


        holder.tvDescription.setText(model.getDescription());
        holder.tvdrovekilometervalue.setText(String.valueOf(model.getDrivenkilometer()));

        // Set click listener
        holder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time instead of the bound position, because
                // inserts, moves and removals shift rows without rebinding them. NO_POSITION means
                // the row is being removed or layout is pending, so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The event is fetched from the current list at the current position, so a row
                // that has moved reports the item it now shows.
                listener.onItemClick(v, mList.get(pos), pos);
            }
        });


    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public ArrayList<Event> getDataSet() {
        return mList;
    }

    public void setDataSet(ArrayList<Event> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Add a single event at the proper position to keep chronological order.
     *
     * @param evt
     */
    public void addNewEvent(Event evt) {
        if (mList == null) {
            mList = new ArrayList<>(1);
        }

        // Scans from the end for the last event whose time is strictly earlier and inserts just
        // after it. Only getTime is compared, not getDate. Equal times land before existing
        // equals: for 08:00, 09:00, 09:00 and a new 09:00, i=2 and i=1 fail and i=0 matches, so
        // insertPos=1. If no time is earlier, insertPos stays 0, the head.
        int insertPos = 0;
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getTime().isBefore(evt.getTime())) {
                insertPos = i + 1;
                break;
            }
        }

        mList.add(insertPos, evt);
        // Animates only the new row; rows after it shift down by one.
        this.notifyItemInserted(insertPos);

        Log.d(TAG, MessageFormat.format("A new item added to the position {0}.", insertPos));
    }

    /**
     * Update an event item in the position.
     *
     * @param evt
     */
    public void updateAnEventAt(Event evt, int position) {
        // The position is acted on only if the item there has the same ID as evt. On a mismatch
        // nothing changes and only a debug line is written. The position must lie within the list.
        if (mList.get(position).getID() != evt.getID()) {
            Log.d(TAG, MessageFormat.format("Updated item ID {0} does NOT match with the specified position {1}.",
                    evt.getID(), position));
            return;
        }

        // A changed time can change the order, so the event is taken out and reinserted. An
        // unchanged time is replaced in place.
        if (!mList.get(position).getTime().equals(evt.getTime())) {
            mList.remove(position);
            int newPosition = 0;
            // Unlike addNewEvent, ties are broken by ID: the slot follows the last event that is
            // earlier, or equal in time with a smaller ID. Example after removal: 10:00 (id 3),
            // 10:00 (id 7), new 10:00 id 5. At i=1, 7 is not smaller; at i=0, 3 < 5, so
            // newPosition=1.
            for (int i = mList.size() - 1; i >= 0; i--) {
                if (mList.get(i).getTime().isBefore(evt.getTime())
                        || (mList.get(i).getTime().isEqual(evt.getTime()) && mList.get(i).getID() < evt.getID())) {
                    newPosition = i + 1;
                    break;
                }
            }
            mList.add(newPosition, evt);
            // notifyItemMoved only relocates the row view, so notifyItemChanged follows to rebind
            // it with the new time text. newPosition is the index in the final list, which is what
            // a move target expects.
            this.notifyItemMoved(position, newPosition);
            this.notifyItemChanged(newPosition);
        } else {
            mList.set(position, evt);
            this.notifyItemChanged(position);
            Log.d(TAG, MessageFormat.format("Updated an item at the position {0}.", position));
        }
    }

    /**
     * Delete an event item in the position.
     *
     * @param evt
     * @param position
     */
    public void deleteAnEventAt(Event evt, int position) {
        // Same ID guard as updateAnEventAt: a stale position whose item differs leaves the list
        // untouched.
        if (mList.get(position).getID() != evt.getID()) {
            Log.d(TAG, MessageFormat.format("Deleted item ID {0} does NOT match with the specified position {1}.",
                    evt.getID(), position));
            return;
        }

        mList.remove(position);
        this.notifyItemRemoved(position);

        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position));
    }

    /**
     * Refresh data set if time format changed.
     *
     * @param is24Hr
     */
    public void refreshIfTimeFormatChanged(boolean is24Hr) {
        // Only a real change forces a full rebind, since every visible time string depends on this
        // flag.
        if (is24Hr != mIs24HourFormat) {
            mIs24HourFormat = is24Hr;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Provide a reference to the views for each data item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDescription;
        final TextView tvTime;
        final TextView tvdesc;

        final TextView tvstartkilometervalue;

        final TextView tvendkilometervalue;


        final TextView tvstartaddress;
        final TextView tvendaddress;


        final TextView tvstartaddressvalue;
        final TextView tvendaddressvalue;


        final TextView tvstartkilometer;
        final TextView tvendkilometer;
        final TextView tvdrovekilometer;
        final TextView tvdrovekilometervalue;

        final TextView departurevale;
        final TextView arrivalvalue;


        final TextView drivetype;

        /**
         * itemclick is the tap target covering the row. departurearrival is the container shown or
         * hidden by the departure/arrival setting.
         */
        final RelativeLayout itemclick;
        final RelativeLayout departurearrival;

        /**
         * Looks up every child view once per inflated row, so binding does no view searches. An ID
         * missing from fragment_day_recyclerview_item leaves its field null.
         */
        ViewHolder(View v) {
            super(v);
            itemclick = v.findViewById(R.id.onClickItem);
            drivetype = v.findViewById(R.id.drivetype);
            tvDescription = v.findViewById(R.id.tvDescription);
            tvTime = v.findViewById(R.id.tvTime);


            tvstartaddress = v.findViewById(R.id.tvstartaddress);
            tvendaddress = v.findViewById(R.id.tvendaddress);

            tvstartaddressvalue = v.findViewById(R.id.tvstartaddressvalue);
            tvendaddressvalue = v.findViewById(R.id.tvendaddressvalue);


            tvstartkilometer = v.findViewById(R.id.tvstartkilometer);
            tvendkilometer = v.findViewById(R.id.tvendkilometer);

            tvstartkilometervalue = v.findViewById(R.id.tvstartkilometervalue);
            tvendkilometervalue = v.findViewById(R.id.tvendkilometervalue);






            tvdesc = v.findViewById(R.id.tvdesc);

            tvdrovekilometer = v.findViewById(R.id.tvdrovekilometer);
            tvdrovekilometervalue = v.findViewById(R.id.tvdrovekilometervalue);


            departurearrival = v.findViewById(R.id.departurearrival);

            departurevale = v.findViewById(R.id.departurevale);

            arrivalvalue = v.findViewById(R.id.arrivalvalue);



        }
    }


    /**
     * Receives the tapped view, the event at that moment's position, and that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, Event model, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClicked(View v, Event model);
    }
}

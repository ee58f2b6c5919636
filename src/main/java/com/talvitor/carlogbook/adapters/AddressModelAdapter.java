/*
 * Shows address records as rows in a RecyclerView. The caller hands over a list through
 * setDataSet. Each bind fills the row's texts, with the last-edit date formatted by DateTools. It
 * also wires the edit icon to open ActivityEditAddress and forwards row taps to the registered
 * click listener. deleteAnEventAt removes one row in place, while setDataSet and
 * refreshIfTimeFormatChanged rebind every row.
 */
package com.talvitor.carlogbook.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.addresses.ActivityEditAddress;
import com.talvitor.carlogbook.fonts.MerriweatherTextView;
import com.talvitor.carlogbook.models.AddressModel;
import com.talvitor.carlogbook.utils.DateTools;
import com.talvitor.carlogbook.utilskotlin.Prefs;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AddressModelAdapter extends RecyclerView.Adapter<AddressModelAdapter.ViewHolder> {

    private static final String TAG = "AddressAdapter";
    /**
     * Null until setDataSet is called. The same list object the caller passed is kept and returned
     * by getDataSet, so outside edits show up only after a notify call.
     */
    private ArrayList<AddressModel> mList;
    private Context mContext;
    /**
     * Last time-format flag seen. refreshIfTimeFormatChanged compares against it to skip needless
     * full redraws.
     */
    private boolean mIs24HourFormat;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener listener;
    private Prefs prefs;

    /**
     * The list starts null, so getItemCount reports zero rows until setDataSet supplies one.
     */
    public AddressModelAdapter(Context context, boolean is24HourFormat) {
        this.mIs24HourFormat = is24HourFormat;
        mList = null;
        mContext = context;
        prefs = new Prefs(mContext);
    }

    @Override
    public AddressModelAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it, since RecyclerView attaches rows itself.
        itemView = inflater.inflate(R.layout.address_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // mList is non-null whenever binding happens, because getItemCount returns zero while it
        // is null.
        final AddressModel addressModel = mList.get(position);

        holder.addressTitle.setText(addressModel.getName());
        holder.textdescription.setText(addressModel.getDescription());

        holder.textDate.setText(DateTools.getModifiedDate(addressModel.getLastedit(), mContext));
        holder.streettext.setText(addressModel.getStreet());

        // The listeners capture this bind's addressModel. Rebinding the holder to another item
        // replaces them, so a tap never acts on a stale record.
        holder.editaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen receives the address id under "addressid" and "edit" under
                // "startmode".
                Intent editEntry = new Intent(mContext, ActivityEditAddress.class)
                        .putExtra("addressid", addressModel.getId())
                        .putExtra("startmode", "edit");
                mContext.startActivity(editEntry);
            }
        });

        holder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set beforehand, or this tap throws a NullPointerException.
                // The position is read at tap time, so it reflects later removals.
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION appears while a row is being removed or layout is pending, and such
                // taps are ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(view, addressModel, currentPosition);
            }
        });


        holder.itemclick.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {

                Log.e("Carlogbook", " AddressAdapter longclick");
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public ArrayList<AddressModel> getDataSet() {
        return mList;
    }

    /**
     * Replaces the reference without copying and redraws all rows.
     */
    public void setDataSet(ArrayList<AddressModel> addressModels) {
        mList = addressModels;
        notifyDataSetChanged();
    }


    /**
     * itemIndex must lie within the list, or get throws. Removal happens only if the entry there
     * still has the given address's id. For example, if index 3 now holds id 9 but id 7 was
     * passed, nothing is removed and a mismatch is logged.
     */
    public void deleteAnEventAt(AddressModel addressModel, int itemIndex) {
        int rawId = addressModel.getId();
        if (mList.get(itemIndex).getId() == rawId) {
            mList.remove(itemIndex);
            // Notifying just this removal lets RecyclerView animate the single row and shift later
            // positions down by one.
            notifyItemRemoved(itemIndex);
            Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", itemIndex));
        } else {
            Log.d(TAG, MessageFormat.format(
                    "Deleted item ID {0} does NOT match with the specified position {1}.", rawId, itemIndex));
        }
    }

    /**
     * Refreshes the list if the 24-hour time format setting has changed.
     */
    public void refreshIfTimeFormatChanged(boolean is24Hours) {
        if (is24Hours != mIs24HourFormat) {
            mIs24HourFormat = is24Hours;
            notifyDataSetChanged();
        }
    }


    /**
     * Looks up each child view once, when the holder is created, so binding reuses these
     * references instead of searching the row again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout itemclick;
        final MerriweatherTextView addressTitle;
        final MerriweatherTextView textdescription;
        final MerriweatherTextView textDate;
        final MerriweatherTextView streettitle;
        final MerriweatherTextView streettext;
        final ImageView editaddress;

        ViewHolder(final View itemView) {
            super(itemView);
            itemclick = itemView.findViewById(R.id.onClickItem);
            addressTitle = itemView.findViewById(R.id.addressTitle);
            textdescription = itemView.findViewById(R.id.textdescription);
            textDate = itemView.findViewById(R.id.textDate);
            streettitle = itemView.findViewById(R.id.streettitle);
            streettext = itemView.findViewById(R.id.streettext);
            editaddress = itemView.findViewById(R.id.editaddress);
        }
    }

    private Bitmap convertToBitmap(byte[] image) {
        // Decodes the entire array; BitmapFactory returns null if the bytes are not a decodable
        // image.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    public interface OnItemLongClickListener {

        void onItemLongClicked(final View view, final AddressModel addressModel);
    }

    public interface OnItemClickListener {

        /**
         * The position is the adapter position at tap time, not the one used when the row was
         * bound.
         */
        void onItemClick(final View view, final AddressModel addressModel, final int position);
    }

}

/*
 * Binds a list of GeneralModel service entries to RecyclerView rows from general_item. Each row
 * shows title, description, date, a price captioned with the currency sign, and a distance
 * captioned in kilometres or miles depending on the miles setting. The list stays null until
 * setDataSet stores the caller's list, which getDataSet returns unchanged. deleteAnEventAt drops a
 * single row after its ID check. Row taps report the bound model and its current position to the
 * listener from setOnItemClickListener.
 */
package com.talvitor.carlogbook.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.fonts.MerriweatherTextView;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.GeneralModel;
import com.talvitor.carlogbook.utilskotlin.Prefs;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class GeneralModelAdapter extends RecyclerView.Adapter<GeneralModelAdapter.ViewHolder> {
    private static final String TAG = "GeneralModelAdapter";
    /**
     * The caller's own list, stored and returned by reference; null until setDataSet is called,
     * and shown as zero rows while null.
     */
    private ArrayList<GeneralModel> mList;
    /**
     * Updated by refreshIfTimeFormatChanged. The rows show only a date, so no bound text depends
     * on it.
     */
    private boolean mIs24HourFormat;
    private Context mContext;
    @SuppressWarnings("unused")
    private OnItemClickListener listener;
    @SuppressWarnings("unused")
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Read on every bind for the currency sign and the miles switch, so a changed setting shows
     * once rows are rebound.
     */
    private Prefs prefs;

    public GeneralModelAdapter(Context context, boolean is24HourFormat) {
        mIs24HourFormat = is24HourFormat;
        mList = null;
        mContext = context;

        prefs = new Prefs(mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.general_item, parent, false);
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
        final GeneralModel model = mList.get(position);

        // The caption is the service_price string followed by a space and the current currency
        // sign.
        holder.pricetitle.setText(mContext.getResources().getString(R.string.service_price) + " " + prefs.getCurrencySign());
        holder.textTitle.setText(model.getTitle());
        holder.textSubTitle.setText(model.getDesc());
        holder.textDate.setText(DateTimeHelper.convertLocalDateToString(model.getDate()));
        // Two decimals in the default locale's style; 80.5 gives "80.50", or "80,50" where a comma
        // is the decimal mark.
        holder.pricetext.setText(String.format(Locale.getDefault(), "%.2f",model.getPrice()));
        // Only the caption switches to miles; the stored distance is printed as is.
        if(prefs.getShowMiles()){
            holder.kilometertitle.setText(R.string.service_miles);
        }else{
            holder.kilometertitle.setText(R.string.service_kilometer);
        }
        // String.valueOf prints the stored distance in full, with no grouping or unit.
        holder.kilometertext.setText(String.valueOf(model.getKilometer()));

        holder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is read when tapped, because deletions move rows
                // without rebinding. NO_POSITION, a row on its way out, ends the tap.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // model was captured when the row was bound, so it is the entry the row is
                // displaying.
                listener.onItemClick(v, model, currentPosition);

            }
        });
        // Consuming the long press with true keeps it from also triggering the click; nothing else
        // happens.
        holder.itemclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public ArrayList<GeneralModel> getDataSet() {
        return mList;
    }

    public void setDataSet(ArrayList<GeneralModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void deleteAnEventAt(GeneralModel evt, int position) {
        // The position is used only when the entry stored there has evt's ID; otherwise the list
        // is untouched and a debug message is logged. An out-of-range position fails in mList.get.
        if (mList.get(position).getId() != evt.getId()) {
            Log.d(TAG, MessageFormat.format("Deleted item ID {0} does NOT match with the specified position {1}.",
                    evt.getId(), position));
            return;
        }

        mList.remove(position);
        // Single-row removal notice, so only this row animates out and the rows after it move up.
        this.notifyItemRemoved(position);

        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position));
    }

    /**
     * Refresh data set if time format changed.
     *
     * @param is24Hr
     */
    public void refreshIfTimeFormatChanged(boolean is24Hr) {
        // A full rebind happens only on an actual change of the flag.
        if (is24Hr != mIs24HourFormat) {
            mIs24HourFormat = is24Hr;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Provide a reference to the views for each data item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout itemclick;

        final MerriweatherTextView textTitle;
        final MerriweatherTextView textSubTitle;
        final MerriweatherTextView textDate;



        final MerriweatherTextView pricetext;
        final MerriweatherTextView kilometertext;

        final MerriweatherTextView kilometertitle;
        final MerriweatherTextView pricetitle;




        /**
         * All child views are located once when the row is inflated. Any ID missing from
         * general_item leaves that field null.
         */
        ViewHolder(View v) {
            super(v);
            itemclick = v.findViewById(R.id.onClickItem);


            textTitle = v.findViewById(R.id.textTitle);
            textSubTitle = v.findViewById(R.id.textSubTitle);
            textDate = v.findViewById(R.id.textDate);


            pricetext = v.findViewById(R.id.pricetext);
            kilometertext = v.findViewById(R.id.kilometertext);
            kilometertitle = v.findViewById(R.id.kilometertitle);
            pricetitle = v.findViewById(R.id.pricetitle);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, GeneralModel model, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClicked(View v, GeneralModel model);
    }

    /**
     * Convert given byte array to a bitmap which can be used for the preview of an attached image.
     *
     * @param bytes array of byte
     * @return Bitmap
     */
    private Bitmap convertToBitmap(byte[] bytes) {
        // Decodes the full array; the platform returns null when the bytes cannot be decoded as an
        // image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

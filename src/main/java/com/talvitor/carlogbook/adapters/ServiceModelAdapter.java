/*
 * Binds service records to recycler rows that show title, description, date, price with the
 * currency sign, and the distance reading. Units come from Prefs on every bind: the currency sign
 * goes into the price heading, and the miles setting picks the distance heading. The host supplies
 * data with setDataSet and a click callback with setOnItemClickListener; a click reports the model
 * and its current adapter position. deleteAnEventAt and refreshIfTimeFormatChanged update the list
 * that is shown.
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

import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.fonts.MerriweatherTextView;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.ServiceModel;
import com.talvitor.carlogbook.utilskotlin.Prefs;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ServiceModelAdapter extends RecyclerView.Adapter<ServiceModelAdapter.ViewHolder>{

    private static final String TAG = "ServiceModelAdapter";

    /**
     * Null until setDataSet runs; the adapter holds the caller's list object itself, and
     * getDataSet returns that same object.
     */
    private ArrayList<ServiceModel> mList;
    private Context mContext;
    private boolean mIs24HourFormat;
    /**
     * Read during each bind, so a changed currency or unit setting appears on the next rebind.
     */
    private Prefs prefs;

    public class ViewHolder extends RecyclerView.ViewHolder{

        final RelativeLayout itemclick;
        final MerriweatherTextView textTitle;
        final MerriweatherTextView textSubTitle;
        final MerriweatherTextView textDate;
        final MerriweatherTextView pricetext;
        final MerriweatherTextView kilometertext;
        final MerriweatherTextView kilometertitle;
        final MerriweatherTextView pricetitle;

        ViewHolder(View view) {
            super(view);
            itemclick=view.findViewById(R.id.onClickItem);
            textTitle = view.findViewById(R.id.textTitle);
            textSubTitle = view.findViewById(R.id.textSubTitle);
            textDate  = view.findViewById(R.id.textDate);
            pricetext = view.findViewById(R.id.pricetext);
            kilometertext = view.findViewById(R.id.kilometertext);
            kilometertitle = view.findViewById(R.id.kilometertitle);
            pricetitle = view.findViewById(R.id.pricetitle);
        }
    }

    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;

    @SuppressWarnings({"UnusedDeclaration", "UnusedAssignment"})
    public ServiceModelAdapter(Context context, boolean is24HourFormat){
        mIs24HourFormat = is24HourFormat;
        mList = null;
        mContext = context;
        prefs = new Prefs(mContext);
    }

    @Override
    public ServiceModelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false);

        return new ServiceModelAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.onItemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ServiceModelAdapter.ViewHolder viewHolder, final int position){
        final ServiceModel model=mList.get(position);

        // The heading is the localised price label, a space, then the stored currency sign, so a
        // sign of € gives the label text followed by " €".
        viewHolder.pricetitle.setText(mContext.getResources().getString(R.string.service_price) + " " + prefs.getCurrencySign());

        viewHolder.textTitle.setText(model.getTitle());
        viewHolder.textSubTitle.setText(model.getDesc());
        viewHolder.textDate.setText(DateTimeHelper.convertLocalDateToString(model.getDate()));

        // Shows two decimals in the device locale: 12.5 appears as "12.50", or as "12,50" where
        // the comma is the decimal mark.
        viewHolder.pricetext.setText(String.format(Locale.getDefault(), "%.2f", model.getPrice()));

        // Only the heading changes with the miles setting; the value below is printed as stored,
        // with no unit conversion.
        if (prefs.getShowMiles()){
            viewHolder.kilometertitle.setText(R.string.service_miles);
        } else viewHolder.kilometertitle.setText(R.string.service_kilometer);

        viewHolder.kilometertext.setText(String.valueOf(model.getKilometer()));

        viewHolder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row shifted by an earlier
                // deleteAnEventAt still reports its current index; NO_POSITION means the row has
                // no current place in the adapter, and the click is ignored.
                int currentPosition = viewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                // Called without a null check, so setOnItemClickListener must run before any
                // click.
                listener.onItemClick(v, model, currentPosition);
            }
        });

        // long clicks are consumed without further action
        viewHolder.itemclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so no click follows.
                return true;
            }
        });
    }



    @Override
    public int getItemCount(){
        return mList == null ? 0 : mList.size();
    }

    public ArrayList<ServiceModel> getDataSet(){
        return mList;
    }


    public void setDataSet(ArrayList<ServiceModel> list){
        mList = list;
        notifyDataSetChanged();
    }


    // removes the item only if it matches the entry at the given position
    public void deleteAnEventAt(ServiceModel deletedItem, int position){
        // Guards against a stale position: with ids [2, 8, 11], deleting the id 11 record at
        // position 2 removes it, but position 1 only logs; an index past the end throws first.
        if(mList.get(position).getId() != deletedItem.getId()){
            Log.d(TAG, MessageFormat.format("Deleted item ID {0} does NOT match with the specified position {1}."
                    , deletedItem.getId(), position));
            return;
        }
        mList.remove(position);
        // Notifies just that slot, so the removal animates and later rows shift up one.
        notifyItemRemoved(position);
        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position));
    }

    public void refreshIfTimeFormatChanged(boolean is24HourFormat){
        // An unchanged flag returns without work; a changed one is stored, then every row is
        // rebound.
        if(is24HourFormat != mIs24HourFormat){
            mIs24HourFormat = is24HourFormat;
            notifyDataSetChanged();
        }
    }

    private Bitmap convertToBitmap(byte[]b){
        // Decodes the full array; BitmapFactory gives null for bytes it cannot decode.
        return BitmapFactory.decodeByteArray(b, 0, b.length); }
    public interface OnItemClickListener{
        void onItemClick(View v, ServiceModel model, int position);
    }

    public interface OnItemLongClickListener{
        void onItemLongClicked(View v, ServiceModel model);
    }

}

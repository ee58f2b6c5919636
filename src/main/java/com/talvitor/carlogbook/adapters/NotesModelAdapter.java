/*
 * Binds a list of note models to recycler rows that show a title, a round letter badge, a
 * description and a date. The host passes in the list with setDataSet and a click callback with
 * setOnItemClickListener. Each bind fills the row from the model at that position and wires a
 * click that reports the model and its current position. deleteAnEventAt removes one checked entry
 * and animates it out, and refreshIfTimeFormatChanged forces a full rebind when the clock format
 * flag flips.
 */
package com.talvitor.carlogbook.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.helpers.DateTimeHelper;
import com.talvitor.carlogbook.models.NotesModel;
import com.talvitor.carlogbook.utilskotlin.Prefs;

import java.text.MessageFormat;
import java.util.ArrayList;

public class NotesModelAdapter extends RecyclerView.Adapter<NotesModelAdapter.ViewHolder>{

    private static final String TAG = "NotesModelAdapter";

    /**
     * Null until setDataSet runs; the adapter keeps the caller's list object itself, so getDataSet
     * returns that same list.
     */
    private ArrayList<NotesModel> mList;
    private Context mContext;
    private boolean mIs24HourFormat;
    private Prefs prefs;
    /**
     * Holds the last badge built by seImageLetter; each call overwrites it.
     */
    private TextDrawable mDrawableBuilder;

    public class ViewHolder extends RecyclerView.ViewHolder{

        final RelativeLayout itemclick;
        final ImageView imageView;
        final TextView title;
        final TextView description;
        final TextView textDate;


        ViewHolder(View view) {
            super(view);
            itemclick=view.findViewById(R.id.onClickItem);
            imageView = view.findViewById(R.id.imageIcon);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            textDate = view.findViewById(R.id.textDate);
        }
    }


    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;


    @SuppressWarnings({"UnusedDeclaration", "UnusedAssignment"})
    public NotesModelAdapter(Context context, boolean is24HourFormat){
        mIs24HourFormat = is24HourFormat;
        mList = null;
        mContext = context;
        prefs = new Prefs(mContext);
    }

    @Override
    public NotesModelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_item_image, parent, false);

        return new NotesModelAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.onItemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final NotesModelAdapter.ViewHolder viewHolder, final int position){
        // Throws if mList is null or position is out of range; because getItemCount returns 0 for
        // a null list, no bind runs before setDataSet.
        final NotesModel model=mList.get(position);

        viewHolder.title.setText(model.getTitle());
        seImageLetter(model.getTitle(),viewHolder.imageView);
        viewHolder.description.setText(model.getDesc());
        viewHolder.textDate.setText(DateTimeHelper.convertLocalDateToString(model.getDate()));

        viewHolder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it stays current after
                // deleteAnEventAt even without a rebind.
                int currentPosition = viewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener is called without a null check, so setOnItemClickListener has to
                // run before any row can be clicked.
                listener.onItemClick(v, model ,currentPosition);
            }
        });

        // long clicks are consumed without further action
        viewHolder.itemclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so no click follows it.
                return true;
            }
        });
    }



    @Override
    public int getItemCount(){
        return mList == null ? 0 : mList.size();
    }

    public ArrayList<NotesModel> getDataSet(){
        return mList;
    }


    public void setDataSet(ArrayList<NotesModel> list){
        mList = list;
        notifyDataSetChanged();
    }

    // removes the item only if it matches the entry at the given position
    public void deleteAnEventAt(NotesModel deletedItem, int position){
        // Guards against a stale position: with ids [4, 7, 9], deleting the id 7 item at position
        // 1 removes it, but passing position 2 only logs and leaves the list unchanged. A position
        // outside the list throws before the check.
        if(mList.get(position).getId() != deletedItem.getId()){
            // MessageFormat groups digits by locale, so an id of 1234 may log as 1,234.
            Log.d(TAG, MessageFormat.format("Deleted item ID {0} does NOT match with the specified position {1}."
                    , deletedItem.getId(), position));
            return;
        }
        mList.remove(position);
        // Notifying only the removed slot lets the list animate the removal and shift later rows
        // up by one.
        notifyItemRemoved(position);
        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position));
    }

    public void refreshIfTimeFormatChanged(boolean is24HourFormat){
        // Only a real change triggers the full rebind; passing the same flag again does nothing.
        if(is24HourFormat != mIs24HourFormat){
            mIs24HourFormat = is24HourFormat;
            notifyDataSetChanged();
        }
    }

    private Bitmap convertToBitmap(byte[]b){

        // Decodes the whole array; BitmapFactory returns null when the bytes are not a decodable
        // image.
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    public void seImageLetter(String nameVeh, ImageView imageView){
        String letter;
        if (nameVeh != null && !nameVeh.isEmpty()){
            // Takes the first character as written; toUpperCase below turns a title like "oil
            // change" into the badge "O".
            letter = nameVeh.substring(0,1);
        } else letter = "A";

        // Picks a fresh random color on every call, so the same note can get a different badge
        // color each time its row is rebound.
        int color = ColorGenerator.MATERIAL.getRandomColor();

        mDrawableBuilder = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT)
                .fontSize(50) //size in px

                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(letter, color);

        imageView.setImageDrawable(mDrawableBuilder);

    }

    public interface OnItemClickListener{
        void onItemClick(View v, NotesModel model, int position);
    }

    public interface OnItemLongClickListener{
        void onItemLongClicked(View v, NotesModel model);
    }

}

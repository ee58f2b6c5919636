/*
 * Binds vehicle profile models to recycler rows that show name, last-edit date, licence plate and
 * a picture. The host supplies the list through setDataSet and a click callback through
 * setOnItemClickListener. Each bind loads the stored image bytes, or a placeholder when there are
 * none, and wires two actions: the edit button opens the add/edit profile screen for that profile,
 * and a row click reports the profile id. deleteAnEventAt removes one checked entry, and
 * refreshIfTimeFormatChanged rebinds every row when the clock flag changes.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvitor.carlogbook.ActivityAddEditProfile;
import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.fonts.MerriweatherTextView;
import com.talvitor.carlogbook.models.ProfileModel;
import com.talvitor.carlogbook.utils.DateTools;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.google.android.material.button.MaterialButton;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ProfileModelAdapter extends RecyclerView.Adapter<ProfileModelAdapter.ViewHolder>{

      private static final String TAG = "ProfileModelAdapter";

    /**
     * Null until setDataSet runs; holds the caller's own list object, so getDataSet hands back
     * that same list.
     */
    private ArrayList<ProfileModel> mList;
    private Context mContext;
    private boolean mIs24HourFormat;
    private Prefs prefs;

    public class ViewHolder extends RecyclerView.ViewHolder{

        final RelativeLayout itemclick;
        final MerriweatherTextView textTitle;
        final MerriweatherTextView textDate;
        final ImageView imageIcon;
        final MaterialButton editprofile;
        final MerriweatherTextView licenseplatetext;



        ViewHolder(View view) {
            super(view);
            itemclick=view.findViewById(R.id.onClickItem);
            textTitle = view.findViewById(R.id.textTitle);
            textDate = view.findViewById(R.id.textDate);
            imageIcon = view.findViewById(R.id.imageIcon);
            editprofile = view.findViewById(R.id.editprofile);
            licenseplatetext = view.findViewById(R.id.licenseplatetext);

        }
    }

    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;


    @SuppressWarnings({"UnusedDeclaration", "UnusedAssignment"})
    public ProfileModelAdapter(Context context, boolean is24HourFormat){
        mIs24HourFormat = is24HourFormat;
        mList = null;
        mContext = context;
        prefs = new Prefs(mContext);
    }

    @Override
    public ProfileModelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_item, parent, false);

        return new ProfileModelAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.onItemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ProfileModelAdapter.ViewHolder viewHolder, final int position){
        // Throws if mList is null or position is out of range; getItemCount gives 0 for a null
        // list, so no bind runs before setDataSet.
        final ProfileModel model=mList.get(position);

        viewHolder.textTitle.setText(model.getName());

        viewHolder.textDate.setText(DateTools.getModifiedDate(model.getLastedit(),mContext));

        viewHolder.licenseplatetext.setText(model.getLicenseplate());

        // A profile without image bytes shows the profileempty drawable, and falls back to
        // ic_thumbnail if that load fails.
        if (model.getImage() == null){
            try {
                ((RequestBuilder) Glide
                        .with(mContext)
                        .load(R.drawable.profileempty)
                        .error(R.drawable.ic_thumbnail))
                        .into(viewHolder.imageIcon);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // The image bytes are decoded to a Bitmap here and handed to Glide; if the decode or
            // load throws, the catch below decodes again and sets the bitmap on the view directly.
            try {
                Glide
                        .with(mContext)
                        .load(convertToBitmap(model.getImage()))
                        .into(viewHolder.imageIcon);
            } catch (Exception e){
                e.printStackTrace();
                // Last fallback: a second failure is only printed, and the view keeps whatever
                // image it already showed.
                try {
                    viewHolder.imageIcon.setImageBitmap(convertToBitmap(model.getImage()));
                } catch (Exception ee){
                    ee.printStackTrace();
                }
            }
        }

        //edit profile
        viewHolder.editprofile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras tell the add/edit screen which profile to load, to open it in
                        // edit mode, and that it was started from this list; the receiving screen
                        // reads them by these exact keys.
                        Intent intent = new Intent(mContext, ActivityAddEditProfile.class)
                                .putExtra("profileid", model.getId())
                                .putExtra("startmode","edit")
                                .putExtra("comesfromprofileadapter","yes");

                        mContext.startActivity(intent);

                    }
                }
        );

        viewHolder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the profile id and the position captured at bind time; listener has no
                // null check, so setOnItemClickListener must run before any row can be clicked.
                listener.onItemClick(v, model.getId(),position);
            }
        });

        // long clicks are only logged and consumed
        viewHolder.itemclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.e("Carlogbook"," ProfileModelAdapter longclick");
                // Returning true consumes the long press, so the row's click handler does not fire
                // after it.
                return true;
            }
        });
    }



    @Override
    public int getItemCount(){
        return mList == null ? 0 : mList.size();
    }

    public ArrayList<ProfileModel> getDataSet(){
        return mList;
    }


    public void setDataSet(ArrayList<ProfileModel> list){
        mList = list;
        notifyDataSetChanged();
    }


    // removes the item only if it matches the entry at the given position
    public void deleteAnEventAt(ProfileModel deletedItem, int position){
        // Guards against a stale position: with ids [3, 5], deleting the id 5 profile at position
        // 1 removes it, while position 0 only logs. An index outside the list throws before the
        // comparison.
        if(mList.get(position).getId() != deletedItem.getId()){
            Log.d(TAG, MessageFormat.format("Deleted item ID {0} does NOT match with the specified position {1}."
                    , deletedItem.getId(), position));
            return;
        }
        mList.remove(position);
        // Notifying only that slot animates the removal and moves later rows up one place.
        notifyItemRemoved(position);
        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position));
    }

    public void refreshIfTimeFormatChanged(boolean is24HourFormat){
        // An unchanged flag skips the work; a changed flag is stored before the full rebind is
        // requested.
        if(is24HourFormat != mIs24HourFormat){
            mIs24HourFormat = is24HourFormat;
            notifyDataSetChanged();
        }
    }

    private Bitmap convertToBitmap(byte[]b){

        // BitmapFactory returns null for bytes it cannot decode; the decode reads the whole array
        // from offset 0.
        return BitmapFactory.decodeByteArray(b, 0, b.length);
         }

   public interface OnItemClickListener{
        void onItemClick(View v, int profileid, int pos);
    }

    public interface OnItemLongClickListener{
        void onItemLongClicked(View v, ProfileModel model);
    }

}

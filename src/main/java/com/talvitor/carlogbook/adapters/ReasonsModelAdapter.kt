package com.talvitor.carlogbook.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.fonts.MerriweatherTextView
import com.talvitor.carlogbook.models.ReasonsModel
import com.talvitor.carlogbook.reasons.ActivityEditReasons
import com.talvitor.carlogbook.utilskotlin.Prefs

import java.text.MessageFormat
import java.util.ArrayList

class ReasonsModelAdapter(private val mContext: Context, private var mIs24HourFormat: Boolean) : RecyclerView.Adapter<ReasonsModelAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "ReasonsAdapter"

    }
    private val prefs: Prefs = Prefs(mContext)

    private var mList: ArrayList<ReasonsModel>? = null
    private var listener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, model: ReasonsModel, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, model: ReasonsModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
       viewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.reason_item, parent, false))

        return viewHolder
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adapterPosition = position
        val viewModel = mList!![adapterPosition]
        holder.reasonTitle.text = viewModel.title
        holder.reasonDescription.text = viewModel.reason

        if(viewModel.isFixed == 1 ){
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.privatetrip))
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
        holder.editReason.setOnClickListener {
            val mIntent = Intent(mContext, ActivityEditReasons::class.java)
                .putExtra("reasonid",viewModel.id)
                .putExtra("startmode", "edit")

                mContext.startActivity(mIntent)
        }
        holder.itemclick.setOnClickListener { v: View? ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) listener!!.onItemClick(v, viewModel, currentPosition)
        }
        holder.itemclick.setOnLongClickListener{
            Log.e("Carlogbook"," ReasonsAdapter longclick")
            true
        }
    }



    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemclick: RelativeLayout = itemView.findViewById(R.id.onClickItem)
        val reasonTitle: MerriweatherTextView = itemView.findViewById(R.id.reasonTitle)
        val reasonDescription: MerriweatherTextView = itemView.findViewById(R.id.reasonDescription)
        val editReason: ImageView = itemView.findViewById(R.id.editReason)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
    }

    fun getDataSet(): ArrayList<ReasonsModel>? {
        return mList
    }

    fun setDataSet(listTrips: ArrayList<ReasonsModel>?) {
        mList = listTrips
        notifyDataSetChanged()
    }

    fun deleteAnEventAt(deletedEvent: ReasonsModel, position: Int) {
        if (mList!![position].id == deletedEvent.id) {
            mList!!.removeAt(position)
            notifyItemRemoved(position)
            Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position))
        } else {
            Log.d(
                    TAG, MessageFormat.format(
                    "Deleted item ID {0} does NOT match with the specified position {1}.",
                    deletedEvent.id, position))
        }
    }

    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged()
        }
    }
    private fun convertToBitmap(b: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(
            b,
            0,
            b.size
        )
    }

}

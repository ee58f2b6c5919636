/*
 * Shows EventTypeItem entries in a Spinner, using one row style for both the closed spinner and
 * its drop-down list: an icon on the left with the text beside it. getDropDownView hands off to
 * getView, which reuses a recycled row when one is passed and otherwise inflates
 * spinner_dropdown_item.
 */
package com.talvitor.carlogbook.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvitor.carlogbook.R;

import java.util.List;

public class EventTypeArrayAdapter extends ArrayAdapter<EventTypeItem> {
    private static final int RES_ITEM_LAYOUT = R.layout.spinner_dropdown_item;
    private final LayoutInflater mInflater;

    public EventTypeArrayAdapter(Context context, List<EventTypeItem> objects) {
        super(context, RES_ITEM_LAYOUT, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = mInflater.inflate(RES_ITEM_LAYOUT, parent, false);
        }

        final TextView tvText = v.findViewById(R.id.tvText);
        EventTypeItem item = getItem(position);

        // Only the left drawable is set and the zeros clear the other three sides. Icon and text
        // are rewritten on every call, so a recycled row never shows stale content.
        tvText.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        tvText.setText(item.getText());

        return v;
    }
}

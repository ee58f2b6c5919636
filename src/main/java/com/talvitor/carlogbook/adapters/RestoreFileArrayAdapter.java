package com.talvitor.carlogbook.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvitor.carlogbook.R;

import java.util.List;

/**
 * Spinner adapter where position 0 acts as a hint, and every other row is a restore file with an
 * icon.
 */
public class RestoreFileArrayAdapter extends ArrayAdapter<RestoreFileItem> {
    private static final int RES_ITEM_LAYOUT = R.layout.spinner_dropdown_item;
    private final LayoutInflater mInflater;

    public RestoreFileArrayAdapter(Context context, List<RestoreFileItem> items) {
        super(context, RES_ITEM_LAYOUT, items);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (row == null) {
            row = mInflater.inflate(RES_ITEM_LAYOUT, parent, false);
        }

        TextView text = (TextView) row.findViewById(R.id.tvText);

        RestoreFileItem item = getItem(position);

        // Row 0 sets empty text with a hint, so the spinner shows grey hint text until a file is
        // picked. Both branches reset the drawable and text because views are recycled between
        // positions.
        if (position == 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            text.setText("");  //  important for the "spinner hint"
            text.setHint(item.getText());
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.file_restore, 0, 0, 0);
            text.setText(item.getText());
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown uses the same layout, so the hint row also appears first in the open list.
        return getView(position, convertView, parent);
    }

}

/*
 * Immutable entry for the event-type spinner, holding an ID, a display text and an icon resource
 * ID. It can be passed inside a Bundle or Intent as a Parcelable. writeToParcel writes ID, text,
 * icon in that order, and the private Parcel constructor must read them back in exactly the same
 * order. CREATOR is the hook the platform uses to rebuild instances and arrays.
 */
package com.talvitor.carlogbook.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTypeItem implements Parcelable {
    private final int mId;
    private final String mText;
    private final int mIcon;

    public EventTypeItem(int Id, String text, int icon) {
        mId = Id;
        mText = text;
        mIcon = icon;
    }

    public int getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public int getIcon() {
        return mIcon;
    }

    private EventTypeItem(Parcel in) {
        mId = in.readInt();
        mText = in.readString();
        mIcon = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mText);
        dest.writeInt(mIcon);
    }

    public static final Creator<EventTypeItem> CREATOR = new Creator<EventTypeItem>() {
        @Override
        public EventTypeItem createFromParcel(Parcel in) {
            return new EventTypeItem(in);
        }

        @Override
        public EventTypeItem[] newArray(int size) {
            return new EventTypeItem[size];
        }
    };
}

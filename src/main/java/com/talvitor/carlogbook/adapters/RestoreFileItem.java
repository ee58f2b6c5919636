/*
 * Pairs a display string with a serializable tag and lets the pair travel through an Android
 * Parcel, for example inside a Bundle or Intent.
 */
package com.talvitor.carlogbook.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RestoreFileItem implements Parcelable {
    private final String mText;
    private final Serializable mTag;

    public RestoreFileItem(String text, Serializable tag) {
        mText = text;
        mTag = tag;
    }

    public String getText() {
        return mText;
    }

    public Serializable getTag() {
        return mTag;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, text then tag; changing
     * one order without the other mixes up the values.
     */
    private RestoreFileItem(Parcel source) {
        mText = source.readString();
        mTag = source.readSerializable();
    }

    /**
     * The platform finds this static CREATOR field by name to rebuild items and arrays.
     */
    public static final Parcelable.Creator<RestoreFileItem> CREATOR =
            new Parcelable.Creator<RestoreFileItem>() {
                @Override
                public RestoreFileItem createFromParcel(Parcel source) {
                    return new RestoreFileItem(source);
                }

                @Override
                public RestoreFileItem[] newArray(int size) {
                    return new RestoreFileItem[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
        dest.writeSerializable(mTag);
    }
}

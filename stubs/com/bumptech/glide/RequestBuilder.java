// Stand-in for Glide's RequestBuilder (package com.bumptech.glide), which the registry does
// not serve: holds one model (a Bitmap or a drawable resource id) and an optional error drawable,
// and into(ImageView) sets the image synchronously.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class RequestBuilder {

    private final Context context;
    private Bitmap bitmap;
    private int resourceId;
    private int errorResourceId;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
        return this;
    }

    public RequestBuilder load(int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        this.errorResourceId = resourceId;
        return this;
    }

    /**
     * Returns nothing, unlike Glide, which loads asynchronously and returns the target.
     */
    public void into(ImageView view) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            return;
        }
        Drawable drawable = resourceId != 0 ? loadDrawable(resourceId) : null;
        if (drawable == null && errorResourceId != 0) {
            drawable = loadDrawable(errorResourceId);
        }
        view.setImageDrawable(drawable);
    }

    private Drawable loadDrawable(int id) {
        try {
            return ContextCompat.getDrawable(context, id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

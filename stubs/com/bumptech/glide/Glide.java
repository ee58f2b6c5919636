// Stand-in for the Glide library (package com.bumptech.glide), which the registry does not serve:
// with(context) starts a RequestBuilder that loads a Bitmap or a drawable resource into an
// ImageView at once, on the calling thread.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    /**
     * Glide returns a RequestManager, not a builder.
     */
    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }
}

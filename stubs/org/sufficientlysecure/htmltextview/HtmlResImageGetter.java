// Stand-in for HtmlResImageGetter of HtmlTextView (package org.sufficientlysecure.htmltextview), which the
// registry does not serve: an Html.ImageGetter that resolves <img src="name"> to the app's
// drawable resource of that name (a file extension in the name is ignored).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class HtmlResImageGetter implements Html.ImageGetter {

    private final Context context;

    public HtmlResImageGetter(TextView textView) {
        this.context = textView.getContext();
    }

    @Override
    public Drawable getDrawable(String source) {
        if (source == null) {
            return null;
        }
        String name = source;
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable != null) {
            drawable.setBounds(0, 0, Math.max(0, drawable.getIntrinsicWidth()),
                    Math.max(0, drawable.getIntrinsicHeight()));
        }
        return drawable;
    }
}

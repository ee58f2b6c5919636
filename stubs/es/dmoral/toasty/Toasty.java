// Stand-in for the Toasty library (package es.dmoral.toasty), which the
// registry does not serve: info/error/success show a plain android.widget.Toast with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Unlike Toasty, success has no overload that takes only a context and a message.
 */
public final class Toasty {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private Toasty() {
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, int messageRes, int duration) {
        return info(context, context.getString(messageRes), duration);
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}

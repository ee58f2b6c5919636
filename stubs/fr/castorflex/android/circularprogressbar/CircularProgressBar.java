// Stand-in for CircularProgressBar (package fr.castorflex.android.circularprogressbar),
// which the registry does not serve: the platform's indeterminate circular ProgressBar, inflatable
// from layouts.
package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Its cpb_ layout attributes, such as colors and stroke width, are ignored here.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}

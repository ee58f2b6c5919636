// Stand-in for GraphView of GraphView 3.x (package com.jjoe64.graphview), the base of LineGraphView:
// a View with a title and the series added to it; only GraphViewData and addSeries are used.
package com.jjoe64.graphview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class GraphView extends View {

    /** One point of a series. */
    public static class GraphViewData {
        public final double valueX;
        public final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }

    protected final String title;
    protected final List<GraphViewSeries> series = new ArrayList<>();

    public GraphView(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void addSeries(GraphViewSeries s) {
        series.add(s);
        invalidate();
    }
}

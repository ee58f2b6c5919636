// Stand-in for GraphViewSeries of GraphView 3.x (package com.jjoe64.graphview): the points of one line.
package com.jjoe64.graphview;

import com.jjoe64.graphview.GraphView.GraphViewData;

public class GraphViewSeries {
    final GraphViewData[] values;

    public GraphViewSeries(GraphViewData[] values) {
        this.values = values;
    }
}

// Stand-in for LineGraphView of GraphView 3.x (package com.jjoe64.graphview); the served GraphView
// 4.x has no such class, so this replaces the library: a View that draws its title above a chart
// frame and each added series as a line scaled to the frame.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LineGraphView extends GraphView {

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineGraphView(Context context, String title) {
        super(context, title);
        float density = context.getResources().getDisplayMetrics().density;
        titlePaint.setColor(Color.DKGRAY);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(16 * density);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        linePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        linePaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float pad = titlePaint.getTextSize();
        float top = 0;
        if (title != null) {
            top = pad * 1.5f;
            canvas.drawText(title, width / 2f, pad, titlePaint);
        }
        // Axes: the vertical one on the left, the horizontal one at the bottom.
        canvas.drawLine(pad, top, pad, height - pad, axisPaint);
        canvas.drawLine(pad, height - pad, width - pad / 2f, height - pad, axisPaint);
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = 0;
        for (GraphViewSeries s : series) {
            for (GraphViewData d : s.values) {
                minX = Math.min(minX, d.valueX);
                maxX = Math.max(maxX, d.valueX);
                maxY = Math.max(maxY, d.valueY);
            }
        }
        // The library labels both axes and draws a grid, but this stub draws neither, and its Y
        // scale runs from 0 to the largest value, so with no value above 0 only the axes appear.
        if (maxY <= 0) {
            return;
        }
        float chartW = width - pad * 1.5f, chartH = height - pad - top;
        for (GraphViewSeries s : series) {
            for (int i = 0; i < s.values.length; i++) {
                float x = pad + (float) (maxX > minX ? (s.values[i].valueX - minX) / (maxX - minX) : 0.5) * chartW;
                float y = height - pad - (float) (s.values[i].valueY / maxY) * chartH;
                canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
                if (i > 0) {
                    float px = pad + (float) ((s.values[i - 1].valueX - minX) / (maxX - minX)) * chartW;
                    float py = height - pad - (float) (s.values[i - 1].valueY / maxY) * chartH;
                    canvas.drawLine(px, py, x, y, linePaint);
                }
            }
        }
    }
}

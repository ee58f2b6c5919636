// Stand-in for LineGraphView of GraphView 3.x (package com.jjoe64.graphview); the served GraphView
// 4.x has no such class, so this replaces the library: a View that draws its title above an empty
// chart frame (the caller only constructs it and adds no data).
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class LineGraphView extends View {

    private final String title;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineGraphView(Context context, String title) {
        super(context);
        this.title = title;
        float density = context.getResources().getDisplayMetrics().density;
        titlePaint.setColor(Color.DKGRAY);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(16 * density);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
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
    }
}

// Stand-in for the MPAndroidChart library: only the members this app calls. It draws one slice
// per entry, sized by its share of the total, with its value text; no legend, no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PieData data;
    private boolean usePercentValues;
    /**
     * The hole stays off until setDrawHoleEnabled(true) is called, whereas an MPAndroidChart pie
     * chart draws its hole by default.
     */
    private boolean drawHoleEnabled;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * When on, the value text of each slice is its percentage of the total.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    /**
     * Radii are percent of the chart's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    /**
     * Slices are never drawn highlighted, so this only redraws.
     */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    /**
     * No animation: the chart is drawn at once.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Slices run clockwise from twelve o'clock.
        paint.setStyle(Paint.Style.FILL);
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }

        float innerRadius = 0f;
        if (drawHoleEnabled) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(Color.WHITE);
            innerRadius = radius * holeRadiusPercent / 100f;
            canvas.drawCircle(cx, cy, innerRadius, paint);
        }

        // Value text, and the entry label under it, in the middle of each slice that has a value.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
        float textRadius = (radius + innerRadius) / 2f;
        start = -90f;
        for (PieEntry entry : entries) {
            float sweep = 360f * entry.getValue() / total;
            if (sweep > 0f) {
                double middle = Math.toRadians(start + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * textRadius;
                float y = cy + (float) Math.sin(middle) * textRadius;
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                paint.setColor(data.getValueTextColor());
                canvas.drawText(data.formatValue(value), x, y, paint);
                if (entry.getLabel() != null) {
                    paint.setColor(entryLabelColor);
                    canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
                }
            }
            start += sweep;
        }
    }
}

// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts; not served by any
// registry here): a plain View that keeps its data and settings and draws the data sets as simple
// lines over the axes, with a legend. No touch, zoom or highlight handling.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws every data set on one x and y range taken from all entries, and both y axes share that y
 * range; the library keeps a separate range for each y axis and adds 10% space above and below the
 * data. The library also defines getAxisLeft and getAxisRight on BarLineChartBase, not on this
 * base class. The description is stored but never drawn, while the library draws its text at the
 * bottom right.
 */
public abstract class Chart<T extends ChartData> extends View {

    private static final float TEXT_SIZE_DP = 10f;
    private static final int LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private T data;
    private boolean touchEnabled = true;
    private boolean pinchZoom = false;
    private float extraBottomOffset = 0f;
    private float phaseX = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    // the stand-in handles no touches; the settings are kept
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * Returns the value in dp, just as it was set; the library converts it to pixels in the setter
     * and returns pixels here.
     */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /** Extra space below the plot, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** Draws the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(dp(TEXT_SIZE_DP));
        List<ILineDataSet> sets = data == null ? new ArrayList<>() : data.getDataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        if (xMax == xMin) { xMin -= 1f; xMax += 1f; }
        if (yMax == yMin) { yMin -= 1f; yMax += 1f; }

        // the plot area: leave room for the labels and for a legend drawn outside it
        float pad = dp(8f);
        float textHeight = textPaint.getTextSize() * 1.5f;
        List<ILineDataSet> legendSets = new ArrayList<>();
        for (ILineDataSet set : sets) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) legendSets.add(set);
        }
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float legendHeight = legend.isEnabled() && !legendSets.isEmpty()
                ? (vertical ? legendSets.size() : 1) * textHeight : 0f;
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float legendOutside = legend.isDrawInsideEnabled() ? 0f : legendHeight;
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float leftLabels = labelWidth(axisLeft, yMin, yMax);
        float rightLabels = labelWidth(axisRight, yMin, yMax);
        content.set(pad + leftLabels,
                pad + (xLabels && xTop ? textHeight : 0f) + (legendTop ? legendOutside : 0f),
                getWidth() - pad - rightLabels,
                getHeight() - pad - dp(extraBottomOffset) - (xLabels && !xTop ? textHeight : 0f)
                        - (legendTop ? 0f : legendOutside));
        if (content.width() <= 0f || content.height() <= 0f) return;

        // x axis: grid, labels, line
        float xStep = step(xAxis, xMax - xMin);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(xAxis.getTextColor());
        for (float x = (float) Math.ceil(xMin / xStep) * xStep; x <= xMax; x += xStep) {
            float px = toX(x, xMin, xMax);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) drawGridLine(canvas, px, content.top, px, content.bottom);
            if (xLabels) {
                canvas.drawText(format(x), px, xTop ? content.top - textPaint.getTextSize() / 2f
                        : content.bottom + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xTop ? content.top : content.bottom;
            drawAxisLine(canvas, xAxis, content.left, y, content.right, y);
        }

        // y axes: grid, labels, line
        drawYAxis(canvas, axisLeft, yMin, yMax, true);
        drawYAxis(canvas, axisRight, yMin, yMax, false);

        // the lines, up to the animated part of the x range
        float xLimit = xMin + (xMax - xMin) * phaseX;
        for (ILineDataSet set : sets) {
            path.reset();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                if (e.getX() > xLimit) break;
                float px = toX(e.getX(), xMin, xMax), py = toY(e.getY(), yMin, yMax);
                if (first) path.moveTo(px, py); else path.lineTo(px, py);
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            for (Entry e : set.getEntries()) {
                if (e.getX() > xLimit) break;
                float px = toX(e.getX(), xMin, xMax), py = toY(e.getY(), yMin, yMax);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white and half the circle radius in this stub; the
                        // library takes the hole colour and radius from the data set.
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setColor(set.getColor());
                    canvas.drawText(format(e.getY()), px, py - dp(set.getCircleRadius()) - dp(2f), textPaint);
                    textPaint.setTextSize(dp(TEXT_SIZE_DP));
                }
            }
        }

        // the legend: a coloured form and the label of each named data set
        if (legendHeight > 0f) {
            float formSize = textPaint.getTextSize() * 0.8f;
            // Any alignment other than LEFT is laid out from the right edge, so CENTER is not
            // centred as it is in the library.
            boolean left = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT;
            float top;
            if (legend.isDrawInsideEnabled()) {
                top = legendTop ? content.top : content.bottom - legendHeight;
            } else {
                top = legendTop ? content.top - (xLabels && xTop ? textHeight : 0f) - legendHeight
                        : getHeight() - pad - legendHeight;
            }
            float x = left ? content.left + pad : content.right - pad;
            float y = top + textHeight * 0.75f;
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
            for (ILineDataSet set : legendSets) {
                float itemWidth = formSize + pad / 2f + textPaint.measureText(set.getLabel());
                float formX = left ? x : x - itemWidth;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                // Only CIRCLE gets its own shape here and every other form, LINE included, is
                // drawn as a square; the library draws LINE as a short line and draws nothing for
                // NONE.
                if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(formX + formSize / 2f, y - formSize / 2f, formSize / 2f, paint);
                } else {
                    canvas.drawRect(formX, y - formSize, formX + formSize, y, paint);
                }
                canvas.drawText(set.getLabel(), left ? x + formSize + pad / 2f : x, y, textPaint);
                if (vertical) {
                    y += textHeight;
                } else {
                    x += left ? itemWidth + pad : -(itemWidth + pad);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float yMin, float yMax, boolean left) {
        if (!axis.isEnabled()) return;
        float step = step(axis, yMax - yMin);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float y = (float) Math.ceil(yMin / step) * step; y <= yMax; y += step) {
            float py = toY(y, yMin, yMax);
            if (axis.isDrawGridLinesEnabled()) drawGridLine(canvas, content.left, py, content.right, py);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(format(y), left ? content.left - dp(4f) : content.right + dp(4f),
                        py + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            drawAxisLine(canvas, axis, x, content.top, x, content.bottom);
        }
    }

    private float labelWidth(YAxis axis, float min, float max) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        return Math.max(textPaint.measureText(format(min)), textPaint.measureText(format(max))) + dp(6f);
    }

    private void drawGridLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        // Grid lines are always light grey at 0.5 dp here, so any grid colour or width set on the
        // axis is ignored; the library uses those settings.
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(dp(0.5f));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /** A round step between labels (1, 2 or 5 times a power of ten), no finer than the granularity. */
    private static float step(AxisBase axis, float range) {
        double raw = range / LABEL_COUNT;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        return (float) step;
    }

    private float toX(float x, float min, float max) {
        return content.left + (x - min) / (max - min) * content.width();
    }

    private float toY(float y, float min, float max) {
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}

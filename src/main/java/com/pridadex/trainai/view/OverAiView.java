/*
 * A view that draws the latest detection results, set through the upData overloads, by handing
 * them to VisualizationUtils in onDraw, optionally under a canvas matrix set with setMatrix. Each
 * upData stores its arguments and calls invalidate, and fields an overload does not take keep
 * their previous values. Every draw also copies the current line points, in reverse order, into a
 * static list that all instances share and that getNumberLines exposes.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.sport.BaseSport;
import com.pridadex.trainai.utils.VisualizationUtils;

import java.util.ArrayList;
import java.util.List;

public class OverAiView extends View {
    private boolean isFirstView = true;
    private float x;
    /**
     * Static, so it holds the lines from whichever instance drew last.
     */
    private static List<int[]> numberLines = new ArrayList<>();

    public OverAiView(Context context) {
        super(context);
        init();
    }

    public OverAiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverAiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public OverAiView(Context context, AttributeSet attrs, int defStyle, int i) {
        super(context, attrs, defStyle, i);
        init();
    }

    void init() {
    }

    public void setFirstView(boolean firstView) {
        isFirstView = firstView;
    }

    private DetectedInfo mDetectedInfo;
    private List<int[]> linePoints;

    float[] topPointCoordinates;
    float[] endpointCoordinates;
    List<Person> persons;
    Rect rectF;
    Boolean isTrackerEnabled;
    private BaseSport mBaseSport;

    /**
     * Leaves mDetectedInfo, linePoints and rectF as they were.
     */
    public void upData(List<Person> persons, Boolean isTrackerEnabled, float[] endpointCoordinates, float[] topPointCoordinates) {
        this.persons = persons;
        this.isTrackerEnabled = isTrackerEnabled;
        this.endpointCoordinates = endpointCoordinates;
        this.topPointCoordinates = topPointCoordinates;
        invalidate();
    }

    public void upData(BaseSport baseSport, List<Person> persons, Boolean isTrackerEnabled, float[] endpointCoordinates, float[] topPointCoordinates) {
        this.mBaseSport = baseSport;
        upData(persons, isTrackerEnabled, endpointCoordinates, topPointCoordinates);
    }

    /**
     * A null linePoints keeps the previous lines instead of clearing them.
     */
    public void upData(List<Person> persons, Boolean isTrackerEnabled, float[] endpointCoordinates, List<int[]> linePoints, float x, Rect rectF) {
        this.persons = persons;
        this.isTrackerEnabled = isTrackerEnabled;
        this.endpointCoordinates = endpointCoordinates;
        this.rectF = rectF;
        if (linePoints != null) {
            this.linePoints = linePoints;
        }
        this.x = x;
        invalidate();
    }

    public void upData(BaseSport baseSport, DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] endpointCoordinates, List<int[]> linePoints, float x, Rect rectF) {
        this.mBaseSport=baseSport;
        this.mDetectedInfo = detectedInfo;
        this.isTrackerEnabled = isTrackerEnabled;
        this.endpointCoordinates = endpointCoordinates;
        this.rectF = rectF;
        if (linePoints != null) {
            this.linePoints = linePoints;
        }
        this.x = x;
        invalidate();
    }

    /**
     * pointCoordinates becomes longJumpPoints, which onDraw outlines as an extra box.
     */
    public void upData(DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] endpointCoordinates, List<int[]> linePoints, float x, Rect rectF, float[] pointCoordinates) {
        this.mDetectedInfo = detectedInfo;
        this.isTrackerEnabled = isTrackerEnabled;
        this.endpointCoordinates = endpointCoordinates;
        this.rectF = rectF;
        this.longJumpPoints = pointCoordinates;
        if (linePoints != null) {
            this.linePoints = linePoints;
        }
        this.x = x;
        invalidate();
    }

    /**
     * Does not invalidate; the matrix takes effect on the next draw, and passing null stops it
     * being applied.
     */
    public void setMatrix(Matrix mMatrix) {
        this.matrix = mMatrix;
    }

    private Matrix matrix;
    float[] longJumpPoints;

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.matrix != null) {
            canvas.setMatrix(this.matrix);
        }
        // An empty list leaves the previous lines in place. A non-empty one replaces them,
        // reversed: [a, b, c] is stored as [c, b, a].
        if (linePoints != null && linePoints.size() > 0)
            numberLines.clear();
        if (linePoints != null) {
            for (int i = linePoints.size() - 1; i >= 0; i--) {
                int[] num = linePoints.get(i);
                numberLines.add(num);
            }
        }
        VisualizationUtils.drawCanvas(mBaseSport, canvas, mDetectedInfo, persons, isTrackerEnabled, endpointCoordinates, rectF, linePoints, x);
        // The four corners given to upData are outlined by the box helper, which draws nothing
        // else when its other inputs are null.
        if (longJumpPoints != null) {
            VisualizationUtils.drawCanvas(canvas, null, isTrackerEnabled, longJumpPoints, null, null, null);
        }
        super.onDraw(canvas);
    }

    /**
     * Returns the shared static list itself, which the next draw of any instance refills.
     */
    public static List<int[]> getNumberLines() {
        return numberLines;
    }
}

/*
 * Renders pose-estimation and detection overlays onto a mutable ARGB_8888 copy of a frame, or
 * directly onto a caller's Canvas. The bitmap-returning methods copy the input and then either
 * paint inline or hand the new canvas to a drawCanvas overload. Depending on the overload and its
 * arguments, the drawing covers an optional area rectangle, reference lines, a four-corner box,
 * pose landmarks and bones, detected object boxes with labels, numbered calculation lines, and
 * per-person skeletons or tracker boxes. All methods share lazily created static Paint objects,
 * whose stroke width is fixed by the first frame drawn. The calculation-line drawing refills a
 * static list that getNumberLines exposes afterwards, and a sport's own draw hook runs last in the
 * sport-aware overload.
 */
package com.pridadex.trainai.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.sport.BaseSport;

import java.util.ArrayList;
import java.util.List;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.vision.detector.Detection;

public class VisualizationUtils {
    /**
     * Point radius and base stroke width for all paints, set once when the paints are first built.
     * The bitmap overloads use the first bitmap's width over 200, and initPant uses the canvas
     * width over 400. Example: a 1080-wide first bitmap gives 5.4, while a 1080-wide first canvas
     * gives 2.7; later frames of other sizes keep that value.
     */
    private static float pw;
    /**
     * Filled green paint for keypoints and end markers. paintLine (blue, stroke pw/2) outlines
     * boxes and bones, and runLine (yellow, stroke pw/2) draws reference and calculation lines.
     */
    private static Paint paintCircle;
    private static Paint paintLine;
    private static Paint runLine;
    /**
     * paintText is 30-unit yellow text for tracker ids and line numbers. paintText2 is 15-unit
     * text for detection labels and is created only in initPant.
     */
    private static Paint paintText;
    private static Paint paintText2;
    /**
     * Filled by each draw that receives non-empty calculateLines, in reverse list order, and read
     * back through getNumberLines. A call with null or empty calculateLines leaves the previous
     * contents untouched.
     */
    private static List<int[]> numberLines = new ArrayList();

    /** Draw bitmap on Canvas.
     *
     * @param lines: 传入 x1,y1,x2,y2 画线
     *
     **/
    public static Bitmap drawBodyKeypoints(Bitmap input, List<Person> persons, Boolean isTrackerEnabled, float[] lines) {
        // Delegates with no rect, a null calculation list and an empty data array, so only lines
        // and the persons are drawn.
        return drawBodyKeypoints(input, persons, isTrackerEnabled, lines, null, null);
    }
    public static Bitmap drawBodyKeypoints(Bitmap input, List<Person> persons, Boolean isTrackerEnabled, float[] lines, Rect rect){
        return drawBodyKeypoints(input, persons, isTrackerEnabled, lines, rect, null);
    }
    /**
     * Draws onto a copy and returns it, leaving the input bitmap as it was. persons and
     * isTrackerEnabled must be non-null, because the loop calls persons.size() and the Boolean is
     * unboxed in each condition. lines, when given, needs at least four values.
     */
    public static Bitmap drawBodyKeypoints(Bitmap input, List<Person> persons, Boolean isTrackerEnabled, float[] lines, Rect rect, List<int[]> calculateLines, float... data) {
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);

        // Paints are built only while one of the three is null, so the width of the first bitmap
        // seen fixes pw for every later call, including drawCanvas.
        if (paintCircle == null || paintLine == null || runLine == null) {
            paintCircle = new Paint();
            pw = input.getWidth() / 200f;
            paintCircle.setStrokeWidth(pw);
            paintCircle.setColor(Color.GREEN);
            paintCircle.setAntiAlias(true);
            paintCircle.setStyle(Paint.Style.FILL);

            paintLine = new Paint();
            paintLine.setStrokeWidth(pw/2);
            paintLine.setColor(Color.BLUE);
            paintLine.setAntiAlias(true);
            paintLine.setStyle(Paint.Style.STROKE);

            runLine = new Paint();
            runLine.setStrokeWidth(pw/2);
            runLine.setColor(Color.YELLOW);
            runLine.setAntiAlias(true);
            runLine.setStyle(Paint.Style.STROKE);
        }

        if (paintText == null) {
            paintText = new Paint();
            paintText.setTextSize(30);
            paintText.setColor(Color.YELLOW);
            paintText.setAntiAlias(true);
        }

        // Outlines the optional area rectangle and marks its top-right corner with a dot.
        if (rect != null) {
            canvas.drawRect(rect, paintLine);
            int centerX = rect.centerX();
            canvas.drawCircle(rect.right, rect.top, pw, paintCircle);
        }

        if (lines != null) {
            canvas.drawLine(lines[0], lines[1], lines[2], lines[3], runLine);
            canvas.drawCircle(lines[0], lines[1], pw, paintCircle);
            canvas.drawCircle(lines[2], lines[3], pw, paintCircle);
        }
        // In tracker mode each person gets only a bounding box with its id at the box's top-left
        // corner, and a person without a box draws nothing. With tracking off, the skeleton and
        // keypoints are drawn instead.
        for (int i = 0; i < persons.size(); i++) {
            if (isTrackerEnabled && persons.get(i).boundingBox != null) {
                canvas.drawRect(persons.get(i).boundingBox, paintLine);
                canvas.drawText("" + persons.get(i).id,
                        persons.get(i).boundingBox.left, persons.get(i).boundingBox.top, paintText);
            } else if (!isTrackerEnabled){
                //  绘制四肢连接线
                for(Pair<BodyPart, BodyPart> pair : bodyJoints){
                    // A joint is drawn only when both ends have a BodyPart position above 4, so
                    // every pair touching positions 0 through 4 is skipped.
                    if (pair.first.getPosition() > 4 && pair.second.getPosition() > 4) {
                        // keyPoints is looked up by body-part position, so the list must hold an
                        // entry at every position used by bodyJoints.
                        PointF first = persons.get(i).keyPoints.get(pair.first.getPosition()).coordinate;
                        PointF second = persons.get(i).keyPoints.get(pair.second.getPosition()).coordinate;
                        canvas.drawLine(first.x, first.y, second.x, second.y, paintLine);
                    }
                }
                //  绘制关键点
                for (KeyPoint keyPoint : persons.get(i).keyPoints) {
                    // Uses the same position cut-off as the joints, so the dots match the drawn
                    // bones.
                    if (keyPoint.getBodyPart().getPosition() > 4) {
                        canvas.drawCircle(keyPoint.coordinate.x, keyPoint.coordinate.y, pw, paintCircle);
                    }
                }
            }
        }
        // Calculation lines are drawn from the last element back to the first, and numberLines
        // receives them in that reversed order.
        if (calculateLines != null && calculateLines.size() > 0) {
            numberLines.clear();
            int number = 1;
            for(int i=calculateLines.size()-1; i>=0; i--) {
                int[] m = calculateLines.get(i);
                canvas.drawLine(m[0], m[1], m[2], m[3], runLine);
                numberLines.add(m);
                // data[0] is read whenever data holds at least one value. An empty varargs
                // array skips the labels.
                if (data != null && data.length > 0) {
                    float calHeight = data[0];
                    // Every line except index 0 gets a label, numbered from 1 upward as the loop
                    // walks back from the end. Example with three lines: index 2 is labelled 1,
                    // index 1 is labelled 2, and index 0 gets none.
                    if (i != 0 && i<calculateLines.size() && i != 0) {
                        int[] m2 = calculateLines.get(i);
                        int[] m1 = calculateLines.get(i-1);
                        // The label's x is the integer midpoint of this line's and the previous
                        // line's start x, moved 15 left, and its y is 30 above this line's start
                        // y. Example: start x values 100 and 201 give 301/2 = 150, so the label
                        // sits at x 135.
                        canvas.drawText(number + "", (m2[0]+m1[0])/2 - 15, m[1] - 30, paintText);
                        number++;
                    }
                }
            }
        }

        return output;
    }

    /**
     * Draws up to two four-value reference lines with end dots, plus per-person tracker boxes or
     * skeletons. It draws no ids, area rectangle or calculation lines. persons may be null here,
     * but isTrackerEnabled must be non-null once persons is non-empty.
     */
    public static Bitmap drawBodyKeypoints(Bitmap input, List<Person> persons, Boolean isTrackerEnabled, float[] runSportLine, float[] highLines) {
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);

        // Same lazy setup as the other bitmap overload, so whichever of them runs first decides
        // pw.
        if (paintCircle == null || paintLine == null || runLine == null) {
            paintCircle = new Paint();
            pw = input.getWidth() / 200f;
            paintCircle.setStrokeWidth(pw);
            paintCircle.setColor(Color.GREEN);
            paintCircle.setAntiAlias(true);
            paintCircle.setStyle(Paint.Style.FILL);

            paintLine = new Paint();
            paintLine.setStrokeWidth(pw/2);
            paintLine.setColor(Color.BLUE);
            paintLine.setAntiAlias(true);
            paintLine.setStyle(Paint.Style.STROKE);

            runLine = new Paint();
            runLine.setStrokeWidth(pw/2);
            runLine.setColor(Color.YELLOW);
            runLine.setAntiAlias(true);
            runLine.setStyle(Paint.Style.STROKE);
        }
        if (runSportLine != null) {
            canvas.drawLine(runSportLine[0], runSportLine[1], runSportLine[2], runSportLine[3], runLine);
            canvas.drawCircle(runSportLine[0], runSportLine[1], pw, paintCircle);
            canvas.drawCircle(runSportLine[2], runSportLine[3], pw, paintCircle);
        }

        if (highLines != null) {
            canvas.drawLine(highLines[0], highLines[1], highLines[2], highLines[3], runLine);
            canvas.drawCircle(highLines[0], highLines[1], pw, paintCircle);
            canvas.drawCircle(highLines[2], highLines[3], pw, paintCircle);
        }

        if (persons != null) {
            for (int i = 0; i < persons.size(); i++) {
                if (isTrackerEnabled && persons.get(i).boundingBox != null) {
                    canvas.drawRect(persons.get(i).boundingBox, paintLine);
                } else if (!isTrackerEnabled) {
                    for(Pair<BodyPart, BodyPart> pair : bodyJoints){
                        if (pair.first.getPosition() > 4 && pair.second.getPosition() > 4) {
                            PointF first = persons.get(i).keyPoints.get(pair.first.getPosition()).coordinate;
                            PointF second = persons.get(i).keyPoints.get(pair.second.getPosition()).coordinate;
                            canvas.drawLine(first.x, first.y, second.x, second.y, paintLine);
                        }
                    }
                    //  绘制关键点
                    for (KeyPoint keyPoint : persons.get(i).keyPoints) {
                        if (keyPoint.getBodyPart().getPosition() > 4) {
                            canvas.drawCircle(keyPoint.coordinate.x, keyPoint.coordinate.y, pw, paintCircle);
                        }
                    }
                }
            }
        }
        // A new text paint replaces paintText after each call's drawing is done; this method draws
        // no text with it.
        paintText = new Paint();
        paintText.setTextSize(30);
        paintText.setColor(Color.YELLOW);
        paintText.setAntiAlias(true);

        return output;
    }

    /**
     * Bone list for Person skeletons, filtered by the position check in each drawing loop.
     */
    public static Pair<BodyPart, BodyPart>[] bodyJoints = new Pair[] {
            new Pair<>(BodyPart.NOSE, BodyPart.LEFT_EYE),
            new Pair<>(BodyPart.NOSE, BodyPart.RIGHT_EYE),
            new Pair<>(BodyPart.LEFT_EYE, BodyPart.LEFT_EAR),
            new Pair<>(BodyPart.RIGHT_EYE, BodyPart.RIGHT_EAR),
            new Pair<>(BodyPart.NOSE, BodyPart.LEFT_SHOULDER),
            new Pair<>(BodyPart.NOSE, BodyPart.RIGHT_SHOULDER),
            new Pair<>(BodyPart.LEFT_SHOULDER, BodyPart.LEFT_ELBOW),
            new Pair<>(BodyPart.LEFT_ELBOW, BodyPart.LEFT_WRIST),
            new Pair<>(BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_ELBOW),
            new Pair<>(BodyPart.RIGHT_ELBOW, BodyPart.RIGHT_WRIST),
            new Pair<>(BodyPart.LEFT_SHOULDER, BodyPart.RIGHT_SHOULDER),
            new Pair<>(BodyPart.LEFT_SHOULDER, BodyPart.LEFT_HIP),
            new Pair<>(BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_HIP),
            new Pair<>(BodyPart.LEFT_HIP, BodyPart.RIGHT_HIP),
            new Pair<>(BodyPart.LEFT_HIP, BodyPart.LEFT_KNEE),
            new Pair<>(BodyPart.LEFT_KNEE, BodyPart.LEFT_ANKLE),
            new Pair<>(BodyPart.RIGHT_HIP, BodyPart.RIGHT_KNEE),
            new Pair<>(BodyPart.RIGHT_KNEE, BodyPart.RIGHT_ANKLE)
    };

    /**
     * Returns the shared list itself, so its contents change on the next draw that has calculation
     * lines.
     */
    public static List<int[]> getNumberLines() {
        return numberLines;
    }

    /**
     * Passes a null calculation list, so nothing is numbered and numberLines keeps its previous
     * contents.
     */
    public static Bitmap drawPoseKeypoints(BaseSport sport, Bitmap input, DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] lines, Rect rect) {
        return drawPoseKeypoints(sport, input, detectedInfo, isTrackerEnabled, lines, rect, null);
    }
    public static Bitmap drawPoseKeypoints(BaseSport sport, Bitmap input, DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] lines, Rect rect, List<int[]> calculateLines, float... data) {
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        // Resolves to the sport-aware drawCanvas that takes a single float array, which forwards
        // lines as the two-point reference line and passes no persons.
        drawCanvas(sport, canvas, detectedInfo, isTrackerEnabled, lines, rect, calculateLines, data);
        return output;
    }

    public static Bitmap drawPoseKeypoints(Bitmap input, DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] box, float[] lines, Rect rect) {
        return drawPoseKeypoints(input, detectedInfo, isTrackerEnabled, box, lines, rect, null);
    }

    /**
     * Uses the drawCanvas overload without a sport, which also draws the four-corner box and the
     * pose skeleton.
     */
    public static Bitmap drawPoseKeypoints(Bitmap input, DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] box, float[] lines, Rect rect, List<int[]> calculateLines, float... data) {
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        drawCanvas(canvas, detectedInfo, isTrackerEnabled, box, lines, rect, calculateLines, data);
        return output;
    }

    /**
     * Draws in a fixed order, so later layers cover earlier ones. The order is area rectangle,
     * box, reference line, pose landmarks and bones, detection boxes and labels, then numbered
     * calculation lines.
     */
    public static void drawCanvas(Canvas canvas, DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] box, float[] lines, Rect rect, List<int[]> calculateLines, float... data) {
        // initPant must run first because it is the only place paintText2 is created, and the
        // detection labels below draw with it.
        initPant(canvas);
        if (rect != null) {
            canvas.drawRect(rect, paintLine);
            int centerX = rect.centerX();
            canvas.drawCircle(rect.right, rect.top, pw, paintCircle);
        }
        // box holds four x,y corners in eight floats. The outline joins them in point order 2, 0,
        // 1, 3 and back to 2, and every corner gets a dot.
        if (box != null) {
            Path boxPath = new Path();
            boxPath.moveTo(box[4], box[5]);
            boxPath.lineTo(box[0], box[1]);
            boxPath.lineTo(box[2], box[3]);
            boxPath.lineTo(box[6], box[7]);
            boxPath.lineTo(box[4], box[5]);
            canvas.drawPath(boxPath, runLine);

            // Steps two floats at a time, so an odd-length box would read past its end.
            for (int i=0;i<box.length;i+=2) {
                canvas.drawCircle(box[i], box[i+1], pw, paintCircle);
            }
        }
        if (lines != null) {
            canvas.drawLine(lines[0], lines[1], lines[2], lines[3], runLine);
            canvas.drawCircle(lines[0], lines[1], pw, paintCircle);
            canvas.drawCircle(lines[2], lines[3], pw, paintCircle);
        }
        if (detectedInfo != null) {
            PoseNew pose = detectedInfo.getPose();
            // Landmarks are mapped to canvas space as value times scale plus the deviation on that
            // axis. Example: with scale 2 and deviationX 10, x = 50 is drawn at 110.
            if (pose != null && pose.getAllPoseLandmarks().size() > 0) {
                for (PoseLandmarkNew poseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                    PointF pointF = poseLandmark.getPosition();
                    // 绘制节点
                    canvas.drawCircle(pointF.x * detectedInfo.getScale()+detectedInfo.getDeviationX(), pointF.y*detectedInfo.getScale() + detectedInfo.getDeviationY(), pw, paintCircle);
                }
                // 绘制线
                for(Pair<Integer, Integer> pair : poseJoints){
                    // poseJoints holds list indices into getAllPoseLandmarks reaching up to 28, so
                    // the pose needs at least 29 landmarks or this get throws.
                    PointF boneStart = detectedInfo.getPose().getAllPoseLandmarks().get(pair.first).getPosition();
                    PointF boneEnd = detectedInfo.getPose().getAllPoseLandmarks().get(pair.second).getPosition();
                    canvas.drawLine(
                            boneStart.x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                            boneStart.y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                            boneEnd.x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                            boneEnd.y * detectedInfo.getScale() + detectedInfo.getDeviationY(), paintLine);
                }
            }
            // 绘制检测到的对象
            List<Detection> detectedObjectList = detectedInfo.getDetectedObjectList();
            if (detectedObjectList != null && detectedObjectList.size() > 0) {
                for (Detection detection : detectedObjectList) {
                    RectF rectF = detection.getBoundingBox();

                    // Detection boxes go through the same scale-and-offset mapping as the
                    // landmarks before drawing.
                    RectF matBox = new RectF(rectF.left*detectedInfo.getScale()+detectedInfo.getDeviationX(), rectF.top * detectedInfo.getScale()+detectedInfo.getDeviationY(), rectF.right*detectedInfo.getScale()+detectedInfo.getDeviationX(), rectF.bottom* detectedInfo.getScale()+detectedInfo.getDeviationY());
                    canvas.drawRect(matBox, paintLine);
                    if (detection.getCategories().size() > 0) {
                        // Only the first category is shown, as its label directly followed by its
                        // score. It is drawn at the mapped top-left corner with the smaller label
                        // paint.
                        canvas.drawText(detection.getCategories().get(0).getLabel() + detection.getCategories().get(0).getScore(), rectF.left*detectedInfo.getScale()+detectedInfo.getDeviationX(), rectF.top*detectedInfo.getScale()+detectedInfo.getDeviationY(), paintText2);
                    }
                }
            }
        }
        // Same numbering scheme as in drawBodyKeypoints: lines go into numberLines in reversed
        // order, and every line but index 0 is labelled when data holds a value.
        if (calculateLines != null && calculateLines.size() > 0) {
            numberLines.clear();
            int number = 1;
            for(int i=calculateLines.size()-1; i>=0; i--) {
                int[] m = calculateLines.get(i);
                canvas.drawLine(m[0], m[1], m[2], m[3], runLine);
                numberLines.add(m);
                if (data != null && data.length > 0) {
                    float calHeight = data[0];
                    if (i != 0 && i<calculateLines.size() && i != 0) {
                        int[] m2 = calculateLines.get(i);
                        int[] m1 = calculateLines.get(i-1);
                        canvas.drawText(number + "", (m2[0]+m1[0])/2 - 15, m[1] - 30, paintText);
                        number++;
                    }
                }
            }
        }
    }

    /**
     * Treats box as a two-point reference line and passes no persons, so this path draws neither
     * the four-corner outline nor any skeleton.
     */
    public static void drawCanvas(BaseSport sport, Canvas canvas, DetectedInfo detectedInfo, Boolean isTrackerEnabled, float[] box, Rect rect, List<int[]> calculateLines, float... data) {
        drawCanvas(sport, canvas, detectedInfo, null, isTrackerEnabled, box, rect, calculateLines, data);
    }

    /**
     * Layers are drawn in this order: area rectangle, reference line, detection boxes, calculation
     * lines, person skeletons or tracker boxes, then the sport's own drawing on top. This method
     * does not itself draw pose landmarks.
     */
    public static void drawCanvas(BaseSport sport, Canvas canvas, DetectedInfo detectedInfo, List<Person> persons, Boolean isTrackerEnabled, float[] lines, Rect rect, List<int[]> calculateLines, float... data) {
        initPant(canvas);
        // The area rectangle appears only when detectedInfo is present and reports isAreaRect. The
        // other overloads draw any non-null rect.
        if (detectedInfo != null && detectedInfo.isAreaRect()) {
            if (rect != null) {
                canvas.drawRect(rect, paintLine);
                canvas.drawCircle(rect.right, rect.top, pw, paintCircle);
            }
        }
        if (lines != null) {
            canvas.drawLine(lines[0], lines[1], lines[2], lines[3], runLine);
            canvas.drawCircle(lines[0], lines[1], pw, paintCircle);
            canvas.drawCircle(lines[2], lines[3], pw, paintCircle);
        }
        if (detectedInfo != null) {
            PoseNew pose = detectedInfo.getPose();
            // 绘制检测到的对象
            List<Detection> detectedObjectList = detectedInfo.getDetectedObjectList();
            if (detectedObjectList != null && detectedObjectList.size() > 0) {
                for (Detection detection : detectedObjectList) {
                    RectF rectF = detection.getBoundingBox();

                    RectF matBox = new RectF(rectF.left*detectedInfo.getScale()+detectedInfo.getDeviationX(), rectF.top * detectedInfo.getScale()+detectedInfo.getDeviationY(), rectF.right*detectedInfo.getScale()+detectedInfo.getDeviationX(), rectF.bottom* detectedInfo.getScale()+detectedInfo.getDeviationY());
                    canvas.drawRect(matBox, paintLine);
                    if (detection.getCategories().size() > 0) {
                        canvas.drawText(detection.getCategories().get(0).getLabel() + detection.getCategories().get(0).getScore(), rectF.left*detectedInfo.getScale()+detectedInfo.getDeviationX(), rectF.top*detectedInfo.getScale()+detectedInfo.getDeviationY(), paintText2);
                    }
                }
            }
        }
        if (calculateLines != null && calculateLines.size() > 0) {
            numberLines.clear();
            int number = 1;
            for(int i=calculateLines.size()-1; i>=0; i--) {
                int[] m = calculateLines.get(i);
                canvas.drawLine(m[0], m[1], m[2], m[3], runLine);
                numberLines.add(m);
                if (data != null && data.length > 0) {
                    float calHeight = data[0];
                    if (i != 0 && i<calculateLines.size() && i != 0) {
                        int[] m2 = calculateLines.get(i);
                        int[] m1 = calculateLines.get(i-1);
                        canvas.drawText(number + "", (m2[0]+m1[0])/2 - 15, m[1] - 30, paintText);
                        number++;
                    }
                }
            }
        }
        // Person coordinates are drawn as given, with no scale or deviation applied, unlike the
        // detection boxes above.
        if (persons != null) {
            for (int i = 0; i < persons.size(); i++) {
                if (isTrackerEnabled && persons.get(i).boundingBox != null) {
                    canvas.drawRect(persons.get(i).boundingBox, paintLine);
                } else if (!isTrackerEnabled){
                    for(Pair<BodyPart, BodyPart> pair : bodyJoints){
                        if (pair.first.getPosition() > 4 && pair.second.getPosition() > 4) {
                            PointF first = persons.get(i).keyPoints.get(pair.first.getPosition()).coordinate;
                            PointF second = persons.get(i).keyPoints.get(pair.second.getPosition()).coordinate;

                            canvas.drawLine(first.x, first.y, second.x, second.y, paintLine);
                        }
                    }
                    //  绘制关键点
                    for (KeyPoint keyPoint : persons.get(i).keyPoints) {
                        if (keyPoint.getBodyPart().getPosition() > 4) {
                            canvas.drawCircle(keyPoint.coordinate.x, keyPoint.coordinate.y, pw, paintCircle);
                        }
                    }
                }
            }
        }
        // The sport's hook gets the same canvas and detectedInfo, which may be null on this path,
        // and draws over every earlier layer.
        if (sport != null && sport.getDetectedDraw() != null) {
            sport.getDetectedDraw().draw(canvas, detectedInfo);
        }
    }

    /**
     * Builds the shared paints only when they are missing. Its pw uses the canvas width over 400,
     * half the ratio of the bitmap overloads, and applies only if it runs before them.
     */
    private static void initPant(Canvas canvas) {
        // 初始化画笔
        if (paintCircle == null || paintLine == null || runLine == null) {
            paintCircle = new Paint();
            pw = canvas.getWidth() / 400f;
            paintCircle.setStrokeWidth(pw);
            paintCircle.setColor(Color.GREEN);
            paintCircle.setAntiAlias(true);
            paintCircle.setStyle(Paint.Style.FILL);

            paintLine = new Paint();
            paintLine.setStrokeWidth(pw/2);
            paintLine.setColor(Color.BLUE);
            paintLine.setAntiAlias(true);
            paintLine.setStyle(Paint.Style.STROKE);

            runLine = new Paint();
            runLine.setStrokeWidth(pw/2);
            runLine.setColor(Color.YELLOW);
            runLine.setAntiAlias(true);
            runLine.setStyle(Paint.Style.STROKE);
        }

        if (paintText == null) {
            paintText = new Paint();
            paintText.setTextSize(30);
            paintText.setColor(Color.YELLOW);
            paintText.setAntiAlias(true);
        }

        // Smaller text paint used only for detection labels.
        if (paintText2 == null) {
            paintText2 = new Paint();
            paintText2.setTextSize(15);
            paintText2.setColor(Color.YELLOW);
            paintText2.setAntiAlias(true);
        }
    }

    /**
     * Bone pairs given as landmark list indices for the pose drawn in drawCanvas; the highest
     * index used is 28.
     */
    public static Pair<Integer, Integer>[] poseJoints = new Pair[] {
            new Pair<>(11, 12),
            new Pair<>(23, 24),
            new Pair<>(11, 13),
            new Pair<>(13, 15),
            new Pair<>(11, 23),
            new Pair<>(23, 25),
            new Pair<>(25, 27),
            new Pair<>(12, 14),
            new Pair<>(14, 16),
            new Pair<>(12, 24),
            new Pair<>(24, 26),
            new Pair<>(26, 28),
    };
}

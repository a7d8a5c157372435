/*
 * Counts volleyball passes from camera frames by combining a ball detector with pose landmarks,
 * and lets the user drag a wall line and a floor line on screen. Each frame goes through
 * algorithm. It runs a small state machine on the distance between landmark 16 and the ball to
 * detect each hit. A hit is valid only when the ball is above the wall line and no foot was seen
 * past the floor line, and four joint angles are judged while hits keep coming. The draw callback
 * builds the two lines on first use from the canvas size or saved preferences and paints them.
 * onTouch edits those same points and saves them on release, and both line tests read them.
 */
package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.SharedPreferencesUtil;

import java.util.List;

import org.tensorflow.lite.task.vision.detector.Detection;

public class Volleyball extends BaseSport {

    private int count; //总次数
    private int successCount; //有效次数

    public Volleyball(Context context, int facing) {
        super(context, facing);
        areaRectX = 300;
        areaRectY = 90;
        setObjectDetectorModel("object/model_volleyBall.tflite");
        setDraw();
        addFrameListen();
    }

    /**
     * Same setup as the first constructor plus the listener; algorithm calls crossLine on
     * aiTrainCallback when a foot is found past the floor line.
     */
    public Volleyball(Context context, int facing, AiTrainCallback listener) {
        super(context, facing);
        areaRectX = 300;
        areaRectY = 90;
        setObjectDetectorModel("object/model_volleyBall.tflite");
        setAiTrainCallback(listener);
        setDraw();
        addFrameListen();
    }

    //将图片保存到本地
    private void addFrameListen() {
        // Every frame reported by the base class is handed, with its detections, to
        // saveTargetCanvas.
        setFrameListen((bitmap, detectedObjectList) -> {
            saveTargetCanvas(bitmap, detectedObjectList);
        });
    }

    @Override
    public void restart() {
        // Resets hit counts, timing and the rightmost x; ballStatue, ballHandDistance,
        // floorLineState and onceTime keep their values.
        super.restart();
        successCount = 0;
        count = 0;
        lastOnceTime = 0;
        ballRightmost = 0;
    }

    /*******************姿势参数设置*********************/
    TargetVariable<Double> kneeAngleTargetVariable = createTargetVariable
            (0d, "volleyball_kneeAngle", 155, true);
    /**
     * The four angle targets are created with a preference key and a number; the landmark triple
     * each one measures is chosen on every frame in algorithm according to facing.
     */
    TargetVariable<Double> bodyKneeAngleTargetVariable = createTargetVariable
            (0d, "volleyball_bodyKneeAngle", 175, true);
    TargetVariable<Double> elbowAngleTargetVariable = createTargetVariable
            (0d, "volleyball_elbowAngle", 160);
    TargetVariable<Double> armBodyAngleTargetVariable = createTargetVariable
            (0d, "volleyball_armBodyAngle", 160, true);

    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        // Only the first detection is used; with no detection the counters are reported unchanged
        // and finalLabel is empty.
        PoseNew pose = detectedInfo.getPose();
        String finalLabel = "";
        List<Detection> detectedObjectList = detectedInfo.getDetectedObjectList();
        if (detectedObjectList.size() > 0) {
            RectF boundingBox = detectedObjectList.get(0).getBoundingBox();
            // The right edge of the box is the x used to track how far right the ball travels,
            // while the vertical centre is the y compared for rising.
            float ballX = (boundingBox.right);
            float ballY = (boundingBox.top + boundingBox.bottom) / 2;

            double kneeAngle = getKneeAngle(pose);
            double bodyKneeAngle = getBodyKneeAngle(pose);
            double elbowAngle = getElbowAngle(pose);
            double armBodyAngle = getArmBodyAngle(pose);

            // Facing right measures the even-numbered landmarks (24, 26, 28 and so on), otherwise
            // the odd-numbered ones.
            if (isFaceToRight(pose)) {
                kneeAngleTargetVariable.setAngleMark(24, 26, 28);    //膝角
                bodyKneeAngleTargetVariable.setAngleMark(12, 24, 26);//髋角
                elbowAngleTargetVariable.setAngleMark(12, 14, 16);    //肘角
                armBodyAngleTargetVariable.setAngleMark(14, 12, 24); //胳膊角
            } else {
                kneeAngleTargetVariable.setAngleMark(23, 25, 27);    //膝角
                bodyKneeAngleTargetVariable.setAngleMark(11, 23, 25);//髋角
                elbowAngleTargetVariable.setAngleMark(11, 13, 15);    //肘角
                armBodyAngleTargetVariable.setAngleMark(13, 11, 23); //胳膊角
            }
            /***************断球*******************/

            double disHand = touchHand(pose.getPoseLandmark(16).getPosition().x, pose.getPoseLandmark(16).getPosition().y,
                    (boundingBox.left + boundingBox.right) / 2, boundingBox.bottom);

            // disHand is the straight-line distance from landmark 16 to the bottom centre of the
            // ball box, whichever way the player faces.
            finalLabel += "disHand" + disHand;

            // Entering state 1 needs the ball within minHBDis of the hand at the start or after a
            // completed hit; the ball position at that moment becomes the baseline for the rise
            // test.
            if ((ballStatue == -1 || ballStatue == 2) && disHand < minHBDis) {
                ballStatue = 1;
                ballRightmost = ballX;
                ballBottommost = ballY;
            }
            // ballHandDistance starts at 0, so the first frame only stores disHand; after that it
            // changes only when disHand moves by more than 30. Example: stored 150, then 170 is
            // ignored (difference 20), then 190 triggers (difference 40) and becomes the new
            // reference.
            if (ballHandDistance < 1) {
                ballHandDistance = disHand;
            } else if (Math.abs(ballHandDistance - disHand) > 30) {
                // Within minHBDis, a shrinking distance sets floorLineState back to true, while a
                // growing one checks landmarks 31 and 32 against the floor line and, if either is
                // past it, marks the coming hit invalid and reports crossLine. In the example
                // above, 150 to 190 is growing, so the feet are checked.
                if (disHand < minHBDis) {
                    if (ballHandDistance > disHand) {
                        floorLineState = true;
                    } else {
                        boolean left = isOnFloorLineUp(detectedInfo, pose.getPoseLandmark(31).getPosition().x, pose.getPoseLandmark(31).getPosition().y);
                        boolean right = isOnFloorLineUp(detectedInfo, pose.getPoseLandmark(32).getPosition().x, pose.getPoseLandmark(32).getPosition().y);
                        if (left || right) {
                            floorLineState = false;
                            aiTrainCallback.crossLine(true);
                        }
                    }
                }
                ballHandDistance = disHand;
            }
            // In state 1 the rightmost x keeps being raised; a frame where x does not grow, the
            // ball is more than 10 above its baseline y (smaller y is higher) and more than 200
            // from the hand counts one hit and moves to state 2.
            if (ballStatue == 1) {
                if (ballX > ballRightmost) {
                    ballRightmost = ballX;
                } else if (ballY < ballBottommost - 10 && disHand > 200) { //上升
                    count++;
                    // A hit is valid only if the ball point is above the wall line and
                    // floorLineState is still true.
                    if (isOnWallLineUp(detectedInfo, ballX, ballY) && floorLineState) {
                        successCount++;
                    }
                    ballStatue = 2;
                    // onceTime is the gap between the last two hits; the first hit only stores its
                    // time.
                    if (lastOnceTime != 0) {
                        onceTime = System.currentTimeMillis() - lastOnceTime;
                    }
                    lastOnceTime = System.currentTimeMillis();
                }
            }

            if (ballStatue == 2) {
                ballRightmost = 0;
            }

            finalLabel += "ballStatue : " + ballStatue;
            // Angles are judged only within 1.5 times the last hit interval after a hit, e.g. up
            // to 3000 ms after a hit when hits are 2000 ms apart; on a fresh instance onceTime is
            // 0 until two hits, so no angle is judged.
            if ((System.currentTimeMillis() - lastOnceTime) < (onceTime * 1.5)) {
                actionTarget(kneeAngleTargetVariable, kneeAngle);    //判断膝角
                actionTarget(bodyKneeAngleTargetVariable, bodyKneeAngle);// 判断髋角
                actionTarget(elbowAngleTargetVariable, elbowAngle); //判断夹角
                actionTarget(armBodyAngleTargetVariable, armBodyAngle); // 判断胳膊角
            }
        }
        aiTrainInfo.finalLabel = finalLabel;

        aiTrainInfo.countNumber = count;
        aiTrainInfo.score = successCount;
        // invalidNumber is the hits that failed the wall or floor test.
        aiTrainInfo.invalidNumber = count - successCount;
        return aiTrainInfo;
    }

    private float ballRightmost = 0f;
    private float ballBottommost = 0f;
    private int ballStatue = -1; //-1开始,1接球,2断点,
    private double ballHandDistance = 0;
    private boolean floorLineState = true;
    /**
     * Hand-to-ball distance, in the same units as landmark and box coordinates, below which the
     * ball counts as at the hand.
     */
    private int minHBDis = 200;
    private long onceTime = 0;
    private long lastOnceTime = 0;

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    private double touchHand(double pointAX, double pointAY, double pointBX, double pointBY) {
        return Math.sqrt(Math.pow(pointAX - pointBX, 2) + Math.pow(pointAY - pointBY, 2));
    }

    //判断墙壁线
    private boolean isOnWallLineUp(DetectedInfo detectedInfo, float b, float c) {
        // Maps the ball point from image to canvas coordinates with the frame's scale and offsets,
        // then interpolates the wall line's y at that x; true means the point lies above it.
        // Example: a wall from (600,300) to (900,300) gives lineC 300, so y 250 is above.
        b = b * detectedInfo.getScale() + detectedInfo.getDeviationX();
        c = c * detectedInfo.getScale() + detectedInfo.getDeviationY();
        float lineC = (b - line[0].x) * (line[1].y - line[0].y) / (line[1].x - line[0].x) + line[0].y;
        return c < lineC;
    }

    //判断地面线
    private boolean isOnFloorLineUp(DetectedInfo detectedInfo, float b, float c) {
        // Maps the foot point like isOnWallLineUp, finds the floor line's x at the foot's y, and
        // returns true when the foot is right of that x less a 20 margin. Example: a floor from
        // (550,600) to (500,900) gives lineB 500 at y 900, so x 490 passes because 490 > 480.
        b = b * detectedInfo.getScale() + detectedInfo.getDeviationX();
        float lineB = line[3].x - (line[3].y - (c * detectedInfo.getScale() + detectedInfo.getDeviationY())) * (line[3].x - line[2].x) / (line[3].y - line[2].y);
        return b > lineB - 20;
    }

    private void initLine(Canvas canvas, DetectedInfo detectedInfo) {
        //竖排，横排
        line = new PointF[4];
        // Drawable width and height after scaling and removing the offset on both sides. Default
        // wall: two thirds of the width to the right edge, at one third of the height. Default
        // floor: 55% width at two thirds height to half width, 50 above the bottom. Example: width
        // 1080, scale 1, no offset gives wall x 720 to 1080.
        float canvasW = (canvas.getWidth()) * detectedInfo.getScale() - detectedInfo.getDeviationX() * 2;
        float canvasH = (canvas.getHeight()) * detectedInfo.getScale() - detectedInfo.getDeviationY() * 2;
        if (portrait) {
            line[0] = new PointF((canvasW * 2 / 3) + detectedInfo.getDeviationX(), (canvasH / 3) + detectedInfo.getDeviationY());//墙壁 起点
            line[1] = new PointF((canvasW) + detectedInfo.getDeviationX(), (canvasH / 3) + detectedInfo.getDeviationY());//墙壁 终点
            line[2] = new PointF((canvasW) * 55 / 100 + detectedInfo.getDeviationX(), (canvasH * 2 / 3) + detectedInfo.getDeviationY());//地板 起点
            line[3] = new PointF((canvasW) / 2 + detectedInfo.getDeviationX(), (canvasH) + detectedInfo.getDeviationY() - 50);//地板 终点

            // The computed points are passed as the default when reading the saved value under the
            // portrait key; landscape uses "volleyball", and both orientations compute identical
            // defaults.
            line = (PointF[]) SharedPreferencesUtil.getInstance(mContext).getData("volleyball_portrait", line);
        } else {
            line[0] = new PointF((canvasW * 2 / 3) + detectedInfo.getDeviationX(), (canvasH / 3) + detectedInfo.getDeviationY());
            line[1] = new PointF((canvasW) + detectedInfo.getDeviationX(), (canvasH / 3) + detectedInfo.getDeviationY());
            line[2] = new PointF((canvasW) * 55 / 100 + detectedInfo.getDeviationX(), (canvasH * 2 / 3) + detectedInfo.getDeviationY());
            line[3] = new PointF((canvasW) / 2 + detectedInfo.getDeviationX(), (canvasH) + detectedInfo.getDeviationY() - 50);

            line = (PointF[]) SharedPreferencesUtil.getInstance(mContext).getData("volleyball", line);
        }
    }

    private Paint paintLine; //画线
    private Paint paintText; //写字
    private PointF[] line;//墙壁 起点//墙壁 终点//地板 起点//地板 终点
    /**
     * Index into line of the point being dragged, or -1 when none.
     */
    private int editPointIndex = -1;
    private float touchDownX;
    private float touchDownY;
    private float touchX;
    private float touchY;

    @Override
    public int onTouch(MotionEvent event, Rect detectedRect, float scaleBitmapView, float scaleViewImg,
                       float deviationX, float deviationY) {
        // In portrait the two scale factors trade roles.
        if (portrait) {
            float sts = scaleViewImg;
            scaleViewImg = scaleBitmapView;
            scaleBitmapView = sts;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchX;
                touchDownY = touchY;
                // The touch is converted into line coordinates and every point is tested without
                // stopping, so when several are in range the highest index wins; line must already
                // have been built by the draw callback.
                for (int i = 0; i < line.length; i++) {
                    if (CommonUtils.isRangeOfView(line[i].x, line[i].y,
                            (touchDownX - deviationX) * scaleBitmapView, (touchDownY - deviationY) * scaleViewImg)) {
                        editPointIndex = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (editPointIndex >= 0) {
                    // While a point is held, it follows the finger in line coordinates.
                    line[editPointIndex].x = (touchX - deviationX) * scaleBitmapView;
                    line[editPointIndex].y = (touchY - deviationY) * scaleViewImg;
                }
                break;
            case MotionEvent.ACTION_UP: {
                // Release drops the selection and saves all four points under the key for the
                // current orientation, so initLine reloads them later.
                editPointIndex = -1;
                if (portrait) {
                    SharedPreferencesUtil.getInstance(mContext).putData("volleyball_portrait", line);
                } else {
                    SharedPreferencesUtil.getInstance(mContext).putData("volleyball", line);
                }
            }
            break;
        }
        // Returns the selected index, or -1 after a release or when the press hit no point.
        return editPointIndex;
    }

    private void setDraw() {
        setDetectedDraw((canvas, detectedInfo) -> {
            // line is built lazily on the first draw because its defaults depend on the canvas
            // size.
            if (line == null) {
                initLine(canvas, detectedInfo);
            }

            if (paintLine == null) {
                paintLine = new Paint();
                // Stroke width scales with the canvas, e.g. 5.4 for width 1080; alpha 88 of 255
                // leaves the lines translucent.
                paintLine.setStrokeWidth(canvas.getWidth() / 200f);
                paintLine.setColor(Color.YELLOW);//设置颜色
                paintLine.setAlpha(88);
                paintLine.setAntiAlias(true);     //设置抗锯齿
            }
            if (line != null) {
                if (portrait) {
                    // Portrait draws each point (x, y) at (y, height - x), e.g. with height 1920
                    // the point (720, 400) is drawn at (400, 1200).
                    canvas.drawLine(line[0].y, canvas.getHeight() - line[0].x, line[1].y, canvas.getHeight() - line[1].x, paintLine);
                    canvas.drawLine(line[2].y, canvas.getHeight() - line[2].x, line[3].y, canvas.getHeight() - line[3].x, paintLine);
                } else {
                    canvas.drawLine(line[0].x, line[0].y, line[1].x, line[1].y, paintLine);
                    canvas.drawLine(line[2].x, line[2].y, line[3].x, line[3].y, paintLine);
                }
            }
        });



    }
}

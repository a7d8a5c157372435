/*
 * Measures a standing long jump from per-frame poses: algorithm moves poseState through "ready",
 * "start", "air", "end" and "settle", saving swing, take-off, air and landing metrics into
 * aiTrainInfo.targetInfo and ending with dis as a mark index or -1 for a foul. The jump area is
 * the quadrilateral longJumpPoints. Its edge from corner 0 to corner 2 is the start line, and its
 * top and bottom edges carry the matching mark rows digitalInfo1 and digitalInfo2. Corners come
 * from updatePoints, the draw callback, onTouch drags or scaleDigital calibration. ranging
 * compares the start frame with a landing frame near the foot points and maps the change to a mark
 * index.
 */
package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.SportCacheInfo;
import com.pridadex.trainai.info.SportTargetInfo;
import com.pridadex.trainai.info.TargetInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.sport.classifier.PoseClassifierProcessor;
import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.CropImageObject;
import com.pridadex.trainai.utils.SharedPreferencesUtil;
import com.hz.ai.TrackPoseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * aiTrainInfo, aiTrainCallback, cacheFrame, isDraw and mContext are used here but not declared
 * here, so they come from BaseSport. The frame and draw hooks registered in the constructor are
 * what feed calibration and drawing.
 */
public class AIOLongJump extends BaseSport {
    /**
     * Pose sample file handed to PoseClassifierProcessor, which algorithm creates lazily on its
     * first frame.
     */
    private final String poseFile = "pose/long_jump.csv";
    private int angle_qianbai = 60, angle_houbai = 40, angle_air = 100;
    private String status = "ready";
    /**
     * Distance reported on every frame. It is -1 after a start-line cross or a feet-apart
     * violation, and it takes disSave when the "end" phase times out.
     */
    private double dis = 0;
    /**
     * Smallest mark index found by ranging in the current attempt. 0 means nothing has been found
     * yet, so any result replaces it.
     */
    private double disSave = 0;
    /**
     * During "air", mX and mY hold the previous frame's landmark 28 position. On the first air
     * frame they are seeded from landmark 30 instead.
     */
    private float sY, sX, mX, mY;//起跳位置
    private double angleAir = 0;
    /**
     * Number of mark intervals across the area. Mark arrays must hold nominalSize + 1 = 301
     * points, and getLongPxCm divides a pixel width by this value.
     */
    private int nominalSize = 300;
    /**
     * Phase of the attempt. algorithm only acts on "ready", "start", "air" and "end". "stop" and
     * "settle" just pass through and let checkTrackId release the person.
     */
    private String poseState = "stop";
    /**
     * Corners of the jump area: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, as
     * getLongPxCm reads them and setDraw joins them.
     */
    private PointF[] longJumpPoints;
    private PoseClassifierProcessor poseClassifierProcessor;
    /**
     * Scale from the 1920x1080 reference frame to the current canvas. It stays 1 until the first
     * draw callback refits the corners.
     */
    private float canvasRatio = 1;
    /**
     * Wall-clock time of the first "air" frame. 0 means not yet in the air, and the first air
     * frame uses this to seed mX and mY.
     */
    private long tickTime = 0;
    /**
     * Index of the corner being dragged in onTouch, or -1 when none is.
     */
    private int editPointIndex = -1;
    /**
     * Default x positions of the top mark row in the 1920x1080 reference frame. The first and last
     * values give corners 0 and 1. setLongJumpPoints only replaces this with an array of
     * nominalSize + 1 values.
     */
    double[] defLine1 = {
            497, 500.8, 504.6, 508.4, 512.2, 516.0, 519.6, 523.2, 526.8, 530.4, 534.0, 537.8, 541.6, 545.4, 549.2, 553.0, 556.6, 560.2, 563.8, 567.4,
            571.0, 574.8, 578.6, 582.4, 586.2, 590.0, 593.8, 597.6, 601.4, 605.2, 609.0, 612.8, 616.6, 620.4, 624.2, 628.0, 631.6, 635.2, 638.8,
            642.4, 646.0, 649.8, 653.6, 657.4, 661.2, 665.0, 668.8, 672.6, 676.4, 680.2, 684.0, 687.8, 691.6, 695.4, 699.2, 703.0, 706.8, 710.6,
            714.4, 718.2, 722.0, 725.6, 729.2, 732.8, 736.4, 740.0, 743.8, 747.6, 751.4, 755.2, 759.0, 762.8, 766.6, 770.4, 774.2, 778.0, 781.8,
            785.6, 789.4, 793.2, 797.0, 800.8, 804.6, 808.4, 812.2, 816.0, 819.8, 823.6, 827.4, 831.2, 835.0, 838.8, 842.6, 846.4, 850.2, 854.0,
            857.6, 861.2, 864.8, 868.4, 872.0, 875.8, 879.6, 883.4, 887.2, 891.0, 894.8, 898.6, 902.4, 906.2, 910.0, 913.8, 917.6, 921.4, 925.2,
            929.0, 932.8, 936.6, 940.4, 944.2, 948.0, 951.8, 955.6, 959.4, 963.2, 967.0, 970.6, 974.2, 977.8, 981.4, 985.0, 988.8, 992.6, 996.4,
            1000.2, 1004.0, 1007.8, 1011.6, 1015.4, 1019.2, 1023.0, 1026.8, 1030.6, 1034.4, 1038.2, 1042.0, 1045.8, 1049.6, 1053.4, 1057.2, 1061.0,
            1064.8, 1068.6, 1072.4, 1076.2, 1080.0, 1083.8, 1087.6, 1091.4, 1095.2, 1099.0, 1102.8, 1106.6, 1110.4, 1114.2, 1118.0, 1121.8, 1125.6,
            1129.4, 1133.2, 1137.0, 1140.8, 1144.6, 1148.4, 1152.2, 1156.0, 1159.6, 1163.2, 1166.8, 1170.4, 1174.0, 1177.8, 1181.6, 1185.4, 1189.2,
            1193.0, 1196.8, 1200.6, 1204.4, 1208.2, 1212.0, 1215.8, 1219.6, 1223.4, 1227.2, 1231.0, 1234.8, 1238.6, 1242.4, 1246.2, 1250.0, 1253.8,
            1257.6, 1261.4, 1265.2, 1269.0, 1272.8, 1276.6, 1280.4, 1284.2, 1288.0, 1291.8, 1295.6, 1299.4, 1303.2, 1307.0, 1310.8, 1314.6, 1318.4,
            1322.2, 1326.0, 1329.8, 1333.6, 1337.4, 1341.2, 1345.0, 1348.6, 1352.2, 1355.8, 1359.4, 1363.0, 1366.8, 1370.6, 1374.4, 1378.2, 1382.0,
            1385.8, 1389.6, 1393.4, 1397.2, 1401.0, 1404.8, 1408.6, 1412.4, 1416.2, 1420.0, 1423.8, 1427.6, 1431.4, 1435.2, 1439.0, 1442.8, 1446.6,
            1450.4, 1454.2, 1458.0, 1461.6, 1465.2, 1468.8, 1472.4, 1476.0, 1479.8, 1483.6, 1487.4, 1491.2, 1495.0, 1498.6, 1502.2, 1505.8, 1509.4,
            1513.0, 1516.8, 1520.6, 1524.4, 1528.2, 1532.0, 1535.6, 1539.2, 1542.8, 1546.4, 1550.0, 1553.8, 1557.6, 1561.4, 1565.2, 1569.0, 1572.6,
            1576.2, 1579.8, 1583.4, 1587.0, 1590.6, 1594.2, 1597.8, 1601.4, 1605.0, 1608.8, 1612.6, 1616.4, 1620.2, 1624.0
    };
    /**
     * Default x positions of the bottom mark row, giving corners 2 and 3. It has the same length
     * rule as defLine1.
     */
    double[] defLine2 = {
            364, 368.6, 373.2, 377.8, 382.4, 387.0, 391.6, 396.2, 400.8, 405.4, 410.0, 414.8, 419.6, 424.4, 429.2, 434.0, 438.6, 443.2, 447.8, 452.4,
            457.0, 461.8, 466.6, 471.4, 476.2, 481.0, 485.6, 490.2, 494.8, 499.4, 504.0, 508.8, 513.6, 518.4, 523.2, 528.0, 532.8, 537.6, 542.4,
            547.2, 552.0, 556.6, 561.2, 565.8, 570.4, 575.0, 579.8, 584.6, 589.4, 594.2, 599.0, 603.8, 608.6, 613.4, 618.2, 623.0, 627.8, 632.6,
            637.4, 642.2, 647.0, 651.8, 656.6, 661.4, 666.2, 671.0, 675.6, 680.2, 684.8, 689.4, 694.0, 698.8, 703.6, 708.4, 713.2, 718.0, 722.8,
            727.6, 732.4, 737.2, 742.0, 746.8, 751.6, 756.4, 761.2, 766.0, 770.8, 775.6, 780.4, 785.2, 790.0, 794.8, 799.6, 804.4, 809.2, 814.0,
            818.8, 823.6, 828.4, 833.2, 838.0, 842.8, 847.6, 852.4, 857.2, 862.0, 866.8, 871.6, 876.4, 881.2, 886.0, 890.8, 895.6, 900.4, 905.2,
            910.0, 914.8, 919.6, 924.4, 929.2, 934.0, 938.8, 943.6, 948.4, 953.2, 958.0, 962.8, 967.6, 972.4, 977.2, 982.0, 986.8, 991.6, 996.4,
            1001.2, 1006.0, 1010.8, 1015.6, 1020.4, 1025.2, 1030.0, 1034.8, 1039.6, 1044.4, 1049.2, 1054.0, 1058.8, 1063.6, 1068.4, 1073.2, 1078.0,
            1082.8, 1087.6, 1092.4, 1097.2, 1102.0, 1106.8, 1111.6, 1116.4, 1121.2, 1126.0, 1130.8, 1135.6, 1140.4, 1145.2, 1150.0, 1154.8, 1159.6,
            1164.4, 1169.2, 1174.0, 1178.8, 1183.6, 1188.4, 1193.2, 1198.0, 1202.8, 1207.6, 1212.4, 1217.2, 1222.0, 1226.8, 1231.6, 1236.4, 1241.2,
            1246.0, 1250.6, 1255.2, 1259.8, 1264.4, 1269.0, 1274.0, 1279.0, 1284.0, 1289.0, 1294.0, 1298.6, 1303.2, 1307.8, 1312.4, 1317.0, 1321.8,
            1326.6, 1331.4, 1336.2, 1341.0, 1345.8, 1350.6, 1355.4, 1360.2, 1365.0, 1369.8, 1374.6, 1379.4, 1384.2, 1389.0, 1393.6, 1398.2, 1402.8,
            1407.4, 1412.0, 1416.8, 1421.6, 1426.4, 1431.2, 1436.0, 1440.8, 1445.6, 1450.4, 1455.2, 1460.0, 1464.6, 1469.2, 1473.8, 1478.4, 1483.0,
            1487.6, 1492.2, 1496.8, 1501.4, 1506.0, 1510.8, 1515.6, 1520.4, 1525.2, 1530.0, 1534.6, 1539.2, 1543.8, 1548.4, 1553.0, 1557.8, 1562.6,
            1567.4, 1572.2, 1577.0, 1581.6, 1586.2, 1590.8, 1595.4, 1600.0, 1604.6, 1609.2, 1613.8, 1618.4, 1623.0, 1627.4, 1631.8, 1636.2, 1640.6,
            1645.0, 1649.6, 1654.2, 1658.8, 1663.4, 1668.0, 1672.6, 1677.2, 1681.8, 1686.4, 1691.0, 1695.6, 1700.2, 1704.8, 1709.4, 1714.0, 1718.6,
            1723.2, 1727.8, 1732.4, 1737.0, 1741.4, 1745.8, 1750.2, 1754.6, 1759.0, 1763.6, 1768.2, 1772.8, 1777.4, 1782.0
    };
    /**
     * Reference-frame y of the top and bottom lines. updatePoints multiplies both by canvasRatio.
     */
    float defTopY = 600;
    float defBomY = 860;
    private static Paint paintTest;
    private static Paint testPaint;
    /**
     * Static paints are shared by every instance and created once inside the draw callback.
     * Settings taken from the first canvas stay fixed afterwards.
     */
    private static Paint touchPaint;

    /**
     * One row of scale marks, persisted through SharedPreferencesUtil. A count of 0 tells
     * updatePoints the row has not been filled, so it builds the row from the defaults.
     */
    class DigitalInfo {
        public int count = 0;
        public List<PointF> pointList = new ArrayList<>();
    }

    /**
     * Top row and bottom row of marks. calculateDistance pairs entry i of each row into one
     * slanted mark line, so both rows must be the same length.
     */
    private DigitalInfo digitalInfo1, digitalInfo2;
    /**
     * 10000 means no previous angle; the first frame then copies its own angle so the jump test at
     * 300 sees no change.
     */
    double lastElbowBodyAngle = 10000;
    /**
     * In each swing or dip list, only the last tracker is updated. A fresh tracker is appended
     * once the opposite motion begins and the last one has set saveTarget, so every completed
     * swing keeps its own record.
     */
    private List<SportTargetInfo> sportTargetInfoBackSwingList = new ArrayList<>();
    private List<SportTargetInfo> sportTargetInfoFrontSwingList = new ArrayList<>();
    private List<SportTargetInfo> sportTargetInfoBodyDipAngleList = new ArrayList<>();

    /**
     * Id of the tracked person, or -1 when checkTrackId should pick someone at the start line
     * again.
     */
    private int trackId = -1;
    /**
     * y of landmark 30 in the cached take-off frame. It sets the scale through getLongPxCm and is
     * the baseline for jump height.
     */
    float startJumpY;

    private List<Rect> imageDifRect;

    private double ankleY;
    private double footIndexY;
    private double heelX;
    /**
     * Landing point chosen by ranging, in canvas coordinates. It is null until the first ranging
     * run, and the draw callback only draws the result line once it is set.
     */
    private PointF endPoint;
    /**
     * Landing positions of landmarks 29 (L) and 30 (R), scaled and offset into canvas coordinates.
     * L is set to (11000, 11000) when landmark 29 is unsure, and ranging then skips it because its
     * x is not below 10000.
     */
    private PointF endPointL = new PointF(0, 0);
    private PointF endPointR = new PointF(0, 0);
    /**
     * Copies of the four corners taken at the last calibration, drawn as circles so the calibrated
     * area stays visible.
     */
    private PointF digitalStart1;
    private PointF digitalEnd1;
    private PointF digitalStart2;
    private PointF digitalEnd2;
    private String adjustment = "";
    private Bitmap scaleDigitalBitmap = null;
    /**
     * One-shot request set by endEditEndpointCoordinates. The next frame listener clears it before
     * calling scaleDigital, so each request calibrates once.
     */
    private boolean isSaveScaleDigitalBitmap = false;
    /**
     * Makes sure startBitmap is captured only at the first ready-to-start change of an attempt.
     */
    private boolean isSaveStartBitmap = false;
    /**
     * Landing detection: isDown is set after two downward frames of landmark 28. endCount then
     * counts frames where that landmark stops descending, and two such frames end the jump.
     */
    private boolean isDown = false;
    private int downCount = 0;
    private int endCount = 0;
    /**
     * Consecutive "start" frames with the leading foot past the start line. Six in a row mark a
     * cross-line foul.
     */
    private int crossCount = 0;
    /**
     * Consecutive "air" frames with both ankles confidently spread wider than minTall / 6. Three
     * in a row mark a violation.
     */
    private int violationCount = 0;
    /**
     * Wall-clock time the jump entered "end". The end phase keeps refining the landing point for
     * one second after it.
     */
    private long endTime = 0;
    /**
     * Holds the largest vertical gap between landmarks 32 and 0 seen since restart. It sets the
     * ankle-spread threshold and the crop height.
     */
    private float minTall = 0;
    /**
     * Pixels per mark interval, taken from getLongPxCm at take-off. Heights are divided by it to
     * convert pixels to mark units, and it keeps its 3.8 start value until the first take-off.
     */
    double oneCMpx = 3.8f;

    /**
     * The draw and frame hooks are registered first. Persisted mark rows are loaded next, with
     * empty DigitalInfo objects as fallback. Then updatePoints builds corners at canvasRatio 1.
     * The loads must come before updatePoints, which reads both rows' counts.
     */
    public AIOLongJump(Context context, int surfaceViewIndex, AiTrainCallback aiTrainCallback) {
        super(context, surfaceViewIndex);
        showAreaRect = false;
        setDraw();
        addFrameListen();
        DigitalInfo digitalInfo11 = new DigitalInfo();
        DigitalInfo digitalInfo22 = new DigitalInfo();
        this.digitalInfo1 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo1", digitalInfo11);
        this.digitalInfo2 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo2", digitalInfo22);
        if (aiTrainCallback != null) {
            setAiTrainCallback(aiTrainCallback);
        }
        updatePoints();
    }

    /**
     * Same setup without a callback.
     */
    public AIOLongJump(Context context, int surfaceViewIndex) {
        this(context, surfaceViewIndex, null);
    }

    /**
     * Each list is reset to a single fresh tracker, because algorithm always updates the list's
     * last element. The jump-high and ground-low trackers are also recreated here, and nowhere
     * else in this class.
     */
    private void initSportTarget() {
        this.sportTargetInfoFrontSwingList.clear();
        this.sportTargetInfoFrontSwingList.add(new SportTargetInfo(this.mContext, "long_jump_front_swing", 1, 28, 12, 16));
        this.sportTargetInfoBackSwingList.clear();
        this.sportTargetInfoBackSwingList.add(new SportTargetInfo(this.mContext, "long_jump_back_swing", 1, 28, 12, 16));
        this.sportTargetInfoBodyDipAngleList.clear();
        this.sportTargetInfoBodyDipAngleList.add(new SportTargetInfo(this.mContext, "long_jump_body_dip_angle", 2, 12, 24, -1));
        this.sportTargetInfoJumpHigh = new SportTargetInfo(this.mContext, "long_jump_air", 2);
        this.sportTargetInfoGroundLow = new SportTargetInfo(this.mContext, "long_jump_end_low_ground", 2);
        this.lowestHipList.clear();
        lowestHipList.add(new SportTargetInfo(this.mContext, "long_jump_start_low_hip", 1));
    }

    @Override
    public void setLongJumpPoints(double[] line1, double[] line2, float topY, float bomY) {
        // Replacement rows are ignored unless both hold exactly nominalSize + 1 = 301 values. A
        // wrong length keeps the current defaults without any signal.
        if (line1 == null || line1.length != nominalSize + 1 || line2 == null || line2.length != nominalSize + 1) {
            return;
        }
        defLine1 = line1;
        defLine2 = line2;
        longJumpPoints = new PointF[4];
        defTopY = topY;
        defBomY = bomY;
        // Rebuilds the corners. Mark rows are only regenerated when their count is 0, and
        // persisted "longJump" corners still override the computed ones.
        updatePoints();
    }

    /**
     * Resets every per-attempt counter, cache and result and returns to "ready". It must run
     * before frames reach "start", since initSportTarget, called near the end, is what fills the
     * tracker lists that algorithm reads.
     */
    @Override
    public void restart() {// 还原到初始状态
        sY = 0;sX = 0;mX = 0;mY = 0;
        dis = 0;
        minTall = 0;
        tickTime = 0;
        isDown = false;
        downCount = 0;
        endCount = 0;
        endPointL = new PointF(0, 0);
        endPointR = new PointF(0, 0);
        isSaveStartBitmap = false;
        startJumpX = 0;
        endPoint = null;
        crossCount = 0;
        violationCount = 0;
        disSave = 0;
        // Stops frame caching that a previous attempt's air phase may have left on.
        cacheFrame = false;
        endTime = 0;
        poseState = "ready";
        aiTrainInfo.isCrossLine = false;
        aiTrainInfo.isViolation = false;
        // Lets checkTrackId choose the jumper afresh on the next tracking pass.
        trackId = -1;
        lastFIndex = -1;
        lastState = -1;
        startJumpSportCacheInfo = null;
        highestHipInfo = null;
        atGroundSportCacheInfo = null;
        lastElbowBodyAngle = 10000;
        airState = false;
        startJumpY = 0;
        startJumpStatue = false;
        lastLegAngle = 10000;
        airTimeStart = 0;
        initSportTarget();
        super.restart();
    }

    /**
     * Parks the state in "stop" without clearing dis or disSave, so the last result keeps being
     * reported. The swing and take-off state is left for restart to clear.
     */
    @Override
    public void stopCount() {
        poseState = "stop";
        cacheFrame = false;
        sY = 0;mX = 0;mY = 0;
        trackId = -1;
        tickTime = 0;
    }

    /**
     * Returns the pixel width of one mark interval at height footY. It interpolates the left and
     * right edges at that y and divides the span by nominalSize. Example: top corners x 500 and
     * 1600 at y 600, bottom x 400 and 1800 at y 900, footY 750: the edges sit at 450 and 1700, and
     * 1250 / 300 gives 4.17. It returns 0 when the corners are missing.
     */
    public double getLongPxCm(float footY) {
        if (this.longJumpPoints == null || this.longJumpPoints.length < 4) {
            return 0;
        }
        PointF topLeft = this.longJumpPoints[0];
        PointF topRight = this.longJumpPoints[1];
        PointF bottomLeft = this.longJumpPoints[2];
        PointF bottomRight = this.longJumpPoints[3];
        float startY = topLeft.y;
        float endY = bottomLeft.y;
        // outside the measuring area: use the mean width of the top and bottom lines
        if (footY < startY || footY > endY) {
            return ((this.longJumpPoints[1].x - this.longJumpPoints[0].x) + (this.longJumpPoints[3].x - this.longJumpPoints[2].x)) * 0.5 / nominalSize;
        }
        float y1 = footY;
        float y2 = footY;
        float startX = getXAtY(topLeft, bottomLeft, y1);
        float endX = getXAtY(topRight, bottomRight, y2);
        float lengthPixels = Math.abs(endX - startX);
        return lengthPixels / nominalSize;
    }

    /**
     * Linear interpolation of x along the segment at height y. Example: (500,600) to (400,900) at
     * y 750 gives ratio 0.5 and x 450. A horizontal segment returns point1.x to avoid dividing by
     * zero.
     */
    private float getXAtY(PointF point1, PointF point2, float y) {
        if (point1.y == point2.y) {
            return point1.x;
        }
        float ratio = (y - point1.y) / (point2.y - point1.y);
        return point1.x + ratio * (point2.x - point1.x);
    }

    /**
     * Point on the start line at the leading foot's height, recomputed on each "start" frame.
     */
    PointF startLineXT = new PointF(0, 0);

    /**
     * Runs once per detected frame. It updates angle trackers, moves the state machine (ready,
     * start, air, end, settle), saves metric images as each phase completes, and returns the
     * shared aiTrainInfo with label, distance, score and state filled in.
     */
    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {// 算法处理
        // airTimeStart is 0 before any jump, so caching is switched off on every frame until
        // lift-off sets it. After that it stays on for two seconds.
        if (System.currentTimeMillis() - airTimeStart > 2000) {
            cacheFrame = false;
        }
        long frameTime = detectedInfo.getFrameTime();
        PoseNew pose = detectedInfo.getPose();
        // Vertical span between landmarks 32 and 0, used as a body-height estimate.
        float tall = Math.abs(pose.getPoseLandmark(32).getPosition().y - pose.getPoseLandmark(0).getPosition().y);
        if (tall > minTall) {
            minTall = tall;
        }
        if (this.poseClassifierProcessor == null) {
            this.poseClassifierProcessor = new PoseClassifierProcessor(mContext, true, poseFile);
        }
        PoseClassifyInfo poseClassifyInfo = this.poseClassifierProcessor.getPoseResult(pose);
        if (poseClassifyInfo != null) {
            aiTrainInfo.finalLabel = poseClassifyInfo.getClassifyStr();
        }

        PointF leftFoot = pose.getPoseLandmark(32).getPosition();
        PointF rightFoot = pose.getPoseLandmark(31).getPosition();
        PointF nLeftShoulder = pose.getPoseLandmark(30).getPosition();
        PointF nRightShoulder = pose.getPoseLandmark(29).getPosition();
        PointF rightWrist = pose.getPoseLandmark(16).getPosition();
        PointF leftWrist = pose.getPoseLandmark(15).getPosition();
        PointF leftShoulder = pose.getPoseLandmark(11).getPosition();
        PointF rightShoulder = pose.getPoseLandmark(12).getPosition();
        PointF leftHip = pose.getPoseLandmark(23).getPosition();
        PointF rightHip = pose.getPoseLandmark(24).getPosition();
        PointF poseLandmark32 = pose.getPoseLandmark(32).getPosition();//脚尖

        PointF poseLandmark28 = pose.getPoseLandmark(28).getPosition();//右脚踝
        // Vertical pixel gap from landmark 24 down to landmark 28. It is positive when 28 is lower
        // in the image and feeds the ground-low tracker after landing.
        float disHipAnkle = pose.getPoseLandmark(28).getPosition().y - pose.getPoseLandmark(24).getPosition().y;
        float likelihood27 = pose.getPoseLandmark(27).getInFrameLikelihood();
        float likelihood28 = pose.getPoseLandmark(28).getInFrameLikelihood();
        // The reference point sits straight below landmark 12 at landmark 24's height, giving a
        // vertical reference for the angle fed to the body-dip tracker.
        PointF direction = new PointF(pose.getPoseLandmark(12).getPosition().x, pose.getPoseLandmark(24).getPosition().y);
        double angle = CommonUtils.getAngle(pose.getPoseLandmark(12).getPosition(), pose.getPoseLandmark(24).getPosition(), direction);
        // Signed angle whose sign separates front swings (positive) from back swings (negative)
        // below.
        double elbowBodyAngle = CommonUtils.getDirectedAngle(pose, 16, 12, 28);
        if (lastElbowBodyAngle == 10000) {
            lastElbowBodyAngle = elbowBodyAngle;
        }
        // Unwraps jumps across ±180. Example: last 170 and new -175 differ by 345, and last is
        // positive, so new becomes 185. The swing keeps counting as front instead of flipping
        // sign.
        double addAngle = Math.abs(lastElbowBodyAngle - elbowBodyAngle);
        if (addAngle > 180) {
            if (lastElbowBodyAngle > 0) {
                elbowBodyAngle = elbowBodyAngle + 360;
            } else {
                elbowBodyAngle = elbowBodyAngle - 360;
            }

        }
        lastElbowBodyAngle = elbowBodyAngle;
        geSoleAngle(pose);
        // Knee angle drives the rising and falling leg state later in this method.
        double kneeAngle = getKneeAngle(pose);
        getHipAngle(pose);

        if (poseState.equals("start")) {
            PointF targetPoint;
            // The foot with the larger x is taken as the leading foot, matching the rightward jump
            // that isFaceToRight assumes.
            if (leftFoot.x > rightFoot.x) {
                targetPoint = leftFoot;
            } else {
                targetPoint = rightFoot;
            }
            // Horizontal offset of the start line from corner 2 at the foot's height. Example:
            // corner 0 (500,600) and corner 2 (400,900) give slope 300 / 100 = 3. A foot at y 750
            // yields 150 / 3 = 50, so the line is at x 450.
            float position_dis = Math.abs((longJumpPoints[2].y - targetPoint.y) / ((longJumpPoints[2].y - longJumpPoints[0].y) / (longJumpPoints[0].x - longJumpPoints[2].x)));

            startLineXT = new PointF(position_dis + longJumpPoints[2].x, targetPoint.y);
            // Only consecutive frames count, because any frame behind the line resets the counter.
            if (targetPoint.x > startLineXT.x) {
                crossCount++;
            } else {
                crossCount = 0;
            }
            // After six frames in a row over the line, the attempt settles as a foul with dis -1.
            // The flag check keeps the callback from firing twice.
            if (!aiTrainInfo.isCrossLine && crossCount > 5) {
                aiTrainInfo.isCrossLine = true;
                aiTrainInfo.poseState = "settle";
                this.poseState = "settle";
                dis = -1;
                if (this.aiTrainCallback != null) {
                    this.aiTrainCallback.crossLine(true);
                }
            }
        }

        if (poseState.equals("ready")) {
            // The person is ready once either foot is between 50 px behind and 30 px past the
            // start line. Example: with the line at x 450, a foot at 420 is 30 px behind and
            // triggers "start".
            if ((leftFoot.x - lx(leftFoot, longJumpPoints) < 30 && leftFoot.x - lx(leftFoot, longJumpPoints) > -50) || (rightFoot.x - lx(rightFoot, longJumpPoints) < 30 && rightFoot.x - lx(rightFoot, longJumpPoints) > -50)) {
                poseState = "start";
                // The start frame is kept as the background that ranging later compares the
                // landing frame against.
                if (!isSaveStartBitmap) {
                    isSaveStartBitmap = true;
                    startBitmap = YuvToRgbConverter.convertRGBAToBitmap(detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight());
                }
                sY = leftFoot.y;
                sX = leftFoot.x;
            }
        }
        if (poseState.equals("start")) {
            float shoulders = (leftShoulder.y + leftHip.y) * 0.5f;
            float shoulders2 = (rightShoulder.y + rightHip.y) * 0.5f;
            // Smaller y is higher in the image. A front swing therefore counts only while both
            // wrists are above the midpoint of their side's shoulder and hip.
            if (rightWrist.y < shoulders2 && leftWrist.y < shoulders) {


                if (elbowBodyAngle > 0) {
                    sportTargetInfoFrontSwingList.get(sportTargetInfoFrontSwingList.size() - 1).upData(elbowBodyAngle, detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose());
                    // Once the last back-swing tracker has completed, a new one is opened so the
                    // next back swing is recorded separately.
                    if (sportTargetInfoBackSwingList.get(sportTargetInfoBackSwingList.size() - 1).saveTarget) {
                        sportTargetInfoBackSwingList.add(new SportTargetInfo(this.mContext, "long_jump_back_swing", 1, 28, 12, 16));
                    }
                }
            }
            // Back swings are tracked by magnitude and need no wrist-height test.
            if (elbowBodyAngle < 0) {
                sportTargetInfoBackSwingList.get(sportTargetInfoBackSwingList.size() - 1).upData(Math.abs(elbowBodyAngle), detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose());
                if (sportTargetInfoFrontSwingList.get(sportTargetInfoFrontSwingList.size() - 1).saveTarget) {
                    sportTargetInfoFrontSwingList.add(new SportTargetInfo(this.mContext, "long_jump_front_swing", 1, 28, 12, 16));
                }
                if (sportTargetInfoBodyDipAngleList.get(sportTargetInfoBodyDipAngleList.size() - 1).saveTarget) {
                    sportTargetInfoBodyDipAngleList.add(new SportTargetInfo(this.mContext, "long_jump_body_dip_angle", 2, 12, 24, -1));
                }
            }
            // Body dip is tracked on every "start" frame, whatever the swing direction.
            sportTargetInfoBodyDipAngleList.get(sportTargetInfoBodyDipAngleList.size() - 1).upData(angle, detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose());


            //求臀部平台
            SportTargetInfo startLowHipInfo = this.lowestHipList.get(this.lowestHipList.size() - 1);
            // A completed hip tracker is followed by a new one, and only the five newest are kept.
            if (startLowHipInfo.saveTarget) {
                startLowHipInfo = new SportTargetInfo(this.mContext, "long_jump_start_low_hip", 1);
                this.lowestHipList.add(startLowHipInfo);
                if (this.lowestHipList.size() > 5) {
                    this.lowestHipList.remove(0);
                }

            }
            startLowHipInfo.upData(rightHip.y, detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), null, frameTime);
            // Lift-off is declared when the right hip passes corner 0's x or the start line at its
            // own height, or when landmark 29 or 30 passes the start line. Caching turns on for
            // the air phase.
            if (rightHip.x > longJumpPoints[0].x || rightHip.x > lx(rightHip, longJumpPoints) || nLeftShoulder.x > lx(nLeftShoulder, longJumpPoints) || nRightShoulder.x > lx(nRightShoulder, longJumpPoints)) {
                airTimeStart = System.currentTimeMillis();
                poseState = "air";
                cacheFrame = true;
            }
        }
        // Take-off detection runs in both "start" and "air", because the foot may leave the ground
        // before lift-off is declared.
        if (poseState.equals("air") || poseState.equals("start")) {
            if (!startJumpStatue) {
                // The first frame stores landmark 32's height and caches itself as the candidate
                // take-off frame.
                if (lastFIndex < 0) {
                    lastFIndex = poseLandmark32.y;
                    startJumpSportCacheInfo = new SportCacheInfo(detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose(), frameTime);

                } else {
                    float targetFY = poseLandmark32.y;
                    double disDif = Math.abs(targetFY - lastFIndex);
                    // Take-off is a move of more than 30 px from the stored height. Until then
                    // each frame replaces the cache, so the cached frame is the last one before
                    // take-off. Example: stored 800, current 765 gives 35, which counts as
                    // take-off.
                    if (disDif > 30) {
                        airState = true;
                        lastFIndex = poseLandmark32.y;
                        PoseNew startPose = startJumpSportCacheInfo.pose;
                        startJumpY = startPose.getPoseLandmark(30).getPosition().y;
                        // The pixel-to-mark scale is fixed at take-off height, and every later
                        // height conversion uses it.
                        oneCMpx = getLongPxCm(startJumpY);
                        Log.e("hz=====", "oneCMpx  " + oneCMpx);
                        String swingList = "";
                        boolean frontSave = false;
                        int swingTime = 0;
                        // Walks front swings newest first. Only the newest completed swing saves
                        // its image, but every completed one adds to swingTime. Example: [done,
                        // done, open] gives swingTime 2, with the image taken from index 1.
                        for (int i = sportTargetInfoFrontSwingList.size() - 1; i >= 0; i--) {
                            SportTargetInfo build = sportTargetInfoFrontSwingList.get(i);
                            if (build.saveTarget) {
                                if (!frontSave) {
                                    build.saveTargetBitmap();
                                    build.addToTargetMap(aiTrainInfo.targetInfo);
                                    swingList = build.saveTargetImagePath;
                                    frontSave = true;
                                }
                                swingTime++;
                            }
                        }
                        aiTrainInfo.targetInfo.put("long_jump_swing_time", new TargetInfo(String.valueOf(swingTime), swingList));
                        Log.e("hz=====", "long_jump_swing_time  " + swingTime);

                        // Only the newest completed back swing is saved.
                        for (int i = sportTargetInfoBackSwingList.size() - 1; i >= 0; i--) {
                            SportTargetInfo build = sportTargetInfoBackSwingList.get(i);
                            if (build.saveTarget) {
                                build.saveTargetBitmap();
                                build.addToTargetMap(aiTrainInfo.targetInfo);
                                break;
                            }
                        }
                        // Only the newest completed dip is saved.
                        for (int i = sportTargetInfoBodyDipAngleList.size() - 1; i >= 0; i--) {
                            SportTargetInfo build = sportTargetInfoBodyDipAngleList.get(i);
                            if (build.saveTarget) {
                                build.saveTargetBitmap();
                                build.addToTargetMap(aiTrainInfo.targetInfo);
                                break;
                            }
                        }
                        String startJumpAnglePath = startJumpSportCacheInfo.saveTargetBitmap(mContext, "long_jump_start_jump_angle", 24, 28, -1);
                        aiTrainInfo.targetInfo.put("long_jump_start_jump_angle", new TargetInfo(String.valueOf(startJumpSportCacheInfo.targetValue), startJumpAnglePath));

                        if (startJumpSportCacheInfo != null) {
                            // Setting this flag makes the whole take-off block run once per
                            // attempt.
                            startJumpStatue = true;

                            // Picks the newest completed hip tracker that changed at least once.
                            // The gap between its frame time and the take-off frame time is stored
                            // as the jump time.
                            for (int i = this.lowestHipList.size() - 1; i >= 0; i--) {
                                SportTargetInfo build = this.lowestHipList.get(i);
                                if (build.saveTarget && build.changeCount > 0) {
                                    highestHipInfo = build;
                                    break;
                                }
                            }
                            if (highestHipInfo != null) {
                                long jumpTime = startJumpSportCacheInfo.frameTime - highestHipInfo.frameTime;
                                aiTrainInfo.targetInfo.put("long_jump_jump_time", new TargetInfo(String.valueOf(jumpTime), highestHipInfo.saveTargetBitmap()));

                                Log.e("hz====", "jumpTime  " + jumpTime);
                            }
                        }

                    } else {
                        startJumpSportCacheInfo = new SportCacheInfo(detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose(), frameTime);
                    }
                }
            }
            // Leg-angle steps of 2 degrees or less are ignored and do not move lastLegAngle, so
            // slow drift builds up until it passes 2. Example: 150, then 151.5 is ignored, then
            // 152.5 differs by 2.5 and counts as rising.
            if (lastLegAngle == 10000) {
                lastLegAngle = kneeAngle;
            }
            double legAngleDif = Math.abs(kneeAngle - lastLegAngle);
            if (legAngleDif > 2) {
                if (kneeAngle > lastLegAngle) {
                    lastState = 1;
                } else {
                    // The state falls back to 0 only after it has been rising, so a leg that bends
                    // first never leaves -1.
                    if (lastState == 1) {
                        lastState = 0;
                    }
                }
                lastLegAngle = kneeAngle;
            }

        }

        if (poseState.equals("air")) {
            float rightHipLikelihood = pose.getPoseLandmark(24).getInFrameLikelihood();
            // Hip height for jump height is only sampled while the detector is more than 50% sure
            // of landmark 24.
            if (rightHipLikelihood > 0.5) {
                sportTargetInfoJumpHigh.upData(rightHip.y, detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose(), frameTime);
            }
            // Seeds mX and mY on the first air frame, before any frame-to-frame landing
            // comparison.
            if (tickTime == 0) {
                tickTime = System.currentTimeMillis();
                mX = nLeftShoulder.x;
                mY = nLeftShoulder.y;
            }

            float rightFootX = pose.getPoseLandmark(28).getPosition().x;
            float leftFootX = pose.getPoseLandmark(27).getPosition().x;
            float footYDif = Math.abs(leftFootX - rightFootX);
            // Example: with minTall 600, ankles more than 100 px apart horizontally, both above
            // 0.7 likelihood, count toward a violation.
            if (likelihood27 > 0.7 && likelihood28 > 0.7 && footYDif > minTall / 6) {
                violationCount++;
            } else {
                violationCount = 0;
            }
            // Three such frames in a row end the attempt as a violation with dis -1 and stop
            // caching.
            if (violationCount > 2) {
                cacheFrame = false;
                aiTrainInfo.isViolation = true;
                aiTrainInfo.poseState = "settle";
                this.poseState = "settle";
                dis = -1;
            }
            // mY holds the previous frame's landmark 28 height. isDown needs two frames where that
            // landmark moves down.
            if (!isDown && poseLandmark28.y > mY) {
                downCount++;
                if (downCount > 1) {
                    isDown = true;
                }
            } else {
                if (isDown) {
                    // While the ankle is still dropping by more than 6 px, the landing cache keeps
                    // moving to the newest frame, so it ends on the last frame before the ankle
                    // stops.
                    if (Math.abs(poseLandmark28.y - mY) > 6 && poseLandmark28.y > mY) {
                        atGroundSportCacheInfo = new SportCacheInfo(detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose(), frameTime);
                    }
                    // The ankle no longer descending counts as ground contact. If no dropping
                    // frame was cached, the current frame becomes the landing frame.
                    if (poseLandmark28.y <= mY) {
                        endCount++;
                        if (atGroundSportCacheInfo == null) {
                            atGroundSportCacheInfo = new SportCacheInfo(detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), detectedInfo.getPose(), frameTime);
                        }

                        // The second contact frame ends the jump. Air time is the gap between the
                        // cached landing and take-off frame times.
                        if (endCount >= 2) {
                            airState = false;
                            poseState = "end";
                            endTime = System.currentTimeMillis();

                            aiTrainInfo.airTime = atGroundSportCacheInfo.frameTime - startJumpSportCacheInfo.frameTime;
                            //落地角度
                            atGroundSportCacheInfo.saveTargetBitmap(mContext, "long_jump_at_ground_angle", 24, 26, 28);
                            aiTrainInfo.targetInfo.put("long_jump_at_ground_angle", new TargetInfo(String.valueOf(atGroundSportCacheInfo.targetValue), atGroundSportCacheInfo.saveTargetImagePath));

                            PoseNew endPose = atGroundSportCacheInfo.pose;
                            // Landing foot points are scaled and offset into the canvas
                            // coordinates that ranging, the mark rows and drawing use.
                            endPointR = new PointF(endPose.getPoseLandmark(30).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(), endPose.getPoseLandmark(30).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY());
                            endPointL = new PointF(endPose.getPoseLandmark(29).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(), endPose.getPoseLandmark(29).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY());
                            if (endPose.getPoseLandmark(29).getInFrameLikelihood() < 0.7) {
                                endPointL = new PointF(11000, 11000);
                            }
                            // && binds tighter than ||. Ranging runs on the first landing, or when
                            // landmark 32 moved over 30 px from the last ankle position and either
                            // foot point lies left of the current endPoint.
                            if (endPoint == null || (Math.abs(leftFoot.x - mX) > 30 || Math.abs(leftFoot.y - mY) > 30) && ((endPointL.x < endPoint.x || endPointR.x < endPoint.x))) {
                                endBitmap = atGroundSportCacheInfo.getFrameImage();
                                ranging();
                            }

                            // Rebuilds the frame the jump-high tracker kept, so its image can be
                            // saved as the air picture.
                            SportCacheInfo airSportCacheInfo = new SportCacheInfo(sportTargetInfoJumpHigh.frameBitmapByte, sportTargetInfoJumpHigh.frameBitmapWidth, sportTargetInfoJumpHigh.frameBitmapHeight, sportTargetInfoJumpHigh.pose, sportTargetInfoJumpHigh.frameTime);
                            String airFilePath = airSportCacheInfo.saveTargetBitmap(mContext, "long_jump_air");
                            aiTrainInfo.targetInfo.put("long_jump_air_time", new TargetInfo(String.valueOf(aiTrainInfo.airTime), airFilePath));

                            Log.e("hz===", "long_jump_air_time  " + aiTrainInfo.airTime);

                            // Rise in mark units: take-off height minus the tracked hip height,
                            // over the take-off scale. Example: (700 - 520) / 4.2 is about 42.9.
                            double jumpHigh = (startJumpY - sportTargetInfoJumpHigh.targetValue) / oneCMpx;
                            aiTrainInfo.targetInfo.put("long_jump_jump_high", new TargetInfo(String.valueOf(jumpHigh), airFilePath));
                            Log.e("hz===", "long_jump_jump_high  " + jumpHigh);

                            // The trajectory image is drawn from the take-off frame and uses its
                            // collected hip points together with the air, landing and hip-low
                            // frames.
                            startJumpSportCacheInfo.trajectoryBitmap(mContext, startJumpSportCacheInfo, airSportCacheInfo, atGroundSportCacheInfo, highestHipInfo);
                            aiTrainInfo.targetInfo.put("long_jump_jump_trajectory", new TargetInfo(String.valueOf(0), startJumpSportCacheInfo.saveTargetImagePath));

                        } else {

                            // Hip-to-ankle gap is sampled while landing contact is still being
                            // confirmed.
                            sportTargetInfoGroundLow.upData(disHipAnkle, detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), null, frameTime);
                        }
                    }
                }
            }
            // Hip trajectory points are collected only between take-off and landing, and only when
            // landmark 24 is likely.
            if (airState) {
                if (rightHipLikelihood > 0.5) {
                    startJumpSportCacheInfo.addTrajectoryHipList(pose.getPoseLandmark(24));
                }
            }
            // Stored last, so the next frame compares against this frame's ankle.
            mX = poseLandmark28.x;
            mY = poseLandmark28.y;
        }

        // For one second after landing, live frames keep resampling the foot points and rerunning
        // ranging when a point lands further left. Then the attempt settles with dis = disSave and
        // the hip-ground metric.
        if (poseState.equals("end")) {
            Log.e("hz=====", "disHipAnkle  " + disHipAnkle);
            sportTargetInfoGroundLow.upData(disHipAnkle, detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight(), null, frameTime);
            if (System.currentTimeMillis() - endTime < 1000) {
                endPointR = new PointF(pose.getPoseLandmark(30).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(), pose.getPoseLandmark(30).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY());
                endPointL = new PointF(pose.getPoseLandmark(29).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(), pose.getPoseLandmark(29).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY());
                if (pose.getPoseLandmark(29).getInFrameLikelihood() < 0.7) {
                    endPointL = new PointF(11000, 11000);
                }
                if (endPoint == null || (Math.abs(leftFoot.x - mX) > 30 || Math.abs(leftFoot.y - mY) > 30) && ((endPointL.x < endPoint.x || endPointR.x < endPoint.x))) {
                    endBitmap = YuvToRgbConverter.convertRGBAToBitmap(detectedInfo.getInputBytes(), detectedInfo.getInputWidth(), detectedInfo.getInputHeight());
                    ranging();
                }
            } else {
                cacheFrame = false;
                poseState = "settle";
                dis = disSave;
                if (sportTargetInfoGroundLow.saveTarget) {
                    // Converts the tracked hip-ankle pixel gap to mark units with the take-off
                    // scale.
                    double hipGroundDistance = sportTargetInfoGroundLow.targetValue / oneCMpx;
                    String hipGroundPath = sportTargetInfoGroundLow.saveTargetBitmap();
                    aiTrainInfo.targetInfo.put("long_jump_end_hip_ground_distance", new TargetInfo(String.valueOf(hipGroundDistance), hipGroundPath));

                    Log.e("hz===", "long_jump_end_hip_ground_distance  " + hipGroundDistance + "hipGroundPath  " + hipGroundPath);
                    Log.e("hz===", "long_jump_end_hip_ground_distance  targetValue  " + sportTargetInfoGroundLow.targetValue);
                }
            }
        }

        aiTrainInfo.finalLabel = poseState + "adjustment" + adjustment + "elbowBodyAngle:" + elbowBodyAngle;
        // Score is only written for distances above 1, so fouls (-1) and empty results (0) leave
        // it untouched. distance always mirrors dis.
        if (this.dis > 1) {
            aiTrainInfo.score = (int) dis;
        }
        aiTrainInfo.distance = this.dis;
        aiTrainInfo.poseState = poseState;
        return aiTrainInfo;
    }

    /**
     * x on the start line (corner 0 to corner 2) at p's height. Example: (500,600) to (400,900)
     * with p.y 750 gives 150 × -100 / 300 + 500 = 450. It returns 0 when the edge is horizontal.
     */
    private float lx(PointF p, PointF[] pointFArray) {
        if (pointFArray[2].y != pointFArray[0].y) {
            float targetX = (p.y - pointFArray[0].y) * (pointFArray[2].x - pointFArray[0].x) / (pointFArray[2].y - pointFArray[0].y) + pointFArray[0].x;
            return targetX;
        }
        return 0;
    }

    private void initLongJumpPoints(Canvas canvas, DetectedInfo detectedInfo) {
        // Scale that fits the 1920x1080 reference frame into the canvas. Example: a 1280x720
        // canvas gives 0.667. Scale marks that were not saved are built again at this ratio.
        canvasRatio = Math.min(canvas.getWidth() * 1.0f / 1920, canvas.getHeight() * 1.0f / 1080);
        // Persisted rows replace the in-memory ones. updatePoints then regenerates from defaults
        // at the new ratio only when nothing was saved.
        digitalInfo1 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo1", new DigitalInfo());
        digitalInfo2 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo2", new DigitalInfo());
        updatePoints();
    }

    /**
     * Builds the corners from the first and last default values scaled by canvasRatio, and fills
     * each mark row from the defaults only when its count is 0. getData gets the computed corners
     * as its fallback for the persisted "longJump" key.
     */
    private void updatePoints() {
        longJumpPoints = new PointF[4];
        longJumpPoints[0] = new PointF((float) (defLine1[0] * canvasRatio), defTopY * canvasRatio);
        longJumpPoints[1] = new PointF((float) (defLine1[defLine1.length - 1] * canvasRatio), defTopY * canvasRatio);
        longJumpPoints[2] = new PointF((float) (defLine2[0] * canvasRatio), defBomY * canvasRatio);
        longJumpPoints[3] = new PointF((float) (defLine2[defLine2.length - 1] * canvasRatio), defBomY * canvasRatio);

        if (digitalInfo1.count == 0) {
            digitalInfo1.count = defLine1.length;
            for (double point : defLine1) {
                // Points are appended, not replaced. The count check above keeps this to once per
                // DigitalInfo object.
                digitalInfo1.pointList.add(new PointF((float) point * canvasRatio, longJumpPoints[0].y));
            }
        }
        if (digitalInfo2.count == 0) {
            digitalInfo2.count = defLine2.length;
            for (double point : defLine2) {
                digitalInfo2.pointList.add(new PointF((float) point * canvasRatio, longJumpPoints[2].y));
            }
        }
        longJumpPoints = (PointF[]) SharedPreferencesUtil.getInstance(mContext).getData("longJump", longJumpPoints);
    }

    private float touchX;
    private float touchY;
    private float touchDownX;
    private float touchDownY;

    /**
     * Drags one corner of the area. Touches map into canvas coordinates as (touch - down offset) ×
     * scale, with movingScale for x and downScale for y. The return value is the dragged index, or
     * -1 when nothing is held.
     */
    @Override
    public int onTouch(MotionEvent event, Rect drawRect, float movingScale, float downScale, float downX, float downY) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchX;
                touchDownY = touchY;
                // When several corners are in range, the highest index wins because the loop keeps
                // overwriting.
                for (int i = 0; i < longJumpPoints.length; i++) {
                    if (CommonUtils.isRangeOfView(longJumpPoints[i].x, longJumpPoints[i].y, (touchDownX - downX) * movingScale, (touchDownY - downY) * downScale)) {
                        editPointIndex = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (editPointIndex >= 0) {
                    // After moving a corner, its horizontal partner is moved to the same y and
                    // onto the line through the opposite side edge. This keeps the top and bottom
                    // edges level.
                    longJumpPoints[editPointIndex].x = (touchX - downX) * movingScale;
                    longJumpPoints[editPointIndex].y = (touchY - downY) * downScale;
                    if (editPointIndex == 0) {
                        // Point on the line through corners 3 and 1 at corner 0's height. Example:
                        // 1 at (1600,600), 3 at (1800,900), 0 dragged to y 630 gives 1800 - (-270
                        // × 200 / -300) = 1620.
                        float x1 = longJumpPoints[3].x - (longJumpPoints[0].y - longJumpPoints[3].y) * (longJumpPoints[3].x - longJumpPoints[1].x) / (longJumpPoints[1].y - longJumpPoints[3].y);
                        longJumpPoints[1].x = x1;
                        longJumpPoints[1].y = longJumpPoints[editPointIndex].y;
                    } else if (editPointIndex == 1) {
                        float x2 = longJumpPoints[2].x - (longJumpPoints[2].y - longJumpPoints[1].y) * (longJumpPoints[2].x - longJumpPoints[0].x) / (longJumpPoints[2].y - longJumpPoints[0].y);
                        longJumpPoints[0].x = x2;
                        longJumpPoints[0].y = longJumpPoints[editPointIndex].y;
                    } else if (editPointIndex == 2) {
                        float x3 = longJumpPoints[1].x - (longJumpPoints[2].y - longJumpPoints[0].y) * (longJumpPoints[1].x - longJumpPoints[3].x) / (longJumpPoints[3].y - longJumpPoints[1].y);
                        longJumpPoints[3].x = x3;
                        longJumpPoints[3].y = longJumpPoints[editPointIndex].y;
                    } else if (editPointIndex == 3) {
                        float x4 = longJumpPoints[0].x - (longJumpPoints[3].y - longJumpPoints[0].y) * (longJumpPoints[0].x - longJumpPoints[2].x) / (longJumpPoints[2].y - longJumpPoints[0].y);
                        longJumpPoints[2].x = x4;
                        longJumpPoints[2].y = longJumpPoints[editPointIndex].y;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                editPointIndex = -1;
                break;
        }
        return editPointIndex;
    }

    /**
     * Listeners for both frame formats. Whichever fires first while the flag is raised clears it,
     * so exactly one frame is calibrated per request.
     */
    protected void addFrameListen() {
        // 获取到位图
        setFrameListen((bitmap, frameInfo) -> {
                    if (isSaveScaleDigitalBitmap) {
                        isSaveScaleDigitalBitmap = false;
                        scaleDigital(bitmap);
                    }
                }
        );
        setFrameByteListen((inputBytes, inputWidth, inputHeight, frameInfo) -> {
                    if (isSaveScaleDigitalBitmap) {
                        isSaveScaleDigitalBitmap = false;
                        // 转换图像格式
                        Bitmap bitmap = YuvToRgbConverter.convertRGBAToBitmap(inputBytes, inputWidth, inputHeight);
                        scaleDigital(bitmap);
                    }
                }
        );
    }



    /**
     * Horizontal search size. ranging seeds it from mark spacing, but stayDetection sets it to 6
     * on every call.
     */
    private int areaDx = 0;

    /**
     * Frame captured at the ready-to-start change, used as the background for ranging.
     */
    private Bitmap startBitmap;

    /**
     * Landing frame compared against startBitmap.
     */
    private Bitmap endBitmap;

    /**
     * Changed pixels found by the latest ranging run, cleared at its start.
     */
    private List<Point> lastEndPoint = new ArrayList<>();

    /**
     * Needs both frames. It locates a changed pixel near each foot point (left only when
     * confident), converts each to a mark index, and keeps the smaller one if it beats disSave.
     * Example: disLeft 212, disRight 215, disSave 0 gives 212. A result of 0 leaves disSave at 0,
     * which later runs treat as unset.
     */
    private void ranging() {
        if (startBitmap == null || endBitmap == null) {
            return;
        }
        lastEndPoint.clear();
        if (areaDx == 0 && digitalInfo1.pointList.size() > 6) {
            areaDx = (int) (digitalInfo1.pointList.get(6).x - digitalInfo1.pointList.get(0).x);
        }

        PointF endPointR_List = stayDetection(startBitmap, endBitmap, endPointR, rect2);
        int disRight = calculateDistance(endPointR_List);

        if (endPointL.x < 10000) {
            PointF endPointL_List = stayDetection(startBitmap, endBitmap, endPointL, rect1);
            int disLeft = calculateDistance(endPointL_List);
            if (disLeft < disRight && (disSave == 0 || disSave > disLeft)) {
                disSave = disLeft;
                endPoint = endPointL_List;
            } else if (disSave == 0 || disSave > disRight) {
                disSave = disRight;
                endPoint = endPointR_List;
            }
        } else {
            if (disSave == 0 || disSave > disRight) {
                disSave = disRight;
                endPoint = endPointR_List;
            }
        }

        // x of the start line at the landing height, the start of the drawn measurement line.
        startJumpX = longJumpPoints[2].x + (longJumpPoints[0].x - longJumpPoints[2].x) * ((longJumpPoints[2].y - endPoint.y) / (longJumpPoints[2].y - longJumpPoints[0].y));
    }

    RectF rect1 = new RectF();
    RectF rect2 = new RectF();

    /**
     * Searches a window 12 px wide ending at p.x, over 6 rows starting at p.y. Each row keeps its
     * first pixel whose brightness differs from the start frame by more than 100/255. The result
     * is the leftmost such pixel, lowest on ties, or p itself when none changed. Example: p
     * (800,700) scans x 788–799, y 700–705.
     */
    private PointF stayDetection(Bitmap previousBitmap, Bitmap bitmap, PointF p, RectF rectF) {
        PointF resultPointF = new PointF(p.x, p.y);

        areaDx = 6;
        int ry1 = 1;
        int ryTop = (int) (p.x - areaDx * 2);
        ryTop = Math.max(ryTop, 0);
        int ry2 = (int) (p.y);
        ry2 = Math.max(ry2, 0);
        int ry3 = (int) (p.x);
        // Left and right are clamped to the bitmap, so getPixel stays within its width.
        ry3 = Math.min(ry3, bitmap.getWidth());
        int ry4 = (int) (p.y + areaDx);
        ry4 = Math.min(ry4, bitmap.getHeight());

        rectF.left = ryTop;
        rectF.top = ry2;
        rectF.right = ry3;
        rectF.bottom = ry4;
        List<Point> pointLsts = new ArrayList<>();
        // per row, keep the first pixel left of the foot whose brightness differs from the start frame
        for (int checkY = ry2; checkY < ry4; checkY += ry1) {
            for (int checkX = ryTop; checkX < ry3; checkX++) {
                int fpp = previousBitmap.getPixel(0 + checkX, checkY);
                int lpp = bitmap.getPixel(checkX, checkY);

                float hsLight = comHSV(fpp, lpp);
                if (hsLight > 100f / 255) {
                    pointLsts.add(new Point(checkX, checkY));
                    break;
                }
            }
        }
        // Ascending x puts the leftmost change first.
        pointLsts.sort((o1, o2) -> {
            if (o1.x > o2.x) {
                return 1;
            } else if (o1.x == o2.x) {
                return 0;
            } else {
                return -1;
            }
        });

        lastEndPoint.addAll(pointLsts);
        if (pointLsts.size() > 0) {
            resultPointF.x = pointLsts.get(0).x;
            resultPointF.y = pointLsts.get(0).y;
            for (Point pointLst : pointLsts) {
                if (pointLst.x == resultPointF.x) {
                    if (pointLst.y > resultPointF.y) {
                        resultPointF.y = pointLst.y;
                    }
                }
            }
        }
        return resultPointF;
    }


    /**
     * Only the V (brightness) channel is compared, on a 0–1 scale. Example: grey 200 against grey
     * 60 gives about 0.784 - 0.235 = 0.549, above the 0.392 threshold used in stayDetection.
     */
    private float comHSV(int downPixel, int upPixel) {
        float[] mHsvl = new float[3];
        float[] mHsv2 = new float[3];

        int sr = Color.red(downPixel);
        int sg = Color.green(downPixel);
        int sb = Color.blue(downPixel);
        Color.RGBToHSV(sr, sg, sb, mHsvl);
        int mr = Color.red(upPixel);
        int mg = Color.green(upPixel);
        int mb = Color.blue(upPixel);
        Color.RGBToHSV(mr, mg, mb, mHsv2);
        return Math.abs(mHsv2[2] - mHsvl[2]);
    }

    /**
     * Start-line x at endPoint's height, set by ranging.
     */
    private float startJumpX;
    private static Paint paintLine;
    private static Paint paintText;

    /**
     * Registers the per-frame draw. Corners are refitted whenever the canvas ratio changes, even
     * if drawing is off. It then draws the result line and label, the calibration circles, and the
     * area edges with their corner numbers.
     */
    private void setDraw() {
        setDetectedDraw((canvas, detectedInfo) -> {
            // The constructor built the points at ratio 1, so they are fitted again once the
            // canvas gives another ratio.
            if (longJumpPoints == null || canvasRatio != Math.min(canvas.getWidth() * 1.0f / 1920, canvas.getHeight() * 1.0f / 1080)) {
                initLongJumpPoints(canvas, detectedInfo);
            }
            if (!isDraw) {
                return;
            }

            if (paintLine == null) {
                paintLine = new Paint();
                // Example: a 1920-wide canvas gives a 3.2 px line. The paint is static, so the
                // first canvas decides the width.
                paintLine.setStrokeWidth(canvas.getWidth() * 1.0f / 600);
                paintLine.setColor(Color.YELLOW);
                paintLine.setAntiAlias(true);
            }
            if (paintText == null) {
                paintText = new Paint();
                paintText.setTextSize(30);
                paintText.setColor(Color.YELLOW);
                paintText.setAntiAlias(true);
            }
            if (touchPaint == null) {
                touchPaint = new Paint();
                touchPaint.setTextSize(5);
                touchPaint.setColor(Color.parseColor("#8000ff00"));
                touchPaint.setAntiAlias(true);
                touchPaint.setStrokeWidth(3);
                touchPaint.setStyle(Paint.Style.STROKE);
            }

            if (endPoint != null) {
                canvas.drawLine(startJumpX, endPoint.y, endPoint.x, endPoint.y, paintLine);
                canvas.drawCircle(endPoint.x, endPoint.y, 10, paintText);
                // The mark index is labelled with a CM suffix.
                if (disSave > 0) {
                    canvas.drawText(disSave + "CM", endPoint.x + 10, endPoint.y + 30, paintText);
                }
            }
            if (digitalStart1 != null) {
                canvas.drawCircle(digitalStart1.x, digitalStart1.y, 5, touchPaint);
            }
            if (digitalStart2 != null) {
                canvas.drawCircle(digitalStart2.x, digitalStart2.y, 5, touchPaint);
            }
            if (digitalEnd1 != null) {
                canvas.drawCircle(digitalEnd1.x, digitalEnd1.y, 5, touchPaint);
            }
            if (digitalEnd2 != null) {
                canvas.drawCircle(digitalEnd2.x, digitalEnd2.y, 5, touchPaint);
            }
            if (longJumpPoints != null) {
                canvas.drawLine(longJumpPoints[0].x, longJumpPoints[0].y, longJumpPoints[1].x, longJumpPoints[1].y, paintLine);
                canvas.drawLine(longJumpPoints[0].x, longJumpPoints[0].y, longJumpPoints[2].x, longJumpPoints[2].y, paintLine);
                canvas.drawLine(longJumpPoints[2].x, longJumpPoints[2].y, longJumpPoints[3].x, longJumpPoints[3].y, paintLine);
                canvas.drawLine(longJumpPoints[1].x, longJumpPoints[1].y, longJumpPoints[3].x, longJumpPoints[3].y, paintLine);
                int di = 0;
                // Corner numbers are drawn so the indices onTouch reports can be matched on
                // screen.
                for (PointF point : longJumpPoints) {
                    canvas.drawText("" + di, point.x, point.y + 20, paintText);
                    di++;
                    canvas.drawCircle(point.x, point.y, 5, touchPaint);
                }
            }

            if (imageDifRect != null && imageDifRect.size() > 0) {
                for (Rect rect : imageDifRect) {
                    canvas.drawRect(rect, paintLine);
                }
            }
        });
    }

    /**
     * Asks the next frame listener to run scaleDigital on its frame.
     */
    @Override
    public void endEditEndpointCoordinates() {
        isSaveScaleDigitalBitmap = true;
    }

    /**
     * With no track, it picks the first person whose box is at the start line. A tracked person is
     * only released in "stop" or "settle", and only when exactly one person is visible and that
     * person is away from the start line. It returns the id, or -1.
     */
    @Override
    public int checkTrackId(ArrayList<TrackPoseInfo> trackPoseInfos) {
        if (trackId == -1) {
            if (longJumpPoints == null || longJumpPoints.length != 4) {
                return trackId;
            }
            for (TrackPoseInfo trackPoseInfo : trackPoseInfos) {
                if (checkAtStartLine(trackPoseInfo)) {
                    trackId = trackPoseInfo.trackId;
                    break;
                }
            }
        } else {
            if (poseState.equals("stop") || poseState.equals("settle")) {
                if (longJumpPoints == null || longJumpPoints.length != 4) {
                    return trackId;
                }
                if (trackPoseInfos.size() == 1) {
                    if (!checkAtStartLine(trackPoseInfos.get(0))) {
                        trackId = -1;
                    }
                }
            }
        }
        return trackId;
    }

    /**
     * Averages poseInfo entries 0 and 2 for x and takes entry 3 for y. The person is at the start
     * line when that y is between the top and bottom lines, entry 0 is left of corner 0, and the
     * point is within 150 px of the 0–2 edge.
     */
    private boolean checkAtStartLine(TrackPoseInfo trackPoseInfo) {
        float hipX = (trackPoseInfo.poseInfo.get(0) + trackPoseInfo.poseInfo.get(2)) * 0.5f;
        float hipY = trackPoseInfo.poseInfo.get(3);
        float distance = signedPointToLineDistance(hipX, hipY, longJumpPoints[0], longJumpPoints[2]);
        if (trackPoseInfo.poseInfo.get(3) < longJumpPoints[2].y && trackPoseInfo.poseInfo.get(3) > longJumpPoints[0].y && trackPoseInfo.poseInfo.get(0) < longJumpPoints[0].x && (Math.abs(distance) < 150)) {
            return true;
        }
        return false;
    }

    /**
     * Cross product over segment length, giving perpendicular distance with a sign for the side.
     * Example: line (500,600) to (400,900); point (450,750) gives 0, and (350,750) gives -30000 /
     * 316.2 ≈ -94.9.
     */
    private float signedPointToLineDistance(
            float x, float y,
            PointF lineStart, PointF lineEnd) {


        float lineLength = (lineEnd.x - lineStart.x);
        float lineHeight = (lineEnd.y - lineStart.y);
        // 计算行列式分子项
        float numerator = lineLength * (lineStart.y - y) - (lineStart.x - x) * lineHeight;
        // 计算线段长度
        float denominator = (float) Math.sqrt(lineLength * lineLength + lineHeight * lineHeight);
        // Coincident endpoints give 0 instead of dividing by zero.
        if (denominator == 0) {
            return 0;
        }
        return numerator / denominator;
    }

    /**
     * Copies the crop into a new bitmap. Offsets let coordinates be mapped back, and areaL, areaR
     * and areaB pass the top edge of the area. It returns null before corners exist.
     */
    @Override
    public CropImageObject getInputBitmap(Bitmap bitmap, RectF detectRect) {
        if (longJumpPoints == null) {
            return null;
        }
        CropImageObject cropImageObject = new CropImageObject();
        Rect cropRect = getCropRect(bitmap.getWidth(), bitmap.getHeight(), detectRect);
        Bitmap cropBitmap = Bitmap.createBitmap(cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);

        Rect srcRect = new Rect(0, 0, cropRect.width(), cropRect.height());
        Canvas cropCanvas = new Canvas(cropBitmap);
        cropCanvas.drawBitmap(bitmap, cropRect, srcRect, null);

        cropImageObject.offsetX = cropRect.left;
        cropImageObject.offsetY = cropRect.top;
        cropImageObject.cropWidth = cropRect.width();
        cropImageObject.cropHeight = cropRect.height();
        cropImageObject.areaL = (int) (longJumpPoints[0].x);
        cropImageObject.areaR = (int) (longJumpPoints[1].x);
        cropImageObject.areaB = (int) (longJumpPoints[0].y);
        cropImageObject.bitmap = cropBitmap;
        return cropImageObject;
    }

    /**
     * Same crop bounds as the bitmap version, but no pixels are copied. Only the offsets, size and
     * area edges are returned.
     */
    @Override
    public CropImageObject getInputBitmap(byte[] imageBytes, int imageWidth, int imageHeight, RectF detectRect) {
        if (longJumpPoints == null) {
            return null;
        }
        CropImageObject cropImageObject = new CropImageObject();

        Rect cropRect = getCropRect(imageWidth, imageHeight, detectRect);
        int cropWidth = cropRect.width();
        int cropHeight = cropRect.height();
        cropImageObject.offsetX = cropRect.left;
        cropImageObject.offsetY = cropRect.top;
        cropImageObject.cropWidth = cropWidth;
        cropImageObject.cropHeight = cropHeight;
        cropImageObject.areaL = (int) (longJumpPoints[0].x);
        cropImageObject.areaR = (int) (longJumpPoints[1].x);
        cropImageObject.areaB = (int) (longJumpPoints[0].y);
        return cropImageObject;
    }

    /**
     * Idle states, or no detection box, use a fixed window from 200 px left of corner 2 to 680 px
     * right of corner 0, down to the bottom line. Otherwise the window follows the box, sized by
     * max(minTall, 500). Example: box left 600, right 800, top 300, height 500 gives top 150, left
     * 500, right 1200.
     */
    private Rect getCropRect(int imageWidth, int imageHeight, RectF detectRect) {
        Rect cropRect;
        if (detectRect == null || poseState.isEmpty() || poseState.equals("ready") || poseState.equals("stop") || poseState.equals("settle")) {
            int cropLeft = (int) Math.max(0, longJumpPoints[2].x - 200);
            int cropRight = (int) Math.min(imageWidth, longJumpPoints[0].x + 680);
            int cropBom = (int) Math.min(imageHeight, longJumpPoints[2].y);
            cropRect = new Rect(cropLeft, 0, cropRight, cropBom);
        } else {
            float tHeight = Math.max(minTall, 500);
            int cropTop = (int) Math.max(0, detectRect.top - tHeight * 0.3);
            int cropBom = (int) Math.min(imageHeight, longJumpPoints[2].y);
            int cropLeft = (int) Math.max(0, detectRect.left - tHeight * 0.2);
            int cropRight = (int) Math.min(imageWidth, detectRect.right + tHeight * 0.8);
            cropRect = new Rect(cropLeft, cropTop, cropRight, cropBom);
        }
        return cropRect;
    }

    @Override
    public boolean isMarkArea() {
        return false;
    }

    @Override
    public boolean isFaceToRight(PoseNew pose) {// 是否面向右边
        // The start line and ranging in this class measure toward increasing x, matching this
        // fixed answer.
        return true;
    }

    /**
     * Each index pairs a top and bottom mark into a slanted line. The result is the first index
     * whose line lies right of the point at its height, or 0 when none does. Example: marks at x
     * 780 and 784.5 at that height with the point at 781 give 121. Mismatched rows toast and
     * return 0.
     */
    public int calculateDistance(PointF endPointF) {
        if (digitalInfo1 == null || digitalInfo2 == null) {
            // The toast is posted to the main looper so it can appear from whatever thread runs
            // ranging.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "刻度校验不准确", Toast.LENGTH_SHORT).show();
                }
            });
            return 0;
        }
        if (digitalInfo1.pointList.size() != digitalInfo2.pointList.size()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "刻度校验不准确" + digitalInfo1.count + " and " + digitalInfo2.count, Toast.LENGTH_SHORT).show();
                }
            });
            return 0;
        }
        int resultNum = 0;
        for (int i = 0; i < digitalInfo1.pointList.size(); i++) {
            PointF point1 = digitalInfo1.pointList.get(i);
            PointF point2 = digitalInfo2.pointList.get(i);
            // x of the scale mark line at the height of the end point
            float x = point1.x - (point1.x - point2.x) * (point1.y - endPointF.y) / (point1.y - point2.y);
            if (x > endPointF.x) {
                resultNum = i;
                break;
            }
        }
        return resultNum;
    }

    /**
     * Inserts four evenly spaced points between each neighbouring pair, so n detected marks become
     * 5(n - 1) + 1. Example: 61 marks become 301, and x 100 and 120 gain 104, 108, 112 and 116 at
     * the right neighbour's y.
     */
    private DigitalInfo addPoint(DigitalInfo digitalInfo) {
        List<PointF> addPointList = new ArrayList<>();
        addPointList.add(digitalInfo.pointList.get(0));
        for (int i = 1; i < digitalInfo.pointList.size(); i++) {
            for (int j = 1; j < 5; j++) {
                PointF pointF = new PointF((digitalInfo.pointList.get(i).x - digitalInfo.pointList.get(i - 1).x) / 5f * j + digitalInfo.pointList.get(i - 1).x, digitalInfo.pointList.get(i).y);
                addPointList.add(pointF);
            }
            addPointList.add(digitalInfo.pointList.get(i));
        }
        digitalInfo.pointList = addPointList;
        return digitalInfo;
    }

    /**
     * True once the take-off block has run for this attempt.
     */
    private boolean startJumpStatue = false;
    /**
     * 10000 means no knee angle seen yet.
     */
    private double lastLegAngle = 10000;
    /**
     * Lift-off time, which keeps frame caching on for two seconds.
     */
    private long airTimeStart = 0;
    /**
     * Leg state: -1 unset, 1 straightening, 0 bending again after straightening.
     */
    private int lastState = -1;
    private SportCacheInfo atGroundSportCacheInfo;
    /**
     * Last frame before take-off. The trajectory image is built from it and collects hip points in
     * the air.
     */
    private SportCacheInfo startJumpSportCacheInfo;
    /**
     * Newest completed hip-low tracker found at take-off, which anchors the jump time.
     */
    private SportTargetInfo highestHipInfo = null;
    /**
     * At most five recent hip trackers during "start".
     */
    List<SportTargetInfo> lowestHipList = new ArrayList<>();
    /**
     * Landmark 32's height at the first start frame, or -1 until stored.
     */
    private float lastFIndex = -1;
    /**
     * True from take-off until landing, and gates hip trajectory collection.
     */
    private boolean airState = false;
    private SportTargetInfo sportTargetInfoJumpHigh;
    private SportTargetInfo sportTargetInfoGroundLow;

    /**
     * Samples the marks along the top and bottom lines of the given frame and expands each row
     * with addPoint. If both rows have 301 points they are accepted. Otherwise both become 300
     * equal intervals between the corners. Either path persists rows and corners, reports
     * scaleSuccess(true) and posts a toast.
     */
    public void scaleDigital(Bitmap bitmap) {
        digitalStart1 = new PointF();
        digitalStart1.x = longJumpPoints[0].x;
        digitalStart1.y = longJumpPoints[0].y;
        digitalEnd1 = new PointF();
        digitalEnd1.x = longJumpPoints[1].x;
        digitalEnd1.y = longJumpPoints[1].y;
        digitalStart2 = new PointF();
        digitalStart2.x = longJumpPoints[2].x;
        digitalStart2.y = longJumpPoints[2].y;
        digitalEnd2 = new PointF();
        digitalEnd2.x = longJumpPoints[3].x;
        digitalEnd2.y = longJumpPoints[3].y;
        int startX1 = (int) digitalStart1.x;
        digitalInfo1 = getDigital(bitmap, (int) digitalStart1.x, (int) digitalEnd1.x, (int) digitalStart1.y);
        if (digitalInfo1.pointList != null && digitalInfo1.pointList.size() > 0) {
            digitalInfo1 = addPoint(digitalInfo1);
        }
        digitalStart1.x = startX1;
        int startX2 = (int) digitalStart2.x;
        digitalInfo2 = getDigital(bitmap, (int) digitalStart2.x, (int) digitalEnd2.x, (int) digitalStart2.y);
        if (digitalInfo2.pointList != null && digitalInfo2.pointList.size() > 0) {
            digitalInfo2 = addPoint(digitalInfo2);
        }
        digitalStart2.x = startX2;

        // 301 is nominalSize + 1, the length calculateDistance and the default arrays work with.
        if (digitalInfo1.pointList.size() != digitalInfo2.pointList.size() || digitalInfo1.pointList.size() != 301) {
            digitalInfo1.pointList.clear();
            digitalInfo2.pointList.clear();

            // Example: top corners at x 500 and 1600 give 1100 / 300 ≈ 3.667 px per interval.
            float qdx = (digitalEnd1.x - digitalStart1.x) / 300.0f;
            float qdx2 = (digitalEnd2.x - digitalStart2.x) / 300.0f;
            for (int i = 0; i <= 300; i++) {
                digitalInfo1.pointList.add(new PointF(digitalStart1.x + i * qdx, digitalStart1.y));
                digitalInfo2.pointList.add(new PointF(digitalStart2.x + i * qdx2, digitalStart2.y));
            }
            digitalInfo1.count = 301;
            digitalInfo2.count = 301;
            SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo1", digitalInfo1);
            SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo2", digitalInfo2);

            // The corners become the same PointF objects as the row ends, so a later corner drag
            // also moves those end marks.
            longJumpPoints[0] = (digitalInfo1.pointList.get(0));
            longJumpPoints[1] = (digitalInfo1.pointList.get(digitalInfo1.pointList.size() - 1));
            longJumpPoints[2] = (digitalInfo2.pointList.get(0));
            longJumpPoints[3] = (digitalInfo2.pointList.get(digitalInfo2.pointList.size() - 1));

            SharedPreferencesUtil.getInstance(mContext).putData("longJump", longJumpPoints);
            if (aiTrainCallback != null) {
                aiTrainCallback.scaleSuccess(true);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "等分平均" + digitalInfo1.count + " and " + digitalInfo2.count, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo1", digitalInfo1);
            SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo2", digitalInfo2);
            longJumpPoints[0] = (digitalInfo1.pointList.get(0));
            longJumpPoints[1] = (digitalInfo1.pointList.get(digitalInfo1.pointList.size() - 1));
            longJumpPoints[2] = (digitalInfo2.pointList.get(0));
            longJumpPoints[3] = (digitalInfo2.pointList.get(digitalInfo2.pointList.size() - 1));
            SharedPreferencesUtil.getInstance(mContext).putData("longJump", longJumpPoints);
            if (aiTrainCallback != null) {
                aiTrainCallback.scaleSuccess(true);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "刻度校验按刻度识别成功" + digitalInfo1.count + " and " + digitalInfo2.count, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Scans row startY from startX up to endX. A mark is recorded where gray rises more than 100
     * above the darkest pixel since the last mark, and the minimum then resets, so each mark needs
     * a fresh dark dip before it. Gray uses integer weights 299, 587 and 114 per 1000.
     */
    public DigitalInfo getDigital(Bitmap bitmap, int startX, int endX, int startY) {
        DigitalInfo digitalInfo = new DigitalInfo();
        int count = 0;
        int previousGray = 255;
        for (int w = startX; w < endX; w++) {
            int point = bitmap.getPixel(w, startY);
            int gray = (Color.red(point) * 299 + Color.green(point) * 587 + Color.blue(point) * 114) / 1000;
            if (gray < previousGray) {
                previousGray = gray;
            } else {
                if (gray > previousGray + 100) {
                    // Example: gray 30, 25, 140 records a mark at the 140 pixel, since 140 > 25 +
                    // 100. The next pixels start a new minimum.
                    previousGray = 255;
                    PointF pointF = new PointF(w, startY);
                    digitalInfo.pointList.add(pointF);
                    count++;
                }
            }

        }
        digitalInfo.count = count;
        return digitalInfo;
    }

    class DistinguishInfo {
        public int count;
        public PointF endPoint;
    }

}

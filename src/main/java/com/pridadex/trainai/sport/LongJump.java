/*
 * Detects and measures a long jump from pose frames. algorithm moves a state string from ready
 * through start, air and end to settle, and flags a crossed take-off line or a wide stance with
 * distance -1. The initial state and stopCount give stop, which algorithm does not leave; restart
 * enters ready. At landing, ranging compares the take-off frame with a landing frame near each
 * heel, and calculateDistance turns the mark into an index among the ticks in digitalInfo1 and
 * digitalInfo2. The corners in longJumpPoints and those ticks come from defaults, storage, corner
 * drags in onTouch or a frame read by scaleDigital.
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
import android.view.MotionEvent;
import android.widget.Toast;

import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.SportCacheInfo;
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

public class LongJump extends BaseSport {
    /**
     * The paints are static, so they are created on the first draw and then shared by every
     * LongJump instance; their sizes come from the first canvas seen.
     */
    private static Paint paintLine;
    private static Paint paintText;
    private static Paint paintTest;
    private static Paint touchPaint;
    private static Paint testPaint;
    /**
     * Default top scale line with 301 x values, one for each tick from index 0 to 300.
     * updatePoints scales them by canvasRatio and uses entries 0 and 300 as the x of corners 0 and
     * 1.
     */
    double[] defLine1 = new double[]{497.0, 500.8, 504.6, 508.4, 512.2, 516.0, 519.6, 523.2, 526.8, 530.4, 534.0, 537.8, 541.6,
            545.4, 549.2, 553.0, 556.6, 560.2, 563.8, 567.4, 571.0, 574.8, 578.6, 582.4, 586.2, 590.0, 593.8, 597.6,
            601.4, 605.2, 609.0, 612.8, 616.6, 620.4, 624.2, 628.0, 631.6, 635.2, 638.8, 642.4, 646.0, 649.8, 653.6,
            657.4, 661.2, 665.0, 668.8, 672.6, 676.4, 680.2, 684.0, 687.8, 691.6, 695.4, 699.2, 703.0, 706.8, 710.6,
            714.4, 718.2, 722.0, 725.6, 729.2, 732.8, 736.4, 740.0, 743.8, 747.6, 751.4, 755.2, 759.0, 762.8, 766.6,
            770.4, 774.2, 778.0, 781.8, 785.6, 789.4, 793.2, 797.0, 800.8, 804.6, 808.4, 812.2, 816.0, 819.8, 823.6,
            827.4, 831.2, 835.0, 838.8, 842.6, 846.4, 850.2, 854.0, 857.6, 861.2, 864.8, 868.4, 872.0, 875.8, 879.6,
            883.4, 887.2, 891.0, 894.8, 898.6, 902.4, 906.2, 910.0, 913.8, 917.6, 921.4, 925.2, 929.0, 932.8, 936.6,
            940.4, 944.2, 948.0, 951.8, 955.6, 959.4, 963.2, 967.0, 970.6, 974.2, 977.8, 981.4, 985.0, 988.8, 992.6,
            996.4, 1000.2, 1004.0, 1007.8, 1011.6, 1015.4, 1019.2, 1023.0, 1026.8, 1030.6, 1034.4, 1038.2, 1042.0,
            1045.8, 1049.6, 1053.4, 1057.2, 1061.0, 1064.8, 1068.6, 1072.4, 1076.2, 1080.0, 1083.8, 1087.6, 1091.4,
            1095.2, 1099.0, 1102.8, 1106.6, 1110.4, 1114.2, 1118.0, 1121.8, 1125.6, 1129.4, 1133.2, 1137.0, 1140.8,
            1144.6, 1148.4, 1152.2, 1156.0, 1159.6, 1163.2, 1166.8, 1170.4, 1174.0, 1177.8, 1181.6, 1185.4, 1189.2,
            1193.0, 1196.8, 1200.6, 1204.4, 1208.2, 1212.0, 1215.8, 1219.6, 1223.4, 1227.2, 1231.0, 1234.8, 1238.6,
            1242.4, 1246.2, 1250.0, 1253.8, 1257.6, 1261.4, 1265.2, 1269.0, 1272.8, 1276.6, 1280.4, 1284.2, 1288.0,
            1291.8, 1295.6, 1299.4, 1303.2, 1307.0, 1310.8, 1314.6, 1318.4, 1322.2, 1326.0, 1329.8, 1333.6, 1337.4,
            1341.2, 1345.0, 1348.6, 1352.2, 1355.8, 1359.4, 1363.0, 1366.8, 1370.6, 1374.4, 1378.2, 1382.0, 1385.8,
            1389.6, 1393.4, 1397.2, 1401.0, 1404.8, 1408.6, 1412.4, 1416.2, 1420.0, 1423.8, 1427.6, 1431.4, 1435.2,
            1439.0, 1442.8, 1446.6, 1450.4, 1454.2, 1458.0, 1461.6, 1465.2, 1468.8, 1472.4, 1476.0, 1479.8, 1483.6,
            1487.4, 1491.2, 1495.0, 1498.6, 1502.2, 1505.8, 1509.4, 1513.0, 1516.8, 1520.6, 1524.4, 1528.2, 1532.0,
            1535.6, 1539.2, 1542.8, 1546.4, 1550.0, 1553.8, 1557.6, 1561.4, 1565.2, 1569.0, 1572.6, 1576.2, 1579.8,
            1583.4, 1587.0, 1590.6, 1594.2, 1597.8, 1601.4, 1605.0, 1608.8, 1612.6, 1616.4, 1620.2, 1624.0};

    /**
     * Default bottom scale line, laid out like defLine1; its first and last entries become the x
     * of corners 2 and 3.
     */
    double[] defLine2 = new double[]{364.0, 368.6, 373.2, 377.8, 382.4, 387.0, 391.6, 396.2, 400.8, 405.4, 410.0, 414.8, 419.6,
            424.4, 429.2, 434.0, 438.6, 443.2, 447.8, 452.4, 457.0, 461.8, 466.6, 471.4, 476.2, 481.0, 485.6, 490.2,
            494.8, 499.4, 504.0, 508.8, 513.6, 518.4, 523.2, 528.0, 532.8, 537.6, 542.4, 547.2, 552.0, 556.6, 561.2,
            565.8, 570.4, 575.0, 579.8, 584.6, 589.4, 594.2, 599.0, 603.8, 608.6, 613.4, 618.2, 623.0, 627.8, 632.6,
            637.4, 642.2, 647.0, 651.8, 656.6, 661.4, 666.2, 671.0, 675.6, 680.2, 684.8, 689.4, 694.0, 698.8, 703.6,
            708.4, 713.2, 718.0, 722.8, 727.6, 732.4, 737.2, 742.0, 746.8, 751.6, 756.4, 761.2, 766.0, 770.8, 775.6,
            780.4, 785.2, 790.0, 794.8, 799.6, 804.4, 809.2, 814.0, 818.8, 823.6, 828.4, 833.2, 838.0, 842.8, 847.6,
            852.4, 857.2, 862.0, 866.8, 871.6, 876.4, 881.2, 886.0, 890.8, 895.6, 900.4, 905.2, 910.0, 914.8, 919.6,
            924.4, 929.2, 934.0, 938.8, 943.6, 948.4, 953.2, 958.0, 962.8, 967.6, 972.4, 977.2, 982.0, 986.8, 991.6,
            996.4, 1001.2, 1006.0, 1010.8, 1015.6, 1020.4, 1025.2, 1030.0, 1034.8, 1039.6, 1044.4, 1049.2, 1054.0,
            1058.8, 1063.6, 1068.4, 1073.2, 1078.0, 1082.8, 1087.6, 1092.4, 1097.2, 1102.0, 1106.8, 1111.6, 1116.4,
            1121.2, 1126.0, 1130.8, 1135.6, 1140.4, 1145.2, 1150.0, 1154.8, 1159.6, 1164.4, 1169.2, 1174.0, 1178.8,
            1183.6, 1188.4, 1193.2, 1198.0, 1202.8, 1207.6, 1212.4, 1217.2, 1222.0, 1226.8, 1231.6, 1236.4, 1241.2,
            1246.0, 1250.6, 1255.2, 1259.8, 1264.4, 1269.0, 1274.0, 1279.0, 1284.0, 1289.0, 1294.0, 1298.6, 1303.2,
            1307.8, 1312.4, 1317.0, 1321.8, 1326.6, 1331.4, 1336.2, 1341.0, 1345.8, 1350.6, 1355.4, 1360.2, 1365.0,
            1369.8, 1374.6, 1379.4, 1384.2, 1389.0, 1393.6, 1398.2, 1402.8, 1407.4, 1412.0, 1416.8, 1421.6, 1426.4,
            1431.2, 1436.0, 1440.8, 1445.6, 1450.4, 1455.2, 1460.0, 1464.6, 1469.2, 1473.8, 1478.4, 1483.0, 1487.6,
            1492.2, 1496.8, 1501.4, 1506.0, 1510.8, 1515.6, 1520.4, 1525.2, 1530.0, 1534.6, 1539.2, 1543.8, 1548.4,
            1553.0, 1557.8, 1562.6, 1567.4, 1572.2, 1577.0, 1581.6, 1586.2, 1590.8, 1595.4, 1600.0, 1604.6, 1609.2,
            1613.8, 1618.4, 1623.0, 1627.4, 1631.8, 1636.2, 1640.6, 1645.0, 1649.6, 1654.2, 1658.8, 1663.4, 1668.0,
            1672.6, 1677.2, 1681.8, 1686.4, 1691.0, 1695.6, 1700.2, 1704.8, 1709.4, 1714.0, 1718.6, 1723.2, 1727.8,
            1732.4, 1737.0, 1741.4, 1745.8, 1750.2, 1754.6, 1759.0, 1763.6, 1768.2, 1772.8, 1777.4, 1782.0};
    /**
     * Heights of the top and bottom lines, scaled by canvasRatio like the x values.
     */
    float defTopY = 600f;
    float defBomY = 860f;
    /**
     * Four corners in canvas pixels: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. The
     * edge from 0 to 2 is the take-off line used by lineX, checkAtStartLine and the crossing test.
     */
    private PointF[] longJumpPoints;
    private final String poseFile = "pose/long_jump.csv";
    private int angle_qianbai = 60;// 前摆
    private int angle_houbai = 40;// 后摆
    private int angle_air = 100;// 腾空
    private String status = "ready";
    /**
     * Distance published each frame: 0 until something is measured, -1 after a crossing or a
     * violation, and disSave once the end window closes.
     */
    private double dis = 0;
    /**
     * Smallest tick index that ranging has found for the current jump; 0 means nothing is saved
     * yet.
     */
    private double disSave = 0;
    private double angleAir = 0;
    private double ankleY;
    private double footIndexY;
    private double heelX;
    private float sX, sY, mX, mY;  // 起跳点，最低点坐标
    private PointF endPoint;  // 落地点坐标

    private int nominalSize = 300; // 名义上 上下底线长度

    /**
     * State read by algorithm, checkTrackId and getCropRect. restart sets "ready" and stopCount
     * sets "stop".
     */
    private String poseState = "stop";
    private PoseClassifierProcessor poseClassifierProcessor;

    // 屏幕缩放比例
    private float canvasRatio = 1.0f;

    // 落地时的缓存帧
    private SportCacheInfo atGroundSportCacheInfo;

    /**
     * Time of the first air frame. While it is 0, that frame seeds mX and mY from the right heel;
     * restart and stopCount set it back to 0.
     */
    private long tickTime = 0;

    /**
     * Index of the corner being dragged, or -1 when no drag is active. onTouch returns it.
     */
    private int editPointIndex = -1;
    private float touchX, touchY;
    private float touchDownX, touchDownY;
    /**
     * Copies of the four corners taken when scaleDigital runs, drawn as small circles to show
     * where the ticks were read.
     */
    private PointF digitalStart1, digitalEnd1;
    private PointF digitalStart2, digitalEnd2;
    /**
     * Heel positions at landing after the frame's scale and deviation offsets are applied. An x of
     * 11000 on endPointL marks the left heel as unreliable, and ranging skips any left heel with x
     * of 10000 or more.
     */
    private PointF endPointL = new PointF(0, 0), endPointR = new PointF(0, 0);

    private String adjustment = "";
    /**
     * Take-off time. algorithm turns frame caching off once 2000 ms have passed since it; while it
     * is 0 the check turns caching off on every frame.
     */
    private long airTimeStart = 0;

    private Bitmap scaleDigitalBitmap = null;
    /**
     * Set by endEditEndpointCoordinates; the next frame listener call clears it and runs
     * scaleDigital on that frame.
     */
    private boolean isSaveScaleDigitalBitmap = false;

    /**
     * Frame captured when the jumper first reaches the take-off line after restart. stayDetection
     * compares it with the landing frame.
     */
    private Bitmap startBitmap = null;
    private boolean isSaveStartBitmap = false;

    /**
     * x of the take-off line at the height of the landing mark; the result line is drawn from here
     * to endPoint.
     */
    private float startJumpX;
    private Bitmap endBitmap;
    /**
     * Every pixel hit from the latest ranging call, for both heels together.
     */
    private List<Point> lastEndPoint = new ArrayList<>();
    private List<Rect> imageDifRect;

    /**
     * Sets the size of stayDetection's search box; stayDetection sets it to 15 on each call.
     */
    private int areaDx = 0;

    /**
     * Landing detection for the air state. downCount counts frames in which the ankle goes down
     * before isDown is set, and endCount counts frames after that in which it does not. Neither is
     * reset within a jump, so the counted frames need not be consecutive.
     */
    private boolean isDown = false;
    private int downCount = 0;
    private int endCount = 0;

    /**
     * crossCount counts consecutive start frames with the leading foot past the take-off line;
     * violationCount counts consecutive air frames with a wide stance.
     */
    private int crossCount = 0;
    private int violationCount = 0;
    /**
     * Point on the take-off line at the leading foot's height, refreshed on each start frame.
     */
    PointF startLineXT = new PointF(0, 0);

    /**
     * Tracked person chosen by checkTrackId; -1 means no one is chosen yet.
     */
    private int trackId = -1;
    /**
     * Start of the end state. For 1000 ms after it the landing is measured again from live frames.
     */
    private long endTime = 0;
    /**
     * Largest vertical span between landmarks 32 and 0 since restart; it only grows. A sixth of it
     * is the stance width limit, and getCropRect uses it, with 500 as the minimum, to size the
     * crop.
     */
    private float minTall = 0;

    private double lastLegAngle = 10000;
    private float lastFIndex = -1;
    private int lastState = -1;
    /**
     * Search boxes for the left and right heel, written by stayDetection on each ranging call.
     */
    RectF rect1 = new RectF();
    RectF rect2 = new RectF();
    /**
     * Tick positions along the top and bottom lines in canvas pixels. Index i in both lists must
     * mark the same tick, and calculateDistance refuses lists of unequal length.
     */
    private DigitalInfo digitalInfo1;
    private DigitalInfo digitalInfo2;

    /**
     * Registers the draw callback and frame listeners, loads the stored tick lists with empty
     * DigitalInfo objects as the defaults, and builds the corners.
     */
    public LongJump(Context context, int exerciseLevels, AiTrainCallback callback) {
        super(context, exerciseLevels);
        showAreaRect = false;
        setDraw();
        addFrameListen();
        DigitalInfo digitalInfo1 = new DigitalInfo();
        DigitalInfo digitalInfo2 = new DigitalInfo();
        this.digitalInfo1 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo1", digitalInfo1);
        this.digitalInfo2 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo2", digitalInfo2);
        if (callback != null) {
            setAiTrainCallback(callback);
        }
        // updatePoints reads the counts of digitalInfo1 and digitalInfo2, so it has to run after
        // they are loaded. With canvasRatio still 1 at this point, empty lists are filled with the
        // raw default values; the draw callback fits the corners again once a canvas is known.
        updatePoints();
    }

    public LongJump(Context context, int exerciseLevels) {
        this(context, exerciseLevels, null);
    }

    // 设置上下两条刻度线及其高度
    @Override
    public void setLongJumpPoints(double[] defLine1, double[] defLine2, float defTopY, float defBomY) {
        // Both arrays need exactly 301 entries because updatePoints reads entries 0 and 300; any
        // other input leaves every field unchanged.
        if (defLine1 == null || defLine1.length != 301) return;
        if (defLine2 == null || defLine2.length != 301) return;
        this.defLine1 = defLine1;
        this.defLine2 = defLine2;
        this.longJumpPoints = new PointF[4];
        this.defTopY = defTopY;
        this.defBomY = defBomY;
        // updatePoints refills only tick lists whose count is 0. It also passes the new corners to
        // getData as the default for the "longJump" key and keeps what getData returns.
        updatePoints();
    }

    /**
     * Clears the per-jump state, the crossing and violation flags and the chosen track, then
     * returns to "ready". Corners, tick lists and the stored bitmaps are kept, but clearing
     * isSaveStartBitmap makes the next take-off capture a new start frame.
     */
    @Override
    public void restart() {
        sY = 0;
        sX = 0;
        mX = 0;
        mY = 0;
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
        cacheFrame = false;
        endTime = 0;
        poseState = "ready";
        aiTrainInfo.isCrossLine = false;
        aiTrainInfo.isViolation = false;
        trackId = -1;
        atGroundSportCacheInfo = null;
        lastFIndex = -1;
        lastState = -1;
        lastLegAngle = 10000;
        airTimeStart = 0;
        super.restart();
    }

    /**
     * Moves the state to "stop", which algorithm does not advance from, and frees trackId so
     * checkTrackId can pick a jumper again. Unlike restart, it leaves distances, counters and the
     * flags on aiTrainInfo as they are.
     */
    @Override
    public void stopCount() {
        poseState = "stop";
        cacheFrame = false;
        sY = 0;
        mX = 0;
        mY = 0;
        trackId = -1;
        tickTime = 0;
    }

    // 长算法中 像素转换系数
    public double getLongPxCm(float aY) {
        // Pixels per tick at height aY; the result is 0 without four corners.
        if (longJumpPoints == null || longJumpPoints.length < 4) return 0d;
        PointF leftTop = longJumpPoints[0];
        PointF rightTop = longJumpPoints[1];
        PointF leftBottom = longJumpPoints[2];
        PointF rightBottom = longJumpPoints[3];
        float topY = leftTop.y;
        float bottomY = leftBottom.y;
        // In this branch the mean of the top and bottom widths is used. Example: widths of 600 and
        // 500 give (600 + 500) * 0.5 / 300 ≈ 1.83.
        if (aY > topY || aY < bottomY) {
            // 如果 aY 不在判定边框区域 使用上下底边的平均长度
            return ((longJumpPoints[3].x - longJumpPoints[2].x) + (longJumpPoints[1].x - longJumpPoints[0].x)) * 0.5 / 300.0;
        } else {
            // Both side edges are interpolated to height aY, and the width between them divided by
            // the 300 tick spans gives the pixels per tick. Example: edges at x 100 and 700 give
            // 600 / 300 = 2.0.
            float leftX = interpolateX(leftTop, leftBottom, aY);
            float rightX = interpolateX(rightTop, rightBottom, aY);
            float pxLen = Math.abs(rightX - leftX);
            return pxLen / 300f;
        }
    }

    /**
     * x where the line through p1 and p2 reaches height aY. t is 0 at p1 and 1 at p2, and values
     * outside that range extrapolate. A level segment has no single x, so p1.x is returned to
     * avoid dividing by zero. Example: p1 (100, 600), p2 (60, 860) and aY 730 give t 0.5 and x 80.
     */
    private float interpolateX(PointF p1, PointF p2, float aY) {
        if (p1.y == p2.y) {
            return p1.x;
        }
        float t = (aY - p1.y) / (p2.y - p1.y);
        return p1.x + t * (p2.x - p1.x);
    }

    /**
     * Advances the jump by one frame and returns the shared aiTrainInfo. The state blocks are
     * tested in order on the same frame, so a frame that moves ready to start, or start to air, is
     * also handled by the following block. The crossing test comes before the ready block, so it
     * does not run on the frame that enters start.
     */
    @Override
    public AiTrainInfo algorithm(DetectedInfo frameInfo) {
        // 起跳超过2秒后停止缓存帧
        if (System.currentTimeMillis() - airTimeStart > 2000) {
            // This runs before any state block. Caching is therefore off until take-off sets
            // airTimeStart and cacheFrame, and again once 2 s of flight have passed.
            cacheFrame = false;
        }
        // 当前时间戳
        long currentTimeStamp = frameInfo.getFrameTime();
        PoseNew poseNew = frameInfo.getPose();
        // Vertical span between landmarks 32 and 0 in this frame; minTall keeps the largest.
        float tall = Math.abs(poseNew.getPoseLandmark(32).getPosition().y - poseNew.getPoseLandmark(0).getPosition().y);
        if (tall > minTall) {
            minTall = tall;
        }
        // The classifier is created on the first frame and then reused. finalLabel is replaced at
        // the end of this method either way.
        if (poseClassifierProcessor == null) {
            poseClassifierProcessor = new PoseClassifierProcessor(mContext, true, poseFile);
        }
        PoseClassifyInfo classifyInfo = poseClassifierProcessor.getPoseResult(poseNew);
        if (classifyInfo != null) {
            // 分类结果
            aiTrainInfo.finalLabel = classifyInfo.getClassifyStr();
        }
        PointF rightFoot = poseNew.getPoseLandmark(32).getPosition();
        PointF leftFoot = poseNew.getPoseLandmark(31).getPosition();
        PointF rightHeel = poseNew.getPoseLandmark(30).getPosition();
        PointF leftHeel = poseNew.getPoseLandmark(29).getPosition();
        PointF rightHip = poseNew.getPoseLandmark(24).getPosition();
        PointF rightAnkle = poseNew.getPoseLandmark(28).getPosition();

        // In-frame likelihoods of landmarks 27 and 28. The wide-stance test counts a frame only
        // when both are above 0.7.
        float leftAch = poseNew.getPoseLandmark(27).getInFrameLikelihood();
        float rightAch = poseNew.getPoseLandmark(28).getInFrameLikelihood();

        // Directed angle over landmarks 16, 12 and 24; it is only written into finalLabel.
        double hAngle = CommonUtils.getDirectedAngle(poseNew, 16, 12, 24);
        if (poseState.equals("start")) {
            // The leading foot is the one with the larger x.
            PointF baseFoot = rightFoot.x > leftFoot.x ? rightFoot : leftFoot;
            // 起跳线在脚所在高度处的x坐标
            float xLine = Math.abs((longJumpPoints[2].y - baseFoot.y) / ((longJumpPoints[2].y - longJumpPoints[0].y) / (longJumpPoints[0].x - longJumpPoints[2].x))) + longJumpPoints[2].x;
            // xLine evaluates the line through corners 2 and 0 at the leading foot's height.
            // Example: corner 2 (60, 860), corner 0 (100, 600), foot y 730 give |130 / (260 / 40)|
            // + 60 = 80, so a foot at x 85 counts as past the line.
            startLineXT = new PointF(xLine, baseFoot.y);
            // Only consecutive frames count, because a frame behind the line resets crossCount to
            // 0.
            if (baseFoot.x > startLineXT.x) {
                crossCount++;
            } else {
                crossCount = 0;
            }
            // The sixth consecutive frame past the line ends the jump as a crossing with distance
            // -1. isCrossLine makes the callback fire once per jump.
            if (!aiTrainInfo.isCrossLine && crossCount > 5) {
                aiTrainInfo.isCrossLine = true;
                aiTrainInfo.poseState = "settle";
                poseState = "settle";
                dis = -1;
                if (aiTrainCallback != null) {
                    aiTrainCallback.crossLine(true);
                }
            }
        }
        // 在起跳线前检测动作
        if (poseState.equals("ready")) {
            // Enters start when either foot lies between 50 px behind and 30 px past the take-off
            // line at that foot's height. Example: with the line at x 80, a foot at x 60 gives
            // -20, which is inside the range.
            if ((rightFoot.x - lineX(rightFoot, longJumpPoints)) < 30 && (rightFoot.x - lineX(rightFoot, longJumpPoints)) > -50 || (leftFoot.x - lineX(leftFoot, longJumpPoints)) < 30 && (leftFoot.x - lineX(leftFoot, longJumpPoints)) > -50) {
                poseState = "start";

                // Only the first start after restart stores the frame, so the reference image for
                // stayDetection is taken at the line before take-off.
                if (!isSaveStartBitmap) {
                    isSaveStartBitmap = true;
                    startBitmap = YuvToRgbConverter.convertRGBAToBitmap(frameInfo.getInputBytes(), frameInfo.getInputWidth(), frameInfo.getInputHeight());
                }
                // 起跳点
                sY = rightFoot.y;
                sX = rightFoot.x;
            }
        }
        // 起跳
        if (poseState.equals("start")) {
            // Take-off is accepted when the right hip passes corner 0's x or the take-off line, or
            // when either heel passes the line. Caching starts here and the 2 s limit counts from
            // airTimeStart.
            if (rightHip.x > longJumpPoints[0].x || rightHip.x > lineX(rightHip, longJumpPoints) || rightHeel.x > lineX(rightHeel, longJumpPoints) || leftHeel.x > lineX(leftHeel, longJumpPoints)) {
                airTimeStart = System.currentTimeMillis();
                poseState = "air";
                cacheFrame = true;
            }
        }
        // 空中
        if (poseState.equals("air")) {
            // The first air frame seeds mX and mY from the right heel. After that they hold the
            // previous frame's right ankle.
            if (tickTime == 0) {
                tickTime = System.currentTimeMillis();
                mX = rightHeel.x;
                mY = rightHeel.y;
            }
            // 两脚踝横向距离过大视为违规
            float footResult = Math.abs(poseNew.getPoseLandmark(27).getPosition().x - poseNew.getPoseLandmark(28).getPosition().x);

            // Example: minTall 600 gives a limit of 100 px between the x of landmarks 27 and 28.
            if (leftAch > 0.7 && rightAch > 0.7 && footResult > minTall / 6f) {
                violationCount++;
            } else {
                violationCount = 0;
            }
            // The third consecutive wide frame (a count above 2) marks a violation, with distance
            // -1, and stops caching.
            if (violationCount > 2) {
                cacheFrame = false;
                aiTrainInfo.isViolation = true;
                aiTrainInfo.poseState = "settle";
                poseState = "settle";
                dis = -1;
            }
            // 记录最低点
            if (!isDown && rightAnkle.y > mY) {
                // Image y grows downward, so a larger ankle y means the foot is going down. Two
                // such frames set isDown.
                downCount++;
                if (downCount > 1) {
                    isDown = true;
                }
            } else if (isDown) {
                // A frame in which the ankle still drops by more than 6 px replaces the cached
                // landing candidate, so the last fast-falling frame before the foot stops is the
                // one kept.
                if (Math.abs(rightAnkle.y - mY) > 6 && rightAnkle.y > mY) {
                    atGroundSportCacheInfo = new SportCacheInfo(
                            frameInfo.getInputBytes(),
                            frameInfo.getInputWidth(),
                            frameInfo.getInputHeight(),
                            frameInfo.getPose(),
                            currentTimeStamp);
                }
                // Once isDown is set, the third frame in which the ankle does not go down ends the
                // flight. If no fast-falling frame was cached, the current frame is used as the
                // landing frame.
                if (rightAnkle.y <= mY) {
                    endCount++;
                    if (endCount > 2) {
                        if (atGroundSportCacheInfo == null) {
                            atGroundSportCacheInfo = new SportCacheInfo(
                                    frameInfo.getInputBytes(),
                                    frameInfo.getInputWidth(),
                                    frameInfo.getInputHeight(),
                                    frameInfo.getPose(),
                                    currentTimeStamp);
                        }

                        poseState = "end";
                        endTime = System.currentTimeMillis();

                        PoseNew poseAtGround = atGroundSportCacheInfo.pose;
                        // Heel positions for landmarks 30 and 29, read from the cached landing
                        // pose and mapped by the frame's scale and deviation offsets.
                        endPointR = new PointF(poseAtGround.getPoseLandmark(30).getPosition().x * frameInfo.getScale() + frameInfo.getDeviationX(), poseAtGround.getPoseLandmark(30).getPosition().y * frameInfo.getScale() + frameInfo.getDeviationY());
                        endPointL = new PointF(poseAtGround.getPoseLandmark(29).getPosition().x * frameInfo.getScale() + frameInfo.getDeviationX(), poseAtGround.getPoseLandmark(29).getPosition().y * frameInfo.getScale() + frameInfo.getDeviationY());
                        // A left heel with likelihood below 0.7 is moved to 11000 so that ranging
                        // measures only the right heel.
                        if (poseAtGround.getPoseLandmark(29).getInFrameLikelihood() < 0.7) {
                            endPointL = new PointF(11000, 11000);
                        }

                        // The first landing is always measured. After that, a new measurement
                        // needs the right foot to be more than 30 px from the previous ankle
                        // position and at least one heel to be left of the current mark. ranging
                        // itself keeps only a smaller result.
                        if (endPoint == null) {
                            endBitmap = atGroundSportCacheInfo.getFrameImage();
                            ranging();
                        } else if (Math.abs(rightFoot.x - mX) > 30 || Math.abs(rightFoot.y - mY) > 30) {
                            if (endPointL.x >= endPoint.x && endPointR.x >= endPoint.x) {

                            } else {
                                endBitmap = atGroundSportCacheInfo.getFrameImage();
                                ranging();
                            }
                        }
                    }
                }
            }

            // Previous ankle position for the next frame's comparisons.
            mX = rightAnkle.x;
            mY = rightAnkle.y;
        }

        // For 1000 ms after landing, each live frame's heels are measured again under the same
        // rules. After that the state settles and the saved distance is published.
        if (poseState.equals("end")) {
            if (System.currentTimeMillis() - endTime < 1000) {
                endPointR = new PointF(poseNew.getPoseLandmark(30).getPosition().x * frameInfo.getScale() + frameInfo.getDeviationX(), poseNew.getPoseLandmark(30).getPosition().y * frameInfo.getScale() + frameInfo.getDeviationY());
                endPointL = new PointF(poseNew.getPoseLandmark(29).getPosition().x * frameInfo.getScale() + frameInfo.getDeviationX(), poseNew.getPoseLandmark(29).getPosition().y * frameInfo.getScale() + frameInfo.getDeviationY());
                if (poseNew.getPoseLandmark(29).getInFrameLikelihood() < 0.7) {
                    endPointL = new PointF(11000, 11000);
                }

                if (endPoint == null) {
                    endBitmap = YuvToRgbConverter.convertRGBAToBitmap(frameInfo.getInputBytes(), frameInfo.getInputWidth(), frameInfo.getInputHeight());
                    ranging();
                } else if (Math.abs(rightFoot.x - mX) > 30 || Math.abs(rightFoot.y - mY) > 30) {
                    if (endPointL.x >= endPoint.x && endPointR.x >= endPoint.x) {

                    } else {
                        endBitmap = YuvToRgbConverter.convertRGBAToBitmap(frameInfo.getInputBytes(), frameInfo.getInputWidth(), frameInfo.getInputHeight());
                        ranging();
                    }
                }
            } else {
                cacheFrame = false;
                poseState = "settle";
                // dis takes disSave only here, so during the end window the published distance
                // keeps its earlier value.
                dis = disSave;
            }
        }
        // Status text built on each frame; it replaces any classifier label set earlier in this
        // call.
        aiTrainInfo.finalLabel = poseState + "  likelihood:" + rightAch + "adjustment" + adjustment + "elbowBodyAngle:" + hAngle;
        // score keeps the last distance above 1, so the -1 and 0 values leave it unchanged.
        if (dis > 1) {
            aiTrainInfo.score = (int) dis;
        }
        aiTrainInfo.distance = dis;
        aiTrainInfo.poseState = poseState;
        return aiTrainInfo;
    }

    /**
     * x of the take-off line (corners 0 and 2) at p's height by linear interpolation, or 0 if both
     * corners share a y. Example: corners (100, 600) and (60, 860) with p.y 730 give 130 * (-40) /
     * 260 + 100 = 80.
     */
    private float lineX(PointF p, PointF[] pl) {
        if (pl[2].y != pl[0].y) {
            return (p.y - pl[0].y) * (pl[2].x - pl[0].x) / (pl[2].y - pl[0].y) + pl[0].x;
        }
        return 0;
    }

    /**
     * Fits the 1920 × 1080 reference coordinates to the canvas. Example: a 1280 × 720 canvas gives
     * a ratio of about 0.667. Scale points that were not saved are built again at this ratio.
     */
    private void initLongJumpPoints(Canvas canvas, DetectedInfo detectedInfo) {
        canvasRatio = Math.min(canvas.getWidth() / 1920f, canvas.getHeight() / 1080f);
        digitalInfo1 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo1", new DigitalInfo());
        digitalInfo2 = (DigitalInfo) SharedPreferencesUtil.getInstance(mContext).getData("longJump_digitalInfo2", new DigitalInfo());
        updatePoints();
    }

    /**
     * Builds the corners from the default lines at canvasRatio. Example: defLine1[0] = 497 at
     * ratio 0.5 puts corner 0 at x 248.5 and y 300. A tick list with count 0 gets all 301 scaled x
     * values at its line's height; a list that already holds ticks is kept as it is.
     */
    private void updatePoints() {
        longJumpPoints = new PointF[4];
        longJumpPoints[0] = new PointF((float) (defLine1[0] * canvasRatio), defTopY * canvasRatio);
        longJumpPoints[1] = new PointF((float) (defLine1[300] * canvasRatio), defTopY * canvasRatio);
        longJumpPoints[2] = new PointF((float) (defLine2[0] * canvasRatio), defBomY * canvasRatio);
        longJumpPoints[3] = new PointF((float) (defLine2[300] * canvasRatio), defBomY * canvasRatio);
        if (digitalInfo1.count == 0) {
            digitalInfo1.count = defLine1.length;
            for (double x : defLine1) {
                digitalInfo1.pointList.add(new PointF((float) x * canvasRatio, longJumpPoints[0].y));
            }
        }
        if (digitalInfo2.count == 0) {
            digitalInfo2.count = defLine2.length;
            for (double x : defLine2) {
                digitalInfo2.pointList.add(new PointF((float) x * canvasRatio, longJumpPoints[2].y));
            }
        }
        // The computed corners are only the default passed to getData for the "longJump" key, and
        // its result replaces them.
        longJumpPoints = (PointF[]) SharedPreferencesUtil.getInstance(mContext).getData("longJump", longJumpPoints);
    }

    /**
     * Drags a corner. Touches are mapped to canvas space by subtracting transX and transY and then
     * multiplying by aScaleX and aScaleY. On down, the last corner within
     * CommonUtils.isRangeOfView of the touch is picked. On move, it follows the finger, and its
     * partner on the same horizontal line takes the new y, with its x following its side edge. On
     * up the drag ends. Returns the dragged index or -1.
     */
    @Override
    public int onTouch(MotionEvent ev, Rect mainLayoutRect, float aScaleX, float aScaleY, float transX, float transY) {
        touchX = ev.getX();
        touchY = ev.getY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchX;
                touchDownY = touchY;

                //判断点击的点是哪一个
                for (int i = 0; i < longJumpPoints.length; i++) {
                    if (CommonUtils.isRangeOfView(longJumpPoints[i].x, longJumpPoints[i].y, (touchDownX-transX)*aScaleX, (touchDownY-transY)*aScaleY)){
                        editPointIndex = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (editPointIndex >= 0) {
                    longJumpPoints[editPointIndex].x = (touchX-transX)*aScaleX;
                    longJumpPoints[editPointIndex].y = (touchY-transY)*aScaleY;
                    if (editPointIndex == 0) {
                        // Corner 1 slides along the edge from 3 to 1 to corner 0's new height.
                        // Example: with corner 1 at (700, 600), corner 3 at (760, 860) and corner
                        // 0 moved to y 500, x = 760 - (-360 * 60 / -260) ≈ 676.9.
                        longJumpPoints[1].x = (longJumpPoints[3].x - (longJumpPoints[0].y - longJumpPoints[3].y) * (longJumpPoints[3].x - longJumpPoints[1].x) / (longJumpPoints[1].y - longJumpPoints[3].y));
                        longJumpPoints[1].y = (longJumpPoints[editPointIndex].y);
                    } else if (editPointIndex == 1) {
                        longJumpPoints[0].x = (longJumpPoints[2].x - (longJumpPoints[2].y - longJumpPoints[1].y) * (longJumpPoints[2].x - longJumpPoints[0].x) / (longJumpPoints[2].y - longJumpPoints[0].y));
                        longJumpPoints[0].y = (longJumpPoints[editPointIndex].y);
                    } else if (editPointIndex == 2) {
                        longJumpPoints[3].x = (longJumpPoints[1].x - (longJumpPoints[2].y - longJumpPoints[0].y) * (longJumpPoints[1].x - longJumpPoints[3].x) / (longJumpPoints[3].y - longJumpPoints[1].y));
                        longJumpPoints[3].y = (longJumpPoints[editPointIndex].y);
                    } else if (editPointIndex == 3) {
                        longJumpPoints[2].x = (longJumpPoints[0].x - (longJumpPoints[3].y - longJumpPoints[0].y) * (longJumpPoints[0].x - longJumpPoints[2].x) / (longJumpPoints[2].y - longJumpPoints[0].y));
                        longJumpPoints[2].y = (longJumpPoints[editPointIndex].y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                editPointIndex = -1;
                break;
            default:
                break;
        }
        return editPointIndex;
    }

    /**
     * Both listeners, one for bitmap frames and one for raw byte frames, check the same flag.
     * Whichever sees it first clears it, so one calibration request runs scaleDigital once.
     */
    protected void addFrameListen() {
        setFrameListen((bitmap, frame) -> {
            if (isSaveScaleDigitalBitmap) {
                isSaveScaleDigitalBitmap = false;
                scaleDigital(bitmap);
            }
        });
        setFrameByteListen((data, width, height, frame) -> {
            if (isSaveScaleDigitalBitmap) {
                isSaveScaleDigitalBitmap = false;
                Bitmap bitmap = YuvToRgbConverter.convertRGBAToBitmap(data, width, height);
                scaleDigital(bitmap);
            }
        });
    }

    /**
     * Measures the landing mark for each usable heel and keeps the smaller tick index. It returns
     * at once if either bitmap is missing. A result replaces disSave only when nothing is saved
     * yet or it is smaller, and endPoint follows it, so repeated calls within a jump can only
     * lower the distance.
     */
    private void ranging() {
        if (startBitmap == null || endBitmap == null) return;
        lastEndPoint.clear();
        // Width of six tick steps on the top line, computed only while areaDx is still 0.
        if (areaDx == 0 && digitalInfo1.pointList.size() > 6) {
            areaDx = (int) (digitalInfo1.pointList.get(6).x - digitalInfo1.pointList.get(0).x);
        }

        PointF p2 = stayDetection(startBitmap, endBitmap, endPointR, rect2);
        int d1 = calculateDistance(p2);
        if (endPointL.x < 10000) {
            PointF p1 = stayDetection(startBitmap, endBitmap, endPointL, rect1);
            int d2 = calculateDistance(p1);

            if (d2 < d1 && (disSave == 0 || disSave > d2)) {
                disSave = d2;
                endPoint = p1;
            } else if (disSave == 0 || disSave > d1) {
                disSave = d1;
                endPoint = p2;
            }
        } else if (disSave == 0 || disSave > d1) {
            disSave = d1;
            endPoint = p2;
        }
        // x of the take-off line at the mark's height, interpolated from corner 2 toward corner 0;
        // endPoint is set by the branches above.
        startJumpX = longJumpPoints[2].x + ((longJumpPoints[0].x - longJumpPoints[2].x) * ((longJumpPoints[2].y - endPoint.y) / (longJumpPoints[2].y - longJumpPoints[0].y)));
    }

    /**
     * Scans a box to the lower left of the heel: from 2 * areaDx px left of it up to its x, and
     * from its y down areaDx px, which is 30 × 15 px with areaDx at 15. The box is clipped to 0
     * and to aEndBitmap's size, so aStartBitmap must be at least as large. On each row it keeps
     * the first pixel, left to right, whose brightness differs between the two frames by more than
     * the threshold. Returns the leftmost hit, or the heel itself when nothing is found, and
     * writes the box into aRect.
     */
    private PointF stayDetection(Bitmap aStartBitmap, Bitmap aEndBitmap, PointF aAchP, RectF aRect) {
        PointF ach = new PointF(aAchP.x, aAchP.y);
        areaDx = 15;
        // 在脚跟左下方区域逐行查找起跳帧与落地帧亮度差异明显的第一个像素
        int startX = Math.max((int) (aAchP.x - areaDx * 2), 0);
        int startY = Math.max((int) aAchP.y, 0);
        int endX = Math.min((int) aAchP.x, aEndBitmap.getWidth());
        int endY = Math.min((int) (aAchP.y + areaDx), aEndBitmap.getHeight());

        aRect.left = startX;
        aRect.top = startY;
        aRect.right = endX;
        aRect.bottom = endY;
        List<Point> newEndPoint = new ArrayList<>();
        for (int y = startY; y < endY; y++) {
            for (int x = startX; x < endX; x++) {
                int p1 = aStartBitmap.getPixel(x + 0, y);
                int p2 = aEndBitmap.getPixel(x, y);
                float d = comHsv(p1, p2);
                // The break keeps at most one hit per row, the leftmost one on that row.
                if (d > 0.39215687f) {
                    newEndPoint.add(new Point(x, y));
                    break;
                }
            }
        }
        // The sort compares x only, so the first element is a leftmost hit; the loop below chooses
        // the lowest y among hits at that x.
        newEndPoint.sort((p1, p2) -> {
            if (p1.x > p2.x) {
                return 1;
            } else if (p1.x == p2.x) {
                return 0;
            } else {
                return -1;
            }
        });
        lastEndPoint.addAll(newEndPoint);
        // 取最左侧的点，同一x取最低的y
        if (newEndPoint.size() > 0) {
            ach.x = newEndPoint.get(0).x;
            ach.y = newEndPoint.get(0).y;
            for (Point item : newEndPoint) {
                if (item.x == ach.x) {
                    if (item.y > ach.y) {
                        ach.y = item.y;
                    }
                }
            }
        }
        return ach;
    }

    /**
     * Absolute difference of the HSV value channel (index 2) of two colours, in the range 0 to 1.
     * Example: black against white gives 1.0, and a gray of 128 against white gives about 0.498.
     */
    private float comHsv(int aColor1, int aColor2) {
        float[] hsv1 = new float[3];
        float[] hsv2 = new float[3];
        Color.RGBToHSV(Color.red(aColor1), Color.green(aColor1), Color.blue(aColor1), hsv1);
        Color.RGBToHSV(Color.red(aColor2), Color.green(aColor2), Color.blue(aColor2), hsv2);
        float h = Math.abs(hsv1[2] - hsv2[2]);
        return h;
    }

    /**
     * Registers the per-frame overlay. Corners are fitted again whenever the canvas ratio changes,
     * even with drawing turned off. When drawing is on, it draws the result line and mark, the
     * calibration circles, the quadrilateral with numbered corners and any difference boxes.
     */
    private void setDraw() {
        setDetectedDraw((canvas, frameInfo) -> {
            // The constructor built the points at ratio 1, so they are fitted again once the
            // canvas gives another ratio.
            if (longJumpPoints == null || canvasRatio != Math.min(canvas.getWidth() / 1920f, canvas.getHeight() / 1080f)) {
                // initLongJumpPoints stores the new ratio, so this runs only on the first frame
                // and after a canvas size change.
                initLongJumpPoints(canvas, frameInfo);
            }
            if (!isDraw) {
                return;
            }
            if (paintLine == null) {
                paintLine = new Paint();
                // Example: a 1920 px wide canvas gives a stroke of 3.2 px, and it stays at that
                // width because the paint is static.
                paintLine.setStrokeWidth(canvas.getWidth() / 600f);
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
                // paintText keeps the default fill style, so the mark is drawn as a filled disc.
                canvas.drawCircle(endPoint.x, endPoint.y, 10, paintText);
                if (disSave > 0) {
                    // disSave is a tick index, and it is shown here with a "CM" suffix.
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
                int j = 0;
                for (PointF ppp : longJumpPoints) {
                    canvas.drawText(j + "", ppp.x, ppp.y + 20, paintText);
                    j++;
                    canvas.drawCircle(ppp.x, ppp.y, 5, touchPaint);
                }
            }
            if (imageDifRect != null && imageDifRect.size() > 0) {
                for (Rect r : imageDifRect) {
                    canvas.drawRect(r, paintLine);
                }
            }
        });
    }

    /**
     * Asks for calibration from the next camera frame through the flag that the addFrameListen
     * listeners check.
     */
    @Override
    public void endEditEndpointCoordinates() {
        isSaveScaleDigitalBitmap = true;
    }

    // 计算落地点对应的刻度序号
    public int calculateDistance(PointF endP) {
        // Both lists must exist and have the same length; otherwise a toast is posted to the main
        // thread and 0 is returned.
        if (digitalInfo1 == null || digitalInfo2 == null) {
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
        int aScaleSum = 0;
        // For each tick i, the line from top tick i to bottom tick i is evaluated at endP.y, and
        // the first one right of endP gives the index. Example: top (300, 600), bottom (250, 860)
        // and endP (280, 730) give jsx = 300 - 50 * (-130) / (-260) = 275, which is not right of
        // 280, so the search goes on. The result is 0 if no tick line is right of endP or only
        // tick 0 is.
        for (int i = 0; i < digitalInfo1.pointList.size(); i++) {
            float y1 = digitalInfo1.pointList.get(i).y;
            float y2 = digitalInfo2.pointList.get(i).y;
            float x1 = digitalInfo1.pointList.get(i).x;
            float x2 = digitalInfo2.pointList.get(i).x;
            float jsx = x1 - (x1 - x2) * (y1 - endP.y) / (y1 - y2);
            if (jsx > endP.x) {
                aScaleSum = i;
                break;
            }
        }
        return aScaleSum;
    }

    /**
     * Splits every gap between neighbouring points into 5 by adding 4 evenly spaced points, so n
     * points become 5(n - 1) + 1; 61 detected ticks give 301. New points take the y of the right
     * neighbour. Example: neighbours at x 100 and 120 add 104, 108, 112 and 116. The list must not
     * be empty, and count is left unchanged.
     */
    private DigitalInfo addPoint(DigitalInfo digitalInfo) {
        List<PointF> pointList = new ArrayList<>();
        pointList.add(digitalInfo.pointList.get(0));
        int count = 5;
        for (int i = 1; i < digitalInfo.pointList.size(); i++) {
            for (int j = 1; j < count; j++) {
                float x1 = digitalInfo.pointList.get(i).x;
                float x0 = digitalInfo.pointList.get(i - 1).x;
                float x = (x1 - x0) / count * (float) (j) + x0;
                pointList.add(new PointF(x, digitalInfo.pointList.get(i).y));
            }
            pointList.add(digitalInfo.pointList.get(i));
        }
        digitalInfo.pointList = pointList;
        return digitalInfo;
    }

    /**
     * Calibrates from one frame. It reads ticks along the top and bottom corner rows and
     * multiplies each list fivefold with addPoint. The lists are accepted only if both hold
     * exactly 301 points; otherwise both are replaced by 301 evenly spaced points between the
     * corners. In both cases the lists and the corners taken from their ends are saved, the
     * callback hears of success and a toast tells which path ran.
     */
    public void scaleDigital(Bitmap mCubeNetBitmap) {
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
        int ex = (int) digitalStart1.x;
        digitalInfo1 = getDigital(mCubeNetBitmap, (int) digitalStart1.x, (int) digitalEnd1.x, (int) digitalStart1.y);
        if (digitalInfo1.pointList != null && digitalInfo1.pointList.size() > 0) {
            digitalInfo1 = addPoint(digitalInfo1);
        }
        digitalStart1.x = ex;
        ex = (int) digitalStart2.x;
        digitalInfo2 = getDigital(mCubeNetBitmap, (int) digitalStart2.x, (int) digitalEnd2.x, (int) digitalStart2.y);
        if (digitalInfo2.pointList != null && digitalInfo2.pointList.size() > 0) {
            digitalInfo2 = addPoint(digitalInfo2);
        }
        digitalStart2.x = ex;
        // This fallback also covers rows with no ticks found, which leave a list empty. Example:
        // corners at x 100 and 700 give a step of 600 / 300 = 2 px, so tick i lies at 100 + 2i.
        if (digitalInfo1.pointList.size() != digitalInfo2.pointList.size() || digitalInfo1.pointList.size() != 301) {
            digitalInfo1.pointList.clear();
            digitalInfo2.pointList.clear();
            // 等分平均
            float w1 = (digitalEnd1.x - digitalStart1.x) / 300.0f;
            float w2 = (digitalEnd2.x - digitalStart2.x) / 300.0f;
            for (int i = 0; i <= 300; i++) {
                digitalInfo1.pointList.add(new PointF(digitalStart1.x + w1 * i, digitalStart1.y));
                digitalInfo2.pointList.add(new PointF(digitalStart2.x + w2 * i, digitalStart2.y));
            }
            digitalInfo1.count = 301;
            digitalInfo2.count = 301;
            SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo1", digitalInfo1);
            SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo2", digitalInfo2);
            // The corners become the end points of the lists themselves rather than copies, so a
            // later drag in onTouch also moves those list entries.
            longJumpPoints[0] = digitalInfo1.pointList.get(0);
            longJumpPoints[1] = digitalInfo1.pointList.get(digitalInfo1.pointList.size() - 1);
            longJumpPoints[2] = digitalInfo2.pointList.get(0);
            longJumpPoints[3] = digitalInfo2.pointList.get(digitalInfo2.pointList.size() - 1);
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
            return;
        }
        SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo1", digitalInfo1);
        SharedPreferencesUtil.getInstance(mContext).putData("longJump_digitalInfo2", digitalInfo2);
        longJumpPoints[0] = digitalInfo1.pointList.get(0);
        longJumpPoints[1] = digitalInfo1.pointList.get(digitalInfo1.pointList.size() - 1);
        longJumpPoints[2] = digitalInfo2.pointList.get(0);
        longJumpPoints[3] = digitalInfo2.pointList.get(digitalInfo2.pointList.size() - 1);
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

    /**
     * Walks one pixel row from startX up to endX, not including endX, and keeps the darkest gray
     * seen since the last tick. A pixel more than 100 levels brighter than that minimum counts as
     * a tick and resets the minimum to 255, so the next tick needs a new dark pixel first.
     * Example: grays 40, 30 and 150 record a tick at the 150 pixel. All coordinates must lie
     * inside the bitmap for getPixel.
     */
    public DigitalInfo getDigital(Bitmap icon, int startX, int endX, int y) {
        int minGray = 255;
        int sum = 0;
        DigitalInfo digitalInfo = new DigitalInfo();
        for (int x = startX; x < endX; x++) {
            int pixel = icon.getPixel(x, y);
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            // Integer luma with weights 0.299, 0.587 and 0.114, scaled by 1000.
            int gray = (299 * red + 587 * green + 114 * blue) / 1000;
            if (gray < minGray) {
                minGray = gray;
            } else if (gray > minGray + 100) {
                minGray = 255;
                sum++;
                digitalInfo.pointList.add(new PointF(x, y));
            }
        }
        digitalInfo.count = sum;
        return digitalInfo;
    }

    /**
     * Tick list for one scale line, with positions from left to right. count is the detected or
     * assigned number and is not updated by addPoint.
     */
    class DigitalInfo {
        public int count = 0;
        public List<PointF> pointList = new ArrayList<>();
    }

    @Override
    public boolean isMarkArea() {
        return false;
    }

    /**
     * With no jumper chosen, takes the first tracked person standing at the take-off line. In stop
     * or settle, the choice is dropped only when exactly one person is tracked and that person is
     * away from the line; with several people it is kept. In other states the chosen id is
     * returned unchanged.
     */
    @Override
    public int checkTrackId(ArrayList<TrackPoseInfo> trackPoseInfos) {
        if (trackId == -1) {
            if (longJumpPoints != null && longJumpPoints.length == 4) {
                for (TrackPoseInfo trackPoseInfo : trackPoseInfos) {
                    // 是否站在起跳线上
                    if (checkAtStartLine(trackPoseInfo)) {
                        trackId = trackPoseInfo.trackId;
                        break;
                    }
                }
            }
        } else if (poseState.equals("stop") || poseState.equals("settle")) {
            // 判断是否仍然在起跳线上
            if (longJumpPoints != null && longJumpPoints.length == 4) {
                if (trackPoseInfos.size() == 1 && !checkAtStartLine(trackPoseInfos.get(0))) {
                    trackId = -1;
                }
            }
        }
        return trackId;
    }

    /**
     * Takes the mean of poseInfo values 0 and 2 as x and value 3 as y. It is true when that y lies
     * between the top and bottom lines, value 0 is left of corner 0, and the point is within 150
     * px of the line through corners 0 and 2.
     */
    private boolean checkAtStartLine(TrackPoseInfo trackPoseInfo) {
        float centerX = (trackPoseInfo.poseInfo.get(0) + trackPoseInfo.poseInfo.get(2)) * 0.5f;
        float centerY = trackPoseInfo.poseInfo.get(3);
        float signedDistance = signedPointToLineDistance(centerX, centerY, longJumpPoints[0], longJumpPoints[2]);
        return trackPoseInfo.poseInfo.get(3) < longJumpPoints[2].y
                && trackPoseInfo.poseInfo.get(3) > longJumpPoints[0].y
                && trackPoseInfo.poseInfo.get(0) < longJumpPoints[0].x
                && Math.abs(signedDistance) < 150;
    }

    /**
     * Copies the crop region of img into a new ARGB_8888 bitmap of the same size. It records the
     * offset and size, plus the top line's x range and height as the area bounds. Returns null
     * until corners exist.
     */
    @Override
    public CropImageObject getInputBitmap(Bitmap img, RectF trackRect) {
        if (longJumpPoints == null) {
            return null;
        }
        CropImageObject cropImageObject = new CropImageObject();
        int imgWidth = img.getWidth();
        int imgHeight = img.getHeight();
        Rect cropRect = getCropRect(imgWidth, imgHeight, trackRect);
        int x = cropRect.left;
        int y = cropRect.top;
        int w = cropRect.width();
        int h = cropRect.height();
        // 创建一个新的Bitmap并拉取区域
        Bitmap cropped = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect srcRect = new Rect(0, 0, w, h);
        Canvas canvas = new Canvas(cropped);
        canvas.drawBitmap(img, cropRect, srcRect, null);
        cropImageObject.offsetX = x;
        cropImageObject.offsetY = y;
        cropImageObject.cropWidth = w;
        cropImageObject.cropHeight = h;
        cropImageObject.areaL = (int) longJumpPoints[0].x;
        cropImageObject.areaR = (int) longJumpPoints[1].x;
        cropImageObject.areaB = (int) longJumpPoints[0].y;
        cropImageObject.bitmap = cropped;
        return cropImageObject;
    }

    /**
     * Records the same offset, size and area bounds as the bitmap version without copying any
     * pixels, so bitmap is left unset.
     */
    @Override
    public CropImageObject getInputBitmap(byte[] data, int width, int height, RectF trackRect) {
        if (longJumpPoints == null) {
            return null;
        }
        CropImageObject cropImageObject = new CropImageObject();
        int imgWidth = width;
        int imgHeight = height;
        Rect cropRect = getCropRect(imgWidth, imgHeight, trackRect);
        int x = cropRect.left;
        int y = cropRect.top;
        int w = cropRect.width();
        int h = cropRect.height();
        cropImageObject.offsetX = x;
        cropImageObject.offsetY = y;
        cropImageObject.cropWidth = w;
        cropImageObject.cropHeight = h;
        cropImageObject.areaL = (int) longJumpPoints[0].x;
        cropImageObject.areaR = (int) longJumpPoints[1].x;
        cropImageObject.areaB = (int) longJumpPoints[0].y;
        return cropImageObject;
    }

    /**
     * In any state other than empty, ready, stop or settle, and with a track box, the crop follows
     * the jumper. With extent = max(minTall, 500), it starts 0.1 * extent above the box, 0.2 *
     * extent left of it and 0.6 * extent right of it, and it reaches down to the bottom line.
     * Example: minTall 400 gives 50, 100 and 300 px. Otherwise it spans from 200 px left of corner
     * 2 to 680 px right of corner 0, from the top of the image down to the bottom line.
     */
    private Rect getCropRect(int imgWidth, int imgHeight, RectF trackRect) {
        Rect rect = null;
        if (trackRect != null && !poseState.isEmpty() && !poseState.equals("ready") && !poseState.equals("stop") && !poseState.equals("settle")) {
            // 扩展裁剪区域
            float extent = Math.max(minTall, 500f);
            int y0 = (int) Math.max(0, trackRect.top - 0.1 * extent);
            int y1 = (int) Math.min(imgHeight, longJumpPoints[2].y);
            int x0 = (int) Math.max(0, trackRect.left - extent * 0.2);
            int x1 = (int) Math.min(imgWidth, trackRect.right + extent * 0.6);
            rect = new Rect(x0, y0, x1, y1);
        } else {
            // 裁剪整个起跳线框
            int x0 = (int) Math.max(0, longJumpPoints[2].x - 200);
            int x1 = (int) Math.min(imgWidth, longJumpPoints[0].x + 680);
            int y0 = 0;
            int y1 = (int) Math.min(imgHeight, longJumpPoints[2].y);
            rect = new Rect(x0, y0, x1, y1);
        }
        return rect;
    }

    /**
     * The jump is always treated as moving toward larger x.
     */
    @Override
    public boolean isFaceToRight(PoseNew poseNew) {
        return true;
    }

    /**
     * The cross product of the line direction and the point's offset, divided by the line length,
     * gives the perpendicular distance, with the sign marking the side; a zero-length line gives
     * 0. Example: line (0, 0) to (0, 10) and point (5, 5) give dd = 50, length 10 and a result of
     * 5.
     */
    private float signedPointToLineDistance(float pointX, float pointY, PointF lineP1, PointF lineP2) {
        float dxx = lineP2.x - lineP1.x;
        float dyy = lineP2.y - lineP1.y;
        float divisor = dxx * dxx + dyy * dyy;
        float dd = (lineP1.y - pointY) * dxx - (lineP1.x - pointX) * dyy;
        float line = (float) Math.sqrt(divisor);
        if (line == 0) return 0;
        return dd / line;
    }

    class DistinguishInfo {
        public PointF endPoint;
        public int count;
    }
}

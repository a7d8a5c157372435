/*
 * Times a short sprint from camera detections. Reference points mark the lane boundaries at the
 * start and the finish. Each detected person is reduced to the bottom-center point of their box,
 * and that point is placed in a lane by which side of consecutive boundaries it falls on. The
 * caller moves the state through registration (0), ready (1), restart (2) and stopCount (3):
 * checkRegistration works only in state 0, algorithm flags a false start in state 1, and
 * algorithm2 times finishers in state 2. ready must run before algorithm2, because it creates the
 * maps algorithm2 writes and shares runTime through aiTrainInfo.runInfo.
 */
package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectBox;
import com.pridadex.trainai.ml.DetectedInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：短距离跑步
 */
public class Sprint extends BaseSport {
    /**
     * Static, so every instance shares these paints, and they keep the stroke width set from the
     * first canvas they were created for.
     */
    private static Paint paintLine,paintText;
    /**
     * Point i of startLine1 and point i of startLine2 are the two ends of lane boundary i, and
     * lane i lies between boundaries i and i+1, so n points give n-1 lanes; the end lists follow
     * the same layout at the finish.
     */
    private ArrayList<Point> startLine1 = new ArrayList<>();
    private ArrayList<Point> startLine2 = new ArrayList<>();
    private ArrayList<Point> endLine1 = new ArrayList<>();
    private ArrayList<Point> endLine2 = new ArrayList<>();
    //跑步运动中计算所用HashMap<轨道,时间>  runTime表示每条轨道上运动员对应的时间
    private HashMap<Integer,Float> runTime;
    //开始计时的时间
    private long runStartTime = System.currentTimeMillis();
    /**
     * Per lane, the samples taken near the finish, keyed by signed distance to the endLine1 line
     * with elapsed ms as the value; order matters because fitLine uses only the last five, and a
     * repeated distance replaces the time but keeps its old place.
     */
    private HashMap<Integer, LinkedHashMap<Float,Long>> wayTime;
    private int sportStatue = 0;//0:等待注册 1:等待开始计时 2:计时中 3:计时结束 -1:抢跑
    /**
     * Makes setDraw register the draw callback only once, however often showDraw is called.
     */
    private boolean isShowDraw = false;
    /**
     * 0 draws the start zone, 1 draws the finish zone, and any other value draws nothing.
     */
    private int showId = -1;

    public Sprint(Context context,int aiTrainId) {
        super(context,aiTrainId);
    }

    @Override
    public void setRunInfo(ArrayList<Point> startLine1, ArrayList<Point> startLine2, ArrayList<Point> endLine1, ArrayList<Point> endLine2) {
        this.startLine1 = startLine1;
        this.startLine2 = startLine2;
        this.endLine1 = endLine1;
        this.endLine2 = endLine2;
    }

    @Override
    public void registration() {
        sportStatue = 0;
    }

    @Override
    public void ready() {
        // New maps are created here, so the previous run's results are dropped and
        // aiTrainInfo.runInfo points at the fresh runTime map that algorithm2 fills.
        super.restart();
        wayTime = new HashMap<>();
        runTime = new HashMap<>();
        aiTrainInfo.runInfo = runTime;
        sportStatue = 1;
    }

    @Override
    public void restart() {
        // Elapsed times in algorithm2 are measured from this moment.
        sportStatue = 2;
        runStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopCount() {
        sportStatue = 3;
    }

    @Override
    public int getSportStatue() {
        return sportStatue;
    }

    @Override
    public HashMap<Integer,Rect> checkRegistration(DetectedInfo detectedInfo) {
        // Returns null outside state 0 or when the start line is unusable, and an empty map when
        // nobody qualifies.
        if(sportStatue != 0) return null;
        HashMap<Integer,Rect> result = new HashMap<>();
        if(startLine1 == null || startLine2 == null)  return null;
        if (startLine1.size() < 2 || startLine1.size() != startLine2.size()) return null;
        List<DetectBox> personBoxs = detectedInfo.getPersonBoxs();
        if(personBoxs != null)
            for(DetectBox personBox : personBoxs){
                // The bottom-center of the box stands for the runner's feet.
                float px = (personBox.rect.left + personBox.rect.right) / 2f;
                float py = personBox.rect.bottom;
                // Distance to the line through the first and last startLine1 points; a runner
                // counts as registered when closer than their box is wide, e.g. a 60 px wide box
                // must be within 60 px.
                float distance = Math.abs(signedPointToLineDistance(px,py,startLine1.get(0),startLine1.get(startLine1.size()-1)));
                if(distance < (personBox.rect.right - personBox.rect.left)){
                    int startWayNum = getStartWayNum(px,py);
                    // If two people land in the same lane, the later box in the list replaces the
                    // earlier one.
                    if(startWayNum != -1)
                        result.put(startWayNum,personBox.rect);
                }
            }
        return result;
    }

    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        if(startLine1 == null || startLine2 == null)  return aiTrainInfo;
        if (startLine1.size() < 2 || startLine1.size() != startLine2.size()) return aiTrainInfo;
        if(sportStatue == 1){//抢跑检测（在起跑线前）
            List<DetectBox> personBoxs = detectedInfo.getPersonBoxs();
            if(personBoxs != null)
                for(DetectBox personBox : personBoxs){
                    float px = (personBox.rect.left + personBox.rect.right) / 2f;
                    float py = personBox.rect.bottom;
                    // Only people between the outermost lane boundaries are checked, so anyone
                    // beside the track is ignored.
                    if(isPointBetweenTwoLines(px,py,startLine1.get(0),startLine2.get(0),startLine1.get(startLine1.size()-1),startLine2.get(startLine1.size()-1)))
                        if( checkPointLine(px,py,
                                startLine1.get(0),
                                startLine1.get(startLine1.size()-1)
                        ) < 0 ) {//true为在起跑线前
                            // The first runner found over the line ends the check, and state -1
                            // stops both algorithm and algorithm2 until registration or ready sets
                            // a new state.
                            aiTrainInfo.isViolation = true;
                            sportStatue = -1;
                            break;
                        }
                }
        }
        return aiTrainInfo;
    }

    @Override
    public void showDraw(int showId) {
        this.showId = showId;
        if(!isShowDraw){
            isShowDraw = true;
            setDraw();
        }
    }

    //终点计时检测
    @Override
    public AiTrainInfo algorithm2(DetectedInfo detectedInfo) {
        if(endLine1 == null || endLine2 == null)  return aiTrainInfo;
        if (endLine1.size() < 2 || endLine1.size() != endLine2.size()) return aiTrainInfo;
        // Elapsed ms since restart; the first 6000 ms are skipped, so no lane can be timed under
        // six seconds.
        long endTime = System.currentTimeMillis() - runStartTime;//单位毫秒
        if(endTime < 6000)
            return aiTrainInfo;
        if(sportStatue == 2){
            List<DetectBox> personBoxs = detectedInfo.getPersonBoxs();
            if(personBoxs != null)
                for(DetectBox personBox : personBoxs){
                    float px = (personBox.rect.left + personBox.rect.right) / 2f;
                    float py = personBox.rect.bottom;
                    // Samples are taken only on the negative side of the endLine2 line and less
                    // than 150 px on the negative side of the endLine1 line.
                    float distance = signedPointToLineDistance(px,py,endLine1.get(0),endLine1.get(endLine1.size()-1));
                    if(checkPointLine(px,py,endLine2.get(0),endLine2.get(endLine2.size()-1)) < 0 && distance > -150f){
                    int endWayNum = getEndWayNum(px,py);//统计每条跑道上运动员人体框底部中点离终点线距离和当前时间的k,v数据
                    // A lane that already has a time is skipped, so each lane is timed once.
                    if(endWayNum != -1 && runTime.get(endWayNum) == null) {
                        LinkedHashMap<Float,Long> distanceMap = wayTime.computeIfAbsent(endWayNum,k -> new LinkedHashMap<>());
                        distanceMap.put(distance,endTime);
                        // A non-negative distance means the feet have reached the endLine1 line,
                        // which fixes that lane's time.
                        if( distance >= 0 ){
                                if(distanceMap.size() == 1) {
                                    // A single sample gives nothing to fit, so the current elapsed
                                    // time is used, e.g. 11230 ms gives 11.23 s.
                                    runTime.put(endWayNum, endTime / 1000f);
                                }else{
                                    // The fit estimates the moment the distance was zero, which
                                    // can fall between frames.
                                    float fitLine = fitLine(distanceMap);
                                    // fitLine returns 0 on a zero denominator, and that case also
                                    // falls under this fallback.
                                    if(fitLine < 5000) fitLine = endTime;//拟合结果小于5s时改用当前检测时间
                                    runTime.put(endWayNum, fitLine / 1000f);//跑道编号:拟合时间(秒)
                                }
                                // When the number of timed lanes equals the number of start lanes,
                                // aiTrainInfo.state is set to 2.
                                if(runTime.size() == startLine1.size() - 1){
                                    aiTrainInfo.state = 2;
                                }
                                Log.e("hz=====","endTime2 " + runTime.get(endWayNum));
                        }
                    }
                    }
                }
        }
        return aiTrainInfo;
    }

    /**
     * Returns the first lane i whose boundaries i and i+1 lie on opposite sides of the point, or
     * -1 when the point is in no lane; getStartWayNum does the same with the start lists.
     */
    private int getEndWayNum(float px,float py) {
        for (int i = 0; i < endLine1.size() - 1; i++) {
            if (isPointBetweenTwoLines(px, py, endLine1.get(i),
                    endLine2.get(i),
                    endLine1.get(i + 1),
                    endLine2.get(i + 1))) {
                return i;
            }
        }
        return -1;
    }

    private int getStartWayNum(float px, float py) {
        for (int i = 0; i < startLine1.size() - 1; i++) {
            if (isPointBetweenTwoLines(px, py, startLine1.get(i),
                    startLine2.get(i),
                    startLine1.get(i + 1),
                    startLine2.get(i + 1))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Cross product of (p2 - p1) with (point - p1): its sign tells which side of the line through
     * p1 and p2 the point is on, it is zero on the line, and it flips if p1 and p2 are swapped.
     */
    private float checkPointLine(float x, float y, Point p1, Point p2) {
        return (p2.x - p1.x) * (y - p1.y) - (p2.y - p1.y) * (x - p1.x);
    }

    /**
     * Equals minus checkPointLine divided by the segment length, so it is positive exactly where
     * checkPointLine is negative; e.g. p1 (0,0), p2 (10,0) and point (5,3) give cross = (0-3)*10 -
     * (0-5)*0 = -30, length 10, result -3.
     */
    private float signedPointToLineDistance(float px, float py, Point p1, Point p2) {
        float dx = p2.x - p1.x;
        float dy = p2.y - p1.y;

        float cross = (p1.y - py) * dx - (p1.x - px) * dy;
        float length = (float) Math.sqrt(dx * dx + dy * dy);

        if (length == 0) return 0; // 处理重合情况
        return cross / length;
    }

    /**
     * True only when the point is strictly on opposite sides of the two lines; a point on either
     * line gives a product of 0 and counts as outside.
     */
    private boolean isPointBetweenTwoLines(float px, float py, Point line1S, Point line1E, Point line2S, Point line2E) {
        float d1 = checkPointLine(px,py,line1S,line1E);
        float d2 = checkPointLine(px,py,line2S,line2E);
        return d1 * d2 < 0;
    }

    //对最近5帧数据进行采用最小二乘算法拟合数据
    private float fitLine(LinkedHashMap<Float,Long> finalMaxMaxWinMap){
        // x is the distance and y the elapsed ms, and the intercept b of y = k*x + b (the time at
        // distance 0) is returned; e.g. samples (-10, 9500) and (0, 10000) give sumX -10, sumY
        // 19500, sumXY -95000, sumX2 100, denominator 100, k 50, b = 9750 - 50*(-5) = 10000.
        List<Map.Entry<Float, Long>> entryList = new ArrayList<>(finalMaxMaxWinMap.entrySet());
        int maxWinSise = 5;//取最后5个数字
        // Start index of the last five entries, or 0 when there are fewer.
        int count = Math.max(0, entryList.size() - maxWinSise);
        List<Map.Entry<Float, Long>> last5 = entryList.subList(count, entryList.size());
        float sumX = 0, sumY = 0, sumXY = 0, sumX2 = 0;
        int n = last5.size();

        for (Map.Entry<Float,Long> entry : last5) {
            float x = entry.getKey();
            float y = entry.getValue();
            sumX += x;
            sumY += y;
            sumXY += x * y;
            sumX2 += x * x;
        }
        float denominator = n * sumX2 - sumX * sumX;
        if(denominator == 0) return 0;
        float k = (n * sumXY - sumX * sumY) / denominator;
        float predicted = sumY/n - k*sumX/n;
        return predicted;
    }

    //绘制辅助线与轨道号
    private void setDraw(){
        setDetectedDraw((canvas, detectedInfo) -> {
            // Checked on every frame, so drawing can be switched off without removing the
            // callback.
            if (!isDraw) return;
            if (paintLine == null) {
                paintLine = new Paint();
                // Line width scales with the canvas, e.g. 1/600 of a 1200 px wide canvas is 2 px.
                paintLine.setStrokeWidth(canvas.getWidth() / 600f);
                paintLine.setColor(Color.BLUE);
                paintLine.setAntiAlias(true);
            }
            if (paintText == null) {
                paintText = new Paint();
                paintText.setTextSize(20f);
                paintText.setColor(Color.GREEN);
                paintText.setAntiAlias(true);
            }
            if (showId == 0) {
                // Same validity check as the detection methods, so nothing is drawn until the
                // lists are set and matched.
                if (startLine1.size() > 1 && startLine2.size() == startLine1.size()) {
                    canvas.drawText("start_0", startLine1.get(0).x, startLine1.get(0).y, paintText);
                    canvas.drawText("start_" + (startLine1.size() - 1), startLine1.get(startLine1.size() - 1).x, startLine1.get(startLine1.size() - 1).y, paintText);
                    canvas.drawLine(startLine1.get(0).x, startLine1.get(0).y, startLine1.get(startLine1.size() - 1).x, startLine1.get(startLine1.size() - 1).y, paintLine);
                    canvas.drawLine(startLine2.get(0).x, startLine2.get(0).y, startLine2.get(startLine2.size() - 1).x, startLine2.get(startLine2.size() - 1).y, paintLine);
                    // Each lane boundary is drawn with a dot at both ends, and the two long lines
                    // above join the first and last points of each list.
                    for (int i = 0; i < startLine1.size(); i++) {
                        canvas.drawLine(startLine1.get(i).x, startLine1.get(i).y, startLine2.get(i).x, startLine2.get(i).y, paintLine);
                        canvas.drawCircle(startLine1.get(i).x, startLine1.get(i).y, 10f, paintText);
                        canvas.drawCircle(startLine2.get(i).x, startLine2.get(i).y, 10f, paintText);
                    }
                }
            }else if (showId == 1) {
                if (endLine1.size() > 1 && endLine2.size() == endLine1.size()) {
                    canvas.drawText("end_0", endLine1.get(0).x, endLine1.get(0).y, paintText);
                    canvas.drawText("end_" + (endLine1.size() - 1), endLine1.get(endLine1.size() - 1).x, endLine1.get(endLine1.size() - 1).y, paintText);
                    canvas.drawLine(endLine1.get(0).x, endLine1.get(0).y, endLine1.get(endLine1.size() - 1).x, endLine1.get(endLine1.size() - 1).y, paintLine);
                    canvas.drawLine(endLine2.get(0).x, endLine2.get(0).y, endLine2.get(endLine2.size() - 1).x, endLine2.get(endLine2.size() - 1).y, paintLine);
                    for (int i = 0; i < endLine1.size(); i++) {
                        canvas.drawLine(endLine1.get(i).x, endLine1.get(i).y, endLine2.get(i).x, endLine2.get(i).y, paintLine);
                        canvas.drawCircle(endLine1.get(i).x, endLine1.get(i).y, 10f, paintText);
                        canvas.drawCircle(endLine2.get(i).x, endLine2.get(i).y, 10f, paintText);
                    }
                }
            }
        });
    }

}

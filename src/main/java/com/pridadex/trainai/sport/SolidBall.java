package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.SharedPreferencesUtil;

import java.util.List;

import org.tensorflow.lite.task.vision.detector.Detection;

public class SolidBall extends BaseSport {

    private String poseState = "";

    public SolidBall(Context context,int sportCode) {
        super(context,sportCode);
        areaRectX = 300;
        areaRectY = 90;
        setObjectDetectorModel("object/model_solidBall.tflite");
        setDraw();
        addFrameListen();
    }

    private boolean isCrossLine = false;
    private boolean isSaveStartBitmap = false;
    private Bitmap startBitmap = null;
    private int minHBDis = 200;
    @Override
    public void restart() {
        super.restart();
        mX = 0;
        mY = 0;
        tickTime = 0;
        isSaveEndBitmap = false;
        isSaveStartBitmap = false;
        isCrossLine = false;
        ballHandDistance = 0;
        airTimeStart = 0;
        poseState = "ready";
        endPoint = null;
        dis = 0;
    }

    /**
     * 根据双脚判断是否压线
     */
    private boolean isCrossLine(DetectedInfo detectedInfo, PoseNew pn){
        boolean leftFootOnLine = isOnFloorLineUp(detectedInfo,pn.getPoseLandmark(31).getPosition().x,pn.getPoseLandmark(31).getPosition().y);
        boolean rightFootOnLine = isOnFloorLineUp(detectedInfo,pn.getPoseLandmark(32).getPosition().x,pn.getPoseLandmark(32).getPosition().y);
        return leftFootOnLine||rightFootOnLine;
    }

    /**
     * 判断单个点是否压线或超过投掷线
     */
    private boolean isOnFloorLineUp(DetectedInfo detectedInfo,float x,float y){
        float floorLineX = longJumpPoints[2].x-
                ((longJumpPoints[2].y-((y)*detectedInfo.getScale() + detectedInfo.getDeviationY()))
                        *(longJumpPoints[2].x-longJumpPoints[0].x)/(longJumpPoints[2].y-longJumpPoints[0].y));
        return (x*detectedInfo.getScale() + detectedInfo.getDeviationX())>(floorLineX-20);
    }

    /**
     * 获取 points[0] 与 points[2] 组成的直线在指定点纵坐标处的X坐标
     * @param p1 指定点
     * @param points 区域顶点
     * @return X坐标
     */
    private float getFloorLineXAtY(PointF p1, PointF[] points){
        return points[2].x + (points[0].x-points[2].x) * (p1.y-points[0].y) / (points[2].y-points[0].y);
    }
    private double ballHandDistance = 0;
    private double touchHand(double rh_x,double rh_y,double bc_x,double bc_y){
        return Math.sqrt(Math.pow((rh_x-bc_x),2) + Math.pow((rh_y-bc_y),2));
    }
    private long tickTime = 0;
    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        PoseNew pn = detectedInfo.getPose();
        List<Detection> objectList = detectedInfo.getDetectedObjectList();
        if(objectList==null  || objectList.size()==0){
            aiTrainInfo.finalLabel = "未检测到铅球！";
            return aiTrainInfo;
        }
        Log.e("yoyoyo","---检测到铅球！");
        PointF L_anKle = pn.getPoseLandmark(31).getPosition();
        PointF R_anKle = pn.getPoseLandmark(32).getPosition();

        ballRect = objectList.get(0).getBoundingBox();
        double rhbd = touchHand(pn.getPoseLandmark(16).getPosition().x,pn.getPoseLandmark(16).getPosition().y,(ballRect.left+ballRect.right)/2,ballRect.bottom);
        double lhbd = touchHand(pn.getPoseLandmark(15).getPosition().x,pn.getPoseLandmark(15).getPosition().y,(ballRect.left+ballRect.right)/2,ballRect.bottom);
        double curHBDis = rhbd<lhbd?rhbd:lhbd;

        float ballCenterX = (ballRect.right+ballRect.left)/2;
        float ballCenterY = (ballRect.top+ballRect.bottom)/2;

        if (poseState.equals("ready")&&
                ((curHBDis<minHBDis&& R_anKle.x-getFloorLineXAtY(R_anKle,longJumpPoints)<20
                        &&R_anKle.x-getFloorLineXAtY(R_anKle,longJumpPoints)>-50)||
                        (L_anKle.x-getFloorLineXAtY(L_anKle,longJumpPoints)<20
                                &&L_anKle.x-getFloorLineXAtY(L_anKle,longJumpPoints)>-50))){//检测铅球，双手离铅球的距离小于minHBDis
            poseState = "start";
            isSaveStartBitmap = true;
        }

        if (poseState.equals("start")){//第一次检测铅球并接近双手
            if (ballHandDistance==0) ballHandDistance = curHBDis;
            if (curHBDis-ballHandDistance>30&&(getFloorLineXAtY(new PointF(0,ballRect.bottom),longJumpPoints)-
                    getFloorLineXAtY(longJumpPoints[0],longJumpPoints))>8) {//双手离铅球的距离比前次增大,并且铅球越过起投线
                isCrossLine = isCrossLine(detectedInfo,pn);//记录是否压线
                poseState = "air";
                airTimeStart = System.currentTimeMillis();
            }
            ballHandDistance = curHBDis;
        }
        if (poseState.equals("air")){
           if (tickTime ==0){
               tickTime = System.currentTimeMillis();
           }
           if (System.currentTimeMillis()-tickTime>60){
               tickTime = System.currentTimeMillis();
               if (ballCenterY-mY<8) {//判断是否落地
                   poseState = "end";
                   isSaveEndBitmap = true;
                   endPoint =new PointF(ballCenterX*detectedInfo.getScale()+detectedInfo.getDeviationX(), ballCenterY*detectedInfo.getScale() + detectedInfo.getDeviationY());
                   float floorLineStartX = getFloorLineXAtY(new PointF(0,longJumpPoints[0].y),longJumpPoints);//起投线一端的X坐标
                   float floorLineEndX = getFloorLineXAtY(new PointF(0,longJumpPoints[2].y),longJumpPoints);//有效线一端的X坐标
                   //计算距离
                   dis = Math.round((nominalSize*(endPoint.x-floorLineStartX))/(floorLineEndX-floorLineStartX));//测距标准300
                   aiTrainInfo.airTime = System.currentTimeMillis()-airTimeStart;
               }
               mX = ballCenterX;
               mY = ballCenterY;
           }
        }

        if(dis>1){
            aiTrainInfo.score =(int)(dis);
            aiTrainInfo.finalLabel = "poseState:"+poseState+";rf:"+R_anKle.y;
        }
        return aiTrainInfo;
    }
    RectF ballRect;
    private double mX=0;
    private double mY=0;
    private Bitmap endBitmap = null;
    private boolean isSaveEndBitmap = false;
    private long airTimeStart = 0;
    private int nominalSize = 300;
    private PointF endPoint = null;
    private double dis = 0;
    private void addFrameListen() {
        setFrameListen((bitmap, info) -> {
            if (isSaveStartBitmap){
                isSaveStartBitmap = false;
                startBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),bitmap.getConfig());
                Canvas canvas = new Canvas(startBitmap);
                canvas.drawBitmap(bitmap,0,0,null);
                new Thread(() -> CommonUtils.saveBitmap("solidBallStart.jpg",startBitmap,mContext)).start();
            }
            if (isSaveEndBitmap){
                isSaveEndBitmap = false;
                endBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),bitmap.getConfig());
                Canvas canvas = new Canvas(endBitmap);
                canvas.drawBitmap(bitmap,0,0,null);
                new Thread(() -> CommonUtils.saveBitmap("solidBallEnd.jpg",endBitmap,mContext)).start();
            }
        });
    }

    private void setDraw(){
        setDetectedDraw((detectedCanvas, detectedInfo) -> {
            if (longJumpPoints==null){
                initLongJumpPoints(detectedCanvas,detectedInfo);
            }
            if (paintLine==null){
                paintLine = new Paint();
                paintLine.setStrokeWidth(detectedCanvas.getWidth()/600f);
                paintLine.setColor(Color.YELLOW);
                paintLine.setAntiAlias(true);
            }
            if (touchPaint==null){
                touchPaint = new Paint();
                touchPaint.setTextSize(2);
                touchPaint.setColor(Color.GREEN);
                touchPaint.setAntiAlias(true);
                touchPaint.setStyle(Paint.Style.STROKE);
            }
            if (longJumpPoints!=null){
                detectedCanvas.drawLine(longJumpPoints[0].x,longJumpPoints[0].y,longJumpPoints[1].x,longJumpPoints[1].y,paintLine);
                detectedCanvas.drawLine(longJumpPoints[0].x,longJumpPoints[0].y,longJumpPoints[2].x,longJumpPoints[2].y,paintLine);
                detectedCanvas.drawLine(longJumpPoints[2].x,longJumpPoints[2].y,longJumpPoints[3].x,longJumpPoints[3].y,paintLine);
                detectedCanvas.drawLine(longJumpPoints[1].x,longJumpPoints[1].y,longJumpPoints[3].x,longJumpPoints[3].y,paintLine);
                for (PointF p:longJumpPoints) {
                    detectedCanvas.drawCircle(p.x,p.y,5,touchPaint);
                }
            }
        });
    }
    //测量区域四边形的四个顶点
    private PointF[] longJumpPoints;
    private void initLongJumpPoints(Canvas detectedCanvas,DetectedInfo detectedInfo){
        longJumpPoints = new PointF[4];
        float equalLengthMargin = detectedCanvas.getWidth() *212 / 2560;//上下两条等长线均向两边预留的距离，此处预设值
        float floorOffSet = equalLengthMargin/2;//下边线向垂直方向方向位移的距离
        float floorLength = (detectedCanvas.getWidth()-2*equalLengthMargin)*260f/2135;//上下边线的直线距离，此处使用预设值
        float arcOffset = detectedCanvas.getWidth() *500 / 2560;//上边线两端向内预留的距离
        longJumpPoints[0] = new PointF(arcOffset,detectedCanvas.getHeight()-floorOffSet-floorLength);
        longJumpPoints[1] = new PointF(detectedCanvas.getWidth()-arcOffset,detectedCanvas.getHeight()-floorOffSet-floorLength);
        longJumpPoints[2] = new PointF(equalLengthMargin,detectedCanvas.getHeight()-floorOffSet);
        longJumpPoints[3] = new PointF(detectedCanvas.getWidth()-equalLengthMargin,detectedCanvas.getHeight()-floorOffSet);

        longJumpPoints = (PointF[]) SharedPreferencesUtil.getInstance(mContext).getData("SolidBall",longJumpPoints);
    }
    private Paint paintLine;
    private Paint touchPaint;
    @Override
    public int onTouch(MotionEvent event, Rect rect, float scaleCanvas, float scaleDetectedCanvas, float deviationX, float deviationY) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchX;
                touchDownY = touchY;
                for (int i=0;i<longJumpPoints.length;i++){
                    if (CommonUtils.isRangeOfView(longJumpPoints[i].x,longJumpPoints[i].y,(touchDownX-deviationX)*scaleCanvas,(touchDownY-deviationY)*scaleDetectedCanvas)){
                        editPointIndex = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (editPointIndex>=0) {
                    //上边线的长度根据下边线的长度与新的点的倾斜角度相同
                    if (editPointIndex != 2 && editPointIndex != 3 ) {
                        longJumpPoints[editPointIndex].x = (touchX-deviationX)*scaleCanvas;
                        longJumpPoints[editPointIndex].y = (touchY-deviationY)*scaleDetectedCanvas;
                        if (editPointIndex==0){
                            longJumpPoints[1].x = longJumpPoints[3].x-
                                    ((longJumpPoints[0].y-longJumpPoints[3].y)
                                            *(longJumpPoints[3].x-longJumpPoints[1].x)/(longJumpPoints[1].y-longJumpPoints[3].y));
                            longJumpPoints[1].y = (touchY-deviationY)*scaleDetectedCanvas;
                        }else if (editPointIndex==1){
                            longJumpPoints[0].x = longJumpPoints[2].x-
                                    ((longJumpPoints[2].y-longJumpPoints[1].y)
                                            *(longJumpPoints[2].x-longJumpPoints[0].x)/(longJumpPoints[2].y-longJumpPoints[0].y));
                            longJumpPoints[0].y = (touchY-deviationY)*scaleDetectedCanvas;
                        }
                    }else {
                        longJumpPoints[editPointIndex].x = (touchX-deviationX)*scaleCanvas;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                editPointIndex = -1;
                SharedPreferencesUtil.getInstance(mContext).putData("SolidBall",longJumpPoints);
                break;
        }
        return editPointIndex;
    }

    private float touchX,touchY,touchDownX,touchDownY;
    private int editPointIndex  = -1;
}

/*
 * Runs a two-step posture capture, front view then side view, driven by the BodyCheckView
 * callbacks that arrive in checkInfos. When a body is in frame, standing still and facing the
 * wanted way, a three-second countdown starts. Its finish arms a flag, so the next callback stores
 * that frame's pose info and a copy of its bitmap. Once both views exist, submitData fills the
 * template fetched at startup with the measured angles, rotates both frames and uploads them. When
 * both uploads succeed, the photo URLs and the template are written into the stored assessment
 * JSON and the screen closes.
 */
package com.hz.constantdelight.ui.activity.physique;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pridadex.trainai.info.PoseAiTrainInfo;
import com.pridadex.trainai.view.BodyCheckView;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.common.AssessmentSubmitData;
import com.hz.constantdelight.bean.common.PostureHeadForward;
import com.hz.constantdelight.bean.common.PostureHeadTilt;
import com.hz.constantdelight.bean.common.PostureHipForward;
import com.hz.constantdelight.bean.common.PostureHipUneven;
import com.hz.constantdelight.bean.common.PostureKneeBendO;
import com.hz.constantdelight.bean.common.PostureKneeBendX;
import com.hz.constantdelight.bean.common.PostureScoliosis;
import com.hz.constantdelight.bean.common.PostureShoulderUneven;
import com.hz.constantdelight.bean.common.VideoPostureConclusionJson;
import com.hz.constantdelight.utils.AliOssManager;
import com.hz.constantdelight.utils.AudioPlayer;
import com.hz.constantdelight.utils.JsonManager;

import java.text.DecimalFormat;

/**
 * 检测页面
 */
public class BodyActivity extends BaseActivity implements BodyCheckView.BodyViewController {
    BodyCheckView bcvContent;
    ImageView ivBody;
    TextView tvTitle, tvCount;
    RelativeLayout linCount;
    ImageView ivBodyImg;

    /**
     * 正面的数据
     */
    PoseAiTrainInfo forwardInfo = null;
    /**
     * 侧面的数据
     */
    PoseAiTrainInfo sideInfo = null;

    /**
     * Copies of the captured front and side frames. They stay null until the matching capture in
     * checkInfos, and submitData stops before uploading if either is missing.
     */
    Bitmap forwardBit = null;
    Bitmap sideBit = null;
    AudioPlayer audioPlayer;
    /**
     * Set by the matching countdown's onFinish and cleared by checkInfos when it stores the frame,
     * so a capture happens only on a qualifying callback after a full countdown.
     */
    boolean saveOne = false;
    boolean saveTwo = false;
    /**
     * True while a countdown runs, so the repeated callbacks in checkInfos don't restart the
     * timer. It is cleared on finish or on cancel.
     */
    boolean timerStart = false;
    /**
     * Front-view countdown: three seconds, with a tick each second.
     */
    CountDownTimer timerOne = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            linCount.setVisibility(View.VISIBLE);
            // Rounding instead of truncating keeps the shown digits at 3, 2, 1. A first tick at
            // 2995 ms gives 3 rather than 2, and the start sound plays on that tick.
            long s = Math.round((double) millisUntilFinished / 1000);
            tvCount.setText(s + "");
            if (s == 3) {
                playSounds(R.raw.start_shot);
            }
        }

        @Override
        public void onFinish() {
            saveOne = true;
            timerStart = false;
            linCount.setVisibility(View.GONE);
        }
    };
    /**
     * Side-view countdown with the same timing as timerOne, but its finish arms saveTwo instead of
     * saveOne.
     */
    CountDownTimer timerTwo = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            linCount.setVisibility(View.VISIBLE);
            long s = Math.round((double) millisUntilFinished / 1000);
            tvCount.setText(s + "");
            if (s == 3) {
                playSounds(R.raw.start_shot);
            }
        }

        @Override
        public void onFinish() {
            saveTwo = true;
            timerStart = false;
            linCount.setVisibility(View.GONE);
        }
    };


    /**
     * 模板数据
     */
    private VideoPostureConclusionJson templateData;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_body);
        audioPlayer = new AudioPlayer(this);

        bcvContent = findViewById(R.id.bcv_content);
        bcvContent.setController(this);
        ivBody = findViewById(R.id.iv_body);
        tvTitle = findViewById(R.id.tv_title);
        linCount = findViewById(R.id.lin_count);
        tvCount = findViewById(R.id.tv_count);

        ivBodyImg = findViewById(R.id.iv_body_img);

        // Toggles the view's forward flag. submitData later reads the same flag to choose the
        // rotation for the uploaded frames.
        findViewById(R.id.iv_change).setOnClickListener(v -> {
            bcvContent.setForward(!bcvContent.getForward());
        });

        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            finish();
        });

        //初始化oss图片上传工具
        AliOssManager.INSTANCE.initSources();

        // The template request runs asynchronously, so templateData can still be null when the
        // capture finishes.
        getDetectionData();
    }

    @Override
    protected void initViewListener() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Any pause ends the capture and drops the collected frames, because the activity is
        // finished here. The view is closed and the countdown sound player is released first.
        bcvContent.onViewClosed();
        if (boomPlayer != null) boomPlayer.release();
        finish();
    }

    @Override
    public void checkInfos(Boolean isContainsBody, Boolean isFaceForward, Boolean isFaceSide, Boolean isStandStill, Bitmap pic, PoseAiTrainInfo info) {
        // Once both views are stored, later callbacks are ignored.
        if (forwardInfo != null && sideInfo != null) return;

        // 正面还未采集时处于正面阶段，否则处于侧面阶段
        boolean isPositive = forwardInfo == null && sideInfo == null;
        // In practice the phase depends only on forwardInfo, because sideInfo is only set after
        // it. A capture needs the armed flag, the right facing and non-null info. If the facing is
        // wrong while the flag is armed, the flag stays set and the checks below run instead.
        if (isPositive && saveOne && isFaceForward && info != null && forwardInfo == null) {
            saveOne = false;
            forwardInfo = info;
            // copy() makes a separate bitmap, so the stored frame does not share the object passed
            // in by the callback.
            forwardBit = pic.copy(pic.getConfig(), pic.isMutable());
            // The title and guide image switch to the side view. Views here are only touched
            // through runOnUiThread.
            runOnUiThread(() -> {
                tvTitle.setText("侧面");
                ivBodyImg.setImageResource(R.drawable.icon_body_body_side);
            });
            audioPlayer.playFinallyAndLock(R.raw.voice_side, 12000);
            return;
        } else if (!isPositive && saveTwo && isFaceSide && info != null && sideInfo == null) {
            saveTwo = false;
            sideInfo = info;
            sideBit = pic.copy(pic.getConfig(), pic.isMutable());
            audioPlayer.playFinallyAndLock(R.raw.voice_finish, 3000);
            // The side capture completes the session, and scoring and upload start directly from
            // this callback.
            submitData();
            return;
        } else if (isContainsBody && isStandStill && !timerStart) {
            if (isPositive && isFaceForward) {
                timerStart = true;
                timerOne.start();
            }
            if (!isPositive && isFaceSide) {
                timerStart = true;
                timerTwo.start();
            }
        }
        // Losing the body cancels the current phase's countdown and hides the counter, so the user
        // must stay still for a full three seconds again.
        if (!isContainsBody) {
            audioPlayer.playAndLock(R.raw.voice_border, 12000);
            runOnUiThread(() -> linCount.setVisibility(View.GONE));
            if (isPositive) {
                timerOne.cancel();
                timerStart = false;
            } else {
                timerTwo.cancel();
                timerStart = false;
            }
            return;
        }
        // Moving or turning away in either phase cancels that phase's countdown and replays its
        // facing prompt.
        if (isPositive && (!isStandStill || !isFaceForward)) {
            audioPlayer.playAndLock(R.raw.voice_forward, 12000);
            timerStart = false;
            timerOne.cancel();
            runOnUiThread(() -> {
                linCount.setVisibility(View.GONE);
            });
            return;
        }
        if (!isPositive && (!isStandStill || !isFaceSide)) {
            audioPlayer.playAndLock(R.raw.voice_side, 12000);
            timerStart = false;
            timerTwo.cancel();
            runOnUiThread(() -> {
                linCount.setVisibility(View.GONE);
            });
        }
    }

    /**
     * 获取测定区域方位
     *
     * @param isPortrait 竖屏？
     * @param width      屏幕宽度
     * @param height     屏幕高度
     * @param realWidth  视频宽度
     * @param realHeight 视频高度
     */
    @Override
    public Rect getBodyBorder(boolean isPortrait, int width, int height, int realWidth, int realHeight) {
        // In portrait, the screen bounds of the ivBody guide are mapped into frame coordinates
        // with the axes swapped. The guide's vertical extent becomes the rect's horizontal one,
        // and its horizontal extent is mirrored against realWidth. The video is treated as filling
        // the screen width, and realH trims half of the height overflow. Example: width 1080,
        // height 2160, realWidth 720 and realHeight 1280 give scales of 2/3, realVideHeight 1440
        // and realH 80, so a guide top of 300 maps to left 300*2/3-80 = 120.
        if (isPortrait) {
            //宽高比
            double widthScale = realWidth / (double) width;
            //视频填充屏幕计算的高度
            int realVideHeight = (int) ((height / (double) width) * realWidth);

            double heightScale = realVideHeight / (double) height;

            //高度差一半
            int realH = (realVideHeight - realHeight) / 2;
            Rect rect = new Rect(
                    (int) (ivBody.getTop() * heightScale - realH),
                    realWidth - (int) (ivBody.getRight() * widthScale),
                    (int) (ivBody.getBottom() * heightScale - realH),
                    realWidth - (int) (ivBody.getLeft() * widthScale));
            return rect;
        }
        // Outside portrait, the guide's view bounds are returned unscaled.
        Rect rect = new Rect(
                ivBody.getLeft(),
                ivBody.getTop(),
                ivBody.getRight(),
                ivBody.getBottom());
        return rect;
    }

    /**
     * 获取检测模板数据
     */
    private void getDetectionData() {
        // On success, the template is kept for submitData. On failure it stays null, and
        // submitData then shows a toast and stops.
        RetrofitHelper.with(this).get("/api/corporealsideuserscheduleUs/getVideoDetectionIndicators")
                .callback(new LocalCallBack<BaseResult<VideoPostureConclusionJson>, VideoPostureConclusionJson>() {
                    @Override
                    public void onSuccess(VideoPostureConclusionJson data) {
                        templateData = data;
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                })
                .start();
    }


    /**
     * Fills the template's current values from the captured poses, then rotates and uploads both
     * frames. Head-forward and hip-forward come from the side capture; all other items come from
     * the front capture. Only the first condition of each item is set, plus the second one for
     * scoliosis. The template is changed in place and saved as it is by saveData. Both forwardInfo
     * and sideInfo must be set, which checkInfos ensures before calling this.
     */
    public void submitData() {
        if (templateData == null) {
            ToastUtil.showToast(this, "模版数据为空～");
            return;
        }
        showLoading();

        // Values keep at most two decimals and no trailing zeros, so 12.3456 becomes "12.35" and
        // 5.0 becomes "5".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        PostureHeadForward structHeadForward = templateData.getPosture_head_forward();
        if (structHeadForward != null) {
            if (structHeadForward.getCondition() != null && structHeadForward.getCondition().size() > 0) {
                //侧面
                structHeadForward.getCondition().get(0).setCurrent(decimalFormat.format(sideInfo.headForwadAngle));
            }
        }

        PostureHipForward structHipForward = templateData.getPosture_hip_forward();
        if (structHipForward != null) {
            if (structHipForward.getCondition() != null && structHipForward.getCondition().size() > 0) {
                //侧面
                structHipForward.getCondition().get(0).setCurrent(decimalFormat.format(sideInfo.hipForwardAngle));
            }
        }

        PostureHeadTilt structHeadTilt = templateData.getPosture_head_tilt();
        if (structHeadTilt != null) {
            if (structHeadTilt.getCondition() != null && structHeadTilt.getCondition().size() > 0) {
                //正面
                structHeadTilt.getCondition().get(0).setCurrent(decimalFormat.format(forwardInfo.headTiltAngle));
            }
        }

        PostureHipUneven structHipUneven = templateData.getPosture_hip_uneven();
        if (structHipUneven != null) {
            if (structHipUneven.getCondition() != null && structHipUneven.getCondition().size() > 0) {
                //正面
                structHipUneven.getCondition().get(0).setCurrent(decimalFormat.format(forwardInfo.hipUnevenAngle));
            }
        }
        //KO
        PostureKneeBendO structKneeBendO = templateData.getPosture_knee_bend_o();
        //KX
        PostureKneeBendX structKneeBendX = templateData.getPosture_knee_bend_x();

        // Both knee items get the same front knee angle.
        if (structKneeBendO != null) {
            if (structKneeBendO.getCondition() != null && structKneeBendO.getCondition().size() > 0) {
                //正面
                structKneeBendO.getCondition().get(0).setCurrent(decimalFormat.format(forwardInfo.kneeAngle));
            }
        }

        if (structKneeBendX != null) {
            if (structKneeBendX.getCondition() != null && structKneeBendX.getCondition().size() > 0) {
                //正面
                structKneeBendX.getCondition().get(0).setCurrent(decimalFormat.format(forwardInfo.kneeAngle));
            }
        }


        PostureShoulderUneven structShoulderUneven = templateData.getPosture_shoulder_uneven();
        if (structShoulderUneven != null) {
            if (structShoulderUneven.getCondition() != null && structShoulderUneven.getCondition().size() > 0) {
                //正面
                structShoulderUneven.getCondition().get(0).setCurrent(decimalFormat.format(forwardInfo.shoulderAngle));
            }
        }

        //脊柱侧弯，需要正面的肩高和胯高
        PostureScoliosis structScoliosis = templateData.getPosture_scoliosis();
        if (structScoliosis != null) {
            if (structScoliosis.getCondition() != null && structScoliosis.getCondition().size() > 0) {
                //正面
                structScoliosis.getCondition().get(0).setCurrent(decimalFormat.format(forwardInfo.shoulderAngle));

                // The second scoliosis condition, when the template has one, takes the front hip
                // angle.
                if (structScoliosis.getCondition().size() > 1) {
                    structScoliosis.getCondition().get(1).setCurrent(decimalFormat.format(forwardInfo.hipUnevenAngle));
                }
            }
        }

        //制作图片上传


        if (forwardBit == null || sideBit == null) {
            // Loading was shown above, so this early exit must dismiss it.
            dismissLoading();
            showToast("图片数据不全");
            return;
        }

        Matrix matrix = new Matrix();
        // Both frames use the same matrix, rotated 270 or 90 degrees according to the forward flag
        // that iv_change toggles.
        if (bcvContent.getForward()) {
            matrix.postRotate(270);
        } else {
            matrix.postRotate(90);
        }
        forwardBit = Bitmap.createBitmap(forwardBit, 0, 0, forwardBit.getWidth(), forwardBit.getHeight(), matrix, true);
        sideBit = Bitmap.createBitmap(sideBit, 0, 0, sideBit.getWidth(), sideBit.getHeight(), matrix, true);


        // The counters are reset before both uploads start, because the callbacks count
        // completions to know when both have returned.
        uploadPicCount = 0;
        uploadPicFailed = false;
        picBuilder = new StringBuilder();
        Log.d("lololo", "submitData() returned: " + forwardBit.getByteCount());
        Log.d("lololo", "submitData() returned: " + sideBit.getByteCount());
        uploadPic(forwardBit, 1);
        uploadPic(sideBit, 2);
    }

    private StringBuilder picBuilder;
    private int uploadPicCount = 0;
    private boolean uploadPicFailed = false;

    /**
     * @param pic
     * @param picCode 正面1，侧面2
     */
    private void uploadPic(Bitmap pic, int picCode) {
        // Writes the bitmap to a temp file and uploads it under a timestamped name ending in body1
        // or body2. Each callback counts one completion, and a non-zero first argument marks
        // failure. While no upload has failed, each URL is appended, with a comma after the first
        // one to finish, so the string joins both URLs in completion order. After two callbacks,
        // success saves the data and closes the screen, while failure shows a toast; UI work is
        // posted through bcvContent.
        AliOssManager.INSTANCE.uploadPicFile(FileUtil.saveBitmapToTempFile(pic), System.currentTimeMillis() + "_body" + picCode + ".png", (aBoolean, url) -> {
            uploadPicCount = uploadPicCount + 1;
            if (aBoolean != 0) uploadPicFailed = true;
            if (!uploadPicFailed) {
                picBuilder.append(url);
                if (uploadPicCount >= 2) {
                    saveData();

                    bcvContent.post(() -> {
                        dismissLoading();
                        showToast("检测完成");
                        finish();
                    });
                } else {
                    picBuilder.append(",");
                }
            } else {
                if (uploadPicCount >= 2) {
                    bcvContent.post(() -> {
                        showToast("图片上传失败");
                        dismissLoading();
                    });

                }
            }

            // The callback returns null to satisfy its function type.
            return null;
        });
    }

    /**
     * 保存姿态数据到问卷中
     * CorporealSidePhotos
     * VideoPostureConclusionJson
     */
    private void saveData() {
        // Reads the assessment JSON stored under ASSESSMENT_DATA, sets the joined photo URLs and
        // the filled template, and writes it back under the same key. If the stored JSON parses to
        // null, nothing is written.
        String assessmentString = PreferencesUtil.getString(this, "ASSESSMENT_DATA");

        AssessmentSubmitData submitData = JsonManager.INSTANCE.fromJson(assessmentString, AssessmentSubmitData.class);
        if (submitData != null) {
            submitData.setCorporealSidePhotos(picBuilder.toString());
            submitData.setVideoPostureConclusionJson(templateData);
            PreferencesUtil.putString(BodyActivity.this, "ASSESSMENT_DATA", JsonManager.INSTANCE.toJson(submitData));
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the prompt player created in initView.
        audioPlayer.release();
    }

    protected MediaPlayer boomPlayer;

    /**
     * Plays a one-shot sound. The previous player is reset before a new one replaces it, and the
     * last player is released in onPause.
     */
    public void playSounds(int rawId) {
        if (boomPlayer != null) {
            boomPlayer.reset();
        }
        boomPlayer = MediaPlayer.create(this, rawId);
        boomPlayer.start();
    }
}

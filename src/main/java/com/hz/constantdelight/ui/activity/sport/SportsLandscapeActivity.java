/*
 * Runs one camera-tracked training session in landscape and then reports its result. The phone
 * must first be held within the accepted pitch range, and the body must then sit inside the
 * on-screen frame. After that, a three-second countdown hands off to a one-second tick loop that
 * times the session, while the pose engine in gltexture counts repetitions and records video. When
 * the session ends, by time, by reaching the target count or by the user, stopCount chains the
 * angle-image uploads, the video upload and the result submission. It then opens
 * ProjectLoadingActivity with the server's reply. The fields isNetWork and failStep let a failed
 * request be retried from the step that failed.
 */
package com.hz.constantdelight.ui.activity.sport;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gyf.immersionbar.ImmersionBar;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetInfo;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.common.OssBean;
import com.hz.constantdelight.bean.response.AngleInfo;
import com.hz.constantdelight.bean.response.PlanDetailResp;
import com.hz.constantdelight.bean.response.SubjectDetailResp;
import com.hz.constantdelight.bean.response.SubmitResultResp;
import com.hz.constantdelight.bean.response.UserInfoResp;
import com.hz.constantdelight.databinding.ActivitySportsLanscapeBinding;
import com.hz.constantdelight.ui.activity.sport.aicallback.AiNormalCallback;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.hz.constantdelight.utils.AudioPlayer;
import com.hz.constantdelight.utils.SensorAngleTool;
import com.hz.constantdelight.widget.JZMediaExo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements the AutoSize adaptation callbacks at the bottom of the class and receives pitch
 * readings from SensorAngleTool through onAngleChange.
 */
public class SportsLandscapeActivity extends BaseActivity implements CustomAdapt, SensorAngleTool.PhoneAngleChangeListener {

    private ActivitySportsLanscapeBinding mBinding;
    /**
     * Latest repetition result pushed by the pose engine; its score decides in stopCount whether
     * anything is submitted at all.
     */
    private AiTrainInfo poseInfo = new AiTrainInfo();
    /**
     * Retry point read by stopCount: 2 resubmits the result only, 4 re-uploads the video and then
     * submits, and any other value starts the full chain from the angle images.
     */
    private int failStep = 0;
    /**
     * Pose module id handed to gltexture.initAiTrain, chosen from the subject name in initPreview.
     */
    private int poseModule;
    //0 倒计时 1 正计时
    private int countType;
    /**
     * In countdown mode this is the length in minutes, so 2 means 120 ticks; in count-up mode it
     * is the repetition target that ends the session. Defaults to 1 when the intent has no value.
     */
    private int settingNumber;
    /**
     * Seconds elapsed, advanced once per tick by updateView and used as the submitted
     * trainingTime.
     */
    private int timeCount;
    /**
     * Lets peopleRect start the countdown only once: it is cleared as soon as the body is first
     * seen inside the frame.
     */
    private boolean isStarted = true;
    /**
     * True while the end-of-session requests are in flight; it freezes updateView and turns away
     * repeated stopCount calls until initRequestFlag clears it.
     */
    private boolean isNetWork;
    /**
     * Path of the recorded video returned by gltexture.stopRecord; when empty, the video upload is
     * skipped.
     */
    private String recordPath;
    /**
     * Server URL of the uploaded video, sent with the result; it remains null when there was
     * nothing to upload.
     */
    private String videoUrl;
    private UserInfoResp userInfo;
    private SubjectDetailResp subjectInfo;
    /**
     * The inline guide panel; it stays null when the subject has no video, so every visibility
     * check tests for null first.
     */
    private View guideDialog;
    private String planId;
    private PlanDetailResp planDetailResp;
    /**
     * Index into planDetailResp.contents that selects the planContentId sent by submitForPlan.
     */
    private int currentMyPlanPostion;
    /**
     * 0 submits a standalone subject result; 1 and 2 load plan data in initData and submit through
     * submitForPlan.
     */
    private int targetType = 0;
    /**
     * Filled only by successful angle-image uploads, then sent as trainingTargetRecordsList.
     */
    public List<AngleInfo> angleInfoList = new ArrayList<>();
    /**
     * Number of angle uploads still outstanding; whichever completion brings it to zero starts
     * uploadVideo.
     */
    private int pendingUploads;
    /**
     * True from the end of the start countdown until stopCount. It switches peopleRect into
     * out-of-frame monitoring, makes back presses ask for confirmation, and lets angle changes
     * pause the session.
     */
    private boolean isCoutdownFinished = false;
    private boolean isStartBodySee = false;
    /**
     * Each of the three CountDownTimers runs 3000 ms with 1000 ms ticks.
     */
    private static final long START_COUNT = 3000;
    private static final long COUTDOWN_INTERVAL = 1000;
    /**
     * Message codes for timeHandler; only CONTINUE_COUNT (1) drives the tick loop.
     */
    private static final int STOP_COUNT = 0;
    private static final int CONTINUE_COUNT = 1;
    private CountDownTimer startCountDownTimer;
    private CountDownTimer bodySeeCountDownTimer;
    private OssBean ossConfig;
    /**
     * Screen bounds of the body-frame image, captured once layout has run; the detected person
     * rectangle must lie fully inside it.
     */
    private Rect bodyRect;


    private boolean isFinishedByUser;

    private SensorAngleTool sensorAngleTool;

    private ImageView ivSlide;
    private RelativeLayout.LayoutParams layoutParams;
    private CountDownTimer angleCountdown;


    /**
     * One tick of the session clock: it advances timeCount, shows it as minutes and seconds, and
     * ends a countdown session when the set time is reached. For example, timeCount 125 shows
     * "02:05".
     */
    private void updateView() {
        // Returns while end-of-session requests run, so the clock stops counting once stopCount
        // has begun.
        if (isNetWork) return;
        timeCount++;
        // Minutes wrap at 60, so the display shows only minutes within the hour.
        int fen = timeCount / 60 % 60;
        int miao = timeCount % 60;
        String strFen = fen < 10 ? "0" + fen + "" : fen + "";
        String strMiao = miao < 10 ? "0" + miao + "" : miao + "";
        mBinding.tvTime.setText(strFen + ":" + strMiao);
        mBinding.countdownProgress.setProgress(timeCount, settingNumber * 60);
        // The equality test fires on exactly the tick that reaches settingNumber*60, for example
        // the 300th tick for settingNumber 5.
        if (countType == 0 && timeCount == settingNumber * 60) {
            isFinishedByUser = false;
            stopCount();
        }
    }

    /**
     * Main-thread clock: message 1 runs updateView and re-posts itself one second later, which
     * forms a loop that lasts until removeMessages(1) cancels the pending message.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateView();
                timeHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };


    /**
     * 初始化页面view
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display awake during the session; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = ActivitySportsLanscapeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // audioPlayer carries the out-of-frame voice prompt, and audioPlayer2 loops the background
        // music started in startCount.
        audioPlayer = new AudioPlayer(this);
        audioPlayer2 = new AudioPlayer(this);
        audioPlayer2.setLoop();
        initCountDown();
        playSounds(R.raw.inview);
        // Fetches upload credentials early so they are ready when uploadVideo runs at the end of
        // the session.
        getOssConfig();
        // Posting waits until the frame view has been laid out; before that its edges would read
        // as zero.
        mBinding.ivBodyReact.post(() -> {
            bodyRect = new Rect(mBinding.ivBodyReact.getLeft(), mBinding.ivBodyReact.getTop(),
                    mBinding.ivBodyReact.getRight(), mBinding.ivBodyReact.getBottom());
        });
        sensorAngleTool = new SensorAngleTool(this);
        sensorAngleTool.setOnPhoneAngleChangeListener(this);
        ivSlide = mBinding.ivSlide;
    }

    /**
     * Builds the guide panel and loads the subject's video into the player only once; closing the
     * panel also releases all video players.
     */
    private void initGuideDialog() {
        if (null == guideDialog) {
            guideDialog = mBinding.itemGuide;
            mBinding.videoView.setUp(
                    FileUtil.staticResourceCheck(subjectInfo.video)
                    , "", 0, JZMediaExo.class);
            mBinding.ivClose.setOnClickListener(view -> {
                guideDialog.setVisibility(View.GONE);
                Jzvd.releaseAllVideos();
            });
        }
    }

    /**
     * Shows the confirm dialog. Confirming marks the end as user-made and runs stopCount, which
     * then follows whichever step failStep points to.
     */
    private void initTipsDialog() {
        View view = inflate(R.layout.dialog_content_confirm);
        CustomDialog customDialog = new CustomDialog.Builder(this, R.style.MyDialogStyle, view)
                .build();
        customDialog.setText(R.id.tv_content, "确定要结束运动吗？")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSounds(R.raw.finish_sports);
                        isFinishedByUser = true;
                        stopCount();
                        customDialog.dismiss();
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows a random count between 10 and 199 and prepares the two three-second timers.
     */
    private void initCountDown() {
        int nextPeopleCount = new Random().nextInt(190) + 10;
        mBinding.tvTrainingNum.setText(nextPeopleCount + "人正在训练");
        startCountDownTimer = new CountDownTimer(START_COUNT, COUTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding turns remaining times such as 2999 ms into 3, so the label steps
                // through 3, 2, 1 rather than 2, 1, 0.
                int value = (int) Math.round(millisUntilFinished / 1000.0);
                mBinding.tvCountdown.setText(String.valueOf(value));
            }

            @Override
            public void onFinish() {
                // When the visible countdown ends, the timed part of the session begins.
                startCount();
            }
        };
        // Its finish would hide the prepare group and start the visible countdown; peopleRect
        // cancels it when the body is first framed.
        bodySeeCountDownTimer = new CountDownTimer(START_COUNT, COUTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                playSounds(R.raw.start);
                mBinding.clPrepareGourp.setVisibility(View.GONE);
                mBinding.clCountdown.setVisibility(View.VISIBLE);
                isStarted = true;
                startCountDownTimer.start();
            }
        };
    }

    /**
     * 倒计时计时结束后开始运动
     */
    private void startCount() {
        // From here on peopleRect watches for the body leaving the frame, and back presses ask
        // before quitting.
        isCoutdownFinished = true;
        mBinding.clCountdown.setVisibility(View.GONE);
        mBinding.clSportsGourp.setVisibility(View.VISIBLE);
        // Starts the one-second tick loop immediately.
        timeHandler.sendEmptyMessage(1);
        audioPlayer2.play(R.raw.sport_music);
    }

    /**
     * Ends the session and starts the submission chain.
     */
    private void stopCount() {
        // Cleared before the guard so that out-of-frame checks and angle-driven pausing stop even
        // on a repeated call.
        isCoutdownFinished = false;
        if (isNetWork) return;
        isNetWork = true;
        showLoading();
        // Checking the pause box runs its listener, which pauses the engine and stops ticking.
        mBinding.cbPause.setChecked(true);
        timeHandler.removeMessages(1);
        timeHandler.sendEmptyMessage(0);
        mBinding.gltexture.stopCount();
        // Recording must stop before the upload steps so that the file path is final.
        recordPath = mBinding.gltexture.stopRecord();
        // A session with no counted repetitions is closed without any request.
        if (poseInfo != null && poseInfo.score <= 0) {
            showToast("无有效次数～");
            finish();
            return;
        }
        switch (failStep) {
            case 2:
                if (targetType == 0) {
                    submitResult();
                } else {
                    submitForPlan();
                }
                break;
            case 4:
                uploadVideo();
                break;
            default:
                getTargetInfo(poseInfo);
                break;
        }

    }

    /**
     * Turns each target's reached and regular values into AngleInfo entries with status 1 and 2,
     * then uploads their images. For example, two targets that both have both values give four
     * entries and pendingUploads 4. With no target data it goes straight to uploadVideo.
     */
    public void getTargetInfo(AiTrainInfo poseInfo) {
        if (poseInfo == null || poseInfo.targetInfo == null || poseInfo.targetInfo.size() == 0) {
            uploadVideo();
            return;
        }
        List<AngleInfo> anglePaths = new ArrayList<>();
        for (Map.Entry<String, TargetInfo> item :
                poseInfo.targetInfo.entrySet()) {
            TargetInfo info = item.getValue();
            if (!TextUtils.isEmpty(info.reachVal)) {
                AngleInfo angleInfo = new AngleInfo();
                angleInfo.targetKey = item.getKey();
                angleInfo.value = info.reachVal;
                angleInfo.localPath = info.reachImagePath;
                angleInfo.status = 1;
                anglePaths.add(angleInfo);
            }
            if (!TextUtils.isEmpty(info.val)) {
                AngleInfo angleInfo = new AngleInfo();
                angleInfo.targetKey = item.getKey();
                angleInfo.value = info.val;
                angleInfo.localPath = info.imagePath;
                angleInfo.status = 2;
                anglePaths.add(angleInfo);
            }
        }

        pendingUploads = anglePaths.size();
        for (AngleInfo item :
                anglePaths) {
            // Only the entry that finishes last, on success, failure or a missing file, moves on to uploadVideo.
            uploadFile(item, anglePaths.indexOf(item) == anglePaths.size() - 1);
        }
    }

    /**
     * Uploads one angle image. On success it adds a copy with port 1 and the returned photo URL to
     * angleInfoList. A failed or missing file adds nothing but still counts down pendingUploads,
     * so the chain keeps going.
     */
    private void uploadFile(AngleInfo angles, boolean isLast) {
        File file = new File(angles.localPath);
        if (file.exists()) {
            RetrofitHelper.with(this).post("/api/upload")
                    .paramFile("file", file)
                    .callback(new LocalCallBack<BaseResult<String>, String>() {
                        @Override
                        public void onSuccess(String data) {
                            AngleInfo anglePath = new AngleInfo();
                            anglePath.status = angles.status;
                            anglePath.targetKey = angles.targetKey;
                            anglePath.port = 1;
                            anglePath.value = angles.value;
                            if (!TextUtils.isEmpty(data)) {
                                anglePath.photo = data;
                            }
                            angleInfoList.add(anglePath);
                            if (--pendingUploads == 0) {
                                uploadVideo();
                            }
                        }

                        @Override
                        public void onFailure(BaseResult data) {
                            if (--pendingUploads == 0) {
                                uploadVideo();
                            }
                        }
                    }).startFileRequest();

        } else if (--pendingUploads == 0) {
            uploadVideo();
        }
    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Maps the subject name to a pose module id, and for two subjects sets their own frame and
     * out-of-frame images. Unknown names use module 1. It then starts the pose engine with
     * callbacks for counts, the person rectangle and light level.
     */
    private void initPreview() {
        switch (subjectInfo.subjectName) {
            case "俯卧撑":
                poseModule = 2;
                mBinding.ivBodyReact.setBackgroundResource(R.drawable.bg_fwc);
                mBinding.ivOutTip.setBackgroundResource(R.drawable.bg_fwc_out_tip);
                break;
            case "仰卧起坐":
                poseModule = 4;
                mBinding.ivBodyReact.setBackgroundResource(R.drawable.bg_ywqz);
                mBinding.ivOutTip.setBackgroundResource(R.drawable.bg_ywqz_out_tip);
                break;
            case "深蹲":
                poseModule = 10;
                break;
            case "开合跳":
                poseModule = 9;
                break;
            case "交替提膝击掌":
                poseModule = 11;
                break;
            case "高抬腿":
                poseModule = 12;
                break;
            case "引体向上":
                poseModule = 3;
                break;
            case "跳绳":
                poseModule = 1;
                break;
            case "弓箭步":
                poseModule = 14;
                break;
            case "提膝碰肘":
                poseModule = 15;
                break;
            case "单腿下蹲":
                poseModule = 16;
                break;
            case "左右横跳":
                poseModule = 17;
                break;
            default:
                poseModule = 1;
                break;
        }
        mBinding.gltexture.initAiTrain(poseModule, false, new AiNormalCallback() {
            @Override
            public void count(AiTrainInfo aiTrainInfo) {
                // The engine callback may run off the main thread, so view updates and stopCount
                // run through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (aiTrainInfo != null) {
                            mBinding.tvNum.setText(String.valueOf(aiTrainInfo.score));
                            poseInfo = aiTrainInfo;
                            // Count-up mode ends the session as soon as the score reaches the
                            // target, for example at the 20th repetition when settingNumber is 20.
                            if (countType == 1) {
                                if (aiTrainInfo.score >= settingNumber) {
                                    isFinishedByUser = false;
                                    stopCount();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void crossLine(boolean b) {

            }

            @Override
            public void peopleRect(Rect reactRect) {
                // Tracking only acts once the angle countdown has finished and the guide is
                // hidden; otherwise any visible out-of-frame tip is hidden.
                if ((guideDialog == null || guideDialog.getVisibility() != View.VISIBLE) && prepareFinish) {
                    if (isCoutdownFinished) {
                        // No detected person counts as out of frame.
                        if (reactRect == null) {
                            // The first out-of-frame report only records the time. Later reports
                            // show the tip once 1500 ms have passed since the last reset. Because
                            // isOut starts true and outTime starts at 0, the very first report
                            // after start shows the tip at once.
                            if (isOut) {
                                if (System.currentTimeMillis() - outTime > 1500) {
                                    outTime = System.currentTimeMillis();
                                    mBinding.itemOutTip.post(() -> {
                                        // The voice prompt plays at most once per 5000 ms, and the
                                        // player is locked for 12000 ms.
                                        if (System.currentTimeMillis() - voicePlayTime > 5000) {
                                            audioPlayer.playAndLock(R.raw.voice_border, 12000);
                                            voicePlayTime = System.currentTimeMillis();
                                        }
                                        mBinding.itemOutTip.setVisibility(View.VISIBLE);
                                    });
                                }

                            } else {
                                outTime = System.currentTimeMillis();
                                isOut = true;
                            }
                            return;
                        }
                        if (!bodyRect.contains(reactRect)) {
                            if (isOut) {
                                if (System.currentTimeMillis() - outTime > 1500) {
                                    outTime = System.currentTimeMillis();
                                    mBinding.itemOutTip.post(() -> {
                                        if (System.currentTimeMillis() - voicePlayTime > 5000) {
                                            audioPlayer.playAndLock(R.raw.voice_border, 12000);
                                            voicePlayTime = System.currentTimeMillis();
                                        }
                                        mBinding.itemOutTip.setVisibility(View.VISIBLE);
                                    });
                                }
                            } else {
                                outTime = System.currentTimeMillis();
                                isOut = true;
                            }
                        } else {
                            // Coming back inside the frame resets the timer and hides the tip, so
                            // the next exit again gets a 1500 ms grace period.
                            if (isOut) {
                                outTime = System.currentTimeMillis();
                                isOut = false;
                                mBinding.itemOutTip.post(() -> mBinding.itemOutTip.setVisibility(View.GONE));
                            }
                        }
                    } else {
                        // Before the session starts, the body must be fully inside the frame to
                        // trigger the countdown.
                        if (reactRect == null) return;
                        runOnUiThread(() -> {
                            if (isStarted) {
                                if (bodyRect.contains(reactRect)) {
                                    if (isStarted) {
                                        // Cleared first so that later frames cannot start the
                                        // countdown again; counting and recording start together
                                        // with the visible countdown.
                                        isStarted = false;
                                        playSounds(R.raw.start);
                                        mBinding.clPrepareGourp.setVisibility(View.GONE);
                                        mBinding.clCountdown.setVisibility(View.VISIBLE);
                                        bodySeeCountDownTimer.cancel();
                                        startCountDownTimer.start();
                                        mBinding.gltexture.startCount();
                                        mBinding.gltexture.startRecord();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    if (mBinding.itemOutTip.getVisibility() == View.VISIBLE) {
                        mBinding.itemOutTip.post(() -> mBinding.itemOutTip.setVisibility(View.GONE));
                    }
                }
            }

            @Override
            public void lightValue(float lightValue) {
                if (guideDialog != null && guideDialog.getVisibility() == View.VISIBLE) {
                    mBinding.itemLightTip.setVisibility(View.GONE);
                    return;
                }
                // A light value below 50 shows the low-light tip.
                mBinding.itemLightTip.setVisibility(lightValue < 50 ? View.VISIBLE : View.GONE);
            }

        });
        // The front camera is used unless the intent says otherwise; the preview starts 300 ms
        // later.
        mBinding.gltexture.setCameraFront(getIntent().getBooleanExtra("FRONT_CAMERA", true));
        mBinding.gltexture.mBaseSport.openLightCheck(this);
        mBinding.gltexture.postDelayed(() -> {
            mBinding.gltexture.startPreview();
        }, 300);

    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads session settings from the intent and the stored user. Plan data is parsed only for
        // target types 1 and 2. Without subject data the screen closes.
        userInfo = JsonUtil.fromJson(PreferencesUtil.getString(this, "user_info"), UserInfoResp.class);
        countType = getIntent().getIntExtra("sports_type", 0);
        settingNumber = getIntent().getIntExtra("setting_number", 1);
        String subjectInfoJson = getIntent().getStringExtra("subject_info");
        targetType = getIntent().getIntExtra("sports_target_type", 0);
        subjectInfo = JsonUtil.fromJson(subjectInfoJson, SubjectDetailResp.class);
        planId = getIntent().getStringExtra("plan_id");
        if (targetType == 2 || targetType == 1) {
            currentMyPlanPostion = getIntent().getIntExtra("current_plan_postion", 0);
            String planInfo = getIntent().getStringExtra("plan_info");
            planDetailResp = JsonUtil.fromJson(planInfo, PlanDetailResp.class);
        }
        if (subjectInfo != null) {
            initPreview();
        } else {
            showToast("未获取到动作信息，请重试");
            finish();
        }
        // The guide is set up only when the subject has a video, which leaves guideDialog null
        // otherwise.
        if (subjectInfo != null && !TextUtils.isEmpty(subjectInfo.video)) {
            initGuideDialog();
        }
        // The progress ring is only meaningful for countdown mode.
        if (countType != 0) {
            mBinding.countdownProgress.setVisibility(View.GONE);
        }
        mBinding.videoView.fullscreenButton.setVisibility(View.GONE);
    }

    /**
     * topMargin is the slider offset set by onAngleChange, with halfMargin as its value at the
     * accepted tilt. prepareFinish becomes true when the angle countdown first completes, and
     * nothing in this class sets it back.
     */
    private int topMargin = 0;
    private int halfMargin = DensityUtil.dip2px(126.5f);
    private boolean prepareFinish = false;

    /**
     * 初始化页面事件
     */
    @Override
    protected void initViewListener() {
        // Removing message 1 first keeps resuming from creating a second tick loop. Checking
        // pauses the engine, and unchecking resumes it and restarts ticks.
        mBinding.cbPause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                timeHandler.removeMessages(1);
                if (isChecked) {
                    mBinding.gltexture.pause();
                    mBinding.countdownProgress.setVisibility(View.GONE);
                    timeHandler.sendEmptyMessage(STOP_COUNT);
                } else {
                    mBinding.gltexture.proceed();
                    if (countType == 0) {
                        mBinding.countdownProgress.setVisibility(View.VISIBLE);
                    }
                    timeHandler.sendEmptyMessage(CONTINUE_COUNT);
                }
            }
        });
        mBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) return;
                isStarted = true;
                mBinding.btnStart.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.llGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) return;
                // The guide panel exists only when the subject has a video, so this check also
                // keeps guideDialog from being used while null.
                if (!TextUtils.isEmpty(subjectInfo.video)) {
                    guideDialog.setVisibility(View.VISIBLE);
                } else {
                    showToast("未获取到指导信息，请退出后重试");
                }
            }
        });
        mBinding.llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) return;
                initTipsDialog();
            }
        });
        mBinding.topbar.setBack(view -> onBackPressed());
        mBinding.prepareTopBar.setBack(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Before the countdown has finished, or after stopCount, back stops the effect sound and
        // leaves; during the session it asks for confirmation instead.
        if (!isCoutdownFinished) {
            boomPlayer.stop();
            finish();
            return;
        }
        initTipsDialog();
    }

    /**
     * Called after a failed request: it clears the busy state so that finishing again retries from
     * the given step.
     */
    private void initRequestFlag(int step) {
        dismissLoading();
        isNetWork = false;
        failStep = step;
    }

    /**
     * Sends the standalone result; trainingTime is capped in countdown mode, so settingNumber 1
     * with 61 ticks submits 60. On success it opens the loading screen with the reply and closes;
     * on failure failStep 2 means a retry only resubmits.
     */
    private void submitResult() {
        int trainingTime = countType == 0 ? Math.min(settingNumber * 60, timeCount) : timeCount;
        RetrofitHelper.with(this).param("result", poseInfo.score)
                .param("subjectId", subjectInfo.id)
                .param("userId", userInfo.id)
                .param("trainingTargetRecordsList", angleInfoList)
                .param("trainingTime", trainingTime)
                .param("video", videoUrl).post("/api/trainingrecords/submitSubject")
                .callback(new LocalCallBack<BaseResult<SubmitResultResp>, SubmitResultResp>() {
                    @Override
                    public void onSuccess(SubmitResultResp data) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sports_type", countType);
                        bundle.putInt("setting_number", settingNumber);
                        bundle.putString("subject_info", JsonUtil.toJson(subjectInfo));
                        bundle.putString("sports_result_id", data.id);
                        bundle.putString("sports_point", data.point);
                        bundle.putBoolean("is_need_point", data.checkPoint);
                        bundle.putBoolean("is_today_point_full", data.isIfPromptPointUpperLimit());
                        bundle.putInt("loading_type", 1);
                        bundle.putInt("sports_target_type", targetType);
                        readyGo(ProjectLoadingActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                        initRequestFlag(2);
                    }
                }).start();
    }

    /**
     * Stores upload credentials; it is called at start and again after a failed video upload to
     * refresh them. Errors leave the previous value in place.
     */
    private void getOssConfig() {
        RetrofitHelper.with(this).post("/api/getCredentials")
                .callback(new LocalCallBack<BaseResult<OssBean>, OssBean>() {
                    @Override
                    public void onSuccess(OssBean data) {
                        ossConfig = data;
                    }
                }).start();
    }

    /**
     * Same as submitResult, but also sends the plan id and the content id at currentMyPlanPostion,
     * so planDetailResp must have been loaded in initData.
     */
    private void submitForPlan() {
        int trainingTime = countType == 0 ? Math.min(settingNumber * 60, timeCount) : timeCount;

        RetrofitHelper.with(this).param("result", poseInfo.score)
                .param("subjectId", subjectInfo.id)
                .param("userId", userInfo.id)
                .param("trainingTargetRecordsList", angleInfoList)
                .param("trainingTime", trainingTime)
                .param("video", videoUrl)
                .param("planId", planId)
                .param("planContentId", planDetailResp.contents.get(currentMyPlanPostion).id)
                .post("/api/trainingplan/submitPlan")
                .callback(new LocalCallBack<BaseResult<SubmitResultResp>, SubmitResultResp>() {
                    @Override
                    public void onSuccess(SubmitResultResp data) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sports_type", countType);
                        bundle.putInt("setting_number", settingNumber);
                        bundle.putString("subject_info", JsonUtil.toJson(subjectInfo));
                        bundle.putString("sports_result_id", data.id);
                        bundle.putString("sports_point", data.point);
                        bundle.putBoolean("is_need_point", data.checkPoint);
                        bundle.putBoolean("is_today_point_full", data.isIfPromptPointUpperLimit());
                        bundle.putInt("loading_type", 1);
                        bundle.putInt("sports_target_type", targetType);
                        readyGo(ProjectLoadingActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                        initRequestFlag(2);
                    }
                }).start();
    }

    /**
     * Uploads the recording with STS credentials from ossConfig, then submits on the main thread
     * with videoUrl filled in. With no recording it submits straight away. On failure it refreshes
     * credentials and sets failStep 4, so a retry uploads the video again.
     */
    private void uploadVideo() {
        if (TextUtils.isEmpty(recordPath)) {
            if (targetType == 0) {
                submitResult();
            } else {
                submitForPlan();
            }
            return;
        }
        File file = new File(recordPath);
        String accessKeyId = ossConfig == null ? "YOUR_ACCESS_KEY_ID" : ossConfig.getAccessKeyId();
        String accessKeySecret = ossConfig == null ? "YOUR_ACCESS_KEY_SECRET" : ossConfig.getAccessKeySecret();
        String securityToken = ossConfig == null ? "" : ossConfig.getSecurityToken();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessKeyId,
                accessKeySecret,
                securityToken);
        // The endpoint can be overridden through a system property.
        OSSClient oss = new OSSClient(getApplicationContext(), System.getProperty("oss.endpoint", "https://oss-cn-fuzhou.aliyuncs.com"), credentialProvider);
        // The object key and the later public URL are both built from string resources that
        // include the file name.
        PutObjectRequest put = new PutObjectRequest("hydtraining", getString(R.string.oss_save_path, file.getName()),
                file.getPath());
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        videoUrl = getString(R.string.oss_save_url, file.getName());
                        if (targetType == 0) {
                            submitResult();
                        } else {
                            submitForPlan();
                        }

                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException
                    serviceException) {
                if (clientExcepion
                        != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
// 服务异常
                    serviceException.printStackTrace();
                }
                getOssConfig();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        initRequestFlag(4);
                        showToast("上传失败");
                    }
                });
            }
        });
    }

    AudioPlayer audioPlayer;
    AudioPlayer audioPlayer2;
    /**
     * Static, so a new sound resets the player used for the previous one, whichever instance
     * played it.
     */
    protected static MediaPlayer boomPlayer;

    /**
     * Plays a one-off raw sound, resetting any sound already playing.
     */
    public void playSounds(int uri) {
        if (boomPlayer != null) {
            boomPlayer.reset();
        }
        boomPlayer = MediaPlayer.create(this, uri);// 播放音效
        boomPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera engine and the tilt sensor follow the activity lifecycle, and the guide video
        // is released on pause.
        mBinding.gltexture.onResume();
        sensorAngleTool.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.gltexture.onPause();
        sensorAngleTool.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Stops the start countdown and the tick loop, so no callback touches views after
        // destruction.
        startCountDownTimer.cancel();
        timeHandler.removeMessages(1);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding.gltexture.mBaseSport.closeLightCheck();
        audioPlayer.release();
        audioPlayer2.release();
        super.onDestroy();
    }

    /**
     * State for out-of-frame debouncing in peopleRect: outTime is the time of the last reset, and
     * isOut starts true.
     */
    private long outTime = 0;
    private boolean isOut = true;

    @Override
    public void onAngleChange(double roll, double pitch, double azimuth) {
        if (guideDialog != null && guideDialog.getVisibility() == View.VISIBLE) {
            mBinding.itemAnglePrepare.setVisibility(View.GONE);
            return;
        }
        // Pitch above 0 pins the slider to the top.
        if (pitch > -90) {
            ivSlide.setRotation(0);
            if (pitch > 0) {
                topMargin = 0;
            } else {
                if (pitch < -80) {
                    topMargin = halfMargin;
                    updateSlider();
                    setLegalAngleView(true);

                    return;
                }
                // The offset scales with tilt, so -45 puts the slider halfway to halfMargin.
                topMargin = (int) Math.abs((pitch / 90) * halfMargin);
            }
        } else {
            // At or past -90 the slider is flipped, and the offset can exceed halfMargin; for
            // example, -100 gives about 1.11 times halfMargin.
            ivSlide.setRotation(180);
            topMargin = (int) Math.abs((pitch / 90) * halfMargin);
        }
        // A running session pauses through the checkbox, so its listener also stops the clock and
        // the engine.
        if (isCoutdownFinished) {
            mBinding.cbPause.setChecked(true);
            audioPlayer2.pause();
        }
        mBinding.itemAnglePrepare.setVisibility(View.VISIBLE);
        updateSlider();
        setLegalAngleView(false);
    }

    private void updateSlider() {
        layoutParams = (RelativeLayout.LayoutParams) ivSlide.getLayoutParams();
        layoutParams.topMargin = topMargin;
        ivSlide.setLayoutParams(layoutParams);
    }

    /**
     * An accepted angle starts the countdown only if none is running; any other angle cancels it
     * and clears the reference so that the next accepted reading starts it again.
     */
    private void setLegalAngleView(boolean isLegal) {
        if (!isLegal) {
            mBinding.tvAngleCountDown.setVisibility(View.GONE);
            if (angleCountdown != null) {
                angleCountdown.cancel();
                angleCountdown = null;
            }
        } else {
            if (angleCountdown == null) {
                startAngleCountdown();
            }
        }
        mBinding.ivSlide.setVisibility(isLegal ? View.GONE : View.VISIBLE);
        // The accepted-angle icon is only toggled while the countdown digits are hidden.
        if (mBinding.tvAngleCountDown.getVisibility() == View.GONE) {
            mBinding.ivLegal.setVisibility(isLegal ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Three-second hold at the accepted angle: the first tick, which rounds to 3, keeps the icon,
     * then 2 and 1 replace it with digits.
     */
    private void startAngleCountdown() {
        mBinding.ivLegal.setVisibility(View.VISIBLE);
        angleCountdown = new CountDownTimer(START_COUNT, COUTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                int value = (int) Math.round(millisUntilFinished / 1000.0);
                if (value > 2) return;
                mBinding.tvAngleCountDown.setText(String.valueOf(value));
                mBinding.tvAngleCountDown.setVisibility(View.VISIBLE);
                mBinding.ivLegal.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // Enables person tracking in peopleRect and, if the session was paused by tilting,
                // resumes it and its music. The reference is kept, so holding the angle does not
                // start another countdown.
                prepareFinish = true;
                mBinding.tvAngleCountDown.setVisibility(View.GONE);
                mBinding.itemAnglePrepare.setVisibility(View.GONE);
                if (isCoutdownFinished) {
                    mBinding.cbPause.setChecked(false);
                    audioPlayer2.start();
                }
            }
        }.start();
    }

    long voicePlayTime = 0;

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}

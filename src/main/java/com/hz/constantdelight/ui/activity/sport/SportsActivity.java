/*
 * Runs one camera-tracked exercise session. Phone tilt must first be held in range, then a body
 * must sit inside a frame box; a 3 s countdown follows, after which the workout is timed while an
 * AI callback reports repetitions. Tilt callbacks from two sensor tools drive the angle guide, and
 * once its 3 s countdown sets prepareFinish, body rectangles from the camera view start the
 * visible countdown, AI counting and recording. stopCount ends the session when the timed or
 * counted target is reached or when the user confirms, and chains getTargetInfo, uploadFile,
 * uploadVideo and then submitResult or submitForPlan. Shared fields such as isCoutdownFinished,
 * isStarted, prepareFinish, isNetWork and failStep decide which branch each callback takes.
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
import android.util.Log;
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
import com.hz.constantdelight.databinding.ActivitySportsBinding;
import com.hz.constantdelight.ui.activity.sport.aicallback.AiNormalCallback;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.hz.constantdelight.utils.AudioPlayer;
import com.hz.constantdelight.utils.SensorAngleTool;
import com.hz.constantdelight.utils.SensorAngleTool2;
import com.hz.constantdelight.widget.JZMediaExo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SportsActivity extends BaseActivity implements SensorAngleTool.PhoneAngleChangeListener,
        SensorAngleTool2.PhoneAngleChangeListener2 {

    /**
     * STOP_COUNT is handled by no branch in handleMessage, so stopping the clock depends on
     * removing pending CONTINUE_COUNT messages.
     */
    private static final int STOP_COUNT = 0;
    private static final int CONTINUE_COUNT = 1;
    /**
     * Tick interval and total length in milliseconds shared by the three CountDownTimers, so each
     * runs 3 s with one tick per second.
     */
    private static final long COUTDOWN_INTERVAL = 1000;
    private static final long START_COUNT = 3000;

    private ActivitySportsBinding mBinding;
    private UserInfoResp userInfo;

    /**
     * 传递的类型
     */
    private int countType;
    /**
     * The session target: minutes when countType is 0 (timed, checked in updateView) and
     * repetitions when countType is 1 (checked against the AI score). It defaults to 1 in
     * initData.
     */
    private int settingNumber;
    /**
     * Seconds elapsed since startCount, advanced once per CONTINUE_COUNT message; trainingTime in
     * both submit calls is derived from it.
     */
    private int timeCount;

    /**
     * 失败步骤（2提交结果接口出错，4上传视频出错）
     */
    private int failStep = 0;

    /**
     * The visible 3-2-1 countdown; its onFinish calls startCount.
     */
    private CountDownTimer startCountDownTimer;
    private boolean isFinishedByUser;

    /**
     * Latest result from the AI count callback. It starts as a fresh instance, so stopCount can
     * read its score even if no callback has arrived.
     */
    private AiTrainInfo poseInfo = new AiTrainInfo();
    /**
     * 计划id
     */
    private String planId;
    /**
     * 当前计划的位置
     */
    private int currentMyPlanPostion;
    /**
     * Loaded only when targetType is 1 or 2; submitForPlan reads the content at
     * currentMyPlanPostion from it.
     */
    private PlanDetailResp planDetailResp;

    /**
     * 上传视频的地址，用来提交
     */
    private String videoUrl;
    private SubjectDetailResp subjectInfo;
    /**
     * Local path returned by stopRecord; uploadVideo builds its File from it.
     */
    private String recordPath;
    /**
     * STS credentials from getOssConfig. The field stays null until that request succeeds, and
     * uploadVideo will not upload while it is null.
     */
    private OssBean ossConfig;


    /**
     * 识别类型
     */
    private int poseModule;

    /**
     * 是否请求
     */
    private boolean isNetWork;

    private RelativeLayout.LayoutParams layoutParams;
    private SensorAngleTool sensorAngleTool;
    private SensorAngleTool2 sensorAngleTool2;
    /**
     * Slider offset computed by the angle callbacks and applied by updateSlider.
     */
    private int topMargin = 0;
    /**
     * Null until initGuideDialog runs. Once set, its visibility is checked by the light, angle and
     * body callbacks, and a visible guide suppresses their prompts.
     */
    private View guideDialog;
    /**
     * 当前的最大margin
     */
    private int halfMargin = DensityUtil.dip2px(230.0F);
    /**
     * Set by the first SensorAngleTool2 callback. After that, onAngleChange pauses SensorAngleTool
     * and ignores its data, so only one source drives the slider.
     */
    private boolean oldMethodHaveData = false;
    /**
     * Becomes true when the angle countdown finishes; until then peopleRect ignores body
     * positions.
     */
    private boolean prepareFinish = false;
    /**
     * 已上传图片的角度集合
     */
    public List<AngleInfo> angleInfoList = new ArrayList<>();
    /**
     * Count of image uploads not yet answered; the callback that brings it to 0 starts
     * uploadVideo.
     */
    private int pendingUploads;
    /**
     * 0 submits a plain subject record; any other value submits against a plan.
     */
    private int targetType = 0;
    /**
     * Non-null while a legal-angle countdown is running; setLegalAngleView cancels and clears it
     * when the angle turns illegal.
     */
    private CountDownTimer angleCountdown;
    /**
     * 是否正式开始倒计时
     */
    private boolean isCoutdownFinished = false;
    private CountDownTimer bodySeeCountDownTimer;
    /**
     * Bounds of ivBodyReact captured after layout; a body rectangle must lie fully inside it to
     * count as in frame.
     */
    private Rect bodyRect;
    private boolean isStartBodySee = false;
    /**
     * 是否等待人体进入识别区域
     */
    private boolean isStarted = true;
    /**
     * audioPlayer plays the out-of-frame voice prompt; audioPlayer2 loops the workout music.
     */
    AudioPlayer audioPlayer;
    AudioPlayer audioPlayer2;

    /**
     * Main-thread clock: each CONTINUE_COUNT message calls updateView and re-posts itself 1 s
     * later, so the chain runs until pending CONTINUE_COUNT messages are removed.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONTINUE_COUNT) {
                updateView();
                timeHandler.sendEmptyMessageDelayed(CONTINUE_COUNT, 1000);
            }
        }
    };
    /**
     * outTime and isOut debounce the out-of-frame tip. isOut starts true with outTime 0, so a bad
     * frame before any in-frame one shows the tip at once.
     */
    private long outTime = 0;
    private boolean isOut = true;
    private ImageView ivSlide;
    /**
     * Time of the last boundary voice prompt, used to play it at most once per 5000 ms.
     */
    long voicePlayTime = 0;


    /**
     * Advances the clock by one second and redraws it. Minutes wrap at 60, so timeCount 75 shows
     * 01:15, and so does 3675. The progress bar runs against settingNumber * 60 seconds, and in
     * timed mode reaching exactly that value ends the session as not finished by the user.
     */
    private void updateView() {

        timeCount += 1;
        int min = (timeCount / 60) % 60;
        int second = timeCount % 60;
        String minString = min < 10 ? "0" + min : min + "";
        String secondString = second < 10 ? "0" + second : second + "";
        mBinding.tvTime.setText(minString + ":" + secondString);
        mBinding.countdownProgress.setProgress(timeCount, settingNumber * 60);
        if (countType == 0 && timeCount == settingNumber * 60) {
            isFinishedByUser = false;
            stopCount();
        }
    }


    @Override
    protected void initConstants() {
    }


    /**
     * Keeps the screen on, creates both players and builds the countdown timers without starting
     * them. It also plays the in-view prompt and requests OSS credentials early, so they can be
     * ready before uploadVideo.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        mBinding = ActivitySportsBinding.inflate(getLayoutInflater());
        View root = mBinding.getRoot();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(root);
        audioPlayer = new AudioPlayer(this);
        audioPlayer2 = new AudioPlayer(this);
        audioPlayer2.setLoop();

        initCountDown();
        playSounds(R.raw.inview);
        getOssConfig();
        // The bounds are read in a posted runnable because ivBodyReact has no position until
        // layout has run.
        mBinding.ivBodyReact.post(() -> {
            bodyRect = new Rect(mBinding.ivBodyReact.getLeft(), mBinding.ivBodyReact.getTop(), mBinding.ivBodyReact.getRight(), mBinding.ivBodyReact.getBottom());
        });

        // Both sensor tools report to this activity and are resumed and paused with it in onResume
        // and onPause.
        sensorAngleTool = new SensorAngleTool(this);
        sensorAngleTool2 = new SensorAngleTool2(this);
        sensorAngleTool.setOnPhoneAngleChangeListener(this);
        sensorAngleTool2.setOnPhoneAngleChangeListener(this);
        ivSlide = mBinding.ivSlide;
    }

    /**
     * Sets up the guide overlay and its video player once; later calls reuse guideDialog. Closing
     * the overlay hides it and releases all Jzvd players.
     */
    private void initGuideDialog() {
        if (guideDialog == null) {
            guideDialog = mBinding.itemGuide;
            mBinding.videoView.setUp(FileUtil.staticResourceCheck(subjectInfo.video), "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            mBinding.ivClose.setOnClickListener(view -> {
                mBinding.itemGuide.setVisibility(View.GONE);
                Jzvd.releaseAllVideos();
            });
        }
    }

    /**
     * Asks the user to confirm ending the session. Confirming plays the finish prompt, marks the
     * end as user-initiated and runs stopCount; cancelling only closes the dialog. A new dialog is
     * built on every call.
     */
    private void initTipsDialog() {
        View inflate = inflate(R.layout.dialog_content_confirm);
        CustomDialog dialog = new CustomDialog.Builder(SportsActivity.this, R.style.MyDialogStyle, inflate)
                .build();
        dialog.setText(R.id.tv_content, "确定要结束运动吗？")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playSounds(R.raw.finish_sports);
                        isFinishedByUser = true;
                        stopCount();
                        dialog.dismiss();

                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).show();
    }


    private void initCountDown() {
        Random r = new Random();
        int min = 10, max = 200; //定义随机数的最小和最大值
        // nextInt(190) + 10 yields 10 to 199, so max itself never appears.
        int ranNum = r.nextInt(max - min) + min;
        mBinding.tvTrainingNum.setText(ranNum + "人正在训练");
        startCountDownTimer = new CountDownTimer(START_COUNT, COUTDOWN_INTERVAL) {
            @Override
            public void onTick(long l) {
                // 倒数
                long secondsLeft = Math.round((double) l / 1000);
                // Rounding rather than truncating keeps the display at 3, 2, 1: a tick with 2990
                // ms left rounds to 3, where integer division would show 2.
                mBinding.tvCountdown.setText(String.valueOf(secondsLeft));
            }

            @Override
            public void onFinish() {
                startCount();

            }
        };
        // Same 3 s length. On finish it performs the same switch to the visible countdown as an
        // in-frame body does, and peopleRect cancels it when it starts that countdown itself.
        bodySeeCountDownTimer = new CountDownTimer(START_COUNT, COUTDOWN_INTERVAL) {
            @Override
            public void onTick(long l) {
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
     * Runs when the visible countdown ends. It marks the workout as started, shows the exercise
     * UI, starts the 1 s clock and starts the looping music.
     */
    private void startCount() {
        isCoutdownFinished = true;
        mBinding.clCountdown.setVisibility(View.GONE);
        mBinding.clSportsGourp.setVisibility(View.VISIBLE);
        timeHandler.sendEmptyMessage(CONTINUE_COUNT);
        audioPlayer2.play(R.raw.sport_music);

    }


    /**
     * Ends the session and runs the submit chain. isNetWork blocks re-entry while the chain runs;
     * initRequestFlag clears it on failure and records failStep, so a later call resumes at the
     * failed step. Step 2 resubmits using the video URL and image list already gathered, step 4
     * re-uploads the video, and any other value restarts from the images.
     */
    private void stopCount() {
        isCoutdownFinished = false;
        if (isNetWork) {
            return;
        }
        isNetWork = true;
        showLoading();
        // Checking cbPause fires its listener, which pauses the AI view and stops the clock.
        mBinding.cbPause.setChecked(true);
        timeHandler.removeMessages(CONTINUE_COUNT);
        timeHandler.sendEmptyMessage(STOP_COUNT);
        mBinding.gltexture.stopCount();
        recordPath = mBinding.gltexture.stopRecord();
        // A session with no counted repetition ends here with a toast, and no upload or submit is
        // made.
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
     * Submits the session against a plan item, with the same payload as submitResult plus planId
     * and the id of the plan content at currentMyPlanPostion. In timed mode trainingTime is capped
     * at the target, so settingNumber 2 with timeCount 125 sends 120. Success opens
     * ProjectLoadingActivity with the result and closes this screen; failure sets failStep 2, so a
     * retry skips the uploads.
     */
    private void submitForPlan() {
        int realTime;
        if (countType == 0) {
            realTime = Math.min(settingNumber * 60, timeCount);
        } else {
            realTime = timeCount;
        }

        RetrofitHelper.with(SportsActivity.this)
                .param("result", poseInfo.score)
                .param("subjectId", subjectInfo.id)
                .param("userId", userInfo.id)
                .param("trainingTargetRecordsList", angleInfoList)
                .param("trainingTime", realTime)
                .param("video", videoUrl)
                .param("planId", planId)
                .param("planContentId", planDetailResp.contents.get(currentMyPlanPostion).id)
                .post("/api/trainingplan/submitPlan")

                .callback(new LocalCallBack<BaseResult<SubmitResultResp>, SubmitResultResp>() {

                    @Override
                    public void onSuccess(SubmitResultResp data) {
                        dismissLoading();

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("sports_type", countType);
                        resultBundle.putInt("setting_number", settingNumber);
                        resultBundle.putString("subject_info", JsonUtil.toJson(subjectInfo));
                        resultBundle.putString("sports_result_id", data.id);
                        resultBundle.putString("sports_point", data.point);
                        //    是否需要提示积分
                        resultBundle.putBoolean("is_need_point", data.checkPoint);
                        resultBundle.putBoolean("is_today_point_full", data.isIfPromptPointUpperLimit());
                        resultBundle.putInt("loading_type", 1);
                        resultBundle.putInt("sports_target_type", targetType);
                        readyGo(ProjectLoadingActivity.class, resultBundle);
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
     * Turns the AI target map into upload jobs. For each key, a non-empty reachVal gives a status
     * 1 entry with reachImagePath and a non-empty val gives a status 2 entry with imagePath, so
     * one key yields zero to two entries. With no targets at all it goes straight to the video
     * upload.
     */
    public void getTargetInfo(AiTrainInfo aiTrainInfo) {
        if (aiTrainInfo == null || aiTrainInfo.targetInfo == null || aiTrainInfo.targetInfo.size() == 0) {
            uploadVideo();
            return;
        }
        List<AngleInfo> angleInfoListPre = new ArrayList<>();
        for (Map.Entry<String, TargetInfo> entry : aiTrainInfo.targetInfo.entrySet()) {
            TargetInfo info = entry.getValue();
            if (!TextUtils.isEmpty(info.reachVal)) {
                AngleInfo last = new AngleInfo();
                last.targetKey = entry.getKey();
                last.value = info.reachVal;
                last.localPath = info.reachImagePath;
                last.status = 1;
                angleInfoListPre.add(last);
            }
            if (!TextUtils.isEmpty(info.val)) {
                AngleInfo currentAngle = new AngleInfo();
                currentAngle.targetKey = entry.getKey();
                currentAngle.value = info.val;
                currentAngle.localPath = info.imagePath;
                currentAngle.status = 2;
                angleInfoListPre.add(currentAngle);
            }


        }
        // All uploads start together. Only the entry that finishes last chains on to uploadVideo,
        // so angleInfoList holds every entry that succeeded.
        pendingUploads = angleInfoListPre.size();
        for (AngleInfo angles : angleInfoListPre) {
            boolean isLast = angleInfoListPre.indexOf(angles) == angleInfoListPre.size() - 1;
            uploadFile(angles, isLast);
        }
    }

    /**
     * A missing local file sends no request, and a failed upload adds nothing to angleInfoList.
     * Both still hand on to uploadVideo when this is the last to finish, so images never block the
     * video.
     */
    private void uploadFile(AngleInfo angles, boolean isLast) {
        File file = new File(angles.localPath);
        if (file.exists()) {
            RetrofitHelper.with(this)
                    .post("/api/upload")
                    .paramFile("file", file)
                    .callback(new LocalCallBack<BaseResult<String>, String>() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            // The stored entry drops localPath and gains port 1 and the returned
                            // URL as photo; an empty URL leaves photo unset.
                            AngleInfo angleInfo = new AngleInfo();
                            angleInfo.status = angles.status;
                            angleInfo.targetKey = angles.targetKey;
                            angleInfo.port = 1;
                            angleInfo.value = angles.value;
                            if (!TextUtils.isEmpty(fileUrl)) {
                                angleInfo.photo = fileUrl;
                            }
                            angleInfoList.add(angleInfo);
                            if (--pendingUploads == 0) {
                                uploadVideo();
                            }
                        }

                        @Override
                        public void onFailure(BaseResult data) {
                            // 图片上传失败不阻断视频上传
                            if (--pendingUploads == 0) {
                                uploadVideo();
                            }
                        }
                    })
                    .startFileRequest();
        } else if (--pendingUploads == 0) {
            uploadVideo();
        }


    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Wires the pause toggle, start button, guide, finish button and both back buttons.
     */
    @Override
    protected void initViewListener() {
        mBinding.cbPause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Any pending tick is removed first, so toggling never leaves two self-repeating
                // CONTINUE_COUNT chains running.
                timeHandler.removeMessages(CONTINUE_COUNT);
                if (b) {
                    mBinding.gltexture.pause();
                    mBinding.countdownProgress.setVisibility(View.GONE);
                    timeHandler.sendEmptyMessage(STOP_COUNT);
                } else {
                    mBinding.gltexture.proceed();
                    // The progress ring is shown only in timed mode.
                    if (countType == 0) {
                        mBinding.countdownProgress.setVisibility(View.VISIBLE);
                    }
                    timeHandler.sendEmptyMessage(CONTINUE_COUNT);
                }
            }
        });
        mBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isDoubleClicked()) {
                    return;
                }
                // Re-arms body detection, so the next in-frame rectangle starts the countdown.
                isStarted = true;
                mBinding.btnStart.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.llGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isDoubleClicked()) {
                    return;
                }
                // Opens the guide only when the subject has a video URL.
                if (!TextUtils.isEmpty(subjectInfo.video)) {
                    initGuideDialog();
                    guideDialog.setVisibility(View.VISIBLE);
                } else {
                    showToast("未获取到指导信息，请退出后重试");
                }
            }
        });
        mBinding.llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isDoubleClicked()) {
                    return;
                }
                initTipsDialog();

            }
        });
        mBinding.topbar.setBack(view -> onBackPressed());
        mBinding.prepareTopBar.setBack(view -> {
            onBackPressed();
        });

    }

    /**
     * Before the workout clock starts, and again after stopCount clears isCoutdownFinished, back
     * stops the prompt sound and leaves without submitting. While the clock runs, back asks for
     * confirmation like the finish button.
     */
    @Override
    public void onBackPressed() {
        if (!isCoutdownFinished) {
            boomPlayer.stop();
            finish();
        } else {
            initTipsDialog();

        }
    }


    /**
     * Failure handler for the submit chain: hides loading, lets stopCount run again and records
     * which step to retry.
     */
    private void initRequestFlag(int flag) {
        dismissLoading();
        isNetWork = false;
        failStep = flag;
    }


    /**
     * 提交结果
     */
    private void submitResult() {
        // Uses the same trainingTime rule as submitForPlan. The record goes to the subject
        // endpoint without plan fields, and success and failure are handled as there.
        int realTime;
        if (countType == 0) {
            realTime = Math.min(settingNumber * 60, timeCount);
        } else {
            realTime = timeCount;
        }
        RetrofitHelper.with(this)
                .param("result", poseInfo.score)
                .param("subjectId", subjectInfo.id)
                .param("userId", userInfo.id)
                .param("trainingTargetRecordsList", angleInfoList)
                .param("trainingTime", realTime)
                .param("video", videoUrl)
                .post("/api/trainingrecords/submitSubject")

                .callback(new LocalCallBack<BaseResult<SubmitResultResp>, SubmitResultResp>() {

                    @Override
                    public void onSuccess(SubmitResultResp data) {
                        dismissLoading();

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("sports_type", countType);
                        resultBundle.putInt("setting_number", settingNumber);
                        resultBundle.putString("subject_info", JsonUtil.toJson(subjectInfo));
                        resultBundle.putString("sports_result_id", data.id);
                        resultBundle.putString("sports_point", data.point);
                        //    是否需要提示积分
                        resultBundle.putBoolean("is_need_point", data.checkPoint);
                        resultBundle.putBoolean("is_today_point_full", data.isIfPromptPointUpperLimit());
                        resultBundle.putInt("loading_type", 1);
                        resultBundle.putInt("sports_target_type", targetType);
                        readyGo(ProjectLoadingActivity.class, resultBundle);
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
     * Uploads the recorded file to OSS with the STS credentials, then stores its URL and submits.
     * Without credentials it requests them again and fails at step 4 at once, so the next
     * stopCount tries the upload again.
     */
    private void uploadVideo() {
        File file = new File(recordPath);
        String accessKeyId;
        String accessKeySecret;
        String securityToken;

        if (ossConfig == null) {
            accessKeyId = "YOUR_ACCESS_KEY_ID";
            accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
            securityToken = "";
            getOssConfig();
            initRequestFlag(4);
            showToast("上传失败");
            return;
        } else {
            accessKeyId = ossConfig.getAccessKeyId();
            accessKeySecret = ossConfig.getAccessKeySecret();
            securityToken = ossConfig.getSecurityToken();
        }

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,
                accessKeySecret, securityToken);
        // The endpoint can be overridden by the oss.endpoint system property. The object key here
        // and the URL stored on success both come from string resources formatted with the file
        // name.
        OSSClient client = new OSSClient(getApplicationContext(), System.getProperty("oss.endpoint", "https://oss-cn-fuzhou.aliyuncs.com"), credentialProvider);
        PutObjectRequest put = new PutObjectRequest("hydtraining",
                getString(R.string.oss_save_path, file.getName()), file.getPath());

        // Both OSS callbacks switch to the UI thread with runOnUiThread before touching views or
        // starting the next request.
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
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
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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

    /**
     * One shared player for short prompts; being static, it belongs to the class rather than to
     * one activity instance.
     */
    static protected MediaPlayer boomPlayer;

    /**
     * Resets the previous prompt player and creates a new one for the raw resource, so a new
     * prompt cuts off the one playing.
     */
    public void playSounds(int id) {
        if (null != boomPlayer) {
            boomPlayer.reset();
        }
        boomPlayer = MediaPlayer.create(this, id);
        boomPlayer.start();
    }

    /**
     * Maps the subject name to an AI module id, using 1 for unknown names; the two side-on
     * movements also get a side-view tip. It then starts the AI pipeline, picks the camera from
     * FRONT_CAMERA (front by default), turns on light checking and starts the preview 300 ms
     * later.
     */
    private void initPreview() {
        switch (subjectInfo.subjectName) {
            case "跳绳":
                poseModule = 1;
                break;
            case "俯卧撑":
                poseModule = 2;
                break;
            case "引体向上":
                poseModule = 3;
                break;
            case "仰卧起坐":
                poseModule = 4;
                break;
            case "开合跳":
                poseModule = 9;
                break;
            case "深蹲":
                poseModule = 10;
                break;
            case "交替提膝击掌":
                poseModule = 11;
                break;
            case "高抬腿":
                poseModule = 12;
                break;
            case "提膝碰肘":
                poseModule = 15;
                break;
            case "弓箭步":
                mBinding.tvTips.setText("请调整手机镜头，侧身让身体完整被识别");
                mBinding.ivOutTip.setBackgroundResource(R.drawable.bg_gjb_out_tip);
                poseModule = 14;
                break;
            case "单腿下蹲":
                mBinding.tvTips.setText("请调整手机镜头，侧身让身体完整被识别");
                mBinding.ivOutTip.setBackgroundResource(R.drawable.bg_gjb_out_tip);
                poseModule = 16;
                break;
            case "左右横跳":
                poseModule = 17;
                break;
            default:
                poseModule = 1;
                break;
        }
        // The callbacks below come from the camera view; their view changes are either posted or
        // run on the UI thread.
        mBinding.gltexture.initAiTrain(poseModule, false, new AiNormalCallback() {
            @Override
            public void count(AiTrainInfo aiTrainInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // In counted mode, reaching the target ends the session automatically;
                        // with settingNumber 20, a score of 20 stops it.
                        if (aiTrainInfo != null) {
                            mBinding.tvNum.setText(String.valueOf(aiTrainInfo.score));
                            poseInfo = aiTrainInfo;
                            if (countType == 1 && aiTrainInfo.score >= settingNumber) {
                                isFinishedByUser = false;
                                stopCount();
                            }
                        }
                    }
                });

            }

            @Override
            public void peopleRect(Rect rect) {
                // While the guide is open or the angle countdown has not finished, body positions
                // are ignored and the out-of-frame tip is hidden.
                if ((guideDialog != null && guideDialog.getVisibility() == View.VISIBLE) || !prepareFinish) {
                    if (mBinding.itemOutTip.getVisibility() == View.VISIBLE) {
                        mBinding.itemOutTip.post(() -> mBinding.itemOutTip.setVisibility(View.GONE));

                    }
                    return;
                }
                // During the workout, a missing rectangle and one outside bodyRect are treated
                // alike. Going out only records outTime; staying out for more than 1500 ms shows
                // the tip and possibly the voice. For example, a body out at t=0 and still out at
                // t=1600 shows the tip.
                if (isCoutdownFinished) {
                    if (rect == null) {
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
                        return;
                    }

                    // Coming back inside resets the debounce and hides the tip.
                    if (bodyRect.contains(rect)) {
                        if (isOut) {
                            outTime = System.currentTimeMillis();
                            isOut = false;
                            mBinding.itemOutTip.post(() -> {
                                mBinding.itemOutTip.setVisibility(View.GONE);
                            });
                        }
                    } else {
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
                    }
                } else {
                    // Before the workout, only a fully in-frame body while isStarted is set starts
                    // the visible countdown, AI counting and recording. isStarted is then cleared,
                    // so later frames cannot start them again.
                    if (rect == null) {
                        return;
                    }
                    runOnUiThread(() -> {
                        if (isStarted) {
                            if (bodyRect.contains(rect)) {
                                if (isStarted) {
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
            }

            @Override
            public void lightValue(float lightValue) {
                // The light tip shows below 40 and hides above 40; a value of exactly 40 leaves it
                // unchanged.
                if (guideDialog != null && guideDialog.getVisibility() == View.VISIBLE) {
                    mBinding.itemLightTip.setVisibility(View.GONE);
                    return;
                }
                if (lightValue < 40 && mBinding.itemLightTip.getVisibility() == View.GONE) {
                    mBinding.itemLightTip.setVisibility(View.VISIBLE);
                }
                if (lightValue > 40 && mBinding.itemLightTip.getVisibility() == View.VISIBLE) {
                    mBinding.itemLightTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void crossLine(boolean isCross) {
            }
        });
        mBinding.gltexture.setCameraFront(getIntent().
                        getBooleanExtra("FRONT_CAMERA", true));
        mBinding.gltexture.mBaseSport.openLightCheck(this);
        mBinding.gltexture.postDelayed(() -> {
            mBinding.gltexture.startPreview();
        }, 300);

        if (countType == 0) {
            mBinding.countdownProgress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the logged-in user from preferences and the session settings from the intent, with
     * sports_type 0 and setting_number 1 by default. Without subject info it shows a toast and
     * finishes; otherwise it sets up the AI preview and prepares the guide video when the subject
     * has action tips.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        userInfo = JsonUtil.fromJson(PreferencesUtil.getString(this, "user_info"), UserInfoResp.class);
        countType = getIntent().getIntExtra("sports_type", 0);
        settingNumber = getIntent().getIntExtra("setting_number", 1);
        subjectInfo = JsonUtil.fromJson(getIntent().getStringExtra("subject_info"), SubjectDetailResp.class);
        targetType = getIntent().getIntExtra("sports_target_type", 0);
        planId = getIntent().getStringExtra("plan_id");
        if (targetType == 2 || targetType == 1) {
            currentMyPlanPostion = getIntent().getIntExtra("current_plan_postion", 0);
            planDetailResp = JsonUtil.fromJson(getIntent().getStringExtra("plan_info"), PlanDetailResp.class);
        }
        if (subjectInfo != null) {
            initPreview();
        } else {
            showToast("未获取到动作信息，请重试");
            finish();
        }
        if (subjectInfo != null && !TextUtils.isEmpty(subjectInfo.actionTips)) {
            initGuideDialog();
        }

    }

    /**
     * The camera view and both sensor tools follow the activity through resume and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.gltexture.onResume();
        sensorAngleTool.onResume();
        sensorAngleTool2.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.gltexture.onPause();
        sensorAngleTool.onPause();
        sensorAngleTool2.onPause();

    }

    /**
     * Cancels the start countdown and stops the clock, then drops the keep-screen-on flag and
     * stops light checking. Finally it releases both audio players and any Jzvd video.
     */
    @Override
    protected void onDestroy() {
        startCountDownTimer.cancel();
        timeHandler.removeMessages(CONTINUE_COUNT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding.gltexture.mBaseSport.closeLightCheck();
        audioPlayer.release();
        audioPlayer2.release();
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Fetches STS credentials. Only success updates ossConfig; a failure keeps the previous value.
     */
    private void getOssConfig() {
        RetrofitHelper.with(this)
                .post("/api/getCredentials")
                .callback(new LocalCallBack<BaseResult<OssBean>, OssBean>() {

                    @Override
                    public void onSuccess(OssBean data) {
                        ossConfig = data;
                    }
                }).start();
    }

    /**
     * Drives the tilt slider from SensorAngleTool until SensorAngleTool2 has reported. With
     * |pitch| under 90, a positive orientation puts the slider at 0 and one below -70 counts as
     * legal and starts the angle countdown; values in between scale linearly, so -45 gives half of
     * halfMargin. Otherwise the slider flips and the margin uses orientation + 170, so -150 gives
     * 20/90 of halfMargin. During the workout, an illegal angle pauses the session and shows the
     * angle overlay.
     */
    @Override
    public void onAngleChange(double orientation, double pitch, double roll) {
        if (guideDialog != null && guideDialog.getVisibility() == View.VISIBLE) {
            mBinding.itemAnglePrepare.setVisibility(View.GONE);
            return;
        }
        Log.d("lololo", "onAngleChange() returned:新 " + roll + "    y:" + pitch);
        if (oldMethodHaveData) {
            sensorAngleTool.onPause();
            return;
        }
        if (Math.abs(pitch) < 90) {
            ivSlide.setRotation(0);
            if (orientation > 0) {
                topMargin = 0;
            } else {
                if (orientation < -70) {
                    topMargin = halfMargin;
                    updateSlider();
                    setLegalAngleView(true);
                    return;
                }
                topMargin = (int) Math.abs((orientation / 90) * halfMargin);

            }
        } else {
            ivSlide.setRotation(180);

            topMargin = (int) (Math.abs(orientation + 180 - 10) / 90 * halfMargin);
        }
        if (isCoutdownFinished) {
            mBinding.cbPause.setChecked(true);
        }
        mBinding.itemAnglePrepare.setVisibility(View.VISIBLE);
        updateSlider();
        setLegalAngleView(false);
    }

    /**
     * Applies the same mapping to SensorAngleTool2 orientation, but the flipped branch is chosen
     * by orientation at or below -80 instead of by pitch, so only -80 < orientation < -70 is
     * legal. The flipped margin is |orientation - 10| / 90 of halfMargin, so -90 gives 100/90 of
     * it. During the workout, an illegal angle also pauses the music.
     */
    @Override
    public void onAngleChange2(double orientation, double pitch, double roll) {
        Log.d("lololo", "onAngleChange() returned:旧 " + orientation);
        if (guideDialog != null && guideDialog.getVisibility() == View.VISIBLE) {
            mBinding.itemAnglePrepare.setVisibility(View.GONE);
            return;
        }
        // Marks that this source delivers data, which makes onAngleChange switch SensorAngleTool
        // off.
        oldMethodHaveData = true;
        if (orientation > -80) {
            ivSlide.setRotation(0);
            if (orientation > 0) {
                topMargin = 0;
            } else {
                if (orientation < -70) {
                    topMargin = halfMargin;
                    updateSlider();
                    setLegalAngleView(true);
                    return;
                }
                topMargin = (int) Math.abs((orientation / 90) * halfMargin);

            }
        } else {
            ivSlide.setRotation(180);

            topMargin = (int) Math.abs(((orientation - 10) / 90) * halfMargin);
        }
        if (isCoutdownFinished) {
            mBinding.cbPause.setChecked(true);
            audioPlayer2.pause();
        }
        mBinding.itemAnglePrepare.setVisibility(View.VISIBLE);
        updateSlider();
        setLegalAngleView(false);
    }

    /**
     * Applies topMargin to the slider's RelativeLayout params.
     */
    private void updateSlider() {
        layoutParams = (RelativeLayout.LayoutParams) ivSlide.getLayoutParams();
        layoutParams.topMargin = topMargin;
        ivSlide.setLayoutParams(layoutParams);
    }


    /**
     * An illegal angle cancels any running countdown and shows the slider. A legal angle starts
     * the countdown if none is running and hides the slider. ivLegal is toggled only while the
     * numeric countdown is hidden, so the check mark and the digits do not overlap.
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
        if (mBinding.tvAngleCountDown.getVisibility() == View.GONE) {
            mBinding.ivLegal.setVisibility(isLegal ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * A 3 s check that the tilt holds. The first tick rounds to 3 and keeps the check mark; later
     * ticks replace it with 2 and 1. On finish it sets prepareFinish, hides the angle overlay and,
     * if the workout was running, unpauses it and resumes the music.
     */
    private void startAngleCountdown() {
        mBinding.ivLegal.setVisibility(View.VISIBLE);
        angleCountdown = new CountDownTimer(START_COUNT, COUTDOWN_INTERVAL) {
            @Override
            public void onTick(long l) {
                // 倒数
                long secondsLeft = Math.round((double) l / 1000);
                if (secondsLeft <= 2) {
                    mBinding.tvAngleCountDown.setText(String.valueOf(secondsLeft));
                    mBinding.tvAngleCountDown.setVisibility(View.VISIBLE);
                    mBinding.ivLegal.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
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


}

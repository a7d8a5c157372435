/*
 * Shows the detail screen for a workout, either a topic with several courses or a single course,
 * with a video player, tags, an expandable introduction and a vertical pager of fragments. When a
 * topic id is present, initDetailData loads the topic into mData and the pager has a course list
 * page and an action page; otherwise searchTheme loads one course into cData and the pager has
 * only the action page. The fragments read the current selection through the interface getters and
 * are refreshed by posting the topic data on the "event_refresh_theme_sport_data" bus. Follow
 * training plays the selected video fullscreen, adds up the played time between the player's
 * playing and pause callbacks, and on completion submits a training record once that time reaches
 * the video's duration. Like, collect and share actions post to the backend and update the cached
 * counters and icons.
 */
package com.hz.constantdelight.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.LogUtil;
import com.hz.baserequest.utils.NetworkUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.CourseResp;
import com.hz.constantdelight.bean.response.ShareResultResp;
import com.hz.constantdelight.bean.response.SportActionSaveResp;
import com.hz.constantdelight.bean.response.ThemeSportDetailResp;
import com.hz.constantdelight.bean.response.ThemeSportSubmitResp;
import com.hz.constantdelight.databinding.ActivityThemeSportDetailBinding;
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding;
import com.hz.constantdelight.ui.dialog.ShareDialog;
import com.hz.constantdelight.ui.dialog.TotalCustomDialog;
import com.hz.constantdelight.ui.fragment.ThemeSportActionFragment;
import com.hz.constantdelight.ui.fragment.ThemeSportClassFragment;
import com.hz.constantdelight.ui.inner.IDialogClick;
import com.hz.constantdelight.ui.inner.IThemeActionSport;
import com.hz.constantdelight.ui.inner.IThemeClassSport;
import com.hz.constantdelight.ui.inner.IVedioControl;
import com.hz.constantdelight.utils.ClipboardUtils;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.utils.ImageUtil;
import com.hz.constantdelight.utils.SizeConvertUtil;
import com.hz.constantdelight.utils.WxShareUtils;
import com.hz.constantdelight.widget.CheckWifiPop;
import com.hz.constantdelight.widget.JZMediaExo;
import com.hz.constantdelight.widget.MyVedioView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the class and action fragments, the video view and the Wi-Fi
 * prompt dialog, so those components call back into the selection and playback state held here.
 */
public class ThemeSportDetailActivity extends BaseActivity implements IThemeClassSport, IThemeActionSport, IVedioControl, IDialogClick {
    private ActivityThemeSportDetailBinding mBinding;

    FragmentStateAdapter adapter;

    /**
     * Index of the pager page last reported by onPageSelected; 0 is the first page, which holds
     * the course list in topic mode.
     */
    private int nowPage = 0;

    /**
     * Topic data from initDetailData; stays null in single-course mode, where cData holds the
     * course instead.
     */
    private ThemeSportDetailResp mData;

    /**
     * Index into mData's course list of the selected course, or -1 while nothing is selected.
     */
    private int selectPosition = -1;

    private String sportId;

    private String classId;

    String planContentId;

    String planId;

    /**
     * Whether the introduction text is expanded; shared by the click listeners of both modes so
     * the toggle state carries over between refreshes.
     */
    private boolean isOpen = false;

    private ShareResultResp shareResultResp;

    private BasePopupView wifiPop;

    /**
     * Wall-clock time in milliseconds when the player last entered the playing state.
     */
    private long startTime = 0L;

    /**
     * Milliseconds played in the current follow-training session, summed on every pause and on
     * completion, and reset when the screen returns to portrait.
     */
    private long totalPlayTime = 0L;

    /**
     * True from the follow-training click until the screen returns to portrait; while set, back
     * presses are blocked and completion may submit a record.
     */
    private boolean followTraining = false;

    private ShareDialog shareDialog;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is kept in a field because almost every other method reads its views.
        mBinding = ActivityThemeSportDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.topbarShare.setBackImageRes(R.drawable.icon_back_meng);
        mBinding.topbar.setBackClickable(false);

        // The topic id comes from the intent extra, or from the "topicId" query parameter when the
        // activity is opened through a link URI.
        sportId = getIntent().getStringExtra("theme_sport_id");
        if (TextUtils.isEmpty(sportId) && getIntent().getData() != null) {
            sportId = getIntent().getData().getQueryParameter("topicId");
        }

        classId = getIntent().getStringExtra("theme_class_id");

        planContentId = getIntent().getStringExtra("plan_content_id");
        planId = getIntent().getStringExtra("plan_id");

        // Gives the video area a 16:9 height from the screen width; a 1080 px wide screen gives
        // 1080 × 9/16 = 607.5, stored as 607 px.
        float videoHeight = Float.parseFloat(ScreenUtils.getScreenWidth() + "") * (9 / 16.0f);
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) mBinding.videoRoot.getLayoutParams();
        // The layout params are changed in place; since the view has not been laid out yet, the
        // new height is used in the first layout pass.
        layoutParam.height = (int) videoHeight;
        // With neither a topic id nor a course id there is nothing to load, so the screen shows an
        // error toast and closes; finish() does not return, so the pager is still set up below.
        if (TextUtils.isEmpty(sportId) && TextUtils.isEmpty(classId)) {
            showToast("主题运动信息错误，请刷新后重试");
            finish();
        }

        initPagerView();
    }

    /**
     * Picks the introduction to show: the topic overview while the first page is shown or nothing
     * is selected, otherwise the selected course's introduction, and collapses or expands it by
     * isOpen.
     */
    private void setInfoText() {
        if (mData == null) {
            return;
        }
        String introduce;
        if (mBinding.vpContent.getCurrentItem() == 0 || selectPosition == -1) {
            introduce = mData.getOverview();
        } else {
            introduce = mData.getCourses().get(selectPosition).getIntroduce();
        }
        toggleEllipsize(this, mBinding.tvInfo, 2, introduce, "更多", Color.parseColor("#191C27"), isOpen);

        String finalIntroduce = introduce;
        // The listener captures the introduction chosen above, so it must be set again whenever
        // the page or selection changes, which onPageSelected does by calling this method.
        mBinding.tvInfo.setOnClickListener(v -> {
            // Toggles when the text is already expanded or when it does not fit on exactly one
            // line.
            if (isOpen || mBinding.tvInfo.getLineCount() != 1) {
                isOpen = !isOpen;
                if (isOpen) {
                    ((TextView) v).setMaxLines(Integer.MAX_VALUE);
                    toggleEllipsize(this, mBinding.tvInfo, 2, finalIntroduce, "收起", Color.parseColor("#191C27"), true);
                } else {
                    ((TextView) v).setMaxLines(2);
                    toggleEllipsize(this, mBinding.tvInfo, 2, finalIntroduce, "更多", Color.parseColor("#191C27"), false);
                }
            }
        });

    }

    /**
     * Sets the text once the TextView has been laid out, because its width is needed to measure;
     * expanded text gets the hint appended, collapsed text is cut to fit ellipsizeLines lines with
     * the hint after it, both hints drawn in ellipsisHintColor. Empty text leaves the view
     * unchanged.
     */
    public void toggleEllipsize(final Context context, final TextView textView, final int ellipsizeLines, final String originText, final String ellipsisHint, final int ellipsisHintColor, final boolean isExpand) {
        if (TextUtils.isEmpty(originText)) return;
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Expanded: the full text plus the hint, with only the hint coloured.
                if (isExpand) {
                    //需要展开
                    String str = originText + ellipsisHint;
                    SpannableStringBuilder span = new SpannableStringBuilder(str);
                    span.setSpan(new ForegroundColorSpan(ellipsisHintColor), originText.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(span);
                } else {
                    //需要收缩
                    int paddingLeft = textView.getPaddingLeft();
                    int paddingRight = textView.getPaddingRight();
                    TextPaint textPaint = textView.getPaint();
                    //计算收缩后拼接收起文字占的宽度
                    float ellipsisHintWidth = textView.getTextSize() * ellipsisHint.length();
                    //需要显示的宽度 = 展示的行数 * 每行显示的宽度(控件的宽度 - 左边填充 - 右边填充) - 收缩文本所占的宽度
                    float lastLineWidth = (textView.getWidth() - paddingLeft - paddingRight) * ellipsizeLines - ellipsisHintWidth - 30;
                    // TextUtils.ellipsize returns the text unchanged when it already fits, so a
                    // shorter result means it was cut.
                    CharSequence ellipsizeText = TextUtils.ellipsize(originText, textPaint, lastLineWidth, TextUtils.TruncateAt.END);
                    //如果某一行的字符多于目标行数的字符，对字符串进行截取处理
                    if (ellipsizeText.length() < originText.length()) {
                        String string = ellipsizeText + ellipsisHint;
                        SpannableStringBuilder span = new SpannableStringBuilder(string);
                        span.setSpan(new ForegroundColorSpan(ellipsisHintColor), string.length() - ellipsisHint.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(span);
                    } else {
                        textView.setText(originText);
                    }
                }
                // The listener removes itself after the first layout so the text is set once per
                // call and later layouts do not overwrite it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Builds the vertical pager: in topic mode page 0 is the course list and page 1 the action
     * page, in single-course mode the only page is the action page. Each fragment gets this
     * activity as its callback.
     */
    private void initPagerView() {
        adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return TextUtils.isEmpty(sportId) ? 1 : 2;
            }

            @Override
            public Fragment createFragment(int position) {
                BaseFragment fragment = null;
                switch (position) {
                    case 0:
                        if (TextUtils.isEmpty(sportId)) {
                            fragment = ThemeSportActionFragment.newInstance();
                            ((ThemeSportActionFragment) fragment).setiThemeActionSport(ThemeSportDetailActivity.this);
                        } else {
                            fragment = ThemeSportClassFragment.newInstance();
                            ((ThemeSportClassFragment) fragment).setiThemeClassSport(ThemeSportDetailActivity.this);
                        }
                        break;
                    case 1:
                        fragment = ThemeSportActionFragment.newInstance();
                        ((ThemeSportActionFragment) fragment).setiThemeActionSport(ThemeSportDetailActivity.this);
                        break;
                }
                return fragment;
            }
        };
        mBinding.vpContent.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mBinding.vpContent.setAdapter(adapter);
        // Keeps both pages alive in topic mode so switching back does not recreate the course
        // list.
        mBinding.vpContent.setOffscreenPageLimit(!TextUtils.isEmpty(sportId) ? 2 : 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Bundle bundle) {
        initDetailData();

        searchTheme();
    }

    @Override
    protected void initViewListener() {
        mBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                nowPage = position;
                if (nowPage == 0) {
                    mBinding.vBackGreen.setVisibility(View.VISIBLE);
                    mBinding.tvPeopleNum.setVisibility(View.VISIBLE);
                    if (mData != null) {
                        mBinding.tvTitle.setText(mData.getTopicName());
                        mBinding.tvInfo.setText(mData.getOverview());
                    }
                } else {
                    mBinding.vBackGreen.setVisibility(View.GONE);
                    mBinding.tvPeopleNum.setVisibility(View.GONE);
                    if (selectPosition != -1 && mData != null) {
                        mBinding.tvTitle.setText(mData.getCourses().get(selectPosition).getName());
                        mBinding.tvInfo.setText(mData.getCourses().get(selectPosition).getIntroduce());
                    }
                }
                // The pager height depends on the page, so it is recomputed after every switch.
                screenResize();

                LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(mData);

                setInfoText();
            }
        });

        // Starts follow training on the selected course, or the first when nothing is selected,
        // playing its first video segment fullscreen; in single-course mode the course's main
        // video is used.
        mBinding.tvFollowTraining.setOnClickListener(v -> {
            String vedioUrl = "";
            if (mData != null) {
                // Falls back to the first course; a topic with no courses is reported as a data
                // error.
                if (mData.getCourses() == null || mData.getCourses().isEmpty()) {
                    showToast("数据异常");
                    return;
                }
                ThemeSportDetailResp.CoursesBean coursesBean = mData.getCourses().get(selectPosition == -1 ? 0 : selectPosition);
                // A course without video segments leaves the URL empty, and the player is still
                // set up with it.
                if (coursesBean.getVideoDecomposes() != null && coursesBean.getVideoDecomposes().size() > 0) {
                    vedioUrl = coursesBean.getVideoDecomposes().get(0).getVideo();
                }
            } else if (cData != null) {
                vedioUrl = cData.getVideo();
            } else {
                showToast("数据异常");
                return;
            }
            // Must be set before the video starts so the playing and completion callbacks count
            // this session.
            followTraining = true;
            addFollowTraining();
            playVideo(vedioUrl);
            mBinding.jzVideo.gotoFullscreen();
            MobclickAgent.onEvent(ThemeSportDetailActivity.this, "theme_sport_follow_practice");
            // Hides the fullscreen toggle so the user cannot leave fullscreen without going
            // through back and the interrupt prompt.
            mBinding.jzVideo.fullscreenButton.setVisibility(View.GONE);
        });

        // Refreshes the fragments and then starts playback, through the Wi-Fi prompt when needed.
        mBinding.tvCommit.setOnClickListener(v -> {
            LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(mData);
            checkWifiPlay();
        });

        // Type 2 is collect and type 1 is like, matching the counters actionSave updates.
        mBinding.llHeart.setOnClickListener(v -> actionSave(2));
        mBinding.llGood.setOnClickListener(v -> actionSave(1));

        // Shares the topic id in topic mode or the course's topic id in single-course mode; with
        // neither loaded the id stays empty and share() does nothing.
        mBinding.topbarShare.setRightImageClick(v -> {
            String id = "";
            if (mData == null) {
                if (cData != null) {
                    id = cData.getTopicId() + "";
                }
            } else {
                id = mData.getId() + "";
            }
            share(id, 3);
        });


        mBinding.jzVideo.setiVedioControl(this);

        mBinding.jzVideo.setClick(new MyVedioView.OnViewClick() {
            @Override
            public boolean onBackClick() {
                // Returning false keeps the player from leaving fullscreen and shows the prompt
                // that asks whether to quit follow training.
                if (followTraining) {
                    showFollowInterruptTip();
                    return false;
                }
                return true;
            }

            @Override
            public void onTvClick() {

            }

            @Override
            public void onStatePlaying() {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStatePause() {
                // Adds the segment since the last playing callback; a pause without a prior
                // playing callback adds time since startTime's initial 0.
                totalPlayTime += (System.currentTimeMillis() - startTime);
            }

            @Override
            public void onPlayClick() {

            }
        });

        mBinding.topbar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Fragments post a URL on this event to switch the video; the observer is tied to this
        // activity's lifecycle.
        LiveEventBus.get("event_play_video", String.class)
                .observe(this, url -> {
                    playVideo(url);
                });
    }

    /**
     * Fills the header from the topic data; tags are a comma-separated string, each becoming one
     * pill view, and an empty tag string hides the tag row.
     */
    private void fillViewData() {
        mBinding.tvTitle.setText(mData.getTopicName());

        if (TextUtils.isEmpty(mData.getTag())) {
            mBinding.itemTag.setVisibility(View.GONE);
        } else {
            // Removes earlier pills so a reload does not duplicate them.
            mBinding.itemTag.removeAllViews();
            String[] tags = mData.getTag().split(",");
            for (String tag : tags) {
                TextView view = getTagView();
                view.setText(tag);
                mBinding.itemTag.addView(view);
            }
            mBinding.itemTag.setVisibility(View.VISIBLE);
        }

        mBinding.tvPeopleNum.setText(mData.getParticipants() + "人次练过");
        mBinding.tvInfo.setText(mData.getOverview());

        fillActionSave();
    }

    /**
     * Shows the like and collect counts and the filled or grey icons from mData; does nothing
     * before topic data has loaded, so single-course mode keeps the layout defaults.
     */
    private void fillActionSave() {
        if (mData == null) {
            return;
        }
        mBinding.tvGood.setText(mData.getLikeCount() + "");
        mBinding.tvHeart.setText(mData.getCollectedCount() + "");
        mBinding.ivHeart.setImageResource(mData.isCollected() ? R.drawable.icon_star_red : R.drawable.icon_star_gray);
        mBinding.ivGood.setImageResource(mData.isLiked() ? R.drawable.icon_good_color : R.drawable.icon_good_gray);
    }

    /**
     * Loads the topic, selects the course named by classId or else the first course, fills the
     * views, refreshes the fragments, sets up the video, records a view of the first course, and
     * starts playback through the Wi-Fi check. Failures are left to the base callback.
     */
    public void initDetailData() {
        if (TextUtils.isEmpty(sportId)) {
            return;
        }
        RetrofitHelper.with(this).get("/api/topiccourse/app/info/" + sportId)
                .callback(new LocalCallBack<BaseResult<ThemeSportDetailResp>, ThemeSportDetailResp>() {
                    @Override
                    public void onSuccess(ThemeSportDetailResp data) {
                        if (data != null) {
                            mData = data;
                            if (!TextUtils.isEmpty(classId)) {
                                // Each course whose id matches classId calls turnPage; when none
                                // matches nothing is selected, and setVedio then falls back to the
                                // first course.
                                for (int i = 0; i < data.getCourses().size(); i++) {
                                    if (classId.equals("" + data.getCourses().get(i).getId())) {
                                        turnPage(i);
                                    }
                                }
                            } else {
                                // With no classId the first course is marked selected before
                                // turnPage, so turnPage sees position 0 against a selection of -1
                                // and takes the branch that selects it and loads its video.
                                if (mData.getCourses() != null && mData.getCourses().size() > 0) {
                                    mData.getCourses().get(0).setSelect(true);
                                    turnPage(0);
                                }
                            }

                            fillViewData();
                            LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(mData);

                            screenResize();

                            setVedio();

                            if (mData.getCourses() != null && mData.getCourses().size() > 0) {
                                // The view count is always recorded for the first course,
                                // whichever course was selected.
                                addBrowser(mData.getCourses().get(0).getId().toString());
                            }

                            setInfoText();

                            checkWifiPlay();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    /**
     * Points the player at the first video segment of the selected course, with the course name as
     * title and its cover as poster; a course without segments or an out-of-range index throws and
     * is only logged, leaving the player as it was.
     */
    private void setVedio() {
        try {
            // After this selectPosition is at least 0, so the URL, title and poster below all come
            // from the selected course.
            if (selectPosition == -1) {
                selectPosition = 0;
            }
            String url = mData.getCourses().get(selectPosition == -1 ? 0 : selectPosition).getVideoDecomposes().get(0).getVideo();
            String title = selectPosition == -1 ? mData.getTopicName() : mData.getCourses().get(selectPosition).getName();
            Log.e("yoyoyo", url);
            mBinding.jzVideo.setUp(proxyUrl(url), title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            GlideUtils.loadImage(this, FileUtil.staticResourceCheck(selectPosition == -1 ? mData.getVideoImg() : mData.getCourses().get(selectPosition).getVideoImg()), mBinding.jzVideo.posterImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the pager to its page: on page 0 one 64 dp row per course, so 3 courses give 192 dp;
     * on other pages a fixed 160 dp. Page 0 is left alone until the course list is known.
     */
    private void screenResize() {
        ViewGroup.LayoutParams layoutParams = mBinding.vpContent.getLayoutParams();
        if (nowPage == 0) {
            if (mData == null || mData.getCourses() == null) {
                return;
            }
            layoutParams.height = mData.getCourses().size() * SizeConvertUtil.dpTopx(HzApp.getApp(), 64);
            mBinding.vpContent.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = SizeConvertUtil.dpTopx(HzApp.getApp(), 160);
            mBinding.vpContent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void turnPage(int position) {
        showFgClass(View.VISIBLE, 210);
        setDataSelect(position);

        LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(mData);

    }

    /**
     * Only the visibility is applied to the class area.
     */
    private void showFgClass(int gone, int height) {
        mBinding.fgClass.setVisibility(gone);
    }

    /**
     * Converts dp to px with rounding to nearest; density 2.75 and 10 dp give 27.5 + 0.5 = 28 px.
     */
    private int getPixelsFromDp(int size) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (size * scale + 0.5f);
    }

    @Override
    public void playVideo(String url) {
        mBinding.jzVideo.setUp(proxyUrl(url), "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        checkWifiPlay();
    }

    /**
     * Tapping the selected course again toggles its select flag and shows or hides the class area;
     * tapping another course clears every flag, marks the new one and loads its video. Expects
     * mData with a course list covering position.
     */
    private void setDataSelect(int position) {
        if (position == selectPosition) {
            selectPosition = position;
            LogUtil.d("setDataSelect==", mData.getCourses().get(selectPosition).isSelect() + "");
            if (mData.getCourses().get(selectPosition).isSelect()) {
                showFgClass(View.GONE, 50);
                mData.getCourses().get(selectPosition).setSelect(false);
            } else {
                showFgClass(View.VISIBLE, 210);
                mData.getCourses().get(selectPosition).setSelect(true);
            }
        } else {
            selectPosition = position;
            for (ThemeSportDetailResp.CoursesBean coursesBean : mData.getCourses()) {
                coursesBean.setSelect(false);
            }
            mData.getCourses().get(selectPosition).setSelect(true);
            setVedio();
        }
    }

    /**
     * On a non-Wi-Fi network, unless the "wifi_check" preference is set, asks first through
     * CheckWifiPop, whose cancel and commit callbacks land in this activity; otherwise starts
     * playback at once and only logs a failure.
     */
    private void checkWifiPlay() {
        boolean isWifi = NetworkUtil.isWifi(this);
        boolean isTip = PreferencesUtil.getBoolean(this, "wifi_check");
        if (!isTip && !isWifi) {
            wifiPop = new XPopup.Builder(ThemeSportDetailActivity.this)
                    .asCustom(new CheckWifiPop(ThemeSportDetailActivity.this, ThemeSportDetailActivity.this));
            wifiPop.show();
        } else {
            try {
                mBinding.jzVideo.startVideo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getClassSelect() {
        return selectPosition;
    }

    @Override
    public void playVideo() {
        checkWifiPlay();

    }

    @Override
    public int getActionSelect() {
        return selectPosition;
    }


    @Override
    public void onCompletion() {
        if (followTraining) {
            totalPlayTime = totalPlayTime + (System.currentTimeMillis() - startTime);
            // The duration is in seconds and totalPlayTime in milliseconds, so it is scaled; 300 s
            // gives 300000 ms.
            long followTime = getFollowVideoDuration() * 1000;
            if (totalPlayTime >= followTime) {
                Jzvd.backPress();
                if(mData!=null) {
                    submitSport(followTime);
                }else if(cData!=null){
                    submitSportNew();
                }
            }
        }
        checkWifiPlay();
    }

    /**
     * Returns the selected course's first video segment length in seconds, or 0 when not
     * following, when nothing or no topic is loaded, when there are no segments, or when the
     * duration text is empty (after a toast). Single-course mode always gets 0 here.
     */
    private long getFollowVideoDuration() {
        if (selectPosition == -1 || mData == null) {
            return 0;
        }
        if (followTraining && mData.getCourses().get(selectPosition).getVideoDecomposes() != null && mData.getCourses().get(selectPosition).getVideoDecomposes().size() > 0) {
            String duration = mData.getCourses().get(selectPosition).getVideoDecomposes().get(0).getDuration();
            if (TextUtils.isEmpty(duration)) {
                showToast("视频时长未空");
                return 0;
            }
            return TimeUtil.timeToSeconds(duration);
        }
        return 0;
    }

    /**
     * Toggles like (1) or collect (2) on the topic. The server returns the new states; the cached
     * count moves by one in the direction of the new state, so 10 likes become 11 when liked comes
     * back true and 9 when false. Nothing happens before the topic loads.
     */
    private void actionSave(int type) {
        if (mData == null) {
            return;
        }
        RetrofitHelper.with(this).post("/api/businessaction/actionSave")
                .param("actionType", type)
                .param("businessType", "2")
                .param("businessId", mData.getId())
                .callback(new LocalCallBack<BaseResult<SportActionSaveResp>, SportActionSaveResp>() {
                    @Override
                    public void onSuccess(SportActionSaveResp data) {
                        if (data != null) {
                            mData.setShared(data.isShared());
                            mData.setShareCount(data.getShareCount());
                            mData.setLiked(data.isLiked());
                            mData.setCollected(data.isCollected());
                            if (type == 1) {
                                mData.setLikeCount(data.isLiked() ? mData.getLikeCount() + 1 : mData.getLikeCount() - 1);
                            } else if (type == 2) {
                                mData.setCollectedCount(data.isCollected() ? mData.getCollectedCount() + 1 : mData.getCollectedCount() - 1);
                            }
                            fillActionSave();
                            if (data.isLiked() && type == 1) {
                                ToastUtil.showToast(ThemeSportDetailActivity.this, "点赞成功");
                            }
                            if (data.isCollected() && type == 2) {
                                ToastUtil.showToast(ThemeSportDetailActivity.this, "收藏成功");
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    CourseResp cData;

    /**
     * Single-course mode: loads the course named by classId, fills the header, tags, level and
     * introduction, sets up and starts the video, fixes the pager at 160 dp, and posts a
     * one-course topic so the action fragment can show it.
     */
    private void searchTheme() {
        if (!TextUtils.isEmpty(sportId)) {
            return;
        }
        RetrofitHelper.with(this).get("/api/course/info/" + classId)
                .callback(new LocalCallBack<BaseResult<CourseResp>, CourseResp>() {
                    @Override
                    public void onSuccess(CourseResp data) {
                        if (data != null) {
                            cData = data;
                            mBinding.tvTitle.setText(data.getName());

                            if (TextUtils.isEmpty(data.getTag())) {
                                mBinding.itemTag.setVisibility(View.GONE);
                            } else {
                                mBinding.itemTag.removeAllViews();
                                String[] tags = data.getTag().split(",");
                                for (String tag : tags) {
                                    TextView view = getTagView();
                                    view.setText(tag);
                                    mBinding.itemTag.addView(view);
                                }
                                mBinding.itemTag.setVisibility(View.VISIBLE);
                            }


                            mBinding.tvCalories.setText(data.getLevel());
                            mBinding.tvPeopleNum.setText(data.getParticipants() + "人次练过");
                            mBinding.tvInfo.setText(data.getIntroduce());
                            try {
                                String vedioUrl = data.getVideo();
                                // The course's main video is set first and replaced by the first
                                // segment when one exists; both calls sit in the try, so a failure
                                // only logs and skips the poster.
                                mBinding.jzVideo.setUp(proxyUrl(vedioUrl), data.getName(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                                if(data.getVideoDecomposes()!=null&&data.getVideoDecomposes().size()>0){
                                    vedioUrl = data.getVideoDecomposes().get(0).getVideo();
                                    mBinding.jzVideo.setUp(proxyUrl(vedioUrl), data.getName(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                                }
                                LogUtil.i("vedioUrl=", vedioUrl);
                                GlideUtils.loadImage(ThemeSportDetailActivity.this, FileUtil.staticResourceCheck(data.getShowImg()), mBinding.jzVideo.posterImageView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            checkWifiPlay();

                            toggleEllipsize(ThemeSportDetailActivity.this, mBinding.tvInfo, 2, data.getIntroduce(), "更多", Color.parseColor("#191C27"), isOpen);

                            // Unlike setInfoText, this listener toggles on every click regardless
                            // of line count.
                            mBinding.tvInfo.setOnClickListener(v -> {
                                isOpen = !isOpen;
                                if (isOpen) {
                                    ((TextView) v).setMaxLines(Integer.MAX_VALUE);
                                    toggleEllipsize(ThemeSportDetailActivity.this, mBinding.tvInfo, 2, data.getIntroduce(), "收起", Color.parseColor("#191C27"), true);
                                } else {
                                    ((TextView) v).setMaxLines(2);
                                    toggleEllipsize(ThemeSportDetailActivity.this, mBinding.tvInfo, 2, data.getIntroduce(), "更多", Color.parseColor("#191C27"), false);
                                }
                            });

                            ViewGroup.LayoutParams layoutParams = mBinding.vpContent.getLayoutParams();
                            layoutParams.height = SizeConvertUtil.dpTopx(HzApp.getApp(), 160);
                            mBinding.vpContent.setLayoutParams(layoutParams);

                            // Wraps the single course as a one-entry topic response so the
                            // fragments can reuse the same refresh event. mData stays null, so
                            // other paths fall back to cData. A missing calorie or decomposition
                            // list is left empty.
                            ThemeSportDetailResp resp = new ThemeSportDetailResp();
                            ThemeSportDetailResp.CoursesBean bean = new ThemeSportDetailResp.CoursesBean();
                            bean.setCalorie(data.getCalorie() == null ? null : data.getCalorie().toString());
                            bean.setCoach(data.getCoach());
                            bean.setGmtCreate(data.getGmtCreate());
                            bean.setDuration(data.getDuration());
                            bean.setShowImg(data.getShowImg());
                            bean.setTag(data.getTag());
                            List<ThemeSportDetailResp.CoursesBean.ImagesBean> videoDecomposes = new ArrayList<>();
                            for (CourseResp.VideoDecomposesDTO item : data.getVideoDecomposes() != null ? data.getVideoDecomposes() : new ArrayList<CourseResp.VideoDecomposesDTO>()) {
                                ThemeSportDetailResp.CoursesBean.ImagesBean imagesBean = new ThemeSportDetailResp.CoursesBean.ImagesBean();
                                imagesBean.setTitle(item.getTitle());
                                imagesBean.setVideo(item.getVideo());
                                videoDecomposes.add(imagesBean);
                            }
                            bean.setVideoDecomposes(videoDecomposes);
                            List<ThemeSportDetailResp.CoursesBean> courseBeans = new ArrayList<>();
                            courseBeans.add(bean);
                            bean.setSelect(true);
                            resp.setCourses(courseBeans);
                            // Selects the only course so the fragments and getters see index 0 in
                            // this mode too.
                            selectPosition = 0;

                            LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(resp);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    /**
     * Routes video URLs through the app's proxy so playback goes through it rather than straight
     * to the source.
     */
    private String proxyUrl(String url) {
        return HzApp.getApp().getProxy().getProxyUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (followTraining) {
            return;
        }

        if (MyVedioView.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing in onPause stops playback when the screen goes to the background; startVideo
        // through the Wi-Fi check resumes it.
        mBinding.jzVideo.pausePlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player instance so none keep playing after the screen closes.
        MyVedioView.releaseAllVideos();
    }

    /**
     * Submits a single-course record using the course's own duration and the plan ids from the
     * intent, then opens the report screen and closes this one. Here the points are passed as a
     * string along with the two point flags.
     */
    private void submitSportNew() {
        RetrofitHelper.with(ThemeSportDetailActivity.this).post("/api/trainingrecords/submitCourse")
                .param("courseId", cData.getId())
                .param("trainingTime", cData.getDuration())
                .param("planContentId", planContentId)
                .param("planId", planId)
                .callback(new LocalCallBack<BaseResult<ThemeSportSubmitResp>, ThemeSportSubmitResp>() {
                    @Override
                    public void onSuccess(ThemeSportSubmitResp data) {
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commit_id", data.getId() + "");
                            bundle.putString("sports_point", data.getPoint() + "");
                            bundle.putBoolean("is_need_point", data.isCheckPoint());
                            bundle.putBoolean("is_today_point_full", data.isIfPromptPointUpperLimit());
                            bundle.putString("theme_sport_id", sportId);
                            bundle.putBoolean("NEED_RETRY", true);
                            readyGo(SportReportActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    /**
     * Submits a topic-course record for the selected course with the required time converted back
     * to seconds, then opens the report and closes; here the points are passed as an int under the
     * same "sports_point" key and the flag under "check_point".
     */
    private void submitSport(long followTime) {
        RetrofitHelper.with(ThemeSportDetailActivity.this).post("/api/trainingrecords/submitCourse")
                .param("courseId", mData.getCourses().get(selectPosition).getId())
                .param("trainingTime", followTime / 1000)
                .callback(new LocalCallBack<BaseResult<ThemeSportSubmitResp>, ThemeSportSubmitResp>() {
                    @Override
                    public void onSuccess(ThemeSportSubmitResp data) {
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commit_id", data.getId() + "");
                            bundle.putBoolean("check_point", data.isCheckPoint());
                            bundle.putInt("sports_point", data.getPoint());
                            bundle.putString("theme_sport_id", sportId);
                            bundle.putBoolean("NEED_RETRY", true);
                            readyGo(SportReportActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    /**
     * Counts one more exercise on the topic when follow training starts; the response is ignored.
     */
    private void addFollowTraining() {
        // Only topic data has an id to count the exercise against
        if (mData == null) {
            return;
        }
        RetrofitHelper.with(ThemeSportDetailActivity.this).post("/api/topiccourse/addExerciseTimes")
                .param("id", mData.getId())
                .callback(new LocalCallBack<BaseResult<ThemeSportSubmitResp>, ThemeSportSubmitResp>() {
                    @Override
                    public void onSuccess(ThemeSportSubmitResp data) {

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }


    /**
     * Shares through the share2Weixin helper: the cover is fetched as a decoded bitmap and shrunk
     * to a 140 thumbnail, and when fetching fails the link is shared without one. With no cover
     * the request is built from an empty string, which leads to the failure path.
     */
    private void share2Wechat(ShareResultResp resp, boolean isFriend) {
        showLoading();
        ImageRequest request = ImageRequest.fromUri(resp.showImg != null ?
                FileUtil.staticResourceCheck(resp.showImg) : "");
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The subscriber runs on the calling thread, so the sharing and dialog work is
                // posted to the main looper.
                share(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Handler handlers = new Handler(getMainLooper());
                handlers.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        WxShareUtils.share2Weixin(HzApp.getApp(), resp.shareUrl, resp.title, resp.introduce, null, isFriend);
                        shareDialog.dismiss();
                    }
                });
            }

            private void share(Bitmap bitmap) {
                Bitmap thumb = (bitmap != null) ? ImageUtil.resizeBitmap(bitmap, 140) : null;
                Handler handler = new Handler(getMainLooper());
                handler.post(() -> {
                    dismissLoading();
                    WxShareUtils.share2Weixin(HzApp.getApp(), resp.shareUrl, resp.title, resp.introduce, thumb, isFriend);
                    shareDialog.dismiss();
                });
            }
        }, CallerThreadExecutor.getInstance());
    }


    /**
     * Refreshing the counters on return picks up any change to mData made while the screen was
     * hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fillActionSave();
    }

    /**
     * Builds the share dialog around the last share response; the two share buttons also bump the
     * local share count before sharing, with true passed for the first and false for the second.
     * Copying the link puts the share URL on the clipboard.
     */
    private void initShareDialog() {
        shareDialog = new ShareDialog(this);
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void shareWeChat() {
                if (mData != null) {
                    mData.setShared(true);
                    mData.setShareCount(mData.getShareCount() + 1);
                }
                share2Wechat(shareResultResp,true);
            }

            @Override
            public void shareWeChatCircle() {
                if (mData != null) {
                    mData.setShared(true);
                    mData.setShareCount(mData.getShareCount() + 1);
                }
                share2Wechat(shareResultResp,false);
            }

            @Override
            public void copyLink() {
                ClipboardUtils.inputClipboard(ThemeSportDetailActivity.this, shareResultResp.shareUrl);
                showToast("复制成功");
                shareDialog.dismiss();
            }
        });

        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .enableDrag(false)
                .asCustom(shareDialog)
                .show();
    }

    /**
     * Asks the backend for share content for the given id and type, and opens the share dialog on
     * success; an empty id does nothing.
     */
    private void share(String id, int type) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        showLoading();
        RetrofitHelper.with(this).post("/api/trainingplan/share")
                .param("businessId", id)
                .param("type", type)
                .callback(new LocalCallBack<BaseResult<ShareResultResp>, ShareResultResp>() {
                    @Override
                    public void onSuccess(ShareResultResp data) {
                        dismissLoading();
                        if (data != null) {
                            shareResultResp = data;
                            initShareDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                }).start();
    }

    /**
     * Called from the Wi-Fi prompt; wifiPop is set by checkWifiPlay before the prompt can appear.
     */
    @Override
    public void cancel() {
        wifiPop.dismiss();
    }

    @Override
    public void commit() {
        mBinding.jzVideo.startVideo();
        wifiPop.dismiss();
    }

    /**
     * Builds one grey, centred 10 sp tag pill with 12×4 dp padding and an 8 dp right margin for
     * the tag row.
     */
    private TextView getTagView() {
        TextView view = new TextView(this);
        view.setTextColor(getColor(R.color.color_CCCCCC));
        view.setTextSize(10);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.shape_solid_white_stroke_ccc_full_4);
        view.setPadding(DensityUtil.dip2px(12), DensityUtil.dip2px(4), DensityUtil.dip2px(12), DensityUtil.dip2px(4));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtil.dip2px(8);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returning to portrait means fullscreen was left, so follow training ends, the played
        // time is reset and the fullscreen toggle hidden for follow training is shown again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏状态
            followTraining = false;
            totalPlayTime = 0L;
            mBinding.jzVideo.fullscreenButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pauses playback and asks whether to quit follow training, showing the time still needed. For
     * a 300 s video after 120000 ms of play: 300000 + 1000 − 120000 = 181000 ms, shown as 181 s;
     * the result is at least 1000 ms.
     */
    public void showFollowInterruptTip() {
        if (mBinding.jzVideo.state == Jzvd.STATE_PLAYING) {
            mBinding.jzVideo.pausePlay();
        }

        long followTime = getFollowVideoDuration() * 1000 + 1000 - totalPlayTime;
        followTime = Math.max(followTime, 1000);
        TotalCustomDialog tipDialog;
        DialogTypeComfirmBinding binding = DialogTypeComfirmBinding.inflate(getLayoutInflater());
        String tip = "您还需训练<font color='#ff0000'>" + TimeUtil.formatSeconds(followTime / 1000) + "</font>才会生成运动记录，是否现在退出？";
        binding.tvContent.setText(Html.fromHtml(tip));
        binding.tvCancel.setText("取消");
        binding.tvConfirm.setText("退出");
        tipDialog = new TotalCustomDialog.Builder(this)
                .setView(binding.getRoot())
                .setFullScreen()
                .create();
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Cancel keeps the user in fullscreen with the video paused.
                mBinding.jzVideo.pausePlay();
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            tipDialog.dismiss();
            // Quitting leaves fullscreen through the player, which switches back to portrait and
            // so ends follow training in onConfigurationChanged.
            MyVedioView.backPress();
        });
        tipDialog.show();
    }

    /**
     * Records one view of the course; the response and any success result are ignored.
     */
    private void addBrowser(String courseId) {
        RetrofitHelper.with(this).post("/api/course/addBrowseNum")
                .param("courseId", courseId)
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }
}

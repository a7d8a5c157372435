/*
 * Shows a themed sport topic loaded by the id passed in the intent. It fills a header with the
 * title, tag chips, participant count, a collapsible intro and like and collect counts, sizes a
 * 16:9 video player, and holds a vertical two-page ViewPager2 of course and action fragments. The
 * fragments call back through the interfaces this activity implements. selectPosition is the
 * shared index into mData's course list: fragments read it through getClassSelect and
 * getActionSelect, and are told to redraw when mData is posted on the
 * "event_refresh_theme_sport_data" bus. A follow-training run stamps startTime, and onCompletion
 * submits a training record only if that video's full duration has passed, then opens the report
 * screen. Likes, collects and shares post to the server and patch mData in place.
 */
package com.hz.constantdelight.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.hz.constantdelight.bean.response.ShareResultResp;
import com.hz.constantdelight.bean.response.SportActionSaveResp;
import com.hz.constantdelight.bean.response.ThemeSportDetailResp;
import com.hz.constantdelight.bean.response.ThemeSportSubmitResp;
import com.hz.constantdelight.databinding.ActivityThemeSportDetailBinding;
import com.hz.constantdelight.ui.dialog.ShareDialog;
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

import java.util.List;

public class ThemeSportDetailActivityC extends BaseActivity implements IThemeClassSport, IThemeActionSport, IVedioControl, IDialogClick {
    /**
     * Intent extras read in initView together with sportId.
     */
    String planContentId,planId;
    private ActivityThemeSportDetailBinding mBinding;
    FragmentStateAdapter adapter;
    /**
     * Topic detail from initDetailData. It is null until that request succeeds, so most handlers
     * check it before reading courses.
     */
    private ThemeSportDetailResp mData;
    /**
     * Assigned by share() on success, before initShareDialog builds the dialog whose callbacks
     * read it.
     */
    private ShareResultResp shareResultResp;
    /**
     * Topic id from the intent. When empty, initDetailData sends no request and the pager has a
     * single page.
     */
    private String sportId;
    /**
     * Index of the page last selected in vpContent; screenResize uses it to choose the pager
     * height.
     */
    private int nowPage = 0;
    /**
     * Index into mData.getCourses() of the selected course. It is -1 until setVedio sets it to 0
     * after loading or turnPage changes it. The recurring selectPosition==-1?0:selectPosition
     * picks the first course when none is chosen.
     */
    private int selectPosition = -1;
    private ShareDialog shareDialog;
    /**
     * Whether the intro text is expanded. It persists across setInfoText calls, so after a page
     * switch the new text is drawn in the same state.
     */
    private boolean isOpen = false;
    /**
     * Wifi confirmation popup created by checkWifiPlay off wifi; cancel and commit dismiss it.
     */
    private BasePopupView wifiPop;
    /**
     * Wall-clock milliseconds when follow training started. 0 means no timed run, so
     * getFollowVideoDuration returns 0 and onCompletion submits nothing. It is cleared after each
     * completion and on return to portrait.
     */
    private long startTime=0L;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityThemeSportDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.topbarShare.setBackImageRes(R.drawable.icon_back_meng);
        mBinding.topbar.setBackClickable(false);
        sportId = getIntent().getStringExtra("theme_sport_id");
        planContentId = getIntent().getStringExtra("plan_content_id");
        planId = getIntent().getStringExtra("plan_id");
        // The video box height is width × 0.5625, a 16:9 box. For example, a 1080 px wide screen
        // gives 607 px after the int cast.
        float height = ScreenUtils.getScreenWidth() * 0.5625F;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.videoRoot.getLayoutParams();
        lp.height = (int) height;
        // Without a topic id, the user sees a toast and the activity finishes.
        if(TextUtils.isEmpty(sportId)){
            showToast("主题运动信息错误，请刷新后重试");
            finish();
        }
        initPagerView();
    }

    /**
     * Chooses the intro for the current page: the topic overview on page 0, otherwise the selected
     * course's introduction. toggleEllipsize then draws it in the current isOpen state. Nothing
     * happens until data is loaded and a course is selected.
     */
    private void setInfoText(){
        if(mData==null || selectPosition==-1)return;
        String infoT;
       if( mBinding.vpContent.getCurrentItem() == 0){
            infoT = mData.getOverview();
        }else{
            infoT = mData.getCourses().get(selectPosition).getIntroduce();
       }
        toggleEllipsize(this, mBinding.tvInfo, 2, infoT,"更多", Color.parseColor("#191C27"), isOpen);
       String finalInfoT = infoT;
       // The listener is replaced on each call, so taps always toggle the text that was current at
       // the last setInfoText.
       mBinding.tvInfo.setOnClickListener(view -> {
            // Collapsed text that fits on one line has nothing hidden, so taps are ignored.
            if (!isOpen && mBinding.tvInfo.getLineCount() == 1) {
                return ;
            }
           // The assignment flips isOpen and tests the new value at once. True lifts the line
           // limit and adds the collapse label; false returns to two lines with the "more" label.
           if (isOpen = !isOpen) {
               ((TextView) view).setMaxLines(Integer.MAX_VALUE);
               toggleEllipsize(this, mBinding.tvInfo, 2, finalInfoT,"收起", Color.parseColor("#191C27"), true);
           } else {
               ((TextView) view).setMaxLines(2);
               toggleEllipsize(this, mBinding.tvInfo, 2,finalInfoT, "更多", Color.parseColor("#191C27"), false);
           }
       });
    }

    /**
     * Waits for the next global layout so textView.getWidth() is measured, then sets the text
     * once; the listener removes itself after that run. Empty originText returns without touching
     * the view. endColorID is used directly as a color int for the label span.
     */
    public void  toggleEllipsize(final Context context, final TextView textView, final int minLines, final String originText,final String endText, final int endColorID, final boolean isExpand) {
        if(TextUtils.isEmpty(originText)) {
            return;
        }
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isExpand) {
                    // Expanded: the full text with the label appended, and the color span covering
                    // only the label characters from originText.length() to the end.
                    CharSequence expandText = originText + endText;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(expandText);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(endColorID), originText.length(), expandText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableStringBuilder);
                }else {
                    int paddingLeft = textView.getPaddingLeft();
                    int paddingRight = textView.getPaddingRight();
                    TextPaint paint = textView.getPaint();
                    // The label width is estimated as one text size per character. For example, a
                    // 1000 px view with no padding, 2 lines, a 2-char label and 40 px text gives
                    // 2000 − 80 − 30 = 1890 px for the truncated text.
                    float endTextLength = endText.length() * textView.getTextSize();
                    float actualWidth = (textView.getWidth() - paddingLeft - paddingRight) * minLines - endTextLength - 30; //30为伪造字数
                    CharSequence ellipsizeStr= TextUtils.ellipsize(originText, paint, actualWidth, TextUtils.TruncateAt.END);
                    // TextUtils.ellipsize returns something shorter only when the text overflows
                    // the budget. Only then is the colored label appended; text that fits is shown
                    // as is, with no label.
                    if (ellipsizeStr.length()< originText.length()){
                        CharSequence collapseText = ellipsizeStr + endText;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(collapseText);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(endColorID), collapseText.length()-endText.length(), collapseText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableStringBuilder);
                    }else {
                        textView.setText(originText);
                    }
                }
                // removeOnGlobalLayoutListener exists only from API 16; older versions use the
                // older name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * With a topic id there are two pages: page 0 is the course list (class fragment) and page 1
     * the action fragment. Without one, the single page is the action fragment. Each fragment gets
     * this activity as its callback. The offscreen limit equals the page count, so both pages stay
     * created.
     */
    private void initPagerView() {
        adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return TextUtils.isEmpty(sportId)?1:2;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                BaseFragment fm = null;
                switch (position) {
                    case 0:
                       if(TextUtils.isEmpty(sportId)){
                           fm = ThemeSportActionFragment.newInstance();
                           ((ThemeSportActionFragment) fm).setiThemeActionSport(ThemeSportDetailActivityC.this);
                       }else{
                           fm = ThemeSportClassFragment.newInstance();
                           ((ThemeSportClassFragment) fm).setiThemeClassSport(ThemeSportDetailActivityC.this);
                       }

                        break;
                    case 1:
                        fm = ThemeSportActionFragment.newInstance();
                        ((ThemeSportActionFragment) fm).setiThemeActionSport(ThemeSportDetailActivityC.this);
                        break;
                }
                // Positions run from 0 to getItemCount() − 1, and both are covered by the switch.
                return fm;
            }
        };
        mBinding.vpContent.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mBinding.vpContent.setAdapter(adapter);
        mBinding.vpContent.setOffscreenPageLimit(TextUtils.isEmpty(sportId)?1:2);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail request is the only data load; everything else waits for its result.
        initDetailData();
    }

    @Override
    protected void initViewListener() {
        // Page 0 shows the topic header (green backdrop, people count) and topic text. Page 1
        // hides them and shows the selected course's name and intro. Then the pager is resized,
        // mData is posted so both fragments refresh, and setInfoText puts back the collapsed form
        // that the plain setText calls replaced.
        mBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                nowPage = position;
                if(nowPage==0){
                    mBinding.vBackGreen.setVisibility(View.VISIBLE);
                    mBinding.tvPeopleNum.setVisibility(View.VISIBLE);
                   if(mData!=null){
                       mBinding.tvTitle.setText(mData.getTopicName());
                       mBinding.tvInfo.setText(mData.getOverview());
                   }
                }else  {
                    mBinding.vBackGreen.setVisibility(View.GONE);
                    mBinding.tvPeopleNum.setVisibility(View.GONE);
                    if(selectPosition!=-1 && mData!=null){
                        mBinding.tvTitle.setText(mData.getCourses().get(selectPosition).getName());
                        mBinding.tvInfo.setText(mData.getCourses().get(selectPosition).getIntroduce());
                    }
                }
                screenResize();
                LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(mData);
                setInfoText();
            }
        });
        // Follow training plays the first decomposed video of the selected or first course, with
        // an empty URL if there is none. It records startTime so onCompletion can check the whole
        // video was watched, switches to full screen and logs an analytics event.
        mBinding.tvFollowTraining.setOnClickListener(view -> {
           if(mData!=null && mData.getCourses()!=null && !mData.getCourses().isEmpty()){
               ThemeSportDetailResp.CoursesBean bean = mData.getCourses().get(selectPosition==-1?0:selectPosition);
               String mVedioUrl = bean.getVideoDecomposes().size() > 0 ? bean.getVideoDecomposes().get(0).getVideo() : "";
               startTime = System.currentTimeMillis();
               playVideo(mVedioUrl);
               mBinding.jzVideo.gotoFullscreen();
               MobclickAgent.onEvent(this, "theme_sport_follow_practice");
           }else showToast("数据异常");
        });
        // Type 2 updates the collect count and type 1 the like count in actionSave's response
        // handling.
        mBinding.llHeart.setOnClickListener(view -> actionSave(2));
        mBinding.llGood.setOnClickListener(view -> actionSave(1));
        // Share uses business type 3 and the topic id. With no data the id is empty, and share()
        // then does nothing.
        mBinding.topbarShare.setRightImageClick(view -> share(mData!=null?mData.getId()+"":"",3));
        mBinding.jzVideo.setiVedioControl(this);
        mBinding.jzVideo.setClick(new MyVedioView.OnViewClick() {
            @Override
            public void onPlayClick() {

            }

            @Override
            public void onTvClick() {
                if(mData==null){
                    showToast("数据异常");
                    return;
                }
                // Casting uses the course's own video, not its decomposed one. The title is the
                // topic name when no course is selected.
                String url = mData.getCourses().get(selectPosition==-1?0:selectPosition).getVideo();
                String title =selectPosition==-1? mData.getTopicName():mData.getCourses().get(selectPosition).getName();
                Bundle extras = new Bundle();
                extras.putString("screen_push_url", url);
                extras.putString("screen_push_title", title);
                readyGo(ScreenPushActivity.class, extras);
            }

            @Override
            public boolean onBackClick() {
                // Returning true reports the back tap as handled to MyVedioView.
                return true;
            }

            @Override
            public void onStatePlaying() {

            }

            @Override
            public void onStatePause() {

            }
        });

        // The top bar cast button does the same as the player's TV button, but shows a toast
        // instead of returning early when there is no data.
        mBinding.topbar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData!=null){
                    String url = mData.getCourses().get(selectPosition==-1?0:selectPosition).getVideo();
                    String title =selectPosition==-1? mData.getTopicName():mData.getCourses().get(selectPosition).getName();
                    Bundle extras = new Bundle();
                    extras.putString("screen_push_url", url);
                    extras.putString("screen_push_title", title);
                    readyGo(ScreenPushActivity.class, extras);
                }else showToast("数据异常");

            }
        });
        // Any URL posted on "event_play_video" while this activity's lifecycle allows observation
        // is loaded and played through the wifi check.
        LiveEventBus.get("event_play_video", String.class).observe(this, this::playVideo);
    }

    /**
     * Requires mData. Tags are split on commas, and each part becomes a chip, so "a,b" gives two
     * chips. The container is cleared first so a reload adds no duplicates; an empty tag hides the
     * row.
     */
    private void fillViewData() {
        mBinding.tvTitle.setText(mData.getTopicName());
        if(TextUtils.isEmpty(mData.getTag())){
            mBinding.itemTag.setVisibility(View.GONE);
        }else{
            mBinding.itemTag.removeAllViews();
            String tag = mData.getTag();
            String[] split = tag.split(",");
            for (String s : split) {
                TextView v = getTagView();
                v.setText(s);
                mBinding.itemTag.addView(v);
            }
            mBinding.itemTag.setVisibility(View.VISIBLE);
        }
        mBinding.tvPeopleNum.setText(mData.getParticipants()+"人次练过");
        mBinding.tvInfo.setText(mData.getOverview());
        fillActionSave();
    }

    /**
     * Also runs from onResume, where it does nothing before the detail has loaded.
     */
    private void fillActionSave(){
        if(mData==null)return;
        mBinding.tvGood.setText(mData.getLikeCount()+"");
        mBinding.tvHeart.setText(mData.getCollectedCount()+"");
        mBinding.ivHeart.setImageResource(mData.isCollected()? R.drawable.icon_star_red:R.drawable.icon_star_gray);
        mBinding.ivGood.setImageResource(mData.isLiked()? R.drawable.icon_good_color:R.drawable.icon_good_gray);
    }

    /**
     * GETs the topic by id. On success it marks the first course selected, fills the header, posts
     * mData to the fragments, resizes the pager and sets up the player. It then reports a browse
     * for the first course, draws the intro and starts playback through the wifi check.
     * setInfoText must follow setVedio, because setVedio moves selectPosition off -1.
     */
    public void initDetailData() {
        if(TextUtils.isEmpty(sportId))return;
        RetrofitHelper.with(this).get("/api/topiccourse/app/info/"+sportId)
                .callback(new LocalCallBack<BaseResult<ThemeSportDetailResp>, ThemeSportDetailResp>() {

                    @Override
                    public void onSuccess(ThemeSportDetailResp data) {
                        if (data != null) {
                            mData = data;
                            if(mData.getCourses()!=null && mData.getCourses().size()>0)
                                mData.getCourses().get(0).setSelect(true);
                            fillViewData();
                            LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(mData);
                            screenResize();
                            setVedio();
                            if(mData.getCourses()!=null && mData.getCourses().size()>0)
                            addBrowser(mData.getCourses().get(0).getId().toString());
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
     * Loads the selected course's first decomposed video into the player through the proxy, with
     * the course name as title and the course poster. Any exception, such as an empty decomposed
     * list, is caught and printed, and the player keeps its previous source.
     */
    private void setVedio() {
       try {
           if(selectPosition == -1){
               selectPosition = 0;
           }
           ThemeSportDetailResp.CoursesBean bean = mData.getCourses().get(selectPosition==-1?0:selectPosition);
           String mVedioUrl = bean.getVideoDecomposes().get(0).getVideo();
           String title = selectPosition==-1?mData.getTopicName():mData.getCourses().get(selectPosition).getName();
           Log.e("yoyoyo",mVedioUrl);
           mBinding.jzVideo.setUp(proxyUrl(mVedioUrl),title, 0, JZMediaExo.class);
           GlideUtils.loadImage(this, FileUtil.staticResourceCheck(selectPosition==-1?mData.getVideoImg():  mData.getCourses().get(selectPosition).getVideoImg()), mBinding.jzVideo.posterImageView);
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    /**
     * On page 0 the pager is as tall as the course list at 64 dp per course, so 3 courses give 192
     * dp. Before data arrives it stays unchanged. Other pages use a fixed 160 dp.
     */
    private void screenResize() {
        ViewGroup.LayoutParams lp = mBinding.vpContent.getLayoutParams();
        if (nowPage == 0) {
            if (mData == null || mData.getCourses()==null) return;
            lp.height = mData.getCourses().size() * SizeConvertUtil.dpTopx(HzApp.getApp(), 64f);
            mBinding.vpContent.setLayoutParams(lp);
        } else {
            lp.height = SizeConvertUtil.dpTopx(HzApp.getApp(), 160f);
            mBinding.vpContent.setLayoutParams(lp);
        }

    }

    /**
     * Called by a fragment when a course is tapped. It shows fgClass, updates the selection and
     * posts mData so the fragments redraw.
     */
    @Override
    public void turnPage(int position) {
      showFgClass(View.VISIBLE, 210);
      setDataSelect(position);
      LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).post(mData);
    }

    /**
     * Only the visibility argument is applied to fgClass.
     */
    private void showFgClass(int visible, int bottom) {
        mBinding.fgClass.setVisibility(visible);
    }

    /**
     * Converts dp to px, rounding to nearest by adding 0.5 before truncation; 10 dp at density
     * 2.75 gives 28 px.
     */
    private int getPixelsFromDp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Loads an arbitrary URL with an empty title, then plays it through the wifi check.
     */
    @Override
    public void playVideo(String videoUrl) {
        mBinding.jzVideo.setUp(proxyUrl(videoUrl),"", 0, JZMediaExo.class);
        checkWifiPlay();
    }

    /**
     * Requires mData. Tapping the selected course again flips its select flag and shows or hides
     * fgClass to match. Tapping another course clears every flag, selects the new one and reloads
     * the player.
     */
    private void setDataSelect(int position){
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
            for (ThemeSportDetailResp.CoursesBean bean : mData.getCourses()) {
                bean.setSelect(false);
            }
            mData.getCourses().get(selectPosition).setSelect(true);
            setVedio();
        }
    }

    /**
     * Plays at once if the "wifi_check" preference is true or the device is on wifi. Otherwise it
     * shows CheckWifiPop with this activity as the IDialogClick, so commit() starts playback and
     * cancel() only closes the popup.
     */
    private void checkWifiPlay() {
        boolean wifi = PreferencesUtil.getBoolean(this, "wifi_check");
        if (wifi || NetworkUtil.isWifi(this)) {
            try {
                mBinding.jzVideo.startVideo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            wifiPop = new XPopup.Builder(this).asCustom(new CheckWifiPop(this, this));
            wifiPop.show();
        }
    }

    /**
     * Fragments read the shared course index here.
     */
    @Override
    public int getClassSelect() {
       return selectPosition;
    }

    /**
     * Player callback; playback goes through the same wifi check.
     */
    @Override
    public void playVideo() {
        checkWifiPlay();
    }

    @Override
    public int getActionSelect() {
        return selectPosition;
    }

    /**
     * Posts the action type with business type "2" and the topic id. The response's shared, liked
     * and collected flags are copied, and the matching count moves by one toward the new state, so
     * liked with 10 likes gives 11 and unliked gives 9. The toast appears whenever either flag in
     * the response is set.
     */
    private void actionSave(int type) {
        if (mData == null) return;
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
                            if(type==1){
                                mData.setLikeCount(data.isLiked()?mData.getLikeCount()+1:mData.getLikeCount()-1);
                            }else if(type==2){
                                mData.setCollectedCount(data.isCollected()?mData.getCollectedCount()+1:mData.getCollectedCount()-1);
                            }
                            fillActionSave();
                            if (data.isLiked() || data.isCollected()) {
                                String message = type == 1 ? "点赞成功" : "收藏成功";
                                ToastUtil.showToast(ThemeSportDetailActivityC.this, message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    /**
     * Every setUp call in this class passes its URL through the app's proxy.
     */
    private String proxyUrl(String url) {
        return HzApp.getApp().getProxy().getProxyUrl(url);
    }

    /**
     * The player gets the back press first; the activity closes only when it does not consume it.
     */
    @Override
    public void onBackPressed() {
        if (MyVedioView.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases all players so playback stops whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyVedioView.releaseAllVideos();
    }

    @Override
    public void onCompletion() {
      //视频播放完成
        if(mData!=null){
           // A 300-second duration needs at least 300000 ms since startTime before submitting, so
           // skipping ahead to the end records nothing.
           long vedioTime = getFollowVideoDuration();
           if(vedioTime!=0) {
               if (System.currentTimeMillis() - startTime >= vedioTime * 1000) {
                   Jzvd.backPress();
                   submitSport(vedioTime);
               }
           }
        }
        // startTime is cleared on every completion, so the same run can't submit twice;
        // checkWifiPlay then starts playback again.
        startTime=0L;
        checkWifiPlay();
    }

    /**
     * Returns the first decomposed video's duration, in seconds, for the selected course. It
     * returns 0 with no selection, no timed run or no decomposed videos. An empty duration string
     * also returns 0, after a toast.
     */
    private long getFollowVideoDuration(){
        if(selectPosition!=-1 && startTime!=0L
                && mData.getCourses().get(selectPosition).getVideoDecomposes()!=null
                && mData.getCourses().get(selectPosition).getVideoDecomposes().size()>0){
            String duration = mData.getCourses().get(selectPosition).getVideoDecomposes().get(0).getDuration();
            if(TextUtils.isEmpty(duration)){
                showToast("视频时长未空");
                return 0L;
            }else{
                return TimeUtil.timeToSeconds(duration);
            }
        }
        return 0L;
    }

    /**
     * Posts the selected course id and the trained seconds. On success it opens
     * SportReportActivity with the record id and check-point flag, and closes this screen.
     */
    private void submitSport( long vedioTime) {
        RetrofitHelper.with(this).post("/api/trainingrecords/submitCourse")
                .param("courseId", mData.getCourses().get(selectPosition).getId())
                .param("trainingTime", vedioTime)
                .callback(new LocalCallBack<BaseResult<ThemeSportSubmitResp>, ThemeSportSubmitResp>() {
                    @Override
                    public void onSuccess(ThemeSportSubmitResp data) {
                        if(data!=null){
                            Bundle extras = new Bundle();
                            extras.putString("commit_id", data.getId()+"");
                            extras.putBoolean("check_point", data.isCheckPoint());
                            readyGo(SportReportActivity.class,extras);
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
     * 分享到微信好友
     * isFriend: true微信好友  非true朋友圈
     */
    private void share2Wechat(ShareResultResp data, boolean isFriend) {

        showLoading();
        // Fetches the share image through Fresco's pipeline, with callbacks run on the thread that
        // delivers the result. A null showImg requests an empty URI.
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(data.showImg != null ? FileUtil.staticResourceCheck(data.showImg) : ""), this)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                        share(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(@NonNull DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // When the image fails, sharing still goes ahead on the main thread,
                        // without a thumbnail.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                WxShareUtils.share2Weixin(HzApp.getApp(), data.shareUrl,
                                        data.title, data.introduce, null, isFriend);
                                shareDialog.dismiss();
                            }
                        });
                    }

                    // The bitmap is resized inside the callback, before it is posted, and a null
                    // bitmap is passed on as is. The main-thread step hides loading, calls
                    // WxShareUtils and closes the dialog.
                    private void share(Bitmap bitmap) {
                        Bitmap pic = bitmap;
                        if (null != bitmap) {
                            pic = ImageUtil.resizeBitmap(bitmap, 140);
                        }
                        Bitmap finalPic = pic;
                        new Handler(getMainLooper()).post(() -> {
                            dismissLoading();
                            WxShareUtils.share2Weixin(HzApp.getApp(), data.shareUrl,
                                    data.title, data.introduce, finalPic, isFriend);
                            shareDialog.dismiss();
                        });
                    }
                }, CallerThreadExecutor.getInstance());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returning to portrait clears startTime, so a completion after leaving full screen
        // submits nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            startTime = 0L;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws like and collect counts when the user comes back to this screen.
        fillActionSave();
    }

    /**
     * A new dialog is built for each share. Both WeChat options mark mData shared and raise its
     * share count locally before sharing. Copy link puts shareUrl on the clipboard. The popup
     * closes on back or on an outside touch and cannot be dragged.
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
                ThemeSportDetailActivityC.this.share2Wechat(shareResultResp, true);
            }

            @Override
            public void shareWeChatCircle() {
                if (mData != null) {
                    mData.setShared(true);
                    mData.setShareCount(mData.getShareCount() + 1);
                }
                ThemeSportDetailActivityC.this.share2Wechat(shareResultResp, false);
            }

            @Override
            public void copyLink() {
                ClipboardUtils.inputClipboard(ThemeSportDetailActivityC.this, shareResultResp.shareUrl);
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
     * Fetches share data for the id and business type; on success it stores it and opens the
     * dialog. An empty id returns before any loading indicator.
     */
    private void share(String id, int businessType) {
        if (TextUtils.isEmpty(id)) return;
        showLoading();
        RetrofitHelper.with(this).post("/api/trainingplan/share")
                .param("businessId", id)
                .param("type", businessType)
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

    @Override
    public void cancel() {
        // The user declined playback off wifi, so the popup only closes.
        wifiPop.dismiss();
    }

    @Override
    public void commit() {
        // The user confirmed, so playback starts despite not being on wifi.
        mBinding.jzVideo.startVideo();
        wifiPop.dismiss();
    }

    /**
     * Builds one tag chip: 10 sp grey text with 12 dp horizontal and 4 dp vertical padding, and an
     * 8 dp right margin between chips.
     */
    private TextView getTagView() {
        TextView tv = new TextView(this);
        tv.setTextColor(getColor(R.color.color_CCCCCC));
        tv.setTextSize(10);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.shape_solid_white_stroke_ccc_full_4);
        tv.setPadding(DensityUtil.dip2px(12), DensityUtil.dip2px(4), DensityUtil.dip2px(12), DensityUtil.dip2px(4));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DensityUtil.dip2px(8);
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * Reports a browse for the course; the response is ignored.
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

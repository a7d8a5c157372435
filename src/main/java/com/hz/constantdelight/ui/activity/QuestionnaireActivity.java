/*
 * Runs an eight-step onboarding questionnaire: gender, birthday, height, weight, three
 * single-choice fitness questions and a multi-select goal list, then posts all answers to the
 * server. questionStep holds the current step; the Next button increments it, and each summary
 * TextView jumps straight back to its own step. changeStep drives every transition: changeLayout
 * fades the matching panel in, then the Next or Confirm button is enabled only if that step
 * already has an answer. Answers are kept in fields shared by the listeners, and submitAnswer
 * reads them all at once. The birthday wheel is built by hand from a PickerOptions object through
 * initWheelTime and its range and selection helpers.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.WheelTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chiului.ScaleView;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.TextViewHelper;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.common.AnswerBean;
import com.hz.constantdelight.bean.common.QuestionDataBean;
import com.hz.constantdelight.databinding.ActivityQuestionnaireBinding;
import com.hz.constantdelight.ui.activity.sport.ProjectLoadingActivity;
import com.hz.constantdelight.ui.adapter.QuestionAdapter;
import com.hz.constantdelight.ui.adapter.TargetAdapter;
import com.hz.constantdelight.utils.StaticDataUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuestionnaireActivity extends BaseActivity {
    private ActivityQuestionnaireBinding mBinding;


    /**
     * Current step, 1 to 8: 1 gender, 2 birthday, 3 height, 4 weight, 5 running distance, 6 stair
     * test, 7 daily exercise time, 8 goals. The question list click handler reads it to decide
     * which answer a tap belongs to.
     */
    private int questionStep = 1;
    /**
     * Set while the submit request is in flight so that repeated Confirm taps send only one
     * request. Both callbacks clear it.
     */
    private boolean isNetWork;
    /**
     * 0 means not chosen yet, 1 is the boy button and 2 the girl button. Step 1 will not enable
     * Next while it is 0.
     */
    private int gender;
    /**
     * Defaults sent when the user never moves a scale; each ScaleView change overwrites them.
     */
    private double height = 171;
    private double weight = 78;

    private WheelTime wheelTime;
    private PickerOptions pickerOptions;
    /**
     * Stays null until the date wheel reports a change, so step 2 keeps Next disabled until the
     * user scrolls at least once.
     */
    private String birthday;
    /**
     * Read from the is_from_plan extra; it makes Skip and Back simply close this screen instead of
     * going to the main screen or calling backPressExit.
     */
    private boolean isFromPlan;


    /**
     * One adapter serves steps 5 to 7; changeStep swaps its data list for each step.
     */
    private QuestionAdapter questionAdapter;

    private TargetAdapter targetAdapter;

    /**
     * The chosen option for steps 5, 6 and 7, kept across step changes. submitAnswer expects all
     * three to be non-null.
     */
    private QuestionDataBean enduranceAnswerBean;
    private QuestionDataBean heartAnswerBean;
    private QuestionDataBean sportsTimeAnswerBean;

    // 题列表
    private List<QuestionDataBean> enduranceList;
    private List<QuestionDataBean> heartList;
    private List<QuestionDataBean> sportsTimeList;
    private List<QuestionDataBean> targetList;

    /**
     * Comma-joined tags of the selected goals, rebuilt on every goal tap; empty means no goal is
     * selected and Confirm stays disabled.
     */
    private String target = "";



    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding has to exist before the init helpers below run, because each of them writes
        // into its views.
        mBinding = ActivityQuestionnaireBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initTimePicker();
        initRules();
        initQuestionList();
        initTargetList();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // false when the extra is absent.
        isFromPlan = getIntent().getBooleanExtra("is_from_plan",false);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initViewListener() {
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast second tap is ignored, so one tap cannot advance two steps.
                if(isDoubleClicked()) return;
                questionStep++;
                changeStep(questionStep);
            }
        });

        mBinding.btnConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                submitAnswer();
            }
        });

        mBinding.tvGander.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                // Each summary row jumps directly to its step. changeStep then enables Next from
                // the answer already stored, not from the step order.
                questionStep = 1;
                changeStep(questionStep);
            }
        });

        mBinding.tvAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                questionStep = 2;
                changeStep(questionStep);
            }
        });

        mBinding.tvHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                questionStep = 3;
                changeStep(questionStep);
            }
        });

        mBinding.tvWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                questionStep = 4;
                changeStep(questionStep);
            }
        });

        mBinding.tvEndurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                questionStep = 5;
                changeStep(questionStep);
            }
        });

        mBinding.tvHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                questionStep = 6;
                changeStep(questionStep);
            }
        });

        mBinding.tvInteresting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                questionStep = 7;
                changeStep(questionStep);
            }
        });

        mBinding.tvTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                questionStep = 8;
                changeStep(questionStep);
            }
        });

        mBinding.layoutBodydata.llSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any check here selects a gender, so Next can be enabled without further checks.
                mBinding.btnNext.setEnabled(true);
                switch (checkedId){
                    case R.id.rb_sex_boy:
                        gender = 1;
                        changeAnswer(mBinding.tvGander,getString(R.string.questionnaire_sex,"男"));

                        break;
                    case R.id.rb_sex_girl:
                        gender = 2;
                        changeAnswer(mBinding.tvGander,getString(R.string.questionnaire_sex,"女"));

                        break;

                }
            }
        });

        mBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDoubleClicked()) return;
                // When the screen was opened from a plan, Skip only closes it and returns to the
                // caller.
                if(isFromPlan){
                    finish();
                    return;
                }
                readyGo(MainActivity.class);

            }
        });

        mBinding.layoutBodydata.year.setOnTouchListener((v, event) -> {
            switch (v.getId()) {
                case R.id.year:
                    // Stops the parent view from intercepting the drag so that it scrolls this
                    // wheel rather than the page. The lock is lifted on ACTION_UP, and returning
                    // false lets the wheel still handle the event itself.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction()  == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        });
        mBinding.layoutBodydata.month.setOnTouchListener((v, event) -> {
            switch (v.getId()) {
                case R.id.month:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        });
        mBinding.layoutBodydata.day.setOnTouchListener((v, event) -> {
            switch (v.getId()) {
                case R.id.day:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction()  == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        });

    }

    private void submitAnswer(){
        // Drops the call if a previous submit has not answered yet.
        if(isNetWork) return;
        isNetWork = true;
        List<AnswerBean> list = new ArrayList<>();
        // Builds four question and answer pairs in a fixed order: distance, stairs, exercise time,
        // then the goal panel title paired with the comma-joined target string.
        list.add(new AnswerBean(enduranceAnswerBean.questions,enduranceAnswerBean.answer));
        list.add(new AnswerBean(heartAnswerBean.questions,heartAnswerBean.answer));
        list.add(new AnswerBean(sportsTimeAnswerBean.questions,sportsTimeAnswerBean.answer));
        list.add(new AnswerBean(mBinding.layoutTarget.tvTitle.getText().toString(),target));

        // Body data goes as separate params and the four pairs go as a list under
        // questionNaireReq; birthday is sent in the yyyy年MM月dd日 form built by the date wheel
        // listener.
        RetrofitHelper.with(this)
                .post("/api/open/questionnaire")
                .param("birthday",birthday)
                .param("gender",gender)
                .param("stature",height)
                .param("weight",weight)
                .param("id",HzApp.getApp().getUserid())
                .param("questionNaireReq",list)
                .callback(new LocalCallBack<BaseResult<String>, String>(){
                    @Override
                    public void onSuccess(String data) {
                        // Clears the in-flight flag before leaving, then opens the loading screen
                        // and closes this one.
                        isNetWork = false;
                        showToast("提交成功");
                        readyGo(ProjectLoadingActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        // Clearing the flag on failure lets the user tap Confirm again to retry;
                        // the base callback then handles the error.
                        isNetWork = false;
                        super.onFailure(data);
                    }
                })
                .start();
    }

    private void changeAnswer(TextView textView,String content){
        // Sets the summary text with an edit icon on its right and reveals the row the first time
        // it is answered, which also turns it into a jump link back to that step.
        textView.setText(TextViewHelper.setRightImage(this,R.drawable.icon_edit,content));
        if(textView.getVisibility()!= View.VISIBLE){
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the plan entry point gets normal back navigation; otherwise backPressExit handles
        // the press.
        if(isFromPlan){
            super.onBackPressed();
            return;
        }
        backPressExit();
    }

    private void changeStep(int step){
        // Panels switch before the per-step setup, so step 1 with no gender still shows the gender
        // panel even though the toast returns early.
        changeLayout(step);
        switch (step){
            case 2:
                // Next depends on whether the wheel has reported a birthday yet.
                mBinding.btnNext.setEnabled(!TextUtils.isEmpty(birthday));
                mBinding.layoutBodydata.tvTag.setText("年龄");
                mBinding.layoutBodydata.tvTitle.setText(getString(R.string.title_type_one));
                mBinding.layoutBodydata.tvSubcontent.setText(getString(R.string.subcontent_type_one));
                break;
            case 3:
                mBinding.btnNext.setEnabled(true);
                mBinding.layoutBodydata.tvTag.setText("身高");
                mBinding.layoutBodydata.tvTitle.setText(getString(R.string.title_type_two));
                mBinding.layoutBodydata.tvSubcontent.setText(getString(R.string.subcontent_type_two));
                // Height and weight always have a value from their defaults or the scale, so
                // entering the step records it in the summary and enables Next at once.
                changeAnswer(mBinding.tvHeight,getString(R.string.questionnaire_height,mBinding.layoutBodydata.tvHeight.getText().toString()));
                break;
            case 4:
                mBinding.btnNext.setEnabled(true);
                mBinding.layoutBodydata.tvTag.setText("体重");
                mBinding.layoutBodydata.tvTitle.setText(getString(R.string.title_type_two));
                mBinding.layoutBodydata.tvSubcontent.setText(getString(R.string.subcontent_type_two));
                changeAnswer(mBinding.tvWeight,getString(R.string.questionnaire_weight,mBinding.layoutBodydata.tvWeight.getText().toString()));
                break;
            case 5:
                mBinding.btnNext.setEnabled(enduranceAnswerBean !=null);
                mBinding.layoutQuestion.tvTitle.setText("最远跑步距离");
                mBinding.layoutQuestion.tvSubtitle.setText("您单次跑步的最远距离是多少？");
                // The shared adapter gets this step's options, and the highlight is cleared with
                // -1. Returning to an answered step therefore shows no highlight, but Next stays
                // enabled because the answer bean is kept.
                questionAdapter.setNewData(enduranceList);
                questionAdapter.setSelectPostion(-1);
                break;
            case 6:
                mBinding.btnNext.setEnabled(heartAnswerBean !=null);
                mBinding.layoutQuestion.tvTitle.setText("上五层楼后状态");
                mBinding.layoutQuestion.tvSubtitle.setText("是否会感到疲累或呼吸局促？");
                questionAdapter.setNewData(heartList);
                questionAdapter.setSelectPostion(-1);
                break;
            case 7:
                mBinding.btnNext.setEnabled(sportsTimeAnswerBean !=null);
                mBinding.layoutQuestion.tvTitle.setText("你希望每天运动多长时间？");
                mBinding.layoutQuestion.tvSubtitle.setText("");
                questionAdapter.setNewData(sportsTimeList);
                questionAdapter.setSelectPostion(-1);
                break;
            case 8:
                // Only Confirm matters on the last step; changeLayout has already hidden Next
                // there.
                mBinding.btnConfrim.setEnabled(!TextUtils.isEmpty(target));
                break;
            // Step 1 and any other value land here; without a gender the user gets a prompt and
            // the titles are left unchanged.
            default:
                mBinding.btnNext.setEnabled(gender !=0);
                if(gender == 0){
                    showToast("请选择性别");
                    return;
                }
                mBinding.layoutBodydata.tvTag.setText("性别");
                mBinding.layoutBodydata.tvTitle.setText(getString(R.string.title_type_one));
                mBinding.layoutBodydata.tvSubcontent.setText(getString(R.string.subcontent_type_one));
                break;
        }
    }


    private void changeLayout(int step){
        // The progress bar value equals the step number.
        mBinding.pbRate.setProgress(step);
        // Next shows on steps 1 to 7 and Confirm only on step 8, so exactly one of them is
        // visible.
        mBinding.btnNext.setVisibility(step < 8 ? View.VISIBLE : View.GONE);
        mBinding.btnConfrim.setVisibility(step == 8 ? View.VISIBLE : View.GONE);
        // Steps 1 to 4 use the body data panel, 5 to 7 the question panel, and 8 the goal panel.
        // Within the body panel only the widget for the current step is shown.
        fadeAnimteNotHide(mBinding.layoutBodydata.clLayout,400, step <= 4);
        fadeAnimteNotHide(mBinding.layoutQuestion.clLayout,400, step > 4 && step < 8);
        fadeAnimteNotHide(mBinding.layoutTarget.clLayout,400, step == 8);
        // 基本信息问题引导
        fadeAnimteNotHide(mBinding.layoutBodydata.llSex,400, step == 1);
        fadeAnimteNotHide(mBinding.layoutBodydata.timepicker,400, step == 2);
        fadeAnimteNotHide(mBinding.layoutBodydata.llHeight,400, step == 3);
        fadeAnimteNotHide(mBinding.layoutBodydata.llWeight,400, step == 4);
    }

    private void initTargetList(){
        targetList = StaticDataUtil.initTargetData();
        targetAdapter = new TargetAdapter();
        // Goals are shown in a two-column grid and several can be selected at once, unlike the
        // single-choice questions.
        mBinding.layoutTarget.rvTarget.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.layoutTarget.rvTarget.setAdapter(targetAdapter);
        targetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionDataBean result =(QuestionDataBean) adapter.getItem(position);
                if(result != null) {
                    // Toggles the tapped goal, then rebuilds target from every selected item in
                    // list order.
                    result.isSelected = !result.isSelected;
                    targetAdapter.notifyItemChanged(position);
                    targetList = targetAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (QuestionDataBean bean : targetList) {
                        if(bean.isSelected){
                            // Each selected tag is added with a leading comma; for example
                            // selecting tags A and C gives ",A,C".
                            builder.append(",").append(bean.tag);
                        }
                        // The string is finished when the loop reaches the last element. The
                        // leading comma is cut, so ",A,C" becomes "A,C", and the summary shows it
                        // joined with 、 as "A、C". With nothing selected target becomes empty and
                        // Confirm is disabled.
                        if(targetList.indexOf(bean) == targetList.size() -1){
                            String s = builder.toString();
                            if(s.startsWith(",")){
                                target = s.substring(s.indexOf(",") + 1);
                            }else{
                                target = builder.toString();
                            }
                            changeAnswer(mBinding.tvTarget,getString(R.string.questionnaire_target,target.replaceAll(",","、")));
                            mBinding.btnConfrim.setEnabled(!TextUtils.isEmpty(target));
                        }
                    }
                }
            }
        });
        targetAdapter.setNewData(targetList);
    }

    private void initQuestionList(){
        enduranceList = StaticDataUtil.initEnduranceData();
        heartList = StaticDataUtil.initHeartData();
        sportsTimeList = StaticDataUtil.initSportsTimeData();

        questionAdapter = new QuestionAdapter();
        mBinding.layoutQuestion.rvRunDistance.setLayoutManager(new LinearLayoutManager(this));
        mBinding.layoutQuestion.rvRunDistance.setAdapter(questionAdapter);
        questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionDataBean bean =  (QuestionDataBean) adapter.getItem(position);
                if(bean != null) {
                    // The same adapter serves three steps, so questionStep decides which answer
                    // field this tap fills.
                    switch (questionStep) {
                        case 5:
                            enduranceAnswerBean = bean;
                            mBinding.btnNext.setEnabled(true);
                            changeAnswer(mBinding.tvEndurance,getString(R.string.questionnaire_endurance,bean.tag));
                            break;
                        case 6:
                            heartAnswerBean = bean;
                            mBinding.btnNext.setEnabled(true);
                            changeAnswer(mBinding.tvHeart,getString(R.string.questionnaire_heart,bean.tag));
                            break;
                        case 7:
                            sportsTimeAnswerBean = bean;
                            mBinding.btnNext.setEnabled(true);
                            changeAnswer(mBinding.tvInteresting,getString(R.string.questionnaire_interesting,bean.tag));
                            break;
                    }
                }
                // The tapped row is highlighted even when getItem returned null.
                questionAdapter.setSelectPostion(position);
            }
        });
    }

    private void initRules(){

        mBinding.layoutBodydata.svHeight.setOnScaleChangeListener(new ScaleView.OnScaleChangeListener() {
            @Override
            public void OnChange(double index) {
                // The scale value is stored for submit, echoed in the label and copied into the
                // height summary; weight below works the same way.
                height = index;
                mBinding.layoutBodydata.tvHeight.setText(String.valueOf(index));
                changeAnswer(mBinding.tvHeight,getString(R.string.questionnaire_height,mBinding.layoutBodydata.tvHeight.getText().toString()));
            }
        });
        mBinding.layoutBodydata.svWeight.setOnScaleChangeListener(new ScaleView.OnScaleChangeListener() {
            @Override
            public void OnChange(double index) {
                weight = index;
                mBinding.layoutBodydata.tvWeight.setText(String.valueOf(index));
                changeAnswer(mBinding.tvWeight,getString(R.string.questionnaire_weight,mBinding.layoutBodydata.tvWeight.getText().toString()));
            }
        });
    }

    private void initTimePicker(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The initial selection is the current time, and endDate is also now, so birthdays cannot
        // be in the future.
        selectedDate.setTime(new Date());

        // Calendar months are zero-based, so month 1 here is February; the earliest selectable
        // date is 1 February 1900.
        startDate.set(1900,1,1);

        pickerOptions = new PickerOptions(1);
        pickerOptions.date = selectedDate;
        pickerOptions.startDate = startDate;
        pickerOptions.endDate = endDate;

        pickerOptions.textSizeContent = 18;
        // Only the year, month and day wheels are shown; the hour, minute and second wheels are
        // turned off and their labels are null.
        pickerOptions.type = new boolean[]{true,true,true,false,false,false};
        pickerOptions.label_year = "年";
        pickerOptions.label_month = "月";
        pickerOptions.label_day = "日";
        pickerOptions.label_hours = null;
        pickerOptions.label_minutes = null;
        pickerOptions.label_seconds = null;
        pickerOptions.lineSpacingMultiplier= 2.0f;
        pickerOptions.itemsVisibleCount = 4;
        pickerOptions.isDialog = false;
        pickerOptions.isCenterLabel = false;
        pickerOptions.bgColorWheel = ContextCompat.getColor(this, R.color.top_bar_background);
        pickerOptions.textColorCenter = ContextCompat.getColor(this, R.color.color_main_text);
        pickerOptions.textColorOut = ContextCompat.getColor(this,R.color.color_cutline);
        pickerOptions.dividerColor = getResources().getColor(R.color.color_cutline);
        // Each wheel change sets birthday, enables Next the first time, and shows the age computed
        // from the picked date in the summary.
        pickerOptions.timeSelectChangeListener = new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                if(!mBinding.btnNext.isEnabled()){
                    mBinding.btnNext.setEnabled(true);
                }
               birthday = TimeUtil.formatTime(date.getTime(),"yyyy年MM月dd日");
               String age = String.valueOf(TimeUtil.getAgeFromBirthTime(date));
               changeAnswer(mBinding.tvAge,getString(R.string.questionnaire_age,age));
            }
        };

        // All options must be set before this call, because initWheelTime reads them once to build
        // the wheels.
        initWheelTime(mBinding.layoutBodydata.timepicker);
    }

    private void initWheelTime(LinearLayout timepickerView) {
        wheelTime = new WheelTime(timepickerView, pickerOptions.type,
                pickerOptions.textGravity, pickerOptions.textSizeContent);

        // The wheel reports a change without a value, so the callback reads the wheel's current
        // text and parses it back into a Date. If parsing fails, the stack trace is printed and
        // the listener is not called.
        if(pickerOptions.timeSelectChangeListener != null){
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        pickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        wheelTime.setLunarMode(pickerOptions.isLunarCalendar);
        // The year range is applied only when both years are set and in order; this screen uses a
        // date range instead.
        if (pickerOptions.startYear != 0 && pickerOptions.endYear != 0
                && pickerOptions.startYear <= pickerOptions.endYear){
            setRange();
        }

        //若手动设置了时间范围限制
        if (pickerOptions.startDate != null && pickerOptions.endDate != null){
            // With both dates set, a start later than the end throws; here the start is 1900 and
            // the end is now, so this passes and the date range is applied.
            if (pickerOptions.startDate.getTimeInMillis() > pickerOptions.endDate.getTimeInMillis()){
                throw new IllegalArgumentException("startDate can't be later than endDate");
            }else {
                setRangDate();
            }
        }else if (pickerOptions.startDate != null){
            if (pickerOptions.startDate.get(Calendar.YEAR) < 1900){
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            }else {
                setRangDate();
            }
        }else if (pickerOptions.endDate != null){
            if (pickerOptions.endDate.get(Calendar.YEAR) > 2100){
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            }else {
                setRangDate();
            }
        }else {
            //没有设置时间范围限制，则会使用默认范围。
            setRangDate();
        }
        //设置时间
        setTime();

        wheelTime.setLabels(pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds);
        wheelTime.setTextXOffset(pickerOptions.x_offset_year, pickerOptions.x_offset_month, pickerOptions.x_offset_day,
                pickerOptions.x_offset_hours, pickerOptions.x_offset_minutes, pickerOptions.x_offset_seconds);

        // 设置可见条目数
        wheelTime.setItemsVisible(pickerOptions.itemsVisibleCount);
        // 设置是否透明渐变、是否循环滚动
        wheelTime.setAlphaGradient(pickerOptions.isAlphaGradient);
        wheelTime.setCyclic(pickerOptions.cyclic);
        // 设置分割线的颜色
        wheelTime.setDividerColor(pickerOptions.dividerColor);
        // 设置分割线的类型
        wheelTime.setDividerType(pickerOptions.dividerType);
        // 设置分割线之间的文字间距
        wheelTime.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
        // 设置文字的颜色
        wheelTime.setTextColorOut(pickerOptions.textColorOut);
        wheelTime.setTextColorCenter(pickerOptions.textColorCenter);
        // 设置是否只显示中间的文字
        wheelTime.isCenterLabel(pickerOptions.isCenterLabel);
    }
    /**
     * 设置可以选择的时间范围, 要在时间设置之前调用才有效果
     */
    private void setRange() {
        // Must run before setTime for the limits to take effect.
        wheelTime.setStartYear(pickerOptions.startYear);
        wheelTime.setEndYear(pickerOptions.endYear);
    }

    /**
     * 设置可以选择的时间范围, 要在时间设置之前调用才有效果
     */
    private void setRangDate() {
        // Applies the date limits, then makes sure the default selection is inside them.
        wheelTime.setRangDate(pickerOptions.startDate, pickerOptions.endDate);
        initDefaultSelectedDate();
    }

    /**
     * 如果不设置的话，默认是系统时间*/

    private void initDefaultSelectedDate() {
        //如果手动设置了时间范围
        if (pickerOptions.startDate != null && pickerOptions.endDate != null) {
            //若默认时间未设置，或者设置的默认时间越界了，则设置默认选中时间为开始时间
            if (pickerOptions.date == null || pickerOptions.date.getTimeInMillis() < pickerOptions.startDate.getTimeInMillis()
                    || pickerOptions.date.getTimeInMillis() > pickerOptions.endDate.getTimeInMillis()) {
                // A missing or out-of-range default falls back to the start date. For example, a
                // default before 1900 would be shown as the 1900 start.
                pickerOptions.date = pickerOptions.startDate;
            }
        } else if (pickerOptions.startDate != null) {
            // With only one bound set, that bound becomes the selection whatever the default was.
            pickerOptions.date = pickerOptions.startDate;
        }else if(pickerOptions.endDate != null){
            pickerOptions.date = pickerOptions.endDate;
        }
    }

    /**
     * 设置选中时间,默认选中当前时间
     */
    private void setTime() {
        int year, month, day, hours, minute, second;
        Calendar calendar = Calendar.getInstance();

        // Without a selected date the wheel shows the current system time.
        if (pickerOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        } else {
            year = pickerOptions.date.get(Calendar.YEAR);
            month = pickerOptions.date.get(Calendar.MONTH);
            day = pickerOptions.date.get(Calendar.DAY_OF_MONTH);
            hours = pickerOptions.date.get(Calendar.HOUR_OF_DAY);
            minute = pickerOptions.date.get(Calendar.MINUTE);
            second = pickerOptions.date.get(Calendar.SECOND);
        }
        // The month passed here is the zero-based Calendar value; the hour, minute and second are
        // passed even though those wheels are hidden.
        wheelTime.setPicker(year, month, day, hours, minute, second);
    }

}

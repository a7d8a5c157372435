/*
 * Binds a mixed list of search results into one list, giving each item-type code its own layout
 * and binder method. convert reads the item's type code, casts the item to the bean class paired
 * with that code, and passes it to one init method. Each binder loads a picture, fills a title and
 * a tag line, and adds type-specific text. The public keyWord field is shared state read by every
 * binder at bind time. When a name contains it, ignoring case, the name is shown lowercased with
 * the match in red; tags exactly equal to it are also red.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomMultiItemAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.constant.IItemType;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.TitleBean;
import com.hz.constantdelight.bean.response.SearchResultResp;
import com.hz.constantdelight.ui.adapter.footer.LoadingMoreFoot;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.utils.StaticDataUtil;

import java.util.List;

public class SearchItemAdapter extends CustomMultiItemAdapter<IItemType, CustomViewHolder> {
    /**
     * Read on every bind, so changing it only affects rows bound afterwards; rows already on
     * screen keep their old highlighting until the list is refreshed.
     */
    public String keyWord;
    private boolean isAll;

    public SearchItemAdapter(List<IItemType> data) {
        super(data);
        // Codes map to layouts here and to bean casts in convert, and the two tables must agree.
        // Codes 101 and 108 share item_search_curriculum, so initCurriculum and iniSubjectColum
        // fill the same view ids (iv_pic, itemTag, tv_title, tv_desc).
        addItemType(100, R.layout.item_search_title);
        addItemType(101, R.layout.item_search_curriculum);
        addItemType(102, R.layout.item_search_plan);
        addItemType(105, R.layout.item_search_goods);
        addItemType(103, R.layout.item_search_activites);
        addItemType(104, R.layout.item_search_essay);
        addItemType(106, R.layout.item_search_user);
        addItemType(108, R.layout.item_search_curriculum);

        // Footer view shown while the base adapter loads the next page.
        setLoadMoreView(new LoadingMoreFoot());
    }

    @Override
    protected void convert(CustomViewHolder helper, IItemType item) {
        // Each case casts to the bean class expected for that code; an item reporting a code with
        // a different class fails with ClassCastException during binding. Codes without a case
        // bind nothing.
        switch (item.getItemType()) {
            case 100:
                initTitle(helper, (TitleBean) item);
                break;
            case 106:
                initUser(helper, (SearchResultResp.UserBean) item);
                break;
            case 104:
                initEssay(helper, ((SearchResultResp.ArticleListBean) item));

                break;
            case 103:
                initActivities(helper, ((SearchResultResp.ActivitiesArticleBean) item));
                break;
            case 105:
                initGoods(helper, ((SearchResultResp.CommodityBean) item));
                break;
            case 102:
                initPlan(helper, ((SearchResultResp.PlanBean) item));
                break;
            case 101:
                initCurriculum(helper, ((SearchResultResp.CourseBean) item));
                break;
            case 108:
               iniSubjectColum(helper,((SearchResultResp.SubjectBean)item));
                break;
            default:
                break;
        }
    }

    private void initTitle(CustomViewHolder helper, TitleBean item) {
        // tv_more is registered as a child-click target, so taps on it go to the adapter's
        // item-child click listener rather than the row click.
        helper.setText(R.id.tv_title, checkEmptyText(item.title))
                .addOnClickListener(R.id.tv_more);
    }

    private void initUser(CustomViewHolder helper, SearchResultResp.UserBean item) {
        ImageView baseImageView = helper.getView(R.id.iv_pic);
        // The avatar URL goes through FileUtil.staticResourceCheck before loading, and it is
        // cropped to a circle with the round head icon as placeholder.
        GlideUtils.loadCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), baseImageView, R.drawable.icon_head_circle);
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        // Highlighting needs a non-empty name, a non-empty keyWord and a case-insensitive match.
        // These checks also guarantee that getSpannableString finds the keyword, so its indexOf is
        // never -1. For example, name "Yoga Flow" with keyWord "FLOW" shows "yoga flow" with
        // "flow" red; with no match the name keeps its original casing.
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(keyWord)&&item.name.toLowerCase().contains(keyWord.toLowerCase())) {

                textView.setText(getSpannableString(item.name.toLowerCase()));
        } else {
            textView.setText(item.name);
        }
        // The fan count is appended directly after a fixed label, with no separator.
        helper.setText(R.id.tv_tags, "粉丝数" + item.fansCount);
    }

    private void initEssay(CustomViewHolder helper, SearchResultResp.ArticleListBean item) {
        ImageView baseImageView = helper.getView(R.id.iv_pic);
        // Landscape picture with 10dp rounded corners, converted to pixels by DensityUtil.
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), baseImageView, DensityUtil.dip2px(10), R.drawable.bg_placeholder_landscape);
        // Tags are joined with two spaces between them and none after the last. For example,
        // ["a","b","c"] gives "a  b  c". A separator is added whenever the tag's indexOf position
        // is not the last index.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (String tag : item.tagList) {
            ssb.append(tag);
            int index = item.tagList.indexOf(tag);
            if ((index + 1) != item.tagList.size()) {
                ssb.append("  ");
            }
        }
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(keyWord)&&item.name.toLowerCase().contains(keyWord.toLowerCase())) {
                textView.setText(getSpannableString(item.name.toLowerCase()));
        } else {
            textView.setText(item.name);
        }
        helper.setText(R.id.tv_tags, ssb);
    }

    private void initActivities(CustomViewHolder helper, SearchResultResp.ActivitiesArticleBean item) {
        ImageView baseImageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), baseImageView, DensityUtil.dip2px(10), R.drawable.bg_placeholder_landscape);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (String tag : item.tagList) {
            ssb.append(tag);
            int index = item.tagList.indexOf(tag);
            if ((index + 1) != item.tagList.size()) {
                ssb.append("  ");
            }
        }

        TextView textView = (TextView) helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(keyWord)&&item.name.toLowerCase().contains(keyWord.toLowerCase())) {
                textView.setText(getSpannableString(item.name.toLowerCase()));
        } else {
            textView.setText(item.name);
        }


        // Both times are passed through checkEmptyText and then reformatted by TimeUtil from the
        // source date-time pattern to the year pattern. The two results fill the time_set string
        // as start and end.
        String start = TimeUtil.formatTime(checkEmptyText(item.gmtCreate), getString(R.string.format_source_date_time), getString(R.string.format_source_year));

        String end = TimeUtil.formatTime(checkEmptyText(item.endTime), getString(R.string.format_source_date_time), getString(R.string.format_source_year));
        // The visibility of tv_plan_status depends only on whether isEndTime equals 0.
        helper.setText(R.id.tv_tags, ssb)
                .setText(R.id.tv_date, getString(R.string.time_set, start, end))
                .setGone(R.id.tv_plan_status, item.isEndTime == 0);


    }

    private void initGoods(CustomViewHolder helper, SearchResultResp.CommodityBean item) {
        ImageView baseImageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), baseImageView, DensityUtil.dip2px(10), R.drawable.bg_placeholder_landscape);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (String tag : item.tagList) {
            ssb.append(tag);
            int index = item.tagList.indexOf(tag);
            if ((index + 1) != item.tagList.size()) {
                ssb.append("  ");
            }
        }
        TextView textView = (TextView) helper.getView(R.id.tv_title);

        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(keyWord)&&item.name.toLowerCase().contains(keyWord.toLowerCase())) {
                textView.setText(getSpannableString(item.name.toLowerCase()));
        } else {
            textView.setText(item.name);
        }
        helper.setText(R.id.tv_tags, ssb)
                .setText(R.id.tv_bonus, getString(R.string.searchresult_bonus_desc, checkEmptyText(item.redeem)));
    }

    private void initPlan(CustomViewHolder helper, SearchResultResp.PlanBean item) {
        ImageView baseImageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), baseImageView, DensityUtil.dip2px(10), R.drawable.bg_placeholder_landscape);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (String tag : item.tagList) {
            ssb.append(tag);
            int index = item.tagList.indexOf(tag);
            if ((index + 1) != item.tagList.size()) {
                ssb.append("  ");
            }
        }
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(keyWord)&&item.name.toLowerCase().contains(keyWord.toLowerCase())) {

                textView.setText(getSpannableString(item.name.toLowerCase()));

        } else {
            textView.setText(item.name);
        }

        helper.setText(R.id.tv_tags, ssb)
                .setText(R.id.tv_desc, getString(R.string.searchresult_plan_desc, checkEmptyText(item.calorie)))
                .setText(R.id.tv_plan_tag, checkEmptyText(item.planCreateUser));
    }

    private void initCurriculum(CustomViewHolder helper, SearchResultResp.CourseBean item) {
        ImageView baseImageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), baseImageView, DensityUtil.dip2px(10), R.drawable.bg_placeholder_landscape);
        // Holders are recycled, so tag views added for an earlier row stay in the container. They
        // must be removed before new ones are added, or tags would pile up across rows.
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.itemTag);
        linearLayout.removeAllViews();
        for (String tag : item.tagList) {
            TextView textView = getTagView(tag);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every tag, including the last, gets a 28dp right margin. Long rows therefore rely on
            // the container's layout to clip the overflow.
            params.rightMargin = DensityUtil.dip2px(28);
            linearLayout.addView(textView, params);
        }
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(keyWord)&&item.name.toLowerCase().contains(keyWord.toLowerCase())) {

                textView.setText(getSpannableString(item.name.toLowerCase()));

        } else {
            textView.setText(item.name);
        }
        // Calories are formatted by StaticDataUtil.setCalorieCovert3, and participants by
        // checkEmptyText, before both go into the searchresult_curriculum_desc format.
        helper.setText(R.id.tv_desc, getString(R.string.searchresult_curriculum_desc, StaticDataUtil.setCalorieCovert3(item.calorie), checkEmptyText(item.participants)));
    }
  //主题课程列表
    private void iniSubjectColum(CustomViewHolder helper, SearchResultResp.SubjectBean item) {
        ImageView baseImageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), baseImageView, DensityUtil.dip2px(10), R.drawable.bg_placeholder_landscape);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.itemTag);
        linearLayout.removeAllViews();
        // Unlike the other binders, this one accepts a null or empty tagList. In that case it
        // shows a single fixed default tag, so the row never has an empty tag line.
        if(item.tagList!=null&&item.tagList.size()>0){
            for (String tag : item.tagList) {
                TextView textView = getTagView(tag);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtil.dip2px(28);
                linearLayout.addView(textView, params);
            }
        }else {
            TextView textView = getTagView("智能纠错，专业建议");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.dip2px(28);
            linearLayout.addView(textView, params);
        }
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(keyWord)&&item.name.toLowerCase().contains(keyWord.toLowerCase())) {

            textView.setText(getSpannableString(item.name.toLowerCase()));

        } else {
            textView.setText(item.name);
        }
        // participants is concatenated directly with a fixed suffix and is not passed through
        // checkEmptyText.
        helper.setText(R.id.tv_desc,item.participants+"人练过");
    }

    /**
     * Builds a tag label in code: grey, 12sp, one line, ellipsized at the end. It turns red only
     * when the whole tag equals keyWord exactly, including case. Titles are matched differently,
     * by case-insensitive substring.
     */
    private TextView getTagView(String tag) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(getColor(R.color.color_999999));
        if (!TextUtils.isEmpty(tag) && tag.equals(keyWord)) {
            textView.setTextColor(getColor(R.color.color_FD6662));
        }
        // The single-argument setTextSize uses sp units, so the text scales with the user's font
        // setting.
        textView.setTextSize(12);
        textView.setText(tag);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        return textView;
    }


    /**
     * Precondition: str already contains keyWord lowercased, which every caller checks. Only the
     * first occurrence is colored, from its index to that index plus keyWord.length(). For
     * example, str "morning yoga" with keyWord "Yoga" gives index 8 and a span over 8–12.
     */
    private SpannableString getSpannableString(String str) {
        SpannableString spannableString = new SpannableString(str);
        // 设置颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.color_FD6662));
        spannableString.setSpan(foregroundColorSpan, str.indexOf(keyWord.toLowerCase()), str.indexOf(keyWord.toLowerCase()) + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }
}

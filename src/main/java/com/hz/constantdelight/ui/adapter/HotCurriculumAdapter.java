/*
 * Binds one ranked course row in a hot-list RecyclerView. convert picks a rank badge from the
 * row's layout position, loads the cover image, rebuilds the comma-separated tag strip and fills
 * the title and description. Tag views come from getTagView and are built fresh on every bind.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.SearchIndexResp;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.utils.StaticDataUtil;

/**
 * @Description : 热门榜单——课程
 */
public class HotCurriculumAdapter extends CustomQuickAdapter<SearchIndexResp.CourseHostListBean, CustomViewHolder> {

    public HotCurriculumAdapter() {
        super(R.layout.item_curriculum);
    }

    @Override
    protected void convert(CustomViewHolder helper, SearchIndexResp.CourseHostListBean item) {
        // The first three positions show a drawable badge with blank text, and later rows show a
        // number. Text and background are both set in every branch because recycled rows would
        // otherwise keep the previous badge.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setText(R.id.tv_rank, "").setBackgroundRes(R.id.tv_rank, R.drawable.icon_first);
                break;
            case 1:
                helper.setText(R.id.tv_rank, "").setBackgroundRes(R.id.tv_rank, R.drawable.icon_seconds);
                break;
            case 2:
                helper.setText(R.id.tv_rank, "").setBackgroundRes(R.id.tv_rank, R.drawable.icon_third);
                break;
            default:
                // Position is zero-based, so position 3 shows "4". Background resource 0 removes
                // any medal image left over from reuse.
                helper.setText(R.id.tv_rank, String.valueOf(helper.getLayoutPosition() + 1)).setBackgroundRes(R.id.tv_rank, 0);
                break;
        }

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.showImg), iv_pic
                , DensityUtil.dip2px(8), R.drawable.bg_placeholder_landscape);

        LinearLayout itemTag = helper.getView(R.id.itemTag);
        // A recycled row still holds the previous item's tags, so they are cleared before the new
        // ones are added.
        itemTag.removeAllViews();
        if (!TextUtils.isEmpty(item.tag)) {
            // "a,b" yields two tags. split drops trailing empty strings, but "a,,b" still adds an
            // empty middle tag.
            String[] strs = item.tag.split(",");
            for (String str : strs) {
                TextView myTagView = getTagView(str);
                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textViewLayoutParams.rightMargin = DensityUtil.dip2px(28);
                itemTag.addView(myTagView, textViewLayoutParams);

            }
        }

        // The description formats R.string.curriculum_desc with the calorie value passed through
        // StaticDataUtil.setCalorieCovert3 and the participant count.
        helper.setText(R.id.tv_title, checkEmptyText(item.name))
                .setText(R.id.tv_desc, getString(R.string.curriculum_desc, StaticDataUtil.setCalorieCovert3(item.calorie), item.participants));

    }

    // 标签view
    private TextView getTagView(String name) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(getColor(R.color.color_999999));
        textView.setTextSize(12);
        textView.setText(name);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        return textView;
    }
}

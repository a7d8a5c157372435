/*
 * Binds coupon rows whose look depends on the state value given at construction, and opens a
 * dialog with a QR code when a row's code label is tapped. convert fills each row, and the click
 * listener it sets passes the row's coupon number and details to showDetail, which builds and
 * shows the dialog. One state applies to every row, so rows in different states need separate
 * adapters.
 */
package com.hz.constantdelight.ui.adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.CouponCodeBean;
import com.hz.constantdelight.bean.response.CouponInfoResp;
import com.hz.constantdelight.databinding.DialogCouponCodeBinding;
import com.hz.constantdelight.ui.dialog.TotalCustomDialog;
import com.hz.constantdelight.utils.SimpleCodeUtil;

public class CouponListAdapter extends CustomQuickAdapter<CouponInfoResp.ListDTO, CustomViewHolder> {

    /**
     * Fixed per adapter: 3 selects the gray background, 2 shows the write-off time instead of the
     * end time, and only 1 gives the code label its green style.
     */
    private int state;

    public CouponListAdapter(int couponsState) {
        super(R.layout.item_coupon_list);
        state = couponsState;
    }

    @Override
    protected void convert(CustomViewHolder holder, CouponInfoResp.ListDTO item) {
        ImageView ivBg = holder.getView(R.id.ivBg);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvEndTime = holder.getView(R.id.tvEndTime);
        TextView tvCode = holder.getView(R.id.tvCode);

        ivBg.setImageResource(state == 3 ? R.drawable.item_coupon_gray_bg : R.drawable.item_coupon_bg);
        tvTitle.setText(item.getCouponName());
        if (state == 2) {
            // Both times are parsed with the full date-time pattern and reformatted to month, day,
            // hour and minute before the label prefix is added.
            tvEndTime.setText("使用时间：" + checkEmptyText(TimeUtil.formatTime(item.getWriteOffTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")));
        } else {
            tvEndTime.setText("有效期至：" + checkEmptyText(TimeUtil.formatTime(item.getEndTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")));
        }
        tvCode.setTextColor(getColor(state == 1 ? R.color.color_0FCD87 : R.color.color_999999));
        tvCode.setBackgroundResource(state == 1 ? R.drawable.shape_solid_white_stroke_0fc87_full_4 : R.drawable.shape_solid_trans_stroke_ccc_full_4);
        tvCode.setText("查看券码");
        // Captures this row's item, so a reused holder gets a new listener on each bind.
        tvCode.setOnClickListener(view -> {
            showDetail(item.getCouponNo(), item.getDetails());
        });
    }

    private void showDetail(String codeNum, String detail) {
        DialogCouponCodeBinding binding = DialogCouponCodeBinding.inflate(mLayoutInflater);
        CouponCodeBean couponCodeBean = new CouponCodeBean();
        couponCodeBean.couponNo = codeNum;
        binding.tvCouponCode.setText("券码:" + codeNum);
        // The QR content is the JSON of a bean that holds only the coupon number, and its size is
        // 155dp converted to pixels.
        Bitmap bitmap = SimpleCodeUtil.createQRCode(JsonUtil.toJson(couponCodeBean), DensityUtil.dip2px(155));
        binding.ivCouponCode.setImageBitmap(bitmap);
        binding.tvCouponDetail.setText(detail);
        Dialog dialog = new TotalCustomDialog.Builder(mContext)
                .setView(binding.getRoot())
                .create();
        // Set after create() because the lambda needs the built dialog in order to dismiss it.
        binding.ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}

/*
 * Plain RecyclerView adapter for a feed of activity entries, where each entry's type picks the row
 * layout: 1 plan, 2 class, 3 article, 4 sport, and anything else sign-in. Every ViewHolder looks
 * up the same seven view ids, and onBindViewHolder fills only those present in the inflated
 * layout, so one bind method serves every layout. setDatas only replaces the list field and
 * notifies nothing.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.SportsDetailListResp;
import com.hz.constantdelight.utils.GlideUtils;

import java.util.List;

public class PersonalDynamicAdapter extends RecyclerView.Adapter<PersonalDynamicAdapter.ViewHolder> {

   /**
    * This list is read by getItemCount, getItemViewType and onBindViewHolder; null counts as zero
    * items.
    */
   List<SportsDetailListResp.ListBean> datas;
   RecycleClick click;

   public void setDatas(List<SportsDetailListResp.ListBean> datas) {
      this.datas = datas;
   }

   public List<SportsDetailListResp.ListBean> getDatas() {
      return datas;
   }

   public void setClick(RecycleClick click) {
      this.click = click;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = null;
      // viewType is the raw getType() value from getItemViewType, so these cases must stay in step
      // with the type numbers the bind code checks (1 for plan states, 5 for the sign-in title).
      switch (viewType) {
         case 1://计划
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_plan, parent, false);
            break;
         case 2://课程
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_class, parent, false);
            break;
         case 3://图文
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_article, parent, false);
            break;
         case 4:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_aisport, parent, false);//易动
            break;
         default:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_sign, parent, false);
            break;
      }
      return new ViewHolder(view);
   }

   /**
    * Returns an empty string for null or empty text, and otherwise the text itself.
    */
   public String checkEmptyText(String text) {
      return TextUtils.isEmpty(text) ? "" : text;
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      SportsDetailListResp.ListBean listBean = datas.get(position);
      if (holder.tv_title != null) {
         holder.tv_title.setText(listBean.getTitle());
         // Type 5 rows replace the server title with the fixed text "Daily check-in succeeded",
         // and type 5 is inflated through the default sign-in layout.
         if (listBean.getType() == 5){
            holder.tv_title.setText("每日签到成功");
         }
      }
      if (holder.tv_time != null) {
         // An empty gmtCreate shows "No time yet". Otherwise the value is reformatted from
         // "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm", dropping the seconds.
         holder.tv_time.setText(TextUtils.isEmpty(listBean.getGmtCreate())?"暂无时间":TimeUtil.formatTime(listBean.getGmtCreate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
      }
      if (holder.iv_bg != null) {
         GlideUtils.loadImage(HzApp.getApp(), FileUtil.staticResourceCheck(listBean.getImage()), holder.iv_bg);
      }
      if (holder.tv_desrc != null) {
         holder.tv_desrc.setText(listBean.getBriefIntroduction());
      }
      if (holder.tv_duration != null) {
         // An empty duration shows "0" instead of a blank, and the calorie field below does the
         // same.
         holder.tv_duration.setText(TextUtils.isEmpty(listBean.getTime())?"0":listBean.getTime());
      }
      if (holder.tv_calore != null) {
         holder.tv_calore.setText(TextUtils.isEmpty(listBean.getCalorie()) ? "0" : listBean.getCalorie());
      }
      // This reports the position captured at bind time to the RecycleClick set through setClick.
      holder.itemView.setOnClickListener(view -> click.onItemClick(position));

      // The three flags are checked in order, and each later match overwrites the text, so
      // priority is finished ("Plan completed"), then ended ("End plan"), then timed out. A plan
      // flagged both overTime and isFinished shows "Plan completed".
      if (listBean.getType() == 1 && holder.tv_plan != null){
         if (listBean.getOverTime() == 1){
            holder.tv_plan.setText("计划超时");
         }
         if (listBean.getIsOver() == 1){
            holder.tv_plan.setText("终止计划");
         }
         if (listBean.getIsFinished() == 1){
            holder.tv_plan.setText("完成计划");
         }
      }

   }

   @Override
   public int getItemCount() {
      return datas == null ? 0 : datas.size();
   }

   @Override
   public int getItemViewType(int position) {
      return datas.get(position).getType();
   }

   /**
    * findViewById returns null when the inflated layout lacks that id, which is why each field is
    * null-checked before use in onBindViewHolder.
    */
   class ViewHolder extends RecyclerView.ViewHolder {
      TextView tv_title;
      TextView tv_time;
      ImageView iv_bg;
      TextView tv_desrc;
      TextView tv_duration;
      TextView tv_calore;
      TextView tv_plan;

      public ViewHolder(View itemView) {
         super(itemView);
         tv_title = itemView.findViewById(R.id.tv_title);
         tv_time = itemView.findViewById(R.id.tv_time);
         iv_bg = itemView.findViewById(R.id.iv_bg);
         tv_desrc = itemView.findViewById(R.id.tv_desrc);
         tv_duration = itemView.findViewById(R.id.tv_duration);
         tv_calore = itemView.findViewById(R.id.tv_calore);
         tv_plan = itemView.findViewById(R.id.tv_plan);
      }
   }

   public interface RecycleClick {
      void onItemClick(int pos);
   }
}

/*
 * Static helpers that adjust an empty-state layout. Each one looks up a child by id inside the
 * given root view and sets its text, color, visibility, background, image or click listener. The
 * root must contain the matching ids, such as tv_empty_desc, tv_gray_desc, container_empty and
 * iv_empty. Otherwise findViewById returns null and the call throws a NullPointerException.
 */
package com.hz.constantdelight.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.constantdelight.R;

//UGC空状态
public class EmptyViewUtil {
    /**
     * resId is a string resource id that TextView resolves itself; the String overload below sets
     * the text as given.
     */
    public static void setText(View view,int resId){
        TextView tv1=view.findViewById(R.id.tv_empty_desc);
        tv1.setText(resId);
    }

    public EmptyViewUtil() {

    }

    public static void setText(View view,String desc){
        TextView tv1=view.findViewById(R.id.tv_empty_desc);
        tv1.setText(desc);

    }

    /**
     * The gray line is made visible before its text is set, so it shows even if the layout hides
     * it by default.
     */
    public static void setGrayText(View view,int resId){
        TextView tv1=view.findViewById(R.id.tv_gray_desc);
        tv1.setVisibility(View.VISIBLE);
        tv1.setText(resId);

    }

    public static void setGrayText(View view,String desc){
        TextView tv1=view.findViewById(R.id.tv_gray_desc);
        tv1.setVisibility(View.VISIBLE);
        tv1.setText(desc);

    }

    public static void setTextColor(View view,int color){
        TextView tv1=view.findViewById(R.id.tv_empty_desc);
        tv1.setTextColor(color);
    }

    /**
     * false maps to GONE, so the text also gives up its space instead of only being hidden.
     */
    public static void setTextVisible(View view,boolean isVisible){
        TextView tv1=view.findViewById(R.id.tv_empty_desc);
        tv1.setVisibility(isVisible? View.VISIBLE:View.GONE);
    }

    public static void setGrayTextVisible(View view,boolean isVisible){
        TextView tv1=view.findViewById(R.id.tv_gray_desc);
        tv1.setVisibility(isVisible? View.VISIBLE:View.GONE);
    }


    /**
     * Unlike the other helpers, the target id is passed in, and that view must be a TextView or
     * the assignment's cast fails.
     */
    public static void setOnUGCClickListener(View view, int id, View.OnClickListener l){
        TextView button=view.findViewById(id);
        button.setOnClickListener(l);
    }


    /**
     * The background is applied to the container_empty view, not to the root that is passed in.
     */
    public static void setBackgroudResource(View view, int rid){
        View v=view.findViewById(R.id.container_empty);
        v.setBackgroundResource(rid);
    }

    public static void setImageResource(View view, int rid){
        ImageView view1=view.findViewById(R.id.iv_empty);
        view1.setImageResource(rid);
    }

}

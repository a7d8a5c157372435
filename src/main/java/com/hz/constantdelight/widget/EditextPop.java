/*
 * Popup with a title, a unit label and a text field whose value is handed back on confirm.
 * setTitleAndNum fills the views and stores an int tag. On confirm, the text and that tag go to
 * the IEditInfo given at construction, and the text also goes to any EditFinishListener set by the
 * second overload. The fields are bound in onCreate, so setTitleAndNum must run after the popup is
 * created.
 */
package com.hz.constantdelight.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.inner.IEditInfo;
import com.lxj.xpopup.core.BasePopupView;

public class EditextPop extends BasePopupView {

    TextView tv_title;
    TextView tv_unit;
    EditText ed_content;
    WheelView wv_content;
    IEditInfo iEditInfo;
    /**
     * Set only by the five-argument setTitleAndNum; otherwise it stays null.
     */
    private EditFinishListener listener;

    public EditextPop(@NonNull Context context,IEditInfo iEditInfo) {
        super(context);
        this.iEditInfo = iEditInfo;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.pop_edittext;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        ed_content = findViewById(R.id.ed_content);
        tv_unit = findViewById(R.id.tv_unit);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_commit).setOnClickListener(view -> {
            if (iEditInfo != null){
                // The tag comes from setTitleAndNum and is cast back to Integer here.
                iEditInfo.getValue(ed_content.getText().toString(),(Integer)getTag());
            }
            if (listener != null) listener.editFinish(ed_content.getText().toString());
            dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    public void setTitleAndNum(String title, String unit, String num, int tag){
        tv_title.setText(title);
        tv_unit.setText(unit);
        // Empty or null num shows "0" with the cursor at 0; otherwise the cursor goes to the end,
        // e.g. "12" puts it at 2.
        ed_content.setText(TextUtils.isEmpty(num) ? "0" : num);
        ed_content.setSelection(TextUtils.isEmpty(num) ? 0 : num.length());
        setTag(tag);
    }

    @SuppressLint("SetTextI18n")
    public void setTitleAndNum(String title, String unit, String num, int tag,EditFinishListener listener){
        tv_title.setText(title);
        tv_unit.setText(unit);
        ed_content.setText(TextUtils.isEmpty(num) ? "0" : num);
        // Here the cursor sits before the last character, e.g. "12" puts it at 1.
        ed_content.setSelection(TextUtils.isEmpty(num) ? 0 : num.length()-1);
        setTag(tag);
        this.listener = listener;
    }

    public interface EditFinishListener{
        void editFinish(String value);
    }

}

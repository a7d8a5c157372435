/*
 * Popup with a non-cyclic wheel of three fixed choices that passes the chosen index to IEditInfo
 * when the user commits. The wheel is only looked up in onCreate, so setSelectPosition and
 * getSelectPosition work only after the popup has been created.
 */
package com.hz.constantdelight.widget;

import android.content.Context;

import com.bigkoo.pickerview.adapter.SimpleWheelAdapter;
import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.inner.IEditInfo;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class SexPop extends BasePopupView {
    WheelView wv_content;
    IEditInfo iEditInfo;

    public SexPop(Context context, IEditInfo iEditInfo) {
        super(context);
        this.iEditInfo = iEditInfo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        wv_content = findViewById(R.id.wv_content);

        // Index 0 is 保密, 1 is 男 and 2 is 女; getSexSelect receives this index, not the label.
        List list = new ArrayList();
        list.add("保密");
        list.add("男");
        list.add("女");
        wv_content.setAdapter(new SimpleWheelAdapter(list));
        wv_content.setCyclic(false);

        // Closing dismisses without calling getSexSelect, so no selection is reported.
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            iEditInfo.getSexSelect(wv_content.getCurrentItem());
            dismiss();
        });


        wv_content.setOnItemSelectedListener(index -> {
        });
    }

    public void setSelectPosition(int position) {
        wv_content.setCurrentItem(position);
    }

    public int getSelectPosition() {
        return wv_content.getCurrentItem();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.pop_sex;
    }
}

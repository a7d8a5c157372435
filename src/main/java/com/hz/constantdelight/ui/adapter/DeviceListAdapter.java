/*
 * Lists discovered UPnP devices by friendly name and manufacturer, and highlights the row at
 * defaultSelect with a green name and icon.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;

import org.fourthline.cling.model.meta.Device;

public class DeviceListAdapter extends CustomQuickAdapter<Device, CustomViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted until setDefaultSelect is called.
     */
    private int defaultSelect = -1;

    public DeviceListAdapter() {
        super(R.layout.item_device);
    }

    @Override
    protected void convert(CustomViewHolder helper, Device item) {
        helper.setText(R.id.tv_device_name, getString(R.string.device_info, checkEmptyText(item.getDetails().getFriendlyName()), checkEmptyText(item.getDetails().getManufacturerDetails().getManufacturer())));
        helper.setTextColor(R.id.tv_device_name, getColor(defaultSelect == helper.getLayoutPosition() ? R.color.color_0FCE8C : R.color.color_sub_text))
                .setBackgroundRes(R.id.iv_device, defaultSelect == helper.getLayoutPosition() ? R.drawable.icon_tv_green : R.drawable.icon_tv_gray)
                .setGone(R.id.line, helper.getBindingAdapter().getItemCount() - 1 != helper.getLayoutPosition());
    }


    public void setDefaultSelect(int defaultSelect) {
        this.defaultSelect = defaultSelect;
        // Rebinds all rows so that the previous selection loses its highlight.
        notifyDataSetChanged();
    }
}

/*
 * Bottom sheet that walks the user through a four-level address pick: province, city, county and
 * street. Each level is fetched from the server and shown in the single RecyclerView. Tapping an
 * item stores it in the field for that level, puts its shortened name on the current tab, adds a
 * new "请选择" tab and loads the next level. Going back to an earlier tab reloads that level and
 * drops every tab after it. Tab position equals level index throughout, so the tab count and
 * selected position decide which request runs and which field a pick fills.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.CityDataResp;
import com.hz.constantdelight.ui.adapter.AddressItemAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class AddressDialog extends BottomPopupView {

    /**
     * Last list fetched for each level, overwritten on every successful request and only used to
     * feed the adapter.
     */
    private List<CityDataResp> provinceList, cityList, countyList, streetList;

    private XTabLayout xTabLayout;
    private RecyclerView rvAddress;
    private ImageView ivClose;
    private OnReusltListener onReusltListener;
    private AddressItemAdapter addressItemAdapter;
    /**
     * Region chosen at each level. Going back to an earlier tab reads the parent's choice from
     * here as the request id. Deeper choices are left in place until a new pick overwrites them.
     */
    private CityDataResp provinceData, cityData, countyData, streetData;

    public AddressDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        xTabLayout = findViewById(R.id.tablayout);
        rvAddress = findViewById(R.id.vp_address_pager);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The last tab is the one a forward pick just added, and its list is already
                // shown, so it is not reloaded. For example, with 3 tabs, selecting position 2
                // returns here.
                if (xTabLayout.getTabCount() == tab.getPosition() + 1) {
                    return;
                }
                // An earlier tab was chosen: reload its level from the parent's saved choice with
                // isSelect false, so the callback trims the later tabs.
                switch (tab.getPosition()) {
                    case 0:
                        getProvinceData(false);
                        break;
                    case 1:
                        getCityData(provinceData, false);
                        break;
                    case 2:
                        getCountyData(cityData, false);
                        break;
                    case 3:
                        getStreetData(countyData, false);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        addressItemAdapter = new AddressItemAdapter();
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAddress.setAdapter(addressItemAdapter);
        addressItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityDataResp cityDataResp = (CityDataResp) adapter.getItem(position);
                if (cityDataResp != null) {
                    // The level of the tapped item is taken from the selected tab, not from the
                    // item, so the tab and the adapter contents must stay in step.
                    int selectedTabPosition = xTabLayout.getSelectedTabPosition();
                    switch (selectedTabPosition) {
                        case 0:
                            provinceData = cityDataResp;
                            getCityData(cityDataResp, true);
                            break;
                        case 1:
                            cityData = cityDataResp;
                            getCountyData(cityDataResp, true);
                            break;
                        case 2:
                            countyData = cityDataResp;
                            getStreetData(cityDataResp, true);
                            break;
                        case 3:
                            // Street is the last level, so nothing more is fetched and tab 3 is
                            // relabelled here directly. Tab 3 only exists after a county pick, so
                            // all four choices have been set by this point.
                            streetData = cityDataResp;
                            xTabLayout.getTabAt(3).setText(cutText(cityDataResp.name));
                            // The listener is optional. Closing the dialog any other way reports
                            // nothing.
                            if (onReusltListener != null) {
                                onReusltListener.onResult(provinceData, cityData, countyData, streetData);
                            }
                            dismiss();
                            break;
                    }
                }
            }
        }, true);

        // First load with isSelect true, which creates the first tab once the provinces arrive.
        getProvinceData(true);
    }

    /**
     * Loads all provinces. isSelect true is the first open and adds tab 0; false means the user
     * went back to tab 0.
     */
    private void getProvinceData(boolean isSelect) {
        RetrofitHelper.with(this)
                .get("/api/chinaprovince/list")
                .callback(new LocalCallBack<BaseResult<ArrayList<CityDataResp>>, ArrayList<CityDataResp>>() {
                    @Override
                    public void onSuccess(ArrayList<CityDataResp> data) {
                        provinceList = data;
                        addressItemAdapter.setNewData(provinceList);
                        if (isSelect) {
                            xTabLayout.addTab(xTabLayout.newTab().setText("请选择"));
                            xTabLayout.getTabAt(0).select();
                        } else {
                            // Removes tabs from the end down to just after the selected one, so
                            // the indexes still to be removed stay valid; with 4 tabs and tab 0
                            // selected, it removes 3, 2 and 1. Removing later tabs does not change
                            // the selected position read on each pass.
                            for (int i = xTabLayout.getTabCount() - 1; i > xTabLayout.getSelectedTabPosition(); i--) {
                                xTabLayout.removeTabAt(i);
                            }
                            // The level is being chosen again, so its tab goes back to the prompt.
                            xTabLayout.getTabAt(0).setText("请选择");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        // Only the LocalCallBack default runs; the list and tabs keep their
                        // previous state.
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * Fetches the cities of region, which must be non-null because its id is read before the
     * request is sent. Going back to tab 1, region is provinceData.
     */
    private void getCityData(CityDataResp region, boolean isSelect) {
        RetrofitHelper.with(this)
                .get("/api/chinacity/list")
                .param("id", region.id)
                .callback(new LocalCallBack<BaseResult<ArrayList<CityDataResp>>, ArrayList<CityDataResp>>() {
                    @Override
                    public void onSuccess(ArrayList<CityDataResp> data) {
                        cityList = data;
                        addressItemAdapter.setNewData(cityList);
                        if (isSelect) {
                            // The parent's tab is labelled only on success. If the request fails,
                            // provinceData has already changed but the tabs and list have not.
                            xTabLayout.getTabAt(0).setText(cutText(region.name));
                            xTabLayout.addTab(xTabLayout.newTab().setText("请选择"));
                            // Selecting the new tab triggers onTabSelected, which returns early
                            // because this is the last tab.
                            xTabLayout.getTabAt(1).select();
                        } else {
                            for (int i = xTabLayout.getTabCount() - 1; i > xTabLayout.getSelectedTabPosition(); i--) {
                                xTabLayout.removeTabAt(i);
                            }
                            xTabLayout.getTabAt(1).setText("请选择");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * Same pattern one level down: region is the chosen city, and tabs 1 and 2 are the ones
     * updated.
     */
    private void getCountyData(CityDataResp region, boolean isSelect) {
        RetrofitHelper.with(this)
                .get("/api/chinacounty/list")
                .param("id", region.id)
                .callback(new LocalCallBack<BaseResult<ArrayList<CityDataResp>>, ArrayList<CityDataResp>>() {
                    @Override
                    public void onSuccess(ArrayList<CityDataResp> data) {
                        countyList = data;
                        addressItemAdapter.setNewData(countyList);
                        if (isSelect) {
                            xTabLayout.getTabAt(1).setText(cutText(region.name));
                            xTabLayout.addTab(xTabLayout.newTab().setText("请选择"));
                            xTabLayout.getTabAt(2).select();
                        } else {
                            for (int i = xTabLayout.getTabCount() - 1; i > xTabLayout.getSelectedTabPosition(); i--) {
                                xTabLayout.removeTabAt(i);
                            }
                            xTabLayout.getTabAt(2).setText("请选择");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * Same pattern for streets: region is the chosen county, and tabs 2 and 3 are the ones
     * updated.
     */
    private void getStreetData(CityDataResp region, boolean isSelect) {
        RetrofitHelper.with(this)
                .get("/api/chinatown/list")
                .param("id", region.id)
                .callback(new LocalCallBack<BaseResult<ArrayList<CityDataResp>>, ArrayList<CityDataResp>>() {
                    @Override
                    public void onSuccess(ArrayList<CityDataResp> data) {
                        streetList = data;
                        addressItemAdapter.setNewData(streetList);
                        if (isSelect) {
                            xTabLayout.getTabAt(2).setText(cutText(region.name));
                            xTabLayout.addTab(xTabLayout.newTab().setText("请选择"));
                            xTabLayout.getTabAt(3).select();
                        } else {
                            for (int i = xTabLayout.getTabCount() - 1; i > xTabLayout.getSelectedTabPosition(); i--) {
                                xTabLayout.removeTabAt(i);
                            }
                            xTabLayout.getTabAt(3).setText("请选择");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * Shortens tab labels to five characters plus "...": a 7-character name "ABCDEFG" becomes
     * "ABCDE...", and a 5-character name is unchanged. A null name would throw.
     */
    private String cutText(String text) {
        return text.length() > 5 ? text.substring(0, 5) + "..." : text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.address_dialog;
    }

    public void setOnReusltListener(OnReusltListener onReusltListener) {
        this.onReusltListener = onReusltListener;
    }

    /**
     * Receives the four chosen regions in order, from province down to street.
     */
    public interface OnReusltListener {
        void onResult(CityDataResp province, CityDataResp city, CityDataResp county, CityDataResp street);
    }
}

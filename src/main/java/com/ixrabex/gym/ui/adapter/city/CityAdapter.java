/*
 * Binds each CityBean to a row that shows the city name. When a listener has been set through
 * setItem, a tap on the row reports the bean and the holder's position, and with no listener a tap
 * does nothing.
 */
package com.ixrabex.gym.ui.adapter.city;

import android.content.Context;

import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.CityBean;
import com.ixrabex.gym.utlis.city.CommonAdapter;
import com.ixrabex.gym.utlis.city.ViewHolder;

import java.util.List;

// 城市列表
public class CityAdapter extends CommonAdapter<CityBean> {

    public CityAdapter(Context mContext, int layoutId, List<CityBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still takes
     * effect.
     */
    private OnCityClickItem item = null;

    @Override
    public void convert(ViewHolder holder, final CityBean bean) {
        holder.setText(R.id.index_select_city_item_tv, bean.getCityName());
        holder.setOnClickListener(R.id.index_select_city_item_ll, v -> {
            if (item != null) {
                item.onCityClickItem(bean, holder.getPosition());
            }
        });
    }

    public void setItem(OnCityClickItem item) {
        this.item = item;
    }

    public interface OnCityClickItem {
        void onCityClickItem(CityBean bean, int position);
    }
}

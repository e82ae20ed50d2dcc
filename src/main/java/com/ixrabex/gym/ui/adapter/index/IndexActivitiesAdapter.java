/*
 * Binds each promotion entry to a rounded, center-cropped image and forwards row taps to the
 * listener from setOnClickItem. A placeholder resource is shown while loading, on load error, and
 * when the entry has no image.
 */
package com.ixrabex.gym.ui.adapter.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.ActivitiesBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

public class IndexActivitiesAdapter extends BaseQuickAdapter<ActivitiesBean,BaseViewHolder> {

    private Context mContext;
    /**
     * Null until setOnClickItem is called; until then taps are ignored.
     */
    private OnClickItem onClickItem = null;
    public IndexActivitiesAdapter(int layoutResId, @Nullable List<ActivitiesBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitiesBean item) {
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.mipmap.place_img)//设置占位图
                .placeholder(R.mipmap.place_img)//设置错误图
                .transform(new GlideRoundTransform(mContext,5));
        // When the image is null, the resource id is boxed to Integer and Glide loads the local
        // placeholder; otherwise it loads the advert image. The casts to Object give both branches
        // of the ternary one type.
        Glide.with(mContext).load(item.getAdvertImg()==null?(Object) Integer.valueOf(R.mipmap.place_img):(Object) item.getAdvertImg()).apply(options).into(
                (ImageView) helper.getView(R.id.index_item_activities_item_img)
        );
        helper.setOnClickListener(R.id.item_index_ac_item_ll, view -> {
            if (onClickItem!= null){
                onClickItem.onClickItem(item);
            }

        });
    }

    public interface OnClickItem{
        void onClickItem(ActivitiesBean item);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}

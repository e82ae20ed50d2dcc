/*
 * Binds each gym to a card with a rounded, center-cropped first image, its name, its distance in
 * meters, and a nested vertical list of its activity names built with ClassifyItemRyAdapter. Each
 * bind creates a new layout manager and a new nested adapter for that card's RecyclerView, so a
 * reused card shows the current gym's activities. Taps on the card go to the listener set through
 * setItemClick.
 */
package com.ixrabex.gym.ui.adapter.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FitnessBean;
import com.ixrabex.gym.request.modle.FitnessImgsBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

public class ClassifyItemAdapter extends BaseQuickAdapter<FitnessBean,BaseViewHolder> {
    private List<FitnessBean> data;
    private Context mContext;
    private OnClassifyItemClick itemClick = null;
    public ClassifyItemAdapter(int layoutResId, @Nullable List<FitnessBean> data,Context mContext) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessBean item) {
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(mContext, 5));
        // Reads element 0 of the image list and casts it to FitnessImgsBean, so each gym needs at
        // least one image entry; an empty list throws IndexOutOfBoundsException while binding.
        Glide.with(mContext).load(((FitnessImgsBean) item.getFitnessImgs().get(0)).getFitnessImgUrl()).apply(requestOptions).into(
                (ImageView) helper.getView(R.id.index_item_classify_item_img)
        );
        helper.setText(R.id.index_item_classify_item_name,item.getFitnessName());
        // The distance is shown as given between the "距离:" label and the "米" unit, so a value of
        // 350 becomes "距离:350米".
        helper.setText(R.id.index_item_classify_item_ad,"距离:"+item.getDistance()+"米");
        RecyclerView index_item_classify_item_ry = (RecyclerView) helper.getView(R.id.index_item_classify_item_ry);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        index_item_classify_item_ry.setLayoutManager(linearLayoutManager);
        ClassifyItemRyAdapter classifyItemRyAdapter = new ClassifyItemRyAdapter(R.layout.index_classify_item_ry_layout, item.getFitnessActivities());
        index_item_classify_item_ry.setAdapter(classifyItemRyAdapter);
        // The listener is looked up when tapped, so setItemClick may be called after the rows are
        // bound.
        helper.setOnClickListener(R.id.index_item_classify_item_ll, v -> {
            if (itemClick!= null){
                itemClick.onClassifyItem(item);
            }

        });

    }

    public void setData(List<FitnessBean> data) {
        this.data = data;
        setNewData(data);
    }

    public void setItemClick(OnClassifyItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnClassifyItemClick{
        void onClassifyItem(FitnessBean item);
    }
}

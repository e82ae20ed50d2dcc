/*
 * Renders each FitnessBean as a card with a rounded image, a name, a distance, a business-state
 * icon and a nested vertical list of its activities. convert builds a fresh
 * IndexClassifyDetailsActivitiesAdapter for each bind and feeds it at most the first two
 * activities. Taps on the card and taps on any activity row both end in the same
 * OnClassifyItemClick callback with the card's FitnessBean. setData replaces the list through the
 * library's setNewData.
 */
package com.ixrabex.gym.ui.adapter.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FitnessActivitiesBean;
import com.ixrabex.gym.request.modle.FitnessBean;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class IndexClassifyDetailsAdapter extends BaseQuickAdapter<FitnessBean, BaseViewHolder> {

    private Context mContext;
    /**
     * This keeps a reference to the current list alongside the base adapter's own; setData updates
     * both.
     */
    private  List<FitnessBean> data;




    public IndexClassifyDetailsAdapter(int layoutResId, @Nullable List<FitnessBean> data, Context mContext) {

        super(layoutResId, data);
        this.data = data;
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessBean item) {
        // A null entry binds nothing, so the row is left exactly as it was.
        if (item!=null){
           //  设置图片
            RequestOptions requestOptions=new RequestOptions()
                    .placeholder(R.mipmap.place_img)
                    .error(R.mipmap.place_img)
                    .centerCrop().transform(new GlideRoundTransform( mContext, 5));
            // Corners are rounded with radius 5, half the banner's radius, and place_img covers
            // both loading and failure.
            Glide.with(mContext).load(item.getFitnessIndexImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.index_item_classify_item_img));
            //设置名称
            helper.setText(R.id.index_item_classify_item_name,item.getFitnessName()!=null?item.getFitnessName():"");

            // The distance is formatted by AppUtli.DistanceOne and shown with a distance label and
            // a "km" suffix.
            helper.setText(R.id.index_item_classify_item_ad,"距离："+  AppUtli.DistanceOne(item.getDistance())+"km");

            RecyclerView classifyRv= helper.getView(R.id.index_item_classify_item_ry);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            classifyRv.setLayoutManager(manager);
            // 最多展示前两个活动
            List<FitnessActivitiesBean> list=new ArrayList<>();
            // This trims the activities to at most two: five activities give the first two, one
            // gives itself, and a null or empty list gives an empty inner list.
            if (item.getFitnessActivities()!=null && item.getFitnessActivities().size()!=0 ){
                if (item.getFitnessActivities().size()>1){
                    list.add(item.getFitnessActivities().get(0));
                    list.add(item.getFitnessActivities().get(1));
                }else{
                    list.add(item.getFitnessActivities().get(0));
                }
            }

            // A tap on any activity row reports the outer FitnessBean, the same as a tap on the
            // card.
            IndexClassifyDetailsActivitiesAdapter adapter=new IndexClassifyDetailsActivitiesAdapter(R.layout.item_index_classify_activities,list);
            adapter.setOnClickItem(() -> {
               if (itemClick!=null)
                   itemClick.onClassifyItem(item);
            });
            classifyRv.setAdapter(adapter);
            // A tap on the whole card goes to the same callback as the activity rows.
            helper.setOnClickListener(R.id.index_item_classify_item_ll,view -> {
                if (itemClick!=null)
                    itemClick.onClassifyItem(item);
            });
            // A value of exactly 1 selects the home_icon_bu_ing icon, and every other value
            // selects home_icon_bu_n. Both are loaded through Glide as resource ids.
            if(item.getStateBusiness()==1){
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.home_icon_bu_ing)).into((ImageView) helper.getView(R.id.index_item_classify_item_img_tag));
            }else{
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.home_icon_bu_n)).into((ImageView) helper.getView(R.id.index_item_classify_item_img_tag));
            }
        }
    }

    /**
     * setNewData replaces the adapter's list and refreshes, and the local field is kept pointing
     * at the same list.
     */
    public void setData(List<FitnessBean> data) {
        this.data = data;
        setNewData(data);
    }

    /**
     * This stays null until setItemClick is called; both click paths check it before calling.
     */
    private OnClassifyItemClick itemClick=null;

    public void setItemClick(OnClassifyItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnClassifyItemClick{
        void onClassifyItem(FitnessBean item);
    }


}

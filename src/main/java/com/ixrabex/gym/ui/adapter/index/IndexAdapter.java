/*
 * Builds the top of the index screen as a RecyclerView with a banner row at position 0 and a
 * horizontal activities row below it. The owner passes in three lists and can later replace them
 * through the setters. Each setter calls notifyDataSetChanged, so every row is rebound and rebuilt
 * from the current lists. The banner takes its pictures from imgList but decides whether to show
 * and what to open from imgUrlList. Clicks on a banner page or an activity card are passed as an
 * ActivitiesBean to the single OnStartIntentBannerPager listener.
 */
package com.ixrabex.gym.ui.adapter.index;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.ActivitiesBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private   List<ActivitiesBean>  imgUrlList;
    private   List<ActivitiesBean>  nearbyList;
    private   List<String> imgList;
    private   List<String>  list= new ArrayList<>();

    /**
     * getItemViewType returns the literals 0, 1 and 2, which match these constants, but
     * onCreateViewHolder only tests for BANNER_ITEM, so types 1 and 2 both get the activities
     * layout.
     */
    private static final int BANNER_ITEM = 0;

    private static final int ACTIVITIES_ITEM = BANNER_ITEM + 1;

    private static final int CLASSIFY_ITEM = ACTIVITIES_ITEM + 1;

    /**
     * These two fields hold the holder bound most recently and are overwritten on each bind.
     */
    private BannerItemHolder mBannerHolder;

    private ActivitiesHolder mActivitiesHolder =null;

    private Context mContext;

    private final LayoutInflater inflater;

    /**
     * The default of 2 gives the banner row and one activities row. If setItemCount raises it to
     * 3, position 2 gets type 2 and binds as a second activities row.
     */
    private int itemCount = 2;

    public IndexAdapter(Context mContext, List<ActivitiesBean> imgUrlList, List<ActivitiesBean> nearbyList, List<String> imgList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.imgUrlList = imgUrlList;//banner列表
        this.nearbyList = nearbyList;
        this.imgList = imgList;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 gives 0 (banner), position 1 gives 1, and position 5 gives 2.
        if (position == 0)
            return 0;
        else if (position == 1)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A new inner adapter and layout manager are created on every bind, so a refresh rebuilds
        // the horizontal list from the current nearbyList. nearbyList must be non-null because
        // size() is read.
        if (holder instanceof  ActivitiesHolder){
            mActivitiesHolder = (ActivitiesHolder) holder;
            // An empty list only hides the heading text; the inner list is still attached and
            // simply shows no cards.
            if (this.nearbyList.size()==0){
                mActivitiesHolder.item_index_activities_tv_ac.setVisibility(View.GONE);
            }else {
                mActivitiesHolder.item_index_activities_tv_ac.setVisibility(View.VISIBLE);
            }
            IndexActivitiesAdapter adapter=new IndexActivitiesAdapter(R.layout.item_index_activities_item,this.nearbyList,mContext);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            // Null beans are dropped, and clicks do nothing until setStartIntentBannerPager has
            // been called.
            adapter.setOnClickItem(bean -> {
                if (bean!=null){
                    if (startIntentBannerPager != null)
                        startIntentBannerPager.onStartIntentBannerPager(bean);
                }
            });
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mActivitiesHolder.activities_ry.setLayoutManager(manager);
            mActivitiesHolder.activities_ry.setAdapter(adapter);
        }else if(holder instanceof  BannerItemHolder) {
            mBannerHolder = (BannerItemHolder) holder;
            // The choice of visibility depends on imgUrlList, while the pictures come from
            // imgList. With no entries, the static tag image takes the banner's place.
            if (this.imgUrlList.size()==0){
                mBannerHolder.banner.setVisibility(View.GONE);
                mBannerHolder.banner_tag_img.setVisibility(View.VISIBLE);
            }else {
                mBannerHolder.banner.setVisibility(View.VISIBLE);
                mBannerHolder.banner_tag_img.setVisibility(View.GONE);
                //设置banner样式
                mBannerHolder.banner.setBannerStyle(1);
                //设置图片加载器
                mBannerHolder.banner.setImageLoader(new com.ixrabex.gym.ui.adapter.index.IndexAdapter.GlideImageLoader());
                //设置图片集合
                mBannerHolder.banner.setImages(this.imgList);
                //设置banner动画效果
                mBannerHolder.banner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                mBannerHolder.banner.isAutoPlay(true);
                //设置轮播时间
                mBannerHolder.banner.setDelayTime(3000);
                //点击banner时回调对应的活动
                mBannerHolder.banner.setOnBannerListener(position1 -> {
                    // The banner reports the index of the clicked page, and that index reads
                    // imgUrlList directly. imgList must therefore line up by index with
                    // imgUrlList, so that page 2 opens imgUrlList.get(2).
                    if (startIntentBannerPager != null)
                        startIntentBannerPager.onStartIntentBannerPager(imgUrlList.get(position1));

                });

                //设置指示器位置（当banner模式中有指示器时）
                mBannerHolder.banner.setIndicatorGravity(6);
                //banner设置方法全部调用完毕时最后调用

                mBannerHolder.banner.start();

            }
        }


    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 gets the banner layout; every other type is inflated as an activities row.
        if (viewType == BANNER_ITEM) {
            return new BannerItemHolder(inflater.inflate(R.layout.item_index_banner, parent, false));
        } else {
            return new ActivitiesHolder(inflater.inflate(R.layout.item_index_activities, parent, false));
        }
    }

    /**
     * Replacing any list and calling notifyDataSetChanged rebinds both rows, which reconfigures
     * and restarts the banner.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    public void setImgUrlList(List<ActivitiesBean> imgUrlList) {
        this.imgUrlList = imgUrlList;
        notifyDataSetChanged();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    /**
     * Holds the banner and a fallback image; onBindViewHolder shows exactly one of the two.
     */
    private class BannerItemHolder extends RecyclerView.ViewHolder {
        Banner banner;
        private final ImageView banner_tag_img;


        public BannerItemHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.index_item_banner_bgbanner);
            banner_tag_img=itemView.findViewById(R.id.item_index_banner_tag_img);


        }
    }

    /**
     * Connects Glide to the banner library: createImageView supplies a center-cropped view and
     * displayImage loads each imgList entry into it.
     */
    private class GlideImageLoader implements ImageLoaderInterface {


        @Override
        public View createImageView(Context context) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return view;
        }

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            RequestOptions requestOptions=new RequestOptions()
                    .error(R.mipmap.place_img)
                    .placeholder(R.mipmap.place_img)
                    .centerCrop()
                    .transform(new GlideRoundTransform( mContext, 10));
            // Uses the adapter's mContext rather than the context argument. Corners are rounded
            // with radius 10, and place_img serves as both placeholder and error image.
            Glide.with(mContext).load(path).apply(requestOptions).into((ImageView) imageView);

        }
    }

    /**
     * A single listener is shared by banner clicks and activity-card clicks; it stays null until
     * it is set.
     */
    private OnStartIntentBannerPager startIntentBannerPager = null;

    public void setStartIntentBannerPager(OnStartIntentBannerPager startIntentBannerPager) {
        this.startIntentBannerPager = startIntentBannerPager;
    }

    public interface OnStartIntentBannerPager {
        void onStartIntentBannerPager(ActivitiesBean bean);
    }

    /**
     * Holds the horizontal activities list, its container and the heading text that is hidden when
     * nearbyList is empty.
     */
    private class ActivitiesHolder extends RecyclerView.ViewHolder {
        RecyclerView activities_ry;
        LinearLayout item_index_activities_ll;
        private final TextView item_index_activities_tv_ac;


        public ActivitiesHolder(View itemView) {
            super(itemView);
            activities_ry = itemView.findViewById(R.id.index_item_activities_ry);
            item_index_activities_ll = itemView.findViewById(R.id.item_index_activities_ll);
            item_index_activities_tv_ac = itemView.findViewById(R.id.item_index_activities_tv_ac);
        }
    }
    private boolean visible = false;

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind, so the activities row gets a new inner adapter built on this list.
     */
    public void setNearbyList(List<ActivitiesBean> nearbyList) {
        this.nearbyList = nearbyList;
        notifyDataSetChanged();
    }
}

/*
 * Binds a list of posts into a RecyclerView. Each row inflates one layout that holds both an image
 * card and a video card, and shows only the card that matches the first media entry's status (2
 * for video, otherwise image). Both bind paths load a cover with Glide, fill the avatar, nickname,
 * description, praise and view counts, and wire a card click that hands the post to the
 * OnClickItem listener. With type 1, the avatar and name come from the logged-in user stored under
 * "user_info" in SPUtils instead of from each post. setDataBeans swaps the list and redraws every
 * row.
 */
package com.ixrabex.gym.ui.adapter.find;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.modle.FindHotDateBean;
import com.ixrabex.gym.request.modle.UserInfoBean;

import java.util.List;

/**
 * 分类详情 适配器
 */
public class FindClassifyDetailsAdapter extends RecyclerView.Adapter<FindClassifyDetailsAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after the
     * next notify. Each entry needs at least one media item, because binding reads index 0.
     */
    private List<FindHotDateBean.DataBean.DataListBean> dataBeans;
    private Context mContext;
    private Activity activity;
    private Bitmap bitmap;
    /**
     * Chooses whose avatar and name a row shows: 1 uses the stored current user for every row, and
     * any other value uses each post's own author.
     */
    private int type = 0;// 0 动态列表  1 主动态列表
    /**
     * 设置点击事件
     */
    private FindClassifyDetailsAdapter.OnClickItem onClickItem = null;

    /**
     * The inflater is built once from mContext and reused for every row; the activity is only
     * stored.
     */
    public FindClassifyDetailsAdapter(Context mContext, List<FindHotDateBean.DataBean.DataListBean> dataBeans, Activity activity, int type) {
        this.mContext = mContext;
        this.activity = activity;
        this.dataBeans = dataBeans;
        inflater = LayoutInflater.from(mContext);
        this.type = type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The single
        // layout carries both card variants.
        View view = inflater.inflate(R.layout.item_find_classify_details_2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Media status 2 picks the video card; every other status, including 1, falls through to the
     * image card. An entry with an empty media list throws here.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 1 图片 2 视频
        if (dataBeans.get(position).getMediaList().get(0).getStatus() == 2) {
            setVedioItem(holder, position);
        } else {
            setImgItem(holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Holds the views of both card variants so that one holder can be reused for either kind of
     * post. The *_01 count fields are bound to the *_02 ids and the reverse. The video path writes
     * tv_like_01/tv_msg_01 and the image path writes tv_like_02/tv_msg_02, so swapping these ids
     * moves the counts to the other card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CardView item_cardview_img;
        private final CardView item_cardview_vedio;
        private ImageView img_tag;
        private final TextView item_find_classify_details_desc;
        private final TextView item_find_classify_details_desc_2;
        private final TextView find_item_img_touxiang_name;
        private final TextView find_item_img_touxiang_name_2;
        private ImageView img_touxiang;
        private ImageView img_play;
        private ImageView find_item_img_touxiang_2;
        private final ImageView find_item_img_item_img_2;
        private final TextView tv_like_01;
        private final TextView tv_msg_01;
        private final TextView tv_like_02;
        private final TextView tv_msg_02;

        public ViewHolder(View itemView) {
            super(itemView);
            img_tag = itemView.findViewById(R.id.find_item_img);
            img_touxiang = itemView.findViewById(R.id.find_item_img_touxiang);
            find_item_img_touxiang_2 = itemView.findViewById(R.id.find_item_img_touxiang_2); // 头像
            item_cardview_img = itemView.findViewById(R.id.find_item_layout_item_cr_img);
            item_cardview_vedio = itemView.findViewById(R.id.find_item_layout_item_cr_video);
            item_find_classify_details_desc = itemView.findViewById(R.id.item_find_classify_details_desc);// 文字描述
            item_find_classify_details_desc_2 = itemView.findViewById(R.id.item_find_classify_details_desc_2);// 文字描述
            find_item_img_touxiang_name = itemView.findViewById(R.id.find_item_img_touxiang_name);// 头像 描述
            find_item_img_touxiang_name_2 = itemView.findViewById(R.id.find_item_img_touxiang_name_2);// 头像 描述
            find_item_img_item_img_2 = itemView.findViewById(R.id.find_item_img_item_img_2);
            tv_like_01 = itemView.findViewById(R.id.find_item_tv_like_02);
            tv_msg_01 = itemView.findViewById(R.id.find_item_tv_msg_02);
            tv_like_02 = itemView.findViewById(R.id.find_item_tv_like_01);
            tv_msg_02 = itemView.findViewById(R.id.find_item_tv_msg_01);
        }
    }

    /**
     * 设置视频item
     *
     * @param holder
     * @param position
     */
    private void setVedioItem(ViewHolder holder, int position) {
        // Both visibilities are set on every bind because holders are recycled, and the previous
        // post in this holder may have been an image.
        holder.item_cardview_img.setVisibility(View.GONE);
        holder.item_cardview_vedio.setVisibility(View.VISIBLE);
        iniVideo(holder, position);
    }


    /**
     * Only forwards to setVideoImg, which does all of the video binding.
     */
    private void iniVideo(ViewHolder holder, int position) {
        setVideoImg(holder, position);
    }

    /**
     * 设置视频封面图片
     *
     * @param holder
     * @param position
     */
    private void setVideoImg(ViewHolder holder, int position) {
        // The cover is the first media item's firstImg frame. Glide skips the memory cache, lets
        // the disk cache decide, and shows place_img while loading and on failure.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).placeholder(R.mipmap.place_img).error(R.mipmap.place_img);
        Glide.with(mContext)
                .load(dataBeans.get(position).getMediaList().get(0).getFirstImg())
                .apply(options)
                .into(holder.find_item_img_item_img_2);

        if (type == 1) {
            // The user record is read from preferences and parsed on every bind. If parsing yields
            // null, the avatar and name are left untouched, so a recycled holder keeps the
            // previous post's values.
            String string = SPUtils.getInstance().getString("user_info");
            UserInfoBean.DataBean data = (UserInfoBean.DataBean) RequestToBean.GsonToBean(string, UserInfoBean.DataBean.class);
            if (data != null) {
                // 头像 名字
                RequestOptions options21 = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_img).error(R.mipmap.head_img).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true);
                Glide.with(mContext)
                        .load(data.getHeadImg())
                        .apply(options21)
                        .into(holder.find_item_img_touxiang_2);
                holder.find_item_img_touxiang_name_2.setText(data.getNickName());
            }
        } else {
            RequestOptions options2 = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_img).error(R.mipmap.head_img).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true);
            Glide.with(mContext)
                    .load(dataBeans.get(position).getHeadImg())
                    .apply(options2)
                    .into(holder.find_item_img_touxiang_2);

            holder.find_item_img_touxiang_name_2.setText(dataBeans.get(position).getNickName());
        }

        //  描述
        holder.item_find_classify_details_desc_2.setText(dataBeans.get(position).getContext());
        // The lambda captures position at bind time and is replaced on each rebind. A click is
        // ignored until a listener is set.
        holder.item_cardview_vedio.setOnClickListener(v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(dataBeans.get(position), bitmap);
            }
        });
        // Concatenating with an empty string turns the number into text; passing a bare int to
        // setText would be read as a string resource id.
        holder.tv_like_01.setText("" + dataBeans.get(position).getPraise());
        holder.tv_msg_01.setText("" + dataBeans.get(position).getViews());
    }

    /**
     * 设置图片item
     *
     * @param holder
     * @param position
     */
    private void setImgItem(ViewHolder holder, int position) {
        // Mirrors setVideoImg: shows the image card and hides the video card before filling it.
        holder.item_cardview_img.setVisibility(View.VISIBLE);
        holder.item_cardview_vedio.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.place_img).error(R.mipmap.place_img).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true);
        // 封面
        Glide.with(mContext)
                .load(dataBeans.get(position).getMediaList().get(0).getUrl())
                .apply(options)
                .into(holder.img_tag);

        // One circular, disk-cached avatar option set is shared by both branches below.
        RequestOptions options2 = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_img).error(R.mipmap.head_img).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true);


        if (type == 1) {
            String string = SPUtils.getInstance().getString("user_info");
            UserInfoBean.DataBean data = (UserInfoBean.DataBean) RequestToBean.GsonToBean(string, UserInfoBean.DataBean.class);
            if (data != null) {
                // 头像 名字
                Glide.with(mContext)
                        .load(data.getHeadImg())
                        .apply(options2)
                        .into(holder.img_touxiang);
                holder.find_item_img_touxiang_name.setText(data.getNickName());
            }
        } else {
            Glide.with(mContext)
                    .load(dataBeans.get(position).getHeadImg())
                    .apply(options2)
                    .into(holder.img_touxiang);
            holder.find_item_img_touxiang_name.setText(dataBeans.get(position).getNickName());
        }

        //  描述
        holder.item_find_classify_details_desc.setText(dataBeans.get(position).getContext());
        // Image cards have no frame to hand over, so the listener receives null for the bitmap.
        holder.item_cardview_img.setOnClickListener(v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(dataBeans.get(position), null);
            }
        });
        holder.tv_like_02.setText("" + dataBeans.get(position).getPraise());
        holder.tv_msg_02.setText("" + dataBeans.get(position).getViews());
    }


    /**
     * Replaces the list reference and redraws all rows, with no per-item diff.
     */
    public void setDataBeans(List<FindHotDateBean.DataBean.DataListBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }


    /**
     * 设置 点击事件
     *
     * @param onClickItem
     */
    public void setOnClickItem(OnClickItem onClickItem) {
        // Can be set before or after binding, because the click lambdas read this field at tap
        // time.
        this.onClickItem = onClickItem;
    }

    /**
     * 外部事件监听接口
     */
    public interface OnClickItem {
        // 获取点击的item 里面的元素
        void onClickItem(FindHotDateBean.DataBean.DataListBean dataBean, Bitmap bitmap);
    }


}

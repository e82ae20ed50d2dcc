/*
 * Shows another user's posts as cards in a RecyclerView and chooses, for each row, between an
 * image card and a video card held in the same inflated layout. Each bind parses the profile
 * stored in SPUtils under "other_info" and uses its head image and nickname for the author line.
 * The post text, praise count and view count come from that row's DataListBean. The status of the
 * row's first media entry decides the card kind, and tapping a card hands the post to the
 * OnClickItem listener. setDataBeans and setInfoBean replace state and redraw all rows.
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
import com.ixrabex.gym.request.modle.UserOtherInfoBean;

import java.util.List;

public class OtherFindAdapter extends RecyclerView.Adapter<OtherFindAdapter.ViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;
    private List<FindHotDateBean.DataBean.DataListBean> dataBeans;
    private Activity activity;
    private OnClickItem onClickItem = null;
    /**
     * Passed along when a video card is tapped, while image cards pass null in its place.
     */
    private Bitmap bitmap;
    /**
     * Set by setInfoBean, but binding reads the profile from SPUtils rather than from this field.
     */
    private UserOtherInfoBean infoBean;


    /**
     * Holds both card variants for one row, and each bind makes only one of them visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img_tag;
        private ImageView img_touxiang;
        private ImageView img_play;
        private ImageView find_item_img_touxiang_2;

        //全部是显示图片的数据
        private final CardView item_cardview_img;
        //全部是显示视频的数据
        private final CardView item_cardview_vedio;

        private final TextView item_find_classify_details_desc;
        private final TextView item_find_classify_details_desc_2;
        private final TextView find_item_img_touxiang_name;
        private final TextView find_item_img_touxiang_name_2;
        private final ImageView find_item_img_item_img_2;

        /**
         * tv_like_01 and tv_msg_01 are wired to the _02 view ids and are filled by the video card
         * path. The _02 fields use the _01 ids and are filled by the image card path.
         */
        private final TextView tv_like_01;
        private final TextView tv_msg_01;
        private final TextView tv_like_02;
        private final TextView tv_msg_02;

        public ViewHolder(View itemView) {
            super(itemView);
            img_tag = (ImageView) itemView.findViewById(R.id.find_item_img);
            img_touxiang = (ImageView) itemView.findViewById(R.id.find_item_img_touxiang);
            find_item_img_touxiang_2 = (ImageView) itemView.findViewById(R.id.find_item_img_touxiang_2);
            item_cardview_img = (CardView) itemView.findViewById(R.id.find_item_layout_item_cr_img);
            item_cardview_vedio = (CardView) itemView.findViewById(R.id.find_item_layout_item_cr_video);
            item_find_classify_details_desc = (TextView) itemView.findViewById(R.id.item_find_classify_details_desc);
            item_find_classify_details_desc_2 = (TextView)itemView. findViewById(R.id.item_find_classify_details_desc_2);
            find_item_img_touxiang_name = (TextView)itemView. findViewById(R.id.find_item_img_touxiang_name);
            find_item_img_touxiang_name_2= (TextView)itemView. findViewById(R.id.find_item_img_touxiang_name_2);
            find_item_img_item_img_2 = (ImageView)itemView. findViewById(R.id.find_item_img_item_img_2);

            tv_like_01 = (TextView)itemView. findViewById(R.id.find_item_tv_like_02);
            tv_msg_01= (TextView)itemView. findViewById(R.id.find_item_tv_msg_02);
            tv_like_02 = (TextView)itemView. findViewById(R.id.find_item_tv_like_01);
            tv_msg_02= (TextView)itemView. findViewById(R.id.find_item_tv_msg_01);
        }
    }

    public OtherFindAdapter(Context mContext, List<FindHotDateBean.DataBean.DataListBean> dataBeans, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
        this.dataBeans = dataBeans;
        inflater = LayoutInflater.from(mContext);
    }

    private void iniVideo(ViewHolder holder, int position ,UserOtherInfoBean item){
        //设置视频缩略图
        setVideoImg(holder,position,item);
    }


    /**
     * Uses the row's first media URL as the picture and the stored profile for the avatar and
     * name, so the media list must not be empty.
     */
    private void setImgItem(ViewHolder holder, int position ,UserOtherInfoBean item){
        holder.item_cardview_img.setVisibility(View.VISIBLE);
        holder.item_cardview_vedio.setVisibility(View.GONE);
        //设置图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.place_img)
                .error(R.mipmap.place_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true);
        // The memory cache is skipped while disk caching stays automatic, so each bind reloads the
        // image from disk or the network.
        Glide.with(mContext).load(dataBeans.get(position).getMediaList().get(0).getUrl()).apply(options).into(holder.img_tag);
        // The avatar is cropped to a circle and has its own placeholder for loading and errors.
        RequestOptions optionsHead = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_img)
                .error(R.mipmap.head_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true);
        Glide.with(mContext).load(item.getData().getHeadImg()).apply(optionsHead).into(holder.img_touxiang);

        holder.item_find_classify_details_desc.setText(dataBeans.get(position).getContext());
        //设置用户信息
        holder.find_item_img_touxiang_name.setText(item.getData().getNickName());
        // The listener receives the post at this bind position with no bitmap.
        holder.item_cardview_img.setOnClickListener(view -> {
            if (onClickItem != null)
                onClickItem.onClickItem(dataBeans.get(position),null);
        });
        /**设置点赞，评论，关注的数量*/
        holder.tv_like_02.setText("" + dataBeans.get(position).getPraise());
        // The counts are turned into text by concatenating them with an empty string, because
        // passing an int to setText would be taken as a string resource id.
        holder.tv_msg_02.setText("" + dataBeans.get(position).getViews());
    }

    /**
     * Switches the row to the video card, then fills it through iniVideo and setVideoImg.
     */
    private void setVedioItem(ViewHolder holder, int position,UserOtherInfoBean item) {
        holder.item_cardview_img.setVisibility(View.GONE);
        holder.item_cardview_vedio.setVisibility(View.VISIBLE);
        iniVideo(holder, position,item);
    }

    private void setVideoImg(final ViewHolder holder, final int position ,UserOtherInfoBean item) {

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.place_img)
                .error(R.mipmap.place_img);
        // Video cards load getFirstImg of the first media entry instead of getUrl.
        Glide.with(mContext).load(dataBeans.get(position).getMediaList().get(0).getFirstImg())
                .apply(options).into(holder.find_item_img_item_img_2);
        RequestOptions optionsHead = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_img)
                .error(R.mipmap.head_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true);
        Glide.with(mContext).load(item.getData().getHeadImg()).apply(optionsHead).into(holder.find_item_img_touxiang_2);

        holder.item_find_classify_details_desc_2.setText(dataBeans.get(position).getContext());
        //设置用户信息
        holder.find_item_img_touxiang_name_2.setText(item.getData().getNickName());
        // Video taps pass the adapter's bitmap field along with the post.
        holder.item_cardview_vedio.setOnClickListener(view -> {
            if (onClickItem != null)
                onClickItem.onClickItem(dataBeans.get(position),bitmap);
        });
        /**设置点赞，评论，关注的数量*/
        holder.tv_like_01.setText("" + dataBeans.get(position).getPraise());
        holder.tv_msg_01.setText("" + dataBeans.get(position).getViews());
    }

    @Override
    public int getItemCount() {
        // dataBeans must be non-null; the list is used as given.
        return dataBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The stored JSON is parsed again on every bind, and when the result is null the row's
        // views are left as they were.
        UserOtherInfoBean infoBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("other_info"),UserOtherInfoBean.class);
        if (infoBean != null){
            // Status 2 on the first media entry selects the video card, and any other value
            // selects the image card.
            int status = dataBeans.get(position).getMediaList().get(0).getStatus();
            if (status == 2){
                setVedioItem(holder, position,infoBean);
            }else {
                setImgItem(holder, position,infoBean);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, which holds both cards, so the view type argument is not
        // consulted.
        View view = inflater.inflate(R.layout.item_find_classify_details_2, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setDataBeans(List<FindHotDateBean.DataBean.DataListBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setInfoBean(UserOtherInfoBean infoBean) {
        this.infoBean = infoBean;
        notifyDataSetChanged();
    }

    /**
     * 进入详情中的监听
     */
    public interface OnClickItem{
        void onClickItem(FindHotDateBean.DataBean.DataListBean item, Bitmap bitmap);

    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}

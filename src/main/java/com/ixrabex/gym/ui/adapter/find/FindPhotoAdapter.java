/*
 * Binds media items for a post-editing grid, where each item shows either an "add" tile or a
 * rounded thumbnail, and video items also get a play icon and a progress bar. The item's
 * statusActive value picks the layout, and clicks go to the OnClickAddItem listener registered
 * through setAddItem. The progress, progressShow and progressSize fields are shared by all items,
 * and each setter redraws every item. While progress is on, every bind starts a background thread
 * that posts +2 increments to the bar on the UI thread once a second.
 */
package com.ixrabex.gym.ui.adapter.find;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FindHotDateBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;
import java.util.Random;

public class FindPhotoAdapter extends BaseQuickAdapter<FindHotDateBean.DataBean.DataListBean.MediaListBean, BaseViewHolder> {

    private Context mContext;
    private List<FindHotDateBean.DataBean.DataListBean.MediaListBean> data;
    private OnClickAddItem addItem = null;
    private Activity activity;

    /**
     * Number of 2-point steps each progress thread runs, counted from 0 to progressSize inclusive,
     * so 10 gives 11 steps and +22. It is also added to the bar once per bind. If it is still 0
     * when a threaded bind starts, that bind picks a random value.
     */
    private int progressSize = 0;

    /**
     * 动态添加加载进度
     */
    private boolean progress = false;

    /**
     * 是否显示加载进度
     */
    private boolean progressShow = false;

    public FindPhotoAdapter(int layoutResId, @Nullable List<FindHotDateBean.DataBean.DataListBean.MediaListBean> data, Context mContext, Activity activity) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindHotDateBean.DataBean.DataListBean.MediaListBean item) {
        RelativeLayout imgRl = (RelativeLayout) helper.getView(R.id.find_photo_item_img_rl);
        RelativeLayout findPhotoRl = (RelativeLayout) helper.getView(R.id.find_find_photo_rl);
        ImageView itemFindPhotoImgPlay = (ImageView) helper.getView(R.id.item_find_photo_img_play);
        ProgressBar postFindPostVideoProgress = (ProgressBar) helper.getView(R.id.post_find_post_video_progress);
        // A value of -1 marks the placeholder tile that leads to adding a resource. A value of 2
        // marks a video and shows the play icon and progress bar. Any other value is shown as a
        // plain image.
        int status_active = item.getStatusActive();
        //根据数据判断，默认是没有数据的时候
        switch (status_active) {
            //创建一个空的资料
            case -1:
                itemFindPhotoImgPlay.setVisibility(View.GONE);
                imgRl.setVisibility(View.GONE);
                findPhotoRl.setVisibility(View.VISIBLE);
                postFindPostVideoProgress.setVisibility(View.GONE);
                break;
            default:
                if (status_active == 2) {
                    postFindPostVideoProgress.setVisibility(View.VISIBLE);
                    itemFindPhotoImgPlay.setVisibility(View.VISIBLE);
                } else {
                    postFindPostVideoProgress.setVisibility(View.GONE);
                    itemFindPhotoImgPlay.setVisibility(View.GONE);
                }
                imgRl.setVisibility(View.VISIBLE);
                findPhotoRl.setVisibility(View.GONE);
                break;
        }
        // Tapping the thumbnail passes the item and the holder's position, which is read when the
        // click happens rather than at bind time.
        imgRl.setOnClickListener(view -> {
            if (addItem != null) {
                addItem.onClickLookeItem(item, helper.getPosition());
            }
        });
        helper.setOnClickListener(R.id.find_find_photo_rl, view -> {
            if (addItem != null) {
                addItem.onClickAddItem();
            }
        });
        helper.setOnClickListener(R.id.find_photo_item_img_delect, view -> {
            if (addItem != null) {
                addItem.onClickDelectItem(item);
            }
        });
        // Corners are rounded with radius 5, and the same placeholder image is used while loading
        // and on failure.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img)
                .transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext).load(item.getUrl()).apply(options).into((ImageView) helper.getView(R.id.find_photo_item_img));
        // Runs on every bind and adds progressSize to whatever value the bar already holds.
        postFindPostVideoProgress.incrementProgressBy(progressSize);
        if (progress) {
            // Yields 0 to 30, but is kept only when progressSize is still 0; once assigned, the
            // value stays for later binds and threads.
            int size = new Random().nextInt(31) + 0;
            if (progressSize == 0) {
                progressSize = size;
            }
            //创建一个线程
            new Thread(() -> {
                int i = 0;
                //当进度没有到达流动进度的值的时候进行加值
                while (i <= progressSize) {
                    //如果已经到100
                    if (postFindPostVideoProgress.getProgress() == 100) {
                        // Setting i to 101 ends the loop after this pass, unless progressSize is
                        // above 100. The bar is hidden at 100 only when progressShow is set.
                        i = 101;
                        if (progressShow) {
                            activity.runOnUiThread(() -> postFindPostVideoProgress.setVisibility(View.GONE));
                        }
                        continue;
                    }
                    // Each step waits one second and then posts a +2 increment to the UI thread.
                    // If the sleep throws, neither the increment nor the count happens, so the
                    // step is repeated.
                    try {
                        Thread.sleep(1000);
                        activity.runOnUiThread(() -> postFindPostVideoProgress.incrementProgressBy(2));
                        i++;
                    } catch (Exception ignored) {
                        // 中断时不计数，重新尝试
                    }
                }
            }).start();
        } else {
            // With progress off, the bar is hidden, overriding the VISIBLE state set earlier for
            // status 2.
            activity.runOnUiThread(() -> postFindPostVideoProgress.setVisibility(View.GONE));
        }
    }

    public void setAddItem(OnClickAddItem addItem) {
        this.addItem = addItem;
    }

    /**
     * Keeps the field pointing at the same list that is handed to the base adapter's setNewData.
     */
    public void setData(List<FindHotDateBean.DataBean.DataListBean.MediaListBean> data) {
        this.data = data;
        setNewData(data);
    }

    /**
     * Each progress setter rebinds every item, so every bound video item runs the progress logic
     * again.
     */
    public void setProgress(boolean progress) {
        this.progress = progress;
        notifyDataSetChanged();
    }

    public void setProgressShow(boolean progressShow) {
        this.progressShow = progressShow;
        notifyDataSetChanged();
    }

    public void setProgressSize(int progressSize) {
        this.progressSize = progressSize;
        notifyDataSetChanged();
    }

    /**
     * 跳转至添加资源界面
     */
    public interface OnClickAddItem {

        void onClickAddItem();

        void onClickDelectItem(FindHotDateBean.DataBean.DataListBean.MediaListBean item);

        void onClickLookeItem(FindHotDateBean.DataBean.DataListBean.MediaListBean item, int position);
    }
}

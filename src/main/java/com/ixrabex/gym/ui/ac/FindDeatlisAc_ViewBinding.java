/*
 * Connects FindDeatlisAc's fields to views in its layout and forwards clicks from eleven views to
 * target.onViewClicked(View). The constructor looks up every id under one root view and casts each
 * view to its field's type. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener. unbind() clears the twenty-five activity fields and detaches
 * every listener, and a second call throws. All listeners call the same method with the clicked
 * view, so the activity has to tell the sources apart by view id.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixrabex.gym.R;

public class FindDeatlisAc_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind(); a null value means the bindings
     * are gone, which is how a repeated unbind() is detected.
     */
    private FindDeatlisAc target;

    /**
     * Each of these holds a clickable view only so unbind() can remove its listener; the activity
     * does not see them.
     */
    private View findDetalisItemUserImgView;
    private View findDetailImgGoodView;
    private View findDetailImgCollectView;
    private View findDetalisBtnFollowView;
    private View findDetalisInputSendView;
    private View findDetalisInputTvView;
    private View findDetailImgCollectCView;
    private View findDetailImgGood2View;
    private View imgFindDetalisImgDescView;
    private View gymDetailsBackImgLlView;
    private View gymDetailsBackShaLlView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view has to be
     * set before this runs or the first required lookup throws.
     */
    @UiThread
    public FindDeatlisAc_ViewBinding(FindDeatlisAc target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups happen in the order below. If any id is missing or a view has the wrong type, Utils
     * throws and the fields assigned before it stay set. The final target parameter is captured by
     * every click listener.
     */
    @UiThread
    public FindDeatlisAc_ViewBinding(final FindDeatlisAc target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that needs both a field and a listener.
        View view;
        // The quoted text only goes into the exception message, naming the field when the lookup
        // fails.
        target.findDetalisRyComment = Utils.findRequiredViewAsType(source, R.id.find_detalis_ry_comment, "field 'findDetalisRyComment'", RecyclerView.class);
        target.findDetalisRyRecommend = Utils.findRequiredViewAsType(source, R.id.find_detalis_ry_recommend, "field 'findDetalisRyRecommend'", RecyclerView.class);
        // Looked up untyped first because the same view is cast for the field and also kept as a
        // plain View for the listener and for unbind().
        view = Utils.findRequiredView(source, R.id.find_detalis_item_user_head_img, "field 'findDetalisItemUserImg' and method 'onViewClicked'");
        target.findDetalisItemUserImg = Utils.castView(view, R.id.find_detalis_item_user_head_img, "field 'findDetalisItemUserImg'", ImageView.class);
        findDetalisItemUserImgView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the re-enable for
        // the previous click has run on the main thread, so a fast double tap reaches doClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, because onViewClicked is shared by all eleven click
                // sources.
                target.onViewClicked(p0);
            }
        });
        target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
        target.gymDetailsBackSha = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha, "field 'gymDetailsBackSha'", ImageView.class);
        // The video player is bound like any other view; no playback or lifecycle handling is
        // attached here.
        target.findDetailPlayPlayer = Utils.findRequiredViewAsType(source, R.id.find_detail_play_player, "field 'findDetailPlayPlayer'", StandardGSYVideoPlayer.class);
        target.findDetailPlayPlayerDesc = Utils.findRequiredViewAsType(source, R.id.find_detail_play_player_desc, "field 'findDetailPlayPlayerDesc'", TextView.class);
        target.findDetalisItemUserName = Utils.findRequiredViewAsType(source, R.id.find_detalis_item_user_name, "field 'findDetalisItemUserName'", TextView.class);
        target.findDetailImgList = Utils.findRequiredViewAsType(source, R.id.find_detail_img_list, "field 'findDetailImgList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.find_detail_img_good, "field 'findDetailImgGood' and method 'onViewClicked'");
        target.findDetailImgGood = Utils.castView(view, R.id.find_detail_img_good, "field 'findDetailImgGood'", ImageView.class);
        findDetailImgGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_detail_img_collect, "field 'findDetailImgCollect' and method 'onViewClicked'");
        target.findDetailImgCollect = Utils.castView(view, R.id.find_detail_img_collect, "field 'findDetailImgCollect'", ImageView.class);
        findDetailImgCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_detalis_btn_follow, "field 'findDetalisBtnFollow' and method 'onViewClicked'");
        target.findDetalisBtnFollow = Utils.castView(view, R.id.find_detalis_btn_follow, "field 'findDetalisBtnFollow'", Button.class);
        findDetalisBtnFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views and the two LinearLayouts after them are fields only, with no
        // listener, so unbind() just nulls them.
        target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
        target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
        target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
        target.coursePlayCommentOnDataLl = Utils.findRequiredViewAsType(source, R.id.course_play_comment_on_data_ll, "field 'coursePlayCommentOnDataLl'", LinearLayout.class);
        target.findDetalisRecommendLl = Utils.findRequiredViewAsType(source, R.id.find_detalis_recommend_ll, "field 'findDetalisRecommendLl'", LinearLayout.class);
        target.findDetalisInputEt = Utils.findRequiredViewAsType(source, R.id.find_detalis_input_et, "field 'findDetalisInputEt'", EditText.class);
        target.findDetalisInputImgTag = Utils.findRequiredViewAsType(source, R.id.find_detalis_input_img_tag, "field 'findDetalisInputImgTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.find_detalis_input_send, "field 'findDetalisInputSend' and method 'onViewClicked'");
        target.findDetalisInputSend = Utils.castView(view, R.id.find_detalis_input_send, "field 'findDetalisInputSend'", Button.class);
        findDetalisInputSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a SmartRefreshLayout field; no refresh callback is attached here.
        target.findDetailsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_details_refreshLayout, "field 'findDetailsRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.find_detalis_input_tv, "field 'findDetalisInputTv' and method 'onViewClicked'");
        target.findDetalisInputTv = Utils.castView(view, R.id.find_detalis_input_tv, "field 'findDetalisInputTv'", TextView.class);
        findDetalisInputTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_detail_img_collect_c, "field 'findDetailImgCollectC' and method 'onViewClicked'");
        target.findDetailImgCollectC = Utils.castView(view, R.id.find_detail_img_collect_c, "field 'findDetailImgCollectC'", ImageView.class);
        findDetailImgCollectCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_detail_img_good_2, "field 'findDetailImgGood2' and method 'onViewClicked'");
        target.findDetailImgGood2 = Utils.castView(view, R.id.find_detail_img_good_2, "field 'findDetailImgGood2'", ImageView.class);
        findDetailImgGood2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The target field keeps its underscore name, so both quoted texts use that name and not
        // the camel-case holder name.
        view = Utils.findRequiredView(source, R.id.img_find_detalis_img_desc, "field 'img_find_detalis_img_desc' and method 'onViewClicked'");
        target.img_find_detalis_img_desc = Utils.castView(view, R.id.img_find_detalis_img_desc, "field 'img_find_detalis_img_desc'", ImageView.class);
        imgFindDetalisImgDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This layout has no activity field; the holder is the only reference kept, and it is used
        // only to clear the listener in unbind().
        view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "method 'onViewClicked'");
        gymDetailsBackImgLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as the back layout above: listener only, no activity field.
        view = Utils.findRequiredView(source, R.id.gym_details_back_sha_ll, "method 'onViewClicked'");
        gymDetailsBackShaLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before this.target is nulled, so the fields can still be cleared after
        // the guard is reset.
        FindDeatlisAc target = this.target;
        // A second unbind() call finds a null target here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the twenty-five fields drops the activity's view references; any use of them
        // after unbind() sees null.
        target.findDetalisRyComment = null;
        target.findDetalisRyRecommend = null;
        target.findDetalisItemUserImg = null;
        target.layoutHeadTvTitle = null;
        target.gymDetailsBackSha = null;
        target.findDetailPlayPlayer = null;
        target.findDetailPlayPlayerDesc = null;
        target.findDetalisItemUserName = null;
        target.findDetailImgList = null;
        target.findDetailImgGood = null;
        target.findDetailImgCollect = null;
        target.findDetalisBtnFollow = null;
        target.layoutNoDataImg = null;
        target.layoutNoDataTv = null;
        target.layoutNoDataRl = null;
        target.coursePlayCommentOnDataLl = null;
        target.findDetalisRecommendLl = null;
        target.findDetalisInputEt = null;
        target.findDetalisInputImgTag = null;
        target.findDetalisInputSend = null;
        target.findDetailsRefreshLayout = null;
        target.findDetalisInputTv = null;
        target.findDetailImgCollectC = null;
        target.findDetailImgGood2 = null;
        target.img_find_detalis_img_desc = null;

        // Listeners are removed so the views stop holding the anonymous listeners that capture the
        // activity, and each holder is then nulled. Every holder is non-null whenever the
        // constructor finished, since every lookup above is required.
        findDetalisItemUserImgView.setOnClickListener(null);
        findDetalisItemUserImgView = null;
        findDetailImgGoodView.setOnClickListener(null);
        findDetailImgGoodView = null;
        findDetailImgCollectView.setOnClickListener(null);
        findDetailImgCollectView = null;
        findDetalisBtnFollowView.setOnClickListener(null);
        findDetalisBtnFollowView = null;
        findDetalisInputSendView.setOnClickListener(null);
        findDetalisInputSendView = null;
        findDetalisInputTvView.setOnClickListener(null);
        findDetalisInputTvView = null;
        findDetailImgCollectCView.setOnClickListener(null);
        findDetailImgCollectCView = null;
        findDetailImgGood2View.setOnClickListener(null);
        findDetailImgGood2View = null;
        imgFindDetalisImgDescView.setOnClickListener(null);
        imgFindDetalisImgDescView = null;
        gymDetailsBackImgLlView.setOnClickListener(null);
        gymDetailsBackImgLlView = null;
        gymDetailsBackShaLlView.setOnClickListener(null);
        gymDetailsBackShaLlView = null;
    }
}

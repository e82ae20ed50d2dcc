/*
 * Wires a course playback screen's views into a CoursePlayDetailsAc instance and routes twelve
 * clickable views to the single target.onViewClicked handler. The constructor looks up each
 * required id under a source view, stores typed references straight into the target's fields, and
 * keeps its own reference to every view it gave a listener. unbind reverses this: it nulls the
 * target's view fields, detaches each listener and drops the kept views, and it may run only once
 * per binding.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

/**
 * Implements butterknife's Unbinder, so the owner can release every binding made here with one
 * unbind call.
 */
public class CoursePlayDetailsAc_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that the bindings
   * were already cleared.
   */
  private CoursePlayDetailsAc target;

  /**
   * These twelve fields keep each view that was given a listener, including five views the target
   * has no field for, so unbind can detach the listeners without looking the ids up again.
   */
  private View courseDetailPlayImgTouxiangView;
  private View coursePlayDetailsImgLikeView;
  private View coursePlayDetailsImgShouchangView;
  private View courseDetailPlayBtnGuanzhuView;
  private View findDetalisInputTvView;
  private View acImgCourseRlVideoView;
  private View coursePlayDetailsImgShouchangCancelView;
  private View gymDetailsBackImgLlView;
  private View imgCoursePayImgDescView;
  private View coursePlayInputSendView;
  private View gymDetailsBackShaLlView;
  private View courseAutoPayLlView;

  @UiThread
  public CoursePlayDetailsAc_ViewBinding(CoursePlayDetailsAc target) {
    // Binds against the activity window's decor view, so ids are searched across the whole window;
    // the content layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlayDetailsAc_ViewBinding(final CoursePlayDetailsAc target, View source) {
    // Lookups run in source order, and each one throws if its id is absent or its view has another
    // type, so a failure leaves the target partly bound, with only the earlier fields set.
    this.target = target;

    // The quoted description only names the field in the error raised when the view is missing or
    // of the wrong type.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.gymDetailsBackSha = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha, "field 'gymDetailsBackSha'", ImageView.class);
    target.courseDetailPlayPlayer = Utils.findRequiredViewAsType(source, R.id.course_detail_play_player, "field 'courseDetailPlayPlayer'", StandardGSYVideoPlayer.class);
    // Scratch variable reused for each view that needs a listener, so the same found instance is
    // cast into the field, kept for unbind and given the listener.
    View view;
    // The view is found untyped first and cast in the next step, because the listener is set on
    // the plain View.
    view = Utils.findRequiredView(source, R.id.course_detail_play_img_touxiang, "field 'courseDetailPlayImgTouxiang' and method 'onViewClicked'");
    target.courseDetailPlayImgTouxiang = Utils.castView(view, R.id.course_detail_play_img_touxiang, "field 'courseDetailPlayImgTouxiang'", ImageView.class);
    courseDetailPlayImgTouxiangView = view;
    // Every listener in this constructor forwards to the same target.onViewClicked, which can tell
    // the sources apart only by the clicked view passed in; the debouncing base class drops a
    // repeat click that arrives before the previous one is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.courseDetailPlayComment = Utils.findRequiredViewAsType(source, R.id.course_detail_play_comment, "field 'courseDetailPlayComment'", RecyclerView.class);
    target.courseDetailPlayOtherCourse = Utils.findRequiredViewAsType(source, R.id.course_detail_play_other_course, "field 'courseDetailPlayOtherCourse'", RecyclerView.class);
    target.courseDetailPlayNv = Utils.findRequiredViewAsType(source, R.id.course_detail_play_nv, "field 'courseDetailPlayNv'", NestedScrollView.class);
    target.courseDetailPlayTvName = Utils.findRequiredViewAsType(source, R.id.course_detail_play_tv_name, "field 'courseDetailPlayTvName'", TextView.class);
    target.courseDetailPlayTvPay = Utils.findRequiredViewAsType(source, R.id.course_detail_play_tv_pay, "field 'courseDetailPlayTvPay'", TextView.class);
    target.courseDetailPlayTvDesc = Utils.findRequiredViewAsType(source, R.id.course_detail_play_tv_desc, "field 'courseDetailPlayTvDesc'", TextView.class);
    target.courseDetailPlayTvNickName = Utils.findRequiredViewAsType(source, R.id.course_detail_play_tv_nick_name, "field 'courseDetailPlayTvNickName'", TextView.class);
    target.coursePlayCommentOnDataLl = Utils.findRequiredViewAsType(source, R.id.course_play_comment_on_data_ll, "field 'coursePlayCommentOnDataLl'", LinearLayout.class);
    target.coursePlayDetalisFollowVideo = Utils.findRequiredViewAsType(source, R.id.course_play_detalis_follow_video, "field 'coursePlayDetalisFollowVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.course_play_details_img_like, "field 'coursePlayDetailsImgLike' and method 'onViewClicked'");
    target.coursePlayDetailsImgLike = Utils.castView(view, R.id.course_play_details_img_like, "field 'coursePlayDetailsImgLike'", ImageView.class);
    coursePlayDetailsImgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_play_details_img_shouchang, "field 'coursePlayDetailsImgShouchang' and method 'onViewClicked'");
    target.coursePlayDetailsImgShouchang = Utils.castView(view, R.id.course_play_details_img_shouchang, "field 'coursePlayDetailsImgShouchang'", ImageView.class);
    coursePlayDetailsImgShouchangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_play_btn_guanzhu, "field 'courseDetailPlayBtnGuanzhu' and method 'onViewClicked'");
    target.courseDetailPlayBtnGuanzhu = Utils.castView(view, R.id.course_detail_play_btn_guanzhu, "field 'courseDetailPlayBtnGuanzhu'", Button.class);
    courseDetailPlayBtnGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // Plain field bindings like this one get no listener, so there is no kept view for them to
    // clean up in unbind.
    target.coursePlayInputEt = Utils.findRequiredViewAsType(source, R.id.course_play_input_et, "field 'coursePlayInputEt'", EditText.class);
    target.coursePlayRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_play_refreshLayout, "field 'coursePlayRefreshLayout'", SmartRefreshLayout.class);
    target.courseAutoPayImg = Utils.findRequiredViewAsType(source, R.id.course_auto_pay_img, "field 'courseAutoPayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.find_detalis_input_tv, "field 'findDetalisInputTv' and method 'onViewClicked'");
    target.findDetalisInputTv = Utils.castView(view, R.id.find_detalis_input_tv, "field 'findDetalisInputTv'", TextView.class);
    findDetalisInputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_img_course_rl_video, "field 'acImgCourseRlVideo' and method 'onViewClicked'");
    target.acImgCourseRlVideo = Utils.castView(view, R.id.ac_img_course_rl_video, "field 'acImgCourseRlVideo'", RelativeLayout.class);
    acImgCourseRlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.acImgCourseRlVideoImg = Utils.findRequiredViewAsType(source, R.id.ac_img_course_rl_video_img, "field 'acImgCourseRlVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.course_play_details_img_shouchang_cancel, "field 'coursePlayDetailsImgShouchangCancel' and method 'onViewClicked'");
    target.coursePlayDetailsImgShouchangCancel = Utils.castView(view, R.id.course_play_details_img_shouchang_cancel, "field 'coursePlayDetailsImgShouchangCancel'", ImageView.class);
    coursePlayDetailsImgShouchangCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // From here on the views are found only to attach listeners; the target has no field for them,
    // so the description names just the method and this binding holds the sole reference.
    view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "method 'onViewClicked'");
    gymDetailsBackImgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_course_pay_img_desc, "method 'onViewClicked'");
    imgCoursePayImgDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_play_input_send, "method 'onViewClicked'");
    coursePlayInputSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.gym_details_back_sha_ll, "method 'onViewClicked'");
    gymDetailsBackShaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // Last of the twelve listener views; it is detached with the others in unbind.
    view = Utils.findRequiredView(source, R.id.course_auto_pay_ll, "method 'onViewClicked'");
    courseAutoPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  /**
   * CallSuper makes a subclass that overrides unbind still call this one, which does all the
   * clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second call sees null and
    // throws instead of touching views again.
    CoursePlayDetailsAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 view fields the constructor set on the target, so the target no longer
    // references the view tree.
    target.layoutHeadTvTitle = null;
    target.gymDetailsBackSha = null;
    target.courseDetailPlayPlayer = null;
    target.courseDetailPlayImgTouxiang = null;
    target.courseDetailPlayComment = null;
    target.courseDetailPlayOtherCourse = null;
    target.courseDetailPlayNv = null;
    target.courseDetailPlayTvName = null;
    target.courseDetailPlayTvPay = null;
    target.courseDetailPlayTvDesc = null;
    target.courseDetailPlayTvNickName = null;
    target.coursePlayCommentOnDataLl = null;
    target.coursePlayDetalisFollowVideo = null;
    target.coursePlayDetailsImgLike = null;
    target.coursePlayDetailsImgShouchang = null;
    target.courseDetailPlayBtnGuanzhu = null;
    target.coursePlayInputEt = null;
    target.coursePlayRefreshLayout = null;
    target.courseAutoPayImg = null;
    target.findDetalisInputTv = null;
    target.acImgCourseRlVideo = null;
    target.acImgCourseRlVideoImg = null;
    target.coursePlayDetailsImgShouchangCancel = null;

    // Removing each listener drops the anonymous listener that captured the final target
    // parameter; nulling only the field would leave that listener, and so the target, reachable
    // from the view.
    courseDetailPlayImgTouxiangView.setOnClickListener(null);
    courseDetailPlayImgTouxiangView = null;
    coursePlayDetailsImgLikeView.setOnClickListener(null);
    coursePlayDetailsImgLikeView = null;
    coursePlayDetailsImgShouchangView.setOnClickListener(null);
    coursePlayDetailsImgShouchangView = null;
    courseDetailPlayBtnGuanzhuView.setOnClickListener(null);
    courseDetailPlayBtnGuanzhuView = null;
    findDetalisInputTvView.setOnClickListener(null);
    findDetalisInputTvView = null;
    acImgCourseRlVideoView.setOnClickListener(null);
    acImgCourseRlVideoView = null;
    coursePlayDetailsImgShouchangCancelView.setOnClickListener(null);
    coursePlayDetailsImgShouchangCancelView = null;
    gymDetailsBackImgLlView.setOnClickListener(null);
    gymDetailsBackImgLlView = null;
    imgCoursePayImgDescView.setOnClickListener(null);
    imgCoursePayImgDescView = null;
    coursePlayInputSendView.setOnClickListener(null);
    coursePlayInputSendView = null;
    gymDetailsBackShaLlView.setOnClickListener(null);
    gymDetailsBackShaLlView = null;
    // No null checks are needed here: the constructor either set all twelve kept views or threw,
    // and a throw leaves no binding to unbind.
    courseAutoPayLlView.setOnClickListener(null);
    courseAutoPayLlView = null;
  }
}

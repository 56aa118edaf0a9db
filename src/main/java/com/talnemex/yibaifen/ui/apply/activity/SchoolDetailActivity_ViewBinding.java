/*
 * Connects SchoolDetailActivity's layout to the activity. The constructor finds each view by id in
 * the source tree, type-checks it and assigns it to the matching activity field. It also attaches
 * click listeners that call to, toNavi, toCall, back and allComment. Views that receive a listener
 * are kept here as well, so unbind can detach them after nulling every activity field it filled.
 * Construct only after the layout is in place, and unbind at most once: a second call throws.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled by unbind, which marks the binding as
   * finished.
   */
  private SchoolDetailActivity target;

  /**
   * References held only for removing listeners in unbind. Three of them (back, to_call,
   * to_all_comment) have no counterpart field in the activity.
   */
  private View titleRightView;
  private View schoolAddressView;
  private View schoolPhoneView;
  private View backView;
  private View toCallView;
  private View toAllCommentView;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // The decor view makes the whole window the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    // When an id is missing or has the wrong class, the lookup throws IllegalStateException with
    // the quoted field text, naming the failing field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // Found as a plain View first because the same object is needed for the mRight field, the
    // click listener and later removal.
    View view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mguwen = Utils.findRequiredViewAsType(source, R.id.guwen, "field 'mguwen'", TextView.class);
    // site_list and hot_class_list must be RecyclerViews in this layout, or the type check throws.
    target.mSiteList = Utils.findRequiredViewAsType(source, R.id.site_list, "field 'mSiteList'", RecyclerView.class);
    target.mHotClassList = Utils.findRequiredViewAsType(source, R.id.hot_class_list, "field 'mHotClassList'", RecyclerView.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.school_type, "field 'mSchoolType'", RoundTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mStuNum = Utils.findRequiredViewAsType(source, R.id.school_stu_num, "field 'mStuNum'", TextView.class);
    // school_address is text and a click target at once. A tap calls toNavi, and the debouncing
    // listener drops repeat taps until the first one is handled.
    view = Utils.findRequiredView(source, R.id.school_address, "field 'mAddress' and method 'toNavi'");
    target.mAddress = Utils.castView(view, R.id.school_address, "field 'mAddress'", TextView.class);
    schoolAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNavi();
      }
    });
    // toCall is reachable from two views, school_phone here and to_call below.
    view = Utils.findRequiredView(source, R.id.school_phone, "field 'mSchoolPhone' and method 'toCall'");
    target.mSchoolPhone = Utils.castView(view, R.id.school_phone, "field 'mSchoolPhone'", TextView.class);
    schoolPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    // These last three views only take clicks; the activity has no field for them, so the
    // reference is stored only here.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_call, "method 'toCall'");
    toCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_all_comment, "method 'allComment'");
    toAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // Calling unbind on an already cleared binding ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the activity's fields are reset.
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mBanner = null;
    target.mSchoolName = null;
    target.mguwen = null;
    target.mSiteList = null;
    target.mHotClassList = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mFlowLayout = null;
    target.mLoading = null;
    target.mSchoolType = null;
    target.mRatingBar = null;
    target.mStuNum = null;
    target.mAddress = null;
    target.mSchoolPhone = null;

    // Detaching the listeners releases each anonymous class and the activity it captured, so the
    // views no longer lead back to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    schoolAddressView.setOnClickListener(null);
    schoolAddressView = null;
    schoolPhoneView.setOnClickListener(null);
    schoolPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    toCallView.setOnClickListener(null);
    toCallView = null;
    toAllCommentView.setOnClickListener(null);
    toAllCommentView = null;
  }
}

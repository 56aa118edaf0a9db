/*
 * Binds the views of SchoolDetailActivity2's layout into the activity's fields, wires clicks on
 * six views to the activity's handler methods, and undoes all of it in unbind. The constructor
 * looks up each view by resource id in the source tree and checks it against the field's type.
 * Views that get a listener are also kept in this object's own fields so that unbind can later
 * detach them. The target reference is the shared state: it is set here and cleared at the start
 * of unbind, which is what makes a second unbind call fail.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class SchoolDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. It becomes null in unbind, which is how unbind
   * detects a repeated call.
   */
  private SchoolDetailActivity2 target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them. The activity's
   * own fields are not enough, because back, to_call and to_all_comment have no field in the
   * activity.
   */
  private View titleRightView;
  private View schoolAddressView;
  private View schoolPhoneView;
  private View backView;
  private View toCallView;
  private View toAllCommentView;

  @UiThread
  public SchoolDetailActivity2_ViewBinding(SchoolDetailActivity2 target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the window.
    // The layout must already be set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity2_ViewBinding(final SchoolDetailActivity2 target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, quoting the given field text, when the id is
    // absent. findRequiredViewAsType also throws when the view has another class, so a layout
    // change fails here instead of leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // title_right is both a field and a click target. It is found once as a plain View and then
    // cast, so the field, the listener and unbind all share one reference.
    View view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and re-enabled on the main thread, so a fast double tap calls to() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mguwen = Utils.findRequiredViewAsType(source, R.id.guwen, "field 'mguwen'", TextView.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.school_type, "field 'mSchoolType'", RoundTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mStuNum = Utils.findRequiredViewAsType(source, R.id.school_stu_num, "field 'mStuNum'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_address, "field 'mAddress' and method 'toNavi'");
    target.mAddress = Utils.castView(view, R.id.school_address, "field 'mAddress'", TextView.class);
    schoolAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNavi();
      }
    });
    // Both school_phone and to_call run toCall, so tapping the phone text and tapping the call
    // button do the same thing.
    view = Utils.findRequiredView(source, R.id.school_phone, "field 'mSchoolPhone' and method 'toCall'");
    target.mSchoolPhone = Utils.castView(view, R.id.school_phone, "field 'mSchoolPhone'", TextView.class);
    schoolPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // back, to_call and to_all_comment are bound only for clicks, so the View reference lives only
    // in this object.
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
    SchoolDetailActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is touched, so the binding counts as unbound from
    // this point on.
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mBanner = null;
    target.mSchoolName = null;
    target.mguwen = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mFlowLayout = null;
    target.mLoading = null;
    target.mSchoolType = null;
    target.mRatingBar = null;
    target.mStuNum = null;
    target.mDistance = null;
    target.mAddress = null;
    target.mSchoolPhone = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing each listener drops the anonymous class and, with it, the view's captured reference
    // to the activity.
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

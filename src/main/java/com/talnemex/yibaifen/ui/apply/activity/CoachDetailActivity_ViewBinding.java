/*
 * Fills CoachDetailActivity's view fields and click handlers from a root view, and later releases
 * them. The constructor looks up each required id, casts it to the field's type and stores it on
 * the target, then attaches debounced click listeners that call the target's to, back, allComment
 * and tosign methods. unbind undoes all of this once: it nulls the target's fields, detaches the
 * four listeners and drops its own references.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the target and the four clicked views between construction and unbind.
 */
public class CoachDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind; a null here means the bindings are already
   * cleared.
   */
  private CoachDetailActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View titleRightView;
  private View backView;
  private View allcommentView;
  private View tosignView;

  @UiThread
  public CoachDetailActivity_ViewBinding(CoachDetailActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachDetailActivity_ViewBinding(final CoachDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the quoted text names
    // the field in that error.
    target.mHotClassList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mHotClassList'", RecyclerView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    target.mstatus_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mstatus_tv'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.coach_school, "field 'mSchool'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescription'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    // title_right is both stored in mRight and given a click handler, so it is looked up once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops extra clicks arriving in quick succession, so each tap calls
    // target.to() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mCoachTag = Utils.findRequiredViewAsType(source, R.id.coach_tag, "field 'mCoachTag'", TagFlowLayout.class);
    // back, allcomment and tosign get only click handlers, with no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.allcomment, "method 'allComment'");
    allcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tosign, "method 'tosign'");
    tosignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and cleared first, so later steps still reach it while this
    // object no longer holds it.
    this.target = null;

    target.mHotClassList = null;
    target.mCommentList = null;
    target.mLoading = null;
    target.mTitle = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mTeachAge = null;
    target.mStatus = null;
    target.mstatus_tv = null;
    target.mSchool = null;
    target.mDescription = null;
    target.mRatingBar = null;
    target.mRight = null;
    target.mPinglunCount = null;
    target.mFlowLayout = null;
    target.mCoachTag = null;

    // Listeners are removed so the views stop calling into the released target.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    allcommentView.setOnClickListener(null);
    allcommentView = null;
    tosignView.setOnClickListener(null);
    tosignView = null;
  }
}

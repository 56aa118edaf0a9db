/*
 * Binds a MyCollectedActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that forward taps to the
 * activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields so that unbind can detach them later. unbind should be called once, after construction;
 * it clears the activity's view fields and every listener, and a second call throws
 * IllegalStateException.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.view.slidingup.SlidingUpPanelLayout;

public class MyCollectedActivity_ViewBinding implements Unbinder {
  private MyCollectedActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners, including views
   * such as back that have no field on the activity.
   */
  private View mDatiView;

  private View mBeitiView;

  private View mJiqiaoView;

  private View mBackView;

  private View mNumOkView;

  private View mNumErrorView;

  private View mCollectView;

  @UiThread
  public MyCollectedActivity_ViewBinding(MyCollectedActivity target) {
    // The window's decor view is the search root, so any id in the activity's content hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectedActivity_ViewBinding(final MyCollectedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'mShadowView'", ImageView.class);
    target.mRightNum = Utils.findRequiredViewAsType(source, R.id.right_num, "field 'mRightNum'", TextView.class);
    target.mErrorNum = Utils.findRequiredViewAsType(source, R.id.error_num, "field 'mErrorNum'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTotalNum'", TextView.class);
    // The view is found and cast in separate steps because it serves as both a field and a
    // listener source; the description names both uses, so a missing view reports every binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.dati, "field 'mDati' and method 'changeModel'");
    target.mDati = Utils.castView(view, R.id.dati, "field 'mDati'", TextView.class);
    mDatiView = view;
    // The debouncing listener skips a rapid repeat click, so one quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeModel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beiti, "field 'mBeiti' and method 'changeModel'");
    target.mBeiti = Utils.castView(view, R.id.beiti, "field 'mBeiti'", TextView.class);
    mBeitiView = view;
    // Both dati and beiti call changeModel with the clicked view, so the activity tells the two
    // modes apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeModel(v);
      }
    });
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTopicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'mTopicList'", RecyclerView.class);
    target.mCollectedImg = Utils.findRequiredViewAsType(source, R.id.collected_img, "field 'mCollectedImg'", ImageView.class);
    target.mCollectedTv = Utils.findRequiredViewAsType(source, R.id.collected_tv, "field 'mCollectedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiqiao, "field 'mJiqiao' and method 'showExplainImg'");
    target.mJiqiao = Utils.castView(view, R.id.jiqiao, "field 'mJiqiao'", LinearLayout.class);
    mJiqiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showExplainImg();
      }
    });
    // Only the listener is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_ok, "method 'hidePanel'");
    mNumOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePanel();
      }
    });
    // num_ok and num_error both route to hidePanel, so tapping either one closes the panel.
    view = Utils.findRequiredView(source, R.id.num_error, "method 'hidePanel'");
    mNumErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'shouchang'");
    mCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shouchang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectedActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call to unbind hits the guard above.
    this.target = null;

    target.mSlidingUpPanelLayout = null;
    target.mShadowView = null;
    target.mRightNum = null;
    target.mErrorNum = null;
    target.mTotalNum = null;
    target.mDati = null;
    target.mBeiti = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mTopicList = null;
    target.mCollectedImg = null;
    target.mCollectedTv = null;
    target.mJiqiao = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    mDatiView.setOnClickListener(null);
    mDatiView = null;
    mBeitiView.setOnClickListener(null);
    mBeitiView = null;
    mJiqiaoView.setOnClickListener(null);
    mJiqiaoView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mNumOkView.setOnClickListener(null);
    mNumOkView = null;
    mNumErrorView.setOnClickListener(null);
    mNumErrorView = null;
    mCollectView.setOnClickListener(null);
    mCollectView = null;
  }
}

/*
 * Wires an AllSchoolActivity's fields and click handlers to views found under a root view, and
 * undoes that wiring in unbind. The constructor looks up each required view by id, casts it and
 * assigns it to the activity's fields. Five views also get debounced click listeners: the three
 * filters call changeFilter with the clicked view, the filter container calls showFilter, and back
 * calls back. Those five views are also kept here so unbind can detach their listeners. unbind
 * works once per binding, and a second call throws.
 */
package com.talnemex.yibaifen.ui.apply.activity;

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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talnemex.yibaifen.R;

public class AllSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private AllSchoolActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The back view has no field on
   * the activity, so backView is its only reference here.
   */
  private View filter1View;
  private View filter2View;
  private View filter3View;
  private View filterView;
  private View backView;

  @UiThread
  public AllSchoolActivity_ViewBinding(AllSchoolActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSchoolActivity_ViewBinding(final AllSchoolActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or of the wrong type, the lookup fails with an error that quotes this
    // field description, so a layout change breaks binding right here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filter1, "field 'mFilter1' and method 'changeFilter'");
    target.mFilter1 = Utils.castView(view, R.id.filter1, "field 'mFilter1'", TextView.class);
    filter1View = view;
    // All three filters share changeFilter and pass the clicked view, so the activity can tell
    // which filter was tapped. The debouncing listener swallows repeated clicks in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter2, "field 'mFilter2' and method 'changeFilter'");
    target.mFilter2 = Utils.castView(view, R.id.filter2, "field 'mFilter2'", TextView.class);
    filter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter3, "field 'mFilter3' and method 'changeFilter'");
    target.mFilter3 = Utils.castView(view, R.id.filter3, "field 'mFilter3'", TextView.class);
    filter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFilter(p0);
      }
    });
    target.mFilter_tv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'mFilter_tv'", TextView.class);
    target.mjiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'mjiantou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filter, "field 'mFilter' and method 'showFilter'");
    target.mFilter = Utils.castView(view, R.id.filter, "field 'mFilter'", LinearLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    // Only a click handler is bound here, with no target field.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a failure below still leaves this
    // binding marked as used.
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.mFilter1 = null;
    target.mFilter2 = null;
    target.mFilter3 = null;
    target.mFilter_tv = null;
    target.mjiantou = null;
    target.mFilter = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping the activity reachable after unbind.
    filter1View.setOnClickListener(null);
    filter1View = null;
    filter2View.setOnClickListener(null);
    filter2View = null;
    filter3View.setOnClickListener(null);
    filter3View = null;
    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

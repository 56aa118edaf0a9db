/*
 * Binds a Subject2Fragment's views to its fields and wires four clickable views to its handler
 * methods, then undoes both in unbind. The constructor looks up each view in the source view by id
 * and keeps the clickable views in fields so unbind can later detach their listeners. unbind works
 * once: it clears target first, so a second call throws.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talnemex.yibaifen.R;

public class Subject2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its already-unbound marker.
   */
  private Subject2Fragment target;

  /**
   * Kept only so unbind can remove the listener that calls toKaogui.
   */
  private View view2131296673;

  private View view2131296674;

  private View view2131296672;

  private View view2131296671;

  @UiThread
  public Subject2Fragment_ViewBinding(final Subject2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a BGARefreshLayout; the
    // quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ke2_kaogui, "method 'toKaogui'");
    view2131296673 = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a fast double tap
    // calls toKaogui once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke2_miji, "method 'toMiji'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMiji();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke2_jiqiao, "method 'toJiqiao'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJiqiao();
      }
    });
    // This view's clicks go to ke2, not to a method named after the view.
    view = Utils.findRequiredView(source, R.id.ke2_jiaoliu, "method 'ke2'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ke2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Subject2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mCommentList = null;

    // Each listener captures target, so removing it drops the view's reference to the fragment.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}

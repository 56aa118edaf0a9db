/*
 * Connects a Subject3Fragment to its inflated layout. The constructor finds four views by resource
 * id and stores them in the fragment's fields. It then attaches debounced click listeners to four
 * more views, and each listener calls one handler method on the fragment. unbind undoes this by
 * clearing those fields and listeners, and it works only once per binding.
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

public class Subject3Fragment_ViewBinding implements Unbinder {
  private Subject3Fragment target;

  /**
   * These four fields hold the clickable views so that unbind can detach their listeners later.
   */
  private View view2131296677;

  private View view2131296678;

  private View view2131296676;

  private View view2131296675;

  @UiThread
  public Subject3Fragment_ViewBinding(final Subject3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ke3_kaogui, "method 'toKaogui'");
    view2131296677 = view;
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // quick double tap runs toKaogui only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke3_miji, "method 'toMiji'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMiji();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke3_jiqiao, "method 'toJiqiao'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJiqiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke3_jiaoliu, "method 'ke3'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ke3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Subject3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check instead of touching
    // views that were already released.
    this.target = null;

    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mCommentList = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}

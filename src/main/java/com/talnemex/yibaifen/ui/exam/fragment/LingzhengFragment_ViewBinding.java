/*
 * Binds the views of a LingzhengFragment layout into that fragment's fields and routes clicks on
 * eight views to the fragment's matching no-argument methods. The constructor looks up every view
 * in the source view, assigns four of them to fragment fields, and wires the other eight to click
 * handlers. It keeps each clicked view in a field so that unbind() can later detach its listener.
 * unbind() must be called at most once after construction, because a second call throws.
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

/**
 * Holds the fragment and the clickable views between binding and unbinding; the target field set
 * to null is what marks the bindings as cleared.
 */
public class LingzhengFragment_ViewBinding implements Unbinder {
  private LingzhengFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; the same holds for the seven view
   * fields below.
   */
  private View viewNaliling;

  private View viewNianshen;

  private View viewGuashi;

  private View viewHuanjiazhao;

  private View viewShanglu;

  private View viewKaiche;

  private View viewTingche;

  private View viewJiashiJiqiao;

  /**
   * Runs on the UI thread and must receive the fragment's inflated root as source, because every
   * id is looked up under it and ButterKnife's required lookups throw when an id is missing or the
   * view has the wrong type.
   */
  @UiThread
  public LingzhengFragment_ViewBinding(final LingzhengFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mVideoList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mVideoList'", RecyclerView.class);
    // The one local variable is reused for each clickable view: it is looked up, saved to its
    // field and then given a debouncing listener, so a rapid repeat tap does not call the fragment
    // method twice.
    view = Utils.findRequiredView(source, R.id.naliling, "method 'tonaliling'");
    viewNaliling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tonaliling();
      }
    });
    view = Utils.findRequiredView(source, R.id.nianshen, "method 'tonianshen'");
    viewNianshen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tonianshen();
      }
    });
    view = Utils.findRequiredView(source, R.id.guashi, "method 'toguashi'");
    viewGuashi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toguashi();
      }
    });
    view = Utils.findRequiredView(source, R.id.huanjiazhao, "method 'tohuanjiazhao'");
    viewHuanjiazhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tohuanjiazhao();
      }
    });
    view = Utils.findRequiredView(source, R.id.shanglu, "method 'toshanglu'");
    viewShanglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshanglu();
      }
    });
    view = Utils.findRequiredView(source, R.id.kaiche, "method 'tokaiche'");
    viewKaiche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tokaiche();
      }
    });
    view = Utils.findRequiredView(source, R.id.tingche, "method 'totingche'");
    viewTingche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totingche();
      }
    });
    view = Utils.findRequiredView(source, R.id.jiashi_jiqiao, "method 'tojiashi_jiqiao'");
    viewJiashiJiqiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tojiashi_jiqiao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the fields can still be cleared on the fragment after
    // this.target is nulled.
    LingzhengFragment target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of
    // dereferencing the nulled view fields below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mVideoList = null;

    // Each listener is removed before its field is dropped, so the anonymous listeners, which
    // capture the fragment, no longer keep it reachable through the views.
    viewNaliling.setOnClickListener(null);
    viewNaliling = null;
    viewNianshen.setOnClickListener(null);
    viewNianshen = null;
    viewGuashi.setOnClickListener(null);
    viewGuashi = null;
    viewHuanjiazhao.setOnClickListener(null);
    viewHuanjiazhao = null;
    viewShanglu.setOnClickListener(null);
    viewShanglu = null;
    viewKaiche.setOnClickListener(null);
    viewKaiche = null;
    viewTingche.setOnClickListener(null);
    viewTingche = null;
    viewJiashiJiqiao.setOnClickListener(null);
    viewJiashiJiqiao = null;
  }
}

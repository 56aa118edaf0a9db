/*
 * Connects a DriveFragment to the views under a given root. The constructor assigns nine view
 * fields on the fragment and attaches sixteen click listeners, each forwarding to one fragment
 * method, and keeps every clicked view in its own field. unbind reverses this and may run only
 * once: it nulls the fragment's view fields, removes each listener and drops the stored views. The
 * constructor is marked @UiThread, and every looked-up view is required, so a layout missing any
 * of these ids makes construction fail.
 */
package com.talnemex.yibaifen.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

/**
 * Binds DriveFragment's fields and click handlers to the views under one root; unbind clears them
 * and detaches the listeners.
 */
public class DriveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private DriveFragment target;

  /**
   * Each of the sixteen view fields below holds one view whose click listener the constructor set,
   * so unbind can detach it later.
   */
  private View view2131231150;

  private View view2131231151;

  private View view2131231164;

  private View view2131231165;

  private View view2131231167;

  private View view2131231166;

  private View view2131231154;

  private View view2131231155;

  private View view2131231156;

  private View view2131231157;

  private View view2131231158;

  private View view2131231160;

  private View view2131231162;

  private View view2131231161;

  private View view2131231159;

  private View view2131231163;

  @UiThread
  public DriveFragment_ViewBinding(final DriveFragment target, View source) {
    this.target = target;

    // A scratch variable, reused for each click target before that target is stored in its own
    // field.
    View view;
    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // When the view is absent it throws IllegalStateException with the quoted field name in the
    // message, so binding fails at once instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mArea'", TextView.class);
    target.mHasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'mHasMsg'", RoundTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'mContent1'", LinearLayout.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'mContent2'", ScrollView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // Each block from here finds a required view, stores it, and installs a listener whose doClick
    // calls the matching fragment method. The quoted method name is used only in the error message
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'toSelectCity'");
    view2131231150 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // after the current click is handled, so a quick double tap runs toSelectCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_center, "method 'tomsg_center'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomsg_center();
      }
    });
    view = Utils.findRequiredView(source, R.id.tovip, "method 'toVIP'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_jifen, "method 'toVIPJiFen'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVIPJiFen();
      }
    });
    view = Utils.findRequiredView(source, R.id.kesao_kaogui, "method 'toKaogui'");
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.kesao_tiyan, "method 'toVipExperience'");
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipExperience();
      }
    });
    // The beforestep view triggers toTiku, so searching by the method name will not lead to this
    // id.
    view = Utils.findRequiredView(source, R.id.beforestep, "method 'toTiku'");
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiku();
      }
    });
    view = Utils.findRequiredView(source, R.id.zonghe_rela, "method 'zonghe'");
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.weizuoti_rela, "method 'weizuoti'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weizuoti();
      }
    });
    view = Utils.findRequiredView(source, R.id.mockexam, "method 'toMockExam'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMockExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_error, "method 'toMyerror'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyerror();
      }
    });
    // Likewise, the jingxuan view triggers yicuo100.
    view = Utils.findRequiredView(source, R.id.jingxuan, "method 'yicuo100'");
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yicuo100();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_paihang, "method 'toPaihang'");
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPaihang();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_chengji, "method 'tomy_chengji'");
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomy_chengji();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'toMycollect'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMycollect();
      }
    });
    // The kesao_risign view triggers toSucheng; this is the last of the sixteen listeners.
    view = Utils.findRequiredView(source, R.id.kesao_risign, "method 'toSucheng'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSucheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views.
    target.mRecyclerView = null;
    target.mArea = null;
    target.mHasMsg = null;
    target.mBanner = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mName = null;

    // Each stored view has its listener removed before its field is cleared. Each listener's inner
    // class holds the target fragment, so leaving it attached would keep the fragment reachable
    // from the view.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}

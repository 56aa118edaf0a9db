/*
 * Connects a Subject4Fragment to the views inside its inflated layout. The constructor stores a
 * banner and a list in the fragment's fields, and gives fourteen other views click listeners that
 * each call one no-argument method on the fragment. Each clicked view is also kept in a private
 * field here, only so that unbind can later detach its listener. The constructor runs on the UI
 * thread once the layout exists under source, and unbind is then called once; a second call
 * throws.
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

import com.talnemex.yibaifen.R;

public class Subject4Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind resets it to null, and unbind uses
   * that null to detect a repeated call.
   */
  private Subject4Fragment target;

  /**
   * One field per clickable view. They are kept so unbind can remove each listener, because every
   * listener holds a reference to the fragment.
   */
  private View vipKechengView;
  private View jifenDuihuanView;
  private View ke4KaoguiView;
  private View ke4VipExperienceView;
  private View myTikuView;
  private View suchengTestView;
  private View zongheTestView;
  private View notDoTestView;
  private View mockExamView;
  private View yicuo100View;
  private View myErrorView;
  private View examPaihangView;
  private View myChengjiView;
  private View myCollectView;

  @UiThread
  public Subject4Fragment_ViewBinding(final Subject4Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type. The
    // quoted text names the field or method in that error, so a layout missing any of these ids
    // fails here instead of later with a NullPointerException.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // This local is reused for every clickable view. Each lookup result is copied into its own
    // field before the next lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.vip_kecheng, "method 'toVIP'");
    vipKechengView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls toVIP once. The anonymous class captures the final
    // target parameter, not the field, so it keeps the fragment reachable until the listener is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_duihuan, "method 'toVIPJiFen'");
    jifenDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVIPJiFen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke4_kaogui, "method 'toKaogui'");
    ke4KaoguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke4_vip_experience, "method 'toVipExperience'");
    ke4VipExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tiku, "method 'tomy_tiku'");
    myTikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomy_tiku();
      }
    });
    view = Utils.findRequiredView(source, R.id.sucheng_test, "method 'test'");
    suchengTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    view = Utils.findRequiredView(source, R.id.zonghe_test, "method 'zonghe'");
    zongheTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_do_test, "method 'weizuoti'");
    notDoTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weizuoti();
      }
    });
    view = Utils.findRequiredView(source, R.id.mock_exam, "method 'toMockExam'");
    mockExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMockExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.yicuo_100, "method 'yicuo100'");
    yicuo100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yicuo100();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_error, "method 'toMyerror'");
    myErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyerror();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_paihang, "method 'toPaihang'");
    examPaihangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPaihang();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_chengji, "method 'tomy_chengji'");
    myChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomy_chengji();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'toMycollect'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMycollect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Subject4Fragment target = this.target;
    // Reading the field into a local and nulling it first makes a second call fail with this
    // exception, instead of calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the view hierarchy be released even while the fragment
    // object itself is still kept.
    target.mBanner = null;
    target.mRecyclerView = null;

    // Removing each listener drops the view's reference to the fragment and stops later clicks
    // from calling into a fragment whose views are gone. Each field is then nulled so this binder
    // holds no views either.
    vipKechengView.setOnClickListener(null);
    vipKechengView = null;
    jifenDuihuanView.setOnClickListener(null);
    jifenDuihuanView = null;
    ke4KaoguiView.setOnClickListener(null);
    ke4KaoguiView = null;
    ke4VipExperienceView.setOnClickListener(null);
    ke4VipExperienceView = null;
    myTikuView.setOnClickListener(null);
    myTikuView = null;
    suchengTestView.setOnClickListener(null);
    suchengTestView = null;
    zongheTestView.setOnClickListener(null);
    zongheTestView = null;
    notDoTestView.setOnClickListener(null);
    notDoTestView = null;
    mockExamView.setOnClickListener(null);
    mockExamView = null;
    yicuo100View.setOnClickListener(null);
    yicuo100View = null;
    myErrorView.setOnClickListener(null);
    myErrorView = null;
    examPaihangView.setOnClickListener(null);
    examPaihangView = null;
    myChengjiView.setOnClickListener(null);
    myChengjiView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
  }
}

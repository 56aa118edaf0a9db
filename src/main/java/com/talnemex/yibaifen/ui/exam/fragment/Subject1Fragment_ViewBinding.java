/*
 * Connects a Subject1Fragment to the views under a root view. It fills the fragment's banner and
 * recycler view fields and makes fourteen clickable views call the fragment's handler methods;
 * unbind undoes all of this. The constructor runs on the UI thread with an inflated source view,
 * and unbind may then be called once. The binding keeps the fragment in target and keeps each
 * clickable view only so that unbind can remove its listener.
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

public class Subject1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; a null here marks the bindings as
   * already cleared.
   */
  private Subject1Fragment target;

  /**
   * This field and the thirteen below it hold views only so unbind can detach their listeners; the
   * fragment never reads them.
   */
  private View vipKechengView;
  private View jifenDuihuanView;
  private View ke1KaoguiView;
  private View ke1VipExperienceView;
  private View myTikuView;
  private View zongheTestView;
  private View notDoTestView;
  private View mockExamView;
  private View myErrorView;
  private View yicuo100View;
  private View examPaihangView;
  private View myChengjiView;
  private View myCollectView;
  private View suchengTestView;

  @UiThread
  public Subject1Fragment_ViewBinding(final Subject1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain both ids with matching view classes.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The description string only feeds the error message when the view is missing, naming the
    // handler that could not be wired.
    view = Utils.findRequiredView(source, R.id.vip_kecheng, "method 'toVIP'");
    vipKechengView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // posting, so a quick double tap runs toVIP once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the captured constructor parameter, not the target field, so nulling the field
        // in unbind alone would not stop the callback; that is why unbind removes each listener.
        target.toVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_duihuan, "method 'toVIPJinFen'");
    jifenDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toVIPJinFen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke1_kaogui, "method 'toKaogui'");
    ke1KaoguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke1_vip_experience, "method 'toVipExperience'");
    ke1VipExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toVipExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tiku, "method 'tomy_tiku'");
    myTikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tomy_tiku();
      }
    });
    view = Utils.findRequiredView(source, R.id.zonghe_test, "method 'zonghe'");
    zongheTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_do_test, "method 'weizuoti'");
    notDoTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.weizuoti();
      }
    });
    view = Utils.findRequiredView(source, R.id.mock_exam, "method 'toMockExam'");
    mockExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toMockExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_error, "method 'toMyerror'");
    myErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toMyerror();
      }
    });
    view = Utils.findRequiredView(source, R.id.yicuo_100, "method 'yicuo100'");
    yicuo100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yicuo100();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_paihang, "method 'toPaihang'");
    examPaihangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toPaihang();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_chengji, "method 'tomy_chengji'");
    myChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tomy_chengji();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'toMycollect'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toMycollect();
      }
    });
    // Last binding, built the same way as the others; if any earlier lookup threw, this one and
    // its listener are never set.
    view = Utils.findRequiredView(source, R.id.sucheng_test, "method 'toSucheng'");
    suchengTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSucheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the fragment's fields can still be reset
    // through the local.
    Subject1Fragment target = this.target;
    // A second unbind throws instead of passing silently, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it no longer holds views after its view hierarchy is
    // gone.
    target.mBanner = null;
    target.mRecyclerView = null;

    // Removes the listener before dropping the reference; every view field is non-null here
    // because the constructor either set all fourteen or threw.
    vipKechengView.setOnClickListener(null);
    vipKechengView = null;
    jifenDuihuanView.setOnClickListener(null);
    jifenDuihuanView = null;
    ke1KaoguiView.setOnClickListener(null);
    ke1KaoguiView = null;
    ke1VipExperienceView.setOnClickListener(null);
    ke1VipExperienceView = null;
    myTikuView.setOnClickListener(null);
    myTikuView = null;
    zongheTestView.setOnClickListener(null);
    zongheTestView = null;
    notDoTestView.setOnClickListener(null);
    notDoTestView = null;
    mockExamView.setOnClickListener(null);
    mockExamView = null;
    myErrorView.setOnClickListener(null);
    myErrorView = null;
    yicuo100View.setOnClickListener(null);
    yicuo100View = null;
    examPaihangView.setOnClickListener(null);
    examPaihangView = null;
    myChengjiView.setOnClickListener(null);
    myChengjiView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    // After this last pair the binding holds no views and no fragment, so it can be discarded.
    suchengTestView.setOnClickListener(null);
    suchengTestView = null;
  }
}

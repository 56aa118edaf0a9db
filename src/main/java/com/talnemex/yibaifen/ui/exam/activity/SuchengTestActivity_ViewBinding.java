/*
 * Looks up each view field of SuchengTestActivity by id and sets it on the activity, and makes
 * clicks on the back view call back(). unbind nulls those fields and removes the listener again.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class SuchengTestActivity_ViewBinding implements Unbinder {
  private SuchengTestActivity target;

  /**
   * The back view is kept here so unbind can detach its click listener.
   */
  private View view2131296330;

  @UiThread
  public SuchengTestActivity_ViewBinding(SuchengTestActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuchengTestActivity_ViewBinding(final SuchengTestActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mJichu = Utils.findRequiredViewAsType(source, R.id.jichu_list, "field 'mJichu'", RecyclerView.class);
    target.mQianghua = Utils.findRequiredViewAsType(source, R.id.qianghua_list, "field 'mQianghua'", RecyclerView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296330 = view;
    // A debouncing listener, so a quick second tap does not call back() again.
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
    SuchengTestActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mJichu = null;
    target.mQianghua = null;
    target.mTip = null;
    target.mLinearLayout = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}

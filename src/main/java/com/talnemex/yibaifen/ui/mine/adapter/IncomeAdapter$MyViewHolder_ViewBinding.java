/*
 * Connects the title, amount, time and status text views of an income row holder to the row's
 * views by id, and releases them on unbind. A missing id fails at construction with the
 * field-naming description. Calling unbind a second time throws, since the first call set target
 * to null.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class IncomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.MyViewHolder target;

  @UiThread
  public IncomeAdapter$MyViewHolder_ViewBinding(IncomeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPrice = null;
    target.mTime = null;
    target.mStatus = null;
  }
}

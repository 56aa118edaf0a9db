/*
 * Binds the score, time spent, date and result message views of an exam-result row by id into the
 * holder, and unbind clears these four fields and the target. Binding must come before the fields
 * are used, and a second unbind throws.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class ExamResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor; null once unbound.
   */
  private ExamResultAdapter.MyViewHolder target;

  @UiThread
  public ExamResultAdapter$MyViewHolder_ViewBinding(ExamResultAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPoint'", TextView.class);
    target.mCostTime = Utils.findRequiredViewAsType(source, R.id.cost_time, "field 'mCostTime'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.result_tip, "field 'mTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.mPoint = null;
    target.mCostTime = null;
    target.mTime = null;
    target.mTip = null;
  }
}

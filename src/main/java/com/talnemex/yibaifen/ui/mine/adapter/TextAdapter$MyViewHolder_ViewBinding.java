/*
 * Binds the one text view of TextAdapter.MyViewHolder, found by text_tv, and unbind clears it.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class TextAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TextAdapter.MyViewHolder target;

  @UiThread
  public TextAdapter$MyViewHolder_ViewBinding(TextAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}

/*
 * Wires the three views of a TikuSingleSelectAdapter row holder from its item layout into the
 * holder's fields, and clears them again. The constructor looks up each id in source and casts it,
 * failing if one is missing. unbind() may run only once: a second call finds target null and
 * throws.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.talnemex.yibaifen.R;

public class TikuSingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private TikuSingleSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public TikuSingleSelectAdapter$SingleSelectViewHolder_ViewBinding(
      TikuSingleSelectAdapter.SingleSelectViewHolder target, View source) {
    // Kept so that unbind() can later find and null the fields of the same holder.
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", RoundRelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuSingleSelectAdapter.SingleSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mName = null;
    target.mImg = null;
  }
}

/*
 * Attaches the ripple container, name text and icon of a grid cell holder to its views by id, and
 * detaches them on unbind. unbind works once: a second call throws because target was already
 * cleared. Each required lookup fails with its field-naming description if the id is missing from
 * the layout.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.talnemex.yibaifen.R;

public class GridItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GridItemAdapter.MyViewHolder target;

  @UiThread
  public GridItemAdapter$MyViewHolder_ViewBinding(GridItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", MaterialRippleLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mName = null;
    target.mImg = null;
  }
}

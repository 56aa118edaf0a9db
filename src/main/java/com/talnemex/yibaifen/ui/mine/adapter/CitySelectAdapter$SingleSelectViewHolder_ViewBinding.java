/*
 * Finds the name text and the image view of a city row holder in its item view and stores them on
 * the holder; unbind nulls both again and may be called only once after construction.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class CitySelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private CitySelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public CitySelectAdapter$SingleSelectViewHolder_ViewBinding(CitySelectAdapter.SingleSelectViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field
    // description in its message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.go_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectAdapter.SingleSelectViewHolder target = this.target;
    // Throws on a second call, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImg = null;
  }
}

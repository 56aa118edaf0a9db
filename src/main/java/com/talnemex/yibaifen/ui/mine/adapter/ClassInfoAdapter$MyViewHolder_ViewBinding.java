/*
 * Looks up the eight text views of a course row holder in its item view and stores them on the
 * holder's fields: name, type, time, price, market price, description, and the edit and delete
 * actions. unbind nulls each field again. All lookups happen in the constructor, so the holder is
 * fully filled before use, and unbind is allowed once per binding.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class ClassInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassInfoAdapter.MyViewHolder target;

  @UiThread
  public ClassInfoAdapter$MyViewHolder_ViewBinding(ClassInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Any id absent from the source or not a TextView makes this fail with an exception quoting
    // the field description, so a layout missing one of these views cannot be bound.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.market_price = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescription'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'mEdit'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassInfoAdapter.MyViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mType = null;
    target.mTime = null;
    target.mPrice = null;
    target.market_price = null;
    target.mDescription = null;
    target.mEdit = null;
    target.mDelete = null;
  }
}

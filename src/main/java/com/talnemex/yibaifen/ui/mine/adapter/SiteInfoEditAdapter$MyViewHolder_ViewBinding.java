/*
 * Finds each view that SiteInfoEditAdapter.MyViewHolder needs in an inflated item by resource id,
 * casts it and stores it in the holder's fields, and clears those fields again in unbind. The
 * constructor must run before the holder reads its fields, and unbind can succeed only once per
 * instance.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talnemex.yibaifen.R;

public class SiteInfoEditAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SiteInfoEditAdapter.MyViewHolder target;

  @UiThread
  public SiteInfoEditAdapter$MyViewHolder_ViewBinding(SiteInfoEditAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field given in the string, when the id is missing
    // from the layout or the view is not of the given class, so a mismatched layout fails here
    // rather than later.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistance'", TextView.class);
    target.mNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'mEdit'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteInfoEditAdapter.MyViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call on the same
    // instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDistance = null;
    target.mNinePhotoLayout = null;
    target.mEdit = null;
    target.mDelete = null;
  }
}

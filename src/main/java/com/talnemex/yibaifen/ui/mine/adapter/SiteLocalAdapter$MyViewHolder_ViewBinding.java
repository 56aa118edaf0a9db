/*
 * Fills the view fields of SiteLocalAdapter.MyViewHolder from an inflated item_site_edit view and
 * nulls them again in unbind. It needs the same five ids and view types as the SiteInfoEditAdapter
 * holder, so both adapters share that layout.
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

public class SiteLocalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SiteLocalAdapter.MyViewHolder target;

  @UiThread
  public SiteLocalAdapter$MyViewHolder_ViewBinding(SiteLocalAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent or the view has the wrong class,
    // so every one of the five views is required.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistance'", TextView.class);
    target.mNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'mEdit'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteLocalAdapter.MyViewHolder target = this.target;
    // Because target is nulled first, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDistance = null;
    target.mNinePhotoLayout = null;
    target.mEdit = null;
    target.mDelete = null;
  }
}

/*
 * Binds a SiteAddAdapter.MyViewHolder to its item_site_add views: the constructor finds the
 * add-picture image, the nested image RecyclerView and the delete text by id and assigns them to
 * the holder, and unbind sets the three fields back to null.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class SiteAddAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SiteAddAdapter.MyViewHolder target;

  @UiThread
  public SiteAddAdapter$MyViewHolder_ViewBinding(SiteAddAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", ImageView.class);
    target.mImgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'mImgList'", RecyclerView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteAddAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPic = null;
    target.mImgList = null;
    target.mDelete = null;
  }
}

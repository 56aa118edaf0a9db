/*
 * Binds a SiteAdapter.MyViewHolder to its item_site views: the constructor looks up six views by
 * id (photo grid, near tag, district name, address, distance and the navigation row) and casts
 * each to its field's type, while unbind clears all six fields.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class SiteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SiteAdapter.MyViewHolder target;

  @UiThread
  public SiteAdapter$MyViewHolder_ViewBinding(SiteAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the source view or its type does not
    // match, so a layout change shows up when the holder is created.
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mPhotoLayout'", BGANinePhotoLayout.class);
    target.mNear = Utils.findRequiredViewAsType(source, R.id.near, "field 'mNear'", RoundTextView.class);
    target.mDistrict = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mDistrict'", TextView.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.district_place, "field 'mPlace'", TextView.class);
    target.mJuli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'mJuli'", TextView.class);
    target.mDaohang = Utils.findRequiredViewAsType(source, R.id.daohang, "field 'mDaohang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoLayout = null;
    target.mNear = null;
    target.mDistrict = null;
    target.mPlace = null;
    target.mJuli = null;
    target.mDaohang = null;
  }
}

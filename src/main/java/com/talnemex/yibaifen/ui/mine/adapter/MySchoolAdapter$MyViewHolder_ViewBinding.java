/*
 * Fills MySchoolAdapter.MyViewHolder's name TextView and go_img ImageView from views in a row, and
 * nulls them on unbind; a second unbind throws because target is already null.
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

public class MySchoolAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MySchoolAdapter.MyViewHolder target;

  @UiThread
  public MySchoolAdapter$MyViewHolder_ViewBinding(MySchoolAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if area_name is absent from the row or is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mName'", TextView.class);
    target.goImg = Utils.findRequiredViewAsType(source, R.id.go_img, "field 'goImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySchoolAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.goImg = null;
  }
}

/*
 * Wires the six view fields of MyExamTongjiFragment to the views with matching ids in its layout,
 * and clears them again on unbind.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

public class MyExamTongjiFragment_ViewBinding implements Unbinder {
  private MyExamTongjiFragment target;

  @UiThread
  public MyExamTongjiFragment_ViewBinding(MyExamTongjiFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mType'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPoint'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExamTongjiFragment target = this.target;
    // Unbinding twice throws, since the first call clears target; after unbind every field is null
    // and the views must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mType = null;
    target.mPoint = null;
    target.mCount = null;
  }
}

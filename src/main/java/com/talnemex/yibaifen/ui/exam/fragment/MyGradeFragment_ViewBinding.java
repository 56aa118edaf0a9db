/*
 * Connects MyGradeFragment's bound fields and click handlers to the views of an inflated layout,
 * and undoes that connection. The constructor looks up each required view by id, and the lookup
 * helpers throw when a view is missing or of the wrong type. The login and to-exam views get
 * debouncing click listeners that call toLogin and toExam, and both views are kept so unbind can
 * detach those listeners. unbind nulls every field and listener and may run only once; a second
 * call throws.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

public class MyGradeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private MyGradeFragment target;

  /**
   * Login button kept so unbind can remove its click listener.
   */
  private View view2131296709;

  /**
   * To-exam view kept for the same reason; it has no field in the fragment.
   */
  private View view2131296997;

  @UiThread
  public MyGradeFragment_ViewBinding(final MyGradeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPoint'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTip'", TextView.class);
    target.mHead1 = Utils.findRequiredViewAsType(source, R.id.head_img1, "field 'mHead1'", SImageView.class);
    target.mHead2 = Utils.findRequiredViewAsType(source, R.id.head_img2, "field 'mHead2'", SImageView.class);
    target.mHead3 = Utils.findRequiredViewAsType(source, R.id.head_img3, "field 'mHead3'", SImageView.class);
    target.mName1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'mName1'", TextView.class);
    target.mName2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'mName2'", TextView.class);
    target.mName3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'mName3'", TextView.class);
    target.mPoint1 = Utils.findRequiredViewAsType(source, R.id.point_tv1, "field 'mPoint1'", TextView.class);
    target.mPoint2 = Utils.findRequiredViewAsType(source, R.id.point_tv2, "field 'mPoint2'", TextView.class);
    target.mPoint3 = Utils.findRequiredViewAsType(source, R.id.point_tv3, "field 'mPoint3'", TextView.class);
    target.mTime1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mTime1'", TextView.class);
    target.mTime2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTime2'", TextView.class);
    target.mTime3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'mTime3'", TextView.class);
    // Looked up as a plain View since the fragment only toggles its visibility.
    target.mpaiming = Utils.findRequiredView(source, R.id.paiming, "field 'mpaiming'");
    // The login button is both stored in mLogin and given a click listener, so it is held here as
    // well.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLogin' and method 'toLogin'");
    target.mLogin = view;
    view2131296709 = view;
    // The debouncing listener drops further clicks until the current one has been handled, on top
    // of the fragment's own noDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    // This view is only wired to toExam; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.to_exam, "method 'toExam'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGradeFragment target = this.target;
    // Reaching here with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a released layout.
    target.mRecyclerView = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mPoint = null;
    target.mTip = null;
    target.mHead1 = null;
    target.mHead2 = null;
    target.mHead3 = null;
    target.mName1 = null;
    target.mName2 = null;
    target.mName3 = null;
    target.mPoint1 = null;
    target.mPoint2 = null;
    target.mPoint3 = null;
    target.mTime1 = null;
    target.mTime2 = null;
    target.mTime3 = null;
    target.mpaiming = null;
    target.mLogin = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped.
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}

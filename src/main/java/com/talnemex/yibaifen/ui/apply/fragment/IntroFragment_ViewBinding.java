/*
 * ButterKnife binding that finds the required text view in the given root and assigns it to the
 * fragment's mContent. unbind clears that field and throws if it runs a second time.
 */
package com.talnemex.yibaifen.ui.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when text_tv is missing or is not a TextView; the quoted text
    // names the field in that error.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    // The target is nulled after the first unbind, so this check makes a second call fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}

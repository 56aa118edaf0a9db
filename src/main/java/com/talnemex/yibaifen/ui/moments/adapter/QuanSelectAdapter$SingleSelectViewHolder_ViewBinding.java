/*
 * Binds the name view of a circle row holder and clears it again: the constructor looks up
 * R.id.text_tv in the row view and stores it on the holder, and unbind drops that reference.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class QuanSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
    private QuanSelectAdapter.SingleSelectViewHolder target;

    @UiThread
    public QuanSelectAdapter$SingleSelectViewHolder_ViewBinding(QuanSelectAdapter.SingleSelectViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the row has no text_tv view or that view is
        // not a RoundTextView; the description string names the field in that error.
        target.mName = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mName'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuanSelectAdapter.SingleSelectViewHolder target = this.target;
        // target is set to null right after this check, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
    }
}

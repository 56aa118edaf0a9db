/*
 * Binds the three views of a recommended-topic row holder: the constructor looks up circle1,
 * circle2 and content_tv in the row view and assigns them to the holder, and unbind nulls all
 * three. Each lookup fails at bind time if its view is missing or of the wrong type. unbind clears
 * target first, so a second call throws.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class RecommendTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RecommendTopicAdapter.MyViewHolder target;

    @UiThread
    public RecommendTopicAdapter$MyViewHolder_ViewBinding(RecommendTopicAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.mCircle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'mCircle1'", RoundTextView.class);
        target.mCircle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'mCircle2'", RoundTextView.class);
        // content_tv only has to be a TextView, while both circle views must be RoundTextViews.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendTopicAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircle1 = null;
        target.mCircle2 = null;
        target.mContent = null;
    }
}

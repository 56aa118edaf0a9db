/*
 * Links ChooseCityActivity's fields to views found by id and sends clicks on the back view to
 * target.back(); unbind undoes both. If the activity stores this object in mUnbinder,
 * BaseActivity.onDestroy calls unbind.
 */
package com.talnemex.yibaifen.common.selectcity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Binds the views and the back click for ChooseCityActivity. The view ids and the back view must
 * all exist in the layout.
 */
public class ChooseCityActivity_ViewBinding implements Unbinder {
    private ChooseCityActivity target;

    /**
     * Keeps the back view so unbind can clear its click listener.
     */
    private View view2131296330;

    @UiThread
    public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
        // With no source view given, views are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // of another type; the quoted text names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.city_search_et, "field 'mSearchEdit'", EditText.class);
        target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoadingTip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296330 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a burst of taps calls back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCityActivity target = this.target;
        // A second unbind throws; target is cleared first so that check works next time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and the listener drops the references between activity and views in
        // both directions.
        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mSearchEdit = null;
        target.mLoadingTip = null;

        view2131296330.setOnClickListener(null);
        view2131296330 = null;
    }
}

/*
 * Binds views from an inflated layout to fields of an ApplyFragment and routes their clicks to its
 * methods, using ButterKnife's Unbinder contract. The constructor looks up each required view in
 * the source view, assigns the typed ones to fragment fields and attaches debounced click
 * listeners that call the fragment. Every clickable view is also kept in a field of this class so
 * that unbind can later detach its listener. The target field is the shared state: it is set in
 * the constructor and nulled by unbind, which must be called exactly once afterwards.
 */
package com.talnemex.yibaifen.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private ApplyFragment target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can remove that
   * listener; there are fourteen, matching the fourteen listeners set in the constructor.
   */
  private View view2131296322;

  private View view2131296731;

  private View view2131296870;

  private View view2131296394;

  private View view2131296785;

  private View view2131296833;

  private View view2131296830;

  private View view2131296832;

  private View view2131296310;

  private View view2131296303;

  private View view2131296308;

  private View view2131296336;

  private View view2131297109;

  private View view2131296994;

  /**
   * Must run on the UI thread. Any id that is missing from source makes a lookup throw, and the
   * description string passed with it names the field or method in the error message.
   */
  @UiThread
  public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
    this.target = target;

    View view;
    // The area view is both stored as a TextView field and made clickable, so its lookup
    // description names the field and the method. castView throws if the found view is not a
    // TextView.
    target.mArea = Utils.castView(view = Utils.findRequiredView(source, R.id.area_tv, "field 'mArea' and method 'toSelectCity'"), R.id.area_tv, "field 'mArea'", TextView.class);
    view2131296322 = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable for as
    // long as the view holds the listener. DebouncingOnClickListener drops rapid repeat taps
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCity();
      }
    });
    // findRequiredViewAsType does the lookup and the type cast in one call. These views get no
    // listener, so no extra field keeps them.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mDriving = Utils.findRequiredViewAsType(source, R.id.driving_school_list, "field 'mDriving'", RecyclerView.class);
    target.mCoach = Utils.findRequiredViewAsType(source, R.id.coach_list, "field 'mCoach'", RecyclerView.class);
    target.mPartner = Utils.findRequiredViewAsType(source, R.id.partner_list, "field 'mPartner'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // These three are kept as plain View with no cast, so any view type in the layout is accepted.
    target.mSchoolView = Utils.findRequiredView(source, R.id.school_view, "field 'mSchoolView'");
    target.mCoachView = Utils.findRequiredView(source, R.id.coach_view, "field 'mCoachView'");
    target.mPartnerView = Utils.findRequiredView(source, R.id.partner_view, "field 'mPartnerView'");
    target.mHasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'mHasMsg'", RoundTextView.class);
    // From here on, each view is bound only for its click. The fragment gets no field for it, and
    // the local view variable is reused for each lookup.
    view = Utils.findRequiredView(source, R.id.msg, "method 'toMsg'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_enter, "method 'toSchoolEnter'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSchoolEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_enter, "method 'toCoachEnter'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCoachEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.partner_enter, "method 'toPartnerEnter'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPartnerEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_school, "method 'toRecommendSchool'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecommendSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_coach, "method 'toRecommendCoach'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecommendCoach();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_partner, "method 'toRecommendPartner'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecommendPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_school, "method 'toAllSchool'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_coach, "method 'toAllCoach'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllCoach();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_partner, "method 'toAllPartner'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllPartner();
      }
    });
    // The last three bindings follow the same pattern, each calling the fragment method named in
    // its description.
    view = Utils.findRequiredView(source, R.id.baomingxuzhi, "method 'toxuzhi'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toxuzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.xueche_liucheng, "method 'toliucheng'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toliucheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiyan, "method 'totiyan'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totiyan();
      }
    });
  }

  /**
   * Clears fragment fields first and then detaches listeners. A second call throws instead of
   * doing nothing, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the work means any later call to unbind fails at the check
    // above.
    this.target = null;

    // Releasing the view references lets the old view hierarchy be collected while the fragment
    // object lives on.
    target.mArea = null;
    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mDriving = null;
    target.mCoach = null;
    target.mPartner = null;
    target.mScrollView = null;
    target.mSchoolView = null;
    target.mCoachView = null;
    target.mPartnerView = null;
    target.mHasMsg = null;

    // Removing each listener breaks the link from the view to the captured target. The field is
    // then nulled so this binding object no longer holds the view either.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    // After this line every view field and target are null, so this object keeps no view or
    // fragment reachable.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}

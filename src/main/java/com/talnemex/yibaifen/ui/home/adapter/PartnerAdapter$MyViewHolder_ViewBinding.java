/*
 * Fills each view field of a PartnerAdapter row holder by looking up its id in the row view, and
 * later clears them. The constructor performs every lookup, so the row layout must contain all
 * listed ids with matching view types. The target field is the only state: it is set when binding
 * and nulled by unbind, so unbind can succeed only once.
 */
package com.talnemex.yibaifen.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.flyco.roundview.RoundTextView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;

public class PartnerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which marks the bindings as cleared.
   */
  private PartnerAdapter.MyViewHolder target;

  /**
   * A missing id or a view of the wrong type fails here, with the quoted field name in the
   * message.
   */
  @UiThread
  public PartnerAdapter$MyViewHolder_ViewBinding(PartnerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // mItem is the view that PartnerAdapter uses as the click target of the row.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", MaterialRippleLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.coach_img, "field 'mImg'", CircularImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    target.mCoachName = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'mCoachName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mStunum = Utils.findRequiredViewAsType(source, R.id.stu_num, "field 'mStunum'", TextView.class);
    target.mCoachSchool = Utils.findRequiredViewAsType(source, R.id.coach_school, "field 'mCoachSchool'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistance'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTag1 = Utils.findRequiredViewAsType(source, R.id.coach_tag1, "field 'mTag1'", RoundTextView.class);
    target.mTag2 = Utils.findRequiredViewAsType(source, R.id.coach_tag2, "field 'mTag2'", RoundTextView.class);
    target.mTag3 = Utils.findRequiredViewAsType(source, R.id.coach_tag3, "field 'mTag3'", RoundTextView.class);
  }

  /**
   * Clears this.target before the holder's fields, so any later call throws at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartnerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mImg = null;
    target.mStatus = null;
    target.mCoachName = null;
    target.mPrice = null;
    target.mStunum = null;
    target.mCoachSchool = null;
    target.mDistance = null;
    target.mRatingBar = null;
    target.mTag1 = null;
    target.mTag2 = null;
    target.mTag3 = null;
  }
}

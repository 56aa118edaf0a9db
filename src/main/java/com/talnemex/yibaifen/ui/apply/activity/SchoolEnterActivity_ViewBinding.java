/*
 * Binds SchoolEnterActivity's form into the activity's fields: edit texts, image previews, a photo
 * grid and lists are found by id and assigned after a type check. course_tv and site_tv also serve
 * as click targets. Three radio buttons report check changes to one changeType method, and several
 * buttons call the map, choose, back and submit handlers. Each view given a listener is also held
 * in a field here so unbind can remove it. unbind first clears the target reference, which makes a
 * repeated call throw, then nulls the activity's fields and detaches every listener.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talnemex.yibaifen.R;

public class SchoolEnterActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; null after unbind, which unbind uses to reject a second
   * call.
   */
  private SchoolEnterActivity target;

  /**
   * Thirteen views that carry a listener, kept so unbind can detach it. Three take check listeners
   * and ten take click listeners.
   */
  private View courseView;
  private View siteView;
  private View hezuoView;
  private View jiamengView;
  private View otherView;
  private View backView;
  private View toMapView;
  private View licenseUpView;
  private View zizhiUpView;
  private View iconUpView;
  private View idCardUp1View;
  private View idCardUp2View;
  private View submitView;

  @UiThread
  public SchoolEnterActivity_ViewBinding(SchoolEnterActivity target) {
    // Looks up ids across the whole window through the decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolEnterActivity_ViewBinding(final SchoolEnterActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException with the quoted field text,
    // which names the field to check in the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mIntroList = Utils.findRequiredViewAsType(source, R.id.intro_list, "field 'mIntroList'", RecyclerView.class);
    // name and school_address are typed as EditText here. A plain TextView at either id fails the
    // type check.
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mSchoolName'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.school_address, "field 'mAddress'", EditText.class);
    target.mWebSiteEt = Utils.findRequiredViewAsType(source, R.id.website_et, "field 'mWebSiteEt'", EditText.class);
    // course_tv is both the mCourse field and a click target. It is looked up once as a View, then
    // cast, so one reference serves the field, the listener and unbind.
    View view = Utils.findRequiredView(source, R.id.course_tv, "field 'mCourse' and method 'toCourse'");
    target.mCourse = Utils.castView(view, R.id.course_tv, "field 'mCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.site_tv, "field 'mSite' and method 'toSite'");
    target.mSite = Utils.castView(view, R.id.site_tv, "field 'mSite'", TextView.class);
    siteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSite();
      }
    });
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    // The sortable photo grid from the photopicker library; this class only binds it and attaches
    // no listener.
    target.mNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    target.mAdminName = Utils.findRequiredViewAsType(source, R.id.admin_name, "field 'mAdminName'", EditText.class);
    target.mAdminDuty = Utils.findRequiredViewAsType(source, R.id.duty_et, "field 'mAdminDuty'", EditText.class);
    target.mAdminPhone = Utils.findRequiredViewAsType(source, R.id.admin_phone, "field 'mAdminPhone'", EditText.class);
    // These five ImageViews get no listener here. The clicks for them are bound on the separate
    // *_up views further down.
    target.mLicenseImg = Utils.findRequiredViewAsType(source, R.id.license_img, "field 'mLicenseImg'", ImageView.class);
    target.mZizhi = Utils.findRequiredViewAsType(source, R.id.zizhi_img, "field 'mZizhi'", ImageView.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
    target.mIdCardImg1 = Utils.findRequiredViewAsType(source, R.id.id_card_img1, "field 'mIdCardImg1'", ImageView.class);
    target.mIdCardImg2 = Utils.findRequiredViewAsType(source, R.id.id_card_img2, "field 'mIdCardImg2'", ImageView.class);
    // hezuo is cast straight to CompoundButton, so a non-checkable view at this id throws
    // ClassCastException instead of the descriptive lookup error.
    view = Utils.findRequiredView(source, R.id.hezuo, "method 'changeType'");
    hezuoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam checks that the sender is a RadioButton and throws IllegalStateException,
        // naming onCheckedChanged and changeType, if it is not. p1 is the new checked state, so
        // changeType also runs when a button is unchecked and must read it.
        target.changeType((RadioButton) Utils.castParam(p0, "onCheckedChanged", 0, "changeType", 0), p1);
      }
    });
    // jiameng and other share the same handler; changeType can tell the three buttons apart only
    // by the RadioButton it receives.
    view = Utils.findRequiredView(source, R.id.jiameng, "method 'changeType'");
    jiamengView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeType((RadioButton) Utils.castParam(p0, "onCheckedChanged", 0, "changeType", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'changeType'");
    otherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeType((RadioButton) Utils.castParam(p0, "onCheckedChanged", 0, "changeType", 0), p1);
      }
    });
    // back and the buttons after it use debouncing click listeners, so a rapid second tap is
    // ignored until the first has been handled.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_map, "method 'toMap'");
    toMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMap();
      }
    });
    // Each of the five upload triggers calls its own choose method; none of them touches the
    // matching ImageView in this class.
    view = Utils.findRequiredView(source, R.id.license_up, "method 'chooseLicense'");
    licenseUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_up, "method 'choosezizhi_up'");
    zizhiUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosezizhi_up();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_up, "method 'chooseIcon'");
    iconUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_img_up1, "method 'chooseIdcard1'");
    idCardUp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdcard1();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_img_up2, "method 'chooseIdcard2'");
    idCardUp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdcard2();
      }
    });
    // submit is debounced like the others, so a fast double tap calls toSubmit once.
    view = Utils.findRequiredView(source, R.id.submit, "method 'toSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEnterActivity target = this.target;
    // A repeated unbind stops here with IllegalStateException, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as released before any field is reset.
    this.target = null;

    target.mTitle = null;
    target.mIntroList = null;
    target.mSchoolName = null;
    target.mScrollView = null;
    target.mAddress = null;
    target.mWebSiteEt = null;
    target.mCourse = null;
    target.mSite = null;
    target.mDescriptionEt = null;
    target.mNinePhotoLayout = null;
    target.mAdminName = null;
    target.mAdminDuty = null;
    target.mAdminPhone = null;
    target.mLicenseImg = null;
    target.mZizhi = null;
    target.mIconImg = null;
    target.mIdCardImg1 = null;
    target.mIdCardImg2 = null;

    // Each listener is removed through the stored View before that reference is dropped, so the
    // view no longer points back to the activity.
    courseView.setOnClickListener(null);
    courseView = null;
    siteView.setOnClickListener(null);
    siteView = null;
    ((CompoundButton) hezuoView).setOnCheckedChangeListener(null);
    // The radio buttons were given check listeners, not click listeners, so each is cleared
    // through the same CompoundButton cast before its reference goes.
    hezuoView = null;
    ((CompoundButton) jiamengView).setOnCheckedChangeListener(null);
    jiamengView = null;
    ((CompoundButton) otherView).setOnCheckedChangeListener(null);
    otherView = null;
    backView.setOnClickListener(null);
    backView = null;
    toMapView.setOnClickListener(null);
    toMapView = null;
    licenseUpView.setOnClickListener(null);
    licenseUpView = null;
    zizhiUpView.setOnClickListener(null);
    zizhiUpView = null;
    iconUpView.setOnClickListener(null);
    iconUpView = null;
    idCardUp1View.setOnClickListener(null);
    idCardUp1View = null;
    idCardUp2View.setOnClickListener(null);
    idCardUp2View = null;
    // submit is the last view released; after this no listener set by the constructor remains.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Links a fragment's fields and click handlers to an inflated layout. In the constructor, fifteen
 * views found by id are cast and written into fragment fields, and ten views get debounced
 * listeners that call fragment methods. Those ten views are retained in this object so unbind can
 * later clear their listeners along with the fragment's fields. Call order is fixed: one
 * constructor call, then at most one successful unbind, after which another unbind throws
 * IllegalStateException.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class ErrorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind begins. unbind reads a null here as already cleared
   * and refuses to run again.
   */
  private ErrorFragment target;

  /**
   * The listener-carrying views are retained only so unbind can detach them. The share,
   * yuyin_explain and send views are held nowhere else, as the fragment has no fields for them.
   */
  private View topicImgView;
  private View submitView;
  private View showJiqiaoView;
  private View downloadResourceTipView;
  private View shareQqView;
  private View shareQqzoneView;
  private View shareWxView;
  private View shareCircleView;
  private View yuyinExplainView;
  private View sendView;

  /**
   * The layout passed as source must contain every id referenced below, with views of matching
   * types. Otherwise ButterKnife's Utils throws IllegalStateException, citing the field or method
   * from the description string.
   */
  @UiThread
  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", RoundTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_img, "field 'mImageView' and method 'showBigImg'");
    target.mImageView = Utils.castView(view, R.id.topic_img, "field 'mImageView'", ImageView.class);
    topicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBigImg();
      }
    });
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", LinearLayout.class);
    target.mExplainImageView = Utils.findRequiredViewAsType(source, R.id.explain_img, "field 'mExplainImageView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.multi_submit, "field 'mSubmit' and method 'submitAnswer'");
    target.mSubmit = Utils.castView(view, R.id.multi_submit, "field 'mSubmit'", RoundTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitAnswer();
      }
    });
    target.mExplainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'mExplainLayout'", LinearLayout.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'mAnswer'", TextView.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'mExplain'", TextView.class);
    // show_jiqiao is looked up once, cast to TextView for mShowJiqotv and reused for the click
    // binding. A type mismatch fails in castView before the listener is set.
    view = Utils.findRequiredView(source, R.id.show_jiqiao, "field 'mShowJiqotv' and method 'show'");
    target.mShowJiqotv = Utils.castView(view, R.id.show_jiqiao, "field 'mShowJiqotv'", TextView.class);
    showJiqiaoView = view;
    // Forwards a tap to show through the captured final target. The debounce drops any tap that
    // arrives before the main thread re-enables clicks, so rapid taps call show once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show();
      }
    });
    target.mJiqiaoList = Utils.findRequiredViewAsType(source, R.id.jiqiao_list, "field 'mJiqiaoList'", RecyclerView.class);
    target.mReplyItem = Utils.findRequiredViewAsType(source, R.id.reply_item, "field 'mReplyItem'", LinearLayout.class);
    target.mPinglunContent = Utils.findRequiredViewAsType(source, R.id.pinglun_content, "field 'mPinglunContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.download_resource_tip, "field 'mDownloadResourceTip' and method 'clickDownloadResourceTip'");
    target.mDownloadResourceTip = Utils.castView(view, R.id.download_resource_tip, "field 'mDownloadResourceTip'", TextView.class);
    downloadResourceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDownloadResourceTip();
      }
    });
    // The four share views have only a method binding. Each hands the tapped view to share(v), and
    // that view is all that tells the four calls apart.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'share'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "method 'share'");
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'share'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'share'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyin_explain, "method 'yuyin'");
    yuyinExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yuyin();
      }
    });
    // The send view has no fragment field and only triggers pinglun. Any input pinglun needs must
    // come from fragment state such as the bound mPinglunContent, not from this listener.
    view = Utils.findRequiredView(source, R.id.send, "method 'pinglun'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pinglun();
      }
    });
  }

  /**
   * Allowed once per instance after construction. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field and listener cleanup ensures a repeated call stops at the
    // check above, rather than throwing NullPointerException on the already-nulled views.
    this.target = null;

    // Releases the fragment's references to the old layout's views. Code that uses these fields
    // after unbind sees null.
    target.mType = null;
    target.mTitle = null;
    target.mImageView = null;
    target.mTopicLayout = null;
    target.mExplainImageView = null;
    target.mRecyclerView = null;
    target.mSubmit = null;
    target.mExplainLayout = null;
    target.mAnswer = null;
    target.mExplain = null;
    target.mShowJiqotv = null;
    target.mJiqiaoList = null;
    target.mReplyItem = null;
    target.mPinglunContent = null;
    target.mDownloadResourceTip = null;

    // Each listener holds the captured target, so removing it frees the fragment from the view.
    // The view field is nulled only afterward, since it is the sole reference to that view.
    topicImgView.setOnClickListener(null);
    topicImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    showJiqiaoView.setOnClickListener(null);
    showJiqiaoView = null;
    downloadResourceTipView.setOnClickListener(null);
    downloadResourceTipView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    yuyinExplainView.setOnClickListener(null);
    yuyinExplainView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}

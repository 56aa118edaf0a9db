/*
 * Binds a SuchengFragment to its layout. Fifteen views are stored in the fragment's fields, and
 * ten views get click listeners that forward to fragment methods; four views are in both groups.
 * The four share buttons route to one method that receives the clicked view, while every other
 * listener calls a no-argument method. Listener views are also kept here so that unbind, called
 * once after the constructor on the UI thread, can detach them and clear the fragment's fields.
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

public class SuchengFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It is non-null from the constructor until unbind, and a null value marks that
   * unbind already ran.
   */
  private SuchengFragment target;

  /**
   * Views that received listeners, stored only so unbind can clear those listeners. Each listener
   * captures the fragment.
   */
  private View topicImgView;
  private View multiSubmitView;
  private View showJiqiaoView;
  private View downloadResourceTipView;
  private View shareQqView;
  private View shareQqzoneView;
  private View shareWxView;
  private View shareCircleView;
  private View yuyinExplainView;
  private View sendView;

  @UiThread
  public SuchengFragment_ViewBinding(final SuchengFragment target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from source or the view cannot be cast to the requested
    // class. The quoted description is used in that message.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", RoundTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, with a description naming
    // both uses. castView then checks its type separately, so a missing id reports both uses while
    // a wrong type reports only the field.
    View view = Utils.findRequiredView(source, R.id.topic_img, "field 'mImageView' and method 'showBigImg'");
    target.mImageView = Utils.castView(view, R.id.topic_img, "field 'mImageView'", ImageView.class);
    topicImgView = view;
    // The debouncing listener suppresses a repeat click until the main thread has processed the
    // first one, so showBigImg is not run twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigImg();
      }
    });
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", LinearLayout.class);
    target.mExplainImageView = Utils.findRequiredViewAsType(source, R.id.explain_img, "field 'mExplainImageView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mRecyclerView'", RecyclerView.class);
    // The field is assigned before the listener is attached, so mSubmit is already set whenever
    // submitAnswer can first be called.
    view = Utils.findRequiredView(source, R.id.multi_submit, "field 'mSubmit' and method 'submitAnswer'");
    target.mSubmit = Utils.castView(view, R.id.multi_submit, "field 'mSubmit'", RoundTextView.class);
    multiSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAnswer();
      }
    });
    target.mExplainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'mExplainLayout'", LinearLayout.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'mAnswer'", TextView.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'mExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_jiqiao, "field 'mShowJiqotv' and method 'show'");
    target.mShowJiqotv = Utils.castView(view, R.id.show_jiqiao, "field 'mShowJiqotv'", TextView.class);
    showJiqiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.clickDownloadResourceTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'share'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, tells share which of share_qq, share_qqzone, share_wx or
        // share_circle fired. The four registrations are otherwise identical.
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "method 'share'");
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'share'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'share'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyin_explain, "method 'yuyin'");
    yuyinExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuyin();
      }
    });
    // This is the last lookup. If any earlier id were missing, the constructor would have thrown
    // before reaching it, leaving only the earlier fields assigned.
    view = Utils.findRequiredView(source, R.id.send, "method 'pinglun'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinglun();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuchengFragment target = this.target;
    // The first call nulls the field, so any later call throws here instead of dereferencing view
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field on the fragment releases the layout even if the fragment object
    // outlives it.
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

    // Detaching each listener removes the view's hold on the fragment and blocks clicks on a
    // fragment that has no views. Each stored view is then nulled too.
    topicImgView.setOnClickListener(null);
    topicImgView = null;
    multiSubmitView.setOnClickListener(null);
    multiSubmitView = null;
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

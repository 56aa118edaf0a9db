/*
 * Binds a YicuoFragment to its layout, with the same ids, fields and callbacks as the
 * SuchengFragment binding. Fifteen views fill the fragment's fields, and ten views forward clicks
 * to fragment methods; four of them are also fields. The four share buttons share one method that
 * receives the clicked view. Listener views are also stored here, so that a single unbind call
 * after construction can detach them and clear the fragment's fields.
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

public class YicuoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. It is null only after unbind, which relies on that to reject
   * a second call.
   */
  private YicuoFragment target;

  /**
   * Clickable views, kept so unbind can detach their listeners. Each listener captures the
   * fragment.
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
  public YicuoFragment_ViewBinding(final YicuoFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view class makes the lookup throw, with the quoted description
    // in the message. A broken layout therefore fails during binding instead of later.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", RoundTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // Here the lookup and the cast are separate. A missing topic_img reports both the field and
    // showBigImg, while a view that is not an ImageView reports only mImageView.
    View view = Utils.findRequiredView(source, R.id.topic_img, "field 'mImageView' and method 'showBigImg'");
    target.mImageView = Utils.castView(view, R.id.topic_img, "field 'mImageView'", ImageView.class);
    topicImgView = view;
    // Rapid repeat clicks are dropped until the main thread has handled the current click, so one
    // double tap opens the large image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigImg();
      }
    });
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", LinearLayout.class);
    target.mExplainImageView = Utils.findRequiredViewAsType(source, R.id.explain_img, "field 'mExplainImageView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mRecyclerView'", RecyclerView.class);
    // mSubmit is set before its listener exists, so submitAnswer never runs while the field is
    // still unassigned.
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
        // The clicked view is passed through, so share can receive which of share_qq,
        // share_qqzone, share_wx or share_circle fired. All four use the same listener code.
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
    // Lookups run in order, so if any earlier id were missing, this one would never be reached and
    // only earlier fields would be assigned.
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
    YicuoFragment target = this.target;
    // The field is read and then nulled, so a repeated call throws here before it can touch view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the layout be released while the fragment object
    // itself may still exist.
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

    // Clearing each listener removes the captured fragment reference and prevents clicks from
    // reaching a fragment without views. The stored view is then nulled.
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

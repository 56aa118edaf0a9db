/*
 * Binds an ExamFragment's layout views to the fragment: the constructor finds each required id in
 * the given root, stores typed references in the fragment's fields, and attaches click listeners
 * that call fragment methods. Views that get a listener are also kept here so unbind can detach
 * them. A missing id, or a view of the wrong type, makes the lookup throw, so the layout and this
 * class must change together. unbind may run only once, and afterwards the fragment's view fields
 * are null.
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

public class ExamFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value here is how a second unbind
   * call is detected.
   */
  private ExamFragment target;

  /**
   * Each field holds a view that was given a click listener, so unbind can remove every listener.
   * This includes the share, yuyin_explain and send views, which have no matching fragment field.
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
   * Runs on the UI thread, and source must be the inflated root that holds every id below. target
   * is final so the anonymous listeners can call back into it.
   */
  @UiThread
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", RoundTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // When a view backs both a field and a method, it is looked up once and then cast, so the
    // field and the listener use the same instance. The description string is only used in the
    // exception message if the lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.topic_img, "field 'mImageView' and method 'showBigImg'");
    target.mImageView = Utils.castView(view, R.id.topic_img, "field 'mImageView'", ImageView.class);
    topicImgView = view;
    // DebouncingOnClickListener ignores a click that comes before its previous click has been
    // reset, so a fast double tap calls showBigImg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // All four share views call the same share method and pass the clicked view, so share can tell
    // them apart by its argument.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'share'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.send, "method 'pinglun'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinglun();
      }
    });
  }

  /**
   * Subclasses that override this must call it. Every listener holds the fragment, so removing the
   * listeners stops the views from keeping the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamFragment target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that can run after unbind
    // must check them before use.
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

    // Each listener is set to null before its view reference is dropped. These private fields are
    // the only references this class keeps to views such as the share buttons.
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

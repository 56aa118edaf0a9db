/*
 * Connects a TopicDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores typed references in the activity's fields. It also attaches debounced
 * click listeners that forward to activity methods such as toNew, showReply, dianzan and
 * sendPinglun. unbind reverses this: it nulls every field the constructor set, detaches every
 * listener it attached, and clears its own target so that a second call throws. Build this only
 * after the activity's content view is in place, because every lookup starts from the views under
 * that root.
 */
package com.talnemex.yibaifen.ui.moments.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null here means the bindings were
   * already cleared.
   */
  private TopicDetailActivity target;

  /**
   * Each view that got a click listener is kept here so that unbind can remove it. Views that are
   * only stored in activity fields need no entry, because unbind nulls those fields directly.
   */
  private View titleRightView;
  private View replyTipView;
  private View dianzanCountView;
  private View backView;
  private View dianzanView;
  private View pinglunView;
  private View takePhotoView;
  private View toXiangeceView;
  private View biaoqingView;
  private View sendView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the whole window is
    // reachable. The activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field and a listener, or only a
    // listener, before it is copied into its own member.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // The view is found and cast in two steps because the same object also receives a listener.
    // The description string names both the field and the method, so a missing id or wrong type
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'toNew'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and only then calls doClick, which
    // forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNew();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mImgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'mImgList'", RecyclerView.class);
    target.mHeadList = Utils.findRequiredViewAsType(source, R.id.head_list, "field 'mHeadList'", RecyclerView.class);
    target.mPinglunList = Utils.findRequiredViewAsType(source, R.id.pinglun_list, "field 'mPinglunList'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCircleType = Utils.findRequiredViewAsType(source, R.id.circle_type, "field 'mCircleType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", EmojiconTextView.class);
    target.mDianzanNum = Utils.findRequiredViewAsType(source, R.id.dianzan_num, "field 'mDianzanNum'", TextView.class);
    target.mDianzanImg = Utils.findRequiredViewAsType(source, R.id.dianzan_img, "field 'mDianzanImg'", ImageView.class);
    target.mPinglunNum = Utils.findRequiredViewAsType(source, R.id.pinglun_num, "field 'mPinglunNum'", TextView.class);
    target.mPinglunImg = Utils.findRequiredViewAsType(source, R.id.pinglun_img, "field 'mPinglunImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reply_tip, "field 'mReplyTip' and method 'showReply'");
    target.mReplyTip = Utils.castView(view, R.id.reply_tip, "field 'mReplyTip'", TextView.class);
    replyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReply();
      }
    });
    // mdianzan_count_item is only stored in a field, while the dianzan_count view inside the same
    // area also gets a listener that opens todianzanList.
    target.mdianzan_count_item = Utils.findRequiredViewAsType(source, R.id.dianzan_count_item, "field 'mdianzan_count_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dianzan_count, "field 'mdianzan_count' and method 'todianzanList'");
    target.mdianzan_count = Utils.castView(view, R.id.dianzan_count, "field 'mdianzan_count'", TextView.class);
    dianzanCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todianzanList();
      }
    });
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mReplyItem = Utils.findRequiredViewAsType(source, R.id.reply_item, "field 'mReplyItem'", LinearLayout.class);
    target.pinglunImg = Utils.findRequiredViewAsType(source, R.id.pinglun_img_list, "field 'pinglunImg'", RecyclerView.class);
    target.mPinglunContent = Utils.findRequiredViewAsType(source, R.id.pinglun_content, "field 'mPinglunContent'", EmojiconEditText.class);
    target.mContent_count = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'mContent_count'", TextView.class);
    target.mEmojiconsView = Utils.findRequiredViewAsType(source, R.id.emojicons, "field 'mEmojiconsView'", FrameLayout.class);
    // From here on the views are click targets only. The activity has no field for them, so this
    // class keeps the only reference, which unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.dianzan, "method 'dianzan'");
    dianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dianzan();
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "method 'pinglun'");
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinglun();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "method 'takePhoto'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_xiangce, "method 'toXiangece'");
    toXiangeceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXiangece();
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoqing, "method 'showBiaoqing'");
    biaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBiaoqing();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'sendPinglun'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPinglun();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member is cleared before any field is touched. A
    // repeated unbind therefore hits the null check and throws IllegalStateException instead of
    // clearing twice.
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null, so it must not touch its views
    // once unbind has run.
    target.mTitle = null;
    target.mTitleRight = null;
    target.mRefreshLayout = null;
    target.mImgList = null;
    target.mHeadList = null;
    target.mPinglunList = null;
    target.mLoading = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mCircleType = null;
    target.mTime = null;
    target.mContent = null;
    target.mDianzanNum = null;
    target.mDianzanImg = null;
    target.mPinglunNum = null;
    target.mPinglunImg = null;
    target.mReplyTip = null;
    target.mdianzan_count_item = null;
    target.mdianzan_count = null;
    target.mPinglunCount = null;
    target.mReplyItem = null;
    target.pinglunImg = null;
    target.mPinglunContent = null;
    target.mContent_count = null;
    target.mEmojiconsView = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity. The constructor sets every one of these members, so no null checks are needed
    // before the first unbind.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    replyTipView.setOnClickListener(null);
    replyTipView = null;
    dianzanCountView.setOnClickListener(null);
    dianzanCountView = null;
    backView.setOnClickListener(null);
    backView = null;
    dianzanView.setOnClickListener(null);
    dianzanView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    toXiangeceView.setOnClickListener(null);
    toXiangeceView = null;
    biaoqingView.setOnClickListener(null);
    biaoqingView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}

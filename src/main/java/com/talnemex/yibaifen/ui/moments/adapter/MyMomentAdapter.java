/*
 * Shows a list of MobileTopicListVo posts, with each row inflated from item_moment_exchange and
 * filled by MyViewHolder.bindViewData. On each bind the adapter sets a row click handler, and the
 * holder sets handlers on the head image, the mDianzan and mPinglun areas and the delete icon. All
 * of them report the view and the bind-time position to the one ItemClickListener from
 * setItemClickListener, and they do nothing while it is null. Tapping a photo in the grid instead
 * starts ImageActivity directly with that post's image URLs and the tapped index.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.ui.ImageActivity;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.szysky.customize.siv.SImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

public class MyMomentAdapter extends BaseRecyclerAdapter<MobileTopicListVo> {

    public MyMomentAdapter(Context context) {
        super(context);
    }

    /**
     * Has one callback for each tappable part of a row: the whole row, the head image, the
     * mDianzan area, the mPinglun area and the delete icon.
     */
    public interface  ItemClickListener{
        void onItemClick(View view, int position);
        void onItemHeadClick(View view, int position);
        void onItemDianzanClick(View view, int position);
        void onItemPinglunClick(View view, int position);
        void onItemDeleteClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Row clicks arrive at onNoDoubleClick of a NoDoubleClickListener rather than at a plain
        // listener, and the handler is replaced on every bind and keeps this position.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_moment_exchange, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        SImageView mHeadImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.circle_type)
        TextView mCircle;
        @BindView(R.id.delete)
        ImageView mDelete;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.exchange_content)
        EmojiconTextView mExchangeContent;
        @BindView(R.id.ninePhoto)
        BGANinePhotoLayout mPhotoLayout;
        @BindView(R.id.dianzan_item)
        LinearLayout mDianzan;
        @BindView(R.id.pinglun_item)
        LinearLayout mPinglun;
        @BindView(R.id.dianzan_img)
        ImageView mDianzanImg;
        @BindView(R.id.pinglun_img)
        ImageView mPinglunImg;
        @BindView(R.id.dianzan_num)
        TextView mDianzanNum;
        @BindView(R.id.pinglun_num)
        TextView mPinglunNum;
        @BindView(R.id.is_jinghua)
        RoundTextView mJinghua;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every view in both branches of each check, so a recycled holder never shows values
         * left over from the post it showed before.
         */
        public void bindViewData(MobileTopicListVo vo, final int position) {
            // The delete icon is made visible on every row of this adapter.
            mDelete.setVisibility(View.VISIBLE);
            // getRecommend is boxed, so it is null-checked before the comparison. Only a value of
            // 1 shows mJinghua, while null, 0 or 2 hide it.
            if (vo.getRecommend() != null && vo.getRecommend() == 1) {
                mJinghua.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(vo.getContent())) {
                    // While mJinghua is shown, the content starts with three ideographic spaces
                    // (U+3000). For example, content Hi becomes three such spaces followed by Hi.
                    mExchangeContent.setText("\u3000\u3000\u3000" +vo.getContent());
                }else {
                    mExchangeContent.setText("");
                }
            }else {
                mJinghua.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(vo.getContent())) {
                    mExchangeContent.setText(vo.getContent());
                }else {
                    mExchangeContent.setText("");
                }
            }

            // With a head path, the error picture head_default is registered before the URL is
            // set. With no path, head_default is shown straight from resources.
            if (!TextUtils.isEmpty(vo.getHeadimg())) {
                mHeadImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + vo.getHeadimg());
            }else {
                mHeadImg.setIdRes(R.mipmap.head_default);
            }
            if (!TextUtils.isEmpty(vo.getUser_name())) {
                mName.setText(vo.getUser_name());
            }else {
                mName.setText("");
            }
            // With no circle name the text is cleared, so a recycled row drops the old name.
            if (!TextUtils.isEmpty(vo.getFirst_circle_name())) {
                mCircle.setText(vo.getFirst_circle_name());
            }else {
                mCircle.setText("");
            }
            mTime.setText(LecoUtil.formatStrTime(vo.getCreate_time()));

            // A null praise count is shown as 0, and otherwise the number is turned into text, so
            // 12 becomes "12".
            if (vo.getPraise_count() != null) {
                mDianzanNum.setText(vo.getPraise_count()+"");
            }else {
                mDianzanNum.setText("0");
            }
            // Any non-null reply count, 0 included, selects pinglun_down and tag_blue. Only a null
            // count falls back to pinglun_mor, color_6 and the text 0. For example, a count of 0
            // shows 0 in tag_blue.
            if (vo.getReply_count() != null) {
                mPinglunNum.setText(vo.getReply_count()+"");
                mPinglunImg.setImageResource(R.mipmap.pinglun_down);
                mPinglunNum.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            }else {
                mPinglunNum.setText("0");
                mPinglunImg.setImageResource(R.mipmap.pinglun_mor);
                mPinglunNum.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }

            // Only an is_praise above 0 selects dianzan_down and tag_blue for mDianzanNum. A null,
            // 0 or negative value selects dianzan_nor and color_6.
            if (vo.getIs_praise() != null && vo.getIs_praise() > 0) {
                mDianzanImg.setImageResource(R.mipmap.dianzan_down);
                mDianzanNum.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            }else {
                mDianzanImg.setImageResource(R.mipmap.dianzan_nor);
                mDianzanNum.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }
            // A new list is built on each bind with SERVER_URL in front of each path. A null or
            // empty getImgs leaves it empty, and it is still passed to setData, so the grid
            // receives data on every bind.
            ArrayList<String> list = new ArrayList<String>();
            if (vo.getImgs() != null && vo.getImgs().size() > 0) {
                for (String s: vo.getImgs()) {
                    list.add(UrlConstant.SERVER_URL + s);
                }
            }
            mPhotoLayout.setData(list);
            // The delegate keeps this bind's list. position1 is the tapped photo's index within
            // the grid, not the row position, and it goes to ImageActivity as position, next to
            // the URL list as pic.
            mPhotoLayout.setDelegate((bgaNinePhotoLayout, view, position1, model, models) -> {
                Intent intent = new Intent(getAdapter().mContext, ImageActivity.class);
                // Android requires this flag to start an activity from a context that is not an
                // Activity, so the start works whatever kind of context mContext is.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putStringArrayListExtra("pic", list);
                intent.putExtra("position", position1);
                getAdapter().mContext.startActivity(intent);
            });


            // Like the row handler, the four handlers below are replaced on each bind and capture
            // this bind's position.
            mHeadImg.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemHeadClick(view, position);
                    }
                }
            });
            mDianzan.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemDianzanClick(view, position);
                    }
                }
            });
            mPinglun.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemPinglunClick(view, position);
                    }
                }
            });
            mDelete.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemDeleteClick(view, position);
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter so the photo delegate can reach its mContext.
         */
        private MyMomentAdapter getAdapter() {
            return MyMomentAdapter.this;
        }
    }

}

/*
 * Shows exam storehouses as a single-choice list. Each row gets a decrypted name plus an optional
 * English suffix, and an icon loaded from the server. It also gets a blue border when its position
 * equals the base adapter's current selection, and a white one otherwise. onCreateViewHolder
 * inflates item_tiku and gives each holder this adapter so that binding can read the selection.
 * onBindViewHolder passes the row's data and position to bindViewData. Taps go out through
 * ItemClickListener with the bound position; nothing shown here changes the selection.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundRelativeLayout;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.utils.AESCrypt;

import java.security.GeneralSecurityException;

public class TikuSingleSelectAdapter extends BaseSingleSelectAdapter<TExamStorehouse> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives row taps. It may stay null, and then taps are ignored.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public TikuSingleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleSelectViewHolder(mLayoutInflater.inflate(
                R.layout.item_tiku, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check guards the cast; a holder of any other type is left unbound.
        if (holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).
                    bindViewData(getItemData(position), position);
        }
    }

    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        RoundRelativeLayout mItem;

        @BindView(R.id.name)
        TextView mName;

        @BindView(R.id.icon_img)
        ImageView mImg;

        /**
         * Owning adapter, read during binding to get the current selection.
         */
        TikuSingleSelectAdapter mAdapter;

        SingleSelectViewHolder(
                View itemView,
                TikuSingleSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
        }

        public void bindViewData(TExamStorehouse pair, final int position) {
            try {
                // A null or empty English part becomes "", so nothing is appended. Otherwise it
                // follows the decrypted name with no separator.
                String en = TextUtils.isEmpty(pair.getEn()) ? "" : pair.getEn();
                // If decryption throws, setText is skipped, so a recycled row keeps the name text
                // it showed before.
                mName.setText(AESCrypt.decrypt("YOUR_AES_KEY", pair.getName()) + en);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            // The icon path is appended to SERVER_URL. The logo shows until the bitmap arrives,
            // and the bitmap appears without a fade.
            Glide.with(mContext).load(UrlConstant.SERVER_URL + pair.getIcon()).asBitmap()
                    .placeholder(R.mipmap.logo).dontAnimate().into(mImg);
            // Only the selected position gets the tag_blue stroke. Every other row is reset to
            // white, which recycled holders need so that an old highlight does not stay.
            if (mAdapter.getCurrentSelect() == position) {
                mItem.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.tag_blue)).update();
            } else {
                mItem.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.white)).update();
            }
            // A new listener replaces the old one on each bind. The reported position is the one
            // captured at bind time, not the holder's live adapter position.
            mItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}

/*
 * Shows exam questions as numbered cells in a RecyclerView and marks each cell by its state. The
 * inherited selection index picks the highlighted cell. Any other cell with a stored answer shows
 * a right or wrong mark, and a cell without one shows its number in grey. onCreateViewHolder
 * inflates item_topic, and onBindViewHolder fills the holder and sets a click listener that passes
 * the row position to the ItemClickListener when one is set.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.model.TExamination;

public class TopicTFAdapter extends BaseSingleSelectAdapter<TExamination> {

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private TopicTFAdapter.ItemClickListener mItemClickListener;

    public void setItemClickListener(TopicTFAdapter.ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private TExamination mExamination;

    public TopicTFAdapter(Context context) {
        super(context);
    }

    public TopicTFAdapter(Context context, TExamination examination) {
        super(context);
        mExamination = examination;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent to inflate with attachToRoot false, so the row gets the RecyclerView's
        // layout params without being added to it.
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_topic, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // The lambda keeps the position from this bind, so a click reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Inner, not static, so it reads mCurrentSelect from the enclosing adapter on every bind.
     */
    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_id) TextView mId;

        @BindView(R.id.yes_no) ImageView mYesno;

        TopicTFAdapter mAdapter;

        SingleSelectViewHolder(View itemView, TopicTFAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(TExamination data, int position) {
            // Cells are numbered from 1, so position 0 shows "1".
            mId.setText((position + 1) + "");

            // The selected cell takes precedence over any answer state and shows its number in
            // white on the bg_topic_ok background.
            if (mCurrentSelect == position) {
                mId.setVisibility(View.VISIBLE);
                mYesno.setVisibility(View.GONE);
                mId.setTextColor(Color.parseColor("#ffffff"));
                mId.setBackgroundResource(R.drawable.bg_topic_ok);
            } else {
                // A question with a non-empty my_answer gets a mark image in place of its number;
                // one with no answer falls to the grey-number branch.
                if (!TextUtils.isEmpty(data.getMy_answer())) {

                    // Builds a ';'-joined list of the texts of the options flagged right (flag
                    // value 1), in option order, for example "text1;text3;".
                    String mText = "";
                    // Walks the seven option slots An1 to An7; an option adds its text only when
                    // its right flag equals 1 and its text is not empty.
                    for (int j = 0; j < 7; j++) {
                        if (j == 0 && data.getAn1_right() != null && data.getAn1_right() == 1) {
                            if (!TextUtils.isEmpty(data.getAn1())) {
                                mText = mText + data.getAn1() + ";";
                            }
                        } else if (j == 1 && data.getAn2_right() != null && data.getAn2_right() == 1) {
                            if (!TextUtils.isEmpty(data.getAn2())) {
                                mText = mText + data.getAn2() + ";";
                            }
                        } else if (j == 2 && data.getAn3_right() != null && data.getAn3_right() == 1) {
                            if (!TextUtils.isEmpty(data.getAn3())) {
                                mText = mText + data.getAn3() + ";";
                            }
                        } else if (j == 3 && data.getAn4_right() != null && data.getAn4_right() == 1) {
                            if (!TextUtils.isEmpty(data.getAn4())) {
                                mText = mText + data.getAn4() + ";";
                            }
                        } else if (j == 4 && data.getAn5_right() != null && data.getAn5_right() == 1) {
                            if (!TextUtils.isEmpty(data.getAn5())) {
                                mText = mText + data.getAn5() + ";";
                            }
                        } else if (j == 5 && data.getAn6_right() != null && data.getAn6_right() == 1) {
                            if (!TextUtils.isEmpty(data.getAn6())) {
                                mText = mText + data.getAn6() + ";";
                            }
                        } else if (j == 6 && data.getAn7_right() != null && data.getAn7_right() == 1) {
                            if (!TextUtils.isEmpty(data.getAn7())) {
                                mText = mText + data.getAn7() + ";";
                            }
                        }
                    }
                    // Drops the trailing ';', so "A;C;" becomes "A;C"; when mText is empty, the
                    // max keeps the end index at 0.
                    String mRight = mText.substring(0, Math.max(0, mText.length() - 1));
                    // Example: right options A and C give mAn {"A", "C"}; a my_answer of "A;C"
                    // passes both checks and ends on the yes mark, while "A" fails on "C".
                    String mAn[] = mRight.split(";");
                    // The answer counts as right only if my_answer holds every right answer as a
                    // whole ";"-separated entry; the first one missing shows the wrong mark and
                    // stops.
                    for (int n = 0; n < mAn.length; n++) {
                        // Wrapping both sides in ';' makes the match whole-entry, so "A" is not
                        // found inside "AB;C".
                        if (!(";" + data.getMy_answer() + ";").contains(";" + mAn[n] + ";")) {
                            mId.setVisibility(View.GONE);
                            mYesno.setVisibility(View.VISIBLE);
                            mYesno.setImageResource(R.mipmap.xuanxiang_no);
                            return;
                        } else {
                            // Only the last right answer sets the yes mark; earlier passes set the
                            // no mark, which the next pass replaces.
                            if (n == mAn.length - 1) {
                                mId.setVisibility(View.GONE);
                                mYesno.setVisibility(View.VISIBLE);
                                mYesno.setImageResource(R.mipmap.xuanxiang_yes);
                            } else {
                                mId.setVisibility(View.GONE);
                                mYesno.setVisibility(View.VISIBLE);
                                mYesno.setImageResource(R.mipmap.xuanxiang_no);
                            }
                        }
                    }

                } else {
                    // A grey number on bg_topic_no means the cell is neither selected nor
                    // answered.
                    mId.setVisibility(View.VISIBLE);
                    mYesno.setVisibility(View.GONE);
                    mId.setTextColor(Color.parseColor("#b3afaf"));
                    mId.setBackgroundResource(R.drawable.bg_topic_no);
                }
            }

        }
    }

    /**
     * Callback for row clicks, receiving the clicked row view and its adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}

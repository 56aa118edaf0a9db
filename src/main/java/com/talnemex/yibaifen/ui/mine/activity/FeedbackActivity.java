/*
 * Collects a feedback report. The first-level types load from the server into one list, and
 * tapping a type selects it. Tapping a type's hint text opens a second list of its sub-types,
 * where several can be chosen. The type adapter's current selection and the child adapter's
 * selected positions are the state that submit reads, so a change of type clears the child
 * selection first. Submit needs a type and non-empty text, sends the type id, the chosen child ids
 * and the content with the login parameters, and returns RESULT_OK on a 200 answer.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.model.vo.MobileFirstFeedbackTypeVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.mine.adapter.FeedbackMultiSelectAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.FeedbackTypeAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈：选一个问题类型（有二级类型的可点提示文字多选具体问题），填写内容后提交；成功后 RESULT_OK
 */
public class FeedbackActivity extends MineBaseActivity {

    /**
     * Single choice of first-level type; a getCurrentSelect value below zero means none is chosen
     * yet.
     */
    private FeedbackTypeAdapter mTypeAdapter;

    /**
     * Sub-types of the current type, selected by position.
     */
    private FeedbackMultiSelectAdapter mChildAdapter;

    private RecyclerView mChildList;

    private EditText mContentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTitle("意见反馈");
        mContentEt = (EditText) findViewById(R.id.content_et);
        mChildList = (RecyclerView) findViewById(R.id.child_list);
        mTypeAdapter = new FeedbackTypeAdapter(this);
        mChildAdapter = new FeedbackMultiSelectAdapter(this);
        mTypeAdapter.setItemClickListener(new FeedbackTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Another type drops the sub-types chosen under the previous one.
                if (pos != mTypeAdapter.getCurrentSelect()) {
                    mTypeAdapter.setCurrentSelect(pos);
                    mChildAdapter.clearItems();
                    mChildAdapter.clearAllSelect();
                    mChildList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemChildClick(View view, int pos) {
                // Tapping the hint of a different type also switches the selection and drops its
                // chosen sub-types; the same type keeps them.
                if (pos != mTypeAdapter.getCurrentSelect()) {
                    mTypeAdapter.setCurrentSelect(pos);
                    mChildAdapter.clearAllSelect();
                }
                // The list is rebuilt from the tapped type's children each time, so it matches the
                // type that is now selected.
                mChildAdapter.clearItems();
                mChildAdapter.addItems(mTypeAdapter.getItemData(pos).getChildren());
                mChildList.setVisibility(View.VISIBLE);
            }
        });
        mChildAdapter.setItemClickListener((view, position) -> {
            // Each tap toggles one sub-type, and only that row is redrawn.
            if (mChildAdapter.isSelected(position)) {
                mChildAdapter.removeSelectPosition(position);
            } else {
                mChildAdapter.addSelectPosition(position);
            }
            mChildAdapter.notifyItemChanged(position);
        });
        RecyclerView typeList = (RecyclerView) findViewById(R.id.type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        typeList.setAdapter(mTypeAdapter);
        mChildList.setLayoutManager(new LinearLayoutManager(this));
        mChildList.setAdapter(mChildAdapter);
        findViewById(R.id.submit).setOnClickListener(view -> submit());
        // The untyped data is written back to JSON and read again to get a typed list of types.
        call(NetworkUtil.getApiService().queryFeedbackTypeList(), resultJson -> {
            List<MobileFirstFeedbackTypeVo> types = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                    new TypeToken<List<MobileFirstFeedbackTypeVo>>() {
                    }.getType());
            mTypeAdapter.addItems(types);
        });
    }

    private void submit() {
        String content = mContentEt.getText().toString().trim();
        if (mTypeAdapter.getCurrentSelect() < 0) {
            LecoUtil.showToast(this, "请选择问题类型");
        } else if (TextUtils.isEmpty(content)) {
            LecoUtil.showToast(this, "请填写反馈内容");
        } else {
            List<String> childIds = new ArrayList<>();
            // Positions are turned into sub-type ids. For example, positions 0 and 2 holding ids 5
            // and 9 give child_ids "5,9"; with none chosen the value is an empty string.
            for (int position : mChildAdapter.getMultiSelectPositions()) {
                childIds.add(String.valueOf(mChildAdapter.getItemData(position).getId()));
            }
            Map<String, Object> params = params();
            params.put("type_id", mTypeAdapter.getItemData(mTypeAdapter.getCurrentSelect()).getId());
            params.put("child_ids", TextUtils.join(",", childIds));
            params.put("content", content);
            params.put("imgs", "");
            call(NetworkUtil.getApiService().submitFeedback(params), resultJson -> {
                LecoUtil.showToast(this, "感谢你的反馈");
                setResult(RESULT_OK);
                finish();
            });
        }
    }
}

/*
 * Shows the message-centre rows (system messages, private letters, replies to me, new comments),
 * each with its unread count. onCreate builds the list with zero counts, and onResume reloads the
 * counts from queryUserMessageInfo each time the screen comes back, but only when logged in.
 * showCounts rebuilds every row from a JsonObject, and tapping row i opens MineListActivity with
 * type i.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.mine.adapter.TextAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

/**
 * 消息中心：系统消息、私信、回复我的、新的评论，各带未读条数（queryUserMessageInfo），每次回到本页时刷新
 */
public class MsgCenterActivity extends MineBaseActivity {

    /**
     * Unread-count keys of queryUserMessageInfo, one per row (row i opens MineListActivity type i).
     */
    private static final String[] KEYS = {"system", "letter", "reply_me", "comment"};

    private TextAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        initTitle("消息中心");
        // Row position doubles as the MineListActivity "type" extra, so row order must stay
        // aligned with KEYS and MineListActivity.TITLES.
        mAdapter = new TextAdapter(this);
        mAdapter.setItemClickListener((view, position) ->
                startActivity(new Intent(this, MineListActivity.class).putExtra("type", position)));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 1, R.color.divider_color));
        recyclerView.setAdapter(mAdapter);
        // An empty object gives every key an unread count of 0, so all rows appear without a
        // suffix before any network reply.
        showCounts(new JsonObject());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When logged out no request is made and the rows keep whatever counts they last showed.
        if (mUserCache.isLogined()) {
            call(NetworkUtil.getApiService().queryUserMessageInfo(params()),
                    resultJson -> showCounts(GsonUtil.getGson().toJsonTree(resultJson.getData()).getAsJsonObject()));
        }
    }

    private void showCounts(JsonObject counts) {
        // Clearing first keeps repeated onResume calls from appending a second set of rows.
        mAdapter.clearItems();
        for (int i = 0; i < KEYS.length; i++) {
            // A key missing from the reply counts as 0. For example {"system":3} gives row 0 the
            // suffix "（3条未读）" and leaves the other rows bare.
            int unread = counts.has(KEYS[i]) ? counts.get(KEYS[i]).getAsInt() : 0;
            mAdapter.addItem(MineListActivity.TITLES[i] + (unread > 0 ? "（" + unread + "条未读）" : ""));
        }
    }
}

/*
 * Shows two grids of practice categories from the user's question bank and starts a quick-practice
 * session when one is tapped. The bank id comes from the local user record; TikuDao gives its
 * child banks and FenleiDao gives their categories, chosen by the "type" extra. initUI sorts the
 * categories into list1 and list2, and initJichu and iniQianghua put each list into its own grid.
 * Tapping an entry starts SuchengActivity with request code 111. When that returns RESULT_OK, the
 * grids are rebuilt and ExamResultActivity is opened with the returned scores. The last tapped
 * category of each grid is kept so a rebuild can restore its highlight.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.FenleiDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExerciseCategory;
import com.talnemex.yibaifen.ui.exam.adapter.SuchengChooseAdapter;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SuchengTestActivity extends UserInfoBasedActvity {
	@BindView(R.id.title_tv)
	TextView mTitle;
	@BindView(R.id.jichu_list)
	RecyclerView mJichu;
	@BindView(R.id.qianghua_list)
	RecyclerView mQianghua;
	@BindView(R.id.tip)
	LinearLayout mTip;
	@BindView(R.id.bottom_view)
	LinearLayout mLinearLayout;

	private SuchengChooseAdapter mJichuAdapter;
	private SuchengChooseAdapter mQianghuaAdapter;
	/**
	 * Read from the "type" extra with a default of 1; if there is no intent it stays 0, which
	 * takes the merge-all-children branch in initUI. It is also passed on to SuchengActivity.
	 */
	private int mType;
	/**
	 * Last tapped category in each grid. Each click handler sets its own field and nulls the
	 * other, so after any tap at most one is non-null.
	 */
	private TExerciseCategory mTExerciseCategoryJC;
	private TExerciseCategory mTExerciseCategoryQH;
	/**
	 * Filtered categories for mJichu (list1) and mQianghua (list2). initUI refills them, and they
	 * are handed to the adapters.
	 */
	private List<TExerciseCategory> list1 = new ArrayList<>();
	private List<TExerciseCategory> list2 = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserCache = UserCache.getInstance(this);
		setContentView(R.layout.sucheng_test_layout);
		mUnbinder = ButterKnife.bind(this);
		APP.getInstance().addActivity(this);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
		Intent intent = getIntent();
		if (intent != null) {
			mType = intent.getIntExtra("type", 1);
		}

		// The adapters are created once and reused; every rebuild clears and refills them instead
		// of replacing them.
		mJichuAdapter = new SuchengChooseAdapter(getBaseContext());
		mQianghuaAdapter = new SuchengChooseAdapter(getBaseContext());

		// The bank id comes from the local record with id 1 and is parsed as a long in initUI.
		// This first fill runs before the layout managers below are attached.
		initUI(LocalDao.queryById(1L).getUser_tiku_id());
		mTip.setVisibility(View.GONE);
		mLinearLayout.setVisibility(View.GONE);

		mJichu.setFocusable(false);
		mQianghua.setFocusable(false);

		// Four columns with vertical scrolling turned off, so 9 entries (the placeholder plus 8
		// categories) take 3 rows.
		GridLayoutManager mGridLayoutManager = new GridLayoutManager(getBaseContext(), 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		mJichu.setHasFixedSize(true);
		mJichu.setLayoutManager(mGridLayoutManager);
		mJichu.setItemAnimator(new DefaultItemAnimator());
		// Item spacing of 10dp, converted to pixels for this display.
		SpacesItemDecoration decoration = new SpacesItemDecoration(DisplayUtil.dp2px(getBaseContext(), 10));
		mJichu.addItemDecoration(decoration);

		GridLayoutManager mGridLayoutManager2 = new GridLayoutManager(getBaseContext(), 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mGridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
		mQianghua.setHasFixedSize(true);
		mQianghua.setLayoutManager(mGridLayoutManager2);
		mQianghua.setItemAnimator(new DefaultItemAnimator());
		SpacesItemDecoration decoration2 = new SpacesItemDecoration(DisplayUtil.dp2px(getBaseContext(), 10));
		mQianghua.addItemDecoration(decoration2);
	}

	@Override
	public void onUserInfoUpdated(boolean result, int error_code) {
		// The grids are rebuilt only after a successful refresh. Any exception during the lookup
		// is swallowed, so the grids already shown stay as they are.
		if (result) {
			try {
				initUI(LocalDao.queryById(1L).getUser_tiku_id());
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Clears both lists, gathers categories for mType, filters them into list1 and list2, then
	 * rebuilds both grids.
	 */
	private void initUI(String tiku_id) {
		list1.clear();
		list2.clear();
		mTitle.setText("速成练习");
		List<TExerciseCategory> categoryList = new ArrayList<>();
		// Type 1 reads categories from the first child bank of the user's bank and type 4 from the
		// second. When the bank has too few children, the category list stays empty.
		if (mType == 1) {
			List<TExamStorehouse> children = TikuDao.queryByParentId(Long.valueOf(tiku_id));
			if (children != null && children.size() > 0)
				categoryList = FenleiDao.queryByTikuId(children.get(0).getId());
		} else if (mType == 4) {
			List<TExamStorehouse> children = TikuDao.queryByParentId(Long.valueOf(tiku_id));
			if (children != null && children.size() > 1)
				categoryList = FenleiDao.queryByTikuId(children.get(1).getId());
		} else {
			// Any other type merges the categories of every child bank, in the order the banks are
			// returned.
			List<TExamStorehouse> examStorehouses = TikuDao.queryByParentId(Long.valueOf(tiku_id));
			if (examStorehouses != null && examStorehouses.size() > 0) {
				for (TExamStorehouse houses : examStorehouses) {
					List<TExerciseCategory> list = FenleiDao.queryByTikuId(houses.getId());
					if (list != null && list.size() > 0)
						categoryList.addAll(list);
				}
			}
		}
		MLog.e("mType = " + mType);
		MLog.e("categoryList = " + categoryList.size());
		// A null exercise_type goes to list1 whatever user_or_vip is. Type 1 with user_or_vip 0
		// goes to list1 and type 2 with 0 to list2. Anything else is dropped; for example, type 2
		// with user_or_vip 1 appears in neither grid.
		if (categoryList != null && categoryList.size() > 0) {
			for (TExerciseCategory category : categoryList) {
				MLog.e("category TYPE " + category.getExercise_type() + ", ID=" + category.getId() + ", is_vip = " + category.getUser_or_vip());
				if (category.getExercise_type() != null) {
					if (category.getExercise_type() == 1 && category.getUser_or_vip() == 0) {
						list1.add(category);
					} else if (category.getExercise_type() == 2 && category.getUser_or_vip() == 0) {
						list2.add(category);
					}
				} else {
					list1.add(category);
				}
			}
		}

		initJichu(list1);
		iniQianghua(list2);
	}

	/**
	 * Position 0 is a placeholder entry with no id that stands for the whole list, so list item i
	 * sits at adapter position i+1.
	 */
	private void initJichu(List<TExerciseCategory> list) {
		mJichuAdapter.clearItems();
		TExerciseCategory category = new TExerciseCategory();
		category.setName("全部");
		mJichuAdapter.addItem(category);
		mJichuAdapter.addItems(list);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				// Restores the highlight of the last tapped category by matching ids, since the
				// rebuild created fresh entries.
				if (mTExerciseCategoryJC != null && mTExerciseCategoryJC.getId() != null && mTExerciseCategoryJC.getId().equals(mJichuAdapter.getItemData(i + 1).getId())) {
					mJichuAdapter.setCurrentSelect(i + 1);
					break;
				}
			}
		}
		mJichu.setAdapter(mJichuAdapter);

		mJichuAdapter.setItemClickListener((view, position) -> {
			mQianghuaAdapter.setCurrentSelect(-1);
			// Selecting here clears the other grid's highlight, so only one entry is shown
			// selected across both grids.
			mJichuAdapter.setCurrentSelect(position);
			mTExerciseCategoryJC = mJichuAdapter.getItemData(position);
			mTExerciseCategoryQH = null;
			Intent intent = new Intent(getBaseContext(), SuchengActivity.class);
			intent.putExtra("isVip", false);
			intent.putExtra("type", mType);
			// A real category sends its own id with jq 0.
			if (mJichuAdapter.getItemData(position).getId() != null) {
				intent.putExtra("id", mJichuAdapter.getItemData(position).getId() + "");
				intent.putExtra("jq", 0);
				intent.putExtra("order", 1);
				startActivityForResult(intent, 111);
			} else if (mJichuAdapter.getDataList().size() > 1) {
				String ids = "";
				for (TExerciseCategory c : mJichuAdapter.getDataList()) {
					if (c.getId() != null) {
						ids += c.getId() + ";";
					}
				}
				// Drops the trailing ';' left by the loop.
				ids = ids.substring(0, ids.length() - 1);
				intent.putExtra("id", ids);
				intent.putExtra("jq", 0);
				intent.putExtra("order", 1);
				startActivityForResult(intent, 111);
			} else {
				LecoUtil.showToast(getBaseContext(), "暂无试题");
			}
		});
	}

	/**
	 * Same as initJichu but for mQianghua; a tap here sends jq 1 and clears the mJichu highlight.
	 */
	private void iniQianghua(List<TExerciseCategory> list) {
		mQianghuaAdapter.clearItems();
		TExerciseCategory category = new TExerciseCategory();
		category.setName("全部");
		mQianghuaAdapter.addItem(category);
		mQianghuaAdapter.addItems(list);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (mTExerciseCategoryQH != null && mTExerciseCategoryQH.getId() != null && mTExerciseCategoryQH.getId().equals(mQianghuaAdapter.getItemData(i + 1).getId())) {
					mQianghuaAdapter.setCurrentSelect(i + 1);
					break;
				}
			}
		}
		mQianghua.setAdapter(mQianghuaAdapter);
		mQianghuaAdapter.setItemClickListener((view, position) -> {
			mJichuAdapter.setCurrentSelect(-1);
			mQianghuaAdapter.setCurrentSelect(position);
			mTExerciseCategoryQH = mQianghuaAdapter.getItemData(position);
			mTExerciseCategoryJC = null;
			Intent intent = new Intent(getBaseContext(), SuchengActivity.class);
			intent.putExtra("isVip", false);
			intent.putExtra("type", mType);
			if (mQianghuaAdapter.getItemData(position).getId() != null) {
				intent.putExtra("id", mQianghuaAdapter.getItemData(position).getId() + "");
				intent.putExtra("jq", 1);
				intent.putExtra("order", 1);
				startActivityForResult(intent, 111);
			} else if (mQianghuaAdapter.getDataList().size() > 1) {
				String ids = "";
				for (TExerciseCategory c : mQianghuaAdapter.getDataList()) {
					if (c.getId() != null) {
						ids += c.getId() + ";";
					}
				}
				ids = ids.substring(0, ids.length() - 1);
				intent.putExtra("id", ids);
				intent.putExtra("jq", 1);
				intent.putExtra("order", 1);
				startActivityForResult(intent, 111);
			} else {
				LecoUtil.showToast(getBaseContext(), "暂无试题");
			}
		});
	}

	@OnClick(R.id.back)
	void back() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The grids are rebuilt first so highlights and counts reflect the finished session. The
		// result extras are then forwarded, with defaults of 1 for min, type and time and 0 for
		// the rest.
		if (resultCode == RESULT_OK && requestCode == 111) {
			initUI(LocalDao.queryById(1L).getUser_tiku_id());
			Intent intent = new Intent(getBaseContext(), ExamResultActivity.class);
			intent.putExtra("min", data.getIntExtra("min", 1));
			intent.putExtra("point", data.getIntExtra("point", 0));
			intent.putExtra("type", data.getIntExtra("type", 1));
			intent.putExtra("total_count", data.getIntExtra("total_count", 0));
			intent.putExtra("right_exam", data.getIntExtra("right_exam", 0));
			intent.putExtra("wrong_exam", data.getIntExtra("wrong_exam", 0));
			intent.putExtra("time", data.getIntExtra("time", 1));
			startActivity(intent);
		}
	}
}

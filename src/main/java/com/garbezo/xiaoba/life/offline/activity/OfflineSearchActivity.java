/*
 * Search screen for the offline module. A keyword comes from the Enter key or from a tapped
 * history or hot chip, and goToSearch saves it through SearchRecordDbUtil under the string form of
 * dataType, then opens the secondary classification route with the keyword and mRequestCode.
 * initHistoryData rebuilds the history chips from the database at start, when a result returns
 * with data, and after clearing is confirmed. The delete icon is visible only while that list is
 * non-empty. dataType must be set before the first initHistoryData call, because saving, querying
 * and deleting all key records by it.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.greendao.bean.SearchHistoryBean;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.SearchRecordDbUtil;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.List;

public class OfflineSearchActivity extends BaseActivity {
	private IconEditText et_search;
	private ImageView iv_delete;
	private CommonFlowLayout fl_history_record, fl_hot_record;
	/**
	 * Record type used as the history key through String.valueOf, so the value 3 set in
	 * onViewCreated is stored and queried as "3".
	 */
	private int dataType = 0;
	/**
	 * Sent with the route in goToSearch and matched in onActivityResult, so only results from that
	 * screen reload the history.
	 */
	private int mRequestCode = 11;

	@Override
	protected int getLayoutRes() {
		return R.layout.offline_activity_search;
	}

	@Override
	public void onViewCreated(View contentView) {
		super.onViewCreated(contentView);
		// Set before initHistoryData so the first query uses the same type that goToSearch saves
		// under.
		dataType = 3;
		initView();
		initHistoryData();
		initHotSearchData();
		// The three ids that onClick below handles.
		addClickListener(R.id.tv_cancel, R.id.iv_delete, R.id.tv_change_next);
	}

	private void initView() {
		et_search = findViewById(R.id.et_search);
		iv_delete = findViewById(R.id.iv_delete);
		fl_history_record = findViewById(R.id.fl_history_record);
		fl_hot_record = findViewById(R.id.fl_hot_record);

		et_search.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acting only on ACTION_DOWN keeps a single Enter press from searching twice,
				// since the key-up event also reaches this listener. Returning true consumes the
				// event.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					KeyboardUtils.hideSoftInput(v);// 隐藏键盘
					goToSearch(et_search.getText().toString().trim());
					return true;
				}
				return false;
			}
		});
	}

	private void initHistoryData() {
		List<SearchHistoryBean> searchHistoryList = SearchRecordDbUtil.getInstance().querySearchHistoryBy(String.valueOf(dataType));
		//列表缓存数据
		if (searchHistoryList.size() > 0) {
			iv_delete.setVisibility(View.VISIBLE);
			List<SearchHistoryBean> historyBean = new ArrayList<>();
			historyBean.addAll(searchHistoryList);
			addViewToLayout(historyBean, fl_history_record);
		} else {
			// An empty result still clears the layout, so chips from an earlier load, such as just
			// before a clear, don't stay on screen.
			fl_history_record.removeAllViews();
			iv_delete.setVisibility(View.GONE);
		}
	}

	private void goToSearch(String search) {
		// Callers pass trimmed text, so an empty or all-space keyword only shows a toast: nothing
		// is saved and no screen opens.
		if (TextUtils.isEmpty(search)) {
			showToast("请输入搜索关键字");
			return;
		}

		SearchHistoryBean searchBean = new SearchHistoryBean();
		searchBean.setKeyword(search);
		searchBean.setSearchtype(String.valueOf(dataType));
		searchBean.setSearchtimestamp(System.currentTimeMillis());
		// The keyword is saved before navigating, so the history reload on return can include it.
		SearchRecordDbUtil.getInstance().saveSearchHistory(searchBean);

		Bundle bundle = new Bundle();
		bundle.putString("keyword", search);
		UIRouterUtils.openRouterUri(this, "xblife://offline/secondary_classification", bundle,mRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) return;

		if (requestCode == mRequestCode) {
			//二级分类页返回刷新数据
			dataType = 3;
			initHistoryData();
		}
	}

	private void initHotSearchData() {
		// The loop adds the four labels five times in order, which gives 20 chips.
		List<String> mData = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			mData.add("西湖风景区");
			mData.add("线下超市");
			mData.add("雨露饭庄");
			mData.add("糖水早点");
		}

		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// These margins and the TextView padding are raw pixel values; only the history chip
		// corner radius is converted from dp.
		layoutParams.setMargins(12, 15, 12, 15);

		if (fl_hot_record != null) {
			fl_hot_record.removeAllViews();
		}

		for (int i = 0; i < mData.size(); i++) {
			final TextView tv = new TextView(this);
			tv.setPadding(22, 14, 22, 14);
			tv.setText(mData.get(i));
			tv.setTextSize(16);
			tv.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_666666));
			tv.setSingleLine();
			tv.setBackgroundResource(R.drawable.common_shape_bg_white_corner_five);
			tv.setLayoutParams(layoutParams);
			// One LayoutParams instance is shared by every chip, so all chips get identical
			// margins.
			fl_hot_record.addView(tv, layoutParams);

			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a chip searches with its own label, the same way as typed input.
					goToSearch(tv.getText().toString().trim());
				}
			});
		}
	}

	/**
	 * 添加子view 到FlowLayout中
	 * @param mData -- 数据
	 * @param myFlowLayout -- 容器layout
	 */
	private void addViewToLayout(List<SearchHistoryBean> mData, CommonFlowLayout myFlowLayout) {
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(12, 15, 12, 15);

		if (myFlowLayout != null) {
			myFlowLayout.removeAllViews();
		}

		// One chip per history record shows its keyword. Each chip keeps its own TextView
		// reference for its click handler.
		for (int i = 0; i < mData.size(); i++) {
			final TextView tv = new TextView(this);
			tv.setPadding(18, 10, 18, 10);
			tv.setText(mData.get(i).getKeyword());
			tv.setTextSize(18);
			tv.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_666666));
			tv.setSingleLine();
			// Rounded grey background with a 5dp radius, converted to pixels for the current
			// screen density.
			ShapeHelper.getInstance().setRectRoundBg(tv,getResources().getColor(R.color.bg_f2f2f2), ConvertUtils.dp2px(5));
			tv.setLayoutParams(layoutParams);

			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToSearch(tv.getText().toString().trim());
				}
			});

			myFlowLayout.addView(tv, layoutParams);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.tv_cancel) {
			finish();
		} else if (id == R.id.iv_delete) {
			//删除搜索记录
			showAlert("确定清空历史搜索吗？", new CommonTipsDialog.SimpleDialogClickListener() {
				@Override
				public void onConfirm() {
					// Only records of the current type are deleted. The reload then empties the
					// chips and hides the delete icon.
					SearchRecordDbUtil.getInstance().deleteRecordByType(String.valueOf(dataType));
					initHistoryData();
				}
			});
		} else if (id == R.id.tv_change_next) {
			//刷新热搜数据
			initHotSearchData();
		}
	}
}

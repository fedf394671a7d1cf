/*
 * Shows the app's version update records in a vertical list. onCreate binds views, sets up the
 * layout manager, and attaches an adapter over an empty list. It then posts the device type and
 * the installed version code. On success the parsed list replaces the adapter's data. ButterKnife
 * references are released in onDestroy.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.VersionRecordAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.response.more.VersionRecordBean;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionRecordActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)TextView topBarTitle;
    @Bind(R.id.mRecyclerView)RecyclerView mRecyclerView;
    private VersionRecordAdapter mAdapter;
    private List<VersionRecordBean.DataBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_record);
        ButterKnife.bind(this);

        initView();
        // The adapter must exist before httpData, because the success callback calls
        // mAdapter.setNewData.
        initAdapter();
        httpData();

    }

    private void initView() {
        topBarTitle.setText("版本更新记录");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {

        // An empty list lets the adapter start with no rows until the response arrives.
        if(mData==null){
            mData = new ArrayList<>();
        }
        mAdapter = new VersionRecordAdapter(this, mData);
        mAdapter.isFirstOnly(false);

        mRecyclerView.setAdapter(mAdapter);

    }

    private void httpData() {

        int versionCode = AppUtils.getInstance().getVersionCode();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("device", "android");
        // The installed version code is sent as a string.
        mMap.put("curVersionCode", String.valueOf(versionCode));

        VolleyUtils.with(this).postShowLoading("app-params/version-list", mMap, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                VersionRecordBean versionRecordBean = new Gson().fromJson(jsonObject.toString(), VersionRecordBean.class);
                // The field is pointed at the parsed list, and the same list is handed to the
                // adapter. The adapter shows the new rows, and mData now refers to that list.
                VersionRecordActivity.this.mData = versionRecordBean.getData();
                VersionRecordActivity.this.mAdapter.setNewData(mData);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}

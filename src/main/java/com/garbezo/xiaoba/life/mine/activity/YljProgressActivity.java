/*
 * Shows the progress of a plan application as a list of the plan's stores. initData chains two
 * requests: AuthInfoApi's identity data goes to getRefushData, which fetches YljPlanInfoApi and
 * stamps the user's real name and the plan status onto every store before handing them to
 * YljProgressListAdapter. The same plan status decides whether tv_reapply appears and what it
 * says. Tapping it opens the plan step route and closes this screen. Both request callbacks write
 * to views bound in initView, so those views must exist before a response arrives.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AuthInfoApi;
import com.garbezo.xiaoba.life.assets.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.assets.bean.PTAssetsNumberBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.TimeLineAdapter;
import com.garbezo.xiaoba.life.mine.adapter.YljProgressListAdapter;
import com.garbezo.xiaoba.life.mine.api.YljPlanInfoApi;
import com.garbezo.xiaoba.life.mine.bean.YljCardBean;
import com.garbezo.xiaoba.life.mine.model.TimeLineModel;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.GradationScrollView;

import java.util.ArrayList;
import java.util.List;

public class YljProgressActivity extends BaseAssetsActivity {

    private ListView listView;
    private GradationScrollView mScrollView;
    private TextView tv_applay_status, tv_applay_date, tv_applay_user, tv_applay_type, tv_applay_no,
            tv_applay_progress, tv_reapply;
    private View number_layout;
    private PTAssetsNumberBean.PTAssetsNumberInfoBean mPTInfoBean;
    private List<TimeLineModel> list;
    private TimeLineAdapter adapter;
    private RecyclerView mRecyclerView;
    private YljProgressListAdapter mYljProgressListAdapter;

    @Override
    protected int getLayoutRes() {
        // Layout resource handed to BaseAssetsActivity for this screen.
        return R.layout.activity_time_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests start only after the base creation has run, because their callbacks use the
        // views bound in initView.
        initData();
    }


    @Override
    public void initView() {
        mScrollView = findViewById(R.id.mScrollView);
        tv_applay_status = findViewById(R.id.tv_applay_status);
        tv_applay_no = findViewById(R.id.tv_applay_no);
        tv_applay_date = findViewById(R.id.tv_applay_date);
        tv_applay_user = findViewById(R.id.tv_applay_user);
        tv_applay_type = findViewById(R.id.tv_applay_type);
        tv_reapply = findViewById(R.id.tv_reapply);
        // The list's id comes from the assets module's R class, not this module's.
        mRecyclerView = findViewById(com.garbezo.xiaoba.life.assets.R.id.recyclerView);
        // The vertical linear layout manager is set up here, before any adapter arrives from
        // getRefushData.
        RecyclerViewHelper.getInstance()
                .initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the plan info with a wrapped progress indicator. Stores are shown only for a code-0
     * response whose data is not the literal "{}". Any other code leaves the list and button as
     * they were, and so does an error, which is ignored. The identity bean is needed only for its
     * real name, which is copied into each store along with the plan-wide status so that every row
     * can show both.
     */
    void getRefushData(IdentifyInfoBean.DataBean mIdentifyInfoBean) {
        YljPlanInfoApi api = new YljPlanInfoApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // "{}" marks an empty plan object, so nothing is parsed or shown in that case.
                if (bean.getCode() == 0 && !bean.getData()
                        .equals("{}")) {
                    YljCardBean.DataBean mDataBean = bean.getDataAsBean(YljCardBean.DataBean.class);
                    List<YljCardBean.DataBean.StoresBean> stores = mDataBean.getStores();
                    for (YljCardBean.DataBean.StoresBean store : stores) {
                        store.setStatus(mDataBean.getStatus());
                        store.setRealname(mIdentifyInfoBean.getRealname());
                    }
                    // The button is hidden first so that only statuses 0, -1 and -2 show it.
                    // Status 0 shows "继续申请", -1 or -2 shows "重新申请", and any other value, such as
                    // 1, keeps it hidden.
                    tv_reapply.setVisibility(View.GONE);
                    if (mDataBean.getStatus() == 0) {
                        tv_reapply.setVisibility(View.VISIBLE);
                        tv_reapply.setText("继续申请");
                    } else if (mDataBean.getStatus() == -1 || mDataBean.getStatus() == -2) {
                        tv_reapply.setVisibility(View.VISIBLE);
                        tv_reapply.setText("重新申请");
                    }
                    // A new adapter is built on every successful response instead of updating an
                    // existing one.
                    mYljProgressListAdapter = new YljProgressListAdapter(activity, stores);
                    mRecyclerView.setAdapter(mYljProgressListAdapter);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void initData() {
        // Identity info is fetched first because the plan request needs its real name.
        AuthInfoApi api = new AuthInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Any exception thrown while parsing the identity data or starting the plan
                // request is only logged, and in that case no plan info is requested.
                try {
                    IdentifyInfoBean.DataBean mDataBean = bean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    getRefushData(mDataBean);
                } catch (Exception e) {
                    MyLogUtils.e("异常信息", e.toString());
                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });

        list = new ArrayList<TimeLineModel>();
        list.add(new TimeLineModel(R.drawable.assets_ic_doing,
                "进入人工复审\n2025-10-16 14:08:54\n系统初审已通过，申请已转至人工复审环节"));
        list.add(new TimeLineModel(R.drawable.assets_ic_doing,
                "进入人工复审\n2025-10-16 13:32:32\n系统初审已通过，申请已转至人工复审环节"));
        list.add(new TimeLineModel(R.drawable.assets_ic_doing,
                "提交申请成功\n2025-09-21 14:25:10\n您已完成所有信息填写和身份验证，申请已成功提交至系统。"));
        list.add(new TimeLineModel(R.drawable.assets_ic_success,
                "身份验证通过\n2025-09-21 14:20:35\n您的人脸识别和电子签名验证已完成并通过。"));
        list.add(new TimeLineModel(R.drawable.assets_ic_success,
                "开始申请流程\n2025-09-21 14:10:08\n您已进入御林军资质申请流程。"));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflates the main menu; returning true makes it show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void initListener() {
        // Registers the back icon and the reapply button so that their taps reach onClick.
        addClickListener(com.garbezo.xiaoba.life.assets.R.id.iv_back, R.id.tv_reapply);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A repeated fast tap on the same view is dropped, so the reapply route cannot open twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        Bundle bundle;
        int id = v.getId();
        if (id == com.garbezo.xiaoba.life.assets.R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_reapply) {
            // The plan step screen gets an empty bundle. finish then takes this progress screen
            // off the back stack.
            bundle = new Bundle();
            UIRouterUtils.openRouterUri(activity, "xblife://mine/ylj/plan/step", bundle);
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

        super.onPointerCaptureChanged(hasCapture);
    }
}

/*
 * Shows the points task center. One POST to credit_task/index fills the points text, the sign
 * record strip, the recommended goods grid and the task list. A sign-in POST stores its result and
 * then reruns that same load, whose last step updates the button and shows a result dialog. The
 * goods and task lists are created once, handed to adapters built in onCreate, and cleared and
 * refilled in place on each load, while the sign record adapter and its layout manager are rebuilt
 * on every load. A broadcast with action update_task_center_points also triggers a reload, marked
 * so that it shows no dialog.
 */
package com.garbezo.xiaoba.life.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsListActivity;
import com.garbezo.xiaoba.life.adapter.home.SignInTaskAdapter;
import com.garbezo.xiaoba.life.adapter.home.TaskPointsGoodsAdapter;
import com.garbezo.xiaoba.life.adapter.home.TaskTypeAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.DividerGridItemDecoration;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.task.DoSigninResultBean;
import com.garbezo.xiaoba.life.response.task.TaskCenterBean;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two adapter interfaces let SignInTaskAdapter and TaskTypeAdapter call back into this
 * activity through the listeners set on them in httpData and initAdapter.
 */
public class TaskCenterActivity extends BaseActivity implements SignInTaskAdapter.ICheckSignInStatus, TaskTypeAdapter.IDoSignInStatus {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_task_rule)
    RelativeLayout rlTaskRule;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.tv_got_points)
    TextView tvGotPoints;
    @Bind(R.id.tv_do_sign_in)
    TextView tvDoSignIn;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mSharegoodsRecyclerView)
    RecyclerView mSharegoodsRecyclerView;
    @Bind(R.id.tv_watch_more)
    TextView tvWatchMore;
    @Bind(R.id.rl_got_points)
    RelativeLayout rlGotPoints;
    @Bind(R.id.task_recyclerView)
    RecyclerView taskRecyclerView;

    private TaskPointsGoodsAdapter taskPointsGoodsAdapter;
    List<TaskCenterBean.DataBean.RecommendBean> recommendData;
    private TaskTypeAdapter taskTypeAdapter;
    List<TaskCenterBean.DataBean.TasksBean> tasksData;
    /**
     * Null until a sign-in response arrives; doSignNow sets it just before reloading, and the end
     * of httpData and showResultDialog read it.
     */
    private DoSigninResultBean.DataBean dataSignResult;//签到返回的结果
    private SignInTaskAdapter signInTaskAdapter;
    private List<TaskCenterBean.DataBean.SignRecordBean> sign_record;
    private UpdateTaskCenterPointsReceiver mReceiver;
    /**
     * Starts false, so reloads that follow a sign-in show the result dialog; the receiver sets it
     * to true before the reload it triggers.
     */
    private boolean isFromReceiver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        // Binding must come before setRecyclerView and initAdapter, because both use the bound
        // RecyclerView fields.
        ButterKnife.bind(this);
        mReceiver = new UpdateTaskCenterPointsReceiver(this);
        //注册广播类
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("update_task_center_points");
        // The receiver stays registered until onDestroy unregisters it; the action added here must
        // match the one onReceive checks.
        registerReceiver(mReceiver, mFilter);



        setRecyclerView();
        // Created before any load, so doSignNow, which reads its size, and httpData, which clears
        // and refills it, always get a list; before the first response its size is 0.
        if (sign_record == null) {
            sign_record = new ArrayList<TaskCenterBean.DataBean.SignRecordBean>();
        }
        initAdapter();
        httpData();
    }


    /**
     * Only the goods grid and the task list get layout managers here; the sign record list gets
     * its manager in httpData, because its shape depends on how many records arrive.
     */
    private void setRecyclerView() {
        //积分商品列表布局
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL);
        mSharegoodsRecyclerView.addItemDecoration(
                new DividerGridItemDecoration(2, 24, false));
        mSharegoodsRecyclerView.setLayoutManager(manager2);

        //任务列表布局
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        taskRecyclerView.addItemDecoration(
                new CustomRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_white,0));
        taskRecyclerView.setLayoutManager(manager3);
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setTransparentForImageView(this, null);
    }

    /**
     * httpData later clears these same list instances and refills them instead of replacing them,
     * and passes them back through setNewData.
     */
    private void initAdapter() {
        if (recommendData == null) {
            recommendData = new ArrayList<TaskCenterBean.DataBean.RecommendBean>();
        }
        if (tasksData == null) {
            tasksData = new ArrayList<TaskCenterBean.DataBean.TasksBean>();
        }
        //积分商品adapter
        taskPointsGoodsAdapter = new TaskPointsGoodsAdapter(this, recommendData);
        taskPointsGoodsAdapter.isFirstOnly(false);
        //设置一个adapter
        mSharegoodsRecyclerView.setAdapter(taskPointsGoodsAdapter);
        //做任务赚积分 adapter
        taskTypeAdapter = new TaskTypeAdapter(this, tasksData);
        taskTypeAdapter.isFirstOnly(false);
        // Registers this activity so the task list can start a sign-in through doSignInBottom.
        taskTypeAdapter.setIDoSignInStatus(this);
        //设置一个adapter
        taskRecyclerView.setAdapter(taskTypeAdapter);
    }

    /**
     * Called from onCreate, after each sign-in response and on each broadcast. If the parsed bean
     * or its data is null, the callback changes nothing and the screen keeps its previous
     * contents.
     */
    private void httpData() {
        VolleyUtils.with(this)
                .postShowLoading("credit_task/index", new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        Gson gson = new Gson();
                        TaskCenterBean taskCenterBean = gson.fromJson(jsonObject.toString(), TaskCenterBean.class);
                        if (taskCenterBean != null) {
                            TaskCenterBean.DataBean data = taskCenterBean.getData();
                            if (data != null) {
                                TaskCenterBean.DataBean.UserBean userBean = data.getUser();
                                // The avatar URL comes from Constants, not from the response, and
                                // loads even when the user object is missing; the points text
                                // changes only when it is present.
                                NetImageUtils.loadHeadImage(Constants.getUserAvatar(), ivUserIcon);
                                if (userBean != null) {
                                    tvGotPoints.setText(StringUtils.notNullStr(userBean.getCount_credits()));
                                }

                                if (sign_record != null) {
                                    sign_record.clear();
                                }
                                sign_record.addAll(data.getSign_record());

                                // Every record tagged "今天" sets the button from its signed flag
                                // ("1" means signed), so with several such records the last one
                                // wins; with none, the button keeps its previous state.
                                for (int i = 0; i < sign_record.size(); i++) {
                                    String tagName = sign_record.get(i).getTagName();
                                    if ("今天".equals(tagName)) {
                                        String signed = sign_record.get(i).getSigned();
                                        if ("1".equals(signed)) {
                                            updateBtnStatus(true);
                                        } else {
                                            updateBtnStatus(false);
                                        }
                                    }
                                }



                                // More than seven records scroll in one horizontal row; otherwise
                                // a vertical grid with one column per record keeps them all on a
                                // single row. For example, 5 records give 5 columns and 10 records
                                // give a horizontal list. Math.max keeps the column count at least
                                // 1 when no records arrive, since a grid needs one or more spans.
                                if (sign_record.size() > 7) {
                                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    mRecyclerView.setLayoutManager(manager);
                                } else {
                                    //签到记录布局
                                    StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(Math.max(1, sign_record.size()), StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(manager2);
                                }
                                // Rebuilt on each load with this activity as its status callback,
                                // unlike the goods and task adapters, which are reused and only
                                // receive setNewData.
                                signInTaskAdapter = new SignInTaskAdapter(TaskCenterActivity.this, sign_record);
                                signInTaskAdapter.setICheckSignInStatus(TaskCenterActivity.this);
                                mRecyclerView.setAdapter(signInTaskAdapter);


                                if (recommendData != null) {
                                    recommendData.clear();
                                }
                                List<TaskCenterBean.DataBean.RecommendBean> recommend = data.getRecommend();
                                recommendData.addAll(recommend);
                                taskPointsGoodsAdapter.setNewData(recommendData);

                                if (tasksData != null) {
                                    tasksData.clear();
                                }
                                List<TaskCenterBean.DataBean.TasksBean> tasks = data.getTasks();
                                tasksData.addAll(tasks);
                                taskTypeAdapter.setNewData(tasksData);

                                // After a sign-in, the record at position days-1, if any, overrides the
                                // state taken from the "今天" record. For example, days 3 reads
                                // sign_record index 2. Because dataSignResult is never cleared,
                                // later refreshes repeat this check.
                                if (dataSignResult != null) {
                                    int days = dataSignResult.getDays();
                                    if (days >= 1 && days <= sign_record.size()) {
                                        String lastSigned = sign_record.get(days - 1).getSigned();
                                        if ("1".equals(lastSigned)) {
                                            updateBtnStatus(true);
                                        } else {
                                            updateBtnStatus(false);
                                        }
                                    }

                                    //广播触发的刷新不弹框
                                    if (!isFromReceiver) {
                                        showResultDialog();//签到结果弹框
                                    }
                                }


                            }
                        }
                    }

                });
    }

    /**
     * Handles the five ids that the binder wires to click listeners; any other id reaches the
     * default case and is ignored.
     */
    @Override
    @OnClick({R.id.rl_back, R.id.rl_task_rule, R.id.tv_do_sign_in, R.id.rl_got_points, R.id.tv_watch_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_task_rule://积分规则
                Intent mIntent = new Intent(this, TaskRuleActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rl_got_points://已获得积分详情
                Intent mIntent2 = new Intent(this, TaskPointsRecordActivity.class);
                startActivity(mIntent2);
                break;
            case R.id.tv_do_sign_in://立即签到
                doSignNow();
                break;
            case R.id.tv_watch_more://查看更多
                Intent intent = new Intent(this, GoodsListActivity.class);
                // The goods list is opened with three fixed extras, and id is passed as an empty
                // string.
                intent.putExtra("from", "jifen");
                intent.putExtra("id", "");
                intent.putExtra("origin", "taskcenter");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //进行签到
    private void doSignNow() {
        // circleLastTime is the number of records currently loaded, as text; for example, seven
        // records send "7", and a tap before the first load sends "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("circleLastTime", StringUtils.notNullStr(String.valueOf(sign_record.size())));
        // The callback stores the response data and reruns httpData, whose final block uses
        // dataSignResult to set the button and show the dialog.
        VolleyUtils.with(this).postShowLoading("credit_task/daily-sign/sign", map, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                DoSigninResultBean doSigninResultBean = gson.fromJson(jsonObject.toString(), DoSigninResultBean.class);
                // If getData returns null, the reload that follows skips its sign-in block
                // completely.
                dataSignResult = doSigninResultBean.getData();
                //签到结果获取成功
                httpData();
            }
        });
        // Logged on every tap as soon as the request is queued, without waiting for the response
        // or checking whether it succeeds.
        AnalyticsUtils.onEvent(activity,"task_integral");
    }


    //显示签到结果弹框
    private void showResultDialog() {
        // Reached only from the end of httpData, after dataSignResult is set; the tv_version_info
        // view is the only close handler set here.
        Window dialog = createDialog(R.layout.dialog_show_signin_result, this, 0.6, 1.0, true);
        dialog.findViewById(R.id.tv_version_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        TextView tv_sign_day_or_points = (TextView) dialog.findViewById(R.id.tv_sign_day_or_points);
        TextView tv_signin_describe = (TextView) dialog.findViewById(R.id.tv_signin_describe);
        if (dataSignResult != null) {
            // is_awarded 1 shows the credit in large accent text, for example "+5". Any other
            // value shows the day count and the cycle length; for example, days 3 and cicle 7 give
            // "签到第3天" and "连续签到7天可获得奖励".
            int is_awarded = dataSignResult.getIs_awarded();
            if (is_awarded == 1) {
                tv_sign_day_or_points.setTextSize(25);
                tv_sign_day_or_points.setTextColor(getResources().getColor(R.color.text_eb921e));
                tv_sign_day_or_points.setText(String.format("+%s", StringUtils.notNullStr(dataSignResult.getCredit())));
                tv_signin_describe.setText(String.format("恭喜获得%s个积分", StringUtils.notNullStr(dataSignResult.getCredit())));
            } else {
                tv_sign_day_or_points.setTextSize(14);
                tv_sign_day_or_points.setTextColor(getResources().getColor(R.color.text_333333));
                tv_sign_day_or_points.setText(String.format("签到第%s天", String.valueOf(dataSignResult.getDays())));
                tv_signin_describe.setText(String.format("连续签到%s天可获得奖励", String.valueOf(dataSignResult.getCicle())));
            }
        }
    }

    //更新按钮状态
    @Override
    public void updateBtnStatus(boolean isTodaySign) {
        if (isTodaySign) {
            tvDoSignIn.setText("已签到");
            tvDoSignIn.setTextColor(getResources().getColor(R.color.e6212f));
            tvDoSignIn.setBackgroundResource(R.drawable.shape_button_white_filled_bg_corner_two);
            taskTypeAdapter.setIsSingnIn(true);
            taskTypeAdapter.notifyDataSetChanged();
        } else {
            tvDoSignIn.setText("立即签到");
            tvDoSignIn.setTextColor(getResources().getColor(R.color.text_333333));
            tvDoSignIn.setBackgroundResource(R.drawable.shape_button_fef37e_filled_bg_corner_two);
            taskTypeAdapter.setIsSingnIn(false);
            taskTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doSignInBottom() {
        doSignNow();
    }

    //广播类
    private class UpdateTaskCenterPointsReceiver extends BroadcastReceiver {
        private Context mContext;

        public UpdateTaskCenterPointsReceiver(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Compares with the action on the left, so an intent that has no action is ignored.
            if (action != null && action.equals("update_task_center_points")) {
                // The flag is set before the reload, so that reload shows no dialog even when
                // dataSignResult is still set from an earlier sign-in.
                isFromReceiver = true;
                httpData();
            }


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the ten view fields to null; the receiver, which always exists after
        // onCreate, is then unregistered so broadcasts no longer start reloads.
        ButterKnife.unbind(this);
        //注销广播类
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}

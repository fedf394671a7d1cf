/*
 * Lets the user pick up to five passengers from a list and attach child copies to chosen type-1
 * entries, then returns the choice as JSON. Two lists carry the state: mDataOriginalList holds the
 * rows the adapter shows, including inserted child rows, and mCheckedList holds the chosen
 * entries. mCheckedIndexList, mAmount and the add-child button are derived from those two lists by
 * refreshCheckedState. The starting selection arrives as JSON; if it is non-empty, the rows come
 * from a copy saved in SPUtils, otherwise from QueryPassengerListApi. Handlers edit the lists,
 * most then call refreshCheckedState, and they pass both lists to the adapter through
 * setmCheckedList. Confirming saves the rows, posts a TRAIN_CHOSSE_PASSENGERS event carrying the
 * chosen list and closes the screen.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainAddAccompanyingChildrenChooseListAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainChoosePassengerListAdapter;
import com.garbezo.xiaoba.life.train.api.QueryPassengerListApi;
import com.garbezo.xiaoba.life.train.api.SynchronousPassengerApi;
import com.garbezo.xiaoba.life.train.beans.PassengerListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainChoosePassengerListActivityBinding;
import com.garbezo.xiaoba.life.train.utils.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TrainChoosePassengerListActivity extends BaseActivity implements EventListener<CommonEvent> {
    /**
     * Key under which the shown rows are written to SPUtils on confirm and read back in onCreate
     * when a non-empty selection is passed in.
     */
    private String TRAIN_DATA_ORIGINAL_LIST = "train_data_original_list";  //乘客原始数据
    /**
     * Rows the adapter shows: fetched entries plus child copies inserted right after their type-1
     * entry, sharing that entry's id.
     */
    private List<PassengerListBean.DataBean> mDataOriginalList = new ArrayList<>();
    /**
     * Chosen entries in order, child copies included; after refreshCheckedState its size is the
     * count held in mAmount.
     */
    private List<PassengerListBean.DataBean> mCheckedList = new ArrayList<>();
    /**
     * Scratch list of chosen type-1 entries, filled just before the child popup opens and cleared
     * after a pick.
     */
    private List<PassengerListBean.DataBean> mCheckedAdultList = new ArrayList<>();
    /**
     * Positions in mDataOriginalList of chosen non-child rows; any row insert or removal makes
     * them stale until refreshCheckedState rebuilds them.
     */
    private List<Integer> mCheckedIndexList = new ArrayList<>();   //乘车人
    /**
     * JSON array of the starting selection, set by the generated injector from the
     * "checked_passengers" intent extra.
     */
    String mCheckedPassenger;
    /**
     * Number of chosen entries; the limit is five.
     */
    private int mAmount = 0;
    private boolean isHaveAdult = false;

    private TrainChoosePassengerListActivityBinding mTrainChoosePassengerListActivityBinding;
    private TrainChoosePassengerListAdapter mTrainChoosePassengerListAdapter;
    private CommonPopupWindow addAccompanyingChildrenChoosewindow;

    @Override
    protected int getLayoutRes() {
        return R.layout.train_choose_passenger_list_activity;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mCheckedPassenger, which onCreate parses, so this must have run before that parse.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only this event type refetches the list; every other type is ignored.
        if (event.getType() == EventType.TRAIN_REFRESH_PASSENGER_LIST) {
            requestList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the subscribe in onCreate, so refresh events stop reaching a destroyed activity.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mTrainChoosePassengerListActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_choose_passenger_list_activity);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // initView must follow this parse, because it creates the adapter that the full-flag check
        // below uses.
        mCheckedList.addAll(JsonUtils.fromJsons(mCheckedPassenger, PassengerListBean.DataBean.class));
        initView();
        initListener();
        mAmount = mCheckedList.size();
        // Five or more passed entries start the adapter in its full state.
        if (mAmount >= 5) {
            mTrainChoosePassengerListAdapter.setmIsAlreadyFull(true);
        }
        // A non-empty selection reuses the rows saved by the last confirm, which include its child
        // rows; an empty one fetches rows from the server.
        if (mCheckedList.size() != 0) {
            // Enables the add-child button at the first type-1 entry; with none, the button keeps
            // the state the layout gives it.
            for (int i = 0; i < mCheckedList.size(); i++) {
                if (mCheckedList.get(i).getPassenger_type() == 1) {
                    isHaveAdult = true;
                    setAboutAddAccompanyingChildrenViewStatus(R.drawable.train_add_passenger_bg_shape, "#0087FF", true);
                    break;
                }
            }
            List<PassengerListBean.DataBean> mList = JsonUtils.fromJsons(SPUtils.getInstance().getString(TRAIN_DATA_ORIGINAL_LIST), PassengerListBean.DataBean.class);
            mTrainChoosePassengerListActivityBinding.llPassengerNotEmpty.setVisibility(View.VISIBLE);
            mTrainChoosePassengerListActivityBinding.rlPassengerIsEmpty.setVisibility(View.GONE);
            mDataOriginalList.clear();
            mDataOriginalList.addAll(mList);
            mTrainChoosePassengerListAdapter.setmCheckedList(mCheckedList, mDataOriginalList);
            Log.e("sdfdf", "onChecked:requestList: " + mCheckedIndexList);

            mTrainChoosePassengerListActivityBinding.multipleState.showSuccess();
        } else {
            requestList();

        }


    }

    private void initView() {
        mTrainChoosePassengerListActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTrainChoosePassengerListActivityBinding.titleBarLayout.tvTitle.setText("选择乘车人");
        // Vertical linear list; the adapter is built over mDataOriginalList, the same list object
        // the handlers below edit.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTrainChoosePassengerListActivityBinding.recyclerview);
        mTrainChoosePassengerListAdapter = new TrainChoosePassengerListAdapter(activity, mDataOriginalList);
        mTrainChoosePassengerListAdapter.setOnCheckedListener(new TrainChoosePassengerListAdapter.onCheckedListener() {
            @Override
            public void onChecked(int postion) {
                mAmount = mAmount + 1;
                // A position already stored adds nothing to the chosen list.
                if (!mCheckedIndexList.contains(postion)) {
                    mCheckedIndexList.add(postion);
                    mCheckedList.add(mDataOriginalList.get(postion));
                    // Choosing a type-1 entry enables the add-child button.
                    if (mDataOriginalList.get(postion).getPassenger_type() == 1) {
                        setAboutAddAccompanyingChildrenViewStatus(R.drawable.train_add_passenger_bg_shape, "#0087FF", true);
                    }
                }

                Log.e("sdfdf", "onChecked: mAmount:" + mAmount);
                // Only the step onto exactly five switches the adapter to full.
                if (mAmount == 5) {
                    mTrainChoosePassengerListAdapter.setmIsAlreadyFull(true);

                }
                mTrainChoosePassengerListAdapter.setmCheckedList(mCheckedList, mDataOriginalList);
                Log.e("sdfdf", "onChecked: " + String.valueOf(mCheckedIndexList));
            }

            @Override
            public void onUnChecked(int postion) {  //删除
                if (mCheckedIndexList.contains(postion)) {
                    // get returns an Integer, so this calls remove(Object) and drops that value;
                    // passing postion as an int would remove by index instead.
                    mCheckedIndexList.remove(mCheckedIndexList.get(mCheckedIndexList.indexOf(postion)));
                }
                if (mDataOriginalList.get(postion).isAccompanyingChildren()) {      //随行儿童
                    Iterator<PassengerListBean.DataBean> iterator = mCheckedList.iterator();
                    while (iterator.hasNext()) {
                        PassengerListBean.DataBean next = iterator.next();
                        // Child rows share their adult's id, so the id and the child flag together
                        // pick a chosen child copy; only the first match is removed.
                        if ((mDataOriginalList.get(postion).getId() == next.getId()) && next.isAccompanyingChildren()) {
                            mAmount = mAmount - 1;
                            iterator.remove();
                            break;
                        }
                    }
                    // Removes by index, taking this child row out of the shown list.
                    mDataOriginalList.remove(postion);
                } else {    //普通乘车人
                    Iterator<PassengerListBean.DataBean> iterator = mCheckedList.iterator();
                    while (iterator.hasNext()) {
                        PassengerListBean.DataBean next = iterator.next();
                        // Drops every chosen entry with this id, meaning the entry itself and all
                        // of its child copies.
                        if (mDataOriginalList.get(postion).getId() == next.getId()) {
                            mAmount = mAmount - 1;
                            iterator.remove();
                        }
                    }
                    // Child rows sit after their adult, so removing them never shifts the row at
                    // postion, and the get inside this loop keeps returning the unchecked entry.
                    Iterator<PassengerListBean.DataBean> iteratorData = mDataOriginalList.iterator();
                    while (iteratorData.hasNext()) {
                        PassengerListBean.DataBean next = iteratorData.next();
                        if ((mDataOriginalList.get(postion).getId() == next.getId()) && next.isAccompanyingChildren()) {
                            iteratorData.remove();
                        }
                    }

                }
                // Removed child rows shift the rows below them, so the stored positions are rebuilt.
                // The count, the full flag and the adult button are recomputed with them, because
                // the removal may have taken the last type-1 entry.
                refreshCheckedState();
                mTrainChoosePassengerListAdapter.setmCheckedList(mCheckedList, mDataOriginalList);
                Log.e("sdfdf", "onUnChecked:isHaveAdult: " + isHaveAdult);
                Log.e("sdfdf", "onUnChecked: " + mCheckedIndexList.toString());
                Log.e("sdfdf", "onUnChecked: mAmount:" + mAmount);
            }

            @Override
            public void showDialog() {
                // Called from the adapter; shows the five-passenger limit.
                showPromptDialog("最多只能选择5位乘车人");
            }
        });
        mTrainChoosePassengerListAdapter.setListener(new TrainChoosePassengerListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Only child rows react to item clicks. Such a row drops one matching child entry
                // from the chosen entries and leaves the shown list.
                if (mDataOriginalList.get(postion).isAccompanyingChildren()) {  //删除随行儿童
                    for (int i = 0; i < mCheckedList.size(); i++) {
                        if ((mDataOriginalList.get(postion).getId() == mCheckedList.get(i).getId()) && mCheckedList.get(i).isAccompanyingChildren()) {
                            // Removing by index and breaking at once keeps the loop from skipping
                            // the element that slides into slot i.
                            mCheckedList.remove(i);
                            break;
                        }
                    }
                    mDataOriginalList.remove(postion);
                    refreshCheckedState();
                    mTrainChoosePassengerListAdapter.setmCheckedList(mCheckedList, mDataOriginalList);
                }
            }
        });
        mTrainChoosePassengerListActivityBinding.recyclerview.setAdapter(mTrainChoosePassengerListAdapter);
    }

    private void setAboutAddAccompanyingChildrenViewStatus(int resId, String colorNumber, boolean enable) {
        // Background, both text colours and the enabled flag change together; colorNumber must be
        // a form Color.parseColor accepts, such as "#0087FF", or it throws.
        mTrainChoosePassengerListActivityBinding.rlAddAccompanyingChildren.setBackgroundResource(resId);
        mTrainChoosePassengerListActivityBinding.tvAddAccompanyingChildrenAbove.setTextColor(Color.parseColor(colorNumber));
        mTrainChoosePassengerListActivityBinding.tvAddAccompanyingChildrenBelow.setTextColor(Color.parseColor(colorNumber));
        mTrainChoosePassengerListActivityBinding.rlAddAccompanyingChildren.setEnabled(enable);
    }

    private void initListener() {
        // All six views route their clicks to onClick below.
        mTrainChoosePassengerListActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTrainChoosePassengerListActivityBinding.titleBarLayout.tvOperate.setOnClickListener(this);
        mTrainChoosePassengerListActivityBinding.rlAddPassenger.setOnClickListener(this);
        mTrainChoosePassengerListActivityBinding.rlAddAccompanyingChildren.setOnClickListener(this);
        mTrainChoosePassengerListActivityBinding.tvSure.setOnClickListener(this);
        mTrainChoosePassengerListActivityBinding.rlEmptyAddPassenger.setOnClickListener(this);

        // Pull-to-refresh and load-more are disabled; onRefresh below refetches and closes the
        // refresh header right after requestList returns, not from its callback.
        mTrainChoosePassengerListActivityBinding.smartRefreshLayout.setEnableRefresh(false);
        mTrainChoosePassengerListActivityBinding.smartRefreshLayout.setEnableLoadMore(false);
        mTrainChoosePassengerListActivityBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList();
                mTrainChoosePassengerListActivityBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void requestList() {
        QueryPassengerListApi queryPassengerListApi = new QueryPassengerListApi();
        queryPassengerListApi.setUseProgressWrapStyle(true);
        queryPassengerListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, queryPassengerListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                PassengerListBean bean = JsonUtils.fromJson(data.getJson(), PassengerListBean.class);
                // A null parse result leaves everything unchanged, and onError does nothing
                // either.
                if (bean != null) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mTrainChoosePassengerListActivityBinding.llPassengerNotEmpty.setVisibility(View.VISIBLE);
                        mTrainChoosePassengerListActivityBinding.rlPassengerIsEmpty.setVisibility(View.GONE);
                        // Non-empty data replaces the shown list wholesale, dropping local child
                        // rows. Chosen child entries are dropped with them.
                        mDataOriginalList.clear();
                        mDataOriginalList.addAll(bean.getData());
                        Iterator<PassengerListBean.DataBean> iterator = mCheckedList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().isAccompanyingChildren()) {
                                iterator.remove();
                            }
                        }
                        // Rebuilds positions against the new rows; a chosen entry whose id no
                        // longer appears keeps its place in mCheckedList but gets no position.
                        refreshCheckedState();
                        mTrainChoosePassengerListAdapter.setmCheckedList(mCheckedList, mDataOriginalList);
                        Log.e("sdfdf", "onChecked:requestList: " + String.valueOf(mCheckedIndexList));

                        mTrainChoosePassengerListActivityBinding.multipleState.showSuccess();
                    } else {
                        // An empty result only switches to the empty layout; the lists and the
                        // selection are left as they were.
                        mTrainChoosePassengerListActivityBinding.llPassengerNotEmpty.setVisibility(View.GONE);
                        mTrainChoosePassengerListActivityBinding.rlPassengerIsEmpty.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void showPromptDialog(String content) {
        // Informational only: an empty title and one right button whose handlers do nothing.
        CommonTipsDialog.show(activity).setTitle("").setLinearLayoutVisble().hideLeftButton()
                .setRightButtonText("确定").setDialogContent(content)
                .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg, Color.parseColor("#FFFFFF"))
                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                })
                .contentCenter();
    }

    private void showAddAccompanyingChildrenChoosePopWindow() {
        // Full-width, wrap-height popup for picking which chosen type-1 entry gets a child.
        addAccompanyingChildrenChoosewindow = new CommonPopupWindow(this, R.layout.train_add_accompanying_children_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores the dimming applied when the popup is shown, whatever way the popup is
                // dismissed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = TrainChoosePassengerListActivity.this.getWindow().getAttributes();
                        params.alpha = 1f;
                        TrainChoosePassengerListActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        TrainChoosePassengerListActivity.this.getWindow().setAttributes(params);
                    }
                });

            }

            @Override
            protected void initView() {
                final RecyclerView rc = (RecyclerView) getContentView().findViewById(R.id.rc);
                // Two-column grid with two divider decorations of 9dp and 8dp.
                RecyclerViewHelper.getInstance().initGridLayout(TrainChoosePassengerListActivity.this.activity, rc, 2);
                rc.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(9)));
                rc.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(8)));
                // Shows mCheckedAdultList, which onClick fills just before opening the popup.
                TrainAddAccompanyingChildrenChooseListAdapter adapter = new TrainAddAccompanyingChildrenChooseListAdapter(TrainChoosePassengerListActivity.this.activity, mCheckedAdultList);
                adapter.setListener(new TrainAddAccompanyingChildrenChooseListAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        // refreshCheckedState below recomputes mAmount from the chosen list, so
                        // this increment only feeds the full check just after.
                        mAmount = mAmount + 1;
                        if (mAmount == 5) {
                            mTrainChoosePassengerListAdapter.setmIsAlreadyFull(true);
                        }
                        Log.e("sdfdf", "onChecked:mAmount: " + mAmount);
                        int realIndex = 0;
                        // Finds the adult's row by id; the first match is the adult itself because
                        // its child rows come after it. If no row matches, realIndex stays 0.
                        for (int i = 0; i < mDataOriginalList.size(); i++) {
                            if (mCheckedAdultList.get(postion).getId() == (mDataOriginalList.get(i).getId())) {
                                realIndex = i;
                                break;
                            }
                        }
                        Log.e("sdfdf", "AddAccompanyingChildrenChoosePopWindow:onItemClick: " + String.valueOf(mCheckedIndexList));

                        // Sorts only the stored positions; the chosen list keeps its order.
                        sortList();
                        // Inserts directly after the adult's entry in the chosen list.
                        mCheckedList.add((mCheckedList.indexOf(mCheckedAdultList.get(postion)) + 1),
                                new PassengerListBean.DataBean(
                                        mDataOriginalList.get(realIndex).getId(),
                                        mDataOriginalList.get(realIndex).getName(),
                                        5,
                                        mDataOriginalList.get(realIndex).getNumber(),
                                        mDataOriginalList.get(realIndex).getVerification_status(),
                                        mDataOriginalList.get(realIndex).getPhone_status(),
                                        true));

                        // Inserts a type-5 child row after the adult row. Example: rows [A, B, C]
                        // with B at realIndex 1 become [A, B, B-child, C], so C's stored position
                        // moves from 2 to 3, which refreshCheckedState then corrects. The
                        // arguments are evaluated before the insert, so they still come from the
                        // adult.
                        mDataOriginalList.add((realIndex + 1), new PassengerListBean.DataBean(
                                mDataOriginalList.get(realIndex).getId(),
                                mDataOriginalList.get(realIndex).getName(),
                                5,
                                mDataOriginalList.get(realIndex).getNumber(),
                                mDataOriginalList.get(realIndex).getVerification_status(),
                                mDataOriginalList.get(realIndex).getPhone_status(),
                                true));

                        refreshCheckedState();
                        Log.e("sdfdf", "onChecked:afterfor: " + String.valueOf(mCheckedIndexList));
                        mTrainChoosePassengerListAdapter.setmCheckedList(mCheckedList, mDataOriginalList);
                        // Cleared after each pick; onClick refills it before the popup opens
                        // again.
                        mCheckedAdultList.clear();
                        // Dismissing runs the listener set in initWindow, which brings the window
                        // back to full alpha.
                        addAccompanyingChildrenChoosewindow.getPopupWindow().dismiss();
                    }
                });
                rc.setAdapter(adapter);

            }

        };

        addAccompanyingChildrenChoosewindow.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        addAccompanyingChildrenChoosewindow.showAtLocation(mTrainChoosePassengerListActivityBinding.ll, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 0.4 alpha behind the popup; the dismiss listener sets it back to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps on a view are ignored, but only after the base handler has run.
        if (MyCommonUtils.isFastDoubleClick(v)) return;

        int id = v.getId();
        if (id == R.id.iv_back) {  //返回
            finish();
        /*
            添加乘车人（数据列表右上）
         */
        } else if (id == R.id.rl_add_passenger || id == R.id.rl_empty_add_passenger) {
            // Opens the add/edit passenger screen with the delete text hidden and a flag marking
            // this screen as the caller.
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_show_delete_text", false);
            bundle.putBoolean("is_from_choose_passenger_activity", true);
            UIRouterUtils.openRouterUri(activity, "xblife://train/add/or/edit/passenger", bundle);
        /*
            添加同行儿童
         */
        } else if (id == R.id.rl_add_accompanying_children) {
            sortList();
            mCheckedAdultList.clear();
            // Collects the chosen type-1 entries as candidates for a child.
            for (int i = 0; i < mCheckedList.size(); i++) {
                if (mCheckedList.get(i).getPassenger_type() == 1) {
                    mCheckedAdultList.add(mCheckedList.get(i));
                }
            }
            // The popup needs at least one candidate and a count below five; at exactly five the
            // limit prompt shows, and any other case gets the no-adult toast.
            if ((mCheckedAdultList.size() > 0) && (mAmount < 5)) {
                showAddAccompanyingChildrenChoosePopWindow();
            } else {
                if (mAmount == 5) {
                    showPromptDialog("最多只能选择5位乘车人");
                } else {
                    ToastUtils.showToast("必须选择一位成人才可添加随行儿童");
                }
            }
        } else if (id == R.id.tv_sure) {
            // Blocks a selection made only of type-2 entries.
            boolean isOnlyChildren = mCheckedList.size() > 0;
            // Starts false for an empty selection, so confirming with nothing chosen goes through.
            // Example: types [2, 2] are blocked with a toast; [2, 1] stops at the 1 and passes.
            for (int i = 0; i < mCheckedList.size(); i++) {
                if (mCheckedList.get(i).getPassenger_type() != 2) {
                    isOnlyChildren = false;
                    break;
                }
            }
            if (isOnlyChildren) {
                ToastUtils.showToast("必须选择一位成人才可添加儿童");
                return;
            }
            // Saves the shown rows, child rows included, for onCreate to read on a later open with
            // a non-empty selection.
            SPUtils.getInstance().put(TRAIN_DATA_ORIGINAL_LIST, JsonUtils.toJson(mDataOriginalList));
            // The chosen list, child copies included, travels as JSON in the event.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_CHOSSE_PASSENGERS, JsonUtils.toJson(mCheckedList)));
            finish();
        } else if (id == R.id.tv_operate) {
            synchronousPassenger();
        }
    }

    private void synchronousPassenger() {
        SynchronousPassengerApi synchronousPassengerApi = new SynchronousPassengerApi();
        synchronousPassengerApi.setUseProgressWrapStyle(true);
        synchronousPassengerApi.setShowProgress(true);
        HttpUtils.doHttp(activity, synchronousPassengerApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Only code 0 resets: the selection is emptied, the count and the add-child button
                // follow, and the rows are refetched. Other codes and errors change nothing.
                if (data.getCode() == 0) {
                    mCheckedList.clear();
                    refreshCheckedState();
                    requestList();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void refreshCheckedState() {
        // Each chosen non-child entry maps to the first non-child row with its id; an entry with
        // no such row gets no position. Example: chosen [A(7), A-child(7)] over rows [X(3), A(7),
        // A-child(7)] gives [1].
        mCheckedIndexList.clear();
        for (int i = 0; i < mCheckedList.size(); i++) {
            if (!mCheckedList.get(i).isAccompanyingChildren()) {
                for (int j = 0; j < mDataOriginalList.size(); j++) {
                    if ((mCheckedList.get(i).getId() == mDataOriginalList.get(j).getId()) && !mDataOriginalList.get(j).isAccompanyingChildren()) {
                        mCheckedIndexList.add(j);
                        break;
                    }
                }
            }
        }
        // The count includes child copies, and the full flag is set both ways, so a removal below
        // five clears it again.
        mAmount = mCheckedList.size();
        mTrainChoosePassengerListAdapter.setmIsAlreadyFull(mAmount >= 5);
        // The add-child button follows whether any chosen entry is type 1.
        isHaveAdult = false;
        for (int i = 0; i < mCheckedList.size(); i++) {
            if (mCheckedList.get(i).getPassenger_type() == 1) {
                isHaveAdult = true;
                break;
            }
        }
        if (isHaveAdult) {
            setAboutAddAccompanyingChildrenViewStatus(R.drawable.train_add_passenger_bg_shape, "#0087FF", true);
        } else {
            setAboutAddAccompanyingChildrenViewStatus(R.drawable.train_add_passenger_gray_bg_shape, "#999999", false);
        }
    }

    private void sortList() {
        // Ascending by value; comparing with > and < avoids the overflow that subtracting two ints
        // can hit.
        Collections.sort(mCheckedIndexList, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                if (o1 > o2) {
                    return 1;
                } else if (o1 < o2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

    }
}

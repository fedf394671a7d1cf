/*
 * Shows the user's bound oil cards page by page, and lets them pick a card, set a default card or
 * unbind a card. onResume and the pull-to-refresh/load-more listener set pageIndex and call
 * fetchCardList. Its callback replaces the adapter data for page 1, appends data for later pages,
 * and steps pageIndex back when a request fails. Picking a card whose status is 1 posts a
 * CardBindEvent with its number, type and id, then closes the screen. Setting a default or
 * unbinding calls the matching API and, on success, reloads from page 1.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.activity.BaseRcActivity;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter.CardAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.CardDefaultApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.CardListApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.CardUnbindApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.CardItemBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event.CardBindEvent;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventManager;

public class CardListActivity extends BaseRcActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created with the activity so initView can attach it and initEvent can register listeners.
     * Its data, not listBeanList, holds every page loaded so far.
     */
    private CardAdapter cardAdapter = new CardAdapter();
    private SmartRefreshLayout smartRefreshLayout;
    private MultipleStateLayout cardStateLayoout;
    private RecyclerView rvCardList;
    private LinearLayout llAddCard;
    /**
     * Overwritten by each response, so it holds only the last page fetched, not the whole list.
     */
    private List<CardItemBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * The 1-based page that fetchCardList requests. The success and error callbacks read it later,
     * so it must be set before each fetch.
     */
    private int pageIndex = 1;
    /**
     * Set to 10 by pull-to-refresh and 20 by load-more, and 0 until either gesture happens.
     * onResume does not reset it. It is passed to SmartRefreshHelper.setRefreshLoadState with the
     * page just received.
     */
    private int refreshFlag = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_oil_card_list;
    }

    @Override
    protected void initView() {
        super.initView();

        showTitleBar("油卡绑定");
        smartRefreshLayout = findViewById(R.id.smart_refresh);
        cardStateLayoout = findViewById(R.id.multiple_state);
        rvCardList = findViewById(R.id.rv_card_list);
        llAddCard = findViewById(R.id.ll_add_card);
        // Stays hidden until a first-page response comes back empty. onClick routes a tap on it to
        // the bind screen.
        llAddCard.setVisibility(View.GONE);

        rvCardList.setAdapter(cardAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        cardAdapter.setOnItemClickListener(this);
        cardAdapter.setOnItemChildClickListener(this);
        addClickListener(R.id.ll_add_card);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before fetching. onError steps it back, so if page 3 fails,
                // pageIndex returns to 2 and the next load-more asks for page 3 again.
                pageIndex++;
                refreshFlag = 20;
                fetchCardList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback replace the adapter data instead
                // of appending to it.
                pageIndex = 1;
                refreshFlag = 10;
                fetchCardList(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, without the loading indicator, each time the screen comes to the
        // foreground, such as on return from the bind screen.
        pageIndex = 1;
        fetchCardList(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * showLoading is passed straight to CardListApi. Only pull-to-refresh and a successful unbind
     * pass true.
     */
    private void fetchCardList(boolean showLoading) {

        CardListApi cardListApi = new CardListApi(pageIndex, showLoading);
        HttpUtils.doHttp(this, cardListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                cardStateLayoout.showSuccess();
                CardItemBean cardListBean = data.getDataAsBean(CardItemBean.class);
                listBeanList = cardListBean.getList();
                // pageIndex > 1 means a load-more: a non-empty page is appended, and an empty page
                // marks that there is no more data. Page 1 replaces the list, or, when empty,
                // shows the add-card entry and an empty-list message.
                if (pageIndex > 1) {
                    if (listBeanList.size() > 0) {
                        cardAdapter.addData(listBeanList);
                    } else {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    if (listBeanList.size() > 0) {
                        cardAdapter.setNewData(listBeanList);
                    } else {
                        llAddCard.setVisibility(View.VISIBLE);
                        cardStateLayoout.showFailure("暂无油卡列表");
                    }
                }
                // Runs for every successful response, including an empty page.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, smartRefreshLayout, listBeanList);
            }

            @Override
            public void onError(ApiException error) {
                cardStateLayoout.showFailure(error.getDisplayMessage());
                // Both gestures are finished as failed, because the callback does not track which
                // gesture started the request.
                smartRefreshLayout.finishRefresh(false);
                smartRefreshLayout.finishLoadMore(false);
                // Undoes the load-more increment. Page 1 is never stepped below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Opens the bind screen by router URI. onResume reloads the list when this screen comes
        // back.
        if (view.getId() == R.id.ll_add_card) {
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/card/bind");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If getItem returns null for the position, the click does nothing.
        Object clicked = adapter.getItem(position);
        if (clicked == null) return;
        CardItemBean.ListBean bean = (CardItemBean.ListBean) clicked;
        // Only cards with status 1 can be chosen. Any other card shows a toast, and the screen
        // stays open.
        if (bean.getStatus() != 1) {
            showToast("当前油卡已被禁用");
            return;
        }
        String card_number = bean.getCard_number();
        int type = bean.getType();
        int cardId = bean.getId();
        // The chosen card goes back through the event bus, not an activity result, and then the
        // list closes.
        EventManager.getInstance().postEvent(new CardBindEvent(card_number, type, cardId));
        finish();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        Object itemz = adapter.getItem(position);
        if (itemz == null) return;
        final CardItemBean.ListBean item = (CardItemBean.ListBean) itemz;
        // Child clicks on cards whose status is not 1 are ignored without a toast, unlike item
        // clicks.
        if (item.getStatus() != 1) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.rb_checked) {
            RadioButton radioButton = view.findViewById(R.id.rb_checked);
            // The radio state is set from the item, not left to the tap. The current default stays
            // checked, and any other card stays unchecked until the server confirms the change and
            // the list reloads.
            if (item.isDefault()) {
                radioButton.setChecked(true);
                showToast("当前油卡已设置默认");
            } else {
                radioButton.setChecked(false);
                view.findViewById(R.id.rb_checked).setFocusable(false);
                showAlert("设置默认油卡", "确认使用该卡片为默认油卡？", new CommonTipsDialog.SimpleDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        doChangeDefault(item.getId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        } else if (viewId == R.id.tv_delete) {
            // Unbinds at once, with no confirmation dialog, unlike setting a default.
            doUnbinding(item.getId());
        }

    }

    /**
     * Reloads page 1 without the loading indicator after success so the radio buttons show the new
     * default. An error only shows a toast and leaves the list unchanged.
     */
    private void doChangeDefault(int id) {
        final CardDefaultApi cardDefaultApi = new CardDefaultApi(id);
        HttpUtils.doHttp(this, cardDefaultApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                pageIndex = 1;
                fetchCardList(false);
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * On success, reloads page 1 with the loading indicator so the removed card disappears. An
     * error only shows a toast.
     */
    private void doUnbinding(final int id) {
        final CardUnbindApi cardUnbindApi = new CardUnbindApi(id);
        HttpUtils.doHttp(this, cardUnbindApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                pageIndex = 1;
                fetchCardList(true);
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }
}

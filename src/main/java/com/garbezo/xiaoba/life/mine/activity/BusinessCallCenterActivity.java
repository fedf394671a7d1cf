/*
 * Shows a business customer-service page with a header icon and name, a non-scrolling list of
 * service types, and a contact button. On view creation, the route extras fill id and mType, the
 * views and an empty list are bound, and one request loads the page data. mType 1 selects
 * BusinessCustomerCenterApi, and any other value selects ModelQuestionApi, both with the same "id"
 * parameter. The success callback stores online_type and online, which the call_text click reads
 * later to choose between an in-app conversation and a phone call.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.BusinessRecyclerAdapter;
import com.garbezo.xiaoba.life.mine.api.BusinessCustomerCenterApi;
import com.garbezo.xiaoba.life.mine.api.ModelQuestionApi;
import com.garbezo.xiaoba.life.mine.bean.BusinessQuestionBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCallCenterActivity extends BaseActivity {
    SimpleDraweeView imageView;
    TextView textView;
    RecyclerView recyclerView;
    /**
     * Shared with rvAdapter: response items are appended to this same list, and then the adapter
     * is rebuilt over it.
     */
    List<BusinessQuestionBean.ServiceTypeBean> serviceTypeList;
    LinearLayoutManager linearLayoutManager;
    BusinessRecyclerAdapter rvAdapter;
    /**
     * Together with mType, filled from Intent extras by autowire in onCreateViewBefore, before
     * getHttpData reads it.
     */
    int id;
    int mType;
    private LinearLayout ll_question;
    private LinearLayout card_ll;
    private RelativeLayout rl_top;
    private TextView call_text;
    private ImageView contact_icon;
    /**
     * Holds online_type from the response: 1 means online chat, and any other value means phone.
     * It stays 0 until a successful response arrives, so earlier taps take the phone branch.
     */
    private int type;
    /**
     * The contact target from the response, passed either to the conversation route or to
     * callPhone, depending on type.
     */
    private String online;



    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_business_call_center;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before onViewCreated so that id and mType hold the route values when the
        // request is built.
        UIRouterUtils.autowire(this);

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Has to come before getHttpData, because the success callback writes into the views and
        // the list that initView sets up.
        initView();
        getHttpData();
        addClickListener(R.id.my_back,R.id.call_text);
        Log.i("------mId", String.valueOf(id));
    }

    private void initView() {

        serviceTypeList = new ArrayList<>();
        imageView = findViewById(R.id.iv_sort_image);
        textView = findViewById(R.id.tv_category_name);
        recyclerView = findViewById(R.id.my_recyclerView);
        call_text = findViewById(R.id.call_text);
        contact_icon = findViewById(R.id.contact_icon);
        ll_question = findViewById(R.id.ll_question);
        card_ll = findViewById(R.id.card_ll);
        rl_top = findViewById(R.id.rl_top);

        // Attaches an adapter over an empty list, so the RecyclerView has one before any data
        // arrives.
        initRecyclerView(serviceTypeList);
    }

    /**
     * Builds a new adapter and layout manager on every call instead of notifying the old adapter.
     * It is called once with the empty list and again after data is added.
     */
    private void initRecyclerView(List<BusinessQuestionBean.ServiceTypeBean> serviceTypeList) {

        this.serviceTypeList = serviceTypeList;
        rvAdapter = new BusinessRecyclerAdapter(this, this.serviceTypeList);
        // Vertical scrolling is turned off, so the list itself never scrolls.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(rvAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.call_text) {
            // Uses the type and online values stored by the last successful response.
            if (type == 1) {
                IMIntegrateUtils.routeUdeskConversation(activity,online);
            } else {
                MyCommonUtils.callPhone(activity, online);
            }
        } else if (viewId == R.id.my_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getHttpData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        BaseApi businessCustomerCenterApi = new BusinessCustomerCenterApi(params);
        BaseApi modelQuestionApi = new ModelQuestionApi(params);
        // Both API objects are built, but only one is sent. For example, mType 1 sends
        // BusinessCustomerCenterApi, while 0 or 2 sends ModelQuestionApi.
        HttpUtils.doHttp(activity, mType == 1 ? businessCustomerCenterApi : modelQuestionApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Any exception from parsing or from the view updates is only logged, and the page
                // keeps whatever it showed before.
                try {
                    BusinessQuestionBean questionBeans = bean.getDataAsBean(BusinessQuestionBean.class);
                    if (questionBeans != null) {
                        type = questionBeans.getOnline_type();
                        online = questionBeans.getOnline();
                        if (type == 1) {
                            contact_icon.setImageResource(R.mipmap.mine_contact_customer);
                            call_text.setText("问题没有解决？联系在线客服");
                        } else {
                            contact_icon.setImageResource(R.mipmap.mine_contact_phone);
                            call_text.setText("问题没有解决？拨打客服热线");
                        }
                        FrescoUtils.showBasicPic(questionBeans.getIcon(), imageView);
                        textView.setText(questionBeans.getName());
                        List<BusinessQuestionBean.ServiceTypeBean> callCenterServiceTypeList = questionBeans.getService_type();
                        // A null or empty service_type list leaves the empty list and the existing
                        // adapter untouched.
                        if (callCenterServiceTypeList != null) {
                            if (callCenterServiceTypeList.size() > 0) {
                                serviceTypeList.addAll(callCenterServiceTypeList);
                                initRecyclerView(serviceTypeList);
                            }
                        }
                    }
                } catch (Exception e) {
                    MyLogUtils.e("获取业务客服中心信息...", e.toString());
                }
            }

            // Errors are ignored: the header and list stay empty, and type stays 0.
            @Override
            public void onError(ApiException ex) {

            }
        });
    }
}

/*
 * Shows the invoice application page. InvoiceServiceUtils attaches the form into a container using
 * the bundle passed in the intent, and this screen adds an explanation text, a history picker and
 * a completion button. It loads invoice history records once, splits them into at most three
 * personal and three company records, and shows the history label only when the list for the
 * current type has entries. The current type follows INVOICE_PERSON_OR_COMPANY events from the
 * event bus. Picking a history record or pressing complete is posted back on the same bus, so the
 * subscribe in initView is paired with the unsubscribe in onDestroy.
 */
package com.garbezo.xiaoba.life.invoice.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.component.bean.InvoiceApplyBundle;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.InvoiceServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.invoice.R;
import com.garbezo.xiaoba.life.invoice.adapter.InvoiceHistoryRecordAdapter;
import com.garbezo.xiaoba.life.invoice.api.InvoiceHistoryRecordApi;
import com.garbezo.xiaoba.life.invoice.bean.InvoiceHistoryRecordBean;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class InvoiceApplyActivity extends BaseInvoiceActivity implements InvoiceHistoryRecordAdapter.OnItemCheckedListener, EventListener<CommonEvent> {
    private ViewGroup flInvoiceContainer;
    private TextView tv_complete,tvInvoiceExplanation;
    /**
     * Explanation text used when the bundle's client is anything other than "1".
     */
    private String invoiceHotelInfo = "1.示例商城启用电子发票，与纸质发票具备同等法律效力。\n" +
            "2.离店后3小时内可在所提供的的邮箱查看发票。\n" +
            "3.发票内容将显示为“信息技术服务”或“其他软件服务”。\n" +
            "4.发票金额为实际支付金额，不含旅游券、优惠券、积分抵扣等金额。\n" +
            "5.离店7天后不再支持开发票申请。\n";

    /**
     * Explanation text used when the bundle's client is exactly "1".
     */
    private String invoiceAirTicketsInfo = "1.电子发票不包含优惠券、立减活动等活动支付的金额。\n" +
            "2.电子发票将在您离店后，以短信的方式或邮件的形式发送给您。";
    /**
     * Filled only by getHistoryRecord, each with at most three records. Both stay null until a
     * non-empty history arrives.
     */
    private List<InvoiceHistoryRecordBean.HistoryRecordInfo> mPersonList,mCompanyList;
    /**
     * Created on the first picker request and reused afterwards; onItemChecked checks it for null
     * before dismissing.
     */
    private PopWindowUtil popWindowUtil;
    //1：个人，2：公司
    private int mCurrentType;
    /**
     * Read from the "invoice_apply" extra. When the extra is absent, initData stops early, so no
     * explanation, form or history is loaded.
     */
    private InvoiceApplyBundle applyBundle = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.invoice_activity_apply;
    }

    @Override
    protected void onCreateViewBefore() {
        // This override replaces the base class's version, so the autowiring call has to be
        // repeated here.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        // Subscribes so that onEvent receives CommonEvent posts; onDestroy removes the
        // subscription.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Personal is the default until an INVOICE_PERSON_OR_COMPANY event says otherwise.
        mCurrentType = 1;
        flInvoiceContainer = findViewById(R.id.fl_invoice_apply);
        tvInvoiceExplanation = findViewById(R.id.tv_invoice_description);
        tv_complete = findViewById(R.id.tv_complete);
        // Clicks go to this activity's onClick, which posts INVOICE_FINISH.
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showTitleBar("发票", false);
        applyBundle = (InvoiceApplyBundle) getIntent().getSerializableExtra("invoice_apply");
        if(applyBundle == null){
              return;
        }
        if("1".equals(applyBundle.getClient())){
            tvInvoiceExplanation.setText(invoiceAirTicketsInfo);
        }else{
            tvInvoiceExplanation.setText(invoiceHotelInfo);
        }
        // Passes the same bundle on to the form that is attached into the container.
        InvoiceServiceUtils.attachApplyPage(this, flInvoiceContainer,applyBundle);
        getHistoryRecord();
    }

    @Override
    public void onMorePressed() {
        // Opens the picker for the type chosen most recently, which starts as 1.
        showHistoryDialog(mCurrentType);
    }

    /**
     * 展示选择Dialog
     */
    private void showHistoryDialog(int currentType) {
        if (popWindowUtil == null) {
            popWindowUtil = new PopWindowUtil(this);
            popWindowUtil.setConView(R.layout.invoice_dialog_history_record);
        }
        // The list is set up again and given a new adapter on each open, so it reflects the
        // current type and the latest loaded lists.
        RecyclerView recyclerView = popWindowUtil.getView().findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, recyclerView);
        InvoiceHistoryRecordAdapter adapter;
        // Any type other than 1 uses the company list. The chosen list may still be null if no
        // history has loaded.
        if(currentType == 1){
            adapter = new InvoiceHistoryRecordAdapter(mPersonList,this);
        }else{
            adapter = new InvoiceHistoryRecordAdapter(mCompanyList,this);
        }
        recyclerView.setAdapter(adapter);
        popWindowUtil.showInBottom(flInvoiceContainer);
    }

    private void getHistoryRecord(){
        InvoiceHistoryRecordApi invoiceInfoApi = new InvoiceHistoryRecordApi();
        // The request shows a progress indicator in the wrapped style while it runs.
        invoiceInfoApi.setUseProgressWrapStyle(true);
        invoiceInfoApi.setShowProgress(true);
        HttpUtils.doHttp(activity, invoiceInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // A null parse result clears the label instead of touching the lists.
                InvoiceHistoryRecordBean bean = JsonUtils.fromJson(response.getData(),InvoiceHistoryRecordBean.class);
                if(bean != null){
                    List<InvoiceHistoryRecordBean.HistoryRecordInfo>  result = bean.getList();
                    // For an empty or missing list, the earlier lists are kept as they were, and
                    // setHistoryShow still runs below.
                    if(result != null && result.size()>0) {
                        // Fresh lists on each non-empty load, so records from an earlier load are
                        // dropped.
                        mPersonList = new ArrayList<>();
                        mCompanyList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++){
                            InvoiceHistoryRecordBean.HistoryRecordInfo info = result.get(i);
                            // Type 1 goes to the personal list; any other type goes to the company
                            // list. Once the list for the current record is full, that record is
                            // skipped and the scan goes on. For example, types [1,1,1,1,2] yield
                            // three personal records and one company record.
                            if(info.getType() == InvoiceHistoryRecordBean.TYPE_PERSON){
                                if(mPersonList.size()<3) {
                                    mPersonList.add(info);
                                }else{
                                    continue;
                                }
                            }else{
                                if(mCompanyList.size()<3) {
                                    mCompanyList.add(info);
                                }else{
                                    continue;
                                }
                            }
                        }
                    }
                    // Refreshes the label for the current type now that the lists may have
                    // changed.
                    setHistoryShow();
                }else{
                    showRightText("");
                }
            }

            @Override
            public void onError(ApiException mException) {
                // On a failed request the label is cleared.
                showRightText("");
            }
        });
    }

    /**
     * Shows "历史记录" only when the list for the current type holds at least one record. For example,
     * type 2 with a null company list clears the label even if personal records exist.
     */
    private void setHistoryShow(){
        // The history label depends on the list for mCurrentType.
        List<InvoiceHistoryRecordBean.HistoryRecordInfo> list = mCurrentType == 1 ? mPersonList : mCompanyList;
        if(list != null && list.size()>0){
            showRightText("历史记录");
        }else{
            showRightText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the event manager so it is no longer called after
        // destruction.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Fast repeat taps are dropped only after the parent's click handling has already run.
        if(MyCommonUtils.isFastDoubleClick(view)){
            return;
        }
        if(id == R.id.tv_complete){
            // Completion is broadcast rather than handled here; whatever listens for
            // INVOICE_FINISH acts on it.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.INVOICE_FINISH));
        }
    }

    @Override
    public void onItemChecked(InvoiceHistoryRecordBean.HistoryRecordInfo data) {
        // Closes the popup, then broadcasts the chosen record as JSON under
        // INVOICE_HISTORY_RECORD.
        if(popWindowUtil != null){
            popWindowUtil.dismiss();
            EventManager.getInstance().postEvent(new CommonEvent(EventType.INVOICE_HISTORY_RECORD,JsonUtils.toJson(data)));
        }
    }

    @Override
    public void onEvent(CommonEvent data) {
        // Only INVOICE_PERSON_OR_COMPANY events with a non-empty message change the type. "1"
        // selects personal and any other message selects company, so both "2" and "x" give 2.
        if(data.getType() == EventType.INVOICE_PERSON_OR_COMPANY && !TextUtils.isEmpty(data.getMessage())){
            if("1".equals(data.getMessage())){
                mCurrentType = 1;
            }else{
                mCurrentType = 2;
            }
            setHistoryShow();
        }
    }
}

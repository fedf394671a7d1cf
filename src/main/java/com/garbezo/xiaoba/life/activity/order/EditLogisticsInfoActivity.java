/*
 * Lets a shop admin enter or edit the shipping company and tracking number for an order and submit
 * them as a delivery. The launching intent sets the mode: coming from order detail gives op 0 and
 * starts empty, and any other entry gives op 1 and prefills the company name, number and code.
 * Tapping the company row or arrow loads the company list from cache or from express/company. It
 * shows the list in a dropdown and writes the chosen name and code back. Submitting validates the
 * name and number, posts to shop_admin/order/deliver, broadcasts an order-list update, sets result
 * 67 and closes. The dropdown lives in one static PopupWindow, so every path that reopens it or
 * leaves the screen clears that field.
 */
package com.garbezo.xiaoba.life.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.order.LogisticsCompanyAdapter;
import com.garbezo.xiaoba.life.common.AppManager;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.response.more.DeliveryBean;
import com.garbezo.xiaoba.life.response.more.LogisticsCompanyBean;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑物流信息
 */
public class EditLogisticsInfoActivity extends Activity implements View.OnClickListener {
    private RelativeLayout rl_select_company;
    private TextView tv_logistics_company;
    private ImageView iv_select_company;
    private Button btn_commit;
    private EditText et_logistics_number;

    /**
     * Allowed characters for the tracking-number field: only characters in this string can be
     * typed, so spaces and punctuation are rejected.
     */
    private static final String dataID = "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890";
    private String orderId;
    private String remark;
    //编辑物流信息不同的入口，传入的标识
    //由订单详情进入，opValue=0
    //其他入口，opValue=1
    private int opValue;

    //编辑
    private String expressCompany;
    private String expressNumber;
    /**
     * Code of the chosen company. On the order-detail path it stays null until a company is
     * picked. On other paths it is prefilled from the intent. Each pick replaces it.
     */
    private String expressCodeStr;
    private View view_popuwindow_bg_color;
    /**
     * Static so the static helpers can reach it; it tracks one window at a time across all
     * instances, and closePopupWindow resets it to null.
     */
    private static PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_logistics_info);
        //把当前的Activity添加到AppManager中集中管理
        AppManager.getInstance().addActivity(this);

        //状态栏背景透明
        StatusBar.setTranslucent(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");//订单编号
        remark = intent.getStringExtra("remark");//发货说明
        String tag = intent.getStringExtra("tag");
        //由订单详情进入
        if (tag != null && "from_order_detail".equals(tag)) {
            opValue = 0;
        } else {
            opValue = 1;
            //编辑物流，带入已有的物流信息
            expressCompany = intent.getStringExtra("expressCompany");
            expressNumber = intent.getStringExtra("expressNumber");
            expressCodeStr = intent.getStringExtra("expressCode");
        }

        initView();
        registerListener();
    }

    private void initView() {
        //物流公司
        rl_select_company = (RelativeLayout) findViewById(R.id.rl_select_company);
        //提交
        btn_commit = (Button) findViewById(R.id.btn_commit);
        //箭头
        iv_select_company = (ImageView) findViewById(R.id.iv_select_company);

        //物流公司名字
        tv_logistics_company = (TextView) findViewById(R.id.tv_logistics_company);
        // Prefills only when a non-empty company was passed in; otherwise the layout's placeholder
        // stays, and checkMsg treats that placeholder as no company chosen.
        if (expressCompany != null && expressCompany.length() > 0) {//编辑物流
            tv_logistics_company.setText(expressCompany);
            tv_logistics_company.setTextColor(getResources().getColor(R.color.black_text));
        }
        et_logistics_number = (EditText) findViewById(R.id.et_logistics_number);
        //大小写
        et_logistics_number.setTransformationMethod(new LetterSmallToBigUtil());
        // 指定能输入的内容
        et_logistics_number.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                // Reports an email-address input type so the keyboard offers letters, while
                // getAcceptedChars still limits input to dataID.
                return InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] chars = dataID.toCharArray();
                return chars;
            }
        });
        if (expressNumber != null && expressNumber.length() > 0) {//编辑物流
            et_logistics_number.setText(expressNumber);
        }
        //popuwindow中的背景颜色
        view_popuwindow_bg_color = findViewById(R.id.view_popuwindow_bg_color);
        //备注即发货说明
        TextView tv_logistics_remark = (TextView) findViewById(R.id.tv_logistics_remark);
        // A null or empty remark is shown as "无".
        if (TextUtils.isEmpty(remark)) {
            tv_logistics_remark.setText("无");
        } else {
            tv_logistics_remark.setText(remark);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面统计
        AnalyticsUtils.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面统计
        AnalyticsUtils.onPause(this);
    }

    private void registerListener() {
        //点击箭头
        iv_select_company.setOnClickListener(this);
        //提交
        btn_commit.setOnClickListener(this);
        //popuwindow中的背景颜色
        view_popuwindow_bg_color.setOnClickListener(this);
        //点击“物流公司”条目
        rl_select_company.setOnClickListener(this);
    }

    /**
     * 物流公司
     *
     * @param anchor  控件
     * @param callback 回调
     */
    public static void httpLogisticsCompany(final TextView anchor, final Callback callback) {
        // Static so any TextView anchor can open the list; the activity taken from the anchor is
        // used for the cache, the request and the popup.
        final Activity activity = UIUtils.getActivityFromView(anchor);
        String jsonStr = CacheUtils.getCache(activity, CacheKey.LOGISTICS_COMPANY);
        // A non-empty cached response is used directly with no request; only the network path
        // writes the cache.
        if (!TextUtils.isEmpty(jsonStr)) {
            handleLogisticsCompany(jsonStr, anchor,callback);
            LogUtils.d("物流公司数据缓存未过期，不从网络获取");
        } else {
            VolleyUtils.with(activity).postShowLoading("express/company", new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    String jsonStr = jsonObject.toString();
                    // Stored before parsing, so later opens reuse this exact response.
                    CacheUtils.setCache(activity, CacheKey.LOGISTICS_COMPANY, jsonStr);
                    handleLogisticsCompany(jsonStr, anchor,callback);
                }

            });
        }
    }

    /**
     * Parses the raw response string into the company list and shows it; cached and fresh
     * responses take the same route.
     */
    private static void handleLogisticsCompany(String jsonStr, final TextView anchor, final Callback callback) {
        final Gson gson = new Gson();
        final LogisticsCompanyBean bean = gson.fromJson(jsonStr, LogisticsCompanyBean.class);
        List<LogisticsCompanyBean.DataBean> data = bean.getData();
        showLogisticsPopuWindow(anchor, data, callback);
    }

    /**
     * 物流公司的popuwindow
     * @param anchor   具体的控件
     * @param mData    列表数据源
     * @param callback 回调
     */
    private static void showLogisticsPopuWindow(final TextView anchor, final List<LogisticsCompanyBean.DataBean> mData, final Callback callback) {
        //如果已经在显示了，先关闭
        closePopupWindow();

        final Activity activity = UIUtils.getActivityFromView(anchor);
        //加载成view
        View view = LayoutInflater.from(activity).inflate(R.layout.popuwindow_show_logistics_company, null);
        view.setFocusableInTouchMode(true);
        // 添加按键事件监听
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key dismisses the list; returning false leaves the event to other
                // handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回键
                    EditLogisticsInfoActivity.closePopupWindow();
                }
                return false;
            }
        });


        //创建popupWindow
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        // Width is two thirds of the screen, so a screen 1080 px wide gives 720 px; height wraps
        // the list, and the last argument makes the window focusable.
        popupWindow = new PopupWindow(view, screenWidth*2/3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Captures this window so its dismiss listener can tell whether the static field still
        // points to it.
        final PopupWindow window = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the field only if it still holds this window, so dismissing an old window
                // after a new one is shown leaves the new one tracked.
                if (popupWindow == window) {
                    popupWindow = null;
                }
            }
        });
        ListView mListView = (ListView) view.findViewById(R.id.mListView);
        //ListView的点击事件
        LogisticsCompanyAdapter mAdapter = new LogisticsCompanyAdapter(activity, mData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mData directly, so the adapter must show mData in the same
                // order.
                LogisticsCompanyBean.DataBean dataBean = mData.get(i);
                if (callback != null) {
                    callback.onChoose(dataBean.getExpressname(), dataBean.getCode());
                }
                // The callback runs before closing, so the chosen name and code are already set
                // when the window goes.
                closePopupWindow();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);//设置窗口可以获取焦点
        // 必须设置背景，disdismess才能生效
        ColorDrawable cd = new ColorDrawable(0x0000000000);
        popupWindow.setBackgroundDrawable(cd);
        // Lets the soft keyboard appear along with the window and resize it rather than cover it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(anchor, 0, 0);

    }

    /**
     * 关闭PopupWindow
     */
    private static void closePopupWindow() {
        // Dismisses only a showing window, but nulls the field in every case so the next show
        // starts fresh.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /**
     * 物流公司
     */
    public interface Callback {
        void onChoose(String name, String code);
    }

    /**
     * 设置点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the dimmed background closes the list and then leaves the screen.
            case R.id.view_popuwindow_bg_color://popuwindow中的背景颜色
                closePopupWindow();
                onBackPressed();
                break;
            case R.id.btn_commit://提交物流信息
                // Submits only when both the company and the number pass validation.
                if (checkMsg()) {
                    httpDelively();
                }
                break;
            case R.id.rl_select_company://点击物流公司条目
            // The row and the arrow share one handler; the callback stores the code and shows the
            // name in the normal text color.
            case R.id.iv_select_company:
                httpLogisticsCompany(tv_logistics_company, new Callback() {
                    @Override
                    public void onChoose(String name, String code) {
                        expressCodeStr = code;
                        tv_logistics_company.setText(name);
                        tv_logistics_company.setTextColor(getResources().getColor(R.color.black_text));
                    }
                });
                break;
        }
    }

    //校验物流公司和发货单号
    private boolean checkMsg() {
        // Matching the placeholder text means no company has been picked; any other text counts as
        // chosen.
        if ("请选择物流公司".equals(getLogisticsName())) {
            ToastUtils.showToast("请选择物流公司");
            return false;
        }
        // The number must be 8 to 20 characters after trimming: "SF1234567" (9) passes and
        // "1234567" (7) fails.
        if (getLogisticsNumber().length() < 8 || getLogisticsNumber().length() > 20) {
            ToastUtils.showToast("请输入正确的发货单号");
            return false;
        }
        return true;
    }

    /**
     * 请求网络，提交物流信息
     */
    private void httpDelively() {
        HashMap<String, String> map = new HashMap<>();
        // 0 for the order-detail entry, 1 for every other entry.
        map.put("op", String.valueOf(opValue));
        map.put("orderId", orderId);
        // On the op 0 path, expressCodeStr is set only through the company callback, and checkMsg
        // requires a picked name before this runs.
        map.put("expressCode", expressCodeStr);
        map.put("expressName", getLogisticsName());
        map.put("expressNO", getLogisticsNumber());

        VolleyUtils.with(this).postShowLoading("shop_admin/order/deliver" ,map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String beanData = jsonObject.toString();
                //数据解析
                Gson gson=new Gson();
                DeliveryBean bean=gson.fromJson(beanData, DeliveryBean.class);
                //提示给用户
                ToastUtils.showToast(bean.getMessage());
                //更新订单
                LocalBroadcastManager.getInstance(EditLogisticsInfoActivity.this).sendBroadcast(new Intent("action.UPDATE_ORDER_LIST"));
                Intent intent = new Intent();
                // Result code 67 with an empty intent tells the caller the delivery was saved.
                setResult(67, intent);
                closePopupWindow();
                onBackPressed();
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                // Defers to the base callback's own failure handling.
                super.onFailure(jsonObject);
            }
        });
    }
    private String getLogisticsName() {
        return tv_logistics_company.getText().toString().trim();
    }

    private String getLogisticsNumber() {
        // Trims and upper-cases with Locale.ROOT, so the number sent matches what the field
        // displays whatever the device locale.
        return et_logistics_number.getText().toString().trim().toUpperCase(java.util.Locale.ROOT);
    }
    @Override
    public void onBackPressed() {
        // Finishes with the same transition pair that onDestroy applies.
        finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    /**
     * 销毁当前的Acticity
     */
    @Override
    protected void onDestroy() {
        // Clears the static window before the activity goes, so no reference to its views stays in
        // the static field.
        closePopupWindow();
        super.onDestroy();
        //把当前的Activity从AppManager中删除掉
        AppManager.getInstance().removeActivity(this);
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }
}

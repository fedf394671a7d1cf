/*
 * Shows the signed-in user's identity verification record and lets them start a new application.
 * initView binds the views and hides the shared title bar, and initData then calls getAuthInfo.
 * getAuthInfo fetches the record through AuthInfoApi behind a wait dialog. Its success callback
 * fills the card type, ID number, name, validity range and photos, and picks the header, subtitle,
 * badge and commit button from status, isrealface and auth_type. The callback writes to the view
 * fields bound in initView, so those views must be bound before the response arrives.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.AuthInfoApi;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class IdentifyAuthInfoActivity extends AbstractTitleBarActivity {

    private ImageView iv_back, iv_front, iv_view_logo, iv_bank_state;
    private TextView tv_identify_number, tv_card_type, tv_real_name, tv_commit, tv_audit_status, tv_top_title, tv_identify_validdate;

    private View photo_layout;
    private LinearLayout ll_identify_validdate;

    /**
     * Latest record returned by the server; it is written and read only inside the success
     * callback, where it supplies auth_type to the first status chain.
     */
    private IdentifyInfoBean.DataBean dataBeanInfo;

    public IdentifyAuthInfoActivity() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_identify_auth_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // With the shared title bar hidden, closing the screen is left to the layout's own back
        // icon, wired just below.
        hideTitleBar();

        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.tv_identify_number = (TextView) this.findViewById(R.id.tv_identify_number);
        this.tv_card_type = (TextView) this.findViewById(R.id.tv_card_type);
        this.tv_real_name = (TextView) this.findViewById(R.id.tv_real_name);
        this.photo_layout = this.findViewById(R.id.photo_layout);
        this.iv_front = (ImageView) this.findViewById(R.id.iv_front);
        this.iv_back = (ImageView) this.findViewById(R.id.iv_back);
        this.tv_commit = (TextView) this.findViewById(R.id.tv_commit);
        this.iv_view_logo = (ImageView) this.findViewById(R.id.iv_view_logo);
        this.tv_audit_status = (TextView) this.findViewById(R.id.tv_audit_status);
        this.iv_bank_state = (ImageView) this.findViewById(R.id.iv_bank_state);
        this.tv_top_title = (TextView) this.findViewById(R.id.tv_top_title);
        // The badge starts hidden, and branches that only set its image leave it hidden; for
        // example, status 1 with isrealface "0" shows a failure image that is never made visible.
        this.iv_bank_state.setVisibility(View.GONE);
        this.iv_view_logo.setImageResource(R.mipmap.mine_id_card_logo);
        this.tv_identify_validdate = (TextView) this.findViewById(R.id.tv_identify_validdate);
        this.ll_identify_validdate = (LinearLayout) this.findViewById(R.id.ll_identify_validdate);
    }

    @Override
    protected void initData() {
        super.initData();
        getAuthInfo();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registers tv_commit so that its taps reach onClick below.
        addClickListener(R.id.tv_commit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fast repeat tap returns here before routing, so the apply screen cannot be opened
        // twice.
        if(MyCommonUtils.isFastDoubleClick(v)){
            return;
        }
        if (v.getId() == R.id.tv_commit) {
            UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
            // Finishing this screen means that pressing back on the apply screen leaves it rather
            // than returning to this record, which may be outdated.
            finish();
        }
    }

    private void getAuthInfo() {
        // The dialog shown here is dismissed first in both onSuccess and onError.
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        AuthInfoApi authInfoApi = new AuthInfoApi();
        HttpUtils.doHttp(activity, authInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                DialogFactory.getInstance().dismissDialog();
                try {
                    // If the payload has no data, the method does nothing more and the views keep
                    // their layout defaults.
                    IdentifyInfoBean.DataBean detailsData = data.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    if (detailsData != null) {
                        dataBeanInfo = detailsData;
                        int status = detailsData.getStatus();

                        String isrealface = detailsData.getIsrealface();

                        // The validity range is written only when both ends are non-empty, as
                        // "begin ~ end"; otherwise the layout's text stays.
                        if (!detailsData.getBegin_time().isEmpty() && !detailsData.getEnd_time().isEmpty()) {
                            tv_identify_validdate.setText(detailsData.getBegin_time() + " ~ " + detailsData.getEnd_time());
                        }
                        // This chain handles auth_type 1 or 5, except the final branch, which
                        // matches status 1 for any type. When isrealface is not "0", status 2
                        // shows the verified state and status 1 the submitted state. When
                        // isrealface is "0" with status 1 or 2, the screen shows "incomplete" with
                        // the commit button visible. For example, auth_type 5, status 1 and
                        // isrealface "1" gives 信息已提交 with the commit button hidden.
                        if (status == 2 && !isrealface.equals("0") && (dataBeanInfo.getAuth_type() == 1 || dataBeanInfo.getAuth_type() == 5)) {
                            tv_top_title.setText("信息已认证");
                            tv_audit_status.setText("个人信息加密保护中");
                            iv_bank_state.setImageResource(R.mipmap.bank_state_succeeded);
                            iv_bank_state.setVisibility(View.VISIBLE);
                            tv_top_title.setVisibility(View.VISIBLE);
                            tv_commit.setVisibility(View.GONE);
                        } else if (status == 1 && !isrealface.equals("0") && (dataBeanInfo.getAuth_type() == 1 || dataBeanInfo.getAuth_type() == 5)) {
                            tv_top_title.setText("信息已提交");
                            tv_audit_status.setText("平台将在3个工作日内完成审核");
                            iv_bank_state.setImageResource(R.mipmap.bank_state_shenghezhong);
                            iv_bank_state.setVisibility(View.VISIBLE);
                            tv_commit.setVisibility(View.GONE);
                            tv_top_title.setVisibility(View.VISIBLE);
                        } else if (status == 1 && isrealface.equals("0") && (dataBeanInfo.getAuth_type() == 1 || dataBeanInfo.getAuth_type() == 5)) {
                            tv_top_title.setText("信息不完整");
                            iv_bank_state.setImageResource(R.mipmap.bank_state_faild);
                            tv_commit.setVisibility(View.VISIBLE);
                            tv_top_title.setVisibility(View.VISIBLE);
                        } else if (status == 2 && isrealface.equals("0") && (dataBeanInfo.getAuth_type() == 1 || dataBeanInfo.getAuth_type() == 5)) {
                            tv_top_title.setText("信息不完整");
                            iv_bank_state.setImageResource(R.mipmap.bank_state_faild);
                            tv_commit.setVisibility(View.VISIBLE);
                            tv_top_title.setVisibility(View.VISIBLE);
                        } else if (status == 1) {
                            tv_top_title.setText("信息已提交");
                            tv_audit_status.setText("平台将在3个工作日内完成审核");
                            iv_bank_state.setImageResource(R.mipmap.bank_state_shenghezhong);
                            iv_bank_state.setVisibility(View.VISIBLE);
                            tv_commit.setVisibility(View.GONE);
                        }
                        // 认证成功
                        if (status == 2) {
                            tv_top_title.setText("信息已认证");
                            tv_audit_status.setText("个人信息加密保护中");
                            iv_bank_state.setImageResource(R.mipmap.bank_state_succeeded);
                            iv_bank_state.setVisibility(View.VISIBLE);
                            tv_commit.setVisibility(View.GONE);
                        }
                        // 认证失败
                        else if (status == -1) {
                            tv_top_title.setText("认证失败");
                            tv_audit_status.setText(detailsData.getRejected_reason());
                            tv_commit.setVisibility(View.VISIBLE);
                            iv_bank_state.setImageResource(R.mipmap.bank_state_faild);
                            iv_bank_state.setVisibility(View.VISIBLE);
                        }

                        // 证件类型
                        StringUtils.setNotNullText(tv_card_type, getCardTypeName(detailsData.getAuth_type()));
                        // The ID number passes through StringUtils.formatIdCardNumber3 before it
                        // is displayed.
                        StringUtils.setNotNullText(tv_identify_number, StringUtils.formatIdCardNumber3(detailsData.getId_number()));
                        StringUtils.setNotNullText(tv_real_name, detailsData.getRealname());
                        // The photo section is hidden for auth types 1 and 5 and shown for all
                        // others, including 6.
                        if (detailsData.getAuth_type() == 1 || detailsData.getAuth_type() == 5) {
                            photo_layout.setVisibility(View.GONE);
                        } else {
                            photo_layout.setVisibility(View.VISIBLE);
                        }
                        // 证件正面照
                        NetImageUtils.loadRoundImage(iv_front, detailsData.getPositive_card_image(), 6);

                        NetImageUtils.loadRoundImage(iv_back, detailsData.getBack_card_image(), 6);
                    }
                } catch (Exception e) {
                    MyLogUtils.e("获取身份认证信息...", e.toString());
                }
            }

            @Override
            public void onError(ApiException errorException) {
                // On failure only the dialog is closed, so every view keeps its layout default.
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Maps auth_type to the card name shown. Types 1 and 6 both map to 身份证, and any unknown key
     * gives an empty string.
     */
    private String getCardTypeName(int key) {
        switch (key) {
            case 1:
            case 6:
                return "身份证";
            case 2:
                return "回乡证";
            case 3:
                return "台胞证";
            case 4:
                return "港澳台居民居住证";
            case 5:
                return "外籍人永久居留身份证";
            default:
                break;
        }
        return "";
    }
}

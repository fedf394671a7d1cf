/*
 * Builds a lookup table from URL-style path strings to target classes, and records the argument
 * keys each target accepts. initMap adds each path and its class to the inherited routeMapper. For
 * targets that take arguments, it also adds to paramsMapper a small map from each argument key to
 * an integer code. getHost supplies the fixed name "mine" for the router. The class keeps no state
 * of its own; both tables are fields inherited from BaseCompRouter. To add a target, add one
 * routeMapper line and, if it takes arguments, one paramsMapper block keyed by the same class.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.mine.activity.AboutPlatformActivity;
import com.garbezo.xiaoba.life.mine.activity.AboutUsActivity;
import com.garbezo.xiaoba.life.mine.activity.AccountAddressLocationActivity;
import com.garbezo.xiaoba.life.mine.activity.AccountSecurityActivity;
import com.garbezo.xiaoba.life.mine.activity.AddToMoreEvaluteActivity;
import com.garbezo.xiaoba.life.mine.activity.AfterSaleOrderActivity;
import com.garbezo.xiaoba.life.mine.activity.AfterSaleOrderDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.AlipayBindingActivity;
import com.garbezo.xiaoba.life.mine.activity.AlipayBindingInfoActivity;
import com.garbezo.xiaoba.life.mine.activity.AllItemsActivity;
import com.garbezo.xiaoba.life.mine.activity.AllOrderActivity;
import com.garbezo.xiaoba.life.mine.activity.AppVersionHistoryActivity;
import com.garbezo.xiaoba.life.mine.activity.ApplyRefundActivity;
import com.garbezo.xiaoba.life.mine.activity.BankCardBindingActivity;
import com.garbezo.xiaoba.life.mine.activity.BankCardBindingNewActivity;
import com.garbezo.xiaoba.life.mine.activity.BankCardListActivity;
import com.garbezo.xiaoba.life.mine.activity.BankCardListActivityNew;
import com.garbezo.xiaoba.life.mine.activity.BankListActivity;
import com.garbezo.xiaoba.life.mine.activity.BusinessCallCenterActivity;
import com.garbezo.xiaoba.life.mine.activity.BusinessCenterChooseActivity;
import com.garbezo.xiaoba.life.mine.activity.CallCenterActivity;
import com.garbezo.xiaoba.life.mine.activity.CollectActivity;
import com.garbezo.xiaoba.life.mine.activity.ComplaintSubmissionActivity;
import com.garbezo.xiaoba.life.mine.activity.ConsultativeHistoryActivity;
import com.garbezo.xiaoba.life.mine.activity.CorporateAccountActivity;
import com.garbezo.xiaoba.life.mine.activity.DoEvaluateActivity;
import com.garbezo.xiaoba.life.mine.activity.EditLogisticsNumberActivity;
import com.garbezo.xiaoba.life.mine.activity.FaceIdentifyAuthenticationActivity;
import com.garbezo.xiaoba.life.mine.activity.FansInfoActivity;
import com.garbezo.xiaoba.life.mine.activity.FeedBackRecordActivity;
import com.garbezo.xiaoba.life.mine.activity.FeedbackActivity;
import com.garbezo.xiaoba.life.mine.activity.FeedbackDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.IdentifyAuthInfoActivity;
import com.garbezo.xiaoba.life.mine.activity.IdentifyAuthenticationActivity;
import com.garbezo.xiaoba.life.mine.activity.LogisticsCompanyListActivity;
import com.garbezo.xiaoba.life.mine.activity.LogisticsInfoActivity;
import com.garbezo.xiaoba.life.mine.activity.LogisticsInfoYunCangActivity;
import com.garbezo.xiaoba.life.mine.activity.LogoffuserActivity;
import com.garbezo.xiaoba.life.mine.activity.MallOrderDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.MallOrderListActivity;
import com.garbezo.xiaoba.life.mine.activity.MallOrderQuickActivity;
import com.garbezo.xiaoba.life.mine.activity.MallOrderQuickDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.MemberDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.MineModifyPasswordActivity;
import com.garbezo.xiaoba.life.mine.activity.ModifyCommitNewPhoneActivity;
import com.garbezo.xiaoba.life.mine.activity.ModifyIdentityActivity;
import com.garbezo.xiaoba.life.mine.activity.ModifyNickNameActivity;
import com.garbezo.xiaoba.life.mine.activity.ModifyPayPasswordActivity;
import com.garbezo.xiaoba.life.mine.activity.ModifyPayPasswordConfirmActivity;
import com.garbezo.xiaoba.life.mine.activity.ModifyPayPasswordVerificationActivity;
import com.garbezo.xiaoba.life.mine.activity.MultiLogisticsActivity;
import com.garbezo.xiaoba.life.mine.activity.MyTeamActivity;
import com.garbezo.xiaoba.life.mine.activity.MyTeamDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.PayMentCodeActivity;
import com.garbezo.xiaoba.life.mine.activity.RechargeRecordActivity;
import com.garbezo.xiaoba.life.mine.activity.ReturnRefundActivity;
import com.garbezo.xiaoba.life.mine.activity.SelectServiceTypeActivity;
import com.garbezo.xiaoba.life.mine.activity.SettingAddressListActivity;
import com.garbezo.xiaoba.life.mine.activity.SettingAddressUpdateActivity;
import com.garbezo.xiaoba.life.mine.activity.SettingMainActivity;
import com.garbezo.xiaoba.life.mine.activity.SettingPrivacyActivity;
import com.garbezo.xiaoba.life.mine.activity.ShareActivity;
import com.garbezo.xiaoba.life.mine.activity.UnBindingWxActivity;
import com.garbezo.xiaoba.life.mine.activity.UpdateBankCardActivity;
import com.garbezo.xiaoba.life.mine.activity.VerifyOldPhoneActivity;
import com.garbezo.xiaoba.life.mine.activity.WXBindingActivity;
import com.garbezo.xiaoba.life.mine.activity.XbLaboratoryActivity;
import com.garbezo.xiaoba.life.mine.activity.XiaoBaQunZhuctivity;
import com.garbezo.xiaoba.life.mine.activity.YljPlanAssoAccountActivity;
import com.garbezo.xiaoba.life.mine.activity.YljPlanSignSureActivity;
import com.garbezo.xiaoba.life.mine.activity.YljPlanStepActivity;
import com.garbezo.xiaoba.life.mine.activity.YljProgressActivity;

import java.util.HashMap;

/**
 * Turns off unchecked-type warnings for the whole class, which covers the many anonymous generic
 * HashMap subclasses built below; it has no effect at run time.
 */
@SuppressWarnings("unchecked")
public class MineUiRouter extends BaseCompRouter {

    /**
     * Fills both inherited tables in one pass. A paramsMapper entry is keyed by the Class object,
     * not by the path, so the two tables must stay in step. Renaming a path keeps its argument
     * table. A class newly put in routeMapper gets no argument table until it has its own
     * paramsMapper block. Routes with no block, such as /logoff_user or /setting/index, declare no
     * arguments.
     */
    @Override
    public void initMap() {
        // Runs the base class's own setup before any entry below is added; keep this call as the
        // first statement when adding routes.
        super.initMap();
        // Each path in this method appears once, as an exact string key; keep new paths distinct
        // from these.
        routeMapper.put("/consultative/history",ConsultativeHistoryActivity.class);
        // Double-brace initialization: each block is an anonymous HashMap subclass whose instance
        // initializer runs the put calls. Each one is a separate class and holds a reference to
        // this router instance. Each value is the integer code given for that key, here sale_id
        // mapped to 8.
        paramsMapper.put(ConsultativeHistoryActivity.class, new HashMap<String, Integer>() {{
            put("sale_id",8);

        }});
        routeMapper.put("/edit/logistics_info",EditLogisticsNumberActivity.class);
        // Two keys, both with code 8; the order of the puts does not matter in a HashMap.
        paramsMapper.put(EditLogisticsNumberActivity.class, new HashMap<String, Integer>() {{
            put("goodsInfo",8);

            put("order_sn",8);

        }});
        routeMapper.put("/ylj/plan/step",YljPlanStepActivity.class);
        paramsMapper.put(YljPlanStepActivity.class, new HashMap<String, Integer>() {{
            // The key callback has code 0 on all five classes that declare it here:
            // YljPlanStepActivity, YljPlanAssoAccountActivity, YljPlanSignSureActivity,
            // FaceIdentifyAuthenticationActivity and IdentifyAuthenticationActivity.
            put("callback",0);

        }});
        // Shares idStr, alipay_account and alipay_name with AlipayBindingActivity, all with code
        // 8, and adds title.
        routeMapper.put("/setting/account/password_verification",ModifyPayPasswordVerificationActivity.class);
        paramsMapper.put(ModifyPayPasswordVerificationActivity.class, new HashMap<String, Integer>() {{
            put("idStr",8);

            put("alipay_account",8);

            put("title",8);

            put("alipay_name",8);

        }});
        routeMapper.put("/address/update",SettingAddressUpdateActivity.class);
        paramsMapper.put(SettingAddressUpdateActivity.class, new HashMap<String, Integer>() {{
            // Both keys of the address-update screen use code 8.
            put("mode",8);

            put("data",8);

        }});
        // These four routes have no paramsMapper block, so they declare no arguments.
        routeMapper.put("/logoff_user",LogoffuserActivity.class);
        routeMapper.put("/setting/index",SettingMainActivity.class);
        routeMapper.put("/setting/account/nickname",ModifyNickNameActivity.class);
        routeMapper.put("/recharge/record",RechargeRecordActivity.class);
        routeMapper.put("/collect",CollectActivity.class);
        // Both count keys use code 3, unlike code 8, which most keys in this method use.
        paramsMapper.put(CollectActivity.class, new HashMap<String, Integer>() {{
            put("goods_collect_count",3);

            put("shop_collect_count",3);

        }});
        routeMapper.put("/bank/update",UpdateBankCardActivity.class);
        // Four keys that mix codes 8, 3 and 0. Here account_id is 3, but on
        // BankCardBindingActivity it is 8, so the same key name can carry different codes on
        // different classes.
        paramsMapper.put(UpdateBankCardActivity.class, new HashMap<String, Integer>() {{
            put("bankInfo",8);

            put("account_id",3);

            put("is_back",0);

            put("id",3);

        }});
        routeMapper.put("/multi/logistics",MultiLogisticsActivity.class);
        // Uses phone and orderData with the same code, 8, as LogisticsInfoActivity does.
        paramsMapper.put(MultiLogisticsActivity.class, new HashMap<String, Integer>() {{
            put("phone",8);

            put("orderData",8);

        }});
        routeMapper.put("/complaintsubmission",ComplaintSubmissionActivity.class);
        paramsMapper.put(ComplaintSubmissionActivity.class, new HashMap<String, Integer>() {{
            put("authType",8);

        }});
        // Two more routes that take no declared arguments.
        routeMapper.put("/setting/privacy/id_auth/info",IdentifyAuthInfoActivity.class);
        routeMapper.put("/setting/commit/new_phone",ModifyCommitNewPhoneActivity.class);
        routeMapper.put("/return_refund",ReturnRefundActivity.class);
        // Shares orderStatus, order_type and goodsInfo, all code 8, with
        // SelectServiceTypeActivity, and adds activity_title.
        paramsMapper.put(ReturnRefundActivity.class, new HashMap<String, Integer>() {{
            put("orderStatus",8);

            put("order_type",8);

            put("goodsInfo",8);

            put("activity_title",8);

        }});
        routeMapper.put("/mall/aftersale_detail",AfterSaleOrderDetailActivity.class);
        // order_type has code 8 here, as it does on ReturnRefundActivity, MallOrderListActivity
        // and SelectServiceTypeActivity.
        paramsMapper.put(AfterSaleOrderDetailActivity.class, new HashMap<String, Integer>() {{
            put("aftersale_id",8);

            put("order_type",8);

        }});
        routeMapper.put("/setting/privacy/weixin/apply",WXBindingActivity.class);
        // is_change_bind uses code 8, while is_back, is_member_phone and is_mall_order use 0, so
        // the is_ prefix does not fix the code.
        paramsMapper.put(WXBindingActivity.class, new HashMap<String, Integer>() {{
            put("is_change_bind",8);

        }});
        routeMapper.put("/mall/orderlist",MallOrderListActivity.class);
        paramsMapper.put(MallOrderListActivity.class, new HashMap<String, Integer>() {{
            put("order_status_flag",8);

            put("order_type",8);

        }});
        // No arguments are declared for the corporate-account and modify-identity routes.
        routeMapper.put("/setting/corporate/account",CorporateAccountActivity.class);
        routeMapper.put("/setting/account/modify_identity",ModifyIdentityActivity.class);
        routeMapper.put("/feedback/detail",FeedbackDetailActivity.class);
        // Same key and code as feedback_id on FeedbackActivity.
        paramsMapper.put(FeedbackDetailActivity.class, new HashMap<String, Integer>() {{
            put("feedback_id",8);

        }});
        routeMapper.put("/bank/list",BankListActivity.class);
        routeMapper.put("/comment/submit",DoEvaluateActivity.class);
        // This class uses orderId, but AddToMoreEvaluteActivity uses order_id. Keys are matched as
        // exact strings, so each spelling must stay as registered.
        paramsMapper.put(DoEvaluateActivity.class, new HashMap<String, Integer>() {{
            put("orderId",8);

            put("goodsData",8);

        }});
        routeMapper.put("/setting/account/change_trade_password",ModifyPayPasswordActivity.class);
        // Declares only title; the confirm route further down declares password and title.
        paramsMapper.put(ModifyPayPasswordActivity.class, new HashMap<String, Integer>() {{
            put("title",8);

        }});
        routeMapper.put("/call/center",CallCenterActivity.class);
        routeMapper.put("/logistics_info",LogisticsInfoActivity.class);
        // The largest table in this method: seven keys. All use code 8 except is_member_phone,
        // which uses 0.
        paramsMapper.put(LogisticsInfoActivity.class, new HashMap<String, Integer>() {{
            put("post_name",8);

            put("phone",8);

            put("post_code",8);

            put("is_member_phone",0);

            put("orderData",8);

            put("delivery_time",8);

            put("post_no",8);

        }});
        // /business/call/center_detail and /business/call/center are separate keys for two
        // classes. Both declare id and mType with code 3.
        routeMapper.put("/business/call/center_detail",BusinessCallCenterActivity.class);
        paramsMapper.put(BusinessCallCenterActivity.class, new HashMap<String, Integer>() {{
            put("id",3);

            put("mType",3);

        }});
        routeMapper.put("/setting/privacy/bankcard/apply",BankCardBindingActivity.class);
        // account_id has code 8 here, against 3 on UpdateBankCardActivity; isJump uses 0.
        paramsMapper.put(BankCardBindingActivity.class, new HashMap<String, Integer>() {{
            put("account_id",8);

            put("isJump",0);

        }});
        // These two routes take no declared arguments.
        routeMapper.put("/ylj/plan/progress",YljProgressActivity.class);
        routeMapper.put("/xiaoba/groupowner",XiaoBaQunZhuctivity.class);
        routeMapper.put("/setting/privacy/alipay/apply",AlipayBindingActivity.class);
        // Same three keys and codes as the password-verification route, without title.
        paramsMapper.put(AlipayBindingActivity.class, new HashMap<String, Integer>() {{
            put("idStr",8);

            put("alipay_account",8);

            put("alipay_name",8);

        }});
        // Version history takes nothing; the association-account route takes only callback.
        routeMapper.put("/setting/app_version_history",AppVersionHistoryActivity.class);
        routeMapper.put("/ylj/plan/asso/account",YljPlanAssoAccountActivity.class);
        paramsMapper.put(YljPlanAssoAccountActivity.class, new HashMap<String, Integer>() {{
            put("callback",0);

        }});
        // The company list and after-sale list take no arguments; FansInfoActivity takes one key
        // with code 8.
        routeMapper.put("/logistics/company",LogisticsCompanyListActivity.class);
        routeMapper.put("/mall/aftersale_list",AfterSaleOrderActivity.class);
        routeMapper.put("/fans/info",FansInfoActivity.class);
        paramsMapper.put(FansInfoActivity.class, new HashMap<String, Integer>() {{
            put("level_flag_value",8);

        }});
        routeMapper.put("/select/service_type",SelectServiceTypeActivity.class);
        // Three of the four keys on ReturnRefundActivity, all code 8.
        paramsMapper.put(SelectServiceTypeActivity.class, new HashMap<String, Integer>() {{
            put("orderStatus",8);

            put("order_type",8);

            put("goodsInfo",8);

        }});
        // Three routes without arguments, then the newer bank-card details route with a single
        // bankStatusJson key.
        routeMapper.put("/account/address/location",AccountAddressLocationActivity.class);
        routeMapper.put("/feedback/list",FeedBackRecordActivity.class);
        routeMapper.put("/mine/share",ShareActivity.class);
        routeMapper.put("/setting/privacy/bankcard/details",BankCardListActivityNew.class);
        paramsMapper.put(BankCardListActivityNew.class, new HashMap<String, Integer>() {{
            put("bankStatusJson",8);

        }});
        routeMapper.put("/all/items",AllItemsActivity.class);
        routeMapper.put("/mall/order_detail",MallOrderDetailActivity.class);
        // Here the key is orderType in camel case, while several other classes use order_type; the
        // two spellings are different keys.
        paramsMapper.put(MallOrderDetailActivity.class, new HashMap<String, Integer>() {{
            put("orderType",8);

            put("orderId",8);

        }});
        routeMapper.put("/setting/privacy/index",SettingPrivacyActivity.class);
        // A single key, type_string, with code 8.
        paramsMapper.put(SettingPrivacyActivity.class, new HashMap<String, Integer>() {{
            put("type_string",8);

        }});
        routeMapper.put("/business/call/center",BusinessCenterChooseActivity.class);
        // Four keys: id, server_type and mType use code 3, and question_id uses 8.
        paramsMapper.put(BusinessCenterChooseActivity.class, new HashMap<String, Integer>() {{
            put("id",3);

            put("question_id",8);

            put("server_type",3);

            put("mType",3);

        }});
        routeMapper.put("/myteam",MyTeamActivity.class);
        // account_coin is the only key in this method with code 7; today_micro_income uses 8.
        paramsMapper.put(MyTeamActivity.class, new HashMap<String, Integer>() {{
            put("today_micro_income",8);

            put("account_coin",7);

        }});
        routeMapper.put("/ylj/plan/sign/sure",YljPlanSignSureActivity.class);
        paramsMapper.put(YljPlanSignSureActivity.class, new HashMap<String, Integer>() {{
            put("callback",0);

        }});
        routeMapper.put("/setting/account/change_login_password",MineModifyPasswordActivity.class);
        // type has code 3 here and on MemberDetailActivity, but 8 on MyTeamDetailActivity.
        paramsMapper.put(MineModifyPasswordActivity.class, new HashMap<String, Integer>() {{
            put("type",3);

        }});
        routeMapper.put("/setting/privacy/alipay/info",AlipayBindingInfoActivity.class);
        routeMapper.put("/setting/account/index",AccountSecurityActivity.class);
        // A single key, activity_type, with code 8.
        paramsMapper.put(AccountSecurityActivity.class, new HashMap<String, Integer>() {{
            put("activity_type",8);

        }});
        routeMapper.put("/setting/privacy/id_auth/faceIdentify",FaceIdentifyAuthenticationActivity.class);
        // realName and idCardNo use code 8, and callback uses 0, as it does on the other four
        // callback classes.
        paramsMapper.put(FaceIdentifyAuthenticationActivity.class, new HashMap<String, Integer>() {{
            put("realName",8);

            put("idCardNo",8);

            put("callback",0);

        }});
        routeMapper.put("/payment/code",PayMentCodeActivity.class);
        routeMapper.put("/member_detail",MemberDetailActivity.class);
        // member_info uses code 8 and type uses 3.
        paramsMapper.put(MemberDetailActivity.class, new HashMap<String, Integer>() {{
            put("member_info",8);

            put("type",3);

        }});
        routeMapper.put("/setting/privacy/bankcard/apply/new",BankCardBindingNewActivity.class);
        // allow_back uses code 0, as is_back does on UpdateBankCardActivity.
        paramsMapper.put(BankCardBindingNewActivity.class, new HashMap<String, Integer>() {{
            put("allow_back",0);

        }});
        // /order_detail/quick/detail and /order_detail/quick are two separate keys; both of their
        // classes declare goods_type with code 8.
        routeMapper.put("/order_detail/quick/detail",MallOrderQuickDetailActivity.class);
        paramsMapper.put(MallOrderQuickDetailActivity.class, new HashMap<String, Integer>() {{
            put("goods_type",8);

            put("dataJson",8);

        }});
        routeMapper.put("/logistics_yuncan_info",LogisticsInfoYunCangActivity.class);
        // post_no also appears, with the same code 8, on LogisticsInfoActivity.
        paramsMapper.put(LogisticsInfoYunCangActivity.class, new HashMap<String, Integer>() {{
            put("post_no",8);

        }});
        routeMapper.put("/setting/privacy/id_auth/apply",IdentifyAuthenticationActivity.class);
        // Declares only callback with code 0.
        paramsMapper.put(IdentifyAuthenticationActivity.class, new HashMap<String, Integer>() {{
            put("callback",0);

        }});
        routeMapper.put("/apply/refund_money",ApplyRefundActivity.class);
        // A single key, goodsInfo, with code 8, the same as on ReturnRefundActivity.
        paramsMapper.put(ApplyRefundActivity.class, new HashMap<String, Integer>() {{
            put("goodsInfo",8);

        }});
        routeMapper.put("/order_detail/quick",MallOrderQuickActivity.class);
        // orderId and goods_type, both code 8.
        paramsMapper.put(MallOrderQuickActivity.class, new HashMap<String, Integer>() {{
            put("orderId",8);

            put("goods_type",8);

        }});
        // The order index route takes no arguments.
        routeMapper.put("/order/index",AllOrderActivity.class);
        routeMapper.put("/setting/account/modifywechat",UnBindingWxActivity.class);
        // A single key, entrance, with code 3.
        paramsMapper.put(UnBindingWxActivity.class, new HashMap<String, Integer>() {{
            put("entrance",3);

        }});
        routeMapper.put("/feedback/apply",FeedbackActivity.class);
        // Adds tagStr to the feedback_id key used by the detail route.
        paramsMapper.put(FeedbackActivity.class, new HashMap<String, Integer>() {{
            put("feedback_id",8);

            put("tagStr",8);

        }});
        routeMapper.put("/setting/privacy/bankcard/list",BankCardListActivity.class);
        // Declares bankStatus, where the newer details route declares bankStatusJson.
        paramsMapper.put(BankCardListActivity.class, new HashMap<String, Integer>() {{
            put("bankStatus",8);

        }});
        routeMapper.put("/addto/more_evaluate",AddToMoreEvaluteActivity.class);
        paramsMapper.put(AddToMoreEvaluteActivity.class, new HashMap<String, Integer>() {{
            // goodsData matches the key on DoEvaluateActivity; order_id is spelled differently
            // from that class's orderId.
            put("goodsData",8);

            put("order_id",8);

        }});
        routeMapper.put("/setting/account/change_trade_password_confirm",ModifyPayPasswordConfirmActivity.class);
        // The confirm route takes password and title, both code 8.
        paramsMapper.put(ModifyPayPasswordConfirmActivity.class, new HashMap<String, Integer>() {{
            put("password",8);

            put("title",8);

        }});
        routeMapper.put("/address/list",SettingAddressListActivity.class);
        // Five keys: is_mall_order, choose and H5 use 0, is_add_adress uses 3 and skuId uses 8.
        // Keys such as H5 and is_add_adress are matched exactly as written.
        paramsMapper.put(SettingAddressListActivity.class, new HashMap<String, Integer>() {{
            put("is_mall_order",0);

            put("is_add_adress",3);

            put("choose",0);

            put("H5",0);

            put("skuId",8);

        }});
        // No arguments for the laboratory route; the team-detail route declares type with code 8.
        routeMapper.put("/xb/laboratory",XbLaboratoryActivity.class);
        routeMapper.put("/myteam/detail",MyTeamDetailActivity.class);
        paramsMapper.put(MyTeamDetailActivity.class, new HashMap<String, Integer>() {{
            put("type",8);

        }});
        // About-us takes nothing; the old-phone route takes current_phone with code 8.
        routeMapper.put("/aboutus",AboutUsActivity.class);
        routeMapper.put("/setting/account/mobile",VerifyOldPhoneActivity.class);
        paramsMapper.put(VerifyOldPhoneActivity.class, new HashMap<String, Integer>() {{
            put("current_phone",8);

        }});
        // The last route, with no arguments.
        routeMapper.put("/aboutplatform",AboutPlatformActivity.class);
    }

    /**
     * Returns the constant "mine", the host name this router reports. Changing it changes the name
     * every path registered above is grouped under.
     */
    @Override
    public String getHost() {
        return "mine";
    }
}

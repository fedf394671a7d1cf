/*
 * Declares the Retrofit endpoints behind the balance, withdrawal, bank card, coin, credits and
 * power screens, and each BaseApi subclass beside it wraps one of these methods on a proxy made by
 * Retrofit.create. Each method returns Observable<String>, so the response body arrives as
 * unparsed text. That means the Retrofit instance must have a String converter and an RxJava 2
 * call adapter registered. Paths have no leading slash and resolve against the base URL, which
 * Retrofit requires to end in a slash. Requests come in three shapes: form-encoded POSTs fed by
 * @FieldMap, parameterless POSTs, and GETs fed by @QueryMap or by nothing.
 */
package com.garbezo.xiaoba.life.assets.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit checks a method's annotations the first time that method is invoked on the proxy, so a
 * wrong combination fails at call time rather than inside Retrofit.create.
 */
public interface AssetsApiService {

    @FormUrlEncoded
    @POST("finance/member/withdraw/account/list")
    Observable<String> getBalanceWay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("finance/member/withdraw/order/create")
    Observable<String> doBalanceCash(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("finance/member/withdraw/order/list")
    Observable<String> getBalanceCashRecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("finance/member/withdraw/order/info")
    Observable<String> getMyBalanceDetailWithdrawList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("finance/member/account/log/info")
    Observable<String> getMyBalanceDetailOtherList(@FieldMap Map<String, String> map);

    @POST("finance/member/account/withdraw/set")
    Observable<String> balanceWithdrawConfig();

    @FormUrlEncoded
    @POST("finance/member/withdraw/order/amount")
    Observable<String> getBalanceTotalCash(@FieldMap Map<String, String> map);

    /**
     * In an Object-valued map, each value is turned into text by the registered string converter,
     * which falls back to toString(), so pass values whose toString() is already the wire form.
     */
    @FormUrlEncoded
    @POST("member/member/ysepay/credit/agreement/page/sign")
    Observable<String> checkInfoYSE(@FieldMap Map<String, Object> params);
    @GET("member/member/ysepay/credit/agreement/card/list")
    Observable<String> yseBinds();

    @GET("member/member/ysepay/credit/agreement/set/usual")
    Observable<String> defaultYseBankCard(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("member/member/member/auth/bankcardcore")
    Observable<String> bankInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("finance/member/account/check/account")
    Observable<String> checkAccount(@FieldMap Map<String, String> map);

    @GET("member/member/ysepay/credit/agreement/sendcode")
    Observable<String> yseBindCard(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("member/member/member/auth/bindBank")
    Observable<String> checkBindBank(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("finance-center/member/withdraw/account/bindBank")
    Observable<String> bindBank(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("member/member/member/bank/list")
    Observable<String> bindBankList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("member/index/member/phone/check")
    Observable<String> checkPhone(@FieldMap Map<String, String> map);

    /**
     * microTransferConfig is a parameterless POST, whereas microWithdrawConfig below form-posts a
     * string map, and the configList and withdrawConfig reads are GETs with a query map.
     */
    @POST("coin/member/transfer/transferConfig")
    Observable<String> microTransferConfig();

    @FormUrlEncoded
    @POST("coin/member/appCoin/queryCoinList")
    Observable<String> getMicroCoinList(@FieldMap Map<String, String> map );

    @FormUrlEncoded
    @POST("coin/member/appCoin/queryMineCoinIncomeAndExpenses")
    Observable<String> getMicroCoinTop(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/transfer/toSelfCoin")
    Observable<String> investMicroCoinTransfer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCredits/queryCreditsList")
    Observable<String> getIntegralList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCredits/queryMineCreditsIncomeAndExpenses")
    Observable<String> getIntegralTop(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCoinLog/info")
    Observable<String> getMicroTransferDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appWithdraw/withdrawConfig")
    Observable<String> microWithdrawConfig(@FieldMap Map<String, String> map);


    /**
     * creditsLimit takes Object values while its coin/ neighbours take String values; both kinds
     * are form-encoded the same way.
     */
    @FormUrlEncoded
    @POST("coin/member/appCoin/creditsLimit")
    Observable<String> creditsLimit(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("coin/member/appWithdraw/withdrawAccount")
    Observable<String> getDoCashWay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appWithdraw/withdrawApply")
    Observable<String> withdrawCoin(@FieldMap Map<String, String> map);

    @GET("member/member/member/auth/detail")
    Observable<String> authInfo();

    /**
     * In a GET with a query map, values are converted to text and URL-encoded into the query
     * string, so an empty map yields the bare path.
     */
    @GET("finance-center/member/config/list")
    Observable<String> configList(@QueryMap Map<String, Object> map);

    @GET("finance-center/member/type/list")
    Observable<String> financeType(@QueryMap Map<String, Object> map);

    /**
     * This is a form POST with Object values; a null value for any key fails the call before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST("finance-center/member/account/record/list")
    Observable<String> recordList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pay/balance/order/create")
    Observable<String> balanceRecharge(@FieldMap Map<String, String> map);

    /**
     * This shares its path with checkWithDraw below: this one sends no query and that one appends
     * the caller's map, so both reach the same GET endpoint.
     */
    @GET("finance-center/member/withdraw/account/binds")
    Observable<String> accountBinds();

    @GET("finance-center/member/account/info")
    Observable<String> accountInfo(@QueryMap Map<String, Object> map);

    @GET("finance-center/member/withdraw/account/binds")
    Observable<String> checkWithDraw(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("finance-center/member/account/record/detail")
    Observable<String> balanceRecordDetail(@FieldMap Map<String, Object> map);


    @POST("finance-center/member/account/record/soonList")
    Observable<String> soonList();




    @GET("coin-center/member/power/info")
    Observable<String> vpoweralueInfo(@QueryMap Map<String, Object> map);

    /**
     * This uses the finance/ prefix while nearby record calls use finance-center/; the two
     * prefixes are distinct paths under the same base URL.
     */
    @POST("finance/member/account/type/list")
    Observable<String> getMyBalanceTypeList();

    @FormUrlEncoded
    @POST("finance/member/account/log/list")
    Observable<String> getUserBalanceList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("finance/member/account/log/list2")
    Observable<String> getMyBalanceList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCoin/list")
    Observable<String> getMyCoinList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCoin/info")
    Observable<String> getMyCoinInfo(@FieldMap Map<String, String> map);

    @POST("coin/member/appCoin/typeList")
    Observable<String> getMyCoinTypeList();


    @FormUrlEncoded
    @POST("coin/member/appCredits/queryDepositCountList")
    Observable<String> getDepositIntegralCountList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCredits/queryDepositCount")
    Observable<String> getDepositTopInfo(@FieldMap Map<String, String> map);

    @POST("coin/member/appCredits/typeListNew")
    Observable<String> getMyIntegralTypeList();

    @FormUrlEncoded
    @POST("coin/member/appCredits/listNew")
    Observable<String> getMyIntegralList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("coin/member/appCredits/info")
    Observable<String> getMyInteralInfo(@FieldMap Map<String, String> map);

    @POST("coin/member/appCoin/memberReserveCoinAmount")
    Observable<String> getMyMemberReserveCoinAmountApi();

    //微币转账给会员
    @FormUrlEncoded
    @POST("coin-center/member/account/transfer/sb/to-member")
    Observable<String> getXBredpackettoPersonalRedPacketApi(@FieldMap Map<String, String> map);

    //微币提现
    @FormUrlEncoded
    @POST("coin-center/member/account/withdraw/sb")
    Observable<String> xbWithdrawCoin(@FieldMap Map<String, String> map);
    //微币提现
    @POST("coin/member/appWithdraw/sbWithdrawConfig")
    Observable<String> xbMicroWithdrawConfig();

    @GET("finance-center/member/config/getWithdrawConfig")
    Observable<String> withdrawConfig(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("finance-center/member/account/transfer")
    Observable<String> accountTransfer(@FieldMap Map<String, Object> map);

    /**
     * myselfToTransferConfig and transferConfig below declare the identical GET path and parameter
     * type, so the two produce the same HTTP request for the same map.
     */
    @GET("finance-center/member/config/getTransferConfig")
    Observable<String> myselfToTransferConfig(@QueryMap Map<String, Object> map);

    @GET("finance-center/member/config/getTransferConfig")
    Observable<String> transferConfig(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("onorder/member/order/exist-bill")
    Observable<String> orderExistBill(@FieldMap Map<String, String> map);


    //余额提现
    @FormUrlEncoded
    @POST("finance-center/member/withdraw/record/walletWithdraw")
    Observable<String> walletWithdraw(@FieldMap Map<String, Object> map);

    @GET("finance-center/member/withdraw/account/getLastWithdrawAccount")
    Observable<String> getLastWithdrawAccount();

    @FormUrlEncoded
    @POST("finance-center/member/withdraw/account/create")
    Observable<String> bindWithdrawAccount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("finance-center/member/withdraw/account/defaultBankCard")
    Observable<String> defaultBankCard(@FieldMap Map<String, Object> map);

    /**
     * A POST without form encoding or parameters is sent with an empty body; compare cancellation
     * below, which posts the caller's map as a form.
     */
    @POST("finance-center/member/withdraw/account/checkCancellation")
    Observable<String> checkCancellation();

    @FormUrlEncoded
    @POST("finance-center/member/withdraw/account/cancellation")
    Observable<String>  cancellation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("finance-center/member/withdraw/account/updateWalletPassword")
    Observable<String> updateWalletPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("finance-center/member/withdraw/account/resetWalletPassword")
    Observable<String> resetWalletPassword(@FieldMap Map<String, Object> map);

    //余额提现记录
    @FormUrlEncoded
    @POST("finance-center/member/withdraw/record/walletRecordList")
    Observable<String> walletRecordList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("finance-center/member/withdraw/record/walletRecordDetail")
    Observable<String> walletRecordDetail(@FieldMap Map<String, Object> map);

    /**
     * recordDetail is a GET with String query values under withdraw/record/detail, while
     * walletRecordDetail above posts an Object map as a form.
     */
    @GET("finance-center/member/withdraw/record/detail")
    Observable<String> recordDetail(@QueryMap Map<String, String> map);

    //获取随机数
    @GET("finance-center/member/withdraw/record/getRandomNumber")
    Observable<String> walletRandomString(@QueryMap Map<String, String> map);

    //查询银行卡信息
    @GET("finance-center/member/withdraw/record/getBankInfoByNumber")
    Observable<String> bankQuery(@QueryMap Map<String, String> map);

    /**
     * This sits under finance/member/withdraw/order like getBalanceWay and doBalanceCash at the
     * top, not under the finance-center/ prefix.
     */
    @FormUrlEncoded
    @POST("finance/member/withdraw/order/memberSelfRefuse")
    Observable<String> memberSelfRefuse(@FieldMap Map<String, Object> map);

    @GET("finance-center/member/withdraw/account/getLastBankCard")
    Observable<String> getLastBankCard();

    /**
     * Methods in this decoration/ group use underscores in their names; the Java name has no
     * effect, and only the annotation path decides which URL is hit.
     */
    @FormUrlEncoded
    @POST("decoration/member/finance/transfer/withdrawal")
    Observable<String> transfer_withdrawal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("decoration/member/credits/transfer")
    Observable<String> integral_withdrawal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("decoration/member/coin/transfer/config")
    Observable<String> transfer_config(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("decoration/member/coin/withdraw")
    Observable<String> coin_withdrawal(@FieldMap Map<String, Object> map);
//转出
    @FormUrlEncoded
    @POST("decoration/member/coin/transfer/out")
    Observable<String> transfer_out(@FieldMap Map<String, Object> map);


    //积分: 转出记录
    @FormUrlEncoded
    @POST("finance-center/member/account/record/transferList")
    Observable<String> transferRecordList(@FieldMap Map<String, Object> map);

    //微币PT
    @FormUrlEncoded
    @POST("coin-center/member/member/logs")
    Observable<String> getPTCoinList(@FieldMap Map<String, String> map);

    /**
     * This parameterless POST has an empty body; getPTCoinInfo next posts a string map to the
     * sibling coin-center/member/member/account path.
     */
    @POST("coin-center/member/member/tags")
    Observable<String> getPTCoinTypeList();

    @FormUrlEncoded
    @POST("coin-center/member/member/account")
    Observable<String> getPTCoinInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("coin-center/member/account/transfer/gb/to-member")
    Observable<String> getXBPTredpackettoPersonalRedPacketApi(@FieldMap Map<String, String> map);
    /**
     * This goes to an onorder/ path, while getPTCoinList and getPTCoinInfo use coin-center/ paths.
     */
    @FormUrlEncoded
    @POST("onorder/member/group/buying/coin/show/freeze")
    Observable<String> getPTDJCoinInfo(@FieldMap Map<String, String> map);

    //权益服务
    @FormUrlEncoded
    @POST("coin-center/member/power/list")
    Observable<String> getMyPowerList(@FieldMap Map<String, Object> map);
    /**
     * This parameterless GET under member/member/palace returns the raw body as text, like every
     * method in this interface.
     */
    @GET("member/member/palace/info")
    Observable<String> yljPlanInfo();

    @GET("coin-center/member/power/type")
    Observable<String> powerType(@QueryMap Map<String, Object> map);



    /**
     * This form POST ends in memberWithdraw under finance-center/member/withdraw/record;
     * recordShellBuyWithdraw next uses the same prefix with a different final segment.
     */
    @FormUrlEncoded
    @POST("finance-center/member/withdraw/record/memberWithdraw")
    Observable<String> recordMemberWithdraw(@FieldMap Map<String, Object> map);

    //积分：提现记录
    @FormUrlEncoded
    @POST("finance-center/member/withdraw/record/shellBuyWithdraw")
    Observable<String> recordShellBuyWithdraw(@FieldMap Map<String, Object> map);

    /**
     * This is wrapped by AssetsVerificationPayPasswordApi, whose setMethod argument repeats this
     * exact path.
     */
    @FormUrlEncoded
    @POST("member/member/is/simple/pay/password")
    Observable<String> setVerificationPayPassword(@FieldMap Map<String, String> params);

}

/*
 * Fills an inherited route table that maps path strings to the assets module's activity classes,
 * and a second table that maps some of those classes to the argument names they take, each paired
 * with an integer code. initMap runs the base initMap first and then adds every entry; getHost
 * supplies the fixed host string "assets". Routes with no paramsMapper entry, such as
 * /mine/microcoin, have no argument names recorded. Codes are set per activity, not per name: "id"
 * is 3 in most maps but 8 for MicroCoinDetailTransferActivity.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.assets.activity.MyCoinActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceDetailTransferActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceListActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceTransferResultActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceTransferStep1Activity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceTransferStep2Activity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceWithdrawActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceWithdrawResultActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.MyBalanceActivity;
import com.garbezo.xiaoba.life.assets.activity.bank.BankManageActivity;
import com.garbezo.xiaoba.life.assets.activity.integral.IntegralListDetailActivity;
import com.garbezo.xiaoba.life.assets.activity.integral.MyIntegralActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.IntegralDetailActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinDetailActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinDetailTransferActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinTransferInvestActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinTransferInvestResultActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinTransferStep1Activity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinTransferStep2Activity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithDrawDetailActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawResultActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MyMicroCoinsActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.PTMicroCoinWithdrawActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.PinTuanMicroCoinsActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.RedBagWithdrawalActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.powervalue.MyPowerValueActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw.PersonalRedPacketWithDrawActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw.XBRedPacketTransferActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw.XBRedPacketWithDrawActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BalanceTransferActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BalanceTransferInfoActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BalanceTransferRecordActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BalanceWithdrawalActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BusinessBalanceWithdrawalActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BusinessRedEnvelopesWithdrawalActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.MyNewBalanceActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.NewBalanceDetailTransferActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.NewBalanceWithdrawResultActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.TransferAmountActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.BindBankCardActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.ModifyWalletPasswordActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.WalletDetailsActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.WalletLogoutActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.WalletManageActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.WalletSettingActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.WalletToBankActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.WalletToBankResultActivity;
import com.garbezo.xiaoba.life.assets.activity.wallet.WalletTransferInfoActivity;
import com.garbezo.xiaoba.life.assets.activity.ysemanage.YseManageActivity;

import java.util.HashMap;

/**
 * Every path string and every paramsMapper key class in initMap is distinct, so no later put lands
 * on a key used before; new paths should stay distinct too.
 */
public class AssetsUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        // Runs the base class's initMap before any entry here is added, so anything it does
        // happens first and the puts below come after it.
        super.initMap();
        routeMapper.put("/balance/add/bank",BankManageActivity.class);
        // Each parameter table is an anonymous HashMap subclass whose instance initializer runs
        // the puts, so the map is already filled when paramsMapper receives it.
        paramsMapper.put(BankManageActivity.class,new HashMap<String, Integer>(){
            {
                // Code 0 appears only for wallet_status, here and again for BindBankCardActivity
                // further down.
                put("wallet_status",0);
            }
        });

        // No paramsMapper entry follows, so this activity has no argument names recorded; the same
        // holds for each later route registered without a map.
        routeMapper.put("/mine/microcoin",MyMicroCoinsActivity.class);
        routeMapper.put("/microcoin/transfer/invest",MicroCoinTransferInvestActivity.class);
        // coin_id, withdraw_type and project_id all carry code 8, matching what the withdraw and
        // transfer maps further down give the same names.
        paramsMapper.put(MicroCoinTransferInvestActivity.class,new HashMap<String, Integer>(){
            {
                put("coin_id",8);
                put("withdraw_type",8);
                put("project_id",8);
            }
        });
        routeMapper.put("/balance/redbag/withdrawal",RedBagWithdrawalActivity.class);
        // total_balance gets code 7 here and on each other screen that declares it, and type gets
        // 3 as in most maps.
        paramsMapper.put(RedBagWithdrawalActivity.class,new HashMap<String, Integer>(){
            {
                put("total_balance",7);
                put("type",3);
            }
        });
        routeMapper.put("/microcoin/detail",MicroCoinDetailActivity.class);
        // Same four names and codes as MicroCoinWithDrawDetailActivity below, but the two maps are
        // separate objects, so editing one leaves the other unchanged.
        paramsMapper.put(MicroCoinDetailActivity.class,new HashMap<String, Integer>(){
            {
                put("assets_number_info_str",8);
                put("id",3);
                put("title",8);
                put("type",3);
            }
        });
        routeMapper.put("/microcoin/withdraw/result",MicroCoinWithdrawResultActivity.class);
        // redpacketType has code 8 in every map that declares it, including the withdraw screens
        // and MyNewBalanceActivity.
        paramsMapper.put(MicroCoinWithdrawResultActivity.class,new HashMap<String, Integer>(){
            {
                put("redpacketType",8);
            }
        });
        routeMapper.put("/my/integral/detail",IntegralDetailActivity.class);
        // A single name, item_data, with code 8; /my/integral/detail is a different path from
        // /integral/detail, which maps to another class further down.
        paramsMapper.put(IntegralDetailActivity.class,new HashMap<String, Integer>(){
            {
                put("item_data",8);
            }
        });
        routeMapper.put("/microcoin/transfer",MicroCoinTransferStep1Activity.class);
        routeMapper.put("/mine/powervalue",MyPowerValueActivity.class);
        // /microcoin/transfer above has no map, while this /microcoin/transfer2 route declares
        // coin_id and user_info, both code 8.
        routeMapper.put("/microcoin/transfer2",MicroCoinTransferStep2Activity.class);
        paramsMapper.put(MicroCoinTransferStep2Activity.class,new HashMap<String, Integer>(){
            {
                put("coin_id",8);
                put("user_info",8);
            }
        });
        routeMapper.put("/microcoin/withdraw/detail",MicroCoinWithDrawDetailActivity.class);
        paramsMapper.put(MicroCoinWithDrawDetailActivity.class,new HashMap<String, Integer>(){
            {
                put("assets_number_info_str",8);
                put("id",3);
                put("title",8);
                put("type",3);
            }
        });
        routeMapper.put("/microcoin/transfer/detail",MicroCoinDetailTransferActivity.class);
        // id is code 8 here, whereas every other map that declares id gives it 3, so codes must be
        // read per class and not assumed from the name.
        paramsMapper.put(MicroCoinDetailTransferActivity.class,new HashMap<String, Integer>(){
            {
                put("id",8);
            }
        });
        routeMapper.put("/microcoin/transfer/invest/result",MicroCoinTransferInvestResultActivity.class);
        routeMapper.put("/personal/withdraw",PersonalRedPacketWithDrawActivity.class);
        // These six names and codes repeat unchanged for XBRedPacketWithDrawActivity,
        // XBRedPacketTransferActivity and MicroCoinWithdrawActivity; credits_limit is the only one
        // of them with code 3.
        paramsMapper.put(PersonalRedPacketWithDrawActivity.class,new HashMap<String, Integer>(){
            {
                put("redpacketOprType",8);
                put("coin_id",8);
                put("withdraw_type",8);
                put("redpacketType",8);
                put("project_id",8);
                put("credits_limit",3);
            }
        });
        routeMapper.put("/xb/withdraw",XBRedPacketWithDrawActivity.class);
        paramsMapper.put(XBRedPacketWithDrawActivity.class,new HashMap<String, Integer>(){
            {
                put("redpacketOprType",8);
                put("coin_id",8);
                put("withdraw_type",8);
                put("redpacketType",8);
                put("project_id",8);
                put("credits_limit",3);
            }
        });
        routeMapper.put("/xb/transfer",XBRedPacketTransferActivity.class);
        paramsMapper.put(XBRedPacketTransferActivity.class,new HashMap<String, Integer>(){
            {
                put("redpacketOprType",8);
                put("coin_id",8);
                put("withdraw_type",8);
                put("redpacketType",8);
                put("project_id",8);
                put("credits_limit",3);
            }
        });
        routeMapper.put("/pintuan/microcoin",PinTuanMicroCoinsActivity.class);
        routeMapper.put("/microcoin/withdraw",MicroCoinWithdrawActivity.class);
        paramsMapper.put(MicroCoinWithdrawActivity.class,new HashMap<String, Integer>(){
            {
                put("redpacketOprType",8);
                put("coin_id",8);
                put("withdraw_type",8);
                put("redpacketType",8);
                put("project_id",8);
                put("credits_limit",3);
            }
        });
        routeMapper.put("/microcoin/ptwithdraw",PTMicroCoinWithdrawActivity.class);
        // The same six names as the withdraw maps above plus account_coin with code 7, seven
        // entries in all.
        paramsMapper.put(PTMicroCoinWithdrawActivity.class,new HashMap<String, Integer>(){
            {
                put("redpacketOprType",8);
                put("coin_id",8);
                put("withdraw_type",8);
                put("redpacketType",8);
                put("account_coin",7);
                put("project_id",8);
                put("credits_limit",3);
            }
        });
        routeMapper.put("/mine/testviewbindding",MyCoinActivity.class);
        routeMapper.put("/balance/transfer/success",BalanceTransferResultActivity.class);
        // money, mobile and remark all carry code 8.
        paramsMapper.put(BalanceTransferResultActivity.class,new HashMap<String, Integer>(){
            {
                put("money",8);
                put("mobile",8);
                put("remark",8);
            }
        });
        routeMapper.put("/balance/index",MyBalanceActivity.class);
        routeMapper.put("/balance/withdraw/result",BalanceWithdrawResultActivity.class);
        // Same names and codes as NewBalanceWithdrawResultActivity further down: ordersn and
        // title, both 8.
        paramsMapper.put(BalanceWithdrawResultActivity.class,new HashMap<String, Integer>(){
            {
                put("ordersn",8);
                put("title",8);
            }
        });
        routeMapper.put("/balance/transfer2",BalanceTransferStep2Activity.class);
        // user_info has code 8 here, in MicroCoinTransferStep2Activity and in
        // TransferAmountActivity.
        paramsMapper.put(BalanceTransferStep2Activity.class,new HashMap<String, Integer>(){
            {
                put("user_info",8);
            }
        });
        routeMapper.put("/balance/withdraw",BalanceWithdrawActivity.class);
        paramsMapper.put(BalanceWithdrawActivity.class,new HashMap<String, Integer>(){
            {
                put("total_balance",7);
            }
        });
        routeMapper.put("/balance/list",BalanceListActivity.class);
        // account_id appears only in this map, with code 3.
        paramsMapper.put(BalanceListActivity.class,new HashMap<String, Integer>(){
            {
                put("account_id",3);
            }
        });
        routeMapper.put("/balance/transfer/detail",BalanceDetailTransferActivity.class);
        paramsMapper.put(BalanceDetailTransferActivity.class,new HashMap<String, Integer>(){
            {
                put("id",3);
            }
        });
        // Registered without arguments, unlike /balance/transfer2, which declares user_info.
        routeMapper.put("/balance/transfer",BalanceTransferStep1Activity.class);
        routeMapper.put("/balance/yse/manage",YseManageActivity.class);
        routeMapper.put("/wallet/to/bank",WalletToBankActivity.class);
        paramsMapper.put(WalletToBankActivity.class,new HashMap<String, Integer>(){
            {
                put("total_balance",7);
            }
        });
        routeMapper.put("/wallet/setting",WalletSettingActivity.class);
        routeMapper.put("/wallet/transfer/info",WalletTransferInfoActivity.class);
        // WalletTransferInfoActivity and WalletToBankResultActivity each take a single id with
        // code 3.
        paramsMapper.put(WalletTransferInfoActivity.class,new HashMap<String, Integer>(){
            {
                put("id",3);
            }
        });
        routeMapper.put("/wallet/to/bank/result",WalletToBankResultActivity.class);
        paramsMapper.put(WalletToBankResultActivity.class,new HashMap<String, Integer>(){
            {
                put("id",3);
            }
        });
        routeMapper.put("/balance/wallet/manage",WalletManageActivity.class);
        routeMapper.put("/wallet/details",WalletDetailsActivity.class);
        routeMapper.put("/modify/wallet/password",ModifyWalletPasswordActivity.class);
        routeMapper.put("/balance/new/bind/bank_card",BindBankCardActivity.class);
        // wallet_status with code 0, the same single entry BankManageActivity declares.
        paramsMapper.put(BindBankCardActivity.class,new HashMap<String, Integer>(){
            {
                put("wallet_status",0);
            }
        });
        routeMapper.put("/wallet/logout",WalletLogoutActivity.class);
        routeMapper.put("/integral/expenditure/detail",IntegralListDetailActivity.class);
        // type is code 8 here but 3 in every other map that declares type.
        paramsMapper.put(IntegralListDetailActivity.class,new HashMap<String, Integer>(){
            {
                put("type",8);
            }
        });
        routeMapper.put("/integral/detail",MyIntegralActivity.class);
        routeMapper.put("/balance/transfer/record",BalanceTransferRecordActivity.class);
        paramsMapper.put(BalanceTransferRecordActivity.class,new HashMap<String, Integer>(){
            {
                put("type",3);
            }
        });
        routeMapper.put("/business/red/withdrawal",BusinessRedEnvelopesWithdrawalActivity.class);
        // BusinessRedEnvelopesWithdrawalActivity and BusinessBalanceWithdrawalActivity share these
        // three names and codes: agent_id 8, type 3, maxMoney 7.
        paramsMapper.put(BusinessRedEnvelopesWithdrawalActivity.class,new HashMap<String, Integer>(){
            {
                put("agent_id",8);
                put("type",3);
                put("maxMoney",7);
            }
        });
        routeMapper.put("/new/balance/transfer",BalanceTransferActivity.class);
        // Two names share code 7 here, total_balance and can_balance, beside type with 3.
        paramsMapper.put(BalanceTransferActivity.class,new HashMap<String, Integer>(){
            {
                put("total_balance",7);
                put("can_balance",7);
                put("type",3);
            }
        });
        routeMapper.put("/business/withdrawal",BusinessBalanceWithdrawalActivity.class);
        paramsMapper.put(BusinessBalanceWithdrawalActivity.class,new HashMap<String, Integer>(){
            {
                put("agent_id",8);
                put("type",3);
                put("maxMoney",7);
            }
        });
        routeMapper.put("/new/balance/withdraw/result",NewBalanceWithdrawResultActivity.class);
        paramsMapper.put(NewBalanceWithdrawResultActivity.class,new HashMap<String, Integer>(){
            {
                put("ordersn",8);
                put("title",8);
            }
        });
        routeMapper.put("/balance/new/withdrawal",BalanceWithdrawalActivity.class);
        paramsMapper.put(BalanceWithdrawalActivity.class,new HashMap<String, Integer>(){
            {
                put("total_balance",7);
                put("type",3);
            }
        });
        routeMapper.put("/new/balance/transfer/detail",NewBalanceDetailTransferActivity.class);
        paramsMapper.put(NewBalanceDetailTransferActivity.class,new HashMap<String, Integer>(){
            {
                put("id",3);
            }
        });
        routeMapper.put("/balance/transfer/record/detail",BalanceTransferInfoActivity.class);
        // id and type are both 3, the codes NewBalanceDetailTransferActivity and
        // BalanceTransferRecordActivity give them one at a time.
        paramsMapper.put(BalanceTransferInfoActivity.class,new HashMap<String, Integer>(){
            {
                put("id",3);
                put("type",3);
            }
        });
        routeMapper.put("/transfer/amount",TransferAmountActivity.class);
        // Of the four names only from has code 3; day_total, user_info and once_min all have 8.
        // Being a HashMap, its iteration order need not follow these puts.
        paramsMapper.put(TransferAmountActivity.class,new HashMap<String, Integer>(){
            {
                put("day_total",8);
                put("user_info",8);
                put("from",3);
                put("once_min",8);
            }
        });
        routeMapper.put("/new/my/balance",MyNewBalanceActivity.class);
        paramsMapper.put(MyNewBalanceActivity.class,new HashMap<String, Integer>(){
            {
                // redpacketType again has code 8, as everywhere else it appears.
                put("redpacketType",8);
            }
        });
    }

    /**
     * Returns the fixed host string "assets"; unlike the paths in initMap it has no leading slash.
     */
    @Override
    public String getHost() {
        return "assets";
    }
}

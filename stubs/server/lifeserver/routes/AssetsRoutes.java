/* Stand-in for the app's shop server: the paths of the wallet: balance, transfers, withdrawals, e-wallet and bank cards, micro-coins, red packets, points, power value. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Paths of assets.api.AssetsApiService and the wallet calls of http.api.CommonApiService. Money lives in the member's
 * "wallets" row ({memberId, balance, points, coins, frozen, sbBalance, sbCoins, gbCoins, power, and for the e-wallet
 * walletOpen, walletPassword, walletBalance}); every move of the balance is a "balance_logs" row (accountType 1
 * personal, 18 business red envelopes), of micro-coins a "coin_logs" row (coinType 2: XB red packets, sbCoins), of
 * group-buy coins a "gb_logs" row, of points a "credit_logs" row; a withdrawal is a "withdraw_orders" row, a move of
 * the e-wallet a "wallet_records" row. A member's balance account is his user record's
 * account_id, his coin account coin_id, his points account credits_id.
 */
public final class AssetsRoutes implements Routes.Module {

    public static final int NOT_YOUR_ACCOUNT = 200081;
    public static final int PASSWORD_WRONG = 200082;
    /** The app reads this code as "no such member" (BalanceTransferActivity). */
    public static final int MEMBER_NOT_FOUND = 200083;
    public static final int NOT_ENOUGH = 200084;
    public static final int NOT_ALLOWED = 200085;
    /** The app reads this code as a bank card that failed its check (BankManageActivity). */
    public static final int CARD_NOT_VERIFIED = 200091;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        // ---- member lookups the wallet rests on ------------------------------------------------------------------

        // Whether a phone is registered; type 1 (a transfer) answers the member found, as the transfer screens read him.
        server.route("POST", "member/index/member/phone/check", req -> {
            String phone = UserRoutes.phone(req, "phone");
            JsonObject user = state.userByPhone(phone);
            if ("0".equals(req.param("type", "0"))) {
                return user != null ? Reply.fail(UserRoutes.PHONE_REGISTERED, "该手机号已注册") : Reply.ok();
            }
            if (user == null) {
                return Reply.fail(MEMBER_NOT_FOUND, "该手机号未注册");
            }
            return Reply.ok("1".equals(req.param("type")) ? member(user) : null);
        });

        server.route("POST", "member/member/memebr/phone/get_member_info", req -> {
            JsonObject user = state.userByPhone(req.require("phone", "请输入手机号"));
            if (user == null) {
                return Reply.fail(MEMBER_NOT_FOUND, "账户不存在");
            }
            return Reply.ok(member(user));
        });

        server.route("GET", "member/member/member/auth/detail", req -> Reply.ok(realName(state, req.user)));

        // Whether the pay password is right and too simple (six equal digits).
        server.route("POST", "member/member/is/simple/pay/password", req -> {
            String password = checkPassword(req, "traders_password");
            JsonObject data = new JsonObject();
            data.addProperty("is_simple", password.matches("(\\d)\\1{5}") ? "1" : "0");
            return Reply.ok(data);
        });

        // ---- old finance: balance, log, transfer, withdrawal -------------------------------------------------------

        server.route("POST", "finance/member/account/info", req -> {
            ownAccount(req, "id", "account_id");
            JsonObject wallet = EarningRoutes.wallet(state, req.userId());
            List<JsonObject> logs = balanceLogs(state, req.userId(), 1);
            JsonObject data = new JsonObject();
            data.addProperty("nowBalance", money(wallet, "balance"));
            data.addProperty("income", sum(logs, true).toPlainString());
            data.addProperty("expend", sum(logs, false).toPlainString());
            data.addProperty("is_simple", "0");
            return Reply.ok(data);
        });

        server.route("POST", "finance/member/account/type/list", req -> Reply.ok(types(state, "balance_types")));

        server.route("POST", "finance/member/account/log/list2", req -> {
            ownAccount(req, "accountId", "account_id");
            return page(req, logRows(filter(balanceLogs(state, req.userId(), 1), req, "type"), state));
        });

        server.route("POST", "finance/member/account/log/list", req -> {
            ownAccount(req, "accountId", "account_id");
            return page(req, logRows(balanceLogs(state, req.userId(), 1), state));
        });

        server.route("POST", "finance/member/account/log/info", req -> {
            JsonObject log = state.find("balance_logs", "id", req.require("id", "缺少记录"));
            if (log == null || State.num(log, "memberId") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "记录不存在");
            }
            return Reply.ok(logRow(log, state));
        });

        // What a transfer between two accounts needs: the first transfer to a member needs an SMS code.
        server.route("POST", "finance/member/account/check/account", req -> {
            ownAccount(req, "accountId", "account_id");
            JsonObject receiver = receiver(state, req, "receiverMemberId");
            JsonObject config = state.list("withdraw_config").get(0);
            int used = todayTransfers(state, req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("codeStatus", transferredBefore(state, req.userId(), State.num(receiver, "id")) ? 1 : 0);
            data.addProperty("transferMax", State.str(config, "transfer_max"));
            data.addProperty("transferMin", State.str(config, "transfer_min"));
            data.addProperty("transferTimes", String.valueOf(Math.max(0, State.num(config, "transfer_times") - used)));
            data.addProperty("accountStatus", State.num(req.user, "status") == 1 ? 0 : 1);
            data.addProperty("accountMsg", "您的账户已冻结");
            data.addProperty("receiverAccountStatus", State.num(receiver, "status") == 1 ? 0 : 1);
            data.addProperty("receiverAccountMsg", "对方账户状态异常，暂不可转账！");
            return Reply.ok(data);
        });

        server.route("POST", "finance/member/account/check/code", req -> {
            UserRoutes.checkSms(state, req.require("mobile", "请输入手机号"), req.require("code", "请输入验证码"),
                    false, req.param("type", "45"));
            return Reply.ok();
        });

        server.route("POST", "finance/member/account/transfer", req -> {
            ownAccount(req, "accountId", "account_id");
            checkPassword(req, "tradersPassword");
            JsonObject receiver = receiver(state, req, "receiverMemberId");
            if (!req.param("receiverAccountId", "").equals(State.str(receiver, "account_id"))) {
                return Reply.fail(NOT_ALLOWED, "收款账户不正确");
            }
            return transfer(state, req, receiver, amount(req, "balance"), 1, 1, true);
        });

        server.route("POST", "finance/member/account/withdraw/set", req -> Reply.ok(state.list("withdraw_config").get(0)));

        server.route("POST", "finance/member/withdraw/account/list", req -> {
            JsonArray list = new JsonArray();
            String wanted = req.param("channel", "");
            for (JsonObject c : channels(state, req.userId())) {
                if (!wanted.isEmpty() && !wanted.equals(State.str(c, "channel"))) {
                    continue;
                }
                JsonObject row = c.deepCopy();
                row.remove("memberId");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "finance/member/withdraw/order/create", req -> {
            JsonObject channel = state.find("withdraw_channels", "id", req.require("id", "请选择提现方式"));
            if (channel == null || State.num(channel, "memberId") != req.userId() || State.num(channel, "deleted") != 0) {
                return Reply.fail(NOT_ALLOWED, "请选择提现方式");
            }
            BigDecimal money = amount(req, "money");
            checkPassword(req, "tradersPassword");
            JsonObject config = state.list("withdraw_config").get(0);
            String kind = State.str(channel, "channel").equals("alipay") ? "alipay" : "bank";
            if (money.compareTo(new BigDecimal(State.str(config, kind + "_min"))) < 0
                    || money.compareTo(new BigDecimal(State.str(config, kind + "_max"))) > 0) {
                return Reply.fail(NOT_ALLOWED, "提现金额超出单笔限额");
            }
            JsonObject order = withdraw(state, req.userId(), money, channel, 1);
            JsonObject data = new JsonObject();
            data.addProperty("ordersn", State.str(order, "ordersn"));
            return Reply.ok(data);
        });

        server.route("POST", "finance/member/withdraw/order/info", req -> {
            JsonObject order = state.find("withdraw_orders", "ordersn", req.require("ordersn", "缺少订单号"));
            if (order == null || State.num(order, "memberId") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "提现记录不存在");
            }
            JsonObject data = order.deepCopy();
            data.remove("memberId");
            return Reply.ok(data);
        });

        // ---- new balance account (finance-center) ------------------------------------------------------------------

        server.route("GET", "finance-center/member/account/info", req -> {
            JsonObject wallet = EarningRoutes.wallet(state, req.userId());
            List<JsonObject> personal = balanceLogs(state, req.userId(), 1);
            List<JsonObject> business = balanceLogs(state, req.userId(), 18);
            JsonObject data = new JsonObject();
            data.addProperty("balance", money(wallet, "balance"));
            data.addProperty("sb_balance", money(wallet, "sbBalance"));
            data.addProperty("spike_balance", money(wallet, "spikeBalance"));
            data.addProperty("personal_income", sum(personal, true).toPlainString());
            data.addProperty("personal_expend", sum(personal, false).toPlainString());
            data.addProperty("sb_income", sum(business, true).toPlainString());
            data.addProperty("sb_expend", sum(business, false).toPlainString());
            data.addProperty("deleted", "0");
            return Reply.ok(data);
        });

        server.route("GET", "finance-center/member/type/list", req -> Reply.ok(types(state, "balance_types")));

        server.route("POST", "finance-center/member/account/record/list", req -> {
            int type = req.intParam("type", 1) == 1 ? 1 : 18;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : filter(balanceLogs(state, req.userId(), type), req, "transaction_type")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(log, "id"));
                row.addProperty("transactionType", transactionType(log));
                row.addProperty("balance", State.str(log, "amount"));
                row.addProperty("content", State.str(log, "content"));
                row.addProperty("remark", State.str(log, "remark"));
                row.addProperty("relationOrder", State.str(log, "orderNo"));
                row.addProperty("createTime", State.str(log, "createTime"));
                rows.add(row);
            }
            return page(req, rows);
        });

        server.route("POST", "finance-center/member/account/record/detail", req -> {
            JsonObject log = state.find("balance_logs", "id", req.require("id", "缺少记录"));
            if (log == null || State.num(log, "memberId") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "记录不存在");
            }
            return Reply.ok(transferRow(log, state));
        });

        // The members lately transferred to (newest first, each once).
        server.route("POST", "finance-center/member/account/record/soonList", req -> {
            JsonArray list = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            List<JsonObject> logs = balanceLogs(state, req.userId(), 1);
            for (JsonObject log : logs) {
                int other = State.num(log, "counterpartId");
                JsonObject user = state.userById(other);
                if (signum(log) < 0 && user != null && !seen.contains(other)) {
                    seen.add(other);
                    list.add(transferRow(log, state));
                }
            }
            return Reply.ok(list);
        });

        server.route("POST", "finance-center/member/account/record/transferList", req -> {
            String month = req.param("month", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : balanceLogs(state, req.userId(), 1)) {
                if (State.num(log, "counterpartId") != 0 && State.str(log, "createTime").replace('.', '-').startsWith(month)) {
                    rows.add(transferRow(log, state));
                }
            }
            return page(req, rows);
        });

        server.route("GET", "finance-center/member/config/getTransferConfig", req -> {
            JsonObject config = state.list("withdraw_config").get(0);
            BigDecimal max = new BigDecimal(State.str(config, "transfer_max"));
            BigDecimal today = BigDecimal.ZERO;
            String day = state.nowText().substring(0, 10);
            for (JsonObject log : balanceLogs(state, req.userId(), 1)) {
                if (State.num(log, "counterpartId") != 0 && signum(log) < 0 && State.str(log, "createTime").startsWith(day)) {
                    today = today.add(new BigDecimal(State.str(log, "amount")).abs());
                }
            }
            int timesLeft = Math.max(0, State.num(config, "transfer_times") - todayTransfers(state, req.userId()));
            JsonObject data = new JsonObject();
            data.addProperty("once_min", State.str(config, "transfer_min"));
                        data.addProperty("day_max", String.valueOf(timesLeft));
            data.addProperty("day_total", max.subtract(today).max(BigDecimal.ZERO).toPlainString());
                        data.addProperty("status", 1);
            return Reply.ok(data);
        });

        // type 1: personal to member; sender 2 / receiver 1: business red envelopes into one's own balance.
        server.route("POST", "finance-center/member/account/transfer", req -> {
            checkPassword(req, "traders_password");
            BigDecimal money = amount(req, "balance");
            int senderType = req.intParam("sender_type", 1);
            if (senderType == 2 || senderType == 18) {
                return toOwnBalance(state, req, money);
            }
            JsonObject receiver = receiver(state, req, "receiver_member_id");
            if (State.num(receiver, "is_auth") != 1) {
                return Reply.fail(NOT_ALLOWED, "对方账户未实名，暂不可转账！");
            }
            return transfer(state, req, receiver, money, 1, 1, req.has("code"));
        });

        server.route("GET", "finance-center/member/withdraw/account/binds", req -> {
            JsonArray bank = new JsonArray();
            JsonArray alipay = new JsonArray();
            for (JsonObject c : channels(state, req.userId())) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(c, "id"));
                row.addProperty("channelName", State.str(c, "bankName").isEmpty() ? State.str(c, "channelName") : State.str(c, "bankName"));
                row.addProperty("accountNo", State.str(c, "accountNo"));
                row.addProperty("logo", State.str(c, "logo"));
                row.addProperty("defaultCard", State.num(c, "defaultCard"));
                (State.str(c, "channel").equals("alipay") ? alipay : bank).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("yzt_customer", bank);
            data.add("per_bank", bank);
            data.add("alipay", alipay);
            data.add("wx", new JsonArray());
            data.add("pub_account", new JsonArray());
            data.add("yzt_business", new JsonArray());
            data.addProperty("havePerBankWithdraw", bank.size() > 0);
            return Reply.ok(data);
        });

        // ---- new balance withdrawal (finance-center) ---------------------------------------------------------------

        server.route("GET", "finance-center/member/withdraw/record/isHavePerBankWithdraw", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("isHavePerBankWithdraw", !state.findAll("withdraw_orders", o -> State.num(o, "memberId") == req.userId()
                    && State.str(o, "channel").equals("per_bank")).isEmpty());
            return Reply.ok(data);
        });

        // Whether the member has opened the e-wallet.
        server.route("GET", "finance-center/member/withdraw/account/checkMemberWallet", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", State.num(EarningRoutes.wallet(state, req.userId()), "walletOpen") == 1);
            return Reply.ok(data);
        });

        // The limits of one channel (type 1 personal balance, 2/3 business red envelopes), what is left of today's.
        server.route("GET", "finance-center/member/config/getWithdrawConfig", req -> {
            String kind = "alipay".equals(req.require("channel", "请选择提现方式")) ? "alipay" : "bank";
            JsonObject config = state.list("withdraw_config").get(0);
            String field = req.intParam("type", 1) == 1 ? "balance" : "sbBalance";
            BigDecimal today = BigDecimal.ZERO;
            int times = 0;
            for (JsonObject o : todayWithdrawals(state, req.userId())) {
                today = today.add(new BigDecimal(State.str(o, "money")));
                times++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("once_min_amount", State.str(config, kind + "_min"));
            data.addProperty("once_max_amount", State.str(config, kind + "_max"));
            data.addProperty("day_total_amount", new BigDecimal(State.str(config, "withdraw_day_max")).subtract(today)
                    .max(BigDecimal.ZERO).toPlainString());
            data.addProperty("day_withdraw_num", String.valueOf(Math.max(0, State.num(config, "withdraw_times") - times)));
            data.addProperty("personal_withdrawable", money(EarningRoutes.wallet(state, req.userId()), field));
            return Reply.ok(data);
        });

        server.route("POST", "finance-center/member/withdraw/record/memberWithdraw", req -> centerWithdraw(state, req, "balance", 1));

        server.route("POST", "finance-center/member/withdraw/record/shellBuyWithdraw", req -> centerWithdraw(state, req, "sbBalance", 18));

        server.route("GET", "finance-center/member/withdraw/record/detail", req -> {
            JsonObject order = state.find("withdraw_orders", "ordersn", req.require("ordersn", "缺少订单号"));
            if (order == null || State.num(order, "memberId") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "提现记录不存在");
            }
            JsonObject data = order.deepCopy();
            data.remove("memberId");
            return Reply.ok(data);
        });

        // The channel and account of the member's latest withdrawal (none yet: no data); status: his e-wallet is open.
        server.route("GET", "finance-center/member/withdraw/account/getLastWithdrawAccount", req -> {
            List<JsonObject> orders = state.findAll("withdraw_orders", o -> State.num(o, "memberId") == req.userId());
            if (orders.isEmpty()) {
                return Reply.ok();
            }
            JsonObject order = orders.get(orders.size() - 1);
            JsonObject account = new JsonObject();
            account.addProperty("channelName", State.str(order, "channelName"));
            account.addProperty("accountNo", State.str(order, "accountNo"));
            for (JsonObject c : channels(state, req.userId())) {
                if (State.str(c, "accountNo").equals(State.str(order, "accountNo"))) {
                    account.addProperty("accountName", State.str(c, "accountName"));
                    account.addProperty("logo", State.str(c, "logo"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("channel", State.str(order, "channel"));
            data.addProperty("status", State.num(EarningRoutes.wallet(state, req.userId()), "walletOpen") == 1);
            data.add("withdrawAccount", account);
            return Reply.ok(data);
        });

        // ---- e-wallet and bank cards -------------------------------------------------------------------------------

        // The bank cards the member has bound (BankBindsListBean).
        server.route("POST", "member/member/member/bank/list", req -> {
            JsonArray cards = new JsonArray();
            for (JsonObject c : walletCards(state, req.userId())) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(c, "id"));
                row.addProperty("channel_name", State.str(c, "bankName"));
                row.addProperty("account_no", State.str(c, "accountNo"));
                row.addProperty("logo", State.str(c, "logo"));
                cards.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("per_bank", cards);
            return Reply.ok(data);
        });

        // A one-time key for the secure password fields: the fields encrypt with it and the server's public key.
        server.route("GET", "finance-center/member/withdraw/record/getRandomNumber", req -> {
            String key = state.randomText(16, "0123456789abcdef");
            JsonObject row = new JsonObject();
            row.addProperty("memberId", req.userId());
            row.addProperty("key", key);
            state.insert("wallet_keys", row);
            JsonObject data = new JsonObject();
            JsonObject keys = new JsonObject();
            keys.addProperty("key", java.util.Base64.getEncoder().encodeToString(keyPair().getPublic().getEncoded()));
            keys.addProperty("license", "life-server");
            data.add("data", keys);
            JsonArray strings = new JsonArray();
            JsonObject string = new JsonObject();
            string.addProperty("plugRandomKey", key);
            strings.add(string);
            data.add("stringData", strings);
            return Reply.ok(data);
        });

        // The bank of a card number, by its first digits.
        server.route("GET", "finance-center/member/withdraw/record/getBankInfoByNumber",
                req -> bankInfo(state, req.require("bank_number", "请输入银行卡号")));
        server.route("POST", "member/member/member/auth/bankcardcore", req -> bankInfo(state, req.require("bankcard", "请输入银行卡号")));

        // Binds a bank card of the member's own (its holder his verified name and ID number) to his e-wallet.
        server.route("POST", "member/member/member/auth/bindBank", req -> {
            String number = req.require("bankcard", "请输入银行卡号");
            String mobile = req.require("mobile", "请输入预留手机号");
            JsonObject holder = realName(state, req.user);
            JsonObject bank = bankOf(state, number);
            if (bank == null || !number.matches("\\d{8,21}") || holder == null || State.num(holder, "status") != 2
                    || !State.str(holder, "realname").equals(req.param("realname", ""))
                    || !State.str(holder, "id_number").equalsIgnoreCase(req.param("id_number", ""))) {
                return Reply.fail(CARD_NOT_VERIFIED, "银行卡验证失败");
            }
            bindCard(state, req, number, State.str(holder, "realname"), State.str(bank, "bankname"), mobile, req.param("bank_logo", ""));
            return Reply.okMessage("绑定成功", null);
        });

        // Binds a bank card to the e-wallet; the first card opens the wallet with the password set with it.
        server.route("POST", "finance-center/member/withdraw/account/create", req -> {
            String accountNo = req.require("account_no", "请输入银行卡号");
            if (!accountNo.matches("\\d{8,21}")) {
                return Reply.invalid("account_no", "银行卡号格式错误");
            }
            String bankName = req.require("channel_name", "未识别到银行卡，请输入正确银行卡");
            String bankMobile = req.require("bank_mobile", "请输入预留手机号");
            UserRoutes.checkSms(state, State.str(req.user, "username"), req.require("code", "请输入验证码"), true, "53");
            String password = walletPassword(state, req);
            JsonObject wallet = EarningRoutes.wallet(state, req.userId());
            if (State.num(wallet, "walletOpen") == 1) {
                if (!State.str(wallet, "walletPassword").equals(md5(password))) {
                    return Reply.fail(PASSWORD_WRONG, "钱包密码错误");
                }
            } else {
                if (!password.matches("\\d{6}")) {
                    return Reply.invalid("password", "钱包密码需为6位数字");
                }
                wallet.addProperty("walletOpen", 1);
                wallet.addProperty("walletPassword", md5(password));
            }
            bindCard(state, req, accountNo, req.param("account_name", ""), bankName, bankMobile, req.param("logo", ""));
            return Reply.ok();
        });

        registerWallet(server, state);
        registerRedPackets(server, state);
        registerBusiness(server, state);

        // ---- micro-coins -----------------------------------------------------------------------------------------

        server.route("POST", "coin/member/appCoin/info", req -> {
            ownAccount(req, "coinId", "coin_id");
            JsonObject wallet = EarningRoutes.wallet(state, req.userId());
            List<JsonObject> logs = coinLogs(state, req.userId(), 1);
            List<JsonObject> sbLogs = coinLogs(state, req.userId(), 2);
            JsonObject data = new JsonObject();
            data.addProperty("nowBalance", money(wallet, "coins"));
            data.addProperty("freezeBalance", money(wallet, "frozen"));
            data.addProperty("income", sum(logs, true).toPlainString());
            data.addProperty("expend", sum(logs, false).toPlainString());
            data.addProperty("todayIncrease", sumToday(state, logs).toPlainString());
            data.addProperty("sbCoin", money(wallet, "sbCoins"));
            data.addProperty("sbCoinIncome", sum(sbLogs, true).toPlainString());
            data.addProperty("sbCoinExpend", sum(sbLogs, false).toPlainString());
            data.addProperty("sbCoinTodayIncrease", sumToday(state, sbLogs).toPlainString());
            return Reply.ok(data);
        });

        // Whether the member's coins may be moved: 0 is no limit. A member the platform limits carries her own
        // "credits_limit" (2: her coins stay put, and the app tells her why with "credits_limit_text").
        server.route("POST", "coin/member/appCoin/creditsLimit", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("credits_limit", State.num(req.user, "status") == 1 ? 0 : 3);
            data.addProperty("credits_limit_text", State.num(req.user, "status") == 1 ? "" : "账户已冻结");
            if (req.user.has("credits_limit")) {
                data.addProperty("credits_limit", State.num(req.user, "credits_limit"));
                data.addProperty("credits_limit_text", State.str(req.user, "credits_limit_text"));
            }
            return Reply.ok(data);
        });

        server.route("POST", "coin/member/appCoin/typeList", req -> Reply.ok(types(state, "coin_types")));

        server.route("POST", "coin/member/appCoin/list", req -> {
            ownAccount(req, "coinId", "coin_id");
            List<JsonObject> logs = coinLogs(state, req.userId(), req.intParam("coinType", 1));
            return page(req, logRows(filter(logs, req, "type"), state));
        });

        server.route("POST", "coin/member/appCoinLog/info", req -> {
            JsonObject log = state.find("coin_logs", "id", req.require("id", "缺少记录"));
            if (log == null || State.num(log, "memberId") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "记录不存在");
            }
            return Reply.ok(logRow(log, state));
        });

        server.route("POST", "coin/member/appCoin/memberReserveCoinAmount", req -> {
            JsonObject wallet = EarningRoutes.wallet(state, req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("reserveCoin", money(wallet, "frozen"));
            data.addProperty("withdrawCoin", money(wallet, "coins"));
            return Reply.ok(data);
        });

        server.route("POST", "coin/member/transfer/transferConfig", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("accountType", "1");
            data.addProperty("accountName", "微币");
            data.addProperty("withdrawTimes", 10);
            data.addProperty("withdrawMax", 10000);
            data.addProperty("withdrawRate", 0);
            data.addProperty("status", 1);
            return Reply.ok(data);
        });

        // Coins to another member: whole hundreds, from one's own coin account.
        server.route("POST", "coin/member/transfer/toMemberCoin", req -> {
            ownAccount(req, "coinId", "coin_id");
            checkPassword(req, "traderCode");
            BigDecimal money = amount(req, "money");
            if (money.remainder(new BigDecimal(100)).signum() != 0) {
                return Reply.fail(NOT_ALLOWED, "转出红包需为100的整数倍");
            }
            JsonObject receiver = state.find("users", "coin_id", req.require("receiverCoinId", "请选择收款人"));
            if (receiver == null) {
                return Reply.fail(MEMBER_NOT_FOUND, "账户不存在");
            }
            if (State.num(receiver, "id") == req.userId()) {
                return Reply.fail(NOT_ALLOWED, "不能给自己转账");
            }
            JsonObject from = EarningRoutes.wallet(state, req.userId());
            if (money.compareTo(new BigDecimal(money(from, "coins"))) > 0) {
                return Reply.fail(NOT_ENOUGH, "微币余额不足");
            }
            String orderNo = "CT" + state.now();
            JsonObject log = move(state, "coin_logs", "coins", req.userId(), money.negate(), "11", "转账支出",
                    "转账给" + State.str(receiver, "nickname"), req.param("remark", ""), orderNo, State.num(receiver, "id"));
            move(state, "coin_logs", "coins", State.num(receiver, "id"), money, "3", "转账收入",
                    State.str(req.user, "nickname") + "转入", req.param("remark", ""), orderNo, req.userId());
            return Reply.ok(logRow(log, state));
        });

        // ---- coin withdrawals and the investment coin accounts -----------------------------------------------------

        // The coin and points figures of the member's own coin account (accountType 1) or of one of his investment
        // accounts (accountType 2, investmentId).
        server.route("POST", "coin/member/appCredits/queryMine", req -> {
            JsonObject wallet = EarningRoutes.wallet(state, req.userId());
            JsonObject data = new JsonObject();
            if ("2".equals(req.param("accountType", "1"))) {
                JsonObject investment = investment(state, req, "investmentId", "id");
                data.addProperty("nowCoin", Double.parseDouble(money(investment, "coins")));
                data.addProperty("accountCoin", Double.parseDouble(money(investment, "coins")));
                data.addProperty("coinId", State.num(investment, "coinId"));
                data.addProperty("investmentId", State.num(investment, "id"));
                data.addProperty("accountType", 2);
                return Reply.ok(data);
            }
            List<JsonObject> coinLogs = coinLogs(state, req.userId(), 1);
            data.addProperty("nowCredits", State.num(wallet, "points"));
            data.addProperty("nowCoin", Double.parseDouble(money(wallet, "coins")));
            data.addProperty("accountCoin", Double.parseDouble(money(wallet, "coins")));
            data.addProperty("withdrawCoin", Double.parseDouble(money(wallet, "coins")));
            data.addProperty("sbCoin", Double.parseDouble(money(wallet, "sbCoins")));
            data.addProperty("freezeCoin", Double.parseDouble(money(wallet, "frozen")));
            data.addProperty("reserveCoin", Double.parseDouble(money(wallet, "frozen")));
            data.addProperty("todayCoinIncrease", sumToday(state, coinLogs).doubleValue());
            data.addProperty("coinId", State.num(req.user, "coin_id"));
            data.addProperty("creditsId", State.num(req.user, "credits_id"));
            data.addProperty("accountType", 1);
            return Reply.ok(data);
        });

        // The limits of withdrawing coins into the personal balance, and of the red packets' (sb).
        server.route("POST", "coin/member/appWithdraw/withdrawConfig", req -> Reply.ok(coinWithdrawConfig(state, "coin")));

        server.route("POST", "coin/member/appWithdraw/sbWithdrawConfig", req -> Reply.ok(coinWithdrawConfig(state, "sb")));

        // Coins of one's own coin account into the personal balance, after the fee, within the single maximum.
        server.route("POST", "coin/member/appWithdraw/withdrawApply", req -> {
            ownAccount(req, "coinId", "coin_id");
            checkPassword(req, "traderCode");
            BigDecimal money = amount(req, "money");
            JsonObject config = state.list("coin_withdraw_config").get(0);
            if (money.compareTo(new BigDecimal(State.str(config, "coinMax"))) > 0) {
                return Reply.fail(NOT_ALLOWED, "单次最多可提现" + State.str(config, "coinMax"));
            }
            if (money.compareTo(new BigDecimal(money(EarningRoutes.wallet(state, req.userId()), "coins"))) > 0) {
                return Reply.fail(NOT_ENOUGH, "您的余额不足");
            }
            BigDecimal credited = money.subtract(money.multiply(new BigDecimal(State.str(config, "coinRate"))))
                    .setScale(2, RoundingMode.HALF_UP);
            String orderNo = "CW" + state.now();
            JsonObject log = move(state, "coin_logs", "coins", req.userId(), money.negate(), "12", "提现",
                    "提现到个人余额", "", orderNo, 0);
            move(state, "balance_logs", "balance", req.userId(), credited, "32", "红包提现", "红包提现到余额", "", orderNo, 0);
            return Reply.ok(logRow(log, state));
        });

        // Coins of one of the member's investment accounts (coinId) back into his own coin account.
        server.route("POST", "coin/member/transfer/toSelfCoin", req -> {
            checkPassword(req, "traderCode");
            BigDecimal money = amount(req, "money");
            JsonObject investment = investment(state, req, "coinId", "coinId");
            if (money.compareTo(new BigDecimal(money(investment, "coins"))) > 0) {
                return Reply.fail(NOT_ENOUGH, "您的余额不足");
            }
            investment.addProperty("coins", new BigDecimal(money(investment, "coins")).subtract(money).toPlainString());
            JsonObject log = move(state, "coin_logs", "coins", req.userId(), money, "4", "投资转入",
                    State.str(investment, "name") + "转入", "", "CI" + state.now(), 0);
            return Reply.ok(logRow(log, state));
        });

        // ---- points ----------------------------------------------------------------------------------------------

        // The home's red envelope, offered while the account type's points transfer is open (isOpenTransfer): the
        // member's points go into his coins at that transfer's rate (coins a point).
        server.route("POST", "coin/member/appCredits/gainCoinFromCredits", req -> {
            JsonObject transfer = state.find("transfer_switches", "accountType", req.require("accountType", "账户类型不能为空"));
            if (transfer == null || State.num(transfer, "open") != 1) {
                return Reply.fail(NOT_ALLOWED, "活动未开启");
            }
            int points = State.num(EarningRoutes.wallet(state, req.userId()), "points");
            if (points <= 0) {
                return Reply.fail(NOT_ENOUGH, "暂无可领取的积分");
            }
            String orderNo = "CC" + state.now();
            CartRoutes.spendPoints(state, req, points, "领取红包", orderNo);
            BigDecimal coins = new BigDecimal(points).multiply(new BigDecimal(State.str(transfer, "creditsRate")));
            return Reply.ok(logRow(move(state, "coin_logs", "coins", req.userId(), coins, "2", "活动奖励", "积分领取红包",
                    "", orderNo, 0), state));
        });

        server.route("POST", "coin/member/appCredits/info", req -> {
            ownAccount(req, "creditsId", "credits_id");
            List<JsonObject> logs = creditLogs(state, req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("nowBalance", State.num(EarningRoutes.wallet(state, req.userId()), "points"));
            data.addProperty("income", sum(logs, true).toPlainString());
            data.addProperty("expend", sum(logs, false).toPlainString());
            data.addProperty("todayIncrease", sumToday(state, logs).toPlainString());
            data.addProperty("freezeBalance", 0);
            return Reply.ok(data);
        });

        // The points log's types, as the type filter reads them: a list of {typeCode, typeName}.
        server.route("POST", "coin/member/appCredits/typeListNew", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : state.list("credit_types")) {
                JsonObject row = new JsonObject();
                row.addProperty("typeCode", State.str(t, "key"));
                row.addProperty("typeName", State.str(t, "name"));
                list.add(row);
            }
            return Reply.ok(list);
        });

        server.route("POST", "coin/member/appCredits/listNew", req -> {
            int points = State.num(EarningRoutes.wallet(state, req.userId()), "points");
            List<JsonObject> rows = new ArrayList<>();
            String code = req.param("typeCode", "");
            for (JsonObject log : creditLogs(state, req.userId())) {
                if (!code.isEmpty() && !code.equals(State.str(log, "typeCode"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("typeName", State.str(log, "typeName").isEmpty() ? "签到奖励" : State.str(log, "typeName"));
                row.addProperty("content", State.str(log, "content").isEmpty() ? "每日签到" : State.str(log, "content"));
                row.addProperty("credits", State.num(log, "credits"));
                row.addProperty("nowCredits", points);
                row.addProperty("createTime", State.str(log, "created_at"));
                row.addProperty("orderNo", State.str(log, "orderNo"));
                rows.add(row);
                points -= State.num(log, "credits");
            }
            return page(req, rows);
        });

        // ---- power value -----------------------------------------------------------------------------------------

        server.route("GET", "coin-center/member/power/type", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject log : state.list("power_logs")) {
                boolean seen = false;
                for (int i = 0; i < list.size(); i++) {
                    seen |= list.get(i).getAsJsonObject().get("key").getAsString().equals(State.str(log, "type"));
                }
                if (!seen) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", State.str(log, "typeName"));
                    row.addProperty("key", State.str(log, "type"));
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        // The member's power value log, newest first, of the kind asked ("which") and in the time asked.
        server.route("POST", "coin-center/member/power/list", req -> {
            List<JsonObject> logs = state.findAll("power_logs", l -> State.num(l, "memberId") == req.userId());
            logs.sort(Comparator.comparing((JsonObject l) -> State.str(l, "createTime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : filter(logs, req, "which")) {
                JsonObject row = new JsonObject();
                row.addProperty("power_value_type", State.str(log, "content"));
                row.addProperty("power_value", State.str(log, "amount"));
                row.addProperty("order_no", State.str(log, "orderNo"));
                row.addProperty("created_at", State.str(log, "createTime"));
                rows.add(row);
            }
            return page(req, rows);
        });

        server.route("GET", "coin-center/member/power/info", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("on_off", true);
            data.addProperty("power_value", String.valueOf(State.num(EarningRoutes.wallet(state, req.userId()), "power")));
            return Reply.ok(data);
        });
    }

    // -------------------------------------------------------------------------------------------------------------

    /** The member as the transfer screens read him (TargetUserInfoBean). */
    static JsonObject member(JsonObject user) {
        JsonObject m = new JsonObject();
        m.addProperty("id", State.num(user, "id"));
        m.addProperty("username", State.str(user, "username"));
        m.addProperty("nickname", State.str(user, "nickname"));
        m.addProperty("account_id", State.num(user, "account_id"));
        m.addProperty("coin_id", State.num(user, "coin_id"));
        m.addProperty("is_auth", State.num(user, "is_auth"));
        m.addProperty("status", State.num(user, "status"));
        m.addProperty("finance_account_status", State.num(user, "status") == 1 ? 1 : 0);
        JsonObject infos = new JsonObject();
        infos.addProperty("member_id", State.num(user, "id"));
        infos.addProperty("head_pic", State.str(user, "head_pic"));
        m.add("infos", infos);
        return m;
    }

    /** Stops unless the account parameter (when sent) is the member's own account of that kind. */
    static void ownAccount(Request req, String param, String field) {
        if (req.has(param) && !req.param(param).trim().equals(State.str(req.user, field))) {
            throw Reply.fail(NOT_YOUR_ACCOUNT, "无权操作该账户").stop();
        }
    }

    /** Checks the pay password parameter against the member's (stored as MD5); answers the password. */
    static String checkPassword(Request req, String param) {
        String password = req.require(param, "请输入支付密码");
        String stored = State.str(req.user, "traders_password");
        if (stored.isEmpty()) {
            throw Reply.fail(PASSWORD_WRONG, "请先设置支付密码").stop();
        }
        if (!stored.equalsIgnoreCase(md5(password))) {
            throw Reply.fail(PASSWORD_WRONG, "支付密码错误").stop();
        }
        return password;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A positive amount of money (two decimals at most). */
    static BigDecimal amount(Request req, String param) {
        String text = req.require(param, "请输入金额");
        BigDecimal money;
        try {
            money = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw Reply.invalid(param, "金额格式不正确").stop();
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            throw Reply.invalid(param, "金额格式不正确").stop();
        }
        return money;
    }

    static String money(JsonObject row, String field) {
        String v = State.str(row, field);
        return v.isEmpty() ? "0.00" : new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The receiver member named by the parameter: existing, not oneself. */
    static JsonObject receiver(State state, Request req, String param) {
        String id = req.require(param, "请选择收款人");
        JsonObject receiver = state.find("users", "id", id);
        if (receiver == null) {
            throw Reply.fail(MEMBER_NOT_FOUND, "账户不存在").stop();
        }
        if (State.num(receiver, "id") == req.userId()) {
            throw Reply.fail(NOT_ALLOWED, "不能给自己转账").stop();
        }
        return receiver;
    }

    static boolean transferredBefore(State state, int memberId, int receiverId) {
        return !state.findAll("balance_logs", l -> State.num(l, "memberId") == memberId
                && State.num(l, "counterpartId") == receiverId && signum(l) < 0).isEmpty();
    }

    static int todayTransfers(State state, int memberId) {
        String day = state.nowText().substring(0, 10);
        return state.findAll("balance_logs", l -> State.num(l, "memberId") == memberId && State.num(l, "counterpartId") != 0
                && signum(l) < 0 && State.str(l, "createTime").startsWith(day)).size();
    }

    /**
     * Moves money from the member's balance to the receiver's under the transfer rules (limits, times, an SMS code
     * the first time, where codeRule); answers the sender's log row.
     */
    static Reply transfer(State state, Request req, JsonObject receiver, BigDecimal money, int fromType, int toType,
            boolean codeRule) {
        JsonObject config = state.list("withdraw_config").get(0);
        int receiverId = State.num(receiver, "id");
        if (State.num(receiver, "status") != 1) {
            return Reply.fail(NOT_ALLOWED, "对方账户状态异常，暂不可转账！");
        }
        if (money.compareTo(new BigDecimal(State.str(config, "transfer_min"))) < 0) {
            return Reply.fail(NOT_ALLOWED, "转出金额不能低于" + State.str(config, "transfer_min"));
        }
        if (money.compareTo(new BigDecimal(State.str(config, "transfer_max"))) > 0) {
            return Reply.fail(NOT_ALLOWED, "单笔转账不能超过" + State.str(config, "transfer_max"));
        }
        if (todayTransfers(state, req.userId()) >= State.num(config, "transfer_times")) {
            return Reply.fail(NOT_ALLOWED, "转账次数已超过最大限制！");
        }
        if (codeRule && !transferredBefore(state, req.userId(), receiverId)) {
            String code = req.param("code", "");
            if (code.isEmpty()) {
                return Reply.fail(NOT_ALLOWED, "首次向陌生人转账需验证码验证");
            }
            UserRoutes.checkSms(state, State.str(req.user, "username"), code, true, "45", "48");
        }
        JsonObject wallet = EarningRoutes.wallet(state, req.userId());
        if (money.compareTo(new BigDecimal(money(wallet, "balance"))) > 0) {
            return Reply.fail(NOT_ENOUGH, "转出金额不能大于当前余额");
        }
        String orderNo = "TR" + state.now();
        String remark = req.param("remark", "");
        JsonObject log = move(state, "balance_logs", "balance", req.userId(), money.negate(), "11", "转账支出",
                "转账给" + State.str(receiver, "nickname"), remark, orderNo, receiverId);
        log.addProperty("accountType", fromType);
        JsonObject in = move(state, "balance_logs", "balance", receiverId, money, "1", "转账收入",
                State.str(req.user, "nickname") + "转入", remark, orderNo, req.userId());
        in.addProperty("accountType", toType);
        return Reply.ok(logRow(log, state));
    }

    /** Business red envelopes (sbBalance) into one's own balance. */
    static Reply toOwnBalance(State state, Request req, BigDecimal money) {
        JsonObject wallet = EarningRoutes.wallet(state, req.userId());
        if (money.compareTo(new BigDecimal(money(wallet, "sbBalance"))) > 0) {
            return Reply.fail(NOT_ENOUGH, "转出金额不能大于当前余额");
        }
        String orderNo = "TS" + state.now();
        JsonObject out = move(state, "balance_logs", "sbBalance", req.userId(), money.negate(), "11", "转账支出",
                "转入个人余额", "", orderNo, 0);
        out.addProperty("accountType", 18);
        JsonObject in = move(state, "balance_logs", "balance", req.userId(), money, "1", "转账收入", "商家红包转入", "", orderNo, 0);
        in.addProperty("accountType", 1);
        return Reply.ok(logRow(out, state));
    }

    /** Changes a wallet field by amount and logs it (newest logs first); answers the log row. */
    static JsonObject move(State state, String logs, String field, int memberId, BigDecimal amount, String type,
            String typeName, String content, String remark, String orderNo, int counterpartId) {
        JsonObject wallet = EarningRoutes.wallet(state, memberId);
        BigDecimal after = new BigDecimal(money(wallet, field)).add(amount);
        wallet.addProperty(field, after.setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject log = new JsonObject();
        log.addProperty("id", state.nextId(logs));
        log.addProperty("memberId", memberId);
        log.addProperty("accountType", 1);
        log.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        log.addProperty("afterBalance", after.setScale(2, RoundingMode.HALF_UP).toPlainString());
        log.addProperty("type", type);
        log.addProperty("typeName", typeName);
        log.addProperty("content", content);
        log.addProperty("remark", remark);
        log.addProperty("orderNo", orderNo);
        log.addProperty("createTime", state.nowText());
        log.addProperty("counterpartId", counterpartId);
        state.insert(logs, log);
        return log;
    }

    /** Takes money off the balance into a new withdrawal order (status 0: under review). */
    static JsonObject withdraw(State state, int memberId, BigDecimal money, JsonObject channel, int accountType) {
        return withdraw(state, memberId, money, channel, accountType, "balance");
    }

    /** Takes money off the wallet field into a new withdrawal order (status 0: under review). */
    static JsonObject withdraw(State state, int memberId, BigDecimal money, JsonObject channel, int accountType, String field) {
        JsonObject wallet = EarningRoutes.wallet(state, memberId);
        if (money.compareTo(new BigDecimal(money(wallet, field))) > 0) {
            throw Reply.fail(NOT_ENOUGH, "提现金额大于当前余额").stop();
        }
        JsonObject config = state.list("withdraw_config").get(0);
        BigDecimal commission = money.multiply(new BigDecimal(State.str(config, "commission_rate"))).setScale(2, RoundingMode.HALF_UP);
        String ordersn = "WD" + state.now();
        JsonObject log = move(state, "balance_logs", field, memberId, money.negate(), "12", "提现",
                "提现到" + State.str(channel, "channelName"), "", ordersn, 0);
        log.addProperty("accountType", accountType);
        JsonObject order = new JsonObject();
        order.addProperty("id", state.nextId("withdraw_orders"));
        order.addProperty("memberId", memberId);
        order.addProperty("ordersn", ordersn);
        order.addProperty("status", "0");
        order.addProperty("statusText", "审核中");
        order.addProperty("channel", State.str(channel, "channel"));
        order.addProperty("channelName", State.str(channel, "channelName"));
        order.addProperty("accountNo", State.str(channel, "accountNo"));
        order.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("commission", commission.toPlainString());
        order.addProperty("createTime", state.nowText());
        order.addProperty("finishTime", "");
        order.addProperty("remark", "");
        state.insert("withdraw_orders", order);
        return order;
    }

    /** Today's withdrawal orders of the member. */
    static List<JsonObject> todayWithdrawals(State state, int memberId) {
        String day = state.nowText().substring(0, 10);
        return state.findAll("withdraw_orders", o -> State.num(o, "memberId") == memberId
                && State.str(o, "createTime").startsWith(day));
    }

    /**
     * A withdrawal of the new balance account from the wallet field (balance, or sbBalance for business red
     * envelopes) to one of the member's channels, under that channel's limits; answers the order number.
     */
    static Reply centerWithdraw(State state, Request req, String field, int accountType) {
        BigDecimal money = amount(req, "money");
        String channelName = req.require("channel", "请选择提现方式");
        checkPassword(req, "traders_password");
        JsonObject channel = channel(state, req, channelName);
        if (channel == null || "yzt_customer".equals(channelName)
                && State.num(EarningRoutes.wallet(state, req.userId()), "walletOpen") != 1) {
            return Reply.fail(NOT_ALLOWED, "请先绑定提现账户");
        }
        JsonObject config = state.list("withdraw_config").get(0);
        String kind = "alipay".equals(channelName) ? "alipay" : "bank";
        if (money.compareTo(new BigDecimal(State.str(config, kind + "_min"))) < 0
                || money.compareTo(new BigDecimal(State.str(config, kind + "_max"))) > 0) {
            return Reply.fail(NOT_ALLOWED, "提现金额超出单笔限额");
        }
        List<JsonObject> today = todayWithdrawals(state, req.userId());
        BigDecimal todayTotal = money;
        for (JsonObject o : today) {
            todayTotal = todayTotal.add(new BigDecimal(State.str(o, "money")));
        }
        if (today.size() >= State.num(config, "withdraw_times")
                || todayTotal.compareTo(new BigDecimal(State.str(config, "withdraw_day_max"))) > 0) {
            return Reply.fail(NOT_ALLOWED, "今日提现额度不足");
        }
        JsonObject order = withdraw(state, req.userId(), money, channel, accountType, field);
        order.addProperty("channel", channelName);
        order.addProperty("status", "created");
        order.addProperty("statusText", "审核中");
        order.addProperty("sort", "1");
        order.addProperty("type", accountType);
        order.addProperty("personalTax", "0.00");
        JsonObject data = new JsonObject();
        data.addProperty("ordersn", State.str(order, "ordersn"));
        return Reply.ok(data);
    }

    /**
     * The member's account of the channel: per_bank the bank card of the account_no sent (the red-packet screen sends
     * none: his first card), yzt_customer any bank card, else the account of that channel; null when none.
     */
    static JsonObject channel(State state, Request req, String channelName) {
        String accountNo = req.param("account_no", "");
        for (JsonObject c : channels(state, req.userId())) {
            boolean bank = !State.str(c, "channel").equals("alipay") && !State.str(c, "channel").equals("wx");
            if ("per_bank".equals(channelName) ? bank && (accountNo.isEmpty() || State.str(c, "accountNo").equals(accountNo))
                    : "yzt_customer".equals(channelName) ? bank : State.str(c, "channel").equals(channelName)) {
                return c;
            }
        }
        return null;
    }

    private static java.security.KeyPair keyPair;

    /** The server's key pair for the secure password fields (made once). */
    static synchronized java.security.KeyPair keyPair() {
        if (keyPair == null) {
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keyPair = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }

    /**
     * The wallet password a secure field sent ("password"): RSA with the server's private key, then AES with the
     * first 16 bytes of SHA-256 of the one-time key ("random_key") the member was given.
     */
    static String walletPassword(State state, Request req) {
        return walletPassword(state, req, "password");
    }

    /** The wallet password a secure field sent in the parameter (see above). */
    static String walletPassword(State state, Request req, String param) {
        String cipherText = req.require(param, "请输入钱包密码");
        String key = req.require("random_key", "请输入钱包密码");
        if (state.findAll("wallet_keys", k -> State.num(k, "memberId") == req.userId() && key.equals(State.str(k, "key"))).isEmpty()) {
            throw Reply.fail(PASSWORD_WRONG, "密码键盘已失效，请重试").stop();
        }
        try {
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, keyPair().getPrivate());
            byte[] inner = rsa.doFinal(java.util.Base64.getDecoder().decode(cipherText));
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(digest, 0, 16, "AES"));
            return new String(aes.doFinal(inner), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw Reply.fail(PASSWORD_WRONG, "钱包密码错误").stop();
        }
    }

    /** The member's investment account whose field equals the parameter, or stops. */
    static JsonObject investment(State state, Request req, String param, String field) {
        String value = req.require(param, "请选择账户");
        for (JsonObject i : state.list("investments")) {
            if (State.num(i, "memberId") == req.userId() && value.equals(State.str(i, field))) {
                return i;
            }
        }
        throw Reply.fail(NOT_YOUR_ACCOUNT, "无权操作该账户").stop();
    }

    /** The member's micro-coin logs of one kind (coinType 1 personal red packets, the default; 2 XB red packets), newest first. */
    static List<JsonObject> coinLogs(State state, int memberId, int coinType) {
        List<JsonObject> logs = state.findAll("coin_logs", l -> State.num(l, "memberId") == memberId
                && (l.has("coinType") ? State.num(l, "coinType") : 1) == coinType);
        logs.sort(Comparator.comparing((JsonObject l) -> State.str(l, "createTime")).reversed());
        return logs;
    }

    // ---- the e-wallet (its own balance "walletBalance", its records "wallet_records") ----------------------------

    private static void registerWallet(LifeServer server, State state) {
        server.route("GET", "finance-center/member/withdraw/account/walletInfo", req -> {
            JsonObject wallet = openWallet(state, req);
            JsonObject data = new JsonObject();
            data.addProperty("balance", money(wallet, "walletBalance"));
            data.addProperty("status", 1);
            return Reply.ok(data);
        });

        // The wallet's records, newest first, of the month asked ("yyyy-MM"); each carries its month's totals.
        server.route("POST", "finance-center/member/withdraw/record/walletRecordList", req -> {
            openWallet(state, req);
            String month = req.param("month", "");
            List<JsonObject> records = state.findAll("wallet_records", r -> State.num(r, "memberId") == req.userId()
                    && State.str(r, "createdAt").startsWith(month));
            records.sort(Comparator.comparing((JsonObject r) -> State.str(r, "createdAt")).reversed());
            int size = Math.max(1, req.intParam("size", 10));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (JsonObject r : records.subList(Math.min(records.size(), (page - 1) * size), Math.min(records.size(), page * size))) {
                String inMonth = State.str(r, "createdAt").substring(0, 7);
                BigDecimal income = BigDecimal.ZERO;
                BigDecimal expend = BigDecimal.ZERO;
                for (JsonObject o : records) {
                    if (State.str(o, "createdAt").startsWith(inMonth)) {
                        BigDecimal m = new BigDecimal(State.str(o, "money"));
                        if (State.num(o, "type") == 0) {
                            expend = expend.add(m);
                        } else {
                            income = income.add(m);
                        }
                    }
                }
                JsonObject row = walletRecord(r);
                row.addProperty("income", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
                row.addProperty("expend", expend.setScale(2, RoundingMode.HALF_UP).toPlainString());
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("recordList", list);
            return Reply.ok(data);
        });

        server.route("POST", "finance-center/member/withdraw/record/walletRecordDetail", req -> {
            JsonObject record = state.find("wallet_records", "id", req.require("id", "缺少记录"));
            if (record == null || State.num(record, "memberId") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "记录不存在");
            }
            return Reply.ok(walletRecord(record));
        });

        // A new wallet password (six digits) in place of the old one, both sent by the secure fields.
        server.route("POST", "finance-center/member/withdraw/account/updateWalletPassword", req -> {
            JsonObject wallet = openWallet(state, req);
            String old = walletPassword(state, req, "old_password");
            String password = walletPassword(state, req, "new_password");
            if (!State.str(wallet, "walletPassword").equals(md5(old))) {
                return Reply.fail(PASSWORD_WRONG, "原密码错误");
            }
            if (!password.matches("\\d{6}")) {
                return Reply.invalid("new_password", "钱包密码需为6位数字");
            }
            wallet.addProperty("walletPassword", md5(password));
            return Reply.okMessage("修改成功", null);
        });

        // The card the member last moved wallet money to, else his first bound card.
        server.route("GET", "finance-center/member/withdraw/account/getLastBankCard", req -> {
            openWallet(state, req);
            List<JsonObject> out = state.findAll("wallet_records", r -> State.num(r, "memberId") == req.userId()
                    && State.num(r, "type") == 0);
            out.sort(Comparator.comparing((JsonObject r) -> State.str(r, "createdAt")).reversed());
            for (JsonObject card : walletCards(state, req.userId())) {
                if (out.isEmpty() || State.str(card, "accountNo").equals(State.str(out.get(0), "accountNo"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("channelName", State.str(card, "bankName"));
                    data.addProperty("accountNo", State.str(card, "accountNo"));
                    data.addProperty("accountName", State.str(card, "accountName"));
                    data.addProperty("logo", State.str(card, "logo"));
                    return Reply.ok(data);
                }
            }
            return Reply.ok();
        });

        // Wallet money to one of the member's bound cards (at least 2, a 1% bank fee), with the wallet password.
        server.route("POST", "finance-center/member/withdraw/record/walletWithdraw", req -> {
            JsonObject wallet = openWallet(state, req);
            BigDecimal money = new BigDecimal(req.require("money", "请输入提现金额")).setScale(2, RoundingMode.HALF_UP);
            String accountNo = req.require("account_no", "请选择提现方式");
            JsonObject card = null;
            for (JsonObject c : walletCards(state, req.userId())) {
                card = accountNo.equals(State.str(c, "accountNo")) ? c : card;
            }
            if (card == null) {
                return Reply.fail(NOT_ALLOWED, "请选择提现方式");
            }
            if (!State.str(wallet, "walletPassword").equals(md5(walletPassword(state, req)))) {
                return Reply.fail(PASSWORD_WRONG, "钱包密码错误");
            }
            if (money.compareTo(new BigDecimal(2)) < 0) {
                return Reply.fail(NOT_ALLOWED, "转出金额需大于2元");
            }
            if (money.compareTo(new BigDecimal(money(wallet, "walletBalance"))) > 0) {
                return Reply.fail(NOT_ENOUGH, "提现金额大于当前余额");
            }
            wallet.addProperty("walletBalance", new BigDecimal(money(wallet, "walletBalance")).subtract(money).toPlainString());
            JsonObject record = new JsonObject();
            record.addProperty("id", state.nextId("wallet_records"));
            record.addProperty("memberId", req.userId());
            record.addProperty("type", 0);
            record.addProperty("status", "created");
            record.addProperty("money", money.toPlainString());
            record.addProperty("commission", "0.00");
            record.addProperty("bankCommission", money.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            record.addProperty("ordersn", "WB" + state.now());
            record.addProperty("paymentSn", "");
            record.addProperty("remark", "");
            record.addProperty("createdAt", state.nowText());
            record.addProperty("updatedAt", "");
            record.addProperty("bankLogo", req.param("bank_logo", ""));
            record.addProperty("channelName", State.str(card, "bankName"));
            record.addProperty("accountNo", accountNo);
            record.addProperty("accountName", State.str(card, "accountName"));
            record.addProperty("logo", State.str(card, "logo"));
            state.insert("wallet_records", record);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(record, "id"));
            return Reply.ok(data);
        });

        // A wallet may be closed only when it holds no money.
        server.route("POST", "finance-center/member/withdraw/account/checkCancellation", req -> {
            checkCancellation(state, req, openWallet(state, req));
            return Reply.ok();
        });

        // Closes the wallet: the SMS code of the member's phone and the wallet password; its cards are unbound.
        server.route("POST", "finance-center/member/withdraw/account/cancellation", req -> {
            JsonObject wallet = openWallet(state, req);
            checkCancellation(state, req, wallet);
            UserRoutes.checkSms(state, State.str(req.user, "username"), req.require("code", "请输入验证码"), true, "61");
            if (!State.str(wallet, "walletPassword").equals(md5(walletPassword(state, req)))) {
                return Reply.fail(PASSWORD_WRONG, "钱包密码错误");
            }
            wallet.addProperty("walletOpen", 0);
            wallet.remove("walletPassword");
            for (JsonObject card : channels(state, req.userId())) {
                if ("yzt_customer".equals(State.str(card, "channel"))) {
                    card.addProperty("deleted", 1);
                }
            }
            return Reply.okMessage("钱包注销成功", null);
        });
    }

    /** The member's wallet row when his e-wallet is open, or stops. */
    static JsonObject openWallet(State state, Request req) {
        JsonObject wallet = EarningRoutes.wallet(state, req.userId());
        if (State.num(wallet, "walletOpen") != 1) {
            throw Reply.fail(NOT_ALLOWED, "您还未开通钱包").stop();
        }
        return wallet;
    }

    static void checkCancellation(State state, Request req, JsonObject wallet) {
        if (new BigDecimal(money(wallet, "walletBalance")).signum() != 0) {
            throw Reply.fail(NOT_ALLOWED, "钱包内尚有余额，请先转出后再注销").stop();
        }
    }

    /** Real-name state (IdentifyInfoBean), null when none: an authenticated member (is_auth 1) is status 2 with a face check done. */
    static JsonObject realName(State state, JsonObject user) {
        JsonObject record = MineRoutes.realName(state, State.num(user, "id"), false);
        if (record != null) {
            return MineRoutes.realNameView(record);
        }
        if (State.num(user, "is_auth") != 1) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("auth_type", 2);
        data.addProperty("is_invalid", 0);
        data.addProperty("status", 2);
        data.addProperty("status_text", "已认证");
        data.addProperty("realname", State.str(user, "nickname"));
        for (String field : new String[]{"id_number", "begin_time", "end_time"}) {
            data.addProperty(field, State.str(user, field));
        }
        data.addProperty("isrealface", "1");
        data.addProperty("member_id", State.num(user, "id"));
        return data;
    }

    /** The bank of a card number by its first digits (BankQueryInfoBean), null when no bank is known by them. */
    static JsonObject bankOf(State state, String number) {
        for (JsonObject bin : state.list("bank_bins")) {
            if (number.startsWith(State.str(bin, "prefix"))) {
                JsonObject data = new JsonObject();
                data.addProperty("bankcard", number);
                data.addProperty("bankname", State.str(bin, "bankname"));
                data.addProperty("abbreviation", State.str(bin, "abbreviation"));
                data.addProperty("cardtype", "借记卡");
                data.addProperty("province", State.str(bin, "province"));
                data.addProperty("city", State.str(bin, "city"));
                data.addProperty("card_bin", State.str(bin, "prefix"));
                data.addProperty("banklogo", "");
                return data;
            }
        }
        return null;
    }

    static Reply bankInfo(State state, String number) {
        JsonObject bank = bankOf(state, number);
        return bank != null ? Reply.ok(bank) : Reply.fail(NOT_ALLOWED, "未识别到银行卡，请输入正确银行卡");
    }

    /** Stores a bank card of the member's e-wallet (a yzt_customer channel); a card bound already is refused. */
    static void bindCard(State state, Request req, String accountNo, String accountName, String bankName, String bankMobile, String logo) {
        if (channels(state, req.userId()).stream().anyMatch(c -> accountNo.equals(State.str(c, "accountNo")))) {
            throw Reply.fail(NOT_ALLOWED, "该银行卡已绑定").stop();
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", state.nextId("withdraw_channels"));
        card.addProperty("memberId", req.userId());
        card.addProperty("channel", "yzt_customer");
        card.addProperty("channelName", "银行卡");
        card.addProperty("accountNo", accountNo);
        card.addProperty("accountName", accountName);
        card.addProperty("bankName", bankName);
        card.addProperty("bankMobile", bankMobile);
        card.addProperty("logo", logo);
        card.addProperty("deleted", 0);
        state.insert("withdraw_channels", card);
    }

    /** The bank cards bound to the member's e-wallet. */
    static List<JsonObject> walletCards(State state, int memberId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject c : channels(state, memberId)) {
            if ("yzt_customer".equals(State.str(c, "channel"))) {
                cards.add(c);
            }
        }
        return cards;
    }

    /** A wallet record as the wallet screens read it (WalletRecordListBean / RecordDetailBean). */
    static JsonObject walletRecord(JsonObject r) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"status", "money", "commission", "bankCommission", "ordersn", "paymentSn", "remark",
                "createdAt", "updatedAt", "bankLogo"}) {
            row.addProperty(f, State.str(r, f));
        }
        row.addProperty("id", State.num(r, "id"));
        row.addProperty("type", State.num(r, "type"));
        JsonObject account = new JsonObject();
        for (String f : new String[]{"channelName", "accountNo", "accountName", "logo"}) {
            account.addProperty(f, State.str(r, f));
        }
        row.add("withdrawAccount", account);
        return row;
    }

    // ---- a business's account (its H5 page opens these screens with its agent_id): "business_accounts" {agent_id,
    // memberId, name, balance, redPackets, withdraw_rate, withdraw_times, and its enterprise wallet channel,
    // channelName, accountNo}; "business_red_withdrawals" {agent_id, money, orderNo, createTime} --------------------

    private static void registerBusiness(LifeServer server, State state) {
        // operation "withdrawal": to the business's enterprise wallet (yzt_business; the screen's default sends its name)
        // or one of the member's channels, as a withdrawal order; "transfer": into the member's personal balance.
        server.route("POST", "decoration/member/finance/transfer/withdrawal", req -> {
            JsonObject business = business(state, req);
            BigDecimal money = amount(req, "money");
            checkPassword(req, "traders_password");
            if (money.compareTo(new BigDecimal(money(business, "balance"))) > 0) {
                return Reply.fail(NOT_ENOUGH, "提现金额大于当前余额");
            }
            String orderNo = "BW" + state.now();
            if ("transfer".equals(req.param("operation"))) {
                move(state, "balance_logs", "balance", req.userId(), money, "1", "转账收入", State.str(business, "name") + "转入",
                        "", orderNo, 0);
            } else {
                String channelName = req.require("channel", "请选择提现方式");
                JsonObject channel = "yzt_business".equals(channelName) || "企业钱包".equals(channelName) ? business
                        : channel(state, req, channelName);
                if (channel == null) {
                    return Reply.fail(NOT_ALLOWED, "请先绑定提现账户");
                }
                JsonObject order = new JsonObject();
                order.addProperty("id", state.nextId("withdraw_orders"));
                order.addProperty("memberId", req.userId());
                order.addProperty("agent_id", State.str(business, "agent_id"));
                order.addProperty("ordersn", orderNo);
                order.addProperty("status", "0");
                order.addProperty("statusText", "审核中");
                for (String f : new String[]{"channel", "channelName", "accountNo"}) {
                    order.addProperty(f, State.str(channel, f));
                }
                order.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
                order.addProperty("createTime", state.nowText());
                state.insert("withdraw_orders", order);
            }
            business.addProperty("balance", new BigDecimal(money(business, "balance")).subtract(money).toPlainString());
            return Reply.ok();
        });

        // The fee of withdrawing red envelopes, and how many withdrawals are left today (withdraw_max).
        server.route("POST", "decoration/member/coin/transfer/config", req -> {
            JsonObject business = business(state, req);
            JsonObject data = new JsonObject();
            data.addProperty("withdraw_rate", Double.parseDouble(State.str(business, "withdraw_rate")));
            data.addProperty("withdraw_max", String.valueOf(Math.max(0, State.num(business, "withdraw_times")
                    - todayRedWithdrawals(state, business))));
            return Reply.ok(data);
        });

        // Red envelopes into the member's personal red packets less the fee, while withdrawals are left today.
        server.route("POST", "decoration/member/coin/withdraw", req -> {
            JsonObject business = business(state, req);
            BigDecimal money = amount(req, "money");
            checkPassword(req, "traderCode");
            if (money.compareTo(new BigDecimal(money(business, "redPackets"))) > 0) {
                return Reply.fail(NOT_ENOUGH, "提现红包大于当前红包");
            }
            if (todayRedWithdrawals(state, business) >= State.num(business, "withdraw_times")) {
                return Reply.fail(NOT_ALLOWED, "今日提现次数已满");
            }
            business.addProperty("redPackets", new BigDecimal(money(business, "redPackets")).subtract(money).toPlainString());
            String orderNo = "BR" + state.now();
            BigDecimal credited = money.subtract(money.multiply(new BigDecimal(State.str(business, "withdraw_rate"))))
                    .setScale(2, RoundingMode.HALF_UP);
            move(state, "coin_logs", "coins", req.userId(), credited, "5", "红包转入", State.str(business, "name") + "红包提现",
                    "", orderNo, 0);
            JsonObject row = new JsonObject();
            row.addProperty("agent_id", State.str(business, "agent_id"));
            row.addProperty("money", money.toPlainString());
            row.addProperty("orderNo", orderNo);
            row.addProperty("createTime", state.nowText());
            state.insert("business_red_withdrawals", row);
            return Reply.ok();
        });
    }

    /** The member's business account of the agent_id sent, or stops. */
    static JsonObject business(State state, Request req) {
        JsonObject business = state.find("business_accounts", "agent_id", req.require("agent_id", "缺少商家"));
        if (business == null || State.num(business, "memberId") != req.userId()) {
            throw Reply.fail(NOT_YOUR_ACCOUNT, "无权操作该账户").stop();
        }
        return business;
    }

    static int todayRedWithdrawals(State state, JsonObject business) {
        String day = state.nowText().substring(0, 10);
        return state.findAll("business_red_withdrawals", r -> State.str(r, "agent_id").equals(State.str(business, "agent_id"))
                && State.str(r, "createTime").startsWith(day)).size();
    }

    // ---- red packets of the Java coin service (coin-center): they answer code "SUCCESS" -------------------------

    private static void registerRedPackets(LifeServer server, State state) {
        // The group-buy coin account: the coins ("gbCoins") and the totals of their log ("gb_logs").
        server.route("POST", "coin-center/member/member/account", req -> {
            List<JsonObject> logs = gbLogs(state, req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("now_coin", money(EarningRoutes.wallet(state, req.userId()), "gbCoins"));
            data.addProperty("income", sumCoins(logs, true));
            data.addProperty("expenditure", sumCoins(logs, false));
            return Reply.okText(data);
        });

        // The group-buy coin types: one income kind, several spending kinds.
        server.route("POST", "coin-center/member/member/tags", req -> {
            JsonObject data = new JsonObject();
            JsonArray expenditure = new JsonArray();
            for (JsonObject t : state.list("gb_types")) {
                JsonObject row = new JsonObject();
                row.addProperty("name", State.str(t, "name"));
                row.addProperty("child_type", State.str(t, "child_type"));
                if ("income".equals(State.str(t, "kind"))) {
                    data.add("income", row);
                } else {
                    expenditure.add(row);
                }
            }
            data.add("expenditure", expenditure);
            return Reply.okText(data);
        });

        // The group-buy coin log, newest first, of the type (child_type) and days (startTime/endTime, "yyyy-MM-dd") asked.
        server.route("POST", "coin-center/member/member/logs", req -> {
            String type = req.param("child_type", "");
            String start = req.param("startTime", "");
            String end = req.param("endTime", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : gbLogs(state, req.userId())) {
                String day = State.str(l, "create_time").substring(0, 10);
                if ((type.isEmpty() || type.equals(State.str(l, "child_type")))
                        && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("coin", State.str(l, "coin"));
                    row.addProperty("order_no", State.str(l, "order_no"));
                    row.addProperty("create_time", State.str(l, "create_time"));
                    JsonObject child = new JsonObject();
                    child.addProperty("type_name", State.str(l, "type_name"));
                    row.add("child_type", child);
                    rows.add(row);
                }
            }
            int size = Math.max(1, req.intParam("pageSize", 10));
            int page = Math.max(1, req.intParam("pageNum", 1));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", rows.size());
            return Reply.okText(data);
        });

        // The group-buy coins held by the member's groups still running (the PHP order service: numeric code).
        server.route("POST", "onorder/member/group/buying/coin/show/freeze", req -> {
            BigDecimal frozen = BigDecimal.ZERO;
            for (JsonObject g : state.findAll("group_orders", g -> State.num(g, "memberId") == req.userId()
                    && State.num(g, "order_status") == 2)) {
                frozen = frozen.add(new BigDecimal(State.str(g, "coin_amount").isEmpty() ? "0" : State.str(g, "coin_amount")));
            }
            JsonObject data = new JsonObject();
            data.addProperty("freeze_coin", frozen.doubleValue());
            return Reply.ok(data);
        });

        // XB red packets into the XB balance (sbBalance), less the fee, within the single maximum.
        server.route("POST", "coin-center/member/account/withdraw/sb", req -> {
            traderCode(req);
            BigDecimal money = coinAmount(req);
            JsonObject config = state.list("coin_withdraw_config").get(0);
            if (money.compareTo(new BigDecimal(State.str(config, "sbMax"))) > 0) {
                return Reply.failText("WITHDRAW_OVER_LIMIT", "单次最多可提现" + State.str(config, "sbMax"));
            }
            enough(state, req, "sbCoins", money);
            BigDecimal credited = money.subtract(money.multiply(new BigDecimal(State.str(config, "sbRate"))))
                    .setScale(2, RoundingMode.HALF_UP);
            String orderNo = "SW" + state.now();
            JsonObject log = move(state, "coin_logs", "sbCoins", req.userId(), money.negate(), "12", "提现",
                    "提现到小巴余额", "", orderNo, 0);
            log.addProperty("coinType", 2);
            move(state, "balance_logs", "sbBalance", req.userId(), credited, "32", "红包提现", "小巴红包提现", "", orderNo, 0)
                    .addProperty("accountType", 18);
            return Reply.okText(redPacketRow(state, log));
        });

        // XB red packets, or group-buy coins, into the member's personal red packets.
        server.route("POST", "coin-center/member/account/transfer/sb/to-member",
                req -> toPersonalRedPacket(state, req, "sbCoins", "小巴红包转入"));
        server.route("POST", "coin-center/member/account/transfer/gb/to-member",
                req -> toPersonalRedPacket(state, req, "gbCoins", "拼团红包转入"));
    }

    /** Moves red packets of the wallet field into the member's personal red packets; answers the incoming log. */
    static Reply toPersonalRedPacket(State state, Request req, String field, String content) {
        traderCode(req);
        BigDecimal money = coinAmount(req);
        enough(state, req, field, money);
        String orderNo = "RT" + state.now();
        if ("gbCoins".equals(field)) {
            JsonObject wallet = EarningRoutes.wallet(state, req.userId());
            wallet.addProperty(field, new BigDecimal(money(wallet, field)).subtract(money).toPlainString());
            JsonObject log = new JsonObject();
            log.addProperty("id", state.nextId("gb_logs"));
            log.addProperty("memberId", req.userId());
            log.addProperty("coin", money.negate().setScale(2, RoundingMode.HALF_UP).toPlainString());
            log.addProperty("child_type", "3");
            log.addProperty("type_name", "转出到个人红包");
            log.addProperty("order_no", orderNo);
            log.addProperty("create_time", state.nowText());
            state.insert("gb_logs", log);
        } else {
            move(state, "coin_logs", field, req.userId(), money.negate(), "11", "转账支出", "转账至个人红包", "", orderNo, 0)
                    .addProperty("coinType", 2);
        }
        JsonObject in = move(state, "coin_logs", "coins", req.userId(), money, "5", "红包转入", content, "", orderNo, 0);
        return Reply.okText(redPacketRow(state, in));
    }

    /** A coin log as the red packet screens read it (XBRedPacketToPersonalBean). */
    static JsonObject redPacketRow(State state, JsonObject log) {
        JsonObject row = new JsonObject();
        row.addProperty("id", State.num(log, "id"));
        row.addProperty("order_no", State.str(log, "orderNo"));
        row.addProperty("coin_id", State.num(state.userById(State.num(log, "memberId")), "coin_id"));
        row.addProperty("create_time", State.str(log, "createTime"));
        row.addProperty("now_coin", State.str(log, "afterBalance"));
        row.addProperty("remark", State.str(log, "remark"));
        row.addProperty("child_type", State.str(log, "type"));
        row.addProperty("coin", new BigDecimal(State.str(log, "amount")).intValue());
        return row;
    }

    /** The pay password of the coin service's requests ("trader_code"), refused with a text code. */
    static void traderCode(Request req) {
        String password = req.param("trader_code", "");
        String stored = State.str(req.user, "traders_password");
        if (stored.isEmpty()) {
            throw Reply.failText("TRADER_CODE_NOT_SET", "请先设置支付密码").stop();
        }
        if (!stored.equalsIgnoreCase(md5(password))) {
            throw Reply.failText("TRADER_CODE_ERROR", "支付密码错误").stop();
        }
    }

    /** A positive amount ("money") for the coin service, at most two decimals. */
    static BigDecimal coinAmount(Request req) {
        try {
            BigDecimal money = new BigDecimal(req.param("money", "").trim()).stripTrailingZeros();
            if (money.signum() > 0 && money.scale() <= 2) {
                return money;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw Reply.failText("AMOUNT_INVALID", "金额格式不正确").stop();
    }

    /** Stops unless the wallet field holds the amount. */
    static void enough(State state, Request req, String field, BigDecimal money) {
        if (money.compareTo(new BigDecimal(money(EarningRoutes.wallet(state, req.userId()), field))) > 0) {
            throw Reply.failText("BALANCE_NOT_ENOUGH", "您的红包余额不足").stop();
        }
    }

    /** The member's group-buy coin log, newest first. */
    static List<JsonObject> gbLogs(State state, int memberId) {
        List<JsonObject> logs = state.findAll("gb_logs", l -> State.num(l, "memberId") == memberId);
        logs.sort(Comparator.comparing((JsonObject l) -> State.str(l, "create_time")).thenComparing(l -> State.num(l, "id")).reversed());
        return logs;
    }

    static String sumCoins(List<JsonObject> logs, boolean income) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject l : logs) {
            BigDecimal c = new BigDecimal(State.str(l, "coin"));
            if (income == c.signum() > 0) {
                total = total.add(c.abs());
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A coin withdrawal config (MicroWithdrawConfigBean) of the kind: "coin" own coins, "sb" red packets. */
    static JsonObject coinWithdrawConfig(State state, String kind) {
        JsonObject config = state.list("coin_withdraw_config").get(0);
        JsonObject data = new JsonObject();
        data.addProperty("accountType", "1");
        data.addProperty("accountName", "coin".equals(kind) ? "个人红包" : "小巴红包");
        data.addProperty("withdrawTimes", State.num(config, kind + "Times"));
        data.addProperty("withdrawMax", Double.parseDouble(State.str(config, kind + "Max")));
        data.addProperty("withdrawRate", Double.parseDouble(State.str(config, kind + "Rate")));
        data.addProperty("status", 1);
        return data;
    }

    static List<JsonObject> channels(State state, int memberId) {
        return state.findAll("withdraw_channels", c -> State.num(c, "memberId") == memberId && State.num(c, "deleted") == 0);
    }

    /** The member's balance logs of one account type, newest first. */
    static List<JsonObject> balanceLogs(State state, int memberId, int accountType) {
        List<JsonObject> logs = state.findAll("balance_logs", l -> State.num(l, "memberId") == memberId
                && State.num(l, "accountType") == accountType);
        logs.sort(Comparator.comparing((JsonObject l) -> State.str(l, "createTime"))
                .thenComparing(l -> State.num(l, "id")).reversed());
        return logs;
    }

    static List<JsonObject> creditLogs(State state, int memberId) {
        List<JsonObject> logs = state.findAll("credit_logs", l -> State.num(l, "memberId") == memberId);
        logs.sort(Comparator.comparing((JsonObject l) -> State.str(l, "created_at")).reversed());
        // "credits" is the signed amount of a points log.
        for (JsonObject l : logs) {
            if (!l.has("amount")) {
                l.addProperty("amount", State.str(l, "credits"));
            }
        }
        return logs;
    }

    /** Logs of the type (param) and within startTime/endTime (or start_time/end_time) when asked. */
    static List<JsonObject> filter(List<JsonObject> logs, Request req, String typeParam) {
        String type = req.param(typeParam, "");
        String start = req.param("startTime", req.param("start_time", ""));
        String end = req.param("endTime", req.param("end_time", ""));
        Predicate<JsonObject> keep = l -> (type.isEmpty() || type.equals(State.str(l, "type")))
                && (start.isEmpty() || State.str(l, "createTime").compareTo(start) >= 0)
                && (end.isEmpty() || State.str(l, "createTime").compareTo(end) <= 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : logs) {
            if (keep.test(l)) {
                out.add(l);
            }
        }
        return out;
    }

    static int signum(JsonObject log) {
        return new BigDecimal(State.str(log, "amount").isEmpty() ? "0" : State.str(log, "amount")).signum();
    }

    static BigDecimal sum(List<JsonObject> logs, boolean income) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject l : logs) {
            BigDecimal a = new BigDecimal(State.str(l, "amount").isEmpty() ? "0" : State.str(l, "amount"));
            if (income == a.signum() > 0) {
                total = total.add(a.abs());
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal sumToday(State state, List<JsonObject> logs) {
        String day = state.nowText().substring(0, 10);
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject l : logs) {
            if ((State.str(l, "createTime") + State.str(l, "created_at")).startsWith(day)) {
                today.add(l);
            }
        }
        return sum(today, true);
    }

    /** A log as the list screens read it (AssetsNumberInfo / BalanceListBean.ListBean). */
    static JsonObject logRow(JsonObject log, State state) {
        JsonObject row = new JsonObject();
        row.addProperty("id", State.num(log, "id"));
        row.addProperty("balance", State.str(log, "amount"));
        row.addProperty("coin", State.str(log, "amount"));
        row.addProperty("afterBalance", State.str(log, "afterBalance"));
        row.addProperty("nowCoin", State.str(log, "afterBalance"));
        row.addProperty("transactionType", transactionType(log));
        row.addProperty("transactionTypeName", State.str(log, "typeName"));
        row.addProperty("typeName", State.str(log, "typeName"));
        row.addProperty("childType", State.str(log, "type"));
        row.addProperty("content", State.str(log, "content"));
        row.addProperty("createTime", State.str(log, "createTime"));
        row.addProperty("orderNo", State.str(log, "orderNo"));
        row.addProperty("relationOrder", State.str(log, "orderNo"));
        row.addProperty("remark", State.str(log, "remark"));
        JsonObject other = state.userById(State.num(log, "counterpartId"));
        if (other != null) {
            row.addProperty("headUrl", State.str(other, "head_pic"));
            row.addProperty("username", State.str(other, "username"));
            row.addProperty("nickname", State.str(other, "nickname"));
            row.addProperty("mobile", State.str(other, "username"));
            row.addProperty("name", State.str(other, "nickname"));
        }
        return row;
    }

    /** The app's transaction type of a log: 3 transfer in, 4 transfer out, 21 withdrawal, else 1 income, 2 spending. */
    static int transactionType(JsonObject log) {
        switch (State.str(log, "type")) {
            case "1":
                return 3;
            case "11":
                return 4;
            case "12":
                return 21;
            default:
                return signum(log) > 0 ? 1 : 2;
        }
    }

    /** A transfer log with its other member (TransferRecordBean.RecordList): its amount unsigned, its type telling in from out. */
    static JsonObject transferRow(JsonObject log, State state) {
        JsonObject row = logRow(log, state);
        row.addProperty("balance", new BigDecimal(State.str(log, "amount")).abs().toPlainString());
        JsonObject other = state.userById(State.num(log, "counterpartId"));
        JsonObject relation = new JsonObject();
        relation.addProperty("nickname", State.str(other, "nickname"));
        relation.addProperty("headPic", State.str(other, "head_pic"));
        row.add("relation", relation);
        row.addProperty("name", State.str(other, "nickname"));
        row.addProperty("mobile", State.str(other, "username"));
        // The month's totals of the member's transfers in and out, which the records' month header shows.
        String month = State.str(log, "createTime").replace('.', '-').substring(0, 7);
        List<JsonObject> inMonth = new ArrayList<>();
        for (JsonObject l : balanceLogs(state, State.num(log, "memberId"), State.num(log, "accountType"))) {
            if (State.num(l, "counterpartId") != 0 && State.str(l, "createTime").replace('.', '-').startsWith(month)) {
                inMonth.add(l);
            }
        }
        row.addProperty("income", sum(inMonth, true).toPlainString());
        row.addProperty("expend", sum(inMonth, false).toPlainString());
        return row;
    }

    static List<JsonObject> logRows(List<JsonObject> logs, State state) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : logs) {
            rows.add(logRow(l, state));
        }
        return rows;
    }

    /** The {income: [{name, key}], expend: [...]} type lists of a collection. */
    static JsonObject types(State state, String collection) {
        JsonObject data = new JsonObject();
        data.add("income", new JsonArray());
        data.add("expend", new JsonArray());
        for (JsonObject t : state.list(collection)) {
            JsonObject row = new JsonObject();
            row.addProperty("name", State.str(t, "name"));
            row.addProperty("key", State.str(t, "key"));
            data.getAsJsonArray(State.str(t, "kind")).add(row);
        }
        return data;
    }

    /**
     * A list page {list, total, per_page, current_page, last_page}: the page from "pageNum" or "page" (from 1), its
     * size from "pageSize" or "size" (default 10).
     */
    static Reply page(Request req, List<JsonObject> all) {
        return Reply.ok(pageData(req, all));
    }

    static JsonObject pageData(Request req, List<JsonObject> all) {
        int size = Math.max(1, req.intParam("pageSize", req.intParam("size", 10)));
        int page = Math.max(1, req.intParam("pageNum", req.intParam("page", 1)));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject row : all.subList(from, to)) {
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        data.addProperty("per_page", size);
        data.addProperty("current_page", page);
        data.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        return data;
    }
}

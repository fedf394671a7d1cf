/*
 * Runs the personal home page. Each contract method builds one API request and sends it through
 * HttpUtils.doHttp, using the view's context as the BaseActivity. It then turns the parsed
 * CommonBean data into one call on the view. The requests do not depend on each other and share
 * only mView. Every reply callback checks mView again before using it. Fetching user info can
 * start a second request that uploads the push registration id when the server holds no alias.
 * checkInfoCompleteness is a separate synchronous check that asks the user to verify their
 * identity.
 */
package com.garbezo.xiaoba.life.mine.myhomepage;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.OrderStatisticsBean;
import com.garbezo.xiaoba.life.bean.ThreeEntranceBean;
import com.garbezo.xiaoba.life.component.api.AccountBelongApi;
import com.garbezo.xiaoba.life.component.api.FunctionEntranceApi;
import com.garbezo.xiaoba.life.component.api.GetNewBalanceApi;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.bean.AccountBelongBean;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.NewBalanceBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.JpushAliasApi;
import com.garbezo.xiaoba.life.http.api.OrderStatisticsApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.api.CardBagBalanceApi;
import com.garbezo.xiaoba.life.mine.api.CollectNumberApi;
import com.garbezo.xiaoba.life.mine.api.UserInfoApi;
import com.garbezo.xiaoba.life.mine.bean.CardBagBalanceBean;
import com.garbezo.xiaoba.life.mine.bean.CollectStatisticsBean;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MyHomePagePresenter extends BasePresenterImpl<MyHomePageContract.View> implements MyHomePageContract.Presenter {

    @Override
    public void getUserInfo(boolean userCache) {
        UserInfoApi api = new UserInfoApi(userCache);
        // Every method here needs mView to be non-null, and its context to be a BaseActivity, at
        // the moment the request starts, because the context is cast before sending.
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                // Any exception here, such as null info, lands in
                // onGetUserInfoFailed. That can happen after onGetUserInfoSuccess has already run,
                // so the view may receive both callbacks.
                try {
                    UserInfoBean info = value.getDataAsBean(UserInfoBean.class);
                    if (mView != null) {
                        mView.onGetUserInfoSuccess(info);
                        //同步用户信息到 Flutter
                        FlutterServiceUtils.updateUserInfo(info.getNickname(), info.getHead_pic());
                    }
                    // The alias is uploaded only when the server holds none, meaning null, an empty
                    // string or the literal text "null".
                    if (info.getInfos() != null && (info.getInfos().getJpush_alias() == null || info.getInfos().getJpush_alias().isEmpty() || info.getInfos().getJpush_alias().equals("null"))) {
                        // Sent as its own request, whose result is ignored. By this point the view
                        // has already received its success callback.
                        updateJpushAlias(((BaseActivity) mView.getContext()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.onGetUserInfoFailed();
                    }
                }

            }

            @Override
            public void onError(ApiException error) {
                if (mView != null) {
                    mView.onGetUserInfoFailed();
                }
            }
        });
    }

    /**
     * 上传极光id
     */
    public void updateJpushAlias(BaseActivity mActivity) {
        String rid = JiGuangServiceUtils.getJiGuangRegistrationId(mActivity);
        // A registration id that is empty or is the literal text "null" counts as missing, and
        // then no request is made.
        if (!rid.isEmpty() && !rid.equals("null")) {
            Map<String, String> map = new HashMap<>();
            map.put("jpush_alias", rid);
            JpushAliasApi api = new JpushAliasApi(map);
            // Both outcomes are ignored. A failed upload is tried again only when a later
            // getUserInfo still finds no alias on the server.
            HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean value) {

                }

                @Override
                public void onError(ApiException error) {

                }
            });
        }
    }

    @Override
    public void getCoinMoney() {
        Map<String, String> params = new HashMap<>();
        // The request always sends accountType "1".
        params.put("accountType", "1");
        HomeAssetsInfoApi api = new HomeAssetsInfoApi(params);
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                MineAssetsInfoBean.DataBean bean
                        = value.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                // Unlike the order and card bag calls, a null bean still reaches the view here.
                if (mView != null) {
                    mView.onGetCoinMoneySuccess(bean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void getCollectNumber() {
        CollectNumberApi api = new CollectNumberApi();
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                CollectStatisticsBean.DataBean data
                        = value.getDataAsBean(CollectStatisticsBean.DataBean.class);
                if (mView != null) {
                    // Null data is passed through to the view unchanged.
                    mView.onGetCollectNumberSuccess(data);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void getUserBalance(int accountId) {
        // The map holds Object values, so account_id goes in as an int rather than as a string.
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", accountId);
        GetNewBalanceApi api = new GetNewBalanceApi(params);
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                NewBalanceBean bean = value.getDataAsBean(NewBalanceBean.class);
                if (bean != null && mView != null) {
                    // Both balances are parsed separately and then added. For example, a balance
                    // of "12.50" and an sbBalance of "3.25" give 15.75.
                    double money = StringUtils.strToDouble(bean.getBalance()) + StringUtils.strToDouble(bean.getSbBalance());
                    mView.onGetUserBalanceSuccess(money);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void getOrderStatusInfo() {
        OrderStatisticsApi api = new OrderStatisticsApi();
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                OrderStatisticsBean.DataBean data = value.getDataAsBean(OrderStatisticsBean.DataBean.class);
                // Null data and request errors both end without any view callback.
                if (data != null && mView != null) {
                    mView.onGetOrderStatusInfoSuccess(data);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    @Override
    public void getFunctionEntrance() {
        FunctionEntranceApi api = new FunctionEntranceApi();
        api.setCache(true);
        // Caching is enabled, and 10 * 60, which is 600, is passed as the cookie network time.
        api.setCookieNetWorkTime(10 * 60);
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                ThreeEntranceBean threeEntranceBean = value.getDataAsBean(ThreeEntranceBean.class);
                // A null bean is dropped, so the view is called only with parsed entrance data.
                if (threeEntranceBean != null && mView != null) {
                    mView.onGetFunctionEntrance(threeEntranceBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Returns true only when is_auth is exactly 1. Any other value shows a verification dialog
     * with the given message and returns false at once, without waiting for the user's choice.
     * Confirming opens the identity-verification route, and cancelling does nothing. userInfoBean
     * must be non-null. This method is not declared on the contract, so callers need the concrete
     * presenter.
     */
    public boolean checkInfoCompleteness(BaseActivity activity, UserInfoBean userInfoBean, String string) {
        if (!(userInfoBean.getIs_auth() == 1)) {
            activity.showAlert("实名认证", string, "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        }
        return true;
    }

    @Override
    public void getCardBagBalance() {
        CardBagBalanceApi api = new CardBagBalanceApi();
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                CardBagBalanceBean.DataBean dataBean = value.getDataAsBean(CardBagBalanceBean.DataBean.class);
                // The view is called only with non-null data, and errors are silent.
                if (dataBean != null && mView != null) {
                    mView.onCardBagBalanceSuccess(dataBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void getAccountBelong() {
        AccountBelongApi api = new AccountBelongApi();
        // Caching is enabled with no custom time, unlike the feedback and entrance requests.
        api.setCache(true);
        HttpUtils.doHttp(((BaseActivity) mView.getContext()), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                AccountBelongBean dataAsBean = value.getDataAsBean(AccountBelongBean.class);
                // Null data still counts as success. Only a request error reaches
                // onAccountBelongFailed.
                if (mView != null) {
                    mView.onAccountBelongSuccess(dataAsBean);
                }
            }

            @Override
            public void onError(ApiException error) {
                if (mView != null) {
                    mView.onAccountBelongFailed();
                }
            }
        });
    }
}

/*
 * Helpers for the wallet password flows: starting a password reset, fetching the random key and
 * license that PassGuardEdit needs, and configuring PassGuardEdit inputs. The two network helpers
 * send a request through HttpUtils.doHttp and act in its callback. One opens the returned jump URL
 * in the in-app browser route. The other sets the PassGuardEdit license and hands the key to the
 * caller's service. The init helpers take a cipher key and public key and apply a six-character
 * number-pad setup before initializing each keyboard.
 */
package com.garbezo.xiaoba.life.assets.utils;

import android.os.Bundle;

import cn.passguard.PassGuardEdit;
import cn.passguard.SynKeyboardInput;
import cn.passguard.doAction;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.api.ResetWalletPasswordApi;
import com.garbezo.xiaoba.life.assets.api.WalletRandomStringApi;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 资产模块 封装用户 相关操作
 */

public class WalletServiceUtils {


    //重置钱包密码
    public static void getResetPasswordUrl(final BaseActivity mActivity){
        // Sent to the reset API as callback_url; the success response is expected to carry a
        // jumpUrl in its data.
        String url = "wallet_reset_password";
        Map<String, Object> params = new HashMap<>();
        params.put("callback_url", url);
        ResetWalletPasswordApi mApi = new ResetWalletPasswordApi(params);
        HttpUtils.doHttp(mActivity, mApi, new HttpUtils.Callback() {

            // Held by this callback object only; it stays null if getJsonObject throws, and a null
            // or empty value means no page is opened.
            private String jumpUrl ;

            @Override
            public void onSuccess(CommonBean data) {
                try {
                    jumpUrl = JsonUtils.getJsonObject(data.getData(), "jumpUrl");
                } catch (Exception e) {
                    MyLogUtils.e(e);
                }

                if (!StringUtils.isEmpty(jumpUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", jumpUrl);
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", true);
                    bundle.putString("title_text", "重置密码");
                    bundle.putBoolean("need_token", false);
                    // Opens the reset page in the in-app browser route with a fixed title 重置密码 and
                    // need_token false.
                    UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle);
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure the error's bad body is shown as a toast and no page is opened.
                mActivity.showToast(error.getBadBody());
            }
        });
    }


    /**
     * On error a toast is shown and service is never called.
     */
    public static void getWalletRandom(final BaseActivity activity , final IWalletRandomService service){

        Map<String, String> params = new HashMap<>();
        params.put("type", "android");
        WalletRandomStringApi mStringApi = new WalletRandomStringApi(params);
        mStringApi.setShowProgress(true);
        mStringApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, mStringApi,new HttpUtils.Callback(){
            @Override
            public void onSuccess(CommonBean data) {
                WalletRandomBean bean = data.getDataAsBean(WalletRandomBean.class);
                // Assumes stringData has at least one entry; only the first entry's key is used.
                String plugRandomKey = bean.getStringData().get(0).getPlugRandomKey();
                String license =  bean.getData().getLicense();

                // The license is set statically on PassGuardEdit before the service runs, so
                // keyboards set up inside onSuccess already have it.
                PassGuardEdit.setLicense(license);

                service.onSuccess(plugRandomKey,bean);
            }

            @Override
            public void onError(ApiException error) {
                activity.showToast(error.getDisplayMessage());
            }
        });
    }



    /**
     * Configures one password input. It uses the number pad, at most six characters, and does not
     * watch outside taps. Keyboard input is synced to synKeyboardInput, and the same action runs
     * when the keyboard shows and when it hides. Every setting is applied before
     * initPassGuardKeyBoard is called.
     */
    public static void initSetPassGuard(final String cipherKey, final String publicKey, PassGuardEdit passGuardEdit, final doAction action, final SynKeyboardInput synKeyboardInput) {
        //设置初始化参数
        passGuardEdit.setEncrypt(false);
        passGuardEdit.useNumberPad(true);
        passGuardEdit.setCipherKey(cipherKey);
        passGuardEdit.setPublicKey(publicKey);
        passGuardEdit.setMaxLength(6);
        passGuardEdit.setButtonPress(true);
        passGuardEdit.setInputType(0);
        passGuardEdit.needScrollView(false);
        passGuardEdit.setWatchOutside(false);
        passGuardEdit.setSynKeyboardInput(synKeyboardInput);
        passGuardEdit.setKeyBoardShowAction(action);
        passGuardEdit.setKeyBoardHideAction(action);
        //初始化
        passGuardEdit.initPassGuardKeyBoard();
    }

    /*
      * 初始化字段
      * */
    public static void initCommonPassGuard(final String cipherKey, final String publicKey, PassGuardEdit... passGuardEdit) {
        // Applies the same setup to each given input, but outside taps are watched and no keyboard
        // actions or sync input are attached; passing no inputs does nothing.
        for (PassGuardEdit passGuard : passGuardEdit) {
            //设置初始化参数
            passGuard.setEncrypt(false);
            passGuard.useNumberPad(true);
            passGuard.setCipherKey(cipherKey);
            passGuard.setPublicKey(publicKey);
            passGuard.setMaxLength(6);
            passGuard.setButtonPress(true);
            passGuard.setInputType(0);
            passGuard.needScrollView(false);
            passGuard.setWatchOutside(true);
            //初始化
            passGuard.initPassGuardKeyBoard();
        }
    }
    
    public static void initSetKey(final String cipherKey, final String publicKey, PassGuardEdit... passGuardEdit) {
        // Only replaces the cipher and public keys on the given inputs; initPassGuardKeyBoard is
        // not called again.
        for (PassGuardEdit passGuard : passGuardEdit) {
            //设置初始化参数
            passGuard.setCipherKey(cipherKey);
            passGuard.setPublicKey(publicKey);
        }
    }

}

/*
 * Links the app's face service to the UmsFaceSdk face SDK. initSdk configures the SDK once and
 * only logs the result. gotoFace opens the SDK agreement screen in bind mode for a user and token.
 * gotoFaceComparison sends a name and ID card number as a JSON request and passes the outcome to a
 * YinLianFaceCallBack. Both gotoFace and gotoFaceComparison assume initSdk has already set up the
 * SDK instance.
 */
package com.garbezo.life.yinlianrecognition;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chinaums.face.sdk.UmsFaceSdk;
import com.chinaums.face.sdk.activity.AgreementActivity;
import com.chinaums.face.sdk.callback.RecResultCallback;
import com.chinaums.face.sdk.config.Common;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.callback.YinLianFaceCallBack;
import com.garbezo.xiaoba.life.component.service.YLFaceService;

public class YLFaceImpl implements YLFaceService {


    @Override
    public void initSdk(BaseActivity activity) {
        // The init callback only writes to the log, using "0000" as success and any other code as
        // failure, and reports nothing back to the caller.
        UmsFaceSdk.getInstance().init(activity,
                "YOUR_APP_ID",
                "YOUR_APP_KEY",
                "PROD",
                "xiaoba-prod-face-android",
                2, Common.Level.NORMAL, (code, e) -> {
                    if ("0000".equals(code)) {
                        Log.i("init", "人脸识别初始化成功");
                    } else {
                        Log.i("init", "人脸识别初始化失败");
                    }
                });
    }

    /**
     * 去绑定人脸识别
     * @param activity
     * @param userId
     * @param token
     */
    @Override
    public void gotoFace(BaseActivity activity,String userId,String token) {
        // The result comes back to the activity's onActivityResult with request code 100, so that
        // handler must check for the same code.
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("token", token);
        intent.putExtra("actionType", "UMS_FACE_ACTION_BIND");
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 人脸识别比对
     * @param activity
     * @param idCardNo
     * @param realName
     */
    @Override
    public void gotoFaceComparison(BaseActivity activity,String realName,String idCardNo,boolean needImage,YinLianFaceCallBack callBack) {

        // The SDK takes its parameters as one JSON string, and needImage and identifyType are
        // always sent as the fixed strings shown.
        JSONObject object = new JSONObject();
        object.put("idCardNo", idCardNo);
        object.put("realName", realName);
        object.put("needImage", "0");     //是否需要图片的标识
        object.put("identifyType", "1");       //识别方式
        String params = JSON.toJSONString(object);
        UmsFaceSdk.getInstance().startFaceRec(activity, params, new RecResultCallback() {
            @Override
            public void onResult(String json) {
                Log.e("TAG","result:"+json);
                // Threshold, score and image are only logged; respInfo and queryId are the only
                // fields passed on.
                JSONObject object = JSONObject.parseObject(json);
                String respCode = object.getString("respCode");
                String respInfo = object.getString("respInfo");
                String queryId = object.getString("queryId");
                String threshold = object.getString("threshold");
                String score = object.getString("score");
                String image = object.getString("image");      //截取到的人脸照片
                Log.e("TAG", "respCode:"+respCode+" respInfo:"+respInfo+" queryId:"+queryId+" threshold:"+threshold+" score:"+score+" image:"+image);
                // Only respCode "0000" reaches success with respInfo and queryId, and every other
                // code goes to failed with respInfo alone.
                if (respCode.equals("0000")){
                    callBack.success(respInfo,queryId);
                }else {
                    callBack.failed(respInfo);
                }
            }
        });
    }
}

package com.garbezo.xiaoba.life.component.service;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.callback.YinLianFaceCallBack;

public interface YLFaceService {
    /**
     * 1.初始化逻辑
     * 分为公有key 和 私有key 私有key是可以不用再手动调用的
     * 唯一性避免重开的依据:  判断 sdkShenZhenClass.getInstance() == null (这行代码)
     * 如果 公有key 直接sdkShenZhenClass.getInstance().init() 运行会自动调回 tempInit()方法
     * 如果 私有key 直接sdkShenZhenClass.getInstance().init(私有KEY)运行会自动调回 init()方法
     * 因此在 命令行参数形名结合的方法 来对于 公钥私钥 在合适的时候进行init()运行方法
     */
    void initSdk(BaseActivity baseActivity);

    /**
     * 2.执行跳转人脸识别的页面
     * @param BaseActivity 引用的上下文 也就是当前的Activity
     * @param callbackNo 第三方回调的参数
     * @param size 回调参数的尺寸
     */
    void gotoFace(BaseActivity BaseActivity, String callbackNo, String size);

    /**
     * Like gotoFace, plus a boolean type flag and a YinLianFaceCallBack for the result. Here too,
     * size is passed as a String.
     */
    void gotoFaceComparison(BaseActivity BaseActivity, String callbackNo, String size, boolean type, YinLianFaceCallBack callBack);

}

/*
 * Callbacks through which a custom mixed view reports show errors, skips and closes.
 */
package com.quatatix.vivatb.mix.custom;

import com.quatatix.vivatb.WindMillError;

/**
 * 自定义回调
 */
public interface IWMMixedAdViewListener {

    /**
     * 广告展示错误
     */
    void showAdError(WindMillError error);

    void onAdSkip();

    void onAdClose();

}

package com.garbezo.xiaoba.life.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * File description:刷新类型指示值
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RefreshType {
    // 静默的下拉刷新。
    int Silent = -1;
    // 正常的下拉刷新。
    int Normal = 0;
    // 完全重新加载
    int Reload = 1;
    // 加载更多
    int LoadMore = 2;
}

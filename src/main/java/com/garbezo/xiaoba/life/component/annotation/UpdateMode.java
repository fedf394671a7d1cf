/*
 * Two lowercase string modes, "add" and "edit", separating new data from edits.
 */
package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UpdateMode {
    // 添加
    String ADD = "add";

    // 编辑数据
    String EDIT = "edit";
}

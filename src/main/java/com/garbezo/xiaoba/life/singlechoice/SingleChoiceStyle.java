/*
 * Marks the two allowed picker style ints for lint checks; with source retention the annotation is
 * gone at runtime, so nothing enforces it there.
 */
package com.garbezo.xiaoba.life.singlechoice;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({SingleChoiceStyle.ClickConfirmToDismiss, SingleChoiceStyle.ClickItemToDismiss})
@Retention(RetentionPolicy.SOURCE)
public @interface SingleChoiceStyle {
    /**
     * 选择后需要确认关闭
     */
    int ClickConfirmToDismiss = 0;

    /**
     * 选择后直接关闭
     */
    int ClickItemToDismiss = 1;
}

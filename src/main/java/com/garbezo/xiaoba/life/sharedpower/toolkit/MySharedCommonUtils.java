/*
 * Renders a duration given in minutes into a TextView as Chinese day/hour/minute text built with
 * TextSpanBuilder. When isChangeSize is set, sizeInPx is applied right after each number, using
 * pxSize converted from dp. Both methods choose one of four cases: non-positive, under an hour,
 * under a day, or a day or more. setLendTimeOther repeats the same branching and places the result
 * between topMsg and endMsg with TextUtils.concat.
 */
package com.garbezo.xiaoba.life.sharedpower.toolkit;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

public class MySharedCommonUtils {

    /**
     * Minutes per day (1440); the day branch is taken from this value upward.
     */
    public static final int LEND_ONE_DAY = 60 * 24;
    /**
     * Minutes per hour; values from 60 up to 1439 use the hour/minute branch.
     */
    public static final int LEND_ONE_HOUR = 60;

    /**
     * 将分钟数按天/时/分格式显示, 可选放大数字字号(dp)
     */
    public static void setLendTime(int lendTime, TextView tvTime, boolean isChangeSize, int pxSize) {
        // Zero and negative inputs fall to the final else and display "0分钟", so negatives are
        // clamped in the display.
        if (lendTime > 0) {
            if (lendTime >= LEND_ONE_DAY) {
                //计算领电时间
                int day = lendTime / LEND_ONE_DAY;
                // Hours come from the remainder after whole days. For example, 1500 → day 1, 1500
                // % 1440 = 60, 60 / 60 = 1 hour.
                int hour = lendTime % LEND_ONE_DAY / LEND_ONE_HOUR;
                // The minutes are whatever remains. For 1500, that is 1500 − 1440 − 60 = 0, giving
                // "1天1时0分", so zero hours and minutes are still printed.
                int min = lendTime - day * LEND_ONE_DAY - hour * LEND_ONE_HOUR;

                SpannableStringBuilder mSpanTime;
                if (isChangeSize) {
                    // pxSize is a dp value despite its name, and it is converted with dp2px before
                    // each sizeInPx call that follows a number.
                    mSpanTime = TextSpanBuilder.create(day + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("天")
                            .append(hour + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("时")
                            .append(min + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分")
                            .build();
                } else {
                    mSpanTime = TextSpanBuilder.create(day + "").append("天")
                            .append(hour + "").append("时")
                            .append(min + "").append("分")
                            .build();
                }
                tvTime.setText(mSpanTime);
            } else if (lendTime >= LEND_ONE_HOUR) {
                // Here lendTime is below 1440, so the modulo leaves it unchanged. For example, 90
                // → hour 1, min 30 → "1时30分".
                int hour = lendTime % LEND_ONE_DAY / LEND_ONE_HOUR;
                int min = lendTime - hour * LEND_ONE_HOUR;

                SpannableStringBuilder mSpanTime2;
                if (isChangeSize) {
                    mSpanTime2 = TextSpanBuilder.create(hour + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("时")
                            .append(min + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分")
                            .build();
                } else {
                    mSpanTime2 = TextSpanBuilder.create(hour + "").append("时")
                            .append(min + "").append("分")
                            .build();
                }
                tvTime.setText(mSpanTime2);
            } else {
                // Under an hour, the unit is "分钟" rather than the "分" used in the compound
                // formats, e.g. 45 → "45分钟".
                tvTime.setText(isChangeSize ? TextSpanBuilder.create(lendTime + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分钟").build() : TextSpanBuilder.create(lendTime + "").append("分钟").build());
            }
        } else {

            // The "0" is a literal, not the input value, so −5 and 0 render identically.
            tvTime.setText(isChangeSize ? TextSpanBuilder.create("0").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分钟").build() : TextSpanBuilder.create("0").append("分钟").build());
        }
    }

    /**
     * 同上, 并在时间前后拼接 topMsg 和 endMsg
     */
    public static void setLendTimeOther(int lendTime, TextView tvTime, boolean isChangeSize, int pxSize, String topMsg, String endMsg) {

        // The branching and arithmetic match setLendTime, so a change to one formatter should be
        // mirrored in the other.
        if (lendTime > 0) {
            if (lendTime >= LEND_ONE_DAY) {
                //计算领电时间
                int day = lendTime / LEND_ONE_DAY;
                int hour = lendTime % LEND_ONE_DAY / LEND_ONE_HOUR;
                // For example, 2000 → day 1, hour (560 / 60) = 9, min 2000 − 1440 − 540 = 20 →
                // "1天9时20分".
                int min = lendTime - day * LEND_ONE_DAY - hour * LEND_ONE_HOUR;

                SpannableStringBuilder mSpanTime;
                if (isChangeSize) {
                    mSpanTime = TextSpanBuilder.create(day + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("天")
                            .append(hour + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("时")
                            .append(min + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分")
                            .build();
                } else {
                    mSpanTime = TextSpanBuilder.create(day + "").append("天")
                            .append(hour + "").append("时")
                            .append(min + "").append("分")
                            .build();
                }
                // TextUtils.concat joins the plain prefix and suffix around the span while keeping
                // its size spans, unlike string concatenation, which would drop them.
                tvTime.setText(TextUtils.concat(topMsg, mSpanTime, endMsg));

            } else if (lendTime >= LEND_ONE_HOUR) {
                int hour = lendTime % LEND_ONE_DAY / LEND_ONE_HOUR;
                // For example, 125 → hour 2, min 5 → "2时5分" between the two messages.
                int min = lendTime - hour * LEND_ONE_HOUR;

                SpannableStringBuilder mSpanTime2;
                if (isChangeSize) {
                    mSpanTime2 = TextSpanBuilder.create(hour + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("时")
                            .append(min + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分")
                            .build();
                } else {
                    mSpanTime2 = TextSpanBuilder.create(hour + "").append("时")
                            .append(min + "").append("分")
                            .build();
                }

                tvTime.setText(TextUtils.concat(topMsg, mSpanTime2, endMsg));
            } else {
                // Under an hour, the minute text is built inline with the same enlarged and plain
                // variants as setLendTime.
                tvTime.setText(TextUtils.concat(topMsg, (isChangeSize ? TextSpanBuilder.create(lendTime + "").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分钟").build() : TextSpanBuilder.create(lendTime + "").append("分钟").build()), endMsg));
            }
        } else {

            // Non-positive input shows topMsg + "0分钟" + endMsg.
            tvTime.setText(TextUtils.concat(topMsg, (isChangeSize ? TextSpanBuilder.create("0").sizeInPx(ConvertUtils.dp2px(pxSize)).append("分钟").build() : TextSpanBuilder.create("0").append("分钟").build()), endMsg));
        }
    }
}

/*
 * Builds goods title text. When the goods count as official, the title is prefixed with a fixed
 * label carrying a centred image span.
 */
package com.garbezo.xiaoba.life.utils;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.span.CenteredImageSpan;

public class GoodsUtils {
  public static CharSequence obtainGoodsTitle(String is_self_support, String storeid, String title) {
    // Goods count as official when either flag string equals "1"; null flags count as not
    // official.
    return obtainGoodsTitle("1".equals(is_self_support) || "1".equals(storeid), title);
  }

  public static CharSequence obtainGoodsTitle(boolean isOfficialGoods, String title) {
    CharSequence result;

    // 标题为空时用空格占位
    if (TextUtils.isEmpty(title)) {
      // Two spaces stand in for a null or empty title, so the plain result is never empty.
      title = "  ";
    }

    if (isOfficialGoods) {
      result = TextSpanBuilder.create("销巴自营")
              .span(new CenteredImageSpan(MyApplication.getContext(), R.drawable.xb_label_proprietary))
              .append("  " + title)
              .build();
    } else {
      result = title;
    }
    return result;
  }
}

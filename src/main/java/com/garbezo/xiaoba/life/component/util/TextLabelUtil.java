/*
 * Builds styled TextView text that puts activity labels in front of a goods name. getDrawable maps
 * a label name to a mipmap resource ID, with 0 meaning no image. showOneLabel uses it for a single
 * inline image. showThreeLabel uses it for up to three labels, turning a name without an image
 * into a red text badge. Both methods set the text on the given TextView directly and keep no
 * state between calls.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.widget.RadiusBackgroundSpan;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;

import java.util.List;

public class TextLabelUtil {

    /**
     * When labelName maps to an image, the content gets two leading spaces and the image span
     * covers only the first one, so the second acts as a gap. For content "Tea" the text becomes "
     * Tea", with the image at index 0 and "Tea" starting at index 2. An unmatched or null label
     * shows the plain content.
     */
    public static void showOneLabel(Context context, String labelName, TextView textView, String content) {
        int drawable = getDrawable(labelName);
        if (drawable != 0) {
            VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(context, drawable);
            String text = "  " + content;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(content);
        }
    }

    /**
     * content must be non-null, because it is dereferenced before any other check. Each of the
     * first three labels adds either an image over two spaces, or a badge cut to maxNum characters
     * followed by a space when the name has no image but is non-empty. Null or empty unmatched
     * names add nothing. The content then follows in bold at 14dp. Example: names "rebang" and
     * "ABCDEF" with maxNum 4 give an image, a space, the badge "ABCD", a space, and then the
     * content.
     */
    public static void showThreeLabel(Context context, List<GoodsSearchBean.GoodsLabel> label_list, TextView tvGoodsName, String content, int maxNum) {

        if (content.equals("蓝牙鼠标")) {
            Log.i("test:", content);
        }

        // With no labels the content is shown plain, without the bold and size styling applied
        // further down.
        if (label_list == null || label_list.size() == 0) {
            tvGoodsName.setText(content);
            return;
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Labels past the third are ignored, so a list of five still yields at most three entries.
        int length = label_list.size() > 3 ? 3 : label_list.size();
        for (int i = 0; i < length; i++) {
            String label_name = label_list.get(i).getLabel_name();
            int drawable = getDrawable(label_name);
            if (drawable != 0) {
                VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(context, drawable);
                String text = "  ";
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(spannableString);
            } else if (label_name != null && !label_name.isEmpty()) {
                // Truncation counts UTF-16 chars, so maxNum 4 on "ABCDEF" keeps "ABCD".
                label_name = label_name.length() > maxNum ? label_name.substring(0, maxNum) : label_name;
                SpannableString spannableString = new SpannableString(label_name);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The badge background comes from RadiusBackgroundSpan, given Color.RED and 8, and
                // spans the whole truncated name.
                spannableString.setSpan(new RadiusBackgroundSpan(Color.RED, 8, context), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The true flag makes 12 a size in dp rather than pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sb.append(spannableString);

                // This trailing space keeps the badge apart from whatever is appended next.
                SpannableString spannableString1 = new SpannableString(" ");
                spannableString1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(spannableString1);
            }
        }
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // As with the badges, 14 is a size in dp.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sb.append(spannableString);

        tvGoodsName.setText(sb);
    }


    /**
     * Compares backPath exactly and case-sensitively against 27 fixed names, each mapped to its
     * own mipmap. Any other value, including null, returns 0, which both callers treat as no
     * image. Supporting a new label image needs a new branch here.
     */
    private static int getDrawable(String backPath) {
        if ("shuangshier".equals(backPath)) {
            return R.mipmap.common_activity_label1;
        } else if ("xinxuan".equals(backPath)) {
            return R.mipmap.common_activity_label2;
        } else if ("rebang".equals(backPath)) {
            return R.mipmap.common_activity_label3;
        } else if ("koubeihaohuo".equals(backPath)) {
            return R.mipmap.common_activity_label4;
        } else if ("huiyuanshoutui".equals(backPath)) {
            return R.mipmap.common_activity_label5;
        } else if ("maiyisongyi".equals(backPath)) {
            return R.mipmap.common_activity_label6;
        } else if ("yuandankuanghuangou".equals(backPath)) {
            return R.mipmap.common_activity_label7;
        } else if ("pinpairi".equals(backPath)) {
            return R.mipmap.common_activity_label8;
        } else if ("pinleijingxuan".equals(backPath)) {
            return R.mipmap.common_activity_label9;
        } else if ("duanwuxianli".equals(backPath)) {
            return R.mipmap.common_activity_label10;
        } else if ("jiujingjiajie".equals(backPath)) {
            return R.mipmap.common_activity_label11;
        } else if ("kuaileliuyi".equals(backPath)) {
            return R.mipmap.common_activity_label12;
        } else if ("zongqingduanwu".equals(backPath)) {
            return R.mipmap.common_activity_label13;
        } else if ("zongxiameiwei".equals(backPath)) {
            return R.mipmap.common_activity_label14;
        } else if ("nongqingzhongqiu".equals(backPath)) {
            return R.mipmap.common_activity_label15;
        } else if ("zhongqiuyueyuan".equals(backPath)) {
            return R.mipmap.common_activity_label16;
        } else if ("xiyingzhongqiu".equals(backPath)) {
            return R.mipmap.common_activity_label17;
        } else if ("zhongqiujuhui".equals(backPath)) {
            return R.mipmap.common_activity_label18;
        } else if ("qingmanzhongqiu".equals(backPath)) {
            return R.mipmap.common_activity_label19;
        } else if ("jinqiuhaoxie".equals(backPath)) {
            return R.mipmap.common_activity_label20;
        } else if ("zhongqiushengdian".equals(backPath)) {
            return R.mipmap.common_activity_label21;
        } else if ("zhibohaohuo".equals(backPath)) {
            return R.mipmap.common_activity_label22;
        } else if ("hunianhuanxin".equals(backPath)) {
            return R.mipmap.common_activity_label23;
        } else if ("nianhuojie".equals(backPath)) {
            return R.mipmap.common_activity_label24;
        } else if ("qiangnianhuo".equals(backPath)) {
            return R.mipmap.common_activity_label25;
        } else if ("tuanyuanli".equals(backPath)) {
            return R.mipmap.common_activity_label26;
        } else if ("yingxinchun".equals(backPath)) {
            return R.mipmap.common_activity_label27;
        }
        return 0;
    }

}

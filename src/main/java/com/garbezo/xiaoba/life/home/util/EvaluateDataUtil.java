package com.garbezo.xiaoba.life.home.util;

import com.garbezo.xiaoba.life.home.bean.EvaluteListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cleans the evaluation lists the server sends.
 */
public class EvaluateDataUtil {

    /**
     * The evaluations that can be shown: null entries and entries without a first comment are
     * dropped. A null list gives null.
     */
    public static List<EvaluteListBean.DataBean.ListBean> filtrationData(List<EvaluteListBean.DataBean.ListBean> list) {
        if (list == null) {
            return null;
        }
        List<EvaluteListBean.DataBean.ListBean> result = new ArrayList<>();
        for (EvaluteListBean.DataBean.ListBean bean : list) {
            if (bean != null && bean.getFirst_comment() != null) {
                result.add(bean);
            }
        }
        return result;
    }
}

/*
 * Filters withdrawal channels and puts them in a fixed display order: yzt_customer (bank card),
 * then alipay, then wx. For each code in WITHDRAW_CHANNEL_STR, the first bean with that channel is
 * kept; later duplicates and any other codes are dropped. Null or empty input yields an empty
 * list. Example: [wx, other, alipay, wx] becomes [alipay, wx].
 */
package com.garbezo.xiaoba.life.assets.utils;

import com.garbezo.xiaoba.life.assets.bean.DoCashWayBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawChannelUtil {
    public static List<DoCashWayBean.DataBean.ChannelBean> reorgnizeChannelList(List<DoCashWayBean.DataBean.ChannelBean> list){
        List<DoCashWayBean.DataBean.ChannelBean> tempList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < WITHDRAW_CHANNEL_STR.length; i++) {
                String channelsStr = WITHDRAW_CHANNEL_STR[i];
                for (int j = 0; j < list.size(); j++) {
                    DoCashWayBean.DataBean.ChannelBean bean = list.get(j);
                    if(channelsStr.equals(bean.getChannel())){
                        tempList.add(bean);
                        break;
                    }
                }
            }
        }
        return tempList;
    }

    //银行卡，支付宝，微信
    private static String[] WITHDRAW_CHANNEL_STR = {"yzt_customer", "alipay", "wx"};

}

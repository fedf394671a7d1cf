/*
 * Builds the one-line label for a withdrawal channel: the channel name followed by a bracketed
 * detail. The detail depends on whether the channel has an account number, on which channel key it
 * carries (compared against Constants), and, for the yzt_customer channel, on its deleted status.
 */
package com.garbezo.xiaoba.life.assets.common;

import com.garbezo.xiaoba.life.assets.bean.DoCashWayBean;
import com.garbezo.xiaoba.life.assets.constants.Constants;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

/**
 * 展示提现方式时的工具类
 */
public class WithdrawWayUtil {

    /**
     * channelBean为空时直接返回空字符串
     * 有账号时按渠道展示账号（支付宝/微信/银行卡）
     * 无账号时余额渠道展示用户名，其他渠道展示未绑定
     */
    public static String getCashWayStr(UserInfoBean userInfoBean,
                                       DoCashWayBean.DataBean.ChannelBean channelBean)
    {
        if (channelBean == null)
        {
            return "";
        }
        // Default label with the raw account number. It is kept for a non-empty account on a
        // channel that none of the branches below match, or for yzt_customer with a deleted value
        // other than 0, 1 or 2.
        String cashWayStr = channelBean.getChannelName() + "(" + channelBean.getAccountNo() + ")";
        String accountNo = channelBean.getAccountNo();

        // A null account number and an empty one both fall to the else branch.
        if (accountNo != null && accountNo.length() > 0)
        {
            if (Constants.ALIPAY.equals(channelBean.getChannel()))
            {
                cashWayStr = channelBean.getChannelName() + "(" + StringUtils.formatPhoneNumber
                        (accountNo) + ")";
            } else if (Constants.WX.equals(channelBean.getChannel()))
            {
                cashWayStr = channelBean.getChannelName() + "(" + channelBean.getAccountName() +
                        ")";
            } else if (Constants.YZT_CUSTOMER.equals(channelBean.getChannel()))
            {
                if (channelBean.getDeleted() == 0)
                {
                    // Shows only the last four characters: a 16-digit number is cut at index 12,
                    // and a number of four or fewer characters is shown whole.
                    if (accountNo.length() > 4)
                    {
                        cashWayStr = channelBean.getChannelName() + "(" + accountNo.substring
                                (accountNo.length() - 4) + ")";
                    } else
                    {
                        cashWayStr = channelBean.getChannelName() + "(" + accountNo + ")";
                    }
                } else if (channelBean.getDeleted() == 1)
                {
                    cashWayStr = channelBean.getChannelName() + "(失败)";
                } else if (channelBean.getDeleted() == 2)
                {
                    cashWayStr = channelBean.getChannelName() + "(审核中)";
                }
            }
        } else
        {
            if ("balance".equals(channelBean.getChannel()))
            {
                // userInfoBean is read only on this path, so a null one fails here with a
                // NullPointerException and nowhere else.
                cashWayStr = channelBean.getChannelName() + "(" + StringUtils.formatPhoneNumber
                        (userInfoBean.getUsername()) + ")";
            } else
            {
                cashWayStr = channelBean.getChannelName() + "(未绑定)";
            }
        }
        return cashWayStr;
    }

}

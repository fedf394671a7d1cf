/*
 * Observable holder for the user's current credits and today's increase, both kept as strings that
 * start at "0". Each setter notifies data binding with the BR id generated from the matching
 * @Bindable getter, so bound views refresh.
 */
package com.garbezo.xiaoba.life.earning.bean;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garbezo.xiaoba.life.earning.BR;

public class PlayCreditsInfoBean extends BaseObservable {

    //当前积分
    private String nowCredits = "0";

    //今日增长积分
    private String todayPlayIncrease = "0";

    @Bindable
    public String getNowCredits() {
        return nowCredits;
    }

    public void setNowCredits(String nowCredits) {
        this.nowCredits = nowCredits;
        notifyPropertyChanged(BR.nowCredits);
    }

    @Bindable
    public String getTodayPlayIncrease() {
        return todayPlayIncrease;
    }

    public void setTodayPlayIncrease(String todayPlayIncrease) {
        this.todayPlayIncrease = todayPlayIncrease;
        notifyPropertyChanged(BR.todayPlayIncrease);
    }

    public String getDefaultNowCredits(){
        if (TextUtils.isEmpty(nowCredits)){
            return "可用积分 0";
        }else {
            return "可用积分 " + nowCredits;
        }
    }
}

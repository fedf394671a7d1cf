package com.garbezo.xiaoba.life.earning.bean;

import java.util.List;

/**
 * Latest points earned by players, shown as a scrolling line on the earning page.
 */
public class PlayCreditsListBean {

    private List<PlayCreditsInfo> list;

    public List<PlayCreditsInfo> getList() {
        return list;
    }

    public static class PlayCreditsInfo {
        private String nickname;
        private String mobile;
        private String credits;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCredits() {
            return credits;
        }
    }
}

/*
 * Carries a recommendation leaderboard: the user's own position and a list of ranked entries with
 * avatar, nickname, total and rank text.
 */
package com.garbezo.xiaoba.life.response.team;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 推荐排行榜
 */
public class MyRankListBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * As an int it starts at 0, so a response that was never filled reads as unranked; a
         * positive value is the user's place.
         */
        private int ranking; // 我的排名，0为未上榜
        private List<RankListBean> rank_list;

        public int getRanking() {
            return ranking;
        }

        public List<RankListBean> getRank_list() {
            return rank_list;
        }

        /**
         * Each entry carries its own rank text; nothing here ties it to the entry's position in
         * rank_list.
         */
        public static class RankListBean extends JavaBean {
            private String avatar;
            private String nickname;
            private String total;
            private String rank;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}

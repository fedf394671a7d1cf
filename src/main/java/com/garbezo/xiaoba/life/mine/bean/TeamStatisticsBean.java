package com.garbezo.xiaoba.life.mine.bean;

/**
 * Size of the member's team by kind and the number of rewards it brought.
 */
public class TeamStatisticsBean {

    public static class TeamStatisticsInfo {
        private String count;
        private DataBean team;

        public String getCount() {
            return count;
        }

        public DataBean getTeam() {
            return team;
        }

        /**
         * Members of the first, second and third kind, and merchants.
         */
        public static class DataBean {
            private int one;
            private int two;
            private int three;
            private int marchant;

            public int getOne() {
                return one;
            }

            public int getTwo() {
                return two;
            }

            public int getThree() {
                return three;
            }

            public int getMarchant() {
                return marchant;
            }
        }
    }
}

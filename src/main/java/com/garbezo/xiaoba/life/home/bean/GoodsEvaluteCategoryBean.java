/*
 * Carries the review counts for one goods item per category: total, good, middle, bad, follow-up
 * and with-image, each read through a getter.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 商品评价各分类的数量
 */
public class GoodsEvaluteCategoryBean {

    public static class DataBean {
        /**
         * Stored on its own and never summed here, so total need not equal the sum of the other
         * counts.
         */
        private int total;
        private int goodCount;
        private int centerCount;
        private int badCount;
        private int appendCount;
        private int hasImgCount;

        public int getTotal() {
            return total;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public int getCenterCount() {
            return centerCount;
        }

        public int getBadCount() {
            return badCount;
        }

        public int getAppendCount() {
            return appendCount;
        }

        public int getHasImgCount() {
            return hasImgCount;
        }
    }
}

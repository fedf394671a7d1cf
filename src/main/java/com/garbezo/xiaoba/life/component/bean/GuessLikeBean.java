package com.garbezo.xiaoba.life.component.bean;

/**
 * Whether the personalized recommendations are shown.
 */
public class GuessLikeBean {

    public static class DataBean {

        private int guess_like;

        public int getGuess_like() {
            return guess_like;
        }
    }
}

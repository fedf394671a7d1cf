package com.garbezo.xiaoba.life.mine.bean;

/**
 * One customer-service question: its title, its HTML answer and how to reach the business it
 * belongs to (online_type 1 opens the service chat, otherwise online is a number to dial).
 */
public class QuestionDetailsBean {
    private String title;
    private String content;
    private BusinessTypeBean business_type;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public BusinessTypeBean getBusiness_type() {
        return business_type;
    }

    public static class BusinessTypeBean {
        private int online_type;
        private String online;

        public int getOnline_type() {
            return online_type;
        }

        public String getOnline() {
            return online;
        }
    }
}

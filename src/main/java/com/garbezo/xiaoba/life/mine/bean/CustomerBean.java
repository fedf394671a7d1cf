package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * Home of the customer-service centre: the contact (online_type 1 opens the service chat,
 * otherwise online is a number to dial), the businesses shown in the top grid and the question
 * categories with their questions.
 */
public class CustomerBean {
    private int online_type;
    private String online;
    private List<BusinessBean> business;
    private List<QuestionBean> question;

    public int getOnline_type() {
        return online_type;
    }

    public String getOnline() {
        return online;
    }

    public List<BusinessBean> getBusiness() {
        return business;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    /**
     * A business with its own service page (opened by id).
     */
    public static class BusinessBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * A question category (one tab) and its questions.
     */
    public static class QuestionBean {
        private String name;
        private List<QuestionTypeBean> question_type;

        public String getName() {
            return name;
        }

        public List<QuestionTypeBean> getQuestion_type() {
            return question_type;
        }

        /**
         * One question; its id opens QuestionDetailsActivity.
         */
        public static class QuestionTypeBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

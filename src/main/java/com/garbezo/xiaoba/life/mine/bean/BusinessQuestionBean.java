package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * Customer-service page of one business: its contact (online_type 1 opens the service chat,
 * otherwise online is a number to dial), its service types and each type's questions.
 */
public class BusinessQuestionBean {
    private int online_type;
    private String online;
    private String icon;
    private String name;
    private List<ServiceTypeBean> service_type;

    public int getOnline_type() {
        return online_type;
    }

    public String getOnline() {
        return online;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public List<ServiceTypeBean> getService_type() {
        return service_type;
    }

    public static class ServiceTypeBean {
        private String icon;
        private String name;
        private List<QuestionTypeBean> question_type;

        public String getIcon() {
            return icon;
        }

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

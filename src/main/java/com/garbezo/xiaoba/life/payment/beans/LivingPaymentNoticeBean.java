package com.garbezo.xiaoba.life.payment.beans;

/**
 * Reply of the living payment notice: the notice shown in the home marquee.
 */
public class LivingPaymentNoticeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** A notice; its id is remembered when the user closes it. */
    public static class DataBean {

        private Integer id;
        private String title;
        private String content;
        private TemplateBean template;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public TemplateBean getTemplate() {
            return template;
        }

        /** The look of the notice popup: button gradient colours and background image. */
        public static class TemplateBean {

            private String button_view_start;
            private String button_view_end;
            private String popup_image;

            public String getButton_view_start() {
                return button_view_start;
            }

            public String getButton_view_end() {
                return button_view_end;
            }

            public String getPopup_image() {
                return popup_image;
            }
        }
    }
}

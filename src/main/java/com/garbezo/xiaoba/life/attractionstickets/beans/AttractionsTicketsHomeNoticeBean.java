/*
 * Holds the ticket home notice inside a data wrapper: id, title and content, plus the popup image
 * and two button fields in TemplateBean. Every getter returns its field as is, null when absent.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

/**
 * The notice of the ticket home page (a marquee line and a popup once per notice).
 */
public class AttractionsTicketsHomeNoticeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Boxed so a missing id stays null instead of 0; comparing two ids needs equals, not ==.
         */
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

        public static class TemplateBean {

            private String popup_image;
            private String button_view_start;
            private String button_view_end;

            public String getPopup_image() {
                return popup_image;
            }

            public String getButton_view_start() {
                return button_view_start;
            }

            public String getButton_view_end() {
                return button_view_end;
            }
        }
    }
}

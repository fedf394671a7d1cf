/*
 * Holds the parsed reply for a popup notice. data carries the notice's id, title, content and
 * update time, plus a nested template with a popup image and two button_view fields. All values
 * are strings filled only by parsing. A missing level comes back as null from its getter, so
 * callers check data and template before reading them.
 */
package com.garbezo.xiaoba.life.http.bean;

/**
 * The notice shown as popup.
 */
public class NoticePopupBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String updated_at;
        private String content;
        private String title;
        private TemplateBean template;
        private String id;

        public String getUpdated_at() {
            return updated_at;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public TemplateBean getTemplate() {
            return template;
        }

        public String getId() {
            return id;
        }

        /**
         * The popup's template is a separate object, so a reply without it leaves getTemplate null
         * while the notice text above is still filled.
         */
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

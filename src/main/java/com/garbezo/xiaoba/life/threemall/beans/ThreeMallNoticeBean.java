package com.garbezo.xiaoba.life.threemall.beans;

/**
 * Reply of the mall home notice: the notice is its data.
 */
public class ThreeMallNoticeBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One notice, with its popup template.
     */
    public static class Data {
        private int id;
        private String title;
        private String content;
        private Template template;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public Template getTemplate() {
            return template;
        }

        /**
         * Popup look: button gradient colours and background picture.
         */
        public static class Template {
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

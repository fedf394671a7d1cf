package com.garbezo.xiaoba.life.train.beans;

/**
 * Epidemic travel rules of the departure and arrival cities.
 */
public class EpidemicPromptInformationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** rules for leaving the departure city */
        private String out_desc;
        /** rules for entering the arrival city */
        private String low_in_desc;

        public String getOut_desc() {
            return out_desc;
        }

        public String getLow_in_desc() {
            return low_in_desc;
        }
    }
}

/*
 * Holds the stops of one train as a list of DataBean rows, each with the station name and its
 * arrival, departure and stay times as strings; the class only exposes getters, so values are read
 * as received.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * The stops of a train.
 */
public class QueryStopStationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String stationName;
        private String arriveTime;
        private String departTime;
        private String stayTime;

        public String getStationName() {
            return stationName;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getStayTime() {
            return stayTime;
        }
    }
}

package com.garbezo.xiaoba.life.bean;

/**
 * The splash screen ad and where it leads.
 */
public class SplashAdBean {

    public static class AdDataBean {

        private String route_url;

        public String getRoute_url() {
            return route_url;
        }
    }
}

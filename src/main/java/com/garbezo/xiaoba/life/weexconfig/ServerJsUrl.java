/*
 * Holds the location of the JavaScript bundle used when debugging Weex pages locally.
 */
package com.garbezo.xiaoba.life.weexconfig;

public class ServerJsUrl {

    /**
     * 本地调试模式下获取js的服务地址
     **/

    public static final String MOCK_API = "http://192.168.10.249:8081/dist/index.js";

}

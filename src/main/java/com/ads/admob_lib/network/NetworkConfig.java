/*
 * Groups the network request constants in a nested interface, so every field is implicitly public
 * static final and is read as NetworkConfig.Endpoints.name without an instance. It holds relative
 * request paths, two port suffixes, and seven numbered groups of base hosts.
 */
package com.ads.admob_lib.network;

/**
 * 网络请求相关常量配置
 */
public interface NetworkConfig {
    /**
     * Only ircSetsPath carries a port prefix; its compile-time concatenation gives
     * ":8084/sets/v2/irc". The other paths start with "/" and carry no port.
     */
    interface Endpoints {
        /**
         * 8084 端口
         */
        String port8084 = ":8084";

        /**
         * 8088 端口
         */
        String port8088 = ":8088";

        /**
         * irc路径
         */
        String ircSetsPath = port8084 + "/sets/v2/irc";

        /**
         * 初始化的相对路径
         */
        String setsInitPath = "/sets/v4/init";

        String positionPath = "/sets/v17/position";

        String positionActivityPath = "/sets/v1/positionActivity";

        String spRedPath = "/cb/v10/spRed";

        String qbRewardPath = "/thirdCallbacks/v1/qbReward";

        String uploadPath = "/dataActions/upload/v4";


        /**
         * Each numbered group pairs a test host array with an irc host array. Every array holds
         * two http base addresses with no port or path.
         */
        String[] firstTestHosts = {"http://test.host-a1.example", "http://test.host-a2.example"};
        String[] firstIrcHosts = {"http://irc.host-a1.example", "http://irc.host-a2.example"};

        String[] secondTestHosts = {"http://test.host-b1.example", "http://test.host-b2.example"};
        String[] secondIrcHosts = {"http://irc.host-b1.example", "http://irc.host-b2.example"};

        String[] thirdTestHosts = {"http://test.host-c1.example", "http://test.host-c2.example"};
        String[] thirdIrcHosts = {"http://irc.host-c1.example", "http://irc.host-c2.example"};

        String[] fourthTestHosts = {"http://test.host-d1.example", "http://test.host-d2.example"};
        String[] fourthIrcHosts = {"http://irc.host-d1.example", "http://irc.host-d2.example"};

        String[] fifthTestHosts = {"http://test.host-e1.example", "http://test.host-e2.example"};
        String[] fifthIrcHosts = {"http://irc.host-e1.example", "http://irc.host-e2.example"};

        String[] sixthTestHosts = {"http://test.host-f1.example", "http://test.host-f2.example"};
        String[] sixthIrcHosts = {"http://irc.host-f1.example", "http://irc.host-f2.example"};

        String[] seventhTestHosts = {"http://test.host-g1.example", "http://test.host-g2.example"};
        String[] seventhIrcHosts = {"http://irc.host-g1.example", "http://irc.host-g2.example"};
    }
}

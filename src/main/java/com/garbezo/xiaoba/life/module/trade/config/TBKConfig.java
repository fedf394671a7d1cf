package com.garbezo.xiaoba.life.module.trade.config;

/**
 * 淘宝客（淘宝、天猫）页面的配置
 */
public class TBKConfig {

    /**
     * 要清理的页面横幅：{地址正则或"*"(所有页面), 执行的JS}。The regex is used with
     * String.matches, so it has to match the whole URL.
     */
    public static final String[][] BannerRules = {
            // 顶部"打开淘宝APP"的下载横幅
            {"*", "var es=document.querySelectorAll('.smartbanner,.smart-banner,#smartAd,.J_SmartBanner');"
                    + "for(var i=0;i<es.length;i++){es[i].style.display='none';}"},
            // 天猫页面的"打开天猫APP"悬浮条
            {".*\\.tmall\\.com.*", "var es=document.querySelectorAll('.tm-app-guide,.mui-zebra-tmallapp');"
                    + "for(var i=0;i<es.length;i++){es[i].style.display='none';}"}
    };

    private TBKConfig() {
    }
}

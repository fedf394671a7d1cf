/*
 * Fixes settings for the in-app browser: a connection timeout of 1 × 60 × 1000 = 60000 ms, UTF-8
 * encoding, the JavaScript bridge object name, and a script that calls back through that name.
 */
package com.garbezo.xiaoba.life.config;

/**
 * The script uses the element with id header, or else the first header tag. It reports true unless
 * that header contains the back text. When it reports true and the whitespace-stripped markup has
 * mui-action-back without display:none, it removes the header. Then it calls changeTitleBar on the
 * bridge.
 */
public class WebConst {

    /**
     * 浏览器连接超时时间，毫秒（默认1分钟）
     */
    public static final long BROWSER_TIMEOUT = 1 * 60 * 1000;

    /**
     * 浏览器编码
     */
    public static final String BROWSER_CHARSET = "UTF-8";

    /**
     * 浏览器js对象名称
     */
    public static final String BROWSER_JS_INTERFACE_NAME = "AndroidToast";

    /**
     * 在加载完毕后插入JS代码，检查页面是否自带返回标题栏，并通知原生端是否显示标题栏
     */
    public static final String BROWSER_JS_CHECK_TITLE_BAR = "var header = document.getElementById('header');" +
            "if (header == null){" +
            "     var headers = document.getElementsByTagName('header');" +
            "    if (headers != undefined){ header=headers[0]; }" +
            "}" +
            "var needShow = true;" +
            "if (header != null){" +
            "    needShow = header.innerHTML.indexOf('返回') == -1;" +
            "    if (needShow){" +
            "        var html = header.innerHTML.replace(/\\s*/g,'');" +
            "        if (html.indexOf('mui-action-back') != -1 && html.indexOf('display:none') == -1){" +
            "            header.remove();" +
            "        }" +
            "    }" +
            "}" +
            "window." + BROWSER_JS_INTERFACE_NAME + ".changeTitleBar(needShow);";

}

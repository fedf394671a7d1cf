package com.qiniu.miku.delivery;

/**
 * 用户自定义 DNS 解析器，允许使用 HTTP DNS
 */
public interface DNSResolver {
    /**
     * 自定义 DNS 解析器解析方法，注意该方法是阻塞方法
     */
    ResolveResult resolve(String hostname);
}

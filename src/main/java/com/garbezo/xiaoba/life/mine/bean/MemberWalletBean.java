package com.garbezo.xiaoba.life.mine.bean;

/**
 * Whether the member has opened a wallet, as the mine screens read it; the same reply the assets
 * module describes.
 */
public class MemberWalletBean extends com.garbezo.xiaoba.life.assets.bean.MemberWalletBean {
}

package com.garbezo.xiaoba.life.config;

import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.common.MyApplication;

/**
 * 此类放置固定的分类id 常量,抽象一层方便管理
 */

public class CategoryId {

    // 居家生活
    public static final int JvJiaShengHuo = 19;
    // 汽车地产
    public static final int QiCheFangChan = 135;
    // 超流女装
    public static final int ChaoLiuNvZhuang = 144;
    // QM 批发专区 生产环境和测试环境不一样
    public static final int PiFaZhuanQu = MyApplication.SERVER_ENV == ServerEnvironment.TEST ? 1037 : 1146;
    // 手机数码
    public static final int ShouJiShvMa = 326;
    // 个护化妆
    public static final int GeHuHuaZhuang = 405;
    // 运动健身
    public static final int YunDongJianShen = 469;
    // 酒店住宿
    public static final int JiuDianZhuSu = 497;
    // 医疗减美
    public static final int YiLiaoJianMei = 576;
    // 餐饮娱乐
    public static final int CanYinYuLe = 592;
    // 保险理财
    public static final int BaoXianLiCai = 622;
    // 汽车保险
    public static final int QiCheBaoXian = 623;
    // 房产物业
    public static final int FangChanWuYe = 612;
    //QM 海外直采 生产环境和测试环境不一样
    public static final int HaiWaiZhuanQv = MyApplication.SERVER_ENV == ServerEnvironment.TEST ? 560 : 1197;
    //小巴电器
    public static final int XiaoBaDianQi = 1354;
    //茶叶茶具
    public static final int ChaYeChaJv = 979;
}

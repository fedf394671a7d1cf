package com.garbezo.xiaoba.life.config;

/**
 * Holds only public static final String fields and has no methods or state. The three URL fields
 * call Constants.baseWapUrl() while the class initializes, so unlike the literals they are not
 * compile-time constants: other classes read them from here at run time, and they keep whatever
 * that call returned at initialization. GOODS_SHARE_URL_DEFAULT ends in id= and
 * STORE_ONLINE_URL_DEFAULT ends in storeid=, so the bare values name no item. For example,
 * appending 42 to the goods value gives the base address followed by
 * shop/detailmain_vue.html?id=42.
 */
public class ShareConst{
    /**
     * 我的分享码
     */
    //分享标题
    public static final String QRCODE_SHARE_TITLE = "我用销巴生活开始省钱赚钱啦！邀您注册，一起成为消费商！";
    //分享内容
    public static final String QRCODE_SHARE_CONTENT = "一个实现“消费+分享”都能获利的平台，我已经用它开始赚钱了，邀请您赶快来下载注册吧!";
    //获取分享码失败提示内容
    public static final String QRCODE_SHARE_FETCH_ERROR = "获取分享码失败，请稍后重试！";
    //分享预览图标
    public static final String QRCODE_SHARE_ICON = "drawable://2130839113";

    /**
     * 周榜分享
     */
    //分享标题
    public static final String WEEK_RANK_SHARE_TITLE = "积分狂欢周，百万大放送";
    //分享内容
    public static final String WEEK_RANK_SHARE_CONTENT = "1.7-2.24，每周最高领取50000积分";
    //分享图标
    public static final String WEEK_RANK_SHARE_ICON = "drawable://2130838926";

    /**
     * 店铺商品
     */
    //分享标题
    public static final String GOODS_SHARE_TITLE = "我在销巴生活发现了一个超赞的商品,赶紧去看看吧~";
    //分享内容
    public static final String GOODS_SHARE_CONTENT_DEFAULT = "线上线下消费用销巴生活，让花掉的钱变收益，让销巴重新定义消费！";
    //分享图标
    public static final String GOODS_SHARE_ICON_DEFAULT = "drawable://2130839113";
    //分享页面
    public static final String GOODS_SHARE_URL_DEFAULT = Constants.baseWapUrl() + "shop/detailmain_vue.html?id=";

    /**
     * 分享推荐店铺
     */
    //分享标题
    public static final String STORE_ONLINE_TITLE = "店铺商品，返利不花钱，小伙伴们快来围观吧！";
    //分享内容
    public static final String STORE_ONLINE_CONTENT_DEFAULT = "销巴生活刚需返利，下载注册，一起成为消费商~";
    //分享图标
    public static final String STORE_ONLINE_ICON_DEFAULT = "drawable://2130839113";
    //分享页面
    public static final String STORE_ONLINE_URL_DEFAULT = Constants.baseWapUrl() + "onlineShop/index.html?storeid=";

    /**
     * 专题推广
     */
    //****************************** 金秋专题 ******************************
    //分享标题
    public static final String SPECIAL_GOLDEN_AUTUMN_TITLE = "金秋福利太棒啦,简直省到家";
    //分享内容
    public static final String SPECIAL_GOLDEN_AUTUMN_CONTENT = "9.17-10.7，VIP会员、天堂伞免费送!";
    //分享图标
    public static final String SPECIAL_GOLDEN_AUTUMN_ICON = "drawable://2130839114";

    //****************************** 第50届中国国际美博会-移动洗护节 ******************************
    //分享标题
    public static final String SPECIAL_BEAUTY_FAIR_TITLE = "第50届中国国际美博会-移动洗护节在【销巴生活】火爆开抢！";
    //分享内容
    public static final String SPECIAL_BEAUTY_FAIR_CONTENT = "洗护商品样样俱全，活动时间8.18-9.04";
    //分享图标
    public static final String SPECIAL_BEAUTY_FAIR_ICON = "drawable://2130839108";

    //****************************** 七夕专题 ******************************
    //分享标题
    public static final String SPECIAL_MAGPIE_TITLE = "浪漫七夕大胆示爱，约惠好礼尽在销巴生活";
    //分享内容
    public static final String SPECIAL_MAGPIE_CONTENT = "七夕爱意，可别让你的小仙女等太久哦~";
    //分享图标
    public static final String SPECIAL_MAGPIE_ICON = "drawable://2130839115";

    //****************************** 汽车专题 ******************************
    //分享标题
    public static final String SPECIAL_CAR_TITLE = "大年三十，满载幸福开车回家";
    //分享内容
    public static final String SPECIAL_CAR_CONTENT = "新年好彩头，与幸福零距离";
    //分享图标
    public static final String SPECIAL_CAR_ICON = "drawable://2130839111";

    //****************************** 房产专题 ******************************
    //分享标题
    public static final String SPECIAL_REAL_ESTATE_TITLE = "销巴地产全国诚邀合作";
    //分享内容
    public static final String SPECIAL_REAL_ESTATE_CONTENT = "二线以下城市商业项目优先";
    //分享图标
    public static final String SPECIAL_REAL_ESTATE_ICON = "drawable://2130839116";

    //****************************** 超市专题 ******************************
    //分享标题
    public static final String SPECIAL_SUPER_MARKET_TITLE = "零售不好做？加盟销巴生活超市，让实体零售火起来";
    //分享内容
    public static final String SPECIAL_SUPER_MARKET_CONTENT = "来销巴，找风口，让事业逆势上扬！";
    //分享图标
    public static final String SPECIAL_SUPER_MARKET_ICON = "drawable://2130839117";

    //****************************** 汽车节专题 ******************************
    //分享标题
    public static final String SPECIAL_CAR_DOUBLE_ELVEN_TITLE = "半价购车，按揭零月供";
    //分享内容
    public static final String SPECIAL_CAR_DOUBLE_ELVEN_CONTENT = "双11期间来订车，赠送豪华至尊礼";
    //分享图标
    public static final String SPECIAL_CAR_DOUBLE_ELVEN_ICON = "drawable://2130838022";

    //****************************** 双十一专题 ******************************
    //分享标题
    public static final String SPECIAL_DOUBLE_ELVEN_TITLE = "积分狂欢双十一，洪荒之利Big Sale！";
    //分享内容
    public static final String SPECIAL_DOUBLE_ELVEN_CONTENT = "11月5-11月11日下单，3个月VIP会员、111积分、1111积分任性送！";
    //分享图标
    public static final String SPECIAL_DOUBLE_ELVEN_ICON = "drawable://2130838074";

    //****************************** 圣诞跨年专题 ******************************
    //分享标题
    public static final String SPECIAL_CHRISTMAS_NEW_YEARS_DAY_TITLE = "12月23-1月3日，iPhone XS、空调电视、微币积分任性抢！";
    //分享内容
    public static final String SPECIAL_CHRISTMAS_NEW_YEARS_DAY_CONTENT = "双旦期间，有买有赠有豪礼，点击开抢>>>";
    //分享图标
    public static final String SPECIAL_CHRISTMAS_NEW_YEARS_DAY_ICON = "drawable://2130839112";

    //****************************** 限时购专题 ******************************
    //分享标题
    public static final String BUY_LIMIT_TITLE = "优惠限时购，惊喜天天有，抢到就是赚到";
    //分享内容
    public static final String BUY_LIMIT_CONTENT = "会生活，更要会抢！";
    //分享图标
    public static final String BUY_LIMIT_ICON = "drawable://2130839109";
    /**
     * Unlike the goods and store URLs, this is the base wap address alone, with no page path or
     * query parameter added. Like them, its value is taken once when ShareConst is first
     * initialized, so a later change in what Constants.baseWapUrl() returns is not seen through
     * this field.
     */
    public static final String BUY_LIMIT_URL = Constants.baseWapUrl(); //限时购H5路径


    /**
     * 名品汽车分享
     * */

    //分享标题
    public static final String CAR_DETAIL_SHARE_TITLE = "【销巴汽车】200多个品牌8000多款车型五折出售！";


    /**
     * 大家都在分享：分享所有的文章都用这个图标
     * */
    public static final String ICON_DEFAULT = "drawable://2130839113";

    /**
     * 特约代理分享
     * */

    //分享标题
    public static final String SPECIAL_AGENCY_TITLE = "闲钱没处投？缺乏好项目？聪明人都选择销巴区县代理";
    //分享内容
    public static final String SPECIAL_AGENCY_CONTENT = "寻找实力玩家，引领消费新时代！";
    //分享图标
    public static final String SPECIAL_AGENCY_ICON = "drawable://2130839107";

}

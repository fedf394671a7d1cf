/*
 * Defines the string tags that identify each applet container. The service passes one tag with
 * every page launch and uses it to choose a display name.
 */
package com.garbezo.xiaoba.life.applets.constant;

public interface TagsRoute {

    String TAG_DEFAULT = "applets/default";

    String TAG_ONLINE = "applets/tag_online";

    String TAG_OFFLINE = "applets/tag_offline";

    String TAG_STORE = "applets/tag_store";

    String TAG_MICROSHOP = "applets/tag_micro_shop";

    String TAG_HEALTH_SHOP = "applets/tag_health_shop";

    String TAG_MEMBER_SERVICE_CENTER = "applets/tag_member_service_center";

}

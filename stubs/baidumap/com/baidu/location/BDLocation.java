/* Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the members this app calls. */
package com.baidu.location;

/**
 * A location fix. The stand-in has no positioning: a fix reports the position configured through
 * System properties, each read when the fix is made and each with its own default (Tiananmen,
 * Beijing, in BD09LL):
 * <ul>
 * <li>life.location.lat (39.915119), life.location.lng (116.403963)</li>
 * <li>life.location.province (北京市), life.location.city (北京市), life.location.district (东城区),
 * life.location.street (东长安街), life.location.address (中国北京市东城区东长安街)</li>
 * </ul>
 * The coordinates are reported as given, whatever coordinate type the option asks for. When the
 * option does not ask for an address, the address parts are null.
 */
public class BDLocation {

    public static final String DEFAULT_LATITUDE = "39.915119";
    public static final String DEFAULT_LONGITUDE = "116.403963";

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String addrStr;

    BDLocation(boolean withAddress) {
        latitude = Double.parseDouble(System.getProperty("life.location.lat", DEFAULT_LATITUDE));
        longitude = Double.parseDouble(System.getProperty("life.location.lng", DEFAULT_LONGITUDE));
        if (withAddress) {
            province = System.getProperty("life.location.province", "北京市");
            city = System.getProperty("life.location.city", "北京市");
            district = System.getProperty("life.location.district", "东城区");
            street = System.getProperty("life.location.street", "东长安街");
            addrStr = System.getProperty("life.location.address", "中国北京市东城区东长安街");
        } else {
            province = city = district = street = addrStr = null;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public boolean hasAddr() {
        return addrStr != null;
    }

    @Override
    public String toString() {
        return "BDLocation: " + latitude + "," + longitude + " " + addrStr;
    }
}

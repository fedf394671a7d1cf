/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of GeoCoder.reverseGeoCode; location and address are null and the lists empty when
 * nothing was found.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private LatLng location;
    private String address;
    private final AddressComponent addressDetail = new AddressComponent();
    private final List<PoiInfo> poiList = new ArrayList<>();

    public ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return "ReverseGeoCodeResult: error=" + error + ", address=" + address;
    }

    /** The parts of an address. */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
    }
}

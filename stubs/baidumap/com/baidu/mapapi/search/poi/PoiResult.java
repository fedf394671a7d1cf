/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** Result of a POI search; the list is empty when nothing was found. */
public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi = new ArrayList<>();

    public PoiResult(ERRORNO error) {
        super(error);
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}

/*
 * Loads hotel location data and hotel brand data from two XML assets with a pull parser and caches
 * the results in static fields. parseGeoList reads every HotelGeo once; parseGeoByCity picks one
 * city from that list by prefix match and remembers it in hotelGeoByCity; parseHotelBrandList
 * reads the brands. The async variants run these in AsyncTasks and deliver the results to a
 * Callback on the UI thread, and initHotelDataToMemory preloads both on a pool thread. The getters
 * return only what is cached, and clearHotelDataFromMemory empties the caches so the next call
 * reparses. Every method that touches the caches, apart from the async wrappers and preload, is
 * static synchronized, so they all lock on the class.
 */
package com.garbezo.xiaoba.life.module.hotel.geopicker;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.garbezo.xiaoba.life.module.hotel.filterpicker.HotelBrand;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Geo 数据工具
 * 异步和同步都提供
 */

public class GeoUtils {

    private static final String HOTEL_GEO_XML = "hotel_geo.xml";
    private static final String HOTEL_BRAND_XML = "hotel_brand.xml";

    /**
     * An empty list means "not loaded". The parse methods return these same list objects, so
     * callers hold live references that clearHotelDataFromMemory empties in place.
     */
    private static ArrayList<HotelGeo> hotelGeos = new ArrayList<>();
    private static ArrayList<HotelBrand> hotelBrands = new ArrayList<>();
    /**
     * The HotelGeo last matched by parseGeoByCity.
     */
    private static HotelGeo hotelGeoByCity;

    @UiThread
    public static void obtainHotelGeoAsync(Context context, String cityName, Callback<HotelGeo> callback) {
        // Must be started on the UI thread; the callback then runs on the UI thread with the
        // result.
        new HotelGeoAsyncTask(context, cityName, callback).execute();
    }

    @WorkerThread
    public static synchronized HotelGeo parseGeoByCity(Context context, String cityName) {
        // An empty cityName or the literal "null" skips the lookup, and the method then returns
        // whatever city was cached before, which may be null.
        if (!TextUtils.isEmpty(cityName) && !cityName.equals("null")) {
            // Matches when either name is a prefix of the other, so a cityName "ABC" matches a
            // stored "AB", and "AB" matches a stored "ABC".
            if (hotelGeoByCity != null && (cityName.startsWith(hotelGeoByCity.getCityName()) || hotelGeoByCity.getCityName().startsWith(cityName))) {
                LogUtils.d("use geo data from memory: cityName=" + cityName + ", geoCityName=" + hotelGeoByCity.getCityName());
                return hotelGeoByCity;
            }

            LogUtils.d("will parse geo data from xml: cityName=" + cityName);
            List<HotelGeo> geos = parseGeoList(context);
            // With no parsed data, null is returned and the cached city is left unchanged.
            if (geos == null || geos.size() == 0) return null;
            // The first match in file order wins. If nothing matches, hotelGeoByCity keeps its
            // previous value, and that value is returned.
            for (HotelGeo g : geos) {
                if (cityName.startsWith(g.getCityName()) || g.getCityName().startsWith(cityName)) {
                    hotelGeoByCity = g;
                    break;
                }
            }
        }
        return hotelGeoByCity;
    }

    @WorkerThread
    public static synchronized ArrayList<HotelGeo> parseGeoList(Context context) {
        // Only a non-empty cache counts as loaded, so an asset that yields no entries is reparsed
        // on every call.
        if (hotelGeos != null && hotelGeos.size() > 0) {
            LogUtils.d("use hotel geo data from memory");
            return hotelGeos;
        }

        // The fresh list becomes the cache before parsing, so if parsing fails midway, the entries
        // read so far stay cached and are returned.
        hotelGeos = new ArrayList<>();
        LogUtils.d("will parse hotel geo data from xml");
        InputStream inputStream = null;

        try {
            // g is the HotelGeo being built; ds, cs and ls are non-null only while their section
            // element is open.
            HotelGeo g = null;
            List<Districts> ds = null;
            List<CommericalLocations> cs = null;
            List<LandmarkLocations> ls = null;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            inputStream = context.getAssets().open(HOTEL_GEO_XML);
            xmlPullParser.setInput(inputStream, "utf-8");
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, but it is only used in the START_TAG and
                // END_TAG branches.
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (nodeName.equalsIgnoreCase("HotelGeo")) {
                            g = new HotelGeo();
                            g.setCountry(xmlPullParser.getAttributeValue(null, "Country"));
                            g.setProvinceName(xmlPullParser.getAttributeValue(null, "ProvinceName"));
                            g.setProvinceId(xmlPullParser.getAttributeValue(null, "ProvinceId"));
                            g.setCityName(xmlPullParser.getAttributeValue(null, "CityName"));
                            g.setCityCode(xmlPullParser.getAttributeValue(null, "CityCode"));
                            //临时给list赋值，最后再transform到geo中
                            g.setDistrictses(new ArrayList<Districts>());
                            g.setCommericalLocationses(new ArrayList<CommericalLocations>());
                            g.setLandmarkLocationses(new ArrayList<LandmarkLocations>());
                        }
                        //按照Districts、CommericalLocations和LandmarkLocations来区分，放到临时变量中
                        if (nodeName.equalsIgnoreCase("Districts")) {
                            ds = new ArrayList<>();
                        } else if (nodeName.equalsIgnoreCase("CommericalLocations")) {
                            cs = new ArrayList<>();
                        } else if (nodeName.equalsIgnoreCase("LandmarkLocations")) {
                            ls = new ArrayList<>();
                        }

                        // A Location is added to every section list that is currently non-null;
                        // each one is reset at its section's end tag, so usually only one is open.
                        if (nodeName.equalsIgnoreCase("Location")) {
                            String id = xmlPullParser.getAttributeValue(null, "Id");
                            String name = xmlPullParser.getAttributeValue(null, "Name");
                            if (ds != null) ds.add(new Districts(id, name));
                            if (cs != null) cs.add(new CommericalLocations(id, name));
                            if (ls != null) ls.add(new LandmarkLocations(id, name));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // End tags outside a HotelGeo are ignored.
                        if (g == null) break;
                        if (nodeName.equalsIgnoreCase("HotelGeo")) {
                            hotelGeos.add(g);
                            g = null;
                        }

                        //最后将临时变量中的Districts、CommericalLocations和LandmarkLocations赋值给geo
                        if (nodeName.equalsIgnoreCase("Districts") && ds != null && g != null) {
                            g.setDistrictses(ds);
                            ds = null;
                        } else if (nodeName.equalsIgnoreCase("CommericalLocations") && cs != null && g != null) {
                            g.setCommericalLocationses(cs);
                            cs = null;
                        } else if (nodeName.equalsIgnoreCase("LandmarkLocations") && ls != null && g != null) {
                            g.setLandmarkLocationses(ls);
                            ls = null;
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            LogUtils.w(e);
        } catch (IOException e) {
            LogUtils.w(e);
        } finally {
            CloseUtils.closeIO(inputStream);
        }
        return hotelGeos;
    }

    static class HotelGeoAsyncTask extends AsyncTask<Void, Void, HotelGeo> {

        private WeakReference<Context> contextReference;
        private String cityName;
        private Callback<HotelGeo> callback;

        HotelGeoAsyncTask(Context context, String cityName, Callback<HotelGeo> callback) {
            this.contextReference = new WeakReference<>(context);
            this.cityName = cityName;
            this.callback = callback;
        }

        @Override
        protected HotelGeo doInBackground(Void... params) {
            Context context = contextReference.get();
            if (context == null) return null;
            return parseGeoByCity(context, cityName);
        }

        @Override
        protected void onPostExecute(HotelGeo hotelGeo) {
            callback.onDataObtain(hotelGeo);
        }
    }

    @UiThread
    public static void obtainHotelBrandAsync(Context context, Callback<ArrayList<HotelBrand>> callback) {
        // Must be started on the UI thread; if the context is gone or parsing throws, the callback
        // receives null.
        new HotelBrandAsyncTask(context, callback).execute();
    }

    static class HotelBrandAsyncTask extends AsyncTask<Void, Void, ArrayList<HotelBrand>> {

        private WeakReference<Context> contextReference;
        private Callback<ArrayList<HotelBrand>> callback;

        HotelBrandAsyncTask(Context context, Callback<ArrayList<HotelBrand>> callback) {
            this.contextReference = new WeakReference<>(context);
            this.callback = callback;
        }

        @Override
        protected ArrayList<HotelBrand> doInBackground(Void... params) {
            try {
                Context context = contextReference.get();
                if (context == null) return null;
                return parseHotelBrandList(context);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<HotelBrand> hotelBrands) {
            callback.onDataObtain(hotelBrands);
        }
    }

    public interface Callback<T> {
        void onDataObtain(T t);
    }

    @WorkerThread
    private static synchronized ArrayList<HotelBrand> parseHotelBrandList(Context context) throws XmlPullParserException, IOException {
        if (hotelBrands != null && hotelBrands.size() > 0) {
            LogUtils.d("use hotel brand data from memory");
            return hotelBrands;
        }

        hotelBrands = new ArrayList<>();
        LogUtils.d("will parse hotel brand data from xml");

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlPullParser = factory.newPullParser();
        InputStream inputStream = context.getAssets().open(HOTEL_BRAND_XML);
        try {
        xmlPullParser.setInput(inputStream, "utf-8");
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String nodeName = xmlPullParser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Each HotelBrand start tag becomes one entry built from its BrandId,
                    // ShortName and Letters attributes; all other tags are skipped.
                    if (nodeName.equalsIgnoreCase("HotelBrand")) {
                        HotelBrand hotel = new HotelBrand();
                        hotel.setId(xmlPullParser.getAttributeValue(null, "BrandId"));
                        hotel.setName(xmlPullParser.getAttributeValue(null, "ShortName"));
                        hotel.setLetters(xmlPullParser.getAttributeValue(null, "Letters"));
                        hotelBrands.add(hotel);
                    }
                    break;
            }
            eventType = xmlPullParser.next();
        }
        } finally {
            CloseUtils.closeIO(inputStream);
        }
        return hotelBrands;
    }

    /**
     * Never parses: this returns null until parseGeoByCity has matched a city.
     */
    public static synchronized HotelGeo getHotelGeoByDefaultCity() {
        if (hotelGeoByCity == null)
            LogUtils.d("hotelGeoByCity is null");
        return hotelGeoByCity;
    }

    /**
     * Never parses; the list returned is empty until the brands are loaded.
     */
    public static synchronized ArrayList<HotelBrand> getHotelBrands() {
        if (hotelBrands == null)
            LogUtils.d("hotelBrands is null");
        return hotelBrands;
    }

    /**
     * Runs the geo parse and then the brand parse on one pooled thread. The locking happens inside
     * those parse methods, not here. Geo errors are logged inside parseGeoList, so the brand parse
     * still runs.
     */
    public static void initHotelDataToMemory(final Context context) {
        LogUtils.d("init hotel data to memory");
        ExecutorService pool = Executors.newCachedThreadPool();
        pool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    parseGeoList(context);
                    parseHotelBrandList(context);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the lists in place rather than replacing them, so the next parse call sees size 0 and
     * rereads the assets.
     */
    public static synchronized void clearHotelDataFromMemory() {
        LogUtils.d("clear hotel data from memory");
        hotelGeoByCity = null;
        if (hotelGeos != null) {
            hotelGeos.clear();
        }
        if (hotelBrands != null) {
            hotelBrands.clear();
        }
    }

}

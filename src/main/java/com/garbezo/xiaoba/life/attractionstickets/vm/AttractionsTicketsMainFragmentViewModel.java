/*
 * Actions for the attractions ticket main screen: notices, city recommendations, paged city
 * scenic-spot search, and epidemic queries by province and city.
 */
package com.garbezo.xiaoba.life.attractionstickets.vm;

public interface AttractionsTicketsMainFragmentViewModel {

    void getHomeNotice();

    void getCityRecommend();

    void getRandomCityRecommend();

    void searchForScenicSpotsInASpecificCity(int pageNum,String position,String cityCode,String keyword);

    void epidemicQuery(String locationProvince, String locationCity);
}

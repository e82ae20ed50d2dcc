package com.ixrabex.gym.utlis.map;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位参数配置
 */
public class MapLocationUtil {

    /**
     * Sets the client's options: Baidu (bd09ll) coordinates, as the map and the stored gym
     * points use; the city (callers read getCity()) and the nearby POIs (GymDetailsMapAc reads
     * the first one).
     *
     * @param scanSpan 定位间隔(毫秒); below 1000 the client gives a single fix per start
     */
    public static void initLocation(LocationClient client, int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        client.setLocOption(option);
    }
}

package com.ixrabex.gym.utlis;

/**
 * 坐标转换: Baidu (BD-09) to Mars (GCJ-02) coordinates, which the Tencent and AMap apps take.
 * Both methods take the longitude first.
 */
public class Transform {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double bd09togcj02Lat(double bdLng, double bdLat) {
        return bd09togcj02(bdLng, bdLat)[1];
    }

    public static double bd09togcj02Lng(double bdLng, double bdLat) {
        return bd09togcj02(bdLng, bdLat)[0];
    }

    /**
     * @return {longitude, latitude} in GCJ-02
     */
    private static double[] bd09togcj02(double bdLng, double bdLat) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}

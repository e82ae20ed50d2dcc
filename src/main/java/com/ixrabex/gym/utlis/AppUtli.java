/*
 * Stateless static helpers: choosing a cache directory, exact decimal subtraction and rounding for
 * display, date formatting and trimming, phone number checking and masking, logging request
 * parameters without the token, and parsing JSON arrays with fastjson. Each method works only from
 * its arguments and the Android environment.
 */
package com.ixrabex.gym.utlis;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtli {
    /**
     * 获取缓存目录
     */
    public static String getCacheDir(Context app) {
        String cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = app.getExternalCacheDir();
            if (file != null) {
                cacheDir = file.getAbsolutePath();
            }
        }
        // Falls back to the internal cache when external storage is not mounted or
        // getExternalCacheDir returned null.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = app.getCacheDir().getAbsolutePath();
        }
        return cacheDir;
    }

    /**
     * 大double数值相减
     */
    public static double sub(Double d1, Double d2) {
        // Going through Double.toString subtracts the shortest decimal forms: 0.3 minus 0.1 gives
        // 0.2, where plain double math gives 0.19999999999999998. A null argument throws on
        // unboxing.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 将时间格式化为 yyyy-MM-dd
     *
     * @param date 时间
     */
    public static String getTime(Date date) {
        // A new formatter per call, so no instance is shared between threads; it uses the device's
        // default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 处理返回时间
     *
     * @param time 数据库时间
     */
    public static String getTimeStr(String time) {
        if (time == null || time.equals("")) {
            return "";
        }
        // Keeps the date part of a "yyyy-MM-dd HH:mm:ss" text; a non-empty input shorter than 10
        // characters throws StringIndexOutOfBoundsException.
        String s = time.substring(0, 10);
        return s;
    }

    /**
     * 保留一位小数位
     */
    public static String DistanceOne(double s) {
        // The value is taken from its shortest decimal form, so 0.15 rounds to
        // "0.2". The text comes from Double.toString, so 2.0 gives "2.0".
        BigDecimal bd = new BigDecimal(Double.toString(s));
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);//四舍五入
        String ss = Double.toString(bd.doubleValue());
        return ss;
    }

    /**
     * 两位小数位
     */
    public static String DistanceTwo(double s) {
        // The branch depends on how many digits Double.toString prints after the point: 3.25 is
        // returned as is, 3.5 becomes "3.50", and 3.14159 goes to the BigDecimal branch.
        if (Double.toString(s).split("\\.")[1].length() == 2) {
            return Double.toString(s);
        } else if (Double.toString(s).split("\\.")[1].length() == 1) {
            return String.format("%.2f", s);
        } else {
            // new BigDecimal(double) takes the exact binary value and ROUND_DOWN truncates toward
            // zero: 3.14159 gives "3.14", and 2.675, stored as 2.67499999..., gives "2.67".
            BigDecimal bd = new BigDecimal(s);
            bd = bd.setScale(2, BigDecimal.ROUND_DOWN);//保留分
            String ss = bd.toPlainString();
            return ss;
        }

    }


    /**
     * 正则表达式：验证手机号
     */

    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits whose first three match a listed prefix, such as 13 followed
        // by any digit or 15 followed by any digit but 4; spaces or a country code make it fail.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$");
    }

    /**
     * @param content 手机号
     * @return 隐藏中间四位
     */
    public static String hidePhoneNum(String content) {
        if (content != null) {
            if (content.equals("")) {
                return "";
            } else {
                // Masks each run of 3+4+4 digits, keeping the first 3 and last 4: "12345678901"
                // becomes "123****8901". Text without such a run comes back unchanged.
                content = content.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        } else {
            return "";
        }
        return content;
    }

    /**
     * The request parameters as text for the log, without the session token. The map itself,
     * which the request still sends, keeps it.
     */
    public static String withoutToken(Map<String, ?> params) {
        // HashMap.toString prints {key=value, ...} in no fixed order.
        Map<String, Object> copy = new HashMap<>(params);
        copy.remove("tokenNumber");
        return copy.toString();
    }

    /**
     * 将json格式的字符串转换为一个List<>集合
     */
    public static <T> List<T> jsonToList(String json, Class<T> t) {
        return JSONArray.parseArray(json, t);
    }
}

/*
 * Shortens a place name by dropping the final character of the county or city name.
 */
package com.talnemex.yibaifen.common.citypick;

public class StringUtils {

    /**
     * 截掉县名或城市名末尾的一个字返回
     */
    public static String extractLocation(String city, String district) {
        String location = "";
        // district must be non-null; city is read only when district lacks 县, and the chosen name
        // must be non-empty or substring throws.
        if (district.contains("县")) {
            location = district.substring(0, district.length() - 1);//县，裁掉末尾的一个字
        } else {
            location = city.substring(0, city.length() - 1); //城市，裁掉末尾的'市'字
        }
        return location;
    }
}

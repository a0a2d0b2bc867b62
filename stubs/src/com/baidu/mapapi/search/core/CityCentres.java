// Part of the stand-ins for the Baidu Map and Location SDKs (not served); not an SDK class.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Part of the Baidu SDK stand-ins (not an SDK class): the few city centres (bd09ll) and Baidu
 * city codes that the stand-in geocoder, POI search and location client answer from.
 */
public final class CityCentres {

    public static final class City {
        public final String name;
        public final String code;
        public final LatLng centre;

        City(String name, String code, double latitude, double longitude) {
            this.name = name;
            this.code = code;
            this.centre = new LatLng(latitude, longitude);
        }
    }

    private static final City[] CITIES = {
        new City("北京市", "131", 39.9042, 116.4074),
        new City("上海市", "289", 31.2304, 121.4737),
        new City("广州市", "257", 23.1291, 113.2644),
        new City("深圳市", "340", 22.5431, 114.0579),
        new City("杭州市", "179", 30.2741, 120.1551),
        new City("台州市", "244", 28.6564, 121.4208),
        new City("南京市", "315", 32.0603, 118.7969),
        new City("武汉市", "218", 30.5928, 114.3055),
        new City("成都市", "75", 30.5728, 104.0668),
    };

    private CityCentres() {
    }

    /** The city whose centre is nearest to the point. */
    public static City nearest(double latitude, double longitude) {
        City best = CITIES[0];
        double bestDistance = Double.MAX_VALUE;
        for (City city : CITIES) {
            double dLat = Math.toRadians(city.centre.latitude - latitude);
            double dLng = Math.toRadians(city.centre.longitude - longitude);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(city.centre.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            double distance = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    /** The city of that name, with or without its trailing "市"; null when it is not known. */
    public static City byName(String name) {
        if (name == null) {
            return null;
        }
        String wanted = stripSuffix(name.trim());
        for (City city : CITIES) {
            if (stripSuffix(city.name).equals(wanted)) {
                return city;
            }
        }
        return null;
    }

    private static String stripSuffix(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}

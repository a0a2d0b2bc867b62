// Part of the stand-ins for the Baidu Map and Location SDKs (not served); not an SDK class.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Part of the Baidu SDK stand-ins (not an SDK class): the few city centres (bd09ll) and Baidu
 * city codes that the stand-in geocoder, POI search and location client answer from, and in each
 * city a few places (a district and a street at a point) that the geocoder names.
 */
public final class CityCentres {

    public static final class City {
        public final String name;
        public final String code;
        public final LatLng centre;
        private final Place[] places;

        City(String name, String code, double latitude, double longitude, Place... places) {
            this.name = name;
            this.code = code;
            this.centre = new LatLng(latitude, longitude);
            this.places = places;
        }

        /** The place of this city nearest to the point. */
        public Place nearestPlace(double latitude, double longitude) {
            Place best = places[0];
            for (Place place : places) {
                if (distance(place.point, latitude, longitude) < distance(best.point, latitude, longitude)) {
                    best = place;
                }
            }
            return best;
        }
    }

    public static final class Place {
        public final String district;
        public final String street;
        final LatLng point;

        Place(String district, String street, double latitude, double longitude) {
            this.district = district;
            this.street = street;
            this.point = new LatLng(latitude, longitude);
        }
    }

    private static final City[] CITIES = {
        new City("北京市", "131", 39.9042, 116.4074, new Place("东城区", "王府井大街", 39.9140, 116.4100),
            new Place("西城区", "西单北大街", 39.9100, 116.3740), new Place("朝阳区", "建国路", 39.9080, 116.4600)),
        new City("上海市", "289", 31.2304, 121.4737, new Place("黄浦区", "南京东路", 31.2380, 121.4800),
            new Place("徐汇区", "漕溪北路", 31.1950, 121.4380), new Place("浦东新区", "世纪大道", 31.2290, 121.5250)),
        new City("广州市", "257", 23.1291, 113.2644, new Place("越秀区", "北京路", 23.1260, 113.2690),
            new Place("天河区", "天河路", 23.1370, 113.3300)),
        new City("深圳市", "340", 22.5431, 114.0579, new Place("福田区", "深南中路", 22.5430, 114.0580),
            new Place("南山区", "深南大道", 22.5330, 113.9300)),
        new City("杭州市", "179", 30.2741, 120.1551, new Place("拱墅区", "体育场路", 30.2760, 120.1650),
            new Place("上城区", "解放东路", 30.2470, 120.2100), new Place("西湖区", "文三路", 30.2810, 120.1350),
            new Place("滨江区", "江南大道", 30.2095, 120.2124)),
        new City("台州市", "244", 28.6564, 121.4208, new Place("椒江区", "市府大道", 28.6560, 121.4200),
            new Place("黄岩区", "劳动北路", 28.6500, 121.2600), new Place("路桥区", "银座街", 28.5810, 121.3650)),
        new City("南京市", "315", 32.0603, 118.7969, new Place("玄武区", "中山路", 32.0450, 118.7840)),
        new City("武汉市", "218", 30.5928, 114.3055, new Place("江岸区", "解放大道", 30.5950, 114.3000)),
        new City("成都市", "75", 30.5728, 104.0668, new Place("锦江区", "春熙路", 30.6560, 104.0800)),
    };

    private CityCentres() {
    }

    /** The city whose centre is nearest to the point. */
    public static City nearest(double latitude, double longitude) {
        City best = CITIES[0];
        double bestDistance = Double.MAX_VALUE;
        for (City city : CITIES) {
            double distance = distance(city.centre, latitude, longitude);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    /** The angle between the two points on the globe (haversine). */
    private static double distance(LatLng from, double latitude, double longitude) {
        double dLat = Math.toRadians(from.latitude - latitude);
        double dLng = Math.toRadians(from.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(from.latitude))
            * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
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

/*
 * Looks up the device location on a test screen and reports it through toasts and log lines.
 * onCreate first builds the inner GPS helper, which may open the system location settings and
 * picks a provider by criteria. It then calls getLocation, which chooses GPS or network from the
 * enabled providers, asks for fine and coarse location permission where runtime permissions apply,
 * and either reports the last known fix with its reverse-geocoded address or registers
 * locationListener for updates. When permission is granted later, onRequestPermissionsResult
 * repeats the lookup without geocoding, and onDestroy unregisters locationListener.
 * locationManager and locationProvider are the state these methods share.
 */
package com.belrevik.weblibrary.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Test screen for location lookup. onCreate builds the GPS helper and calls getLocation, which
 * holds the provider choice, permission request, last-known fix and address lookup.
 */
public class TestLocationActivity extends AppCompatActivity {

    //开启定位请求权限
    public static final int LOCATION_CODE = 301;

    /**
     * Set by getLocation before any permission request, so onRequestPermissionsResult can rely on
     * it being non-null when it runs.
     */
    private LocationManager locationManager;
    /**
     * Stays null until getLocation finds an enabled GPS or network provider; when neither is
     * enabled getLocation returns before any lookup that would read it.
     */
    private String locationProvider = null;//提供者

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is not stored, so only its constructor's work takes place here: the GPS
        // settings check and the provider choice; no updates are registered by it.
        new GPS(this);
        // Runs straight after the GPS helper, so it does not wait for the user to come back from a
        // settings screen the helper may have opened.
        getLocation();
    }

    /**
     * 准备获取位置信息
     */
    private void getLocation() {
        //获取系统的LocationManager服务
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        //获取可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // getProviders(true) returns only enabled providers, and GPS is preferred over network
        // when both are enabled.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            Log.v("TAG", "定位方式GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
            Log.v("TAG", "定位方式Network");
        } else {
            //当前无可用的位置提供器时，提示并返回
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            // With no enabled provider nothing is requested, so locationListener is not registered
            // on this path.
            return;
        }


        // Runtime permission checks apply from API 23; below that, permissions are granted at
        // install, so the else branch reads the location directly.
        if (Build.VERSION.SDK_INT >= 23) {

            // Both fine and coarse must be granted; if either is missing, both are requested and
            // the lookup continues in onRequestPermissionsResult under LOCATION_CODE.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //缺少权限，请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            } else {
                //权限充足，获取上次的位置信息
                Location location = locationManager.getLastKnownLocation(locationProvider);
                // getLastKnownLocation returns null when the provider holds no cached fix, in
                // which case updates are requested instead.
                if (location != null) {
                    Toast.makeText(this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                    Log.v("TAG", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());

                    // Only a cached fix is geocoded; fixes delivered later to locationListener are
                    // shown but not turned into an address.
                    getAddress(location);
                } else {
                    //当前位置信息为空，监视地理位置变化,3秒或者一米变化通知
                    locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                }
            }
        } else {
            //6.0以下则直接获取位置信息
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                Toast.makeText(this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                Log.v("TAG", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());

                getAddress(location);
            } else {
                //当前位置信息为空，监视地理位置变化,3秒或者一米变化通知
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
        }
    }

    //获取定位信息
    public LocationListener locationListener = new LocationListener() {
        //位置发生改变
        @Override
        public void onLocationChanged(Location location) {
            // Only displays longitude then latitude; no field of the activity is updated, so
            // getAddress is not run for these fixes.
            if (location != null) {
                //更新当前位置信息，这里可以填写自己的业务逻辑
                Toast.makeText(TestLocationActivity.this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                Log.v("TAG", "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            }
        }

        //provider的在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        //provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {

        }

        //provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LOCATION_CODE) {
            // Index 0 is fine and index 1 coarse, in the order getLocation requested them; an
            // empty result goes to the denial branch. PERMISSION_GRANTED is a static constant, so
            // reading it through getPackageManager() is the same as
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults.length > 0 && grantResults[0] == getPackageManager().PERMISSION_GRANTED && grantResults[1] == getPackageManager().PERMISSION_GRANTED) {
                Toast.makeText(this, "申请权限", Toast.LENGTH_LONG).show();
                try {
                    List<String> providers = locationManager.getProviders(true);
                    // Unlike getLocation, network is preferred over GPS here; if neither is
                    // enabled now, locationProvider keeps its earlier value.
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        locationProvider = LocationManager.NETWORK_PROVIDER;
                    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        locationProvider = LocationManager.GPS_PROVIDER;
                    }
                    // No getAddress call on this path, so only coordinates are shown.
                    Location location = locationManager.getLastKnownLocation(locationProvider);
                    if (location != null) {
                        Toast.makeText(this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                        Log.v("TAG", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());

                    } else {
                        //当前位置信息为空，监视地理位置变化
                        locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                    }
                } catch (SecurityException e) {
                    // SecurityException is caught because these LocationManager calls need the
                    // location permission; a failure is only printed.
                    e.printStackTrace();
                }

            } else {
                // Denial of either permission closes the activity.
                Toast.makeText(this, "缺少权限", Toast.LENGTH_LONG).show();

                //缺少权限，这里可以停止该功能，或者给提示用户
                finish();
            }
        }
    }

    /**
     * 获取地理信息
     */
    private List<Address> getAddress(Location location) {

        // Returns null when location is null or the lookup throws; getLocation ignores the
        // returned list.
        List<Address> address = null;
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // maxResults 1 asks for at most one address; the call blocks until the lookup
                // finishes, and IOException or any other exception is caught below and only
                // printed.
                address = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Toast.makeText(this, "获取地址信息：" + address.toString(), Toast.LENGTH_LONG).show();
                Log.v("TAG", "获取地址信息：" + address.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return address;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //记得注销监听
        if (locationManager != null) {
            // Removes the listener registered by getLocation or onRequestPermissionsResult; the
            // GPS helper's own listener is a separate object and is not removed here.
            locationManager.removeUpdates(locationListener);
        }


    }


    /**
     * Helper with its own LocationManager and listener: construction checks the GPS provider and
     * picks bestProvider, while startLocation and stopLocation add and remove MyLocationListener,
     * which reverse-geocodes each fix and logs the address fields.
     */
    class GPS {
        private static final String TAG = "GPS-Info";

        private Context context;
        private LocationManager locationManager;
        private MyLocationListener myLocationListener;

        /**
         * Set once in getProviders and used as the provider by startLocation.
         */
        private String bestProvider;

        public GPS(Context c) {
            context = c;
            initLocationManager();
        }

        private void initLocationManager() {

            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // If GPS is off, the system location settings screen is started;
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and
            // starting an activity from a non-activity context requires it.
            boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!enabled) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            // Runs whether or not settings were opened, without waiting for the user's choice.
            getProviders();

        }

        private void getProviders() {
            // Enabled providers are only logged; they do not affect bestProvider.
            List<String> allProviders = locationManager.getProviders(true);
            for (String p : allProviders) {
                Log.e(TAG, p);
            }

            //fineProvider
            Criteria criteria = new Criteria();
            // Fine accuracy with altitude and low power; no bearing or speed needed.
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(true);
            criteria.setBearingRequired(false);
            criteria.setSpeedRequired(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            // enabledOnly false lets getBestProvider return a provider that is currently disabled.
            bestProvider = locationManager.getBestProvider(criteria, false);

            // Created once so stopLocation removes the same instance that startLocation
            // registered.
            myLocationListener = new MyLocationListener();

        }

        public void startLocation() {
            // Returns only when both fine and coarse are missing; with either one granted, updates
            // are requested.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Log.e(TAG, "startLocation: ");
            // Zero interval and zero distance deliver every fix to myLocationListener.
            locationManager.requestLocationUpdates(bestProvider, 0, 0, myLocationListener);
        }

        public void stopLocation() {
            Log.e(TAG, "stopLocation: ");
            locationManager.removeUpdates(myLocationListener);
        }

        private class MyLocationListener implements LocationListener {

            @Override
            public void onLocationChanged(Location location) {
                Log.e(TAG, "onLocationChanged");

                // Starts empty so the loop below runs zero times when getFromLocation throws
                // IOException.
                List<Address> result = new ArrayList<>();
                Geocoder geocoder = new Geocoder(context);
                try {
                    // Asks for up to 10 addresses near the fix.
                    result = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                for (Address a : result) {
                    Log.e(TAG, a.getCountryCode());
                    Log.e(TAG, a.getCountryName());
                    Log.e(TAG, a.getAdminArea());
                    Log.e(TAG, a.getLocality());
                    Log.e(TAG, a.getFeatureName());
                    Log.e(TAG, String.valueOf(a.getLatitude()));
                    Log.e(TAG, String.valueOf(a.getLongitude()));

                }

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.e(TAG, "onStatusChanged");
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.e(TAG, "onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.e(TAG, "onProviderDisabled");
            }

        }
    }
}

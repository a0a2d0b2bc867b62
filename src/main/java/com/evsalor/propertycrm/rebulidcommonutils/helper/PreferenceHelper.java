/*
 * Keeps the signed-in user's session and settings in one private SharedPreferences file named
 * "BASE_INFO", reached through a single lazily created PreferenceHelper. init must run before any
 * other instance method, because every read and write goes through the sharedPreferences field
 * that init assigns. The saveUserMainParams overloads write the session keys after any of the four
 * login results, and doWhenLogout writes them back to blank or default values. A search history is
 * kept as a JSON map from each search key to the time it was saved, trimmed to ten entries and
 * read back newest first.
 */
package com.evsalor.propertycrm.rebulidcommonutils.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.entity.BindPhoneResult;
import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.WeChatLoginData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovLoginResp;
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil;
import com.evsalor.propertycrm.rebulidcommonutils.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PreferenceHelper {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static PreferenceHelper preferenceHelper;
    /**
     * Stays null until init runs, so any get or put before that throws a NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    public static final int USER_TYPE_UNKNOWN = 0;//未区分的其他or旧版本
    public static final int USER_TYPE_PERSONAL = 1;//个人中介会员
    public static final int USER_TYPE_ENTERPRISE = 2;//企业中介会员

    public static final int USER_TYPE_GOV_ENTERPRISE = 3;//政务平台企业外勤

    private PreferenceHelper(){}

    public static PreferenceHelper getInstance(){
        if (preferenceHelper == null) {
            preferenceHelper = new PreferenceHelper();
        }
        return preferenceHelper;
    }

    /**
     * Needs an Application, so one file handle serves the whole process whichever screen calls
     * first.
     */
    public void init(Application app){
        sharedPreferences = app.getSharedPreferences("BASE_INFO", Context.MODE_PRIVATE);
    }

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FIRST_START = "FIRST_START";

    public void putCurrentUserId(String currentUserId){
        sharedPreferences.edit().putString(KEY_USER_ID, currentUserId).apply();
    }

    /**
     * An empty string means no user is stored, and it is also what doWhenLogout writes.
     */
    public String getCurrentUserId(){ return sharedPreferences.getString(KEY_USER_ID, ""); }
    public void putToken(String token){
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Returns null only if a token was never written; after doWhenLogout it returns an empty
     * string instead.
     */
    public String getToken(){
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    public void putFirstStart(int first_start){
        sharedPreferences.edit().putInt(KEY_FIRST_START, first_start).apply();
    }

    /**
     * Reports true while the stored int is 0 or missing, so writing any non-zero value through
     * putFirstStart ends the first-start state.
     */
    public boolean getIsFirstStart(){
        return sharedPreferences.getInt(KEY_FIRST_START, 0) == 0;
    }

    /**
     * The caller supplies the key, so each key is a separate boolean flag in the same file.
     */
    public void putCurrentDayEnter(String key, boolean flag){
        sharedPreferences.edit().putBoolean(key, flag).apply();
    }

    public boolean getCurrentDayEnter(String key){
        return sharedPreferences.getBoolean(key, false);
    }

    private static final String KEY_REAL_LOGIN = "reallogin";
    public void putRealLogin(Boolean islogin){
        sharedPreferences.edit().putBoolean(KEY_REAL_LOGIN, islogin).apply();
    }

    /**
     * Defaults to true when never written; only an explicit false, as doWhenLogout writes, makes
     * it false.
     */
    public boolean getRealLogin(){
        return sharedPreferences.getBoolean(KEY_REAL_LOGIN, true);
    }

    private static final String KEY_USER_TYPE = "user_type";
    public void setUserType(int type){
        sharedPreferences.edit().putInt(KEY_USER_TYPE,type).apply();
    }

    /**
     * Returns 0, the same value as USER_TYPE_UNKNOWN, when no type has been stored.
     */
    public int getUserType(){
        return sharedPreferences.getInt(KEY_USER_TYPE,0);
    }

    //用户拥有的折扣区间，暂时是购房折扣，综合折扣，
    private static final String KEY_USER_DISCOUNT = "all_discount";
    /**
     * Two values joined by ";" in the same order saveUserDiscount writes them, so callers split
     * one string for both limits.
     */
    private static final String DEFAULT_USER_DISCOUNT = "0.05;0.032";

    /**
     * Each argument is joined as text, so ("0.05", "0.032") is stored exactly as
     * DEFAULT_USER_DISCOUNT.
     */
    public void saveUserDiscount(String submitDiscount, String synDiscount){
        sharedPreferences.edit().putString(KEY_USER_DISCOUNT, submitDiscount + ";" + synDiscount)
                .apply();
    }

    public String getUserDiscount(){
        return sharedPreferences.getString(KEY_USER_DISCOUNT,DEFAULT_USER_DISCOUNT);
    }

    /**
     * Tests for presence only; it stays true after doWhenLogout, because logout writes the default
     * string rather than removing the key.
     */
    public boolean hasUserDiscount(){
        return sharedPreferences.contains(KEY_USER_DISCOUNT);
    }

    //用户拥有的意向金折扣上限
    private final String KEY_SIGN_DISCOUNT = "sign_discount";
    private final String DEFAULT_SIGN_DISCOUNT = "0.05";

    public void saveSignDiscount(String signDiscount){
        sharedPreferences.edit().putString(KEY_SIGN_DISCOUNT,signDiscount).apply();
    }

    public String getSignDiscount(){
        return sharedPreferences.getString(KEY_SIGN_DISCOUNT, DEFAULT_SIGN_DISCOUNT);
    }

    public boolean hasSignDiscount(){
        return sharedPreferences.contains(KEY_SIGN_DISCOUNT);
    }

    //请求字典表的更新时间
    private static final String KEY_SAVE_DICT = "time_req_dict";

    public void saveLastDictTiming(){
        sharedPreferences.edit().putLong(KEY_SAVE_DICT, System.currentTimeMillis()).apply();
    }

    /**
     * Returns true when no time was ever saved, with 0 standing for missing, so the first launch
     * always requests the table.
     */
    public boolean needUpdateDictTable(){
        long lastTime = sharedPreferences.getLong(KEY_SAVE_DICT, 0);
        if(lastTime == 0){
            return true;
        }
        // Compares the date strings DateUtil gives for -1 and for the stored time; any difference
        // means the table is requested again.
        String yesDay = DateUtil.getDateByMillis(-1);
        String lastDay = DateUtil.getDateByMillis(lastTime);

        return !yesDay.equals(lastDay);
    }


    //用户拥有的权限城市内容
    private static final String KEY_PERMISSION_CITY = "permission_city";
    public void saveUserPermissionCity(String permission){
        sharedPreferences.edit().putString(KEY_PERMISSION_CITY, permission).apply();
    }

    public String getUserPermissionCity(){
        return sharedPreferences.getString(KEY_PERMISSION_CITY, "");
    }

    private static final String KEY_APP_VERSION =  "app_version";
    /**
     * Stores the running build's version code, so a later getAppVersion can be compared with the
     * installed code; 0 means it was never stored.
     */
    public void putAppVersion(){
        int appVersionCode = AppUtils.getAppVersionCode();
        sharedPreferences.edit().putInt(KEY_APP_VERSION, appVersionCode).apply();
    }

    public int getAppVersion(){
        return  sharedPreferences.getInt(KEY_APP_VERSION, 0);
    }


    /**
     * Writes all five session keys in one editor, so they are applied together. The city is stored
     * as "cityName;workBase" and the discount as "cash;synthesis", matching the separators of the
     * other getters.
     */
    public void saveUserMainParams(LoginEntity entity){
        sharedPreferences.edit().putString(KEY_USER_ID, entity.getUserId() + "")
                .putString(KEY_TOKEN, entity.getToken())
                .putString(KEY_PERMISSION_CITY, entity.getCityName() + ";" + entity.getWorkBase())
                .putString(KEY_USER_DISCOUNT, entity.getCashDiscountLimit() + ";" + entity.getSynthesisDiscountLimit())
                .putString(KEY_SIGN_DISCOUNT, entity.getExpectDiscountLimit())
                .apply();
    }

    /**
     * Same five keys as the LoginEntity version, read from the nested data object of the result.
     */
    public void saveUserMainParams(BindPhoneResult result){
        sharedPreferences.edit().putString(KEY_USER_ID, result.getData().getUserId() + "")
                .putString(KEY_TOKEN, result.getData().getToken())
                .putString(KEY_PERMISSION_CITY, result.getData().getCityName() + ";" + result.getData().getWorkBase())
                .putString(KEY_USER_DISCOUNT, result.getData().getCashDiscountLimit() + ";" + result.getData().getSynthesisDiscountLimit())
                .putString(KEY_SIGN_DISCOUNT, result.getData().getExpectDiscountLimit())
                .apply();
    }

    /**
     * Same layout, read directly from the government login response.
     */
    public void saveUserMainParams(GovLoginResp result){
        sharedPreferences.edit().putString(KEY_USER_ID, result.getUserId() + "")
                .putString(KEY_TOKEN, result.getToken())
                .putString(KEY_PERMISSION_CITY, result.getCityName() + ";" + result.getWorkBase())
                .putString(KEY_USER_DISCOUNT, result.getCashDiscountLimit() + ";" + result.getSynthesisDiscountLimit())
                .putString(KEY_SIGN_DISCOUNT, result.getExpectDiscountLimit())
                .apply();
    }

    /**
     * Same layout, read from the nested data object of the WeChat result.
     */
    public void saveUserMainParams(WeChatLoginData result){
        sharedPreferences.edit().putString(KEY_USER_ID, result.getData().getUserId() + "")
                .putString(KEY_TOKEN, result.getData().getToken())
                .putString(KEY_PERMISSION_CITY, result.getData().getCityName() + ";" + result.getData().getWorkBase())
                .putString(KEY_USER_DISCOUNT, result.getData().getCashDiscountLimit() + ";" + result.getData().getSynthesisDiscountLimit())
                .putString(KEY_SIGN_DISCOUNT, result.getData().getExpectDiscountLimit())
                .apply();
    }

    /**
     * Each call below is its own apply, so the keys are written one at a time, not as one batch.
     */
    public void doWhenLogout(){
        PreferenceHelper.getInstance().putCurrentUserId("");
        PreferenceHelper.getInstance().putToken("");
        PreferenceHelper.getInstance().putRealLogin(false);
        PreferenceHelper.getInstance().saveUserPermissionCity("");
        // 0 is USER_TYPE_UNKNOWN, the same value getUserType returns when no type is stored.
        PreferenceHelper.getInstance().setUserType(0);

        // Writes the same values as DEFAULT_USER_DISCOUNT and DEFAULT_SIGN_DISCOUNT, so the
        // getters return the same values as on a fresh install.
        PreferenceHelper.getInstance().saveUserDiscount("0.05", "0.032");
        PreferenceHelper.getInstance().saveSignDiscount("0.05");
        // Also clears a cached entry kept in a separate SPUtils file, outside "BASE_INFO".
        SPUtils.getInstance("map_point_ssp").remove("cachecitydata");
    }

    /**
     * 10次限制，到达10次时，删除一个最早时间的key
     * 过后，新的key被加入
     * @param key
     */
    private static final String KEY_QCC_SEARCH = "qccSearchKey";

    /**
     * Records key with the current time. A key already present only gets a new timestamp, so the
     * size does not change. A new key added to a full map of ten first removes the entry with the
     * smallest timestamp, so the map never exceeds ten.
     */
    public void saveQccSearchKey(String key){
        Timber.d("saveQccSearchKey start");
        String lastKeyStr = sharedPreferences.getString(KEY_QCC_SEARCH, "");

        // With no stored history there is nothing to trim, so a one-entry map is written and the
        // method returns.
        if ("".equals(lastKeyStr)){
            Timber.d("saveQccSearchKey case1");
            Map<String, Long> keyMap = new HashMap<String, Long>();
            keyMap.put(key, System.currentTimeMillis());

            sharedPreferences.edit().putString(KEY_QCC_SEARCH, GsonUtils.toJson(keyMap)).apply();
            return;
        }

        Timber.d("saveQccSearchKey lastKeyStr = " + lastKeyStr);

        // The JSON is parsed back into a map from key to saved time, the same shape that toJson
        // wrote.
        Map<String, Long> keyMap = (Map<String, Long>) GsonUtils.parseJsonToList(lastKeyStr, new TypeToken<Map<String, Long>>() {}.getType());

        if (!keyMap.containsKey(key)){ //如果新的key不存在
            Timber.d("saveQccSearchKey case2");
            // Example: with ten keys saved at times 100 to 109, a new key removes the one saved at
            // 100, and the put below brings the count back to ten.
            if (keyMap.size() >= 10) { //超过限制10个，那么删除最开始的key

                Timber.d("saveQccSearchKey case3");

                List<Long> timeList = new ArrayList<>();
                Iterator<Map.Entry<String, Long>> ite = keyMap.entrySet().iterator();
                while (ite.hasNext()) {
                    Map.Entry<String, Long> b = ite.next();
                    timeList.add(b.getValue());
                }

                // Sorts ascending, so index 0 holds the oldest time.
                Collections.sort(timeList, (o1, o2) -> Long.compare(o1, o2));


                Timber.d("saveQccSearchKey first time:" + DateUtil.formatTime(timeList.get(0)));

                String firstKey = "";

                // The map has no order, so the oldest key is found by searching for the entry
                // whose value equals that time; the first match is taken.
                for (Iterator<Map.Entry<String, Long>> itee = keyMap.entrySet().iterator(); itee.hasNext();) {
                    Map.Entry<String, Long> e = itee.next();
                    if (e.getValue().equals(timeList.get(0))){
                        firstKey = e.getKey();
                        break;
                    }
                }

                keyMap.remove(firstKey);
            }
        }

        // For an existing key this overwrites its time, which moves it to the front of
        // getQccSearchKey's order.
        keyMap.put(key, System.currentTimeMillis());

        sharedPreferences.edit().putString(KEY_QCC_SEARCH, GsonUtils.toJson(keyMap)).apply();

        Timber.d("saveQccSearchKey finish");
    }

    /**
     * Returns keys newest first, or an empty list when nothing is stored or clearQccSearchKey has
     * run.
     */
    public List<String> getQccSearchKey(){
        Timber.d("getQccSearchKey start");
        String lastKeyStr = sharedPreferences.getString(KEY_QCC_SEARCH, "");
        if ("".equals(lastKeyStr)){
            Timber.d("getQccSearchKey case1");
            return new ArrayList<>();
        }

        Timber.d("getQccSearchKey lastKeyStr = " + lastKeyStr);

        Map<String, Long> keyMap = (Map<String, Long>) GsonUtils.parseJsonToList(lastKeyStr, new TypeToken<Map<String, Long>>() {}.getType());

        List<Long> timeList = new ArrayList<>();
        Iterator<Map.Entry<String, Long>> ite = keyMap.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry<String, Long> b = ite.next();
            timeList.add(b.getValue());
        }

        // Sorts descending: times 300, 100 and 200 become 300, 200, 100.
        Collections.sort(timeList, (o1, o2) -> Long.compare(o2, o1));

        List<String> resultList = new ArrayList<>();

        // For each time, in that order, the key holding it is looked up, so the result follows the
        // sorted times.
        for (Long item : timeList){
            for (Iterator<Map.Entry<String, Long>> itee = keyMap.entrySet().iterator(); itee.hasNext();) {
                Map.Entry<String, Long> e = itee.next();
                if (e.getValue().equals(item)){
                    resultList.add(e.getKey());
                    break;
                }
            }
        }

        Timber.d("getQccSearchKey finish");
        return resultList;
    }

    /**
     * Removes the whole history key, so the next save starts again from the empty-map case.
     */
    public void clearQccSearchKey(){
        sharedPreferences.edit().remove(KEY_QCC_SEARCH).apply();
    }
}

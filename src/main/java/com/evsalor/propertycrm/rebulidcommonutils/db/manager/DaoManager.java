/*
 * Owns the single greenDAO database: it opens the file through GreenDaoUpdateHelper and exposes
 * its DaoMaster and DaoSession. closeDb clears the singleton, so the next getInstance reopens the
 * file with a new session, which helpers such as IMUserHelper detect.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db.manager;

import com.evsalor.propertycrm.rebuildcommonutils.local.greendao.DaoMaster;
import com.evsalor.propertycrm.rebuildcommonutils.local.greendao.DaoSession;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;

public class DaoManager {
    private static volatile DaoManager mInstance;

    private DaoMaster.DevOpenHelper mDevOpenHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static final String DB_NAME = "UserEntitys";

    /**
      * 初始化数据库
      */
    public static void initDb() {
        // Calling this only forces the constructor to run, so the database is opened, and upgraded
        // if needed, up front.
        DaoManager.getInstance();
    }

    private DaoManager() {
        mDevOpenHelper =  new GreenDaoUpdateHelper(Utils.getContext(),DB_NAME, null);
        // getWritableDb opens or creates the file, and this is the point where a schema version
        // change triggers the helper's onUpgrade.
        mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager();
                }
            }
        }
        return mInstance;
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    /**
     * 关闭DB
     */
    public void closeDb() {
        if (mDevOpenHelper != null) {
            mDevOpenHelper.close();
            // Once the field is null, the next getInstance builds a new manager, helper and
            // session instead of returning the closed one.
            mInstance = null;
        }
    }



}

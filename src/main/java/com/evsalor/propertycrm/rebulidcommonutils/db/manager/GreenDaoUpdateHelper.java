/*
 * Replaces the DevOpenHelper upgrade step with a MigrationHelper migration, which drops and
 * recreates the tables through the DaoMaster callbacks below while carrying over the rows of the
 * DAO classes it is given.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evsalor.propertycrm.rebuildcommonutils.local.greendao.DaoMaster;
import com.evsalor.propertycrm.rebuildcommonutils.local.greendao.ImUserEntityDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * 类描述：DB升级帮助
 */
public class GreenDaoUpdateHelper extends DaoMaster.DevOpenHelper{

    public GreenDaoUpdateHelper(Context context, String name) {
        super(context, name);
    }

    public GreenDaoUpdateHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Turns on MigrationHelper's logging for every upgrade.
        MigrationHelper.DEBUG = true;
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The listener lets MigrationHelper rebuild the schema with the generated
                // DaoMaster methods; it supplies the ifNotExists and ifExists flags itself.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ImUserEntityDao.class);
    }
}

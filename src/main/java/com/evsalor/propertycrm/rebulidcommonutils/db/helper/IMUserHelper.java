/*
 * Wraps the greenDAO DAO for ImUserEntity rows and looks rows up by user id. Insert, update and
 * delete each call findById first, so insert works as insert-or-update, while update and delete do
 * nothing for an unknown id. getInstance hands out one shared helper and replaces it whenever
 * DaoManager's session has changed.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db.helper;

import com.evsalor.propertycrm.rebuildcommonutils.local.greendao.ImUserEntityDao;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.ImUserEntity;
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager;

public class IMUserHelper extends BaseDbHelper<ImUserEntity>{
    private static IMUserHelper helper;
    private ImUserEntityDao imUserEntityDao;

    /**
     * Takes the DAO from whatever session DaoManager holds at this moment; getInstance compares
     * against that session to spot a stale helper.
     */
    public IMUserHelper() {
        imUserEntityDao = DaoManager.getInstance().getDaoSession().getImUserEntityDao();
    }
    /**
     * A helper made before DaoManager.closeDb holds the closed session's DAO, so it is made anew.
     */
    public static IMUserHelper getInstance(){
        if(helper == null || helper.imUserEntityDao.getSession() != DaoManager.getInstance().getDaoSession()){
            synchronized (IMUserHelper.class){
                // The test is repeated inside the lock, so threads that raced past the first check
                // build only one new helper.
                if(helper == null || helper.imUserEntityDao.getSession() != DaoManager.getInstance().getDaoSession()){
                    helper = new IMUserHelper();
                }
            }
        }
        return helper;
    }
    @Override
    public void insert(ImUserEntity entity) {
        ImUserEntity userEntity = findById(entity.getUserId());
        if(userEntity==null){
            imUserEntityDao.insert(entity);
        }else {
            // An existing row keeps its other fields, and only the head image, name and nickname
            // are copied from the argument.
            userEntity.setHeadImg(entity.getHeadImg());
            userEntity.setName(entity.getName());
            userEntity.setNickname(entity.getNickname());
            userEntity.setUserId(entity.getUserId());
            imUserEntityDao.update(userEntity);
        }
    }

    @Override
    public void delete(ImUserEntity entity) {
        if(findById(entity.getUserId())!=null){
            imUserEntityDao.delete(entity);
        }
    }

    @Override
    public void clear() {
        imUserEntityDao.deleteAll();
    }

    @Override
    public void update(ImUserEntity entity) {
        if(findById(entity.getUserId())!=null){
            imUserEntityDao.update(entity);
        }
    }

    @Override
    public ImUserEntity findById(String id) {
        // greenDAO's unique() returns null when no row matches and throws when more than one row
        // does.
        ImUserEntity userEntity = imUserEntityDao.queryBuilder().where(ImUserEntityDao.Properties.UserId.eq(id)).unique();
        return userEntity;
    }
}

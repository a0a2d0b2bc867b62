/*
 * Reads dictionary option lists from a local greenDAO database. Most public getters pick one
 * dictionary row, by its type code and usually also its type id, and return that row's detail
 * list, or null when no row matches. One shared instance holds the DAO of DaoManager's current
 * session, and getInstance rebuilds it when that session changes. Callers should therefore fetch
 * it through getInstance each time rather than keep it. Some getters query inline, others go
 * through the two getData overloads, and two reorder the business-opportunity details into a fixed
 * sequence.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db;

import com.evsalor.propertycrm.rebuildcommonutils.local.greendao.DictionaryEntityDao;
import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.DictionaryEntity;
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据字典
 * 
 */
public class DictionaryRepository {
    /**
     * Bound to the session that was current when this instance was built; getInstance compares
     * that session with DaoManager's present one.
     */
    private DictionaryEntityDao entityDao;
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance, as double-checked locking requires.
     */
    private volatile static DictionaryRepository mInstance;

    private DictionaryRepository() {
        // Runs only from getInstance, under its class lock, so one DAO is taken per session
        // change.
        entityDao = DaoManager.getInstance().getDaoSession().getDictionaryEntityDao();
    }

    /**
     * An instance made before DaoManager.closeDb holds the closed session's DAO, so it is made anew.
     */
    public static DictionaryRepository getInstance() {
        // The unlocked check keeps the common path free of synchronization. The same test inside
        // the lock stops two threads that both saw a missing or stale instance from each replacing
        // it.
        if (mInstance == null || mInstance.entityDao.getSession() != DaoManager.getInstance().getDaoSession()) {
            synchronized (DictionaryRepository.class) {
                if (mInstance == null || mInstance.entityDao.getSession() != DaoManager.getInstance().getDaoSession()) {
                    mInstance = new DictionaryRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取普通需求的数据字典
     *
     * @return
     */
    public List<DictDetailBean> getNomalRequirement() {
        // Clears the DAO's identity scope, so the row is loaded again from the database rather
        // than handed back as an entity cached by an earlier call.
        entityDao.detachAll();
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        // The two where clauses are combined with AND, so a row must carry both this code and id
        // 43; a normal-requirement row stored under another id gives null.
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("normal-requirement"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(43));
        // unique() returns null when no row matches, and so does this method. It throws when more
        // than one row matches.
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取特殊需求的字典
     *
     * @return
     */
    public List<DictDetailBean> getSpecialRequirment() {
        // Like getNomalRequirement, this clears the identity scope first, then needs a row with
        // both special-requirement and id 44.
        entityDao.detachAll();
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("special-requirement"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(44));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取产品类型
     *
     * @return
     */
    public List<DictDetailBean> getProductTypes() {
        entityDao.detachAll();
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("product-type"));
        // Product types need type id 1 together with the code product-type; changing either one
        // alone changes which row can match.
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(1));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }


    /**
     * 获得投屏数据字典
     *
     * @return
     */
    public List<DictDetailBean> getScreenTypes() {
        // No detachAll runs here, so an entity the session already holds for this row is returned
        // as cached instead of being reloaded.
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("screen-type"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(2));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * //获取广告次数字典
     *
     * @return
     */
    public List<DictDetailBean> getAdvTimes() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        // Code and id go as a pair: getAdvTimes needs frequence with id 29, and getAdvTimeLong
        // needs product-specs with id 28.
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("frequence"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(29));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取广告时长的数据字典
     *
     * @return
     */
    public List<DictDetailBean> getAdvTimeLong() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("product-specs"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(28));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取跟进类型
     *
     * @return
     */
    public List<DictDetailBean> getFollowType() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("follow-type"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(17));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }


    /**
     * 获取跟进项
     *
     * @return
     */
    public List<DictDetailBean> getFollowItemType() {
        // This is one of four getters, with getNomalRequirement, getSpecialRequirment and
        // getProductTypes, that detach cached entities before querying.
        entityDao.detachAll();
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("follow-item"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(18));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取销售类型
     *
     * @return
     */
    public List<DictDetailBean> getSaleType() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("sale-type"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(30));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取地址信息
     *
     * @return
     */
    public List<DictDetailBean> getAddressType() {
        // Goes through getData with id 27 and this code, so both must match one stored row, as in
        // the inline queries.
        return getData(27, "address-type");
    }

    /**
     * 获取方案类型
     *
     * @return
     */
    public List<DictDetailBean> getSolutionType() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("solution-type"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(31));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取收款项--------收款计划
     *
     * @return
     */
    public List<DictDetailBean> getCollections() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("receivable-item"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(36));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取收款方式---------收款计划
     *
     * @return
     */
    public List<DictDetailBean> getCollectionsType() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("receivable-method"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(37));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取报价列表费用类型 -------报价
     *
     * @return
     */
    public List<DictDetailBean> getServiceCostType() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("service-cost-type"));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(32));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();
    }

    /**
     * 获取合同生效方式 --------合同
     *
     * @return
     */
    public List<DictDetailBean> getSignContractType() {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq("contract-sign-type"));
        // This reads the same dictionary as getContractSignType, type 39 "contract-sign-type".
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(39));
        DictionaryEntity entity = builder.unique();
        return entity == null ? null : entity.getDictDetail();

    }

    /**
     * 获取合同类型 --------合同
     *
     * @return
     */
    public List<DictDetailBean> getContractType() {
        return getData(38, "contract-type");
    }

    /**
     * 获取合同签署类型
     *
     * @return
     */
    public List<DictDetailBean> getContractSignType() {
        return getData(39, "contract-sign-type");
    }

    /**
     * 获取合同付款类型
     *
     * @return
     */
    public List<DictDetailBean> getContractPayType() {
        // Reads dictionary 37 receivable-method, the same row as getCollectionsType, so both
        // return the same list.
        return getData(37, "receivable-method");
    }


    /**
     * 获取客户属性-------客属
     *
     * @return
     */
    public List<DictDetailBean> getCustomAttribute() {
        // Customer attribute and property use ids 7 and 6; each id is paired with its own code,
        // and both must match.
        return getData(7, "customer-attribute");
    }

    /**
     * 获取客户性质-------客户
     *
     * @return
     */
    public List<DictDetailBean> getCustomProperty() {
        return getData(6, "customer-property");
    }


    /**
     * 获取客户评级------客户
     *
     * @return
     */
    public List<DictDetailBean> getCustomRating() {
        // Matches on code only; when several rows share customer-rating, the first row returned by
        // the query is used.
        return getData("customer-rating");
    }

    /**
     * 获取客户来源------客户
     *
     * @return
     */
    public List<DictDetailBean> getCustomFrom() {
        return getData(48, "customer-original");
    }

    /**
     * 获取客户公司类型 --------客户
     *
     * @return
     */
    public List<DictDetailBean> getCustomCompanyTypeFrom() {
        return getData(70, "company-type");
    }

    /**
     * 客户商机类型 ------商机
     *
     * @return
     */
    public List<DictDetailBean> getCustomCommercialTypeFrom() {
        // If no row exists, list is null and so is the result.
        List<DictDetailBean> list = getData("business-opportunity-type");
        if (list == null) {
            return null;
        }
        // 按固定的编码顺序重排
        Map<String, DictDetailBean> dicts = new HashMap<>();
        // Indexes details by code. If two details share a code the later one wins, and a code
        // absent from the stored list puts null into its slot below.
        for (DictDetailBean detailBean : list) {
            dicts.put(detailBean.getCode(), detailBean);
        }
        // A new list, so the stored entity's own details stay whole for the next call.
        list = new ArrayList<>();
        // The result always has six entries in this order, whatever the stored order: stored 001
        // to 006 come back as 001, 006, 005, 003, 004, 002.
        list.add(dicts.get("dic-business-opportunity-type-001"));
        list.add(dicts.get("dic-business-opportunity-type-006"));
        list.add(dicts.get("dic-business-opportunity-type-005"));
        list.add(dicts.get("dic-business-opportunity-type-003"));
        list.add(dicts.get("dic-business-opportunity-type-004"));
        list.add(dicts.get("dic-business-opportunity-type-002"));

        return list;
    }

    /**
     * Builds its list the same way as getCustomCommercialTypeFrom, so it returns five entries and
     * likewise puts null where a code is missing.
     */
    public List<DictDetailBean> getCustomCommercialTypeFromno() {
        List<DictDetailBean> list = getData("business-opportunity-type");
        if (list == null) {
            return null;
        }
        // 按固定的编码顺序重排，不含 002
        Map<String, DictDetailBean> dicts = new HashMap<>();
        for (DictDetailBean detailBean : list) {
            dicts.put(detailBean.getCode(), detailBean);
        }
        list = new ArrayList<>();
        list.add(dicts.get("dic-business-opportunity-type-001"));
        list.add(dicts.get("dic-business-opportunity-type-006"));
        list.add(dicts.get("dic-business-opportunity-type-005"));
        list.add(dicts.get("dic-business-opportunity-type-003"));
        list.add(dicts.get("dic-business-opportunity-type-004"));

        return list;
    }

    /**
     * 获取商机关闭原因
     *
     * @return
     */
    public List<DictDetailBean> getCommercialCloseReasonType() {
        // Close reasons are looked up by code alone, with no type id involved.
        return getData("business-close-type");
    }

    /**
     * 获取客户行业 ---------客户
     *
     * @return
     */
    public List<DictDetailBean> getCustomIndustry() {
        return getData(4, "industry");
    }

    /**
     * 获取公司性质
     *
     * @return
     */
    public List<DictDetailBean> getComPanyType() {
        // The code is compared exactly, underscore included, with the stored type code.
        return getData("company_property");
    }

    /**
     * 获取客户态度 ------联系人
     *
     * @return
     */
    public List<DictDetailBean> getAttitude() {
        return getData(9, "customer-attitude");
    }

    /**
     * 获取岗位类型 -------联系人
     *
     * @return
     */
    public List<DictDetailBean> getDutyType() {
        return getData(15, "duty-type");
    }

    /**
     * 性别 --------联系人
     *
     * @return
     */
    public List<DictDetailBean> getGender() {
        return getData(14, "gender-type");
    }

    /**
     * 获取关键程度 -------联系人
     *
     * @return
     */
    public List<DictDetailBean> getKpLevel() {
        return getData(25, "kp-level");
    }

    /**
     * 获取方案服务范围-----安装方式
     *
     * @return
     */
    public List<DictDetailBean> getInstallType() {
        return getData(33, "install-type");
    }

    /**
     * 获取方案服务范围-------交付方式
     *
     * @return
     */
    public List<DictDetailBean> getPutType() {
        return getData(34, "delivery-type");
    }

    /**
     * //获取合同驳回原因
     *
     * @return
     */
    public List<DictDetailBean> getRejectType() {
        return getData(45, "reject-type");
    }


    /**
     * 获取智慧云图类型的
     * <p>
     * 年龄
     *
     * @return
     */
    public List<DictDetailBean> getAgeSort() {
        // The aoi-search dictionaries are looked up by code alone through the one-argument
        // getData, as are the remaining code-only getters below.
        return getData("aoi-search-age");
    }

    /**
     * 性别
     *
     * @return
     */
    public List<DictDetailBean> getGenderSort() {
        return getData("aoi-search-gender");
    }


    /**
     * 学历
     *
     * @return
     */
    public List<DictDetailBean> getEducationSort() {
        return getData("aoi-search-education");
    }

    /**
     * 消费能力
     *
     * @return
     */
    public List<DictDetailBean> getConsumptionSort() {
        return getData("aoi-search-consumption");
    }

    /**
     * 收入
     *
     * @return
     */
    public List<DictDetailBean> getIncomeSort() {
        return getData("aoi-search-income");
    }

    /**
     * 婚姻
     *
     * @return
     */
    public List<DictDetailBean> getMarriageSort() {
        return getData("aoi-search-marriage");
    }

    /**
     * 更换品牌计划-----用车类型
     *
     * @return
     */
    public List<DictDetailBean> getCarSort() {
        return getData("aoi-search-private-car");
    }

    /**
     * 更换品牌计划------行业
     *
     * @return
     */
    public List<DictDetailBean> getIndustrySort() {
        return getData("aoi-search-focus-industry");
    }

    public List<DictDetailBean> getDashBoardYear() {
        return getData("dash-board-year-list");
    }

    public List<DictDetailBean> getPayMentList() {
        return getData("payment-period");
    }

    public List<DictDetailBean> getPrepayRatio() {
        return getData("prepay-ratio");
    }

    public List<DictDetailBean> getPayMmethod() {
        return getData("pay-method");
    }

    public List<DictDetailBean> getMonitorMethod() {
        return getData("monitor-method");
    }

    /**
     * 获取数据字典的公共方法
     *
     * @param typeId   字典类型id
     * @param typeCode 业务逻辑层的键
     * @return
     */
    public List<DictDetailBean> getData(int typeId, String typeCode) {
        // Both conditions must hold, e.g. getData(39, "contract-sign-type") finds only a row
        // having that id and that code together.
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq(typeCode));
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeId.eq(typeId));
        // unique() runs the query once for this test and again on the next line. More than one
        // matching row makes it throw, and nothing here catches that.
        if (builder.unique() != null) {
            DictionaryEntity entity = builder.unique();
            return entity.getDictDetail();
        } else {
            return null;
        }
    }

    /**
     * Matches on code alone, so the type id plays no part.
     */
    public List<DictDetailBean> getData(String typeCode) {
        QueryBuilder<DictionaryEntity> builder = entityDao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.DictionaryTypeCode.eq(typeCode));
        try {
            // list() loads every row with this code, and only the first one's details are
            // returned. An exception while querying is printed and ends in null, just as no match
            // does.
            List<DictionaryEntity> list = builder.list();
            if (list != null && !list.isEmpty()) {
                return list.get(0).getDictDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no row has this code or the query throws.
        return null;
    }

    //获取所属部门
    public List<DictDetailBean> getBelong() {
        // Returns null without reading any dictionary.
        return null;
    }

}

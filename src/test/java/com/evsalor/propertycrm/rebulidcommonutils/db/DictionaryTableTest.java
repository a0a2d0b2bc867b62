/*
 * Writes DictionaryEntity rows straight into the greenDAO table, the way the app stores a
 * dictionary fetch, then reads them back through DictionaryRepository. The last test instead
 * checks the once-a-day refresh flag that PreferenceHelper keeps. setUp initialises Utils,
 * PreferenceHelper and DaoManager in that order and empties the dictionary table, so that each
 * test starts with no stored types.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.DictionaryEntity;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.ImUserEntity;
import com.evsalor.propertycrm.rebulidcommonutils.db.helper.IMUserHelper;
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The system dictionary kept in greenDAO: stored as the server sends it, read back by type, a
 * refresh replacing the stored types, and refreshed once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTableTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PreferenceHelper.getInstance().init(app);
        DaoManager.initDb();
        // The database outlives a test (DaoManager keeps it open for the process).
        DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().deleteAll();
    }

    private static DictDetailBean detail(String code, String name) {
        DictDetailBean bean = new DictDetailBean();
        bean.setCode(code);
        bean.setName(name);
        return bean;
    }

    /**
     * insertOrReplaceInTx replaces rows whose key already exists and inserts the others, all in
     * one transaction.
     */
    private static void store(DictionaryEntity... entities) {
        // As MainAct stores what getDictionaryData returns.
        DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().insertOrReplaceInTx(Arrays.asList(entities));
    }

    @Test
    public void aRefreshReplacesTheStoredTypesAndTheyReadBackByType() {
        // Two types are stored under keys 1 and 2. The second store reuses key 1, so it replaces
        // the product types with three entries and leaves the screen types, which gives 2 rows in
        // all.
        store(new DictionaryEntity(1, "product-type", "产品类型", null,
                        new ArrayList<>(Arrays.asList(detail("1", "电梯框架"), detail("2", "电梯屏")))),
                new DictionaryEntity(2, "screen-type", "投屏类型", null, new ArrayList<>(Arrays.asList(detail("up", "上屏")))));
        store(new DictionaryEntity(1, "product-type", "产品类型", null,
                new ArrayList<>(Arrays.asList(detail("1", "电梯框架"), detail("2", "电梯屏"), detail("3", "道闸")))));

        List<DictDetailBean> productTypes = DictionaryRepository.getInstance().getProductTypes();

        assertEquals(2, DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().loadAll().size());
        assertEquals(3, productTypes.size());
        // Entries read back in the order they were stored, so the third entry, code 3 道闸, is at
        // index 2.
        assertEquals("3", productTypes.get(2).getCode());
        assertEquals("道闸", productTypes.get(2).getName());
        assertEquals("上屏", DictionaryRepository.getInstance().getScreenTypes().get(0).getName());
    }

    @Test
    public void aTypeNotStoredYetReadsAsNull() {
        DictionaryRepository repository = DictionaryRepository.getInstance();
        // With the table emptied in setUp, each getter is expected to give null, not an empty
        // list.
        assertNull(repository.getProductTypes());
        assertNull(repository.getCustomCommercialTypeFrom());
        assertNull(repository.getCustomCommercialTypeFromno());
    }

    @Test
    public void theOpportunityTypesKeepTheirOrderOnEveryRead() {
        List<DictDetailBean> types = new ArrayList<>();
        for (String code : new String[]{"001", "002", "003", "004", "005", "006"}) {
            types.add(detail("dic-business-opportunity-type-" + code, code));
        }
        // Six opportunity types, 001 to 006, stored in that order under key 60.
        store(new DictionaryEntity(60, "business-opportunity-type", "商机类型", null, types));

        // The "no" list is expected to hold one entry fewer than the six stored.
        assertEquals(5, DictionaryRepository.getInstance().getCustomCommercialTypeFromno().size());
        List<DictDetailBean> all = DictionaryRepository.getInstance().getCustomCommercialTypeFrom();
        assertEquals(6, all.size());
        // The full list is not in stored order: 006 is expected at index 1 and 002 at index 5, so
        // the repository applies an order of its own.
        assertEquals("dic-business-opportunity-type-006", all.get(1).getCode());
        assertEquals("dic-business-opportunity-type-002", all.get(5).getCode());
    }

    @Test
    public void theTablesOpenAgainAfterTheDatabaseIsClosed() {
        // Both singletons are obtained before closeDb, so they were set up against the database
        // that is then closed; the insert, find and read after it must still work.
        IMUserHelper.getInstance();
        DictionaryRepository.getInstance();
        DaoManager.getInstance().closeDb();

        ImUserEntity user = new ImUserEntity();
        user.setUserId("30001");
        user.setName("周敏");
        IMUserHelper.getInstance().insert(user);
        assertEquals("周敏", IMUserHelper.getInstance().findById("30001").getName());
        // Null shows that the repository read the reopened table and found no product types, since
        // setUp cleared them.
        assertNull(DictionaryRepository.getInstance().getProductTypes());
    }

    @Test
    public void theDictionaryIsFetchedAgainOnlyOnANewDay() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // Nothing has been fetched in this test yet, so an update is due.
        assertTrue(prefs.needUpdateDictTable());

        prefs.saveLastDictTiming();
        // saveLastDictTiming records the current time, so straight after it no update is due.
        assertFalse(prefs.needUpdateDictTable());

        // The last fetch a day ago, as the app finds it the next morning.
        app.getSharedPreferences("BASE_INFO", Context.MODE_PRIVATE).edit()
                .putLong("time_req_dict", System.currentTimeMillis() - 24L * 60 * 60 * 1000).commit();
        // The test writes PreferenceHelper's own file BASE_INFO and key time_req_dict, so it
        // relies on saveLastDictTiming storing there; a last fetch exactly 24 hours back must make
        // an update due again.
        assertTrue(prefs.needUpdateDictTable());
    }
}

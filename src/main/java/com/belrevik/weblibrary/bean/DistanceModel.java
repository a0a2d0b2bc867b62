package com.belrevik.weblibrary.bean;

import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;

import java.io.Serializable;
import java.util.List;

/**
 * The distance options of the map filter, kept as JSON in the map preferences.
 */
public class DistanceModel implements Serializable {

    private List<ConditionBean> conditionBeans;

    public List<ConditionBean> getConditionBeans() {
        return conditionBeans;
    }

    public void setConditionBeans(List<ConditionBean> conditionBeans) {
        this.conditionBeans = conditionBeans;
    }
}

/*
 * Converts a list of DictDetailBean to a JSON string for a greenDAO column and back, using Gson
 * with a TypeToken so the element type is not lost to erasure.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db.converter;

import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DictDetailBeanConverter implements PropertyConverter<List<DictDetailBean>,String> {
    @Override
    public List<DictDetailBean> convertToEntityProperty(String databaseValue) {
        // A null column reads back as null, not as an empty list, and a null list is stored as
        // null.
        if(databaseValue==null){
            return null;
        }
        return new Gson().fromJson(databaseValue,new TypeToken<List<DictDetailBean>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DictDetailBean> entityProperty) {
        if(entityProperty==null){
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}

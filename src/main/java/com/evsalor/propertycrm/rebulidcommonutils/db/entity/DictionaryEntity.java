/*
 * Holds one dictionary type: its numeric id, code, name, description and a list of detail entries,
 * with getters and setters for each and a toString that prints all five fields. It can be created
 * empty and filled through the setters, or created whole through the five-argument constructor.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db.entity;

import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;

import java.util.List;

public class DictionaryEntity {
    private long dictionaryTypeId;
    private String dictionaryTypeCode;
    private String name;
    private String description;
    /**
     * The list is held by reference, so the constructor, setter and getter all share the caller's
     * list rather than a copy.
     */
    private List<DictDetailBean> dictDetail;

    public DictionaryEntity(long dictionaryTypeId, String dictionaryTypeCode, String name, String description, List<DictDetailBean> dictDetail) {
        this.dictionaryTypeId = dictionaryTypeId;
        this.dictionaryTypeCode = dictionaryTypeCode;
        this.name = name;
        this.description = description;
        this.dictDetail = dictDetail;
    }

    public DictionaryEntity() {
    }

    public String getDictionaryTypeCode() {
        return dictionaryTypeCode;
    }

    public void setDictionaryTypeCode(String dictionaryTypeCode) {
        this.dictionaryTypeCode = dictionaryTypeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<DictDetailBean> getDictDetail() {
        return dictDetail;
    }

    public void setDictDetail(List<DictDetailBean> dictDetail) {
        this.dictDetail = dictDetail;
    }

    public long getDictionaryTypeId() {
        return dictionaryTypeId;
    }

    /**
     * This int overload widens its argument to long, so both setters store the same value; a call
     * with an int argument resolves to this one.
     */
    public void setDictionaryTypeId(int dictionaryTypeId) {
        this.dictionaryTypeId = dictionaryTypeId;
    }
    public void setDictionaryTypeId(long dictionaryTypeId) {
        this.dictionaryTypeId = dictionaryTypeId;
    }

    @Override
    public String toString() {
        // dictDetail is printed through the list's own toString, and an unset list appears as
        // "null".
        return "DictionaryEntity{" +
                "dictionaryTypeId=" + dictionaryTypeId +
                ", dictionaryTypeCode='" + dictionaryTypeCode + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", dictDetail=" + dictDetail +
                '}';
    }
}

/*
 * Fields only, with no constructors or accessors. Because the fields are private, nothing outside
 * this class can set or read them except through reflection. Object-typed fields hold whatever
 * value they are given.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

public class DictoryEntity {

    private String code;
    private Object createTime;
    private Object createUser;
    private boolean delFlg;
    private int dictionaryId;
    private String dictionaryTypeCode;
    private int dictionaryTypeId;
    private String dictionaryTypeName;
    private String dictionaryTypedesc;
    private String name;
    private Object parentCode;
    private Object parentId;
    private Object parentName;
    private long updateTime;
    private int updateUser;
    private Object businessRule;
    private Object cascadeDicts;

}

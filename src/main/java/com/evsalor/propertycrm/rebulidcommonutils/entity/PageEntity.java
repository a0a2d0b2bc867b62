package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * One page of a list; list is the page's rows.
 */
public class PageEntity<T> {

    private T list;

    public T getList() {
        return list;
    }
    public void setList(T list) {
        this.list = list;
    }
}

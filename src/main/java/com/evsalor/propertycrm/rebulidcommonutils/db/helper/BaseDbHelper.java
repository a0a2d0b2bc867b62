/*
 * Declares the insert, delete, clear, update and find-by-string-id operations that a helper
 * implements for one entity type.
 */
package com.evsalor.propertycrm.rebulidcommonutils.db.helper;

public abstract class BaseDbHelper<T> {

    public abstract void insert(T entity);

    public abstract void delete(T entity);

    public abstract void clear();

    public abstract void update(T entity);

    public abstract T findById(String id);
}

/*
 * Holds a dictionary type code fixed by the only constructor, plus a parent id and deletion flag
 * that stay 0 and false until set. The type code has no getter.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

public class BaseDictionarySearchDTO {
    private String dictionaryTypeCode;
    private int parentId;
    private boolean delFlg;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isDelFlg() {
        return delFlg;
    }

    public void setDelFlg(boolean delFlg) {
        this.delFlg = delFlg;
    }

    public BaseDictionarySearchDTO(String dictionaryTypeCode){
        this.dictionaryTypeCode=dictionaryTypeCode;
    }
}

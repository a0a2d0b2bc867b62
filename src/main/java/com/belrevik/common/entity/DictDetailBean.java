package com.belrevik.common.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One dictionary entry (code and display name) as the order and customer screens use it; select
 * marks the entry chosen in a list. The picker wheels show the name.
 */
public class DictDetailBean implements IPickerViewData {

    private String code;
    private String name;
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}

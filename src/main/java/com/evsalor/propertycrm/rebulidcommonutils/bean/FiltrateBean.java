/*
 * Holds the choices offered by the map conditions screen. Three lists share the IndustryBean shape
 * of code, name and checked flag, and the dictionary list groups SubBean entries under a parent
 * code. Only IndustryBean is Serializable, so only it can travel alone as a Serializable extra,
 * not the whole FiltrateBean.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter choices of the map conditions screen.
 */
public class FiltrateBean {

    /**
     * These three lists use the same item type, so one adapter or screen can show any of them.
     * Each list is null until set.
     */
    private List<IndustryBean> industry;
    private List<IndustryBean> outSaleSeconds;
    private List<IndustryBean> outSaleNumbers;
    private List<DictionaryBean> dictionary;

    public List<IndustryBean> getIndustry() {
        return industry;
    }
    public void setIndustry(List<IndustryBean> industry) {
        this.industry = industry;
    }

    public List<IndustryBean> getOutSaleSeconds() {
        return outSaleSeconds;
    }
    public void setOutSaleSeconds(List<IndustryBean> outSaleSeconds) {
        this.outSaleSeconds = outSaleSeconds;
    }

    public List<IndustryBean> getOutSaleNumbers() {
        return outSaleNumbers;
    }
    public void setOutSaleNumbers(List<IndustryBean> outSaleNumbers) {
        this.outSaleNumbers = outSaleNumbers;
    }

    public List<DictionaryBean> getDictionary() {
        return dictionary;
    }
    public void setDictionary(List<DictionaryBean> dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * Handed to SelectIndustryActivity in an Intent; checked marks the chosen one.
     */
    public static class IndustryBean implements Serializable {

        private String code;
        private String name;
        /**
         * This is false by default, so nothing is marked chosen until setChecked(true) is called.
         */
        private boolean checked;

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

        public boolean isChecked() {
            return checked;
        }
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Nests a parent dictionary code over its SubBean entries. It is not Serializable, unlike
     * IndustryBean.
     */
    public static class DictionaryBean {

        private String code;
        private List<SubBean> sub;

        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }

        public List<SubBean> getSub() {
            return sub;
        }
        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * These are the code and display name of one entry under the parent code.
         */
        public static class SubBean {

            private String code;
            private String name;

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
        }
    }
}

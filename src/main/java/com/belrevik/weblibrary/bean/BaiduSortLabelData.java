/*
 * Models the label data used for sorting as a serializable tree. The outer object holds one
 * LableValues, which holds a hot-search-trade list and a PeopleTag. PeopleTag has seven fields
 * (gender, marriage, education, age, private car, consumption, income), and each is a list of
 * DictDetailBean options. Every class has only plain getters and setters with no checks or
 * copying, so each field stays null until it is set, and callers share the same list instances the
 * object holds.
 */
package com.belrevik.weblibrary.bean;

import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description :  标签数据bean
 */
public class BaiduSortLabelData implements Serializable {


    /**
     * Root of the tree; it is null until setValues is called, so callers must check it before
     * reading the nested lists.
     */
    private LableValues values;

    public LableValues getValues() {
        return values;
    }

    public void setValues(LableValues values) {
        this.values = values;
    }

    /**
     * Static nested class, so it can be created and deserialized without an outer
     * BaiduSortLabelData instance.
     */
    public static class LableValues implements Serializable{

        private List<DictDetailBean> HotSearchTrade;
        /**
         * The field and its type share the name PeopleTag; in expressions inside this class the
         * bare name means the field, so the type must be qualified where an expression position
         * would otherwise pick the field.
         */
        private PeopleTag PeopleTag;

        public List<DictDetailBean> getHotSearchTrade() {
            return HotSearchTrade;
        }

        public void setHotSearchTrade(List<DictDetailBean> hotSearchTrade) {
            HotSearchTrade = hotSearchTrade;
        }

        public PeopleTag getPeopleTag() {
            return PeopleTag;
        }

        public void setPeopleTag(PeopleTag peopleTag) {
            PeopleTag = peopleTag;
        }

        public static class PeopleTag implements Serializable {
            private List<DictDetailBean> gender;
            private List<DictDetailBean> marriage;
            private List<DictDetailBean> education;
            private List<DictDetailBean> age;
            private List<DictDetailBean> private_car;
            private List<DictDetailBean> consumption;
            private List<DictDetailBean> income;

            public List<DictDetailBean> getGender() {
                return gender;
            }

            public void setGender(List<DictDetailBean> gender) {
                this.gender = gender;
            }

            public List<DictDetailBean> getMarriage() {
                return marriage;
            }

            public void setMarriage(List<DictDetailBean> marriage) {
                this.marriage = marriage;
            }

            public List<DictDetailBean> getEducation() {
                return education;
            }

            public void setEducation(List<DictDetailBean> education) {
                this.education = education;
            }

            public List<DictDetailBean> getAge() {
                return age;
            }

            public void setAge(List<DictDetailBean> age) {
                this.age = age;
            }

            public List<DictDetailBean> getPrivate_car() {
                return private_car;
            }

            public void setPrivate_car(List<DictDetailBean> private_car) {
                this.private_car = private_car;
            }

            public List<DictDetailBean> getConsumption() {
                return consumption;
            }

            public void setConsumption(List<DictDetailBean> consumption) {
                this.consumption = consumption;
            }

            public List<DictDetailBean> getIncome() {
                return income;
            }

            public void setIncome(List<DictDetailBean> income) {
                this.income = income;
            }
        }
    }
}

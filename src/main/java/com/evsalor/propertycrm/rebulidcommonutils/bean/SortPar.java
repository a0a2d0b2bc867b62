/*
 * Holds advanced-filter choices for eight audience attributes (age, consumption, education, focus
 * industry, gender, income, marriage and private car), each as a list of integer codes. Getters
 * and setters only pass list references through, with no checks or copying, so a null or empty
 * list is kept exactly as set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.util.List;

/**
 * 智慧云图 的---高级筛选 -----排序
 */

public class SortPar {

    /**
     * Each list holds the selected option codes for one attribute, as in the sample {1,2}; all
     * eight start as null until their setter runs.
     */
    private List<Integer> age;     //{1,2}
    private List<Integer> consumption;//{1,2}
    private List<Integer> education;//{1,2}
    private List<Integer> focus_industry;//{1,2}
    private List<Integer> gender;//{1,2}
    private List<Integer> income;//{1,2}
    private List<Integer> marriage;//{1,2}
    private List<Integer> private_car;//{1,2}

    public List<Integer> getAge() {
        return age;
    }

    public List<Integer> getConsumption() {
        return consumption;
    }

    public List<Integer> getEducation() {
        return education;
    }

    public List<Integer> getFocus_industry() {
        return focus_industry;
    }

    public List<Integer> getGender() {
        return gender;
    }

    public List<Integer> getIncome() {
        return income;
    }

    public List<Integer> getMarriage() {
        return marriage;
    }

    public List<Integer> getPrivate_car() {
        return private_car;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getAge.
     */
    public void setAge(List<Integer> age) {
        this.age = age;
    }

    public void setConsumption(List<Integer> consumption) {
        this.consumption = consumption;
    }

    public void setEducation(List<Integer> education) {
        this.education = education;
    }

    public void setFocus_industry(List<Integer> focus_industry) {
        this.focus_industry = focus_industry;
    }

    public void setGender(List<Integer> gender) {
        this.gender = gender;
    }

    public void setIncome(List<Integer> income) {
        this.income = income;
    }

    public void setMarriage(List<Integer> marriage) {
        this.marriage = marriage;
    }

    public void setPrivate_car(List<Integer> private_car) {
        this.private_car = private_car;
    }
}

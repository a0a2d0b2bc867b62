/*
 * Describes a title bar's left, middle and right parts: each part's text, whether its icon shows
 * and the icon resource, plus whether the left side acts as back. The outer class exposes only
 * getters and has a private constructor, so instances come from the nested Builder. The Builder
 * starts from the same defaults, takes chained calls that each return the builder, and create()
 * copies its values into a fresh instance. Null texts and negative icon ids are not copied, so
 * those parts keep their defaults.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import com.evsalor.propertycrm.rebulidcommonutils.R;

/**
 * 标题样式的设置bean
 * 通过builder模式及外观模式实现
 */
public final class TitleSetting {

    /**
     * These defaults, repeated in Builder, are what a created setting keeps whenever create()
     * skips a null text or a negative icon, so both sets must be changed together.
     */
    private String leftText = "返回";
    private boolean showLeftIcon = true;
    private int leftIcon = R.mipmap.custom_btn_back;
    private boolean backClick = true;
    private String middleText = "";
    private boolean showMiddleIcon = true;
    private int middleIcon = R.mipmap.custom_btn_pull_down;
    private String rightText = "";
    private boolean showRightIcon = true;
    private int rightIcon = R.mipmap.custom_btn_add;

    /**
     * Private so that instances come only from Builder.create(), which as a nested class can still
     * write these private fields.
     */
    private TitleSetting() {
    }

    public String getLeftText() {
        return leftText;
    }

    public boolean isShowLeftIcon() {
        return showLeftIcon;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public boolean isBackClick() {
        return backClick;
    }

    public String getMiddleText() {
        return middleText;
    }

    public boolean isShowMiddleIcon() {
        return showMiddleIcon;
    }

    public int getMiddleIcon() {
        return middleIcon;
    }

    public String getRightText() {
        return rightText;
    }

    public boolean isShowRightIcon() {
        return showRightIcon;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    /**
     * Each setter returns this so calls chain, e.g. new
     * Builder().setMiddleText(title).showRightIcon(false).create(); anything not set keeps the
     * defaults below.
     */
    public static class Builder {

        private String leftText = "返回";
        private boolean showLeftIcon = true;
        private int leftIcon = R.mipmap.custom_btn_back;
        private boolean backClick = true;
        private String middleText = "";
        private boolean showMiddleIcon = true;
        private int middleIcon = R.mipmap.custom_btn_pull_down;
        private String rightText = "";
        private boolean showRightIcon = true;
        private int rightIcon = R.mipmap.custom_btn_add;

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder showLeftIcon(boolean showLeftIcon) {
            this.showLeftIcon = showLeftIcon;
            return this;
        }

        public Builder setLeftIcon(int leftIcon) {
            this.leftIcon = leftIcon;
            return this;
        }

        public Builder setMiddleText(String middleText) {
            this.middleText = middleText;
            return this;
        }

        public Builder showMiddleIcon(boolean showMiddleIcon) {
            this.showMiddleIcon = showMiddleIcon;
            return this;
        }

        public Builder setMiddleIcon(int middleIcon) {
            this.middleIcon = middleIcon;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder showRightIcon(boolean showRightIcon) {
            this.showRightIcon = showRightIcon;
            return this;
        }

        public Builder setRightIcon(int rightIcon) {
            this.rightIcon = rightIcon;
            return this;
        }

        public Builder setBackClick(boolean backClick) {
            this.backClick = backClick;
            return this;
        }

        /**
         * Builds a new TitleSetting on every call, so one builder can produce several settings,
         * and later builder changes never reach ones already created.
         */
        public TitleSetting create() {
            TitleSetting setting = new TitleSetting();
            // A null text keeps the default, so setLeftText(null) still yields "返回" on the left.
            if (this.leftText != null) {
                setting.leftText = leftText;
            }
            // The boolean flags have no invalid value and are copied unconditionally.
            setting.showLeftIcon = this.showLeftIcon;
            // Only ids of zero or more are copied: setLeftIcon(-1) leaves the default back icon,
            // while 0 is copied as given.
            if (this.leftIcon >= 0) {
                setting.leftIcon = this.leftIcon;
            }
            setting.backClick = this.backClick;
            if (this.middleText != null) {
                setting.middleText = this.middleText;
            }
            setting.showMiddleIcon = this.showMiddleIcon;
            if (this.middleIcon >= 0) {
                setting.middleIcon = this.middleIcon;
            }
            if (this.rightText != null) {
                setting.rightText = this.rightText;
            }
            setting.showRightIcon = this.showRightIcon;
            if (this.rightIcon >= 0) {
                setting.rightIcon = this.rightIcon;
            }
            return setting;
        }

    }

}

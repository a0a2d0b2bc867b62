/*
 * Holds the display options for a custom title bar with left, middle and right slots, each with
 * optional text and an icon resource id, plus a back-click switch. Instances are only made through
 * the nested Builder: its setters record values, and create() copies them into a new object.
 * Wherever a text is null or an icon id is negative, create() keeps the built-in default. A built
 * object exposes getters only, so it cannot be changed after create() returns.
 */
package com.belrevik.common.entity;

import com.belrevik.common.R;

/**
 * 自定义标题参数设置，采用Build模式
 */
public final class TitleSetting {

    /**
     * These defaults are repeated in Builder, and create() falls back to them when the builder
     * holds a null text or a negative icon, so the two sets must stay in step.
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
     * Private so that every instance comes from Builder.create().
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
     * Each setter returns the builder for chaining; calling create() more than once yields
     * separate objects holding the same values.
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

        public TitleSetting create() {
            TitleSetting titleSetting = new TitleSetting();
            // A null text is skipped, so setLeftText(null) leaves the default back label in place
            // rather than storing null.
            if (leftText != null)
                titleSetting.leftText = leftText;

            // A boolean flag has no invalid value, so each one is copied as is.
            titleSetting.showLeftIcon = showLeftIcon;

            // Negative ids keep the default icon: setLeftIcon(-1) still gives the back icon, while
            // 0 is accepted and stored.
            if (leftIcon >= 0)
                titleSetting.leftIcon = leftIcon;

            titleSetting.backClick = backClick;

            if (middleText != null)
                titleSetting.middleText = middleText;

            titleSetting.showMiddleIcon = showMiddleIcon;

            if (middleIcon >= 0)
                titleSetting.middleIcon = middleIcon;

            if (rightText != null)
                titleSetting.rightText = rightText;

            titleSetting.showRightIcon = showRightIcon;

            if (rightIcon >= 0)
                titleSetting.rightIcon = rightIcon;

            return titleSetting;
        }
    }

}

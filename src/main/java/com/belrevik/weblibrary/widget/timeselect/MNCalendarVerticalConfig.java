/*
 * Holds the settings an MNCalendarVertical reads. The constructor is private, so the only way to
 * get one is through the nested Builder. Each Builder creates a single config up front and every
 * setter writes straight into it. Any setter that is never called leaves the field at the default
 * given in its declaration.
 */
package com.belrevik.weblibrary.widget.timeselect;

/**
 * Look and range of an MNCalendarVertical: colours as "#RRGGBB" strings, the month title pattern,
 * single-day or range choice, and how many months from the current one are shown.
 */
public class MNCalendarVerticalConfig {

    /**
     * Kept as given; this calendar draws no lunar dates.
     */
    private boolean mnCalendar_showLunar;
    /**
     * These defaults apply unless the Builder overrides them. The setters store any string as
     * given, with no check of the colour format and no null check.
     */
    private String mnCalendar_colorWeek = "#333333";
    private String mnCalendar_titleFormat = "yyyy年MM月";
    private String mnCalendar_colorTitle = "#333333";
    private String mnCalendar_colorSolar = "#333333";
    private String mnCalendar_colorStartAndEndBg = "#fc7f1a";
    private String mnCalendar_colorBeforeToday = "#BBBBBB";
    /**
     * This defaults to false, so the calendar chooses a range unless single-day mode is set.
     */
    private boolean mnCalendar_issingine;
    /**
     * This is six months by default. The setter stores any int without a range check, so zero or a
     * negative count passes through as given.
     */
    private int mnCalendar_countMonth = 6;

    private MNCalendarVerticalConfig() {
    }

    public String getMnCalendar_colorWeek() {
        return mnCalendar_colorWeek;
    }

    public String getMnCalendar_titleFormat() {
        return mnCalendar_titleFormat;
    }

    public String getMnCalendar_colorTitle() {
        return mnCalendar_colorTitle;
    }

    public String getMnCalendar_colorSolar() {
        return mnCalendar_colorSolar;
    }

    public String getMnCalendar_colorStartAndEndBg() {
        return mnCalendar_colorStartAndEndBg;
    }

    public String getMnCalendar_colorBeforeToday() {
        return mnCalendar_colorBeforeToday;
    }

    /**
     * True: a tap chooses one day (start and end the same); false: two taps choose a range.
     */
    public boolean isMnCalendar_issingine() {
        return mnCalendar_issingine;
    }

    public int getMnCalendar_countMonth() {
        return mnCalendar_countMonth;
    }

    public static class Builder {

        /**
         * This config is created when the Builder is made, and each setter returns this Builder so
         * calls can be chained.
         */
        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        public Builder setMnCalendar_showLunar(boolean showLunar) {
            config.mnCalendar_showLunar = showLunar;
            return this;
        }

        public Builder setMnCalendar_colorWeek(String colorWeek) {
            config.mnCalendar_colorWeek = colorWeek;
            return this;
        }

        public Builder setMnCalendar_titleFormat(String titleFormat) {
            config.mnCalendar_titleFormat = titleFormat;
            return this;
        }

        public Builder setMnCalendar_colorTitle(String colorTitle) {
            config.mnCalendar_colorTitle = colorTitle;
            return this;
        }

        public Builder setMnCalendar_colorSolar(String colorSolar) {
            config.mnCalendar_colorSolar = colorSolar;
            return this;
        }

        public Builder setMnCalendar_colorStartAndEndBg(String colorStartAndEndBg) {
            config.mnCalendar_colorStartAndEndBg = colorStartAndEndBg;
            return this;
        }

        public Builder setMnCalendar_colorBeforeToday(String colorBeforeToday) {
            config.mnCalendar_colorBeforeToday = colorBeforeToday;
            return this;
        }

        public Builder setMnCalendar_issingine(boolean single) {
            config.mnCalendar_issingine = single;
            return this;
        }

        public Builder setMnCalendar_countMonth(int countMonth) {
            config.mnCalendar_countMonth = countMonth;
            return this;
        }

        /**
         * This hands back the same object the setters wrote to, not a copy. Calling a setter after
         * build changes a config that is already in use, and calling build twice returns one
         * shared instance.
         */
        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}

package com.belrevik.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The weekday rule the order schedule rests on (OrderOnTheDateAct moves a start to the next
 * Saturday by it, WeekStartDateSheet anchors its week list by it): Monday is 1, Sunday is 7.
 */
public class ToolWeekTest {

    @Test
    public void weekdaysCountFromMondayToSunday() {
        assertEquals(1, Tool.get_WeekInt("2024-06-03"));
        assertEquals(5, Tool.get_WeekInt("2024-06-07"));
        assertEquals(6, Tool.get_WeekInt("2024-06-08"));
        assertEquals(7, Tool.get_WeekInt("2024-06-09"));
        assertEquals(3, Tool.get_WeekInt("2025-01-01"));
    }
}

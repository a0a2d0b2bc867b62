/*
 * Checks two money-text helpers of CommonUnitUtils: a negative amount gets thousands commas but
 * none straight after the minus sign, and formatShowMoney works from a string.
 */
package com.belrevik.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money texts of the home and team boards. */
@RunWith(RobolectricTestRunner.class)
public class CommonUnitUtilsTest {

    @Test
    public void negativeAmountsGetNoCommaAfterTheSignAndSmallAmountsInTenThousandsPrintWithoutExponents() {
        assertEquals("-123,456", CommonUnitUtils.formatShowMoney("-123456"));
        // A small value given to formatCastToWY prints as plain 0, not in exponent form.
        assertEquals("0", CommonUnitUtils.formatCastToWY(5));
    }
}

package com.belrevik.acn.business.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic for the price and discount rules.
 */
public class MathUtils {

    /**
     * v1 / v2, rounded half up to the given number of decimals.
     */
    public static double div(double v1, long v2, int scale) {
        return BigDecimal.valueOf(v1)
                .divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP)
                .doubleValue();
    }
}

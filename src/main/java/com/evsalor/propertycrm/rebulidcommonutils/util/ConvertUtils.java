package com.evsalor.propertycrm.rebulidcommonutils.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ConvertUtils {

    /**
     * A count as the home page shows it: thousands grouped, at most two decimals, no unit
     * ("12345" gives "12,345", "1234.5" gives "1,234.5"). Text that is not a number is shown as
     * it is.
     */
    public static String formatShowNumber(String number) {
        try {
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}

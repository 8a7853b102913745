/*
 * Formats a double through its shortest decimal string, so 9.9 stays 9.9; toPlainString keeps 10
 * from becoming 1E+1.
 */
package com.lorrotix.shoppingguide.util;

import java.math.BigDecimal;

/**
 * A price or coupon value as shown: no trailing zeros, so 9.90 is 9.9 and 10.00 is 10.
 */
public class PriceFormatter {

    public static String format(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }
}

/*
 * Turns a long into base 62 text by repeated division. It collects the last digit first and
 * reverses the digits at the end.
 */
package com.talvitor.carlogbook.utils;

/**
 * Writes a number in base 62 (digits, then upper case, then lower case letters), which gives a
 * short text id made only of letters and digits.
 */
public class Base62 {

    private static final String ALPHABET =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * 62, the number of characters in ALPHABET.
     */
    private static final int BASE = ALPHABET.length();

    /**
     * A negative value is encoded by its unsigned 64-bit form, so every long gives a text; 0 gives
     * "0".
     */
    public static String encode(long value) {
        if (value == 0) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        long rest = value;
        if (rest < 0) {
            // First step done by hand as an unsigned division (Long.divideUnsigned needs API 26).
            long quotient = ((rest >>> 1) / BASE) << 1;
            long remainder = rest - quotient * BASE;
            if (remainder >= BASE) {
                quotient++;
                remainder -= BASE;
            }
            sb.append(ALPHABET.charAt((int) remainder));
            rest = quotient;
        }
        while (rest != 0) {
            // Example: 125 gives digit 1 (125 % 62) and rest 2, then digit 2 and rest 0; reversed
            // this reads "21", since 2 × 62 + 1 = 125.
            sb.append(ALPHABET.charAt((int) (rest % BASE)));
            rest = rest / BASE;
        }
        return sb.reverse().toString();
    }
}

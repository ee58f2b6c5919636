/*
 * Builds a long whose high bits hold the current time and whose low 20 bits are secure random, so
 * values also sort roughly by when they were made.
 */
package com.talvitor.carlogbook.utils;

import java.security.SecureRandom;

/**
 * Makes a number from the current time and random bits, so two installs started in the same
 * millisecond still get different values.
 */
public class TimeBasedRandomGenerator {

    /** Low bits filled with random data; the time in milliseconds is shifted above them. */
    private static final int RANDOM_BITS = 20;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The milliseconds since the epoch need about 41 bits, so the result stays positive until far
     * beyond this century.
     */
    public static long generate() {
        long time = System.currentTimeMillis();
        // nextInt(1 << 20) lies between 0 and 1048575, so it fits the 20 low bits and the OR
        // leaves the time bits untouched.
        long random = RANDOM.nextInt(1 << RANDOM_BITS);
        // Example: a time of 3 ms and a random value of 5 give 3 × 1048576 + 5 = 3145733.
        return (time << RANDOM_BITS) | random;
    }
}

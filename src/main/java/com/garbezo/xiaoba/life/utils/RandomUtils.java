package com.garbezo.xiaoba.life.utils;

import java.util.Random;

/**
 * Random numbers.
 */
public class RandomUtils {

    private static final Random RANDOM = new Random();

    /** A number from min to max, both included. */
    public static int getRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** A string of length random digits. */
    public static String generateRandomNumber(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}

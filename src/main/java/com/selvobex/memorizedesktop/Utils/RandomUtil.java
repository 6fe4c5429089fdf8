package com.selvobex.memorizedesktop.Utils;

import java.util.Random;

public class RandomUtil {
    private static final Random random = new Random();

    /**
     * A number from min to max, both included.
     */
    public static int getRandomNum(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}

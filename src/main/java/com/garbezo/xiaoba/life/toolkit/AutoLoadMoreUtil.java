/*
 * Returns the largest value in an int array by a linear scan; an empty array yields
 * Integer.MIN_VALUE.
 */
package com.garbezo.xiaoba.life.toolkit;

public class AutoLoadMoreUtil {
    /**
     * 获取最大值
     *
     * @param intArray 整形数组
     * @return 最大值
     */
    public static int getMaxElem(int[] intArray) {
        int maxElem = Integer.MIN_VALUE;
        for (int elem : intArray) {
            if (elem > maxElem) {
                maxElem = elem;
            }
        }
        return maxElem;
    }
}

package com.garbezo.xiaoba.life.toolkit;

/**
 * Shows typed lower-case letters as upper case; the toolkit's name for
 * {@link com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil}.
 */
public class LetterSmallToBigUtil extends com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil {
}

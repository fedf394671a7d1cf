/*
 * Declares an empty public class with no fields or methods.
 */
package com.garbezo.xiaoba.life.livestream.mvp;

public class Text {
}

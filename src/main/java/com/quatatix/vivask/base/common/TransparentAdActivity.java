package com.quatatix.vivask.base.common;

/**
 * Ad activity with a translucent window, for themed and templated creatives.
 */
public class TransparentAdActivity extends AdActivity {
}

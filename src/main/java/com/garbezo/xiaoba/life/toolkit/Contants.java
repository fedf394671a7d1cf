package com.garbezo.xiaoba.life.toolkit;

import com.garbezo.xiaoba.life.config.Constants;

/**
 * The toolkit's name for the app constants of {@link Constants} (store placeholders, ids ...).
 */
public class Contants extends Constants {
}

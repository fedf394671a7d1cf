package com.garbezo.xiaoba.life.toolkit;

import com.garbezo.xiaoba.life.utils.IdcardValidator;

/**
 * Identity card number checks; the toolkit's name for {@link IdcardValidator}.
 */
public class IdcardValidatorUtils extends IdcardValidator {
}

/*
 * Abstract base joining JavaBean's JSON toString with MultiItemEntity; subclasses supply the item
 * type.
 */
package com.garbezo.xiaoba.life.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MultiItemBean extends JavaBean implements MultiItemEntity {
}

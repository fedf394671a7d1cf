/*
 * Lets complex list items supply their own display text to the single choice list.
 */
package com.garbezo.xiaoba.life.singlechoice;

/**
 * 如果自己传入的数据集为List<T>，并且T是个复杂类型,可以实现{@link SingleChoiceItem} 这个接口并由该方法返回要显示的文本。
 */
public interface SingleChoiceItem {
    CharSequence getItemText();
}

/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.garbezo.xiaoba.life.mine.presenter;

public class FeedbackRecordPresenter  {

}

/*
 * View contract for view models, whose one callback reports an error message as a string.
 */
package com.garbezo.xiaoba.life.mvvm;

public interface IBaseView {

    void showError(String msg);
}

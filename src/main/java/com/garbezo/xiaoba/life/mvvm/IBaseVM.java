/*
 * View-model contract with calls to attach and detach a view, plus a getter for the view.
 */
package com.garbezo.xiaoba.life.mvvm;

public interface IBaseVM<V extends IBaseView> {
    void attachView(V view);

    void detachView();

    V getIView();
}

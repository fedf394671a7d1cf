/*
 * Contract for presenters that attach to a view of type V and later detach from it.
 */
package com.garbezo.xiaoba.life.mvp;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}

package com.garbezo.xiaoba.life.mvp;

/**
 * Presenter base: holds the attached view in mView between attachView and detachView (null
 * outside), so callbacks check it before use.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}

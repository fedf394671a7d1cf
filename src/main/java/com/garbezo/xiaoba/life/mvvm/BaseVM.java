package com.garbezo.xiaoba.life.mvvm;

/**
 * View-model base: holds the attached view between attachView and detachView (null outside).
 * Any IBaseView may attach; getIView hands it out as the view type V.
 */
public class BaseVM<V extends IBaseView> implements IBaseVM<IBaseView> {

    private IBaseView mView;

    @Override
    public void attachView(IBaseView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getIView() {
        return (V) mView;
    }
}

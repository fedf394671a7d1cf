package com.garbezo.xiaoba.life.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter an MVP screen names as its second type argument.
 */
final class MVPHelper {

    private MVPHelper() {
    }

    /**
     * Walks up from the screen's class to the MVP base class and instantiates the presenter type
     * given there; null when the screen extends the base class raw.
     */
    @SuppressWarnings("unchecked")
    static <T> T createPresenter(Class<?> screenClass, Class<?> baseClass) {
        Class<?> cls = screenClass;
        while (cls != null && cls.getSuperclass() != baseClass) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type superType = cls.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type presenterType = ((ParameterizedType) superType).getActualTypeArguments()[1];
        if (!(presenterType instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) presenterType).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create presenter " + presenterType, e);
        }
    }
}

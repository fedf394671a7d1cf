/*
 * Class used only as a namespace for two nested callbacks: one receives a URL string, the other an
 * int.
 */
package com.garbezo.xiaoba.life.component.callback;

public class IThreeMallCallback {

    public interface GetAuthUrlCallback {

        void getAuthUrlCallback(String url);

    }

    public interface IsAuthCallback {

        void isAuthCallback(int auth);

    }

}

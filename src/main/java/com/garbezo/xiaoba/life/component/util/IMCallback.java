/*
 * Declares a package-private callback with one no-argument success notification.
 */
package com.garbezo.xiaoba.life.component.util;

interface IMCallback {
    void onSuccess();
}

/*
 * Supplies a Fragment; IFragmentOnActivityResultService builds on it.
 */
package com.garbezo.xiaoba.life.component.service;

import androidx.fragment.app.Fragment;

public interface IFragmentService {
    Fragment getFragment();
}

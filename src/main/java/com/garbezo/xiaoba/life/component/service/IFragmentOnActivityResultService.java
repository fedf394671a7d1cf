/*
 * Fragment provider that also takes activity results forwarded to onActivityResultF.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Intent;

/**
 * 从Acitivity中分发过来的事件
 */
public interface IFragmentOnActivityResultService extends IFragmentService {

    public void onActivityResultF(int requestCode, int resultCode, Intent data);


}

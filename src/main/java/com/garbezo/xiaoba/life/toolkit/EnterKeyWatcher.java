/*
 * Hooks the Enter key on a view. attach installs a new watcher as the view's OnKeyListener and
 * returns it, so onEnterKeyListener can be chained to supply the callback. On Enter it hides the
 * soft keyboard before calling that callback.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @describe: 回车键监听
 *
 */
public class EnterKeyWatcher implements View.OnKeyListener
{
    /**
     * Replaces any OnKeyListener already set on target.
     */
    public static EnterKeyWatcher attach(View target)
    {
        EnterKeyWatcher listener = new EnterKeyWatcher();
        target.setOnKeyListener(listener);
        return listener;
    }

    private EnterKeyWatcher()
    {
    }

    public EnterKeyWatcher onEnterKeyListener(OnEnterKeyListener listener)
    {
        this.listener = listener;
        return this;
    }

    private OnEnterKeyListener listener;

    /**
     * Returning true consumes the key event; any other key, and Enter without a callback, returns
     * false so normal handling continues.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Only ACTION_DOWN counts, so one press is handled once, not again on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if(listener!=null)
                return listener.onEnterPressed();
        }

        return false;
    }

    public interface OnEnterKeyListener
    {
        public boolean onEnterPressed();
    }
}

/*
 * Shows the cart by hiding the title bar and placing a new ShopCartFragment in fl_shopcart once
 * the view is created.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.fragment.ShopCartFragment;

public class ShoppingCartActivity extends AbstractTitleBarActivity  {

    @Override
    protected  int getLayoutRes(){
        return R.layout.shopcart_activity;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        hideTitleBar();

        ShopCartFragment shopCartFragment = ShopCartFragment.newInstance();


        try {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.fl_shopcart, shopCartFragment);

            // commitNow applies the replace synchronously. Any exception thrown by the transaction
            // is only printed, and the screen carries on.
            transaction.commitNow();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

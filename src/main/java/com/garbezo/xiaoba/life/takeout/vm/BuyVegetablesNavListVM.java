/*
 * Marker interface for the vegetable-buying nav list view model; it declares no methods.
 */
package com.garbezo.xiaoba.life.takeout.vm;

public interface BuyVegetablesNavListVM  {

}

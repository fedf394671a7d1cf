/*
 * Holds a car name and a selected flag for one entry in a list of car types that can be toggled on
 * and off.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

public class CarTypeBean {

  public String carname;

  private boolean isSelected;

  public String getCarname() {
    return carname;
  }

  public void setCarname(String carname) {
    this.carname = carname;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}

/*
 * Runs a switch check for a seating number and a refer_id string.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IDebtService {
    void doCheckSwitch(int seating, String refer_id);
}

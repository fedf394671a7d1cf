/*
 * Runs a switch check keyed only by an integer seating value.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IExpertCheckService {
    void doCheckSwitch(int seating);
}

/*
 * Single-operation service that runs a switch check for an integer app id.
 */
package com.garbezo.xiaoba.life.component.service;

public interface GroupService {
    void doCheckSwitch(int appId);
}

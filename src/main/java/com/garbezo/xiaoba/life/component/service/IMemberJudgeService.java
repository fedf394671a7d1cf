/*
 * Contract for a switch check keyed by an integer user ID.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IMemberJudgeService {
    void doCheckSwitch(int userId);
}

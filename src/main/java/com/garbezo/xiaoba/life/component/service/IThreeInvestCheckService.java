/*
 * Contract for a switch check given a user ID, an ID-card string and a list of card IDs.
 */
package com.garbezo.xiaoba.life.component.service;

import java.util.List;

public interface IThreeInvestCheckService {
    void doCheckSwitch(int userId, String idCard, List<Integer> cardIds);
}

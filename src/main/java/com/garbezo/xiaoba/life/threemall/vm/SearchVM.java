/*
 * Search screen actions: clear history, show next hot words, go back.
 */
package com.garbezo.xiaoba.life.threemall.vm;

public interface SearchVM {

    void onClearHistoryList();

    void onChangeNextHotSearchWords();

    void onBackClick();

}

package com.garbezo.xiaoba.life.earning.bean;

/**
 * Signed entry of a game supplier: the page that opens the game.
 */
public class GameSignBean {

    private String url;
    private String game_url;

    public String getUrl() {
        return url;
    }

    public String getGame_url() {
        return game_url;
    }
}

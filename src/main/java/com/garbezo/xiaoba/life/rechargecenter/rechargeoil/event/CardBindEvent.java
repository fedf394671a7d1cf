/*
 * Event bean carrying a card number, an int type and an int card id. All three are set once in the
 * constructor and afterwards only read through getters.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event;

import org.github.jimu.msg.bean.EventBean;

public class CardBindEvent implements EventBean {
    private String number;
    private int type;
    private int cardId;

    public CardBindEvent(String number, int type, int cardId) {
        this.number = number;
        this.type = type;
        this.cardId = cardId;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public int getCardId() {
        return cardId;
    }
}

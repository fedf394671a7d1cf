package com.garbezo.xiaoba.life.linkagepicker.listener;

import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageItem;

/**
 * Pick listener of a picker fed by a StringProvider: receives the names of the chosen items
 * (third is null when only two columns are shown).
 */
public abstract class OnStringPickListener implements OnPickListener<LinkageItem, LinkageItem, LinkageItem> {

    @Override
    public void onPicked(LinkageItem first, LinkageItem second, LinkageItem third) {
        onPicked(first == null ? null : first.getName(),
                second == null ? null : second.getName(),
                third == null ? null : third.getName());
    }

    public abstract void onPicked(String first, String second, String third);
}

package com.garbezo.xiaoba.life.payment.beans;

import java.util.List;

/**
 * A group (home, parents, ...) of the user's payment accounts, for the manage screen.
 */
public class UnitManageListBean {

    private String group_type;
    private List<UnitBean> list;

    public String getGroup_type() {
        return group_type;
    }

    public List<UnitBean> getList() {
        return list;
    }

    /** An account of the group; the same record as {@link UnitDetailBean}. */
    public static class UnitBean extends UnitDetailBean {
    }
}

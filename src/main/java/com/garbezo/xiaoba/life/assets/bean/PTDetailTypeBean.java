/*
 * Describes the detail filter categories. Income is a single entry while expenditure is a list,
 * and both use the nested name and child_type pair.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

public class PTDetailTypeBean {

    /**
     * income : {"name":"全部","child_type":"all"}
     * expenditure : [{"name":"个人","child_type":"personal_expenditure"},{"name":"路费","child_type":"shall_expenditure"},{"name":"商保业务","child_type":"business_expenditure"}]
     */

    private PTInfoTypeBean income;
    /**
     * A JSON array; it is null rather than an empty list when the key is absent.
     */
    private List<PTInfoTypeBean> expenditure;

    public PTInfoTypeBean getIncome() {
        return income;
    }

    public void setIncome(PTInfoTypeBean income) {
        this.income = income;
    }

    public List<PTInfoTypeBean> getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(List<PTInfoTypeBean> expenditure) {
        this.expenditure = expenditure;
    }


    /**
     * Static nested, so Gson can create it without an outer PTDetailTypeBean instance.
     */
    public static class PTInfoTypeBean {
        /**
         * name : 全部
         * child_type : all
         */

        private String name;
        /**
         * Holds a key such as all or personal_expenditure, per the sample, alongside its label.
         */
        private String child_type;

        public String getChild_type() {
            return child_type;
        }

        public void setChild_type(String child_type) {
            this.child_type = child_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

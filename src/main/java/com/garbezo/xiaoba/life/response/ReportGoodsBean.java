/*
 * Holds what a report screen shows: the goods' title and thumbnail, and the report types to pick
 * from. Each report type implements SingleChoiceItem, so the list can go to a single-choice picker
 * as it is. The picker shows the keyword while the item keeps its id.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import com.garbezo.xiaoba.life.singlechoice.SingleChoiceItem;
import java.util.List;

/**
 * 举报商品页的数据：商品及可选的举报类型
 */
public class ReportGoodsBean extends JavaBean {
    private GoodsBean goods;
    /**
     * Has no setter; only parsing fills it, and it is null when the data lacks it.
     */
    private List<ReportTypesBean> reportTypes;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<ReportTypesBean> getReportTypes() {
        return reportTypes;
    }

    public static class GoodsBean extends JavaBean {
        private String title;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * One report type; the choice dialog shows its keyword.
     */
    public static class ReportTypesBean extends JavaBean implements SingleChoiceItem {
        private String id;
        private String keyword;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        /**
         * Returns keyword as it is, so a null keyword gives a null item text.
         */
        @Override
        public CharSequence getItemText() {
            return keyword;
        }
    }
}

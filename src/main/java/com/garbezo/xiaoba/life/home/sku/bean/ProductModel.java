package com.garbezo.xiaoba.life.home.sku.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods as the sku sheet sees it: its spec groups with their values, and the stock of each
 * sku keyed by the sku's name.
 */
public class ProductModel {
    private List<AttributesEntity> attributes = new ArrayList<>();
    private Map<String, BaseSkuModel> productStocks = new LinkedHashMap<>();

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    /**
     * One spec group (e.g. 颜色) and its values.
     */
    public static class AttributesEntity {
        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * One value of a spec group. Status 0 means selectable, 1 selected and 2 unavailable.
         */
        public static class AttributeMembersEntity {
            private int attributeGroupId;
            private String name;
            private String attributeMemberId;
            private int status;

            public AttributeMembersEntity(int attributeGroupId, String name, String attributeMemberId) {
                this.attributeGroupId = attributeGroupId;
                this.name = name;
                this.attributeMemberId = attributeMemberId;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public String getName() {
                return name;
            }

            public String getAttributeMemberId() {
                return attributeMemberId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}

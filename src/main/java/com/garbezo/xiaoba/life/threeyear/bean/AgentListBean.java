/*
 * Holds one response as a mutable JavaBean: an outer envelope with prompt, url_type, url, code and
 * message, plus a data object that describes one contract. The contract object nests a type
 * id-and-name pair and a list of role entries, and each role entry carries its own extra-info
 * object. Setters do no checks and getters return the stored reference. Callers therefore walk the
 * nesting through getData, getContract_role_info and getExt_info, checking for null at each step.
 * Names keep their snake_case spelling, so any name-based mapping depends on that exact spelling.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

public class AgentListBean {

    /**
     * Numbers are boxed Integer, so a field that was never set stays null rather than 0. Unboxing
     * it into an int throws NullPointerException.
     */
    private Integer prompt;
    private String url_type;
    private String url;
    /**
     * Compare code with equals or after a null check. getCode() == 200 unboxes the value and
     * throws when code is null. Comparing two Integer objects with == tests identity, which is not
     * guaranteed to hold for a value such as 200.
     */
    private Integer code;
    private String message;
    /**
     * This stays null until set, so getData().getContract_id() throws NullPointerException on a
     * bean whose data was never filled.
     */
    private DataBean data;


    public Integer getPrompt() {
        return prompt;
    }

    public void setPrompt(Integer prompt) {
        this.prompt = prompt;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an AgentListBean instance. It holds the
     * contract record kept in data.
     */
    public static class DataBean {

        /**
         * In code this is unrelated to ContractRoleInfoBean.contract_id, and nothing here keeps
         * the two equal.
         */
        private Integer contract_id;
        private String contract_name;
        private String contract_number;
        /**
         * Nothing here ties this value to contract_type_text.type_id; each one is set separately.
         */
        private Integer contract_type;
        private Integer tpl_file_id;
        private String contract_file_path;
        private String contract_sign_file_path;
        private Integer contract_status;
        /**
         * Declared as Object, so the static type says nothing about the value. Callers must test
         * with instanceof before casting, because a cast to String throws ClassCastException if
         * another type was stored. The same applies to every Object field below.
         */
        private Object rejected_reason;
        /**
         * Of the *_at fields, sign_at, approval_at, completed_at, expire_at, created_at and
         * updated_at are String, while rejected_at, rollback_at, deleted_at, void_at and
         * sign_approval_at are Object. None of them is parsed here, so any conversion is left to
         * callers.
         */
        private String sign_at;
        private String approval_at;
        private Object rejected_at;
        private String completed_at;
        private Object rollback_at;
        private String expire_at;
        private Object deleted_at;
        private String created_at;
        private String updated_at;
        private Object validity_start;
        private Object validity_end;
        private Object remark;
        private Object void_at;
        private Object contract_old_file_path;
        /**
         * The setters accept any Integer, including null or negative values, because no range is
         * enforced.
         */
        private Integer sign_personal_times;
        private Integer sign_company_times;
        private Integer tpl_id;
        private Object sign_approval_at;
        /**
         * Both URLs are stored as plain strings with no validation.
         */
        private String base_file_url;
        private String sign_file_url;
        private ContractTypeTextBean contract_type_text;
        /**
         * This stays null until set. The getter and setter pass the list itself, not a copy, so a
         * caller that adds or removes entries changes this bean.
         */
        private List<ContractRoleInfoBean> contract_role_info;

        public Integer getContract_id() {
            return contract_id;
        }

        /**
         * Each setter replaces the previous value outright with no merging, so the last call wins.
         */
        public void setContract_id(Integer contract_id) {
            this.contract_id = contract_id;
        }

        public String getContract_name() {
            return contract_name;
        }

        public void setContract_name(String contract_name) {
            this.contract_name = contract_name;
        }

        public String getContract_number() {
            return contract_number;
        }

        public void setContract_number(String contract_number) {
            this.contract_number = contract_number;
        }

        public Integer getContract_type() {
            return contract_type;
        }

        public void setContract_type(Integer contract_type) {
            this.contract_type = contract_type;
        }

        public Integer getTpl_file_id() {
            return tpl_file_id;
        }

        public void setTpl_file_id(Integer tpl_file_id) {
            this.tpl_file_id = tpl_file_id;
        }

        public String getContract_file_path() {
            return contract_file_path;
        }

        public void setContract_file_path(String contract_file_path) {
            this.contract_file_path = contract_file_path;
        }

        public String getContract_sign_file_path() {
            return contract_sign_file_path;
        }

        public void setContract_sign_file_path(String contract_sign_file_path) {
            this.contract_sign_file_path = contract_sign_file_path;
        }

        public Integer getContract_status() {
            return contract_status;
        }

        public void setContract_status(Integer contract_status) {
            this.contract_status = contract_status;
        }

        public Object getRejected_reason() {
            return rejected_reason;
        }

        public void setRejected_reason(Object rejected_reason) {
            this.rejected_reason = rejected_reason;
        }

        public String getSign_at() {
            return sign_at;
        }

        public void setSign_at(String sign_at) {
            this.sign_at = sign_at;
        }

        public String getApproval_at() {
            return approval_at;
        }

        public void setApproval_at(String approval_at) {
            this.approval_at = approval_at;
        }

        public Object getRejected_at() {
            return rejected_at;
        }

        public void setRejected_at(Object rejected_at) {
            this.rejected_at = rejected_at;
        }

        public String getCompleted_at() {
            return completed_at;
        }

        public void setCompleted_at(String completed_at) {
            this.completed_at = completed_at;
        }

        public Object getRollback_at() {
            return rollback_at;
        }

        public void setRollback_at(Object rollback_at) {
            this.rollback_at = rollback_at;
        }

        public String getExpire_at() {
            return expire_at;
        }

        public void setExpire_at(String expire_at) {
            this.expire_at = expire_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * validity_start and validity_end are both Object, and nothing checks that one comes
         * before the other.
         */
        public Object getValidity_start() {
            return validity_start;
        }

        public void setValidity_start(Object validity_start) {
            this.validity_start = validity_start;
        }

        public Object getValidity_end() {
            return validity_end;
        }

        public void setValidity_end(Object validity_end) {
            this.validity_end = validity_end;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getVoid_at() {
            return void_at;
        }

        public void setVoid_at(Object void_at) {
            this.void_at = void_at;
        }

        public Object getContract_old_file_path() {
            return contract_old_file_path;
        }

        public void setContract_old_file_path(Object contract_old_file_path) {
            this.contract_old_file_path = contract_old_file_path;
        }

        public Integer getSign_personal_times() {
            return sign_personal_times;
        }

        public void setSign_personal_times(Integer sign_personal_times) {
            this.sign_personal_times = sign_personal_times;
        }

        public Integer getSign_company_times() {
            return sign_company_times;
        }

        public void setSign_company_times(Integer sign_company_times) {
            this.sign_company_times = sign_company_times;
        }

        public Integer getTpl_id() {
            return tpl_id;
        }

        public void setTpl_id(Integer tpl_id) {
            this.tpl_id = tpl_id;
        }

        public Object getSign_approval_at() {
            return sign_approval_at;
        }

        public void setSign_approval_at(Object sign_approval_at) {
            this.sign_approval_at = sign_approval_at;
        }

        public String getBase_file_url() {
            return base_file_url;
        }

        public void setBase_file_url(String base_file_url) {
            this.base_file_url = base_file_url;
        }

        public String getSign_file_url() {
            return sign_file_url;
        }

        public void setSign_file_url(String sign_file_url) {
            this.sign_file_url = sign_file_url;
        }

        public ContractTypeTextBean getContract_type_text() {
            return contract_type_text;
        }

        public void setContract_type_text(ContractTypeTextBean contract_type_text) {
            this.contract_type_text = contract_type_text;
        }

        public List<ContractRoleInfoBean> getContract_role_info() {
            return contract_role_info;
        }

        public void setContract_role_info(List<ContractRoleInfoBean> contract_role_info) {
            this.contract_role_info = contract_role_info;
        }

        /**
         * Static pair of a type id and a type name. getContract_type_text returns null when it was
         * never set.
         */
        public static class ContractTypeTextBean {

            private Integer type_id;
            private String type_name;

            public Integer getType_id() {
                return type_id;
            }

            public void setType_id(Integer type_id) {
                this.type_id = type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }

        /**
         * One entry of contract_role_info. It is static and independent of its enclosing classes,
         * so entries can be built or replaced one at a time.
         */
        public static class ContractRoleInfoBean {

            private Integer role_id;
            private Integer contract_id;
            private Integer member_id;
            private String name;
            /**
             * Stored apart from ext_info.phone, and nothing keeps the two equal.
             */
            private String phone;
            private Integer role_type;
            private Integer legal_type;
            private Integer role_code;
            private String unique_number;
            private String seal_path;
            private String sign_file_path;
            /**
             * This stays null until set, so getExt_info().getAddress() needs a null check first.
             */
            private ExtInfoBean ext_info;
            /**
             * Kept apart from DataBean.sign_at, and nothing copies one into the other.
             */
            private String sign_at;
            private String created_at;
            private String updated_at;

            public Integer getRole_id() {
                return role_id;
            }

            public void setRole_id(Integer role_id) {
                this.role_id = role_id;
            }

            public Integer getContract_id() {
                return contract_id;
            }

            public void setContract_id(Integer contract_id) {
                this.contract_id = contract_id;
            }

            public Integer getMember_id() {
                return member_id;
            }

            public void setMember_id(Integer member_id) {
                this.member_id = member_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Integer getRole_type() {
                return role_type;
            }

            public void setRole_type(Integer role_type) {
                this.role_type = role_type;
            }

            public Integer getLegal_type() {
                return legal_type;
            }

            public void setLegal_type(Integer legal_type) {
                this.legal_type = legal_type;
            }

            public Integer getRole_code() {
                return role_code;
            }

            public void setRole_code(Integer role_code) {
                this.role_code = role_code;
            }

            /**
             * Stored as a String, so any leading zeros or non-digit characters stay exactly as
             * given.
             */
            public String getUnique_number() {
                return unique_number;
            }

            public void setUnique_number(String unique_number) {
                this.unique_number = unique_number;
            }

            public String getSeal_path() {
                return seal_path;
            }

            public void setSeal_path(String seal_path) {
                this.seal_path = seal_path;
            }

            public String getSign_file_path() {
                return sign_file_path;
            }

            public void setSign_file_path(String sign_file_path) {
                this.sign_file_path = sign_file_path;
            }

            public ExtInfoBean getExt_info() {
                return ext_info;
            }

            public void setExt_info(ExtInfoBean ext_info) {
                this.ext_info = ext_info;
            }

            public String getSign_at() {
                return sign_at;
            }

            public void setSign_at(String sign_at) {
                this.sign_at = sign_at;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Extra fields for one role entry: an Integer role, a phone and an address, all stored
             * without checks.
             */
            public static class ExtInfoBean {

                /**
                 * Boxed, so it is null when unset. Nothing links it to the role_type or role_code
                 * of the enclosing entry.
                 */
                private Integer role;
                private String phone;
                private String address;

                public Integer getRole() {
                    return role;
                }

                public void setRole(Integer role) {
                    this.role = role;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getAddress() {
                    return address;
                }

                /**
                 * Stores any string as given, including null or an empty string.
                 */
                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}

/*
 * Holds the reply to a contract request: an Integer code, a message, a url_type and url pair, an
 * Integer prompt, and a DataBean for one contract. DataBean nests a ContractTypeTextBean with a
 * type id and name, and a list of ContractRoleInfoBean entries, each of which may carry an
 * ExtInfoBean. Every class here is a plain mutable holder: setters store the given reference
 * without any check, and getters hand back that same reference rather than a copy. Nothing in
 * these classes parses, validates or derives a value, so each field reads exactly what was last
 * set, or null if it never was.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

public class CreateContractBean {

    /**
     * code : 0
     * message : 返回成功
     * url_type : approvefail
     * url : http://www.baidu.com
     */

    private Integer code;
    /**
     * message is kept as given; nothing here ties its text to the value of code.
     */
    private String message;
    /**
     * data is null until setData is called, so a reply that carries only a code and message has no
     * DataBean to read.
     */
    private DataBean data;
    /**
     * url_type and url are independent fields; either may be set without the other, so check both
     * before using them together.
     */
    private String url_type;
    private String url;
    /**
     * prompt, like code, is an Integer and stays null when never set.
     */
    private Integer prompt;

    /**
     * Returns the boxed value as stored; assigning it to an int or comparing it with an int
     * literal unboxes it and throws NullPointerException when it is null.
     */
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

    /**
     * Same boxing rule as getPrompt: code == 0 throws NullPointerException when code was never
     * set, while Integer.valueOf(0).equals(code) simply returns false in that case.
     */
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
     * Returns the stored DataBean itself, so changes made through the result are visible in this
     * reply.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One contract record. The Object-typed fields accept any value, such as a String, a number, a
     * map or null, so readers must check the runtime type before casting; the Integer fields
     * follow the same null and unboxing rule as code.
     */
    public static class DataBean {
        /**
         * contract_id : 1
         * contract_name : xxxx
         * contract_number : xxxx
         * contract_type : 1
         * tpl_file_id : null
         * contract_file_path : ffff
         * contract_sign_file_path : null
         * contract_status : 1
         * rejected_reason : null
         * sign_at : null
         * approval_at : null
         * rejected_at : null
         * completed_at : null
         * rollback_at : null
         * expire_at : null
         * deleted_at : null
         * created_at : 2018-10-18 16:09:53
         * updated_at : 2018-10-18 16:09:53
         * validity_start : null
         * validity_end : null
         * remark : null
         * void_at : null
         * contract_old_file_path : null
         * sign_personal_times : null
         * sign_company_times : null
         * tpl_id : null
         * base_file_url : 原文件路径
         * sign_file_url : 合同签订生成图片路径
         */

        private Integer contract_id;
        private String contract_name;
        private String contract_number;
        /**
         * contract_type is the bare number, while contract_type_text carries its own type_id and
         * type_name; the two are set separately and nothing keeps them equal.
         */
        private Integer contract_type;
        private Integer tpl_file_id;
        private String contract_file_path;
        /**
         * contract_sign_file_path is Object while contract_file_path is String; turning it into
         * text with String.valueOf yields the four characters null, not an empty string, when it
         * is unset.
         */
        private Object contract_sign_file_path;
        private Integer contract_status;
        private Object rejected_reason;
        /**
         * Of the timestamp fields only expire_at, created_at and updated_at are Strings; sign_at,
         * approval_at, rejected_at, completed_at, rollback_at, deleted_at and void_at are Object
         * and need a type check before being read as text.
         */
        private Object sign_at;
        private Object approval_at;
        private Object rejected_at;
        private Object completed_at;
        private Object rollback_at;
        /**
         * expire_at is a String that is never parsed here; comparing two such values as strings
         * orders them correctly only if both use one fixed-width format.
         */
        private String expire_at;
        private Object deleted_at;
        private String created_at;
        private String updated_at;
        /**
         * validity_start and validity_end are both Object and unrelated by any check, so a range
         * built from them must handle either being null.
         */
        private Object validity_start;
        private Object validity_end;
        private Object remark;
        private Object void_at;
        private Object contract_old_file_path;
        /**
         * The two sign counters are Integer and may be null; treat null apart from zero before
         * doing arithmetic, since unboxing null throws.
         */
        private Integer sign_personal_times;
        private Integer sign_company_times;
        private Integer tpl_id;
        /**
         * base_file_url and sign_file_url are plain strings kept apart from the file path fields
         * above; setting one never updates the others.
         */
        private String base_file_url;
        private String sign_file_url;
        private ContractTypeTextBean contract_type_text;
        /**
         * contract_role_info is null until set, so a missing list and an empty list are different
         * states here.
         */
        private List<ContractRoleInfoBean> contract_role_info;

        public Integer getContract_id() {
            return contract_id;
        }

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

        /**
         * Returns whatever object was stored, with no conversion to String.
         */
        public Object getContract_sign_file_path() {
            return contract_sign_file_path;
        }

        public void setContract_sign_file_path(Object contract_sign_file_path) {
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

        public Object getSign_at() {
            return sign_at;
        }

        public void setSign_at(Object sign_at) {
            this.sign_at = sign_at;
        }

        public Object getApproval_at() {
            return approval_at;
        }

        public void setApproval_at(Object approval_at) {
            this.approval_at = approval_at;
        }

        public Object getRejected_at() {
            return rejected_at;
        }

        public void setRejected_at(Object rejected_at) {
            this.rejected_at = rejected_at;
        }

        public Object getCompleted_at() {
            return completed_at;
        }

        public void setCompleted_at(Object completed_at) {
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

        /**
         * Returns the list instance itself: adding or removing through it changes this DataBean,
         * and a null check is needed before iterating.
         */
        public List<ContractRoleInfoBean> getContract_role_info() {
            return contract_role_info;
        }

        public void setContract_role_info(List<ContractRoleInfoBean> contract_role_info) {
            this.contract_role_info = contract_role_info;
        }

        /**
         * Label for the contract type: an Integer type_id, null if unset, and a type_name string.
         */
        public static class ContractTypeTextBean {
            /**
             * type_id : 2
             * type_name : 健康豆
             */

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
         * One role entry linked through contract_id and member_id. This contract_id is its own
         * field and is not checked against the enclosing DataBean's contract_id.
         */
        public static class ContractRoleInfoBean {
            /**
             * role_id : 10
             * contract_id : 1
             * member_id : 1466
             * name : 乙方个人
             * role_type : 2
             * legal_type : 2
             * role_code : 1
             * seal_path :
             * sign_file_path :
             * sign_at : null
             * created_at : 2018-10-18 16:09:53
             * updated_at : 2018-10-18 16:09:53
             */

            private Integer role_id;
            private Integer contract_id;
            private Integer member_id;
            private String name;
            /**
             * phone exists both here and in ExtInfoBean; the two are stored independently, so
             * setting one leaves the other as it was.
             */
            private String phone;
            /**
             * role_type, legal_type and role_code are Integer codes with no mapping in this class,
             * and each may be null.
             */
            private Integer role_type;
            private Integer legal_type;
            private Integer role_code;
            private String unique_number;
            /**
             * seal_path and sign_file_path are Object, like the parent's sign path, so check for a
             * String before using them as text.
             */
            private Object seal_path;
            private Object sign_file_path;
            /**
             * ext_info may be null; chaining getExt_info().getPhone() throws NullPointerException
             * in that case.
             */
            private ExtInfoBean ext_info;
            private Object sign_at;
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

            public String getUnique_number() {
                return unique_number;
            }

            public void setUnique_number(String unique_number) {
                this.unique_number = unique_number;
            }

            public Object getSeal_path() {
                return seal_path;
            }

            public void setSeal_path(Object seal_path) {
                this.seal_path = seal_path;
            }

            public Object getSign_file_path() {
                return sign_file_path;
            }

            public void setSign_file_path(Object sign_file_path) {
                this.sign_file_path = sign_file_path;
            }

            public ExtInfoBean getExt_info() {
                return ext_info;
            }

            public void setExt_info(ExtInfoBean ext_info) {
                this.ext_info = ext_info;
            }

            public Object getSign_at() {
                return sign_at;
            }

            public void setSign_at(Object sign_at) {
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
             * Extra per-role data: an Integer role plus phone and address strings, each null until
             * set.
             */
            public static class ExtInfoBean {
                /**
                 * role : 1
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

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}

/*
 * Carries a nested record of plain serializable values: an outer envelope with int code and
 * prompt, a message and two URL strings wraps one DataBean. DataBean holds scalar fields plus
 * nested beans for a driver, a platform, a list of coordinate pairs, candidate car types and a set
 * of call parameters. No method computes anything; every getter returns the stored field and every
 * setter overwrites it, so values come only from whoever fills the beans. Lists and nested beans
 * passed to a setter are kept by reference and returned as is by the getter, so a change made
 * through one holder shows up through all of them. No call order is enforced, and any field never
 * set keeps its Java default.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable makes the object graph reachable from this instance serializable only
 * if every referenced value is serializable at runtime too. With no serialVersionUID declared, the
 * runtime derives one from the class shape, so adding, removing or retyping a field makes earlier
 * serialized forms fail to read back with InvalidClassException.
 */
public class OrderDetailsBean implements Serializable {
    /**
     * Primitive int fields such as prompt and code default to 0 when never set, so a 0 read back
     * cannot be told apart from an explicit zero.
     */
    private int prompt;
    /**
     * url_type and url are plain strings with no validation, and nothing in this class relates one
     * to the other.
     */
    private String url_type;
    private String url;
    private int code;
    private String message;
    /**
     * Stays null until setData is called; callers reaching nested values through getData() must
     * check for null first or get a NullPointerException.
     */
    private DataBean data;

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each nested type is a static class, so its instances exist without an enclosing
     * OrderDetailsBean. Every nested class here implements Serializable, so the whole tree can be
     * written out together.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * deduct_balance, pay_money, cancel_money, platform_price and deduct_coin are binary
         * doubles, so a sum such as 0.1 + 0.2 yields 0.30000000000000004; round before displaying
         * or comparing them.
         */
        private double deduct_balance;
        private String order_sn;
        private String external_order_sn;
        private int platform_id;
        private String car_type_name;
        /**
         * Typed as Object, this field and return_credits accept any value. Serializing the bean
         * throws NotSerializableException if the stored object is not itself Serializable, and
         * readers must check its runtime type before casting.
         */
        private Object fixed_price_json;
        private String start_position;
        private String end_address;
        private double pay_money;
        private int pay_status;
        private int status;
        private Object return_credits;
        /**
         * The timestamps created_at, updated_at, finish_time and start_time are kept as raw
         * strings; nothing here parses or checks their format.
         */
        private String created_at;
        private String updated_at;
        private String finish_time;
        private double cancel_money;
        private String cancel_status;
        /**
         * Flag-named fields such as is_cancel_order, is_need_cancel_fee, is_read and
         * is_deduct_coin are Strings, not booleans, so they can be null and must be compared with
         * equals rather than ==.
         */
        private String is_cancel_order;
        private String is_need_cancel_fee;
        /**
         * The element type is the nested CallOnList class declared further down.
         */
        private List<CallOnList> list;
        private String service_phone;
        /**
         * return_credits_status, invoice_status, complaint_status, is_complain and type are ints
         * with no meaning attached in this class; an unset one reads as 0, the same as an explicit
         * 0.
         */
        private int return_credits_status;
        private String is_read;
        private int invoice_status;
        private String failure_message;
        private String taxis_order_sn;
        /**
         * Unlike the boxed Double coordinates in CarBean, these four expect_* coordinates are
         * primitive doubles, so an absent value reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double expect_start_longitude;
        private double expect_start_latitude;
        private double expect_end_longitude;
        private double expect_end_latitude;
        private int invoice_id;
        private int type;
        /**
         * The field name call_on_params differs from its accessors getCarBean and setCarBean.
         * JavaBeans introspection therefore reports a property named carBean, while anything
         * reading the field directly sees call_on_params, so renaming either side changes what
         * each kind of tool finds.
         */
        private CarBean call_on_params;
        private String orderType;
        private String city;
        /**
         * The unqualified CarTypeArray here resolves to DataBean.CarTypeArray, which has a String
         * id and an estimate_price, not to CarBean.CarTypeArray with its int id. The two lists are
         * not interchangeable even though their element types share a simple name.
         */
        private List<CarTypeArray> carTypeArrayList;
        /**
         * Elements are CarAllListBean.CarListBean instances; as with every list here, serializing
         * this bean succeeds only if each element is serializable at runtime.
         */
        private List<CarAllListBean.CarListBean> carTypeList;
        private String is_deduct_coin;
        private double deduct_coin;
        private double platform_price;
        private String start_time;
        private int complaint_status;
        private int is_complain;
        private String refundType;
        private String flight_number;
        /**
         * The element type driverRoute starts with a lowercase letter, but it is the nested class
         * declared below, not a field.
         */
        private List<driverRoute> driver_route;
        /**
         * Under the JavaBeans rule for primitive booleans, the field isFirst is exposed through
         * isFirst() and setFirst as a property named first.
         */
        private boolean isFirst;
        private String isUseMicroCoin;
        private String delay_time_use_car;
        /**
         * This is the only field with an initializer, so a new DataBean starts with Boolean.FALSE.
         * setNeedShowYangGuangRules(null) still stores null, and unboxing that result in a boolean
         * context throws NullPointerException.
         */
        private Boolean isNeedShowYangGuangRules =false;

        public double getDeduct_balance() {
            return deduct_balance;
        }

        public void setDeduct_balance(double deduct_balance) {
            this.deduct_balance = deduct_balance;
        }

        public String getDelay_time_use_car() {
            return delay_time_use_car;
        }

        public void setDelay_time_use_car(String delay_time_use_car) {
            this.delay_time_use_car = delay_time_use_car;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public String getFlight_number() {
            return flight_number;
        }

        public void setFlight_number(String flight_number) {
            this.flight_number = flight_number;
        }

        public int getIs_complain() {
            return is_complain;
        }

        public void setIs_complain(int is_complain) {
            this.is_complain = is_complain;
        }

        public int getComplaint_status() {
            return complaint_status;
        }

        public void setComplaint_status(int complaint_status) {
            this.complaint_status = complaint_status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getPlatform_price() {
            return platform_price;
        }

        public void setPlatform_price(double platform_price) {
            this.platform_price = platform_price;
        }

        public String getIs_deduct_coin() {
            return is_deduct_coin;
        }

        public void setIs_deduct_coin(String is_deduct_coin) {
            this.is_deduct_coin = is_deduct_coin;
        }

        public double getDeduct_coin() {
            return deduct_coin;
        }

        public void setDeduct_coin(double deduct_coin) {
            this.deduct_coin = deduct_coin;
        }

        /**
         * The accessor names drop the is prefix, so introspection sees a property called
         * useMicroCoin while the field is isUseMicroCoin. The value is a String, not a boolean.
         */
        public String getUseMicroCoin() {
            return isUseMicroCoin;
        }

        public void setUseMicroCoin(String useMicroCoin) {
            isUseMicroCoin = useMicroCoin;
        }

        /**
         * Because the type is the boxed Boolean, the JavaBeans allowance for an is-prefixed getter
         * does not apply; this get-prefixed getter is what defines the property
         * needShowYangGuangRules.
         */
        public Boolean getNeedShowYangGuangRules() {
            return isNeedShowYangGuangRules;
        }

        public void setNeedShowYangGuangRules(Boolean needShowYangGuangRules) {
            isNeedShowYangGuangRules = needShowYangGuangRules;
        }

        public String getIs_cancel_order() {
            return is_cancel_order;
        }

        public void setIs_cancel_order(String is_cancel_order) {
            this.is_cancel_order = is_cancel_order;
        }

        public double getCancel_money() {
            return cancel_money;
        }

        public void setCancel_money(double cancel_money) {
            this.cancel_money = cancel_money;
        }

        public String getCancel_status() {
            return cancel_status;
        }

        public void setCancel_status(String cancel_status) {
            this.cancel_status = cancel_status;
        }

        public String getIs_need_cancel_fee() {
            return is_need_cancel_fee;
        }

        public void setIs_need_cancel_fee(String is_need_cancel_fee) {
            this.is_need_cancel_fee = is_need_cancel_fee;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getInvoice_id() {
            return invoice_id;
        }

        public void setInvoice_id(int invoice_id) {
            this.invoice_id = invoice_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public List<CarTypeArray> getCarTypeArrayList() {
            return carTypeArrayList;
        }

        public void setCarTypeArrayList(List<CarTypeArray> carTypeArrayList) {
            this.carTypeArrayList = carTypeArrayList;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        /**
         * Returns the primitive isFirst, which is false unless setFirst(true) was called.
         */
        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public int getReturn_credits_status() {
            return return_credits_status;
        }

        public void setReturn_credits_status(int return_credits_status) {
            this.return_credits_status = return_credits_status;
        }

        /**
         * Reads call_on_params and returns null until setCarBean runs.
         */
        public CarBean getCarBean() {
            return call_on_params;
        }

        public void setCarBean(CarBean carBean) {
            this.call_on_params = carBean;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes this bean. The same holds for every list getter in these classes.
         */
        public List<CallOnList> getList() {
            return list;
        }

        public void setList(List<CallOnList> list) {
            this.list = list;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public int getInvoice_status() {
            return invoice_status;
        }

        public void setInvoice_status(int invoice_status) {
            this.invoice_status = invoice_status;
        }

        public String getFailure_message() {
            return failure_message;
        }

        public void setFailure_message(String failure_message) {
            this.failure_message = failure_message;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }





        public double getExpect_start_longitude() {
            return expect_start_longitude;
        }

        public void setExpect_start_longitude(double expect_start_longitude) {
            this.expect_start_longitude = expect_start_longitude;
        }

        public double getExpect_start_latitude() {
            return expect_start_latitude;
        }

        public void setExpect_start_latitude(double expect_start_latitude) {
            this.expect_start_latitude = expect_start_latitude;
        }

        public double getExpect_end_longitude() {
            return expect_end_longitude;
        }

        public void setExpect_end_longitude(double expect_end_longitude) {
            this.expect_end_longitude = expect_end_longitude;
        }

        public double getExpect_end_latitude() {
            return expect_end_latitude;
        }

        public void setExpect_end_latitude(double expect_end_latitude) {
            this.expect_end_latitude = expect_end_latitude;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getTaxis_order_sn() {
            return taxis_order_sn;
        }

        public void setTaxis_order_sn(String taxis_order_sn) {
            this.taxis_order_sn = taxis_order_sn;
        }

        public String getExternal_order_sn() {
            return external_order_sn;
        }

        public void setExternal_order_sn(String external_order_sn) {
            this.external_order_sn = external_order_sn;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public void setCar_type_name(String car_type_name) {
            this.car_type_name = car_type_name;
        }

        public Object getFixed_price_json() {
            return fixed_price_json;
        }

        public void setFixed_price_json(Object fixed_price_json) {
            this.fixed_price_json = fixed_price_json;
        }

        public String getStart_position() {
            return start_position;
        }

        public void setStart_position(String start_position) {
            this.start_position = start_position;
        }

        public double getPay_money() {
            return pay_money;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getReturn_credits() {
            return return_credits;
        }

        public void setReturn_credits(Object return_credits) {
            this.return_credits = return_credits;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }


        /**
         * Declaring driver and platform after the methods changes nothing, since a field's
         * position in the class body affects neither access nor default values. Both stay null
         * until their setters run.
         */
        private DriverBean driver;
        private PlatformBean platform;

        public DriverBean getDriver() {
            return driver;
        }

        public void setDriver(DriverBean driver) {
            this.driver = driver;
        }

        public PlatformBean getPlatform() {
            return platform;
        }

        public void setPlatform(PlatformBean platform) {
            this.platform = platform;
        }

        public List<driverRoute> getDriver_route() {
            return driver_route;
        }

        public void setDriver_route(List<driverRoute> driver_route) {
            this.driver_route = driver_route;
        }

        /**
         * Each driverRoute holds two doubles, lg and lt, both 0.0 until set; the driver_route list
         * keeps them in insertion order.
         */
        public static class driverRoute implements Serializable {
            private double lg;
            private double lt;

            public double getLg() {
                return lg;
            }

            public void setLg(double lg) {
                this.lg = lg;
            }

            public double getLt() {
                return lt;
            }

            public void setLt(double lt) {
                this.lt = lt;
            }
        }

        /**
         * Like CallOnList, PlatformBean carries platform_name and short_name strings; its id is an
         * int that defaults to 0.
         */
        public static class PlatformBean implements Serializable {
            private int id;
            private String platform_name;
            private String short_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getPlatform_name() {
                return platform_name;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
            }
        }

        /**
         * id and order_id are ints defaulting to 0. star_level and complete_times are kept as
         * strings, so any numeric use needs parsing, and the caller must handle a null or
         * non-numeric value.
         */
        public static class DriverBean implements Serializable {

            private int id;
            private int order_id;
            private String name;
            private String mobile;
            private String vehicle_number;
            private String color;
            private String brand;
            private String head_pic;
            private String star_level;
            private int type;
            /**
             * sex and type are raw ints whose meanings are not defined in this class.
             */
            private int sex;
            private String complete_times;
            private String created_at;
            private String updated_at;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getVehicle_number() {
                return vehicle_number;
            }

            public void setVehicle_number(String vehicle_number) {
                this.vehicle_number = vehicle_number;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getStar_level() {
                return star_level;
            }

            public void setStar_level(String star_level) {
                this.star_level = star_level;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getComplete_times() {
                return complete_times;
            }

            public void setComplete_times(String complete_times) {
                this.complete_times = complete_times;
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
        }


        /**
         * Every field is a String, including estimate_price and estimate_time, so any arithmetic
         * or numeric sorting on them needs parsing first and a plan for null.
         */
        public static class CallOnList implements Serializable {

            private String platform_name;
            private String car_type_name;
            private String estimate_price;
            private String estimate_time;
            private String short_name;

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getPlatform_name() {
                return platform_name;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
            }

            public String getCar_type_name() {
                return car_type_name;
            }

            public void setCar_type_name(String car_type_name) {
                this.car_type_name = car_type_name;
            }

            public String getEstimate_price() {
                return estimate_price;
            }

            public void setEstimate_price(String estimate_price) {
                this.estimate_price = estimate_price;
            }

            public String getEstimate_time() {
                return estimate_time;
            }

            public void setEstimate_time(String estimate_time) {
                this.estimate_time = estimate_time;
            }
        }

        /**
         * Coordinates here are boxed Double, so each can be null when not set; unboxing one into a
         * double without a check throws NullPointerException.
         */
        public static class CarBean implements Serializable {
            private String start_name;
            private String end_name;
            private Double longitude;
            private Double latitude;
            private Double to_longitude;
            private Double to_latitude;
            private String order_type;
            /**
             * Inside CarBean the simple name CarTypeArray resolves to the nested
             * CarBean.CarTypeArray, which shadows DataBean.CarTypeArray. This list therefore
             * cannot take the result of DataBean.getCarTypeArrayList() without converting each
             * element.
             */
            private List<CarTypeArray> carTypeArrayList;


            public String getStart_name() {
                return start_name;
            }

            public void setStart_name(String start_name) {
                this.start_name = start_name;
            }

            public String getEnd_name() {
                return end_name;
            }

            public void setEnd_name(String end_name) {
                this.end_name = end_name;
            }

            public Double getLongitude() {
                return longitude;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public Double getLatitude() {
                return latitude;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            public Double getTo_longitude() {
                return to_longitude;
            }

            public void setTo_longitude(Double to_longitude) {
                this.to_longitude = to_longitude;
            }

            public Double getTo_latitude() {
                return to_latitude;
            }

            public void setTo_latitude(Double to_latitude) {
                this.to_latitude = to_latitude;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public List<CarTypeArray> getCarTypeArrayList() {
                return carTypeArrayList;
            }

            public void setCarTypeArrayList(List<CarTypeArray> carTypeArrayList) {
                this.carTypeArrayList = carTypeArrayList;
            }

            /**
             * Differs from DataBean.CarTypeArray in that id is an int and there is no
             * estimate_price. Code that copies between the two must convert the id, for example
             * the String "12" to 12 via Integer.parseInt, which throws NumberFormatException on
             * null or non-numeric text.
             */
            public static class CarTypeArray implements Serializable {
                private int position;
                private int id;
                private String short_name;
                private String car_type_number;
                private String car_type_name;
                private String estimate_time;
                /**
                 * position and tabPosition are separate ints, both 0 by default, and nothing here
                 * keeps them in step.
                 */
                private int tabPosition;

                public int getTabPosition() {
                    return tabPosition;
                }

                public void setTabPosition(int tabPosition) {
                    this.tabPosition = tabPosition;
                }

                public int getPosition() {
                    return position;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getShort_name() {
                    return short_name;
                }

                public void setShort_name(String short_name) {
                    this.short_name = short_name;
                }

                public String getCar_type_number() {
                    return car_type_number;
                }

                public void setCar_type_number(String car_type_number) {
                    this.car_type_number = car_type_number;
                }

                public String getCar_type_name() {
                    return car_type_name;
                }

                public void setCar_type_name(String car_type_name) {
                    this.car_type_name = car_type_name;
                }

                public String getEstimate_time() {
                    return estimate_time;
                }

                public void setEstimate_time(String estimate_time) {
                    this.estimate_time = estimate_time;
                }
            }
        }

        /**
         * Here the id is a String, so "07" and "7" are different values to equals even though both
         * parse to the same number.
         */
        public static class CarTypeArray implements Serializable {
            private int position;
            private String id;
            private String short_name;
            private String car_type_number;
            private String car_type_name;
            private String estimate_time;
            /**
             * Only this CarTypeArray variant carries estimate_price; the one nested in CarBean has
             * no such field, so the value is lost when converting to it.
             */
            private String estimate_price;
            private int tabPosition;

            public String getEstimate_price() {
                return estimate_price;
            }

            public void setEstimate_price(String estimate_price) {
                this.estimate_price = estimate_price;
            }

            public int getTabPosition() {
                return tabPosition;
            }

            public void setTabPosition(int tabPosition) {
                this.tabPosition = tabPosition;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getCar_type_number() {
                return car_type_number;
            }

            public void setCar_type_number(String car_type_number) {
                this.car_type_number = car_type_number;
            }

            public String getCar_type_name() {
                return car_type_name;
            }

            public void setCar_type_name(String car_type_name) {
                this.car_type_name = car_type_name;
            }

            public String getEstimate_time() {
                return estimate_time;
            }

            public void setEstimate_time(String estimate_time) {
                this.estimate_time = estimate_time;
            }
        }
    }
}

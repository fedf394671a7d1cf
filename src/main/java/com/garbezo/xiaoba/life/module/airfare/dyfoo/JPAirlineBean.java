/*
 * Holds one airfare result as a tree of plain data objects. The tree has a list of priced options
 * and a list of journeys; each journey is a list of flight legs with optional stop points, and
 * each priced option holds cabin groups, per-passenger fare lines, an extra-info block and a
 * sale-limit block. Every value is read and written through getter and setter pairs that do no
 * checks. Nearly all values are Strings, so callers parse numbers and times themselves. Six leg
 * getters replace a null field with an empty string and store it, so reading them changes the
 * object, and no method here pairs a price entry with a journey entry.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

import java.util.List;

/**
 * Root object holding two independent lists. Both lists start as null and stay null until a setter
 * runs, so callers must check for null before iterating.
 */
public class JPAirlineBean extends JavaBean {


    /**
     * Priced options; each entry carries its own cabins, fares, identifiers and sale limits.
     */
    private List<JourneyPriceListBean> journeyPriceList;
    /**
     * Journeys; each entry holds an ordered list of flight legs.
     */
    private List<JourneySegListBean> journeySegList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned reference changes this object.
     */
    public List<JourneyPriceListBean> getJourneyPriceList() {
        return journeyPriceList;
    }

    /**
     * Stores the reference as given; null is accepted and comes back unchanged from the getter.
     */
    public void setJourneyPriceList(List<JourneyPriceListBean> journeyPriceList) {
        this.journeyPriceList = journeyPriceList;
    }

    /**
     * Same live-list rule as getJourneyPriceList: the caller gets the stored instance or null.
     */
    public List<JourneySegListBean> getJourneySegList() {
        return journeySegList;
    }

    public void setJourneySegList(List<JourneySegListBean> journeySegList) {
        this.journeySegList = journeySegList;
    }


    /**
     * One journey, modelled only as a list of flight legs. Journey-level values such as total time
     * are not kept here and must be derived from the legs.
     */
    public static class JourneySegListBean extends JavaBean {

        /**
         * Entries keep the order in which they were supplied; nothing here sorts or validates
         * them.
         */
        private List<FlightSegListBean> flightSegList;

        public List<FlightSegListBean> getFlightSegList() {
            return flightSegList;
        }

        /**
         * Replaces the whole list reference; entries from a list set earlier are not merged in.
         */
        public void setFlightSegList(List<FlightSegListBean> flightSegList) {
            this.flightSegList = flightSegList;
        }


        /**
         * One flight leg. Dates and times are separate Strings (departDate with departTime,
         * arriveDate with arriveTime), so a full timestamp has to be assembled by the caller.
         */
        public static class FlightSegListBean extends JavaBean {
            /**
             * City and airport codes are separate fields, such as arriveCityIataCode and
             * arriveAirportCode, and neither is filled from the other.
             */
            private String arriveCityIataCode;
            /**
             * Flag kept as text. The values it may take are not checked here, so compare it as a
             * string rather than expecting a boolean.
             */
            private String isShare;
            /**
             * The share fields are set independently of isShare; nothing here clears them when the
             * flag changes.
             */
            private String shareFlightNo;
            private String arriveTime;
            private String airlineIataCode;
            private String shareAirline;
            private String shareAirlineName;
            private String departCityIataCode;
            private String arriveDate;
            private String departAirportCode;
            private String departCityName;
            /**
             * Kept apart from meal: getMeal defaults to an empty string, but getMealFlag returns
             * null when this is unset.
             */
            private String mealFlag;
            private String departTime;
            private String arriveAirportCode;
            private String flightNo;
            private String airlineCompany;
            private String arriveCityName;
            /**
             * Stop count as text with no default. Parsing it with Integer.parseInt throws
             * NumberFormatException on null or an empty string.
             */
            private String stopNum;
            private String departDate;
            private String craftType;
            private String departAirportName;
            private String arriveAirportName;
            /**
             * Text kept apart from stopNum and stopPoStringList; the three are not kept in step by
             * any code here.
             */
            private String stopInformation;
            /**
             * Stored as given, not computed from the depart and arrive values, so it can disagree
             * with them if either side is changed.
             */
            private String duration;
            private String arriveAirportTerminal;
            private String departAirportTerminal;
            private String meal;
            private String collection;
            /**
             * Stop points of this leg. The getter does not substitute an empty list, so this may
             * be null.
             */
            private List<StopPoStringListBean> stopPoStringList;



            public String getMealFlag() {
                return mealFlag;
            }

            public void setMealFlag(String mealFlag) {
                this.mealFlag = mealFlag;
            }

            public String getAirlineCompany() {
                return airlineCompany;
            }

            public void setAirlineCompany(String airlineCompany) {
                this.airlineCompany = airlineCompany;
            }

            public String getArriveCityIataCode() {
                return arriveCityIataCode;
            }

            public void setArriveCityIataCode(String arriveCityIataCode) {
                this.arriveCityIataCode = arriveCityIataCode;
            }

            public String getArriveAirportCode() {
                return arriveAirportCode;
            }

            public void setArriveAirportCode(String arriveAirportCode) {
                this.arriveAirportCode = arriveAirportCode;
            }

            public String getStopNum() {
                return stopNum;
            }

            public void setStopNum(String stopNum) {
                this.stopNum = stopNum;
            }

            public String getArriveCityName() {
                return arriveCityName;
            }

            public void setArriveCityName(String arriveCityName) {
                this.arriveCityName = arriveCityName;
            }

            public String getShareFlightNo() {
                return shareFlightNo;
            }

            public void setShareFlightNo(String shareFlightNo) {
                this.shareFlightNo = shareFlightNo;
            }

            /**
             * Lazy default: a null field is replaced by an empty string, and that string is
             * stored, so the first call mutates the bean. Example: after setArriveTime(null), the
             * first get returns "" and the field now holds ""; a later setArriveTime(null) makes
             * it null again until the next get.
             */
            public String getArriveTime() {
                if (arriveTime == null) {
                    arriveTime = "";
                }
                return arriveTime;
            }

            /**
             * Accepts null. The switch to "" happens only on the next getArriveTime call, not
             * here.
             */
            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getStopInformation() {
                return stopInformation;
            }

            public void setStopInformation(String stopInformation) {
                this.stopInformation = stopInformation;
            }

            /**
             * Arrival airport name is defaulted to "" and written back. getDepartAirportName has
             * no such default and can return null, so the two names behave differently when
             * absent.
             */
            public String getArriveAirportName() {
                if (arriveAirportName == null) {
                    arriveAirportName = "";
                }
                return arriveAirportName;
            }

            public void setArriveAirportName(String arriveAirportName) {
                this.arriveAirportName = arriveAirportName;
            }

            public String getDepartAirportCode() {
                return departAirportCode;
            }

            public void setDepartAirportCode(String departAirportCode) {
                this.departAirportCode = departAirportCode;
            }

            public String getDepartCityName() {
                return departCityName;
            }

            public void setDepartCityName(String departCityName) {
                this.departCityName = departCityName;
            }

            /**
             * Null becomes a stored empty string here too. This matters when joining a date and a
             * time, because Java string concatenation with a null inserts the text "null".
             * departDate itself has no default.
             */
            public String getDepartTime() {
                if (departTime == null) {
                    departTime = "";
                }
                return departTime;
            }

            public void setDepartTime(String departTime) {
                this.departTime = departTime;
            }

            public String getArriveDate() {
                return arriveDate;
            }

            public void setArriveDate(String arriveDate) {
                this.arriveDate = arriveDate;
            }

            /**
             * Returns "" rather than null for a missing aircraft type and writes it back into the
             * field, so length() or isEmpty() can be called on the result without a guard.
             */
            public String getCraftType() {
                if (craftType == null) {
                    craftType = "";
                }
                return craftType;
            }

            public void setCraftType(String craftType) {
                this.craftType = craftType;
            }

            public String getShareAirlineName() {
                return shareAirlineName;
            }

            public void setShareAirlineName(String shareAirlineName) {
                this.shareAirlineName = shareAirlineName;
            }

            public String getDepartAirportTerminal() {
                return departAirportTerminal;
            }

            public void setDepartAirportTerminal(String departAirportTerminal) {
                this.departAirportTerminal = departAirportTerminal;
            }

            public String getShareAirline() {
                return shareAirline;
            }

            public void setShareAirline(String shareAirline) {
                this.shareAirline = shareAirline;
            }

            public String getAirlineIataCode() {
                return airlineIataCode;
            }

            public void setAirlineIataCode(String airlineIataCode) {
                this.airlineIataCode = airlineIataCode;
            }

            public String getDepartCityIataCode() {
                return departCityIataCode;
            }

            public void setDepartCityIataCode(String departCityIataCode) {
                this.departCityIataCode = departCityIataCode;
            }

            /**
             * Meal text defaults to "" on read. mealFlag, stored separately, has no default and
             * can still be null.
             */
            public String getMeal() {
                if(meal==null){
                    meal = "";
                }
                return meal;
            }

            public void setMeal(String meal) {
                this.meal = meal;
            }

            public String getFlightNo() {
                return flightNo;
            }

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
            }

            /**
             * The arrival terminal is defaulted to "" on read, but departAirportTerminal is not,
             * so code that formats both must still null-check the departure side.
             */
            public String getArriveAirportTerminal() {
                if (arriveAirportTerminal == null) {
                    arriveAirportTerminal = "";
                }
                return arriveAirportTerminal;
            }

            public void setArriveAirportTerminal(String arriveAirportTerminal) {
                this.arriveAirportTerminal = arriveAirportTerminal;
            }

            public String getIsShare() {
                return isShare;
            }

            public void setIsShare(String isShare) {
                this.isShare = isShare;
            }

            public String getDepartDate() {
                return departDate;
            }

            public void setDepartDate(String departDate) {
                this.departDate = departDate;
            }

            /**
             * Returns the field as it is, null included.
             */
            public String getDepartAirportName() {
                return departAirportName;
            }

            public void setDepartAirportName(String departAirportName) {
                this.departAirportName = departAirportName;
            }

            /**
             * Returns the same list instance that was set, or null; changes made through it show
             * in this leg.
             */
            public List<StopPoStringListBean> getStopPoStringList() {
                return stopPoStringList;
            }

            public void setStopPoStringList(List<StopPoStringListBean> stopPoStringList) {
                this.stopPoStringList = stopPoStringList;
            }

            public String getCollection() {
                return collection;
            }

            public void setCollection(String collection) {
                this.collection = collection;
            }

            /**
             * One intermediate stop of a leg: airport, city and two time values at that stop. All
             * six are unvalidated Strings with no defaults.
             */
            public static class StopPoStringListBean extends JavaBean {
                private String airPortCode;
                private String airPortName;
                private String arrivalTime;
                /**
                 * Kept as text with no default, like arrivalTime; any time arithmetic between the
                 * two is left to callers.
                 */
                private String departrueTime;
                private String stopCityCode;
                private String stopCityName;

                public String getAirPortName() {
                    return airPortName;
                }

                public void setAirPortName(String airPortName) {
                    this.airPortName = airPortName;
                }

                public String getStopCityCode() {
                    return stopCityCode;
                }

                public void setStopCityCode(String stopCityCode) {
                    this.stopCityCode = stopCityCode;
                }

                public String getAirPortCode() {
                    return airPortCode;
                }

                public void setAirPortCode(String airPortCode) {
                    this.airPortCode = airPortCode;
                }

                public String getArrivalTime() {
                    return arrivalTime;
                }

                public void setArrivalTime(String arrivalTime) {
                    this.arrivalTime = arrivalTime;
                }

                /**
                 * The accessor pair uses the field name exactly as spelled, so any mapping keyed
                 * on names must use departrueTime.
                 */
                public String getDepartrueTime() {
                    return departrueTime;
                }

                public void setDepartrueTime(String departrueTime) {
                    this.departrueTime = departrueTime;
                }

                public String getStopCityName() {
                    return stopCityName;
                }

                public void setStopCityName(String stopCityName) {
                    this.stopCityName = stopCityName;
                }
            }
        }
    }

    /**
     * One priced option. It groups identifiers (policyId, vendorPolicyId, resId, solutionId), two
     * time strings, cabin groups, fare lines, and extraInfo and saleControl blocks that stay null
     * until set. The cabin list is nested the same way as the journey list (groups holding
     * per-flight records), but nothing here enforces matching sizes or order between them.
     */
    public static class JourneyPriceListBean extends JavaBean {
        private ExtraInfoBean extraInfo;
        private SaleControlBean saleControl;
        private List<JourneyCabinListBean> journeyCabinList;
        private List<FareBreakDownListBean> fareBreakDownList;

        /**
         * This value and drawOrderTime are plain Strings whose format is whatever the setter
         * received.
         */
        private String drawTicketTime;
        private String vendorPolicyId;
        private String resId;
        private String solutionId;
        private String policyId;
        /**
         * Opaque text; nothing here parses or splits it.
         */
        private String externalInfo;
        private String drawOrderTime;

        /**
         * May return null; no default block is created.
         */
        public SaleControlBean getSaleControl() {
            return saleControl;
        }

        public void setSaleControl(SaleControlBean saleControl) {
            this.saleControl = saleControl;
        }

        
        /**
         * policyId, vendorPolicyId and ExtraInfoBean's dfpPolicyId are separate fields, and none
         * is derived from another.
         */
        public String getPolicyId() {
            return policyId;
        }

        public void setPolicyId(String policyId) {
            this.policyId = policyId;
        }

        public String getDrawTicketTime() {
            return drawTicketTime;
        }

        public void setDrawTicketTime(String drawTicketTime) {
            this.drawTicketTime = drawTicketTime;
        }

        public String getExternalInfo() {
            return externalInfo;
        }

        public void setExternalInfo(String externalInfo) {
            this.externalInfo = externalInfo;
        }

        public String getDrawOrderTime() {
            return drawOrderTime;
        }

        public void setDrawOrderTime(String drawOrderTime) {
            this.drawOrderTime = drawOrderTime;
        }

        public String getVendorPolicyId() {
            return vendorPolicyId;
        }

        public void setVendorPolicyId(String vendorPolicyId) {
            this.vendorPolicyId = vendorPolicyId;
        }

        public String getSolutionId() {
            return solutionId;
        }

        public void setSolutionId(String solutionId) {
            this.solutionId = solutionId;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        /**
         * Null until setExtraInfo is called, so callers reading actionCode must check this first.
         */
        public ExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(ExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
        }

        /**
         * Returns the live list or null; callers that edit it change this option.
         */
        public List<JourneyCabinListBean> getJourneyCabinList() {
            return journeyCabinList;
        }

        public void setJourneyCabinList(List<JourneyCabinListBean> journeyCabinList) {
            this.journeyCabinList = journeyCabinList;
        }

        /**
         * Same live-list rule as the cabin list; there is no default empty list.
         */
        public List<FareBreakDownListBean> getFareBreakDownList() {
            return fareBreakDownList;
        }

        public void setFareBreakDownList(List<FareBreakDownListBean> fareBreakDownList) {
            this.fareBreakDownList = fareBreakDownList;
        }


        /**
         * One fare line tied to a passenger description. Amounts are text, so any total must parse
         * each one: "1200" + "50" as Strings yields "120050", while parsed values give 1250. A
         * null or empty amount makes the parse throw.
         */
        public static class FareBreakDownListBean extends JavaBean {
            private PassengerBean passenger;
            private String price;
            private String fuel;
            /**
             * Primitive double, unlike the String amounts, so it reads 0.0 when never set and
             * cannot signal absence the way a null String can.
             */
            private double discount;
            private String tax;
            private String baseFare;


            public String getBaseFare() {
                return baseFare;
            }

            public void setBaseFare(String baseFare) {
                this.baseFare = baseFare;
            }

            public PassengerBean getPassenger() {
                return passenger;
            }

            public void setPassenger(PassengerBean passenger) {
                this.passenger = passenger;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFuel() {
                return fuel;
            }

            public void setFuel(String fuel) {
                this.fuel = fuel;
            }

            public double getDiscount() {
                return discount;
            }

            /**
             * Takes a primitive, so null cannot be stored. A caller unboxing a null Double to pass
             * here gets a NullPointerException.
             */
            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            /**
             * Passenger descriptor for one fare line. quantity is text, so a count needs parsing,
             * and type is compared as a raw string.
             */
            public static class PassengerBean extends JavaBean {
                private String quantity;
                private String type;

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Cabin records grouped one level deep, as journeys group legs: each entry holds a list of
         * per-flight cabin records.
         */
        public static class JourneyCabinListBean extends JavaBean {
            private List<FlightCabinListBean> flightCabinList;

            public List<FlightCabinListBean> getFlightCabinList() {
                return flightCabinList;
            }

            public void setFlightCabinList(List<FlightCabinListBean> flightCabinList) {
                this.flightCabinList = flightCabinList;
            }

            /**
             * Cabin and baggage details for one flight. All ten fields are Strings without
             * defaults, so any of them may be null.
             */
            public static class FlightCabinListBean extends JavaBean {
                /**
                 * billType and billTypeName are stored independently; setting one never updates
                 * the other.
                 */
                private String billType;
                private String cabinCode;
                private String cabinClass;
                /**
                 * seatType and seatTypeCode are likewise independent, so callers must keep them
                 * consistent.
                 */
                private String seatType;
                private String seatStatus;
                private String overloadLuggage;
                private String seatTypeCode;
                private String freeLuggage;
                private String billTypeName;
                /**
                 * Text, not a number; compare it with a fare line's price only after parsing both.
                 */
                private String fullPrice;

                public String getCabinCode() {
                    return cabinCode;
                }

                public void setCabinCode(String cabinCode) {
                    this.cabinCode = cabinCode;
                }

                public String getCabinClass() {
                    return cabinClass;
                }

                public void setCabinClass(String cabinClass) {
                    this.cabinClass = cabinClass;
                }

                public String getSeatType() {
                    return seatType;
                }

                public void setSeatType(String seatType) {
                    this.seatType = seatType;
                }

                public String getSeatStatus() {
                    return seatStatus;
                }

                public void setSeatStatus(String seatStatus) {
                    this.seatStatus = seatStatus;
                }

                public String getOverloadLuggage() {
                    return overloadLuggage;
                }

                public void setOverloadLuggage(String overloadLuggage) {
                    this.overloadLuggage = overloadLuggage;
                }

                public String getBillType() {
                    return billType;
                }

                public void setBillType(String billType) {
                    this.billType = billType;
                }

                public String getSeatTypeCode() {
                    return seatTypeCode;
                }

                public void setSeatTypeCode(String seatTypeCode) {
                    this.seatTypeCode = seatTypeCode;
                }

                public String getFreeLuggage() {
                    return freeLuggage;
                }

                public void setFreeLuggage(String freeLuggage) {
                    this.freeLuggage = freeLuggage;
                }

                public String getBillTypeName() {
                    return billTypeName;
                }

                public void setBillTypeName(String billTypeName) {
                    this.billTypeName = billTypeName;
                }

                public String getFullPrice() {
                    return fullPrice;
                }

                public void setFullPrice(String fullPrice) {
                    this.fullPrice = fullPrice;
                }
            }
        }

        /**
         * Two independent text values; both start null and have no defaults.
         */
        public static class ExtraInfoBean extends JavaBean {
            private String actionCode;
            private String dfpPolicyId;

            public String getDfpPolicyId() {
                return dfpPolicyId;
            }

            public void setDfpPolicyId(String dfpPolicyId) {
                this.dfpPolicyId = dfpPolicyId;
            }

            public String getActionCode() {
                return actionCode;
            }

            public void setActionCode(String actionCode) {
                this.actionCode = actionCode;
            }
        }


        /**
         * Booking limits held as ten Strings. Because the counts are text, checks such as adults
         * against maxAdultNum need parsing first. Comparing the Strings directly orders them by
         * character, so "9".compareTo("10") is positive even though 9 is less than 10.
         */
        public static class SaleControlBean extends JavaBean {

            private String minChildNum;
            private String maxChildNum;
            private String maxAdultNum;
            private String maxPassengerNum;
            private String minPassengerNum;
            private String minAdultNum;
            /**
             * Text with no format enforced here; any splitting or parsing is up to the caller.
             */
            private String passengerRatio;
            private String applicableTravelerCategory;
            private String corePassengerNum;
            /**
             * Held as one String; nothing here splits it into separate values.
             */
            private String acceptableIDCardType;


            public String getPassengerRatio() {
                return passengerRatio;
            }

            public void setPassengerRatio(String passengerRatio) {
                this.passengerRatio = passengerRatio;
            }

            public String getMaxChildNum() {
                return maxChildNum;
            }

            public void setMaxChildNum(String maxChildNum) {
                this.maxChildNum = maxChildNum;
            }

            public String getMaxAdultNum() {
                return maxAdultNum;
            }

            public void setMaxAdultNum(String maxAdultNum) {
                this.maxAdultNum = maxAdultNum;
            }

            /**
             * Like every limit in this class, returns raw text or null; an unset limit is not
             * replaced by zero or by a maximum.
             */
            public String getMaxPassengerNum() {
                return maxPassengerNum;
            }

            public void setMaxPassengerNum(String maxPassengerNum) {
                this.maxPassengerNum = maxPassengerNum;
            }

            public String getMinChildNum() {
                return minChildNum;
            }

            public void setMinChildNum(String minChildNum) {
                this.minChildNum = minChildNum;
            }

            public String getApplicableTravelerCategory() {
                return applicableTravelerCategory;
            }

            public void setApplicableTravelerCategory(String applicableTravelerCategory) {
                this.applicableTravelerCategory = applicableTravelerCategory;
            }

            public String getCorePassengerNum() {
                return corePassengerNum;
            }

            public void setCorePassengerNum(String corePassengerNum) {
                this.corePassengerNum = corePassengerNum;
            }

            public String getAcceptableIDCardType() {
                return acceptableIDCardType;
            }

            public void setAcceptableIDCardType(String acceptableIDCardType) {
                this.acceptableIDCardType = acceptableIDCardType;
            }

            public String getMinPassengerNum() {
                return minPassengerNum;
            }

            public void setMinPassengerNum(String minPassengerNum) {
                this.minPassengerNum = minPassengerNum;
            }

            public String getMinAdultNum() {
                return minAdultNum;
            }

            public void setMinAdultNum(String minAdultNum) {
                this.minAdultNum = minAdultNum;
            }
        }

    }
}

/*
 * Holds one passenger's name, credential number, credential type and passenger type as strings,
 * with a getter and setter for each.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class JPPassengerBean extends JavaBean {

	private String passenger_name;

	private String credentials_no;

	private String credentials_type;

	private String passenger_type;

	public String getPassenger_name() {
		return passenger_name;
	}

	public void setPassenger_name(String passenger_name) {
		this.passenger_name = passenger_name;
	}

	public String getCredentials_no() {
		return credentials_no;
	}

	public void setCredentials_no(String credentials_no) {
		this.credentials_no = credentials_no;
	}

	public String getPassenger_type() {
		return passenger_type;
	}

	public void setPassenger_type(String passenger_type) {
		this.passenger_type = passenger_type;
	}

	public String getCredentials_type() {
		return credentials_type;
	}

	public void setCredentials_type(String credentials_type) {
		this.credentials_type = credentials_type;
	}
}

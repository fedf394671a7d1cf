/*
 * Serializable base for data classes; toString delegates to toJsonString, which hands this object
 * to JsonUtils.toJsonNoThrow and returns its result.
 */
package com.garbezo.xiaoba.life.bean;

import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.io.Serializable;

/**
 * POJO的基类
 *
 */
public class JavaBean implements Serializable {
	/**
	 * 序列号
	 */
	private static final long serialVersionUID = -6111323241670458039L;
	

	/**
	 * 返回json格式字符
	 */
	public String toJsonString() {
		return JsonUtils.toJsonNoThrow(this);
	}
	

	@Override
	public String toString() {
		return toJsonString();
	}
	
}

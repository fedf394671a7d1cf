package com.garbezo.xiaoba.life.response.basic;

/**
 * Base of the legacy response beans. It is the same POJO base as
 * {@link com.garbezo.xiaoba.life.bean.JavaBean} (JSON form via toJsonString(), Serializable), so
 * these beans also fit wherever that type is expected.
 */
public class JavaBean extends com.garbezo.xiaoba.life.bean.JavaBean {
    private static final long serialVersionUID = 1L;
}

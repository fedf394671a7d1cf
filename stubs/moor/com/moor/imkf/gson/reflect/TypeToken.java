/* Stand-in for the 7moor customer-service IM SDK (com.moor.imkf), which no registry serves: only the members this app calls. */
package com.moor.imkf.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The SDK's bundled copy of Gson's TypeToken: an anonymous subclass such as
 * {@code new TypeToken<List<Peer>>() {}} captures its type argument, read back by getType().
 */
public class TypeToken<T> {

    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken needs a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}

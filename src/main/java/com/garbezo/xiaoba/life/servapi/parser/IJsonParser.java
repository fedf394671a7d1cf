/*
 * Turns a JSON string into a typed result; each implementation chooses how the string is
 * unwrapped.
 */
package com.garbezo.xiaoba.life.servapi.parser;

@Deprecated
public interface IJsonParser<T> {
    T parseData(String json);
}

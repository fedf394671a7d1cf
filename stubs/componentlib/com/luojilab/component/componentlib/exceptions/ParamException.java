/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.exceptions;

/**
 * Thrown by an ISyringe precondition check when a required parameter is missing.
 */
public class ParamException extends Exception {

    private final String paramName;

    public ParamException(String paramName) {
        super("param " + paramName + " not found");
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }
}

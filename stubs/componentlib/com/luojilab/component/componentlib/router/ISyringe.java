/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.router;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;

/**
 * Implemented by the generated "X$$Router$$Autowired" helpers: fills the fields of X from its intent and checks
 * the required parameters before X is opened.
 */
public interface ISyringe {

    void inject(Object target);

    void preCondition(Bundle bundle) throws ParamException;
}

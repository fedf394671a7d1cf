/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

/** Records which app class customises each point cut (the stand-in has no IM UI to apply them to). */
public final class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<>(PointCutEnum.class);

    private AdviceBinder() {
    }

    public static void bindAdvice(PointCutEnum pointCut, Class<?> advice) {
        ADVICES.put(pointCut, advice);
    }
}

package com.garbezo.xiaoba.life;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, leaving uninstrumented the outside SDKs whose obfuscated bytecode Robolectric can't rewrite
 * (they need no shadows).
 */
public class LifeTestRunner extends RobolectricTestRunner {

    private static final String[] NOT_INSTRUMENTED = {"com.umeng", "com.tencent.bugly", "com.amap", "com.loc",
            "com.autonavi", "com.alipay", "com.ta.utdid2", "com.ut", "com.tencent.smtt", "com.tencent.mm.opensdk"};

    public LifeTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        for (String pkg : NOT_INSTRUMENTED) {
            builder.doNotInstrumentPackage(pkg);
        }
        return builder.build();
    }
}

package com.garbezo.xiaoba.life;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.security.Permission;

/**
 * Robolectric's runner, leaving uninstrumented the outside SDKs whose obfuscated bytecode Robolectric can't rewrite
 * (they need no shadows), and ending after each test the activities it opened, as their JVM runs many tests. It also
 * keeps the crash reporter from ending that JVM, and prints what the app leaves uncaught on the main thread.
 */
public class LifeTestRunner extends RobolectricTestRunner {

    private static final String[] NOT_INSTRUMENTED = {"com.umeng", "com.tencent.bugly", "com.amap", "com.loc",
            "com.autonavi", "com.alipay", "com.ta.utdid2", "com.ut", "com.tencent.smtt", "com.tencent.mm.opensdk"};

    static {
        // The app's crash reporter (Bugly) ends the process after an uncaught exception, as Android would; here the
        // process is the JVM that runs the other tests too: the exception stays printed, and the JVM goes on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("com.tencent.bugly")) {
                        throw new SecurityException("the crash reporter does not end the test JVM");
                    }
                }
            }
        });
    }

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

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // An exception that the app leaves uncaught on the main thread is printed, as the JVM prints it, whether or
        // not an earlier test of the JVM has set the crash reporter up.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(AppDriver.class.getName())
                    .getMethod("closeAll").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}

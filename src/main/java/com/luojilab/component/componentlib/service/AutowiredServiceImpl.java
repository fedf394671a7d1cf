/*
 * Injects fields into an object and checks a Bundle for a class by delegating to a generated
 * ISyringe helper, found by appending a fixed suffix to the class name. Both methods share an LRU
 * cache of helpers keyed by class name. Only autowire keeps a list of class names whose helper
 * failed, and skips them on later calls.
 */
package com.luojilab.component.componentlib.service;

import android.os.Bundle;
import android.util.LruCache;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.log.ILogger;
import com.luojilab.component.componentlib.router.ISyringe;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class AutowiredServiceImpl implements AutowiredService{

    /**
     * Holds at most 50 helpers; an evicted one is just recreated by reflection the next time its
     * class is seen.
     */
    private LruCache<String, ISyringe> classCache = new LruCache<>(50);
    /**
     * Written and read only by autowire; preCondition never consults it.
     */
    private List<String> blackList = new ArrayList<>();
    private static final String SUFFIX_AUTOWIRED = "$$Router$$Autowired";


    @Override
    public void autowire(Object instance) {
        // This is outside the try, so a null instance throws NullPointerException straight to the
        // caller.
        String className = instance.getClass().getName();
        try {
            if (!blackList.contains(className)) {
                ISyringe autowiredHelper = classCache.get(className);
                if (null == autowiredHelper) {  // No cache.
                    // For com.example.Foo this loads com.example.Foo$$Router$$Autowired and calls
                    // its public no-arg constructor.
                    autowiredHelper = (ISyringe) Class.forName(instance.getClass().getName() + SUFFIX_AUTOWIRED).getConstructor().newInstance();
                }
                autowiredHelper.inject(instance);
                // Runs only after inject returns, so a helper whose inject throws is never cached.
                classCache.put(className, autowiredHelper);     // Save to cache
            } else {    // Has class in black list, no need try again.
                ILogger.logger.monitor("[autowire] " + className + "is in blacklist, ignore data inject");
            }
        } catch (ClassNotFoundException e) {
            ILogger.logger.info("[DD-Compo]", "[autowire] cannot find class:" + className + SUFFIX_AUTOWIRED + "; may be obfuscated , no @Autowire notated field, missing annotationProcessor; ignore data inject");
            blackList.add(className);    // This instance need not autowired.
        } catch (Exception ex) {
            // A NullPointerException reaches the caller without blacklisting, so the class is
            // tried again next time; any other failure blacklists it.
            if (ex instanceof NullPointerException) {
                throw new NullPointerException(ex.getMessage());
            } else {
                ex.printStackTrace();
                blackList.add(className);
            }
        }
    }

    @Override
    public void preCondition(Class clazz, Bundle bundle) throws ParamException {
       String className =clazz.getName();
        try {
            ISyringe autowiredHelper = classCache.get(className);
            if (null == autowiredHelper) {  // No cache.
                // Unlike autowire there is no blacklist, so a missing helper is looked up again on
                // every call, and each reflection failure is only printed, leaving the Bundle
                // unchecked.
                autowiredHelper = (ISyringe) Class.forName(className + SUFFIX_AUTOWIRED).getConstructor().newInstance();
            }
            // Cached before the check runs, so the helper stays cached even when preCondition
            // throws ParamException, which is not caught here.
            classCache.put(className, autowiredHelper);
            autowiredHelper.preCondition(bundle);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}

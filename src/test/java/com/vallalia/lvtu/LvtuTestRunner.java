package com.vallalia.lvtu;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.ReplacementServer;

/**
 * Runs the app's tests under Robolectric against the replacement server, started once in this JVM
 * (outside the sandboxes, like a server on another machine) unless lvtu.server.url points at one.
 * CrcUtils, which loads the native encjni library, is loaded once outside the sandboxes too.
 */
public class LvtuTestRunner extends RobolectricTestRunner {

    static {
        if (System.getProperty("lvtu.server.url") == null) {
            try {
                ReplacementServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("lvtu.server.url", ReplacementServer.getUrl());
        }
        if (System.getProperty("lvtu.map.url") == null) {
            System.setProperty("lvtu.map.url", System.getProperty("lvtu.server.url"));
        }
    }

    public LvtuTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Gives each test method of a class so marked a sandbox of its own, so the app's static state
     * (ArrangeManager, DaoManager and the other singletons) starts as on a fresh phone.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface FreshSandbox {
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(
                super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.vallalia.lvtu.utils.CrcUtils")
                .doNotAcquirePackage("stubserver.");
        if (method.getDeclaringClass().isAnnotationPresent(FreshSandbox.class)) {
            // A name no class has: it only makes this method's configuration, and so its sandbox, its own.
            builder.doNotAcquireClass("freshsandbox." + method.getDeclaringClass().getName() + "." + method.getName());
        }
        return builder.build();
    }
}

package com.vallalia.lvtu;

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
    }

    public LvtuTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.vallalia.lvtu.utils.CrcUtils")
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}

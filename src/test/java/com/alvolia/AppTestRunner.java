package com.alvolia;

import com.alvolia.server.SchoolServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Runs a test under Robolectric with the stand-in school server started first, so the app's base
 * URLs point at it from the first App.onCreate. The server's classes stay outside the sandbox:
 * every test sees the one server, and Gson, which it shares with the tests. The JVM is named as
 * Android's, so that Retrofit hands its answers to the main thread as it does on a device.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("java.vm.name", "Dalvik");
        try {
            SchoolServer.startForApp();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.alvolia.server")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}

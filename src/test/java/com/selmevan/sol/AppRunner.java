/*
 * Gives each test method Robolectric's usual sandbox class loader, except that the stub server,
 * Gson and ZXing packages are left to the ordinary class loader.
 */
package com.selmevan.sol;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric with one stub server for the whole run: its classes stay outside every sandbox. */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Packages that are not acquired load once outside the instrumented loader, so their
        // static state is shared by every test.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquirePackage("com.google.gson")
                .doNotAcquirePackage("com.google.zxing")
                .build();
    }
}

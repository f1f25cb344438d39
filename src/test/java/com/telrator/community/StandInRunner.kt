/*
 * Robolectric gives each sandbox its own instrumented copy of the classes. Leaving the standin
 * package out means its static state, and with it the running server, is shared across the JVM.
 */
package com.telrator.community

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric, with the stand-in server's classes left to the test JVM's own class loader: one
 * server for every test, whatever sandbox a test runs in, so a test can also call its members.
 */
class StandInRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Starts from the default configuration and adds only this exclusion.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.telrator.community.standin")
            .build()
}

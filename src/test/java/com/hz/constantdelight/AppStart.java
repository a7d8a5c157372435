/*
 * Runs the AppSession tests through JUnit inside this JVM, prints the stack trace of every
 * failure, and exits with status 0 only when all of them passed, 1 otherwise.
 */
package com.hz.constantdelight;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (its host here) and hands standard input to {@link AppSession}.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.hz.constantdelight.AppStart
 */
public final class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILURE: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

package com.tortelin.trainer.assistant.driver;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command (./run.sh, exec:java): runs this class under Robolectric, which starts the
 * server stand-in and the app's launcher activity, then reads steps from -Dsteps=FILE or standard
 * input, one a line, printing the screen after each.
 */
public class RunApp extends DriverTestBase {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(RunApp.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        // Robolectric leaves a non-daemon looper thread behind; exec:java would wait for it forever.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Override
    protected boolean verbose() { return true; }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("steps", "");
        InputStream in = file.isEmpty() || file.equals("-") ? System.in : new FileInputStream(file);
        System.out.println("[driver] steps from " + (in == System.in ? "standard input" : file) + "; server at " + server().baseUrl());
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null; ) {
            try {
                driver.step(line);
            } catch (Throwable e) {
                System.out.println("[driver] step failed: " + line);
                e.printStackTrace(System.out);
                driver.screen(false);
            }
        }
        System.out.println("[driver] end of steps");
    }
}

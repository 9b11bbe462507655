/*
 * Runs the replacement server as a child java process launched on its single-file source, with at
 * most one alive per JVM. The Process handle lives in the JVM-wide System properties under KEY, so
 * any class loader sees the same one. start blocks until the server reports it is listening, and
 * stop ends the process and waits for it to exit.
 */
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The host's part of running the app: the replacement server (stubs/server) as its own process,
 * one per JVM.
 */
public final class ReplacementServerProcess {
    private static final String KEY = "replacement.server.process";

    private ReplacementServerProcess() {
    }

    public static synchronized void start() {
        start(null);
    }

    /**
     * Starts the server answering from another data folder (a test's own answers) instead of
     * stubs/server/data; null for that one.
     */
    public static synchronized void start(String dataDir) {
        // An alive process is reused even if dataDir differs, so callers stop first to switch
        // data.
        Process running = (Process) System.getProperties().get(KEY);
        if (running != null && running.isAlive()) {
            return;
        }
        try {
            Process process = new ProcessBuilder(dataDir == null
                    ? new String[] {"java", "stubs/server/ReplacementServer.java", "target/stubs"}
                    : new String[] {"java", "-Dreplacement.data=" + dataDir, "stubs/server/ReplacementServer.java", "target/stubs"})
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = out.readLine();
            // Skips output until the server's own status line.
            while (line != null && !line.startsWith("replacement server")) {
                line = out.readLine();
            }
            // Any other status line, or the end of output, means the server failed: the process is
            // ended and start throws.
            if (line == null || !line.startsWith("replacement server listening")) {
                process.destroy();
                throw new IllegalStateException("replacement server did not start: " + line);
            }
            System.getProperties().put(KEY, process);
            // Ends the child when the JVM exits, even without stop.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() throws InterruptedException {
        // Removed before destroying, so a later start launches a new process.
        Process running = (Process) System.getProperties().remove(KEY);
        if (running != null) {
            running.destroy();
            // Waits so the old process has exited before any restart.
            running.waitFor();
        }
    }
}

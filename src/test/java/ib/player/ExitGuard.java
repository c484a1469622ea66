/*
 * Blocks System.exit only when app code is on the stack, and leaves every other check to pass.
 */
package ib.player;

import java.security.Permission;

/** Keeps the app's System.exit from ending the test JVM: an exit called from app code throws Exited. */
public final class ExitGuard extends SecurityManager {
    public static final class Exited extends SecurityException {
        Exited() {
            super("System.exit from the app");
        }
    }

    public static void install() {
        // Installs a single instance, and calling it again keeps the one in place.
        if (!(System.getSecurityManager() instanceof ExitGuard)) System.setSecurityManager(new ExitGuard());
    }

    /**
     * Both empty overrides let every permission check pass, so only checkExit behaves differently.
     */
    @Override
    public void checkPermission(Permission permission) {
    }

    @Override
    public void checkPermission(Permission permission, Object context) {
    }

    @Override
    public void checkExit(int status) {
        // Any frame from either package blocks the exit. An exit with neither on the stack
        // proceeds.
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            if (frame.getClassName().startsWith("ib.player.pages") || frame.getClassName().startsWith("app.adapter")) throw new Exited();
        }
    }
}

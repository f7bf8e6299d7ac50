/*
 * Asks the game activity held by GameRequest to start its emulator check.
 */
package com.ralrodor.jni;

final class EmulatorCheckTask implements Runnable {
    @Override
    public void run() {
        GameRequest.mActivity.startEmulatorCheck();
    }
}

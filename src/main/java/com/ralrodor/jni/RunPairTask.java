/*
 * Stores the key and value given at construction in the shared value store when run.
 */
package com.ralrodor.jni;

final class RunPairTask implements Runnable {
    final String key;
    final String value;

    RunPairTask(String pairKey, String pairValue) {
        key = pairKey;
        value = pairValue;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.ValueStore.getInstance().putValue(key, value);
    }
}

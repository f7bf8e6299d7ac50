/*
 * Puts the stored text on the system clipboard as a plain-text clip when run.
 */
package com.ralrodor.jni;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class CopyToClipboardTask implements Runnable {
    final String data;

    CopyToClipboardTask(String text) {
        data = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) GameRequest.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is fixed, and each run replaces the current primary clip.
        ClipData clip = ClipData.newPlainText("Copied Text", data);
        clipboard.setPrimaryClip(clip);
    }
}

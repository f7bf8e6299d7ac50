/*
 * Hands the stored target string, together with the shared context, to the list requester's static
 * link resolver.
 */
package com.ralrodor.jni;

final class ResolveLinkTask implements Runnable {
    final String data;

    ResolveLinkTask(String target) {
        data = target;
    }

    @Override
    public void run() {
        core.request.base.ListRequester.resolveLink(GameRequest.mContext, data);
    }
}

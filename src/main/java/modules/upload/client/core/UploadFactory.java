/*
 * Each call returns a new UploadClient, so sessions never share a path, a callback or an answer.
 */
package modules.upload.client.core;

import modules.upload.client.core.request.UploadSession;

public class UploadFactory {
    public static UploadSession createSession() {
        return new UploadClient();
    }
}

/*
 * The sending side of an upload. getSession gives the object on which the path and the callback
 * are set.
 */
package modules.upload.client.core.request;

import java.io.File;

public interface UploadRequest {
    /** Sends the file asynchronously; the answer goes to the session's callback. */
    void upload(String sessionId, String name, File file);

    UploadSession getSession();
}

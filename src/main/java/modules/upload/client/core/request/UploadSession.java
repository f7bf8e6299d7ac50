/*
 * The setup side of an upload: the base URL and the YYHHHYYJHYYHH_2 callback that receives the
 * answer. UploadClient implements this together with UploadRequest.
 */
package modules.upload.client.core.request;

import YYHHHYYJHYYHH.HYJYYJYHJH.HJJYHYYHJHHHH.HJJYHYYHJHHHH.YYJYHJJYYHJ.YYHHHYYJHYYHH_2;

public interface UploadSession {
    /** The server's base URL; each file goes to path/name. */
    void setPath(String path);

    /** The callback gets the answer even when it is set after upload has returned. */
    void setCallback(YYHHHYYJHYYHH_2 callback);
}

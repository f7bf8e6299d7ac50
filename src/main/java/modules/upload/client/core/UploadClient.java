/*
 * Sends one file per upload call with OkHttp and hands the outcome to a YYHHHYYJHYYHH_2 callback.
 * The network answer and the callback can arrive in either order. answer stores the outcome and
 * setCallback stores the callback. Whichever comes second finds both present and triggers deliver.
 * Both run under the instance lock, so deliver never sees half of an update.
 */
package modules.upload.client.core;

import YYHHHYYJHYYHH.HYJYYJYHJH.HJJYHYYHJHHHH.HJJYHYYHJHHHH.YYJYHJJYYHJ.YYHHHYYJHYYHH_2;

import java.io.File;
import java.io.IOException;

import modules.upload.client.core.request.UploadRequest;
import modules.upload.client.core.request.UploadSession;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One upload: PUT path/name with the session id in a header. The answer is kept until a callback
 * is set, so a callback set after upload returns still gets it.
 */
public class UploadClient implements UploadSession, UploadRequest {
    public static final String SESSION_HEADER = "Session-Id";
    /**
     * A single OkHttpClient is shared by every instance, so all uploads share its connection pool
     * and threads.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private String path;
    private YYHHHYYJHYYHH_2 callback;
    /**
     * Set when an answer is waiting and cleared once it has been delivered, so each answer reaches
     * the callback at most once.
     */
    private boolean answered;
    private Call call;
    private String body;
    private Exception error;

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public synchronized void setCallback(YYHHHYYJHYYHH_2 callback) {
        this.callback = callback;
        deliver();
    }

    @Override
    public UploadSession getSession() {
        return this;
    }

    @Override
    public void upload(String sessionId, String name, File file) {
        // The URL is path, a slash and name, so setPath must be called before upload.
        Request request = new Request.Builder()
                .url(path + "/" + name)
                .header(SESSION_HEADER, sessionId)
                .put(RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        // enqueue returns at once, and the callbacks below run on OkHttp's threads. That is why
        // answer and setCallback share the lock.
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response even if reading the body throws. A
                // non-2xx status still arrives here, as a body, not as an error.
                try (Response r = response) {
                    answer(call, r.body().string(), null);
                }
            }
        });
    }

    /**
     * A newer answer overwrites one that has not been delivered, so only the latest outcome is
     * kept.
     */
    private synchronized void answer(Call call, String body, Exception error) {
        this.call = call;
        this.body = body;
        this.error = error;
        answered = true;
        deliver();
    }

    private void deliver() {
        if (!answered || callback == null) {
            return;
        }
        // Cleared before calling out, so a callback that sets itself again inside the call does
        // not get the same answer twice.
        answered = false;
        if (error != null) {
            // A failure passes the call and its exception, and a success passes only the body
            // text. The trailing 0 is the same in both cases.
            callback.HJJYHYYHJHHHH(call, error, 0);
        } else {
            callback.HJJYHYYHJHHHH(body, 0);
        }
    }
}

/*
 * Handles the two results of a file upload. An error is logged and delivers failure with an empty
 * string. A response is parsed as JSON and delivers success with its result field only when its
 * code matches the success code.
 */
package com.ralrodor.jni;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;

final class UploadFileCallback extends YYHHHYYJHYYHH.HYJYYJYHJH.HJJYHYYHJHHHH.HJJYHYYHJHHHH.YYJYHJJYYHJ.YYHHHYYJHYYHH_2 {

    @Override
    public void HJJYHYYHJHHHH(Call call, Exception e, int id) {
        e.printStackTrace();
        Log.v(GameRequest.TAG, "uploadFile onError="+e.getMessage());
        core.platform.sdk.bridge.ResultDispatcher.deliverResult(false, "");
    }

    @Override
    public void HJJYHYYHJHHHH(String response, int id) {
        Log.v(GameRequest.TAG, "uploadFile onResponse="+response);
        // With these defaults, a parse error or a non-matching code delivers false with an empty
        // result, and so does a missing code, which throws on equals and is caught.
        boolean success = false;
        String result = "";
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            String code = jsonObject.getString(core.platform.sdk.config.ResponseKeys.KEY_CODE);
            if (code.equals(core.platform.sdk.config.ResponseKeys.CODE_SUCCESS)) {
                result = jsonObject.getString(core.platform.sdk.config.ResponseKeys.KEY_RESULT);
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each response gets exactly one delivery, because this call comes after the try whether
        // or not it failed.
        core.platform.sdk.bridge.ResultDispatcher.deliverResult(success, result);
    }
}

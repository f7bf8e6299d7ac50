// Stand-in for the photo picker library: opens Android's image picker or camera and hands at most
// maxCount of the images it answers with to the Lua function callbackId.
package core.platform.sdk.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PageManager {
    public static final int REQUEST_PICK = 0x5101;
    private static final PageManager INSTANCE = new PageManager();

    private int callbackId;
    private int maxCount;

    public static PageManager getInstance() {
        return INSTANCE;
    }

    /** Opens the image picker. */
    public void show(Activity activity, int callbackId, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        open(activity, intent, callbackId, maxCount);
    }

    /** Opens the camera. */
    public void applyPageSize(Activity activity, int callbackId, int maxCount) {
        open(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), callbackId, maxCount);
    }

    private void open(Activity activity, Intent intent, int callbackId, int maxCount) {
        this.callbackId = callbackId;
        this.maxCount = maxCount;
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<String> images = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    images.add(clip.getItemAt(i).getUri().toString());
                }
            } else if (data.getData() != null) {
                images.add(data.getData().toString());
            }
        }
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callbackId,
                JSON.toJSONString(images.subList(0, Math.min(maxCount, images.size()))));
    }
}

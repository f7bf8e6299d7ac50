/*
 * Returns the same id on every call until the app's data is cleared. The first call creates the id
 * and stores it.
 */
package modules.platform.common.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * An id of this install: a UUID made on first use and kept in the app's SharedPreferences.
 */
public class IdGroup {
    private static final IdGroup INSTANCE = new IdGroup();
    private static final String PREFS = "id_group";
    private static final String KEY_ID = "id";

    public static IdGroup getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so that two first calls cannot each make a different UUID. apply writes
     * asynchronously, but the in-memory preferences already hold the value for the next read. The
     * result is 36 characters long.
     */
    public synchronized String getId() {
        SharedPreferences prefs = Cocos2dxActivity.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}

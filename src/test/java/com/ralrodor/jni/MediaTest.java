/*
 * Drives GameRequest's permission, photo, share, upload, location and storage calls against a
 * Robolectric activity and checks what each hands back to Lua. Most tests first pick a callback id
 * with setLuaCallBack, then make the call, then play Android's side of it (a permission answer, an
 * activity result, a served or refused HTTP request) and compare lastLua(), which reads as the id,
 * a space and the JSON payload. Uploads answer on another thread, so those tests poll with
 * awaitLua instead of reading lastLua() at once.
 */
package com.ralrodor.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowLog;

import server.UploadServer;

public class MediaTest extends BridgeTestBase {
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so the upload
     * server's folder, the files to send and the storage paths never carry over from one test to
     * the next.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Answers the most recent permission request Robolectric recorded, reusing its request code
     * and permission names so the reply reaches whatever asked; results pair with those names by
     * position, so pass one result per permission asked for.
     */
    private void answerPermissions(int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void requestPermissionAnswersTrueWhileAsking() {
        GameRequest.setLuaCallBack(3);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera was granted beforehand, so false means no request was needed; fine location is
        // not granted, so the call below returns true and its answer only arrives once
        // answerPermissions replies.
        assertFalse(GameRequest.requestPermission(Manifest.permission.CAMERA));
        assertTrue(GameRequest.isPermissionGranted(Manifest.permission.CAMERA));
        assertTrue(GameRequest.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION));
        answerPermissions(PackageManager.PERMISSION_DENIED);
        // A lone denial gives success false with the asked name as result; the rationale flag is
        // left at its default here, unlike the second half of permissionAnswersReachLua, and both
        // cases end as false.
        assertEquals("3 {\"result\":[\"android.permission.ACCESS_FINE_LOCATION\"],\"success\":false}", lastLua());
        assertFalse(GameRequest.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void permissionAnswersReachLua() {
        GameRequest.setLuaCallBack(3);
        // Two permissions are asked at once, with one granted and one denied: Lua gets success
        // true with only the granted camera listed, so a partial grant counts as success and the
        // denied name is dropped.
        new RegisterCallbacksTask(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE}).run();
        answerPermissions(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals("3 {\"result\":[\"android.permission.CAMERA\"],\"success\":true}", lastLua());
        launch();
        GameRequest.setLuaCallBack(3);
        // Marks camera as a permission Android would explain before asking again, so the next lone
        // denial is one that could still be asked about later; the expected answer is the same
        // false as for a denial without that mark.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        GameRequest.requestPermission(Manifest.permission.CAMERA);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals("3 {\"result\":[\"android.permission.CAMERA\"],\"success\":false}", lastLua());
    }

    @Test
    public void permissionSettingsOpenThisAppsPage() {
        // The "camera" argument does not show in what starts: the checks are only that the
        // app-details settings action opens on a package URI naming this app.
        GameRequest.showPermissionSetView("camera");
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.oversea.game3f", settings.getDataString());
    }

    @Test
    public void photosReachTheLuaFunction() {
        // Camera capture and the picker are both started for a result under callback id 7; only
        // the picker's result is played back.
        GameRequest.takePhoto(7, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        GameRequest.selectPhoto(7, 3);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent answer = new Intent();
        // Two items go into the ClipData, fewer than the limit of 3 given to selectPhoto, so both
        // reach Lua as a JSON array in clip order.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        answer.setClipData(clip);
        // receiveResult delivers the answer to the activity's onActivityResult under the request
        // code the picker was started with.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
        assertEquals("7 [\"content://media/1\",\"content://media/2\"]", lastLua());
    }

    @Test
    public void shareOffersTheFileThroughTheProvider() {
        // The file is never created here; only the URI built for it is checked.
        GameRequest.share(new File(GameRequest.getFilesPath(), "shot.png").getPath());
        // The started intent is a chooser, so the SEND intent sits in its EXTRA_INTENT extra; the
        // expected URI is the provider authority followed by a files path and the file name, not
        // the file's real path.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.oversea.game3f.fileprovider/files/shot.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    /**
     * Polls lastLua() every 50 ms for at most 100 rounds, about 5 s, and returns whatever it holds
     * then, null if no answer came, so a missing answer fails the assertion instead of hanging. It
     * stops at the first non-null value, so an answer left from an earlier call ends the wait at
     * once.
     */
    private String awaitLua() throws InterruptedException {
        for (int i = 0; i < 100 && lastLua() == null; i++) {
            Thread.sleep(50);
        }
        return lastLua();
    }

    @Test
    public void uploadStoresTheFileUnderItsName() throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back from the server's
        // address to build the upload URL.
        HttpServer uploads = UploadServer.start(0, temp.newFolder("server"));
        try {
            GameRequest.setLuaCallBack(9);
            File file = temp.newFile("save.dat");
            Files.write(file.toPath(), "level 3".getBytes());
            GameRequest.uploadFile("http://127.0.0.1:" + uploads.getAddress().getPort(), "s1", file.getPath());
            // The success result is the file's bare name, not its path, and the server stored the
            // same bytes under that name in its own folder.
            assertEquals("9 {\"result\":\"save.dat\",\"success\":true}", awaitLua());
            assertEquals("level 3", new String(Files.readAllBytes(new File(temp.getRoot(), "server/save.dat").toPath())));
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion above fails.
            uploads.stop(0);
        }
    }

    @Test
    public void uploadFailuresDeliverFalse() throws Exception {
        GameRequest.setLuaCallBack(9);
        // Feeds answer bodies straight to the callback with id 0: one with no code field and one
        // with code "1" both end in success false, and the body's "x" result is not passed on.
        new UploadFileCallback().HJJYHYYHJHHHH("{\"result\":\"x\"}", 0);
        assertEquals("9 {\"result\":\"\",\"success\":false}", lastLua());
        new UploadFileCallback().HJJYHYYHJHHHH("{\"code\":\"1\",\"result\":\"x\"}", 0);
        assertEquals("9 {\"result\":\"\",\"success\":false}", lastLua());
        // The false answer just above must not already satisfy awaitLua, which stops at the first
        // non-null lastLua(), so the log is cleared before the upload that is expected to fail.
        ShadowLog.clear();
        // Nothing is expected to accept on port 1, so the upload of this empty file fails on the
        // network side and its false answer arrives asynchronously.
        GameRequest.uploadFile("http://127.0.0.1:1", "s1", temp.newFile("a.dat").getPath());
        assertEquals("9 {\"result\":\"\",\"success\":false}", awaitLua());
    }

    @Test
    public void locationNeedsPermissionAndAFix() {
        GameRequest.setLuaCallBack(4);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.5);
        fix.setLongitude(2.25);
        // GPS is enabled first, so the three calls differ only in permission and in whether a last
        // known fix exists: no permission gives false, permission without a fix gives false, and
        // both give latitude and longitude joined by a comma, here "1.5,2.25".
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GameRequest.requestLocation();
        assertEquals("4 {\"result\":\"\",\"success\":false}", lastLua());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GameRequest.requestLocation();
        assertEquals("4 {\"result\":\"\",\"success\":false}", lastLua());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        GameRequest.requestLocation();
        assertEquals("4 {\"result\":\"1.5,2.25\",\"success\":true}", lastLua());
    }

    /** Robolectric's legacy graphics leave SDK 35's file decoder unshadowed: read the file as a stream. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces the native nCreate that decodes from a file descriptor: it opens a
         * FileInputStream on the same descriptor and hands it to ImageDecoder's stream-based
         * nCreate with a 4096-byte scratch buffer, passing animated and source through unchanged.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source)
                throws Exception {
            Method stream = ImageDecoder.class.getDeclaredMethod("nCreate", InputStream.class, byte[].class,
                    boolean.class, ImageDecoder.Source.class);
            // setAccessible lets reflection call the overload whatever its access; invoke gets
            // null as receiver because the method is static, and an error inside it comes out
            // wrapped in InvocationTargetException, which the throws clause passes on.
            stream.setAccessible(true);
            return (ImageDecoder) stream.invoke(null, new FileInputStream(fd), new byte[4096], animated, source);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void storage() throws Exception {
        // The files path must match the activity's files folder exactly, while the external path
        // is only checked to be absolute.
        assertEquals(activity.getFilesDir().getAbsolutePath(), GameRequest.getFilesPath());
        assertTrue(new File(GameRequest.getExternalStoragePath()).isAbsolute());
        // Asking for "cache" under the temp root also creates a sibling "cache_temp", and both
        // must be folders afterwards.
        GameRequest.createDirectory(temp.getRoot().getPath(), "cache");
        assertTrue(new File(temp.getRoot(), "cache").isDirectory());
        assertTrue(new File(temp.getRoot(), "cache_temp").isDirectory());
        File image = temp.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x4 PNG is written so the first save gets a valid image, while the second
            // save points at a file that was never made and must return false; the quality of 100
            // is ignored for PNG, which is lossless.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(GameRequest.saveImageToGallery(image.getPath()));
        assertFalse(GameRequest.saveImageToGallery(new File(temp.getRoot(), "none.png").getPath()));
    }
}

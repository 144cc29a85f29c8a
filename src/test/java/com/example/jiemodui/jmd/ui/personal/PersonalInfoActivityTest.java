/*
 * Tests PersonalInfoActivity against the backend: fields read from local storage, editing through
 * the edit dialog with empty text refused, saving to the server, and avatar upload from the
 * gallery and the camera, including denial, cancel and recreation. Picture files are generated as
 * small PNGs so their exact bytes can be compared with what the server stores. Every test runs
 * restore() in finally, so the seed nickname, organization and picture are back for the next test
 * whatever fails.
 */
package com.example.jiemodui.jmd.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.utils.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PersonalInfoActivity. */
public class PersonalInfoActivityTest extends AppTestCase {

    /**
     * Returns the list object of the profile reply for user 1.
     */
    private static JSONObject profile(String token) throws Exception {
        return call("App/profile?userId=1&token=" + token).getJSONObject("list");
    }

    /** Puts back the seed nickname, picture and organization. */
    private static void restore(String token) throws Exception {
        call("App/profileUpdate?userId=1&token=" + token + "&name=测试用户&org=示例学校&picture=http://127.0.0.1/none.png");
    }

    /**
     * Writes a 4x4 ARGB bitmap as a PNG into the file and returns that same file, so the call can
     * be nested in an assignment.
     */
    private static File image(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps the avatar, then the item with the given text in the dialog it opens, idling after each
     * tap so posted UI work runs.
     */
    private static void choose(PersonalInfoActivity activity, String item) {
        activity.user_photo.performClick();
        ShadowLooper.idleMainLooper();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertUploaded(String token, File file) throws Exception {
        // Downloads the stored picture URL and passes only if its bytes equal the local file
        // exactly, so any re-encoding on the way would fail it.
        assertArrayEquals(Files.readAllBytes(file.toPath()), get(profile(token).getString("picture")));
    }

    /** Stored values shown, a field edited (empty refused) and saved, a gallery avatar uploaded. */
    @Test
    public void editsFieldThenUploadsGalleryAvatar() throws Exception {
        signIn();
        String token = AppManager.getValue(app(), "token");
        // Stored before the activity is built, because the fields are checked straight after
        // creation.
        AppManager.putValue(app(), "name", "测试用户");
        AppManager.putValue(app(), "real_name", "张三");
        AppManager.putValue(app(), "org", "示例学校");
        AppManager.putValue(app(), "position", "教师");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("测试用户", activity.nickname.getText().toString());
        assertEquals("张三", activity.name.getText().toString());
        assertEquals("示例学校", activity.org.getText().toString());
        assertEquals("教师", activity.pos.getText().toString());
        try {
            activity.org.performClick();
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Saving with the edit box empty is refused, and the dialog stays open.
            dialog.findViewById(R.id.save).performClick();
            waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(dialog.isShowing());
            ((EditText) dialog.findViewById(R.id.edit_text)).setText("新单位");
            dialog.findViewById(R.id.save).performClick();
            ShadowLooper.idleMainLooper();
            // A valid save closes the dialog and changes the field on screen only; the server is
            // updated by btn_save.
            assertFalse(dialog.isShowing());
            assertEquals("新单位", activity.org.getText().toString());
            activity.findViewById(R.id.btn_save).performClick();
            waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("新单位", profile(token).getString("org"));

            File file = image(new File(app().getCacheDir(), "avatar.png"));
            // Both storage permissions are granted first, and the gallery intent is then expected
            // as the next started activity.
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            choose(activity, "相册");
            IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The gallery uses request code 1, and the camera below uses 0.
            assertEquals(1, pick.requestCode);
            // The result carries a file Uri of the generated PNG as its data.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // The test waits for finishing and only then reads the stored picture from the server.
            waitFor(activity::isFinishing);
            assertUploaded(token, file);
        } finally {
            restore(token);
        }
    }

    /** The camera writes inside <external storage>/JMD/usr, and that file is uploaded; denial only toasts. */
    @Test
    public void cameraPhotoInJmdFolderIsUploaded() throws Exception {
        signIn();
        String token = AppManager.getValue(app(), "token");
        // External storage must report mounted, because the camera file lives under its root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        try {
            choose(activity, "拍照");
            // Without the permission, choosing the camera first requests CAMERA.
            assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            // Drains any queued started activity, so the null check below sees only what follows
            // the denial.
            shadowOf(activity).getNextStartedActivityForResult();
            // The result callback is called directly to simulate the user refusing.
            activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA},
                    new int[]{PackageManager.PERMISSION_DENIED});
            waitFor(() -> "DENY ACCESS CONTACTS!".equals(ShadowToast.getTextOfLatestToast()));
            // After a denial no camera intent is started.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());

            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            choose(activity, "拍照");
            IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            assertEquals(0, camera.requestCode);
            // The camera writes to the EXTRA_OUTPUT Uri, so the photo's path is taken from it.
            File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            File folder = new File(Environment.getExternalStorageDirectory(), "JMD/usr");
            assertEquals(folder, photo.getParentFile());
            // The folder already exists when the camera is launched.
            assertTrue(folder.isDirectory());
            // Plays the camera's part by writing a PNG to that path.
            image(photo);
            // Null data is passed, since with EXTRA_OUTPUT the photo is read from the file and not
            // from the result intent.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
            waitFor(activity::isFinishing);
            assertUploaded(token, photo);
        } finally {
            restore(token);
        }
    }

    /**
     * Opens the field's edit dialog, types the text and saves, idling after each click; the change
     * stays local until btn_save.
     */
    private static void edit(TextView field, String text) {
        field.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A nickname and then an organization edited are both saved. */
    @Test
    public void savesEveryEditedField() throws Exception {
        signIn();
        String token = AppManager.getValue(app(), "token");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        try {
            edit(activity.nickname, "新昵称");
            edit(activity.org, "新单位");
            // A single save must send both edited fields, not only the last one edited.
            activity.findViewById(R.id.btn_save).performClick();
            waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("新昵称", profile(token).getString("name"));
            assertEquals("新单位", profile(token).getString("org"));
        } finally {
            restore(token);
        }
    }

    /** A cancelled camera uploads nothing; a photo that returns after the screen was recreated is uploaded. */
    @Test
    public void cameraCancelUploadsNothingAndPhotoSurvivesRecreation() throws Exception {
        signIn();
        String token = AppManager.getValue(app(), "token");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        try {
            choose(controller.get(), "拍照");
            shadowOf(controller.get()).getNextStartedActivityForResult();
            // Delivers a cancelled result directly with the camera's request code 0.
            controller.get().onActivityResult(0, Activity.RESULT_CANCELED, null);
            // No progress dialog appears, so no upload started.
            assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

            choose(controller.get(), "拍照");
            IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
            // Writes the photo where the camera intent pointed before the activity is rebuilt.
            File photo = image(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            // Destroys and rebuilds the activity, so the result reaches a new instance that must
            // still know the photo path.
            controller.recreate();
            // Camera request code with RESULT_OK and no data, as the camera returns.
            controller.get().onActivityResult(0, Activity.RESULT_OK, null);
            waitFor(controller.get()::isFinishing);
            assertUploaded(token, photo);
        } finally {
            restore(token);
        }
    }
}

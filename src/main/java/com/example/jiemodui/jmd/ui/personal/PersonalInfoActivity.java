/*
 * Lets the user change their avatar and four profile texts. Tapping the photo offers camera or
 * album; the permission result returns through onRequestPermissionsResult and MPermissions to the
 * annotated callbacks, which start a camera or picker activity whose result onActivityResult
 * previews and sends to the presenter for upload. The presenter then calls success with the
 * uploaded Pic, which triggers updateInfo, and updateSuccess finishes the activity. Each text
 * label opens a bottom dialog, index records which label it edits, onClick writes the entry into
 * that label, and btn_save sends all four labels to reviseInfo.
 */
package com.example.jiemodui.jmd.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.moudle.Pic;
import com.example.jiemodui.jmd.moudle.UserBean;
import com.example.jiemodui.jmd.utils.AppManager;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.glide.GlideCircleTransform;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class PersonalInfoActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View, BottomDialog.ViewListener, View.OnClickListener {
    /**
     * These fields are filled by the ViewBinder in bind and set to null in unbind, so they are
     * usable only between those calls.
     */
    @Bind(R.id.user_photo)
    ImageView user_photo;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.org)
    TextView org;
    @Bind(R.id.pos)
    TextView pos;
    private String dirPath;
    /**
     * Holds the last dialog opened by any of the four edit methods; onClick and onDestroy dismiss
     * through it.
     */
    private BaseBottomDialog show;
    /**
     * Reassigned in bindView, so it refers to the text box of the dialog built most recently.
     */
    private EditText edit_text;
    /**
     * Which field the shared dialog edits: 0 nickname, 1 real name, 2 organization, 3 position.
     * onClick reads it.
     */
    private int index;
    private String revise_text;

    @OnClick({R.id.user_photo})
    void image() {
        // The order of the items fixes the position seen in onItemClick: 0 is the camera entry, 1
        // the album entry.
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");
        StytledDialog.showBottomItemDialog(this, strings, "取消", true, true, new MyItemDialogListener() {
            @Override
            public void onItemClick(String text, int position) {
                switch (position) {
                    case 0:
                        // Request code 0 must match @PermissionGrant(0), @PermissionDenied(0) and
                        // the proxy's case 0; code 1 pairs with the storage callbacks in the same
                        // way.
                        MPermissions.requestPermissions(PersonalInfoActivity.this, 0, Manifest.permission.CAMERA);
                        break;
                    case 1:
                        MPermissions.requestPermissions(PersonalInfoActivity.this, 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {
            }
        });
    }

    /**
     * 相机权限授予后的回调方法
     */
    @PermissionGrant(0)
    public void requestCameraSuccess() {
        getImageFromCamera();
    }

    /**
     * 相机权限被拒绝后的回调方法
     */
    @PermissionDenied(0)
    public void requestCameraFailed() {
        Toast.makeText(this, "DENY ACCESS CONTACTS!", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(1)
    public void requestStorageSuccess() {
        getPhoto();
    }

    @PermissionDenied(1)
    public void requestStorageFailed() {
        Toast.makeText(this, "DENY ACCESS CONTACTS!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the result to MPermissions is what leads, through
        // PersonalInfoActivity$$PermissionProxy, to the annotated grant and deny methods.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //    调用相机
    String mDirectoryname;
    /**
     * The folder and file name are kept apart and joined in onActivityResult; both go into the
     * saved-state bundle because the system may destroy this activity while the camera app runs.
     */
    String img_path = "";
    private File tFile;

    private void getImageFromCamera() {
        // 判断SD卡是否可用
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(
                    "android.media.action.IMAGE_CAPTURE");

            File storageDir = Environment.getExternalStorageDirectory();
            // 得到你要新建文件夹的实际地址
            File myDir = new File(storageDir, "/JMD/usr");
            // 创建文件夹
            myDir.mkdirs();
            mDirectoryname = myDir.toString() + "/";

            // The name comes from the current time in milliseconds, so captures made in different
            // milliseconds get different files.
            img_path = System.currentTimeMillis() + ".jpg";
            tFile = new File(mDirectoryname, img_path);
            if (!tFile.isFile()) {
                tFile.delete();
            }
            // The camera app is told to write to this path, the same one onActivityResult rebuilds
            // from mDirectoryname and img_path.
            Uri mOutPutFileUri = Uri.fromFile(new File(mDirectoryname + img_path));
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);

            // CAMERA_CODE sends the result to its case in onActivityResult.
            startActivityForResult(getImageByCamera, Constant.CAMERA_CODE);
        } else {
            // When external storage is not mounted, no camera is started and the user only sees a
            // message.
            AppManager.getInstance().msg("SD卡木有", this);
        }
    }

    //    调用相册
    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(intent, Constant.PHOTO_CODE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Keeps dirPath and the camera photo's folder and name across recreation. A String is
            // Serializable, so putSerializable accepts it.
            outState.putSerializable("file", dirPath);
            outState.putSerializable("dir", mDirectoryname);
            outState.putSerializable("img", img_path);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getSerializable returns null for a key that is absent, and the cast lets that null
        // through to the fields.
        dirPath = (String) savedInstanceState.getSerializable("file");
        mDirectoryname = (String) savedInstanceState.getSerializable("dir");
        img_path = (String) savedInstanceState.getSerializable("img");
    }

    //获取返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both cases show the chosen image as a 90 by 90 center-cropped preview with
        // GlideCircleTransform and send it to getImage; the upload result arrives later in success
        // or fail.
        switch (requestCode) {
            case Constant.CAMERA_CODE:
                // For example, a folder ending in /JMD/usr/ and the name 123.jpg give a path
                // ending in /JMD/usr/123.jpg; after recreation both parts come from
                // onRestoreInstanceState.
                dirPath = mDirectoryname + img_path;

                // When EXTRA_OUTPUT is given, camera apps usually return no data Intent, and the
                // image is read from the file instead. A cancelled capture uploads nothing.
                if (resultCode == RESULT_OK && data == null) {
                    Log.i("ljn", "onActivityResult: 2" + dirPath);
                    Glide.with(PersonalInfoActivity.this)
                            .load(dirPath)
                            .centerCrop()
                            .override(90, 90)
                            .transform(new GlideCircleTransform(PersonalInfoActivity.this))
                            .into(user_photo);

                    mPresenter.getImage(AppManager.getPartMap_RequestBody(dirPath));
                }
                Log.i("ljn", "onActivityResult: " + dirPath);

                break;
            case Constant.PHOTO_CODE:
                // Without a data Intent nothing is shown or uploaded; resultCode is not checked in
                // this case.
                if (data != null) {
                    Uri uri = data.getData();
                    // AppManager.getPhotoPath turns the returned Uri into a file path, which the
                    // preview and the upload both use.
                    String photoPath = AppManager.getPhotoPath(PersonalInfoActivity.this, uri);

                    Glide.with(PersonalInfoActivity.this)
                            .load(photoPath)
                            .centerCrop()
                            .override(90, 90)
                            .transform(new GlideCircleTransform(PersonalInfoActivity.this))
                            .into(user_photo);

                    mPresenter.getImage(AppManager.getPartMap_RequestBody(photoPath));

                    Log.i("ljn", "onActivityResult: " + photoPath);
                }
                break;

        }
    }

    @OnClick({R.id.nickname})
    void nickname() {
        // Each of the four edit methods sets index and then opens a new dialog with this as its
        // ViewListener, so bindView wires that dialog's buttons to onClick.
        index = 0;
        show = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_text)     // 布局
                .setDimAmount(0.5f)            // Dialog window背景蒙层透明度
                .setViewListener(this)
                .show();
    }

    @OnClick({R.id.name})
    void name() {
        index = 1;
        show = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_text)     // 布局
                .setDimAmount(0.5f)            // Dialog window背景蒙层透明度
                .setViewListener(this)
                .show();
    }

    @OnClick({R.id.org})
    void org() {
        index = 2;
        show = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_text)     // 布局
                .setDimAmount(0.5f)            // Dialog window背景蒙层透明度
                .setViewListener(this)
                .show();
    }

    @OnClick({R.id.pos})
    void pos() {
        index = 3;
        show = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_text)     // 布局
                .setDimAmount(0.5f)            // Dialog window背景蒙层透明度
                .setViewListener(this)
                .show();
    }

    /**
     * Sends all four fields as their labels show them, so every edit made in the dialog is kept.
     */
    @OnClick({R.id.btn_save})
    void btn_save() {
        nickname.getText().toString();
        // The id and token come from AppManager's stored values, and the labels go in the
        // presenter's order: nickname as user_name, then org, pos, and name last as real_name.
        mPresenter.reviseInfo(AppManager.getValue(this, "user_id"), AppManager.getValue(this, "token"), nickname.getText().toString(), org.getText().toString(), pos.getText().toString(), name.getText().toString());
    }

    @Override
    protected PersonalPresenter getPresenter() {
        return new PersonalPresenter(mContext, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.personal_info;
    }

    @Override
    protected void initEventAndData() {
        setText("个人信息");
        hideShare();

        // The stored avatar address is drawn with GlideCircleTransform, and head_modify is shown
        // while it loads and when loading fails.
        Glide.with(this)
                .load(AppManager.getValue(this, "user_pic"))
                .crossFade()
                .placeholder(R.drawable.head_modify)
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.head_modify)
                .into(user_photo);

        // The labels start from values AppManager has stored under these keys; btn_save later
        // sends whatever they hold at that moment.
        nickname.setText(AppManager.getValue(this, "name"));
        name.setText(AppManager.getValue(this, "real_name"));
        org.setText(AppManager.getValue(this, "org"));
        pos.setText(AppManager.getValue(this, "position"));
    }

    @Override
    public void success(Pic pic) {
        // updateInfo records the uploaded picture's thumbnail path, not the local file; the
        // progress getImage showed stays up until updateInfo's result calls hide.
        mPresenter.updateInfo(AppManager.getValue(this, "user_id"), AppManager.getValue(this, "token"), pic.getThumb_path());
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void show() {
        showProgress_Bar("正在上传...");
    }

    @Override
    public void hide() {
        dismissProgress_Bar();
    }

    /**
     * startPro, stopPro and setUserInfo have empty bodies here, so getUserInfo and reviseInfo show
     * no progress on this screen.
     */
    @Override
    public void startPro() {

    }

    @Override
    public void stopPro() {

    }

    @Override
    public void setUserInfo(UserBean userBean) {

    }

    @Override
    public void updateSuccess(String msg) {
        ToastUtils.showShortToastSafe(msg);
        // Reached after a successful avatar update, so a new photo closes this screen.
        finish();
    }

    @Override
    public void updateFail(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }

    /**
     * A successful reviseInfo only shows the message and leaves the screen open, unlike
     * updateSuccess.
     */
    @Override
    public void reviseSuccess(String msg) {
        //修改信息的返回值
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses only if a dialog was ever opened, then drops the reference to it.
        if (show != null) {
            show.dismiss();
        }
        show = null;
    }

    @Override
    public void bindView(View v) {
        // Runs for each dialog the edit methods create, with the inflated dialog_edit_text view;
        // both buttons share this activity's onClick.
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        TextView save = (TextView) v.findViewById(R.id.save);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
        edit_text = (EditText) v.findViewById(R.id.edit_text);
        edit_text.setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                show.dismiss();
                break;
            case R.id.save:
                //将edit_text中的值取出做处理，然后隐藏dialog
                revise_text = edit_text.getText().toString();
                // Empty input keeps the dialog open, but revise_text is already set to the empty
                // string.
                if (TextUtils.isEmpty(revise_text)) {
                    ToastUtils.showShortToastSafe("请输入内容");
                    return;
                }
                // For example, after org() sets index to 2 the text goes into org; index 1, or any
                // value other than 0, 2 and 3, reaches the last branch and goes into name.
                if (index == 0) {
                    nickname.setText(revise_text);
                } else if (index == 2) {
                    org.setText(revise_text);
                } else if (index == 3) {
                    pos.setText(revise_text);
                } else {
                    name.setText(revise_text);
                }
                show.dismiss();
                break;
        }
    }


}

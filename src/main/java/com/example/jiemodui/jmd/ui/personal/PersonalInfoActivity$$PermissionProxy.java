/*
 * Routes permission results for PersonalInfoActivity by request code, matching the codes image()
 * passes to MPermissions.requestPermissions: 0 reaches the camera callbacks and 1 the storage
 * callbacks.
 */
package com.example.jiemodui.jmd.ui.personal;

import com.zhy.m.permission.PermissionProxy;

public class PersonalInfoActivity$$PermissionProxy implements PermissionProxy<PersonalInfoActivity> {
    @Override
    public void grant(PersonalInfoActivity source, int requestCode) {
        // A request code other than 0 or 1 matches no case in either switch and calls nothing.
        switch(requestCode) {
            case 0:
                source.requestCameraSuccess();
                break;
            case 1:
                source.requestStorageSuccess();
                break;
        }
    }
    @Override
    public void denied(PersonalInfoActivity source, int requestCode) {
        switch(requestCode) {
            case 0:
                source.requestCameraFailed();
                break;
            case 1:
                source.requestStorageFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
    @Override
    public void rationale(PersonalInfoActivity source, int requestCode) {
    }

}

// Stand-in for EasyPermission's helper, which isn't served. Nothing in the app asks for a
// permission, so a result has nothing to be handed to.
package com.zyq.easypermission;

import android.app.Activity;

public class EasyPermissionHelper {
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();

    public static EasyPermissionHelper getInstance() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
    }
}

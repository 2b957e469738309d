// Stand-in for the Baidu face SDK's PermissionCallback: asked when the camera permission is missing.
package com.baidu.aip.face.camera;

public interface PermissionCallback {

    boolean onRequestPermission();
}

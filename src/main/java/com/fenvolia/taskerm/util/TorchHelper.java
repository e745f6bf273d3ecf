/*
 * Turns a camera torch on or off through CameraManager, inside a Single that does the work on
 * subscription. With no camera id, it scans the camera list for the first camera whose
 * characteristics report a flash. A CameraAccessException is logged and becomes false rather than
 * an error. The static setTorch takes a bit mask that can drop the given id, so the scan runs
 * instead.
 */
package com.fenvolia.taskerm.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import net.ixletro.android.taskerm.TaskerLog;

public final class TorchHelper {
    private final Context context;

    public TorchHelper(Context context) {
        this.context = context;
    }

    /**
     * Switches the torch of cameraId, or of the first camera with a flash when it is null. False
     * when there is no such camera or it can't be reached.
     */
    public final Single<Boolean> setTorch(final boolean on, final String cameraId) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                try {
                    String id = cameraId;
                    if (id == null) {
                        for (String candidate : cameraManager.getCameraIdList()) {
                            // FLASH_INFO_AVAILABLE may be null, and Boolean.TRUE.equals treats
                            // null like false. With camera "0" lacking a flash and camera "1"
                            // having one, id becomes "1".
                            if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(candidate).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                                id = candidate;
                                break;
                            }
                        }
                    }
                    // Still null when the scan found no camera with a flash; returning here keeps
                    // setTorchMode from being called with null.
                    if (id == null) {
                        return false;
                    }
                    // true means the call returned without throwing. Exceptions other than
                    // CameraAccessException, such as IllegalArgumentException for an unknown id,
                    // reach the subscriber as errors.
                    cameraManager.setTorchMode(id, on);
                    return true;
                } catch (CameraAccessException e) {
                    TaskerLog.log("TorchHelper", "can't set torch", e);
                    return false;
                }
            }
        });
    }

    // mask bit 2 leaves cameraId at its default, null
    public static Single<Boolean> setTorch(TorchHelper helper, boolean on, String cameraId, int mask, Object marker) {
        // With bit 2 set, for example mask 2, the given id is ignored and the first camera with a
        // flash is used; with mask 0 the id passes through unchanged.
        return helper.setTorch(on, (mask & 2) != 0 ? null : cameraId);
    }
}

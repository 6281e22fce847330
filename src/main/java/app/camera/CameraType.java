package app.camera;

/**
 * What the camera screen is opened for, by its "cameraType" argument key. The order matters:
 * ApplyCameraBinder opens the camera with the guide for READ (0) and without it for EVIDENCE (2);
 * every other type shows the confirm area.
 */
public enum CameraType {
    READ("read"),
    CONFIRM("confirm"),
    EVIDENCE("evidence"),
    REMOVE("remove"),
    SHOW("show");

    public final String key;

    CameraType(String key) {
        this.key = key;
    }
}

package unnamed;

/**
 * Told by IMainBusinessService.checkPermission whether the permission screen starts or the permissions are granted.
 */
public interface CheckPermissionListener {

    void onStartRequest();

    void onPermissionGranted();
}

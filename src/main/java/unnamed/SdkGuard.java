package unnamed;

/**
 * Warns when an SDK entry point (given by its code) is used before the SDK was initialized.
 */
public final class SdkGuard {
    private SdkGuard() {
    }

    public static void check(int entryCode) {
        if (!MainSdkFacade.isInitialized() && !MainSdkFacade.isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + entryCode);
        }
    }
}

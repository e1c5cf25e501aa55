package ads.nativeformat;

public final class DeviceCheck {
    /** Whether the device can render these ads (API 21 and later). */
    public static boolean isSupported() {
        // Checked at runtime, so the same build answers differently per device.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }
}

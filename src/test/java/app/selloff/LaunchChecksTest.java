/*
 * Covers two helpers the launch screen uses. DeviceUtils.checkUpdateAppOrOneUI compares a saved
 * "version:platform" mark with the running app's version and the platform version property.
 * PianoHelper's device lookup matches addresses regardless of letter case, and its device list
 * adds the current earbuds even when the registry has no entry for them.
 */
package app.selloff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.DeviceRecord;
import app.elsanor.PianoHelper;

/** The launch screen's update check on the saved version mark, and its search for the current earbuds. */
@RunWith(RobolectricTestRunner.class)
public class LaunchChecksTest {
    @Test
    public void savedMarkCountsAsUpdateUnlessAppAndPlatformMatch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // The version part is versionName with its dots removed; when Robolectric reports no
        // versionName, a fixed digit string is used instead.
        String version = info.versionName == null ? "7025051551" : info.versionName.replace(".", "");
        String platform = DeviceUtils.getSystemProperty("ro.build.version.oneui");
        // Only an exact match on both parts means no update; appending one character to the
        // platform part, or passing an empty mark, counts as an update.
        assertFalse(DeviceUtils.checkUpdateAppOrOneUI(version + ":" + platform));
        assertTrue(DeviceUtils.checkUpdateAppOrOneUI(version + ":" + platform + "1"));
        assertTrue(DeviceUtils.checkUpdateAppOrOneUI(""));
    }

    @Test
    public void currentEarbudsAreFoundWhateverTheLetterCase() {
        ArrayList<DeviceRecord> list = new ArrayList<>();
        list.add(new DeviceRecord(0, "a", "a", "00:11:22:33:44:AA"));
        list.add(new DeviceRecord(2, "b", "b", "00:11:22:33:44:BB"));
        assertEquals(1, PianoHelper.indexOfDevice("00:11:22:33:44:bb", list));
        assertEquals(-1, PianoHelper.indexOfDevice("00:11:22:33:44:CC", list));
        // A null address finds nothing instead of matching any entry.
        assertEquals(-1, PianoHelper.indexOfDevice(null, list));
    }

    @Test
    public void currentEarbudsGetADotEvenBeforeTheRegistryHoldsThem() {
        ArrayList<DeviceRecord> list = PianoHelper.getDeviceList(RuntimeEnvironment.getApplication(), "00:11:22:33:44:AA");
        assertEquals(1, list.size());
        assertEquals(0, PianoHelper.indexOfDevice("00:11:22:33:44:aa", list));
    }
}

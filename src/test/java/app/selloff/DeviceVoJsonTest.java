/*
 * Checks that DeviceVoJson places the device's fields under a deviceVO object, writes btAddress as
 * accessoryBDAddress and leaves the token out.
 */
package app.selloff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceVoJsonTest {
    @Test
    public void nestsTheDeviceUnderDeviceVoAndRenamesTheAddress() throws Exception {
        DeviceVO device = new DeviceVO();
        device.btAddress = "00:11:22:33:44:55";
        device.token = "secret";
        // org.json's getJSONObject throws JSONException when deviceVO is absent, which is why the
        // test declares throws.
        JSONObject nested = new DeviceVoJson(device).getJSONObject("deviceVO");
        assertEquals("00:11:22:33:44:55", nested.getString("accessoryBDAddress"));
        assertFalse(nested.has("token"));
    }
}

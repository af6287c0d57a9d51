/*
 * Checks that DeviceBarState.from reads a single registry cursor row by column name and fills in
 * defaults for any columns the cursor lacks.
 */
package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceBarStateTest {
    @Test
    public void aRegistryRowIsReadByColumnNameAndMissingColumnsStayEmpty() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"device_name", "bt_id", "connected", "package_name"});
        cursor.addRow(new Object[]{"Buds", "00:11:22:33:44:55", 2, "com.example.plugin"});
        // from reads the cursor's current row, so the cursor must be positioned first; it is
        // closed before the asserts, which shows the row keeps its values after the cursor is
        // gone.
        cursor.moveToFirst();
        DeviceBarState row = DeviceBarState.from(cursor);
        cursor.close();
        assertEquals("00:11:22:33:44:55", row.address);
        assertEquals(2, row.state);
        assertEquals("com.example.plugin", row.filterKey);
        // No model_name column: the model falls back to the device name.
        assertNull(row.modelName);
        assertEquals("Buds", row.model);
        assertEquals(Integer.valueOf(0), row.lastLaunch);
    }
}

/*
 * Sets the screen orientation in onCreate so that every subclass gets it before it builds its own
 * UI.
 */
package app.setup.base;

import android.os.Bundle;


import app.selloff.DeviceUtils;

public abstract class OrientationActivity extends androidx.appcompat.app.AppCompatActivity {
    public OrientationActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets get orientation 2 (user-chosen), and other devices are fixed to 1 (portrait).
        if (DeviceUtils.isTablet()) {
            this.setRequestedOrientation(2);
        } else {
            this.setRequestedOrientation(1);
        }

    }
}

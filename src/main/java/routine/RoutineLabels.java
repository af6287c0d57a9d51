/*
 * Loads the noise controls label once, when the class initializes. Application.instance must
 * already exist at that point.
 */
package routine;

import com.samsung.accessory.obsato.Application;

import app.resources2.StringIds;

public abstract class RoutineLabels {
    public static final String noiseControlsLabel;

    static {
        noiseControlsLabel = Application.instance.getResources().getString(StringIds.switch_noise_controls);
    }
}

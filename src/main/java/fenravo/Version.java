/*
 * Holds a dotted version number. The string constructor parses major, minor and patch from the
 * "."-separated parts and toString prints the three joined by dots. Any failure, such as null
 * input, too few parts or a non-numeric part, is caught and logged. Fields set before the failing
 * step keep their values, and later ones stay 0. reserved is never set here and is not printed.
 */
package fenravo;

import kotlin.jvm.internal.Intrinsics;

import app.widget.FenraVoLog;

import text.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class Version {
    public int major;
    public int minor;
    public int patch;
    public int reserved;

    public Version() {
    }

    public Version(String str) {
        String first = null;
        try {
            List commandId;
            if (str != null) {
                commandId = StringUtil.split(str, new String[]{"."});
            } else {
                commandId = null;
            }
            if (commandId != null) {
                first = (String) commandId.get(0);
            }
            // A null argument leaves first null, so this throws and goes straight to the catch
            // with all fields 0.
            Intrinsics.checkNotNull(first);
            this.major = Integer.parseInt(first);
            // Parts beyond the third are ignored.
            this.minor = Integer.parseInt((String) commandId.get(1));
            this.patch = Integer.parseInt((String) commandId.get(2));
        } catch (Exception unused) {
            ArrayList defaultFiles = FenraVoDefaults.DEFAULT_FILES;
            FenraVoLog.error("Piano_FenraVoManager", "False convert version get from buds");
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
        return sb.toString();
    }
}

package verification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDeviceInfoActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDumpLogActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationMenuActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import accessory.core.BudsLogManager;
import logging.AppLog;

/**
 * A row of the verification menu, chosen by kind: 0 opens the earbuds' debug data screen, 1 the
 * log dump screen, 2 copies the app's logs (the earbuds' dumped logs and the connection log) to
 * the app's folder on shared storage, where they can be taken off the phone.
 */
public final class VerificationMenuClickListener implements View.OnClickListener {
    private static final String TAG = "Piano_VerificationMenuActivity";

    public final VerificationMenuActivity activity;
    public final int kind;

    public VerificationMenuClickListener(VerificationMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VerificationMenuActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, VerificationDeviceInfoActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, VerificationDumpLogActivity.class));
                return;
            default: {
                int copied = copyLogsToStorage(activity);
                AppLog.info(TAG, "copy to storage : " + copied);
                Toast.makeText(activity, copied < 0 ? "Copy failed" : copied + " files copied", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /** Copies the logs into the "log" folder of the app's external files; the count, or -1 when that fails. */
    public static int copyLogsToStorage(Context context) {
        File target = context.getExternalFilesDir("log");
        if (target == null) {
            return -1;
        }
        File filesDir = context.getFilesDir();
        int copied = 0;
        try {
            File[] deviceLogs = new File(filesDir, "device_log").listFiles();
            if (deviceLogs != null) {
                for (File file : deviceLogs) {
                    if (file.isFile()) {
                        Files.copy(file.toPath(), new File(target, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                        copied++;
                    }
                }
            }
            File budsLog = new File(filesDir, BudsLogManager.logFileName);
            if (budsLog.isFile()) {
                Files.copy(budsLog.toPath(), new File(target, budsLog.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                copied++;
            }
        } catch (IOException e) {
            AppLog.info(TAG, "copyLogsToStorage() : " + e);
            return -1;
        }
        return copied;
    }
}

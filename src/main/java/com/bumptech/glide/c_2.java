package com.bumptech.glide;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.core.util.DebugUtils;

import java.util.Objects;

import app.selloff.DeviceUtils;

import fota.dm.ProfileInfo;

import log.FotaLog;

import kotlin.jvm.functions.Function2;

/**
 * Small helpers shared by many parts of the app: the log prefix and object tags for log lines,
 * and the update server profiles of the device management store.
 */
public final class c_2 {
    /**
     * Put before widget log messages: the process id at first, since widget work runs in several
     * processes; the widget code replaces it with the host's name once it knows it.
     */
    public static String i = "[" + android.os.Process.myPid() + "]";

    /** The about screen's case views, set in its onCreate and read when it redraws. */
    public static View o;
    public static TextView p;
    public static TextView q;
    public static TextView r;

    private c_2() {
    }

    /** Appends the short class name and identity hash of target ("Name{1a2b3c}") to the builder. */
    public static void l(Object target, StringBuilder builder) {
        DebugUtils.buildShortClassTag(target, builder);
    }

    /**
     * Sets value on the node being composed through block, only when inserting or when value
     * differs from the one remembered in this slot (the rule of Compose's Updater.set).
     */
    public static void r0(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Gives a Bluetooth profile proxy (of that profile number) back to the adapter; null is skipped. */
    public static void p(int profile, BluetoothProfile proxy) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && proxy != null) {
            adapter.closeProfileProxy(profile, proxy);
        }
    }

    /** The maker's platform version (e.g. 110100 for 11.1), or -1 on other platforms. */
    public static int F() {
        return DeviceUtils.getSystemPropertyInt("ro.build.version.sep");
    }

    /**
     * Whether the screen that the Glance widget is drawn for is a tablet's (smallest width of
     * 600 dp or more), read from the widget composition's context.
     */
    public static boolean U(Composer composer) {
        android.content.Context context = composer.consume(androidx.glance.CompositionLocalsKt.getLocalContext());
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The update server profile at that index of the device management store (row index + 1),
     * or null when there is none.
     */
    public static ProfileInfo B0(int index) {
        SQLiteDatabase db = d_2.j0();
        if (db == null) {
            FotaLog.error("db is null");
            return null;
        }
        try (Cursor c = db.query("profile", null, "rowid=?", new String[]{String.valueOf(index + 1)}, null, null, null)) {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            ProfileInfo profile = new ProfileInfo();
            profile.protocol = c.getString(c.getColumnIndexOrThrow("protocol"));
            profile.serverPort = c.getInt(c.getColumnIndexOrThrow("serverport"));
            profile.serverUrl = c.getString(c.getColumnIndexOrThrow("serverurl"));
            profile.serverIp = c.getString(c.getColumnIndexOrThrow("serverip"));
            profile.path = c.getString(c.getColumnIndexOrThrow("path"));
            profile.protocolOrg = c.getString(c.getColumnIndexOrThrow("protocol_org"));
            profile.serverPortOrg = c.getInt(c.getColumnIndexOrThrow("serverport_org"));
            profile.serverUrlOrg = c.getString(c.getColumnIndexOrThrow("serverurl_org"));
            profile.serverIpOrg = c.getString(c.getColumnIndexOrThrow("serverip_org"));
            profile.pathOrg = c.getString(c.getColumnIndexOrThrow("path_org"));
            profile.changedProtocol = c.getInt(c.getColumnIndexOrThrow("changedprotocol")) != 0;
            profile.authType = c.getInt(c.getColumnIndexOrThrow("authtype"));
            profile.serverAuthType = c.getInt(c.getColumnIndexOrThrow("serverauthtype"));
            profile.appId = c.getString(c.getColumnIndexOrThrow("appid"));
            profile.authLevel = c.getString(c.getColumnIndexOrThrow("authlevel"));
            profile.serverAuthLevel = c.getString(c.getColumnIndexOrThrow("serverauthlevel"));
            profile.userName = c.getString(c.getColumnIndexOrThrow("username"));
            profile.password = c.getString(c.getColumnIndexOrThrow("password"));
            profile.serverId = c.getString(c.getColumnIndexOrThrow("serverid"));
            profile.serverPwd = c.getString(c.getColumnIndexOrThrow("serverpwd"));
            profile.clientNonce = c.getString(c.getColumnIndexOrThrow("clientnonce"));
            profile.serverNonce = c.getString(c.getColumnIndexOrThrow("servernonce"));
            profile.serverNonceFormat = c.getInt(c.getColumnIndexOrThrow("servernonceformat"));
            profile.clientNonceFormat = c.getInt(c.getColumnIndexOrThrow("clientnonceformat"));
            profile.profileName = c.getString(c.getColumnIndexOrThrow("profilename"));
            return profile;
        } catch (SQLException | IllegalArgumentException e) {
            FotaLog.error(e.toString());
            return null;
        } finally {
            d_2.i0(db);
        }
    }

    /** The current update server profile (the profile list's index), or null when there is none. */
    public static ProfileInfo A0() {
        return B0(kotlinx.coroutines.c0_2.l1());
    }

    /** The current update server profile's server id, or null when there is none. */
    public static String C0() {
        ProfileInfo profile = A0();
        return profile != null ? profile.serverId : null;
    }

    /**
     * The update agent's state for a new server session, read from the update status: 0 when it is
     * idle (nothing pending, or the last attempt failed), 3 when a copied package waits for the
     * user's install confirmation (251), 1 while a download or copy is under way.
     */
    public static int K0() {
        int status = app.support.SupportUtils.getFumoStatus();
        if (status == 0 || status == 20) {
            return 0;
        }
        return status == 251 ? 3 : 1;
    }
}

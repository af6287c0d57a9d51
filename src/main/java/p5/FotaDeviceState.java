/*
 * Holds a fixed list of table definitions and writes rows into those tables from the update
 * client's profile, profile list, fumo, postpone, polling and account objects. It also answers
 * whether certain tables hold rows. Every public method goes through one of three paths:
 * createTables, the private insert, or the private hasRows. Each path takes a database from d_2,
 * logs and gives up when that database is null, and passes it to d_2.i0 in a finally block. SQL
 * errors are logged and turned into false or -1, not thrown. createTables has to run before any
 * insert or check, because nothing else creates the tables.
 */
package p5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.bumptech.glide.d_2;

import fota.dm.AomBroadcastReceiver;
import fota.dm.FumoInfo;
import fota.dm.PostponeInfo;
import fota.dm.ProfileInfo;
import fota.dm.ProfileList;

import log.FotaLog;

import settings.UpdateSettings;

/**
 * The device management store's tables (the update client's database, opened through d_2): their
 * creation, the default rows FotaStore.initDatabase seeds, and the server profiles read back.
 * Every insert returns the new row id, or -1 on failure.
 */
public final class FotaDeviceState {
    /** The tables and their columns, as FotaStore.initDatabase reads and seeds them. */
    private static final String[][] TABLES = {
            {"accessory", "deviceid, model, cc, fwv, hwv, uniq, serial, status, mcc, pushtype, operator, name"},
            {"register", "terms, register, push, consumer"},
            {"LastUpdate", "Date, Version, Description, ResultCode, DeltaSize"},
            {"profile", "protocol, serverport, serverurl, serverip, path, protocol_org, serverport_org, serverurl_org,"
                    + " serverip_org, path_org, changedprotocol, obextype, authtype, serverauthtype, appid, authlevel,"
                    + " serverauthlevel, prefconref, username, password, serverid, serverpwd, clientnonce, servernonce,"
                    + " servernonceformat, clientnonceformat, profilename, networkconnname, networkconnindex, magicnumber"},
            {"profilelist", "networkconnname, proxyindex, profileindex, profilename1, profilename2, sessionid, notievent,"
                    + " notiopmode, notijobid, destorynotitime, notiresyncmode, ddfparsernodeindex, skipdevdiscovery,"
                    + " magicnumber, sessionsavestate, notiuievent, notiretrycount, status, appid, uictype, result, number,"
                    + " text, len, size, wifionly, autoupdate, pushmessage, savedeltafileindex, devicereqister"},
            {"fumo", "protocol, obextype, authtype, serverport, serverurl, serverip, objectdownloadprotocol,"
                    + " objectdownloadurl, objectdownloadip, objectdownloadport, statusnotifyprotocol, statusnotifyurl,"
                    + " statusnotifyip, statusnotifyport, reporturi, objectsize, ffswritesize, status, statusnodename,"
                    + " resultcode, updatemechanism, downloadmode, correlator, contenttype, accepttype, updatewait,"
                    + " initiatedtype, description, optionalupdate, optionalcancel, downloadResultcode, wifionlydownload,"
                    + " checkRooting, currentdownloadmode, bigDeltaDownload, copyretrycount, networkconntype,"
                    + " lowbatteryretrycount, objecthash, updatefwver, uimode, dlexpdt"},
            {"postpone", "currenttime, endtime, afterdownloadbatterystatus, postponetime, postponecount,"
                    + " postponemaxcount, postponedownload, currentversion, autoinstall, force, wifipostponecount"},
            {"siminfo", "imsi, imsi2"},
            {"polling", "baseurl, filename"},
            {"resyncmode", "nonceresyncmode"},
            {"DmAgnetInfo", "AgentType"},
            {"account", "accountpath, appaddrpath, portpath, clientauthpath, serverauthpath, conrefpath"},
    };

    private FotaDeviceState() {
    }

    /** Creates the tables that are missing; false when the database can't be opened or written. */
    public static boolean createTables() {
        SQLiteDatabase db = d_2.k0();
        // With a null database, no table is created and the caller gets false.
        if (db == null) {
            FotaLog.error("db is null");
            return false;
        }
        try {
            // Tables are created in array order. An SQLException at one of them ends the loop and
            // the method returns false; tables before it stay created, and later ones are not
            // tried.
            for (String[] table : TABLES) {
                // The statement reads, for example, CREATE TABLE IF NOT EXISTS siminfo (imsi,
                // imsi2), with no declared column types. Because of IF NOT EXISTS, a table that
                // already exists is left as it is, so a column added to TABLES later never reaches
                // an existing table.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table[0] + " (" + table[1] + ")");
            }
            return true;
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            return false;
        } finally {
            // This runs after the result is chosen, on success and on SQLException alike, and also
            // when any other exception escapes.
            d_2.i0(db);
        }
    }

    /** Profile index 0 is row 1, index 1 row 2 (rows in the order initDatabase inserts them). */
    public static long insertProfile(ProfileInfo profile) {
        // Only these columns are set. The profile table's other columns, such as obextype,
        // prefconref and magicnumber, are left out of the row and so hold NULL.
        ContentValues cv = new ContentValues();
        cv.put("protocol", profile.protocol);
        cv.put("serverport", profile.serverPort);
        cv.put("serverurl", profile.serverUrl);
        cv.put("serverip", profile.serverIp);
        cv.put("path", profile.path);
        cv.put("protocol_org", profile.protocolOrg);
        cv.put("serverport_org", profile.serverPortOrg);
        cv.put("serverurl_org", profile.serverUrlOrg);
        cv.put("serverip_org", profile.serverIpOrg);
        cv.put("path_org", profile.pathOrg);
        cv.put("changedprotocol", profile.changedProtocol);
        cv.put("authtype", profile.authType);
        cv.put("serverauthtype", profile.serverAuthType);
        cv.put("appid", profile.appId);
        cv.put("authlevel", profile.authLevel);
        cv.put("serverauthlevel", profile.serverAuthLevel);
        cv.put("username", profile.userName);
        cv.put("password", profile.password);
        cv.put("serverid", profile.serverId);
        cv.put("serverpwd", profile.serverPwd);
        cv.put("clientnonce", profile.clientNonce);
        cv.put("servernonce", profile.serverNonce);
        cv.put("servernonceformat", profile.serverNonceFormat);
        cv.put("clientnonceformat", profile.clientNonceFormat);
        cv.put("profilename", profile.profileName);
        return insert("profile", cv);
    }

    public static long insertProfileList(ProfileList list) {
        ContentValues cv = new ContentValues();
        cv.put("networkconnname", list.networkConnName);
        cv.put("profileindex", list.profileIndex);
        // profileNames needs at least two entries. A shorter array throws
        // ArrayIndexOutOfBoundsException here, before insert is reached, and nothing in this class
        // catches it.
        cv.put("profilename1", list.profileNames[0]);
        cv.put("profilename2", list.profileNames[1]);
        cv.put("magicnumber", list.magicNumber);
        return insert("profilelist", cv);
    }

    public static long insertFumo(FumoInfo fumo) {
        ContentValues cv = new ContentValues();
        // Twelve of the fumo table's columns are set. The rest, such as objecthash and
        // updatefwver, stay NULL.
        cv.put("status", fumo.status);
        cv.put("protocol", fumo.protocol);
        cv.put("serverurl", fumo.serverUrl);
        cv.put("serverip", fumo.serverIp);
        cv.put("serverport", fumo.serverPort);
        cv.put("objectdownloadurl", fumo.objectDownloadUrl);
        cv.put("statusnotifyurl", fumo.statusNotifyUrl);
        cv.put("resultcode", fumo.resultCode);
        cv.put("downloadmode", fumo.downloadMode);
        cv.put("uimode", fumo.uiMode);
        cv.put("dlexpdt", fumo.dlExpirationDate);
        cv.put("objectsize", fumo.objectSize);
        return insert("fumo", cv);
    }

    public static long insertPostpone(PostponeInfo postpone) {
        ContentValues cv = new ContentValues();
        // afterdownloadbatterystatus is the one postpone column left unset, so it is NULL in the
        // new row.
        cv.put("currenttime", postpone.currentTime);
        cv.put("endtime", postpone.endTime);
        cv.put("postponetime", postpone.postponeTime);
        cv.put("postponecount", postpone.postponeCount);
        cv.put("postponemaxcount", postpone.postponeMaxCount);
        cv.put("postponedownload", postpone.postponeDownload);
        cv.put("currentversion", postpone.currentVersion);
        cv.put("autoinstall", postpone.autoInstall);
        cv.put("force", postpone.force);
        cv.put("wifipostponecount", postpone.wifiPostponeCount);
        return insert("postpone", cv);
    }

    public static long insertUpdateSettings(UpdateSettings settings) {
        ContentValues cv = new ContentValues();
        // The row goes into the polling table, which is the same table hasUpdateSettings checks.
        cv.put("baseurl", settings.baseUrl);
        cv.put("filename", settings.fileName);
        return insert("polling", cv);
    }

    public static void insertAccount(AomBroadcastReceiver account) {
        ContentValues cv = new ContentValues();
        cv.put("accountpath", account.accountPath);
        cv.put("appaddrpath", account.appAddrPath);
        cv.put("portpath", account.portPath);
        cv.put("clientauthpath", account.clientAuthPath);
        cv.put("serverauthpath", account.serverAuthPath);
        cv.put("conrefpath", account.conRefPath);
        // Unlike the other inserts, the row id is dropped here. A negative result only writes a
        // log line, and the caller gets no sign of it.
        if (insert("account", cv) < 0) {
            FotaLog.error("account insert failed");
        }
    }

    /** The account row of that id is stored. */
    public static boolean hasAccount(long rowId) {
        // The id is joined into the selection as text, so rowId 7 gives rowid=7, which matches at
        // most that one row.
        return hasRows("account", "rowid=" + rowId);
    }

    public static boolean hasSimInfo() {
        // A null selection matches every row, so this and the next three checks are true once
        // their table holds any row at all.
        return hasRows("siminfo", null);
    }

    public static boolean hasUpdateSettings() {
        return hasRows("polling", null);
    }

    public static boolean hasResyncMode() {
        return hasRows("resyncmode", null);
    }

    public static boolean hasAgentInfo() {
        return hasRows("DmAgnetInfo", null);
    }

    // True when the table holds a row matching selection (any row for null); false on an error
    private static boolean hasRows(String table, String selection) {
        // The database comes from d_2.j0, not from d_2.k0 as in the writing paths. A null database
        // gives false, which callers can't tell apart from an empty table.
        SQLiteDatabase db = d_2.j0();
        if (db == null) {
            FotaLog.error("db is null");
            return false;
        }
        // Only rowid is read and the limit is "1", so the cursor holds zero or one row and
        // getCount is 0 or 1. Try-with-resources closes the cursor before the catch and finally
        // blocks run.
        try (Cursor c = db.query(table, new String[]{"rowid"}, selection, null, null, null, null, "1")) {
            return c != null && c.getCount() > 0;
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            return false;
        } finally {
            d_2.i0(db);
        }
    }

    private static long insert(String table, ContentValues values) {
        SQLiteDatabase db = d_2.k0();
        if (db == null) {
            FotaLog.error("db is null");
            return -1;
        }
        try {
            // SQLiteDatabase.insert returns the new rowid, or -1 when the row is not written. The
            // catch handles any SQLException that still escapes from the call.
            return db.insert(table, null, values);
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            return -1;
        } finally {
            d_2.i0(db);
        }
    }
}

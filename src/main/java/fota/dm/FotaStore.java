/*
 * Keeps the persistent state behind the server profiles: static helpers create, append, probe,
 * size and delete numbered files, build the two server profiles with derived credentials, and seed
 * the SQLite tables with default rows. The numbered-file helpers take their paths from
 * getFilePath, which maps object 258 to update.zip under Utils.basePath and every other id to a
 * .cfg file in the app data directory. initialize fills profileSlots and creates the shared
 * manager, so it must run before any helper that calls manager.getClass(). initDatabase checks
 * each table through hasRow and adds missing rows through insertRow or FotaDeviceState, using
 * buildProfile for the two profile rows.
 */
package fota.dm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import b6.DispatcherFactory;

import app.dispatch.DumpLog;

import app.util2.AppUtils;

import app.support.SupportUtils;

import app.elsanor.Utils;

import app.piano.PianoUtil;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import com.samsung.android.fotaprovider.util.NativeUtil;

import e7.DmConstants;
import events.XuiEventType;

import xui.XuiEventSender;
import a7.XuiMessage;

import debug.DebugLog;

import ej.ChipMeasure;

import settings.UpdateSettings;

import common.CommonUtil;

import p5.FotaDeviceState;

import log.FotaLog;

import intents.IntentFilterUtil;

import strings.ArrayUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Locale;


import kotlinx.coroutines.c0_2;

import v2.DbSlot;

/**
 * Every member is static, so the class is used without an instance and its fields act as
 * process-wide shared state.
 */
public abstract class FotaStore implements Serializable, DmConstants {

    /**
     * Created by initialize; the file helpers call manager.getClass() on it, which throws
     * NullPointerException until initialize has run.
     */
    public static DispatcherFactory manager;
    /**
     * Filled by initialize with six slots; a slot that no id maps to stays null.
     */
    public static DbSlot[] profileSlots;
    /**
     * serverIds, serverNames and serverUrls are parallel arrays indexed by profile index, so each
     * holds exactly two entries, for index 0 and index 1.
     */
    public static final String[] serverIds = { "mform", "SERVER_ID" };
    public static final String[] serverNames = { "mform25", "Fumo-Server" };
    /**
     * buildProfile copies the entry for the chosen index and then replaces it with the parsed form
     * from AppUtils.parseUrl.
     */
    public static final String[] serverUrls = { "http://mfiop25.mformation.com:80/oma/iop", "https://dms.example/v1/device/magicsync/mdm" };

    /**
     * Creates or truncates the object-261 file and writes the bytes. It returns 0 on success and 5
     * on any exception. Unlike appendFile it does not flush or sync before closing.
     */
    public static int overwriteFile(byte[] backendUserInfo) {
        OutputStream dos = null;
        String filePath = getFilePath(261);
        // Sits outside the try, so a null manager throws to the caller instead of producing code
        // 5.
        manager.getClass();
        try {
            dos = new DataOutputStream(new FileOutputStream(filePath));
            dos.write(backendUserInfo);
            return 0;
        } catch (Exception e) {
            FotaLog.error(e.toString());
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e2) {
                    FotaLog.error(e2.toString());
                }
            }
        }
        return 5;
    }

    /**
     * Appends to the object-261 file. It returns 0 on success, 3 when the file cannot be opened, 4
     * on a write or sync failure, and 5 when a close fails. Any other Throwable closes both
     * streams and is rethrown.
     */
    public static int appendFile(byte[] backendUserInfo) {
        String filePath = getFilePath(261);
        FileOutputStream fos = null;
        OutputStream dos = null;
        int i;
        try {
            fos = new FileOutputStream(filePath, true);
            dos = new DataOutputStream(fos);
            dos.write(backendUserInfo);
            dos.flush();
            // Forces the appended bytes to storage before the method reports success, so a crash
            // just after the call does not lose them.
            fos.getFD().sync();
            i = 0;
        } catch (FileNotFoundException e2) {
            FotaLog.error(e2.toString());
            i = 3;
        } catch (IOException e6) {
            FotaLog.error(e6.toString());
            i = 4;
        } catch (Throwable th) {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e4) {
                    FotaLog.error(e4.toString());
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e5) {
                    FotaLog.error(e5.toString());
                }
            }
            throw th;
        }
        if (dos != null) {
            try {
                dos.close();
            } catch (IOException e3) {
                FotaLog.error(e3.toString());
                // A close failure replaces whatever earlier code was set, so a successful write
                // can still return 5.
                i = 5;
            }
        }
        if (fos == null) {
            return i;
        }
        try {
            fos.close();
            return i;
        } catch (IOException e9) {
            FotaLog.error(e9.toString());
            return 5;
        }
    }

    /**
     * Deletes the update package at basePath/afota/update.zip, the same path getFilePath(258)
     * gives. It does nothing when Utils.basePath is empty. A missing file counts as success and
     * logs true.
     */
    public static void deleteUpdateFile() {
        FotaLog.debug("");
        if (!TextUtils.isEmpty(Utils.basePath)) {
            String mediaUpdatePath = String.format(Locale.US, "%s/%s/%s", new Object[]{Utils.basePath, "afota", "update.zip"});
            try {
                File mediaUpdateFile = new File(mediaUpdatePath);
                if (mediaUpdateFile.exists() && !mediaUpdateFile.delete()) {
                    FotaLog.debug("xdbFileDelete false");
                    return;
                }
            } catch (Exception e) {
                FotaLog.error(e.toString());
                return;
            }
            FotaLog.debug("xdbFileDelete true");
        }
    }

    /**
     * Deletes the file for a numbered object. It returns 2 when the id is zero or negative, 0 when
     * the file was deleted or did not exist, and -1 when the delete fails or throws.
     */
    public static int removeFile(int nObjectID) {
        int i = -1;
        String filename = null;
        // TextUtils.isEmpty(null) is true, so the second test is always false and only nObjectID >
        // 0 decides the branch.
        if (nObjectID > 0 || !TextUtils.isEmpty(null)) {
            filename = getFilePath(nObjectID);
        } else {
            FotaLog.error("pszFileName is NULL");
            return 2;
        }
        try {
            // Inside the outer try, so a null manager is caught and yields -1.
            manager.getClass();
            try {
                File file = new File(filename);
                if (file.exists() && !file.delete()) {
                    FotaLog.debug("xdbFileRemove false");
                } else {
                    FotaLog.debug("xdbFileRemove true");
                    i = 0;
                }
            } catch (Exception e) {
                FotaLog.error(e.toString());
            }
        } catch (Exception e2) {
            FotaLog.error(e2.toString());
            i = -1;
        }
        DebugLog.log("xdbAdpFileDelete Result : ", i);
        return i;
    }

    /**
     * Returns 0 when the file for the object exists and can be read, 2 for an id of zero or below,
     * and -1 otherwise.
     */
    public static int isFileReadable(int nObjectID) {
        String filename = null;
        if (nObjectID > 0 || !TextUtils.isEmpty(null)) {
            filename = getFilePath(nObjectID);
        } else {
            return 2;
        }
        manager.getClass();
        try {
            File file = new File(filename);
            if (file.exists() && file.canRead()) {
                return 0;
            }
        } catch (Exception e) {
            FotaLog.error(e.toString());
        }
        return -1;
    }

    /**
     * Adds the bytes to the object-261 file. The file is probed by opening it for reading and
     * closing it at once. If it cannot be opened it is created through overwriteFile, otherwise
     * the bytes are appended through appendFile. Failures are only logged; callers get no result.
     */
    public static void saveData(byte[] nonce) {
        try {
            String filePath = getFilePath(261);
            InputStream dis = null;
            boolean bError = false;
            try {
                dis = new DataInputStream(new FileInputStream(filePath));
            } catch (FileNotFoundException e) {
                FotaLog.error(e.toString());
                bError = true;
            } finally {
                if (dis != null) {
                    try {
                        dis.close();
                    } catch (Exception e2) {
                        FotaLog.error(e2.toString());
                    }
                }
            }
            if (bError) {
                if (overwriteFile(nonce) != 0) {
                    FotaLog.error("Create FAILED");
                }
            } else if (appendFile(nonce) != 0) {
                FotaLog.error("Append FAILED");
            }
        } catch (Exception e3) {
            FotaLog.error(e3.toString());
        }
    }

    /**
     * Builds the profile for index 0 or 1 from the parallel server arrays. It fills the URL parts,
     * sets the credentials and nonces, and logs a summary with both passwords masked. An index of
     * 2 or more fails on the array lookups before the index check further down.
     */
    public static ProfileInfo buildProfile(int nIndex) {
        ProfileInfo dmServer = new ProfileInfo();
        dmServer.profileName = serverNames[nIndex];
        dmServer.serverId = serverIds[nIndex];
        dmServer.serverUrl = serverUrls[nIndex];
        // The China sales-code URL replaces the table URL before parsing, so every derived URL
        // field follows it.
        if (CommonUtil.isChinaSalesCode()) {
            dmServer.serverUrl = "https://dms-cn.example/v1/device/magicsync/mdm";
        }
        dmServer.authType = 0;
        dmServer.appId = "w7";
        dmServer.authLevel = "CLCRED";
        dmServer.serverAuthLevel = "SRVCRED";
        UrlInfo stURL = AppUtils.parseUrl(dmServer.serverUrl);
        dmServer.serverUrl = stURL.url;
        dmServer.serverIp = stURL.host;
        dmServer.path = stURL.path;
        dmServer.serverPort = stURL.port;
        dmServer.protocol = stURL.protocol;
        dmServer.serverUrlOrg = stURL.url;
        // serverUrlOrg is set to the already-parsed URL and parsed again, so the Org fields mirror
        // the primary URL fields.
        UrlInfo stDnldURL = AppUtils.parseUrl(dmServer.serverUrlOrg);
        dmServer.serverUrlOrg = stDnldURL.url;
        dmServer.serverIpOrg = stDnldURL.host;
        dmServer.pathOrg = stDnldURL.path;
        dmServer.serverPortOrg = stDnldURL.port;
        dmServer.protocolOrg = stDnldURL.protocol;
        dmServer.changedProtocol = false;
        if (nIndex < 2) {
            dmServer.authType = 1;
            dmServer.serverAuthType = 1;
            dmServer.userName = new StoredDeviceInfo().getTitle();
            if (TextUtils.isEmpty(dmServer.userName)) {
                // Used when getTitle returns an empty value, so the credential steps below always
                // have a non-empty user name to work on.
                dmServer.userName = "IMEI:000000000000000";
            }
            String strServerNonce = dmServer.userName;
            String strServerId = dmServer.serverId;
            // Takes the part after the first character 58. When that character is absent, indexOf
            // returns -1, and adding 1 gives 0, so the whole name is kept.
            String strVersion = strServerNonce.substring(strServerNonce.indexOf(58) + 1);
            String strDeviceMac = null;
            int idLength = strVersion.length();
            if (idLength != 0) {
                // Checksums over the letters and digits of the device id
                char[] devID = new char[64];
                int count = 0;
                for (int i = 0; i < idLength; i++) {
                    if (Character.isLetterOrDigit(strVersion.charAt(i))) {
                        devID[count] = strVersion.charAt(i);
                        count++;
                    }
                }
                long llCheckSum1 = 0;
                long llCheckSum2 = 0;
                // The loop stops before the last kept character. Each term weighs a character by
                // PianoUtil.bitPositionsCopy[i], and the second sum also multiplies by the
                // mirrored character devID[count-1-i]. With one or zero kept characters the loop
                // does not run and both sums stay 0.
                for (int i = 0; i < count - 1; i++) {
                    llCheckSum1 += ((long) devID[i]) * PianoUtil.bitPositionsCopy[i];
                    llCheckSum2 += (((long) devID[i]) * PianoUtil.bitPositionsCopy[i]) * devID[(count - i) - 1];
                }
                // This is string concatenation, not addition: sums of 12 and 345 give "12345", and
                // two zero sums give "00".
                strDeviceMac = "" + llCheckSum1 + llCheckSum2;
            }
            String strServerPass = null;
            // strDeviceMac is null only when the text after the separator is empty. In that case
            // the password stays null.
            if (!TextUtils.isEmpty(strDeviceMac)) {
                String strPass = IntentFilterUtil.concat(strServerId, strDeviceMac, strServerNonce);
                // These bytes feed the digest. Afterwards the array is reused as a buffer: its
                // first two bytes are overwritten for the encoder call below.
                byte[] nHash = strPass.getBytes(Charset.defaultCharset());
                try {
                    MessageDigest mdMessageDigest = MessageDigest.getInstance("MD5");
                    mdMessageDigest.reset();
                    byte[] mdDigest = mdMessageDigest.digest(nHash);
                    // Hex digits of the digest, low nibble first
                    char[] chars = new char[(mdDigest.length * 2)];
                    int index = 0;
                    // Each byte gives two hex characters, low nibble first, so a 16-byte MD5
                    // digest gives 32 characters. For example, byte 0x3A gives 'a' and then '3'.
                    for (byte val : mdDigest) {
                        chars[index++] = PianoUtil.hexDigitsLower[val & 15];
                        chars[index++] = PianoUtil.hexDigitsLower[(val >>> 4) & 15];
                    }
                    int nHashValue = strServerNonce.length();
                    // Copies the last two bytes of the nonce into the reused buffer. A nonce
                    // shorter than two bytes throws here, which the catch turns into an empty
                    // password.
                    nHash[0] = strServerNonce.getBytes(Charset.defaultCharset())[nHashValue - 2];
                    nHash[1] = strServerNonce.getBytes(Charset.defaultCharset())[nHashValue - 1];
                    new CredentialEncoder();
                    String encoded = ChipMeasure.encodeChars(CredentialEncoder.encode(strServerNonce, nHash).toCharArray());
                    // Picks the high nibble of byte 0, both nibbles of byte 2 and the high nibble
                    // of byte 3 as a four-character prefix.
                    char[] prefix = new char[]{chars[1], chars[4], chars[5], chars[7]};
                    StringBuffer encPass = new StringBuffer();
                    encPass.append(String.valueOf(prefix).concat(encoded));
                    // Three rounds moving each character of the second half into the first half
                    for (int reptCnt = 0; reptCnt < 3; reptCnt++) {
                        int nLength = encPass.length();
                        boolean even = nLength % 2 == 0;
                        // The length stays the same in every round, so each round walks the same
                        // second-half positions. Tracing one even round: "abcd" becomes "acbd" and
                        // then "dacb". One odd round turns "abc" into "acb".
                        int loc = even ? nLength / 2 : nLength / 2 + 1;
                        for (; loc < nLength; loc++) {
                            char c = encPass.charAt(loc);
                            encPass.deleteCharAt(loc);
                            encPass.insert(even ? (nLength - loc) - 1 : nLength - loc, c);
                        }
                    }
                    strServerPass = new String(encPass);
                } catch (Exception e) {
                    FotaLog.error(e.toString());
                    strServerPass = "";
                }
            }
            dmServer.password = strServerPass;
            dmServer.serverPwd = nIndex == 0 ? "SERVER_PASSWORD" : NativeUtil.getOspServerValue();
            // The same Base64 value (flag 2, NO_WRAP, with no line breaks) is later used as both
            // client and server nonce for index 1.
            String tmpNonce = new SecureRandom().nextInt() + "SSNextNonce";
            boolean isInternalStorage = false;
            String strClientNonce = Base64.encodeToString(tmpNonce.getBytes(Charset.defaultCharset()), 2);
            try {
                // If the check throws, isInternalStorage stays false and the account is inserted
                // as if none existed.
                isInternalStorage = FotaDeviceState.hasAccount((long) 3);
            } catch (Exception e2) {
                FotaLog.error(e2.toString());
            }
            if (!isInternalStorage) {
                AomBroadcastReceiver sAom = new AomBroadcastReceiver();
                sAom.accountPath = "./DMAcc/OSP";
                sAom.appAddrPath = "./DMAcc/OSP/AppAddr/AppAddrX";
                sAom.portPath = "./DMAcc/OSP/AppAddr/AppAddrX/Port/PortX";
                sAom.clientAuthPath = "./DMAcc/OSP/AppAuth/ClientSide";
                sAom.serverAuthPath = "./DMAcc/OSP/AppAuth/ServerSide";
                sAom.conRefPath = "./DMAcc/OSP/ToConRef/Connectivity Reference Name";
                try {
                    FotaDeviceState.insertAccount(sAom);
                } catch (Exception e3) {
                    FotaLog.error(e3.toString());
                }
            }
            // Profile 0 keeps null nonces, while profile 1 starts with the fresh random nonce.
            if (nIndex == 0) {
                dmServer.clientNonce = null;
                dmServer.serverNonce = null;
            } else {
                dmServer.clientNonce = strClientNonce;
                dmServer.serverNonce = strClientNonce;
            }
            dmServer.serverNonceFormat = 1;
            dmServer.clientNonceFormat = 1;
        } else {
            FotaLog.error("Wrong Index : " + nIndex);
        }
        DumpLog.write(">> time :", new Date().toString());
        DumpLog.write("Model :", new StoredDeviceInfo().getPath());
        DumpLog.write("DeviceID :", new StoredDeviceInfo().getTitle());
        DumpLog.write("Profile Index :", "" + nIndex);
        DumpLog.write("Server ID :", dmServer.serverId);
        DumpLog.write("Server PS :", "******");
        DumpLog.write("Server URL :", dmServer.serverUrl);
        DumpLog.write("User ID :", dmServer.userName);
        DumpLog.write("USer PS :", "******");
        return dmServer;
    }

    /**
     * Object 258 maps to the update package under Utils.basePath. Every other id maps to the app
     * data directory plus the id offset by 2400000 and ".cfg", so object 261 gives 2400261.cfg
     * there.
     */
    public static String getFilePath(int nObjectID) {
        if (nObjectID == 258) {
            return String.format(Locale.US, "%s/%s/%s", new Object[]{Utils.basePath, "afota", "update.zip"});
        }
        return String.format(Locale.US, "%s%d%s", new Object[]{DebugLog.concat(new StringBuilder(), com.samsung.accessory.obsato.Application.instance.getApplicationInfo().dataDir, "/"), Long.valueOf(nObjectID + 2400000), ".cfg"});
    }

    /**
     * Returns -1 for an id of zero or below, 0 when the file is missing or an exception occurs,
     * and the file length otherwise.
     */
    public static long getFileLength(int nObjectID) {
        if (nObjectID <= 0) {
            return -1;
        }
        String filename = getFilePath(nObjectID);
        long lFileSize = 0;
        try {
            manager.getClass();
            try {
                File file = new File(filename);
                if (file.exists()) {
                    lFileSize = file.length();
                } else {
                    FotaLog.error("file is not exist : " + filename);
                }
            } catch (Exception e) {
                FotaLog.error(e.toString());
            }
        } catch (Exception e2) {
            FotaLog.error(e2.toString());
        }
        return lFileSize;
    }

    /**
     * Type 1 picks a URL from the stored FumoInfo based on its status: 40, 20 and 230 give
     * statusNotifyUrl, 10 gives serverUrl, and any other status gives objectDownloadUrl. Missing
     * preferences give "". Other types read serverUrl from c_2.A0() and fall back to "" if that
     * throws.
     */
    public static String getServerUrl(int type) {
        String url = "";
        if (type != 1) {
            try {
                url = c_2.A0().serverUrl;
            } catch (Exception e) {
                FotaLog.error(e.toString());
            }
        } else {
            FumoInfo bp = SupportUtils.getPreferences();
            if (bp != null) {
                if (!(bp.status == 40 || bp.status == 20 || bp.status == 230)) {
                    if (bp.status == 10) {
                        url = bp.serverUrl;
                    } else {
                        url = bp.objectDownloadUrl;
                    }
                } else {
                    url = bp.statusNotifyUrl;
                }
            }
        }
        FotaLog.info("xdbGetServerUrl : " + url);
        return url;
    }

    /**
     * Must run before the file helpers that use manager. A failure is only logged and leaves
     * manager null.
     */
    public static void initialize() {
        try {
            int[] dbIDs = ArrayUtils.values(7);
            profileSlots = new DbSlot[6];
            for (int nDBID : dbIDs) {
                int slot = ArrayUtils.ordinal(nDBID);
                // Ids are taken in the order ArrayUtils.values returns them, and the first one
                // whose slot is 6 ends the loop. That keeps writes within slots 0 to 5 of the
                // six-element array.
                if (slot == 6) {
                    break;
                }
                profileSlots[slot] = new DbSlot();
                profileSlots[slot].name = IntentFilterUtil.nameOf(nDBID);
            }
            manager = new DispatcherFactory(4);
        } catch (Exception e) {
            FotaLog.error(e.toString());
        }
    }

    /**
     * Returns whatever DispatcherFactory.writeFile reports for this object's path, offset and
     * bytes, or false if anything throws, including a null manager.
     */
    public static boolean verifyFileData(int type, int nOffset, byte[] nState) {
        boolean result = false;
        try {
            String filePath = getFilePath(type);
            manager.getClass();
            result = DispatcherFactory.writeFile(nOffset, filePath, nState);
        } catch (Exception e) {
            FotaLog.error(e.toString());
        }
        return result;
    }

    /**
     * Returns c0_2.l1() when serverId matches c_2.C0(). Otherwise it searches profiles 0 and 1 for
     * a matching serverId, calls c0_2.p1 with the matching index and returns it. With no match it
     * falls back to the l1 value. An empty id returns 0 before l1 is read.
     */
    public static int findServerIndex(String serverId) {
        FotaLog.debug("");
        int nServerIndex = 0;
        if (TextUtils.isEmpty(serverId)) {
            FotaLog.error("ServerID is NULL");
            return 0;
        }
        nServerIndex = c0_2.l1();
        if (serverId.equals(c_2.C0())) {
            return nServerIndex;
        }
        for (int i = 0; i < 2; i++) {
            ProfileInfo dmProfileServer = c_2.B0(i);
            if (dmProfileServer != null && dmProfileServer.serverId.equals(serverId)) {
                c0_2.p1(i);
                return i;
            }
        }
        return nServerIndex;
    }

    public static void sendDmAbortEvent() {
        FotaLog.debug("");
        // Sends XEVENT_DM_ABORT with a message created from code 250.
        XuiMessage eventData = XuiEventSender.create(250);
        XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DM_ABORT, eventData);
    }

    /**
     * Seeds every table with its default row when the row is missing, in a fixed order. It returns
     * false at the first insert that fails, so later tables stay unseeded until the next call.
     * Rows that already exist are never changed, so the method can be run again safely.
     */
    public static boolean initDatabase() {
        FotaLog.debug("xdmDbInit");
        Integer zero = 0;
        String[] accessoryColumns = {"rowid", "deviceid", "model", "cc", "fwv", "hwv", "uniq", "serial", "status",
                "mcc", "pushtype", "operator", "name"};
        // hasRow also returns false when the database or query fails. A failed probe therefore
        // leads to an insert attempt, and with no database that insert returns -1.
        if (!hasRow("accessory", accessoryColumns, "rowId=1")) {
            ContentValues cv = new ContentValues();
            cv.put("deviceid", "");
            cv.put("model", "");
            cv.put("cc", "");
            cv.put("fwv", "");
            cv.put("hwv", "");
            cv.put("uniq", "");
            cv.put("serial", "");
            cv.put("status", zero);
            cv.put("mcc", "234");
            cv.put("operator", "gb");
            if (insertRow("accessory", cv) < 0) {
                return false;
            }
        }
        String[] registerColumns = {"rowid", "terms", "register", "push", "consumer"};
        if (!hasRow("register", registerColumns, "rowId=1")) {
            ContentValues cv = new ContentValues();
            cv.put("terms", zero);
            cv.put("register", zero);
            cv.put("push", zero);
            cv.put("consumer", zero);
            if (insertRow("register", cv) < 0) {
                return false;
            }
        }
        String[] lastUpdateColumns = {"rowid", "Date", "Version", "Description", "ResultCode", "DeltaSize"};
        if (!hasRow("LastUpdate", lastUpdateColumns, "rowId=1")) {
            ContentValues cv = new ContentValues();
            cv.put("Date", Long.valueOf(0L));
            cv.put("Version", "");
            cv.put("Description", "");
            cv.put("ResultCode", "");
            cv.put("DeltaSize", Long.valueOf(0L));
            if (insertRow("LastUpdate", cv) < 0) {
                return false;
            }
        }
        // Profile rows 1 and 2 are built from profile indexes 0 and 1.
        for (int index = 0; index < 2; index++) {
            long rowId = index + 1;
            String[] profileColumns = {"rowid", "protocol", "serverport", "serverurl", "serverip", "path",
                    "protocol_org", "serverport_org", "serverurl_org", "serverip_org", "path_org", "changedprotocol",
                    "obextype", "authtype", "serverauthtype", "appid", "authlevel", "serverauthlevel", "prefconref",
                    "username", "password", "serverid", "serverpwd", "clientnonce", "servernonce",
                    "servernonceformat", "clientnonceformat", "profilename", "networkconnname", "networkconnindex",
                    "magicnumber"};
            if (!hasRow("profile", profileColumns, "rowid=" + rowId)) {
                if (FotaDeviceState.insertProfile(buildProfile(index)) < 0) {
                    return false;
                }
            }
        }
        String[] profileListColumns = {"rowid", "networkconnname", "proxyindex", "profileindex", "profilename1",
                "profilename2", "sessionid", "notievent", "notiopmode", "notijobid", "destorynotitime",
                "notiresyncmode", "ddfparsernodeindex", "skipdevdiscovery", "magicnumber", "sessionsavestate",
                "notiuievent", "notiretrycount", "status", "appid", "uictype", "result", "number", "text", "len",
                "size", "wifionly", "autoupdate", "pushmessage", "savedeltafileindex", "devicereqister"};
        if (!hasRow("profilelist", profileListColumns, "rowid=" + 1L)) {
            ProfileList profileList = new ProfileList();
            try {
                for (int i = 0; i < 2; i++) {
                    String profileName;
                    try {
                        // A missing profile throws here and falls back to "server1". An empty name
                        // then falls back to c_2.C0(), and after that to "".
                        profileName = c_2.B0(i).profileName;
                    } catch (Exception e) {
                        FotaLog.error(e.toString());
                        profileName = "server1";
                    }
                    if (TextUtils.isEmpty(profileName)) {
                        profileName = c_2.C0();
                        if (TextUtils.isEmpty(profileName)) {
                            profileName = "";
                        }
                    }
                    profileList.profileNames[i] = profileName;
                }
                // These defaults are set only when the names loop did not throw first. After an
                // exception, the list is still inserted with whatever fields were already set.
                profileList.profileIndex = 1;
                profileList.magicNumber = 3783;
                profileList.networkConnName = "DM Profile";
            } catch (Exception e) {
                FotaLog.error(e.toString());
            }
            if (FotaDeviceState.insertProfileList(profileList) < 0) {
                return false;
            }
        }
        String[] fumoColumns = {"rowid", "protocol", "obextype", "authtype", "serverport", "serverurl", "serverip",
                "objectdownloadprotocol", "objectdownloadurl", "objectdownloadip", "objectdownloadport",
                "statusnotifyprotocol", "statusnotifyurl", "statusnotifyip", "statusnotifyport", "reporturi",
                "objectsize", "ffswritesize", "status", "statusnodename", "resultcode", "updatemechanism",
                "downloadmode", "correlator", "contenttype", "accepttype", "updatewait", "initiatedtype",
                "description", "optionalupdate", "optionalcancel", "downloadResultcode", "wifionlydownload",
                "checkRooting", "currentdownloadmode", "bigDeltaDownload", "copyretrycount", "networkconntype",
                "lowbatteryretrycount", "objecthash", "updatefwver", "uimode", "dlexpdt"};
        if (!hasRow("fumo", fumoColumns, "rowid=" + 1L)) {
            FumoInfo bprefs2 = new FumoInfo();
            bprefs2.serverUrl = "http://";
            bprefs2.serverIp = "0.0.0.0";
            bprefs2.resultCode = "";
            bprefs2.serverPort = 80;
            bprefs2.downloadMode = true;
            bprefs2.protocol = "http";
            bprefs2.uiMode = 0;
            if (FotaDeviceState.insertFumo(bprefs2) < 0) {
                return false;
            }
        }
        String[] postponeColumns = {"rowid", "currenttime", "endtime", "afterdownloadbatterystatus", "postponetime",
                "postponecount", "postponemaxcount", "postponedownload", "currentversion", "autoinstall", "force",
                "wifipostponecount"};
        // The insert runs only when the row is missing. A failed insert returns false just like
        // the other tables.
        if (!hasRow("postpone", postponeColumns, "rowid=" + 1L)
                && FotaDeviceState.insertPostpone(new PostponeInfo()) < 0) {
            return false;
        }
        if (!FotaDeviceState.hasSimInfo()) {
            ContentValues nSettingCV = new ContentValues();
            nSettingCV.put("imsi", "");
            nSettingCV.put("imsi2", "");
            if (insertRow("siminfo", nSettingCV) < 0) {
                return false;
            }
        }
        if (!FotaDeviceState.hasUpdateSettings()
                && FotaDeviceState.insertUpdateSettings(new UpdateSettings()) < 0) {
            return false;
        }
        if (!FotaDeviceState.hasResyncMode()) {
            ContentValues resyncContentValue = new ContentValues();
            resyncContentValue.put("nonceresyncmode", Boolean.FALSE);
            if (insertRow("resyncmode", resyncContentValue) < 0) {
                return false;
            }
        }
        if (!FotaDeviceState.hasAgentInfo()) {
            ContentValues agentValue = new ContentValues();
            agentValue.put("AgentType", zero);
            if (insertRow("DmAgnetInfo", agentValue) < 0) {
                return false;
            }
        }
        FotaLog.debug("xdmDbInit Finish");
        return true;
    }

    // True when the query finds at least one row; false on a missing database, cursor or SQL error
    private static boolean hasRow(String table, String[] columns, String selection) {
        // The database handle from d_2.j0() is passed back through d_2.i0 in the finally block, on
        // every path after the null check.
        SQLiteDatabase db = d_2.j0();
        if (db == null) {
            FotaLog.error("db is null");
            return false;
        }
        boolean exists = false;
        // The query is distinct, and the cursor is closed by try-with-resources before the finally
        // block releases the database.
        try (Cursor cursor = db.query(true, table, columns, selection, null, null, null, null, null)) {
            if (cursor == null) {
                FotaLog.error("cursor is null");
            } else {
                exists = cursor.getCount() > 0;
            }
        } catch (SQLException e) {
            FotaLog.error(e.toString());
        } finally {
            d_2.i0(db);
        }
        return exists;
    }

    // Returns the new row id, or -1 on failure
    private static long insertRow(String table, ContentValues values) {
        // SQLiteDatabase.insert itself returns -1 on a failed insert, and the catch covers thrown
        // SQL errors. The handle is released through d_2.i0 on every path after the null check.
        SQLiteDatabase db = d_2.k0();
        if (db == null) {
            FotaLog.error("db is null");
            return -1;
        }
        try {
            return db.insert(table, null, values);
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            return -1;
        } finally {
            d_2.i0(db);
        }
    }
}

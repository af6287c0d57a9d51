/*
 * Loads a legal notice from the app assets entirely in the constructor, with subclasses supplying
 * the locale-to-file lookup and a default file. It tries each locale in order, reads the chosen
 * file under LegalNotice/<id>/, strips two placeholders and parses a version from the text,
 * leaving the results in final fields. A second constructor reuses the same fields for event
 * recording, where record turns a raw map into a LogEvent for the EventRecorder held in content;
 * type tells the two uses apart.
 */
package app.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import app.elsanor.PianoHelper;
import app.selloff.DeviceUtils;
import app.tracker.TrackerConfig;
import debug.DebugLog;
import api.RuntimeInfo;
import logging.AppLog;
import logging.LogEvent;
import events.EventRecorder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AssetNotice {

    public final int type;
    public final Object source;
    public final Object noticeId;
    public final Object version;
    public final Object content;

    public AssetNotice(String noticeId, Locale[] localearray) {
        super();
        this.type = 0;
        this.noticeId = noticeId;
        this.source = localearray;

        // For id "P02" the prefix is "LegalNotice/P02/", and the chosen file name is appended.
        String second = "LegalNotice/".concat(noticeId) + "/";
        String third = null;

        // Try "lang-rCOUNTRY", then "lang-Script", then "lang" for each locale in turn
        for(Locale loc : localearray) {
            LocaleLanguage localeBuilder = new LocaleLanguage(loc);
            Locale payload = localeBuilder.locale;
            // An empty country gives a null key, which the shown maps never hold, so the lookup
            // falls through. For a locale whose LocaleLanguage string is "en" with country "US",
            // this first key is "en-rUS".
            String filename_generator1 = TextUtils.isEmpty(payload.getCountry()) ? null : localeBuilder.toString() + "-r" + payload.getCountry();

            third = getFileName(filename_generator1);
            if (third == null) {
                String filename_generator2 = TextUtils.isEmpty(payload.getScript()) ? null : localeBuilder.toString() + "-" + payload.getScript();
                third = getFileName(filename_generator2);
            }

            if (third == null) {
                third = getFileName(localeBuilder.toString());
            }

            // The first locale with any match wins, so earlier array entries take priority; an
            // empty array goes straight to the default.
            if (third != null) {
                break;
            }
        }

        if (third == null) {
            third = getDefaultFileName();
        }

        AppLog.log("Piano_AssetNotice", "getAssetFilename() : result=" + third);
        String assetPath = second + third;

        AppLog.log("Piano_AssetNotice", "readAssetFile() : " + assetPath);
        StringBuilder sourceString = new StringBuilder();
        InputStream inputstream = null;
        BufferedReader bufferedReader = null;
        // If opening or reading fails, the error is only logged and content keeps the lines read
        // so far, possibly none; the constructor does not throw.
        try {
            inputstream = Application.instance.getAssets().open(assetPath);
            bufferedReader = new BufferedReader(new InputStreamReader(inputstream));

            String readLine = null;
            while ((readLine = bufferedReader.readLine()) != null) {
                sourceString.append(readLine);
                sourceString.append("\n");
            }

        } catch (Exception v) {
            Log.e("Piano_AssetNotice", "readAssetFile() : exception : " + v);
        }
        DeviceUtils.closeQuietly(bufferedReader);

        AppLog.log("Piano_AssetNotice", "readAssetFile()_end : " + assetPath);
        // The literal "%1$s" and "%2$s" placeholders are removed, not filled.
        String filled = sourceString.toString().replaceAll("%1\\$s", "");
        this.content = filled.replaceAll("%2\\$s", "");

        String parsedversion = null;

        // The version is the last "NN.NN.NN" found in the notice text
        try {
            ArrayList<String> result = new ArrayList<String>();
            // Each match is one non-digit followed by dd.dd.dd, so "Notice P02.03.03" yields
            // "P02.03.03", letter included.
            Pattern pattern = Pattern.compile("\\D\\d\\d\\.\\d\\d\\.\\d\\d");
            Matcher m = pattern.matcher((CharSequence)this.content);

            while(m.find()) {
                result.add(m.group());
            }
            String[] stringarray = result.toArray(new String[]{});
            // With no match the array is empty, index -1 throws, the catch logs it and version
            // stays null.
            parsedversion = stringarray[stringarray.length - 1];
        } catch(Throwable v) {
            DebugLog.logError("parseVersionFromNotice() : Exception : ", v, "Piano_AssetNotice");
        }
        this.version = parsedversion;
    }

    public AssetNotice(Context context, TrackerConfig config) {
        super();
        this.type = 1;
        this.source = context.getApplicationContext();
        this.noticeId = config;
        this.version = RuntimeInfo.getInstance();
        // record casts content to EventRecorder, so it needs an object built by this constructor.
        this.content = EventRecorder.getInstance(context, config);
    }

    /**
     * Base lookup finds nothing, so a subclass that does not override it always ends on
     * getDefaultFileName.
     */
    public String getFileName(String localestring) {
        return null;
    }

    /**
     * A "t" of "dl" maps to 1; any other value, including a missing one, maps to 2.
     */
    public static int eventTypeOf(Map rawEvent) {
        return "dl".equals((String)rawEvent.get("t")) ? 1 : 2;
    }

    // Not implemented by the asset notices.
    public int getEventType(Map map) {
        throw new AbstractMethodError();
    }

    public abstract String getDefaultFileName();

    // Not implemented by the asset notices.
    public Map getParams(Map map) {
        throw new AbstractMethodError();
    }

    public final void record(Map rawEvent) {
        ((EventRecorder)this.content)
            .add(new LogEvent((String) rawEvent.get("t"),
                Long.parseLong((String) rawEvent.get("ts")),
                PianoHelper.buildQueryString(this.getParams(rawEvent), 1),
                eventTypeOf(rawEvent)));
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0: {
                return (String) this.content;
            }
            default: {
                return super.toString();
            }
        }
    }
}

/*
 * Builds the voice-command list when constructed and attaches listeners. The constructor registers
 * a kind-3 ServiceEventReceiver with the context and adds a kind-1 MessageTask as a core-service
 * message listener. Both refer back to this manager. If the hot-command language update feature is
 * supported, it then parses FenraVo/voice_command_infor.txt into VoiceCommand entries. If the
 * feature is missing or parsing throws, it falls back to the two entries in FenraVoDefaults.
 */
package fenravo;

import android.content.Context;

import accessory.core.CoreService2;
import accessory.core.MessageTask;

import app.bluetooth.ServiceEventReceiver;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

import kotlin.jvm.internal.Intrinsics;

import app.widget.FenraVoLog;

import common.CommonUtil;

import text.StringUtil;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.c0_2;

public final class FenraVoManager {
    public final Context context;
    public final CoreService2 coreService;
    public int currentIndex = -1;
    public BinaryDownloader downloader;
    public final ServiceEventReceiver languageReceiver;
    public long lastUpdateTime;
    public boolean ready;
    public ArrayList<VoiceCommand> voiceCommands;
    public int state;
    public int sendIndex;
    public int sendCount;

    public FenraVoManager(CoreService2 coreService, Context context) {
        // This listener is created first and then added to coreService once the fields are set.
        MessageTask listenerLanguageReceiver = new MessageTask(1, this);
        this.languageReceiver = new ServiceEventReceiver(3, this);
        ArrayList defaultFiles = FenraVoDefaults.DEFAULT_FILES;
        FenraVoLog.info("Piano_FenraVoManager", "Create");
        this.context = context;
        this.coreService = coreService;
        CommonUtil.registerReceiverSafely(context, this.languageReceiver, 4);
        coreService.addMessageListener(listenerLanguageReceiver);
        FenraVoLog.info("Piano_FenraVoUtil", "getListVoiceCommand()");
        ArrayList commands = new ArrayList<>();
        int index = 0;
        try {
            // An unsupported feature is thrown as an Exception, so it reaches the same fallback as
            // a parse failure.
            if (!FeatureChecker.isSupported(AudioFeature.HOT_COMMAND_LANGUAGE_UPDATE_5)) {
                throw new Exception("Not support update voice command");
            }
            String content = c0_2.r0("FenraVo/voice_command_infor.txt");
            // A null file content makes checkNotNull throw NullPointerException, which the catch
            // below also handles.
            Intrinsics.checkNotNull(content);
            // every command takes three lines: language, file name, supported commands split by '/'
            List lines = StringUtil.split(content, new String[]{"\n"});
            // Integer division drops a trailing partial group: 7 lines give 2 commands, and the
            // seventh line is ignored.
            int commandCount = lines.size() / 3;
            int lineIndex = 0;
            for (int commandIndex = 0; commandIndex < commandCount; commandIndex++) {
                VoiceCommand voiceCommand = new VoiceCommand();
                voiceCommand.language = (String) lines.get(lineIndex);
                // The "FenraVo/" prefix makes parsed paths match the form of DEFAULT_FILES.
                voiceCommand.path = "FenraVo/" + lines.get(lineIndex + 1);
                ArrayList supported = new ArrayList<>();
                for (String name : (List<String>) StringUtil.split((CharSequence) lines.get(lineIndex + 2), new String[]{"/"})) {
                    supported.add(name);
                }
                voiceCommand.supportedCommands = supported;
                commands.add(voiceCommand);
                lineIndex += 3;
                String path = voiceCommand.path;
                Intrinsics.checkNotNull(path);
                // The id comes from the prefixed path, so getIdFromPath always sees the "FenraVo/"
                // form.
                voiceCommand.id = (byte) FenraVoLog.getIdFromPath(path);
            }
            FenraVoLog.info("Piano_FenraVoUtil", "getListVoiceCommand(): " + commands);
        } catch (Exception e) {
            FenraVoLog.error("Piano_FenraVoUtil", "Error: getListVoiceCommand() " + e);
            // index starts at 0, so the fallback ids 0 and 1 equal each entry's position in the
            // default lists.
            for (; index < 2; index++) {
                VoiceCommand voiceCommand = new VoiceCommand();
                voiceCommand.id = (byte) index;
                voiceCommand.path = (String) FenraVoDefaults.DEFAULT_FILES.get(index);
                voiceCommand.language = (String) FenraVoDefaults.DEFAULT_LANGUAGES.get(index);
                voiceCommand.supportedCommands = (ArrayList) FenraVoDefaults.DEFAULT_COMMANDS.get(index);
                commands.add(voiceCommand);
            }
            FenraVoLog.error("Piano_FenraVoUtil", "getListVoiceCommand(): " + commands);
        }
        this.voiceCommands = commands;
    }
}

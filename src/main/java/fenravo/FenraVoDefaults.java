package fenravo;

import java.util.ArrayList;


/**
 * Three parallel lists, where index i gives a file, its language and its command names.
 * FenraVoManager reads indexes 0 and 1 from each, so all three need at least two entries in the
 * same order.
 */
public abstract class FenraVoDefaults {
    public static final ArrayList DEFAULT_FILES = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"FenraVo/mkwd_normal_enUS_gwapp.bin", "FenraVo/mkwd_normal_koKR_gwapp.bin"});
    public static final ArrayList DEFAULT_LANGUAGES = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"English (United States)", "한국어 (대한민국)"});
    public static final ArrayList DEFAULT_COMMANDS = kotlin.collections.CollectionsKt.arrayListOf(new ArrayList[]{kotlin.collections.CollectionsKt.arrayListOf(new String[]{"Play Music", "Stop Music", "Next Song", "Previous Song", "Volume Up", "Volume Down", "Answer Call", "Reject Call"}), kotlin.collections.CollectionsKt.arrayListOf(new String[]{"음악 재생", "음악 정지", "다음 노래", "이전 노래", "볼륨 올려", "볼륨 내려", "전화 수신", "전화 거절"})});
}

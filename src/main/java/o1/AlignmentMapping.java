package o1;

import android.text.Layout;

/** Maps a text alignment to its case in the ellipsis padding code: 1 for centred text, 0 otherwise. */
public final class AlignmentMapping {
    public static final int[] $SwitchMap$android$text$Layout$Alignment = new int[Layout.Alignment.values().length];

    static {
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    }

    private AlignmentMapping() {
    }
}

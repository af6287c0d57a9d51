package com.bumptech.glide.manager;

/**
 * A word to search the settings index for: the query as typed, or the indexed word it was
 * corrected to, and whether it names a tag.
 */
public final class a_2 {
    public final String word;
    public final boolean corrected;
    public final boolean tag;

    public a_2(String word, boolean corrected, boolean tag) {
        this.word = word;
        this.corrected = corrected;
        this.tag = tag;
    }

    @Override
    public final String toString() {
        return word;
    }
}

package com.bumptech.glide.manager;

import java.util.Map;

/**
 * One pointer event as it goes down the hit tree: the changes of each pointer, by id.
 */
public final class p_2 {
    public final Map c;

    public p_2(Map changes) {
        this.c = changes;
    }
}

package com.samsung.scsp.framework.core.identity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class PushInfoCollector implements Consumer {
    public final Gson converter;
    public final List list;

    public PushInfoCollector(ArrayList arrayList, Gson converter) {
        this.list = arrayList;
        this.converter = converter;
    }

    /**
     * Elements must be JsonElement; each goes with the converter to addFromJson for the caller's own list,
     * which is stored uncopied.
     */
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Gson converter = this.converter;
        JsonElement json = (JsonElement) obj;
        PushInfoList.addFromJson(this.list, converter, json);
    }
}

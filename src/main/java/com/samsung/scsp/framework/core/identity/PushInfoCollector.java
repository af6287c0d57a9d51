package com.samsung.scsp.framework.core.identity;

import com.google.gson.j_2;
import com.google.gson.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class PushInfoCollector implements Consumer {
    public final j_2 converter;
    public final List list;

    public PushInfoCollector(ArrayList arrayList, j_2 converter) {
        this.list = arrayList;
        this.converter = converter;
    }

    /**
     * Elements must be m_2; each goes with the converter to addFromJson for the caller's own list,
     * which is stored uncopied.
     */
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        j_2 converter = this.converter;
        m_2 json = (m_2) obj;
        PushInfoList.addFromJson(this.list, converter, json);
    }
}

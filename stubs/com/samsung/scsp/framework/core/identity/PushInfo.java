package com.samsung.scsp.framework.core.identity;

import java.util.Objects;

/** Stands in for the cloud SDK's push registration of this app: push service type and its token. */
public class PushInfo {
    public String type;
    public String id;

    public PushInfo(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PushInfo && Objects.equals(type, ((PushInfo) o).type) && Objects.equals(id, ((PushInfo) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }
}

package app.core;

import app.util.CommonUtils;

public final class Prerequisite {
    public final String id;
    public final String prerequisiteId;

    /**
     * Only prerequisiteId is checked for null; id may be null.
     */
    public Prerequisite(String id, String prerequisiteId) {
        CommonUtils.checkParameterNotNull(prerequisiteId, "prerequisiteId");
        this.id = id;
        this.prerequisiteId = prerequisiteId;
    }
}

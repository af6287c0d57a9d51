package com.samsung.scsp.odm.dos.resource;

import java.util.List;

/** Stands in for the cloud resource SDK's resource list; status is the HTTP status (304: unchanged). */
public class ResourceInfo {
    public String id;
    public String conditionId;
    public int requestAfter;
    public String etag;
    public int status;
    public List<ResourceFile> resources;
}

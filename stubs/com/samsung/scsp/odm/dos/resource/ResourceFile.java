package com.samsung.scsp.odm.dos.resource;

import com.google.gson.JsonObject;

/** Stands in for the cloud resource SDK's file entry of a resource list. */
public class ResourceFile {
    public String name;
    public String downloadApi;
    public String extension;
    public long size;
    public int revision;
    public long endDate;
    public JsonObject tag;
}

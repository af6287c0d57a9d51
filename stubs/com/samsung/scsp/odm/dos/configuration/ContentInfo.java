package com.samsung.scsp.odm.dos.configuration;

/** Stands in for the cloud configuration SDK's download result; status is the HTTP status (304: unchanged). */
public class ContentInfo {
    public String id;
    public String conditionId;
    public int requestAfter;
    public String etag;
    public int status;
    public ConfigurationFile file;
}

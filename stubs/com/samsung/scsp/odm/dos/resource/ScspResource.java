package com.samsung.scsp.odm.dos.resource;

import com.google.gson.Gson;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.odm.dos.common.OdmDosClient;
import com.samsung.scsp.odm.dos.common.OdmDosTargetHeader;

import java.nio.charset.StandardCharsets;

/** Stands in for the cloud resource SDK: lists a content's files (JSON) and downloads one of them. */
public class ScspResource {
    public ResourceInfo list(String contentKey, String eTag) throws ScspException {
        return listForTargetDevice(contentKey, eTag, null);
    }

    public ResourceInfo listForTargetDevice(String contentKey, String eTag, OdmDosTargetHeader header) throws ScspException {
        OdmDosClient.Reply reply = OdmDosClient.get("/odm/dos/v1/resource/" + contentKey, eTag,
                header == null ? null : header.values);
        ResourceInfo info = reply.status == 200
                ? new Gson().fromJson(new String(reply.body, StandardCharsets.UTF_8), ResourceInfo.class)
                : new ResourceInfo();
        info.status = reply.status;
        if (reply.etag != null) info.etag = reply.etag;
        return info;
    }

    /** Writes the file to filePath; returns true when it was written. */
    public boolean download(String downloadApi, String filePath) throws ScspException {
        OdmDosClient.Reply reply = OdmDosClient.get(downloadApi, null, null);
        OdmDosClient.write(reply.body, filePath);
        return true;
    }

    public void close() {
    }
}

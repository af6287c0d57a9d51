package com.samsung.scsp.odm.dos.configuration;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.odm.dos.common.OdmDosClient;

/** Stands in for the cloud configuration SDK: fetches one configuration content into a file. */
public class ScspConfiguration {
    public ContentInfo download(String contentKey, String eTag, String path) throws ScspException {
        OdmDosClient.Reply reply = OdmDosClient.get("/odm/dos/v1/configuration/" + contentKey, eTag, null);
        ContentInfo info = new ContentInfo();
        info.id = contentKey;
        info.status = reply.status;
        info.etag = reply.etag;
        if (reply.status == 200) {
            OdmDosClient.write(reply.body, path);
            info.file = new ConfigurationFile(path, reply.body.length);
        }
        return info;
    }

    public void close() {
    }
}

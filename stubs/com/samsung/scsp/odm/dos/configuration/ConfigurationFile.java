package com.samsung.scsp.odm.dos.configuration;

/** Stands in for the cloud configuration SDK's downloaded file: where it was written and its size. */
public class ConfigurationFile {
    public final String path;
    public final long size;

    public ConfigurationFile(String path, long size) {
        this.path = path;
        this.size = size;
    }
}

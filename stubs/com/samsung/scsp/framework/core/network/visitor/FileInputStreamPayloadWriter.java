package com.samsung.scsp.framework.core.network.visitor;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.network.base.Payload;

import java.io.IOException;

/** Stands in for the cloud SDK's writer of FileInputStream content: hands the payload to the visitor's matching method. */
public class FileInputStreamPayloadWriter {
    public <T> void write(PayloadWriterVisitor<T> visitor, Payload<T> payload) throws ScspException, IOException {
        visitor.visit(payload, this);
    }
}

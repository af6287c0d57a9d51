package com.samsung.scsp.framework.core.network.visitor;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.network.base.Payload;

import java.io.IOException;

/** Stands in for the cloud SDK's payload writer visitor: one write method per kind of content. */
public interface PayloadWriterVisitor<T> {
    void visit(Payload<T> payload, StringPayloadWriter writer) throws IOException;

    void visit(Payload<T> payload, FilePayloadWriter writer) throws ScspException, IOException;

    void visit(Payload<T> payload, FileInputStreamPayloadWriter writer) throws ScspException, IOException;
}

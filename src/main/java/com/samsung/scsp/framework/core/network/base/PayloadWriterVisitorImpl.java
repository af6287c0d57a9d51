/*
 * Writes a request payload to its output stream, choosing the path by writer type. A string is
 * encoded as UTF-8 and flushed. A file, or a caller-supplied file stream, goes through a shared
 * copy routine. That routine skips bytes already sent, attaches a progress reporter only when the
 * request has a listener, and closes the stream only if it opened it. updateProgress keeps
 * payload.transferred as the running count that a later resume skips past.
 */
package com.samsung.scsp.framework.core.network.base;

import progress.ProgressReporter;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.error.Logger;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.listeners.ProgressListener;
import com.samsung.scsp.framework.core.network.ByteBufferWriter;
import com.samsung.scsp.framework.core.network.visitor.FileInputStreamPayloadWriter;
import com.samsung.scsp.framework.core.network.visitor.FilePayloadWriter;
import com.samsung.scsp.framework.core.network.visitor.PayloadWriterVisitor;
import com.samsung.scsp.framework.core.network.visitor.StringPayloadWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class PayloadWriterVisitorImpl implements PayloadWriterVisitor<OutputStream> {
    private final Logger logger = Logger.get(PayloadWriterVisitorImpl.class.getSimpleName());

    @Override
    public void visit(Payload<OutputStream> payload, StringPayloadWriter writer) throws IOException {
        logger.d(() -> (String) payload.content);
        // The writer is flushed but not closed, because closing it would also close
        // payload.output, which this visitor did not open.
        BufferedWriter osw = new BufferedWriter(new OutputStreamWriter(payload.output, StandardCharsets.UTF_8));
        osw.write((String) payload.content);
        osw.flush();
    }

    @Override
    public void visit(Payload<OutputStream> payload, FilePayloadWriter writer) throws ScspException, IOException {
        // The file is opened here, so the helper is told to close it (selfClose true).
        try (FileInputStream fis = new FileInputStream((File) payload.content)) {
            visit(payload, fis, true);
        }
    }

    @Override
    public void visit(Payload<OutputStream> payload, FileInputStreamPayloadWriter writer) throws ScspException, IOException {
        // The stream belongs to the caller, so the helper leaves it open.
        FileInputStream fis = (FileInputStream) payload.content;
        visit(payload, fis, false);
    }

    private void visit(Payload<OutputStream> payload, FileInputStream fis, boolean selfClose) throws ScspException, IOException {
        // This is measured before the skip, so the total also covers the part already sent. For
        // example, with 1000 bytes available and 400 transferred, the total is 1000 and reporting
        // resumes from 400.
        long totalLength = fis.available();
        // Resume from the part that was already sent
        fis.skip(payload.transferred);
        try {
            ProgressListener progressListener = payload.httpRequest.getProgressListener();
            // Without a listener, null is passed in place of a reporter.
            ProgressReporter progressReporter = progressListener != null
                    ? new ProgressReporter(totalLength, payload, progressListener) : null;
            ByteBufferWriter.write(payload.output, fis, progressReporter, payload.length);
        } catch (Throwable e) {
            if (selfClose) {
                FaultBarrier.run(new StreamCloser(fis, 1), true);
            }
            throw e;
        }
        if (selfClose) {
            FaultBarrier.run(new StreamCloser(fis, 0), true);
        }
    }

    /**
     * Adds the step to payload.transferred and reports the new running total. For example, 400
     * sent plus 100 gives onProgress(500, total), and that stored count is what the next visit
     * skips.
     */
    public static void updateProgress(Payload payload, ProgressListener listener, long total, long progress) {
        listener.onProgress(payload.transferred += progress, total);
    }
}

/*
 * Turns request part content into okhttp RequestBody objects. Strings become in-memory bodies, and
 * Files and FileInputStreams become streaming bodies that honor the request's range and length and
 * report upload progress. Anything else, null included, becomes one shared empty body that has no
 * content type.
 */
package com.samsung.scsp.framework.core.network.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.error.Logger;
import com.samsung.scsp.framework.core.network.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

class RequestBodyFactory {
    private static final Logger logger = Logger.get(RequestBodyFactory.class.getSimpleName());
    private static final int BUFFER_SIZE = 32768;
    private static final RequestBody EMPTY_BODY = RequestBody.create("", null);
    public RequestBodyFactory() {}
    private static RequestBody fromFileInputStream(HttpRequest request, String contentType, FileInputStream fileInputStream, boolean isAutoCloseStream) throws IOException {
        // total is the whole file size taken from the channel. The stream is skipped forward by
        // the range, so writing starts at that offset.
        final long total = fileInputStream.getChannel().size();
        final HttpRequest holder = request;
        fileInputStream.skip(request.getRange());
        return new RequestBody() {
            // The progress counter starts at the range, so reported progress is an absolute
            // position in the file.
            long ttl = holder.getRange();
            @Override
            public MediaType contentType() {
                return MediaType.parse(contentType);
            }
            @Override
            public long contentLength() {
                long l = holder.getLength();
                // A length of zero or less means sending to the end of the file; for example, a
                // 1000-byte file with range 200 sends 800 bytes.
                return l <= 0 ? total - holder.getRange() : l;
            }

            @Override
            public void writeTo(BufferedSink sink) {
                long len = contentLength();
                long rlen;
                try {
                    Source bufferedSource = Okio.source(fileInputStream);
                    // Copies up to 32 KiB per read into the sink's buffer and flushes each chunk,
                    // stopping when len is used up or the file reaches EOF. For example, range 200
                    // and a single 800-byte read report onProgress(1000, 1000), but only when a
                    // listener is set and total is above zero.
                    while (len > 0) {
                        rlen = bufferedSource.read(sink.getBuffer(), BUFFER_SIZE);
                        if (rlen == -1) break;
                        sink.flush();
                        len -= rlen;

                        if (holder.getProgressListener() != null && total > 0) {
                            ttl += rlen;
                            holder.getProgressListener().onProgress(ttl, total);
                        }
                    }
                    // Only streams this class opened from a File are closed; a caller-supplied
                    // FileInputStream stays open for its owner.
                    if (isAutoCloseStream) fileInputStream.close();
                } catch (IOException e) {
                    // The IOException is rethrown unchecked because this writeTo override declares
                    // no checked exceptions.
                    throw sneakyThrow(e);
                }
            }
        };
    }
    public static RequestBody get(HttpRequest request, Object content, String contentType) throws IOException {
        if (content instanceof String) {
            logger.d(() -> describeString(content));
            return RequestBody.create((String) content, MediaType.parse(contentType));
        } else if (content instanceof File) {
            logger.d(() -> describeFile(content));
            return fromFileInputStream(request, contentType, new FileInputStream((File) content), true);
        } else if (content instanceof FileInputStream) {
            logger.d(() -> describeFileStream(content));
            return fromFileInputStream(request, contentType, (FileInputStream) content, false);
        }
        logger.d(() -> describeEmptyBody(content));
        return EMPTY_BODY;
    }
    private static String describeEmptyBody(Object content) {
        return "EMPTY_BODY: content is null? " + (content == null);
    }
    private static String describeString(Object content) {
        return "String: " + content;
    }
    private static String describeFile(Object content) {
        return "File: " + ((File) content).getAbsolutePath();
    }
    private static String describeFileStream(Object content) {
        // The size lookup runs through FaultBarrier.get with 0 as the fallback value.
        return "FileInputStream: " + FaultBarrier.get(() -> fileSize(content), Integer.valueOf(0)).obj;
    }
    private static Number fileSize(Object content) throws IOException {
        return ((FileInputStream) content).getChannel().size();
    }
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Response body with a fixed length and a buffered source. Its content type is held either as a
 * raw string (kind 0, parsed on each contentType() call) or as an already parsed MediaType (kind
 * 1).
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class CachedResponseBody extends ResponseBody {
    /**
     * Holds a String when kind is 0 and a MediaType when kind is 1; the constructor used sets
     * which.
     */
    public final Object content;
    public final long length;
    public final BufferedSource source;
    public final int kind;

    /**
     * Takes a raw content-type string that is parsed only when contentType() is asked for.
     */
    public CachedResponseBody(String contentType, long contentLength, BufferedSource realBufferedSource) {
        this.kind = 0;
        this.content = contentType;
        this.length = contentLength;
        this.source = realBufferedSource;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                return this.length;
            default:
                return this.length;
        }
    }

    @Override
    public final MediaType contentType() {
        switch (this.kind) {
            case 0:
                MediaType mediaType;
                String type = (String) this.content;
                if (type != null) {
                    mediaType = MediaType.Companion.parse(type);
                } else {
                    mediaType = null;
                }
                return mediaType;
            default:
                return (MediaType) this.content;
        }
    }

    @Override
    public final BufferedSource source() {
        switch (this.kind) {
            case 0:
                return (BufferedSource) this.source;
            default:
                return this.source;
        }
    }

    /**
     * Takes a MediaType that is already parsed, which contentType() then returns directly.
     */
    public CachedResponseBody(MediaType mediaType, long contentLength, BufferedSource bodySource) {
        this.kind = 1;
        this.content = mediaType;
        this.length = contentLength;
        this.source = bodySource;
    }
}

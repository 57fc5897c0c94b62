package app.http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface HttpCodec {
    /** Returns an output stream where the request body can be streamed. */
    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request);

    void flushRequest();

    /**
     * Finishes writing the request to the underlying stream.
     */
    void finishRequest();

    /**
     * Read and return response headers.
     */
    Response.Builder readResponseHeaders(boolean expectContinue);

    /** Returns a stream that reads the response body. */
    Source openResponseBodySource(Response response);

    /** Returns the trailers after the HTTP response. */
    Headers trailers() throws IOException;

    long reportedContentLength(Response response);

    void cancel();

    RealConnection getConnection();
}

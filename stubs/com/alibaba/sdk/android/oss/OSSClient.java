// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): asyncPutObject uploads the file
// with an HTTP PUT (OkHttp, unsigned) to the object's URL under the endpoint: bucket.host/key, or
// host/bucket/key when the endpoint host is an IP address or localhost; the callbacks run on a worker
// thread, as in the SDK.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class OSSClient implements OSS {

    private static final int CHUNK = 8 * 1024;

    private final Context context;
    private final HttpUrl endpoint;
    private final OkHttpClient httpClient;
    private final ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * The credential provider is ignored and requests go out unsigned, unlike the SDK's client,
     * which signs each request with the credentials the provider supplies.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String url = endpoint.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        this.endpoint = HttpUrl.get(url);
        // Timeouts are fixed at 15 seconds and a failed request is never retried, whereas the SDK
        // reads both from a ClientConfiguration and retries by default.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /** The URL the object is put at. */
    HttpUrl objectUrl(String bucket, String key) {
        String host = endpoint.host();
        boolean pathStyle = "localhost".equals(host) || host.matches("[0-9.]+") || host.contains(":");
        HttpUrl.Builder builder = endpoint.newBuilder().encodedPath("/");
        if (pathStyle) {
            builder.addPathSegment(bucket);
        } else {
            builder.host(bucket + "." + host);
        }
        for (String segment : key.split("/", -1)) {
            builder.addPathSegment(segment);
        }
        return builder.build();
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
                                                       final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        final OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        task.setFuture(executor.submit(() -> {
            try {
                PutObjectResult result = putObject(request, task);
                if (completedCallback != null) {
                    completedCallback.onSuccess(request, result);
                }
                return result;
            } catch (ClientException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, e, null);
                }
                throw e;
            } catch (ServiceException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, null, e);
                }
                throw e;
            }
        }));
        return task;
    }

    private PutObjectResult putObject(PutObjectRequest request, OSSAsyncTask<PutObjectResult> task) throws ClientException, ServiceException {
        byte[] bytes;
        try {
            // The whole source is read into memory before sending, so a large file costs its full
            // size in heap.
            bytes = readAll(request);
        } catch (IOException e) {
            throw new ClientException("cannot read " + source(request), e);
        }
        String name = request.getObjectKey();
        String type = URLConnection.guessContentTypeFromName(name);
        RequestBody body = new ProgressBody(MediaType.parse(type != null ? type : "application/octet-stream"), bytes, request);
        Request httpRequest = new Request.Builder().url(objectUrl(request.getBucketName(), name)).put(body).build();
        Call call = httpClient.newCall(httpRequest);
        task.setCall(call);
        try (Response response = call.execute()) {
            String requestId = response.header("x-oss-request-id");
            if (!response.isSuccessful()) {
                String raw = response.body() != null ? response.body().string() : "";
                throw new ServiceException(response.code(), "upload failed with HTTP " + response.code(), requestId, raw);
            }
            return new PutObjectResult(response.code(), response.header("ETag"), requestId);
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e, task.isCanceled());
        }
    }

    private static String source(PutObjectRequest request) {
        return request.getUploadUri() != null ? String.valueOf(request.getUploadUri()) : request.getUploadFilePath();
    }

    private byte[] readAll(PutObjectRequest request) throws IOException {
        Uri uri = request.getUploadUri();
        try (InputStream in = uri != null ? context.getContentResolver().openInputStream(uri) : new FileInputStream(request.getUploadFilePath())) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[CHUNK];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The bytes of the file, reporting the progress to the request's progress callback. */
    private static final class ProgressBody extends RequestBody {
        private final MediaType contentType;
        private final byte[] bytes;
        private final PutObjectRequest request;

        ProgressBody(MediaType contentType, byte[] bytes, PutObjectRequest request) {
            this.contentType = contentType;
            this.bytes = bytes;
            this.request = request;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return bytes.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            int written = 0;
            while (written < bytes.length) {
                int n = Math.min(CHUNK, bytes.length - written);
                sink.write(bytes, written, n);
                written += n;
                if (progress != null) {
                    progress.onProgress(request, written, bytes.length);
                }
            }
        }
    }
}

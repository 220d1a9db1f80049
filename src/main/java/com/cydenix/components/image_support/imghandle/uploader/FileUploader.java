/*
 * Queues file uploads and runs at most two at once. Each upload goes either to an OSS bucket or,
 * when a custom server address is stored, to an HTTP endpoint. addTask starts a task at once if a
 * slot is free, otherwise leaves it pending; startTask first makes sure the shared upload config
 * has been fetched, then marks the task running and picks the transport. Transfer callbacks are
 * turned into messages on the handler, which updates the tasks map and runningIds, notifies the
 * listener and calls startNextPending to fill the freed slot. The config map is shared by every
 * task and is fetched lazily on the first start.
 */
package com.cydenix.components.image_support.imghandle.uploader;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cydenix.common.BaseApplication;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.network_engine.UpFileServerApi;
import com.cydenix.common.network_engine.UpLoadFileCallBack;
import com.cydenix.common.util.Logger;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 文件上传模块
 */
public class FileUploader implements IFileUpload {
    /**
     * Hawk key read by the constructor; only whether some value is stored under it matters here.
     */
    public static final String CUSTOM_IP_SERVICE = "CUSTOM_IP_SERVICE";
    //为true时走服务端HTTP上传，默认false走OSS上传
    private boolean stsMode = false;
    private Listener listener;
    private Map<String, String> config;
    /**
     * Cap on uploads in flight, compared against runningIds.size() in addTask.
     */
    private final int maxConcurrent = 2;
    /**
     * Tasks known to the uploader, pending or running, keyed by task id; entries leave on
     * completion, failure or cancel.
     */
    private Map<String, UploadTask> tasks = new HashMap<>();
    /**
     * Ids of tasks holding an upload slot: added in startTask just before the transfer begins,
     * removed by the handler or failTask.
     */
    private Set<String> runningIds = new HashSet<>();
    /**
     * Set while a config request is outstanding so a second start doesn't send another request.
     */
    private boolean fetchingConfig;
    /**
     * Built by createOssClient once the OSS config arrives; null until then and only used when
     * stsMode is false.
     */
    public OSS oss;
    /**
     * Optional prefix for the OSS object directory, joined in uploadToOss.
     */
    private String basePath;
    /*
     * http上传相关
     */
    private UpFileServerApi uploadApi;

    public FileUploader(UpFileServerApi uploadApi) {
        this.uploadApi = uploadApi;
        // A server address set by hand (CUSTOM_IP_SERVICE) is a deployment that keeps the files
        // itself, so uploads go to it over HTTP instead of to OSS.
        stsMode = Hawk.get(CUSTOM_IP_SERVICE) != null;
    }

    public void setUploadApi(UpFileServerApi uploadApi) {
        this.uploadApi = uploadApi;
    }

    @Override
    public synchronized boolean addTask(UploadTask task) {
        if (TextUtils.isEmpty(task.getUploadPath())) {
            failTask(task);
            return false;
        }

        // A cancelled task is not queued, but a waiting task is still given the chance to start.
        if (task.getState() == UploadTask.STATE_CANCEL) {
            startNextPending();
            return false;
        }

        if (!tasks.containsKey(task.getUploadPath())) {
            tasks.put(task.id, task);
        }
        // With two uploads already running, a third task is left pending and started later by
        // startNextPending.
        if (runningIds.size() < maxConcurrent) {
            startTask(task);
        } else {
            task.setState(UploadTask.STATE_PRE);
        }
        return true;
    }

    @Override
    public boolean cancelTask(String id) {
        UploadTask task = tasks.remove(id);
        if (task != null) {
            task.setState(UploadTask.STATE_CANCEL);
            task.cancel();
        }
        return false;
    }

    @Override
    public void setListener(Listener l) {
        this.listener = l;
    }

    @Override
    public boolean cancelAll() {
        for (UploadTask task : tasks.values()) {
            task.setState(UploadTask.STATE_CANCEL);
            task.cancel();
        }
        tasks.clear();
        return false;
    }

    /**
     * A task already complete is dropped and its slot passed on. With no config yet, this asks for
     * one and returns without changing the task's state, so the task stays pending and
     * fetchConfig's success path restarts it through startNextPending.
     */
    private synchronized void startTask(final UploadTask task) {
        final String taskId = task.id;
        if (task.getState() == UploadTask.STATE_COM) {
            tasks.remove(taskId);
            startNextPending();
            return;
        }
        if (config == null) {
            fetchConfig(task.getUploadType(), task);
            return;
        }
        // The slot is taken only once config is known, so waiting for config never counts toward
        // maxConcurrent.
        runningIds.add(taskId);
        task.setState(UploadTask.STATE_ING);

        if (stsMode) {
            uploadToServer(task);
        } else {
            uploadToOss(task);
        }
    }

    //    http上传方式
    private void uploadToServer(final UploadTask task) {
        //1.转化参数
        String targetUrl = null;
        Map<String, String> params = null;
        Map<String, String> map = new HashMap<>();
        Set<String> keys = config.keySet();
        // The "uploadPath" entry is the target URL and every other entry becomes a request
        // parameter, e.g. {uploadPath: U, token: T} sends to U with token=T.
        for (String key : keys) {
            if (key.equals("uploadPath")) {
                targetUrl = config.get(key);
            } else {
                map.put(key, config.get(key));
            }
        }
        params = map;


        // Only an absolute http or https target is used; anything else fails the task at once.
        if (targetUrl != null && (targetUrl.startsWith("http://") || targetUrl.startsWith("https://"))) {
            uploadApi.uploadFileToPath(targetUrl, params, new File(task.getUploadPath()), new UpLoadFileCallBack<String>() {
                @Override
                public void onStart() {
                    Logger.d("tag", "onfileupload onStart");
                }

                @Override
                public void onFinish() {
                    Logger.d("tag", "onfileupload onFinish");
                    handler.sendMessage(handler.obtainMessage(4, task));
                }

                @Override
                public void onProgress(int percentage, long uploadedSize, long totalSize) {
                    Logger.d("tag", "percentage:" + percentage + ";uploaded:" + uploadedSize + ";total:" + totalSize);
                    // Progress is stored only when the total size is known, but the message is
                    // posted either way so the listener still hears each tick.
                    if (totalSize != 0) {
                        task.setProgress(percentage);
                    }
                    handler.sendMessage(handler.obtainMessage(0, task));
                }

                @Override
                public void onSuccess(String upFileEntity, String message, String msgInfo) {
                    Logger.d("tag", "onfileupload sucess:" + upFileEntity);
                    // The server's response value is taken as the uploaded file's URL.
                    task.setUrl(upFileEntity);
                    handler.sendMessage(handler.obtainMessage(3, task));
                }

                @Override
                public void onFailed(int code, String message, String msgInfo) {
                    Logger.d("tag", "onfailed upload Failed:" + msgInfo);
                    // On this status code the shared config is discarded and requested again so
                    // later tasks use fresh settings; the current task is still reported as failed
                    // below.
                    if (code == 500102) {
                        if (config != null) {
                            config.clear();
                        }
                        config = null;
                        fetchConfig(task.getUploadType(), task);
                    }
                    handler.sendMessage(handler.obtainMessage(2, task));
                }

            });
        } else {
            failTask(task);
            startNextPending();
        }
    }


    /**
     * Starts at most one pending task per call, the first met in HashMap iteration order, which
     * need not be the order tasks were added.
     */
    private synchronized void startNextPending() {
        for (UploadTask entry : tasks.values()) {
            if (entry.getState() == UploadTask.STATE_PRE) {
                startTask(entry);
                break;
            }
        }
    }

    /**
     * Builds the object key and starts an asynchronous OSS put. Example: upload path
     * "/x/photo.jpg.tmp", basePath "app", filePath "img" at time 123 gives the key
     * "app/img/123_photo.jpg".
     */
    private void uploadToOss(final UploadTask task) {
        String uploadPath = task.getUploadPath();
        String destUrl = null;

        // A trailing ".tmp" is stripped so the object name carries the real extension.
        if (uploadPath.endsWith(".tmp")) {
            uploadPath = uploadPath.substring(0, uploadPath.length() - 4);
        }
        int p = uploadPath.lastIndexOf('.');
        String ext = "";
        if (p < uploadPath.length() && p >= 0) {
            ext = uploadPath.substring(p);
        }
        //选择阿里云服务器
        String bucket = config.get("bucket");
        destUrl = config.get("filePath");
        String fileName;
        String fileDir = "";

        //拼接oss 文件目录路径
        if (destUrl != null) {
            if (!TextUtils.isEmpty(basePath)) {
                destUrl = basePath + "/" + destUrl;
            }

            // The leading separator is removed and a trailing slash added, so the key never starts
            // with a separator and the file name joins as an entry inside the directory.
            if (destUrl.startsWith("/") || destUrl.startsWith("\\")) {
                destUrl = destUrl.substring(1);
            }

            if (!destUrl.endsWith("/")) {
                destUrl = destUrl + "/";
            }
            fileDir = destUrl;
        }
        //拼接文件名称
        fileName = uploadPath.substring(uploadPath.lastIndexOf("/") + 1);
        // The name is URL-decoded, so "my%20pic.jpg" becomes "my pic.jpg"; a malformed escape
        // leaves the name as it was.
        try {
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // The millisecond prefix separates repeated uploads of the same file name; the key is kept
        // on the task so the handler can build the public URL.
        final String FILE_NAME = fileDir + System.currentTimeMillis() + "_" + fileName;
        task.setName(FILE_NAME);

        //判断是content://还是file://前缀的uri
        PutObjectRequest put;
        // The unstripped path is checked, so content and file URIs go to the SDK as Uri objects
        // and plain paths go as file paths.
        if (task.getUploadPath().startsWith("content://") || task.getUploadPath().startsWith("file://")) {
            put = new PutObjectRequest(bucket, FILE_NAME, Uri.parse(task.getUploadPath()));
        } else {
            //本地文件路径
            put = new PutObjectRequest(bucket, FILE_NAME, task.getUploadPath());
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {


            //异步方法的progress
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percent from bytes, e.g. 512 of 2048 gives 25; multiplying before dividing
                // avoids integer truncation to zero.
                if (totalSize != 0)
                    task.setProgress((int) (currentSize * 100 / totalSize));
                handler.sendMessage(handler.obtainMessage(0, task));
            }

        });
        // 异步方法的上传
        task.ossAsyncTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.sendMessage(handler.obtainMessage(1, task));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                handler.sendMessage(handler.obtainMessage(2, task));
            }
        });
    }

    // 0:进度 1:OSS上传成功 2:失败 3:HTTP上传成功 4:HTTP上传结束(不处理)
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created without an explicit looper, so messages run on the looper of
            // the thread that built the uploader; all result-driven changes to tasks and
            // runningIds happen here.
            UploadTask mTask = (UploadTask) msg.obj;
            switch (msg.what) {
                case 0:
                    if (listener != null)
                        listener.onProgress(mTask);
                    break;
                case 1:
                    tasks.remove(mTask.id);
                    runningIds.remove(mTask.id);
                    StringBuffer stBuf = new StringBuffer(config.get("ossEndpoint"));
                    stBuf.insert(stBuf.indexOf("//") + 2, config.get("bucket") + ".");
                    mTask.setUrl(stBuf.toString() + "/" + mTask.getName());
                    mTask.setProgress(100);
                    mTask.setState(UploadTask.STATE_COM);
                    // The slot is freed and the next pending task started before the listener is
                    // called.
                    startNextPending();
                    if (listener != null) {
                        listener.onComplete((UploadTask) msg.obj);
                    }
                    break;
                case 2:
                    tasks.remove(mTask.id);
                    runningIds.remove(mTask.id);
                    mTask.setState(UploadTask.STATE_FAILED);
                    startNextPending();
                    if (listener != null) {
                        listener.onFailed((UploadTask) msg.obj);
                    }
                    break;
                // The HTTP path already set the URL in its success callback, so only progress and
                // state change here.
                case 3:
                    tasks.remove(mTask.id);
                    runningIds.remove(mTask.id);
                    mTask.setProgress(100);
                    mTask.setState(UploadTask.STATE_COM);
                    startNextPending();
                    if (listener != null) {
                        listener.onComplete((UploadTask) msg.obj);
                    }
                    break;

            }
        }

    };

    /**
     * Requests the shared upload config; while a request is outstanding, further calls return at
     * once. OSS mode also builds the OSS client from the reply, while HTTP mode keeps the map as
     * it is. On failure only the task that triggered the fetch is failed; other tasks stay
     * pending.
     */
    public void fetchConfig(final String uploadType, final UploadTask task) {
        if (fetchingConfig)
            return;
        fetchingConfig = true;
        if (config != null && config.size() > 0) {

        } else {
            if (!stsMode) {
                uploadApi.fetchConfigFor(uploadType, new CallBack<Map<String, String>>() {

                    @Override
                    public void onSuccess(Map<String, String> stringStringMap, String message, String msgInfo) {
                        config = stringStringMap;
                        fetchingConfig = false;
                        createOssClient(config);
                        // Only one pending task restarts here; the rest follow as running tasks
                        // finish.
                        startNextPending();
                    }

                    @Override
                    public void onFailed(int status, String message, String msgInfo) {
                        fetchingConfig = false;
                        failTask(task);
                    }
                });
            } else {
                uploadApi.fetchUploadConfig(new CallBack<Map<String, String>>() {

                    @Override
                    public void onSuccess(Map<String, String> stringStringMap, String message, String msgInfo) {
                        config = stringStringMap;
                        fetchingConfig = false;
                        startNextPending();
                    }

                    @Override
                    public void onFailed(int status, String message, String msgInfo) {
                        fetchingConfig = false;
                        failTask(task);
                    }
                });
            }

        }


    }

    /**
     * Frees the task's slot and queue entry, starts the next pending task, then tells the
     * listener.
     */
    public void failTask(UploadTask task) {
        task.setState(UploadTask.STATE_FAILED);
        tasks.remove(task.id);
        runningIds.remove(task.id);

        startNextPending();

        if (listener != null) {
            listener.onFailed(task);
        }
    }

    /**
     * The STS credential URL is the API's upload base URL with the config's "stsServer" path
     * appended, e.g. base "B" and path "/sts" give "B/sts"; the provider fetches temporary
     * credentials from there.
     */
    private void createOssClient(Map<String, String> config) {
        String endpoint = config.get("ossEndpoint");
        String uploadUrl = uploadApi.getUploadUrl();
        String stsServer = uploadUrl + config.get("stsServer");
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);

        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 2000);
        configuration.setSocketTimeout(15 * 2000);
        configuration.setMaxConcurrentRequest(3);
        configuration.setMaxErrorRetry(2);
        oss = new OSSClient(BaseApplication.getInstance(), endpoint, credentialProvider);
    }

    /**
     * Prefix applied to the key directory in later uploadToOss calls; null or empty adds no
     * prefix.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }
}

package com.cydenix.components.image_support.filedownload;

/**
 * 下载任务的封装对象
 *
 */

public class FileDownLoadTask
{
    //临时文件的后缀
    public static String TEMP_SUFFIX = ".temp";
    public static String JSON_SUFFIX = ".json";
    public static String TIME_SUFFIX = ".time";
    public static String URL_SUFFIX = ".url";

    /**
     * The storage key for a task's JSON completion marker.
     */
    public static String jsonNameOf(String taskId){
        return taskId+JSON_SUFFIX;
    }

    /**
     * The storage key under which a finished task's update time is kept.
     */
    public static String timeNameOf(String taskId){
        return taskId+TIME_SUFFIX;
    }

    /**
     * The storage key under which a task's URL is kept, so a restored task can be resumed.
     */
    public static String urlNameOf(String taskId){
        return taskId+URL_SUFFIX;
    }
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * URL地址
     */
    private String url;
    /**
     * 任务ID
     */
    private String taskId;

    /**
     * 状态
     */
    private TASK_STATUS status;
    /**
     * 进度
     */
    private float progress;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 文件保存路径
     */
    private String savePath;
    /**
     * 速率
     */
    private int rate;
    /**
     * 下载的大小
     */
    private int downloadedLength;

    private boolean jsonComplete;
    /**
     * 文件的大小
     */
    private int fileSize;

    /**
     * 任务状态
     *
     */
    public enum TASK_STATUS
    {
        /**
         * 准备下载
         */
        STATUS_DOWNLOAD_PRE,
        /**
         * 暂停下载
         */
        STATUS_DOWNLOAD_PAUSE,
        /**
         * 下载中
         */
        STATUS_DOWNLOADING,
        /**
         * 下载完成
         */
        STATUS_DOWNLOAD_FINISH,
        /**
         * 下载失败
         */
        STATUS_DOWNLOAD_FAILED,
        /**
         * 不存在的下载
         */
        STATUS_DOWNLOAD_NO_EXIST
    }

    /**
     * @return the downloadedLength
     */
    public int getDownloadedLength()
    {
        return downloadedLength;
    }

    /**
     * @return the fileSize
     */
    public int getFileSize()
    {
        return fileSize;
    }

    /**
     * @return the fileName
     */
    public String getFileName()
    {
        return fileName;
    }


    /**
     * @return the jsonName
     */
    public String getJsonName()
    {
        return jsonNameOf(taskId);
    }


    /**
     * @return the progress percent
     */
    public int getProgressPercent()
    {
        // Progress is a fraction from 0 to 1; 0.256 gives 25, since the cast truncates.
        return (int) (100.f * progress);
    }


    /**
     * @return the rate
     */
    public int getRate()
    {
        return rate;
    }


    /**
     * @return the savePath
     */
    public String getSavePath()
    {
        return savePath;
    }


    /**
     * @return the status
     */
    public TASK_STATUS getStatus()
    {
        return status;
    }


    /**
     * @return the taskId
     */
    public String getTaskId()
    {
        return taskId;
    }


    /**
     * @return the temp file path
     */
    public String getTempPath()
    {
        // Data is written here while downloading and renamed to savePath once complete.
        return savePath + TEMP_SUFFIX;
    }


    /**
     * @return the updateTime
     */
    public String getUpdateTime()
    {
        return updateTime;
    }


    /**
     * @return the url
     */
    public String getUrl()
    {
        return url;
    }



    public boolean isJsonComplete() {
        return jsonComplete;
    }

    /**
     * @param downloadedLength the downloadedLength to set
     */
    public void setDownloadedLength(int downloadedLength)
    {
        this.downloadedLength = downloadedLength;
    }

    /**
     * @param fileSize the fileSize to set
     */
    public void setFileSize(int fileSize)
    {
        this.fileSize = fileSize;
    }

    /**
     * @param aFilename the filename to set
     */
    public void setFileName(String aFilename)
    {
        fileName = aFilename;
    }


   public void setJsonComplete(boolean jsonComplete) {
        this.jsonComplete = jsonComplete;
    }


    /**
     * @param aProgress the progress to set
     */
    public void setProgress(float aProgress)
    {
        this.progress = aProgress;
    }


    /**
     * @param aRate the rate to set
     */
    public void setRate(int aRate)
    {
        this.rate = aRate;
    }


    /**
     * @param aSavePath the savePath to set
     */
    public void setSavePath(String aSavePath)
    {
        this.savePath = aSavePath;
    }


    /**
     * @param aStatus the status to set
     */
    public void setStatus(TASK_STATUS aStatus)
    {
        this.status = aStatus;
    }


    /**
     * @param id the taskId to set
     */
    public void setTaskId(String id)
    {
        this.taskId = id;
    }


    /**
     * @param updateTime the updateTime to set
     */
    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }


    /**
     * @param aUrl the url to set
     */
    public void setUrl(String aUrl)
    {
        this.url = aUrl;
    }
}

/*
 * Holds the shared state of one photo arrange-and-locate run and builds the task sequences that it
 * queues on its AsyncTaskQueue base. Every task gets this transaction and reads or writes its
 * counters and id sets. Most tasks or their reply callbacks move the queue on by calling runNext
 * with a number. BatchLocateRunnable and BatchLocateCallback instead run the result-post task
 * directly. runLocateFlow, runResyncFlow and runUploadFlow each enqueue a fixed list and call
 * start, while reset zeroes the counters and clears taskId before calling cancel.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.LocalPhoto;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class ArrangeServiceTransaction extends AsyncTaskQueue {

    String taskId;

    /**
     * Ids that BatchLocateCallback gathers from the new and existing key lists of each locate
     * reply. BatchLocateRunnable clears both sets when it starts, and
     * PostBatchLocateResultRunnable reports them.
     */
    HashSet<Long> newLocalIds = new HashSet<Long>();
    HashSet<Long> existingLocalIds = new HashSet<Long>();
    /**
     * localCount is the number of images the scan loaded, and processedCount grows by the album
     * count of each locate reply. totalCount is the number of photos in the day groups, and
     * startTime is the scan start used to report elapsed milliseconds.
     */
    int localCount = 0;
    int processedCount = 0;
    int totalCount = 0;
    long startTime = 0;

    public ArrangeServiceTransaction() {
        ExperiencePhotoUtils.insertDefaultExperiences();
    }

    // ================================ 图片同步流程 ========================================
    /**
     * 启动图片同步流程
     */
    public void runLocateFlow() {
        enqueue(createClearArrangeInfoTask());
        enqueue(createReportUserIdTask());
        enqueue(createLocalScanTask());
        enqueue(createBatchLocateTask(false));
        enqueue(createPrepareTask());
        enqueue(createUploadImageTask());

        // A second locate-and-prepare pair follows the direction upload. After it come the city
        // sync and the app-list report, which only this flow has.
        enqueue(createBatchLocateTask(false));
        enqueue(createPrepareTask());
        enqueue(createProtocolSyncTask());
        enqueue(createPostAppListTask());
        start();
    }

    /**
     * 重置当前执行队列.恢复默认状态
     */
    public void reset() {
        localCount = 0;
        processedCount = 0;
        totalCount = 0;
        startTime = 0;
        taskId = "";
        cancel();
    }

    /**
     * 重置整理标记后重新扫描本地照片并定位
     */
    public void runResyncFlow() {
        // Differs from runLocateFlow in starting with PostRearrangeRunnable and ArrangeRunnable,
        // which resets the flags before it scans, and in having no app-list report.
        enqueue(createResetTask());
        enqueue(createReportUserIdTask());
        enqueue(createArrangeTask());
        enqueue(createBatchLocateTask(false));
        enqueue(createPrepareTask());
        enqueue(createUploadImageTask());

        enqueue(createBatchLocateTask(false));
        enqueue(createPrepareTask());
        enqueue(createProtocolSyncTask());
        start();
    }

    /**
     * 仅执行批量定位并上报定位结果
     */
    public void runUploadFlow() {
        // The locate task is built with true here, so BatchLocateRunnable limits its album query
        // by the current player id. An explicit result post follows it.
        enqueue(createPrepareTask());
        enqueue(createBatchLocateTask(true));
        enqueue(createPostBatchLocateResultTask());
        start();
    }

    private Runnable createResetTask() {
        return new PostRearrangeRunnable(this);
    }

    /// 上报User Id
    private Runnable createReportUserIdTask() {
        return new ReportUserIdRunnable(this);
    }

    /// 强制执行本地SDCard查询，存入数据库，并准备更新定位状态
    private Runnable createArrangeTask() {
        return new ArrangeRunnable(this);
    }

    /**
     * Package-visible so that ArrangeRunnable can run a scan directly, outside the queue.
     */
    final Runnable createLocalScanTask() {
        return new LocalPhotoScanRunnable(this);
    }

    final Runnable createFollowUpTask() {
        return new PostArrangeRunnable(this);
    }

    private Runnable createProtocolSyncTask() {
        return new LivingCityRunnable(this);
    }

    private Runnable createPrepareTask() {
        return new RequireEventListRunnable(this);
    }

    /// 发布定位到地点的结果
    final Runnable createPostBatchLocateResultTask() {
        return new PostBatchLocateResultRunnable(this);
    }

    /// 向服务器上传照片的方向信息
    private Runnable createUploadImageTask() {
        return new UploadImageDirectionRunnable(this);
    }

    /// 清除设备上的整理信息
    private Runnable createClearArrangeInfoTask() {
        return new ClearArrangeInfoRunnable(this);
    }


    /// 上报应用列表
    private Runnable createPostAppListTask() {
        return new PostAppListRunnable(this);
    }

    /// 批量定位
    private Runnable createBatchLocateTask(boolean waitNextPhoto) {
        return new BatchLocateRunnable(this, waitNextPhoto);
    }


    /// 提交一组照片进行定位
    final void sendBatchLocate(String taskId, Collection<LocalPhoto> localPhotoDaos, Map<String, Long> keyMap, Collection<String> remoteKeyList, List<List<LocalPhoto>> localPhotosGroup) {
        // Sends one day group. The callback receives the full group list as well as this group;
        // LocalPhotoScanRunnable calls this once per group with the same taskId, keyMap and
        // deleted keys.
        ProtocolApi.syncCollections(taskId, keyMap, localPhotoDaos, remoteKeyList, new ArrangeStepCallback(this, localPhotosGroup, localPhotoDaos));
    }

}

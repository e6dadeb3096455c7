/*
 * Once the user id resolves, posts a summary of an arrangement run to the batch result endpoint:
 * the local and processed photo counts, the new and existing photo ids and the elapsed
 * milliseconds. The wrapped callback hears the outcome, and gets fail() if the user could not be
 * resolved.
 */
package com.vallalia.lvtu.protocol;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Reports how an arrangement run went: photo counts, the new and the already known photo ids, and
 * the milliseconds it took.
 */
final class BatchPicUploadCallback extends ObjectCallback<String> {
    final int localCount;
    final int processedCount;
    /**
     * The sets are kept by reference, not copied, so changes made to them before onSuccess runs
     * end up in the report.
     */
    final HashSet<Long> newIds;
    final HashSet<Long> existingIds;
    final long costTimeMs;
    final TaskCallback callback;

    BatchPicUploadCallback(int localCount, int processedCount, HashSet<Long> newIds, HashSet<Long> existingIds,
            long costTimeMs, TaskCallback callback) {
        this.localCount = localCount;
        this.processedCount = processedCount;
        this.newIds = newIds;
        this.existingIds = existingIds;
        this.costTimeMs = costTimeMs;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(String user) {
        ApiPost.BatchPicResultPost p = new ApiPost.BatchPicResultPost();
        p.setUserId(user);
        p.setDeviceId(ProtocolApi.getDeviceId());
        p.setLocalCount(localCount);
        p.setProcessedCount(processedCount);
        // The ids are copied into lists only here, and their order follows HashSet iteration,
        // which is unspecified.
        p.setNewIdList(new ArrayList<Long>(newIds));
        p.setExistIdList(new ArrayList<Long>(existingIds));
        p.setCostTimeMs(costTimeMs);
        ApiRequests.postRequest(p, ApiEndpoint.BATCH_PIC_RESULT, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}

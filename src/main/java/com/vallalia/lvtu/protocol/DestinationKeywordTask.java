/*
 * Looks up destinations that match a keyword by posting it with the received user id; the given
 * callback gets the result or a failure.
 */
package com.vallalia.lvtu.protocol;

final class DestinationKeywordTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final String keyWord;

    DestinationKeywordTask(ObjectCallback c, String k) {
        callback = c;
        keyWord = k;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.DestinationKeyWordPost p = new ApiPost.DestinationKeyWordPost();
        p.setUserId(u);
        p.setKeyWord(keyWord);

        ApiRequests.postRequestWithResult(p, ApiEndpoint.GET_DESTINATION_BY_WORD, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}

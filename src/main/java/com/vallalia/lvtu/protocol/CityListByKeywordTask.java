/*
 * Posts a city-list search for the stored keyword under the received user id, and routes the
 * result or a failure to the given callback.
 */
package com.vallalia.lvtu.protocol;

final class CityListByKeywordTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final String keyWord;

    CityListByKeywordTask(ObjectCallback c, String k) {
        callback = c;
        keyWord = k;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.GetCityListByKeyWordPost p = new ApiPost.GetCityListByKeyWordPost();
        p.setUserId(u);
        p.setKeyWord(keyWord);
        ApiRequests.postRequestWithResult(p, ApiEndpoint.POST_GETCITYLIST_BY_KEYWORD, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}

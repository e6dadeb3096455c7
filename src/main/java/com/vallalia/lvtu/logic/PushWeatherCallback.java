/*
 * A request callback for weather responses that only writes the response, or the error text, to
 * the debug log under the "PushLogic" tag and changes no state.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.protobean.weather.GetLivePicWeatherResponse;
import com.vallalia.lvtu.utils.Logger;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.network.Request;
import com.renrelor.core.network.RequestCallback;

class PushWeatherCallback implements RequestCallback<GetLivePicWeatherResponse> {
    final PushLogic owner;

    PushWeatherCallback(PushLogic owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Request<GetLivePicWeatherResponse> request, GetLivePicWeatherResponse getLivePicWeatherResponse) {
        Logger.debug("PushLogic", getLivePicWeatherResponse.toString());
    }

    @Override
    public void onFailure(Request<GetLivePicWeatherResponse> request, ProcessException e) {
        Logger.debug("PushLogic", e.toString());
    }

}

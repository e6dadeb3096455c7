/*
 * Wire protobuf response carrying a repeated list of LivePicWeather entries. The Builder's items
 * setter screens the list, and the constructor passes it through immutableCopyOf. Equality and
 * hashing depend on the whole list, including element order.
 */
package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import java.util.List;
/**
 * 获取天气响应体
 */
public final class GetLivePicWeatherResponse extends Message implements Serializable {

    /**
     * An empty default list lets readers treat a missing list as no entries.
     */
    public static final List<LivePicWeather> DEFAULT_ITEMS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<LivePicWeather> items;

    GetLivePicWeatherResponse(GetLivePicWeatherResponse.Builder builder) {
        super(builder);
        // The list goes through the base class's immutableCopyOf instead of being stored as the
        // builder's reference.
        this.items = immutableCopyOf(builder.items);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof GetLivePicWeatherResponse))
            return false;
        GetLivePicWeatherResponse o = (GetLivePicWeatherResponse) other;
        // List equality compares element by element in order, so the same entries in a different
        // order are unequal.
        return equals(items, o.items);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, which is also the List-contract hash of an empty list, so the
        // two cases hash alike.
        return result != 0 ? result : (hashCode = items != null ? items.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<GetLivePicWeatherResponse> {
        public List<LivePicWeather> items;

        public Builder() {
        }

        public Builder(GetLivePicWeatherResponse message) {
            super(message);
            if (message != null) {
                // Uses the base class's copyOf on the message's list.
                this.items = GetLivePicWeatherResponse.copyOf(message.items);
            }
        }

        public Builder items(List<LivePicWeather> items) {
            // Passes the list through checkForNulls before storing it.
            this.items = checkForNulls(items);
            return this;
        }

        @Override
        public GetLivePicWeatherResponse build() {
            return new GetLivePicWeatherResponse(this);
        }
    }
}

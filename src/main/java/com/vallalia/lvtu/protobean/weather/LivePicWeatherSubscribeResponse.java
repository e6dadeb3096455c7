/*
 * Wire protobuf message carrying one optional int32 status under tag 1. Instances are made only
 * through the nested Builder, whose build() passes itself to the package-private constructor,
 * which copies resultStatus across. Equality and hashing depend only on resultStatus, and the hash
 * is cached in the hash field inherited from Message.
 */
package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LivePicWeatherSubscribeResponse extends Message {
    /**
     * Default for an absent status; the constructor does not apply it, so an unset field stays
     * null.
     */
    public static final Integer DEFAULT_RESULTSTATUS = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer resultStatus;


    LivePicWeatherSubscribeResponse(LivePicWeatherSubscribeResponse.Builder livePicWeatherSubscribeResponse$Builder) {
        super(livePicWeatherSubscribeResponse$Builder);
        this.resultStatus = livePicWeatherSubscribeResponse$Builder.resultStatus;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (!(obj instanceof LivePicWeatherSubscribeResponse)) {
            return false;
        }
        else {
            // Null-safe comparison of the two statuses, so two responses with no status are equal.
            return equals(this.resultStatus, ((LivePicWeatherSubscribeResponse) obj).resultStatus);
        }
    }

    public int hashCode() {
        int i = this.hashCode;
        // Zero marks the cache as empty, so a null status, or one whose hash is zero, is
        // recomputed on every call.
        if (i == 0) {
            if (this.resultStatus != null) {
                i = this.resultStatus.hashCode();
            }
            else {
                i = 0;
            }
            super.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message
            .Builder<LivePicWeatherSubscribeResponse> {
        public Integer resultStatus;


        public Builder() {
        }

        /**
         * Copies an existing message's status; a null message leaves the builder empty.
         */
        public Builder(LivePicWeatherSubscribeResponse livePicWeatherSubscribeResponse) {
            super(livePicWeatherSubscribeResponse);
            if (livePicWeatherSubscribeResponse != null) {
                this.resultStatus = livePicWeatherSubscribeResponse.resultStatus;
            }
        }

        public LivePicWeatherSubscribeResponse build() {
            return new LivePicWeatherSubscribeResponse(this);
        }

        public Builder resultStatus(Integer num) {
            this.resultStatus = num;
            return this;
        }
    }
}

package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Tags 1 to 3 identify fields in encoded data, so renumbering a tag or changing its type breaks
 * reading data written under the old numbering.
 */
public final class CommentOrPraiseRemindResponse extends Message {

    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_COMMENTRESULTSTATUS = 0;
    public static final Integer DEFAULT_PRAISERESULTSTATUS = 0;

    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Message$Datatype.INT32)
    public final Integer commentResultStatus;

    @ProtoField(tag = 3, type = Message$Datatype.INT32)
    public final Integer praiseResultStatus;

    /**
     * Values are taken as set, so an unset field is null here, not its DEFAULT_ value.
     */
    CommentOrPraiseRemindResponse(CommentOrPraiseRemindResponse$Builder builder) {
        super(builder);
        this.userId = builder.userId;
        this.commentResultStatus = builder.commentResultStatus;
        this.praiseResultStatus = builder.praiseResultStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommentOrPraiseRemindResponse)) return false;
        CommentOrPraiseRemindResponse o2 = (CommentOrPraiseRemindResponse) o;
        return equals(userId, o2.userId)
                && equals(commentResultStatus, o2.commentResultStatus)
                && equals(praiseResultStatus, o2.praiseResultStatus);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The result is cached in the inherited hashCode field. A real result of 0 is
        // indistinguishable from "not cached" and is recomputed each call.
        if (hashCode == 0) {
            hashCode = userId != null ? userId.hashCode() : 0;
            // Example: userId null, commentResultStatus 3 and praiseResultStatus 1 give 0*37+3 =
            // 3, then 3*37+1 = 112.
            hashCode = hashCode * 37 + (commentResultStatus != null ? commentResultStatus.hashCode() : 0);
            hashCode = hashCode * 37 + (praiseResultStatus != null ? praiseResultStatus.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}

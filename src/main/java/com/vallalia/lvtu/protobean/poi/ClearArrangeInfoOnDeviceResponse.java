/*
 * An immutable response message with no fields, built through a Builder that holds no state of its
 * own.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;

import com.squareup.wire.Message;
public final class ClearArrangeInfoOnDeviceResponse extends Message
{

    ClearArrangeInfoOnDeviceResponse(ClearArrangeInfoOnDeviceResponse.Builder builder)
    {
        super(builder);
    }

    /**
     * There are no fields to compare, so any two instances are equal.
     */
    @Override public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof ClearArrangeInfoOnDeviceResponse)) return false;
        return true;
    }

    /**
     * A constant hash is consistent with equals treating all instances as equal.
     */
    @Override public int hashCode()
    {
        return 0;
    }

    public static final class Builder extends Message.Builder<ClearArrangeInfoOnDeviceResponse>
    {
        public Builder()
        {
        }

        public Builder(ClearArrangeInfoOnDeviceResponse message)
        {
            super(message);
        }

        @Override public ClearArrangeInfoOnDeviceResponse build()
        {
            return new ClearArrangeInfoOnDeviceResponse(this);
        }
    }
}

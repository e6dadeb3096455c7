/*
 * Immutable Wire protobuf message pairing a required city id with a required name. The nested
 * Builder collects both through chained setters, and build() checks that both are set before the
 * constructor copies them into final fields. equals compares both values, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CityResponseItem extends Message {

  public static final Long DEFAULT_CITYID = 0L;
  public static final String DEFAULT_NAME = "";

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long cityId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String name;

  CityResponseItem(CityResponseItem.Builder builder) {
    super(builder);
    this.cityId = builder.cityId;
    this.name = builder.name;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CityResponseItem)) return false;
    CityResponseItem o = (CityResponseItem) other;
    return equals(cityId, o.cityId)
        && equals(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: cityId 1 and name null give 1*37 + 0 = 37, which is stored so later calls return
      // it directly. A result of 0 is never cached.
      result = cityId != null ? cityId.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<CityResponseItem>
    {

        public Long cityId;
        public String name;

        public Builder()
        {
        }

        /**
         * Copies an existing message's values so one field can be changed before rebuilding. A
         * null item leaves both fields null.
         */
        public Builder(CityResponseItem item)
        {
            super(item);
            if (item != null)
            {
                cityId = item.cityId;
                name = item.name;
            }
        }

        @Override
        public CityResponseItem build()
        {
            checkRequiredFields();
            return new CityResponseItem(this);
        }

        public Builder cityId(Long cityId)
        {
            this.cityId = cityId;
            return this;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }
    }
}

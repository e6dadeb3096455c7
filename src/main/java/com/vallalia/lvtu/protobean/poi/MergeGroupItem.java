/*
 * Immutable Wire protobuf message holding an int64 group id, a string name and a repeated list of
 * string keys. Values are staged on the nested Builder. build() validates them, and then the
 * package-private constructor copies them into final fields. The key list is stored through
 * immutableCopyOf, so later changes to the builder's list do not reach the message. equals and
 * hashCode both cover all three fields, and the hash is cached in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class MergeGroupItem extends Message {

  public static final Long DEFAULT_GROUPID = 0L;
  public static final String DEFAULT_NAME = "";
  /**
   * These defaults are only declared; the constructor does not apply them, so an unset groupId or
   * name stays null on the built message.
   */
  public static final List<String> DEFAULT_KEYS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long groupId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String name;

  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
  public final List<String> keys;

  /**
   * Reached only through Builder.build(), which runs checkRequiredFields() first.
   */
  MergeGroupItem(MergeGroupItem.Builder builder) {
    super(builder);
    this.groupId = builder.groupId;
    this.name = builder.name;
    this.keys = immutableCopyOf(builder.keys);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MergeGroupItem)) return false;
    MergeGroupItem o = (MergeGroupItem) other;
    return equals(groupId, o.groupId)
        && equals(name, o.name)
        && equals(keys, o.keys);
  }

  @Override
  public int hashCode() {
    // A value of 0 means "not yet computed", so a hash that really is 0 is recomputed on every
    // call. Example: groupId 1, name null and keys null give 1, then 1*37+0 = 37, then 37*37+1 =
    // 1370.
    int result = hashCode;
    if (result == 0) {
      result = (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (keys != null ? keys.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<MergeGroupItem> {

      public Long groupId;
      public String name;
      public List<String> keys;

      public Builder() {
      }

      public Builder(MergeGroupItem message) {
        super(message);
        if (message == null) return;
        this.groupId = message.groupId;
        this.name = message.name;
        // copyOf gives the builder its own list, so editing it cannot alter the source message.
        this.keys = MergeGroupItem.copyOf(message.keys);
      }

      public Builder groupId(Long groupId) {
        this.groupId = groupId;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder keys(List<String> keys) {
        // checkForNulls refuses a list that contains a null element instead of storing it.
        this.keys = checkForNulls(keys);
        return this;
      }

      @Override
      public MergeGroupItem build() {
        // groupId and name are both REQUIRED, so the build fails if either is still null.
        checkRequiredFields();
        return new MergeGroupItem(this);
      }
    }
}

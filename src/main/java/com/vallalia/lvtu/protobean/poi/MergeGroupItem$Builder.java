package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Fields can be set freely in any order. Only build() checks them.
 */
public final class MergeGroupItem$Builder extends Message$Builder<MergeGroupItem> {

  public Long groupId;
  public String name;
  public List<String> keys;

  public MergeGroupItem$Builder() {
  }

  public MergeGroupItem$Builder(MergeGroupItem message) {
    super(message);
    if (message == null) return;
    this.groupId = message.groupId;
    this.name = message.name;
    // The builder gets its own copy of the list, so edits here leave the source message unchanged.
    this.keys = MergeGroupItem.copyOf(message.keys);
  }

  public MergeGroupItem$Builder groupId(Long groupId) {
    this.groupId = groupId;
    return this;
  }

  public MergeGroupItem$Builder name(String name) {
    this.name = name;
    return this;
  }

  public MergeGroupItem$Builder keys(List<String> keys) {
    // Rejects a list that contains null elements.
    this.keys = checkForNulls(keys);
    return this;
  }

  @Override
  public MergeGroupItem build() {
    // Fails if groupId or name is still null. keys may be left unset.
    checkRequiredFields();
    return new MergeGroupItem(this);
  }
}

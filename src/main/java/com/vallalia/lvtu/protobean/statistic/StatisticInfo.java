/*
 * Immutable Wire protobuf message carrying one statistic record: four INT32 fields (platform,
 * editor, order, count) and five strings, under tags 1 to 9. Callers fill the nested Builder
 * through its chaining setters or public fields and call build(). The package-private constructor
 * then assigns every builder field to a final field. Equality and hashing cover all nine fields,
 * and the hash is cached in Message's inherited hashCode field after the first nonzero result.
 */
package com.vallalia.lvtu.protobean.statistic;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class StatisticInfo
        extends Message
{
    /**
     * Declared defaults for the nine fields; the constructor never applies them, so a field left
     * unset in the builder stays null in the message.
     */
    public static final Integer DEFAULT_PLATFORM = Integer.valueOf(0);
    public static final Integer DEFAULT_EDITOR = Integer.valueOf(0);
    public static final Integer DEFAULT_ORDER = Integer.valueOf(0);
    public static final String DEFAULT_MODULE = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_FORMAT = "";
    public static final String DEFAULT_INFO = "";
    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);
    public static final String DEFAULT_DESCRIPTION = "";
    /**
     * Tags 1 to 9 are the field numbers written on the wire; renumbering a field or changing its
     * Datatype breaks exchange with peers built from the same schema.
     */
    @ProtoField(tag=1, type=Message.Datatype.INT32)
    public final Integer platform;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer editor;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer order;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String module;
    @ProtoField(tag=5, type=Message.Datatype.STRING)
    public final String name;
    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public final String format;
    @ProtoField(tag=7, type=Message.Datatype.STRING)
    public final String info;
    @ProtoField(tag=8, type=Message.Datatype.INT32)
    public final Integer count;
    @ProtoField(tag=9, type=Message.Datatype.STRING)
    public final String description;

    /**
     * Package-private, so instances come only from Builder.build(); super(builder) runs before the
     * nine fields are assigned from the builder.
     */
    StatisticInfo(StatisticInfo.Builder builder)
    {
        super(builder);
        this.platform = builder.platform;
        this.editor = builder.editor;
        this.order = builder.order;
        this.module = builder.module;
        this.name = builder.name;
        this.format = builder.format;
        this.info = builder.info;
        this.count = builder.count;
        this.description = builder.description;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StatisticInfo)) {
            return false;
        }
        StatisticInfo other = (StatisticInfo)o;
        // Every one of the nine fields must match through Message's two-argument equals helper; a
        // single differing field makes the messages unequal.
        return equals(this.platform, other.platform) && equals(this.editor, other.editor) && equals(this.order, other.order) && equals(this.module, other.module) && equals(this.name, other.name) && equals(this.format, other.format) && equals(this.info, other.info) && equals(this.count, other.count) && equals(this.description, other.description);
    }

    @Override
    public int hashCode()
    {
        // hashCode is Message's cache field, where 0 means not yet computed; a message whose
        // fields all hash to 0, such as one with every field null, is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            // Each later step multiplies by 37 and adds the next field's hash, with null counting
            // as 0, and int overflow simply wraps; for example, setting only count = 2 gives 2,
            // then 2 * 37 = 74 once description follows.
            result = this.platform != null ? this.platform.hashCode() : 0;
            result = result * 37 + (this.editor != null ? this.editor.hashCode() : 0);
            result = result * 37 + (this.order != null ? this.order.hashCode() : 0);
            result = result * 37 + (this.module != null ? this.module.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.format != null ? this.format.hashCode() : 0);
            result = result * 37 + (this.info != null ? this.info.hashCode() : 0);
            result = result * 37 + (this.count != null ? this.count.hashCode() : 0);
            result = result * 37 + (this.description != null ? this.description.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder whose public fields may be set directly or through the setters; each build()
     * call makes a new message from the values held at that moment.
     */
    public static final class Builder
            extends Message.Builder<StatisticInfo>
    {
        public Integer platform;
        public Integer editor;
        public Integer order;
        public String module;
        public String name;
        public String format;
        public String info;
        public Integer count;
        public String description;

        public Builder() {}

        /**
         * Starts from an existing message's field values; a null argument leaves every field null,
         * as the no-argument constructor does.
         */
        public Builder(StatisticInfo statisticInfo)
        {
            super(statisticInfo);
            if (statisticInfo != null)
            {
                this.platform = statisticInfo.platform;
                this.editor = statisticInfo.editor;
                this.order = statisticInfo.order;
                this.module = statisticInfo.module;
                this.name = statisticInfo.name;
                this.format = statisticInfo.format;
                this.info = statisticInfo.info;
                this.count = statisticInfo.count;
                this.description = statisticInfo.description;
            }
        }

        @Override
        public StatisticInfo build()
        {
            return new StatisticInfo(this);
        }

        /**
         * Setters store the argument as given, null included, and return this so calls chain; they
         * are ordered by name, not by tag.
         */
        public Builder count(Integer count)
        {
            this.count = count;
            return this;
        }

        public Builder description(String description)
        {
            this.description = description;
            return this;
        }

        public Builder editor(Integer editor)
        {
            this.editor = editor;
            return this;
        }

        public Builder format(String format)
        {
            this.format = format;
            return this;
        }

        public Builder info(String info)
        {
            this.info = info;
            return this;
        }

        public Builder module(String module)
        {
            this.module = module;
            return this;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }

        public Builder order(Integer order)
        {
            this.order = order;
            return this;
        }

        public Builder platform(Integer platform)
        {
            this.platform = platform;
            return this;
        }
    }
}

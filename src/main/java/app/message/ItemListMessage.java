/*
 * Message type whose only declared content is a repeated field 1 of ListItem submessages, plus any
 * unrecognized bytes kept in unknownFields. The parsing constructor, reached through PARSER, reads
 * tags until input stops, collects items and copies every other field verbatim. Builder gathers
 * items from messages or input, and buildPartial hands the frozen list to a new message. Message
 * and builder both start with a shared empty list and switch to a private ArrayList only on the
 * first add, tracking this with bit 1 of a flag. The serialized size is computed once and cached.
 */
package app.message;

import binding.BindingAdapters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.AbstractMessage;
import proto.AbstractParser;
import proto.ByteString;
import proto.CodedInput;
import proto.CodedOutput;
import proto.ExtensionRegistry;
import proto.GeneratedMessage;
import proto.InvalidMessageException;
import proto.Message;
import proto.MessageNotInitializedException;
import proto.MessageOrBuilder;
import proto.Parser;

/**
 * ListItemを格納したListクラス
 */
public final class ItemListMessage extends GeneratedMessage implements MessageOrBuilder {

    // Listの構成要素
    public List<ListItem> items;

    // Builderから生成
    public ItemListMessage(GeneratedMessage.Builder bld, BindingAdapters unused) { super(bld); unknownFields = bld.unknownFields; }
    // デフォルトインスタンス
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    // 初期化
    public ItemListMessage() {unknownFields = ByteString.EMPTY;}
    // 初期化フラグ
    public byte memoizedIsInitialized = -1;
    // シリアライズ サイズ
    public int memoizedSerializedSize = -1;

    // 入力からパースして生成
    public ItemListMessage(CodedInput input, ExtensionRegistry extensionRegistry, BindingAdapters unused) throws InvalidMessageException {
        // Starting from the shared empty list keeps items non-null when no field 1 appears; it is
        // replaced before the first add.
        this.items = Collections.emptyList();
        int done = 0;
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        // Skipped fields are written into this buffer and become unknownFields once parsing stops.
        CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
        // ビット1: itemsが可変リストに置き換え済み
        int mutableBits = 0;
        // done is set only when skipField returns false; a zero tag or a thrown error also leaves
        // the loop.
        while (done == 0) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else {
                        // Tag 10 is field number 1 with the length-delimited wire type, 1 shifted
                        // left by 3 plus 2. It is the same field that writeTo emits for each item.
                        if (tag == 10) {
                            // The list from Collections.emptyList rejects add, so the first item
                            // swaps in an ArrayList and sets bit 1, and later items reuse it.
                            // Reading two items gives one ArrayList of size two.
                            if ((mutableBits & 1) != 1) {
                                this.items = new ArrayList();
                                mutableBits |= 1;
                            }
                            this.items.add(input.readMessage(ListItem.PARSER, extensionRegistry));
                        } else if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = 1;
                        }
                    }
                } catch (InvalidMessageException e) {
                    // Attaching this partly filled message lets Builder.mergeFrom keep the items
                    // read before the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // Plain I/O errors are rethrown as InvalidMessageException carrying the same
                    // partial message.
                    InvalidMessageException exception = new InvalidMessageException(e.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable t) {
                // On every failure path the list is still frozen and the unknown bytes captured
                // before rethrowing, so the attached partial message has the same shape as a
                // complete one.
                if ((mutableBits & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                throw t;
            }
        }
        // Freezing the list means holders of a parsed message cannot add or remove items; when no
        // item arrived, the shared empty list stays as is.
        if ((mutableBits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            // Flushing first pushes any buffered skipped bytes into the output. A flush error is
            // ignored, and the finally block still stores what was written.
            unknownFieldsCodedOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
        }
    }

    /**
     * Bit 1 of bitField0_ is set only while items is an ArrayList owned by this builder. While the
     * bit is clear, items may be the shared empty list or another message's frozen list, and it
     * must be copied before any add.
     */
    public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder
    {
        public int bitField0_;
        public List<ListItem> items;

        public Builder() {
            this.items = Collections.emptyList();
        }

        @Override
        public Object clone() {
            Builder bld = new Builder();
            // buildPartial freezes the current list, so the clone starts by sharing it and copies
            // only when it next appends.
            bld.mergeFrom((ItemListMessage)buildPartial());
            return bld;
        }

        @Override
        public Message build() {
            ItemListMessage result = buildPartial();
            // For a freshly built message, isInitialized finds memoizedIsInitialized at -1, stores
            // 1 and returns true.
            if (!result.isInitialized()) {
                throw new MessageNotInitializedException();
            }
            return result;
        }

        @Override
        public GeneratedMessage.Builder cloneBuilder() {
            Builder bld = new Builder();
            bld.mergeFrom(buildPartial());
            return bld;
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(this, null);
            // Once the list is shared with the result, it is wrapped as unmodifiable and bit 1 is
            // cleared, so a later mergeFrom copies it instead of changing the built message.
            if ((this.bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0_ &= -2;
            }
            result.items = this.items;
            return result;
        }

        public Builder mergeFrom(ItemListMessage other) {
            // The default instance has no items and empty unknown fields, so merging it would
            // change nothing.
            if (other == ItemListMessage.DEFAULT_INSTANCE) return this;
            if (!other.items.isEmpty()) {
                // An empty builder adopts the other list as is and clears bit 1 because it does
                // not own it. Example: merging a message with 2 items shares its list; merging a
                // second message with 3 copies those 2 into an ArrayList, sets bit 1 and appends
                // to reach 5.
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField0_ &= -2;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField0_ |= 1;
                    }
                    this.items.addAll(other.items);
                }
            }
            // Unknown bytes build up in merge order, after those already held.
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
            return this;
        }

        // protoからパースし、Builderにマージ
        public Builder mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
            // The finally block merges whatever was parsed before the exception propagates,
            // including the partial message carried by a thrown exception. On success it merges
            // the full message.
            ItemListMessage parsedMessage = null;
            try {
                parsedMessage = (ItemListMessage) ItemListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidMessageException e) {
                parsedMessage = (ItemListMessage)e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) mergeFrom(parsedMessage);
            }
            return this;
        }

        @Override
        public Message.Builder mergeFromInput(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
            // Both generic input entry points delegate to the typed mergeFrom, so partial-merge
            // behavior is the same through either.
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessage.Builder mergeFromCodedInput(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public GeneratedMessage.Builder mergeFromMessage(GeneratedMessage message) {
            // A message of any other type fails this cast with ClassCastException.
            mergeFrom((ItemListMessage) message);
            return this;
        }
    }

    static {
        // DEFAULT_INSTANCE is created by the no-argument constructor, which leaves items null;
        // this block gives it the empty list.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    // パース
    public static Parser<ItemListMessage> PARSER =
            new AbstractParser() {
                @Override
                public Object parsePartialFrom(CodedInput input,
                                         ExtensionRegistry extensionRegistry)
                        throws InvalidMessageException {
                    // Each call builds a new message straight from the stream and passes the
                    // registry on to nested ListItem parsing.
                    return new ItemListMessage(input, extensionRegistry, null);
                }
            };

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Any other value is returned at once, so the result reflects
        // items as they were on the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            // Each item adds the encoded size of a field-1 submessage; an empty list adds 0.
            size += CodedOutput
                    .computeMessageSize(1, items.get(i));
        }
        // Unknown bytes count at their raw length, since writeTo copies them unchanged.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    // シリアライズ
    @Override
    public void writeTo(CodedOutput output) {
        // The size is computed and cached before writing; the value itself is not used here.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        // Unrecognized fields follow all items, so bytes skipped at parse time survive a write.
        output.writeRawBytes(unknownFields);
    }

    // 初期化済みかどうか
    @Override
    public final boolean isInitialized() {
        // Cached result: 1 means true, 0 means false, -1 means not yet checked.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public static Builder newBuilder(ItemListMessage prototype) {
        Builder builder = new Builder();
        // The builder starts empty, so mergeFrom shares the prototype's items until the builder
        // next appends.
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public Message.Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Message.Builder newBuilderForType() {
        // Returns an empty builder that takes nothing from this message.
        return new Builder();
    }

    public Builder toItemListBuilder() {
        return newBuilder(this);
    }

    public final ByteString unknownFields;
}

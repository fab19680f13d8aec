/*
 * Message contract that adds merging from a ProtoReader, a size, header and footer accessors, and
 * settings bytes.
 */
package app.proto;

public interface MessageAccessor extends MessageOrBuilder {
    void mergeFrom(ProtoReader reader);

    int getSize();

    TravelPointPostData getHeader();

    TravelPointPostData getFooter();

    ByteStringNode getSettings();
}

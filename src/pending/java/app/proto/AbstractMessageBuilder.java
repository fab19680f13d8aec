package app.proto;

/**
 * Base class for message builders.
 */
public abstract class AbstractMessageBuilder<
        MessageType extends BaseMessage<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements TravelPointPostData {
}

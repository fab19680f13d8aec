/*
 * Message combining several nested message fields, three LimitMessage fields, a flag and two bit
 * fields, with its default instance registered when the class initializes. dispatch reports byte 1
 * for the initialization query and returns a MessageInfo naming SubTag.INSTANCE, a new
 * RecordMessage, a MessageAlpha or the default instance.
 */
package app.proto;

public final class RecordMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    /**
     * No initializer gives these object fields a value, so each stays null on a new instance until
     * it is set.
     */
    private SubRecord header;
    private SubHeader body;
    private SubBody footer;
    private SubFooter meta;
    private SubMeta extra;
    private SubExtra detail;
    private SubDetail info;
    private SubInfo note;
    private LimitMessage label;
    private LimitMessage tag;
    private LimitMessage mark;
    private boolean enabled;
    private SubLabel sub;
    private int bitField;
    private int bitField2;
    /**
     * Starts at -1 instead of the usual int default of 0.
     */
    private int index = -1;

    static {
        GeneratedMessageBase.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SubTag.INSTANCE, "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new RecordMessage();
            case 4:
                return new MessageAlpha(4);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

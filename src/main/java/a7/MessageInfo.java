package a7;

/**
 * The device-management message that parsed commands are added to: its command list (node), and
 * whether an Atomic (inline) or a Sequence (sequenced) block is open, with the open sequence.
 * A WbxmlReader carries it as its message while a document is parsed.
 */
public final class MessageInfo {
    public d0.b_2 node;
    public boolean inline;
    public boolean sequenced;
    public b7.e_2 sequence;
}

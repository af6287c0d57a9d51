package ve;

/**
 * A node of a command list's ring: the command it holds (C), the next node (D) and the previous
 * node (E). The list's sentinel is a node like the others, with no command.
 */
public final class h_2 {
    public final int kind;
    public Object C;
    public h_2 D;
    public Object E;

    public h_2(int kind) {
        this.kind = kind;
    }
}

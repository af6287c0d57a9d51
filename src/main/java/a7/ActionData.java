package a7;

/**
 * One link of a chain of device-management items (each a b7.i_2: target, source, meta, data):
 * the item and the link after it. The parsers build the chain with append.
 */
public final class ActionData {
    public Object item;
    public ActionData next;

    /**
     * Adds item in a new link at the end of the chain that starts at head and returns the chain's
     * head: the new link itself when head is null.
     */
    public static ActionData append(ActionData head, Object item) {
        ActionData link = new ActionData();
        link.item = item;
        if (head == null) {
            return link;
        }
        ActionData last = head;
        while (last.next != null) {
            last = last.next;
        }
        last.next = link;
        return head;
    }
}

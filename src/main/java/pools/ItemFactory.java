package pools;

/**
 * Makes a new item when a pool has none to hand out.
 */
public interface ItemFactory {
    Object create();
}

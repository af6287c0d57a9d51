package pools;

/**
 * An item a pool hands out and takes back; its verifier records whether it is back in the pool.
 */
public interface PooledItem {
    Verifier getStateVerifier();

    /** Whether the item is released to its pool, so a use after release can be caught. */
    final class Verifier {
        public volatile boolean released;
    }
}

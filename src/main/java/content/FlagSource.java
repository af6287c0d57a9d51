package content;

/**
 * Something that carries a set of flag bits, read as one int.
 */
public interface FlagSource {
    int getFlags();
}

package app.hash;

/** A message digest fed in pieces: bytes are added with update and reset starts a new message. */
public interface Digest {
    void update(byte[] in, int offset, int length);

    void reset();
}

/*
 * Feeds bytes through a 4-byte buffer and hands each full 4-byte block to the subclass's
 * processBlock, counting every byte fed in. update and updateByte share buffer, bufferPos and
 * byteCount, and finish pads the tail before calling processLength and then finishBlock, so
 * subclasses only supply block, length and final steps.
 */
package app.digest;

import app.hash.Digest;
import app.memo.Restorable;

/**
 * 块滚动计算消息摘要抽象类
 */
public abstract class BlockDigest implements Digest, Restorable {
    /**
     * Holds a partial block; its 4-byte length is the block size that update and updateByte use.
     */
    public final byte[] buffer = new byte[4];
    public int bufferPos = 0;
    /**
     * Counts bytes fed, padding included, so finish must read it before padding.
     */
    public long byteCount;

    public BlockDigest() {
    }

    public BlockDigest(BlockDigest blockDigest) {
        copyState(blockDigest);
    }

    @Override
    public final void update(byte[] in, int offset, int length) {
        // A negative length is treated as zero, so nothing is read or counted.
        int count = Math.max(0, length);
        int pos = 0;
        // Tops up a partial buffer first; if the input runs out first, pos reaches count and both
        // later loops are skipped.
        if (this.bufferPos != 0) {
            for (pos = 0; pos < count; ++pos) {
                byte[] block = this.buffer;
                int index = this.bufferPos++;
                block[index] = in[pos + offset];
                if (this.bufferPos == 4) {
                    this.processBlock(0, block);
                    this.bufferPos = 0;
                    ++pos;
                    break;
                }
            }
        }

        // Rounds the remaining count down to a multiple of 4. Example: bufferPos 3, count 9: one
        // byte completes the buffer (pos 1), end = (8 & -4) + 1 = 9, so blocks are read straight
        // from the input at pos 1 and 5.
        for (int end = (count - pos & -4) + pos; pos < end; pos += 4) {
            this.processBlock(offset + pos, in);
        }

        // Leftover bytes (at most 3) wait in the buffer for the next call.
        while (pos < count) {
            this.buffer[this.bufferPos++] = in[pos + offset];
            ++pos;
        }

        this.byteCount += (long) count;
    }

    @Override
    public void reset() {
        this.byteCount = 0L;
        this.bufferPos = 0;

        for (int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = 0;
        }

    }

    public abstract void processLength(long bitLength);

    /**
     * Copies only this class's fields; subclass state must be copied separately.
     */
    public final void copyState(BlockDigest blockDigest) {
        System.arraycopy(blockDigest.buffer, 0, this.buffer, 0, this.buffer.length);
        this.bufferPos = blockDigest.bufferPos;
        this.byteCount = blockDigest.byteCount;
    }

    public abstract void processBlock(int offset, byte[] block);

    public abstract void finishBlock();

    /**
     * Pads with 0x80 followed by zeros until the buffer is empty, then appends the bit length.
     */
    public final void finish() {
        long bitLength = this.byteCount << 3;

        // -128 is the 0x80 byte. The do-while writes it even when the buffer is empty; with
        // bufferPos 1 it writes 0x80, then zeros until the 4th byte flushes the block.
        byte padding = -128;
        do {
            this.updateByte(padding);
            padding = 0;
        } while (this.bufferPos != 0);

        this.processLength(bitLength);
        this.finishBlock();
    }

    public final void updateByte(byte value) {
        byte[] block = this.buffer;
        int index = this.bufferPos++;
        block[index] = value;
        if (this.bufferPos == this.buffer.length) {
            this.processBlock(0, this.buffer);
            this.bufferPos = 0;
        }

        ++this.byteCount;
    }
}

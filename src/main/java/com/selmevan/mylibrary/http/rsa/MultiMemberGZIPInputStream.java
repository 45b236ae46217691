/*
 * Reads a GZIP stream made of several concatenated members as one continuous stream of
 * decompressed bytes. When a member ends, leftover bytes are pushed back onto the shared
 * PushbackInputStream and a new instance is created on it to read the next member's header. Each
 * new instance registers itself as the child of the first instance, which then forwards every read
 * to it. The stream ends only when no byte follows the last member.
 */
package com.selmevan.mylibrary.http.rsa;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

/**
 * GZIP stream that keeps reading when a stream holds more than one GZIP member.
 */
public class MultiMemberGZIPInputStream extends GZIPInputStream {
    private MultiMemberGZIPInputStream parent;
    private MultiMemberGZIPInputStream child;
    private boolean eos;
    private int size;

    public MultiMemberGZIPInputStream(InputStream in, int size) throws IOException {
        // The pushback buffer is as large as the input buffer, so the unread leftover in read
        // always fits.
        super(new PushbackInputStream(in, size), size);
        this.size = size;
    }

    public MultiMemberGZIPInputStream(InputStream in) throws IOException {
        super(new PushbackInputStream(in,1024));
        this.size = -1;
    }

    /**
     * Links a new member reader to the first instance in the chain, never to an intermediate one,
     * so the first instance always forwards to the newest reader.
     */
    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream ris) throws IOException {
        super(ris.in);
        this.size = -1;
        if (ris.parent != null) {
            ris = ris.parent;
        }
        this.parent = ris;
        this.parent.child = this;
    }

    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream ris, int size) throws IOException {
        super(ris.in, size);
        this.size = size;
        if (ris.parent != null) {
            ris = ris.parent;
        }
        this.parent = ris;
        this.parent.child = this;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read;
        if (eos) {
            return -1;
        }
        // Once a child exists, this instance has finished its own member and only forwards.
        if (child != null) {
            return child.read(b, off, len);
        }
        read = super.read(b, off, len);
        if (read == -1) {
            // Of the compressed bytes left in the buffer after the member ends, the last 8 are the
            // GZIP trailer (CRC32 and length); anything past them belongs to the next member.
            int n = inf.getRemaining() - 8;
            if (n > 0) {
                PushbackInputStream pbin = (PushbackInputStream)in;
                // Pushes back the last n bytes of the buffer, which are the bytes following the
                // trailer.
                pbin.unread(buf, this.len-n, n);
            } else {
                byte[] b1 = new byte[1];
                // With no bytes left over, one byte is read ahead to tell the true end of input
                // from a member that begins beyond this buffer.
                n = this.in.read(b1, 0, 1);
                if (n == -1) {
                    eos = true;
                    return -1;
                } else {
                    PushbackInputStream pbin = (PushbackInputStream)in;
                    pbin.unread(b1, 0, 1);
                }
            }
            // Continue with a new stream for the next member
            return (size == -1 ? new MultiMemberGZIPInputStream(this) :
                    new MultiMemberGZIPInputStream(this, size)).read(b, off, len);
        } else {
            return read;
        }
    }

}

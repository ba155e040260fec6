/*
 * ByteArrayOutputStream that starts with an 8 KiB buffer by default and exposes its backing array
 * without the copy that toByteArray makes.
 */
package co.milavia.bricks.nets.utils;

import java.io.ByteArrayOutputStream;

public class OptimizedByteArrayOutputStream extends ByteArrayOutputStream {

    /**
     * The default buffer size
     */
    public static final int SIZE_DEFAULT = 8*1024;

    public OptimizedByteArrayOutputStream(){
        super(SIZE_DEFAULT);
    }

    public OptimizedByteArrayOutputStream(int size) {
        super(size);
    }

    /**
     * Returns buf itself, sized by capacity. Only the first size() bytes are data, and later
     * writes may overwrite or replace it.
     */
    public synchronized byte[] getByteArray() {
        return buf;
    }
}

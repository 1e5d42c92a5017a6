/*
 * Asks a list of ImageHeaderParser objects, in list order, about one image source and returns the
 * first answer that is not the "no answer" value: -1 for the int queries and ImageType.UNKNOWN for
 * the type queries. Each public entry point takes one source kind (InputStream, ByteBuffer or
 * ParcelFileDescriptorRewinder). It wraps the parser call in an anonymous g_2 or h_2 callback that
 * restores or hands back the source in a finally block. The loops d and h then call that callback
 * once per parser and stop at the first real result.
 */
package com.bumptech.glide.load;

import c0.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import i0.RecyclableBufferedInputStream;

import u0.ByteBufferReleaser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {

    /**
     * Returns the first int result other than -1 from parsers reading the stream. A null stream
     * gives -1 without consulting any parser.
     */
    public static int b(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // Mark and reset are needed so that every parser can re-read the same bytes, so a stream
        // without them is wrapped in a buffered one backed by the array pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Install 5mb buffer to allow resetting.
        is.mark(5242880);

        // Copied into a final local because is may be reassigned above, and the anonymous class
        // can capture only an effectively final variable. With the mark limit of 5242880 bytes (5
        // * 1024 * 1024), reset is guaranteed by the InputStream contract only if a parser reads
        // at most that many bytes.
        final InputStream toOperate = is;
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.d(toOperate, byteArrayPool);
                } finally {
                    // Runs after each parser, whether it returned or threw, so the next parser
                    // starts again at the marked position.
                    toOperate.reset();
                }
            }
        });
    }

    /**
     * The same as b, but for a ByteBuffer. A null buffer gives -1 without calling any parser.
     */
    public static int c(
            List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }

        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.c(buffer, byteArrayPool);
                        } finally {
                            // ByteBufferReleaser.release is called on the buffer after every
                            // parser call, including one that throws.
                            ByteBufferReleaser.release(buffer);
                        }
                    }
                });
    }

    public static int a(List<ImageHeaderParser> parsers,
                        final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        // Stays null if FileInputStream or the buffered stream's constructor
                        // throws, so the finally block below must check before calling c().
                        RecyclableBufferedInputStream bufferedStream = null;
                        try {
                            bufferedStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(fileDescriptorRewinder.a().getFileDescriptor()),
                                    byteArrayPool);
                            return parser.d(bufferedStream, byteArrayPool);
                        } finally {
                            if (bufferedStream != null) {
                                bufferedStream.c();
                            }
                            // a() is called a second time after each parser, on success or
                            // failure, separately from the call that supplied the descriptor.
                            fileDescriptorRewinder.a();
                        }
                    }
                });
    }

    /**
     * A callback that runs one parser against a source that is already bound, so d can loop
     * without knowing the source kind.
     */
    public interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Example: for parsers [P1, P2, P3] where P1 gives -1 and P2 gives 6, the result is 6 and P3
     * is never called. An exception from any callback stops the loop and propagates.
     */
    public static int d(List<ImageHeaderParser> parsers, g_2 operation)
            throws IOException {
        // The size is read once, before the first iteration.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = operation.a(parser);
            // -1 means this parser could not determine the orientation
            if (result != -1) {
                return result;
            }
        }

        // Reached for an empty list or when every parser answered -1.
        return -1;
    }

    /**
     * Mirrors b for the image type, but parser.b receives only the stream, not the array pool. A
     * null stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers,
                                                InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Install 5mb buffer to allow resetting.
        is.mark(5242880);

        final InputStream toOperate = is;
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.b(toOperate);
                        } finally {
                            toOperate.reset();
                        }
                    }
                });
    }

    /**
     * The type query for a ByteBuffer. A null buffer gives UNKNOWN, and the buffer is released
     * after each parser.
     */
    public static ImageHeaderParser.ImageType g(
            List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.a(byteBuffer);
                } finally {
                    ByteBufferReleaser.release(byteBuffer);
                }
            }
        });
    }

    /**
     * The type query over a file descriptor. It builds a fresh buffered stream per parser and
     * calls c() and a() after each one, as the int version does.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
                                                final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream bufferedStream = null;
                        try {
                            bufferedStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(fileDescriptorRewinder.a().getFileDescriptor()),
                                    byteArrayPool);
                            return parser.b(bufferedStream);
                        } finally {
                            if (bufferedStream != null) {
                                bufferedStream.c();
                            }
                            fileDescriptorRewinder.a();
                        }
                    }
                });
    }

    /**
     * The type counterpart of g_2, used by h.
     */
    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Example: if P1 gives UNKNOWN and P2 gives a known type, that type is returned and P3 is
     * skipped. An empty list, or all UNKNOWN, gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 operation)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result = operation.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}

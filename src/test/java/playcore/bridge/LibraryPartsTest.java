/*
 * Tests small pieces of the image-loading helpers and the Play Core bridge directly: header
 * parsing across several parsers, the extraction callback proxy's Binder calls, byte-range
 * streams, the lazy delegate and the per-throwable suppression tracker. Fakes are anonymous
 * classes built in each test, and no activity is needed.
 */
package playcore.bridge;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import pool.ArrayPool;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** A parser that knows one first byte of a header. */
    private static ImageHeaderParser parser(int first, ImageType type) {
        // Each method reads one byte and compares it with first.
        return new ImageHeaderParser() {
            public ImageType getType(InputStream is) throws IOException {
                return is.read() == first ? type : ImageType.UNKNOWN;
            }

            public ImageType getType(ByteBuffer buffer) {
                // & 0xFF turns the signed byte 0x89, read as -119, into 137 so it can equal the
                // int 0x89.
                return (buffer.get() & 0xFF) == first ? type : ImageType.UNKNOWN;
            }

            public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
                return is.read() == first ? 6 : -1;
            }
        };
    }

    @Test
    public void everyHeaderParserReadsFromTheStart() throws IOException {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // The GIF parser runs first and consumes a byte, so PNG is found only if the second parser
        // sees the data from byte 0 again.
        List<ImageHeaderParser> parsers = List.of(parser('G', ImageType.GIF), parser(0x89, ImageType.PNG));
        // Reports no mark support, so the utilities must still give the second parser byte 0
        // without relying on mark.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(png)) {
            public boolean markSupported() {
                return false;
            }
        };
        ArrayPool pool = new ArrayPool();
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, noMark, pool));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(png)));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(png), pool));
        // No parsers give -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(List.of(), new ByteArrayInputStream(png), pool));
    }

    @Test
    public void extractionCallbackProxySendsThreeTransactions() {
        List<String> received = new ArrayList<>();
        Binder remote = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                // Records the code and the bundle strings after checking the interface token; only
                // code 2 reads a second bundle.
                received.add(code + ParcelUtils.readBundle(data).getString("k") + (code == 2 ? ParcelUtils.readBundle(data).getString("k") : ""));
                return true;
            }
        };
        AssetPackExtractionCallbackProxy proxy = new AssetPackExtractionCallbackProxy(remote);
        proxy.onExtractionStatus(bundle("info"), bundle("pack"));
        proxy.onExtractionStarted(bundle("started"));
        proxy.onExtractionComplete(bundle("done"));
        // Codes 2, 3 and 4 stand for status, started and complete, each sent once in call order.
        assertEquals(List.of("2infopack", "3started", "4done"), received);
    }

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    @Test
    public void boundedStreamGivesOnlyItsRange() throws IOException {
        byte[] bytes = new byte[100];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        ByteStream source = new ByteStream() {
            public long length() {
                return bytes.length;
            }

            public InputStream openStream(long offset, long length) {
                return new ByteArrayInputStream(bytes, (int) offset, (int) length);
            }

            public void close() {
            }
        };
        BoundedStream range = new BoundedStream(source, 20, 30);
        assertEquals(30, range.length());
        // The window is bytes 20..49: offset 10 with length 5 gives 30..34, and offset 25 with
        // length 10 is cut at the window's end to 45..49.
        assertArrayEquals(new byte[]{30, 31, 32, 33, 34}, range.openStream(10, 5).readAllBytes());
        assertArrayEquals(new byte[]{45, 46, 47, 48, 49}, range.openStream(25, 10).readAllBytes());
        // A window from 90 asking for 50 bytes of a 100-byte source is clipped to length 10.
        assertEquals(10, new BoundedStream(source, 90, 50).length());
    }

    @Test
    public void lazyDelegateThrowsUntilSetThenForwards() {
        LazyDelegate<String> lazy = new LazyDelegate<>();
        // get throws IllegalStateException until delegate is set, then returns the delegate's
        // value.
        assertThrows(IllegalStateException.class, lazy::get);
        lazy.delegate = () -> "value";
        assertEquals("value", lazy.get());
    }

    @Test
    public void suppressedExceptionsAreRecordedPerThrowable() {
        SuppressionTracker tracker = new SuppressionTracker();
        Exception first = new Exception();
        Exception second = new Exception();
        Exception a = new Exception();
        Exception b = new Exception();
        tracker.addSuppressed(first, a);
        tracker.addSuppressed(second, b);
        tracker.addSuppressed(first, b);
        // Lists are kept per throwable, in call order, and found with a WeakKey over the same
        // throwable: first gets [a, b], second gets [b].
        assertEquals(List.of(a, b), tracker.referenceMap.map.get(new WeakKey(first, null)));
        assertEquals(List.of(b), tracker.referenceMap.map.get(new WeakKey(second, null)));
        // Self-suppression and null are rejected as Throwable.addSuppressed rejects them.
        assertThrows(IllegalArgumentException.class, () -> tracker.addSuppressed(first, first));
        assertThrows(NullPointerException.class, () -> tracker.addSuppressed(first, null));
        // ThrowableSuppressor instead writes into the throwable's own getSuppressed list.
        new ThrowableSuppressor().addSuppressed(first, a);
        assertArrayEquals(new Throwable[]{a}, first.getSuppressed());
    }
}

/*
 * Robolectric tests of CrossProcessLock, whose constructors each set it up for a different job:
 * locking a file in the app's files folder, binding SQL arguments to a SqlProgram, putting a value
 * into a ValueMap, and building a ContextComponent from two suppliers. RecordingProgram logs each
 * bind as text, so a whole bind sequence can be compared with a single list equality.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.measurement.o_2;

import component.ComponentConfig;
import component.ContextComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.SqlProgram;

import supplier.ObjectSupplier;

import values.ValueMap;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrossProcessLockTest {

    /** Records each bind as "kind@position=value". */
    static final class RecordingProgram implements SqlProgram {
        final List<String> binds = new ArrayList<>();

        public void bindNull(int index) { binds.add("null@" + index); }
        /**
         * Blobs log only their length, so the tests never have to compare byte contents.
         */
        public void bindBlob(byte[] value, int index) { binds.add("blob@" + index + "=" + value.length); }
        public void bindDouble(double value, int index) { binds.add("double@" + index + "=" + value); }
        public void bindLong(int index, long value) { binds.add("long@" + index + "=" + value); }
        public void bindString(int index, String value) { binds.add("string@" + index + "=" + value); }
    }

    @Test
    public void acquireLocksTheFileAndReleaseFreesIt() {
        Context context = RuntimeEnvironment.getApplication();
        CrossProcessLock lock = CrossProcessLock.acquire(context);
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        // After acquire, lockOrSource holds the FileLock and sqlOrChannel holds the open channel;
        // the casts confirm those types.
        FileLock held = (FileLock) lock.lockOrSource;
        assertTrue(held.isValid());
        // releaseAndClose is expected to invalidate the saved lock and also close its channel, and
        // both are checked below.
        lock.releaseAndClose();
        assertFalse(held.isValid());
        assertFalse(((FileChannel) lock.sqlOrChannel).isOpen());
    }

    @Test
    public void bindArgsBindsEachTypeAtItsPosition() {
        RecordingProgram program = new RecordingProgram();
        // Positions are 1-based and follow array order. The expected list shows how values widen:
        // float 1.5f binds as double 1.5; int, short and byte bind as long; true and false bind as
        // long 1 and 0; and a byte array binds as a blob of length 3.
        new CrossProcessLock("SELECT ?", new Object[]{null, new byte[3], 1.5f, 2.5d, 4L, 5, (short) 6, (byte) 7, "s", true, false}).bindArgs(program);
        assertEquals(Arrays.asList("null@1", "blob@2=3", "double@3=1.5", "double@4=2.5", "long@5=4", "long@6=5", "long@7=6",
                "long@8=7", "string@9=s", "long@10=1", "long@11=0"), program.binds);

        RecordingProgram none = new RecordingProgram();
        // A null argument list binds nothing at all, rather than a single null at position 1.
        new CrossProcessLock("SELECT 1", (Object) null).bindArgs(none);
        assertTrue(none.binds.isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void bindArgsRefusesAnUnsupportedType() {
        // An argument of a type with no matching bind must throw IllegalArgumentException instead
        // of being skipped.
        new CrossProcessLock("SELECT ?", new Object[]{new Object()}).bindArgs(new RecordingProgram());
    }

    @Test
    public void valueGoesIntoACopyNotTheSource() {
        ValueMap source = new ValueMap();
        o_2 value = new o_2();
        ValueMap result = new CrossProcessLock(source, "key").a(value);
        assertSame(value, result.get("key"));
        // The source map staying empty shows the value went into a separate map, not the one given
        // to the constructor.
        assertTrue(source.isEmpty());
    }

    @Test
    public void getBuildsAContextComponentFromTheSuppliers() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentConfig config = new ComponentConfig();
        // The casts give the lambdas a target type, which selects the constructor that takes two
        // suppliers; get() must return the supplied instances themselves, as assertSame checks.
        ContextComponent component = (ContextComponent) new CrossProcessLock((ObjectSupplier) () -> context, (ObjectSupplier) () -> config).get();
        assertSame(context, component.context);
        assertSame(config, component.config);
    }
}

/*
 * Packs two untyped slots into one class that serves four unrelated roles, chosen by the
 * constructor used and what is stored. The roles are an SQL string with its bind-argument array, a
 * ValueMap with a key for copy-and-put, two ObjectSuppliers that build a ContextComponent, and a
 * FileChannel with its FileLock for a lock shared across processes. Each method casts the slots to
 * its own role's types, so calling a method meant for another role throws ClassCastException.
 */
package app.db;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.o_2;

import component.ComponentConfig;
import component.ContextComponent;
import factory.ObjectFactory;
import sqlite.SqlProgram;
import supplier.ObjectSupplier;
import values.ValueMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class CrossProcessLock implements SqlBindable, ObjectFactory, a0_2 {
    /**
     * Holds the SQL string, the map key, the Context supplier or the FileChannel, depending on the
     * role.
     */
    public final Object sqlOrChannel;
    /**
     * Holds the bind-argument array, the source ValueMap, the ComponentConfig supplier or the
     * FileLock.
     */
    public final Object lockOrSource;

    public CrossProcessLock(Object first, Object second) {
        this.sqlOrChannel = first;
        this.lockOrSource = second;
    }

    /**
     * Takes its arguments in the opposite order from the other constructor: the map goes into
     * lockOrSource and the string into sqlOrChannel. Arguments typed ValueMap and String select
     * this overload as the more specific one.
     */
    public CrossProcessLock(ValueMap source, String sql) {
        this.lockOrSource = source;
        this.sqlOrChannel = sql;
    }

    @Override
    public final String sql() {
        return (String) sqlOrChannel;
    }

    @Override
    public final void bindArgs(SqlProgram program) {
        Object[] args = (Object[]) this.lockOrSource;
        // A null array means the statement has no parameters, so nothing is bound.
        if (args == null) {
            return;
        }
        int length = args.length;
        int index = 0;
        // Each argument goes to its array position plus one; for example {null, 7, "a"} binds null
        // at 1, 7L at 2 and "a" at 3.
        while (index < length) {
            Object arg = args[index];
            // Bind positions start at 1
            index++;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob((byte[]) arg, index);
            } else if (arg instanceof Float) {
                // Floats are widened to double, since there is no separate float binding.
                program.bindDouble(((Float) arg).floatValue(), index);
            } else if (arg instanceof Double) {
                program.bindDouble(((Double) arg).doubleValue(), index);
            } else if (arg instanceof Long) {
                program.bindLong(index, (Long) arg);
            } else if (arg instanceof Integer) {
                program.bindLong(index, (long) ((Integer) arg).intValue());
            } else if (arg instanceof Short) {
                program.bindLong(index, (long) ((Short) arg).shortValue());
            } else if (arg instanceof Byte) {
                program.bindLong(index, (long) ((Byte) arg).byteValue());
            } else if (arg instanceof String) {
                program.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                // Booleans are stored as integers, 1 for true and 0 for false.
                program.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
            } else {
                // Any other type, such as Character, stops the loop with an exception, and
                // positions bound before it stay bound.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    @Override
    public final ValueMap a(o_2 value) {
        // The key comes from the string slot, and the value replaces any entry under that key in
        // the returned map; no put is made on the source map here.
        ValueMap copy = ((ValueMap) lockOrSource).copy();
        copy.put((String) sqlOrChannel, value);
        return copy;
    }

    @Override
    public final Object get() {
        // Both suppliers are queried on every call, so each call builds a new ContextComponent.
        Context context = (Context) ((ObjectSupplier) this.sqlOrChannel).get();
        return new ContextComponent(context, (ComponentConfig) ((ObjectSupplier) this.lockOrSource).get());
    }

    /**
     * Blocks until this process holds an exclusive lock on generatefid.lock in the files dir. It
     * returns null instead of throwing, and a non-null result must later be passed through
     * releaseAndClose.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds the lock, and it throws
            // OverlappingFileLockException if this JVM already holds an overlapping lock, for
            // example from an earlier acquire that was not yet released.
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Whatever was opened before the failure is undone in reverse order, and errors during
            // cleanup are dropped so the caller still gets null.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public final void releaseAndClose() {
        try {
            FileLock lock = (FileLock) this.lockOrSource;
            // The lock is released before its channel is closed, and only instances built by
            // acquire hold these types.
            lock.release();
            FileChannel channel = (FileChannel) this.sqlOrChannel;
            channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}

/*
 * The bind methods take their arguments in different orders: blob and double take the value first,
 * and the others take the position first.
 */
package sqlite;

/**
 * A compiled SQL statement that takes its arguments by 1-based position.
 */
public interface SqlProgram {
    void bindNull(int index);

    void bindBlob(byte[] value, int index);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}

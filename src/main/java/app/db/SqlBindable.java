/*
 * Pairs the text of an SQL statement with a step that binds its parameters to a program.
 */
package app.db;

import sqlite.SqlProgram;

public interface SqlBindable {
    String sql();

    void bindArgs(SqlProgram program);
}

/*
 * Builds an SQLite-backed Database and loads a users table. A second Database then loads on the
 * same file with a declaration that drops the old column and adds score. That load must bring the
 * stored table in line with the new declaration while keeping its row and primary key.
 * getSQLConnection, load and the inherited initialize share the connection field, which the test
 * also reads directly.
 */
package me.arvin.lib.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

import me.arvin.lib.Main;
import me.arvin.lib.TestServer;

import org.junit.jupiter.api.Test;

class DatabaseTest {

    /**
     * A caller's database on an SQLite file: load creates each table and initializes it.
     */
    static class SQLiteDatabase extends Database {
        private final File file;

        SQLiteDatabase(File file, SQLTable... tables) {
            super(Main.get(), tables);
            this.file = file;
        }

        @Override
        public Connection getSQLConnection() {
            try {
                // Reopens when the field is null or closed, so a connection closed by the test is
                // not reused.
                if (connection == null || connection.isClosed()) connection = DriverManager.getConnection("jdbc:sqlite:" + file);
                return connection;
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void load() {
            // Every table's formula is run before initialize is called.
            for (SQLTable t : tables) SQLUtil.launchStatement(getSQLConnection(), t.getFormula());
            initialize();
        }
    }

    @Test
    void tablesAreCreatedAndFollowTheirDeclaration() throws Exception {
        TestServer.get();
        File file = new File("sql-test.db");
        // Removing the file first makes the first load start with no tables.
        file.delete();
        SQLTable users = new SQLTable("users").addColumn("id", ColumnType.INTEGER, true)
                .addColumn("name", ColumnType.VARCHAR).addColumn("old", ColumnType.TEXT).setPrimaryKey("id");
        SQLiteDatabase db = new SQLiteDatabase(file, users);
        db.load();
        assertEquals(Arrays.asList("id", "name", "old"), db.getColumnList(users));
        try (PreparedStatement ps = db.connection.prepareStatement("INSERT INTO users (id, name, old) VALUES (?, ?, ?)")) {
            ps.setInt(1, 7);
            ps.setString(2, "Steve");
            ps.setString(3, "gone");
            ps.executeUpdate();
        }
        // Closed here; the second database works through its own connection to the same file.
        db.connection.close();

        SQLTable changed = new SQLTable("users").addColumn("id", ColumnType.INTEGER, true)
                .addColumn("name", ColumnType.VARCHAR).addColumn("score", ColumnType.DOUBLE, true).setPrimaryKey("id");
        SQLiteDatabase next = new SQLiteDatabase(file, changed);
        next.load();
        assertEquals(Arrays.asList("id", "name", "score"), next.getColumnList(changed));
        try (PreparedStatement ps = next.connection.prepareStatement("SELECT id, name, score FROM users");
                ResultSet rs = ps.executeQuery()) {
            rs.next();
            assertEquals(7, rs.getInt("id"));
            assertEquals("Steve", rs.getString("name"));
            // The row keeps id and name across the rebuild, and the added score column is null for
            // it.
            assertNull(rs.getObject("score"));
        }
        // the rebuilt table keeps its primary key
        assertThrows(SQLException.class, () -> next.connection.prepareStatement("INSERT INTO users (id, name) VALUES (7, 'Alex')").executeUpdate());
        next.connection.close();
    }
}

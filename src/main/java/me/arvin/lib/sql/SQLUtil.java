package me.arvin.lib.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLUtil
{
	/**
	 * Runs one statement and tells whether it ran. An SQL error is printed, not thrown.
	 */
	public static boolean launchStatement(Connection connection, String statement) {
		PreparedStatement ps = null;
		try {
			ps = connection.prepareStatement(statement);
			ps.execute();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} finally {
			close(ps, null);
		}
	}

	/**
	 * Closes those that are not null.
	 */
	public static void close(PreparedStatement ps, ResultSet rs) {
		try {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}

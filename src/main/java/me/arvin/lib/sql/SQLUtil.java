package me.arvin.lib.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLUtil
{
	/**
	 * Runs one statement. An SQL error is printed, not thrown.
	 */
	public static void launchStatement(Connection connection, String statement) {
		PreparedStatement ps = null;
		try {
			ps = connection.prepareStatement(statement);
			ps.execute();
		} catch (SQLException e) {
			e.printStackTrace();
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

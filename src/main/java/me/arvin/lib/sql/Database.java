package me.arvin.lib.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class Database
{
	public JavaPlugin plugin;
	public Connection connection;
	public SQLTable[] tables; //Register your table
	public SQLType type;
	
	public Database(JavaPlugin instance, SQLTable[] tables) {
		plugin = instance;
		this.tables = tables;
	}
	
	public abstract Connection getSQLConnection();
	
	public abstract void load();
	
	/**
	 * Rebuilds each registered table so that it keeps only the columns still declared in its
	 * SQLTable. Declared columns that the table lacks are then added.
	 */
	public void initialize() {
		connection = getSQLConnection();
		for ( SQLTable t : tables ) {
			List<String> columns = getColumnList(t);
			// This is the intersection of the live and declared columns, and the backup copy keeps
			// exactly these.
			columns.retainAll(t.columnList());
			// List.toString gives [a, b]. Stripping the brackets leaves a comma-separated column
			// list.
			String kept = columns.toString().replaceAll("[\\[\\]]", "");
			// The backup is declared with the kept columns' definitions and the primary key, so
			// the rebuilt table keeps its constraints.
			String formula = "CREATE TABLE `" + t.getTableName() + "_backup` (";
			for (String s : columns)
				formula = formula + t.getColumnFormula(s) + ",";
			formula = formula + "PRIMARY KEY (`" + t.getPrimaryKey() + "`));";
			// The drop must come after the backup copy. The rename then restores the original
			// name. If the copy fails, the table stays as it is and the backup is dropped.
			if (SQLUtil.launchStatement(connection, formula) && SQLUtil.launchStatement(connection, "INSERT INTO `" + t.getTableName() + "_backup` (" + kept + ") SELECT " + kept + " FROM `" + t.getTableName() + "`;")) {
				SQLUtil.launchStatement(connection, "DROP TABLE `" + t.getTableName() + "`;");
				SQLUtil.launchStatement(connection, "ALTER TABLE `" + t.getTableName() + "_backup` RENAME TO `" + t.getTableName() + "`;");
			} else {
				SQLUtil.launchStatement(connection, "DROP TABLE IF EXISTS `" + t.getTableName() + "_backup`;");
			}
			for (String s : t.columnList())
				if (!columns.contains(s))
					SQLUtil.launchStatement(connection, "ALTER TABLE `" + t.getTableName() + "` ADD " + t.getColumnFormula(s).replace(" NOT NULL", "") + ";");
		}
	}
	
	/**
	 * Reads column names from the result set metadata, whose indexes start at 1. On an SQL error
	 * it returns whatever was collected, which may be empty.
	 */
	public List<String> getColumnList(SQLTable t) {
		List<String> list = new ArrayList<>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = connection.prepareStatement("SELECT * FROM `" + t.getTableName() + "`");
			rs = ps.executeQuery();
			ResultSetMetaData rm = rs.getMetaData();
			for (int ctr = 1, count = rm.getColumnCount(); ctr <= count; ctr++) {
				String s = rm.getColumnName(ctr);
				list.add(s);
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			SQLUtil.close(ps, rs);
		}
		return list;
	}
	
}

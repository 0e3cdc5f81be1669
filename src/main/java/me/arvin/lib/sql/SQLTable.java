/*
 * Builds a table description from column definitions and a primary key. Database reads it to
 * create, migrate and extend tables.
 */
package me.arvin.lib.sql;

import java.util.ArrayList;
import java.util.List;

public class SQLTable
{
	private String tablename;
	/**
	 * Each entry holds a full definition such as "`uuid` VARCHAR(36) NOT NULL" (with a ColumnType
	 * name of VARCHAR(36)), not just the name.
	 */
	private List<String> columns = new ArrayList<String>();
	private String primary;

	public SQLTable(String name) {
		tablename = name;
	}

	public String getTableName() {
		return tablename;
	}

	public SQLTable setTableName(String name) {
		tablename = name;
		return this;
	}

	public SQLTable addColumn(String name, ColumnType type) {
		addColumn(name, type, false);
		return this;
	}

	public SQLTable addColumn(String name, ColumnType type, boolean notNull) {
		String format = "`" + name + "` " + type.getName();
		if ( notNull ) {
			format = format + " NOT NULL";
		}
		columns.add(format);
		return this;
	}

	/**
	 * Recovers the bare names by taking the text before the first space and removing backticks, so
	 * "`uuid` VARCHAR(36)" becomes "uuid".
	 */
	public List<String> columnList() {
		List<String> result = new ArrayList<String>();
		for ( String s : columns )
			result.add(s.split(" ")[0].replaceAll("`", ""));
		return result;
	}

	/**
	 * Matches the bare name without regard to case and returns the full definition, or null when
	 * no column matches.
	 */
	public String getColumnFormula(String column) {
		for ( String s : columns ) {
			if ( column.equalsIgnoreCase(s.split(" ")[0].replaceAll("`", "")) )
				return s;
		}
		return null;
	}

	public SQLTable setPrimaryKey(String name) {
		primary = name;
		return this;
	}

	public String getPrimaryKey() {
		return primary;
	}

	/**
	 * Every column definition is followed by a comma, so the PRIMARY KEY clause closes the column
	 * list.
	 */
	public String getFormula() {
		String formula = "CREATE TABLE IF NOT EXISTS `" + tablename + "` (";
		for ( int i = 0; i < columns.size(); i++ ) {
			formula = formula + columns.get(i);
			if ( i != columns.size() ) {
				formula = formula + ",";
			}
		}
		formula = formula + "PRIMARY KEY (`" + primary + "`)";
		formula = formula + ");";

		return formula;
	}

}

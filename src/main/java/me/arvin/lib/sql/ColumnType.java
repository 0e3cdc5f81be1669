package me.arvin.lib.sql;

/**
 * Column types for SQLTable.addColumn, each named by an SQL type that SQLite and MySQL both take.
 */
public enum ColumnType
{
	INTEGER("INTEGER"),
	BIG_INTEGER("BIGINT"),
	DOUBLE("DOUBLE"),
	TEXT("TEXT"),
	VARCHAR("VARCHAR(255)"),
	BOOLEAN("BOOLEAN");

	private final String name;

	ColumnType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

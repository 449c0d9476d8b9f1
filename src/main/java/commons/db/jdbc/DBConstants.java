/*
 * MySQL-specific SQL text used by DBHelper: the templates take MessageFormat placeholders for
 * schema and table names, quoted in backticks, while GET_TABLE_NAMES_SQL binds the schema as a
 * JDBC parameter.
 */
package commons.db.jdbc;

public interface DBConstants {
    static final String DB_TYPE_MYSQL = "MySQL";
    static final String TABLE_NAME_COL = "table_name";
    static final String GET_TABLE_NAMES_SQL = "select table_name from information_schema.tables where table_schema=?;";
    static final String CLONE_TABLE_STRUCT_SQL = "create table `{0}`.`{2}` like `{1}`.`{2}`;";
	static final String COPY_TABLE_CONTENT_SQL = "insert INTO`{0}`.`{1}` select * from `{2}`.`{1}`;";
    static final String DROP_DATABASE_SQL = "drop database if exists `{0}`;";
	static final String CREATE_DATABASE_SQL = "create database `{0}`;";
}

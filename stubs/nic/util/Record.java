// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.h2.api.ErrorCode;

/**
 * An H2 database in the file ./name.mv.db. The SQL pieces the game hands over are run as they
 * stand. Each thread has its own connection, so open() and close() on one thread leave another
 * thread's connection alone.
 */
public class Record {

	private final String url;
	private final String user;
	private final String password;
	private final ThreadLocal<Connection> connection = new ThreadLocal<>();

	public Record(String name, String user, String password) {
		url = "jdbc:h2:./" + name + ";NON_KEYWORDS=YEAR,MONTH,DAY,MINUTE";
		this.user = user;
		this.password = password;
	}

	public void open() {
		try {
			connection.set(DriverManager.getConnection(url, user, password));
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public void close() {
		try {
			connection.get().close();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			connection.remove();
		}
	}

	/**
	 * The rows of SELECT columns FROM table condition, in insertion order when the condition is
	 * empty, or null when the table does not exist.
	 */
	public Table select(String table, String columns, String condition) {
		String sql = "SELECT " + columns + " FROM " + table + " "
				+ (condition.isEmpty() ? "ORDER BY _ROWID_" : condition);
		try (Statement statement = connection.get().createStatement();
				ResultSet result = statement.executeQuery(sql)) {
			return new Table(result);
		} catch (SQLException e) {
			// H2 reports a missing table with one of three codes, one of them for an empty database.
			int code = e.getErrorCode();
			if (code == ErrorCode.TABLE_OR_VIEW_NOT_FOUND_1
					|| code == ErrorCode.TABLE_OR_VIEW_NOT_FOUND_WITH_CANDIDATES_2
					|| code == ErrorCode.TABLE_OR_VIEW_NOT_FOUND_DATABASE_EMPTY_1) {
				return null;
			}
			throw new RuntimeException(e);
		}
	}

	public void create(String table, String columnDecl) {
		execute("CREATE TABLE " + table + " " + columnDecl);
	}

	public void insert(String table, String columns, String values, String extra) {
		execute("INSERT INTO " + table + " " + columns + " VALUES " + values + " " + extra);
	}

	/** where is "" for every row, or starts with WHERE. The values fill the ? marks in order. */
	public void update(String table, String set, String where, Object... values) {
		execute("UPDATE " + table + " SET " + set + " " + where, values);
	}

	private void execute(String sql, Object... values) {
		try (PreparedStatement statement = connection.get().prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/** The result of a select: cells as Boolean, Integer, Double or String, by column order. */
	public static class Table {

		private final ArrayList<ArrayList<Object>> rows = new ArrayList<>();

		private Table(ResultSet result) throws SQLException {
			int columnCount = result.getMetaData().getColumnCount();
			while (result.next()) {
				ArrayList<Object> row = new ArrayList<>();
				for (int column = 1; column <= columnCount; column++) {
					row.add(result.getObject(column));
				}
				rows.add(row);
			}
		}

		public ArrayList<Object> getDataAtRow(int row) {
			return rows.get(row);
		}

		public ArrayList<Object> getDataAtColumn(int column) {
			ArrayList<Object> cells = new ArrayList<>();
			for (ArrayList<Object> row : rows) {
				cells.add(row.get(column));
			}
			return cells;
		}
	}
}

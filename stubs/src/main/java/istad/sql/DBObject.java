/* Stand-in for the OASIS host: the base of the table row classes, over JDBC with ? parameters. */
package istad.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.function.Supplier;

/**
 * A row of one table. Its columns are numbered from 1 in the order getColumns gives, the key
 * columns first. A row read from the table (or saved) is updated by save; a new one is inserted.
 */
public abstract class DBObject
{
	protected boolean bRead = false;
	HashMap<String, Object> hmValues = new HashMap<String, Object>();

	protected abstract String getTableName();

	protected abstract String[] getColumns();

	protected int getKeyCount()
	{
		return 1;
	}

	public Object get(int nColumn)
	{
		return hmValues.get(getColumns()[nColumn - 1]);
	}

	protected void put(int nColumn, Object o)
	{
		hmValues.put(getColumns()[nColumn - 1], o);
	}

	protected String getString(String strColumn)
	{
		return (String)hmValues.get(strColumn);
	}

	/**
	 * Reads the current row of a result selected with this class's columns, in their order.
	 */
	public void set(ResultSet res) throws SQLException
	{
		for (int nCol = 1; nCol <= getColumns().length; nCol++)
			put(nCol, res.getObject(nCol));
		bRead = true;
	}

	public void save(Connection conn) throws SQLException
	{
		if (bRead)
			update(conn);
		else
			insert(conn);
		bRead = true;
	}

	public void insert(Connection conn) throws SQLException
	{
		String[] astrCols = getColumns();
		execute(conn, "INSERT INTO " + getTableName() + " (" + String.join(", ", astrCols) + ") VALUES (?" + ", ?".repeat(astrCols.length - 1) + ")", 1, astrCols.length);
	}

	public void update(Connection conn) throws SQLException
	{
		String[] astrCols = getColumns();
		StringBuilder sb = new StringBuilder();
		for (int nCol = getKeyCount(); nCol < astrCols.length; nCol++)
			sb.append(sb.length() == 0 ? "" : ", ").append(astrCols[nCol]).append(" = ?");
		execute(conn, "UPDATE " + getTableName() + " SET " + sb + getKeyWhere(), getKeyCount() + 1, astrCols.length, 1, getKeyCount());
	}

	public void delete(Connection conn) throws SQLException
	{
		execute(conn, "DELETE FROM " + getTableName() + getKeyWhere(), 1, getKeyCount());
	}

	String getKeyWhere()
	{
		StringBuilder sb = new StringBuilder();
		for (int nCol = 0; nCol < getKeyCount(); nCol++)
			sb.append(nCol == 0 ? " WHERE " : " AND ").append(getColumns()[nCol]).append(" = ?");
		return sb.toString();
	}

	/**
	 * Runs strSQL with the values of the column ranges given as pairs (first, last) as parameters.
	 */
	void execute(Connection conn, String strSQL, int... anRanges) throws SQLException
	{
		try (PreparedStatement ps = conn.prepareStatement(strSQL))
		{
			int nParam = 1;
			for (int nRange = 0; nRange < anRanges.length; nRange += 2)
				for (int nCol = anRanges[nRange]; nCol <= anRanges[nRange + 1]; nCol++)
					ps.setObject(nParam++, toSQL(get(nCol)));
			ps.executeUpdate();
		}
	}

	static Object toSQL(Object o)
	{
		return o instanceof Date && !(o instanceof Timestamp) ? new Timestamp(((Date)o).getTime()) : o;
	}

	/**
	 * Selects the columns of a table; each non-null key is matched against the column of its
	 * position, a null key matches any value.
	 */
	protected static ResultSet getRowsR(Connection conn, String strTable, String[] astrColumns, Object... aKeys) throws SQLException
	{
		StringBuilder sb = new StringBuilder("SELECT " + String.join(", ", astrColumns) + " FROM " + strTable + " WHERE 1 = 1");
		ArrayList<Object> al = new ArrayList<Object>();
		for (int nKey = 0; nKey < aKeys.length; nKey++)
		{
			if (aKeys[nKey] != null)
			{
				sb.append(" AND ").append(astrColumns[nKey]).append(" = ?");
				al.add(aKeys[nKey]);
			}
		}
		PreparedStatement ps = conn.prepareStatement(sb.toString());
		for (int nParam = 0; nParam < al.size(); nParam++)
			ps.setObject(nParam + 1, al.get(nParam));
		return ps.executeQuery();
	}

	/**
	 * The rows of the class maker gives, where strWhere (SQL with ? parameters, or null for all
	 * rows) holds.
	 */
	public static <T extends DBObject> ArrayList<T> getRows(Connection conn, Supplier<T> maker, String strWhere, Object... aParams) throws SQLException
	{
		T row = maker.get();
		ArrayList<T> al = new ArrayList<T>();
		try (PreparedStatement ps = conn.prepareStatement("SELECT " + String.join(", ", row.getColumns()) + " FROM " + row.getTableName() + (strWhere == null ? "" : " WHERE " + strWhere)))
		{
			for (int nParam = 0; nParam < aParams.length; nParam++)
				ps.setObject(nParam + 1, aParams[nParam]);
			try (ResultSet res = ps.executeQuery())
			{
				while (res.next())
				{
					row = maker.get();
					row.set(res);
					al.add(row);
				}
			}
		}
		return al;
	}

	/**
	 * The first row where strWhere holds, or null.
	 */
	public static <T extends DBObject> T getRow(Connection conn, Supplier<T> maker, String strWhere, Object... aParams) throws SQLException
	{
		ArrayList<T> al = getRows(conn, maker, strWhere, aParams);
		return al.isEmpty() ? null : al.get(0);
	}

	public static void close(ResultSet res) throws SQLException
	{
		res.getStatement().close();
	}

	/**
	 * The text as an SQL string literal.
	 */
	public static String quote(String str)
	{
		return str == null ? "NULL" : "'" + str.replace("'", "''") + "'";
	}

	/**
	 * The database's clock; without a connection, this machine's.
	 */
	public static Date getDBTime(Connection conn)
	{
		if (conn == null)
			return new Date();
		try (PreparedStatement ps = conn.prepareStatement("SELECT LOCALTIMESTAMP"); ResultSet res = ps.executeQuery())
		{
			res.next();
			return new Date(res.getTimestamp(1).getTime());
		}
		catch (SQLException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}

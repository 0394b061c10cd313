/*
 * Reads and writes board posts through JDBC, using connection settings loaded once from
 * db.properties when the class is first used. Every public method goes through connect, prepare
 * and then update or query, so each call opens its own connection, binds parameters by position
 * and closes the connection before returning. No state is shared between calls besides the
 * settings.
 */
package zenbevel.model;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class BoardDAO {
	private static final Properties settings = new Properties();

	static {
		// A read failure aborts class initialization, so BoardDAO cannot be used without its
		// settings.
		try (InputStream in = BoardDAO.class.getResourceAsStream("/db.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(sql);
		// Parameters bind in order to placeholders 1, 2, and so on, and setObject lets the driver
		// choose each SQL type.
		for (int i = 0; i < params.length; i++) {
			stmt.setObject(i + 1, params[i]);
		}
		return stmt;
	}

	private Connection connect() throws SQLException {
		// Besides url, every key in db.properties is passed to the driver as a connection
		// property.
		return DriverManager.getConnection(settings.getProperty("url"), settings);
	}

	private void update(String sql, Object... params) throws SQLException {
		try (Connection conn = connect()) {
			prepare(conn, sql, params).executeUpdate();
		}
	}

	private List<Board> query(String sql, Object... params) throws SQLException {
		List<Board> list = new ArrayList<Board>();
		try (Connection conn = connect()) {
			ResultSet rs = prepare(conn, sql, params).executeQuery();
			while (rs.next()) {
				Board board = new Board();
				board.setId(rs.getInt("id"));
				board.setName(rs.getString("name"));
				board.setPwd(rs.getString("pwd"));
				board.setTitle(rs.getString("title"));
				board.setContent(rs.getString("content"));
				list.add(board);
			}
		}
		return list;
	}

	public List<Board> getList(int page, int countPerPage) throws SQLException {
		// Pages count from 1, newest id first: page 3 at 10 per page gives LIMIT 10 OFFSET 20.
		return query("SELECT * FROM board ORDER BY id DESC LIMIT ? OFFSET ?", countPerPage, (page - 1) * countPerPage);
	}

	public int getTotalPage(int countPerPage) throws SQLException {
		try (Connection conn = connect()) {
			ResultSet rs = prepare(conn, "SELECT COUNT(*) FROM board").executeQuery();
			rs.next();
			// Rounds up: 21 rows at 10 per page give (21 + 9) / 10 = 3, 0 rows give 0, and
			// countPerPage 0 throws ArithmeticException.
			return (rs.getInt(1) + countPerPage - 1) / countPerPage;
		}
	}

	public Board findBoard(int id) throws SQLException {
		List<Board> list = query("SELECT * FROM board WHERE id = ?", id);
		return list.isEmpty() ? null : list.get(0);
	}

	public String convertHtmlBr(String text) {
		// Ampersands are escaped first so later entities aren't escaped twice, and CRLF is
		// replaced before LF so it becomes a single break: "a\r\n<b>" gives "a<br>&lt;b&gt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\r\n", "<br>").replace("\n", "<br>");
	}

	public boolean CheckPwd(int id, String pwd) throws SQLException {
		Board board = findBoard(id);
		return board != null && board.getPwd().equals(pwd);
	}

	public void Insert(Board board) throws SQLException {
		update("INSERT INTO board (name, pwd, title, content) VALUES (?, ?, ?, ?)",
				board.getName(), board.getPwd(), board.getTitle(), board.getContent());
	}

	public void Modify(Board board) throws SQLException {
		// The password column is left as it was, and the id only selects the row.
		update("UPDATE board SET name = ?, title = ?, content = ? WHERE id = ?",
				board.getName(), board.getTitle(), board.getContent(), board.getId());
	}

	public void Delete(int id) throws SQLException {
		update("DELETE FROM board WHERE id = ?", id);
	}
}

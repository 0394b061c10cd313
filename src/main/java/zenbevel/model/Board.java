/*
 * Holds one post's id, author name, password, title and content as a mutable bean that BoardDAO
 * fills from rows and reads when writing them.
 */
package zenbevel.model;

public class Board {
	private int id;
	private String name;
	/**
	 * Kept in plain form; Insert stores it, and Modify never writes it back.
	 */
	private String pwd;
	private String title;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

/*
 * Drives the board web app at localhost:8080 over HTTP, checking paging, writing, showing,
 * modifying and deleting posts. Every request goes through send, which posts EUC-KR form fields
 * when any are given and asserts a 200 EUC-KR HTML reply. write, titles and idOf build on send to
 * create posts and scrape the list page. JUnit makes a new instance per test, so each test gets
 * its own tag and cookie-keeping client.
 */
package zenbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class BoardIT {
	static final Charset EUC_KR = Charset.forName("euc-kr");
	static final String INVALID_PWD = "비밀번호가 틀렸습니다.";
	static final String TITLE_REQUIRED = "제목을 입력하세요.";

	/**
	 * The cookie manager keeps any session cookie across the requests of one test.
	 */
	final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	/**
	 * Unique per instance and used as author name and title prefix, so a test finds only its own
	 * posts.
	 */
	final String tag = "t" + System.nanoTime();

	String send(String path, String... fields) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:8080/" + path));
		// Fields are alternating name and value pairs, and with none the request is a GET.
		if (fields.length > 0) {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2) {
				// Each pair gets a leading '&', which substring(1) strips; only values are
				// encoded, in EUC-KR.
				body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], EUC_KR));
			}
			request.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(body.substring(1)));
		}
		HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString(EUC_KR));
		assertEquals(200, response.statusCode());
		assertEquals("text/html; charset=euc-kr", response.headers().firstValue("Content-Type").get());
		return response.body();
	}

	String write(String title) throws Exception {
		// Content ends with "<끝>" on a new line so show tests can check escaping and the line
		// break.
		return send("write.do", "name", tag, "pwd", "pw", "title", title, "content", title + "\n<끝>");
	}

	List<String> titles(String page) {
		List<String> titles = new ArrayList<String>();
		// Captures the text after each show.do link up to the next tag, in page order.
		Matcher m = Pattern.compile("show\\.do[^>]*>([^<]*)<").matcher(page);
		while (m.find()) {
			titles.add(m.group(1));
		}
		return titles;
	}

	String idOf(String title) throws Exception {
		// Only the first list page is searched, so the post must be among the ten newest; null
		// means it is absent.
		Matcher m = Pattern.compile("id=(\\d+)\">" + Pattern.quote(title) + "<").matcher(send("list.do"));
		return m.find() ? m.group(1) : null;
	}

	@Test
	public void listShowsTenNewestPerPage() throws Exception {
		List<String> newest = new ArrayList<String>();
		for (int i = 1; i <= 11; i++) {
			write(tag + "-" + i);
			// Prepending gives tag-11 down to tag-1, so page 1 must hold tag-11 through tag-2 with
			// a page 2 link, and page 2 starts with tag-1.
			newest.add(0, tag + "-" + i);
		}
		String first = send("list.do");
		assertEquals(newest.subList(0, 10), titles(first));
		assertTrue(first.contains("page=2\"") && !first.contains("page=0\""));
		String second = send("list.do?page=2");
		assertEquals(tag + "-1", titles(second).get(0));
		assertTrue(second.contains("page=1\""));
	}

	@Test
	public void writeStoresKoreanAndRequiresTitle() throws Exception {
		String answer = write("안녕 " + tag);
		assertTrue(answer.contains("alert('글쓰기에 성공했습니다.');") && answer.contains("location.href = \"list.do\";"));
		write(tag);
		List<String> before = titles(send("list.do"));
		assertEquals(List.of(tag, "안녕 " + tag), before.subList(0, 2));
		assertTrue(send("write.do", "name", tag, "pwd", "pw", "title", "", "content", "x").contains(TITLE_REQUIRED));
		// The rejected empty-title post must leave the list unchanged.
		assertEquals(before, titles(send("list.do")));
	}

	@Test
	public void showPrintsEachPostWithLineBreaks() throws Exception {
		for (String title : List.of(tag + "-a", tag + "-b")) {
			write(title);
		}
		for (String title : List.of(tag + "-a", tag + "-b")) {
			String page = send("show.do?id=" + idOf(title));
			assertTrue(page.contains("<h2>" + title + "</h2>") && page.contains("글쓴이: " + tag));
			assertTrue(page.contains(title + "<br>&lt;끝&gt;"));
		}
	}

	@Test
	public void modifyNeedsPasswordAndFields() throws Exception {
		write(tag);
		String id = idOf(tag);
		assertTrue(send("modifyform.do", "id", id, "pwd", "PW").contains(INVALID_PWD));
		assertTrue(send("modifyform.do", "id", id, "pwd", "pw").contains("name=\"title\" value=\"" + tag + "\""));
		assertTrue(send("modify.do", "id", id, "name", tag, "pwd", "pw", "title", "", "content", "x").contains(TITLE_REQUIRED));
		assertTrue(send("modify.do", "id", id, "name", tag, "pwd", "PW", "title", "x", "content", "x").contains(INVALID_PWD));
		assertTrue(send("show.do?id=" + id).contains("<h2>" + tag + "</h2>"));
		assertTrue(send("modify.do", "id", id, "name", tag, "pwd", "pw", "title", tag + "-수정", "content", "새 내용")
				.contains("alert('글수정에 성공했습니다.');"));
		String page = send("show.do?id=" + id);
		assertTrue(page.contains("<h2>" + tag + "-수정</h2>") && page.contains("<p>새 내용</p>"));
	}

	@Test
	public void deleteNeedsPassword() throws Exception {
		write(tag);
		String id = idOf(tag);
		assertTrue(send("delete.do", "id", id, "pwd", "PW").contains(INVALID_PWD));
		// A wrong password leaves the post in the list.
		assertEquals(id, idOf(tag));
		assertTrue(send("delete.do", "id", id, "pwd", "pw").contains("alert('글이 삭제되었습니다.');"));
		assertEquals(null, idOf(tag));
	}
}

/*
 * Creates a new board entry. The name, pwd, title and content are copied from the form into a
 * Board, and each must be non-empty. When all are present, BoardDAO.Insert stores the entry and
 * the browser gets an alert script that loads list.do. No id is set on the Board here.
 */
package zenbevel.actions;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.DynaActionForm;

import zenbevel.model.Board;
import zenbevel.model.BoardDAO;

public class writeAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		DynaActionForm writeForm = (DynaActionForm)form;
		ActionMessages errors = new ActionMessages();
		Board board = new Board();
		BoardDAO dao = new BoardDAO();
		int errorCount = 0;
		
		board.setName((String) writeForm.get("name"));
		board.setPwd((String) writeForm.get("pwd"));
		board.setTitle((String) writeForm.get("title"));
		board.setContent((String) writeForm.get("content"));
		
		// All four checks run before any decision, so the user sees every missing field at once.
		// For example, with only content blank, errorCount is 1 and one message returns to the
		// input page.
		if (board.getName().equals("")) {
			errors.add("requiredName", new ActionMessage("error.name.required"));
			errorCount++;
		}
		if (board.getPwd().equals("")) {
			errors.add("requiredPwd", new ActionMessage("error.pwd.required"));
			errorCount++;
		}
		if (board.getTitle().equals("")) {
			errors.add("requiredTitle", new ActionMessage("error.title.required"));
			errorCount++;
		}
		if (board.getContent().equals("")) {
			errors.add("requiredContent", new ActionMessage("error.content.required"));
			errorCount++;
		}
		
		if (errorCount>0){
			saveErrors(request, errors);
			return mapping.getInputForward();
		}
		
		dao.Insert(board);
		response.setContentType("text/html; charset=euc-kr"); 
		PrintWriter out = response.getWriter();
	    out.println("<script language='javascript'>");
	    out.println("alert('글쓰기에 성공했습니다.');");
	    out.println("location.href = \"list.do\";");
	    out.println("</script>"); 
		
		// null means Struts forwards nowhere, because the reply was written directly.
		return null;
	}
}

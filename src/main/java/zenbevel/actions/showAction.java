/*
 * Shows a single board entry. The id request parameter selects it through BoardDAO, and its
 * content is passed through convertHtmlBr. The result is stored in the session as board before
 * forwarding to success.
 */
package zenbevel.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import zenbevel.model.Board;
import zenbevel.model.BoardDAO;

public class showAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		BoardDAO dao = new BoardDAO();
		HttpSession session = request.getSession();
		int id = Integer.parseInt(request.getParameter("id"));
		Board board = dao.findBoard(id);
		// Only the loaded object changes here, because this action makes no DAO write.
		board.setContent(dao.convertHtmlBr(board.getContent()));
		session.setAttribute("board", board);
		
		return mapping.findForward("success");
	}
}

/*
 * Acts as a gate before the edit form. The posted id and pwd are checked with BoardDAO.CheckPwd.
 * Only on a match is the entry loaded and stored in the session as board for the success view.
 * Otherwise an invalid-password message goes back to the input page.
 */
package zenbevel.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.DynaActionForm;

import zenbevel.model.Board;
import zenbevel.model.BoardDAO;

public class modifyformAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		DynaActionForm modifyconfirmForm = (DynaActionForm)form;
		ActionMessages errors = new ActionMessages();
		
		BoardDAO dao = new BoardDAO();
		HttpSession session = request.getSession();
		
		int id = (Integer) modifyconfirmForm.get("id");
		String pwd = (String) modifyconfirmForm.get("pwd");
		if (dao.CheckPwd(id, pwd)) {
			Board board = dao.findBoard(id);
			// The entry is kept in the session rather than the request, so later requests in the
			// same session can still reach it.
			session.setAttribute("board", board);
			return mapping.findForward("success");
		} else {
			errors.add("invalidPwd", new ActionMessage("error.pwd.invalid"));
			saveErrors(request, errors);
			return mapping.getInputForward();
		}
	}
}

/*
 * Deletes a board entry once its password is confirmed. The id and pwd come from a DynaActionForm
 * and are checked with BoardDAO.CheckPwd. On a match the entry is removed and the browser gets a
 * script that shows an alert and then loads list.do. On a mismatch an error message is saved and
 * the input page is shown again.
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

import zenbevel.model.BoardDAO;

public class deleteAction extends Action {
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		DynaActionForm deleteForm = (DynaActionForm) form;
		BoardDAO dao = new BoardDAO();
		
		ActionMessages errors = new ActionMessages();
		
		int id = (Integer) deleteForm.get("id");
		String pwd = (String) deleteForm.get("pwd");
		if (dao.CheckPwd(id, pwd)){
			dao.Delete(id);
			response.setContentType("text/html; charset=euc-kr"); 
			PrintWriter out = response.getWriter();
		    out.println("<script language='javascript'>");
		    out.println("alert('글이 삭제되었습니다.');");
		    out.println("location.href = \"list.do\";");
		    out.println("</script>"); 
		} else {
			errors.add("invalidPwd", new ActionMessage("error.pwd.invalid"));
			saveErrors(request, errors);
			return mapping.getInputForward();
		}

		// Returning null tells Struts not to forward, because the script above has already written
		// the response.
		return null;
	}
}

/*
 * Builds one page of the board list. The page number selects up to countPerPage entries through
 * BoardDAO. The list is stored in the session and the paging numbers in the request, and then
 * control forwards to success.
 */
package zenbevel.actions;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import zenbevel.model.Board;
import zenbevel.model.BoardDAO;

public class listAction extends Action {
	
	final int countPerPage = 10;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String pageNum = request.getParameter("page");
		// A request with no page parameter shows page 1. A value that is not a number makes
		// parseInt throw out of execute.
		if (pageNum==null){
			pageNum = "1";
		}
		
		int currentPage = Integer.parseInt(pageNum);
		
		BoardDAO dao = new BoardDAO();
		List<Board> BoardList = dao.getList(currentPage, countPerPage); 
		int totalPage = dao.getTotalPage(countPerPage);

		HttpSession session = request.getSession();
		session.setAttribute("boardlist", BoardList);
		
		request.setAttribute("currentpage", currentPage);
		request.setAttribute("totalpage", totalPage);
		// These numbers have no bounds here: on page 1 prevpage is 0.
		request.setAttribute("nextpage", currentPage+1);
		request.setAttribute("prevpage", currentPage-1);
		
		return mapping.findForward("success");
	}

}

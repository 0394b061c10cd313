/*
 * Sets euc-kr as the request character encoding before Struts reads parameters into forms, so form
 * text is decoded in that charset.
 */
package zenbevel.controller;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.RequestProcessor;

public class KoRequestProcessor extends RequestProcessor{
	protected boolean processPreprocess(
			HttpServletRequest request,
			HttpServletResponse response){
		try {
			request.setCharacterEncoding("euc-kr");
		} catch (UnsupportedEncodingException e) { }
		// Returning true lets Struts go on processing the request.
		return true;
	}

}

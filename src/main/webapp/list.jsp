<html><body>
<h2>게시판</h2>
<table border="1">
<tr><th>번호</th><th>제목</th><th>글쓴이</th></tr>
<logic:iterate id="b" name="boardlist" scope="session">
<tr><td><bean:write name="b" property="id"/></td>
<td><html:link page="/show.do" paramId="id" paramName="b" paramProperty="id"><bean:write name="b" property="title"/></html:link></td>
<td><bean:write name="b" property="name"/></td></tr>
</logic:iterate>
</table>
<bean:write name="currentpage"/> / <bean:write name="totalpage"/> 쪽
<logic:greaterEqual name="prevpage" value="1"><html:link page="/list.do" paramId="page" paramName="prevpage">이전</html:link></logic:greaterEqual>
<logic:lessEqual name="nextpage" value="${totalpage}"><html:link page="/list.do" paramId="page" paramName="nextpage">다음</html:link></logic:lessEqual>
<html:link page="/write.jsp">글쓰기</html:link>
</body></html>

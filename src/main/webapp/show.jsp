<html><body>
<h2><bean:write name="board" property="title"/></h2>
글쓴이: <bean:write name="board" property="name"/>
<p><bean:write name="board" property="content" filter="false"/></p>
<html:link page="/list.do">목록</html:link>
<html:link page="/modifyconfirm.jsp" paramId="id" paramName="board" paramProperty="id">수정</html:link>
<html:link page="/delete.jsp" paramId="id" paramName="board" paramProperty="id">삭제</html:link>
</body></html>

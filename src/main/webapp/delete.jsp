<html><body>
<h2>글 삭제</h2>
<html:errors/>
<html:form action="/delete">
<html:hidden property="id" value="${param.id}"/>
비밀번호 <html:password property="pwd"/>
<html:submit value="삭제"/>
</html:form>
</body></html>

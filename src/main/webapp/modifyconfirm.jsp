<html><body>
<h2>글 수정</h2>
<html:errors/>
<html:form action="/modifyform">
<html:hidden property="id" value="${param.id}"/>
비밀번호 <html:password property="pwd"/>
<html:submit value="확인"/>
</html:form>
</body></html>

<html><body>
<h2>글 수정</h2>
<html:errors/>
<html:form action="/modify">
<html:hidden name="board" property="id"/>
이름 <html:text name="board" property="name"/><br>
비밀번호 <html:password property="pwd"/><br>
제목 <html:text name="board" property="title"/><br>
<html:textarea name="board" property="content" rows="10" cols="60"/><br>
<html:submit value="저장"/>
</html:form>
<html:link page="/list.do">목록</html:link>
</body></html>

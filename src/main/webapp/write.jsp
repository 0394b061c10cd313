<html><body>
<h2>글쓰기</h2>
<html:errors/>
<html:form action="/write">
이름 <html:text property="name"/><br>
비밀번호 <html:password property="pwd"/><br>
제목 <html:text property="title"/><br>
<html:textarea property="content" rows="10" cols="60"/><br>
<html:submit value="저장"/>
</html:form>
<html:link page="/list.do">목록</html:link>
</body></html>

/*
 * Runs TestCase against a local HTTP server whose handler answers every request with a chosen
 * status and no body. The listener's callbacks are recorded in a string, and the tests check that
 * 200 gives PASSED, that 204 gives FAILED, and that the no-answer case gives FAILED with an error.
 */
import static org.junit.Assert.assertEquals;

import com.cloudtest.perfcloud.test.performance.ResultStatus;
import com.cloudtest.testdriver.TestSessionListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;

public class TestCaseTest{
	/**
	 * Records callback output; JUnit 4 creates a new instance for each test, so it starts empty
	 * every time.
	 */
	private String calls = "";

	private String run(int code) throws Exception{
		// A positive code binds fixed port 18080, while 0 binds a system-chosen port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", code > 0 ? 18080 : 0), 0);
		server.createContext("/", e -> {
			// A length of -1 sends the headers with no response body.
			e.sendResponseHeaders(code, -1);
			e.close();
		});
		server.start();
		try {
			new TestCase(new TestSessionListener(){
				public void onTestBegin(){
					calls += "begin ";
				}

				public void onTestEnd(ResultStatus status, String error, String log, long sentBytes, long recvBytes){
					calls += status + (error.isEmpty() ? "" : " error");
				}
			}).run();
		} finally {
			// Stopping in finally frees port 18080 for the next test even when run throws.
			server.stop(0);
		}
		return calls;
	}

	@Test
	public void okPasses() throws Exception{
		assertEquals("begin PASSED", run(200));
	}

	@Test
	public void otherSuccessFails() throws Exception{
		assertEquals("begin FAILED", run(204));
	}

	@Test
	public void noAnswerFails() throws Exception{
		assertEquals("begin FAILED error", run(0));
	}
}

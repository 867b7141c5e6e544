/*
 * Runs one HTTP GET against a URL read once from config.properties on the classpath, and reports
 * the result to a TestSessionListener. The static block sets the URL when the class loads. run
 * brackets the request with onTestBegin and onTestEnd, and marks it FAILED on a non-200 status or
 * any exception. main runs one test with its own listener.
 */
import com.cloudtest.perfcloud.test.performance.ResultStatus;
import com.cloudtest.testdriver.TestSessionListener;
import com.cloudtest.testdriver.TestSessionListenerImpl;

import java.io.InputStream;
import java.util.Properties;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.fluent.Request;
import org.apache.http.client.fluent.Response;

/**
 * This class is to simulate a single thread test,
 * implements Runnable
 * you can use it as entrance of test
 */
public class TestCase implements Runnable{
	
	private static String URL = null;
	static{
		// If the file is absent the stream is null, load throws, and the exception is only
		// printed, so URL stays null.
		try (InputStream in = TestCase.class.getResourceAsStream("config.properties")) {
			Properties props = new Properties();
			props.load(in);
			URL = props.getProperty("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private TestSessionListener listener;

	//init with a listener
	public TestCase(TestSessionListener listener){
		this.listener = listener;
	}
	
	public void run(){
		ResultStatus status=ResultStatus.PASSED;
		String error = "";
		String log = "";
		long sentBytes = 0;
		long recvBytes = 0;
		
		//notify the listener we begin
		listener.onTestBegin();
		try {
			Request request = Request.Get(URL);
			Response response = request.execute();
			HttpResponse resp = response.returnResponse();
			StatusLine resp_statusLine = resp.getStatusLine();
			int statusCode = resp_statusLine.getStatusCode();
	        System.out.println("GET " + URL +": "+ resp_statusLine);
	        // Only exactly 200 passes; other 2xx codes such as 204 count as failures.
	        if (statusCode != 200){
	        	status = ResultStatus.FAILED;
	        }
		} catch (Exception e) {
			e.printStackTrace();
			status = ResultStatus.FAILED;
			// error holds the exception text only; a non-200 failure reports an empty error.
			error = e.toString();
		}
		//notify we end here
		listener.onTestEnd(status, error, log, sentBytes, recvBytes);
	}
	
	public static void main(String[] args) throws Exception {
		//test purpose
		TestSessionListener listener = new TestSessionListenerImpl("xxx");
		TestCase test = new TestCase(listener);
		test.run();
	}
}

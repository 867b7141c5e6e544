// Stand-in for the test platform's TestSessionListenerImpl: prints the result of each test.
package com.cloudtest.testdriver;

import com.cloudtest.perfcloud.test.performance.ResultStatus;

public class TestSessionListenerImpl implements TestSessionListener{
	private String session;
	private long begin;

	public TestSessionListenerImpl(String session){
		this.session = session;
	}

	public void onTestBegin(){
		begin = System.currentTimeMillis();
	}

	public void onTestEnd(ResultStatus status, String error, String log, long sentBytes, long recvBytes){
		System.out.println(session + ": " + status + " in " + (System.currentTimeMillis() - begin) + " ms " + error);
	}
}

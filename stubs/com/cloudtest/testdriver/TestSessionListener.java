// Stand-in for the test platform's TestSessionListener.
package com.cloudtest.testdriver;

import com.cloudtest.perfcloud.test.performance.ResultStatus;

public interface TestSessionListener{
	void onTestBegin();

	void onTestEnd(ResultStatus status, String error, String log, long sentBytes, long recvBytes);
}

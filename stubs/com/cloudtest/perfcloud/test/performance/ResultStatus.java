// Stand-in for the test platform's ResultStatus.
package com.cloudtest.perfcloud.test.performance;

public enum ResultStatus{
	PASSED, FAILED
}

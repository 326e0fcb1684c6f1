/*
 * Checks TimeHelper's timeout: isTimeout and isTimeout(false) only report, while isTimeout(true)
 * also starts a new period. It checks the HH:MM:SS formatting. It also checks the shape of
 * PeriodTimeHelper's values sampled at each reset timeout.
 */
package com.nornevel.engine2d.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TimeHelperTest {

	@Test
	public void timeoutStaysUntilReset() throws InterruptedException {
		TimeHelper helper = new TimeHelper(30);
		assertFalse(helper.isTimeout());

		Thread.sleep(40);
		assertTrue(helper.isTimeout());
		// Reporting does not reset, so the timeout is still seen here and by the next call.
		assertTrue(helper.isTimeout(false));
		assertTrue(helper.isTimeout(true));
		// the next period has started
		assertFalse(helper.isTimeout());
		Thread.sleep(40);
		assertTrue(helper.isTimeout());
	}

	@Test
	public void formatsSecondsAsHHMMSS() {
		assertEquals("00:00:00", TimeHelper.formatHHMMSS(0));
		// 3725 seconds is 3600 plus 120 plus 5: one hour, two minutes, five seconds.
		assertEquals("01:02:05", TimeHelper.formatHHMMSS(3725));
	}

	@Test
	public void periodValueReachesToExactlyAndComesBack() throws InterruptedException {
		PeriodTimeHelper helper = new PeriodTimeHelper(40, 10, 1f, 0.1f);
		List<Float> values = new ArrayList<Float>();
		while (values.size() < 8) {
			// Sampled only at each reset timeout.
			if (helper.isTimeout(true)) {
				values.add(helper.getValue());
			}
			// The sleep keeps the wait loop from spinning without pause.
			Thread.sleep(1);
		}

		assertEquals(0.1f, values.get(3), 0f);
		assertEquals(1f, values.get(7), 0.0001f);
		// The fourth sample is the low point, with larger values on either side, and the eighth is
		// back to 1.
		assertTrue(values.get(2) > values.get(3) && values.get(4) > values.get(3));
	}
}

/*
 * Checks a scheme from SingleFieldSchemeFactory against an in-memory ValueProtocol: read copies
 * the wire's value into a Record, write copies it back, and reading a null value fails through
 * Record.complete.
 */
package app.serial;

import org.junit.Test;

import static org.junit.Assert.*;

/** SingleFieldScheme reads a Record's value, then completes it; write writes the value. */
public class SingleFieldSchemeTest {

	/**
	 * Holds one value, so writeValue overwrites what readValue returns next.
	 */
	static final class Wire implements ValueProtocol {
		Object value;

		public Object readValue() {
			return value;
		}

		public void writeValue(Object value) {
			this.value = value;
		}
	}

	@Test
	public void readCompletesTheRecordAndWriteWritesTheValue() throws Exception {
		Scheme scheme = new SingleFieldSchemeFactory().newScheme();
		Wire wire = new Wire();
		wire.value = "42";
		Record record = new Record();
		scheme.read(wire, record);
		assertEquals("42", record.value);
		record.value = 7;
		scheme.write(wire, record);
		assertEquals(7, wire.value);
		wire.value = null;
		try {
			scheme.read(wire, new Record());
			fail("a record without its value is refused");
		} catch (ProtocolException e) {
			assertEquals("Required field 'value' is missing", e.getMessage());
		}
	}
}

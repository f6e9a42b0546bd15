package com.gartetix.companyapp;

import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.parser.WordSegmentParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The servers' \\u escapes and the recognizer's word segments. */
public class ParsingRulesTest extends AppCase {

	@Test
	public void unescape() {
		assertEquals("{\"name\":\"海岸\"}", un("{\"name\":\"\\u6d77\\u5cB8\"}"));
		assertEquals("xA", un("x\\u0041")); // an escape that ends the text
		assertEquals("a\\u00 \\uZZZZ \\x41 \\u004", un("a\\u00 \\uZZZZ \\x41 \\u004"));
		char[] in = "\\u0041\\u0042\\u0043".toCharArray();
		assertEquals("B\\u00", DeviceInfo.unescape(in, 6, 10)); // only the given range, cut escapes kept
	}

	@Test
	public void wordSegments() {
		assertEquals("一三", WordSegmentParser.parseWords(
				"{\"ws\":[{\"cw\":[{\"w\":\"一\"},{\"w\":\"二\"}]},{\"cw\":[{\"w\":\"三\",\"sc\":0}]}]}"));
		// an empty candidate list ends the parse with the words gathered so far
		assertEquals("一", WordSegmentParser.parseWords("{\"ws\":[{\"cw\":[{\"w\":\"一\"}]},{\"cw\":[]},{\"cw\":[{\"w\":\"三\"}]}]}"));
		assertEquals("", WordSegmentParser.parseWords("not json"));
	}

	private static String un(String s) {
		return DeviceInfo.unescape(s.toCharArray(), 0, s.length());
	}
}

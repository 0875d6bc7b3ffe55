/*
 * Tests the RedBack client classes directly. Covered are RbClient's connect, listing, reading,
 * writing and password cipher, and RbDynString's field operations on strings split by attribute
 * marks (AM) and value marks (VM). Also covered are RbString's pattern matching and folding, and
 * RbRBOClass's parsing of a class definition. Only the first test needs a server; the rest work on
 * strings built in the test. Positions passed to RbDynString are one-based, with 0 meaning the
 * whole attribute or value.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.redback.rbtools.RbClient;
import com.ibm.redback.rbtools.RbDynString;
import com.ibm.redback.rbtools.RbRBOClass;
import com.ibm.redback.rbtools.RbString;

import org.junit.Test;

/**
 * Job 16: RbClient's public calls against the stand-in server, and the rules of RbDynString and
 * RbRBOClass that the jobs rest on.
 */
public class RbClientTest {

	static final String AM = RbClient.sAM;
	static final String VM = RbClient.sVM;

	@Test
	public void client_calls_work_against_the_server() throws Exception {
		String url = "http://" + TestSupport.server_address() + "/rbodemo";
		// A wrong password gives a text result, not an exception.
		assertEquals("Did not connect", new RbClient().doConnection(url, "DEMO", "demo", "nope"));
		RbClient client = new RbClient();
		// Before any connection, writeRaw returns false and getVocAppid returns null.
		assertFalse(client.writeRaw("DEMOLIB", "X", "y"));
		assertNull(client.getVocAppid());
		assertEquals("Connected", client.doConnection(url, "DEMO", "demo", "demo"));
		assertEquals("Customer" + VM + "CustomerList", client.getAllRBOItems());
		assertEquals("X" + AM + "Application ids" + AM + "DEMO" + VM + "WW", client.getVocAppid());
		String prog = "PROGRAM HELLO" + AM + "PRINT 'HI'" + AM + "END";
		// A program written under HELLO reads back unchanged, marks included.
		assertTrue(client.writeRaw("DEMOLIB", "HELLO", prog));
		assertEquals(prog, client.readBasicProg("HELLO"));
		assertEquals(url, client.getURL());
		assertEquals("Customer" + VM + "CustomerList", client.getRBOItems());

		// The cipher is keyed: the same key gives the text back, and a different key gives null
		// rather than wrong text.
		String secret = RbClient.crypto(RbClient.ENCRYPT, "pass word", "key");
		assertFalse("pass word".equals(secret));
		assertEquals("pass word", RbClient.crypto(RbClient.DECRYPT, secret, "key"));
		assertNull(RbClient.crypto(RbClient.DECRYPT, secret, "other"));
	}

	@Test
	public void dynamic_strings_extract_count_locate_and_change_by_marks() {
		String rec = "a" + AM + "b1" + VM + "b2" + VM + "b3" + AM + "c";
		// The arguments after the record are attribute, value and subvalue; b2 is attribute 2,
		// value 2.
		assertEquals("b2", RbDynString.fldext(rec, 2, 2, 0));
		assertEquals("b1" + VM + "b2" + VM + "b3", RbDynString.fldext(rec, 2, 0, 0));
		// Past the last attribute, the result is an empty string, not null.
		assertEquals("", RbDynString.fldext(rec, 4, 0, 0));
		assertEquals(3, RbDynString.dcount(rec, AM));
		// An empty string counts as zero fields, not one.
		assertEquals(0, RbDynString.dcount("", AM));
		assertEquals(3, RbDynString.dcount(RbDynString.fldext(rec, 2, 0, 0), VM));
		assertEquals(2, RbDynString.locate(rec, "b2", 2, 0, ""));
		// zz is not among the three values of attribute 2, so the result is -4, the negative of
		// the position one past the end.
		assertEquals(-4, RbDynString.locate(rec, "zz", 2, 0, ""));
		// With AL ordering, a miss reports where c would go: after b and before d, so -2.
		assertEquals(-2, RbDynString.locate("b" + VM + "d", "c", 1, 0, "AL"));
		// With value 0, fldins inserts a whole new attribute before attribute 2.
		assertEquals("a" + AM + "x" + AM + "b1" + VM + "b2" + VM + "b3" + AM + "c", RbDynString.fldins(rec, 2, 0, 0, "x"));
		assertEquals("a" + AM + "b1" + VM + "x" + VM + "b3" + AM + "c", RbDynString.fldrep(rec, 2, 2, 0, "x"));
		// Replacing past the end pads with empty attributes: "a" has one attribute, so two marks
		// lead to attribute 3.
		assertEquals("a" + AM + AM + "x", RbDynString.fldrep("a", 3, 0, 0, "x"));
		assertEquals("a" + AM + "b1" + VM + "b3" + AM + "c", RbDynString.flddel(rec, 2, 2, 0));
		// Deleting the last attribute also drops the mark before it.
		assertEquals("a" + AM + "b1" + VM + "b2" + VM + "b3", RbDynString.flddel(rec, 3, 0, 0));
		RbDynString built = new RbDynString();
		// string joins the array with the given mark.
		built.string(new String[] {"x", "y"}, RbDynString.VM);
		assertEquals("x" + VM + "y", built.toString());
	}

	// Patterns fail, rather than throw, where the data runs out; a fold keeps a last line that fits.
	@Test
	public void patterns_match_to_the_end_of_the_data_and_folds_keep_what_fits() {
		// 0A matches any number of letters, so abc passes; 3A needs three, so ab fails rather than
		// throwing.
		assertTrue(RbString.matches("abc", "0A"));
		assertFalse(RbString.matches("ab", "3A"));
		// 2N- asks for more after the two digits, which the data lacks, so the match fails.
		assertFalse(RbString.matches("12", "2N-"));
		assertFalse(RbString.matches("12", "2N'-'"));
		// Text shorter than the width is returned unchanged; at width 6, words are wrapped and
		// joined by the given separator.
		assertEquals("aaa bbb", RbString.fold("aaa bbb", 10, '|'));
		assertEquals("aaa|bbb|ccc", RbString.fold("aaa bbb ccc", 6, '|'));
	}

	// Attributes are found by name in any order; a serveronly property is left out, one without a
	// description keeps its place; the XML escapes the text.
	@Test
	public void class_definitions_parse_properties_and_methods() {
		// The definition has four properties: id with value, access and description; secret marked
		// serveronly; note with access only; and total with access and description. It also has
		// one method, Read, whose description holds & and angle brackets.
		String defn = "DEMO:T" + AM + "T" + AM + "id"
				+ AM + "RBOProperty" + AM + "T" + VM + "property" + VM + "id" + AM + "value" + VM + "property_access" + VM + "description" + AM + "7" + VM + "RW" + VM + "The key"
				+ AM + "RBOProperty" + AM + "T" + VM + "property" + VM + "secret" + AM + "serveronly" + VM + "property_access" + VM + "description" + AM + "1" + VM + "R" + VM + "Hidden"
				+ AM + "RBOProperty" + AM + "T" + VM + "property" + VM + "note" + AM + "property_access" + AM + "W"
				+ AM + "RBOProperty" + AM + "T" + VM + "property" + VM + "total" + AM + "property_access" + VM + "description" + AM + "R" + VM + "Sum"
				+ AM + "RBOMethod" + AM + "T" + VM + "method" + VM + "Read" + AM + "description" + VM + "program" + AM + "Reads it & <more>" + VM + "read";
		RbRBOClass cls = new RbRBOClass(defn);
		// secret is left out because it is serveronly, while note keeps its place without a
		// description.
		assertEquals("id" + RbRBOClass.SVM + "note" + RbRBOClass.SVM + "total", cls.getProperties());
		assertEquals("R", cls.getPropertyAccess("total"));
		assertEquals("Sum", cls.getPropertyDesc("total"));
		assertEquals("", cls.getPropertyDesc("note"));
		assertTrue(cls.getXMLRepresentation().contains("<desc>Reads it &amp; &lt;more&gt;</desc>"));
		assertEquals("RW", cls.getPropertyAccess("id"));
		assertEquals("The key", cls.getPropertyDesc("id"));
		assertEquals("7", cls.getPropertyValue("id"));
		// A property with no value attribute gives an empty string.
		assertEquals("", cls.getPropertyValue("total"));
		assertTrue(cls.isPropertyWriteable("id"));
		// RW is writable and R is not.
		assertFalse(cls.isPropertyWriteable("total"));
		// A left-out property gives an empty access string, not null.
		assertEquals("", cls.getPropertyAccess("secret"));
		assertEquals("Read", cls.getMethodNameList().elementAt(0));
		assertEquals("read", cls.getMethodProgList().elementAt(0));
		assertEquals("Reads it & <more>", cls.getMethodDescList().elementAt(0));
	}
}

package com.ibm.redback.rbtools;

import java.util.Vector;

/**
 * Parses an RBO definition held in an RbDynString into parallel lists of properties and methods.
 * Entries at the same index in the property lists, or in the method lists, belong together.
 */
public class RbRBOClass {

	/**
	 * Delimiter characters 254, 253 and 252. AM is used to count the lines of the definition. SVM
	 * separates the entries in the joined string getters.
	 */
	public static final char AM=(char)254;
	public static final char VM=(char)253;
	public static final char SVM=(char)252;

	/**
	 * Null until setDefn runs, so getDefn and the parse methods need setDefn first.
	 */
	RbDynString defn=null;
	int numLines=0;

	static final String RBOPROPERTY="RBOProperty";
	static final String RBOMETHOD="RBOMethod";

	static final String SERVERONLY="serveronly";
	static final String DESCRIPTION="description";
	static final String PROPERTYACCESS="property_access";
	static final String METHODPROGRAM="program";
	static final String METHODDESCRIPTION="description";
	static final String VALUE="value";
	static final int PROPLINE=6;
	static final int VALSLINE=0;

	/**
	 * Every parse replaces these lists with new ones, so references taken before a parse keep the
	 * old contents.
	 */
	Vector propNames                     =new Vector();
	Vector propDescs                     =new Vector();
	Vector propVals                      =new Vector();
	Vector propAccesses                     =new Vector();
	Vector methodNames                     =new Vector();
	Vector methodProgs                     =new Vector();
	Vector methodDescs                     =new Vector();

	static final String LONG_DESCRIPTION="long_description";

	/**
	 * Null until parseMethods has run.
	 */
	private Vector methodDocs;
/*

Method Name:        RbRBOClass 01

Purpose:
     Default Constructor
*/
	public RbRBOClass() {

    }

	/*

Method Name:        RbRBOClass 02
Purpose:
	Constructor that builds RBO object from input definition

Return Value:
	void
*/
public
	RbRBOClass(String d) {
		// Parses at once, so every list is filled when the constructor returns.
		setDefn(d);
	}
/*

Method Name:        getAccesses
Purpose:
	get property accesses as Apostrophe V delimited list
Return Value:
	String

*/
public String getAccesses() {

	StringBuffer sb=new StringBuffer();

	if (propNames!=null) {
		//build the string
		for (int i=0; i<propNames.size(); i++) {
			// The first entry has no leading SVM. Three accesses r, rw and w give r SVM rw SVM w.
			if (i==0) sb.append((String)propAccesses.elementAt(i));
			else sb.append(SVM+(String)propAccesses.elementAt(i));
		}
		return sb.toString();
	} else {
		return "";
	}
}
/*

Method Name:        getDefn
Purpose:
	get specified line of rbo definition
Input Parms:
	line_no number of desired line (numbered from 1)
Return Value:
	String

*/
public String getDefn(int line_no) {

	// Lines are numbered from 1. Passing 0 for the value and subvalue positions asks for the whole
	// line.
	return defn.fldext(line_no,0,0);
}
/*

Method Name:        getMethodDescList
Purpose:
	get list of method descriptions as Vector
Return Value:
	Vector

*/
public Vector getMethodDescList() {

	// Vector.clone is a shallow copy, so callers can add or remove entries without changing this
	// object.
	return (Vector) methodDescs.clone(); //return the list

}
/*

Method Name:        getMethodDescs
Purpose:
	get method descriptions as Apostrophe V delimited list
Return Value:
	String

*/
public String getMethodDescs() {

	StringBuffer sb=new StringBuffer();

	if (methodNames!=null) {
		//build the string
		for (int i=0; i<methodNames.size(); i++) {
			if (i==0) sb.append((String)methodDescs.elementAt(i));
			else sb.append(SVM+(String)methodDescs.elementAt(i));
		}
		return sb.toString();
	} else {
		return "";
	}
}
/*

Method Name:        getMethodDocs
Purpose:
	get method long descriptions list
Return Value:
	Vector

*/
public Vector getMethodDocs() {

	// Returns the live list, not a copy.
	return methodDocs;

}
/*

Method Name:        getMethodNameList
Purpose:
	get list of method names as Vector
Return Value:
	Vector

*/
public Vector getMethodNameList() {

	return (Vector) methodNames.clone(); //return the list

}
/*

Method Name:        getMethodNames
Purpose:
	get method names as Vector
Return Value:
	Vector

*/
public Vector getMethodNames() {

	// Returns the live list. Unlike getMethodNameList, changes made by the caller reach this
	// object.
	return methodNames; //return the list

}
/*

Method Name:        getMethodProgList
Purpose:
	get list of method program names as Vector
Return Value:
	Vector

*/
public Vector getMethodProgList() {

	return (Vector) methodProgs.clone(); //return the list

}
/*

Method Name:        getMethodPrograms
Purpose:
	get method program names as Apostrophe V delimited list
Return Value:
	String

*/
public String getMethodPrograms() {

	StringBuffer sb=new StringBuffer();

	if (methodNames!=null) {
		//build the string
		for (int i=0; i<methodNames.size(); i++) {
			if (i==0) sb.append((String)methodProgs.elementAt(i));
			else sb.append(SVM+(String)methodProgs.elementAt(i));
		}
		return sb.toString();
	} else {
		return "";
	}
}
/*

Method Name:        getMethods
Purpose:
	get method names as Apostrophe V delimited list
Return Value:
	String

*/
public String getMethods() {

	StringBuffer sb=new StringBuffer();

	if (methodNames!=null) {
		//build the string
		for (int i=0; i<methodNames.size(); i++) {
			if (i==0) sb.append((String)methodNames.elementAt(i));
			else sb.append(SVM+(String)methodNames.elementAt(i));
		}
		return sb.toString();
	} else {
		return "";
	}
}
/*

Method Name:        getProperties
Purpose:
	get property names as Apostrophe V delimited list
Return Value:
	String

*/
public String getProperties() {

	StringBuffer sb=new StringBuffer();

	if (propNames!=null) {
		//build the string
		for (int i=0; i<propNames.size(); i++) {
			if (i==0) sb.append((String)propNames.elementAt(i));
			else sb.append(SVM+(String)propNames.elementAt(i));
		}
		return sb.toString();
	} else {
		return "";
	}
}
/*

Method Name:        getPropertyAccess
Purpose:
	get property access for named property
Return Value:
	String

*/
public String getPropertyAccess(String pname) {

	String sval="";

	int j=propNames.indexOf(pname);
	// An unknown name gives "". With duplicate names, indexOf finds the first one.
	if (j>=0) sval=propAccesses.elementAt(j).toString();
	return sval;
}
/*

Method Name:        getPropertyAccessList
Purpose:
	get property accesses as Vector
Return Value:
	Vector

*/
public Vector getPropertyAccessList() {

	return (Vector) propAccesses.clone(); //return destination list

}
/*

Method Name:        getPropertyDesc
Purpose:
	get description for named property
Return Value:
	String

*/
public String getPropertyDesc(String pname) {
	String sval="";

	int j=propNames.indexOf(pname);
	if (j>=0) sval=propDescs.elementAt(j).toString();
	return sval;
}
/*

Method Name:        getPropertyDescList
Purpose:
	get property descriptions as Vector
Return Value:
	Vector

*/
public Vector getPropertyDescList() {

	return (Vector) propDescs.clone(); //return destination list

}
/*

Method Name:        getPropertyDescs
Purpose:
	get property descriptions as Apostrophe V delimited list
Return Value:
	String

*/
public String getPropertyDescs() {

	StringBuffer sb=new StringBuffer();

	if (propNames!=null) {
		//build the string

		for (int i=0; i<propNames.size(); i++) {
			// Unlike getProperties, every entry including the first is preceded by SVM. Two
			// descriptions d1 and d2 give SVM d1 SVM d2.
			sb.append(SVM+(String)propDescs.elementAt(i));
		}
		return sb.toString();
	} else {
		return "";
	}
}
/*

Method Name:        getPropertyNameList
Purpose:
	get property names as Vector
Return Value:
	Vector

*/
public Vector getPropertyNameList() {

	return (Vector) propNames.clone(); //return destination list
}
/*

Method Name:        getPropertyValList
Purpose:
	get property values as Vector
Return Value:
	Vector

*/
public Vector getPropertyValList() {

	return (Vector) propVals.clone(); //return destination list
}
/*

Method Name:        getPropertyValue
Purpose:
	get value for named property
Return Value:
	String

*/
public String getPropertyValue(String pname) {
	String sval="";

	int j=propNames.indexOf(pname);
	if (j>=0) sval=propVals.elementAt(j).toString();
	return sval;
}
/*

Method Name:        getValues
Purpose:
	get property values as Apostrophe V delimited list
Return Value:
	String

*/
public String getValues() {

	StringBuffer sb=new StringBuffer();

	if (propNames!=null) {
		//build the string

		for (int i=0; i<propNames.size(); i++) {
			// Every value, including the first, is preceded by SVM, the same as getPropertyDescs.
			sb.append(SVM+(String)propVals.elementAt(i));
		}
		return sb.toString();
	} else {
		return "";
	}
}
/*

Method Name:        getXMLrepresentation of this object
Purpose:
	get String of XML representation
Return Value:
	String

*/
public String getXMLRepresentation() {

	return getXMLRepresentation(this);
}
/*

Method Name:        getXMLRepresentation of argument RBO
Purpose:
	get String of XML representation
Return Value:
	String

*/
public static String getXMLRepresentation(RbRBOClass rrboc) {

	// All lists are copied before the XML is built. Each loop is bounded by the name list and
	// indexes the other lists at the same position.
	Vector pnl=rrboc.getPropertyNameList();
	Vector pal=rrboc.getPropertyAccessList();
	Vector pdl=rrboc.getPropertyDescList();
	Vector pvl=rrboc.getPropertyValList();

	Vector mnl=rrboc.getMethodNameList();
	Vector mpl=rrboc.getMethodProgList();
	Vector mdl=rrboc.getMethodDescList();

	StringBuffer sb=new StringBuffer();

	// The declared encoding is ISO-8859-1. The marks 252 to 254 fall within that range.
	String xmlstanza="<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>";
	sb.append(xmlstanza+"\n");
	sb.append("<rbo>\n");

	sb.append("\t<properties>\n");

	for (int i=0; i<pnl.size(); i++) {
		sb.append("\t\t<property>\n");
		sb.append("\t\t\t<name>"+xmlText(pnl.elementAt(i).toString())+"</name>\n");
		sb.append("\t\t\t<access>"+xmlText(pal.elementAt(i).toString())+"</access>\n");
		sb.append("\t\t\t<desc>"+xmlText(pdl.elementAt(i).toString())+"</desc>\n");
		sb.append("\t\t\t<val>"+xmlText(pvl.elementAt(i).toString())+"</val>\n");
		sb.append("\t\t</property>\n");
	}

	sb.append("\t</properties>\n");

	sb.append("\t<methods>\n");

	for (int i=0; i<mnl.size(); i++) {
		sb.append("\t\t<method>\n");
		sb.append("\t\t\t<name>"+xmlText(mnl.elementAt(i).toString())+"</name>\n");
		sb.append("\t\t\t<program>"+xmlText(mpl.elementAt(i).toString())+"</program>\n");
		sb.append("\t\t\t<desc>"+xmlText(mdl.elementAt(i).toString())+"</desc>\n");
		sb.append("\t\t</method>\n");
	}

	sb.append("\t</methods>\n");

	sb.append("</rbo>\n");

	return sb.toString();
}
/*

Method Name:        xmlText
Purpose:
	escape &, < and > in the text of an XML element
Return Value:
	String

*/
static String xmlText(String text) {

	return text.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
}
/*

Method Name:        isPropertyWriteable
Purpose:
	report if named property is writeable
Return Value:
	boolean

*/
public boolean isPropertyWriteable(String pname) {

	// The test ignores case and looks for W anywhere in the access text, so both "rw" and "W"
	// count as writeable.
	if (getPropertyAccess(pname).toUpperCase().indexOf("W")>=0) return true;
	else return false;
}
/*
Method Name:        parseDefn
Purpose:
	parse the definition and break into properties etc.
Return Value:
	void
*/
protected void parseDefn() {

	parseProperties();
	parseMethods();
}
/*
Method Name:        parseMethods
Purpose:
	get the methods from definition
Return Value:
	void
*/
public void parseMethods() {
	//find and set all the methods

	String name="";
	String prog="";
	String desc="";
	int pval=0;
	RbDynString attrlist;

	// Every method found adds exactly one entry to each of these four lists, even when an
	// attribute is missing, so the lists stay aligned by index.
	methodNames=new Vector();
	methodProgs=new Vector();
	methodDescs=new Vector();
	methodDocs=new Vector();

	for (int i=1; i<=numLines; i++) {

		// A line whose first field is RBOMethod starts a block. The next line holds the name in
		// field 3. Line i+2 lists the attribute names, and line i+3 holds the values at the same
		// positions.
		if (defn.fldext(i,1,1).equals(RBOMETHOD)) {
			name=defn.fldext((i+1),3,0);
			methodNames.addElement(name);

			// where's the program in this list?
			attrlist=new RbDynString(defn.fldext(i+2,0,0));
			prog="";

			// A negative locate result means the attribute is absent, and the entry stays "".
			pval=attrlist.locate(METHODPROGRAM,1,0,"");
			if (pval>=0) prog=defn.fldext((i+3),pval,0);
			methodProgs.addElement(prog);

			// where's the description in this list?
			desc="";
			pval=attrlist.locate(METHODDESCRIPTION,1,0,"");
			if (pval>=0) desc=defn.fldext((i+3),pval,0);
			methodDescs.addElement(desc);

			// where's the long description in this list?
			desc="";
			pval=attrlist.locate(LONG_DESCRIPTION,1,0,"");
			if (pval>=0) desc=defn.fldext((i+3),pval,0);
			methodDocs.addElement(desc);
		}

	}

}
/*
Method Name:        parseProperties
Purpose:
	get the properties from definition
Return Value:
	void
*/
public void parseProperties() {
	//find and set all the properties

	String sval="";
	int pval=0;
	int pval3=0;

	propNames=new Vector();
	propDescs=new Vector();
	propVals=new Vector();
	propAccesses=new Vector();

	RbDynString attrnames=new RbDynString(defn.fldext(PROPLINE,0,0));
	RbDynString attrvals=new RbDynString(defn.fldext(VALSLINE,0,0));

	// The layout is the same as for methods: marker line, then name line, then attribute-name
	// line, then value line.
	for (int i=1; i<=numLines; i++) {
		if (defn.fldext(i,1,1).equals(RBOPROPERTY)) {
			//where are the values in this list?
			attrnames=new RbDynString(defn.fldext(i+2,0,0));
			attrvals=new RbDynString(defn.fldext(i+3,0,0));

			// is property set to serveronly?
			pval3=attrnames.locate(SERVERONLY,1,0,"");
			// A property whose serveronly value is "1" is skipped completely and adds nothing to
			// any list.
			if (pval3>=0 && attrvals.fldext(1,pval3,0).equals("1")) continue;

			// where is the access in this list?

			pval=attrnames.locate(PROPERTYACCESS,1,0,"");
			sval="";
			if (pval>=0) sval=attrvals.fldext(1,pval,0);

			// A name, an access, a description and a value are added for every property that is
			// not skipped, "" for a missing attribute, so the four lists stay aligned by index.
			propAccesses.addElement(sval);
			//where is the description in this list?
			pval=attrnames.locate(DESCRIPTION,1,0,"");
			propNames.addElement(defn.fldext((i+1),3,0));
			propDescs.addElement((pval>=0) ? attrvals.fldext(1,pval,0) : "");

			//get the value
			sval="";
			pval=attrnames.locate(VALUE,1,0,"");
			if (pval>=0) sval=attrvals.fldext(1,pval,0);

			propVals.addElement(sval);

		}

	}

}
/*

Method Name:        setDefn
Purpose:
	create and set definition
Return Value:
	void

*/
public void setDefn(String d) {

	// Replaces the whole definition and parses it again. This discards all earlier lists,
	// including any set through setMethodDocs.
	defn=new RbDynString(d);
	numLines=defn.dcount(AM);

	parseDefn();
}
/**
 * The next parseMethods replaces this list.
 */
public void setMethodDocs(Vector newMethodDocs) {
	this.methodDocs = newMethodDocs;
}
}

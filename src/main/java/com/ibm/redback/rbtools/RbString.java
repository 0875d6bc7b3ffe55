package com.ibm.redback.rbtools;

/**
 * Wrapper around a String value. It adds delimiter counting, field extraction, pattern matching
 * and character cleanup, and most operations also have a static form.
 */
public class RbString
{

/**
 * After field(), myCol1 holds the position just before the field and myCol2 holds its end. For
 * "ab,cd" with field 2 they are 2 and 5.
 */
private int    myCol1 = -1;							// Position before last extracted field - field()
private int    myCol2 = -1;							// End of last extracted field - field()
private String myVal;                               // String value

/*
Method Name:        RbString 01
Purpose:
    Default constructor
Input Parms:
    none
Output Parms:
    myVal = ""
Return Value:
    void
*/
public RbString ()
{
this ("");
}

/*
Method Name:        RbString 02
Purpose:
    Constructor
Input Parms:
    str = initial value
Output Parms:
    myVal = str if no nulls
Return Value:
    void
*/
public RbString (String str)
{
// A null argument is stored as "", so the instance methods start from a non-null value.
if (str != null) myVal = str;
else myVal = "";
}

/*
Method Name:        toString 03
Purpose:
    Return value of string
Input Parms:
    none
Output Parms:
    none
Return Value:
    String  - value of string
*/
public String toString ()
{
return (myVal);
}

/*
Method Name:        length 04
Purpose:
    Return length of string
Input Parms:
    none
Output Parms:
    none
Return Value:
    int  - length of string
*/
public int length ()
{
return (myVal.length ());
}

/*
Method Name:        string 05
Purpose:
    Set the string
Input Parms:
    str - the string
Output Parms:
    none
Return Value:
    void
*/
public synchronized void string (String str)
{
myVal = str;
}

/*
Method Name:        count 06
Purpose:
    Return number of delimiters in a string
Input Parms:
    delim - the string delimiter
Output Parms:
    none
Return Value:
    int  - number of delimiters in string
*/
public int count (String delim)
{
return countStr (new String (myVal), delim, false);
}

/*
Method Name:        count 07
Purpose:
    Return number of delimiters in a string
Input Parms:
    delim - the string delimiter as a character
Output Parms:
    none
Return Value:
    int  - number of delimiters in string
*/
public int count (char delim)
{
return countStr (new String (myVal), "" + delim, false);
}

/*
Method Name:        count 08
Purpose:
    Return number of delimiters in a string (static)
Input Parms:
    str   - the string
    delim - the string delimiter
Output Parms:
    none
Return Value:
    int  - number of delimiters in string
*/
public static int count (String str, String delim)
{
return (countStr (str, delim, false));
}

/*
Method Name:        count 09
Purpose:
    Return number of delimiters in a string (static)
Input Parms:
    str   - the string
    delim - the string delimiter as a character
Output Parms:
    none
Return Value:
    int  - number of delimiters in string
*/
public static int count (String str, char delim)
{
return (countStr (str, "" + delim, false));
}

/*
Method Name:        countStr   10
Purpose:
    Return number of delimiters in a string (static)
Input Parms:
    str - the string
    delim - the string delimiter
    last - count last sub-string
Output Parms:
    none
Return Value:
    int  - number of delimiters in string
*/
protected static int countStr (String str, String delim, boolean last)
{
int    sl, dl, sp = 0, np, mult = 0;

sl = str.length ();
dl = delim.length ();
// Counts occurrences that do not overlap. Searching resumes after each delimiter. "a,b,c" with ","
// counts 2, or 3 when last is true and the string is not empty.
while ((np = str.indexOf (delim, sp)) >= 0)
  {
  mult++;
  sp = np + dl;
  if (sp >= sl) break;
  }

// Count the trailing sub-string too?
if (last  &&  sl >= 1) mult++;
return (mult);
}

/*
Method Name:        swap 11
Purpose:                                                               
    Substitute sub-strings in a string, non-static
Input Parms:
    src  - the sub-string to replace
    dest - the replacement
Output Parms:
    string   - updated with data
Return Value:
    void
*/
public synchronized void swap (String src, String dest)
{
string (swap (myVal, src, dest));
}

/*
Method Name:        swap 12
Purpose:
    Substitute sub-strings in a string, static
Input Parms:
    str - the string
    so  - the sub-string to replace
    sn  - the replacement
Output Parms:
    none
Return Value:
    string   - updated with data
*/
public static String swap (String str, String so, String sn)
{
// The empty-target rule: an empty so leaves str unchanged, except that an empty str returns sn.
int ln, lo, ip, lp = 0, lb;

ln = str.length ();
lo = so.length ();
lb = sn.length ();                          // Get length of args
if (lo < 1)
  {
  if (ln < 1) return (sn);
  else return (str);
  }

// When both the target and the replacement are one character, String.replace does the job in a
// single pass.
if (lo == 1  &&  lb == 1) return (str.replace (so.charAt(0),sn.charAt(0)));

while (true)                                  // Loop through string
  {
  if ((ip = str.indexOf (so,lp)) < 0) break;  // Search for target
  str = (str.substring (0,ip) + sn + str.substring (ip+lo,ln));
  ln = str.length ();                      // And update length for next loop

  // Searching resumes after the inserted text, so a replacement that contains the target is never
  // matched again. Replacing "a" with "ab" in "aXa" gives "abXab".
  lp = ip + lb;
  if (lp >= ln) break;
  }

return (str);
}

/*
Method Name:        matches 13
Purpose:
    Check whether string matches
    regular expression
        format string
Input Parms:
    regex - regular epression
Output Parms:
    none
Return Value:
    boolean  true/false
*/
public boolean matches (String regex)
{
return matches (new String (myVal), regex);
}

/*
Method Name:        matches 14
Purpose:
    Check whether string matches
    regular expression
        format string (static)
    Pattern codes: nN (digits), nA (letters), nX (any), quoted literal,
    # (any single character), other characters match themselves
Input Parms:
    data - string to check
    patt - pattern
Output Parms:
    none
Return Value:
    boolean  true/false
*/
public static boolean matches (String data, String patt)
{
// Patterns are read from left to right. The data must be used up exactly when the pattern ends.
// "3N" matches "123" but not "12a" or "1234".
int     pl, dl, rp, dp, xpp;
int     amt;
char    nextc;

pl = patt.length ();                        // Length of pattern
dl = data.length ();

dp = 0;
for (rp = 0;  rp < pl;  rp++)
  {
  nextc = patt.charAt (rp);
  if ("0123456789".indexOf (nextc) >= 0)
    {                                        // Dealing with a length
    xpp = rp;
    while (rp < pl)
      {
      rp++;
      if ("0123456789".indexOf (patt.charAt (rp)) < 0) break;
      }
    amt = Integer.parseInt (patt.substring (xpp,rp));
    // A length of 0 becomes -1. It never counts down to 0, so the code takes as many matching
    // characters as there are.
    if (amt == 0) amt--;                     // Zero length means any number

    // Once the data has run out, a code with a fixed length fails, and a code with length 0 is
    // passed over.
    if (dp == dl)
      {                                      // No more data?
      if (amt > 0) break;                    // If more length, must have data
      else continue;                         // Else skip the code since there is no data and no length
      }

    nextc = patt.charAt (rp);                // Get the code character

    switch (nextc)
      {
      // Takes up to amt digits and stops at the first non-digit. A shortfall is caught by the amt
      // check below.
      case 'N' :
        do
          {
          if (amt == 0  ||  "0123456789".indexOf (data.charAt (dp)) < 0) break;
          amt--;
          } while (++dp != dl);
        break;

      // Only ASCII letters A to Z and a to z count.
      case 'A' :
        while (amt != 0  &&  dp != dl)
          {
          nextc = data.charAt (dp);
          if ((nextc < 'A' || nextc > 'Z')  &&  (nextc < 'a' || nextc > 'z')) break;
          amt--;
          dp++;
          }
        break;

      // Takes any characters, up to amt of them or until the data ends.
      case 'X' :
        do
          {
          if (amt == 0) break;
          amt--;
          } while (++dp != dl);
        break;

      default : 
        return (false);
      }
    }
  // Else quoted string?
  else if (nextc == '"'  ||  nextc == '\'')
    {
    // The literal runs up to the matching closing quote. An unclosed quote means no match. When
    // the loop ends, rp rests on the closing quote, and the for loop steps past it.
    rp++;
    xpp = patt.indexOf (nextc, rp);
    if (xpp < 0) return (false);
    amt = xpp - rp;
    do
      {
      if (amt == 0  ||  dp == dl  ||  patt.charAt (rp) != data.charAt (dp)) break;
      rp++;
      amt--;
      } while (++dp != dl);
    }
  else
    {
    // # matches any one character. Every other character must match itself.
    if (dp == dl  ||  (nextc != '#'  &&  nextc != data.charAt (dp))) return (false);   // False match
    dp++;
    amt = 0;
    }

  // Any part of a length or literal left unmatched means the match fails.
  if (amt > 0) return (false);           // If more length, must have data
  } // end for

// Must be at the end of both the pattern and the data else no match
return (  (rp == pl)  &&  (dp == dl)  );
}

/*
Method Name:        convert 15
Purpose:
    Substitute characters in a string, non-static
Input Parms:
    match    - character(s) to replace
    outchar  - the replacement character(s)
Output Parms:
    string   - updated with data
Return Value:
    void

// Match characters without a counterpart in outchar are deleted.

*/
public synchronized void convert (String match, String outchar)
{
string (convert (myVal, match, outchar));
}

/*
Method Name:        convert 16
Purpose:
    Substitute characters in a string, static
Input Parms:
    str      - string to manipulate - input value
    match    - character(s) to replace
    outchar  - the replacement character(s)
Output Parms:
    none
Return Value:
    string   - data updated

*/
public static String convert (String str, String match, String outchar)
{
char value;
int  mlen, rlen, dp;

// Characters are handled one after another, so a later pair sees the result of earlier ones.
// Converting "ab" with match "ab" and outchar "ba" gives "aa", not "ba".
mlen = match.length ();
rlen = outchar.length ();

if (mlen < 1) return (str);

// Start looping...
for (dp=0;  (dp < mlen) && (str.length() > 0);  ++dp)
  {
  // A match character at a position beyond the end of outchar is removed instead of replaced.
  // Converting "a-b_c" with match "-_" and outchar "/" gives "a/bc".
  value = match.charAt (dp);
  if (dp < rlen) {	str = str.replace (value,outchar.charAt (dp));}
  else { str = stripChr (str,value); }
  }                                          // end of for

return (str);
}

/*
Method Name:        stripChr  Static 17
Purpose:                                     
	Remove every occurrence of a character
Input Parms:
    str - input data (String)
    outchar  - the character to drop out
Output Parms:
    none
Return Value:
    string

*/
private static String stripChr (String str, char outchar)
{
int slen, i, j, ip = 0;
StringBuffer sb;

slen = str.length ();
if (slen < 1) return (str);

ip = str.indexOf (outchar);
if (ip < 0) return (str);
else sb = new StringBuffer (slen);

// Copies the text between runs of outchar and jumps over each run. Stripping '-' from "a--b-"
// gives "ab".
j=0;
do  {
    sb.append (str.substring (j, ip));
	i = ++ip;
	while (  (i < slen) && (str.charAt (i) == outchar)) i++;
	j = i;
	ip = str.indexOf (outchar,i);
	}  while (ip > 0);

// After the loop ip is -1, so the text after the last run is appended whenever the string is not
// empty.
if ((slen - ip) > 1) sb.append (str.substring (j,slen) );
return (sb.toString ());
}

/*
Method Name:        num 18
Purpose:
    Return whether string is a number, Non-static
Input Parms:
    none
Output Parms:
    none
Return Value:
    boolean  - true or false
*/
public boolean num ()
{
return (num (new String (myVal)));
}

/*
Method Name:        num 19
Purpose:
    Return whether string is a number
Input Parms:
    data    - input data
Output Parms:
    none
Return Value:
    boolean  - true or false
*/
public static boolean num (String str)
{
boolean success;
// Double.valueOf rules apply. Surrounding whitespace, exponents such as "1e5", "NaN" and
// "Infinity" all count as numbers. Null or unparsable text gives false.
try {Double.valueOf (str); success = true; }
catch (Exception e) { success = false; }
return (success);
}

/*
Method Name:        alpha 20
Purpose:
     Return whether string is alpha, Non-static
Input Parms:
    none
Output Parms:
    none
Return Value:
    boolean  - true or false
*/
public boolean alpha ()
{
return (RbString.alpha (new String (myVal)));
}

/*
Method Name:        alpha  21    static
Purpose:
    Return whether string is alpha
Input Parms:
    data    - input data
Output Parms:
    none
Return Value:
    boolean  - true or false
*/
public static boolean alpha (String ps_sign)
{
int     i, len;
boolean f_ok;
char    ch;

len = ps_sign.length ();
// An empty string is not alpha. Only ASCII letters pass.
f_ok = (len > 0);

if (len<1) return (false);

for (i=0; f_ok  &&  i < len; i++)
	{
	ch = ps_sign.charAt (i);

	if (  (ch < 'A' || ch > 'Z')
		&&
		(ch < 'a' || ch > 'z')  ) { f_ok = false; }
	}

return (f_ok);
}

/*
Method Name:        trim   22 
Purpose:
    Remove leading and trailing characters of a given type from the string
    Default type = remove leading and trailing
Input Parms:
    delim - the character to remove
Output Parms:
    string - updated with data
Return Value:
    void
*/
public synchronized void trim (char delim)
{
	string (trim (myVal,delim,'R'));
}

/*
Method Name:        trim   23 
Purpose:
    Remove leading and/or trailing chars of a given type from the string
Input Parms:
    delim - the string delimiter as a character
	type  - 'R'(remove leading and trailing), 'L'(leading), 'T'(trailing), 'A'(all)
Output Parms:
    string - updated with data
Return Value:
    void
*/
public synchronized void trim (char dd, char type)
{
	string (trim (myVal, dd, type));
}

/*
Method Name:        trim    24     static 
Purpose:
    Return value of string without leading and trailing characters of a given type 
    Default type = remove leading and trailing
Input Parms:
    str - string to manipulate
    dd  - the character to remove
Output Parms:
    none
Return Value:
    String  - value of string
*/
public static String trim (String str, char dd)
{
	return (trim (str, dd, 'R'));
}

/*
Method Name:        trim    25     static 
Purpose:
    Return value of string without leading and trailing characters of a given type 
Input Parms:
    str - string to manipulate
    delim - the string delimiter (character)
	type = (R, L, T, A)
Output Parms:
    none
Return Value:
    String  - value of string
*/
public static String trim (String str, char dd, char type)
{
// Type A removes every dd, L trims the start and T trims the end. Any other type trims both ends
// and then collapses each inner run of dd to a single one. "  a   b  " with ' ' gives "a b".
int length, start, end, ip, j; 
String delim;
StringBuffer sb;

start = 0;
length = str.length ();
end = length;
delim = String.valueOf (dd);

// Bail, but respect type
if (type == 'A') return (stripChr(str,dd) );

// Scan for characters to remove - leading
if (type != 'T') while (  (start < length)  &&  (str.charAt(start) == dd)  ) start++;

// Scan for characters to remove - trailing
if (type != 'L') while (  (start < end)  &&  (str.charAt(end-1) == dd)  ) end--;

// Extract the piece
if (  (start > 0)  ||  (end < length)  )
	{
	// Reached when the string is made up only of dd characters.
	if ((end - start) < 1) return ("");    // String was empty
	else
		{
		str = str.substring (start, end);
		end = str.length ();
		}
	}

// If a one-time job, bail
if (type == 'L' || type == 'T') return (str);

// Multiple characters should be suppressed
ip = str.indexOf (dd);
if (ip < 0) return (str);
else sb = new StringBuffer (end);

// Keeps the first dd of each run and skips the rest of it.
j=0;
do  {
	sb.append (str.substring (j, ++ip));
	while (  (ip < end) && (str.charAt (ip) == dd)) ip++;
	j = ip;
	ip = str.indexOf (dd,ip);
	}  while (ip > 0);

if ((end - ip) > 1)	{ sb.append (str.substring (j,end) ); }
return (sb.toString ());
}
/*
Method Name:        field 26
Purpose:
    Extract a field from a String, the field is returned.
    The returned field should be empty if it cannot be extracted.
    Static
Input Parms:
    str   - String to dissect
    ch    - character to look for
    fld   - which one, it is assumed they are numbered from 1
Output Parms:
    none
Return Value:
    String

*/
public static String field (String str, char ch, int fld)
{
return (field (str, "" + ch, fld));
}

/*
Method Name:        field  static 27
Purpose:
    Extract a field from a String, the field is returned.
    The returned field should be empty if it cannot be extracted.

Input Parms:
    str   - String to dissect
    delim - delimiter to look for
    fld - which one, it is assumed they are numbered from 1
Output Parms:
Return Value:
    String
*/
public static String field (String str, String delim, int fld)
{
// A missing field comes back as "" rather than null.
int i_col[] = fieldStr (str,delim, fld);
if (i_col[0] < 0) return ("");
else return (str.substring (i_col[0], i_col[1]));
}

public String field (char delim, int fld)
{
return (field ("" + delim, fld));
}

/*
Method Name:        field 28  (non-static)
Purpose:
    Extract a field from a String, the field is returned.
    The returned field should be empty if it cannot be extracted.

Input Parms:
    delim - delimiter to look for
    fld - which one, it is assumed they are numbered from 1
Output Parms:
    myCol1, myCol2 - bounds of the extracted field
Return Value:
    String
*/
public String field (String delim, int fld)
{
// The value is copied before the field is located, and only the update of myCol1 and myCol2 is
// synchronized.
String str = new String (myVal);
int    i_col[] = fieldStr (str, delim, fld);
synchronized (this)
  {
  myCol1 = i_col[0];
  myCol2 = i_col[1];
  if (myCol1 < 0) return ("");
  else { myCol1--; return (str.substring (myCol1 + 1, myCol2)); }
  }
}

/**
 * These hold the bounds from the last call to the non-static field() and are -1 before any call.
 */
public int col1 () { return (myCol1); }
public int col2 () { return (myCol2); }

/*
Method Name:        fieldStr 29  (static)
Purpose:
    Extract a field from a String, the field is located.

Input Parms:
    str   - String to dissect
    delim - delimiter to look for
    fld - which one, it is assumed they are numbered from 1
Output Parms:
Return Value:
    int[] - start and end position of field, -1 if not found
*/
private static int[] fieldStr (String str, String delim, int fld)
{
// Field numbers below 1 act like 1, because the skip loop never runs. Asking for field 3 of "a,b"
// returns "".
int    end, slen, dlen, pos;                 
int    i_col[] = { -1, -1 };             

pos = end = 0;                              // Initialize vars
slen = str.length ();
dlen = delim.length ();

// Chop off results, but account for delimiter too!
while (--fld > 0  &&  (pos = str.indexOf (delim,pos)) >= 0)  pos += dlen;

// pos is -1 only when a delimiter needed to reach the requested field was missing. The last field
// runs to the end of the string.
if (pos >= 0)
	{  
	if ( (end = str.indexOf (delim,pos)) < 0) end = slen;
	i_col[0] = pos;         // Start position of field
	i_col[1] = end;         // End position of field
	}

return (i_col);
}


/*
Method Name:        fold 30 (non-static)
Purpose:
    Using string as the source, fold the string so each line is no longer than "fillDef",
    breaking at the last space where possible
    result is in string space
Input Parms:
    fillDef  - number of characters for fill
	chx      - separator character appended between lines
Output Parms:
    string   - updated with data
Return Value:
    void;
*/

public synchronized void fold (int fillDef, char chx)
{
string (fold (myVal, fillDef, chx));
}

/**
 * A string of length 0 or a width below 1 gives "". The separator is placed only between lines,
 * never at the start or end.
 */
public static String fold (String str, int fillDef, char chx)
{
int      start, end, len;
StringBuffer  result;
String   temp;

len = str.length ();
result = new StringBuffer ();

// special case!  For nothing or 0 character fill, return empty string
if ( (len <1)  ||  (fillDef<1) ) { return (""); }

for (start = 0, end = Math.min (fillDef, len);  start < len;  )
	{
	if (start > 0) result.append (chx);          // append the separator character

	temp = new String ( str.substring (start, end) );

	// Breaks at the last space in the window and drops that space. "aaa bbb ccc" with width 6 and
	// '|' gives "aaa|bbb|ccc". A window with no space is cut at exactly fillDef characters, and
	// the window that reaches the end of the string is kept whole.
	int j = temp.lastIndexOf (' ');
	if (j >= 0  &&  end < len)
		{
		result.append (temp.substring (0,j));
		start = start + ++j;
		}
	else    // there are no spaces
		{
		result.append (temp);
		start = end;
		}
	end = start + fillDef;
	if (end > len) end = len;
	}

return (result.toString());
}

} // end of class RbString

/*
 * Treats a string as a nested delimited structure: AM splits fields, VM splits the values in a
 * field, and SVM splits the subvalues in a value. It provides extract, insert, replace, delete,
 * search, sum, split and join operations on that structure. The static methods do the work on a
 * plain string; each instance method runs one on this object's current text and, for edits, stores
 * the result back through string(), which also resets the sequential reader. Marks are ranked by
 * code, so a scan at one level stops at any higher mark and stays inside the enclosing element.
 * remove() and rdelim() share the reader state and are meant to be used together.
 */
package com.ibm.redback.rbtools;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class RbDynString extends RbString {
    /**
     * Positions are compared by character code, so characters below TM count as element text, and
     * a mark above the one being scanned ends the scan.
     */
    public static final char RM, AM, VM, SVM, TM;
    public static final char[] TOKCHRS;
    public static final String TOKLIST;

    /**
     * Reader state for remove(); null means no read is in progress, so the next call starts from
     * the beginning.
     */
    private StringTokenizer mySt;
    /**
     * Code of the delimiter that ended the element remove() last returned, or 0 at the end.
     */
    private int myRd;

    static {
        RM = 255;
        AM = 254;
        VM = 253;
        SVM = 252;
        TM = 251;
        // Order matters: remove() turns a delimiter's index here plus one into its code, giving
        // RM=1, AM=2, VM=3, SVM=4 and TM=5.
        TOKCHRS = new char[] {RM,AM,VM,SVM,TM};
        TOKLIST = new String(TOKCHRS);
    }

    public RbDynString() {
        this(null);
    }

    public RbDynString(String aSource) {
        super(aSource);
        mySt = null;
        myRd = 0;
    }

    public synchronized void string(String aSource) {
        super.string(aSource);
        // New content discards the remove() position, so reading restarts on the new text.
        mySt = null;
        myRd = 0;
    }

    public synchronized void string(String[] aSource,char aDel) {
        int ics, ice;

        // Copies the array into a Vector so matbuild can join all elements with aDel.
        ics = aSource.length;
        Vector vTemp = new Vector(ics);
        for (ice=0; ice<ics; ++ice) {
            vTemp.addElement(aSource[ice]);
        }
        string(matbuild(vTemp, aDel, 0, -1));
    }

    public synchronized void string(Vector aSource, char aDel) {
        string(matbuild(aSource, aDel, 0, -1));
    }

    public synchronized void string(Vector aSource, char aDel, int aStart,
            int anEnd) {
        string(matbuild(aSource, aDel, aStart, anEnd));
    }

    public synchronized void fldins(int aField, int aValue, int aSubValue,
            String aField2Ins) {
        // Insert mode: the data becomes a new element at the given position, and the existing one
        // moves after it.
        string(insrep(true, new StringBuffer(toString()), aField, aValue,
                aSubValue, aField2Ins));
    }

    public static String fldins(String aSource, int aField, int aValue,
            int aSubValue, String aField2Ins) {
        return insrep(true, new StringBuffer(aSource), aField, aValue,
                aSubValue, aField2Ins);
    }

    public synchronized void fldrep(int aField, int aValue, int aSubValue,
            String aField2Rep) {
        // Replace mode: the element at the position is overwritten, and positions beyond the
        // existing count are created first.
        string(insrep(false, new StringBuffer(toString()), aField, aValue,
                aSubValue, aField2Rep));
    }

    public static String fldrep(String aSource, int aField, int aValue,
            int aSubValue, String aField2Rep) {
        return insrep(false, new StringBuffer(aSource), aField, aValue,
                aSubValue, aField2Rep);
    }

    // Deletes a field/value/subvalue from the string.
    public synchronized void flddel(int aField, int aValue, int aSubValue) {
        string(flddel(toString(), aField, aValue, aSubValue));
    }

    // Deletes a field/value/subvalue from the string.
    public static String flddel(String aSource, int aField, int aValue,
            int aSubValue) {
        String newString;
        int ep, ic, mt, sp, xp;

        // A non-positive field leaves the source unchanged. A negative value or subvalue also
        // leaves it unchanged, because scanMarks reports -1 for any occurrence below 1. Value 0
        // deletes the whole field, and a subvalue is ignored when the value is 0.
        ep = aSource.length();
        sp = 0;
        mt = AM;
        newString = aSource;

        // Field processing.
        if (aField <= 0)
            return newString;
        if ((ic = scanMarks(aSource, ep, sp, (char)mt, aField)) < 0)
            return newString;
        sp = ic;

        // Value processing.
        if (aValue != 0) {
            mt = VM;
            if ((ic = scanMarks(aSource, ep, sp, (char)mt, aValue)) < 0)
                return newString;
            sp = ic;

            // Sub-value processing.
            if (aSubValue != 0) {
                mt = SVM;
                if ((ic = scanMarks(aSource, ep, sp, (char)mt, aSubValue)) < 0)
                    return newString;
                sp = ic;
            }
        }

        // The element ends at the first mark of the same or a higher level.
        xp = sp;
        while (xp < ep && aSource.charAt(xp) < mt)
            ++xp;

        // The element's own following mark goes with it; for a last element, the mark before it
        // goes instead. Example, writing ^ for AM: deleting field 2 of a^b^c gives a^c, and
        // deleting field 3 gives a^b.
        if (xp < ep && aSource.charAt(xp) == mt)
            ++xp;
        else if (sp > 0 && aSource.charAt(sp - 1) == mt)
            --sp;

        // sp of 0 means the element started the text, so only the tail after it remains.
        if (sp > 0) {
            if (xp == ep) {
                newString = aSource.substring(0, sp);
            } else {
                newString = new StringBuffer().append(aSource.substring(0, sp)).append(
                        aSource.substring(xp, ep)).toString();
            }
        } else {
            newString = aSource.substring(xp, ep);
        }

        return newString;
    }

    public String fldext(int aField, int aValue, int aSubValue) {
        return fldext(new String(toString()), aField, aValue, aSubValue);
    }

    public static String fldext(String aSource, int aField, int aValue,
            int aSubValue) {
        int ep, ic, mt, sp, xp;

        // Field 0 returns the whole text, and a negative field, value or subvalue gives an empty
        // string. With value 0 the whole field is returned, its values included.
        ep = aSource.length();
        sp = 0;
        mt = AM;

        // Field processing.
        if (aField == 0)
            return aSource;
        if (aField < 0)
            return "";
        if ((ic = scanMarks(aSource, ep, sp, (char)mt, aField)) < 0)
            return "";
        sp = ic;

        // Value processing.
        if (aValue != 0) {
            mt = VM;
            if ((ic = scanMarks(aSource, ep, sp, (char)mt, aValue)) < 0)
                return "";
            sp = ic;

            // Sub-value processing.
            if (aSubValue != 0) {
                mt = SVM;
                if ((ic = scanMarks(aSource, ep, sp, (char)mt, aSubValue)) < 0)
                    return "";
                sp = ic;
            }
        }

        // Example, writing ^ for AM and ] for VM: field 2, value 2 of a^b]c^d starts at index 4
        // and stops at the ^ at 5, giving c.
        xp = sp;
        while (xp < ep && aSource.charAt(xp) < mt)
            ++xp;

        return aSource.substring(sp, sp + (xp - sp));
    }

    /**
     * Returns the index where occurrence aSearchOcc begins, counting aMark from aSearchPos, or -1
     * if the scope ends first. Example: occurrence 3 of ^ in a^b^c returns 4. Any occurrence below
     * 1 returns -1, since the count never reaches zero and both result branches then reject it.
     */
    private static int scanMarks(String aSource, int aSourceLen, int aSearchPos,
            char aMark, int aSearchOcc) {
        int iis, ip;
        char mc;

        ip = aSearchPos;
        iis = aSearchOcc - 1;
        // A character above aMark closes the enclosing element, so counting never crosses into the
        // next field or value.
        while (iis != 0 && ip != aSourceLen && (mc = aSource.charAt(ip)) <= aMark) {
            if (mc == aMark)
                --iis;
            ++ip;
        }

        if (iis < 0 && aSourceLen > 0 && ip > 0
                && aSource.charAt(ip - 1) <= aMark)
            ip = -1;
        else if (iis != 0)
            ip = -1;

        return ip;
    }

    /**
     * Locates or creates the target position level by level, then inserts aData there or
     * overwrites the element found.
     */
    private static String insrep(boolean aInsert, StringBuffer aSource,
            int aField, int aValue, int aSubValue, String aData) {
        String newString;
        int ip, iis, mt, sp, al;
        boolean padCons;

        ip = aSource.length();
        sp = 0;
        al = 0;
        mt = AM;
        padCons = aInsert;

        // A subvalue with value 0 is applied to the first value.
        if (aValue == 0 && aSubValue != 0)
            aValue = 1;

        // Field processing.
        if (aField <= 0) {
            // A negative field appends a new field at the end. Field 0 with value 0 replaces the
            // whole text; otherwise field 0 means field 1.
            if (aField != 0) {
                padCons = true;     // Append.
                sp = aSource.length();
            } else {
                if (aValue == 0)
                    return aData;   // Replace-and-append; all is replaced.
                aField = 1;         // Replace-and-append.
            }
        }

        // Whether a trailing mark is added when inserting before existing data.
        al = (aField > 0) ? 1 : 0;

        // A negative result means setToMark added marks, and its absolute value is the start of a
        // new empty element. The data goes there without a trailing mark.
        if ((ip = setToMark(aSource, sp, (char)mt, aField)) < 0) {
            al = -ip;
            ip = al;
            padCons = true;
            al = 0;
        }
        sp = ip;

        // Value / Sub-value processing.
        if (aValue != 0) {
            mt = VM;
            al = (aValue > 0) ? 1 : 0;
            // A negative value appends: setToMark walks to the end of the field and adds a VM when
            // the field is non-empty, and insert mode is forced.
            if ((ip = setToMark(aSource, sp, (char)mt, aValue)) < 0) {
                al = -ip;
                ip = al;
                padCons = true;
                al = 0;
            } else if (aValue < 0)
                padCons = true;
            sp = ip;

            if (aSubValue != 0) {
                mt = SVM;
                al = (aSubValue > 0) ? 1 : 0;
                if ((ip = setToMark(aSource, sp, (char)mt, aSubValue)) < 0) {
                    al = -ip;
                    ip = al;
                    padCons = true;
                    al = 0;
                } else if (aSubValue < 0)
                    padCons = true;
                sp = ip;
            }
        }

        // At the end of the text the data is simply appended. Otherwise, when al is set and the
        // next character is content or a mark of this level, a mark follows the data so the
        // existing element shifts one place. Example: inserting X as field 2 of a^b gives a^X^b.
        if (padCons) {
            if (sp == aSource.length()) {
                newString = aSource.append(aData).toString();
            } else {
                if (al != 0 && aSource.charAt(sp) <= mt)
                    aData = new StringBuffer().append(aData).append((char)mt).toString();
                newString = aSource.insert(sp, aData).toString();
            }

            return newString;
        }

        // Replace path: the old element runs from sp to the first mark of this level or above, and
        // aData takes its place. Example: replacing field 2 of a^b^c with X gives a^X^c.
        ip = aSource.length();
        iis = sp;
        while (iis < ip && aSource.charAt(iis) < mt)
            ++iis;

        String temp1 = aSource.toString();
        if (sp > 0) {
            if (iis == ip) {
                newString = new StringBuffer().append(temp1.substring(0, sp)).append(aData).toString();
            } else {
                newString = new StringBuffer().append(
                        temp1.substring(0, sp)).append(aData).append(
                                temp1.substring(iis, ip)).toString();
            }
        } else {
            newString = new StringBuffer().append(aData).append(temp1.substring(iis, ip)).toString();
        }

        return newString;
    }

    /**
     * Like scanMarks but on a buffer, and it creates a missing occurrence instead of failing: it
     * inserts the missing marks and returns the new start negated. Example: occurrence 3 of ^ in a
     * gives a^^ and returns -3.
     */
    private static int setToMark(StringBuffer aSource, int aSearchPos,
            char aMark, int aSearchOcc) {
        int ip, iis, sp, al;
        char mc;

        ip = aSource.length();
        sp = aSearchPos;

        iis = aSearchOcc - 1;
        while (iis != 0 && sp != ip && (mc = aSource.charAt(sp)) <= aMark) {
            if (mc == aMark)
                --iis;
            ++sp;
        }

        // For a negative occurrence the scan has run to the scope's end. If that scope is
        // non-empty, one mark is added so the data lands in a new trailing element.
        if (iis < 0 && ip > 0 && sp > 0 && aSource.charAt(sp - 1) <= aMark)
            iis = 1;

        if (iis > 0) {
            StringBuffer sb = new StringBuffer(iis);
            for (al = 0;al < iis; al++ ) {
                sb.append(aMark);
            }
            if (sp > 0) {
                aSource.insert(sp, sb);
            } else {
                aSource.insert(0, sb);
            }
            sp = -(sp + iis);
        }

        return sp;
    }

    public int dcount(String aSource) {
        return RbString.countStr(new String(toString()), aSource, true);
    }

    public int dcount(char aDelim) {
        // The char overloads wrap the delimiter in a one-character string and delegate to the same
        // count.
        return RbString.countStr(new String(toString()),
                new StringBuffer().append("").append(aDelim).toString(), true);
    }

    public static int dcount(String aSource, String aDelim) {
        return RbString.countStr(aSource, aDelim, true);
    }

    public static int dcount(String aSource, char aDelim) {
        return RbString.countStr(aSource,
                new StringBuffer().append("").append(aDelim).toString(), true);
    }

    public int locate(String aSource, int aField, int aValue, String aOrder) {
        return locate(new String(toString()), aSource, aField, aValue, aOrder);
    }

    /**
     * Returns the 1-based position of aSource among the elements, or a negative position when it
     * is absent.
     */
    public static int locate(String aBase, String aSource, int aField, int aValue,
            String aOrder) {
        int ix, sp, ep, mt, ord, cc, sl, bl;
        char dir, typ;

        ix = 0;
        sp = 0;
        sl = aSource.length();
        bl = aOrder.length();

        dir = 'A';
        typ = 'L';
        mt = SVM;

        // A positive field narrows the search to that field, or to one of its values when aValue
        // is positive. Elements are then split by SVM when aValue is positive, by VM inside a
        // field, and by AM otherwise.
        if (aField > 0)
            aBase = fldext(aBase, aField, aValue, 0);

        if ((ep = aBase.length()) == 0)
            return -1;

        if (aValue <= 0)
            mt = (aField > 0) ? VM : AM;
        else
            mt = SVM;

        // A first character of D means descending, anything else ascending. A second character of
        // R selects length-first comparison, anything else lexical. An empty order gives an
        // unordered exact-match search.
        if (bl > 0) {
            if ((dir = aOrder.charAt(0)) != 'D')
                dir = 'A';
            if (bl > 1) {
                if ((typ = aOrder.charAt(1)) != 'R')
                    typ = 'L';
            }
        }

        do {
            if ((ord = aBase.indexOf(mt, sp)) < 0)
                ord = ep;
            ++ix;

            cc = ord - sp;
            if (bl > 0) {
                // Lexical order: a source that is a prefix of a longer element sorts before it.
                if (typ == 'L') {
                    if (cc == sl) {
                        cc = aSource.compareTo(aBase.substring(sp, ord));
                    } else {
                        if (sl < cc) {
                            if ((cc = aSource.compareTo(aBase.substring(sp,
                                    sp + sl))) == 0)
                                cc = -1;
                        } else {
                            if ((cc = aSource.compareTo(aBase.substring(sp,
                                    sp + cc))) == 0)
                                cc = 1;
                        }
                    }
                } else {
                    // R order: a shorter string is smaller and equal lengths compare lexically, so
                    // digit strings of different lengths sort as numbers would.
                    if (cc == sl) {
                        cc = aSource.compareTo(aBase.substring(sp, ord));
                    } else {
                        cc = (sl > cc) ? 1 : -1;
                    }
                }

                if (cc == 0)
                    return ix;
                // Once the search passes where aSource would sit in the order, the current index
                // is returned negated as the insertion position. Example: searching c, ascending,
                // in field 1 holding b]d returns -2.
                if (cc > 0 && dir == 'D' || cc < 0 && dir == 'A')
                    return -ix;
            }else {
                if (sl == cc && aBase.regionMatches(sp, aSource, 0, sl))
                    return ix;
            }
            sp = ord + 1;
        } while (sp < ep);

        // After every element without a match, the result is the position after the last element,
        // negated.
        ord = -(ix + 1);

        return ord;
    }

    public double sum() {
        return sum(new String(toString()));
    }

    public static double sum(String aSource) {
        StringTokenizer stz;
        double sumBuild;

        sumBuild = 0.0;

        // Splits on every mark and adds each token that parses as a double, skipping the rest.
        // Example, writing ^ for AM: 1^2.5]x sums to 3.5.
        stz = new StringTokenizer(aSource, TOKLIST);

        while (stz.hasMoreTokens()) {
            try {
                sumBuild += (new Double(stz.nextToken())).doubleValue();
            } catch (Exception e) {
                // Non-numeric tokens are skipped.
            }
        }

        return sumBuild;
    }

    /**
     * Returns the next element across calls and records in myRd the code of the delimiter that
     * ended it. Example, writing ^ for AM: on a^b the first call returns a with code 2, and the
     * second returns b with code 0.
     */
    public synchronized String remove() {
        String retVal;
        int loc;

        retVal = "";
        if (mySt == null)
            mySt = new StringTokenizer(toString(), TOKLIST, true);

        if (mySt.hasMoreTokens()) {
            retVal = mySt.nextToken();
            // A delimiter token here marks an empty element, so it returns an empty string and
            // records that delimiter's code.
            if (retVal.length() == 1 && (loc = TOKLIST.indexOf(retVal)) >= 0) {
                retVal = "";
                myRd = loc + 1;
            } else if (mySt.hasMoreTokens()) {
                // Consumes the delimiter after the element so the next call starts at the
                // following element.
                myRd = TOKLIST.indexOf((mySt.nextToken())) + 1;
            } else {
                // Last element read: the state is dropped, so another call starts over from the
                // beginning.
                mySt = null;
                myRd = 0;
            }
        } else {
            mySt = null;
            myRd = 0;
        }

        return retVal;
    }

    public int rdelim() {
        // Once the reader has been dropped, no delimiter is pending.
        if (mySt == null)
            myRd = 0;
        return myRd;
    }

    public Vector matparse(boolean aTrim) {
        return matparse(new String(toString()), aTrim, TOKLIST);
    }

    public static Vector matparse(String aSource, boolean aTrim) {
        return matparse(aSource, aTrim, TOKLIST);
    }

    public Vector matparse(boolean aTrim, String aDelMat) {
        return matparse(new String(toString()), aTrim, aDelMat);
    }

    /**
     * Collects the enumeration into a Vector; with aTrim set, empty elements are left out.
     */
    public static Vector matparse(String aSource, boolean aTrim, String aDelMat) {
        Vector newVect = new Vector();
        Enumeration eldd = elements(aSource, aDelMat, aTrim);
        while (eldd.hasMoreElements()) {
            newVect.addElement(eldd.nextElement());
        }
        return newVect;
    }

    /**
     * Joins elements aStart through anEnd inclusive with aDel between them; elements must be
     * Strings. A negative start counts as 0, and an end of -1, past the last element or below the
     * start means the last element.
     */
    public static String matbuild(Vector aSource, char aDel, int aStart,
            int anEnd) {
        int i, len;
        StringBuffer sbNew;

        len = aSource.size();
        sbNew = new StringBuffer("");
        if (aStart < 0)
            aStart = 0;
        // Example: with five elements, start 1 and end 2 join elements 1 and 2, while start 0 and
        // end -1 join all five.
        if (++anEnd > len || anEnd <= aStart) {
            anEnd = len;
        }

        for (i = aStart; i < anEnd; i++) {
            sbNew.append((String)aSource.elementAt(i));
            if (anEnd - i > 1)
                sbNew.append(aDel);
        }

        return sbNew.toString();
    }

    public Enumeration elements() {
        // Enumerates a copy of the current text, so later edits do not affect an enumeration in
        // progress.
        String xfrom = new String(toString());

        return new Enumerator(xfrom, TOKLIST, false);
    }

    public Enumeration elements(String aDelMat, boolean aTrim) {
        String xfrom = new String(toString());

        return new Enumerator(xfrom, aDelMat, aTrim);
    }

    public static Enumeration elements(String aSource, String aDelMat,
            boolean aTrim) {
        // Wraps the source in a temporary instance because Enumerator is an inner class and needs
        // an enclosing object.
        RbDynString rbDyn = new RbDynString(aSource);
        return rbDyn.elements(aDelMat, aTrim);
    }

    /**
     * Yields the elements between delimiters, empty ones included unless aTrim is set. df records
     * that the last token was a delimiter (true at the start), and a non-null rVal shows that
     * something has been returned.
     */
    private class Enumerator implements Enumeration {
        private StringTokenizer st;
        private boolean noNulls;
        private String tList, tVal, rVal = null;
        private boolean df = true;

        private Enumerator(String aSource, String aDelMat, boolean aTrim) {
            tList = aDelMat;
            noNulls = aTrim;
            if (noNulls) {
                df = false;
                st = new StringTokenizer(aSource, tList, false);
            } else {
                st = new StringTokenizer(aSource, tList, true);
            }
        }

        public boolean hasMoreElements() {
            // Also true while a trailing empty element is still owed after a final delimiter.
            return st.hasMoreTokens() || (df && rVal != null);
        }

        public Object nextElement() {

            if (noNulls) {
                if (st.hasMoreTokens()) {
                    rVal = st.nextToken();
                } else {
                    throw new NoSuchElementException();
                }
            } else {
                boolean setNulls;
                do {
                    setNulls = false;
                    if (st.hasMoreTokens()) {
                        tVal = st.nextToken();
                        // A delimiter at the start or right after another delimiter yields an
                        // empty element; one after data only ends that element, so the loop reads
                        // on.
                        if (tVal.length() == 1 && tList.indexOf(tVal) >= 0) {
                            if (df) {
                                rVal = "";
                            } else {
                                df = true;
                                setNulls = true;
                            }
                        } else {
                            rVal = tVal;
                            df = false;
                        }
                    } else {
                        // Text ending in a delimiter yields one trailing empty element. Example,
                        // writing ^ for AM: a^^b gives a, empty, b; a^ gives a, empty; an empty
                        // source gives nothing.
                        if (df && rVal != null) {
                            rVal = "";
                            df = false;
                        } else {
                            throw new NoSuchElementException();
                        }
                    }

                } while (setNulls);
            }

            return rVal;
        }
    }
}

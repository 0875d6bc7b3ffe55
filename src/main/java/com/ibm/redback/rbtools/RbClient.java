package com.ibm.redback.rbtools;

import com.ibm.redback.redbeans.RgwJni;

import java.awt.Component;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

/**
 * <p>Description: This class provides support for connecting to
 * an RBO server.</p>
 */
public class RbClient
{
  /**
   * URLConnection instance used by this class
   */
  private URLConnection urlCon = null;
  /**
   * RgwJni instance used by this class
   */
  private RgwJni jrgwObj = null;
  /**
   * A delimiter used for encoding and decoding
   */
 public static final String sAM   = String.valueOf((char)0xfe);
 /**
   * A delimiter used for encoding and decoding
   */
 public static final String sVM   = String.valueOf((char)0xfd);

 public static final String USERAGENT = "redbeans";
 public static final String GETALLDELIM = "&";
 public static final String RECDELIM = "\n";
 public static final String RBSRVREL = "4.0.2";

 private static final String RBOEXECPARAM    = "Execute";
 private static final String LOOKUPCLASS     = "wwlookupclass";
 private static final String FORMINST        = "HID_FORM_INST";
 private static final String USERID          = "HID_USER";
 private static final String RPLOGIN         = "RPLOGIN";
 private static final String ADOLOGIN        = "ADOLogin";
 private static final String RBOEXPLORER     = "rboexplorer";
 /**
  * A delimiter used for encoding and decoding
  */

 private static char AM = (char)0xfe;
 private static char VM = (char)0xfd;
 private static char SVM = (char)0xfc;
 /**
  * Indicates if this instance is connected.
  */
 private boolean isConnected = false;

 private boolean ishttp = true;
 /**
  * Mode value for the crypt method that
  * selects encryption.
  */
 public static final int ENCRYPT = 1;
 /**
  * Mode value for the crypt method that
  * selects decryption.
  */
 public static final int DECRYPT = 2;
 /**
  * This field stores information about the
  * URL to connect to. Typically this may
  * be <><host><servername>/scripts/rgw.dll/<appname>
  * */
 private String URL = null;
 /**
  * The RBO module
  */
 private String module = null;
 /**
   * Login user
   */
 private String user = null;
 /**
   * Password used for connecting
   */
 private String password = null;
 /**
  * Will contain the session ID
  * for RBO module
  */
 private String sessionId = null;
 /**
  * Stores information used for
  * connecting to the module.
  */
 private String connection = null;

 private String vocRec = null;

 /**
  * This  value  is  used  in  the  decrypt and encrypt methods.
  * It is used to scramble the text.
  */
 private final static String encrypt1 = "6The2quick5brown1fox3jumps7over9the3lazy6dog.4!)+@(#*-$&%^}=8~[`]:_;\'?/\\|><, \"\t" +
                                        "THEQUICKBROWNFOXJUMPSOVERTHELAZYDOG0{" +
                                         (char)SVM + (char)VM + (char)AM;
  // Component whose cursor shows the wait state
  private Component parentComponent;
  private String rboModules;
  private String rboModuleDescs;

  public boolean connect()
  {
    String sessionId = "";
    String res = "1";
    String pass = password;
    if (URL.indexOf("://") == 4)
    {
      String request = URL+"/WW:"+RBOEXPLORER+","+"this.connect("+user+','+module+','+"4.2"+")";
        if (openURLConnection(request))
        {
          RbDynString reply = new RbDynString(makePostRequest(pass));
          if ((reply != null) && (reply.length() >= 1))
          {
            res = reply.fldext(2,0,0);
            if (res.equals("1"))
            {
              if ((sessionId = reply.fldext(4,0,0)).length() < 1)
                return false;
              this.sessionId = sessionId;
            }
            else
              return false;
          }
          else
            return false;

        }
        else
          return false;

        this.isConnected  = true;
        return true;
    }
    else
    {
      String user_wk_acc = "";
      String user_wd_acc = "";
      String user_prog = "";
      String user = "";
      String formInst="";
      String inlineUser = "";
      int i = 0;

// ..................................................... Load the gateway



      try
      {
        jrgwObj = new RgwJni(this.URL);
      }
      catch(UnsatisfiedLinkError ule)
      {
        System.out.println("Could not load RgwJni class or find jrgw.dll");
        return false;
      }
      String reply = jrgwObj.rgwRequest("WW:"+RPLOGIN, null);
      if (reply == null)
      {
        System.out.println("RPLogin failed");
        return false;
      }

      // ..................................................... Read formInst from RPLogin reply

      for (StringTokenizer st = new StringTokenizer(reply, RECDELIM); st.hasMoreTokens();)
      {
        String      token = st.nextToken();
        i     = token.indexOf ("=");

        if (i > 0)
            if (token.substring(0,i).equals(FORMINST))
                formInst = token;
      }
      String post = "";








      // ..................................................... POST ADOLogin
      post = formInst + "&" + "USERID" + "=" + this.user + "&" + "PASSWORD=" + pass;

      String adoReply = jrgwObj.rgwRequest(","+ADOLOGIN, post);
      if (adoReply == null)
      {
        System.out.println(ADOLOGIN+" failed");
        return false;
  }

      for (StringTokenizer st = new StringTokenizer(adoReply, RECDELIM); st.hasMoreTokens();)
      {
          String      token = st.nextToken();
          i     = token.indexOf ("=");
          if (i > 0)
          {
              String key = token.substring(0,i);
            if (key.equals(USERID))
            {
                user = token.substring(USERID.length()+1);
                this.user = user;
            }
          }
      }

        post = formInst +'&'+ USERID +'='+  user;

      String adminReply = jrgwObj.rgwRequest(RBOEXPLORER, post);
      if (adminReply == null)
      {
        System.out.println(RBOEXPLORER+" failed");
        return false;
      }
      for (StringTokenizer st = new StringTokenizer(adminReply, RECDELIM); st.hasMoreTokens();)
      {
        String      token = st.nextToken();
        i     = token.indexOf ("=");
        if (i > 0)
        {
          String key = token.substring(0,i);
          if (key.equals(FORMINST))
            this.sessionId = token.substring(FORMINST.length() + 1);
          else if (key.equals("MODULES"))
            this.rboModules = token.substring(8);
          else if (key.equals("MODULE_DESC"))
              this.rboModuleDescs = token.substring(12);
        }
      }

      this.ishttp = false;
      this.isConnected  = true;
    }
    return true;
  }

/**
 * This  method is used to encrypt or decrypt strings
 * using the scramble table encrypt1.
 * @param mod The mode: 1=Encrypt or 2=Decrypt
 * @param inStr The string to be encrypted or decrypted
 * @param chk A check string prefixed to the text
 * @param jj Pass number used in the offset calculation
 * @param N Additional offset
 * @param chrv1 Starting checksum value
 * @return Returns an encypted or decrypted string, or the checksum
 * when encrypting without a check string
 */


 private static String crypt (int mod, String inStr,
                              String chk,
                              int jj, int N,
                              long chrv1)
  {
    StringBuffer outStr = new StringBuffer();
    String      outS = "";

    if (mod == ENCRYPT)   inStr = chk + inStr;

    int k=chk.length();
    int i= inStr.length();
    long chk1 =  i == 0 ? chrv1 + 91 : chrv1;
    int l  =  i % 41 + 7;
    N += l + 30 + jj * 7 % 17;
    for (int j=1; j <= i; j++) {
       String str =  inStr.substring(j-1, j);
       int sstr;
       if (mod == DECRYPT){
          sstr = (int)(str.charAt(0) - N +j*3 % l);
          if (sstr < 1)
              return null;
          str = encrypt1.substring(sstr-1,sstr);
       }
       else {
          sstr = (int) encrypt1.indexOf(str);
             if (sstr < 0)
                 return null;
          sstr += 1;
       }
       chk1 =  chk1 + sstr;
       if (mod == ENCRYPT) str =  Character.toString((char)(sstr + N - (j*3 % l)));
       if (mod == ENCRYPT || mod == DECRYPT) outStr.append(str);
    }
    if (chk1 > 999999999)
    {
      String chk2 = String.valueOf(chk1);
      chk1 =  Long.parseLong(chk2.substring(chk2.length()-8));
    }
    outS = outStr.toString();
    if (mod == DECRYPT){
      if (!outS.substring(0,k).equals(chk)) return null;
      outS = outS.substring(k,i);
    }
    else
    {
      if (k == 0) return String.valueOf(chk1);
    }
    return outS;
  }

  public static String crypto (int mod, String inStr,String chk)
  {
   int N  = 0;
   long chrv1 = 0;
   String chk1 = "";
   int jj = 1;
   if (chk.length()>0)
     {
       chk1 = RbClient.crypt(ENCRYPT, chk, "", jj++,0,0);
       if (chk1 == null) return null;
       chrv1 = Long.parseLong(chk1);
       chk1 =  String.valueOf(chrv1 * chk.length());
       N = (int)(chrv1 % 11)+3;
     }
   return RbClient.crypt(mod, inStr, chk1, jj, N,chrv1);
  }

  /** This method can be executed from an application.
   *
   * This method will perform the following:<BR>
   *   Connect to RBO and return "Connected" if successful,
   *   else "Did not connect".<BR>
   */

  public String doConnection(String url, String module, String user, String password)
  {
    this.URL = url;
    this.module = module;
    this.user = user;
    this.password = password;

    this.setWaitCursor(true);
    String retVal = "Did not connect";
    if (connect())
       retVal = "Connected";

    this.setWaitCursor(false);
    return retVal;
  }

 /**
  * Retrieve the RBO module.
  * @return The current RBO module.
  */
  public String getModule()
  {
    return (this.module==null) ? "" : this.module;
  }
 /**
  * Retrieve the password used for
  * connecting to RBO module.
  */
  public String getPassword()
  {
    return (this.password==null) ? "" : this.password ;
  }


  public String getRBOClass(String classname)
  {
      String retVal;
      if (this.ishttp)
      {
        this.setWaitCursor(true);
        retVal = getRequest(URL + "/" + module + ":" +
                            RBOEXPLORER + ",this.read_superclass(" + classname + "," +
                            module + ":" + VM + this.sessionId + ")");
        this.setWaitCursor(false);
      }
      else
      {
        this.setWaitCursor(true);
        String post = FORMINST + "=" + sessionId + "&" + USERID +  "=" +  user;
        String classReply = jrgwObj.rgwRequest(module + ":" +
                            RBOEXPLORER + ",this.read_superclass("+classname + ")", post);
        this.setWaitCursor(false);

        String      res1  = "";
        String      token = "";
        String      res = "";
        int         i  = 0;
        for (StringTokenizer st = new StringTokenizer(classReply, RECDELIM); st.hasMoreTokens();)
        {
          token = st.nextToken();
          i     = token.indexOf ("=");
          if (i > 0)
          {
            res1 = token.substring(0,i);
            if (res1.equals("RESPONSE"))
              res = token.substring(9);
          }
        }
        retVal = res;
      }

    return retVal;
  }

  public String getRBOItems()
  {
      if (this.ishttp)
      {
      String request;

      this.setWaitCursor(true);
      request = URL + "/" + module + ":" + RBOEXPLORER + ",this.module_classes(rbo"+VM + this.sessionId + ")";
      RbDynString classes = new RbDynString(getRequest(request));
      int     fmc = classes.dcount(AM);
      StringBuffer prodArray = null;
      for (int ptr=4; ptr  <= fmc; ptr++)
          if (prodArray == null)
              prodArray = new StringBuffer(classes.fldext(ptr, 1, 1));
          else
              prodArray.append(VM + classes.fldext(ptr, 1, 1));
      this.setWaitCursor(false);
      return (prodArray != null)  ? prodArray.toString() : "";
      }
      else
      {
        this.setWaitCursor(true);
        String post = FORMINST + "=" + sessionId + "&" + USERID +  "=" +  user;
        String reply = jrgwObj.rgwRequest(module + ":" +
                            RBOEXPLORER + ",this.module_classes", post);
        this.setWaitCursor(false);

        String      res1  = "";
        String      token = "";
        String      res = "";
        int         i  = 0;
        for (StringTokenizer st = new StringTokenizer(reply, RECDELIM); st.hasMoreTokens();)
        {
          token = st.nextToken();
          i     = token.indexOf ("=");
          if (i > 0)
          {
            res1 = token.substring(0,i);
            if (res1.equals("RESPONSE"))
              res = token.substring(9);
          }
        }
        if ((i=res.indexOf(VM)) > 0 )
          res1 = res.substring(0,i);
        else
          res1 = res;
        // Every tenth value holds the next class name
        while (res.length() > 2)
        {
          for (int cnt = 0;cnt < 10;cnt++)
          {
            res = (i < 0) ? "" : res.substring(i+1);
            i = res.indexOf(VM);
          }
          if (res.length() > 2)
            res1 = res1 + VM + res.substring(3, (i < 0) ? res.length() : i);
        }
            

        return (res1 != null)  ? res1 : "";  
      }
  }

  public String getAllRBOItems()
  {
      if (this.ishttp)
      {
      String request;

      this.setWaitCursor(true);
      request = URL + "/" + module + ":" + RBOEXPLORER + ",this.module_all_classes(rbo"+VM + this.sessionId + ")";
      RbDynString classes = new RbDynString(getRequest(request));
      int     fmc = classes.dcount(AM);
      StringBuffer prodArray = null;
      for (int ptr=4; ptr  <= fmc; ptr++)
          if (prodArray == null)
              prodArray = new StringBuffer(classes.fldext(ptr, 1, 1));
          else
              prodArray.append(VM + classes.fldext(ptr, 1, 1));
      this.setWaitCursor(false);
      return (prodArray != null)  ? prodArray.toString() : "";
      }
      else
      {
        this.setWaitCursor(true);
        String post = FORMINST + "=" + sessionId + "&" + USERID +  "=" +  user;
        String reply = jrgwObj.rgwRequest(module + ":" +
                            RBOEXPLORER + ",this.module_all_classes", post);
        this.setWaitCursor(false);

        String      res1  = "";
        String      token = "";
        String      res = "";
        int         i  = 0;
        for (StringTokenizer st = new StringTokenizer(reply, RECDELIM); st.hasMoreTokens();)
        {
          token = st.nextToken();
          i     = token.indexOf ("=");
          if (i > 0)
          {
            res1 = token.substring(0,i);
            if (res1.equals("RESPONSE"))
              res = token.substring(9);
          }
        }
        return (res != null)  ? res : "";  
      }
  }

  public String getRBOModule()
  {
    return this.module;
  }

  public String getRBOModuleDescs()
  {
    return this.rboModuleDescs;
  }

  public String getRBOModules()
  {
    return this.rboModules;
  }

  public String getRequest( String urlString )
  {
     return makeGetRequest( urlString );
  }

 /**
  * Retrieve the URL used for connecting
  * to RBO module
 * @return The URL used for connecting which typically is ><host><servername>/scripts/rgw.dll/<appname>
  */
   public String getURL()
  {
    return (this.URL==null) ? "" : this.URL;
  }
 /**
  * Retrieve the login user
 * @return The current user's login
  */
  public String getUser()
  {
    return (this.user==null) ? "" : this.user;
  }

 /**
  * Reads the APP.IDS record of the VOC file.
  * Returns null if not connected.
  */
  public String getVocAppid()
  {
    //read VOC APP.IDS
   String vocRec = null;

   if (this.isConnected)
     vocRec = getRequest(this.URL  + "/WW:wwdevclass,this.read_raw(VOC,APP.IDS,1" + sVM + sessionId + ")" );

   return (vocRec);
  }

 /**
  * Retrieves value true if this instance has
  * a connection or false if it does not.
  */
  public boolean hasConnection()
  {
    return isConnected;
  }

 /**
  * This  method is used to send a GET request and
  * then read and return the contents of the reply.
* @param url The URL request
* @return Returns the reply, or null if the URL could not be opened.
*/
  String makeGetRequest(String url)
  {
    if (openURLConnection(url))
      return readReply();
    else
      return null;
  }
 /**
  * This method is used to send a POST request on the
  * connection opened by openURLConnection() and
  * then read and return the contents of the reply.
* @param postString The POST request
* @return Returns the reply.
 */
  String makePostRequest(String postString)
  {
    if (postString != null)
    {
      int postLen = postString.length();
      urlCon.setDoOutput(true);
      urlCon.setRequestProperty("content-type","application/octet-stream");
      urlCon.setRequestProperty("content-length", String.valueOf(postLen));
      urlCon.setRequestProperty("User-agent",USERAGENT);
      try
      {
        BufferedWriter  writer = new BufferedWriter (new OutputStreamWriter(urlCon.getOutputStream(  )));
        writer.write (postString, 0, postLen);
        writer.close();
      }
      catch (IOException e)
      {
        return null;
      }
    }
    return readReply();

  }
 /**
  * This method is used to set up a reference to the URLConnection object
  * by passing in a URL. If you use this method, you must subsequently call either of
  * the makeXXXRequest() methods to send a GET or a POST to the application.
* @param urlString The URL to be connected.
* @return Returns TRUE or FALSE. FALSE if the URL could not be opened.
*/

  boolean openURLConnection(String urlString)
  {
    URL          url_Obj = null;
    try
    {
      url_Obj = new URL(urlString);
    }
    catch (MalformedURLException e)
    {
      return false;
    }

    this.urlCon = null;
    try
    {
      this.urlCon = url_Obj.openConnection();
    }
    catch (IOException e)
    {
      return false;
    }
    urlCon.setRequestProperty("User-agent",USERAGENT);
    return true;

  }
 /**
  * This  method  is  used to send a POST request and
  * then read and return the contents of the reply.
* @param urlString The URL to be connected.
* @param postString The POST request
 * @return Returns the reply.
 */


  public String postRequest( String urlString, String postString )
  {
     if ( openURLConnection( urlString ) )
        return ( makePostRequest( postString ) );
     else
        return null;
   }

 /**
  * This method reads a basic program from the
  * LIB file of the current RBO module.
  * @return Returns the program.
  */
  public String readBasicProg(String key)
  {
     return readRaw(this.module + "LIB", key);
  }

 /**
  * This method reads from an FSO file using read_raw() command.
* @param fileName The file to be read.
* @param key The key to be read from fileName
 * @return Returns the raw string.
  */
  private String readRaw(String fileName, String key)
  {
    if (!isConnected)
        return(null);

    String reply = null;

      this.setWaitCursor(true);
      
    if (this.ishttp)
    {

      reply = getRequest(this.URL + "/" + module + ":" +
                         RBOEXPLORER + ",this.read_raw(" + fileName + "," + key + ",0" + VM + sessionId + ")" );
      
    }
    else
    {
      String post = FORMINST + "=" + sessionId + "&" + USERID +  "=" +  user;
      reply = jrgwObj.rgwRequest(module + ":" +
                              RBOEXPLORER + ",this.read_raw(" + fileName + "," + key + ")", post);
    }
    this.setWaitCursor(false);

    return reply;
  }

 /**
  * This  method  reads the whole reply of the current
  * connection, without the final line break.
* @return Returns the reply, or null on a read error
 */
  private String readReply()
  {
    BufferedReader  reader = null;
    StringBuffer  replyBuffer = new StringBuffer();
    String replyStr = "";
    String  inputLine = new String();

    try
    {
      reader = new BufferedReader(new InputStreamReader(urlCon.getInputStream()));
      while (   ( (inputLine = reader.readLine() ) != null ) )
        replyBuffer.append(inputLine + "\n");

      reader.close();
    }
    catch (IOException e)
    {
      return null;
    }
    replyStr = replyBuffer.toString();
    replyBuffer = null;
    if (replyStr.endsWith("\n"))
	    replyStr = replyStr.substring(0,replyStr.length()-1);

    return replyStr;
  }

   /**
* @param URL URL of RBO system to connect to
* @param module Module of RBO system to connect to
* @param user Login used
* @param password Password used
  */
  public void setConnectionDetails(String URL, String module, String user, String password)
  {
    this.URL = URL;
    this.module = module;
    this.user = user;
    this.password = password;
  }

 /**
  * Sets the RBO module
* @param module The module you want to set
 */
  public void setModule(String module)
  {
    this.module = module;
  }

    // component that shows the wait cursor
    public void setParentComponent(Component parentComponent)
    {
       this.parentComponent = parentComponent;
    }

 /**
  * Sets the password used for connecting
  */
  public void setPassword(String password)
  {
    this.password = password;
  }
 /**
  * Sets the URL used for connecting
* @param URL The URL of RBO to connect to running
  */
  public void setURL(String URL)
  {
    this.URL = URL;
  }
 /**
  * Sets the login user
* @param user The user name used for logging
 */
  public void setUser(String user)
  {
    this.user = user;
  }

  public void setWaitCursor(boolean set)
  {
     if (this.parentComponent == null)
     {
        return;
     }

     if (set)
     {
        this.parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
     }
     else
     {
        this.parentComponent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     }
  }

 /**
  * This method is used to write a record on FSO
  * @param fileName The file to write to
* @param key The key to write
* @param values The values to write (AM, VM, SVM, string)
* @return TRUE if recid successfully written, FALSE if nt
*/
  public boolean writeRaw(String fileName, String key, String values)
  {
  if (!this.isConnected)
      return(false);

  String      reply;

  reply = postRequest(URL  + "/" + module + ":" + RBOEXPLORER + ",this.write_raw(" + fileName + "," + key +VM + sessionId + ")", values);

   return RbDynString.fldext(reply,2,1,1).equals("2");
}




}

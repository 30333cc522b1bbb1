/*
 * Turns the semicolon-separated "name" string of a JSON object into WebAction entries, keeping
 * only pieces whose prefix matches a known type, with quoted arguments taken from between
 * parentheses; handleTid saves a tid pair from such arguments through TidRecorder.
 */
package app.pay.action;

import android.text.TextUtils;

import com.alipay.sdk.sys.GlobalContext;

import enums.EnumOrdinals;

import com.alipay.sdk.tid.TidRecorder;

import java.util.ArrayList;

import org.json.JSONObject;

public final class WebAction {
  /**
   * Type 1 doubles as the no-match result; its prefix is "none".
   */
  private static final int UNKNOWN   = 1;

  /**
   * Null or empty input returns UNKNOWN; otherwise the first matching type wins.
   */
  private static int parseActionType(String action) {
    if(!TextUtils.isEmpty(action)) {
      for(int type : EnumOrdinals.values(6)) {
        if(action.startsWith(actionPrefix(type))) {
          return type;
        }
      }
    }
    return UNKNOWN;
  }

  /**
   * Types 1 to 6 map through n - 1; other values reach throw null, a NullPointerException.
   */
  private static String actionPrefix(final int n) {
    switch (n - 1) {
      default: {
        throw null;
      }
      case 0: {
        return "none";
      }
      case 1: {
        return "js://wappay";
      }
      case 2: {
        return "js://update";
      }
      case 3: {
        return "loc:openweb";
      }
      case 4: {
        return "loc:setResult";
      }
      case 5: {
        return "loc:exit";
      }
    }
  }
  public int actionType;
  public String[] params;

  public static ArrayList parseActions(JSONObject json) {
    ArrayList actions = new ArrayList();
    if(json == null) {
      return actions;
    }
    String name = json.optString("name", "");
    String[] split = null;
    if(!TextUtils.isEmpty(name)) {
      String[] split2 = name.split(";");
      split = split2;
    }
    if(split == null) {
      return actions;
    }

    for(int i = 0; i < split.length; ++i) {
      int type = parseActionType(split[i]);
      if(type != UNKNOWN) {
        WebAction wd = new WebAction();
        wd.actionType = type;
        ArrayList<String> params = new ArrayList<>();
        String action = split[i];
        int args = action.indexOf(40);
        int lastIndexOf = action.lastIndexOf(41);
        if(args == -1 || lastIndexOf == -1 || lastIndexOf <= args) {
          wd.params = null;
        } else {
          for(String param : action.substring(args + 1, lastIndexOf).split("' *, *'", -1)) {
            params.add(param.trim().replaceAll("'", "").replaceAll("\"", ""));
          }
          wd.params = params.toArray(new String[0]);
        }
        actions.add(wd);
      }
    }

    return actions;
  }

  public static void handleTid(WebAction wd) {
    String[] params = wd.params;
    // Needs non-null params; saves only with exactly three, "tid" first, and both values
    // non-empty.
    if(params.length == 3 && TextUtils.equals("tid", params[0])) {
      TidRecorder recorder = TidRecorder.instance(GlobalContext.getInstance().context);
      if(!TextUtils.isEmpty(params[1]) && !TextUtils.isEmpty(params[2])) {
        recorder.save(params[1], params[2]);
      }
    }
  }

}

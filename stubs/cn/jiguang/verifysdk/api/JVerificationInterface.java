/*
 * Stand-in for the one-tap login SDK, a sign-in service that no registry serves: it signs nobody
 * in. Its own answer codes:
 *   8000 init succeeded
 *   2001 not initialised (preLogin or loginAuth before init)
 *   2002 no carrier can be reached here (preLogin)
 *   2003 privacy terms not accepted on the authorization page (loginAuth)
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;

public class JVerificationInterface {
    static final int INIT_SUCCESS = 8000;
    static final int NOT_INITIALISED = 2001;
    static final int NO_CARRIER = 2002;
    static final int PRIVACY_UNCHECKED = 2003;

    private static boolean initialised;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
        // The stand-in has no debug logging to switch.
    }

    public static void init(Context context, int timeOut, RequestCallback<String> callback) {
        initialised = true;
        callback.onResult(INIT_SUCCESS, "init success");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void preLogin(Context context, int timeOut, PreLoginListener listener) {
        if (!initialised) {
            listener.onResult(NOT_INITIALISED, "not initialised");
        } else {
            listener.onResult(NO_CARRIER, "no carrier can be reached");
        }
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        if (!initialised) {
            listener.onResult(NOT_INITIALISED, "not initialised", "");
            return;
        }
        // The authorization page: nobody ticks its privacy box here.
        if (uiConfig != null && uiConfig.hintToastEnabled) {
            uiConfig.hintToast.show();
        }
        listener.onResult(PRIVACY_UNCHECKED, "privacy terms not accepted", "");
    }
}

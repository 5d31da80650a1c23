/*
 * Bridges WeChat Pay and Unity. onCreate creates the shared static API. RequestPay, called from
 * Unity, stores the receiver names and the caller's key, builds a PayReq and sends it. WeChat
 * later delivers the result to onResp, which passes the error code and key to the stored Unity
 * method and then reports whether WeChat is installed. The codes -99997 to -99999 mark failures
 * inside this bridge rather than from WeChat.
 */
package com.game.luandoumajia02android.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.boomgames.wechat.WxApi;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class WXPayEntryActivity extends UnityPlayerActivity implements IWXAPIEventHandler{
    /**
     * Static so that the static RequestPay can reach the API created by whichever instance ran
     * onCreate; it stays null until then.
     */
    private static IWXAPI msgApi = null;
    private static String unityResponseGameObjectName;
    private static String unityResponseMethodName;
    private static int unityKey;
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            msgApi = WxApi.sWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        } catch (Exception e){
            Log.e(TAG, "onCreate: 异常", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Before onCreate has set up the API, new intents are dropped without telling Unity.
        if (msgApi == null) return;
        try {
            setIntent(intent);
            msgApi.handleIntent(intent, this);
        } catch (Exception e){
            Log.e(TAG, "onNewIntent: 异常", e);

            SendMessageToUnity(unityResponseGameObjectName, unityResponseMethodName, "-99997");
        }
    }

    public static void RequestPay(String unityResponseGameObjectName, String unityResponseMethodName, String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, int unityKey)
    {
        // -99999 means no API exists yet; -99998 means building or sending the request threw.
        if (msgApi != null)
        {
            try {
                WXPayEntryActivity.unityResponseGameObjectName = unityResponseGameObjectName;
                WXPayEntryActivity.unityResponseMethodName = unityResponseMethodName;

                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = packageValue;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = sign;
                msgApi.sendReq(request);
                // The key is echoed back in each onResp message, so errCode 0 with key 7 gives
                // "0|7".
                WXPayEntryActivity.unityKey = unityKey;
            } catch (Exception e) {
                Log.e(TAG, "RequestPay: 异常", e);

                SendMessageToUnity(WXPayEntryActivity.unityResponseGameObjectName, WXPayEntryActivity.unityResponseMethodName, "-99998");
            }
        } else
        {
            SendMessageToUnity(unityResponseGameObjectName, unityResponseMethodName, "-99999");
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    //微信支付结果通知
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses carry a result; other types go straight to the install report.
            SendMessageToUnity(unityResponseGameObjectName, unityResponseMethodName, Integer.toString(resp.errCode) + "|" + unityKey);

        }

        //每次回调都向Unity报告微信是否已安装
        SendMessageToUnity(unityResponseGameObjectName, "PayCallReport", Boolean.toString(isWxAppInstalled()) + "|" + unityKey);
    }

    public static void SendMessageToUnity(String gameObject,String methodName,String content){
         UnityPlayer.UnitySendMessage(gameObject, methodName, content);
    }

    public static boolean isWxAppInstalled()
    {
        return msgApi.isWXAppInstalled();
    }
}

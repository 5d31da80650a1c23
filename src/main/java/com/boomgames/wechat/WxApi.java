/*
 * Holds the WeChat API shared by the app's activities and hands WeChat's responses to Unity, as
 * "type|errCode" to the game object WxApi, method OnResp.
 */
package com.boomgames.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unity3d.player.UnityPlayer;

public class WxApi {

    public static IWXAPI sWxApi;

    public static void onResp(BaseResp resp) {
        UnityPlayer.UnitySendMessage("WxApi", "OnResp", resp.getType() + "|" + resp.errCode);
    }
}

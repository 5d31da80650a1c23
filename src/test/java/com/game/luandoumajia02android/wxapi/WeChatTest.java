/*
 * Checks how WeChat's answers reach Unity. fromWeChat builds the intent that WeChat would send
 * back, using the SDK's own sender, and the activities receive it as a start or new intent.
 * unity() then reads the resulting messages from the log.
 */
package com.game.luandoumajia02android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    /**
     * Each message UnityPlayer sends is logged under the tag Unity as gameObject.methodName:
     * message, so this lists them in send order.
     */
    static List<String> unity() {
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The intent WeChat sends back to the given activity of this app with the response. */
    static Intent fromWeChat(BaseResp resp, Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = activity.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // The response writes its own fields into the bundle that rides with the intent.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of running it, so the test passes this
        // intent on itself.
        return shadowOf(app).getNextStartedActivity();
    }

    static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void requestPayBeforeStartTellsUnityNoApi() throws Exception {
        Field msgApi = WXPayEntryActivity.class.getDeclaredField("msgApi");
        msgApi.setAccessible(true);
        // With the static API cleared, RequestPay answers at once with -99999 and sends nothing
        // else.
        msgApi.set(null, null);
        WXPayEntryActivity.RequestPay("Shop", "OnPay", "app", "partner", "prepay", "Sign=WXPay", "nonce", "1", "sign", 7);
        assertEquals(List.of("Shop.OnPay: -99999"), unity());
    }

    @Test
    public void payResultsReachUnityWithKey() {
        ActivityController<WXPayEntryActivity> app = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        assertSame(app.get(), UnityPlayer.currentActivity);
        WXPayEntryActivity.RequestPay("Shop", "OnPay", "app", "partner", "prepay", "Sign=WXPay", "nonce", "1", "sign", 7);
        // Each pay response yields OnPay with its errCode and then PayCallReport, both followed by
        // the key 7. The auth response, which is not a pay response, yields only PayCallReport,
        // and RequestPay itself sends nothing.
        app.newIntent(fromWeChat(payResp(0), WXPayEntryActivity.class));
        app.newIntent(fromWeChat(payResp(-2), WXPayEntryActivity.class));
        app.newIntent(fromWeChat(new SendAuth.Resp(), WXPayEntryActivity.class));
        assertEquals(List.of("Shop.OnPay: 0|7", "Shop.PayCallReport: false|7", "Shop.OnPay: -2|7",
                "Shop.PayCallReport: false|7", "Shop.PayCallReport: false|7"), unity());
    }

    @Test
    public void weChatCallbackActivityHandsResponsesToUnity() {
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = -2;
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(new SendAuth.Resp(), WXEntryActivity.class)).create();
        assertTrue(entry.get().isFinishing());
        entry.newIntent(fromWeChat(share, WXEntryActivity.class));
        // Each message is type|errCode: the auth response gives 1|0, its errCode left at 0, and
        // the share response gives 2|-2.
        assertEquals(List.of("WxApi.OnResp: 1|0", "WxApi.OnResp: 2|-2"), unity());
    }
}

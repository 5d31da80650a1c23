/*
 * Runs the whole flow once as Unity would: it starts the app, calls each JVerifyWrapper step in
 * order, sends a pay request, then prints what reached Unity. Nothing is asserted; the printed
 * lines are the result.
 */
package com.game.luandoumajia02android;

import com.game.chongfengandroid.JVerifyWrapper;
import com.game.luandoumajia02android.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Android launches the app, then this plays Unity's part and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() {
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        System.out.println("checkVerifyEnable: " + JVerifyWrapper.checkVerifyEnable());
        JVerifyWrapper.init(5000, true, (code, content) -> System.out.println("init: " + code + " " + content));
        JVerifyWrapper.preLogin(5000, (code, content) -> System.out.println("preLogin: " + code + " " + content));
        JVerifyWrapper.loginAuth((code, content, operator) ->
                System.out.println("loginAuth: " + code + " " + content + " [" + operator + "]"));
        // The last argument, 7, comes back after the | in each pay message to Unity, as WeChatTest
        // shows.
        WXPayEntryActivity.RequestPay("Shop", "OnPay", "wx0123456789abcdef", "1900000109",
                "wx201410272009395522657a690389285100", "Sign=WXPay", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS",
                "1412000000", "C380BEC2BFD727A4B6845133519F3AD6", 7);
        System.out.println("RequestPay sent; WeChat installed: " + WXPayEntryActivity.isWxAppInstalled());
        // UnityPlayer.UnitySendMessage logs each message under the tag Unity, so these are all the
        // messages Unity got, in order.
        System.out.println("Unity received: " + ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).toList());
    }
}

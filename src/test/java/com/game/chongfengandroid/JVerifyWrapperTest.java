/*
 * Checks JVerifyWrapper against the login SDK classes on the test classpath, whose fixed answer
 * codes are asserted here. Each test records every callback answer in one list, so the order of
 * entries shows the order of calls.
 */
package com.game.chongfengandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.game.luandoumajia02android.wxapi.WXPayEntryActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JVerifyWrapperTest {

    private final List<String> answers = new ArrayList<>();

    /**
     * Sets up WXPayEntryActivity before any wrapper call; this makes that activity
     * UnityPlayer.currentActivity.
     */
    @Before
    public void startUnity() {
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
    }

    private void preLogin() {
        JVerifyWrapper.preLogin(5000, (code, content) -> answers.add("preLogin " + code));
    }

    @Test
    public void loginRunsBehindInitAndSignsNobodyIn() throws Exception {
        // The SDK keeps its init flag in a static field, so clearing it makes the first preLogin
        // meet an uninitialised SDK whatever ran before.
        Field initialised = JVerificationInterface.class.getDeclaredField("initialised");
        initialised.setAccessible(true);
        initialised.set(null, false);
        preLogin();
        JVerifyWrapper.init(5000, true, (code, content) -> answers.add("init " + code));
        preLogin();
        JVerifyWrapper.loginAuth((code, content, operator) -> answers.add("loginAuth " + code + " [" + operator + "]"));
        // Traced: preLogin before init gives 2001, init gives 8000, preLogin after it gives 2002
        // (no carrier), and loginAuth gives 2003 with an empty operator, shown as [].
        assertEquals(List.of("preLogin 2001", "init 8000", "preLogin 2002", "loginAuth 2003 []"), answers);
        assertEquals("请先勾选隐私协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorReachesTheCallbackAsMinusOne() {
        // The callback throws on every code but -1, so the expected trace is init's 8000, then -1
        // with the exception's message after 异常.
        JVerifyWrapper.init(5000, false, (code, content) -> {
            answers.add(code + " " + content);
            if (code != -1) throw new AssertionError("boom");
        });
        assertEquals(List.of("8000 init success", "-1 异常boom"), answers);
    }

    @Test
    public void checkVerifyEnableFollowsTheSim() {
        // The SDK's check is true only for SIM_STATE_READY, and Robolectric's shadow sets that
        // state here.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(JVerifyWrapper.checkVerifyEnable());
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(JVerifyWrapper.checkVerifyEnable());
    }
}

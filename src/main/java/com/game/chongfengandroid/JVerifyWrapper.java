/*
 * Wraps the JVerification one-tap login SDK for calls from Unity, always passing the application
 * of UnityPlayer.currentActivity as the context. init sets debug mode, starts the SDK and installs
 * the authorization page style; preLogin, loginAuth and checkVerifyEnable then forward to the
 * matching SDK call. Each method catches Error thrown by the SDK, logs it and reports failure
 * through the caller's callback with code -1, or returns false, so the Unity side still gets an
 * answer.
 */
package com.game.chongfengandroid;

import android.util.Log;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.unity3d.player.UnityPlayer;

public class JVerifyWrapper {

    private static final String TAG = "JVerifyWrapper";

    /**
     * 初始化认证 SDK，并设置授权页面的隐私协议样式
     *
     * @param timeOut 初始化超时时间
     * @param debug   是否开启调试模式
     * @param listener 实现回调
     */
    public static void init(final int timeOut, boolean debug, final RequestCallback<String> listener){
        try {
            JVerificationInterface.setDebugMode(debug);
            // The catch below reuses this listener, so an Error from the UI setup that follows is
            // also reported to it as code -1.
            JVerificationInterface.init(UnityPlayer.currentActivity.getApplication(), timeOut, listener);

            //设置协议位置、勾选框大小，未勾选协议时提示
            JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                    .setPrivacyTopOffsetY(350)
                    .setPrivacyCheckboxSize(15)
                    .enableHintToast(true,
                            Toast.makeText(UnityPlayer.currentActivity, "请先勾选隐私协议", Toast.LENGTH_SHORT))
                    .build());

        } catch (Error e){
            Log.e(TAG, "init: 异常", e);

            // Only Error subclasses reach here; exceptions such as a NullPointerException from a
            // missing currentActivity propagate to the caller instead.
            listener.onResult(-1, "异常" + e.getMessage());
        }
    }

    /**
     * 预取号
     *
     * @param timeOut 同init接口
     * @param preLoginListener 回调函数
     */
    public static void preLogin(int timeOut, PreLoginListener preLoginListener){
        try {
            JVerificationInterface.preLogin(UnityPlayer.currentActivity.getApplication(), timeOut, preLoginListener);
        } catch (Error e){
            Log.e(TAG, "preLogin: 异常", e);

            preLoginListener.onResult(-1, "异常" + e.getMessage());
        }
    }

    /**
     * 开始一键登录授权，获取loginToken
     *
     * @param verifyListener 接口回调
     */
    public static void loginAuth(VerifyListener verifyListener){
        try {
            JVerificationInterface.loginAuth(UnityPlayer.currentActivity.getApplication(), verifyListener);
        } catch (Error e){
            Log.e(TAG, "selfVerify: 异常", e);

            verifyListener.onResult(-1, "异常" + e.getMessage(), "");
        }
    }

    /**
     * 检测设备是否支持一键登录功能
     */

    public static boolean checkVerifyEnable()
    {
        try {
            return JVerificationInterface.checkVerifyEnable(UnityPlayer.currentActivity.getApplication());
        } catch (Error e){
            Log.e(TAG, "supportSelfVerify: 异常", e);

            return false;
        }
    }
}

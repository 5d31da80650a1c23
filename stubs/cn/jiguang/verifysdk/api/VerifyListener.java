/* Stand-in for the one-tap login SDK's authorization listener, which no registry serves; Unity hands it in. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}

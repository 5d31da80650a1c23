/* Stand-in for the one-tap login SDK's pre-fetch listener, which no registry serves; Unity hands it in. */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}

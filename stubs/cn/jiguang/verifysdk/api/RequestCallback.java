/* Stand-in for the one-tap login SDK's callback type, which no registry serves; Unity hands it in. */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}

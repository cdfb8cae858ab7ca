/*
 * Load result callbacks: success hands over the loaded AdSlot2, failure a message. Both are
 * optional.
 */
package ad.loader;

public interface AdLoadListener2 {

    /**
     * 广告加载成功
     */
    default void onSuccess(AdSlot2 slot) {
    }

    /**
     * 广告加载失败
     */
    default void onError(String error) {
    }
}

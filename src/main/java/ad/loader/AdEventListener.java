/*
 * Callbacks for an ad's display lifecycle. Each method has an empty default, so an implementer
 * overrides only the events it needs.
 */
package ad.loader;

public interface AdEventListener {

    /**
     * 广告关闭
     */
    default void onClose(){

    }

    /**
     * 激励视频播放结束，允许给予奖励
     */
    default void onReward(float amount) {
    }

    /**
     * 广告展示成功
     */
    default void onSuccess() {
    }

    /**
     * 广告展示失败
     *
     * @param error : 失败原因
     */
    default void onError(String error) {
    }
}

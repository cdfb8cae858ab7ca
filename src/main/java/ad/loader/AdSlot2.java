package ad.loader;

import android.view.ViewGroup;

/**
 * The loaded ad handed to AdLoadListener2.onSuccess, shown later into a container.
 */
public interface AdSlot2 {

    String getTag();

    /**
     * 广告ID
     *
     * @return String : 广告ID
     */
    String id();

    /**
     * 对广告进行展示
     *
     * @param container    广告展示的容器
     * @param eventListener 监听广告展示的过程
     */
    void show(ViewGroup container,  AdEventListener eventListener);
}

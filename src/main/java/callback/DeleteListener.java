package callback;

/**
 * Told the size of each junk entry as it is deleted, then once when deleting is over. The WeChat
 * and QQ cleaning screens both count their shown total down with it.
 */
public interface DeleteListener {
    void onDeleted(long size);

    void onFinish();
}

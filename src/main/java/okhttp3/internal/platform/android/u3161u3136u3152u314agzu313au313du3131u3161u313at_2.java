package okhttp3.internal.platform.android;

/**
 * Declares no members and, being final, cannot be subclassed.
 */
public final class u3161u3136u3152u314agzu313au313du3131u3161u313at_2 {
}

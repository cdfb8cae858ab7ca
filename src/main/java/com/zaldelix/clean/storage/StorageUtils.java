/*
 * A final class with no members, so it carries no behaviour and cannot be subclassed.
 */
package com.zaldelix.clean.storage;

public final class StorageUtils {
}

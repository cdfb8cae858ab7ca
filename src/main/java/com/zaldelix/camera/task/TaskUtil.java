/*
 * Empty utility holder; the private constructor blocks instantiation from outside.
 */
package com.zaldelix.camera.task;

public final class TaskUtil {
    private TaskUtil() {
    }
}

package app.util;

import android.app.NotificationChannelGroup;

/**
 * Factory for creating notification channel groups.
 */
public abstract class NotificationGroupFactory {

    /**
     * Creates a notification channel group.
     *
     * @param id The group identifier
     * @param name The group display name
     * @return A new NotificationChannelGroup
     */
    public static NotificationChannelGroup createChannelGroup(String id, CharSequence name) {
        // NotificationChannelGroup exists only from API level 26, so callers must check the SDK
        // version first.
        return new NotificationChannelGroup(id, name);
    }
}

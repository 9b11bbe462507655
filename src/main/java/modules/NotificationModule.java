package modules;

/**
 * The Dagger module of the notifications (the notification factories check it is there); it holds
 * nothing.
 */
public final class NotificationModule {
}

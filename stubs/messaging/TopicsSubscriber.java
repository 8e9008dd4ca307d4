/* Stand-in for Firebase Messaging's topics subscriber, which the library keeps package-private: starts the topics sync. */
package messaging;

public interface TopicsSubscriber {
    void startTopicsSyncIfNecessary();
}

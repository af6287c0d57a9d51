package app.push;

import java.util.regex.Pattern;

/**
 * One queued push topic change, stored as "operation!topic": the operation ("S" subscribe, "U"
 * unsubscribe) and the topic name. TOKEN_PATTERN is what a topic name may hold.
 */
public final class PushToken {
    public static final Pattern TOKEN_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String operation;
    public final String topic;

    public PushToken(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}

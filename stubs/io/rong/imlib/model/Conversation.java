// Plain stand-in for RongCloud's conversation types (see io.rong.imkit.RongIM).
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only three of RongCloud's conversation types exist in this stub.
     */
    public enum ConversationType {
        PRIVATE("private"),
        SYSTEM("system"),
        PUSH_SERVICE("push_service");

        private final String mName;

        ConversationType(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}

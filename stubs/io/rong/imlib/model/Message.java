// Plain stand-in for a RongCloud chat message (see io.rong.imkit.RongIM); a test may make one to
// deliver through RongIM.receiveMessageListener.
package io.rong.imlib.model;

public class Message {
}

/*
 * Thrown by GraphFactory.create; SinkSetupException carries it as cause.
 */
package media;

public final class FrameProcessingException extends Exception {
}

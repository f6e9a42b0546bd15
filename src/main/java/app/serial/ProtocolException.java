package app.serial;

/** A struct could not be read or written. */
public class ProtocolException extends Exception {

    public ProtocolException(String message) {
        super(message);
    }
}

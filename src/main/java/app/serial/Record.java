package app.serial;

/** A struct of one field, value. */
public class Record implements Struct {

    public Object value;

    /** Called once the fields are read: a record without its value is refused. */
    public void complete() throws ProtocolException {
        if (value == null) {
            throw new ProtocolException("Required field 'value' is missing");
        }
    }
}

package app.serial;

/** A protocol that carries one value. */
public interface ValueProtocol extends Protocol {

    Object readValue() throws ProtocolException;

    void writeValue(Object value) throws ProtocolException;
}

package app.serial;

/** Reads a struct from a protocol and writes it to one. */
public interface Scheme {

    void read(Protocol protocol, Struct struct) throws ProtocolException;

    void write(Protocol protocol, Struct struct) throws ProtocolException;
}

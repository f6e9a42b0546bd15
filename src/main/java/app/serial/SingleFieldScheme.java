/*
 * Reads and writes a Record as one value through a ValueProtocol, and marks the record complete
 * after each read.
 */
package app.serial;

final class SingleFieldScheme extends SchemeBase {
    
    SingleFieldScheme() {
    }

    @Override
    public final void read(Protocol protocol, Struct struct) throws ProtocolException {
        Record rec = (Record)struct;
        rec.value = ((ValueProtocol)protocol).readValue();
        // If readValue throws, this call is skipped, so a failed read never marks the record
        // complete.
        rec.complete();
    }

    @Override
    public final void write(Protocol protocol, Struct struct) throws ProtocolException {
        Record rec = (Record)struct;
        ((ValueProtocol)protocol).writeValue(rec.value);
    }
}

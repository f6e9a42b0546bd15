package app.serial;

final class SingleFieldSchemeFactory implements SchemeFactory {

    private SingleFieldSchemeFactory() {
    }

    // Package-private entry point to the private constructor.
    SingleFieldSchemeFactory(byte b) {
        this();
    }
    
    @Override
    public final Scheme newScheme() {
        // Each call builds a new scheme; the byte argument is ignored.
        return new SingleFieldScheme((byte) 0);
    }
}

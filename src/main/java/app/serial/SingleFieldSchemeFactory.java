package app.serial;

final class SingleFieldSchemeFactory implements SchemeFactory {

    SingleFieldSchemeFactory() {
    }
    
    @Override
    public final Scheme newScheme() {
        // Each call builds a new scheme.
        return new SingleFieldScheme();
    }
}

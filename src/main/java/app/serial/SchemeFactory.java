package app.serial;

/** Makes the schemes of one kind of struct. */
public interface SchemeFactory {

    Scheme newScheme();
}

package app.serial;

/** The base of the schemes. */
public abstract class SchemeBase implements Scheme {
}

package app.serial;

/** The wire a scheme reads from and writes to; the caller hands it in. */
public interface Protocol {
}

package app.serial;

/** Something a scheme reads and writes. */
public interface Struct {
}

package la;

/** Shrunk name of {@link javax.inject.Provider}. */
public interface a_2 extends javax.inject.Provider<Object> {
}

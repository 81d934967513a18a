package ia;

import dagger.hilt.internal.GeneratedComponentManager;

/** Shrunk name of Hilt's {@link GeneratedComponentManager}; {@code c()} is generatedComponent(). */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}

package ia;

import dagger.hilt.internal.GeneratedComponent;

/** Shrunk name of Hilt's {@link GeneratedComponent} marker. */
public interface a_2 extends GeneratedComponent {
}

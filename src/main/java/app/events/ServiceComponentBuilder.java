package app.events;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members; it only implements ga.e_2 and GeneratedComponent.
 */
public final class ServiceComponentBuilder implements ga.e_2, GeneratedComponent {
}

package app.events;

/**
 * Has no members; it only implements ga.e_2 and ia.a_2.
 */
public final class ServiceComponentBuilder implements ga.e_2, ia.a_2 {
}

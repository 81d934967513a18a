package app.callbacks;

/** Marks the fragment component that Hilt_RegisterFragment's inject() fills RegisterFragment from. */
public interface RegisterFragmentEntryPoint {
}

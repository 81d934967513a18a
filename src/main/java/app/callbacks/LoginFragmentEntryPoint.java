package app.callbacks;

/** Marks the fragment component that Hilt_LoginFragment's inject() fills LoginFragment from. */
public interface LoginFragmentEntryPoint {
}

package app.callbacks;

/** Marks the fragment component that Hilt_ForgotPassword's inject() fills ForgotPassword from. */
public interface ForgotPasswordEntryPoint {
}

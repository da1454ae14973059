package config;

/** Stand-in for the configuration type held in AppUtilsKt's sharedConfig; nothing in the code reads a member of it. */
public final class AppConfig {
}
